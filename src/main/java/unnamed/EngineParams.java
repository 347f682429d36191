/*
 * The voice engine choice of a VoiceSelection: it carries the rotated rectangle (a Value) that
 * RectUtils.extractRotatedRect takes from it. A lite message like VoiceSelection;
 * its fields, getValue and message methods are RectParams'.
 */
package unnamed;

public final class EngineParams extends RectParams {
    private static final EngineParams DEFAULT_INSTANCE;

    static {
        EngineParams params = new EngineParams();
        DEFAULT_INSTANCE = params;
        ao0.d(EngineParams.class, params);
    }

    public static EngineParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected RectParams defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected RectParams newMessage() {
        return new EngineParams();
    }
}
