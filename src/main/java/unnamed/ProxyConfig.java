/*
 * Immutable value holding an origin, a Proxy and a socket address; equals and hashCode both use
 * all three, so equal instances always hash alike.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyConfig {
  public final Origin origin;

  public final Proxy proxy;

  public final InetSocketAddress socketAddress;

  /**
   * A null proxy or address goes to Check.fail, and the throw null after it ensures construction
   * never completes, even if Check.fail returns; origin gets no such check.
   */
  public ProxyConfig(Origin origin, Proxy proxy, InetSocketAddress inetSocketAddress) {
    if (proxy == null) {
      Check.fail("proxy == null");
      throw null;
    }
    if (inetSocketAddress == null) {
      Check.fail("inetSocketAddress == null");
      throw null;
    }
    this.origin = origin;
    this.proxy = proxy;
    this.socketAddress = inetSocketAddress;
  }

  @Override public final boolean equals(Object other) {
    if (other instanceof ProxyConfig) {
      ProxyConfig that = (ProxyConfig) other;
      return this.origin.equals(that.origin) && this.proxy.equals(that.proxy)
          && this.socketAddress.equals(that.socketAddress);
    } else {
      return false;
    }
  }

  /**
   * Starts at 17 and folds in origin, proxy and then address with multiplier 31, the same three
   * fields that equals compares.
   */
  @Override public final int hashCode() {
    int result = 17;
    result = 31 * result + origin.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + socketAddress.hashCode();
    return result;
  }
}
