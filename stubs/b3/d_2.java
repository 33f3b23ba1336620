/*
 * Stand-in for the Play Billing client (the billing service is not rebuilt), under the short
 * names the app calls: b() is it ready, h does it support subscriptions, d() queries the
 * purchases owned, h(...) runs a history query, e() its handler, g() the failure result. It sells
 * the app's four products at its own prices and answers unpaid: a purchase flow ends canceled and
 * nothing is owned. Only tests set paid, to see a purchase through.
 */
package b3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingapi.BillingResultInfo;
import billingapi.ProductDetailsInfo;
import billingapi.ProductDetailsListener;
import billingapi.ProductQuery;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 {
    /** Whether a purchase flow completes. Nothing but a test sets it. */
    public static boolean paid = false;

    private static final Map<String, String> PRICES = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<Purchase, String> ownedTypes = new HashMap<>();

    static {
        PRICES.put("weekly", "$2.99");
        PRICES.put("monthly", "$6.99");
        PRICES.put("yearly", "$39.99");
        PRICES.put("lifetime", "$59.99");
    }

    /** Subscriptions are supported. */
    public boolean h = true;

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    public d_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(new BillingResultInfo(0)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean b() {
        return ready;
    }

    public Handler e() {
        return handler;
    }

    public BillingResultInfo g() {
        return new BillingResultInfo(6);
    }

    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        ArrayList<ProductDetailsInfo> details = new ArrayList<>();
        for (ProductQuery.Product product : query.products) {
            String price = PRICES.get(product.productId);
            if (price == null) {
                continue;
            }
            if ("subs".equals(product.productType)) {
                ProductDetailsInfo.Pricing pricing = new ProductDetailsInfo.Pricing(
                        Collections.singletonList(new ProductDetailsInfo.PricingPhase(price)));
                details.add(new ProductDetailsInfo(product.productId, product.productType,
                        Collections.singletonList(new ProductDetailsInfo.SubscriptionOffer(pricing)), null));
            } else {
                details.add(new ProductDetailsInfo(product.productId, product.productType, null,
                        new ProductDetailsInfo.OneTimeOffer(price)));
            }
        }
        handler.post(() -> listener.onProductDetails(new BillingResultInfo(ready ? 0 : -1), details));
    }

    /**
     * Shows the purchase flow for a product: it ends canceled, unless paid.
     */
    public void launchBillingFlow(Activity activity, ProductDetailsInfo product) {
        if (!paid) {
            handler.post(() -> purchasesListener.onPurchasesUpdated(new BillingResultInfo(1), null));
            return;
        }
        Purchase purchase = new Purchase(product.productId, 1);
        synchronized (owned) {
            owned.add(purchase);
            ownedTypes.put(purchase, product.productType);
        }
        handler.post(() -> purchasesListener.onPurchasesUpdated(new BillingResultInfo(0), Arrays.asList(purchase)));
    }

    /** The purchases owned of the params' type. */
    public void d(q_2 params, PurchasesResponseListener listener) {
        List<Purchase> purchases = ownedOfType(params.productType);
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResultInfo(0), purchases));
    }

    /** Runs a query off the main thread; null when the client can't take it. */
    public Future<?> h(Callable<?> query, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        return ready ? executor.submit(query) : null;
    }

    void queryPurchaseHistory(String productType, PurchaseHistoryResponseListener listener) {
        List<Purchase> history = ownedOfType(productType);
        handler.post(() -> listener.onPurchaseHistoryResponse(new BillingResultInfo(0), history));
    }

    private static List<Purchase> ownedOfType(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (ownedTypes.get(purchase).equals(productType)) {
                    purchases.add(purchase);
                }
            }
        }
        return purchases;
    }
}
