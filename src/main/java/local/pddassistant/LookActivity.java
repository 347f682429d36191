/*
 * Builds the translation-look settings screen in onCreate: a header with a back button, then one
 * card holding a live PlatePreview, four sliders, a bold switch, a background swatch list, a
 * color-blindness switch, a link and a reset button. Most controls take their starting value from
 * PrefsStore, and each gets a listener that is also handed the preview, so edits can show on the
 * sample. addSlider and buildSwatchRow are helpers used while the card is built. addSlider also
 * adds one SliderReset per slider to a shared list, which ResetListener receives together with the
 * bold switch and the swatch wrapper.
 */
package local.pddassistant;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.hanzap.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionFunction;
import unnamed.ArrayUtils;
import unnamed.CacheRow;
import unnamed.CollectionSizes;
import unnamed.ContentLayout;
import unnamed.LookClickListener;
import unnamed.PlatePreview;
import unnamed.PlateRenderer;
import unnamed.PlatePreset;
import unnamed.PrefsStore;
import unnamed.PreviewListener;
import unnamed.QualityOrder;
import unnamed.Ranges;
import unnamed.ResetListener;
import unnamed.SliderListener;
import unnamed.SliderReset;
import unnamed.ThemedViewFactory;
import unnamed.Transform;
import unnamed.UiLanguageHelper;

/**
 * Экран «Вид перевода»: настройки плашки и рамок с примером плашки.
 */
