package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;

public final class KronosClockDefinition extends di.l_2 implements ci.p {
    public static final KronosClockDefinition INSTANCE = new KronosClockDefinition();

    public KronosClockDefinition() {
        super(2);
    }

    /**
     * Registered under single and assembled by hand. One localClock instance is shared by the NTP
     * client, the response cache, the sync manager and the returned clock.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$single");
        di.k_2.f(parametersHolder, "it");
        Context context = androidx.lifecycle.u0_2.b(scope);
        ck.a_2 module = DiModules.appModule;
        di.k_2.f(context, "context");
        List<String> ntpHosts = wf.b_2.a;
        // The timings are read as d, c, b, e and passed positionally into syncManager in that
        // order. Swapping any two changes which setting each one fills.
        long firstTiming = wf.b_2.d;
        long secondTiming = wf.b_2.c;
        long thirdTiming = wf.b_2.b;
        long fourthTiming = wf.b_2.e;
        di.k_2.f(ntpHosts, "ntpHosts");
        ke.b_2 localClock = new ke.b_2();
        // Sync responses are stored in a private preferences file under this exact name; mode 0 is
        // MODE_PRIVATE. A different name would start from an empty file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0);
        di.k_2.e(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        xf.b_2 syncResponseStore = new xf.b_2(sharedPreferences);
        // The guard rejects a local clock of type wf.c_2. It runs before any NTP part is built.
        if ((Object) localClock instanceof wf.c_2) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        }
        yf.d_2 ntpSupport = new yf.d_2();
        yf.b_2 ntpCodec = new yf.b_2();
        yf.e_2 ntpClient = new yf.e_2(localClock, ntpSupport, ntpCodec);
        yf.g_2 responseCache = new yf.g_2(syncResponseStore, localClock);
        // The fourth argument is always null here. The host list and timings come unchanged from
        // wf.b_2.
        yf.i_2 syncManager = new yf.i_2(ntpClient, localClock, responseCache, null, ntpHosts, firstTiming, secondTiming, thirdTiming, fourthTiming);
        return new xf.a_2(syncManager, localClock);
    }
}
