package unnamed;

/**
 * Holds NONE, a constant that is always zero.
 */
public abstract class ClassLoaderHolder {
    public static final int NONE;

    static {
        NONE = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
