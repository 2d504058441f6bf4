/*
 * Map step in SnapshotReadyCallback's chain that blurs the map snapshot with BlurTransformation,
 * using the store map activity's context.
 */
package com.garvovex.android.treats.activity;

import android.graphics.Bitmap;

import rx.functions.Func1;

import com.garvovex.android.treats.util.BlurTransformation;

class BlurSnapshotFunc implements Func1<Bitmap, Bitmap> {
    final SnapshotReadyCallback parent;

    BlurSnapshotFunc(SnapshotReadyCallback parent) {
        this.parent = parent;
    }

    public Bitmap blur(Bitmap bitmap) {
        return BlurTransformation.blur(parent.activity.getContext(), bitmap);
    }

    @Override
    public Bitmap call(Bitmap bitmap) {
        return blur(bitmap);
    }
}
