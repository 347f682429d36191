/*
 * Adapts a Computation to the Callable interface.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    public final byte kind;
    public final Computation source;

    public DelegatingCallable(Computation source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Every kind, including unknown values, calls compute on the same source, so kind never
        // changes the result.
        switch (kind) {
            case 0:
                return source.compute();
            case 1:
                return source.compute();
            case 2:
                return source.compute();
            default:
                return source.compute();
        }
    }
}
