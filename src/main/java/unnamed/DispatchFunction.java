/*
 * Implements one ActionFunction whose behavior is chosen by the byte kind given at construction.
 * Each case casts target and the argument to the types it needs, then does one of three things:
 * stores a setting, hands an Intent to a service or activity, or computes a value such as a label,
 * a regex group or decoded text. Toggle and launch cases return VoidResult.INSTANCE. A target or
 * argument of the wrong type for the chosen kind fails with ClassCastException at the cast. Kind
 * 10 is how TtsSpeaker feeds regex group values into a formatting function.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import local.pddassistant.CastService;
import local.pddassistant.ColorsActivity;
import local.pddassistant.DiagActivity;
import local.pddassistant.FreezeService;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.SpeedTestActivity;
import local.pddassistant.TechActivity;
import local.pddassistant.UserDictActivity;

import org.json.JSONArray;

public final class DispatchFunction implements ActionFunction {
    /**
     * Selects the branch in apply; any value outside 0 to 13 takes the default branch.
     */
    public final byte kind;
    /**
     * Receiver of the operation; its required type depends on kind, for example an ArrayList for
     * kind 4 or a JSONArray for kind 9.
     */
    public final Object target;

    public DispatchFunction(Object obj, byte kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Compares by reference, so only the target object itself becomes the placeholder;
                // an equal but distinct object is formatted by String.valueOf, which also turns
                // null into "null".
                return obj == (Code) target ? "(this Collection)" : String.valueOf(obj);
            case 1:
                CastService castService = (CastService) target;
                Intent intent = (Intent) obj;
                castService.startBubble(intent);
                return VoidResult.INSTANCE;
            case 2:
                ColorsActivity colorsActivity = (ColorsActivity) target;
                boolean colorblind = ((Boolean) obj).booleanValue();
                // Stores the switch as 1 or 0 and recreates the activity so its views are rebuilt
                // under the new value.
                PrefsStore.writeIntPref(colorblind ? 1 : 0, colorsActivity, "colorblind");
                colorsActivity.recreate();
                return VoidResult.INSTANCE;
            case 3:
                DiagActivity diagActivity = (DiagActivity) target;
                boolean showText = ((Boolean) obj).booleanValue();
                Context context = Diagnostics.appContext;
                // Unlike the other toggles, this one is stored as the string "1" or "0" rather
                // than an int, so it must be read back as a string; lastCheck is then zeroed.
                PrefsStore.writePref(diagActivity, "diag_screen_text", showText ? "1" : "0");
                Diagnostics.lastCheck = 0L;
                return VoidResult.INSTANCE;
            case 4:
                ArrayList arrayList = (ArrayList) target;
                String str = (String) obj;
                // Appends to the same target list on every call, with no check for null or
                // duplicate strings.
                arrayList.add(str);
                return VoidResult.INSTANCE;
            case 5:
                FreezeService freezeService = (FreezeService) target;
                Intent freezeIntent = (Intent) obj;
                freezeService.launchFromOverlay(freezeIntent);
                return VoidResult.INSTANCE;
            case 6:
                MutableMessageImpl mutableMessageImpl = (MutableMessageImpl) target;
                int intValue = ((Integer) obj).intValue();
                Matcher matcher = mutableMessageImpl.result.regexMatcher;
                IndexIterable range = MathUtils.range(matcher.start(intValue), matcher.end(intValue));
                // Matcher.start gives -1 for a group that took no part in the match; a negative
                // range start therefore yields null instead of a RegexGroup of the text and its
                // span.
                return range.start >= 0 ? new RegexGroup(Objects.requireNonNull(matcher.group(intValue)), range) : null;
            case 7:
                ModelExchangeActivity modelExchangeActivity = (ModelExchangeActivity) target;
                boolean keepArchive = ((Boolean) obj).booleanValue();
                int defaultCode = ModelExchangeActivity.DEFAULT_CODE;
                PrefsStore.writeIntPref(keepArchive ? 1 : 0, modelExchangeActivity, "keep_archive");
                return VoidResult.INSTANCE;
            case 8:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) target;
                Map.Entry entry = (Map.Entry) obj;
                // Puts the entry's value before its key, so value 4 and key 2400 give 4×2400 and a
                // unit; the UI language picks which of the two unit strings is used.
                return UiLanguageHelper.pickByUiLanguage(speedTestActivity, entry.getValue() + "×" + entry.getKey() + " МГц", entry.getValue() + "×" + entry.getKey() + " MHz");
            case 9:
                JSONArray jSONArray = (JSONArray) target;
                // optString does not throw for an index outside the array, unlike getString.
                String optString = jSONArray.optString(((Integer) obj).intValue());
                return optString;
            case 10:
                ActionFunction action = (ActionFunction) target;
                yn matchResult = (yn) obj;
                MutableMessageImpl groups = matchResult.groupList;
                // sizeOrDefault only sets the initial capacity, so a wrong estimate costs a
                // resize, not a wrong result.
                ArrayList groupValues = new ArrayList(CollectionSizes.sizeOrDefault(groups));
                Iterator it = groups.iterator();
                while (true) {
                    // Loops until the mapping's source iterator is exhausted, then passes the
                    // whole list to the action; the action's result must be a CharSequence or the
                    // cast fails.
                    MappingIterator mapping = (MappingIterator) it;
                    if (!mapping.source.hasNext()) {
                        return (CharSequence) action.apply(groupValues);
                    }
                    RegexGroup group = (RegexGroup) mapping.next();
                    // A group that did not match adds null, so each value keeps its group's
                    // position; groups yielding 12 then nothing give [12, null].
                    groupValues.add(group != null ? group.value : null);
                }
            case 11:
                SentencePieceTokenizer sentencePieceTokenizer = (SentencePieceTokenizer) target;
                List<Number> list = (List) obj;
                byte[] marker = SentencePieceTokenizer.MARKER;
                ArrayList pieces = sentencePieceTokenizer.pieces;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                for (Number num : list) {
                    int id = num.intValue();
                    // Ids outside the piece list are skipped silently, so a bad id just adds no
                    // text.
                    if (id >= 0 && id < pieces.size()) {
                        VocabPiece vocabPiece = (VocabPiece) pieces.get(id);
                        int i = vocabPiece.type;
                        byte[] pieceBytes = vocabPiece.bytes;
                        // Pieces of type 2 or 3 add nothing to the output.
                        if (!(i == 3 || i == 2)) {
                            int size = byteArrayOutputStream.size();
                            // The output size, not the position in the id list, decides what
                            // counts as the first piece, so if earlier ids were skipped or empty
                            // the next piece still loses its leading marker.
                            int pos = 0;
                            // A leading marker on the first piece is dropped rather than turned into a space
                            if (size == 0 && sentencePieceTokenizer.skipLeadingMarker && SentencePieceTokenizer.matchesAt(pieceBytes, 0, marker)) {
                                pos = marker.length;
                            }
                            // Each marker becomes one space byte and other bytes are copied
                            // unchanged; a piece of marker plus ab adds " ab" mid-text but "ab"
                            // when it opens the output with skipLeadingMarker set.
                            while (pos < pieceBytes.length) {
                                if (SentencePieceTokenizer.matchesAt(pieceBytes, pos, marker)) {
                                    byteArrayOutputStream.write(32);
                                    pos += marker.length;
                                } else {
                                    byteArrayOutputStream.write(pieceBytes[pos]);
                                    pos++;
                                }
                            }
                        }
                    }
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // Bytes from all pieces are decoded together once, with charset i5.a, so a
                // character whose bytes span two pieces is decoded whole.
                return new String(byteArray, i5.a);
            case 12:
                TechActivity techActivity = (TechActivity) target;
                boolean debugShown = ((Boolean) obj).booleanValue();
                // The debug setting is the presence of this file in the app's files directory, not
                // a stored preference.
                File file = new File(techActivity.getFilesDir(), "debug_show_get");
                if (debugShown) {
                    try {
                        // The boolean from createNewFile is ignored, so an existing file is fine;
                        // an IOException is rethrown unchecked through sneakyThrow.
                        file.createNewFile();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                } else {
                    // Deleting an absent file returns false, which is ignored.
                    file.delete();
                }
                return VoidResult.INSTANCE;
            case 13:
                OcrSessionController ocrSessionController = (OcrSessionController) target;
                OcrResult ocrResult = (OcrResult) obj;
                Context sessionContext = ocrSessionController.context;
                String zh = ocrResult.text;
                // The current value comes from the extras under "primary" and is put as null when
                // that key is absent.
                String current = (String) ocrResult.extras.get("primary");
                Intent dictIntent = new Intent(sessionContext, UserDictActivity.class).putExtra("zh", zh).putExtra("current", current);
                ActionFunction intentLauncher = ocrSessionController.intentLauncher;
                // With a launcher set, the intent goes to it and onDone is not called; without
                // one, the activity is started straight from the session context with extra flags
                // and onDone follows at once.
                if (intentLauncher != null) {
                    intentLauncher.apply(dictIntent);
                } else {
                    sessionContext.startActivity(dictIntent.addFlags(402653184));
                    ocrSessionController.callbackListener.onDone();
                }
                return VoidResult.INSTANCE;
            default:
                // Every kind not matched above, not only 14, lands here and needs a
                // UserDictActivity target.
                UserDictActivity userDictActivity = (UserDictActivity) target;
                boolean editButton = ((Boolean) obj).booleanValue();
                UserDictionary userDictionary = UserDictionary.INSTANCE;
                PrefsStore.writeIntPref(editButton ? 1 : 0, userDictActivity, "edit_button");
                return VoidResult.INSTANCE;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
