/*
 * A list footer that shows a progress bar while loading and an image whose picture, visibility and
 * bottom padding depend on two flags. The enabled state and hasQuestions together decide whether
 * the image shows. hasQuestions and bottomPaddingAllowance together decide the bottom padding.
 */
package com.garvovex.android.treats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.util.ViewUtils;

public class TreatListFooterLoadingView extends LinearLayout {
    /**
     * Extra bottom padding in pixels, added only while hasQuestions is true; it stays 0 until set.
     */
    int bottomPaddingAllowance;
    @InjectView(R.id.footer_iv) ImageView contentImage;
    boolean hasQuestions;
    @InjectView(R.id.loading_pbar) ProgressBar progressBar;

    public TreatListFooterLoadingView(Context context) {
        this(context, null);
    }

    public TreatListFooterLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreatListFooterLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_treat_list_footer, this, true);
        // Padding is not set here; it is first applied when setBottomPaddingAllowance or
        // setHasQuestions runs.
        ButterKnife.inject(this);
    }

    private void updateContentImageVisibility() {
        // The image is visible when the view is enabled or has questions; a disabled view with no
        // questions hides it.
        ViewUtils.setVisible(isEnabled() || this.hasQuestions, this.contentImage);
    }

    private void updatePadding() {
        // For example, if margin_medium resolves to 16px and the allowance is 48, the bottom
        // padding is 64px with questions and 16px without.
        setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.margin_medium) + (this.hasQuestions ? this.bottomPaddingAllowance : 0));
    }

    public void setLoadingVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(this.progressBar);
        } else {
            ViewUtils.hide(this.progressBar);
        }
    }

    public void setBottomPaddingAllowance(int bottomPaddingAllowance) {
        this.bottomPaddingAllowance = bottomPaddingAllowance;
        updatePadding();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateContentImageVisibility();
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
        if (hasQuestions) {
            this.contentImage.setImageResource(R.drawable.view_list_footer_question);
        } else {
            this.contentImage.setImageResource(R.drawable.view_list_footer_no_question);
        }
        updateContentImageVisibility();
        updatePadding();
    }
}
