/*
 * The "no value" result that actions return when they have nothing to give back: the one shared
 * unit value under the name some callers read.
 */
package unnamed;

public final class NoResult {
    public static final UnitValue INSTANCE = UnitValue.INSTANCE;
    public static final UnitValue VALUE = INSTANCE;
}
