/*
 * The encoder context as the encoders that cast to CallbackNode2 see it (ProtobufDataEncoder).
 */
package unnamed;

public interface CallbackNode2 extends EncoderContext {
}
