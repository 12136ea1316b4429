package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.GridLayoutManager;

import ci.l_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.tk0;

import databinding.TextItemPageBinding;

import di.k_2;

import editor.TextStyleBuilder;

import java.util.List;

import qh.i_2;

/**
 * One pager page showing text style presets in a five-column grid.
 */
public final class TextItemPageFragment extends o_2 {
    public TextItemPageBinding binding;
    public final i_2 controller$delegate;
    public l_2<? super TextStyleBuilder, qh.l_2> onItemClick;
    public List<TextStyleBuilder> items;

    public TextItemPageFragment() {
        final class ControllerFactory extends di.l_2 implements ci.a_2 {
            public ControllerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextItemEpoxyController controller = new TextItemEpoxyController();
                controller.setCallbacks(new ItemClickForwarder(TextItemPageFragment.this));
                return controller;
            }
        }
        // Lazily built. The adapter calls getValue before the page has a view so it can set items,
        // which creates the controller early.
        controller$delegate = tk0.h(new ControllerFactory());
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(layoutInflater, "inflater");
        // S depends on this binding, so G must run first.
        TextItemPageBinding pageBinding = TextItemPageBinding.inflate(layoutInflater, viewGroup);
        this.binding = pageBinding;
        EpoxyRecyclerView epoxyRecyclerView = pageBinding.root;
        k_2.e(epoxyRecyclerView, "binding.root");
        return epoxyRecyclerView;
    }

    @Override
    public final void S(View view) {
        k_2.f(view, "view");
        TextItemPageBinding pageBinding = this.binding;
        if (pageBinding == null) {
            k_2.l("binding");
            throw null;
        }
        EpoxyRecyclerView epoxyRecyclerView = pageBinding.recyclerView;
        epoxyRecyclerView.getContext();
        // Five spans. With the five-way split in the controller, each cell gets one span.
        epoxyRecyclerView.setLayoutManager(new GridLayoutManager(5));
        epoxyRecyclerView.setController((TextItemEpoxyController) this.controller$delegate.getValue());
    }
}
