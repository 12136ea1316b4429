package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemView;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemViewModel;

import editor.TextStyleBuilder;

/**
 * A text preset's click in the text menu: client is the controller, value the preset. The library
 * code merged in here is kept unbuilt in ResultHandlerLibraryCopies.
 */
public final class ResultHandler implements OnModelClickListener {
    public final Object client;

    public final Object value;

    public ResultHandler(Object client, Object value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public final void onClick(EpoxyModel model, Object itemView, View clickedView, int position) {
        TextItemEpoxyController.onTextItemClick((TextItemEpoxyController) this.client, (TextStyleBuilder) this.value, (TextItemViewModel) model, (TextItemView) itemView, clickedView, position);
    }
}
