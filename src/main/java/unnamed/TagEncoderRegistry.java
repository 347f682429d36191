/*
 * Registers a shared MessageEncoder instance. Its class initialiser builds a schema on
 * TaggedMessageType with four tag properties and seals it.
 */
package unnamed;

public final class TagEncoderRegistry implements MessageEncoder {
    public static final TagEncoderRegistry INSTANCE = new TagEncoderRegistry();

    static {
        // The nesting is read inside out: FieldTag(1) is created first, then tags 2, 3 and 4 are
        // each added after the previous one, and only then is the result sealed.
        SchemaBuilder.seal(SchemaBuilder.withTagProperty(TaggedMessageType.class, SchemaBuilder.tagAfter(SchemaBuilder.withTagProperty(TaggedMessageType.class, SchemaBuilder.tagAfter(SchemaBuilder.withTagProperty(TaggedMessageType.class, SchemaBuilder.tagAfter(SchemaBuilder.withTagProperty(TaggedMessageType.class, new FieldTag(1)), 2)), 3)), 4)));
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
