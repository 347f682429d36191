/*
 * Finds, once at class load, the public Throwable method named addSuppressed that takes exactly
 * one Throwable parameter, and publishes it in addSuppressedMethod for reflective calls.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class AddSuppressedLookup {
    // Throwable.addSuppressed(Throwable), or null when the runtime does not provide it.
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        Method found = null;
        // The first match wins and ends the search.
        for (Method method : methods) {
            if (Equality.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // A method with any other parameter count yields null here, which never equals
                // Throwable.class, so it is skipped.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Equality.areEqual(parameterType, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        // The getSuppressed lookup keeps no result.
        for (Method method : methods) {
            if (Equality.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
