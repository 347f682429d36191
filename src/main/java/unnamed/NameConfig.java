/*
 * Defines a lite message holding a name string and a colorId value. It registers its default
 * instance with LiteMessage when the class loads and answers runtime requests through
 * dynamicMethod.
 */
package unnamed;

public final class NameConfig extends LiteMessage {
    private static final NameConfig DEFAULT_INSTANCE;
    private String name_ = "";
    /**
     * Starts at the shared ProtoDefaultHolder.DEFAULT rather than at null.
     */
    private ProtoDefaultHolder colorId_ = ProtoDefaultHolder.DEFAULT;

    static {
        NameConfig messageLite = new NameConfig();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(NameConfig.class, messageLite);
    }

    // Generated message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, LiteMessage other) {
        // Through i - 1, i = 1 returns byte 1, 3 the schema info, 4 a new NameConfig, 5 a
        // DefaultInstanceHolder over the default, and 6 the default itself; 2 and every other
        // value return null.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) return null;
                        return NameConfig.DEFAULT_INSTANCE;
                    } else {
                        return new DefaultInstanceHolder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new NameConfig();
                }
            } else {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
