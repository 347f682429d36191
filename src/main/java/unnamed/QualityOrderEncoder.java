/*
 * Encoder that RefineDictionary.registerMappers registers for QualityOrder. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class QualityOrderEncoder implements ValueSink {
    public static final QualityOrderEncoder INSTANCE = new QualityOrderEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QualityOrder.class.cast(value);
    }
}
