/*
 * Registers a default instance when the class initializes, and maps dynamicMethod numbers to
 * results. Method 1 gives the byte 1, 3 gives RawMessageInfo naming ListItem, 4 gives a fresh
 * instance, 5 gives an InstanceFactory and 6 gives the default instance. Method 2, and any other
 * number, gives null.
 */
package unnamed;

public final class ProtoSchemaHolder22 extends GeneratedMessage {
   private static final ProtoSchemaHolder22 DEFAULT_INSTANCE;
   private FieldList fieldList;

   static {
      DEFAULT_INSTANCE = new ProtoSchemaHolder22();
      GeneratedMessage.registerDefaultInstance(ProtoSchemaHolder22.class, DEFAULT_INSTANCE);
   }

   public ProtoSchemaHolder22() {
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
                  return new InstanceFactory(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoSchemaHolder22();
            }
         } else {
            Object[] objects = new Object[]{"", ListItem.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
