/*
 * Receives dictionary files through view, share or document-picker intents and walks the user
 * through merging them into the personal dictionary. onCreate collects URIs and then does one of
 * three things: it opens the system picker, hands a ZIP archive to SettingsActivity, or calls
 * startImport, which shows a progress card and runs BackgroundTask on a new thread.
 * showImportReport then shows any collected errors and previews one queued DictionaryStore per
 * call: author identity, part coverage, counts of new, same and different entries, switches for
 * flagged entries and merge choices for differences. The user's choices collect in a key set, a
 * choice map and a BoolHolder, which go to the ImportTask behind the action button. buildLayout
 * must run before any card is added, because it recreates rootView.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ArrayUtils;
import unnamed.BackgroundTask;
import unnamed.VoiceStatusUpdater;
import unnamed.SequenceIterator;
import unnamed.CollectionSizes;
import unnamed.ImportTask;
import unnamed.FilteredSequence;
import unnamed.ActivityClickListener;
import unnamed.FileReader;
import unnamed.TextUtils2;
import unnamed.UserDictionary;
import unnamed.FlagSetter;
import unnamed.Pair;
import unnamed.MergeMetadata;
import unnamed.CollectionUtils;
import unnamed.DictionaryStore;
import unnamed.SchemaBuilder;
import unnamed.ReceivedFilter;
import unnamed.Transform;
import unnamed.DispatchFunction2;
import unnamed.UnitNumberParser;
import unnamed.BoolHolder;
import unnamed.MergeChoice;
import unnamed.MergeHelpers;
import unnamed.EmptyList;
import unnamed.ContentLayout;
import unnamed.CollectionWrapper;
import unnamed.MultiWrapper;
import unnamed.ThemedViewFactory;
import unnamed.Closeables2;
import unnamed.ByteArrays;
import unnamed.IntRangeIterator;
import unnamed.ImportResult;
import unnamed.IntRange;
import unnamed.UiLanguageHelper;
import unnamed.ObjectUtils;
import unnamed.IntentExtras;
import unnamed.DictEntry;
import unnamed.StringUtils;
import unnamed.SelectionCallback;
import unnamed.AttestationRequest;
import unnamed.ImportException;
import unnamed.ErrorSequence;
import unnamed.FailureResult2;
import unnamed.DictionaryFile;
import unnamed.CollectionUtils3;

/**
 * Holds the state of one import session: ui is created in onCreate and read by every rendering
 * method, while pendingImports and importReports are the queue and the error list that
 * showImportReport consumes.
 */
public final class DictImportActivity extends Activity {
    public static final int defaultFlag;
    /**
     * Created in onCreate and shared by all rendering code, including the static
     * showDifferenceList, which reads it through its activity argument.
     */
    public ThemedViewFactory ui;
    /**
     * Replaced by buildLayout on every call; cards always go to whichever root that method created
     * last.
     */
    public ContentLayout rootView;
    /**
     * Bound to the main looper, so anything queued on it runs on the UI thread; views may not be
     * touched from the background import thread.
     */
    public final Handler uiHandler;
    /**
     * Files waiting for a preview; showImportReport removes one from the front per call, so this
     * list's order is the order the user sees them in.
     */
    public final ArrayList<DictionaryStore> pendingImports;
    /**
     * Errors to show at the top of the next report; showImportReport renders them and then clears
     * this same list once it moves on to a pending file, so each error is shown only once.
     */
    public final ArrayList<ImportResult> importReports;
    /** The same handler, queue and error list, as BackgroundTask reads them. */
    public final Handler handler;
    public final ArrayList<DictionaryStore> pendingResults;
    public final ArrayList<ImportResult> errors;

    static {
        defaultFlag = 0;
    }

    public DictImportActivity() {
        super();
        Handler handler;
        handler = new Handler(Looper.getMainLooper());
        this.uiHandler = handler;
        this.pendingImports = new ArrayList<>();
        this.importReports = new ArrayList<>();
        this.handler = this.uiHandler;
        this.pendingResults = this.pendingImports;
        this.errors = this.importReports;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        List<Uri> uris;
        super.onCreate(savedInstanceState);
        // The screen draws its own header with a back button in buildLayout, so the platform
        // action bar is hidden when one exists.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // ui must be assigned before startImport, buildLayout or showImportReport run, because
        // each of them calls ObjectUtils.fail and throws when it is null.
        ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        Intent intent = getIntent();
        uris = extractUris(intent);
        // With no URI attached, only the PICK_DICT action opens the system document picker, with
        // multiple selection allowed; any other empty launch closes the activity at once. The
        // picker result returns to onActivityResult under request code 21.
        if (uris.isEmpty()) {
            if (ObjectUtils.equal(getIntent().getAction(), "com.hanzap.app.PICK_DICT")) {
                Intent input = new Intent("android.intent.action.OPEN_DOCUMENT")
                        .addCategory("android.intent.category.OPENABLE")
                        .setType("*/*")
                        .putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                startActivityForResult(input, 21);
                return;
            }
            finish();
            return;
        }

        // A PICK_DICT launch that already carries URIs skips the ZIP check and imports directly,
        // and so does any launch with two or more URIs.
        boolean pickDict = ObjectUtils.equal(getIntent().getAction(), "com.hanzap.app.PICK_DICT");
        if (!pickDict && uris.size() == 1) {
            Uri first = uris.get(0);

            // Only the first four bytes are read, so a file of 0 to 3 bytes or a short read leaves
            // isZip false. Any failure while opening or reading also lands in the outer catch and
            // treats the file as a dictionary, so the import path reports the problem instead of
            // this check.
            boolean isZip;
            try {
                InputStream stream = getContentResolver().openInputStream(first);
                try {
                    byte[] header = new byte[4];
                    int bytesRead = stream.read(header);

                    // A ZIP archive starts with the "PK\3\4" signature
                    isZip = bytesRead == 4
                            && header[0] == 80
                            && header[1] == 75
                            && header[2] == 3
                            && header[3] == 4;
                } catch (Throwable readError) {
                    // On a read failure the stream is closed with the read error as the primary
                    // exception, then that error is rethrown into the outer catch.
                    Closeables2.closeWithSuppressed(stream, readError);
                    throw readError;
                }
                stream.close();
            } catch (Throwable openError) {
                isZip = false;
            }
            // A ZIP goes to SettingsActivity with the URI as data. Flag 1 is
            // Intent.FLAG_GRANT_READ_URI_PERMISSION, which passes this activity's read access
            // along, and the two extras ask for archive import and for scrolling to the models
            // section. This activity then finishes without importing anything.
            if (isZip) {
                Intent intent2 = new Intent(this, SettingsActivity.class)
                        .setData(uris.get(0))
                        .addFlags(1)
                        .putExtra("import_archive", true)
                        .putExtra("scroll_to_models", true);
                startActivity(intent2);
                finish();
                return;
            }
        }

        // Reached for any non-ZIP single file, any launch with several files, and every PICK_DICT
        // launch that carries URIs.
        startImport(uris);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        List uris;
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started in onCreate (request 21) is handled here. A null data intent
        // becomes an empty list, so a cancelled pick (any resultCode other than -1,
        // Activity.RESULT_OK) and an empty selection both finish the activity.
        if (requestCode != 21) {
            return;
        }
        if (data != null) {
            uris = extractUris(data);
        } else {
            uris = null;
        }
        if (uris == null) {
            uris = EmptyList.INSTANCE;
        }
        if (resultCode == -1 && !uris.isEmpty()) {
            startImport(uris);
            return;
        }
        finish();
    }

