/*
 * Base contract for every view here: supplies the Android Context for resource lookups.
 */
package com.garvovex.android.treats.contract;

import android.content.Context;

public interface ContextView {
    Context getContext();
}
