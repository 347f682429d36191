/*
 * A callback whose behaviour depends on kind. Kind 0 passes its container, merge metadata, import
 * activity, entry map and the incoming MergeChoice to DictImportActivity.showDifferenceList. Every
 * other kind refreshes a settings status line from a map of language keys to EngineStatus. That
 * branch keeps the non-READY entries, shows or hides a second view, and writes one of four
 * coloured messages. The four stored objects change meaning with kind, so callers must pass the
 * types the matching branch casts to.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import local.pddassistant.DictImportActivity;
import local.pddassistant.SettingsActivity;

public final class VoiceStatusUpdater implements ActionFunction {
    public final Object first;
    public final Object third;
    public final KeyEvent.Callback second;
    public final KeyEvent.Callback view;
    /**
     * 0 selects the dictionary branch; every other value selects the settings branch.
     */
    public final byte kind;

    public VoiceStatusUpdater(KeyEvent.Callback view, Object first, KeyEvent.Callback second, Object third, byte kind) {
        this.kind = kind;
        this.view = view;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0 -> {
                LinearLayout container = (LinearLayout) this.view;
                MergeMetadata panel = (MergeMetadata) this.first;
                DictImportActivity importActivity = (DictImportActivity) this.second;
                HashMap entries = (HashMap) this.third;
                MergeChoice item = (MergeChoice) arg;
                DictImportActivity.showDifferenceList(container, panel, importActivity, entries, item);
                return w40.a;
            }
            // Here view must be a SettingsActivity, first and second must be TextViews, and third
            // a ThemedViewFactory. Its color0, color1 and color2 serve as the warning, no-engine
            // and all-ready colours.
            default -> {
                EngineStatus engineStatus = EngineStatus.NO_ENGINE;
                Activity activity = (SettingsActivity) this.view;
                TextView textView = (TextView) this.first;
                View view = (TextView) this.second;
                ThemedViewFactory colors = (ThemedViewFactory) this.third;
                int warningColor = colors.color0;
                Map map = (Map) arg;
                // Returns before touching any view, so a result arriving after the screen was
                // destroyed changes nothing.
                if (activity.isDestroyed()) {
                    return w40.a;
                }
                // map2 pairs two keys with labels picked for the activity from the texts given.
                // The LanguageNameMapper instances below receive it when the language lists are
                // built.
                Map map2 = HashCapacities.mapOf(new et[]{
                        new et("", UiLanguageHelper.pickByUiLanguage(activity, "", "Russian")),
                        new et("", UiLanguageHelper.pickByUiLanguage(activity, "", "English"))});
                // Keep only the languages whose voice is not ready yet
                Iterable iterable = (Iterable) map.entrySet();
                // A LinkedHashMap keeps the order in which map yields its entries, so the key set
                // passed on later keeps that order.
                LinkedHashMap destination = new LinkedHashMap();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    if ((EngineStatus) next.getValue() != EngineStatus.READY) {
                        destination.put(next.getKey(), next.getValue());
                    }
                }
                Map map3 = destination;
                // 0 is View.VISIBLE. The status line is shown in every branch after the destroyed
                // check.
                textView.setVisibility(0);
                boolean hasEngineIssue = false;
                for (Object status : map3.values()) {
                    if ((EngineStatus) status != engineStatus) {
                        hasEngineIssue = true;
                        break;
                    }
                }
                // The second view is visible only if some not-ready language has a status other
                // than NO_ENGINE; otherwise it is GONE (8), including when map3 is empty. For
                // example, {A: READY, B: NO_ENGINE} leaves only NO_ENGINE, so it is hidden.
                view.setVisibility(hasEngineIssue ? 0 : 8);
                // Empty means every language was READY, or the map was empty. That case gets the
                // all-ready colour and the works-offline message.
                if (map3.isEmpty()) {
                    textView.setTextColor(colors.color2);
                    textView.setText(UiLanguageHelper.pickByUiLanguage(activity,
                            "\u25cf \u0413\u043e\u043b\u043e\u0441 \u0435\u0441\u0442\u044c, \u0447\u0442\u0435\u043d\u0438\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u0431\u0435\u0437 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430.",
                            "\u25cf The voice is installed; reading works offline."));
                    return w40.a;
                }
                // NO_ENGINE is checked before ONLINE_ONLY, so a mix such as {A: NO_ENGINE, B:
                // ONLINE_ONLY} shows the no-engine message.
                boolean noEngine = false;
                for (Object status : map3.values()) {
                    if ((EngineStatus) status == engineStatus) {
                        noEngine = true;
                        break;
                    }
                }
                if (noEngine) {
                    textView.setTextColor(colors.color1);
                    textView.setText(UiLanguageHelper.pickByUiLanguage(activity,
                            "\u25cf \u041d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u043d\u0435\u0442 \u0441\u0438\u043d\u0442\u0435\u0437\u0430\u0442\u043e\u0440\u0430 \u0440\u0435\u0447\u0438. \u0415\u0433\u043e \u043c\u043e\u0436\u043d\u043e \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0438\u0437 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439 (\u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440, \u00ab\u0421\u0438\u043d\u0442\u0435\u0437\u0430\u0442\u043e\u0440 \u0440\u0435\u0447\u0438 Google\u00bb).",
                            "\u25cf This phone has no text-to-speech engine. You can install one from the app store (for example, Speech Services by Google)."));
                    return w40.a;
                }
                // Every status reaching here is neither READY nor NO_ENGINE. The flag is set as
                // soon as one of them is also not ONLINE_ONLY.
                boolean notOnlineOnly = false;
                for (Object status : map3.values()) {
                    if ((EngineStatus) status != EngineStatus.ONLINE_ONLY) {
                        notOnlineOnly = true;
                        break;
                    }
                }
                if (notOnlineOnly) {
                    textView.setTextColor(warningColor);
                    // The text wraps the result of z5.n between two picked pieces. z5.n is given
                    // the not-ready keys, ", ", a LanguageNameMapper of kind 1, and 30.
                    textView.setText(UiLanguageHelper.pickByUiLanguage(activity,
                            "\u25cf \u041d\u0435\u0442 \u0433\u043e\u043b\u043e\u0441\u0430 \u0434\u043b\u044f ",
                            "\u25cf No voice for ")
                            + z5.n(map3.keySet(), ", ", new LanguageNameMapper(map2, (byte) 1), 30)
                            + UiLanguageHelper.pickByUiLanguage(activity,
                            ". \u0421\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u0435\u0433\u043e \u043e\u0434\u0438\u043d \u0440\u0430\u0437 \u2014 \u0434\u0430\u043b\u044c\u0448\u0435 \u0447\u0442\u0435\u043d\u0438\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u0431\u0435\u0437 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430.",
                            ". Download it once \u2014 then reading works offline."));
                    return w40.a;
                }
                // Reached only when every remaining status is ONLINE_ONLY, for example {A:
                // ONLINE_ONLY, B: READY}. It uses the warning colour, the not-downloaded message
                // and a mapper of kind 0.
                textView.setTextColor(warningColor);
                textView.setText(UiLanguageHelper.pickByUiLanguage(activity,
                        "\u25cf \u0413\u043e\u043b\u043e\u0441 \u0434\u043b\u044f ",
                        "\u25cf The voice for ")
                        + z5.n(map3.keySet(), ", ", new LanguageNameMapper(map2, (byte) 0), 30)
                        + UiLanguageHelper.pickByUiLanguage(activity,
                        " \u043d\u0435 \u0441\u043a\u0430\u0447\u0430\u043d \u0432 \u0442\u0435\u043b\u0435\u0444\u043e\u043d: Hanzap \u0447\u0438\u0442\u0430\u0435\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u0431\u0435\u0437 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430. \u0421\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u0433\u043e\u043b\u043e\u0441 \u043e\u0434\u0438\u043d \u0440\u0430\u0437.",
                        " is not downloaded to the phone: Hanzap reads only offline. Download the voice once."));
                return w40.a;
            }
        }
    }
}
