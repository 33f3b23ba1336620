/*
 * Stand-in for Play Billing's purchase history task, which the client's h(...) runs.
 */
package b3;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.concurrent.Callable;

public final class x_2 implements Callable<Void> {
    private final d_2 client;
    private final String productType;
    private final PurchaseHistoryResponseListener listener;

    public x_2(d_2 client, String productType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.queryPurchaseHistory(productType, listener);
        return null;
    }
}
