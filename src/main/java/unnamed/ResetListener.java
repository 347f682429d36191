/*
 * "Reset to defaults" on the look screen: every slider back to its default, bold off, the first
 * background (the swatch list is rebuilt so its mark moves), then the sample is redrawn. The
 * colour-blind palette is left as it is.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.List;

import local.pddassistant.LookActivity;

public final class ResetListener implements Action {
    public final List levers;
    public final Switch boldLever;
    public final LookActivity activity;
    public final LinearLayout swatchesRow;
    public final PlatePreview preview;
    public final ThemedViewFactory ui;

    public ResetListener(List levers, Switch boldLever, LookActivity activity, LinearLayout swatchesRow,
            PlatePreview preview, ThemedViewFactory ui) {
        this.levers = levers;
        this.boldLever = boldLever;
        this.activity = activity;
        this.swatchesRow = swatchesRow;
        this.preview = preview;
        this.ui = ui;
    }

    @Override
    public final Object invoke() {
        for (Object lever : levers) {
            ((SliderReset) lever).invoke();
        }
        boldLever.setChecked(false);
        PrefsStore.writeIntPref(0, activity, "plate_bold");
        PrefsStore.writeIntPref(0, activity, "plate_background");
        swatchesRow.removeAllViews();
        swatchesRow.addView(LookActivity.buildSwatchRow(ui, activity, preview));
        preview.refresh();
        return UnitValue.INSTANCE;
    }
}
