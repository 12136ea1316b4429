/*
 * Applies the clicked track as the player's selection for its track group. It starts from the
 * player's current parameters via buildUpon, so other settings carry over, adds an override built
 * from the stored group and track, and sets the result on the player. It then notifies the adapter
 * and calls dismiss() through the adapter's enclosing instance.
 */
package app.listeners;

import android.view.View;

import app.bundle.Player;
import app.bundle.TrackGroup;
import app.bundle.TrackSelectionOverride;
import app.bundle.TrackSelectionParameters;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.k_2 adapter;
    public final Player player;
    public final TrackGroup trackGroup;
    public final androidx.media3.ui.c_2.j_2 track;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 adapter, Player player, TrackGroup trackGroup, androidx.media3.ui.c_2.j_2 track) {
        this.adapter = adapter;
        this.player = player;
        this.trackGroup = trackGroup;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 adapter = this.adapter;
        adapter.getClass();
        Player player = this.player;
        // Starting from the current parameters keeps every other selection setting; only the
        // override and track type are changed.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        androidx.media3.ui.c_2.j_2 trackInfo = this.track;
        player.setTrackSelectionParameters(builder.setOverride(new TrackSelectionOverride(this.trackGroup, com.google.common.collect.s_2.y(trackInfo.b))).withTrackType(trackInfo.a.group.type).build());
        // The adapter is notified after the player has the new parameters, and the popup is
        // dismissed last.
        adapter.e(trackInfo.c);
        adapter.this$0.O0.dismiss();
    }
}
