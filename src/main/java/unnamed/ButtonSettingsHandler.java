/*
 * Turns a changed value from the buttons settings screen into a stored preference and a visual
 * update, with type choosing which setting an instance handles. Each case casts param to the kind
 * its setting uses, writes it through PrefsStore under its own key, then refreshes as much of the
 * screen as that setting touches; every case returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import local.pddassistant.ButtonsActivity;

/**
 * One class serves six settings; type is fixed at construction, so a given callback instance
 * always writes the same key.
 */
public final class ButtonSettingsHandler implements ActionFunction {
    public final byte type;
    public final ButtonsActivity activity;

    public ButtonSettingsHandler(ButtonsActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object param) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        ButtonsActivity buttonsActivity = this.activity;
        // type 0 is transparency, 1 nav buttons, 2 drag, 3 icon and 4 size; any other value falls
        // to default and stores button_hide.
        switch (b) {
            case 0: {
                int transparency = (Integer) param;
                int stable = ButtonsActivity.stable;
                PrefsStore.writeIntPref(transparency, buttonsActivity, "button_transparency");
                // The color is computed only after the new transparency is saved, then pushed into
                // every existing drawable, each redrawn through invalidateSelf.
                int color = ButtonIconSettings.getButtonAlpha(buttonsActivity);
                ArrayList drawables = buttonsActivity.buttons;
                int count = drawables.size();
                int i = 0;
                while (i < count) {
                    Object o = drawables.get(i);
                    i++;
                    AnimatedDrawable drawable = (AnimatedDrawable) o;
                    drawable.alpha = color;
                    drawable.invalidateSelf();
                }
                ButtonSampleView sample = buttonsActivity.buttonPreview;
                // sample must be set before any callback runs; a null here throws inside
                // throwUninitialized, so the following throw null is never reached.
                if (sample == null) {
                    PropertyChecks.throwUninitialized("sample");
                    throw null;
                }
                sample.refresh();
                ButtonIconSettings.sendButtonLookBroadcast(buttonsActivity);
                return unit;
            }
            case 1: {
                // The boolean is stored as an int: true becomes 1, false becomes 0.
                int navButtons = ((Boolean) param).booleanValue() ? 1 : 0;
                int stable = ButtonsActivity.stable;
                PrefsStore.writeIntPref(navButtons, buttonsActivity, "nav_buttons");
                ButtonSampleView sample = buttonsActivity.buttonPreview;
                if (sample == null) {
                    PropertyChecks.throwUninitialized("sample");
                    throw null;
                }
                sample.refresh();
                return unit;
            }
            case 2: {
                int drag = (Integer) param;
                int stable = ButtonsActivity.stable;
                // Drag only stores the value; no view is refreshed.
                PrefsStore.writeIntPref(drag, buttonsActivity, "button_drag");
                return unit;
            }
            case 3: {
                String iconName = (String) param;
                int stable = ButtonsActivity.stable;
                // getClass() only forces a NullPointerException for a null name before anything is
                // stored.
                iconName.getClass();
                List icons = ButtonIconSettings.iconStyles;
                PrefsStore.writePref(buttonsActivity, "button_icon", iconName);
                ButtonIconSettings.sendButtonLookBroadcast(buttonsActivity);
                ButtonSampleView sample = buttonsActivity.buttonPreview;
                if (sample == null) {
                    PropertyChecks.throwUninitialized("sample");
                    throw null;
                }
                sample.refresh();
                // An icon change also refreshes the activity's icon list after the sample, so both
                // show the new icon.
                buttonsActivity.refreshIcons();
                return unit;
            }
            case 4: {
                int size = (Integer) param;
                int stable = ButtonsActivity.stable;
                PrefsStore.writeIntPref(size, buttonsActivity, "button_size");
                ButtonSampleView sample = buttonsActivity.buttonPreview;
                if (sample == null) {
                    PropertyChecks.throwUninitialized("sample");
                    throw null;
                }
                sample.refresh();
                ButtonIconSettings.sendButtonLookBroadcast(buttonsActivity);
                return unit;
            }
            default: {
                int hide = (Integer) param;
                int stable = ButtonsActivity.stable;
                PrefsStore.writeIntPref(hide, buttonsActivity, "button_hide");
                ButtonIconSettings.sendButtonLookBroadcast(buttonsActivity);
                return unit;
            }
        }
    }
}
