/*
 * The buttons of the dictionary import screen, by kind: 0 (Cancel under a preview) skips this
 * dictionary and goes on to the next one in the queue, 1 (back) and 2 (OK under the last errors)
 * close the screen, 3 (OK when the user's dictionary could not be read) goes on to the next one.
 */
package unnamed;

import local.pddassistant.DictImportActivity;

public final class ActivityClickListener implements Action {
    public final DictImportActivity activity;
    public final byte kind;

    public ActivityClickListener(DictImportActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
            case 3:
                this.activity.showImportReport();
                break;
            default:
                this.activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
