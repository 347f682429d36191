/*
 * The Help screen's actions, by kind: 0 closes the screen (its back button), 1 opens the colour
 * legend. The body is BackOrLegendAction's.
 */
package unnamed;

import local.pddassistant.HelpActivity;

public final class ActionListener extends BackOrLegendAction {
    public ActionListener(HelpActivity activity, byte kind) {
        super(activity, kind);
    }
}
