/*
 * Packs three unrelated callbacks into one object holding two untyped references, owner and
 * source, which each method casts to the types it needs. As a Mapper, apply takes an installation
 * identity and performs a blocking unary RPC that fetches eligible campaigns. It first installs a
 * security provider, then builds a request from the app's project number, the stored impressions,
 * device signals and the app identity. The call is sent with a 30-second deadline, and the
 * response's expiration is clamped into a fixed window. As Synchronizer work, execute asks a store
 * whether an event context has pending events.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.campaigns.CampaignImpressionList;
import app.campaigns.CampaignServiceRpc;
import app.campaigns.ClientApp;
import app.campaigns.FetchRequest;
import app.campaigns.FetchResponse;
import app.clientinfo.ClientSignals;
import app.clock.TimeSource;
import app.functions.Mapper;
import app.messaging.ApiClient;
import app.messaging.CampaignRepository;
import app.messaging.CampaignStub;
import app.messaging.InstallationIdentity;
import app.messaging.SecurityPatcher;
import app.model.EventContext;
import app.platform.AppInstance;
import app.rpc.CallSettings;
import app.rpc.RpcCall;
import app.rpc.RpcChannel;
import app.rpc.RpcMethod;
import app.rpc.TimeLimit;
import app.rpclite.LiteMarshaller;
import app.rpcstub.RpcCalls;
import app.rpcstub.ServingStub;
import app.scheduler.Synchronizer;
import app.security.SecurityProvider;
import app.services.MissingServicesException;
import app.services.RepairableServicesException;
import app.store.StoreScheduler;
import app.util.ListenerList;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class EligibleCampaignsFetcher
implements ListenerList.Event,
Synchronizer.Work,
Mapper {
    /**
     * Cast to CampaignRepository in apply and to StoreScheduler in execute, so a given instance
     * serves only one of those roles.
     */
    public final Object owner;
    /**
     * Cast to CampaignImpressionList in apply and to EventContext in execute.
     */
    public final Object source;

    public EligibleCampaignsFetcher(Object object, Object object2) {
        this.owner = object;
        this.source = object2;
    }

    @Override
    public final Object apply(Object object) {
        CampaignRepository repository = (CampaignRepository)this.owner;
        CampaignImpressionList impressions = (CampaignImpressionList)this.source;
        InstallationIdentity identity = (InstallationIdentity)object;
        ApiClient client = repository.client;
        SecurityPatcher patcher = client.securityPatcher;
        patcher.getClass();
        // Installation failures are printed and swallowed, so the fetch goes ahead either way.
        try {
            SecurityProvider.install(patcher.context);
        } catch (RepairableServicesException e) {
            e.printStackTrace();
        } catch (MissingServicesException e) {
            e.printStackTrace();
        }
        CampaignStub stub = client.stubProvider.get();
        com.google.protobuf.w_2.a_2 request = FetchRequest.newBuilder();
        AppInstance app = client.app;
        app.checkNotDeleted();
        String projectNumber = app.options.projectNumber;
        request.s();
        FetchRequest.setProjectNumber((FetchRequest)request.d, projectNumber);
        com.google.protobuf.y_2.d_2 impressionList = impressions.getImpressions();
        request.s();
        FetchRequest.setImpressions((FetchRequest)request.d, impressionList);
        com.google.protobuf.w_2.a_2 signals = ClientSignals.newBuilder();
        // Platform version is the numeric SDK level as a string, such as "33"; the language code
        // is the default Locale's toString, such as "en_US"; the time zone is the default zone's
        // ID.
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        signals.s();
        ClientSignals.setPlatformVersion((ClientSignals)signals.d, sdkVersion);
        String languageCode = Locale.getDefault().toString();
        signals.s();
        ClientSignals.setLanguageCode((ClientSignals)signals.d, languageCode);
        String timeZone = TimeZone.getDefault().getID();
        signals.s();
        ClientSignals.setTimeZone((ClientSignals)signals.d, timeZone);
        Context context = client.context;
        String versionName;
        // A missing package leaves versionName null, and the empty check below then omits the app
        // version instead of sending an empty value.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            versionName = null;
        }
        if (!TextUtils.isEmpty(versionName)) {
            signals.s();
            ClientSignals.setAppVersion((ClientSignals)signals.d, versionName);
        }
        ClientSignals clientSignals = (ClientSignals)signals.q();
        request.s();
        FetchRequest.setClientSignals((FetchRequest)request.d, clientSignals);
        com.google.protobuf.w_2.a_2 appBuilder = ClientApp.newBuilder();
        AppInstance app2 = client.app;
        app2.checkNotDeleted();
        String applicationId = app2.options.applicationId;
        appBuilder.s();
        ClientApp.setAppId((ClientApp)appBuilder.d, applicationId);
        String installationId = identity.getInstallationId();
        appBuilder.s();
        ClientApp.setInstanceId((ClientApp)appBuilder.d, installationId);
        String token = identity.getTokenResult().getToken();
        appBuilder.s();
        ClientApp.setInstanceToken((ClientApp)appBuilder.d, token);
        ClientApp clientApp = (ClientApp)appBuilder.q();
        request.s();
        FetchRequest.setClientApp((FetchRequest)request.d, clientApp);
        FetchRequest fetchRequest = (FetchRequest)request.q();
        ServingStub servingStub = stub.servingStub;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        CallSettings settings = servingStub.callSettings;
        settings.getClass();
        if (unit == null) {
            TimeLimit.Ticker ticker = TimeLimit.SYSTEM_TICKER;
            throw new NullPointerException("units");
        }
        // The deadline is 30 000 ms, passed to TimeLimit as 30 000 000 000 ns.
        TimeLimit deadline = new TimeLimit(unit.toNanos(30000L));
        CallSettings.Builder settingsBuilder = CallSettings.builderFrom(settings);
        settingsBuilder.deadline = deadline;
        CallSettings timedSettings = new CallSettings(settingsBuilder);
        RpcChannel channel = servingStub.channel;
        androidx.activity.p.k(channel, "channel");
        RpcMethod<FetchRequest, FetchResponse> method = CampaignServiceRpc.fetchMethod;
        // Lazily builds the method descriptor and caches it in a static field; the second check
        // inside the lock on CampaignServiceRpc stops a thread that waited for the lock from
        // building a second descriptor.
        if (method == null) {
            synchronized (CampaignServiceRpc.class) {
                method = CampaignServiceRpc.fetchMethod;
                if (method == null) {
                    RpcMethod.Kind kind = RpcMethod.Kind.UNARY;
                    String fullName = RpcMethod.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    FetchRequest defaultRequest = FetchRequest.getDefaultInstance();
                    com.google.protobuf.o_2 registry = LiteMarshaller.extensionRegistry;
                    LiteMarshaller.ForMessage requestMarshaller = new LiteMarshaller.ForMessage<>(defaultRequest);
                    FetchResponse defaultResponse = FetchResponse.getDefaultInstance();
                    LiteMarshaller.ForMessage responseMarshaller = new LiteMarshaller.ForMessage<>(defaultResponse);
                    // A unary method whose request and response marshallers are each built from
                    // the message's default instance.
                    method = new RpcMethod<>(kind, fullName, requestMarshaller, responseMarshaller, true);
                    CampaignServiceRpc.fetchMethod = method;
                }
            }
        }
        Logger logger = RpcCalls.logger;
        // The call's callbacks run on this executor, so the current thread blocks in waitAndDrain,
        // draining them until the future completes.
        RpcCalls.CallingThreadExecutor executor = new RpcCalls.CallingThreadExecutor();
        RpcCalls.StubMode stubMode = RpcCalls.StubMode.BLOCKING;
        CallSettings.Builder callBuilder = CallSettings.builderFrom(timedSettings.withOption(RpcCalls.STUB_MODE_KEY, stubMode));
        callBuilder.executor = executor;
        RpcCall call = channel.newCall(method, new CallSettings(callBuilder));
        boolean interrupted = false;
        Object result;
        try {
            RpcCalls.CallFuture future = RpcCalls.startUnaryCall(call, fetchRequest);
            while (!future.isDone()) {
                try {
                    executor.waitAndDrain();
                } catch (InterruptedException e) {
                    interrupted = true;
                    call.cancel("Thread interrupted", e);
                }
            }
            executor.shutdown();
            result = RpcCalls.getResult(future);
        } catch (RuntimeException e) {
            RpcCalls.cancelCall(call, e);
            // cancelCall rethrows, so this is not reached
            throw null;
        } catch (Error e) {
            RpcCalls.cancelCall(call, e);
            throw null;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        FetchResponse response = (FetchResponse)result;
        // Worked example with now = 0: an expiration of 30 000 ms (under the 60 000 ms minimum) or
        // 300 000 000 ms (over the 259 200 000 ms three-day maximum) is replaced by 86 400 000 ms,
        // one day ahead; 120 000 ms is kept as sent.
        long expiration = response.getExpiration();
        TimeSource clock = client.clock;
        long now = clock.now();
        // keep the server expiration only if it lies between one minute and three days ahead
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
            long expiration2 = response.getExpiration();
            long now2 = clock.now();
            if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + now2) {
                return response;
            }
        }
        // Out-of-range responses are rebuilt with only the expiration changed, set to the current
        // clock time plus one day.
        com.google.protobuf.w_2.a_2 copy = (com.google.protobuf.w_2.a_2)response.v(com.google.protobuf.w_2.f_2.NEW_BUILDER);
        copy.t(response);
        com.google.protobuf.w_2.a_2 builder = (FetchResponse.Builder)copy;
        long now3 = clock.now();
        long newExpiration = TimeUnit.DAYS.toMillis(1L) + now3;
        builder.s();
        FetchResponse.setExpiration((FetchResponse)builder.d, newExpiration);
        response = (FetchResponse)builder.q();
        return response;
    }

    /**
     * Returns, as the work's result, whether the scheduler's store reports pending events for the
     * event context.
     */
    @Override
    public final Object execute() {
        StoreScheduler scheduler = (StoreScheduler)this.owner;
        EventContext context = (EventContext)this.source;
        return scheduler.store.hasPendingEvents(context);
    }

    /**
     * Only the cast and getClass run, throwing when object is null or not an AnalyticsListener.
     */
    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }
}
