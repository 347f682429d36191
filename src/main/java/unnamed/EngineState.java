/*
 * The text-recognition component of ML Kit's registry (the left half of EnginePair): it makes the
 * TextDetector a recognizer is built with. Reading the text is done by the recognizer itself (the
 * stand-in recognizer in stubs/ runs tesseract), so the detector's session holds no model of its
 * own: fetch refuses, and reset and close have nothing to release.
 */
package unnamed;

public final class EngineState implements DetectorFactory {
    @Override
    public final Object create(Config options) {
        EventPublisher logger = new EventPublisher(Services.getInstance().getContext(), null, null, "text-recognition");
        return new TextDetector(logger, new Session() {
            @Override
            public TextBlockList fetch(ImageInput input) throws ModelDirectoryException {
                throw new ModelDirectoryException(13, "the text is read by the recognizer");
            }

            @Override
            public void close() {
            }

            @Override
            public void reset() {
            }
        }, options);
    }
}
