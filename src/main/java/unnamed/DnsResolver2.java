/*
 * Looks up the addresses of a host name; DEFAULT asks the system resolver.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface DnsResolver2 {
    DnsResolver2 DEFAULT = host -> Arrays.asList(InetAddress.getAllByName(host));

    List<InetAddress> lookup(String host) throws UnknownHostException;
}
