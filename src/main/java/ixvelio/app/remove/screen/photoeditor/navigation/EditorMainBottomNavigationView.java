/*
 * Recycler view showing the editor's tool menu: an Epoxy controller, created on first use, renders
 * the list given to setTools, highlights the tool given to setTool and forwards taps to the
 * OnToolSelectedListener. The constructor installs the controller, so it exists before any setter
 * runs. A tap does not move the highlight by itself; the highlight changes only when setTool is
 * called.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tools.EditorTools;

import java.util.List;
import androidx.datastore.preferences.protobuf.k1_2;

public final class EditorMainBottomNavigationView extends EpoxyRecyclerView {
    /**
     * Field initialisers run before the constructor body, so the lazy value is ready when the
     * constructor asks for it.
     */
    public final Lazy menuEpoxyController = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return createMenuEpoxyController(EditorMainBottomNavigationView.this);
        }
    });
    public OnToolSelectedListener listener;
    public EditorTool tool;

    public interface OnToolSelectedListener {
        void onToolSelected(EditorTool editorTool);
    }

    public EditorMainBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setController(getMenuEpoxyController());
    }

    private static EditorNavigationEpoxyController createMenuEpoxyController(final EditorMainBottomNavigationView view) {
        EditorNavigationEpoxyController editorNavigationEpoxyController = new EditorNavigationEpoxyController();
        // The listener is read at tap time, so one set after construction still receives taps, and
        // a tap with none set is dropped.
        editorNavigationEpoxyController.setCallbacks(new Function1<EditorTool, Unit>() {
            @Override
            public Unit invoke(EditorTool it) {
                Intrinsics.checkNotNullParameter(it, "it");
                OnToolSelectedListener listener = view.getListener();
                if (listener != null) {
                    listener.onToolSelected(it);
                }
                return Unit.INSTANCE;
            }
        });
        return editorNavigationEpoxyController;
    }

    private final EditorNavigationEpoxyController getMenuEpoxyController() {
        return (EditorNavigationEpoxyController) this.menuEpoxyController.getValue();
    }

    public final OnToolSelectedListener getListener() {
        return this.listener;
    }

    public final EditorTool getTool() {
        return this.tool;
    }

    public final void setListener(OnToolSelectedListener onToolSelectedListener) {
        this.listener = onToolSelectedListener;
    }

    public final void setTool(EditorTool editorTool) {
        // Crop is not one of the navigation's items, so selecting it is ignored. Neither the
        // stored tool nor the highlighted item changes then.
        Boolean valueOf = editorTool == null ? null : Boolean.valueOf(EditorTools.isCropTool(editorTool));
        if (k1_2.e(valueOf)) {
            return;
        }
        this.tool = editorTool;
        // The controller's setter requests a rebuild, which moves the highlight to this tool.
        getMenuEpoxyController().setSelectedItem(editorTool);
    }

    public final void setTools(List<? extends EditorTool> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // A new list triggers a rebuild; the stored selection is kept and is highlighted again if
        // the same tool object is in the new list.
        getMenuEpoxyController().setItems(items);
    }
}
