package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Renders one filter's thumbnail on the shared processor session and saves it to a file. It
 * resolves to that file's Uri, or to null.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel$buildThumbUri$2", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuildThumbUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterViewModel viewModel;
    public final FilterItem $tab;

    public BuildThumbUriCoroutine(FilterViewModel viewModel, FilterItem tab, Continuation<? super BuildThumbUriCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.$tab = tab;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new BuildThumbUriCoroutine(this.viewModel, this.$tab, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BuildThumbUriCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The lambda has no suspension points, so this runs once, straight through.
        ResultKt.throwOnFailure($result);
        FilterViewModel filterViewModel = this.viewModel;
        FilterProcessorHolder filterProcessorHolder = filterViewModel.getProcessor();
        FilterItem filterItem = this.$tab;
        GPUImageFilter imageFilter = filterItem.filter;
        Lazy<GPUImage> session = filterProcessorHolder.processor;
        Uri thumbnailUri = null;
        Bitmap bitmap = null;
        try {
            // The filter is set (which queues its change and requests a render) before the bitmap
            // read, so the bitmap shows this filter. The session is shared, so this filter stays
            // set after the call returns.
            GPUImage processor = session.getValue();
            processor.setFilter(imageFilter);
            bitmap = session.getValue().getBitmapWithFilterApplied();
        } catch (Exception e) {
            // No thumbnail when the filter cannot be applied
        }
        // Any failure above leaves bitmap null, and the result is then null.
        if (bitmap != null) {
            Context context = filterViewModel.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            String titleString = context.getString(filterItem.titleRes);
            Intrinsics.checkNotNullExpressionValue(titleString, "context.getString(titleRes)");
            // The file name is the filter's key with a fixed prefix, so two filters that share a
            // title keep their own thumbnails. For example, the key "Vivid" gives
            // "temp_editor_filter_thumb_Vivid".
            String title = "temp_editor_filter_thumb_".concat(filterItem.key);
            String imagePath = filterViewModel.getBitmapHandler().saveBitmap(bitmap, title);
            // With no path there is no Uri, and the result stays null.
            if (imagePath != null) {
                thumbnailUri = Uri.fromFile(new File(imagePath));
            }
        }
        return thumbnailUri;
    }
}
