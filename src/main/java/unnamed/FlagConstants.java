/*
 * Holds a zero constant; loading this class also touches SharedRegistry.DEFAULT, initializing
 * SharedRegistry.
 */
package unnamed;

public abstract class FlagConstants {
    /**
     * Default value set at creation time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        SharedRegistry registry = SharedRegistry.DEFAULT;
    }
}
