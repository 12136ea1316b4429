/*
 * Hosts a bottom sheet of tools over a full-size scrim background. The inflated sheet layout is
 * handed to a SheetController, which drives showing and dismissing it. Clicks on the scrim go to a
 * ViewClickListener. Clicks on the sheet are consumed so they don't reach the scrim. hide first
 * notifies the DismissCallback, then asks the controller to dismiss and sets this view GONE from
 * the completion action.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.listeners.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

import app.remove.ui.SheetController;
import ui.NoOpClickListener;
import di.k_2;
import di.l_2;

public final class BottomSheetToolsView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Controller built once around the sheet's root layout.
     */
    public final SheetController sheetController;

    public DismissCallback callback;

    public BottomSheetToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.f(context, "context");
        // Inflated without attaching, then added explicitly, so inflate is the sheet's own root
        // and can be cast to ConstraintLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_tools_view, this, false);
        addView(inflate);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // The only required child is the recycler; if it is absent the constructor throws, naming
        // its id.
        if (((EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvServicesBottomSheet)) != null) {
            this.sheetController = new SheetController(constraintLayout, SheetController.Callback.DEFAULT_MODE, false);
            setBackgroundColor(ContextCompat.getColor(context, R.color.scrim));
            // Taps on the scrim, outside the sheet, reach this listener with mode 1.
            setOnClickListener(new ViewClickListener(this, 1));
            // Consumes clicks on the sheet so they don't reach the scrim behind it
            constraintLayout.setOnClickListener(new NoOpClickListener());
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvServicesBottomSheet)));
    }

    /**
     * The callback fires before the dismiss starts, so it runs even though the view is still
     * visible.
     */
    public final void hide() {
        DismissCallback dismissCallback = this.callback;
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        // Ignores the Boolean it receives and always hides the outer view; 8 is View.GONE.
        final class HideAction extends l_2 implements ci.l_2 {
            public HideAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ((Boolean) obj).booleanValue();
                setVisibility(8);
                return qh.l_2.a;
            }
        }
        this.sheetController.dismiss(new HideAction(), false);
    }

    /**
     * Replaces any earlier callback; null means hide notifies no one.
     */
    public final void setCallback(DismissCallback dismissCallback) {
        this.callback = dismissCallback;
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
