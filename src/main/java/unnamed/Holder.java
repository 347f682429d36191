/*
 * A reference that lambdas read and set in place (value starts null). It can also be made with
 * its value, or as a bare token of a kind (as a cancellation token handed to a task), and get()
 * returns the value it holds.
 */
package unnamed;

public final class Holder {
    public Object value;

    public final int kind;

    public Holder() {
        this.kind = 0;
    }

    public Holder(Object value) {
        this.kind = 0;
        this.value = value;
    }

    public Holder(byte kind) {
        this.kind = kind;
    }

    public final Object get() {
        return value;
    }
}
