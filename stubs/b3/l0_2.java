/*
 * Stand-in for Play Billing's history timeout: the listener gets a timeout result (-3).
 */
package b3;

import billingapi.BillingResultInfo;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

public final class l0_2 implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public l0_2(PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(new BillingResultInfo(-3), null);
    }
}
