package unnamed;

public final class ModelDownloadContinuation implements TaskContinuation {
    public final Object loader;

    public ModelDownloadContinuation(Object loader) {
        this.loader = loader;
    }

    @Override
    public final Object then(OcrResult ocrResult) throws ModelDirectoryException {
        TranslateModelLoader modelLoader = (TranslateModelLoader) this.loader;
        ModelTarget modelTarget = modelLoader.modelTarget;
        modelLoader.loadedModels = null;
        Exception exception = ocrResult.getException();
        if (exception != null) {
            // Doubles the delay (starting from at least 0.5, capped at 60.0) and adds a random amount up to the new delay.
            double max = Math.max(modelTarget.delay, 0.5d);
            modelTarget.delay = max + max;
            double doubled = modelTarget.delay;
            if (doubled > 60.0d) {
                modelTarget.delay = 60.0d;
                doubled = 60.0d;
            }
            modelTarget.delay = doubled + (modelTarget.delay * Math.random());
        }
        if ((exception != null) || (!((DownloadResult) ocrResult.getResult()).isDownloaded())) {
            throw new ModelDirectoryException("Model not downloaded.", 13, exception);
        }
        modelTarget.delay = 0.0d;
        if (!modelLoader.modelSource.hasModelFile()) {
            TranslateModelLoader.LOG.debug("TranslateModelLoader", "No existing model file");
            throw new ModelDirectoryException(13, "No existing model file");
        }
        return null;
    }
}
