package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;
import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import com.lyft.kronos.internal.AndroidSystemClock;
import com.lyft.kronos.internal.KronosClockImpl;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.DatagramFactoryImpl;
import com.lyft.kronos.internal.ntp.DnsResolverImpl;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;
import com.lyft.kronos.internal.ntp.SntpServiceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KronosClockDefinition extends Lambda implements Function2 {
    public static final KronosClockDefinition INSTANCE = new KronosClockDefinition();

    public KronosClockDefinition() {
        super(2);
    }

    /**
     * Registered under single and assembled by hand. One localClock instance is shared by the NTP
     * client, the response cache, the sync manager and the returned clock.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Context context = ModuleExtKt.androidApplication(scope);
        Module module = DiModules.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        List<String> ntpHosts = DefaultParam.INSTANCE.getNTP_HOSTS();
        // The timings are the request timeout, the minimum wait between syncs, the cache expiry and
        // the longest accepted NTP response time, passed positionally into syncManager in that
        // order. Swapping any two changes which setting each one fills.
        long firstTiming = DefaultParam.INSTANCE.getTIMEOUT_MS();
        long secondTiming = DefaultParam.INSTANCE.getMIN_WAIT_TIME_BETWEEN_SYNC_MS();
        long thirdTiming = DefaultParam.INSTANCE.getCACHE_EXPIRATION_MS();
        long fourthTiming = DefaultParam.INSTANCE.getMAX_NTP_RESPONSE_TIME_MS();
        di.k_2.f(ntpHosts, "ntpHosts");
        AndroidSystemClock localClock = new AndroidSystemClock();
        // Sync responses are stored in a private preferences file under this exact name; mode 0 is
        // MODE_PRIVATE. A different name would start from an empty file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        di.k_2.e(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferenceSyncResponseCache syncResponseStore = new SharedPreferenceSyncResponseCache(sharedPreferences);
        // The guard rejects a local clock of type KronosClock. It runs before any NTP part is built.
        if ((Object) localClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        }
        DnsResolverImpl ntpSupport = new DnsResolverImpl();
        DatagramFactoryImpl ntpCodec = new DatagramFactoryImpl();
        SntpClient ntpClient = new SntpClient(localClock, ntpSupport, ntpCodec);
        SntpResponseCacheImpl responseCache = new SntpResponseCacheImpl(syncResponseStore, localClock);
        // The fourth argument is always null here. The host list and timings come unchanged from
        // DefaultParam.
        SntpServiceImpl syncManager = new SntpServiceImpl(ntpClient, localClock, responseCache, null, ntpHosts, firstTiming, secondTiming, thirdTiming, fourthTiming);
        return new KronosClockImpl(syncManager, localClock);
    }
}
