/*
 * The shared body of the voice choices of a VoiceSelection (EngineParams, OfflineParams): each
 * carries the rotated rectangle (a Value) that RectUtils.extractRotatedRect takes from it. The
 * schema reads these fields through the class chain. The message methods (i) are shared too; each
 * subclass gives its own default instance and a new empty message of its class.
 */
package unnamed;

public abstract class RectParams extends ao0 {
    private int bitField0_;
    private Value value_;

    // The rectangle, or the default Value when none is set.
    public final Value getValue() {
        Value value = this.value_;
        return value == null ? Value.getDefaultInstance() : value;
    }

    // The subclass's registered default instance.
    protected abstract RectParams defaultInstance();

    // A new, empty message of the subclass.
    protected abstract RectParams newMessage();

    @Override
    public final Object i(int method, ao0 argument) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new yo0(defaultInstance(), "", new Object[]{"bitField0_", "value_"});
            case 4:
                return newMessage();
            case 5:
                return new DefaultInstanceWrapper(defaultInstance());
            case 6:
                return defaultInstance();
            default:
                return null;
        }
    }
}
