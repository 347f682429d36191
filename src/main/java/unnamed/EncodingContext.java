/*
 * The encoder context under the name the schema registrars cast to; see EncoderContext.
 */
package unnamed;

public interface EncodingContext extends EncoderContext {
}
