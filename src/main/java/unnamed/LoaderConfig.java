/*
 * What a vision model loader is built for: the model's name and whether it runs in an AR
 * pipeline.
 */
package unnamed;

public class LoaderConfig {
    public final String name;
    public final boolean inArPipeline;

    public LoaderConfig(String name, boolean inArPipeline) {
        this.name = name;
        this.inArPipeline = inArPipeline;
    }
}
