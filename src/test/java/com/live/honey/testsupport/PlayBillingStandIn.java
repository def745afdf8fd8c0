/*
 * Each time the app calls BillingClient.newBuilder(..).setListener(..).build(), this shadow
 * records the listener and returns a fresh Client, but every Client shares the class's static
 * product and purchase state. A test calls reset() first, then pay(id) for any product that should
 * be bought. The Client answers every call by posting its callback to the main looper, so results
 * reach the app only when that looper runs. launchBillingFlow removes a pending pay, creates a
 * purchase and stores it as owned. queryPurchasesAsync lists the owned purchases, and consumeAsync
 * removes one and records its token in consumed.
 */
package com.live.honey.testsupport;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Google Play's billing service (the Play Store behind Play Billing's BillingClient),
 * which the JVM lacks. As a Robolectric shadow of {@code BillingClient.Builder} (a test runs with
 * {@code @Config(shadows = PlayBillingStandIn.class, instrumentedPackages =
 * "com.android.billingclient.api")}) it makes the app's own {@code newBuilder(..).build()} return a
 * client that connects, gives the details of every one-time product asked for (each at 1.99 USD)
 * and answers every purchase flow unpaid (cancelled by the user). Only a test's own {@link #pay}
 * makes the next flow for a product paid; that purchase stays owned until the app consumes it.
 * Callbacks come on the main thread, as the library gives them.
 */
