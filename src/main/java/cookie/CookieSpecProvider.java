/*
 * Creates the cookie policy named at construction, built with the parameters of the current
 * request.
 */
package cookie;

import app.util.AppUtils;

import context.HttpContext;

import http.ClientRequest;
import http.HttpRequest;

import java.util.Locale;

import params.HttpParams;

public final class CookieSpecProvider implements CookieSpecSource {

    public final String name;
    public final CookieSpecRegistry registry;

    public CookieSpecProvider(CookieSpecRegistry registry, final String name) {
        super();
        this.registry = registry;
        this.name = name;
    }

    @Override
    public final cookie.CookieSpec create(final HttpContext context) {
        // The request is read from the context's "http.request" attribute, and must be a
        // ClientRequest for the cast to succeed.
        final HttpRequest request = (ClientRequest) context.getAttribute("http.request");
        CookieSpecRegistry registry = this.registry;
        String name = this.name;
        HttpParams params = request.getParams();
        AppUtils.checkNotNull(name, "Name");
        // The name is lower-cased in the English locale before the lookup, so only registry keys
        // stored in lower case can be found. An unknown name throws IllegalStateException.
        CookieSpecFactory factory = registry.registeredSpecs.get(name.toLowerCase(Locale.ENGLISH));
        if (factory == null) {
            throw new IllegalStateException("Unsupported cookie spec: " + name);
        }
        return factory.newInstance(params);
    }

}
