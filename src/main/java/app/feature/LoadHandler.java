/*
 * Adapts callbacks from several sources to one shared target, plus a type code that only invoke
 * reads. The Function path does most of the work. For a trigger string it builds a chain that
 * reads campaigns from a memory-then-storage cache or fetches them from the service with the
 * installation id and token. It then selects content for that trigger and yields a Flowable of at
 * most one item. The other methods each cast the target and forward to it.
 */
package app.feature;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import app.bundle.DisplayableFilter;
import app.bundle.Player;
import app.checks.Intrinsics;
import app.core.AnalyticsListener;
import app.core.TaskSource;
import app.core.TriggerFilter;
import app.handlers.ImpressionErrorLogger;
import app.installations.InstallationsApi;
import app.messaging.CacheErrorHandler;
import app.messaging.CachedResponseCallable;
import app.messaging.CampaignCache;
import app.messaging.ContentSelector;
import app.messaging.ErrorLogger;
import app.messaging.ServiceFetch;
import app.messaging.StreamConsumer;
import app.messaging.StreamFilter;
import app.messaging.StreamManager;
import app.messaging.SuccessLogger;
import app.messaging.TestDeviceHelper;
import app.protos.CampaignsResponse;
import app.protos.ImpressionList;
import app.rx.Flowable;
import app.rx.Maybe;
import app.rx.MaybeSource;
import app.rx.Scheduler;
import app.rx.func.Function;
import app.rx.fuse.FuseToFlowable;
import app.rx.internal.Functions;
import app.rx.maybe.MaybeCreate;
import app.rx.maybe.MaybeEmpty;
import app.rx.maybe.MaybeFilter;
import app.rx.maybe.MaybeFlatMap;
import app.rx.maybe.MaybeFromCallable;
import app.rx.maybe.MaybeObserveOn;
import app.rx.maybe.MaybePeek;
import app.rx.maybe.MaybeToFlowable;
import app.rx.maybe.MaybeZip;
import app.util.ListenerSet;

import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.concurrent.Executor;

