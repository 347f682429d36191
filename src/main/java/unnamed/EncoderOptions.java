/*
 * Defines a lite message with integer settings, a bitfield0_ int and a metadata list, and
 * registers its default instance with LiteMessage when the class loads. dynamicMethod answers
 * runtime requests selected by an operation index.
 */
package unnamed;

public final class EncoderOptions extends LiteMessage {
    private static final EncoderOptions DEFAULT_INSTANCE;
    private int bitfield0_;
    private int sampleRate_;
    /**
     * The non-zero defaults (channels 1, frameSize 4, flags 240) are what every new instance,
     * DEFAULT_INSTANCE included, starts with.
     */
    private int channels_ = 1;
    private int frameSize_ = 4;
    private int flags_ = 240;
    /**
     * Starts as the shared OptionLists.EMPTY_LIST rather than as null.
     */
    private OptionList metadata_ = OptionLists.EMPTY_LIST;

    static {
        EncoderOptions messageLite = new EncoderOptions();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(EncoderOptions.class, messageLite);
    }

    // Generated message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, LiteMessage other) {
        // Cases are selected through i - 1: i = 1 returns byte 1, 3 the schema info, 4 a new empty
        // message, 5 a MessageBuilderC over the default, and 6 the default instance; i = 2 or any
        // other value returns null.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) return null;
                        return EncoderOptions.DEFAULT_INSTANCE;
                    } else {
                        return new MessageBuilderC(DEFAULT_INSTANCE);
                    }
                } else {
                    return new EncoderOptions();
                }
            } else {
                // The schema info carries the default instance along with the verifiers for
                // channels and metadata.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EncoderVerifiers.channels, "", "", "", "", EncoderVerifiers.metadata});
            }
        } else {
            return (byte) 1;
        }
    }
}
