/*
 * Base of the generated lite protobuf messages. Each message class registers its default
 * instance when it loads, and answers the runtime's requests in one dispatch method that the
 * generated classes name dynamicMethod, dispatch, dispatchMethod or i: 1 asks whether it is
 * initialized, 3 for its message info, 4 for a new mutable instance, 5 for a builder, 6 for the
 * default instance. dispatch hands on to dynamicMethod, that to dispatchMethod and that to i, so
 * the one a message writes is the one that runs. Size, writing and freezing of fields go through
 * the message's schema in SchemaRegistry.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage {
    private static final int NEW_MUTABLE_INSTANCE = 4;
    private static final int NEW_BUILDER = 5;

    private static final Map<Class<?>, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // A message is mutable from its creation until it is frozen; default instances never are.
    public boolean mutable = true;
    // Serialized size once computed for a frozen message; -1 until then.
    public int memoizedSerializedSize = -1;

    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
        defaultInstance.c();
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    // The short name some generated classes call registerDefaultInstance by.
    public static void d(Class type, GeneratedMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /**
     * The registered default instance of type. A class that has not loaded yet registers itself
     * when it initializes, so it is initialized here first.
     */
    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> type) {
        GeneratedMessage instance = DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return type.cast(instance);
    }

    public Object dispatch(int method, GeneratedMessage argument) {
        return dynamicMethod(method, argument);
    }

    public Object dynamicMethod(int method, GeneratedMessage argument) {
        return dispatchMethod(method, argument);
    }

    public Object dispatchMethod(int method, GeneratedMessage argument) {
        return i(method, argument);
    }

    public Object i(int method, GeneratedMessage argument) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no message method");
    }

    // A new empty message of this class, mutable.
    public final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dispatch(NEW_MUTABLE_INSTANCE, null);
    }

    // A builder over this message's default instance; the caller casts it to the class's builder.
    public final Object createBuilder() {
        return dispatch(NEW_BUILDER, null);
    }

    // Freezes this message: it is no longer mutable, and its size may be memoized.
    public final void c() {
        this.mutable = false;
    }

    // Freezes the message's fields through its schema, then the message itself.
    public final void makeImmutable() {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).makeImmutable(this);
        c();
    }

    // The serialized size in bytes.
    public final int j() {
        if (!this.mutable && this.memoizedSerializedSize >= 0) {
            return this.memoizedSerializedSize;
        }
        int size = SchemaRegistry.INSTANCE.schemaFor(getClass()).getSerializedSize(this);
        if (!this.mutable) {
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    // Writes the message's fields to out.
    public final void h(ByteUtils out) {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, out);
    }
}
