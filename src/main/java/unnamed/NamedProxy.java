/*
 * Subclass of NamedBase that only forwards its string to the base constructor.
 */
package unnamed;

public final class NamedProxy extends NamedBase {
    public NamedProxy(String str) {
        super(str);
    }
}
