/*
 * Holds the saved state of FilterViewModel's thumbnail-list building while it is suspended: the L$
 * fields keep its locals (the view model, two maps, an iterator and a string), and label records
 * where to resume.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import java.util.Iterator;
import java.util.Map;

import uh.Continuation;

import wh.ContinuationImpl;
import wh.DebugMetadata;

@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel", f = "FilterViewModel.kt", l = {79}, m = "buildThumbUriList")
public final class BuildThumbUriListContinuation extends ContinuationImpl {
    public FilterViewModel L$0;
    public Map L$1;
    public Iterator L$2;
    public Map L$3;
    public String L$4;
    public Object result;
    public int label;
    public final FilterViewModel outerViewModel;

    public BuildThumbUriListContinuation(FilterViewModel viewModel, Continuation<? super BuildThumbUriListContinuation> continuation) {
        super((Continuation) continuation);
        this.outerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells the re-entered function that it is being resumed with this
        // object, not called afresh.
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildFilterMap with this continuation so the saved fields and label are used.
        return FilterViewModel.buildFilterMap(this.outerViewModel, null, this);
    }
}
