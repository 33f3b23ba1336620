/*
 * Stand-in for Play Billing's fixed results: a and j service disconnected, i OK, l feature not
 * supported.
 */
package b3;

import billingapi.BillingResultInfo;

public final class c0_2 {
    public static final BillingResultInfo a = new BillingResultInfo(-1);
    public static final BillingResultInfo i = new BillingResultInfo(0);
    public static final BillingResultInfo j = new BillingResultInfo(-1);
    public static final BillingResultInfo l = new BillingResultInfo(-2);
}
