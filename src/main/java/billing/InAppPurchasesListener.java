package billing;

/**
 * Hands the one-time products the user owns to the manager's screen.
 */
public final class InAppPurchasesListener extends SubsPurchasesListener {

    public InAppPurchasesListener(BillingManager manager) {
        super(manager);
    }
}
