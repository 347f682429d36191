/*
 * The logger of the HTTP connection pool.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggingHolder {
    public static final Logger logger = Logger.getLogger("okhttp3.OkHttpClient");
}
