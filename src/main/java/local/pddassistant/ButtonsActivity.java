/*
 * Builds the settings screen for how the buttons look, in code. It covers background transparency,
 * the arrow toggle, drag mode, a reset button, and the floating button's icon, size and
 * edge-hiding delay. Controls show values read from PrefsStore, and each reports changes to a
 * ButtonSettingsHandler whose byte code (0 to 5) identifies the control. A ButtonSampleView
 * preview sits at the top. Animated icon samples are kept in buttons, so a new alpha can be pushed
 * into all of them. onResume and onPause start and stop the repeating hideRun task through
 * scheduleAutoHide and hideDeadline.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.util.ArrayList;

import unnamed.ArrayUtils;
import unnamed.AnimatedDrawable;
import unnamed.CollectionSizes;
import unnamed.ValuePair;
import unnamed.SwitchTask2;
import unnamed.ButtonIconSettings;
import unnamed.ButtonsResetAction;
import unnamed.ButtonSettingsHandler;
import unnamed.DispatchFunction2;
import unnamed.ButtonSampleView;
import unnamed.CacheRow;
import unnamed.ContentLayout;
import unnamed.ThemedViewFactory;
import unnamed.Ranges;
import unnamed.UiLanguageHelper;
import unnamed.PrefsStore;

/* ---------- Вид кнопок: прозрачность, стрелки, перетаскивание, иконка, размер, скрытие к краю ---------- */

