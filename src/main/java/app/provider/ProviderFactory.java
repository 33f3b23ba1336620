/*
 * Factory whose create returns a new ProviderImpl on each call, typed as Provider.
 */
package app.provider;

import api.Provider;
import factory.BaseProviderFactory;
import impl.ProviderImpl;

public final class ProviderFactory extends BaseProviderFactory {
  @Override public final Provider create() {
    return new ProviderImpl();
  }
}
