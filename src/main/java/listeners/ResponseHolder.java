/*
 * Keeps what the billing client last passed to onPurchaseHistoryResponse. Each call overwrites
 * both fields, so a reader sees only the latest response.
 */
package listeners;

import billingapi.BillingResultInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

/**
 * Keeps the last answer to a purchase history query.
 */
public final class ResponseHolder implements PurchaseHistoryResponseListener {
    /**
     * Both fields stay null until the first response arrives.
     */
    public BillingResultInfo result;
    public List<Purchase> history;

    @Override
    public void onPurchaseHistoryResponse(BillingResultInfo result, List<Purchase> history) {
        this.result = result;
        this.history = history;
    }
}
