package com.garvovex.android.treats.util;

import android.animation.AnimatorListenerAdapter;

/**
 * Base for the app's animator listeners: the framework adapter answers every callback, so each
 * listener overrides only the ones it needs (start, end, repeat).
 */
public abstract class AnimationListenerAdapter extends AnimatorListenerAdapter {
}
