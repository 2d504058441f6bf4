/*
 * Builds a Question from a question response. Plain fields are copied, the theme string is
 * resolved to a Category, and each response's label and value are added to the builder in list
 * order. A static entry point creates one shared instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Category;
import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.QuestionBuilder;
import com.garvovex.treats.network.model.QuestionResponse;

import java.util.List;

public class QuestionMapper extends Mapper<QuestionResponse, Question> {

    private static QuestionMapper instance;

    public static Question mapQuestion(QuestionResponse question) {
        if (instance == null) {
            instance = new QuestionMapper();
        }
        return instance.buildQuestion(question);
    }

    /**
     * Compares the name against every Category constant without regard to case, so a theme that
     * differs from a constant's name only in letter case still finds it. A null or unknown name
     * gives null.
     */
    static Category parseTheme(String categoryName) {
        if (categoryName != null) {
            for (Category category : Category.values()) {
                if (category.name().equalsIgnoreCase(categoryName)) {
                    return category;
                }
            }
        }
        return null;
    }

    Question buildQuestion(QuestionResponse question) {
        Question newQuestion= null;
        if (question != null) {
            QuestionBuilder builder = Question.newBuilder()
                    .withId(question.getId())
                    .withType(question.getType())
                    .withTitle(question.getTitle())
                    .withText(question.getText())
                    .withCategory(parseTheme(question.getTheme()));
            List<QuestionResponse.QuestionResponseResponse> responses = question.getResponses();
            // A null list adds no responses. Each entry must be non-null, because it is
            // dereferenced directly.
            if (responses != null) {
                for (QuestionResponse.QuestionResponseResponse response : responses) {
                    builder.addResponse(response.getLabel(), response.getValue());
                }
            }
            newQuestion = builder.build();
        }
        return newQuestion;
    }
}
