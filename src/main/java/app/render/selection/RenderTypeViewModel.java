/*
 * View model for the render-type sheet that adds no state or methods: it forwards its context, API
 * service, bitmap handler and subscription repository unchanged to BaseViewModel.
 */
package app.render.selection;

import android.content.Context;

import app.remove.base.BaseViewModel;

import app.remove.repository.BitmapHandler;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;

public final class RenderTypeViewModel extends BaseViewModel {
    public RenderTypeViewModel(Context context, ApiService call, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        // The non-null checks come after super because Java requires the super call first.
        k_2.f(context, "context");
        k_2.f(call, "call");
        k_2.f(bitmapHandler, "bitmapHandler");
        k_2.f(subscriptionRepository, "subscriptionRepository");

    }
}
