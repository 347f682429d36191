/*
 * The shared placeholder: no confidence known (0).
 */
package unnamed;

public final class Placeholders {
    public static final Placeholder DEFAULT = new Placeholder(0.0f);
}
