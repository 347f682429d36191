/*
 * Holds a shared encoder instance. Its class initialiser builds a one-entry schema on
 * TaggedMessageType, tag 1, and seals it.
 */
package unnamed;

public final class TagSerializer implements MessageEncoder {
    public static final TagSerializer INSTANCE = new TagSerializer();

    static {
        SchemaBuilder.seal(SchemaBuilder.withTagProperty(TaggedMessageType.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingSink encodingSink = (EncodingSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
