/*
 * Stand-in for Play Billing's callback at the end of a purchase flow.
 */
package com.android.billingclient.api;

import billingapi.BillingResultInfo;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResultInfo result, List<Purchase> purchases);
}