@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class PlayBillingStandIn {

    /**
     * The price in micros, as the library reports it: 1_990_000 / 1_000_000 = 1.99. This matches
     * the "$1.99" formatted price that details() writes beside it.
     */
    public static final long PRICE_MICROS = 1_990_000;

    /**
     * Product ids whose next flow succeeds. Because this is a set, calling pay twice before a flow
     * still pays for only one flow.
     */
    private static final Set<String> paidNext = ConcurrentHashMap.newKeySet();
    /**
     * Purchases keyed by token. A paid flow adds one, consumeAsync removes it, and
     * queryPurchasesAsync reports whatever remains.
     */
    private static final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    /** Product ids of the purchase flows launched, and tokens of the purchases consumed. */
    public static final List<String> flows = new CopyOnWriteArrayList<>();
    /**
     * Only tokens that consumeAsync actually removed from owned are added here, so a failed
     * consume leaves no trace.
     */
    public static final List<String> consumed = new CopyOnWriteArrayList<>();

    /**
     * Robolectric fills in the real Builder, so setListener can return it and the app's chained
     * builder calls keep working.
     */
    @RealObject
    private BillingClient.Builder builder;
    /**
     * This is held per Builder and handed to the Client at build(). It stays null until
     * setListener has run.
     */
    private PurchasesUpdatedListener listener;

    /** Forgets what an earlier test set or saw. */
    public static void reset() {
        // All four collections are static and outlive a single test, so without this a pay,
        // purchase or flow count from one test would carry into the next.
        paidNext.clear();
        owned.clear();
        flows.clear();
        consumed.clear();
    }

    /** The user pays in the next purchase flow for productId. */
    public static void pay(String productId) {
        // Only a later launchBillingFlow for this exact id reads and removes the entry. A flow
        // already launched is unaffected.
        paidNext.add(productId);
    }

    /**
     * The listener is kept on the shadow instead of the real builder, because the real builder's
     * state is never read here.
     */
    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        return new Client(listener);
    }

    /**
     * The result carries only a response code, with no debug message.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Callbacks are queued on the main looper rather than run inside the calling method, so a test
     * must idle or wait on that looper before it sees any answer.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * state is volatile because the posted setup task writes it on the main thread, while the app
     * may read it from any thread.
     */
    private static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private volatile int state = ConnectionState.DISCONNECTED;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override public int getConnectionState() { return state; }
        @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }
        @Override public void endConnection() { state = ConnectionState.CLOSED; }

        /**
         * isReady stays false while the state is CONNECTING. It becomes true only when the main
         * looper runs the posted task, just before onBillingSetupFinished.
         */
        @Override
        public void startConnection(BillingClientStateListener l) {
            state = ConnectionState.CONNECTING;
            post(() -> {
                state = ConnectionState.CONNECTED;
                l.onBillingSetupFinished(result(BillingResponseCode.OK));
            });
        }

        /**
         * Only PRODUCT_DETAILS is reported as supported; any other feature gets
         * FEATURE_NOT_SUPPORTED.
         */
        @Override
        public BillingResult isFeatureSupported(String feature) {
            if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED);
            return result(FeatureType.PRODUCT_DETAILS.equals(feature)
                    ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        /**
         * When disconnected, the callback still arrives, posted, with an empty list, so the app's
         * listener runs on every query.
         */
        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            if (!isReady()) {
                post(() -> l.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
                return;
            }
            // The list is built now, one entry per requested product in request order. A product
            // requested twice therefore appears twice.
            List<ProductDetails> details = new ArrayList<>();
            // The library keeps its params' getters under shrunk names (zza: products; product zza: id).
            for (Object p : params.zza()) {
                details.add(details(((QueryProductDetailsParams.Product) p).zza()));
            }
            post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK), details));
        }

        /**
         * Only the first product in the flow's params is read. Every launch is recorded in flows,
         * paid or not, and OK is returned at once; the outcome reaches the listener later.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED);
            // zzh: the flow's product details params; zza: their product details.
            String productId = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza().getProductId();
            flows.add(productId);
            // The remove both checks for and uses up the pay. flows.size() then numbers the
            // purchase: the third flow since reset() gives the token "token-3" and the order id
            // "GPA.test-3".
            if (paidNext.remove(productId)) {
                Purchase purchase = purchase(productId, flows.size());
                owned.put(purchase.getPurchaseToken(), purchase);
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
            } else {
                // A cancelled flow passes null, not an empty list, as the purchases.
                post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            }
            return result(BillingResponseCode.OK);
        }

        /**
         * The list is copied at call time, but isReady() is checked inside the posted task. The
         * response code therefore reflects the connection when the callback runs.
         */
        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            List<Purchase> list = new ArrayList<>(owned.values());
            post(() -> l.onQueryPurchasesResponse(result(isReady()
                    ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), list));
        }

        /**
         * The result is decided now. If the client is disconnected, the token is unknown, or it
         * was already consumed, the callback gets ITEM_NOT_OWNED, so consuming the same token
         * twice fails the second time.
         */
        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
            String token = params.getPurchaseToken();
            boolean had = isReady() && owned.remove(token) != null;
            if (had) consumed.add(token);
            post(() -> l.onConsumeResponse(result(had ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), token));
        }

        /**
         * This builds the JSON for a one-time (INAPP) product whose title and name are both the
         * id, with one offer at PRICE_MICROS in USD. Any JSON or reflection failure is rethrown as
         * an IllegalStateException.
         */
        private static ProductDetails details(String productId) {
            try {
                JSONObject offer = new JSONObject().put("priceAmountMicros", PRICE_MICROS)
                        .put("priceCurrencyCode", "USD").put("formattedPrice", "$1.99");
                JSONObject json = new JSONObject().put("productId", productId).put("type", ProductType.INAPP)
                        .put("title", productId).put("name", productId).put("description", "")
                        .put("oneTimePurchaseOfferDetails", offer);
                // Only the library builds product details (from the store's JSON), so its constructor is package-private.
                Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
                c.setAccessible(true);
                return c.newInstance(json.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The purchase is in the purchased state (0), with quantity 1 and not acknowledged, and it
         * carries an empty signature string.
         */
        private static Purchase purchase(String productId, int n) {
            try {
                JSONObject json = new JSONObject().put("orderId", "GPA.test-" + n).put("packageName", "com.live.honey")
                        .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0).put("purchaseToken", "token-" + n).put("quantity", 1)
                        .put("acknowledged", false);
                return new Purchase(json.toString(), "");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        // The rest of the client the app never calls.
        private static UnsupportedOperationException unused() {
            return new UnsupportedOperationException("not used by the app");
        }
        /**
         * Each override from here to the end throws instead of answering, so a test fails at once
         * if the app starts using one of these calls.
         */
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw unused(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw unused(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw unused(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw unused(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw unused(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw unused(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw unused(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw unused(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw unused(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw unused(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw unused(); }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { throw unused(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw unused(); }
    }
}
