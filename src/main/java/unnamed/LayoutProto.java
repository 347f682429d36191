/*
 * Message type with a version, a BoxRecord and two FieldLists; class loading creates and registers
 * one default instance, which dispatch returns or builds layouts and builders around.
 */
package unnamed;

public final class LayoutProto extends ProtoMessage {
    private static final LayoutProto DEFAULT_INSTANCE;
    private int version;
    private BoxRecord box;
    private FieldList tags;
    private FieldList extras;

    static {
        LayoutProto defaultInstance = new LayoutProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(LayoutProto.class, defaultInstance);
    }

    /**
     * Both lists start out pointing at the same shared ProtoDefaults2.EMPTY value.
     */
    public LayoutProto() {
        FieldList fieldList = ProtoDefaults2.EMPTY;
        tags = fieldList;
        extras = fieldList;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        // Request numbers start at 1. A 1 yields the byte 1 and a 2 yields null. A 3 yields a
        // MessageLayout over the default instance whose array names EntryRecord and TagRecord, a 4
        // a fresh message, a 5 a MessageBuilder on the default and a 6 the default itself. Any
        // other number yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", EntryRecord.class, "", TagRecord.class};
                LayoutProto layoutProto = DEFAULT_INSTANCE;
                return new MessageLayout(layoutProto, "", objArr);
            case 3:
                return new LayoutProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
