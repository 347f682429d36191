/*
 * Gives the schema of message classes: whether it knows a class, and its message info.
 */
package unnamed;

public interface MessageFactory {
    boolean isSupported(Class messageType);

    RawMessageInfo messageInfoFor(Class messageType);
}
