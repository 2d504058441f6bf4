/*
 * Picasso transformation that scales an image to a fixed 100 by 100, blurs it with RenderScript's
 * intrinsic blur, and tints it with the overlay color. The static blur helper applies the same
 * steps to a single bitmap. The input bitmap is recycled whenever a separate output bitmap was
 * made.
 */
package com.garvovex.android.treats.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;
import com.telstra.labs.treats.R;

import timber.log.Timber;

public class BlurTransformation implements Transformation {

    private final Context context;
    private final Paint paint;

    public BlurTransformation(Context context) {
        this.context = context;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public static Bitmap blur(Context ctx, Bitmap source) {
        // Creates a new transformation, and with it a new Paint, on every call.
        return new BlurTransformation(ctx).transform(source);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Downscale to a small fixed size before blurring
        Bitmap bitmap = Bitmap.createScaledBitmap(source, 100, 100, true);

        try {
            RenderScript rs = RenderScript.create(context);

            // Input and output allocations share one type, and the blurred pixels are copied back
            // into the scaled bitmap, so no further bitmap is allocated.
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());

            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(25f);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(bitmap);
            rs.destroy();
        } catch (Throwable t) {
            // On any failure, the scaled bitmap stays unblurred but is still tinted and returned.
            Timber.w(t, "Error blurring image");
        }

        // The recycle happens only when scaling produced a separate bitmap, so the returned bitmap
        // is never recycled.
        if (source != bitmap) {
            source.recycle();
        }

        // Tint the output image for the overlay
        new Canvas(bitmap).drawColor(context.getResources().getColor(R.color.fragment_treat_details_overlay));
        return bitmap;
    }

    @Override
    public String key() {
        // Every instance returns this same constant, so Picasso treats them all as one
        // transformation when it builds cache keys.
        return "imageBlurred";
    }
}
