/*
 * Registers, once at class initialization, a schema built by nesting three bindType calls for
 * ErrorDetails around a ConstantFactory(1), with tag indexes 2 and 3. The shared INSTANCE rejects
 * every value passed to accept.
 */
package unnamed;

public final class ReadOnlyHolder implements ValueSink {
   public static final ReadOnlyHolder INSTANCE = new ReadOnlyHolder();

   static {
      // The first access to INSTANCE initializes the class, so this registration runs before any
      // use of the holder.
      SchemaBuilder.register(
         SchemaBuilder.bindType(
            ErrorDetails.class,
            SchemaBuilder.tagIndex(
               SchemaBuilder.bindType(ErrorDetails.class, SchemaBuilder.tagIndex(SchemaBuilder.bindType(ErrorDetails.class, new ConstantFactory(1)), 2)),
               3
            )
         )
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
