/*
 * The platform DNS query behind ConfigLoader.queryDnsTxt: asks the system resolver for the TXT
 * record of the settings name, and hands the raw wire-format answer (or the error) to the callback
 * on the given executor.
 */
package unnamed;

import android.net.DnsResolver;

import java.util.concurrent.Executor;

public final class DnsQueries {
    // The settings record's name, the same one the DNS-over-HTTPS sources ask for.
    public static final String NAME = "v1.vendor.example";
    public static final int TYPE_TXT = 16;

    private DnsQueries() {
    }

    public static void rawQuery(DnsResolver resolver, Executor executor, DnsResolver.Callback callback) {
        // network null = the default network; no cancellation signal.
        resolver.rawQuery(null, NAME, DnsResolver.CLASS_IN, TYPE_TXT, DnsResolver.FLAG_EMPTY,
                executor, null, callback);
    }
}
