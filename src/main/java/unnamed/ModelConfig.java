/*
 * Which translate model is meant: the language (with English) and the model type.
 */
package unnamed;

public final class ModelConfig {
    public static final int TYPE = 2;

    public final String language;

    public ModelConfig(String language) {
        this.language = language;
    }
}
