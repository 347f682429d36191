/*
 * Class loading builds a chain that links ChainedRecordType with steps numbered 1 to 3 and passes
 * it to Utils.verify. accept always throws: NullPointerException for a null first argument,
 * otherwise ClassCastException.
 */
package unnamed;

public final class TypeDescriptorSetup implements Acceptor {
    public static final TypeDescriptorSetup instance = new TypeDescriptorSetup();

    static {
        Class<ChainedRecordType> first = ChainedRecordType.class;
        Class<ChainedRecordType> second = ChainedRecordType.class;
        Utils.verify(Utils.link(ChainedRecordType.class, Utils.next(Utils.link(second, Utils.next(Utils.link(first, new ClassMapper(1)), 2)), 3)));
    }

    @Override // unnamed.Acceptor
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
