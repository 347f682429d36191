/*
 * Class loading builds a chain that links ResultAnnotation with steps numbered 1 to 4, starting
 * from a BoolRule, and passes it to Utils.verify. accept always throws: NullPointerException for a
 * null first argument, otherwise ClassCastException.
 */
package unnamed;

public final class ClassDescriptorSetup implements Acceptor {
    public static final ClassDescriptorSetup instance = new ClassDescriptorSetup();

    static {
        Class<ResultAnnotation> first = ResultAnnotation.class;
        Class<ResultAnnotation> second = ResultAnnotation.class;
        Class<ResultAnnotation> third = ResultAnnotation.class;
        Utils.verify(Utils.chain(ResultAnnotation.class, Utils.step(Utils.chain(third, Utils.step(Utils.chain(second, Utils.step(Utils.chain(first, new BoolRule(1)), 2)), 3)), 4)));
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