    /**
     * Starts the asynchronous check of the chosen files: the layout is rebuilt, a single card with
     * the localized "Checking the file…" label is added, and a new thread runs BackgroundTask with
     * the URIs and this activity. The method returns as soon as the thread has started.
     */
    public final void startImport(List<Uri> uris) {
        Thread thread;
        buildLayout();
        ThemedViewFactory factory = ui;
        if (factory == null) {
            ObjectUtils.fail("k");
            throw null;
        } else {
            ViewGroup card = factory.createCard();
            factory = ui;
            if (factory != null) {
                card.addView(ThemedViewFactory.createLabel(factory,
                        UiLanguageHelper.pickByUiLanguage(this,
                                "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u044e \u0444\u0430\u0439\u043b\u2026", "Checking the file\u2026"),
                        20.0F, 0, 12));
                factory = ui;
                if (factory != null) {
                    ContentLayout root = rootView;
                    if (root == null) {
                        ObjectUtils.fail("root");
                        throw null;
                    }
                    factory.addWithBottomGap(root, card);
                    // The work runs off the main thread so that reading files does not block the
                    // UI; the Thread object is not kept, so nothing in this class can interrupt it
                    // later.
                    thread = new Thread(new BackgroundTask(uris, this, (byte) 1));
                    thread.start();
                    return;
                }
                ObjectUtils.fail("k");
                throw null;
            }
        }
        ObjectUtils.fail("k");
        throw null;
    }

