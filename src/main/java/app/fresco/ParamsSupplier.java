/*
 * Returns the one parameters object it was built with on every get, so the image pipeline always
 * sees the same memory cache limits.
 */
package app.fresco;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Supplies the same memory cache parameters each time.
 */
public final class ParamsSupplier implements Supplier<MemoryCacheParams> {
    public final MemoryCacheParams params;

    public ParamsSupplier(MemoryCacheParams params) {
        this.params = params;
    }

    @Override
    public MemoryCacheParams get() {
        return params;
    }
}
