package unnamed;

public final class ReadOnlyHolder2 implements ValueSink {
   public static final ReadOnlyHolder2 INSTANCE = new ReadOnlyHolder2();

   static {
      SchemaBuilder.register(
         SchemaBuilder.bindEntry(PayloadMessage.class, SchemaBuilder.tagNumber(SchemaBuilder.bindEntry(PayloadMessage.class, new ArgDescriptor(1)), 2))
      );
   }

   // No value is ever accepted: null fails, anything else is the wrong type.
   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
         throw new NullPointerException();
      }
      throw new ClassCastException();
   }
}
