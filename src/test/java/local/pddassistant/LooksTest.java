/*
 * Drives the look, buttons, colour legend, help, guide and about screens. It taps labels and moves
 * sliders the way arrow keys do, then checks what each choice stores or starts. For the look
 * screen, a fresh PlateRenderer built after the changes must show them in its paints and fields;
 * the buttons screen must broadcast BUTTON_LOOK once per choice. Each test starts with the English
 * UI and the launcher icon set as the app icon.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ButtonIconSettings;
import unnamed.PlatePreset;
import unnamed.PlateRenderer;
import unnamed.PrefsStore;
import unnamed.ReceiverRegistrar;

/** The look, buttons, colour legend, help, guide and about screens. */
@RunWith(RobolectricTestRunner.class)
public class LooksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void english() {
        PrefsStore.writePref(app, "ui_lang", "en");
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getDrawable(com.hanzap.app.R.mipmap.ic_launcher));
    }

    @Test
    public void lookChoicesReachTheTranslationBoxes() {
        LookActivity look = open(LookActivity.class);
        // The preset at index 1 is the one the test picks; its English name is the label to tap.
        PlatePreset dark = (PlatePreset) PlateRenderer.presets.get(1);
        assertEquals(8, slide(look, "Font size", 2));
        Screen.tap(look, "Bold font");
        Screen.tap(look, dark.nameEn);
        // Opacity is the slider's progress plus 40. One step left from the default 85 % lands
        // below 85, and the fill alpha is opacity × 255 / 100.
        int opacity = 40 + slide(look, "Background opacity", -1);
        slide(look, "Frame thickness", 1);
        Screen.tap(look, "Colors for color blindness");

        PlateRenderer plates = new PlateRenderer(app);
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals(22 * density, plates.textPaint.getTextSize(), 0.01);
        assertSame(Typeface.DEFAULT_BOLD, plates.textPaint.getTypeface());
        assertEquals(dark.backgroundColor & 0xFFFFFF, plates.fillPaint.getColor() & 0xFFFFFF);
        assertTrue(opacity < 85);
        assertEquals(opacity * 255 / 100, plates.fillPaint.getAlpha());
        assertEquals(3, plates.frameWidth);
        assertTrue(plates.palette);

        Screen.tap(look, "What the colors mean");
        assertEquals(ColorsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPutsTheBoxesBackButKeepsTheColourBlindPalette() {
        PrefsStore.writeIntPref(1, app, "colorblind");
        PrefsStore.writeIntPref(1, app, "plate_bold");
        PrefsStore.writeIntPref(3, app, "plate_background");
        // A stored font size above the slider's range starts the slider at its end.
        PrefsStore.writeIntPref(40, app, "plate_font");
        LookActivity look = open(LookActivity.class);
        slide(look, "Frame distance from text", 3);
        // Zero steps only reads the slider.
        assertEquals(32 - 14, slide(look, "Font size", 0));
        Screen.tap(look, "Reset to defaults");

        PlateRenderer plates = new PlateRenderer(app);
        assertEquals(20 * app.getResources().getDisplayMetrics().density, plates.textPaint.getTextSize(), 0.01);
        assertNotSame(Typeface.DEFAULT_BOLD, plates.textPaint.getTypeface());
        assertEquals(((PlatePreset) PlateRenderer.presets.get(0)).backgroundColor & 0xFFFFFF, plates.fillPaint.getColor() & 0xFFFFFF);
        // The default opacity is 85 %, so the alpha is 85 × 255 / 100 = 216 with integer division.
        assertEquals(85 * 255 / 100, plates.fillPaint.getAlpha());
        // The three frame-distance steps are undone by the reset, which brings the gap back to 5.
        assertEquals(5, plates.frameGap);
        // The colour-blind palette stays on after the reset.
        assertTrue(plates.palette);
    }

    @Test
    public void buttonChoicesReachTheBubble() {
        // The count is kept in a one-element array so the anonymous receiver can change it.
        int[] looks = {0};
        // The bubble listens like this while it is on screen.
        ReceiverRegistrar.register(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                looks[0]++;
            }
        }, new IntentFilter("com.hanzap.app.BUTTON_LOOK"), false, "com.hanzap.app.INTERNAL");
        ButtonsActivity buttons = open(ButtonsActivity.class);
        Screen.tap(buttons, "Pagoda, still");
        Screen.tap(buttons, "Small");
        Screen.tap(buttons, "3 s");
        int transparency = slide(buttons, "Button background transparency", 1);
        // Four choices were made, icon, size, hide delay and transparency, and each sends one
        // broadcast.
        assertEquals(4, looks[0]);
        // The alpha is the opacity left after the transparency; if the transparency were 40 %, it
        // would be 60 × 255 / 100 = 153.
        assertEquals((100 - transparency) * 255 / 100, ButtonIconSettings.getButtonAlpha(app));
        // the preview's pagoda draws its background at that transparency
        assertEquals(ButtonIconSettings.getButtonAlpha(app), buttons.buttonPreview.getIcon().alpha);
        assertTrue(transparency > 35);
        assertEquals("pagoda", ButtonIconSettings.getButtonIcon(app));
        assertEquals(48, ButtonIconSettings.getButtonSize(app));
        assertEquals(3, PrefsStore.readIntPref(0, app, "button_hide"));
    }

    @Test
    public void colourLegendFollowsItsSwitch() {
        ColorsActivity legend = open(ColorsActivity.class);
        assertTrue(Screen.shows(legend, "Blue — base model."));
        Screen.tap(legend, "Colors for color blindness");
        assertEquals(1, PrefsStore.readIntPref(0, app, "colorblind"));
        // The screen rebuilds itself under the new palette.
        ColorsActivity rebuilt = open(ColorsActivity.class);
        assertTrue(Screen.shows(rebuilt, "Pink — base model."));
        assertTrue(new PlateRenderer(app).palette);

        HelpActivity help = open(HelpActivity.class);
        Screen.tap(help, "What the colors mean");
        assertEquals(ColorsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideExplainsTheSettingsScreenTheHomeScreenOpened() {
        MainActivity home = open(MainActivity.class);
        Screen.tap(home, "Allow the on-screen button");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        // Idling the looper lets the delayed guide intent be started, so next() returns it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next()).setup();
        assertTrue(Screen.shows(guide.get(), "Allow display over other apps"));

        Screen.tap(home, "Is the switch grey and won\u2019t turn on?");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // The open guide gets the new intent and switches to the text for the second settings
        // screen.
        guide.newIntent(next());
        assertTrue(Screen.shows(guide.get(), "Turn on the translate button"));
        Screen.tap(guide.get(), "Got it");
        assertTrue(guide.get().isFinishing());
    }

    @Test
    public void aboutOpensTheSiteMailAndStore() {
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        AboutActivity about = open(AboutActivity.class);
        Screen.tap(about, "License agreement");
        assertEquals("https://app.example/en/terms", next().getDataString());
        Screen.tap(about, "Privacy policy");
        assertEquals("https://app.example/en/privacy", next().getDataString());
        Screen.tap(about, "support@app.example");
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Hanzap "));
        Screen.tap(about, "Tell others about Hanzap");
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/en/"));
        Screen.tap(about, "Rate in Google Play");
        Intent store = next();
        assertEquals("market://details?id=com.hanzap.app", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void aboutFollowsTheLanguageAndOffersRatingOnlyForAStore() {
        // With no ui_lang pref stored, the screen falls back to Russian and to links without /en.
        // No installer is set, so the rating row is absent.
        new java.io.File(app.getFilesDir(), "prefs/ui_lang").delete();
        AboutActivity about = open(AboutActivity.class);
        assertFalse(Screen.shows(about, "Оценить"));
        Screen.tap(about, "Лицензионное соглашение");
        assertEquals("https://app.example/terms", next().getDataString());
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Moves the slider under the label by steps, as the arrow keys do; returns its value. */
    private static int slide(Activity activity, String label, int steps) {
        View row = (View) Screen.find(activity, label).getParent().getParent();
        SeekBar bar = null;
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i) instanceof SeekBar) bar = (SeekBar) ((ViewGroup) row).getChildAt(i);
        }
        int key = steps < 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        for (int i = 0; i < Math.abs(steps); i++) bar.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        ShadowLooper.idleMainLooper();
        return bar.getProgress();
    }
}
