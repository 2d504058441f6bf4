package com.garvovex.android.treats.contract;

/**
 * Contract for the no-treats-in-area screen: its texts, and the eating, shopping or going-out choice shown.
 */
public interface MessageView extends ContextView {
    void showEating(boolean animate);

    void showShopping(boolean animate);

    void showGoingOut(boolean animate);

    void setWatchThisSpaceTitle(String title);

    void setWatchThisSpaceMessage(String message);

    void setMessage(String message);

    void setSubtitle(String subtitle);

    void setTitle(String title);
}
