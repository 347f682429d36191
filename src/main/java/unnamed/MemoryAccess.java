/*
 * Whether direct memory access through Unsafe works for arrays and for byte buffers here.
 */
package unnamed;

public final class MemoryAccess {
    public static final boolean arraysSupported = supports("arrayBaseOffset", Class.class);
    public static final boolean buffersSupported = supports("getLong", Object.class, long.class);

    private MemoryAccess() {
    }

    private static boolean supports(String method, Class<?>... types) {
        try {
            UnsafeHolder.unsafe.getClass().getMethod(method, types);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
