/*
 * Stand-in for Play Billing's answer to a query of the purchases a user owns.
 */
package com.android.billingclient.api;

import billingapi.BillingResultInfo;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResultInfo result, List<Purchase> purchases);
}
