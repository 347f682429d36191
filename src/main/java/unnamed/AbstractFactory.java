/*
 * A factory that builds one object per key and keeps it: get(key) builds with create the first
 * time and returns the same object afterwards.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractFactory {
    public final HashMap instances = new HashMap();

    public abstract Object create(Object key);

    public final Object get(Object key) {
        synchronized (instances) {
            Object value = instances.get(key);
            if (value == null) {
                value = create(key);
                instances.put(key, value);
            }
            return value;
        }
    }
}
