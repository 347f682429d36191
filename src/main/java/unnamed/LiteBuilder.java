/*
 * Builder subclass that only passes the given default message to MutableMessageBase.
 */
package unnamed;

public final class LiteBuilder extends MutableMessageBase {
    public LiteBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
