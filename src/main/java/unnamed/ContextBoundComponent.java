/*
 * A component bound to the application: the factories build one per call from the Context in
 * the component container, and it keeps that context.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundComponent {
    public final Context context;

    public ContextBoundComponent(Context context) {
        this.context = context;
    }
}
