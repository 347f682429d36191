/*
 * A boolean that lambdas read and change in place (value starts false).
 */
package unnamed;

public final class BoolHolder {
    public boolean value;
}
