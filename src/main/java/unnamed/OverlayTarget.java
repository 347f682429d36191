/*
 * Holds an OcrSessionController and an ActivityDialogHolder as a ComplaintListener. A complaint
 * about a plate is sent on a background thread: a JSON with the Chinese text, the translation
 * shown and the model that made it, the language, the reason and the app version goes to
 * AsyncActionTask's complaint branch, which reports back through the overlay.
 */
package unnamed;

import org.json.JSONObject;

public final class OverlayTarget implements ComplaintListener {
    public final OcrSessionController settings;
    public final ActivityDialogHolder overlay;

    public OverlayTarget(OcrSessionController settings, ActivityDialogHolder overlay) {
        this.settings = settings;
        this.overlay = overlay;
    }

    @Override
    public final Object apply(Object plate, Object reason) {
        Entry entry = (Entry) plate;
        String lang = "primary";
        JSONObject complaint = new JSONObject();
        try {
            complaint.put("zh", entry.text);
            complaint.put("tr", entry.translations.get(lang));
            complaint.put("model", String.valueOf(entry.models.get(lang)));
            complaint.put("lang", LanguagePrefs.getLanguage(settings.context, lang));
            complaint.put("reason", reason);
            String version;
            try {
                version = settings.context.getPackageManager().getPackageInfo(settings.context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                version = "";
            }
            complaint.put("app_version", version);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        new Thread(new AsyncActionTask(settings, complaint, overlay, (byte) 10), "complaint").start();
        return Unit.INSTANCE;
    }
}
