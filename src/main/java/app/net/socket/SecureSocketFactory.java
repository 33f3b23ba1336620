package app.net.socket;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * Scheme wraps implementations of this interface in SecureSocketFactoryAdapter, so they can be
 * used as layered factories.
 */
@Deprecated
public interface SecureSocketFactory extends LayeredSocketFactory {

    /**
     * Creates a secure socket by wrapping an existing socket.
     *
     * @param socket the existing socket
     * @param host the target host
     * @param port the target port
     * @return SSLSocket
     */
    SSLSocket createSecureSocket(
    		Socket socket, 
    		String host,
            int port);
         
}
