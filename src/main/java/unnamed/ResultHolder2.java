/*
 * Holds one value given at construction (read as value or payload) and hands it out on get.
 */
package unnamed;

public final class ResultHolder2 implements Provider {
    public final Object value;
    public final Object payload;

    public ResultHolder2(Object value) {
        this.value = value;
        this.payload = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    // A builder that starts from this event's fields (a map).
    public final FactoryConfig toBuilder() {
        return new FactoryConfig(this.value instanceof java.util.Map ? (java.util.Map) this.value : new java.util.HashMap());
    }
}
