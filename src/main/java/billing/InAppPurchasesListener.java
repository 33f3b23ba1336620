package billing;

import billingapi.BillingResultInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands all the user owns, the subscriptions and the one-time products, to the manager's screen.
 */
public final class InAppPurchasesListener extends SubsPurchasesListener {

    public InAppPurchasesListener(BillingManager manager) {
        super(manager);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResultInfo result, List<Purchase> purchases) {
        if (result.responseCode == 0) {
            ArrayList<Purchase> owned = new ArrayList<>(manager.ownedSubscriptions);
            owned.addAll(purchases);
            manager.listener.onPurchasesUpdated(owned);
        }
    }
}
