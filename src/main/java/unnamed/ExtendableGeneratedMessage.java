/*
 * A generated lite message with extensions whose dispatch method is dispatchMethod.
 */
package unnamed;

public abstract class ExtendableGeneratedMessage extends GeneratedMessage {
}
