/*
 * A rotated rectangle message: origin x and y, width, height and the angle in degrees, as
 * RectUtils turns it into corner points. A lite message like VoiceSelection.
 */
package unnamed;

/**
 * Carries four int fields and a float angle, exposed only through getters; one shared default
 * instance is made at class load, and i returns it, wraps it or makes a fresh Value on request.
 */
public final class Value extends ao0 {
    private static final Value DEFAULT_INSTANCE;
    private int bitField0_;
    private int x_;
    private int y_;
    private int width_;
    private int height_;
    private float angle_;

    static {
        // Assigned before ao0.d receives it, so getDefaultInstance and i hand out this same
        // object.
        Value value = new Value();
        DEFAULT_INSTANCE = value;
        ao0.d(Value.class, value);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getX() {
        return this.x_;
    }

    public final int getY() {
        return this.y_;
    }

    public final int getWidth() {
        return this.width_;
    }

    public final int getHeight() {
        return this.height_;
    }

    public final float getAngle() {
        return this.angle_;
    }

    @Override
    public final Object i(int method, ao0 argument) {
        // Unlisted numbers, 2 among them, give null; case 3 lists the field names in declaration
        // order, bitField0_ first.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new yo0(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "x_", "y_", "width_", "height_", "angle_"});
            case 4:
                return new Value();
            case 5:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
