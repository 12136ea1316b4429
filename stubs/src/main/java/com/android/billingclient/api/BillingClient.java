// Stand-in for Play Billing's BillingClient: answers unpaid. It connects at once; product details
// come from the stand-in's catalogue (billing/products.json on the class path); a purchase flow
// ends USER_CANCELED with no purchase; purchase queries answer an empty list unless a test has set
// purchases through setTestPurchases. Connection, query and acknowledge callbacks run on the
// caller's thread before the call returns; the purchase-flow outcome is posted to the main looper,
// after launchBillingFlow has returned, as Play's would come.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final String CATALOGUE = "billing/products.json";
    private static final Object LOCK = new Object();
    private static List<ProductDetails> catalogueProducts;
    private static List<SkuDetails> catalogueSkus;
    // Set only by setTestPurchases; by product type.
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook: the purchases the client reports for the given product type from now on
     * (BillingClient.ProductType.SUBS or INAPP). Nothing but a test calls this; without it
     * there are none.
     */
    public static void setTestPurchases(String productType, List<Purchase> purchases) {
        synchronized (LOCK) {
            testPurchases.put(productType, new ArrayList<>(purchases));
        }
    }

    /** Test hook: forgets every purchase set through setTestPurchases. */
    public static void clearTestPurchases() {
        synchronized (LOCK) {
            testPurchases.clear();
        }
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == ConnectionState.CLOSED) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance."));
            return;
        }
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return disconnected();
        }
        if (FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported by the billing stand-in.");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (ProductDetails details : catalogueProducts()) {
                if (details.getProductId().equals(product.getProductId())
                        && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (SkuDetails details : catalogueSkus()) {
                if (details.getSku().equals(sku) && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.getProductType(), responseListener);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> purchases;
        synchronized (LOCK) {
            List<Purchase> set = testPurchases.get(skuType);
            purchases = set != null ? new ArrayList<>(set) : new ArrayList<>();
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    /** Acknowledges a purchase a test has set; any other token owns nothing. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        // There is no empty-token check here, unlike Play Billing, which answers DEVELOPER_ERROR
        // when the purchase token is empty; in this stub an empty token is matched against the
        // test purchases like any other.
        boolean owned = false;
        synchronized (LOCK) {
            for (List<Purchase> purchases : testPurchases.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                        try {
                            purchases.set(i, purchases.get(i).acknowledged());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                        owned = true;
                    }
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(owned
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase."));
    }

    /**
     * Nothing can be bought here: the flow "opens" (OK) and then reports USER_CANCELED with no
     * purchase to the PurchasesUpdatedListener, on the main looper.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "No purchase can be made with the billing stand-in."), null));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static List<ProductDetails> catalogueProducts() {
        loadCatalogue();
        return catalogueProducts;
    }

    private static List<SkuDetails> catalogueSkus() {
        loadCatalogue();
        return catalogueSkus;
    }

    private static void loadCatalogue() {
        synchronized (LOCK) {
            if (catalogueProducts != null) {
                return;
            }
            try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream(CATALOGUE)) {
                if (in == null) {
                    throw new IllegalStateException(CATALOGUE + " is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONObject catalogue = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<ProductDetails> products = new ArrayList<>();
                JSONArray productArray = catalogue.getJSONArray("productDetails");
                for (int i = 0; i < productArray.length(); i++) {
                    products.add(new ProductDetails(productArray.getJSONObject(i).toString()));
                }
                List<SkuDetails> skus = new ArrayList<>();
                JSONArray skuArray = catalogue.getJSONArray("skuDetails");
                for (int i = 0; i < skuArray.length(); i++) {
                    skus.add(new SkuDetails(skuArray.getJSONObject(i).toString()));
                }
                catalogueSkus = Collections.unmodifiableList(skus);
                catalogueProducts = Collections.unmodifiableList(products);
            } catch (IllegalStateException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("Can't read " + CATALOGUE, e);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        /**
         * Unlike Play's builder, which keeps the context to bind to the Play Store billing
         * service, this stub only checks it for null and never passes it on to the client.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }
}
