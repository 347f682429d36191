/*
 * A request for a vision model service; it carries the loader configuration of that model.
 */
package unnamed;

public final class ModelRequest extends LoaderConfig {
    public ModelRequest(String name, boolean inArPipeline) {
        super(name, inArPipeline);
    }
}
