package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.garvovex.treats.model.Response;

/**
 * An answer of the question bubble: it shows the response's label and keeps the response it
 * stands for.
 */
public class QuestionPillButton extends Button {

    /**
     * Null until setResponse is called; getResponse returns whatever was last set, null included.
     */
    Response response;

    public QuestionPillButton(Context context) {
        this(context, null);
    }

    public QuestionPillButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
