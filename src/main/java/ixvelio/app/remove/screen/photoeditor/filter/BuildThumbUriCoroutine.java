package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import ci.Function2;

import di.Intrinsics;

import e.ResultKt;

import app.remove.repository.BitmapHandler;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import nh.FilterChangeTask;
import nh.ImageProcessorSession;
import nh.ProcessorQueue;

import oh.ImageFilter;

import qh.Lazy;
import qh.Unit;

import uh.Continuation;

import wh.DebugMetadata;
import wh.SuspendLambda;

/**
 * Renders one filter's thumbnail on the shared processor session and saves it to a file. It
 * resolves to that file's Uri, or to null.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel$buildThumbUri$2", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuildThumbUriCoroutine extends SuspendLambda implements Function2 {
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
        ImageFilter imageFilter = filterItem.filter;
        Lazy session = filterProcessorHolder.session;
        Uri thumbnailUri = null;
        Bitmap bitmap = null;
        try {
            // The filter is set and its change is queued before the render request and the bitmap
            // read, so the bitmap shows this filter. The session is shared, so this filter stays
            // set after the call returns.
            ImageProcessorSession processor = (ImageProcessorSession) session.getValue();
            processor.filter = imageFilter;
            ProcessorQueue queue = processor.renderer;
            queue.enqueue(new FilterChangeTask(queue, imageFilter));
            processor.requestRender();
            bitmap = ((ImageProcessorSession) session.getValue()).renderBitmap();
        } catch (Exception e) {
            // No thumbnail when the filter cannot be applied
        }
        // Any failure above leaves bitmap null, and the result is then null.
        if (bitmap != null) {
            Context context = filterViewModel.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String titleString = context.getString(filterItem.titleRes);
            Intrinsics.checkNotNullExpressionValue(titleString, "context.getString(titleRes)");
            // The file name is the localized title with a fixed prefix. For example, the title
            // "Vivid" gives "temp_editor_filter_thumb_Vivid".
            String title = "temp_editor_filter_thumb_".concat(titleString);
            String imagePath = BitmapHandler.saveBitmap$default(filterViewModel.bitmapHandler, bitmap, title, null, 4);
            // With no path there is no Uri, and the result stays null.
            if (imagePath != null) {
                thumbnailUri = Uri.fromFile(new File(imagePath));
            }
        }
        return thumbnailUri;
    }
}
