/*
 * Actions of the OverlayView, one class; the kind picks the job.
 * 0: the label's accessibility node: its text and screen box (empty when no label is drawn).
 * 1: the plates' accessibility nodes: each plate's text with its translation, and its frame.
 * 2: the label was activated through accessibility: the selected plate opens.
 * 3: menu row "Report a bad translation": the next tap on a frame picks the plate to report.
 * 4: menu row "Cancel": the panel closes.
 * 5: menu row "Settings": the panel closes and the given settings action runs.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class WrappedAction implements Action {
    public final OverlayView view;
    public final Action action;
    public final byte kind;

    public WrappedAction(OverlayView view, Action action, byte kind) {
        this.view = view;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        OverlayView overlay = this.view;
        switch (kind) {
            case 0: {
                RectF label = overlay.bubbleRect;
                Entry selected = overlay.selected;
                if (label == null || selected == null) {
                    return new ValuePair("", new Rect());
                }
                Object translation = selected.translations.get(overlay.langKey);
                Rect box = new Rect();
                label.roundOut(box);
                return new ValuePair(translation != null ? translation.toString() : selected.text, box);
            }
            case 1: {
                List plates = overlay.plates;
                ArrayList items = new ArrayList(plates.size());
                for (Object item : plates) {
                    Entry plate = (Entry) item;
                    Object translation = plate.translations.get("primary");
                    Rect box = new Rect();
                    overlay.plateRect(plate).roundOut(box);
                    items.add(new ValuePair(translation != null ? plate.text + " \u2014 " + translation : plate.text, box));
                }
                return items;
            }
            case 2: {
                Entry selected = overlay.selected;
                if (selected != null) {
                    overlay.onPlateOpen.apply(selected, overlay.langKey);
                }
                return Unit.INSTANCE;
            }
            case 3:
                overlay.overlayState = null;
                overlay.pickingFrame = true;
                overlay.invalidate();
                return Unit.INSTANCE;
            case 4:
                overlay.dismissMenu();
                return Unit.INSTANCE;
            case 5:
                overlay.dismissMenu();
                action.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("WrappedAction kind " + kind);
        }
    }
}
