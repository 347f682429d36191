/*
 * Message type with a drafts list and two string fields; it registers one default instance at
 * class initialization, which dispatch returns or builds on.
 */
package unnamed;

public final class TextDraftMessage extends GeneratedMessage {
    private static final TextDraftMessage DEFAULT_INSTANCE;
    private FieldList drafts_ = ProtoDefaults2.EMPTY_LIST;
    private String text_ = "";
    private String title_ = "";

    static {
        TextDraftMessage messageLite = new TextDraftMessage();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessage.registerDefaultInstance(TextDraftMessage.class, messageLite);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // Uses the same code shift as the other messages: method 1 gives byte 1, 3 message info
        // whose object array carries DraftEntry.class, 4 a fresh message, 5 a MessageBuilder and 6
        // the default; other codes give null.
        switch ((method) - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", DraftEntry.class, ""};
                TextDraftMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TextDraftMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
