/*
 * Runs as a one-argument click callback for a subscription row. It stores the product as the
 * adapter's selection, redraws every row so the selected look moves to that product, and then
 * reports the product to the adapter's onProductClick with true, marking the change as a user
 * click.
 */
package app.premium;

import app.billing.SubscriptionProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import di.l_2;

public final class ProductSelectAction extends l_2 implements ci.l_2 {
    public final SubscriptionAdapter adapter;

    public ProductSelectAction(SubscriptionAdapter subscriptionAdapter) {
        super(1);
        this.adapter = subscriptionAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((SubscriptionProduct) obj, "product");
        this.adapter.selectedProduct = (SubscriptionProduct) obj;
        SubscriptionAdapter subscriptionAdapter = this.adapter;
        // Redrawing after the assignment lets each rebound row compare its id against the new
        // selection.
        subscriptionAdapter.notifyDataSetChanged();
        subscriptionAdapter.onProductClick.invoke(subscriptionAdapter.selectedProduct, Boolean.TRUE);
        return qh.l_2.a;
    }
}
