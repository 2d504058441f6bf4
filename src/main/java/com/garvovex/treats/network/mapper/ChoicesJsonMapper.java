/*
 * Serialises a list of choices into a JSON object, with each choice's id as the key and its value
 * as the value, using one shared Gson.
 */
package com.garvovex.treats.network.mapper;

import com.google.gson.Gson;
import com.garvovex.treats.model.Choice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChoicesJsonMapper extends Mapper<List<Choice>, String> {

    private static final Gson gson = new Gson();
    private static ChoicesJsonMapper instance;

    public static String mapChoices(List<Choice> choices) {
        if (instance == null) {
            instance = new ChoicesJsonMapper();
        }
        return instance.buildChoicesJson(choices);
    }

    String buildChoicesJson(List<Choice> choices) {
        // LinkedHashMap keeps the list order in the JSON, and a repeated id overwrites the earlier
        // value but keeps its first position. A null list gives "{}".
        Map<String, String> chosenChoices = new LinkedHashMap<>();
        if (choices != null) {
            for (Choice choice : choices) {
                chosenChoices.put(String.valueOf(choice.getId()), choice.getValue());
            }
        }
        return gson.toJson(chosenChoices);
    }
}
