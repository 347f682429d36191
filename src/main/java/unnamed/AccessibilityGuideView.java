/*
 * A full-screen hint laid over the system settings page the app has just opened: a dimmed
 * background and a card that says what to switch on there, chosen by kind ("overlay" = the
 * permission to show over other apps; any other kind = the on-screen button's accessibility
 * service). Tapping the card's button or anywhere outside the card dismisses it through the given
 * action.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AccessibilityGuideView extends FrameLayout {
    public final String kind;
    public final Action onDismiss;

    public AccessibilityGuideView(Activity activity, String kind, Action onDismiss) {
        super(activity);
        this.kind = kind;
        this.onDismiss = onDismiss;
        ThemedViewFactory ui = new ThemedViewFactory(activity);
        setBackgroundColor(0x99000000);
        setOnClickListener(new ClickAction(onDismiss, (byte) 0));

        LinearLayout card = ui.createCard();
        // Taps on the card itself do not dismiss; only its button does.
        card.setClickable(true);
        boolean overlay = kind.equals("overlay");
        card.addView(ui.createText(overlay
                ? UiLanguageHelper.pickByUiLanguage(activity,
                        "Разрешите показ поверх других окон",
                        "Allow display over other apps")
                : UiLanguageHelper.pickByUiLanguage(activity,
                        "Включите кнопку перевода",
                        "Turn on the translate button"), 22, ui.textPrimary, true));
        TextView steps = ThemedViewFactory.createLabel(ui, overlay
                ? UiLanguageHelper.pickByUiLanguage(activity,
                        "Найдите Hanzap в списке и включите переключатель «Поверх других приложений». Потом вернитесь назад.",
                        "Find Hanzap in the list and turn on \u201cDisplay over other apps\u201d. Then go back.")
                : UiLanguageHelper.pickByUiLanguage(activity,
                        "Откройте «Установленные приложения» (или «Скачанные службы»), выберите Hanzap и включите его. Потом вернитесь назад.",
                        "Open \u201cInstalled apps\u201d (or \u201cDownloaded services\u201d), choose Hanzap and turn it on. Then go back."),
                18, 0, 12);
        steps.setPadding(0, ui.dp(10), 0, ui.dp(6));
        card.addView(steps);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.topMargin = ui.dp(12);
        card.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(activity, "Понятно", "Got it"),
                onDismiss), buttonParams);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        cardParams.leftMargin = ui.dp(20);
        cardParams.rightMargin = ui.dp(20);
        addView(card, cardParams);
    }
}
