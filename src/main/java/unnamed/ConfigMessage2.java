/*
 * Protobuf-lite style message that answers numbered requests through dispatchMethod and registers
 * DEFAULT_INSTANCE with LiteMessage while the class initializes; setSettings stores a settings
 * message and marks it present in bitField.
 */
package unnamed;

/** Protobuf-lite сообщение. */
public final class ConfigMessage2 extends ProtoLiteBase {

   private String name = "";

   private int flags;

   @Override
   public final Object dispatchMethod(int methodToInvoke, LiteMessage arg) {
      // Requests are numbered from 1, so methodToInvoke 3 becomes index 2 and returns a SchemaInfo
      // built on DEFAULT_INSTANCE.
      int index = methodToInvoke - 1;
      switch (index) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
      default:
         // Every index without its own case, including 1, records 1 when arg is non-null and 0
         // otherwise.
         this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
         return null;
      case 2:
         return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
      case 3:
         return new ConfigMessage2();
      case 4:
         return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

   static {
      // DEFAULT_INSTANCE is declared above this block, so it is already built when registered.
      LiteMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
   }

   private int id;

   private int offset;

   private byte memoizedIsInitialized = 2;

   private int size;

   private int count = 0;

   private Object payload;

   // The fields and setter of the second copy of this class (ConfigMessage2.2.java, merged here).
   private int bitField;
   private SettingsMessage settings;
   private double minZoom;
   private double maxZoom;

   public static void setSettings(ConfigMessage2 configMessage, SettingsMessage settings) {
      configMessage.settings = settings;
      // Bit 0x1 marks settings as set; repeated calls leave it set.
      configMessage.bitField |= 0x1;
   }
}
