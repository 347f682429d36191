/*
 * The encoder context under the name the validators and converters cast to; see EncoderContext.
 */
package unnamed;

public interface vr extends EncoderContext {
}
