/*
 * Lets a legacy ConnectionSocketFactory act as a LayeredSocketFactory by passing each call to the
 * wrapped factory. connectSocket splits the InetSocketAddress arguments into the separate host,
 * port, local address and local port that the legacy method takes. Equality and hashing also go to
 * the wrapped factory, so an adapter and its factory share a hash code.
 */
package app.net.socket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

@Deprecated
public class ConnectionSocketFactoryAdapter implements LayeredSocketFactory {
	
	public final ConnectionSocketFactory factory;

	public ConnectionSocketFactoryAdapter(final ConnectionSocketFactory factory) {
		super();
		this.factory = factory;
	}

    @Override
	public final boolean isSecure(final Socket socket) {
		return this.factory.isSecure(socket);
	}
    
	@Override
	public final Socket connectSocket(final Socket sock,
			final InetSocketAddress remoteAddress, 
			final InetSocketAddress localAddress,
			final ConnectionParams context) {
		final String hostname = remoteAddress.getHostName();
		final int port = remoteAddress.getPort();
		// When no local address is given, null and port 0 are passed on.
		InetAddress local = null;
		int localPort = 0;
		if(localAddress != null) {
			local = localAddress.getAddress();
			localPort = localAddress.getPort();
		}
	    return this.factory.connectSocket(sock,
					hostname,
		    		port,
		    		local,
		    		localPort,
		    		context);
	}

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Another adapter is equal when the wrapped factories are equal. Any other object is
        // compared directly with the wrapped factory, so an adapter can equal its own factory.
        if (obj instanceof ConnectionSocketFactoryAdapter) {
        	final ConnectionSocketFactoryAdapter that = (ConnectionSocketFactoryAdapter) obj;
            return this.factory.equals(that.factory);
        } else {
            return this.factory.equals(obj);
        }
    }
    
    @Override
    public final Socket createSocket(final ConnectionParams context) {
    	return this.factory.createSocket();
    }
    
    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }
	
}
