/*
 * Two values read as first and second. Pair and the other pair names (et, ValuePair, KeyValue)
 * extend it, so a pair made under any of them can be read as a Duo.
 */
package unnamed;

import java.io.Serializable;

public class Duo implements Serializable {
    public final Object first;

    public final Object second;

    public Duo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
