/*
 * The logging configuration of the vision library for this app: the context and the options.
 */
package unnamed;

import android.content.Context;

public final class VisionConfig {
    public final Context context;
    public final VisionLoggingOptions options;

    public VisionConfig(Context context, VisionLoggingOptions options) {
        this.context = context;
        this.options = options;
    }
}
