/*
 * Holds the button that a lambda made later, so that earlier lambdas can reach it (starts null).
 */
package unnamed;

public final class ButtonHolder {
    public Object button;
}
