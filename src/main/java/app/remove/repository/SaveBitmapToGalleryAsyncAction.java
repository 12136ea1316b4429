package app.remove.repository;

import android.graphics.Bitmap;

import ci.p;
import di.k_2;
import e.b_2;
import kotlinx.coroutines.CoroutineScope;
import km.a_2;
import model.SaveResult;
import qh.l_2;
import uh.d_2;
import wh.e_2;
import wh.h_2;

/**
 * Suspend block that saves a bitmap in the given format with the app name and returns the result.
 */
@e_2(c = "ixvelio.app.remove.repository.BitmapRepository$saveBitmapToGalleryAsync$2", f = "BitmapRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToGalleryAsyncAction extends h_2 implements p {
    public final BitmapHandler handler;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;

    public SaveBitmapToGalleryAsyncAction(BitmapHandler bitmapHandler, Bitmap bitmap, Bitmap.CompressFormat compressFormat, d_2<? super SaveBitmapToGalleryAsyncAction> continuation) {
        super(2, (d_2) continuation);
        this.handler = bitmapHandler;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final d_2<l_2> c(Object object, d_2<?> continuation) {
        Bitmap bitmap = this.bitmap;
        Bitmap.CompressFormat format = this.format;
        return (d_2<l_2>) (d_2) new SaveBitmapToGalleryAsyncAction(this.handler, bitmap, format, (d_2) continuation);
    }

    @Override
    public final Object k(Object object, Object object2) {
        return ((SaveBitmapToGalleryAsyncAction) (Object) this.c((CoroutineScope) object, (d_2) object2)).n(l_2.a);
    }

    @Override
    public final Object n(Object object) {
        b_2.v(object);
        SaveResult saveResult;
        try {
            BitmapHandler bitmapHandler = this.handler;
            Bitmap bitmap = this.bitmap;
            bitmapHandler.getClass();
            // The app name comes from the handler's application context.
            String appName = BitmapHandler.appContext().getString(com.karumi.dexter.R.string.app_name);
            k_2.e(appName, "context.getString(R.string.app_name)");
            saveResult = BitmapHandler.saveBitmapWithDefaults(bitmapHandler, bitmap, appName, this.format, 8);
        } catch (Exception exception) {
            a_2.a.g(exception);
            saveResult = null;
        }
        return saveResult;
    }
}
