/*
 * Registers a nested schema when the class is first initialised and exposes one shared ValueSink
 * whose encode throws on every path.
 */
package unnamed;

public final class BsChainEncoder implements ValueSink {
	public static final BsChainEncoder INSTANCE = new BsChainEncoder();

	static {
		Class<ResultAnnotation> cls = ResultAnnotation.class;
		// Five annotate calls around BoolRule(1), innermost first, with tags 2, 3, 4 and 5 applied
		// between them.
		SchemaBuilder.register(SchemaBuilder.annotate(cls, SchemaBuilder.tag(SchemaBuilder.annotate(cls, SchemaBuilder.tag(SchemaBuilder.annotate(cls, SchemaBuilder.tag(SchemaBuilder.annotate(cls, SchemaBuilder.tag(SchemaBuilder.annotate(cls, new BoolRule(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		// A null value casts the context and then throws NullPointerException; any other value
		// throws ClassCastException.
		if (obj == null) {
			EncoderContext encoderContext = (EncoderContext) obj2;
			throw null;
		}
		throw new ClassCastException();
	}
}
