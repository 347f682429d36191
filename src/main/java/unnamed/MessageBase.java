/*
 * A generated lite message whose dispatch method takes a MessageBase (dynamicMethod or
 * newMessage); the runtime's requests reach it through GeneratedMessage.
 */
package unnamed;

public abstract class MessageBase extends GeneratedMessage {
    public static void registerDefault(Class type, MessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public final Object i(int method, GeneratedMessage argument) {
        return dynamicMethod(method, (MessageBase) argument);
    }

    public Object dynamicMethod(int method, MessageBase argument) {
        return newMessage(method, argument);
    }

    public Object newMessage(int method, MessageBase argument) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no message method");
    }
}
