package app.core;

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

/**
 * Target and argument are cast differently for each entry point. Kind matters only in onClick and
 * invoke.
 */
public final class ServiceClickHandler implements ListenerSet.Event, com.applovin.exoplayer2.l.p.b_2, com.applovin.exoplayer2.l.p.a_2, SettingsFetcher.Callback, OnModelClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServiceClickHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void initSdkAndLogEvent() {
        com.facebook.internal.i_2 settings = (com.facebook.internal.i_2) this.target;
        String appId = (String) this.argument;
        AppEventsStarter starter = AppEventsStarter.INSTANCE;
        // Each step is guarded by CrashShieldHandler: a class or instance flagged as crashing is
        // skipped, and throwables go to handleThrowable instead of propagating.
        if (CrashShieldHandler.isObjectCrashing(AppEventsStarter.class)) {
            return;
        }
        try {
            // Auto logging needs both the settings flag and user consent. Null settings counts as
            // disabled.
            boolean autoLogEnabled = settings != null && settings.g;
            SdkConfig sdkConfig = SdkConfig.INSTANCE;
            UserConsent userConsent = UserConsent.INSTANCE;
            boolean consentGiven = false;
            // consentGiven stays false if UserConsent is flagged or its setup throws.
            if (!CrashShieldHandler.isObjectCrashing(UserConsent.class)) {
                try {
                    UserConsent.INSTANCE.initialize();
                    consentGiven = UserConsent.autoLogSetting.isEnabled();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(UserConsent.class, throwable);
                }
            }
            if (!autoLogEnabled || !consentGiven) {
                return;
            }
            AppEventsStarter instance = AppEventsStarter.INSTANCE;
            instance.getClass();
            if (CrashShieldHandler.isObjectCrashing(instance)) {
                return;
            }
            try {
                // The static started flag stops the executor task from being queued again after
                // the first successful call.
                if (AppEventsStarter.started) {
                    return;
                }
                AppEventsStarter.started = true;
                SdkConfig.getExecutor().execute(new androidx.activity.k_2(appId, 4));
            } catch (Throwable throwable2) {
                CrashShieldHandler.handleThrowable(instance, throwable2);
            }
        } catch (Throwable throwable3) {
            CrashShieldHandler.handleThrowable(AppEventsStarter.class, throwable3);
        }
    }

    @Override
    public final void onClick(EpoxyModel model, Object itemView, View clickedView, int position) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 4:
                Context context = (HomeAllServiceActivity) target;
                ToolItemInfo service = (ToolItemInfo) argument;
                ToolBottomSheetItem item = (ToolBottomSheetItem) model;
                String serviceId = service.id;
                Uri uri;
                if ("anime".equals(serviceId)) {
                    uri = new Uri.Builder().authority("anime-ai").scheme("ixvelio").build();
                } else {
                    // Both object-removal entries open the picker with the "remove_object" feature.
                    String feature = "remove_object";
                    if (!"remove_object".equals(serviceId) && !"one_touch".equals(serviceId)) {
                        feature = serviceId;
                    }
                    Uri.Builder builder = new Uri.Builder().authority("image-picker").scheme("ixvelio")
                            .appendQueryParameter("feature", feature);
                    if ("one_touch".equals(serviceId)) {
                        builder.appendQueryParameter("tab", "1_touch");
                    }
                    uri = builder.build();
                }
                // startActivity throws ActivityNotFoundException if nothing handles the URI, and
                // the event below is then not logged.
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                // The logged name comes from the clicked item's tool id, not from service.
                String serviceName = item.getTool().id;
                Bundle bundle = BundleUtils.bundleOf(new Pair<>("service_name", serviceName));
                AnalyticsHub.getInstance().client.logEvent(null, "SELECTOR_CLICK_SERVICE", bundle, false);
                return;
            default:
                // Any kind other than 4 is handled as a click on the no-filter item.
                FilterMenuEpoxyController.bindNoneFilterClick((FilterMenuEpoxyController) target, (FilterItem) argument, (FilterNoneItemViewModel) model, (FilterNoneItemView) itemView, clickedView, position);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 only requires an AnalyticsListener. Other kinds forward target, argument and
            // listener to u.
            case 0:
                
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) this.argument, (com.applovin.exoplayer2.a.b_2) listener);

        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.target, (an) this.argument, (com.applovin.exoplayer2.a.b_2) listener, flags);
    }
}
