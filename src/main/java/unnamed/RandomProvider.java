/*
 * Supplies a Random per thread: random() returns what the ThreadLocalHolder yields for the calling
 * thread, cast to Random.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends ThreadLocalRandomSource {

    /** The thread random instances. */
    public final ThreadLocalHolder threadRandom = new ThreadLocalHolder((byte) 0);

    @Override
    public final Random random() {
        final Random random = (Random) threadRandom.get();
        return random;
    }
}
