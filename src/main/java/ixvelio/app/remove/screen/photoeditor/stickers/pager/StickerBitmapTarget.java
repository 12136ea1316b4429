/*
 * Glide calls onResourceReady once the bitmap is decoded, and the bitmap is forwarded unchanged to
 * the lambda given at construction.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Glide target for a picked sticker: hands the loaded bitmap to onLoaded. A failed or cleared load
 * adds nothing.
 */
public final class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final Function1<Bitmap, Unit> onLoaded;

    public StickerBitmapTarget(Function1<Bitmap, Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onLoaded.invoke(resource);
    }

    /**
     * This target holds no reference to the bitmap, so clearing has nothing to release here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
