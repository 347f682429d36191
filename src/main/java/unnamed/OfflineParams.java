/*
 * The offline voice choice of a VoiceSelection: it carries the rotated rectangle (a Value) that
 * RectUtils.extractRotatedRect takes from it. A lite message like VoiceSelection;
 * its fields, getValue and message methods are RectParams'.
 */
package unnamed;

public final class OfflineParams extends RectParams {
    private static final OfflineParams DEFAULT_INSTANCE;

    static {
        OfflineParams params = new OfflineParams();
        DEFAULT_INSTANCE = params;
        ao0.d(OfflineParams.class, params);
    }

    public static OfflineParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected RectParams defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected RectParams newMessage() {
        return new OfflineParams();
    }
}
