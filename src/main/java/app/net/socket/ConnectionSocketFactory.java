package app.net.socket;

import java.net.InetAddress;
import java.net.Socket;

import params.ConnectionParams;

@Deprecated
public interface ConnectionSocketFactory {
	
	/**
	 * Creates a new, unconnected socket.
	 */
	Socket createSocket();
	
	/**
	 * Checks whether a socket is secure.
	 */
	boolean isSecure(Socket socket);
	
	/**
	 * localAddress may be null and localPort 0 when no local binding is wanted.
	 */
	Socket connectSocket(Socket sock, 
			final String host, 
			final int port,
            final InetAddress localAddress, 
            final int localPort,
            final ConnectionParams context);

}
