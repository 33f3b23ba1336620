/*
 * Extends the cookie view with a domain setter that reports a result, and a comment.
 */
package cookie;

public interface SetCookie extends Cookie {
    boolean setDomain(String str);

    String getComment();
}
