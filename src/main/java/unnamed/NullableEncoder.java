/*
 * Registers one annotated BoolRule(1) schema at class initialisation and exposes a shared
 * ValueSink whose encode throws on both paths.
 */
package unnamed;

public final class NullableEncoder implements ValueSink {
	public static final NullableEncoder INSTANCE = new NullableEncoder();

	static {
		SchemaBuilder.register(SchemaBuilder.annotate(ResultAnnotation.class, new BoolRule(1)));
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
