package app.net.socket;

import java.net.Socket;

/**
 * A {@link LayeredSocketFactory} which can create layered sockets.
 */
@Deprecated
public interface StackableSocketFactory extends LayeredSocketFactory {

    /**
     * Layers a new socket over the given one for the target host and port.
     */
    Socket createLayeredSocket(
    		Socket socket, 
    		String target,
            int port);

}
