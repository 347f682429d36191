/*
 * The value of a function that returns nothing; equal to Unit.INSTANCE.
 */
package unnamed;

public class UnitValue extends Unit {
    public static final UnitValue INSTANCE = new UnitValue();

    UnitValue() {
    }
}
