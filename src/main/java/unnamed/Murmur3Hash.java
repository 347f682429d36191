/*
 * Mixes a key's hashCode by multiply, 15-bit left rotate, multiply; null yields 0.
 */
package unnamed;

public abstract class Murmur3Hash {
  public static int hash(Object key) {
    int h = key == null ? 0 : key.hashCode();
    int k = (int) (h * 0xcc9e2d51L);
    k = k << 15 | k >>> (32 - 15);
    return (int) (k * 0x1b873593L);
  }
}
