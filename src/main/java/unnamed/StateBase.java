/*
 * A parsed JSON value (object, primitive or null). asObject (also read as asMap) gives it as a
 * JSON object and asString (also read as asText) as text; each throws when the value is not of
 * that kind.
 */
package unnamed;

public abstract class StateBase {
    public JsonMap asObject() {
        if (this instanceof JsonMap) {
            return (JsonMap) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonMap asMap() {
        return asObject();
    }

    public String asString() {
        if (this instanceof JsonPrimitiveValue) {
            return ((JsonPrimitiveValue) this).getAsString();
        }
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String asText() {
        return asString();
    }
}
