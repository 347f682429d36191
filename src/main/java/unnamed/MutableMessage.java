/*
 * A generated lite message whose dispatch method is dynamicMethod(int, MessageBase).
 */
package unnamed;

public abstract class MutableMessage extends MessageBase {
}
