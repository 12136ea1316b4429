package app.editor.tasks;

import android.graphics.Bitmap;

import java.util.List;

import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.s1_2;

import di.k_2;

import photofilter.ImageFilter;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.BuildFilterMenuCoroutine;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;

@wh.e_2(c = "ixvelio.app.remove.screen.photoeditor.EditorActivity$buildFilterThumbnail$1", f = "EditorActivity.kt", l = {}, m = "invokeSuspend")
public final class FilterThumbnailBuilder extends wh.h_2 implements ci.p {
    public final /* synthetic */ EditorActivity activity;
    public final /* synthetic */ Bitmap thumbnail;

    public FilterThumbnailBuilder(EditorActivity editorActivity, Bitmap bitmap, uh.d_2<? super FilterThumbnailBuilder> continuation) {
        super(2, (uh.d_2) continuation);
        this.activity = editorActivity;
        this.thumbnail = bitmap;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        // Each start gets a fresh instance capturing the same activity and bitmap.
        return (uh.d_2<qh.l_2>) (uh.d_2) new FilterThumbnailBuilder(this.activity, this.thumbnail, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((FilterThumbnailBuilder) (Object) c((g0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        e.b_2.v(obj);
        EditorActivity editorActivity = this.activity;
        int flags = EditorActivity.DEFAULT_FLAGS;
        // Thumbnails are rendered without the current filter, which is applied again afterwards
        ImageFilter filter = editorActivity.getPhotoEditorView().getFilter();
        this.activity.getPhotoEditorView().setFilter(null);
        FilterViewModel filterViewModel = (FilterViewModel) this.activity.filterViewModelLazy.getValue();
        List<FilterItem> allFilters = this.activity.getToolMenu().getMenuFilter().getAllFilters();
        filterViewModel.getClass();
        k_2.f(allFilters, "filters");
        Bitmap bitmap = this.thumbnail;
        k_2.f(bitmap, "thumbnailBitmap");
        // Any earlier build job is cancelled first, so only the latest bitmap and filter list
        // produce thumbnails.
        s1_2 buildJob = filterViewModel.buildJob;
        if (buildJob != null) {
            buildJob.d(null);
        }
        filterViewModel.buildJob = kotlinx.coroutines.h_2.g(androidx.navigation.fragment.b_2.h(filterViewModel), null, 0, new BuildFilterMenuCoroutine(filterViewModel, bitmap, allFilters, null), 3);
        // Runs right after launching the build job, without waiting for it to finish; a null
        // filter is passed on as it was read.
        this.activity.applyFilterAfterThumbnail(filter);
        return qh.l_2.a;
    }
}
