/*
 * The value currently chosen in a list of options (a segmented control, an option list or a
 * choice dialog); the click listeners read and set it in place. It starts null.
 */
package unnamed;

public final class SelectionRef {
    public Object value;
}
