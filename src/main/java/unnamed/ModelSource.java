/*
 * Where a translate model is loaded from: a newly downloaded model file or the one already there.
 */
package unnamed;

public interface ModelSource {
    // The model loaded from a new download, or null when there is none.
    Object loadNewModel() throws ModelDirectoryException;

    boolean loadExistingModel();

    // Whether a model file is already on the phone.
    boolean hasModelFile();
}
