/*
 * Random source that draws from the calling thread's ThreadLocalRandom on every call.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ThreadLocalRandomSource extends Defaults {
    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits, so 8 gives 0 to 255. The mask is all ones for a positive
        // count and zero for 0.
        return (random().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    public Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    public ThreadLocalRandomSource() {
        super(0);
    }
}
