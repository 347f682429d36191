/*
 * Registers a chained schema once at class initialisation and exposes one shared ValueSink whose
 * encode throws on every path.
 */
package unnamed;

public final class CuChainEncoder implements ValueSink {
	public static final CuChainEncoder INSTANCE = new CuChainEncoder();

	static {
		Class<ChainedRecordType> cls = ChainedRecordType.class;
		// Six annotateChain calls around ClassMapper(1), innermost first, with tagChain 2 through
		// 6 applied between them.
		SchemaBuilder.register(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, new ClassMapper(1)), 2)), 3)), 4)), 5)), 6)));
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		// Null casts the context and throws NullPointerException; non-null throws
		// ClassCastException.
		if (obj == null) {
			EncoderContext encoderContext = (EncoderContext) obj2;
			throw null;
		}
		throw new ClassCastException();
	}
}
