/*
 * Holds a registered default instance and answers dynamicMethod calls by number. Method 1 returns
 * the byte 1, 3 returns RawMessageInfo listing RepeatedItem and TextDraftMessage, 4 returns a new
 * instance, 5 returns an InstanceFactory over the default, and 6 returns the default itself.
 * Method 2, and any number outside 1 to 6, returns null.
 */
package unnamed;

public final class ProtoSchemaHolder2 extends GeneratedMessage {
   private static final ProtoSchemaHolder2 DEFAULT_INSTANCE;
   private FieldList fieldList;
   private FieldList fieldListAlias;

   static {
      DEFAULT_INSTANCE = new ProtoSchemaHolder2();
      GeneratedMessage.registerDefaultInstance(ProtoSchemaHolder2.class, DEFAULT_INSTANCE);
   }

   public ProtoSchemaHolder2() {
      this.fieldList = ProtoDefaults2.EMPTY;
      // Both fields start as the same shared EMPTY list.
      this.fieldListAlias = this.fieldList;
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
               return new ProtoSchemaHolder2();
            }
         } else {
            Object[] objects = new Object[]{"", RepeatedItem.class, "", TextDraftMessage.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
