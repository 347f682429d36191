/*
 * Stateless value type: every instance equals every other, so hashCode returns one constant and
 * toString returns a fixed description.
 */
package unnamed;

public final class VisionLoggingOptions {
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof VisionLoggingOptions;
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
