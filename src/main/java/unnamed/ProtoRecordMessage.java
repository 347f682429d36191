/*
 * Message type holding count, detail and weight, registered with ao0 at class load. i answers by
 * code: 1 yields byte 1, 3 a yo0 descriptor with three entries, 4 a new instance, 5 an
 * InstanceFactory and 6 the shared default; other codes return null.
 */
package unnamed;

public final class ProtoRecordMessage extends ao0 {
    private static final ProtoRecordMessage DEFAULT_INSTANCE = new ProtoRecordMessage();
    private int count;
    private SessionProto detail;
    private double weight;

    static {
        ao0.d(ProtoRecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, ao0 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoRecordMessage();
            case 4:
                return new InstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
