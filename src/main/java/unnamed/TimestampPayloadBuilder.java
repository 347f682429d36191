/*
 * The builder of PayloadMessage, TimestampMessage: a mutable copy of the default instance
 * (MessageBuilderBase).
 */
package unnamed;

public final class TimestampPayloadBuilder extends MessageBuilderBase {
    public TimestampPayloadBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
