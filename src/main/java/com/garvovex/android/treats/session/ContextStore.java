package com.garvovex.android.treats.session;

import com.garvovex.android.treats.storage.PreferenceStore;

/**
 * The user's session kept in preferences: who is signed in, the category picked on the no-treats
 * screen and the install referrer.
 */
public class ContextStore {
    /**
     * Preference key names; renaming one loses any value stored under the old name.
     */
    static final String KEY_USER_ID = "_user_id";
    static final String KEY_PASSWORD = "_user_password";
    static final String KEY_USER_NAME = "_user_name";
    static final String KEY_SELECTED_CATEGORY = "_selected_category";
    static final String KEY_REFERRER = "_referrer";
    static final String KEY_COACH_MARKS_SEEN = "_coach_marks_seen";

    final PreferenceStore prefs;
    /**
     * The name the user is greeted by while none is stored.
     */
    final String defaultUserName;

    public ContextStore(PreferenceStore prefs, String defaultUserName) {
        this.prefs = prefs;
        this.defaultUserName = defaultUserName;
    }

    /**
     * Zero until a user has registered.
     */
    public int getUserId() {
        // The id stays zero until setUser stores one.
        return prefs.get(KEY_USER_ID, 0);
    }

    public String getPassword() {
        // Null until setUser has stored a token.
        return prefs.get(KEY_PASSWORD, null);
    }

    /**
     * Keeps the registered user's id and token, which sign every later call.
     */
    public void setUser(int userId, String password) {
        // The id and token are stored as two separate writes.
        prefs.set(KEY_USER_ID, userId);
        prefs.set(KEY_PASSWORD, password);
    }

    public String getUserName() {
        return prefs.get(KEY_USER_NAME, defaultUserName);
    }

    public boolean hasSelectedCategory() {
        // Zero or above counts as picked; -1 marks none, so a real category must not be negative.
        return getSelectedCategory() >= 0;
    }

    /**
     * -1 until a category has been picked.
     */
    public int getSelectedCategory() {
        return prefs.get(KEY_SELECTED_CATEGORY, -1);
    }

    public void setSelectedCategory(int category) {
        prefs.set(KEY_SELECTED_CATEGORY, category);
    }

    public void setReferrer(String referrer) {
        prefs.set(KEY_REFERRER, referrer);
    }

    /**
     * Whether the user has read the treat list's coach marks.
     */
    public boolean hasSeenCoachMarks() {
        // setSeenCoachMarks stores 1; any other value, or none, counts as unseen.
        return prefs.get(KEY_COACH_MARKS_SEEN, 0) == 1;
    }

    public void setSeenCoachMarks() {
        prefs.set(KEY_COACH_MARKS_SEEN, 1);
    }
}
