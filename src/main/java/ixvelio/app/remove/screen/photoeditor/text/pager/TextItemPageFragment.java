/*
 * Shows one page of text styles as a five-column grid backed by a TextItemEpoxyController. The
 * controller is built lazily and kept for the fragment's life, wired with an ItemClickForwarder so
 * a tap on any item reaches this fragment's onItemClick. TextItemPagerAdapter sets onItemClick,
 * and for pages after the first the items, right after construction.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.TextItemPageBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import editor.TextStyleBuilder;
import com.google.android.gms.internal.ads.tk0;
import di.k_2;

public final class TextItemPageFragment extends Fragment {
    public TextItemPageBinding binding;
    public final Lazy<TextItemEpoxyController> controller$delegate;
    /**
     * Set by TextItemPagerAdapter; while null, ItemClickForwarder drops the click.
     */
    public Function1<? super TextStyleBuilder, Unit> onItemClick;
    public List<TextStyleBuilder> items;

    public TextItemPageFragment() {
        final class ControllerFactory extends di.l_2 implements ci.a_2 {
            public ControllerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextItemEpoxyController controller = new TextItemEpoxyController();
                // The forwarder holds this fragment and reads onItemClick at each click, so the
                // function can be assigned after the controller exists.
                controller.setCallbacks(new ItemClickForwarder(TextItemPageFragment.this));
                return controller;
            }
        }
        controller$delegate = tk0.h(new ControllerFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(layoutInflater, "inflater");
        // onViewCreated depends on this binding, so onCreateView must run first.
        TextItemPageBinding pageBinding = TextItemPageBinding.inflate(layoutInflater, viewGroup);
        this.binding = pageBinding;
        EpoxyRecyclerView epoxyRecyclerView = pageBinding.root;
        k_2.e(epoxyRecyclerView, "binding.root");
        return epoxyRecyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        TextItemPageBinding pageBinding = this.binding;
        // Reached only if onViewCreated runs before onCreateView has set binding; the method then
        // ends in a throw.
        if (pageBinding == null) {
            k_2.l("binding");
            throw null;
        }
        EpoxyRecyclerView epoxyRecyclerView = pageBinding.recyclerView;
        epoxyRecyclerView.getContext();
        // Five spans per row, matching computeSpanSize, which gives each item 5 / 5 = 1 span.
        epoxyRecyclerView.setLayoutManager(new GridLayoutManager(epoxyRecyclerView.getContext(), 5));
        // The controller lives on the fragment rather than the view, so items set on it persist
        // when the view is recreated.
        epoxyRecyclerView.setController((TextItemEpoxyController) this.controller$delegate.getValue());
    }

    /** The lazily built controller; the text menu reads it as a property. */
    public final Lazy<TextItemEpoxyController> getController() {
        return controller$delegate;
    }
}
