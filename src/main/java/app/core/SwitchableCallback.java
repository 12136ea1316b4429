/*
 * Bundles unrelated callbacks in one class storing a mode number and two untyped references,
 * target and argument. Each method casts these to its own types, so an instance is usable only by
 * the method its construction matches. f forwards a profile-photo ratio click to its controller,
 * and create turns a format group into a list of video tracks, marking which fit the viewport.
 * invoke and run branch on mode. run either reports a message interaction to the installation-id
 * flow and to every registered listener, or replaces a store's cached impressions or rate limits.
 */
package app.core;

import android.graphics.Point;
import android.view.View;

import app.bundle.FormatGroup;
import app.bundle.TrackFormat;
import app.campaigns.CampaignImpressionList;
import app.display.DisplayedMessage;
import app.functions.Job;
import app.interaction.Interaction;
import app.messaging.EventLogger;
import app.messaging.ImpressionStore;
import app.messaging.InstallationIdListener;
import app.messaging.ListenerNotifier;
import app.messaging.ListenerRegistry;
import app.messaging.MessageController;
import app.messaging.RateLimitStore;
import app.messaging.RateLimits;
import app.reactive.Maybes;
import app.selection.TrackPicker;
import app.util.ListenerList;
import app.util.Platform;

import com.google.android.gms.tasks.Task;

import java.util.Collection;

import ixvelio.app.remove.data.ProfilePhotoConfig;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioEpoxyController;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioView;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioViewModel;

public final class SwitchableCallback
implements ListenerList.Event,
TrackPicker.TrackInfo.Factory,
com.applovin.exoplayer2.l.p.a_2,
Job,
com.airbnb.epoxy.l0_2 {
    /**
     * Selects the branch: invoke handles 0, 1 and 3 and sends every other value to its default;
     * run handles 5 and 6 and sends every other value to its default.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public SwitchableCallback(Object object, int mode, Object object2) {
        this.mode = mode;
        this.target = object;
        this.argument = object2;
    }

    /**
     * Target is the ratio controller and argument the ratio this click stands for; the model, view
     * and position pass through unchanged.
     */
    @Override
    public final void f(com.airbnb.epoxy.t_2 model, Object object, View view, int position) {
        ProfilePhotoRatioEpoxyController.onRatioClick((ProfilePhotoRatioEpoxyController)this.target, (ProfilePhotoConfig.ProfilePhotoRatio)this.argument, (ProfilePhotoRatioViewModel)model, (ProfilePhotoRatioView)object, view, position);
    }

    /**
     * Builds one VideoTrack per format in group order, taking the renderer's shared support value
     * from argument at rendererIndex and each format's own support from supports[i].
     */
    @Override
    public final com.google.common.collect.g0_2 create(int rendererIndex, FormatGroup group, int[] supports) {
        TrackPicker.Parameters parameters = (TrackPicker.Parameters)this.target;
        int[] mixedSupports = (int[])this.argument;
        com.google.common.collect.f0_2<Integer> order = TrackPicker.FORMAT_ORDER;
        int mixedSupport = mixedSupports[rendererIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // smallest pixel count among formats that still fill the viewport
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.length; i++) {
                TrackFormat format = group.formats[i];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int maxHeight;
                        int maxWidth;
                        // When the viewport may rotate and the format's orientation differs from
                        // it, the viewport's width and height are swapped before fitting.
                        if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxHeight = viewportWidth;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = viewportWidth;
                            maxHeight = viewportHeight;
                        }
                        // Fits the format's aspect ratio inside maxWidth by maxHeight, rounding
                        // the derived side up; for 1920x1080 in 1280x720, 1920*720 = 1 382 400 >=
                        // 1080*1280 = 1 382 400, so the point is (1280, (1 382 400 + 1919) / 1920
                        // = 720).
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            int sdkInt = Platform.sdkInt;
                            int fitHeight = (scaledHeight + width - 1) / width;
                            point = new Point(maxWidth, fitHeight);
                        } else {
                            int sdkInt = Platform.sdkInt;
                            int fitWidth = (scaledWidth + height - 1) / height;
                            point = new Point(fitWidth, maxHeight);
                        }
                        int formatWidth = format.width;
                        int pixels = formatWidth * height;
                        // A format qualifies when both sides reach 98% of the fitted size,
                        // truncated: for (1280, 720) that is 1254 and 705, so 1280x720 and
                        // 1920x1080 both qualify and the smaller count, 921 600, becomes the
                        // limit.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.s_2.b_2 emptyIterator = com.google.common.collect.s_2.d;
        com.google.common.collect.s_2.a_2 builder = new com.google.common.collect.s_2.a_2<>();
        for (int i = 0; i < group.length; i++) {
            TrackFormat format = group.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            // Unknown sizes (-1) yield pixel count -1, which is within the viewport only when no
            // limit was found.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // Continuing the example, 1920x1080 at 2 073 600 pixels exceeds 921 600 and is marked
            // outside, while 1280x720 is inside.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = supports[i];
            builder.c(new TrackPicker.VideoTrack(rendererIndex, group, i, parameters, support, mixedSupport, withinViewport));
        }
        return builder.e();
    }

    /**
     * Modes 0 and 1 only check that the listener is a non-null AnalyticsListener; mode 3 and the
     * default pass target, argument and the listener to two different static methods.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.mode) {
            case 0: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener)object).getClass();
                return;
            }
            case 3: {
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2)this.target, (com.applovin.exoplayer2.g.a_2)this.argument, (com.applovin.exoplayer2.a.b_2)object);
                return;
            }
            default: {
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2)this.target, (com.applovin.exoplayer2.m.o_2)this.argument, (com.applovin.exoplayer2.a.b_2)object);
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Unless the campaign is a preview, requests the installation id and, on success,
            // hands logger, message and type to a listener run on the logger's executor; in every
            // case each registered entry then gets its own notifier on the registry's executor.
            case 5: {
                MessageController controller = (MessageController)this.target;
                Interaction.Type type = (Interaction.Type)this.argument;
                EventLogger logger = controller.eventLogger;
                logger.getClass();
                DisplayedMessage message = controller.message;
                if (!message.campaign.isPreview) {
                    Task idTask = logger.installations.getId();
                    InstallationIdListener listener = new InstallationIdListener(logger, message, type);
                    idTask.addOnSuccessListener(logger.executor, listener);
                }
                ListenerRegistry registry = logger.registry;
                for (ListenerRegistry.Entry entry : (Collection<ListenerRegistry.Entry>)registry.listeners.values()) {
                    entry.getClass();
                    ListenerNotifier notifier = new ListenerNotifier(entry, message, type);
                    registry.executor.execute(notifier);
                }
                return;
            }
            case 6: {
                ImpressionStore store = (ImpressionStore)this.target;
                CampaignImpressionList impressions = (CampaignImpressionList)this.argument;
                CampaignImpressionList empty = ImpressionStore.EMPTY;
                store.getClass();
                store.cached = Maybes.of(impressions);
                return;
            }
            // Does for rate limits what mode 6 does for impressions, so any mode other than 5 and
            // 6 treats target as a RateLimitStore.
            default: {
                RateLimitStore store = (RateLimitStore)this.target;
                RateLimits limits = (RateLimits)this.argument;
                RateLimits empty = RateLimitStore.EMPTY;
                store.getClass();
                store.cached = Maybes.of(limits);
                return;
            }
        }
    }
}
