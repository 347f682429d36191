/*
 * The value of a function that returns nothing: its one INSTANCE. UnitValue.INSTANCE and w40.a
 * are the same value under other names; all of them are equal to one another.
 */
package unnamed;

public class Unit {
    public static final Unit INSTANCE = new Unit();

    Unit() {
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Unit;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
