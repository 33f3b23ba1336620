package app.net.socket;

import java.net.Socket;

/**
 * A {@link ConnectionSocketFactory} which can create layered sockets.
 */
@Deprecated
public interface LegacyStackableSocketFactory extends ConnectionSocketFactory {

    /**
     * Scheme's legacy constructor wraps implementations in LegacyStackableSocketAdapter and marks
     * the scheme layered.
     */
    Socket createLayeredSocket(
    		Socket socket, 
    		String target,
            int port);
    
}