public final class ButtonsActivity extends Activity {
    public static final int ZERO = 0;
    public static final int stable = ZERO;
    /**
     * The handler is bound to the main looper, so hideRun always runs on the UI thread, where it
     * may touch views.
     */
    public final Handler h = new Handler(Looper.getMainLooper());
    public final Handler handler = h;
    /**
     * Holds every AnimatedDrawable icon sample created in onCreate. Code that changes the
     * transparency can iterate over it to restyle all samples at once.
     */
    public final ArrayList buttons = new ArrayList();
    public ButtonSampleView buttonPreview;
    // Момент (uptimeMillis), до которого hideRun считается запущенным.
    public long hideDeadline;
	/**
	 * Code 1 selects the auto-hide behaviour inside SwitchTask2. The same instance must be used
	 * for posting and removing, because removeCallbacks matches it by identity.
	 */
	public final SwitchTask2 hideRun = new SwitchTask2(this, (byte) 1);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "Вид кнопок",
                "How the buttons look"));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ThemedViewFactory ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        ContentLayout content = ui.createBoundedContainer();

        // Шапка.
        LinearLayout header = ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8), 0, ui.dp(14));
        View back = ui.createIconButton(R.drawable.ic_back, new ButtonsResetAction(this, (byte) 0),
                UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back"));
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        header.addView(back);
        TextView t = ui.createText(UiLanguageHelper.pickByUiLanguage(this, "Вид кнопок",
                        "How the buttons look"), 30, ui.textPrimary, true);
        t.setPadding(ui.dp(14), 0, 0, 0);
        header.addView(t, new LinearLayout.LayoutParams(0, -2, 1));
        content.addView(header);

        // Образец кнопок.
        buttonPreview = new ButtonSampleView(this);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(-1, -2);
        previewLp.bottomMargin = ui.dp(8);
        content.addView(buttonPreview, previewLp);

        // ── Кнопки на экране перевода: крестик, меню ⋮, стрелки, T✓ ──
        content.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                        "Кнопки в окне перевода", "Buttons in the translation window")));

        android.view.ViewGroup scale = ui.createCard();
		android.view.ViewGroup screen = ui.createCard();
        // Образцы иконок с явно заданным размером.
        int samp = ui.dp(40);
        // iconItems is presized to the number of icon styles, one entry per style.
        ArrayList iconItems = new ArrayList(CollectionSizes.sizeOf(ButtonIconSettings.iconStyles));
        for (CacheRow e : (Iterable<CacheRow>) ButtonIconSettings.iconStyles) {
            String key = (String) e.key;
            String ru = (String) e.ruLabel;
            String en = (String) e.enLabel;

			// Случайный сдвиг анимации для каждого образца.
            AnimatedDrawable img = ButtonIconSettings.createIconDrawable(this, key);
            // The random offset is in milliseconds, up to one hour. It starts each sample at a
            // different point of its animation, so the samples do not animate in lockstep.
            img.setFrameTime((long) (Math.random() * 3600000));
            img.setBounds(0, 0, samp, samp);
            buttons.add(img);
            // Each option keeps the raw style key for matching against the stored icon, a label in
            // the current language, and the sample drawable to display.
            iconItems.add(new CacheRow(key, UiLanguageHelper.pickByUiLanguage(this, ru, en),
			    img));
        }
        // Текущая прозрачность фона для всех образцов.
        int alpha = ButtonIconSettings.getButtonAlpha(this);
        for (Object o : buttons) {
			AnimatedDrawable img = (AnimatedDrawable) o;
            img.alpha = alpha;
			img.invalidateSelf();
        }
        scale.addView(ui.createSliderRow(UiLanguageHelper.pickByUiLanguage(this,
                        "Прозрачность фона кнопок",
                        "Button background transparency"), 0, 70,
                        Ranges.clamp(PrefsStore.readIntPref(35, this, "button_transparency"), 0, 70),
                        new DispatchFunction2((byte) 0), new ButtonSettingsHandler(this, (byte) 0)));
        scale.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Прозрачным становится только фон: у крестика, меню ⋮, стрелок, "
                                + "T✓ и плавающей кнопки. Так кнопки меньше закрывают снимок.",
                        "Only the background becomes transparent: the cross, the ⋮ menu, "
                                + "arrows, T✓ and the floating button. Then the buttons cover less of "
                                + "the screenshot.")));

			scale.addView(ui.createDivider());
        scale.addView(ui.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                        "Стрелки ▲▼", "Arrows ▲▼"),
			PrefsStore.readIntPref(1, this, "nav_buttons") == 1,
            new ButtonSettingsHandler(this, (byte) 1)));
        TextView navHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Переход между надписями. Видны, пока открыт снимок, кроме режима "
                                + "резки. Без стрелок остаются свайпы.",
                        "Move between texts. Shown while a screenshot is open, except in cut "
                                + "mode. Without the arrows, swipes still work."));
        navHint.setPadding(0, 0, 0, ui.dp(8));
        scale.addView(navHint);
        scale.addView(ui.createDivider());

        TextView dragTitle = ThemedViewFactory.createLabel(ui, UiLanguageHelper.pickByUiLanguage(this,
                        "Перетаскивание кнопок", "Moving the buttons"), 19, 0, 4);
        dragTitle.setPadding(0, 0, 0, ui.dp(8));
        scale.addView(dragTitle);
        scale.addView(ui.createSegmentedControl(
			ArrayUtils.asList(new ValuePair[] {
				new ValuePair(0, UiLanguageHelper.pickByUiLanguage(this,
                    "Сразу", "Right away")),
				new ValuePair(1, UiLanguageHelper.pickByUiLanguage(this,
                    "Долгим нажатием", "Long press"))}),
			Integer.valueOf(PrefsStore.readIntPref(0, this, "button_drag")),
			new ButtonSettingsHandler(this, (byte) 2)));
		TextView dragHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
		        "Крестик с меню ⋮, стрелки и T✓ можно перетащить пальцем, если они "
		                + "закрывают перевод. Стрелки двигаются только вверх и вниз. "
		                + "«Долгим нажатием» — сначала подержите палец на кнопке, потом "
		                + "тащите: так кнопки не сдвинуть случайно.",
		        "The cross with the ⋮ menu, the arrows and T✓ can be dragged with a "
		                + "finger if they cover a translation. The arrows move only up and "
		                + "down. “Long press” — hold your finger on a button first, then drag: "
		                + "then the buttons cannot be moved by accident."));
		dragHint.setPadding(0, ui.dp(8), 0, ui.dp(8));
		scale.addView(dragHint);
        scale.addView(ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                        "Вернуть кнопки на место", "Put the buttons back"), null,
                        new ButtonsResetAction(this, (byte) 1)));
        ui.addWithBottomGap(content, scale);

        // ── Плавающая кнопка поверх экрана ──
        content.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                        "Кнопка поверх экрана", "On-screen button")));

        screen.addView(ui.createOptionList(iconItems, ButtonIconSettings.getButtonIcon(this),
		        new
		        ButtonSettingsHandler(this, (byte) 3)));

				screen.addView(ui.createDivider());
        TextView sizeTitle = ThemedViewFactory.createLabel(ui, UiLanguageHelper.pickByUiLanguage(this,
                        "Размер кнопки", "Button size"), 19, 0, 4);
        sizeTitle.setPadding(0, 0, 0, ui.dp(8));
				screen.addView(sizeTitle);
		// Each sizeOptions entry pairs a numeric value with a (Russian, English) label pair. The
		// loop flattens that into (value, label in current language) pairs for the segmented
		// control.
		ArrayList sizes = new ArrayList(CollectionSizes.sizeOf(ButtonIconSettings.sizeOptions));
		for (ValuePair o : (Iterable<ValuePair>) ButtonIconSettings.sizeOptions) {
            int value = ((Number) o.first).intValue();
			ValuePair lab = (ValuePair) o.second;
            sizes.add(
			new ValuePair(
				value,
				UiLanguageHelper.pickByUiLanguage(this, (String) lab.first, (String) lab.second)));
        }
		screen.addView(ui.createSegmentedControl(sizes, ButtonIconSettings.getButtonSize(this),
		        new ButtonSettingsHandler(this, (byte) 4)));

		TextView hideTitle = ThemedViewFactory.createLabel(ui, UiLanguageHelper.pickByUiLanguage(this,
		        "Прятать к краю, если не трогать", "Tuck to the edge when idle"), 19, 0, 4);
		hideTitle.setPadding(0, ui.dp(16), 0, ui.dp(8));
		screen.addView(hideTitle);
		ArrayList delays = new ArrayList(CollectionSizes.sizeOf(ButtonIconSettings.delayOptions));
		// delayOptions has the same shape as sizeOptions and is flattened the same way. The
		// selected value comes from "button_hide", which defaults to 0.
		for (ValuePair o : (Iterable<ValuePair>) ButtonIconSettings.delayOptions) {
            int value = ((Number) o.first).intValue();
			ValuePair lab = (ValuePair) o.second;
            delays.add(
			new ValuePair(
				value,
				UiLanguageHelper.pickByUiLanguage(this, (String) lab.first, (String) lab.second)));
        }
        screen.addView(ui.createSegmentedControl(delays,
                Integer.valueOf(PrefsStore.readIntPref(0, this, "button_hide")),
                new ButtonSettingsHandler(this, (byte) 5)));
        TextView hint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Спрятанная кнопка — полоска у края экрана. Коснитесь её, чтобы "
                                + "вернуть кнопку.",
                        "A tucked button is a strip at the screen edge. Touch it to bring the "
                                + "button back."));
        hint.setPadding(0, ui.dp(8), 0, 0);
        screen.addView(hint);
        ui.addWithBottomGap(content, screen);


        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending hideRun stops it from running while the screen is not visible.
        h.removeCallbacks(hideRun);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the deadline to 0 makes scheduleAutoHide treat hideRun as not running, so it
        // is posted afresh on every resume.
        hideDeadline = 0;
        scheduleAutoHide();
    }

    // Redraws the icon samples after the chosen icon changes.
    public final void refreshIcons() {
        for (Object o : buttons) {
            ((AnimatedDrawable) o).invalidateSelf();
        }
    }

    /**
     * Продлевает работу hideRun на четыре секунды от текущего момента; если он
     * уже не выполняется, ставит его в очередь главного потока заново.
     */
    public final void scheduleAutoHide() {
        final int AUTO_HIDE_DELAY_MS = 4000;
        // The check must run before hideDeadline is overwritten. Otherwise every call would look
        // already scheduled.
        boolean alreadyScheduled = SystemClock.uptimeMillis() < hideDeadline;
        hideDeadline = SystemClock.uptimeMillis() + AUTO_HIDE_DELAY_MS;
        // Example with calls at uptime 10000 and 13000: the first call posts hideRun and sets the
        // deadline to 14000. The second call only moves the deadline to 17000 and posts nothing. A
        // call at 18000 would post again.
        if (!alreadyScheduled) {
            // Removing before posting ensures at most one queued copy of hideRun exists.
            h.removeCallbacks(hideRun);
            h.post(hideRun);
        }
    }
}
