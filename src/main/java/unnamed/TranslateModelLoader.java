/*
 * Holds a source and a target fixed at construction, a settable loadedModels result, and one
 * shared ModelRegistry tagged with this class name.
 */
package unnamed;

public final class TranslateModelLoader {

    public final ModelSource modelSource;
    public final ModelTarget modelTarget;
    public OcrResult loadedModels;
    public static final ModelRegistry LOG = new ModelRegistry("TranslateModelLoader");

    public TranslateModelLoader(ModelSource modelsource, ModelTarget modeltarget) {
        modelSource = modelsource;
        modelTarget = modeltarget;
    }
}
