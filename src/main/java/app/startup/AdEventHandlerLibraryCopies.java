/*
 * Holds shared tables and instances, a helper for undelivered-element handlers, a reporter that
 * maps stack traces to SDK features, and stub answers for several interfaces. The static
 * initializer builds the tables and two instances. handleUndeliveredElement runs a callback and
 * folds any failure into the exception passed in. recordErrorFeatures, when debugEnabled is set,
 * maps each stack frame's class name to a feature, stores a version string for each feature found
 * and reports the set. The interface methods keep no state and return fixed answers or do nothing.
 */
package app.startup;

/*
 * AdEventHandler's members for library code (kotlinx channels, Facebook SDK feature reporting,
 * ExoPlayer sample streams, Google ads and measurement internals) that the shrinker merged into it.
 * No app code reaches them and their libraries are not served here, so this file stays on
 * app/left-out.txt.
 */

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.y_2;

import b2.m_2;

import b7.h0_2;

import ci.l_2;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.si0;
import com.google.android.gms.internal.ads.wt0;
import com.google.android.gms.internal.measurement.xc_2;
import com.google.android.gms.internal.measurement.yc_2;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ads.AdManager;
import app.ads.InterstitialLoadListener;
import app.ads.InterstitialShowListener;

import app.datastore.DelayedActionCoroutine;

import app.remove.ui.ManualToolsClickHandler;

import di.k_2;

import items.ItemSource;
import items.ItemTree;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jk.i_2;

import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.s0_2;
import kotlinx.coroutines.w1_2;

import la.m1_2;
import la.o1_2;

import li.j_2;

import media.decoder.f_2;

import app.feature.v0_2;

import org.json.JSONArray;

import ixvelio.app.remove.R;

import u1.k0_2;

/**
 * Holds no instance state, so every instance answers the same; the two static instances differ
 * only in identity.
 */
public final class AdEventHandlerLibraryCopies implements wt0, ItemSource, m1_2, LevelPlayInterstitialListener, k0_2 {
    /**
     * Defaults to false, and while it is false recordErrorFeatures returns at once.
     */
    public static boolean debugEnabled;
    public static final int[] channelCounts;
    public static final dw0 EMPTY;
    public static final AdEventHandlerLibraryCopies INSTANCE;
    public static final si0 NO_TIME;
    /**
     * Three sample rates listed from highest to lowest.
     */
    public static final int[] sampleRates;
    public static final AdEventHandlerLibraryCopies DEFAULT_INSTANCE;

    static {
        sampleRates = new int[]{48000, 44100, 32000};
        channelCounts = new int[]{
                2, 1, 2, 3, 3, 4, 4, 5
        };
        NO_TIME = new si0(0);
        INSTANCE = new AdEventHandlerLibraryCopies();
        EMPTY = new dw0(3);
        DEFAULT_INSTANCE = new AdEventHandlerLibraryCopies();
    }

    /**
     * Returns previousException unchanged, possibly null, when the callback succeeds. On failure
     * it creates a new i_2 that names o and wraps t, but only when there is no previous exception
     * or the previous one's cause is t itself. Otherwise previous and t go to m_2.a and previous
     * is returned, so only the first distinct failure creates a wrapper.
     */
    public static final i_2 handleUndeliveredElement(final l_2 mediaDrmCallback, Object o, i_2 previousException) {
        try {
            mediaDrmCallback.invoke(o);
        } catch (Throwable t) {
            if (previousException == null || previousException.getCause() == t) {
                return new i_2("Exception in undelivered element handler for " + o, t);
            }
            m_2.a(previousException, t);
        }
        return previousException;
    }


