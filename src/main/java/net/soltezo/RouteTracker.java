/*
 * Tracks the state of a route to a target host: the local address, a chain of proxies, and the
 * connected, tunnelled, layered and secure flags. A tracker is built from an HttpRoute, but only
 * the target and local address are taken from it; the other fields start disconnected and plain.
 * Callers update those public fields directly, and reset returns them to that starting state. Hop
 * count and first proxy are derived from the proxy array, and toHttpRoute converts back only once
 * connected.
 */
package net.soltezo;

import app.util.AppUtils;
import app.util.AssetFileReader;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

import net.jalvovia.HttpHost;

public final class RouteTracker implements RouteInfo, Cloneable {
    public final InetAddress localAddress;
    public RouteInfo.LayerType layerType;
    public boolean connected;
    public final HttpHost target;
    public HttpHost[] proxies;
    public boolean secure;
    public RouteInfo.TunnelType tunnelType;

    /**
     * Target and local address are final, so they survive a reset; only the path and flags are
     * cleared.
     */
    public final void reset() {
        this.connected = false;
        this.proxies = null;
        this.tunnelType = RouteInfo.TunnelType.PLAIN;
        this.layerType = RouteInfo.LayerType.PLAIN;
        this.secure = false;
    }

    /**
     * Only target and local address come from the route; connected and secure start false and
     * proxies null. The target is checked for null before it is stored.
     */
    public RouteTracker(HttpRoute route) {
        HttpHost host = route.targetHost;
        InetAddress local = route.localAddress;
        AppUtils.checkNotNull(host, "Target host");
        this.target = host;
        this.localAddress = local;
        this.tunnelType = RouteInfo.TunnelType.PLAIN;
        this.layerType = RouteInfo.LayerType.PLAIN;
    }

    @Override
    public final int getHopCount() {
        // Not connected gives 0; connected gives 1 plus the proxy count, so a connected route
        // through two proxies gives 3.
        int count = 0;
        if (connected) {
            count = 1;
            if (proxies != null) {
                count = 1 + proxies.length;
            }
        }
        return count;
    }

    @Override
    public final HttpHost getTargetHost()
    {
        return target;
    }

    @Override
    public final HttpHost getProxyHost()
    {
        // The first array entry is the proxy nearest the client, matching the order toString
        // prints before the target.
        return proxies == null ? null : proxies[0];
    }

    @Override
    public final boolean isTunnelled()
    {
        return tunnelType == RouteInfo.TunnelType.TUNNELLED;
    }

    @Override
    public final boolean isSecure() {
        return secure;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RouteTracker)) {
            return false;
        }
        RouteTracker that = (RouteTracker) obj;
        // Every field takes part, the same set hashCode folds in, so equal trackers hash alike.
        return this.connected == that.connected && this.secure == that.secure && this.tunnelType == that.tunnelType && this.layerType == that.layerType && AssetFileReader.equal(this.target, that.target) && AssetFileReader.equal(this.localAddress, that.localAddress) && AssetFileReader.arrayEquals(this.proxies, that.proxies);
    }

    public final int hashCode() {
        int hash = AssetFileReader.combine(AssetFileReader.combine(17, this.target), this.localAddress);
        if (this.proxies != null) {
            for (HttpHost proxy : this.proxies) {
                hash = AssetFileReader.combine(hash, proxy);
            }
        }
        // Boolean flags are mixed in with the multiplier 37 after the target, local address and
        // each proxy in array order.
        return AssetFileReader.combine(AssetFileReader.combine(((hash * 37) + (this.connected ? 1 : 0)) * 37 + (this.secure ? 1 : 0), this.tunnelType), this.layerType);
    }

    public final String toString() {
        // This is only a capacity hint: 50 plus 30 per hop, so 2 hops reserve 110 characters, and
        // the builder grows if needed.
        StringBuilder sb = new StringBuilder((getHopCount() * 30) + 50);
        sb.append("RouteTracker[");
        if (this.localAddress != null) {
            sb.append(this.localAddress);
            sb.append("->");
        }
        // Flag letters c, t, l and s appear only when set, so a connected tunnelled route with one
        // proxy prints as RouteTracker[{ct}->proxy->target].
        sb.append('{');
        if (this.connected) {
            sb.append('c');
        }
        if (this.tunnelType == RouteInfo.TunnelType.TUNNELLED) {
            sb.append('t');
        }
        if (this.layerType == RouteInfo.LayerType.LAYERED) {
            sb.append('l');
        }
        if (this.secure) {
            sb.append('s');
        }
        sb.append("}->");
        if (this.proxies != null) {
            for (HttpHost proxy : this.proxies) {
                sb.append(proxy);
                sb.append("->");
            }
        }
        sb.append(this.target);
        sb.append(']');
        return sb.toString();
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Object.clone is shallow, so the copy shares the same proxies array and HttpHost objects;
        // Cloneable is implemented, so the sneaky-thrown exception does not arise.
        return super.clone();
    }

    public final HttpRoute toHttpRoute() {
        // No route exists until the tracker is marked connected.
        if (!this.connected) {
            return null;
        }
        HttpHost host = this.target;
        InetAddress local = this.localAddress;
        // Arrays.asList wraps the array without copying, so later writes to the array show through
        // the list.
        List proxies = this.proxies != null ? Arrays.asList(this.proxies) : null;
        return new HttpRoute(host, local, proxies, this.secure, this.tunnelType, this.layerType);
    }
}
