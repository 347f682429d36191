/*
 * Stateless Acceptor singleton whose static block registers a ClassDescriptor chain once, when the
 * class is first initialized.
 */
package unnamed;

public final class ReflectionSchemaBs0 implements Acceptor {
  public static final ReflectionSchemaBs0 INSTANCE = new ReflectionSchemaBs0();

  @Override
  public void validate(Object node, Object helper) {
    if (node == null) {
      ClassCastHelper castHelper = (ClassCastHelper) helper;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // Read inside out: DefaultDescriptor(1) is added for ClassDescriptor, tagged 2, added again,
    // tagged 3, added a third time, and then registered.
    DescriptorUtil.register(DescriptorUtil.add(
        ClassDescriptor.class,
        DescriptorUtil.withTag(
            DescriptorUtil.add(
                ClassDescriptor.class,
                DescriptorUtil.withTag(
                    DescriptorUtil.add(
                        ClassDescriptor.class,
                        new DefaultDescriptor(1)),
                    2)),
            3)));
  }
}