    // Stores the SDK version for every feature whose classes appear in the stack trace and reports those features.
    public static void recordErrorFeatures(final Throwable t) {
        // Without debugEnabled, and without a throwable, nothing is read or written.
        if (!AdEventHandlerLibraryCopies.debugEnabled) {
            return;
        }
        if (t == null) {
            return;
        }
        // A set, so a feature found in several frames is stored and reported once.
        final HashSet set = new HashSet();
        final StackTraceElement[] stackTrace = t.getStackTrace();
        k_2.e((Object) stackTrace, "e.stackTrace");
        for (final StackTraceElement stackTraceElement : stackTrace) {
            final String className = stackTraceElement.getClassName();
            k_2.e((Object) className, "it.className");
            final FeatureManager featureManager = FeatureManager.INSTANCE;
            final HashMap<FeatureManager.Feature, String[]> featureMapping;
            // The mapping is filled only when it is empty, while holding the FeatureManager lock,
            // so later calls reuse it.
            synchronized (featureManager) {
                featureMapping = FeatureManager.b;
                // Thirteen features, each with one prefix. Two of the prefixes are full class
                // names rather than packages, and the Monitoring prefix has no trailing dot.
                if (featureMapping.isEmpty()) {
                    featureMapping.put(
                            FeatureManager.Feature.AAM,
                            new String[]{
                                    "com.facebook.appevents.aam."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.CodelessEvents,
                            new String[]{
                                    "com.facebook.appevents.codeless."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.CloudBridge,
                            new String[]{
                                    "com.facebook.appevents.cloudbridge."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.ErrorReport,
                            new String[]{
                                    "com.facebook.internal.instrument.errorreport."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.AnrReport,
                            new String[]{
                                    "com.facebook.internal.instrument.anrreport."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.PrivacyProtection,
                            new String[]{
                                    "com.facebook.appevents.ml."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.SuggestedEvents,
                            new String[]{
                                    "com.facebook.appevents.suggestedevents."
                            });
                    featureMapping.put(FeatureManager.Feature.RestrictiveDataFiltering, new String[]{
                            "com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"
                    });
                    featureMapping.put(
                            FeatureManager.Feature.IntelligentIntegrity,
                            new String[]{
                                    "com.facebook.appevents.integrity.IntegrityManager"
                            });
                    featureMapping.put(
                            FeatureManager.Feature.EventDeactivation,
                            new String[]{
                                    "com.facebook.appevents.eventdeactivation."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.OnDeviceEventProcessing,
                            new String[]{
                                    "com.facebook.appevents.ondeviceprocessing."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.IapLogging,
                            new String[]{
                                    "com.facebook.appevents.iap."
                            });
                    featureMapping.put(
                            FeatureManager.Feature.Monitoring,
                            new String[]{
                                    "com.facebook.internal.logging.monitor"
                            });
                }
            }
            // Unknown remains when no prefix matches, and such frames write nothing.
            FeatureManager.Feature feature = FeatureManager.Feature.Unknown;
            final Iterator<Map.Entry<FeatureManager.Feature, String[]>> iterator = featureMapping.entrySet().iterator();
            // The labelled break stops at the first entry whose prefix j_2.C accepts, so each
            // frame yields at most one feature.
            searchFeatures:
            while (iterator.hasNext()) {
                final Map.Entry<FeatureManager.Feature, String[]> entry = iterator.next();
                final String[] prefixes = entry.getValue();
                for (final String prefix : prefixes) {
                    if (j_2.C(className, prefix, false)) {
                        feature = entry.getKey();
                        break searchFeatures;
                    }
                }
            }
            if (feature != FeatureManager.Feature.Unknown) {
                k_2.f((Object) feature, "feature");
                // Stores a fixed version string under a key built by k_2.k from the feature and
                // FBSDKFeature. SharedPreferences.apply writes in the background, so this does not
                // block. For example, two frames in com.facebook.appevents.codeless write that key
                // once per frame but leave a single CodelessEvents in the set.
                b7.l_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit().putString(k_2.k((Object) feature, "FBSDKFeature"), "15.1.0").apply();
                set.add(feature.toString());
            }
        }
        final b7.l_2 sdk = b7.l_2.a;
        // Sends a report only when h0_2.b() holds and at least one feature was found; the feature
        // names are passed to p7.b_2 as a JSONArray.
        if (h0_2.b() && !set.isEmpty()) {
            new p7.b_2(new JSONArray((Collection) set)).c();
        }
    }



    @Override
    public final void a() {
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final int c(final long n) {
        return 0;
    }

    @Override
    public final void handleItem(final ItemTree.Section.Group.Item item) {
        k_2.f((Object) item, "item");
    }

    @Override
    public final int e(final v0_2 requestBuilder, final f_2 decoderInputBuffer, final int n) {
        decoderInputBuffer.c = 4;
        return -4;
    }

    @Override
    public final Collection getItems() {
        final List emptyList = Collections.emptyList();
        k_2.e((Object) emptyList, "Collections.emptyList()");
        return emptyList;
    }

    @Override
    public final boolean isEmpty() {
        return this.getItems().isEmpty();
    }








    /**
     * Returns the zzb() value of the object from xc_2.d.c.zza(), cast to yc_2.
     */
    public final Object zza_3() {
        final List flagList = o1_2.a;
        return ((yc_2) xc_2.d.c.zza()).zzb();
    }

    /**
     * o must be a pt0, or the cast throws ClassCastException before zze runs.
     */
    public final void zza(final Object o) {
        ((pt0) o).zze();
    }
}
