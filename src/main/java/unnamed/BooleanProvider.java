/*
 * A value computed on first use: get() (also read as a()) runs the initializer once, under a lock, keeps its result
 * and returns that result on every later call.
 */
package unnamed;

public class BooleanProvider {
    private Action initializer;

    private volatile Object value;

    private volatile boolean initialized;

    public BooleanProvider(Action initializer) {
        this.initializer = initializer;
    }

    public Object get() {
        if (initialized) {
            return value;
        }
        synchronized (this) {
            if (!initialized) {
                value = initializer.invoke();
                initialized = true;
                initializer = null;
            }
            return value;
        }
    }

    public Object a() {
        return get();
    }
}
