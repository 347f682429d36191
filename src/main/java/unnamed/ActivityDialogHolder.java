/*
 * The recognized screen shown over other apps: OverlayView, under the name the session code, the
 * services and the engine's replies use for it. It adds the calls they make under other names
 * (tap, long press, stepping, re-clamping after a zoom, showing a message) and the little state
 * OverlayView keeps nowhere else: the cut points and hint plate of the cutting mode, and the dialog
 * open over the screen. items reads the plates as they are, and adapter hands a cut (plate and
 * column) to the cut callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ActivityDialogHolder extends OverlayView {
    // Cutting mode: the chosen cut positions and the plate the hint points at.
    public Integer cutA;
    public Integer cutB;
    public Entry hintPlate;
    // A dialog shown over the screen, cleared when it closes.
    public Dialog dialog;
    public final CutAdapter adapter = new CutAdapter();
    // The plates, read live.
    public final List items = new AbstractList() {
        @Override
        public Object get(int index) {
            return plates.get(index);
        }

        @Override
        public int size() {
            return plates == null ? 0 : plates.size();
        }
    };

    public ActivityDialogHolder(Context context, Bitmap bitmap, Action onClose, GraphActionTask onPlateSelect,
                                GraphActionTask onPlateOpen, SimpleAction onBubbleTap, BinaryOperation onBubbleMoved,
                                GraphActionTask onCutPlate, SimpleAction onCutCancel, int initialX, int initialY) {
        super(context, bitmap, onClose, onPlateSelect, onPlateOpen, onBubbleTap, onBubbleMoved, onCutPlate, onCutCancel,
                initialX, initialY);
    }

    // A tap at (x, y) in view pixels, as a finger would make it.
    public final void tap(float x, float y) {
        handleTap(x, y);
    }

    // A long press at (x, y): the plate there is selected in the second language.
    public final void longPress(float x, float y) {
        Entry entry = plateAt(x, y);
        if (entry == null) {
            return;
        }
        performHapticFeedback(0);
        langKey = "second";
        selected = entry;
        pendingSelect = false;
        onPlateSelect.invoke(entry, "second");
        invalidate();
    }

    // Selects the plate step places after (or before) the selected one.
    public final void move(int step) {
        stepPlate(step);
    }

    // Keeps the zoomed screenshot within the view after scale or offsets changed.
    public final void recalculate() {
        clampOffsets();
    }

    // Shows the plates a cut produced, keeping the selection on the overlapping one.
    public final void showCutPlates(List plates) {
        updatePlates(plates);
    }

    public final void showMessage(String text, long durationMs) {
        showToast(text, durationMs);
    }

    public final RectF rectFor(Entry entry) {
        return plateRect(entry);
    }

    public final void toggleItem(Entry entry) {
        selectOrClear(entry);
    }

    public final void removeItem(Entry entry) {
        ArrayList remaining = new ArrayList(plates);
        remaining.remove(entry);
        if (selected == entry) {
            selected = null;
        }
        setPlates(remaining);
        sendContentChanged();
    }

    // Hands a cut of a plate at a column (bitmap x) to the overlay's cut callback.
    public final class CutAdapter {
        public void updateCut(Entry entry, int column) {
            onCutPlate.invoke(entry, Integer.valueOf(column));
        }
    }
}
