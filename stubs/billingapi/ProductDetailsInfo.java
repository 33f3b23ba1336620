/*
 * Stand-in for Play Billing's ProductDetails: a subscription has offers whose pricing phases
 * carry the price, a one-time product has one offer.
 */
package billingapi;

import java.util.List;

public final class ProductDetailsInfo {
    public final String productId;
    public final String productType;
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetailsInfo(String productId, String productType, List<SubscriptionOffer> subscriptionOffers,
            OneTimeOffer oneTimeOffer) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOffers = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class SubscriptionOffer {
        public final Pricing pricing;

        public SubscriptionOffer(Pricing pricing) {
            this.pricing = pricing;
        }
    }

    public static final class Pricing {
        public final List<PricingPhase> phases;

        public Pricing(List<PricingPhase> phases) {
            this.phases = phases;
        }
    }

    /**
     * Carries only the formatted price, whereas Play Billing's PricingPhase also gives the price
     * in micros, the currency code, the billing period and the cycle count.
     */
    public static final class PricingPhase {
        public final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }

    public static final class OneTimeOffer {
        public final String formattedPrice;

        public OneTimeOffer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
