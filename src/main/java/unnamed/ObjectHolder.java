/*
 * A reference that lambdas read and set in place (value starts null).
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
}
