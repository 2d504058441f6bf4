package com.garvovex.android.treats.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telstra.labs.treats.R;

/**
 * Picasso target that puts the loaded picture behind a scroll view's content, where it stays put
 * while the content scrolls. Featured treats get their background tinted with the accent colour.
 */
public class ScrollBackgroundTarget implements Target {

    /**
     * Picasso holds targets only weakly, so the caller must keep this object alive or the image
     * may never arrive.
     */
    private final Resources resources;
    private final boolean featured;
    private final ScrollView scrollView;

    public ScrollBackgroundTarget(Resources resources, boolean featured, ScrollView scrollView) {
        this.resources = resources;
        this.featured = featured;
        this.scrollView = scrollView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDrawable background = new BitmapDrawable(resources, bitmap);
        if (featured) {
            // MULTIPLY tints every pixel with the accent colour and keeps the picture's detail.
            background.setColorFilter(resources.getColor(R.color.accent), PorterDuff.Mode.MULTIPLY);
        }
        scrollView.setBackgroundDrawable(background);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // errorDrawable may be null, which clears the background.
        scrollView.setBackgroundDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // The placeholder shows until the image loads or fails; a null placeholder clears the
        // background.
        scrollView.setBackgroundDrawable(placeHolderDrawable);
    }
}
