package com.garvovex.android.treats.contract;

/**
 * Contract for a toolbar with checked, enabled, loading and back states.
 */
public interface ToolbarView extends ContextView {
    void setChecked(boolean checked);

    void setEnabled(boolean enabled);

    void setIconRes(int iconRes);

    void setTitle(String title);

    void showLoading();

    void hideLoading();

    void showBack();

    void hideBack();

    void clearFilters();
}
