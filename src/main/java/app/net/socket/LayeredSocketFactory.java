package app.net.socket;

import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

/**
 * The common factory type held by Scheme; ConnectionSocketFactory and SecureSocketFactory
 * implementations reach it through adapters.
 */
@Deprecated
public interface LayeredSocketFactory {
	
	/**
     * Connects the socket to the remote address, optionally bound to
     * the given local address.
     */
	Socket connectSocket(
			Socket socket, 
			InetSocketAddress remoteAddress,
			InetSocketAddress localAddress, 
			ConnectionParams context);
	
    /**
     * Creates a new socket which is not connected to any remote host.
     * It will be connected later.
     * 
     * @param context           the parameters to create the socket with
     * @return  a new socket
     */
	Socket createSocket(ConnectionParams context);


    /**
     * Checks whether a socket connection is secure.
     * 
     * @param socket            the connected socket   
     */
	boolean isSecure(Socket socket);
	
}
