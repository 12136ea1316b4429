/*
 * Relays interstitial ad outcomes from the IronSource LevelPlay SDK to the listener lists held in
 * AdManager, and adds small view helpers that stand apart from the ad flow. Load results go to
 * AdManager.loadListeners and show results go to AdManager.showListeners. Each callback notifies
 * every listener in its list and then empties it, so a listener must register again to hear about
 * the next ad. Closing an ad starts loading the next interstitial, and failures are also passed as
 * a Throwable to km.a_2.a.g.
 */
package app.startup;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleKt;

import kotlin.jvm.functions.Function1;

import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import ads.AdManager;
import app.ads.InterstitialLoadListener;
import app.ads.InterstitialShowListener;

import app.datastore.DelayedActionCoroutineKt;

import app.remove.ui.ManualToolsClickHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ixvelio.app.remove.R;

import timber.log.Timber;
import di.k_2;

/**
 * The interstitial listener that tells AdManager's waiting listeners, and small view helpers. The
 * library code the shrinker merged in here is kept unbuilt in AdEventHandlerLibraryCopies.
 */
public final class AdEventHandler implements LevelPlayInterstitialListener {
    /**
     * The class has no instance fields, so the two instances behave identically.
     */
    public static final AdEventHandler INSTANCE;
    public static final AdEventHandler DEFAULT_INSTANCE;

    static {
        INSTANCE = new AdEventHandler();
        DEFAULT_INSTANCE = new AdEventHandler();
    }

    // Launches the delayed action in the scope of the nearest lifecycle owner up the view tree.
    public static void launchOnViewLifecycle(
            final View view, long delayMillis, final kotlin.jvm.functions.Function0 mainDispatcher
    ) {
        final kotlinx.coroutines.CoroutineDispatcher schedulingDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        k_2.f(view, "<this>");
        k_2.f((Object) dispatcher, "dispatcher");
        // The owner is stored as a view tag under R.id.view_tree_lifecycle_owner; if the view
        // itself has none, the loop climbs through parents that are Views and stops at the first
        // tag found or at a parent that is not a View.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) view.getTag(R.id.view_tree_lifecycle_owner);
        if (lifecycleOwner == null) {
            ViewParent parent = view.getParent();
            while (lifecycleOwner == null && parent instanceof View) {
                final View parentView = (View) parent;
                lifecycleOwner = (LifecycleOwner) parentView.getTag(R.id.view_tree_lifecycle_owner);
                parent = parentView.getParent();
            }
        }
        // With no owner anywhere up the tree nothing is launched, so the delayed action never
        // runs.
        if (lifecycleOwner != null) {
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            k_2.e((Object) lifecycle, "lifecycleOwner.lifecycle");
            // The job runs on the main dispatcher inside the lifecycle's coroutine scope, so it is
            // cancelled when that lifecycle is destroyed; delayedAction receives the delay and the
            // function passed in as mainDispatcher.
            kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DelayedActionCoroutineKt.delayedAction(delayMillis, mainDispatcher, continuation));
        }
    }

    public static final void setOnClickHandler(final View view, final Function1 mediaDrmCallback) {
        view.setOnClickListener(new ManualToolsClickHandler(mediaDrmCallback, 3));
    }

    public static final void setTabTextStyle(final TabLayout.Tab tab, final int n) {
        k_2.f(tab, "<this>");
        // Child index 1 is taken as the tab's label; if it is missing or is not a TextView, the
        // call does nothing. The style n, such as Typeface.BOLD, is applied with a null family, so
        // the default family is used.
        final View child = tab.view.getChildAt(1);
        TextView textView;
        if (child instanceof TextView) {
            textView = (TextView) child;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTypeface((Typeface) null, n);
        }
    }

    /**
     * Clicks, opens and successful shows are not forwarded, so show listeners hear only about a
     * close or a failure.
     */
    public final void onAdClicked(final AdInfo adInfo) {
    }

    /**
     * After show listeners are told and cleared, a fresh interstitial is requested so one can be
     * ready next time; its result reaches whichever load listeners are registered when onAdReady
     * or onAdLoadFailed fires.
     */
    public final void onAdClosed(final AdInfo adInfo) {
        final Iterator<InterstitialShowListener> iterator = AdManager.showListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAdClosed();
        }
        AdManager.showListeners.clear();
        IronSource.loadInterstitial();
    }

    /**
     * Each waiting load listener gets onLoadFailed, the list is emptied, and a Throwable with a
     * fixed message is reported.
     */
    public final void onAdLoadFailed(final IronSourceError ironSourceError) {
        final Iterator<InterstitialLoadListener> iterator = AdManager.loadListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoadFailed();
        }
        AdManager.loadListeners.clear();
        final Throwable exception = new Throwable("Inter ad is not loaded");
        km.a_2.a.g(exception);
    }

    public final void onAdOpened(final AdInfo adInfo) {
    }

    /**
     * Mirrors the failure path but calls onSuccess and reports nothing.
     */
    public final void onAdReady(final AdInfo adInfo) {
        final Iterator<InterstitialLoadListener> iterator = AdManager.loadListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSuccess();
        }
        AdManager.loadListeners.clear();
    }

    public final void onAdShowFailed(final com.ironsource.mediationsdk.logger.IronSourceError ironSourceError, final AdInfo adInfo) {
        final Iterator<InterstitialShowListener> iterator = AdManager.showListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onShowFailed();
        }
        AdManager.showListeners.clear();
        // The message has the form "code - message"; with a null error both parts print as null,
        // giving "null - null".
        final Throwable exception = new Throwable((ironSourceError != null ? Integer.valueOf(ironSourceError.getErrorCode()) : null)
                + " - " + (ironSourceError != null ? ironSourceError.getErrorMessage() : null));
        km.a_2.a.g(exception);
    }

    public final void onAdShowSucceeded(final AdInfo adInfo) {
    }

}
