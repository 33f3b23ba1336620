/*
 * Stand-in for Play Billing's purchase history query: the product type a.
 */
package b3;

public final class p_2 {
    public String a;
}
