package ixvelio.app.remove.screen.photoeditor.text.pager;

import com.google.android.gms.internal.ads.im_2;

import di.k_2;

import ji.f_2;

import rh.p;

/**
 * Observable holder for the controller's items list, starting from p.c.
 */
public final class ItemsObservable extends im_2 {
    public final TextItemEpoxyController controller;

    public ItemsObservable(TextItemEpoxyController textItemEpoxyController) {
        super(p.c);
        this.controller = textItemEpoxyController;
    }

    /**
     * Any assignment to the items, even the same list, triggers a rebuild.
     */
    @Override
    public final void c(f_2 property) {
        k_2.f(property, "property");
        this.controller.requestModelBuild();
    }
}