public final class LookActivity extends Activity {
    public static final int $stable;
    public static final int MARKER = 0;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "Вид перевода", "How the translation looks"));
        // The title stays set on the activity even though the action bar is hidden; the header row
        // built below shows the same text.
        if (getActionBar() != null) getActionBar().hide();

        ThemedViewFactory ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        ContentLayout root = ui.createBoundedContainer();

        LinearLayout header =
                ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8), 0, ui.dp(14));
        String backDesc = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
        // The cast on the following line requires createIconButton to have attached
        // LinearLayout.LayoutParams; any other params type throws ClassCastException.
        View back =
                ui.createIconButton(R.drawable.ic_back, new LookClickListener(this, (byte) 0), backDesc);
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        header.addView(back);
        TextView title =
                ui.createText(UiLanguageHelper.pickByUiLanguage(this, "Вид перевода", "How the translation looks"),
                        30f, ui.textPrimary, true);
        title.setPadding(ui.dp(14), 0, 0, 0);
        // Width 0 with weight 1 gives the title all the width left after the back button.
        header.addView(title,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(header);

        root.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this, "Плашка и рамки",
                "Box and frames")));
        LinearLayout look =
                ui.createCard();
        PlatePreview preview = new PlatePreview(this);
        // -1 is MATCH_PARENT, so the preview spans the card width at a fixed 230 dp height.
        LinearLayout.LayoutParams previewParams =
                new LinearLayout.LayoutParams(-1, ui.dp(230));
        previewParams.bottomMargin = ui.dp(10);
        look.addView(preview, previewParams);
        // ползунки, которые надо сбросить по кнопке (шрифт, прозрачность фона, толщина и отступ рамки)
        ArrayList levers = new ArrayList<>();
        // Font size starts from plate_font, with default 20, and addSlider clamps it to 14..32.
        addSlider(ui, this, look, levers, preview,
                UiLanguageHelper.pickByUiLanguage(this, "Размер шрифта", "Font size"), "plate_font",
                MIN_FONT_PX, MAX_FONT_PX, 20, "");
        // The switch is on only when plate_bold holds 1, so with nothing stored the default 0
        // leaves it off. It is kept in a variable because ResetListener receives it, unlike the
        // color-blindness switch below.
        Switch boldLever = ui.createSwitchRow(
                UiLanguageHelper.pickByUiLanguage(this, "Жирный шрифт", "Bold font"),
                PrefsStore.readIntPref(0, this,
                                "plate_bold") == 1,
                new PreviewListener(this, preview, (byte) 0));
        look.addView(boldLever);
        TextView backgroundTitle =
                ThemedViewFactory.createLabel(ui,
                        UiLanguageHelper.pickByUiLanguage(this, "Фон плашки", "Box background"), 19f, 0, 4);
        backgroundTitle.setPadding(0, ui.dp(12), 0, 0);
        look.addView(backgroundTitle);
        // ResetListener receives this wrapper around the swatch list, together with ui and
        // preview, which are the arguments buildSwatchRow takes.
        LinearLayout swatchesRow =
                ui.createVerticalLayout(0);
        swatchesRow.addView(buildSwatchRow(ui, this, preview));
        look.addView(swatchesRow);
        // Opacity is in percent, 40..100, with default 85; the " %" unit goes to the value
        // formatter Transform.
        addSlider(ui, this, look, levers, preview,
                UiLanguageHelper.pickByUiLanguage(this, "Непрозрачность фона", "Background opacity"),
                "plate_opacity", MIN_ALPHA_PERCENT, MAX_ALPHA_PERCENT, 85, " %");
        // Frame width runs 1..6 with default 2; the frame gap slider after it runs 2..10 with
        // default 5.
        addSlider(ui, this, look, levers, preview,
                UiLanguageHelper.pickByUiLanguage(this, "Толщина рамки", "Frame thickness"), "frame_width",
                MIN_FRAME_WIDTH, MAX_FRAME_WIDTH, 2, "");
        addSlider(ui, this, look, levers, preview,
                UiLanguageHelper.pickByUiLanguage(this, "Отступ рамки от текста", "Frame distance from text"),
                "frame_gap", MIN_FRAME_GAP, MAX_FRAME_GAP, 5, "");
        look.addView(ui.createSwitchRow(
                UiLanguageHelper.pickByUiLanguage(this, "Цвета для дальтоников", "Colors for color blindness"),
                QualityOrder.isColorBlindEnabled(this),
                new PreviewListener(this, preview, (byte) 1)));
        look.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Другие цвета плашек: их легче различить, если плохо различаете красный и зелёный.",
                "Different box colors that are easier to tell apart if red and green look alike to you.")));
        look.addView(ui.createLinkText(
                UiLanguageHelper.pickByUiLanguage(this, "Что означают цвета", "What the colors mean"),
                new LookClickListener(this, (byte) 1)));
        // By this point levers holds all four SliderReset entries, because every addSlider call
        // runs before the list is handed to ResetListener.
        TextView reset = ui.createTextButton(
                UiLanguageHelper.pickByUiLanguage(this, "Вернуть как было", "Reset to defaults"),
                null, new ResetListener(levers, boldLever, this, swatchesRow, preview, ui));
        LinearLayout.LayoutParams resetParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resetParams.topMargin = ui.dp(12);
        look.addView(reset, resetParams);
        ui.addWithBottomGap(root, look);

        // root goes into the ScrollView only after every view has been added; the scroll bar is
        // hidden and the ScrollView becomes the content view.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
    }

    /**
     * Ползунок настройки {@code pref} в пределах {@code min..max}. В тег ряда ползунок кладёт
     * функцию, которую получает сброс из {@code levers}.
     */
    public static final void addSlider(ThemedViewFactory ui, LookActivity ctx,
                                       LinearLayout look,
                                       ArrayList levers,
                                       PlatePreview preview,
                                       String label, String pref, int min, int max, int defaultValue,
                                       String unit) {
        // Example: a stored plate_font of 40 starts the slider at 32, and a missing one starts at
        // defaultValue 20. The clamp affects only the slider's start position; the stored
        // preference is not rewritten here.
        int start = PrefsStore.readIntPref(defaultValue, ctx, pref);
        start = Ranges.coerceIn(start, min, max);
        View row = ui.createSliderRow(label, min, max, start,
                new Transform(unit, (byte) 2),
                new SliderListener(ctx, pref, preview));
        look.addView(row);
        // The tag is read right after createSliderRow, and the cast throws ClassCastException if
        // it is not an ActionFunction. The SliderReset keeps defaultValue as given, not clamped.
        levers.add(new SliderReset(ctx, pref, defaultValue, (ActionFunction) row.getTag()));
    }

    /**
     * Ряд образчиков фона: по кружку на каждый цвет плашки, выбранным отмечен сохранённый фон.
     */
    public static final LinearLayout buildSwatchRow(ThemedViewFactory ui, LookActivity ctx,
                                                    PlatePreview preview) {
        // Swatches follow the order of PlateRenderer.presets, and each CacheRow gets its position
        // as id; the plate_background value, default 0, is passed to createOptionList as the
        // selection alongside these numbered rows.
        List themes = PlateRenderer.presets;
        ArrayList swatches = new ArrayList<>(CollectionSizes.sizeOrDefault(themes));
        int i = 0;
        for (Object item : themes) {
            int next = i + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE. throw null runs only if
            // throwIndexOverflow returns, and then raises NullPointerException.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            PlatePreset theme = (PlatePreset) item;
            // Each swatch is a filled oval in the theme's background color, outlined by a 1.5 dp
            // stroke in ui.strokeColor.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(theme.backgroundColor);
            circle.setStroke(ui.dp(1.5f), ui.dividerColor);
            // The label is the theme's Russian or English name, picked by UI language.
            swatches.add(new CacheRow(i,
                    UiLanguageHelper.pickByUiLanguage(ctx, theme.nameRu, theme.nameEn),
                    circle));
            i = next;
        }
        return ui.createOptionList(swatches,
                PrefsStore.readIntPref(0, ctx, "plate_background"),
                new PreviewListener(ctx, preview, (byte) 2));
    }

    /**
     * These are inclusive slider bounds: addSlider clamps stored values into them and passes them
     * to createSliderRow as min and max.
     */
    private static final int MIN_FONT_PX = 14;
    private static final int MAX_FONT_PX = 32;
    private static final int MIN_ALPHA_PERCENT = 40;
    private static final int MAX_ALPHA_PERCENT = 100;
    private static final int MIN_FRAME_WIDTH = 1;
    private static final int MAX_FRAME_WIDTH = 6;
    private static final int MIN_FRAME_GAP = 2;
    private static final int MAX_FRAME_GAP = 10;
}
