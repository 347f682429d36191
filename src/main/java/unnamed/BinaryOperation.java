/*
 * A function of two arguments that returns a value (a fold step, a drawing callback, a listener
 * with two values). Implementations write apply, draw, combine or invoke; each default hands on to the
 * next name in the ring, so calling any of them runs the one the implementation wrote.
 */
package unnamed;

public interface BinaryOperation {
    default Object apply(Object first, Object second) {
        return draw(first, second);
    }

    default Object draw(Object first, Object second) {
        return combine(first, second);
    }

    default Object combine(Object first, Object second) {
        return invoke(first, second);
    }

    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}
