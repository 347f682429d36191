/*
 * Bundles several unrelated two-argument operations into one BiFunction2. The kind byte chosen at
 * construction picks the branch in run, and the target object supplies that branch's fixed
 * operand. The branches move a floating overlay and save its position, verify a signature, pick a
 * string by UI language, find the first of several chars or strings in text, drop a dictionary
 * key, and revert one author's dictionary edits. Each branch casts both arguments to the types it
 * expects, so kind, target and argument types must match or a ClassCastException results. Any
 * throwable leaves run without being wrapped.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import local.pddassistant.FreezeService;
import local.pddassistant.Guard;
import local.pddassistant.ModelTransferActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.UserDictActivity;

import org.json.JSONObject;

public final class ActionTask implements BiFunction2 {
    /**
     * Selects the branch of run: 0 to 6 have their own cases, and every other value, negatives
     * included, runs the author-revert branch.
     */
    public final byte kind;
    /**
     * Fixed operand whose type depends on kind: a FreezeService, a Context, an activity, a char
     * array, a string list, a key string or a DictionaryEntry.
     */
    public final Object target;

    public ActionTask(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object run(Object obj, Object obj2) {
        try {
            byte kind = this.kind;
            Pair pair = null;
            char c = '\0';
            Object obj3 = this.target;
            switch (kind) {
                case 0: {
                    FreezeService freezeService = (FreezeService) obj3;
                    int intValue = (Integer) obj;
                    int intValue2 = (Integer) obj2;
                    int none = FreezeService.NONE;
                    OverlayController overlayManager = freezeService.getOverlayManager();
                    // The new coordinates are saved before the window moves, so the saved position
                    // changes even when no overlay is showing.
                    overlayManager.context.getSharedPreferences("", 0).edit().putInt("", intValue).putInt("", intValue2).apply();
                    WindowManager.LayoutParams windowParams = overlayManager.layoutParams;
                    // Layout params and view are null while no overlay is attached; in that case
                    // only the saved position changes.
                    if (windowParams != null) {
                        windowParams.x = intValue;
                        windowParams.y = intValue2;
                        BubbleView bubbleView = overlayManager.overlayView;
                        if (bubbleView != null) {
                            overlayManager.windowManager.updateViewLayout(bubbleView, windowParams);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 1: {
                    Context context = (Context) obj3;
                    byte[] data = (byte[]) obj;
                    byte[] signature = (byte[]) obj2;
                    // These getClass calls act as null checks: a null data or signature array
                    // throws NullPointerException before verification starts.
                    data.getClass();
                    signature.getClass();
                    Guard guard = Guard.instance;
                    context.getClass();
                    // The result of Guard.verifySignature is returned unchanged.
                    return guard.verifySignature(context, "glosssign.hzs", data, signature);
                }

                case 2: {
                    ModelTransferActivity modelTransferActivity = (ModelTransferActivity) obj3;
                    String first = (String) obj;
                    String second = (String) obj2;
                    int noValue = ModelTransferActivity.NO_VALUE;
                    // Both strings must be non-null; pickByUiLanguage then returns one of them
                    // based on the activity.
                    first.getClass();
                    second.getClass();
                    return UiLanguageHelper.pickByUiLanguage(modelTransferActivity, first, second);
                }

                case 3: {
                    SettingsActivity settingsActivity = (SettingsActivity) obj3;
                    String first = (String) obj;
                    String second = (String) obj2;
                    boolean verifying = SettingsActivity.verifying;
                    // Same null checks and language choice as case 2, made against the settings
                    // activity.
                    first.getClass();
                    second.getClass();
                    return UiLanguageHelper.pickByUiLanguage(settingsActivity, first, second);
                }

                case 4: {
                    // Finds the first of the given chars at or after the start index.
                    char[] chars = (char[]) obj3;
                    CharSequence charSequence = (CharSequence) obj;
                    int index = (Integer) obj2;
                    charSequence.getClass();
                    search: {
                        // A single char searched in a String takes the String.indexOf fast path,
                        // which treats a negative start as 0 and gives -1 when the char is absent.
                        if (chars.length == 1 && charSequence instanceof String) {
                            int length = chars.length;
                            if (length == 0) {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            if (length == 1) {
                                c = chars[0];
                            } else {
                                Checks3.failArgument("Array has more than one element.");
                            }
                            index = ((String) charSequence).indexOf(c, index);
                        } else {
                            // General path: a negative start is clamped to 0 and the text is
                            // scanned forward; a start past the end, including any start on empty
                            // text, skips the loop and ends as -1.
                            if (index < 0) {
                                index = 0;
                            }
                            int last = charSequence.length() - 1;
                            if (index <= last) {
                                while (true) {
                                    char charAt = charSequence.charAt(index);
                                    for (char candidate : chars) {
                                        // On the first position where any candidate matches, break
                                        // search leaves index at that position and skips the -1
                                        // assignment below.
                                        if (CharUtils.charsEqual(candidate, charAt, false)) {
                                            break search;
                                        }
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // Reached only when the scan found no match or never started.
                            index = -1;
                        }
                    }
                    // Example: chars {'b','c'}, text "abc" and start 0 give index 1 and Pair(1,
                    // 1); the count is always 1 because exactly one char matched.
                    if (index >= 0) {
                        Integer start = index;
                        Integer count = 1;
                        pair = new Pair(start, count);
                    }
                    // Null means no match.
                    return pair;
                }

                case 5: {
                    // Finds the first of the given strings at or after the start index.
                    List list = (List) obj3;
                    CharSequence charSequence = (CharSequence) obj;
                    int index = (Integer) obj2;
                    charSequence.getClass();
                    Pair match;
                    search: {
                        // A one-element list goes to StringUtils.indexOf; an empty list falls to
                        // the scan below, which finds nothing and yields null without throwing.
                        if (list.size() == 1) {
                            int size = list.size();
                            if (size == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (size != 1) {
                                Checks3.failArgument("List has more than one element.");
                                return pair;
                            }
                            String str = (String) list.get(0);
                            // The start index is passed here unclamped; only the scan branch
                            // clamps it.
                            int found = StringUtils.indexOf(charSequence, str, index, 4);
                            if (found >= 0) {
                                Integer start = found;
                                match = new Pair(start, str);
                            } else {
                                match = null;
                            }
                        } else {
                            // A negative start is clamped to 0, and the scan ends at the last
                            // position of the IndexIterable built from the start, the text length
                            // and step 1.
                            int last = new IndexIterable(index = index < 0 ? 0 : index, charSequence.length(), 1).last;
                            // String text is compared with String.regionMatches, and other
                            // CharSequences with StringUtils.regionMatches; the two loops are
                            // otherwise the same.
                            if (charSequence instanceof String) {
                                if (index <= last) {
                                    while (true) {
                                        // At each position the list is tried in its own order, and
                                        // the first string that matches there wins, not the
                                        // longest: list ["ab", "abc"] on "xabc" from 0 yields (1,
                                        // "ab").
                                        Iterator iterator = list.iterator();
                                        Object candidate;
                                        String str;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            str = (String) candidate;
                                        } while (!str.regionMatches(0, (String) charSequence, index, str.length()));
                                        String found = (String) candidate;
                                        if (found != null) {
                                            Integer start = index;
                                            match = new Pair(start, found);
                                            break search;
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index++;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (index <= last) {
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String str;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        str = (String) candidate;
                                    } while (!StringUtils.regionMatches(str, 0, charSequence, index, str.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer start = index;
                                        match = new Pair(start, found);
                                        break search;
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    // Converts (start, matched string) into (start, matched length); for the
                    // example above that is Pair(1, 2).
                    if (match != null) {
                        Object start = match.first;
                        Integer length = ((String) match.second).length();
                        pair = new Pair(start, length);
                    }
                    return pair;
                }

                case 6: {
                    String key = (String) obj3;
                    Map map = (Map) obj;
                    JSONObject jSONObject = (JSONObject) obj2;
                    map.getClass();
                    jSONObject.getClass();
                    // The key is removed from both the in-memory map and the JSON entries object
                    // so the two stay in step; a key that is absent is simply ignored by both.
                    map.remove(key);
                    JSONObject optJSONObject = jSONObject.optJSONObject("entries");
                    if (optJSONObject != null) {
                        optJSONObject.remove(key);
                    }
                    // break leads to the shared return of Boolean.TRUE.
                    break;
                }

                default: {
                    // Reverts every entry change made by the given author.
                    DictionaryEntry dictionaryEntry = (DictionaryEntry) obj3;
                    Map map = (Map) obj;
                    JSONObject jSONObject = (JSONObject) obj2;
                    int none = UserDictActivity.NONE;
                    map.getClass();
                    jSONObject.getClass();
                    Map defaults = MergeHelpers.DEFAULTS;
                    String author = dictionaryEntry.author;
                    // A missing entries object is replaced by an empty one that is not attached to
                    // jSONObject, so the loop below does nothing.
                    JSONObject entries = jSONObject.optJSONObject("entries");
                    if (entries == null) {
                        entries = new JSONObject();
                    }
                    Iterator<String> keys = entries.keys();
                    keys.getClass();
                    // Keys are copied into a list first, so entries can be put or removed inside
                    // the loop without disturbing the key iterator.
                    for (String key : (List<String>) CollectionUtils3.toList(CollectionUtils3.asSequence(keys))) {
                        JSONObject entry = entries.optJSONObject(key);
                        if (entry != null) {
                            // Entries by other authors are kept, but this author is stripped from
                            // their prev history.
                            if (!ObjectUtils.equal(entry.optString("author"), author)) {
                                JSONObject prev = entry.optJSONObject("prev");
                                if (prev != null) {
                                    Object stripped = MergeHelpers.withoutAuthor(author, prev);
                                    if (stripped == null) {
                                        // JSONObject.put with a null value would remove prev;
                                        // JSONObject.NULL keeps the key with an explicit null
                                        // instead.
                                        stripped = JSONObject.NULL;
                                    }
                                    entry.put("prev", stripped);
                                }
                                continue;
                            }
                            // The author's own entry is rolled back to its prev state with the
                            // author removed; the two listed fields of that state become the new
                            // map value when they are not blank.
                            JSONObject restored = MergeHelpers.withoutAuthor(author, entry.optJSONObject("prev"));
                            Map values;
                            if (restored != null) {
                                Iterable fields = ArrayUtils.asList(new String[]{"", ""});
                                ArrayList arrayList = new ArrayList<>();
                                for (String field : (Iterable<String>) fields) {
                                    String optString = restored.optString(field);
                                    optString.getClass();
                                    // Blank field values are dropped, so a state whose fields are
                                    // all blank gives an empty map, and the key is then removed
                                    // from map.
                                    if (StringUtils.isBlank(optString)) {
                                        optString = null;
                                    }
                                    Pair fieldPair;
                                    if (optString != null) {
                                        fieldPair = new Pair(field, optString);
                                    } else {
                                        fieldPair = null;
                                    }
                                    if (fieldPair != null) {
                                        arrayList.add(fieldPair);
                                    }
                                }
                                values = HashCapacities.toMap(arrayList);
                            } else {
                                values = null;
                            }
                            if (values == null) {
                                // With no prior state the shared empty map is used, which leads to
                                // removal below.
                                values = EmptyMapHolder.EMPTY;
                            }
                            if (values.isEmpty()) {
                                map.remove(key);
                            } else {
                                map.put(key, values);
                            }
                            JSONObject source;
                            if (restored != null) {
                                source = restored.optJSONObject("src");
                            } else {
                                source = null;
                            }
                            // The entry is replaced by the prior state's src object only when some
                            // values survived; otherwise the entry is deleted, keeping entries
                            // consistent with map.
                            if (source != null && !values.isEmpty()) {
                                entries.put(key, source);
                                continue;
                            }
                            entries.remove(key);
                        }
                    }
                    // Finally drops every received item whose author is this author.
                    JSONObject received = jSONObject.optJSONObject("received");
                    if (received != null) {
                        Iterator<String> receivedKeys = received.keys();
                        receivedKeys.getClass();
                        for (String key : (List<String>) CollectionUtils3.toList(CollectionUtils3.asSequence(receivedKeys))) {
                            JSONObject item = received.optJSONObject(key);
                            // A received value that is not a JSON object compares null with the
                            // author.
                            if (ObjectUtils.equal(item != null ? item.optString("author") : null, author)) {
                                received.remove(key);
                            }
                        }
                    }
                    break;
                }
            }
            // Reached only by case 6 and the default branch; cases 0 to 5 return earlier.
            return Boolean.TRUE;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword lets the compiler treat the catch block as
            // ending here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without
        // being wrapped or declared.
        throw (T) thrown;
    }
}
