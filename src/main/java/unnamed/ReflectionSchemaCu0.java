/*
 * Acceptor singleton whose static block builds a seven-level DescriptorTarget chain and registers
 * it once, when the class is initialized.
 */
package unnamed;

public final class ReflectionSchemaCu0 implements Acceptor {
  public static final ReflectionSchemaCu0 INSTANCE = new ReflectionSchemaCu0();

  @Override
  public void validate(Object node, Object helper) {
    if (node == null) {
      ClassCastHelper castHelper = (ClassCastHelper) helper;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // Read inside out: DescriptorInfo(1) goes to addTypes for DescriptorTarget and the result to
    // withOrder(2). The calls then alternate up to withOrder(7) and a final addTypes, making seven
    // addTypes and six withOrder calls before register. Changing a number or the nesting changes
    // the registered chain.
    DescriptorUtil.register(DescriptorUtil.addTypes(
        DescriptorTarget.class,
        DescriptorUtil.withOrder(
            DescriptorUtil.addTypes(
                DescriptorTarget.class,
                DescriptorUtil.withOrder(
                    DescriptorUtil.addTypes(
                        DescriptorTarget.class,
                        DescriptorUtil.withOrder(
                            DescriptorUtil.addTypes(
                                DescriptorTarget.class,
                                DescriptorUtil.withOrder(
                                    DescriptorUtil.addTypes(
                                        DescriptorTarget.class,
                                        DescriptorUtil.withOrder(
                                            DescriptorUtil.addTypes(
                                                DescriptorTarget.class,
                                                DescriptorUtil.withOrder(
                                                    DescriptorUtil.addTypes(
                                                        DescriptorTarget.class,
                                                        new DescriptorInfo(1)),
                                                    2)),
                                            3)),
                                    4)),
                            5)),
                    6)),
            7)));
  }
}
