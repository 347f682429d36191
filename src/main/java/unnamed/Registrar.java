/*
 * A component that fills an EncoderRegistry with the encoders of its record classes
 * (AppComponents.registerFactories, TypedFactory.registerMappings). Nothing calls it through
 * this type, so it declares no method.
 */
package unnamed;

public interface Registrar {
}
