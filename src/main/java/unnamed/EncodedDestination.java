/*
 * Where events are sent: the backend name and its extras; SUPPORTED_ENCODINGS are the payload\n * encodings a destination takes (proto and json).
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EncodedDestination {
    public static final Set SUPPORTED_ENCODINGS = new HashSet(Arrays.asList(new Encoding("proto"), new Encoding("json")));

    public final String name;
    public final String extras;

    public EncodedDestination(String name, String extras) {
        this.name = name;
        this.extras = extras;
    }
}
