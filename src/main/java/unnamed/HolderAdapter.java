/*
 * The providers the transport graph builds over a holder, by kind: 5 provides the value the\n * holder keeps (the application context).
 */
package unnamed;

public final class HolderAdapter implements Provider {
    public final Provider holder;
    public final int kind;

    public HolderAdapter(Provider holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 5:
                return this.holder.get();
            default:
                throw new IllegalStateException("HolderAdapter kind " + this.kind);
        }
    }
}
