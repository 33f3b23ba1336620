package util;

import android.text.style.URLSpan;

/**
 * A link of the policy texts: opens its address when tapped.
 */
public final class PolicyUrlSpan extends URLSpan {

    public PolicyUrlSpan(URLSpan span) {
        super(span.getURL());
    }
}
