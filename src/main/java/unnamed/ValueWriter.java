/*
 * The encoder context as the encoders that cast to ValueWriter see it (ProtobufDataEncoder).
 */
package unnamed;

public interface ValueWriter extends EncoderContext {
}
