package unnamed;

public final class ReflectionSchemaBs0Simple implements Acceptor {
  public static final ReflectionSchemaBs0Simple INSTANCE = new ReflectionSchemaBs0Simple();

  @Override
  public void validate(Object node, Object helper) {
    if (node == null) {
      ClassCastHelper castHelper = (ClassCastHelper) helper;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    DescriptorUtil.register(DescriptorUtil.add(
        ClassDescriptor.class,
        new DefaultDescriptor(1)));
  }
}
