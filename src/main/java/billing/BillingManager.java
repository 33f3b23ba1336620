package billing;

import ai.keyboard.ime.AiApp;

import android.app.Activity;
import android.content.Context;

import b3.d_2;

import billingapi.BillingResultInfo;
import billingapi.ProductDetailsInfo;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the billing service for a screen, and tells it what the service answers.
 */
public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener {
    public final d_2 billingClient;
    public final PurchaseListener listener;
    /** The subscriptions owned, as the last query answered. */
    public ArrayList<Purchase> ownedSubscriptions = new ArrayList<>();

    public BillingManager(Context context, PurchaseListener listener) {
        this.listener = listener;
        billingClient = new d_2(context, this);
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResultInfo result) {
        if (result.responseCode == 0) {
            listener.onConnected();
            listener.onBillingSetupFinished();
            listener.queryProducts();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        listener.onDisconnected();
        listener.onBillingDisconnected();
    }

    /**
     * The end of a purchase flow: the purchases made, or null when none was.
     */
    @Override
    public void onPurchasesUpdated(BillingResultInfo result, List<Purchase> purchases) {
        listener.onPurchases(result.responseCode == 0 && purchases != null ? new ArrayList<>(purchases) : null);
    }

    public void launchPurchase(Activity activity, ProductDetailsInfo product) {
        billingClient.launchBillingFlow(activity, product);
    }

    /**
     * Keeps the product of a completed purchase.
     */
    public void savePurchase(Purchase purchase) {
        AiApp.instance.getSharedPreferences("billing", Context.MODE_PRIVATE)
                .edit().putString("purchase", purchase.a().get(0)).apply();
    }

    public void disconnect() {
        billingClient.endConnection();
    }

    public void release() {
        billingClient.endConnection();
    }

    /**
     * What a screen hears from the billing service; each screen takes the calls it needs.
     */
    public interface PurchaseListener {
        default void onConnected() {
        }

        default void onBillingSetupFinished() {
        }

        default void onDisconnected() {
        }

        default void onBillingDisconnected() {
        }

        /** The connection is ready: ask for the products' details. */
        default void queryProducts() {
        }

        /** The end of a purchase flow: the purchases made, or null. */
        default void onPurchases(ArrayList<Purchase> purchases) {
        }

        /** All the purchases the user owns. */
        default void onPurchasesUpdated(ArrayList<Purchase> purchases) {
        }

        default void onSubscriptionChanged() {
        }
    }
}
