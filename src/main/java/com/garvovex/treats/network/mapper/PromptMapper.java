/*
 * Builds a Prompt from a server prompt response by flattening its optional positive and negative
 * responses into separate label and link fields. A static entry point creates one shared instance
 * on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Prompt;
import com.garvovex.treats.network.model.ServerPromptResponse;

public class PromptMapper extends Mapper<ServerPromptResponse, Prompt> {

    private static PromptMapper instance;

    public static Prompt mapPrompt(ServerPromptResponse serverPrompt) {
        if (instance == null) {
            instance = new PromptMapper();
        }
        return instance.buildPrompt(serverPrompt);
    }

    Prompt buildPrompt(ServerPromptResponse serverPrompt) {
        Prompt prompt = null;
        // A null server prompt gives a null Prompt.
        if (serverPrompt != null) {
            // Each response object is read once and reused. When one is missing, both its label
            // and its link are null on the Prompt, while the other side is still filled in.
            ServerPromptResponse.PromptResponse positiveResponse = serverPrompt.getPositiveResponse();
            ServerPromptResponse.PromptResponse negativeResponse = serverPrompt.getNegativeResponse();
            prompt = Prompt.newBuilder()
                    .withId(serverPrompt.getId())
                    .withMessage(serverPrompt.getMessage())
                    .withPositiveLabel((positiveResponse == null) ? null : positiveResponse.getLabel())
                    .withPositiveLink((positiveResponse == null) ? null : positiveResponse.getLink())
                    .withNegativeLabel((negativeResponse == null) ? null : negativeResponse.getLabel())
                    .withNegativeLink((negativeResponse == null) ? null : negativeResponse.getLink())
                    .build();
        }
        return prompt;
    }
}
