/*
 * Base of the lite message builders: it holds a mutable copy of the default instance, which
 * toBuilder (and buildPartial) freeze and hand out; ensureOwnFields gives the builder a fresh
 * mutable copy again before it changes a frozen message.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class MessageBuilderBase {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public MessageBuilderBase(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    // Freezes the message built so far and returns it; a frozen one is returned as it is.
    public GeneratedMessage toBuilder() {
        if (!this.instance.mutable) {
            return this.instance;
        }
        this.instance.makeImmutable();
        return this.instance;
    }

    public Object buildPartial() {
        return toBuilder();
    }

    // Before a change to a frozen message: copy its fields into a new mutable instance.
    public void ensureOwnFields() {
        if (this.instance.mutable) {
            return;
        }
        GeneratedMessage copy = this.defaultInstance.newMutableInstance();
        copyFields(this.instance, copy);
        this.instance = copy;
    }

    // Copies every instance field that the message class declares (below GeneratedMessage).
    private static void copyFields(GeneratedMessage from, GeneratedMessage to) {
        for (Class<?> type = from.getClass(); type != GeneratedMessage.class && type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot copy field " + field.getName(), e);
                }
            }
        }
    }
}
