/*
 * Coroutine body that rebuilds the filter menu thumbnails from a given bitmap. invokeSuspend
 * clears the editor's current filter and cancels any thumbnail build the FilterViewModel still has
 * running. It then launches a new build in the view model's scope over every filter in the menu
 * and hands the saved filter back to the activity. create copies the activity and bitmap into a
 * fresh instance, and invoke runs that instance at once.
 */
package app.editor.tasks;

import android.graphics.Bitmap;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.BuildFilterMenuCoroutineKt;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;
import di.k_2;

@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.EditorActivity$buildFilterThumbnail$1", f = "EditorActivity.kt", l = {}, m = "invokeSuspend")
public final class FilterThumbnailBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ EditorActivity activity;
    public final /* synthetic */ Bitmap thumbnail;

    public FilterThumbnailBuilder(EditorActivity editorActivity, Bitmap bitmap, Continuation<? super FilterThumbnailBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.activity = editorActivity;
        this.thumbnail = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance holding the same activity and thumbnail, so one builder
        // can be started more than once.
        return (Continuation<Unit>) (Continuation) new FilterThumbnailBuilder(this.activity, this.thumbnail, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterThumbnailBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        EditorActivity editorActivity = this.activity;
        int flags = EditorActivity.DEFAULT_FLAGS;
        // Thumbnails are rendered without the current filter, which is applied again afterwards
        GPUImageFilter filter = editorActivity.getPhotoEditorView().getFilter();
        this.activity.getPhotoEditorView().setFilter(null);
        FilterViewModel filterViewModel = (FilterViewModel) this.activity.filterViewModelLazy.getValue();
        List<FilterItem> allFilters = this.activity.getToolMenu().getMenuFilter().getAllFilters();
        filterViewModel.getClass();
        k_2.f(allFilters, "filters");
        Bitmap bitmap = this.thumbnail;
        k_2.f(bitmap, "thumbnailBitmap");
        // Cancelling the previous job first means only the most recent request keeps building,
        // rather than older builds running alongside the new one.
        Job buildJob = filterViewModel.getBuildJob();
        if (buildJob != null) {
            buildJob.cancel(null);
        }
        // launch returns the Job without waiting for the build, and the Job is stored so the next
        // call can cancel it; buildFilterMenuCoroutine receives the thumbnail and the full filter
        // list.
        filterViewModel.setBuildJob(BuildersKt.launch(ViewModelKt.getViewModelScope(filterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BuildFilterMenuCoroutineKt.buildFilterMenuCoroutine(filterViewModel, bitmap, allFilters, continuation)));
        // This receives the filter that was read before it was set to null, so the editor's
        // earlier filter choice is handed back rather than lost.
        this.activity.applyFilterAfterThumbnail(filter);
        return qh.l_2.a;
    }
}
