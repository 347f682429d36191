/*
 * The encoder context as the encoders that cast to SinkTarget see it (ProtobufDataEncoder).
 */
package unnamed;

public interface SinkTarget extends EncoderContext {
}
