/*
 * A source of random ints (nextBits, nextInt, combine = a number in [from, until)). RANDOM is the
 * default one, drawing from the thread's random generator (RandomProvider); DEFAULT is the same
 * source under the name the serializable default reads. This base class hands every draw on to
 * RANDOM; ThreadLocalRandomSource overrides the raw draws.
 */
package unnamed;

public abstract class Defaults {
    public static final ThreadLocalRandomSource RANDOM = new RandomProvider();
    public static final Defaults DEFAULT = RANDOM;

    public Defaults() {
    }

    public Defaults(int unused) {
    }

    /** The given number of random low bits (0 to 32). */
    public int nextBits(int bitCount) {
        return RANDOM.nextBits(bitCount);
    }

    public int nextInt() {
        return RANDOM.nextInt();
    }

    /** A random int from from (inclusive) to until (exclusive), without bias. */
    public int combine(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int n = until - from;
        if (n > 0) {
            if ((n & -n) == n) {
                return from + nextBits(31 - Integer.numberOfLeadingZeros(n));
            }
            int bits;
            int value;
            do {
                bits = nextInt() >>> 1;
                value = bits % n;
            } while (bits - value + (n - 1) < 0);
            return from + value;
        }
        // The range is wider than Integer.MAX_VALUE: draw until a value falls inside.
        while (true) {
            int value = nextInt();
            if (value >= from && value < until) {
                return value;
            }
        }
    }
}
