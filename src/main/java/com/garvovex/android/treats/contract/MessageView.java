package com.garvovex.android.treats.contract;

/**
 * Contract for configuring a message dialog's labels, text and dismissal behaviour.
 */
public interface MessageView extends ContextView {
    void setCancelable(boolean cancellable);

    void setIndeterminate(boolean flag);

    void setDismissible(boolean flag);

    void setPositiveLabel(String action);

    void setNegativeLabel(String action);

    void setMessage(String message);

    void setSubtitle(String subtitle);

    void setTitle(String title);
}
