/*
 * Thrown when a switch over an enum's ordinal meets a value it has no branch for.
 */
package unnamed;

public class NamedBase extends RuntimeException {
    public NamedBase() {
        super();
    }

    public NamedBase(String message) {
        super(message);
    }
}
