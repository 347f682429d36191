package unnamed;

public final class ReflectionSchemaFz1 implements Acceptor {
  public static final ReflectionSchemaFz1 INSTANCE = new ReflectionSchemaFz1();

  @Override
  public void validate(Object node, Object helper) {
    if (node == null) {
      ClassCastHelper castHelper = (ClassCastHelper) helper;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    DescriptorUtil.register(DescriptorUtil.addMessage(
        MessageType.class,
        new ProtoFieldInfoD(1)));
  }
}
