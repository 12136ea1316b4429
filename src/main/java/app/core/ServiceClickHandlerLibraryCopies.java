/*
 * Carries a target, an argument and an integer kind and serves as several callback types.
 * initSdkAndLogEvent starts Facebook app-event logging only the first time through, and only when
 * the fetched settings allow automatic logging and the user-consent auto-log setting is on. Each
 * stage is guarded by CrashShieldHandler, so a throwing stage is reported instead of propagated.
 * The invoke overloads forward listener calls, the one-argument form choosing by kind.
 */
package app.core;

/*
 * ServiceClickHandler's members for library code (Facebook SDK start-up, ExoPlayer analytics) that
 * the shrinker merged into it. No app code reaches them and their libraries are not served here, so
 * this file stays on app/left-out.txt.
 */

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.tools.bottomsheet.ToolBottomSheetItem;

import appevents.AppEventsStarter;
import appevents.SettingsFetcher;

import catalog.ToolItemInfo;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.applovin.exoplayer2.an;

import crashshield.CrashShieldHandler;

import sdk.SdkConfig;
import sdk.UserConsent;

import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemViewModel;

import support.BundleUtils;

import tracking.AnalyticsHub;

import tuple.Pair;

import util.ListenerSet;

public final class ServiceClickHandlerLibraryCopies implements ListenerSet.Event, com.applovin.exoplayer2.l.p.b_2, com.applovin.exoplayer2.l.p.a_2, SettingsFetcher.Callback, OnModelClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServiceClickHandlerLibraryCopies(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void initSdkAndLogEvent() {
        com.facebook.internal.i_2 settings = (com.facebook.internal.i_2) this.target;
        String appId = (String) this.argument;
        AppEventsStarter starter = AppEventsStarter.INSTANCE;
        // If AppEventsStarter is already marked as crashing, nothing is checked or started.
        if (CrashShieldHandler.isObjectCrashing(AppEventsStarter.class)) {
            return;
        }
        try {
            // A null settings object counts as automatic logging being off.
            boolean autoLogEnabled = settings != null && settings.g;
            SdkConfig sdkConfig = SdkConfig.INSTANCE;
            UserConsent userConsent = UserConsent.INSTANCE;
            // Consent starts false, so when UserConsent is marked crashing or its setup throws,
            // logging stays off.
            boolean consentGiven = false;
            if (!CrashShieldHandler.isObjectCrashing(UserConsent.class)) {
                try {
                    UserConsent.INSTANCE.initialize();
                    consentGiven = UserConsent.autoLogSetting.isEnabled();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(UserConsent.class, throwable);
                }
            }
            // Both must hold; e.g. settings allow automatic logging but consent is off, so the
            // method returns without starting.
            if (!autoLogEnabled || !consentGiven) {
                return;
            }
            AppEventsStarter instance = AppEventsStarter.INSTANCE;
            instance.getClass();
            if (CrashShieldHandler.isObjectCrashing(instance)) {
                return;
            }
            try {
                // The static started flag lets only the first caller to get here schedule the
                // start; it is set before the work is submitted, so even if execute throws, later
                // calls return here too.
                if (AppEventsStarter.started) {
                    return;
                }
                AppEventsStarter.started = true;
                // The start-up work, given the app id, runs on the SDK executor rather than on the
                // calling thread.
                SdkConfig.getExecutor().execute(new androidx.activity.k_2(appId, 4));
            } catch (Throwable throwable2) {
                CrashShieldHandler.handleThrowable(instance, throwable2);
            }
        } catch (Throwable throwable3) {
            // Any throwable from the outer steps is reported against AppEventsStarter's class and
            // not rethrown.
            CrashShieldHandler.handleThrowable(AppEventsStarter.class, throwable3);
        }
    }


    @Override
    public final void invoke(Object listener) {
        // Kind 0 only null-checks the listener; every other kind forwards target, argument and
        // listener to a static helper.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) this.argument, (com.applovin.exoplayer2.a.b_2) listener);

        }
    }

    /**
     * This two-argument form ignores kind and always forwards the flags along with target,
     * argument and listener.
     */
    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.target, (an) this.argument, (com.applovin.exoplayer2.a.b_2) listener, flags);
    }
}
