/*
 * Shared verifiers, one per type byte 0 to 8, that accept or reject an integer flag against a
 * fixed set chosen by the type.
 */
package unnamed;

public final class FlagFilter implements ValueVerifier {
    public static final FlagFilter TYPE_0 = new FlagFilter((byte) 0);
    public static final FlagFilter TYPE_1 = new FlagFilter((byte) 1);
    public static final FlagFilter TYPE_2 = new FlagFilter((byte) 2);
    public static final FlagFilter TYPE_3 = new FlagFilter((byte) 3);
    public static final FlagFilter TYPE_4 = new FlagFilter((byte) 4);
    public static final FlagFilter TYPE_5 = new FlagFilter((byte) 5);
    public static final FlagFilter TYPE_6 = new FlagFilter((byte) 6);
    public static final FlagFilter TYPE_7 = new FlagFilter((byte) 7);
    public static final FlagFilter TYPE_8 = new FlagFilter((byte) 8);
    public final byte type;


    public FlagFilter(byte type) {
        this.type = type;
    }

    @Override // unnamed.ValueVerifier
    public final boolean allowsFlag(int i) {
        switch (type) {
            case 0:
                return i == 0 || i == 1 || i == 2 || i == 3;
            case 1:
                return i == 0 || i == 1;
            case 2:
                return i == 0 || i == 1 || i == 2 || i == 3;
            case 3:
                return i == 0 || i == 1 || i == 2;
            case 4:
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 5:
                return i == 0 || i == 1 || i == 2 || i == 3;
            case 6:
                return i == 0 || i == 1 || i == 2 || i == 3;
            case 7:
                // Beyond 0 to 4, type 7 accepts only the powers of two from 8 through 128. So
                // TYPE_7.allowsFlag(16) is true and allowsFlag(5) is false.
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 8 || i == 16 || i == 32 || i == 64 || i == 128;
            default:
                return i == 0 || i == 1;
        }
    }
}
