/*
 * Stand-in for Play Billing's BillingResult: 0 OK, 1 user canceled, 2 service unavailable,
 * -1 service disconnected, -2 feature not supported, 6 error.
 */
package billingapi;

public final class BillingResultInfo {
    public final int responseCode;

    public BillingResultInfo(int responseCode) {
        this.responseCode = responseCode;
    }
}
