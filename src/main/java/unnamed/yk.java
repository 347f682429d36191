/*
 * The lifecycle events under the name LifecycleSwitchMap reads them by: the LifecycleEvent values.
 */
package unnamed;

/**
 * Each constant is the very same LifecycleEvent value, so == and switches treat yk.ON_START and
 * LifecycleEvent.ON_START alike.
 */
public final class yk {
    public static final LifecycleEvent ON_CREATE = LifecycleEvent.ON_CREATE;
    public static final LifecycleEvent ON_START = LifecycleEvent.ON_START;
    public static final LifecycleEvent ON_RESUME = LifecycleEvent.ON_RESUME;
    public static final LifecycleEvent ON_PAUSE = LifecycleEvent.ON_PAUSE;
    public static final LifecycleEvent ON_STOP = LifecycleEvent.ON_STOP;
    public static final LifecycleEvent ON_DESTROY = LifecycleEvent.ON_DESTROY;
    public static final LifecycleEvent ON_ANY = LifecycleEvent.ON_ANY;

    /**
     * Private, so no instance can be made; the class only holds constants.
     */
    private yk() {
    }

    /**
     * Gives all seven events in LifecycleEvent's declaration order, ON_ANY included.
     */
    public static LifecycleEvent[] values() {
        return LifecycleEvent.values();
    }
}
