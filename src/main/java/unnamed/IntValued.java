/*
 * A protocol enum value: getNumber is its number on the wire, which the encoder writes as an int.
 */
package unnamed;

public interface IntValued {
    int getNumber();

    default int intValue() {
        return getNumber();
    }
}
