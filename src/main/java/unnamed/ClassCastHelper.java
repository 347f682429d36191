/*
 * The encoder context as the encoders that cast to ClassCastHelper see it (ProtobufDataEncoder).
 */
package unnamed;

public interface ClassCastHelper extends EncoderContext {
}
