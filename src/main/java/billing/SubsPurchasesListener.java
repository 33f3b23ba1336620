package billing;

import billingapi.BillingResultInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the subscriptions the user owns to the manager's screen.
 */
public class SubsPurchasesListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public SubsPurchasesListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResultInfo result, List<Purchase> purchases) {
        if (result.responseCode == 0) {
            manager.listener.onPurchasesUpdated(new ArrayList<>(purchases));
        }
    }
}
