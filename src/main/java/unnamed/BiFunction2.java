/*
 * A function of two arguments that returns a value (ActionTask: pick a text by UI language,
 * verify a signature, search a text, ...).
 */
package unnamed;

public interface BiFunction2 {
    Object run(Object first, Object second);
}
