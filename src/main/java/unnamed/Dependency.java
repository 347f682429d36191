/*
 * Value object for a dependency on an interface class, with a type byte and an injection flag.
 * equals, hashCode and toString all use these three fields.
 */
package unnamed;

public final class Dependency {

    public final Class anInterface;
    public final byte type;
    public final boolean injection;

    /**
     * Any nonzero injection argument becomes true, and type is narrowed to a byte.
     */
    public Dependency(int type, int injection, Class anInterface) {
        this.anInterface = anInterface;
        this.type = (byte) type;
        this.injection = injection != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Dependency)) {
            Dependency other = (Dependency) obj;
            // Classes are compared by identity.
            if (this.anInterface == other.anInterface && this.type == other.type && this.injection == other.injection) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final int hashCode() {
        // Mixes each field with XOR and multiplication by 1000003, in the same order as equals
        // compares them.
        int hash = (this.anInterface.hashCode() ^ 1000003) * 1000003;
        hash = hash ^ this.type;
        hash = hash * 1000003;
        hash = hash ^ (this.injection ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("Dependency{anInterface=").append(this.anInterface).append(", type=");
        byte type = this.type;
        String typeName = "set";

        // Type 0 prints optional, 1 prints required, and every other value prints set.
        if (type == 0) typeName = "optional";
        else if (type == 1) typeName = "required";

        builder = builder.append(typeName).append(", injection=");
        // Only 0 or 1 can occur here, so the deferred label and the assertion are never reached.
        int injectionKind = this.injection ? 1 : 0;
        String injectionName;
        if (injectionKind == 0) injectionName = "direct";
        else if (injectionKind == 1) injectionName = "provider";
        else if (injectionKind == 2) injectionName = "deferred";
        else throw new AssertionError(SchemaBuilder.prefixed(injectionKind, "Unsupported injection: "));

        builder = builder.append(injectionName).append("}");
        return builder.toString();
    }
}
