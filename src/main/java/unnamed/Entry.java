/*
 * One text plate on a recognized screen: the text read inside a rectangle of the screenshot, plus
 * what the session learns about it (translations per language role with the model kind of each, in
 * the maps inherited from OcrResult; the remaining price text; the pending model job or error; the
 * model picked for it by a tap). EngineService builds plates from OCR lines, MessageHandler from the
 * engine's replies, and OverlayView draws them.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Collection;
import java.util.Collections;

public final class Entry extends OcrResult {
    // Language roles ("primary", "second") whose language is Russian in the current session.
    public static volatile Collection russianRoles = Collections.emptyList();

    public final Rect bounds;
    // The price text left of the plate on the screen, when the engine reported one.
    public String priceLeft;
    // The model request in flight for this plate, and the last error message of one.
    public Object job;
    public String error;
    // True when the last translation came from the translation cache.
    public boolean cached;
    public String hint;
    // The model the user picked for this plate, and a result waiting to replace the shown one.
    public ModelKind selectedModel;
    public Object pendingResult;
    // True until the plate's first base-model lookup has been made.
    public boolean firstLookup = true;
    // A model kind that colours the label in place of the kind of the translation.
    public ModelKind kindOverride;
    // The number/currency warning worked out for the shown translation, when known.
    public String cachedWarning;

    public Entry(String text, Rect bounds) {
        this.text = text;
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        return text + " " + bounds.toShortString();
    }
}
