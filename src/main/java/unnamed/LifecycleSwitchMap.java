/*
 * Maps the ordinals of seven yk constants to case numbers 1 through 7, filled once in the static
 * initializer.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$yk = new int[yk.values().length];

    static {
        // Each store has its own catch, so a constant that is missing at run time only leaves its
        // slot at 0 and the remaining stores still run.
        try {
            $SwitchMap$unnamed$yk[yk.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$yk[yk.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
