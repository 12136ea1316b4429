/*
 * Fragment that shows one page of stickers as a five-column grid. Its controller is built by
 * ControllerFactory and held through a Lazy. That controller's item clicks go through
 * StickerItemSelectionForwarder to whatever itemSelectedListener the fragment holds at click time.
 * onCreateView inflates and stores the page binding, and onViewCreated must come after it, because
 * it sets the grid layout and attaches the controller.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.StickerPageBinding;

import java.util.List;
import com.google.android.gms.internal.ads.tk0;
import di.k_2;


public final class StickerItemFragment extends Fragment {
    public final Lazy<StickerItemEpoxyController> controller;

    public List<StickerItem> items;
    public StickerPageBinding binding;
    /**
     * Read on each click, so it may be set or replaced after the controller exists; while it is
     * null, clicks are ignored.
     */
    public Function1<? super StickerItem, Unit> itemSelectedListener;

    public StickerItemFragment() {
        // Builds the controller with its callbacks already wired to this fragment.
        final class ControllerFactory extends di.l_2 implements ci.a_2 {
            ControllerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                StickerItemEpoxyController stickerItemEpoxyController = new StickerItemEpoxyController();
                stickerItemEpoxyController.setCallbacks(new StickerItemSelectionForwarder(StickerItemFragment.this));
                return stickerItemEpoxyController;
            }
        }
        controller = tk0.h(new ControllerFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(layoutInflater, "inflater");
        // The binding is kept in the field because onViewCreated needs it.
        EpoxyRecyclerView recyclerView = (binding = StickerPageBinding.inflate(layoutInflater, viewGroup)).root;
        k_2.e(recyclerView, "binding.root");
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        StickerPageBinding pageBinding = this.binding;
        // The binding is null only if onCreateView has not run; the method then ends in a throw
        // instead of continuing.
        if (pageBinding == null) {
            k_2.l("binding");
            throw null;
        }
        EpoxyRecyclerView recyclerView = pageBinding.recyclerView;
        recyclerView.getContext();
        // Five spans per row. Combined with the controller's span size of spanCount / 5, each
        // sticker takes one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        // getValue on the Lazy yields the same controller each time, so its callbacks stay tied to
        // this fragment.
        recyclerView.setController((StickerItemEpoxyController) controller.getValue());
    }
}
