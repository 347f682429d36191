/*
 * A function of one argument that returns a value. Implementations write either apply, invoke or
 * write; each default hands on to the next name in the ring, so calling any of them runs the one
 * the implementation wrote.
 */
package unnamed;

public interface ActionFunction {
    default Object apply(Object arg) {
        return invoke(arg);
    }

    default Object invoke(Object arg) {
        return write(arg);
    }

    default Object write(Object arg) {
        return apply(arg);
    }
}
