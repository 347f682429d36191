/*
 * A generated lite message whose dispatch method is dispatch (dynamicMethod, dispatchMethod) with a LiteMessage
 * argument; the runtime's requests reach it through GeneratedMessage (and ao0). register and
 * registerDefault are the names some messages register their default instance by.
 */
package unnamed;

public abstract class LiteMessage extends ao0 implements ValueBuilder {
    public static void register(Class type, LiteMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public static void registerDefault(Class type, LiteMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    public Object i(int method, ao0 argument) {
        return dispatch(method, (LiteMessage) argument);
    }

    public Object dispatch(int method, LiteMessage argument) {
        return dynamicMethod(method, argument);
    }

    public Object dynamicMethod(int method, LiteMessage argument) {
        return dispatchMethod(method, argument);
    }

    public Object dispatchMethod(int method, LiteMessage argument) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no message method");
    }
}
