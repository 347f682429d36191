/*
 * A context together with the node it was handed with.
 */
package unnamed;

import android.content.Context;

public final class ContextBinding {
    public final Context context;
    public final Node node;

    public ContextBinding(Context context, Node node) {
        this.context = context;
        this.node = node;
    }
}
