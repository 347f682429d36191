/*
 * The value of a function that returns nothing (a); equal to Unit.INSTANCE.
 */
package unnamed;

public final class w40 extends UnitValue {
    public static final w40 a = new w40();

    private w40() {
    }
}
