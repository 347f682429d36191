/*
 * A Serializable int combiner that forwards every call to Defaults.DEFAULT.combine.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableIntOperator extends Defaults implements Serializable {
    public int combine(int left, int right) {
        return Defaults.DEFAULT.combine(left, right);
    }
}
