/*
 * Keeps a class-to-acceptor map and a second per-class map, and registers acceptors fluently; the
 * byte kind selects among branches that all run the same code, so every instance behaves alike.
 */
package unnamed;

import java.util.HashMap;

public final class MapRegistry implements EncoderRegistry {
    /**
     * Shared BuiltinEncoder instances of kinds 4, 6 and 8.
     */
    public static final BuiltinEncoder KIND_FOUR = new BuiltinEncoder((byte) 4);
    public static final BuiltinEncoder KIND_SIX = new BuiltinEncoder((byte) 6);
    public static final BuiltinEncoder KIND_EIGHT = new BuiltinEncoder((byte) 8);
    public final byte kind;
    public final HashMap classToProvider;
    public final HashMap classToSet;

    public MapRegistry(byte b) {
        this.kind = b;
        // Every case, including default, creates two fresh empty maps, so the kind has no effect
        // on construction.
        switch (b) {
            case 1:
                this.classToProvider = new HashMap();
                this.classToSet = new HashMap();
                break;
            case 2:
                this.classToProvider = new HashMap();
                this.classToSet = new HashMap();
                break;
            case 3:
                this.classToProvider = new HashMap();
                this.classToSet = new HashMap();
                break;
            default:
                this.classToProvider = new HashMap();
                this.classToSet = new HashMap();
                break;
        }
    }

    @Override
    public final EncoderRegistry register(Class cls, Acceptor acceptor) {
        byte b = this.kind;
        HashMap hashMap = this.classToSet;
        HashMap hashMap2 = this.classToProvider;
        // Each branch stores the acceptor, replacing any earlier one for the class, and drops the
        // class from classToSet, so right after register the class has an entry in classToProvider
        // and none in classToSet; returning this lets calls chain, e.g. register(A, x).register(B,
        // y).
        switch (b) {
            case 0:
                hashMap2.put(cls, acceptor);
                hashMap.remove(cls);
                return this;
            case 1:
                hashMap2.put(cls, acceptor);
                hashMap.remove(cls);
                return this;
            case 2:
                hashMap2.put(cls, acceptor);
                hashMap.remove(cls);
                return this;
            default:
                hashMap2.put(cls, acceptor);
                hashMap.remove(cls);
                return this;
        }
    }
}
