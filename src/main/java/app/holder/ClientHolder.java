/*
 * Singleton Holder whose delegate is set at construction to the shared DefaultProvider instance.
 */
package app.holder;

import core.Holder;
import core.Provider;

public final class ClientHolder extends Object implements Holder {
   public static final ClientHolder INSTANCE = new ClientHolder();
   public final Provider delegate;

   public ClientHolder() {
      DefaultProvider provider = DefaultProvider.INSTANCE;
      this.delegate = provider;
   }

}
