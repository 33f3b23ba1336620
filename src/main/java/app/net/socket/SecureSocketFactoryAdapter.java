/*
 * Presents a SecureSocketFactory as a StackableSocketFactory, the type Scheme stores for layered
 * factories. createLayeredSocket maps to createSecureSocket and returns the SSLSocket as a plain
 * Socket. The other three calls pass straight through to the wrapped factory.
 */
package app.net.socket;

import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

@Deprecated
public final class SecureSocketFactoryAdapter implements StackableSocketFactory {
	
	public final SecureSocketFactory factory;
	
	public SecureSocketFactoryAdapter(final SecureSocketFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public final boolean isSecure(Socket socket) {
		return this.factory.isSecure(socket);
	}
	
	@Override
	public final Socket createLayeredSocket(Socket socket, String target, int port) {
		return this.factory.createSecureSocket(socket, target, port);
	}

	@Override
	public final Socket connectSocket(Socket socket, InetSocketAddress remoteAddress,
			InetSocketAddress localAddress, ConnectionParams context) {
		return this.factory.connectSocket(socket, remoteAddress, localAddress, context);
	}

	@Override
	public final Socket createSocket(ConnectionParams context) {
		return this.factory.createSocket(context);
	}

}
