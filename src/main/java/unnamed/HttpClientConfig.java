/*
 * Settings for an HTTP client, all filled by the no-argument constructor: empty interceptor lists,
 * shared default protocol and connection-spec lists, the platform's default proxy selector and
 * socket factory, DnsResolver2.DEFAULT, and timeouts of 10000 each.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class HttpClientConfig {
    public final IdleConnectionPool cookieJar;
    public final MultiTypeHolder connectionPool;
    public final DnsResolver2 dns;
    public final ArrayList networkInterceptors;
    public final ArrayList interceptors;

    public final List protocols;
    public final List connectionSpecs;
    public final ProxySelector proxySelector;

    public final SocketFactory socketFactory;

    /**
     * The three timeouts are the only non-final settings, so they are the only ones callers can
     * change after construction.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpClientConfig() {
        super();
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.connectionPool = new MultiTypeHolder((byte)8);
        // Both lists are assigned by reference from ProtocolDefaults, so every config shares the
        // same instances.
        this.protocols = ProtocolDefaults.DEFAULT_PROTOCOLS;
        this.connectionSpecs = ProtocolDefaults.DEFAULT_CONNECTION_SPECS;
        this.proxySelector = ProxySelector.getDefault();
        this.socketFactory = SocketFactory.getDefault();
        this.dns = DnsResolver2.DEFAULT;
        this.cookieJar = new IdleConnectionPool();
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
