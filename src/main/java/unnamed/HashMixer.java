/*
 * Scrambles one 32-bit int by multiply, rotate left by 15 and multiply again; overflow wraps
 * silently.
 */
package unnamed;

public abstract class HashMixer {
    // MurmurHash3 mixing of a single 32-bit block.
    public static int mixK1(int value) {
        value *= 0xcc9e2d51;
        value = Integer.rotateLeft(value, 15);
        value *= 0x1b873593;
        return value;
    }
}
