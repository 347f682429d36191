/*
 * The encoder context under the name the details encoders cast to; see EncoderContext.
 */
package unnamed;

public interface ValueOutput extends EncoderContext {
}
