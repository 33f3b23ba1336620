/*
 * Stand-in for Play Billing's query of owned purchases: the product type, set on its builder a_2
 * as a.
 */
package b3;

public final class q_2 {
    public final String productType;

    public q_2(a_2 builder) {
        productType = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
