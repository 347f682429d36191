/*
 * The transports ProtoLogger sends through, by kind: 0 the json one, 1 the proto one.
 */
package unnamed;

/**
 * Supplies a transport from the factory for the encoding that kind picks: 0 json, 1 proto. The
 * constructor accepts any other kind, which fails only when get is called, with
 * IllegalStateException. Each get calls newTransport again.
 */
public final class EncoderProvider implements Provider {
    public final TransportFactory factory;
    public final int kind;

    public EncoderProvider(TransportFactory factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return this.factory.newTransport(new Encoding("json"));
            case 1:
                return this.factory.newTransport(new Encoding("proto"));
            default:
                throw new IllegalStateException("EncoderProvider kind " + this.kind);
        }
    }
}
