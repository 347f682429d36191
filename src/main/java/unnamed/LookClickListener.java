/*
 * The look screen's actions, by kind: 0 closes the screen (its back button), 1 opens the colour
 * legend. The body is BackOrLegendAction's.
 */
package unnamed;

import local.pddassistant.LookActivity;

public final class LookClickListener extends BackOrLegendAction {
    public LookClickListener(LookActivity activity, byte kind) {
        super(activity, kind);
    }
}
