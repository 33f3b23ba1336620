/*
 * Stand-in for Play Billing's connection callback.
 */
package com.android.billingclient.api;

import billingapi.BillingResultInfo;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResultInfo result);

    void onBillingServiceDisconnected();
}
