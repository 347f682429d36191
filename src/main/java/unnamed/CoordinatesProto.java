/*
 * Message with three double and two int fields. Its one default instance is registered with
 * MessageBase when the class loads, and dynamicMethod answers the message runtime by operation
 * number.
 */
package unnamed;

public final class CoordinatesProto extends MutableMessage {
    private static final CoordinatesProto DEFAULT_INSTANCE;
    private int bitField;
    private double doubleOne;
    private int intOne;
    private int intTwo;
    private double doubleTwo;
    private double doubleThree;
    private byte memoizedIsInitialized = 2;

    static {
        CoordinatesProto message = new CoordinatesProto();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefault(CoordinatesProto.class, message);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        // Operations are numbered from 1: 1 returns the memoized flag, 3 a layout on the default
        // instance, 4 a new message, 5 a builder and 6 the default instance. Any other number, 2
        // included, stores 1 for a non-null message and 0 for null, then returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objectArr = {"", "", "", "", "", ""};
                CoordinatesProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objectArr);
            case 3:
                return new CoordinatesProto();
            case 4:
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
