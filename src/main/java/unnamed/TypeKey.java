/*
 * Value key pairing a Class with a nullable flag; two keys are equal only when both the class and
 * the flag match.
 */
package unnamed;

public final class TypeKey {

    public final Class type;
    public final boolean nullable;

    public TypeKey(Class type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TypeKey) && ((TypeKey) obj).type.equals(this.type) && ((TypeKey) obj).nullable == this.nullable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the class hash and the Boolean hash (1231 or 1237) with the 1000003 multiplier, so
        // equal keys hash alike.
        return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.nullable).hashCode();
    }
}
