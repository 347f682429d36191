/*
 * Collects the encoder for each class: register binds a class to its encoder and returns the
 * registry, so calls chain. MapRegistry is the implementation.
 */
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry register(Class type, Acceptor encoder);
}
