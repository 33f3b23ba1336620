/*
 * Stand-in for Play Billing's answer to a product details query.
 */
package billingapi;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetails(BillingResultInfo result, ArrayList<ProductDetailsInfo> details);
}
