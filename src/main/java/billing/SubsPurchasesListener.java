package billing;

import billingapi.BillingResultInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the subscriptions the user owns until the one-time products arrive, which are asked for
 * after them.
 */
public class SubsPurchasesListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public SubsPurchasesListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResultInfo result, List<Purchase> purchases) {
        if (result.responseCode == 0) {
            manager.ownedSubscriptions = new ArrayList<>(purchases);
        }
    }
}
