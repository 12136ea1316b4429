package app.remove.repository;

import android.app.Application;
import android.content.Context;

import app.network.ApiService;
import di.k_2;

/**
 * Holds the context, API service and bitmap handler; SaveBitmapToGalleryAction reads context and
 * bitmapHandler directly from these fields.
 */
public final class RemoveObjectRepository {
    public final Context context;
    public final ApiService call;
    public final BitmapHandler bitmapHandler;

    public RemoveObjectRepository(Application context, ApiService call, BitmapHandler bitmapHandler) {
        k_2.f(context, "context");
        k_2.f(call, "call");
        k_2.f(bitmapHandler, "bitmapHandler");
        this.context = context;
        this.call = call;
        this.bitmapHandler = bitmapHandler;
    }
}
