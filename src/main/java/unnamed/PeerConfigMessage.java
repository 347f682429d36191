/*
 * Defines a GeneratedMessage type whose static default instance is built and registered at class
 * initialization; dynamicMethod answers numbered requests with a fixed initialization flag, a
 * schema description, a new instance, a DefaultInstanceProvider or the default instance.
 */
package unnamed;

public final class PeerConfigMessage extends GeneratedMessage {
    private static final PeerConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    /**
     * Only mode, autoConnect and persistent start away from zero or false: mode starts at -1, and
     * the other two start at true.
     */
    private int mode = -1;
    private ProtoDefaultHolder payload = ProtoDefaultHolder.EMPTY;
    private int port;
    private String label = "";
    private boolean autoConnect = true;
    private int timeout;
    private int retries;
    private boolean verbose;
    private boolean secure;
    private boolean persistent = true;

    static {
        final PeerConfigMessage defaultInstance = new PeerConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(PeerConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage code) {
        // The code minus one picks the case; any code other than 1, 3, 4, 5 and 6 falls to the
        // default branch and returns null with no side effect.
        switch (method - 1) {
            case 0:
                // Always reports 1 for operation 1, with no memoized state to consult.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[15];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                // Slots 4, 11 and 13 hold FlagFilter values, and every other slot holds an empty
                // string.
                objects[4] = FlagFilter.TYPE_2;
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                objects[10] = "";
                objects[11] = FlagFilter.TYPE_3;
                objects[12] = "";
                objects[13] = FlagFilter.TYPE_3;
                objects[14] = "";
                return new RawMessageInfo(PeerConfigMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PeerConfigMessage();
            case 4:
                return new DefaultInstanceProvider(PeerConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return PeerConfigMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
