/*
 * Stand-in for Play Billing's Purchase, with the accessors under the short names the app calls:
 * a() the products bought, b() the purchase state (1 purchased, 2 pending).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    private final String product;
    private final int state;

    public Purchase(String product, int state) {
        this.product = product;
        this.state = state;
    }

    public ArrayList<String> a() {
        return new ArrayList<>(Collections.singletonList(product));
    }

    public int b() {
        return state;
    }
}
