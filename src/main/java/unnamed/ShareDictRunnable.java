/*
 * Completes a dictionary share or save for UserDictActivity once the prepared result is available.
 * It stops early if the activity is finishing or destroyed. Otherwise it closes the dialog and
 * inspects the result. A failure becomes a message shown through the activity. A file list either
 * goes to saveFiles or is turned into content URIs and offered through a send chooser. The caller
 * sets saveOnly to choose between those two paths.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import local.pddassistant.DictImportActivity;
import local.pddassistant.UserDictActivity;

public final class ShareDictRunnable implements Runnable {
    public final UserDictActivity activity;
    public final AlertDialog dialog;
    /**
     * Holds either a failure that ResultErrors.errorOf recognises or, on success, a List of File
     * objects; run() casts it to the list only after errorOf returned null.
     */
    public final Serializable result;
    public final boolean saveOnly;

    public ShareDictRunnable(UserDictActivity activity, AlertDialog dialog, Serializable result, boolean saveOnly) {
        this.activity = activity;
        this.dialog = dialog;
        this.result = result;
        this.saveOnly = saveOnly;
    }

    @Override
    public final void run() {
        UserDictActivity activity = this.activity;
        // This check comes before anything else, so a finished or destroyed activity gets no
        // dismissal, message or chooser.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.dialog.dismiss();
        Object result = this.result;
        Throwable error = ResultErrors.errorOf(result);
        if (error != null) {
            String msg;
            // A verification failure gets a complete message of its own; every other failure is
            // slotted as a detail into the shared "Couldn't prepare" format.
            if (error instanceof VerificationUnavailableException) {
                msg = UiLanguageHelper.pickByUiLanguage(activity, "\u042d\u0442\u043e\u0442 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c \u043f\u043e\u0434\u043b\u0438\u043d\u043d\u043e\u0441\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u2014 \u043f\u043e\u0434\u043f\u0438\u0441\u0430\u0442\u044c \u0441\u043b\u043e\u0432\u0430\u0440\u044c \u043d\u0435\u043b\u044c\u0437\u044f.", "This phone can't confirm the app is genuine, so the dictionary can't be signed.");
            } else {
                String format = UiLanguageHelper.pickByUiLanguage(activity, "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u0430\u0440\u044c: %s", "Couldn't prepare the dictionary: %s");
                String detail;
                // IllegalArgumentException messages act as codes: empty, title, too_many_parts,
                // too_large and any message starting with not_dictionary each map to a fixed text;
                // any other message is treated as a name problem and passed through
                // FileReader.describe.
                if (error instanceof IllegalArgumentException && error.getMessage() != null) {
                    String m = error.getMessage();
                    m.getClass();
                    if (m.equals("empty")) {
                        detail = UiLanguageHelper.pickByUiLanguage(activity, "\u0412 \u0441\u043b\u043e\u0432\u0430\u0440\u0435 \u043d\u0435\u0442 \u0437\u0430\u043f\u0438\u0441\u0435\u0439, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u0435\u0440\u0435\u0434\u0430\u0442\u044c", "The dictionary has no entries that can be shared");
                    } else if (m.equals("title")) {
                        detail = UiLanguageHelper.pickByUiLanguage(activity, "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0434\u043b\u0438\u043d\u043d\u043e\u0435 \u0438\u043b\u0438 \u0441\u043e \u0441\u043b\u0443\u0436\u0435\u0431\u043d\u044b\u043c\u0438 \u0441\u0438\u043c\u0432\u043e\u043b\u0430\u043c\u0438", "The name is too long or has control characters");
                    } else if (m.equals("too_many_parts")) {
                        // The part limit is filled in as 50, so the English text reads "The
                        // dictionary is too large: more than 50 parts".
                        detail = String.format(UiLanguageHelper.pickByUiLanguage(activity, "\u0421\u043b\u043e\u0432\u0430\u0440\u044c \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439: \u0431\u043e\u043b\u044c\u0448\u0435 %d \u0447\u0430\u0441\u0442\u0435\u0439", "The dictionary is too large: more than %d parts"), Arrays.copyOf(new Object[]{50}, 1));
                    } else if (m.equals("too_large")) {
                        detail = UiLanguageHelper.pickByUiLanguage(activity, "\u0424\u0430\u0439\u043b \u0441\u043b\u043e\u0432\u0430\u0440\u044f \u043f\u043e\u043b\u0443\u0447\u0438\u043b\u0441\u044f \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u0438\u043c", "The dictionary file came out too large");
                    } else if (m.startsWith("not_dictionary")) {
                        detail = UiLanguageHelper.pickByUiLanguage(activity, "\u042d\u0442\u043e \u043d\u0435 \u043f\u043e\u0445\u043e\u0436\u0435 \u043d\u0430 \u0441\u043b\u043e\u0432\u0430\u0440\u044c: \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u0434\u043b\u0438\u043d\u043d\u044b\u0445 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u043e\u0432 \u0438\u043b\u0438 \u0446\u0435\u043b\u044b\u0445 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u0439", "This doesn't look like a dictionary: too many long translations or whole sentences");
                    } else {
                        detail = String.format(UiLanguageHelper.pickByUiLanguage(activity, "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043d\u0435 \u043f\u043e\u0434\u0445\u043e\u0434\u0438\u0442: %s", "The name is not suitable: %s"), Arrays.copyOf(new Object[]{FileReader.describe(activity, m)}, 1));
                    }
                } else {
                    // Reached for every other exception type and for an IllegalArgumentException
                    // without a message.
                    detail = UiLanguageHelper.pickByUiLanguage(activity, "\u043e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u043f\u0438\u0441\u0438 \u0444\u0430\u0439\u043b\u0430", "the file could not be written");
                }
                msg = String.format(format, Arrays.copyOf(new Object[]{detail}, 1));
            }
            // The message is shown with the highlight color held by ui, so that field
            // must be set before this runnable runs.
            ThemedViewFactory themed = activity.ui;
            if (themed != null) {
                activity.showDialog(themed.highlightColor, msg);
                return;
            } else {
                ObjectUtils.fail("k");
                throw null;
            }
        }
        // On success the list must hold at least one file, because the first file name and the
        // first URI are read for the clip data.
        List<File> files = (List) result;
        if (this.saveOnly) {
            activity.saveFiles(files);
            return;
        }
        // Each file becomes a URI through ExportFiles.exportUri, keeping the list order.
        ArrayList<Uri> arrayList = new ArrayList<>(CollectionSizes.capacityFor(files));
        for (File file : files) {
            arrayList.add(ExportFiles.exportUri(file));
        }
        ArrayList<Uri> uris = new ArrayList<>(arrayList);
        // One file goes out as ACTION_SEND with a single EXTRA_STREAM; two or more use
        // ACTION_SEND_MULTIPLE with the whole list, e.g. three files give one intent carrying
        // three stream URIs.
        Intent send = uris.size() == 1 ? new Intent("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", (Parcelable) uris.get(0)) : new Intent("android.intent.action.SEND_MULTIPLE").putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        send.getClass();
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // shared URIs.
        send.setType("application/octet-stream").addFlags(1).putExtra("android.intent.extra.SUBJECT", UiLanguageHelper.pickByUiLanguage(activity, "\u0421\u043b\u043e\u0432\u0430\u0440\u044c Hanzap", "Hanzap dictionary"));
        // The URIs also go into ClipData because Android applies URI grants to the intent's clip
        // items, so the read grant reaches every stream.
        ClipData clip = ClipData.newRawUri(files.get(0).getName(), uris.get(0));
        for (Uri uri2 : uris.subList(1, uris.size())) {
            clip.addItem(new ClipData.Item(uri2));
        }
        send.setClipData(clip);
        Intent chooser = Intent.createChooser(send, UiLanguageHelper.pickByUiLanguage(activity, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u043b\u043e\u0432\u0430\u0440\u0451\u043c", "Share the dictionary"));
        // The app's own DictImportActivity is excluded, so the chooser does not offer importing
        // the dictionary back into this app.
        chooser.putExtra("android.intent.extra.EXCLUDE_COMPONENTS", new ComponentName[]{new ComponentName(activity, DictImportActivity.class)});
        chooser.getClass();
        // Any exception from starting the chooser is caught and dropped, so the user then sees
        // nothing further.
        try {
            activity.startActivity(chooser);
        } catch (Throwable th) {
        }
    }
}
