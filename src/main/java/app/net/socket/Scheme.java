/*
 * Describes a connection scheme with a lowercased name, a default port in 1..65535, a
 * LayeredSocketFactory and whether that factory can layer sockets. Both constructors normalize the
 * factory so that a layered scheme always holds a StackableSocketFactory, wrapping secure or
 * legacy factories in adapters. Equality and hashing use the name, port and layered flag only,
 * never the factory.
 */
package app.net.socket;

import app.util.AppUtils;
import app.util.HashUtils;

import java.util.Locale;

@Deprecated
public final class Scheme {
	
	public final String name;
	public final LayeredSocketFactory factory;
	public final int port;
	public final boolean layered;
	public String description;
	
	public Scheme(
			String name,
			int port, 
			final LayeredSocketFactory factory) {
		
		super();
		AppUtils.checkArgument("Port is invalid", port > 0 && port <= 0xffff);
        // Lowercasing with the English locale keeps a name such as HTTPS the same under any
        // default locale. A null name throws NullPointerException here.
        this.name = name.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // A factory that is both stackable and secure takes this branch and is kept unwrapped.
        if(factory instanceof StackableSocketFactory) {
        	this.layered = true;
        	this.factory = factory;
        } else if(factory instanceof SecureSocketFactory) {
        	this.layered = true;
        	this.factory = new SecureSocketFactoryAdapter((SecureSocketFactory) factory);
        } else {
        	this.layered = false;
        	this.factory = factory;
        }
		
	}
    
	@Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Scheme) {
            final Scheme that = (Scheme) obj;
            return this.name.equals(that.name) &&
                this.port == that.port &&
                this.layered == that.layered;
        } else {
            return false;
        }
    }
	
	@Override
	public final int hashCode() {
        // 629 is the seed 17 multiplied by 37
        return HashUtils.hash(629 + this.port, this.name) * 37 + (this.layered ? 1 : 0);
    }
	
	@Override
    public final String toString() {
        // Builds the text once, for example https:443, and then returns the cached value. Since
        // description is public, any value set there is returned instead.
        if (this.description == null) {
            StringBuilder aBuffer = new StringBuilder();
            aBuffer.append(this.name);
            aBuffer.append(':');
            aBuffer.append(Integer.toString(this.port));
            this.description = aBuffer.toString();
        }
        return this.description;
    }
	

	/**
	 * Legacy constructor, which takes its arguments in the order name, factory, port.
	 */
	@Deprecated
	public Scheme(
			final String name, 
			final ConnectionSocketFactory socketFactory,
			int port) {
		
		super();
		AppUtils.checkArgument("Port is invalid", port > 0 && port <= 0xffff);
		this.name = name.toLowerCase(Locale.ENGLISH);
		if(socketFactory instanceof LegacyStackableSocketFactory) {
			this.factory = new LegacyStackableSocketAdapter((LegacyStackableSocketFactory) socketFactory);
			this.layered = true;
		} else {
			this.factory = new ConnectionSocketFactoryAdapter(socketFactory);
			this.layered = false;
		}
		this.port = port;
		
	}
	
}
