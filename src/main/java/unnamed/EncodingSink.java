/*
 * The encoder context as the encoders that cast to EncodingSink see it (ProtobufDataEncoder).
 */
package unnamed;

public interface EncodingSink extends EncoderContext {
}
