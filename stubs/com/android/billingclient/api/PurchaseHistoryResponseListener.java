/*
 * Stand-in for Play Billing's answer to a query of a user's purchase history.
 */
package com.android.billingclient.api;

import billingapi.BillingResultInfo;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResultInfo result, List<Purchase> history);
}
