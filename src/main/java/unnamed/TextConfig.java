/*
 * Defines a lite message with a Header submessage, a value string and a bitfield0_ int. It
 * registers its default instance with LiteMessage when the class loads and answers runtime
 * requests through dynamicMethod.
 */
package unnamed;

public final class TextConfig extends LiteMessage {
    private static final TextConfig DEFAULT_INSTANCE;
    private int bitfield0_;
    /**
     * Has no initializer, so it is null until set.
     */
    private Header header_;
    private String value_ = "";

    static {
        TextConfig messageLite = new TextConfig();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(TextConfig.class, messageLite);
    }

    // Generated message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, LiteMessage other) {
        // Through i - 1, i = 1 returns byte 1, 3 the schema info, 4 a new TextConfig, 5 a
        // MessageBuilderC over the default, and 6 the default; 2 or any other value returns null.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) return null;
                        return TextConfig.DEFAULT_INSTANCE;
                    } else {
                        return new MessageBuilderC(DEFAULT_INSTANCE);
                    }
                } else {
                    return new TextConfig();
                }
            } else {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        } else {
            return (byte) 1;
        }
    }
}
