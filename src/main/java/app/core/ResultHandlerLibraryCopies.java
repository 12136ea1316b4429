/*
 * Wraps a client and a value and serves as four callback types, each casting them as it needs.
 * createFormatSupportResults builds one text-track entry per track in a group from the parameters
 * and language stored at construction. onSuccess logs an impression event for the stored in-app
 * message once an instance id arrives, and the remaining overrides only null-check their argument.
 */
package app.core;

/*
 * ResultHandler's members for library code (ExoPlayer track selection, Firebase in-app messaging
 * analytics) that the shrinker merged into it. No app code reaches them and their libraries are not
 * served here, so this file stays on app/left-out.txt.
 */

import android.view.View;

import analytics.CampaignEvent;
import analytics.EventType;

import app.bundle.TrackGroup;

import app.feature.MultiTaskHandler;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.OnSuccessListener;

import inappmessaging.AnalyticsEventLogger;

import java.util.HashMap;

import model.InAppMessage;

import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemView;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemViewModel;

import sticker.TextSticker;

import trackselection.TrackSelector;

import util.ListenerSet;

public final class ResultHandlerLibraryCopies implements ListenerSet.Event, TrackSelector.TrackInfo.Factory, OnSuccessListener, OnModelClickListener {
    public final Object client;
    public final Object value;

    public ResultHandlerLibraryCopies(Object client, Object value) {
        this.client = client;
        this.value = value;
    }

    /**
     * Adds one TextTrackInfo per track index, so formatSupport needs at least trackGroup.length
     * entries; e.g. a group of 3 gives entries for indices 0, 1 and 2, each with its own
     * formatSupport[i], and an empty group adds none.
     */
    @Override
    public final com.google.common.collect.g0_2 createFormatSupportResults(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.client;
        String language = (String) this.value;
        com.google.common.collect.f0_2<Integer> formatOrdering = TrackSelector.FORMAT_ORDERING;
        com.google.common.collect.s_2.b_2 emptyItems = com.google.common.collect.s_2.d;
        com.google.common.collect.s_2.a_2 builder = new com.google.common.collect.s_2.a_2<>();
        for (int i = 0; i < trackGroup.length; i++) {
            builder.c(new TrackSelector.TextTrackInfo(rendererIndex, trackGroup, i, parameters, formatSupport[i], language));
        }
        return builder.e();
    }


    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    /**
     * The task's result is the instance id; it goes into the event built for the stored message,
     * the event type is set to impression, and the serialized bytes are sent through the logger's
     * transport.
     */
    @Override
    public final void onSuccess(Object obj) {
        AnalyticsEventLogger logger = (AnalyticsEventLogger) this.client;
        InAppMessage message = (InAppMessage) this.value;
        // A result that is not a String fails here with ClassCastException before any event is
        // built.
        String instanceId = (String) obj;
        HashMap eventMappings = AnalyticsEventLogger.eventMappings;
        EventType eventType = EventType.IMPRESSION_EVENT_TYPE;
        com.google.protobuf.w_2.a_2 eventBuilder = logger.createEventBuilder(message, instanceId);
        eventBuilder.s();
        CampaignEvent.setEventType((CampaignEvent) eventBuilder.d, eventType);
        byte[] eventBytes = ((CampaignEvent) eventBuilder.q()).p();
        ((MultiTaskHandler) logger.transport).sendBytes(eventBytes);
    }
}
