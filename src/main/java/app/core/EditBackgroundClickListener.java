/*
 * Combines two listener-event callbacks and an item click handler for the background editor. Kind
 * chooses the event behaviour, and target and argument supply the objects each path casts and
 * forwards.
 */
package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.applovin.exoplayer2.am_2;

import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemView;
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemViewModel;

import util.ListenerSet;

public final class EditBackgroundClickListener implements ListenerSet.Event, com.applovin.exoplayer2.l.p.a_2, OnModelClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public EditBackgroundClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 1 only cast the listener to AnalyticsListener.
        switch (this.kind) {
            case 0:
                
                ((AnalyticsListener) listener).getClass();
                return;
            case 1:
                
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                
                // Any other kind passes target, argument and the listener, cast to the types
                // shown, to a static helper.
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.target, (am_2) this.argument, (com.applovin.exoplayer2.a.b_2) listener);
                return;
        }
    }

    @Override
    public final void onClick(EpoxyModel model, Object itemView, View clickedView, int position) {
        // A click forwards the controller held in target, the string argument and the clicked
        // model, view and position; kind is not consulted here.
        BackgroundSelectionController.onBackgroundItemClick((BackgroundSelectionController) this.target, (String) this.argument, (ColorItemViewModel) model, (ColorItemView) itemView, clickedView, position);
    }
}
