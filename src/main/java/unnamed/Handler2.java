/*
 * A clock: now() in milliseconds. The wall clock unless the implementation keeps another one
 * (an uptime clock, for example). The merged classes that implement it also play two more roles
 * through it: a module version policy, which picks a module's local or remote copy (AppComponents
 * names it select, TypedFactory resolveAvailability; each default hands on to the other), and a
 * naming function (ServiceRegistry.nameOf).
 */
package unnamed;

import android.content.Context;

public interface Handler2 {
    default long now() {
        return System.currentTimeMillis();
    }

    default long getTime() {
        return now();
    }

    default Result select(Context context, String name, ResourceLookup lookup) {
        return resolveAvailability(context, name, lookup);
    }

    default Result resolveAvailability(Context context, String name, ResourceLookup lookup) {
        return select(context, name, lookup);
    }

    // The name of a value; implementations that name their own entries override it.
    default String nameOf(Object value) {
        return String.valueOf(value);
    }
}
