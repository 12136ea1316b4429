/*
 * Blurs a decoded bitmap inside Coil's transformation pipeline with RenderScript's intrinsic blur,
 * writes the result back into the input bitmap and returns that same object. The constructor fixes
 * the radius and derives the cache key from it, so instances with equal radii share cached
 * results.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

/**
 * A Coil {@link Transformation} that blurs an image using Android's RenderScript.
 */
public final class BlurTransformation implements Transformation {

    public final Context context;
    public final float radius;
    public final String cacheKey;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;

        // Accepts a radius from 0 to 25 inclusive; a radius of 30, for example, fails this check
        // and the constructor throws before any key is built.
        boolean valid = 0.0 <= radius && radius <= 25.0;
        if (!valid) {
            throw new IllegalArgumentException("radius must be in [0, 25].".toString());
        }

        // With radius 10 the key reads "app.brush.BlurTransformation-10.0-1.0"; only the radius
        // varies between instances.
        cacheKey = BlurTransformation.class.getName() + '-' + radius + '-' + 1.0F;
    }

    /**
     * The work runs synchronously without using the continuation, and the input bitmap is
     * overwritten in place.
     */
    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        RenderScript rs = null;
        Allocation inAlloc = null;
        Allocation outAlloc = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            rs = RenderScript.create(context);
            inAlloc = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output takes the input allocation's type, so its size and element layout match
            // the bitmap for the copy back.
            outAlloc = Allocation.createTyped(rs, inAlloc.getType());
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setRadius(radius);
            blurScript.setInput(inAlloc);
            blurScript.forEach(outAlloc);
            outAlloc.copyTo(input);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (inAlloc != null) {
                inAlloc.destroy();
            }
            if (outAlloc != null) {
                outAlloc.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
        return input;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }
}
