/*
 * Accessibility actions on the OverlayView's plate nodes, one class; apply gets the plate's index.
 * 0: a click selects the plate (or clears it when it is selected). 1: a long click shows the
 * plate's translation in the default language.
 */
package unnamed;

import java.util.List;

public final class OverlayHandler implements ActionFunction {
    public final OverlayView view;
    public final byte kind;

    public OverlayHandler(OverlayView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        int index = ((Number) arg).intValue();
        List plates = view.plates;
        if (index < 0 || index >= plates.size()) {
            return Boolean.FALSE;
        }
        Entry plate = (Entry) plates.get(index);
        switch (kind) {
            case 0:
                view.selectOrClear(plate);
                return Boolean.TRUE;
            case 1:
                view.selectPlate(plate);
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("OverlayHandler kind " + kind);
        }
    }
}
