/*
 * Tells which classes are generated messages and gives the message info (schema) of one.
 */
package unnamed;

public interface InfoFactory extends MessageFactory {
    boolean isMessageType(Class type);

    RawMessageInfo getMessageInfo(Class type);

    // The same questions under the names MessageFactory users ask them.
    @Override
    default boolean isSupported(Class type) {
        return isMessageType(type);
    }

    @Override
    default RawMessageInfo messageInfoFor(Class type) {
        return getMessageInfo(type);
    }
}
