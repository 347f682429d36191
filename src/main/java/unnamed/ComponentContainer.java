/*
 * The component container as the factories of sets see it: besides single components it gives the
 * set of all components registered for a class (an empty set when there is none).
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public interface ComponentContainer extends ServiceContainer {
    default Set setOf(Class type) {
        Object component = get(type);
        if (component == null) {
            return Collections.emptySet();
        }
        return component instanceof Set ? (Set) component : Collections.singleton(component);
    }
}
