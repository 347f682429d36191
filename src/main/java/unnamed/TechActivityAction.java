/*
 * Action bound to a TechActivity, whose byte picks one of four effects: finish the activity,
 * export phrases on a new thread with a false or a true flag, or open DiagActivity. Each branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;

import local.pddassistant.DiagActivity;
import local.pddassistant.TechActivity;

public final class TechActivityAction implements Action {
    public final TechActivity activity;
    public final byte action;

    public TechActivityAction(TechActivity techActivity, byte action) {
        this.action = action;
        this.activity = techActivity;
    }

    @Override
    public final Object execute() {
        switch (this.action) {
            case 0:
                TechActivity techActivity = this.activity;
                int i = TechActivity.defaultMode;
                techActivity.finish();
                return Unit.INSTANCE;
            case 1:
                int i2 = TechActivity.defaultMode;
                TechActivity techActivity3 = this.activity;
                // The export runs on a fresh thread, so execute returns without waiting for it;
                // case 2 differs only in passing true.
                new Thread(new ExportPhrasesTask(techActivity3, false)).start();
                return Unit.INSTANCE;
            case 2:
                int i3 = TechActivity.defaultMode;
                TechActivity techActivity5 = this.activity;
                new Thread(new ExportPhrasesTask(techActivity5, true)).start();
                return Unit.INSTANCE;
            default:
                int i4 = TechActivity.defaultMode;
                TechActivity techActivity7 = this.activity;
                // Any byte other than 0, 1 or 2 opens DiagActivity, with the activity itself as
                // the Intent's context.
                techActivity7.startActivity(new Intent(techActivity7, DiagActivity.class));
                return Unit.INSTANCE;
        }
    }
}
