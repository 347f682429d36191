/*
 * The holder of the tap options of a translation box (the edit button "edit_button" and copying
 * on tap "copy_on_tap"), which the settings switches touch before storing them.
 */
package unnamed;

public final class TapOptions {
    public static final TapOptions INSTANCE = new TapOptions();
}
