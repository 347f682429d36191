/*
 * Registers a chained schema at class initialisation and exposes one shared ValueSink whose encode
 * throws on every path.
 */
package unnamed;

public final class CuEncoder implements ValueSink {
	public static final CuEncoder INSTANCE = new CuEncoder();

	static {
		Class<ChainedRecordType> cls = ChainedRecordType.class;
		// Three annotateChain calls around ClassMapper(1), with tagChain 2 and then 3 between
		// them.
		SchemaBuilder.register(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, SchemaBuilder.tagChain(SchemaBuilder.annotateChain(cls, new ClassMapper(1)), 2)), 3)));
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		if (obj == null) {
			EncoderContext encoderContext = (EncoderContext) obj2;
			throw null;
		}
		throw new ClassCastException();
	}
}