    /**
     * Renders the result screen and is entered once per queued file. It rebuilds the layout, shows
     * a card for every entry in importReports, then takes the next DictionaryStore. With no file
     * left, it finishes when there were no errors, or otherwise leaves an OK button under them.
     * With a file, it clears the errors, reads the user's dictionary cache and builds the preview:
     * a header card, counts, optional flagged and difference cards, and an action card whose
     * ImportTask carries the user's choices.
     */
    public final void showImportReport() {

        buildLayout();

        // currentErrors refers to the importReports field itself, so the clear() further down
        // empties the field as well.
        List<ImportResult> currentErrors = importReports;

        if (!currentErrors.isEmpty()) {
            ThemedViewFactory ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ViewGroup ui2Card = ui2.createCard();
            // Each report adds two lines: its own message in the secondary colour, then a
            // localized explanation built from its exception's line, type and code.
            for (var errorItem : currentErrors) {
                ui2 = ui;
                if (ui2 != null) {
                    String msg = errorItem.message;
                    TextView messageText = ThemedViewFactory.createLabel(ui2, msg, 18.0F, ui2.textSecondary, 8);
                    ui2 = ui;
                    if (ui2 != null) {
                        messageText.setPadding(0, ui2.dp(4.0F), 0, 0);
                        ui2Card.addView(messageText);
                        ui2 = ui;
                        if (ui2 != null) {
                            String displayMessage;
                            ImportException ex = errorItem.exception;
                            int lineNum = ex.line;
                            String errType = ex.type;
                            String errCode = ex.code;

                            if (ObjectUtils.equal(errCode, "too_large")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u0424\u0430\u0439\u043b \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439", "The file is too large");
                            } else if (ObjectUtils.equal(errCode, "version")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u0424\u0430\u0439\u043b \u043e\u0442 \u0431\u043e\u043b\u0435\u0435 \u043d\u043e\u0432\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438 Hanzap \u2014 \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                                        "The file is from a newer Hanzap version \u2014 please update the app");
                            } else if (ObjectUtils.equal(errType, "not_dictionary")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u042d\u0442\u043e \u043d\u0435 \u0441\u043b\u043e\u0432\u0430\u0440\u044c Hanzap", "This is not a Hanzap dictionary");
                            } else if (ObjectUtils.equal(errCode, "seal") && ObjectUtils.equal(errType, "signature")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u0424\u0430\u0439\u043b \u0438\u0437\u043c\u0435\u043d\u0451\u043d \u043f\u043e\u0441\u043b\u0435 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f",
                                        "The file was changed after it was created");
                            } else if (ObjectUtils.equal(errCode, "seal")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u0424\u0430\u0439\u043b \u0441\u043e\u0437\u0434\u0430\u043d \u043d\u0435 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 Hanzap",
                                        "The file was not created in the Hanzap app");
                            } else if (lineNum > 0) {
                                String template = UiLanguageHelper.pickByUiLanguage(this, "\u0421\u0442\u0440\u043e\u043a\u0430 %d: %s", "Line %d: %s");
                                String localizedType = FileReader.localizeError(this, errType);
                                Object[] args = new Object[2];
                                args[0] = lineNum;
                                args[1] = localizedType;
                                displayMessage = String.format(template, args);
                            } else if (TextUtils2.hasPrefix(errType, "not_dictionary")) {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u042d\u0442\u043e \u043d\u0435 \u043f\u043e\u0445\u043e\u0436\u0435 \u043d\u0430 \u0441\u043b\u043e\u0432\u0430\u0440\u044c: \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u0434\u043b\u0438\u043d\u043d\u044b\u0445 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u043e\u0432 \u0438\u043b\u0438 \u0446\u0435\u043b\u044b\u0445 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u0439",
                                        "This doesn't look like a dictionary: too many long translations or whole sentences");
                            } else {
                                displayMessage = UiLanguageHelper.pickByUiLanguage(this,
                                        "\u0424\u0430\u0439\u043b \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0451\u043d \u0438\u043b\u0438 \u044d\u0442\u043e \u043d\u0435 \u0441\u043b\u043e\u0432\u0430\u0440\u044c Hanzap",
                                        "The file is damaged or is not a Hanzap dictionary");
                            }

                            ThemedViewFactory colors = ui;
                            if (colors != null) {
                                int errorColor = colors.highlightColor;
                                TextView errorText = ui2.createText(displayMessage, 21.0F, errorColor, true);
                                ui2Card.addView(errorText);
                                continue;
                            }
                        }
                    }
                }
                ObjectUtils.fail("k");
                throw null;
            }
            // After all reports comes a closing caption saying that nothing was added from the
            // file, and the whole error card is placed on the root.
            ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            TextView emptyText = ui2.createCaption(
                    UiLanguageHelper.pickByUiLanguage(this,
                            "\u0418\u0437 \u044d\u0442\u043e\u0433\u043e \u0444\u0430\u0439\u043b\u0430 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u043e.",
                            "Nothing was added from this file."));
            ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            emptyText.setPadding(0, ui2.dp(8.0F), 0, 0);
            ui2Card.addView(emptyText);
            ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ContentLayout root = rootView;
            if (root == null) {
                ObjectUtils.fail("root");
                throw null;
            }
            ui2.addWithBottomGap(root, ui2Card);
        }

        // Files are taken from the front, one per call. Because the file leaves the queue here, it
        // is never previewed twice, even when its preview is abandoned below.
        List<DictionaryStore> pending = pendingImports;
        DictionaryStore nextFile;
        if (pending.isEmpty()) {
            nextFile = null;
        } else {
            nextFile = pending.remove(0);
        }

        // Queue exhausted: with no errors the activity simply closes; with errors an OK button is
        // appended under them so the user can read them before leaving.
        if (nextFile == null) {
            if (currentErrors.isEmpty()) {
                finish();
                return;
            }
            ThemedViewFactory ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ContentLayout root = rootView;
            if (root == null) {
                ObjectUtils.fail("root");
                throw null;
            }
            ViewGroup okCard = ui2.createCard();
            ThemedViewFactory buttonFactory = ui;
            if (buttonFactory != null) {
                View okButton = buttonFactory.createButton("OK", new ActivityClickListener(this, (byte) 2));
                okCard.addView(okButton);
                ui2.addWithBottomGap(root, okCard);
                return;
            }
            ObjectUtils.fail("k");
            throw null;
        }

        // These errors were already rendered above; clearing them now stops a later call from
        // showing them again under another file.
        List<AttestationRequest> parts = nextFile.parts;
        currentErrors.clear();

        // The cache returns the user's entries as a map from key to a list of values, plus a JSON
        // object that later supplies the "received" records. Null means it could not be read; the
        // preview for this file is then replaced by an error card with an OK button, and since the
        // file already left the queue it is not retried.
        Pair<Map<String, List<String>>, JSONObject> dict = UserDictionary.INSTANCE.readCacheOrNull(this);

        if (dict == null) {
            ThemedViewFactory ui2 = ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ContentLayout root = rootView;
            if (root == null) {
                ObjectUtils.fail("root");
                throw null;
            }
            ViewGroup cardContainer = ui2.createCard();
            ThemedViewFactory textFactory = ui;
            if (textFactory != null) {
                String errMsg = UiLanguageHelper.pickByUiLanguage(this,
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u0432\u0430\u0448 \u0441\u043b\u043e\u0432\u0430\u0440\u044c. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0435\u0449\u0451 \u0440\u0430\u0437 \u043f\u043e\u0437\u0436\u0435.",
                        "Could not read your dictionary. Try again later.");
                ThemedViewFactory colors = ui;
                if (colors != null) {
                    int errorColor = colors.highlightColor;
                    TextView errorText = textFactory.createText(errMsg, 21.0F, errorColor, true);
                    cardContainer.addView(errorText);
                    ThemedViewFactory buttonFactory = ui;
                    if (buttonFactory == null) {
                        ObjectUtils.fail("k");
                        throw null;
                    }
                    View okButton = buttonFactory.createButton("OK", new ActivityClickListener(this, (byte) 3));
                    cardContainer.addView(okButton);
                    ui2.addWithBottomGap(root, cardContainer);
                    return;
                }
            }
            ObjectUtils.fail("k");
            throw null;
        }

        // first and second hold the user's dictionary and the JSON record. currentPkg is the
        // store's key and is used to match earlier receipts of the same dictionary.
        Map<String, List<String>> userDict = (Map<String, List<String>>) dict.first;
        JSONObject userSigs = (JSONObject) dict.second;
        String currentPkg = nextFile.key;
        MultiWrapper mw = nextFile.wrapper;
        // parts must hold at least one element, because get(0) throws on an empty list. The title,
        // creation time and part numbering all come from this first part.
        AttestationRequest firstPart = parts.get(0);

        ArrayList<DictEntry> allEntries = new ArrayList<>();

        // Entries of all parts are concatenated in part order and then deduplicated by key. The
        // first DictEntry with a given key wins, and later duplicates, such as the same key
        // repeated in a later part, are dropped.
        for (AttestationRequest part : parts) {
            List<DictEntry> partEntries = part.entries;
            CollectionUtils.addAll(partEntries, allEntries);
        }

        HashSet<String> seenKeys = new HashSet<>();
        ArrayList<DictEntry> uniqueEntries = new ArrayList<>();
        for (DictEntry entry : allEntries) {
            if (seenKeys.add(entry.key)) {
                uniqueEntries.add(entry);
            }
        }

        // buildMerge compares the unique file entries with the user's dictionary and yields
        // newEntries, sameEntries and differences, which drive every count and card below.
        MergeMetadata merge = MergeHelpers.buildMerge(userDict, uniqueEntries);
        List<UnitNumberParser> differences = merge.differences;
        ArrayList<UnitNumberParser> newEntries = merge.newEntries;

        // The file's short hash is compared with a hash of this device's author key to decide
        // whether the dictionary was made here.
        String fileHash = mw.getShortHash();

        String ownHash;
        // ownHash stays null when the keystore has no hanzap-author entry, or when any keystore,
        // certificate or cast step throws. A null ownHash makes isOwnFile false, because
        // String.equals returns false for null.
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);

            if (!ks.containsAlias("hanzap-author")) {
                ownHash = null;
            } else {
                PublicKey pubKey = ks.getCertificate("hanzap-author").getPublicKey();
                ECPublicKey ecKey = (ECPublicKey) pubKey;
                // Uncompressed EC point: 0x04 followed by X and Y, each as 32 big-endian bytes
                byte[] header = new byte[]{0x04};
                BigInteger xCoord = ecKey.getW().getAffineX();
                // BigInteger.toByteArray produces a signed minimal encoding. A coordinate whose
                // top bit is set therefore comes out as 33 bytes with a leading zero, and a small
                // coordinate comes out shorter than 32 bytes. Taking the last 32 bytes, or
                // left-padding with zeros, normalises both cases: 33 bytes keep bytes 1 to 32, and
                // 31 bytes get one zero byte in front.
                byte[] xBytes = xCoord.toByteArray();
                int xLen = xBytes.length;
                byte[] xPadded;
                if (xLen >= 32) {
                    xPadded = ByteArrays.copyOfRange(xBytes, xLen - 32, xLen);
                } else {
                    xPadded = ByteArrays.concat(new byte[32 - xLen], xBytes);
                }
                // The 0x04 prefix goes before X, and Y is appended next, giving 65 bytes in all
                // for the digest.
                xPadded = ByteArrays.concat(header, xPadded);

                BigInteger yCoord = ecKey.getW().getAffineY();
                byte[] yBytes = yCoord.toByteArray();
                int yLen = yBytes.length;
                byte[] yPadded;
                if (yLen >= 32) {
                    yPadded = ByteArrays.copyOfRange(yBytes, yLen - 32, yLen);
                } else {
                    yPadded = ByteArrays.concat(new byte[32 - yLen], yBytes);
                }
                yPadded = ByteArrays.concat(xPadded, yPadded);

                // Only the first 8 hex characters of the SHA-256 digest form ownHash.
                String hash = DictionaryFile.sha256Hex(yPadded);
                ownHash = hash.substring(0, 8);
            }
        } catch (Throwable throwable) {
            ownHash = null;
        }
        boolean isOwnFile = fileHash.equals(ownHash);

        ThemedViewFactory ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        ViewGroup ui2Card = ui2.createCard();
        // A blank title falls back to the localized "Untitled dictionary".
        String dictName = firstPart.title;
        if (StringUtils.isBlank(dictName)) {
            dictName = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0421\u043b\u043e\u0432\u0430\u0440\u044c \u0431\u0435\u0437 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f",
                    "Untitled dictionary");
        }

        int partIndex = firstPart.partIndex;
        int partTotal = firstPart.partCount;

        // The suffix depends on how much of a multi-part set this file carries. A single-part
        // dictionary (partTotal 1) gets nothing. One part, say index 2 of 5, gives " — part 2 of
        // 5". Several parts are joined through DispatchFunction2 into a list such as " — parts 1,
        // 3 of 5".
        String partSuffix;
        if (partTotal == 1) {
            partSuffix = "";
        } else if (parts.size() == 1) {
            String template = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0447\u0430\u0441\u0442\u044c %d \u0438\u0437 %d", "part %d of %d");
            partSuffix = String.format(template,
                    new Object[]{partIndex, partTotal});
            partSuffix = " \u2014 " + partSuffix;
        } else {
            DispatchFunction2 partTransform = new DispatchFunction2((byte) 3);
            String joinedIndices = CollectionUtils.join(parts, ", ", partTransform, 30);
            String template = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0447\u0430\u0441\u0442\u0438 %s \u0438\u0437 %d", "parts %s of %d");
            partSuffix = String.format(template, new Object[]{joinedIndices, partTotal});
            partSuffix = " \u2014 " + partSuffix;
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        String fullTitle = dictName + partSuffix;
        TextView titleView = ThemedViewFactory.createLabel(ui2, fullTitle, 23.0F, 0, 4);
        ui2Card.addView(titleView);

        // Earlier receipts are looked up in the "received" object. Its keys go through a
        // FilteredSequence built with currentPkg, are mapped by ReceivedFilter over the received
        // object, and then go through a second filter built with the author hash.
        String authorHash = mw.getShortHash();
        JSONObject received = userSigs.optJSONObject("received");
        JSONObject senderMatch;
        if (received == null) {
            senderMatch = null;
        } else {
            Iterator<String> keys = received.keys();
            ErrorSequence keySequence = CollectionUtils3.asSequence(keys);

            Transform keyFilter = new Transform(currentPkg, (byte) 0);
            FilteredSequence receivedEntries = CollectionUtils3.map(
                    new FilteredSequence(keySequence, true, keyFilter),
                    new ReceivedFilter(received, (byte) 1));

            Transform authorFilter = new Transform(authorHash, (byte) 1);
            FilteredSequence senderEntries = new FilteredSequence(receivedEntries, true, authorFilter);

            // Pick the entry with the latest "created" value
            SequenceIterator senderIterator = new SequenceIterator(senderEntries);
            // The comparison is plain String.compareTo on the "created" texts, so it orders by
            // text rather than by parsed time, and a tie keeps the earlier match. When nothing
            // matches, senderMatch is null.
            Object latest;
            if (!senderIterator.hasNext()) {
                latest = null;
            } else {
                latest = senderIterator.next();
                if (senderIterator.hasNext()) {
                    String latestCreated = ((JSONObject) latest).optString("created");
                    do {
                        Object candidate = senderIterator.next();
                        String created = ((JSONObject) candidate).optString("created");
                        if (latestCreated.compareTo(created) < 0) {
                            latest = candidate;
                            latestCreated = created;
                        }
                    } while (senderIterator.hasNext());
                }
            }
            senderMatch = (JSONObject) latest;
        }

        String authorTemplate = UiLanguageHelper.pickByUiLanguage(this,
                "\u0410\u0432\u0442\u043e\u0440 %s", "Author %s");
        // The displayed author ID is the first 8 hex characters of the SHA-256 of the file's
        // public key, upper-cased and split into two groups of four; for example ab12cd34 becomes
        // AB12-CD34.
        String shortId = DictionaryFile.sha256Hex((byte[]) mw.publicKeyBytes).substring(0, 8).toUpperCase(Locale.ROOT);
        String formattedHash = SchemaBuilder.concat(shortId.substring(0, 4), "-", shortId.substring(4));
        String authorLabel = String.format(authorTemplate, new Object[]{formattedHash});

        // Status priority: the device's own key ("that's you") beats an earlier receipt from the
        // same author, which shows that receipt's creation date through formatDate. Otherwise the
        // author is labelled new.
        String statusLabel;
        if (isOwnFile) {
            statusLabel = UiLanguageHelper.pickByUiLanguage(this,
                    "\u044d\u0442\u043e \u0432\u044b", "that's you");
        } else if (senderMatch != null) {
            String senderTemplate = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0442\u043e\u0442 \u0436\u0435 \u0430\u0432\u0442\u043e\u0440, \u0447\u0442\u043e \u0438 \u0441\u043b\u043e\u0432\u0430\u0440\u044c \u043e\u0442 %s",
                    "same author as the dictionary of %s");
            String date = formatDate(senderMatch.optString("created"));
            statusLabel = String.format(senderTemplate, new Object[]{date});
        } else {
            statusLabel = UiLanguageHelper.pickByUiLanguage(this,
                    "\u043d\u043e\u0432\u044b\u0439 \u0430\u0432\u0442\u043e\u0440", "new author");
        }
        String authorLine = SchemaBuilder.concat(authorLabel, " \u00b7 ", statusLabel);

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView authorView = ThemedViewFactory.createLabel(ui2, authorLine, 19.0F,
                ui2.textSecondary, 8);
        authorView.setPadding(0, ui2.dp(6.0F), 0, 0);
        ui2Card.addView(authorView);

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        String createdTemplate = UiLanguageHelper.pickByUiLanguage(this,
                "\u0421\u043e\u0437\u0434\u0430\u043d %s", "Created %s");
        // The creation time comes from the first part and passes through formatDate, so a value
        // that cannot be parsed is shown as written.
        String createdDate = formatDate(firstPart.created);
        String createdLine = String.format(createdTemplate, new Object[]{createdDate});
        TextView createdView = ThemedViewFactory.createLabel(ui2, createdLine, 18.0F,
                ui2.textSecondary, 8);
        ui2Card.addView(createdView);

        // Multi-part dictionaries report part coverage instead of a duplicate warning.
        // existingIndices are the part numbers already recorded for this key and author, and
        // collectedIndices are those in this file. For example, with partTotal 4, existing {1} and
        // collected {1, 2}, both "Already added before: 1" and "Parts not received yet: 3, 4" are
        // shown.
        if (partTotal > 1) {
            Set<Integer> existingIndices = MergeHelpers.existingKeys(
                    userSigs, currentPkg, mw.getShortHash());

            ArrayList<Integer> partIndices = new ArrayList<>(CollectionSizes.sizeHint(parts));
            for (AttestationRequest p : parts) {
                partIndices.add(p.partIndex);
            }
            Set<Integer> collectedIndices = CollectionUtils.toSetNoOrder(partIndices);

            ArrayList<Integer> alreadyAdded = new ArrayList<>();
            for (Integer idx : collectedIndices) {
                if (existingIndices.contains(idx)) {
                    alreadyAdded.add(idx);
                }
            }

            // The range runs over the expected part numbers starting at 1. A part counts as
            // missing only if it is neither recorded already nor present in this file.
            IntRange expectedRange = new IntRange(1, partTotal, 1);
            ArrayList<Integer> missingIndices = new ArrayList<>();
            IntRangeIterator rangeIter = (IntRangeIterator) expectedRange.iterator();
            while (rangeIter.more) {
                int idx = ((Number) rangeIter.next()).intValue();
                if (!existingIndices.contains(idx) && !collectedIndices.contains(idx)) {
                    missingIndices.add(idx);
                }
            }

            ArrayList<String> statusLines = new ArrayList<>();
            if (!alreadyAdded.isEmpty()) {
                String alreadyTemplate = UiLanguageHelper.pickByUiLanguage(this,
                        "\u0423\u0436\u0435 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u043e \u0440\u0430\u043d\u044c\u0448\u0435: %s",
                        "Already added before: %s");
                String alreadyList = CollectionUtils.join(alreadyAdded, ", ", null, 62);
                String alreadyLine = String.format(alreadyTemplate, new Object[]{alreadyList});
                statusLines.add(alreadyLine);
            }

            if (!missingIndices.isEmpty()) {
                String missingTemplate = UiLanguageHelper.pickByUiLanguage(this,
                        "\u0415\u0449\u0451 \u043d\u0435 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u044b \u0447\u0430\u0441\u0442\u0438: %s \u2014 \u0438\u0445 \u043c\u043e\u0436\u043d\u043e \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0442\u043e\u043c.",
                        "Parts not received yet: %s \u2014 you can add them later.");
                String missingList = CollectionUtils.join(missingIndices, ", ", null, 62);
                String missingLine = String.format(missingTemplate, new Object[]{missingList});
                statusLines.add(missingLine);
            }

            for (String line : statusLines) {
                ui2 = this.ui;
                if (ui2 == null) {
                    ObjectUtils.fail("k");
                    throw null;
                }

                // Both notes use errorColor, so repeated or incomplete parts stand out before the
                // user adds anything.
                TextView statusView = ThemedViewFactory.createLabel(ui2, line, 18.0F, ui2.errorColor, 8);
                ui2 = this.ui;
                if (ui2 == null) {
                    ObjectUtils.fail("k");
                    throw null;
                }

                statusView.setPadding(0, ui2.dp(6.0F), 0, 0);
                ui2Card.addView(statusView);
            }
        } else {
            // For a single-part dictionary, any earlier record for this key and author only
            // triggers a warning; adding it again remains possible.
            Set<Integer> existingKeys = MergeHelpers.existingKeys(userSigs, currentPkg, mw.getShortHash());
            if (!existingKeys.isEmpty()) {
                ui2 = this.ui;
                if (ui2 == null) {
                    ObjectUtils.fail("k");
                    throw null;
                }

                String duplicateMsg = UiLanguageHelper.pickByUiLanguage(this,
                        "\u042d\u0442\u043e\u0442 \u0441\u043b\u043e\u0432\u0430\u0440\u044c \u0443\u0436\u0435 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d \u2014 \u043c\u043e\u0436\u043d\u043e \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0435\u0449\u0451 \u0440\u0430\u0437.",
                        "This dictionary was already added \u2014 you can add it again.");

                TextView duplicateView = ThemedViewFactory.createLabel(ui2, duplicateMsg, 18.0F, ui2.errorColor, 8);
                ui2 = this.ui;
                if (ui2 == null) {
                    ObjectUtils.fail("k");
                    throw null;
                }

                duplicateView.setPadding(0, ui2.dp(6.0F), 0, 0);
                ui2Card.addView(duplicateView);
            }
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        ContentLayout rootLayout = rootView;
        if (rootLayout == null) {
            ObjectUtils.fail("root");
            throw null;
        }

        ui2.addWithBottomGap(rootLayout, ui2Card);
        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        // The summary card shows the three counts from the merge. "Different" switches to
        // errorColor only when at least one difference exists.
        ViewGroup summaryCard = ui2.createCard();
        String newCountLabel = String.format(
                UiLanguageHelper.pickByUiLanguage(this, "\u041d\u043e\u0432\u044b\u0445: %d", "New: %d"),
                new Object[]{newEntries.size()});
        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        TextView newCountText = ui2.createText(newCountLabel, 21.0F, ui2.hintColor, true);
        summaryCard.addView(newCountText);

        String sameCountLabel = String.format(
                UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043e\u0432\u043f\u0430\u0434\u0430\u044e\u0442: %d", "Same: %d"),
                new Object[]{merge.sameEntries.size()});
        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        TextView sameCountText = ui2.createText(sameCountLabel, 21.0F, ui2.textSecondary, true);
        summaryCard.addView(sameCountText);

        String diffCountLabel = String.format(
                UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0442\u043b\u0438\u0447\u0430\u044e\u0442\u0441\u044f: %d", "Different: %d"),
                new Object[]{differences.size()});
        int diffColor = ui2.textSecondary;
        if (!differences.isEmpty()) {
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            diffColor = ui2.errorColor;
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        TextView diffCountText = ui2.createText(diffCountLabel, 21.0F, diffColor, true);
        summaryCard.addView(diffCountText);

        // backupFlag starts checked when this device's own key made the file. The switch's
        // FlagSetter writes into the same holder that is handed to ImportTask below.
        BoolHolder backupFlag = new BoolHolder();
        backupFlag.value = isOwnFile;
        String switchLabel = UiLanguageHelper.pickByUiLanguage(this,
                "\u042d\u0442\u043e \u043c\u043e\u044f \u0440\u0435\u0437\u0435\u0440\u0432\u043d\u0430\u044f \u043a\u043e\u043f\u0438\u044f \u2014 \u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u043a\u0430\u043a \u043c\u043e\u0438 \u0437\u0430\u043f\u0438\u0441\u0438",
                "This is my backup \u2014 save as my own entries");
        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        FlagSetter callback = new FlagSetter(backupFlag, (byte) 0);

        View backupToggle = ui2.createSwitchRow(switchLabel, backupFlag.value, callback);
        backupToggle.setPadding(0, ui2.dp(14.0F), 0, 0);
        summaryCard.addView(backupToggle);

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        ContentLayout rootLayout2 = rootView;
        if (rootLayout2 == null) {
            ObjectUtils.fail("root");
            throw null;
        }

        ui2.addWithBottomGap(rootLayout2, summaryCard);
        // New entries are split on hasMismatch. Entries without a mismatch are preselected by
        // putting their text into selectedKeySet; flagged ones start outside the set and are
        // offered through switches that begin off.
        List<UnitNumberParser> nonFlagged = new ArrayList<>();
        for (var item : newEntries) {
            if (!item.hasMismatch) {
                nonFlagged.add(item);
            }
        }
        List<String> selectedKeys = new ArrayList<>(CollectionSizes.sizeHint(nonFlagged));
        for (var item : nonFlagged) {
            selectedKeys.add(item.text);
        }
        Set<String> selectedKeySet = CollectionUtils.toSet(selectedKeys);

        List<UnitNumberParser> flagged = new ArrayList<>();
        for (var item : newEntries) {
            if (item.hasMismatch) {
                flagged.add(item);
            }
        }

        if (!flagged.isEmpty()) {
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ViewGroup flaggedCard = ui2.createCard();
            String flaggedTitle = String.format(
                    UiLanguageHelper.pickByUiLanguage(this,
                            "\u0427\u0438\u0441\u043b\u0430 \u0432 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0435 \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u044e\u0442 \u0441 \u043d\u0430\u0434\u043f\u0438\u0441\u044c\u044e: %d",
                            "Numbers in the translation don't match the label: %d"),
                    new Object[]{flagged.size()});
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            TextView flaggedTitleText = ui2.createText(flaggedTitle, 20.0F, ui2.highlightColor, true);
            flaggedCard.addView(flaggedTitleText);

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            String flaggedHint = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0422\u0430\u043a\u0438\u0435 \u0437\u0430\u043f\u0438\u0441\u0438 \u043d\u0435 \u0431\u0443\u0434\u0443\u0442 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u044b, \u0435\u0441\u043b\u0438 \u043d\u0435 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0438\u0445.",
                    "These entries won't be added unless you turn them on.");
            TextView flaggedHintText = ui2.createCaption(flaggedHint);
            flaggedCard.addView(flaggedHintText);

            // Only the first 200 flagged entries get rows. No switch is created for the rest, so
            // nothing on this screen can add them to selectedKeySet.
            List<UnitNumberParser> displayFlagged = CollectionUtils.take(200, flagged);
            for (var entry : displayFlagged) {
                ui2 = this.ui;
                if (ui2 == null) {
                    ObjectUtils.fail("k");
                    throw null;
                }

                flaggedCard.addView(ui2.createDivider());
                ui2 = this.ui;
                if (ui2 != null) {
                    TextView keyText = ThemedViewFactory.createLabel(ui2, entry.text, 21.0F, 0, 4);
                    keyText.setPadding(0, ui2.dp(8.0F), 0, 0);
                    flaggedCard.addView(keyText);

                    // Each of the entry's values from the file is listed below its key in
                    // highlightColor.
                    CollectionWrapper parsedValues = (CollectionWrapper) entry.fields.values();
                    for (String valueStr : (Iterable<String>) parsedValues) {
                        ui2 = this.ui;
                        if (ui2 == null) {
                            ObjectUtils.fail("k");
                            throw null;
                        }

                        TextView valueText = ThemedViewFactory.createLabel(ui2, valueStr, 18.0F, ui2.highlightColor, 8);
                        flaggedCard.addView(valueText);
                    }

                    ui2 = this.ui;
                    if (ui2 == null) {
                        ObjectUtils.fail("k");
                        throw null;
                    }

                    String addLabel = UiLanguageHelper.pickByUiLanguage(this, "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c", "Add");
                    // The switch starts off. Its SelectionCallback is built with selectedKeySet
                    // and this entry, which ties the toggle to this key in the shared set.
                    SelectionCallback checklistCheckedChangeListener =
                            new SelectionCallback(selectedKeySet, entry, (byte) 3);
                    View addSwitchRow = ui2.createSwitchRow(addLabel, false, checklistCheckedChangeListener);
                    flaggedCard.addView(addSwitchRow);
                    continue;
                }
                ObjectUtils.fail("k");
                throw null;
            }

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            ContentLayout rootLayout3 = rootView;
            if (rootLayout3 == null) {
                ObjectUtils.fail("root");
                throw null;
            }

            ui2.addWithBottomGap(rootLayout3, flaggedCard);
        }

        // Per-key merge choices for differences, filled by the segmented controls and the bulk
        // selector and handed to ImportTask. A key with no entry is displayed as MINE.
        HashMap<String, MergeChoice> segmentedListener = new HashMap<>();

        if (!differences.isEmpty()) {
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            ViewGroup diffCard = ui2.createCard();
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }
            String diffSectionTitle = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041e\u0442\u043b\u0438\u0447\u0430\u044e\u0442\u0441\u044f \u043e\u0442 \u043c\u043e\u0438\u0445",
                    "Differ from mine");
            TextView diffSectionTitleText = ThemedViewFactory.createLabel(
                    ui2, diffSectionTitle, 21.0F, 0, 4);
            diffCard.addView(diffSectionTitleText);

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            String forAllTitle = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0414\u043b\u044f \u0432\u0441\u0435\u0445 \u043e\u0442\u043b\u0438\u0447\u0438\u0439:",
                    "For all differences:");
            TextView forAllLabel = ThemedViewFactory.createLabel(ui2, forAllTitle, 18.0F, ui2.textSecondary, 8);
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            forAllLabel.setPadding(0, ui2.dp(10.0F), 0, ui2.dp(6.0F));
            diffCard.addView(forAllLabel);

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            // buttonRow holds the per-difference rows. It is created before the bulk control
            // because the control's VoiceStatusUpdater receives it together with merge, this
            // activity and the choice map, which are the same arguments showDifferenceList takes.
            LinearLayout buttonRow = ui2.createVerticalLayout(0);

            ArrayList<Pair<MergeChoice, String>> bulkOptions = new ArrayList<>();
            String mineLabel = UiLanguageHelper.pickByUiLanguage(this, "\u041c\u043e\u0438", "Mine");
            bulkOptions.add(new Pair<>(MergeChoice.MINE, mineLabel));
            String fileLabel = UiLanguageHelper.pickByUiLanguage(this, "\u0418\u0437 \u0444\u0430\u0439\u043b\u0430", "File");
            bulkOptions.add(new Pair<MergeChoice, String>(MergeChoice.THEIRS, fileLabel));
            // The bulk control starts on MINE, matching the default that each row displays.
            MergeChoice initialBulkChoice = MergeChoice.MINE;

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            VoiceStatusUpdater mLabel = new VoiceStatusUpdater(buttonRow, merge, this, segmentedListener, (byte) 0);
            View bulkRouteFilterControl = ui2.createSegmentedControl(
                    bulkOptions, initialBulkChoice, mLabel);
            diffCard.addView(bulkRouteFilterControl);

            // The first render passes a null choice, so the map is left untouched and every row
            // shows its stored choice or MINE.
            showDifferenceList(buttonRow, merge, this, segmentedListener, null);

            diffCard.addView(buttonRow);

            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            ContentLayout rootLayout4 = rootView;
            if (rootLayout4 == null) {
                ObjectUtils.fail("root");
                throw null;
            }

            ui2.addWithBottomGap(rootLayout4, diffCard);
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        ViewGroup actionContainer = ui2.createCard();

        // actionViewRef is true only when the file adds nothing new and differs nowhere. The card
        // then shows the already-in-dictionary note and an OK button without Cancel; otherwise the
        // button reads Add and a Cancel text button follows with a 10dp top margin.
        boolean nothingNew = newEntries.isEmpty();
        boolean actionViewRef = nothingNew && differences.isEmpty();

        if (actionViewRef) {
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            String nothingNewMsg = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0412\u0441\u0451 \u0438\u0437 \u044d\u0442\u043e\u0433\u043e \u0444\u0430\u0439\u043b\u0430 \u0443\u0436\u0435 \u0435\u0441\u0442\u044c \u0432 \u0432\u0430\u0448\u0435\u043c \u0441\u043b\u043e\u0432\u0430\u0440\u0435.",
                    "Everything in this file is already in your dictionary.");
            TextView nothingNewText = ui2.createText(nothingNewMsg, 19.0F, ui2.hintColor, true);
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            nothingNewText.setPadding(0, 0, 0, ui2.dp(12.0F));
            actionContainer.addView(nothingNewText);
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        String buttonLabel = actionViewRef
                ? "OK"
                : UiLanguageHelper.pickByUiLanguage(this, "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c", "Add");
        // The same ImportTask listener is attached whatever the label. It carries the deduplicated
        // entries, the preselected and toggled keys, the merge choices, the current store, its
        // first part and the backup flag.
        ImportTask importListener = new ImportTask(
                this, uniqueEntries, selectedKeySet, segmentedListener,
                nextFile, firstPart, backupFlag);
        View actionButton = ui2.createButton(buttonLabel, importListener);
        actionContainer.addView(actionButton);

        if (!actionViewRef) {
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            String cancelLabel = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041e\u0442\u043c\u0435\u043d\u0430", "Cancel");
            ActivityClickListener cancelClickListener = new ActivityClickListener(this, (byte) 0);
            TextView cancelButton = ui2.createTextButton(cancelLabel, null, cancelClickListener);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the cancel button spans the width of
            // the card.
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-1, -2);
            ui2 = this.ui;
            if (ui2 == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            cancelParams.topMargin = ui2.dp(10.0F);
            actionContainer.addView(cancelButton, cancelParams);
        }

        ui2 = this.ui;
        if (ui2 == null) {
            ObjectUtils.fail("k");
            throw null;
        }

        ContentLayout rootLayout5 = rootView;
        if (rootLayout5 == null) {
            ObjectUtils.fail("root");
            throw null;
        }

        ui2.addWithBottomGap(rootLayout5, actionContainer);
    }

    /**
     * Creates a fresh ContentLayout and assigns it to rootView, so every call discards the
     * previous screen and any cards added before it. The header, with a back button at zero start
     * margin and the localized title, is added first. The root is then wrapped in a ScrollView
     * without a scrollbar, and that ScrollView becomes the content view.
     */
    public final void buildLayout() {
        ThemedViewFactory factory = ui;
        if (factory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        ContentLayout root = rootView = factory.createBoundedContainer();
        LinearLayout header = factory.createHorizontalLayout();
        header.setPadding(0, factory.dp(8.0F), 0, factory.dp(10.0F));

        String backLabel = UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0437\u0430\u0434", "Back");
        View backButton = factory.createIconButton(R.drawable.ic_back, new ActivityClickListener(this, (byte) 1), backLabel);
        // The cast requires createIconButton to return a view that already carries
        // LinearLayout.LayoutParams; with null or any other type this line throws.
        ViewGroup.LayoutParams layoutParams = backButton.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(0);
        header.addView(backButton);

        String title = UiLanguageHelper.pickByUiLanguage(this,
                "\u0421\u043b\u043e\u0432\u0430\u0440\u044c \u0438\u0437 \u0444\u0430\u0439\u043b\u0430",
                "Dictionary from a file");
        TextView titleView = factory.createText(title, 30.0F, factory.textPrimary, true);
        titleView.setPadding(factory.dp(14.0F), 0, 0, 0);
        header.addView(titleView);
        root.addView(header);

        ScrollView scrollView = new ScrollView(this);
        ContentLayout content = rootView;
        if (content == null) {
            ObjectUtils.fail("root");
            throw null;
        }
        scrollView.addView(content);
        scrollView.setVerticalScrollBarEnabled(false);
        setContentView(scrollView);
    }

    /**
     * Rebuilds the difference rows inside linearlayout. A non-null mergechoice is first written
     * for every difference, including those beyond the 200 that are drawn, so the bulk choice also
     * covers rows that never appear. Each drawn row shows the key, the user's values as "Mine",
     * the file's values as "In the file" (highlighted, with a warning line, when hasMismatch is
     * set) and a three-way Mine/File/Both control initialised from the map.
     */
    public static final void showDifferenceList(
            LinearLayout linearlayout, MergeMetadata mergemetadata, DictImportActivity dictimportactivity, HashMap<String, MergeChoice> hashmap, MergeChoice mergechoice )
    {
        ArrayList<UnitNumberParser> differences = (ArrayList)mergemetadata.differences;
        // Clearing first means a repeated call, such as after a bulk choice, replaces the rows
        // instead of appending a second copy.
        linearlayout.removeAllViews();
        if (mergechoice != null) {
            for (Object difference: differences)
            {
                // apply the bulk choice to every difference
                hashmap.put(((UnitNumberParser) difference).text, mergechoice);
            }
        }

        // Only the first 200 differences get rows; with 250 differences, 200 are drawn and the
        // caption below reports the other 50.
        for (UnitNumberParser entry: (List<UnitNumberParser>) CollectionUtils.take(200, differences) )
        {
            ThemedViewFactory ui = dictimportactivity.ui;

            if (ui == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            linearlayout.addView(ui.createDivider());

            TextView textview = ThemedViewFactory.createLabel(ui, entry.text, 21.0F, 0, 4);
            textview.setPadding(0, ui.dp(10.0F), 0, 0);
            linearlayout.addView((View)textview);

            // Both sides join their values with " · ", the user's side from entry.attributes and the
            // file's side from entry.fields.
            linearlayout.addView((View)ThemedViewFactory.createLabel(ui,
                    String.format(UiLanguageHelper.pickByUiLanguage(dictimportactivity, "\u041c\u043e\u0439: %s", "Mine: %s"), Arrays.copyOf(new Object[]{CollectionUtils.join(entry.attributes.values(), " \u00b7 ", null, 62)}, 1))
                    , 18.0F, 0, 12)
            );

            String s = String.format(UiLanguageHelper.pickByUiLanguage(dictimportactivity, "\u0412 \u0444\u0430\u0439\u043b\u0435: %s", "In the file: %s"), Arrays.copyOf(new Object[]{CollectionUtils.join(entry.fields.values(), " \u00b7 ", null, 62)}, 1));
            boolean flag = entry.hasMismatch;
            int color = flag ? ui.highlightColor : ui.textPrimary;
            linearlayout.addView((View)ThemedViewFactory.createLabel(ui, s, 18.0F, color, 8));

            if (flag) {
                String mismatchText = UiLanguageHelper.pickByUiLanguage(dictimportactivity,
                        "\u0427\u0438\u0441\u043b\u0430 \u0432 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0435 \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u044e\u0442 \u0441 \u043d\u0430\u0434\u043f\u0438\u0441\u044c\u044e",
                        "Numbers in the translation don't match the label");
                linearlayout.addView((View)ThemedViewFactory.createLabel(ui, mismatchText, 17.0F, ui.highlightColor, 8));
            }

            List choiceOptions = ArrayUtils.listOf(new Pair[]{
                    new Pair<>(MergeChoice.MINE, UiLanguageHelper.pickByUiLanguage(dictimportactivity, "\u041c\u043e\u0439", "Mine")),
                    new Pair<>(MergeChoice.THEIRS, UiLanguageHelper.pickByUiLanguage(dictimportactivity, "\u0418\u0437 \u0444\u0430\u0439\u043b\u0430", "File")),
                    new Pair<>(MergeChoice.BOTH, UiLanguageHelper.pickByUiLanguage(dictimportactivity, "\u041e\u0431\u0430", "Both"))
            });
            // A key missing from the map displays MINE, but nothing is written to the map until
            // the user picks something.
            MergeChoice selected = hashmap.get(entry.text);
            if (selected == null) {
                selected = MergeChoice.MINE;
            }
            // The SelectionCallback is built with the map and this entry, so a selection in this
            // row concerns only this key.
            View choiceControl = ui.createSegmentedControl(choiceOptions, selected,
                    new SelectionCallback(hashmap, entry, (byte) 2));
            choiceControl.setPadding(ui.dp(4.0F), ui.dp(4.0F), ui.dp(4.0F), ui.dp(4.0F));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = ui.dp(8.0F);
            params.bottomMargin = ui.dp(8.0F);
            linearlayout.addView(choiceControl, params);
        }
        // The overflow caption counts the differences beyond 200 and states that they follow the
        // bulk choice above.
        if (differences.size() > 200) {
            ThemedViewFactory ui = dictimportactivity.ui;
            if (ui == null) {
                ObjectUtils.fail("k");
                throw null;
            }

            String remainingFormat = UiLanguageHelper.pickByUiLanguage(dictimportactivity,
                    "И ещё %d — по общему выбору выше.",
                    "And %d more — by the choice for all above.");
            Object moreCount = Integer.valueOf(differences.size() - 200);
            String remainingText = String.format(remainingFormat, new Object[]{moreCount});
            TextView remainingLabel = ui.createCaption(remainingText);
            linearlayout.addView((View)remainingLabel);
        }
    }

    /**
     * Parses an ISO-8601 instant with Instant.parse and formats it in the device's short date
     * format from DateFormat.getDateFormat for this context. Any failure, including a parse error
     * or a null argument, is captured as FailureResult2, and the input string is then returned
     * unchanged.
     */
    public final String formatDate(String dateIso) {
        Object formattedOrError;
        String dateText;
        try {
            Instant instant = Instant.parse(dateIso);
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(this);
            Date dateObj = java.util.Date.from(instant);
            formattedOrError = dateFormat.format(dateObj);
        } catch (Throwable err) {
            formattedOrError = new FailureResult2(err);
        }
        if (!(formattedOrError instanceof FailureResult2)) {
            dateText = (String) formattedOrError;
        } else {
            dateText = dateIso;
        }
        return dateText;
    }

    /**
     * Collects every URI an intent may carry: the data URI, the EXTRA_STREAM of SEND or
     * SEND_MULTIPLE, and the ClipData items. ClipData items already present are skipped, and a
     * final pass through a set removes any duplicate that remains.
     */
    public static List extractUris(Intent i) {
        ArrayList<Object> allUris;
        allUris = new ArrayList<Object>();
        Uri uri = i.getData();
        if (uri != null) {
            allUris.add(uri);
        }
        String actionStr = i.getAction();
        if (actionStr != null) {
            // The action's hashCode is checked first and then confirmed with equals, because
            // different strings can share a hash.
            switch (actionStr.hashCode()) {
                case -1173264947: {
                    if (!actionStr.equals("android.intent.action.SEND")) break;
                    // From API 33 the typed getters in IntentExtras are used; earlier versions
                    // fall back to the untyped getParcelableExtra calls.
                    int n = Build.VERSION.SDK_INT;
                    Uri streamUri = n >= 33 ? (Uri) IntentExtras.getStreamUri(i) : (Uri) i.getParcelableExtra("android.intent.extra.STREAM");
                    if (streamUri == null) break;
                    allUris.add(streamUri);
                    break;
                }
                case -58484670: {
                    if (!actionStr.equals("android.intent.action.SEND_MULTIPLE")) break;
                    ArrayList streamUris;
                    if (Build.VERSION.SDK_INT >= 33) {
                        streamUris = IntentExtras.getStreamUris(i);
                    } else {
                        streamUris = i.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    }
                    if (streamUris == null) break;
                    CollectionUtils.addAll(streamUris, allUris);
                    break;
                }
            }
        }

        ClipData clipData = i.getClipData();
        if (clipData != null) {
            int itemCount = clipData.getItemCount();
            for (int i2 = 0; i2 < itemCount; i2++) {
                Uri itemUri = clipData.getItemAt(i2).getUri();
                if (itemUri == null) continue;
                // The contains check avoids adding a clip URI that was already taken from the data
                // or the stream extra.
                if (allUris.contains(itemUri)) continue;
                allUris.add(itemUri);
            }
        }

        // The set round-trip removes duplicates that came in through the stream extras, such as a
        // stream URI equal to the data URI.
        Set uniqueUris = CollectionUtils.toSet((Iterable)allUris);
        List result = CollectionUtils.toList((Iterable)uniqueUris);
        return result;
    }

}
