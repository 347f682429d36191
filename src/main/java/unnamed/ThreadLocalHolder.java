/*
 * Per-thread values, by kind: 0 gives each thread its own Random.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal {
    public final int kind;

    public ThreadLocalHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                throw new IllegalStateException("ThreadLocalHolder kind " + this.kind);
        }
    }
}
