/*
 * The settings a header collection is made from; MultiWrapper(Holder2) starts an empty one.
 * It carries no values of its own.
 */
package unnamed;

public final class Holder2 {
}
