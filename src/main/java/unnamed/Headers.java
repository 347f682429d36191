/*
 * A name with a read-only map of values (a header block of a log record).
 */
package unnamed;

import java.util.Map;

public final class Headers {
    public final String name;
    public final Map values;

    public Headers(String name, Map values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public final String toString() {
        return "Headers{name=" + this.name + ", values=" + this.values + "}";
    }
}
