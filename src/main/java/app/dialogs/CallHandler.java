/*
 * A view model built on BaseViewModel that passes its four dependencies straight to the base
 * constructor, then calls checkDiscount once during construction.
 */
package app.dialogs;

import android.content.Context;

import app.network.ApiService;
import app.remove.base.BaseViewModel;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class CallHandler extends BaseViewModel {
    public CallHandler(Context context, ApiService call, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        checkDiscount();
    }
}
