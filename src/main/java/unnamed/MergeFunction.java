/*
 * A two-argument callback whose behaviour is chosen by type, fixed at construction. Case 0 appends
 * an element's text to a comma-separated string, and case 1 folds one context element into a
 * context set, keeping the entry stored under ModelTaskKind.TASK_ONE outermost. The remaining
 * cases either test an integer code or only null-check their arguments and return Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import local.pddassistant.SpeedTestActivity;

public final class MergeFunction implements BinaryOperation {
    public final byte type;

    public MergeFunction(byte value) {
        this.type = value;
    }

    @Override
    public final Object combine(Object value, Object acc) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                String result = (String) value;
                ContextElement element = (ContextElement) acc;
                result.getClass();
                element.getClass();
                // Starting from an empty string, folding a and then b gives "a" and then "a, b",
                // with no leading separator.
                return result.length() == 0 ? element.toString() : result + ", " + element;
            }
            case 1: {
                ContextSet incoming = (ContextSet) value;
                ContextElement element = (ContextElement) acc;
                ContextSet current = element;
                incoming.getClass();
                current.getClass();
                // Any existing entry with the same key is removed first, so the element replaces
                // it rather than appearing twice.
                ContextSet remainder = incoming.minusKey(element.getKey());
                // If nothing else remains, the element alone is the result.
                if (remainder == EmptyContext.INSTANCE) {
                    return current;
                }
                DispatcherBase dispatcher = (DispatcherBase) remainder.get(ModelTaskKind.TASK_ONE);
                if (dispatcher == null) {
                    return new CombinedContext(remainder, element);
                }
                // A TASK_ONE entry is taken out and re-added last, so it ends up outermost: {A, D}
                // with D under TASK_ONE, plus element B, gives ((A, B), D).
                ContextSet minusTask = remainder.minusKey(ModelTaskKind.TASK_ONE);
                if (minusTask == EmptyContext.INSTANCE) {
                    return new CombinedContext(current, dispatcher);
                }
                return new CombinedContext(new CombinedContext(minusTask, element), dispatcher);
            }
            // Case 2 and the default only null-check both integers and return Unit.INSTANCE.
            case 2: {
                ((Integer) value).getClass();
                ((Integer) acc).getClass();
                int stable = SpeedTestActivity.stable;
                return unit;
            }
            case 3: {
                // Cases 3 to 5 answer true only for code 3, and cases 6 and 7 only for code 7; the
                // bundle is only null-checked.
                int code = (Integer) value;
                Bundle bundle = (Bundle) acc;
                int stable = SpeedTestActivity.stable;
                bundle.getClass();
                return Boolean.valueOf(code == 3);
            }
            case 4: {
                int code2 = (Integer) value;
                Bundle bundle2 = (Bundle) acc;
                int stable = SpeedTestActivity.stable;
                bundle2.getClass();
                return Boolean.valueOf(code2 == 3);
            }
            case 5: {
                int code3 = (Integer) value;
                Bundle bundle3 = (Bundle) acc;
                int stable = SpeedTestActivity.stable;
                bundle3.getClass();
                return Boolean.valueOf(code3 == 3);
            }
            case 6: {
                int code4 = (Integer) value;
                Bundle bundle4 = (Bundle) acc;
                int stable = SpeedTestActivity.stable;
                bundle4.getClass();
                return Boolean.valueOf(code4 == 7);
            }
            case 7: {
                int code5 = (Integer) value;
                Bundle bundle5 = (Bundle) acc;
                int stable = SpeedTestActivity.stable;
                bundle5.getClass();
                return Boolean.valueOf(code5 == 7);
            }
            default: {
                ((Integer) value).getClass();
                ((Integer) acc).getClass();
                return unit;
            }
        }
    }
}
