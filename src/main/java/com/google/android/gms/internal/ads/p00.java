package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's small helpers: dp to px, and a file as a multipart part for the image API.
 */
public final class p00 {
    private p00() {
    }

    /** dp in pixels for the context's display, unrounded. */
    public static float f(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The file as an image form part named name, with the file's own name. */
    public static MultipartBody.Part o(File file, String name) {
        RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
