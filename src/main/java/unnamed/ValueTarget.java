/*
 * The encoder context as the encoders that cast to ValueTarget see it (ProtobufDataEncoder).
 */
package unnamed;

public interface ValueTarget extends EncoderContext {
}
