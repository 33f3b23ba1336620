/*
 * Holds one theme source in a public final field typed as its ServiceBase supertype.
 */
package app.wrap;

import provider.ThemeSource;

import service.ServiceBase;

/**
 * Holds a {@link ServiceBase}.
 */
@Deprecated
public final class ServiceHolder {
    public final ServiceBase service;

    public ServiceHolder(ThemeSource service) {
        this.service = service;
    }
}
