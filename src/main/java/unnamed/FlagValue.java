/*
 * Four shared constants that differ only in their kind byte, 0 to 3, with no further behavior.
 */
package unnamed;

public final class FlagValue {
   public static final FlagValue FIRST = new FlagValue((byte)0);
   public static final FlagValue SECOND = new FlagValue((byte)1);
   public static final FlagValue THIRD = new FlagValue((byte)2);
   public static final FlagValue FOURTH = new FlagValue((byte)3);
   public final byte kind;

   public FlagValue(byte type) {
      this.kind = type;
   }
}
