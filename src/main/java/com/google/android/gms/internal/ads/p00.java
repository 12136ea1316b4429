/*
 * Static helpers with no shared state: a dp conversion, an upload form part, and helpers that
 * write straight onto views. The view helpers, like any view change, belong on the main thread. i
 * builds on f to turn a dp height into whole pixels.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import gesture.SnapTransformInfo;
import editor.TextStyleBuilder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's small helpers: dp to px, a file as a multipart part for the image API, and view
 * helpers (a text style on a text view, a saved transform on a view, fitting a view to an aspect
 * ratio, the photo editor's tool menu height).
 */
public final class p00 {
    private p00() {
    }

    /** dp in pixels for the context's display, unrounded. */
    public static float f(float dp, Context context) {
        // Multiplies dp by the display density: 16dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The file as an image form part named name, with the file's own name. */
    public static MultipartBody.Part o(File file, String name) {
        RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /** Applies a text style; a 0 size or colour and a null extra leave the view's own value. */
    public static void d(TextView view, TextStyleBuilder item) {
        // Size is taken in sp, so it follows the user's font scale, and a colour of 0 counts as
        // unset.
        if (item.textSize > 0f) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
        }
        if (item.textColor != 0) {
            view.setTextColor(item.textColor);
        }
        if (item.font != null) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), item.font));
        }
        if (item.backgroundColor != null) {
            view.setBackgroundColor(item.backgroundColor);
        }
        if (item.shadowColor != null) {
            view.setShadowLayer(4f, 2f, 2f, item.shadowColor);
        }
        if (item.alignment != null) {
            view.setGravity(item.alignment);
        }
    }

    /** The tool menu's height for an EditorTool: the sticker and text pagers take more room. */
    public static int i(Enum<?> tool, Activity activity) {
        String name = tool.name();
        // The tool is matched by its enum name: at density 3.0 the sticker and text menus get 780
        // px, and any other tool gets 360 px.
        float dp = name.equals("STICKERS") || name.equals("TEXT") ? 260f : 120f;
        return Math.round(f(dp, activity));
    }

    /**
     * Puts a saved transform on a view (null: none); the translation, saved for a content of
     * contentWidth, is scaled to the view's width.
     */
    public static void p(View view, SnapTransformInfo info) {
        if (info == null) {
            info = new SnapTransformInfo();
        }
        float width = view.getWidth();
        // Saved for a 500 px content and shown at 1000 px, a translateX of 10 becomes 20. Before
        // layout the width is 0, and then the ratio is 1, as it is for a saved width of 1 or less.
        float ratio = info.contentWidth > 1f && width > 0f ? width / info.contentWidth : 1f;
        view.setRotation(info.rotation);
        view.setScaleX(info.scale);
        view.setScaleY(info.scale);
        view.setTranslationX(info.translateX * ratio);
        view.setTranslationY(info.translateY * ratio);
    }

    /**
     * Sizes a view to the largest box of the aspect ratio (width / height) that fits in maxWidth x
     * maxHeight less margin on each side, plus that margin again.
     */
    public static void q(View view, float aspectRatio, int maxWidth, int maxHeight, float margin) {
        float width = maxWidth - 2 * margin;
        float height = maxHeight - 2 * margin;
        // !(aspectRatio > 0f) also rejects NaN. A bad ratio, or no room left after the margins,
        // leaves the view as it was.
        if (!(aspectRatio > 0f) || width <= 0f || height <= 0f) {
            return;
        }
        // The tighter side wins: ratio 2 in 1000 x 800 with margin 50 leaves 900 x 700. Since
        // 900/700 is under 2, the height becomes 450 and the view 1000 x 550.
        if (width / height > aspectRatio) {
            width = height * aspectRatio;
        } else {
            height = width / aspectRatio;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = Math.round(width + 2 * margin);
        params.height = Math.round(height + 2 * margin);
        view.setLayoutParams(params);
    }
}
