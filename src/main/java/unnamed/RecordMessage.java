/*
 * Message type holding a list field and a name field, with one shared default instance registered
 * at class load. dynamicMethod returns the initialized flag, schema info naming Dict, a new
 * instance, a wrapper or the default instance, depending on the request number.
 */
package unnamed;

public final class RecordMessage extends GeneratedMessage {
    private static final RecordMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Both fields start from default values rather than null, so the default instance is usable as
     * is.
     */
    private FieldList items = ProtoDefaults2.EMPTY_LIST;
    private String name = "";

    static {
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
        GeneratedMessage.registerDefaultInstance(RecordMessage.class, recordMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // i = 5 reaches case 4 and wraps the default instance in a DefaultInstanceWrapper; i = 2
        // falls to the default branch and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Dict.class, ""});
            case 3:
                return new RecordMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
