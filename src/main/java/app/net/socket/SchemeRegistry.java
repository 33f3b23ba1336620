/*
 * Maps lowercased scheme names to Scheme objects in a ConcurrentHashMap; registering a name again
 * replaces the earlier scheme.
 */
package app.net.socket;

import app.util.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class SchemeRegistry {
	
	public final ConcurrentHashMap<String, Scheme> schemes;
	
	public SchemeRegistry() {
		super();
		this.schemes = new ConcurrentHashMap<String, Scheme>();
	}
	
    public final Scheme getScheme(final String name) {
    	AppUtils.checkNotNull(name, "Scheme name");
        // The lookup uses the name as given, so it must already be lowercase. An unregistered name
        // throws IllegalStateException.
        final Scheme scheme = this.schemes.get(name);
        if (scheme == null) {
            throw new IllegalStateException("Scheme '" + name + "' not registered.");
        }
        return scheme;
    }
    
    public final void register(final Scheme sch) {
		final Scheme scheme = this.schemes.put(sch.name, sch);
    }

}
