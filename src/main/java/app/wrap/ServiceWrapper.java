/*
 * Holds one image loader log object in a public final field typed as ServiceBase.
 */
package app.wrap;

import service.ServiceBase;

import config.ImageLoaderLog;

/**
 * Holds a {@link ServiceBase}.
 */
@Deprecated
public final class ServiceWrapper {
    public final ServiceBase service;

    public ServiceWrapper(ImageLoaderLog service) {
        this.service = service;
    }
}
