/*
 * Registers its default instance on class initialization and dispatches dynamicMethod numbers.
 * Method 1 returns the byte 1, 3 returns RawMessageInfo naming ElementRecord, 4 returns a new
 * instance, 5 returns a ProtoBuilder over the default and 6 returns the default. Other numbers
 * return null. flags and lastField start at 0 and null.
 */
package unnamed;

public final class ProtoSchemaHolder3 extends GeneratedMessage {
   private static final ProtoSchemaHolder3 DEFAULT_INSTANCE;
   private int flags;
   private NestedRecord lastField;
   private FieldList fieldList;

   static {
      DEFAULT_INSTANCE = new ProtoSchemaHolder3();
      GeneratedMessage.registerDefaultInstance(ProtoSchemaHolder3.class, DEFAULT_INSTANCE);
   }

   public ProtoSchemaHolder3() {
      this.fieldList = ProtoDefaults2.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      int action = method - 1;
      if (action != 0) {
         if (action != 2) {
            if (action != 3) {
               if (action != 4) {
                  return action != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new ProtoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoSchemaHolder3();
            }
         } else {
            Object[] objects = new Object[]{"", "", ElementRecord.class, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
