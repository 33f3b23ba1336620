/*
 * Adds createLayeredSocket to ConnectionSocketFactoryAdapter for legacy factories that can layer
 * sockets. factory2 holds the same object as the inherited factory, typed so that the layered call
 * can be reached.
 */
package app.net.socket;

import java.net.Socket;

@Deprecated
public final class LegacyStackableSocketAdapter extends ConnectionSocketFactoryAdapter
		implements StackableSocketFactory {
	
	public final LegacyStackableSocketFactory factory2;

	public LegacyStackableSocketAdapter(final LegacyStackableSocketFactory factory) {
		super(factory);
		this.factory2 = factory;
	}
	
	@Override
    public final Socket createLayeredSocket(
            final Socket socket,
            final String target,
            final int port) {
        return this.factory2.createLayeredSocket(socket, target, port);
    }

}
