/*
 * Acceptor singleton like the ClassDescriptor variants, but its class-load registration chain is
 * built for MapNode using field specs and indexes.
 */
package unnamed;

public final class ReflectionSchemaPv0 implements Acceptor {
  public static final ReflectionSchemaPv0 INSTANCE = new ReflectionSchemaPv0();

  @Override
  public void validate(Object node, Object helper) {
    if (node == null) {
      ClassCastHelper castHelper = (ClassCastHelper) helper;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // Inside out: FieldSpec(1) is added for MapNode, indexed 2, added again, indexed 3, added once
    // more and registered.
    DescriptorUtil.register(DescriptorUtil.addFields(
        MapNode.class,
        DescriptorUtil.withIndex(
            DescriptorUtil.addFields(
                MapNode.class,
                DescriptorUtil.withIndex(
                    DescriptorUtil.addFields(
                        MapNode.class,
                        new FieldSpec(1)),
                    2)),
            3)));
  }
}
