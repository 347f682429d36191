/*
 * Acceptor singleton; loading the class registers one ProtoFieldInfoD(1) added for MessageType.
 */
package unnamed;

public final class ReflectionSchemaFz0 implements Acceptor {
  public static final ReflectionSchemaFz0 INSTANCE = new ReflectionSchemaFz0();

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