public final class LoadHandler implements ListenerSet.Event, com.applovin.exoplayer2.m.m_2.b_2.a_2,
        ActivityResultCallback, Function, OnFailureListener {
    public final Object target;
    /**
     * Chooses the branch in invoke: 0 delivers playback state, and every other value does nothing
     * with the listener.
     */
    public final int type;

    public LoadHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        CropImageActivity activity = (CropImageActivity) target;
        Boolean granted = (Boolean) result;
        int i = CropImageActivity.F;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        // A granted result passes activity.C to P, and a refusal passes null; a null result
        // already failed the check above.
        if (granted.booleanValue()) {
            activity.P(activity.C);
        } else {
            activity.P(null);
        }
    }

    /**
     * Cache reads and the service fetch run only on subscription, but the installation id and
     * token tasks are requested right away while building.
     */
    @Override
    public final Object apply(Object rambResponse) {
        StreamManager manager = (StreamManager) target;
        String trigger = (String) rambResponse;
        CampaignCache cache = manager.campaignCache;
        cache.getClass();
        CachedResponseCallable cachedResponse = new CachedResponseCallable(cache);
        Maybe memoryRead = new MaybeFromCallable<>(cachedResponse);
        MaybeFromCallable storageRead = cache.storage.read(CampaignsResponse.parser());
        StreamConsumer cacheInMemory = new StreamConsumer(cache, 0);
        Functions.EmptyConsumer emptyConsumer;
        // Memory is tried first; storage is read only when memory is empty, and each storage hit
        // also goes to cacheInMemory.
        Maybe cachedRead = memoryRead.switchIfEmpty(new MaybePeek<>(storageRead, cacheInMemory, emptyConsumer = Functions.emptyConsumer));
        StreamFilter validResponse = new StreamFilter(cache, 0);
        MaybeFilter filteredRead = new MaybeFilter<>(cachedRead, validResponse);
        CacheErrorHandler clearCache = new CacheErrorHandler(cache);
        // Errors in the filtered read reach clearCache and are still passed on to the steps below.
        MaybePeek guardedRead = new MaybePeek<>(filteredRead, emptyConsumer, clearCache);
        SuccessLogger successLogger = new SuccessLogger(0);
        MaybePeek loggedRead = new MaybePeek<>(guardedRead, successLogger, emptyConsumer);
        ErrorLogger errorLogger = new ErrorLogger(1);
        // Any remaining cache error becomes empty, so a broken cache falls back to the service
        // instead of failing the chain.
        Maybe cacheRead = new MaybePeek<>(loggedRead, emptyConsumer, errorLogger).onErrorResumeNext(MaybeEmpty.INSTANCE);
        StreamConsumer cacheWrite = new StreamConsumer(manager, 1);
        StreamFilter filterImpressed = new StreamFilter(manager, 1);
        TriggerFilter triggerFilter = new TriggerFilter(manager, trigger);
        DisplayableFilter displayableFilter = new DisplayableFilter();
        ContentSelector selectContent = new ContentSelector(manager, trigger, filterImpressed, triggerFilter, displayableFilter);
        Maybe impressions = manager.impressionStorage.getAllImpressions();
        ImpressionErrorLogger impressionErrorLogger = new ImpressionErrorLogger();
        // Impression loading never fails or comes back empty downstream, because both cases are
        // replaced by the default ImpressionList.
        Maybe seenCampaigns = new MaybePeek<>(impressions, emptyConsumer, impressionErrorLogger)
                .defaultIfEmpty(ImpressionList.defaultInstance())
                .onErrorResumeNext(Maybe.just(ImpressionList.defaultInstance()));
        InstallationsApi installations = manager.installations;
        Task<String> id = installations.getId();
        Executor executor;
        TaskSource idSource = new TaskSource(id, executor = manager.executor);
        MaybeCreate idMaybe = new MaybeCreate<>(idSource);
        Task task = installations.getToken();
        TaskSource tokenSource = new TaskSource(task, executor);
        MaybeCreate tokenMaybe = new MaybeCreate<>(tokenSource);
        z8_2 combiner = new z8_2();
        Functions.PairFunction zipper = new Functions.PairFunction<>(combiner);
        MaybeSource[] sources = {idMaybe, tokenMaybe};
        // The id and token are combined only when both tasks succeed; if either fails, the zip
        // fails.
        MaybeZip zipped = new MaybeZip<>(zipper, sources);
        Scheduler scheduler = manager.schedulers.ioScheduler;
        // The IO scheduler must be set; a null throws before the fetch step is built.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        MaybeObserveOn observed = new MaybeObserveOn<>(zipped, scheduler);
        ServiceFetch serviceFetch = new ServiceFetch(manager, 1, observed);
        TestDeviceHelper testDeviceHelper = manager.testDeviceHelper;
        Flowable result;
        // Test devices and fresh installs bypass the campaign cache.
        if (testDeviceHelper.freshInstall ? trigger.equals("ON_FOREGROUND") : testDeviceHelper.testDevice) {
            String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(testDeviceHelper.testDevice), Boolean.valueOf(testDeviceHelper.freshInstall));
            MaybeFlatMap fetched = new MaybeFlatMap<>(seenCampaigns, serviceFetch);
            MaybeFlatMap selected = new MaybeFlatMap<>(fetched, selectContent);
            // Uses the source's own Flowable conversion when it offers one and wraps it otherwise;
            // either way at most one item is emitted.
            result = (Object) selected instanceof FuseToFlowable ? ((FuseToFlowable) (Object) selected).fuseToFlowable() : new MaybeToFlowable<>(selected);
        } else {
            MaybeFlatMap fetched = new MaybeFlatMap<>(seenCampaigns, serviceFetch);
            // A cache hit skips the fetch; otherwise the fetched response also goes to cacheWrite
            // before content selection.
            Maybe cachedOrFetched = cacheRead.switchIfEmpty(new MaybePeek<>(fetched, cacheWrite, emptyConsumer));
            MaybeFlatMap selected = new MaybeFlatMap<>(cachedOrFetched, selectContent);
            result = (Object) selected instanceof FuseToFlowable ? ((FuseToFlowable) (Object) selected).fuseToFlowable() : new MaybeToFlowable<>(selected);
        }
        return result;
    }

    @Override
    public final void invoke(Object p1) {
        switch (type) {
            case 0: {
                // Type 0 expects a PlaybackInfo target and forwards only its playbackState.
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.Listener) p1).onPlaybackStateChanged(playbackInfo.playbackState);
                return;
            }
            default: {
                ((AnalyticsListener) p1).getClass();
                // Other types only cast the listener, which throws if it is not an
                // AnalyticsListener, and deliver nothing.
                return;
            }
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2 helper = (com.applovin.exoplayer2.m.m_2) target;
        // Forwards the helper and the display unchanged, so a null display is handled by that
        // method.
        com.applovin.exoplayer2.m.m_2.a(helper, display);
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) target;
        // Passes the failure straight to the manager's static handler without inspecting it.
        RemoteConfigManager.b(remoteConfigManager, exc);
    }
}
