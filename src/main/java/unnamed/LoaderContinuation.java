/*
 * Runs after a translate model's update check: the check must have succeeded and the model file
 * must be on the phone, else the load fails (code 13) and the next load starts over.
 */
package unnamed;

public final class LoaderContinuation implements TaskContinuation {
    public final ModelHolder holder;

    public LoaderContinuation(ModelHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object compute(ModelDownloadContinuation task) throws Exception {
        Exception error = task.getException();
        if (error != null || task.isCanceled()) {
            this.holder.loadTask = null;
            throw new ModelDirectoryException("Model not downloaded.", 13, error);
        }
        if (!this.holder.manager.hasLocalModel()) {
            this.holder.loadTask = null;
            ModelHolder.LOG.log("TranslateModelLoader", "No existing model file");
            throw new ModelDirectoryException(13, "No existing model file");
        }
        return null;
    }
}
