/*
 * Implements several callback interfaces at once and forwards each call to the object in target,
 * cast to the type that interface expects. Only invoke branches on kind; the other methods ignore
 * it. The target must therefore be the right type for the interface the adapter is registered
 * under, or the cast throws.
 */
package app.feature;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import analyticsbridge.AnalyticsBridge;
import campaigns.Campaign;
import crashlog.EventReceiver;
import display.CampaignFilter;
import extractor.SearchSeeker;
import extractor.StreamMetadata;
import gallery.GalleryItemModel;
import gallery.GalleryItemView;
import intrinsics.NullChecks;
import media.PlayerEvents;
import mediautil.BuildInfo;
import mediautil.ListenerList;
import ordinal.Ordinals;
import reactive.Condition;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ListenerAdapter implements ListenerList.Event, SearchSeeker.TargetTimeConverter,
        com.applovin.exoplayer2.l.p.a_2, com.applovin.exoplayer2.c.i_2.a_2, EventReceiver, Condition,
        com.airbnb.epoxy.l0_2, androidx.activity.result.b_2 {

	public final int kind;
	public final Object target;

	public ListenerAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void a(Object result) {
		final EditBackgroundFragment target = (EditBackgroundFragment) this.target;

		final androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        final int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;

        NullChecks.checkParameter(target, "this$0");

        // Only a result whose c equals -1 triggers a reload of the view model.
        if (activityResult.c == -1) {
	        target.getViewModel().reload();
        }
	}

	@Override
	public final void onEvent(Bundle bundle) {
		((AnalyticsBridge) target).eventReceiver.onEvent(bundle);
	}

	@Override
	public final void f(com.airbnb.epoxy.t_2 model, Object holder, View view, int position) {
		final ImagePickerController target = (ImagePickerController) this.target;

		final GalleryItemModel itemModel = (GalleryItemModel) model;
		final GalleryItemView.Holder itemHolder = (GalleryItemView.Holder) holder;

		ImagePickerController.onGalleryItemClick(target, itemModel, itemHolder, view, position);
	}

	@Override
	public final void invoke(Object listener) {
		switch (kind) {
			// Kind 0 sends target as a list to onListChanged; any other kind goes to the static
			// call below with both target and listener.
			case 0: {
				((PlayerEvents.Listener) listener).onListChanged((List) target);

				return;
			}
			default:
				com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) target,
						(com.applovin.exoplayer2.a.b_2) listener);
		}
	}

	@Override
	public final long timeUsToTargetTime(long timeUs) {
		StreamMetadata target = (StreamMetadata) this.target;
		// Converts microseconds to a sample index bounded by 0 and totalSamples - 1 through
		// BuildInfo.constrain. At 44100 samples per second, 2000000 µs gives 88200, and with 50000
		// samples the bound 49999 applies instead.
		long sampleIndex = target.sampleRate * timeUs / 1000000L;

		return BuildInfo.constrain(sampleIndex, 0L, target.totalSamples - 1L);
	}

	@Override
	public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
		((com.applovin.exoplayer2.i.d_2) target).a((com.applovin.exoplayer2.i.k_2) buffer);
	}

	@Override
	public final boolean test(Object value) {
		final CampaignFilter target = (CampaignFilter) this.target;

		final Campaign campaign = (Campaign) value;
		boolean result = true;

        // With test mode enabled, every campaign passes. Otherwise the times come from the primary
        // payload for ordinal 1 and the experiment payload for ordinal 2, and any other payload
        // type fails.
        if (!target.testMode.enabled) {
	        long start;
	        long end;
	        if (Ordinals.matches(campaign.getPayloadType(), 1)) {
		        start = campaign.getPrimaryPayload().getStartTime();
		        end = campaign.getPrimaryPayload().getEndTime();
	        } else if (Ordinals.matches(campaign.getPayloadType(), 2)) {
		        start = campaign.getExperimentPayload().getStartTime();
		        end = campaign.getExperimentPayload().getEndTime();
	        } else {
		        return false;
	        }
	        // active only strictly between the start and end times
	        long now = target.clock.now();
	        // Example: with start 100 and end 200, now 150 passes, but both 100 and 200 fail.
	        result = now > start && now < end;
        }

        return result;
	}
}
