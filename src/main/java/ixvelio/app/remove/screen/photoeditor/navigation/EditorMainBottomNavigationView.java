package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.datastore.preferences.protobuf.k1_2;

import ci.Function0;
import ci.Function1;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.tk0;

import di.Intrinsics;

import qh.Lazy;
import qh.Unit;

import y9.ToolUtils;

import java.util.List;

public final class EditorMainBottomNavigationView extends EpoxyRecyclerView {
    /**
     * Built on first access. The constructor's setController call is that first access.
     */
    public final Lazy menuEpoxyController = tk0.h(new Function0() {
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

    /**
     * The callback reads the listener at click time, so a listener set after construction still
     * receives selections. With no listener set, clicks are dropped.
     */
    private static EditorNavigationEpoxyController createMenuEpoxyController(final EditorMainBottomNavigationView view) {
        EditorNavigationEpoxyController editorNavigationEpoxyController = new EditorNavigationEpoxyController();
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
        // When k1_2.e returns true for the ToolUtils.isValid result (null for a null tool), the
        // call is ignored. Neither the stored tool nor the highlighted item changes then.
        Boolean valueOf = editorTool == null ? null : Boolean.valueOf(ToolUtils.isValid(editorTool));
        if (k1_2.e(valueOf)) {
            return;
        }
        this.tool = editorTool;
        // This only moves the highlight. No listener is called from here.
        getMenuEpoxyController().setSelectedItem(editorTool);
    }

    public final void setTools(List<? extends EditorTool> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Replacing the list makes the controller rebuild its models.
        getMenuEpoxyController().setItems(items);
    }
}
