/*
 * A component registrar named in the manifest (kind 8: by class name); instantiate() makes it.
 */
package unnamed;

public final class RegistrarEntry {
    public final String className;
    public final byte kind;

    public RegistrarEntry(String className, byte kind) {
        this.className = className;
        this.kind = kind;
    }

    public Object instantiate() throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
