/*
 * Callback that stores its Boolean argument into a shared BoolHolder and returns w40.a.
 */
package unnamed;

import local.pddassistant.DictImportActivity;
import local.pddassistant.UserDictActivity;

public final class FlagSetter implements ActionFunction {
    public final byte variant;
    public final BoolHolder target;

    public FlagSetter(BoolHolder holder, byte b) {
        this.variant = b;
        this.target = holder;
    }

    @Override
    public final Object apply(Object obj) {
        // A null or non-Boolean argument fails here with NullPointerException or
        // ClassCastException, before anything is stored.
        boolean checked = ((Boolean) obj).booleanValue();
        // Variant 0 and every other variant store the same value; they differ only in which
        // activity's static field is read first.
        switch (this.variant) {
            case 0:
                int i = DictImportActivity.defaultFlag;
                this.target.value = checked;
                return w40.a;
            default:
                int i2 = UserDictActivity.NONE;
                this.target.value = checked;
                return w40.a;
        }
    }
}
