/*
 * A random number inside an inclusive int range, drawn from Defaults.RANDOM. An empty range is
 * refused with IllegalArgumentException.
 */
package unnamed;

public final class RandomUtil {
    public static int randomInRange(IndexRange range) {
        if (range.first > range.last) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        if (range.last < Integer.MAX_VALUE) {
            return Defaults.RANDOM.combine(range.first, range.last + 1);
        }
        if (range.first > Integer.MIN_VALUE) {
            return Defaults.RANDOM.combine(range.first - 1, range.last) + 1;
        }
        return Defaults.RANDOM.nextInt();
    }
}
