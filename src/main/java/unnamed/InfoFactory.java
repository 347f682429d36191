/*
 * Tells which classes are generated messages and gives the message info (schema) of one.
 */
package unnamed;

public interface InfoFactory {
    boolean isMessageType(Class type);

    RawMessageInfo getMessageInfo(Class type);
}
