/*
 * Passes a clicked TextStyleBuilder from a TextItemEpoxyController on to the onItemClick function
 * of the TextItemPageFragment it was built with.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import editor.TextStyleBuilder;
import di.k_2;
import di.l_2;

public final class ItemClickForwarder extends l_2 implements ci.l_2 {
    public final TextItemPageFragment fragment;

    public ItemClickForwarder(TextItemPageFragment textItemPageFragment) {
        super(1);
        this.fragment = textItemPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TextStyleBuilder textItem = (TextStyleBuilder) obj;
        k_2.f(textItem, "item");
        // onItemClick is read at click time, so a function set after construction still gets
        // clicks; while it is null the click is dropped.
        Function1 listener = this.fragment.onItemClick;
        if (listener != null) {
            listener.invoke(textItem);
        }
        return qh.l_2.a;
    }
}
