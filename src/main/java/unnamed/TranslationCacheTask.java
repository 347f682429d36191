/*
 * Serves one translation request: cached translations are looked up in a SQLite table and sent
 * first, then the remaining entries are either drafted with the primary translator or answered
 * with a status bundle. run checks which model files are usable and builds a position-keyed map of
 * verified cache hits. It sends a code 7 reply for each hit, then sends a code 4 reply for each
 * draft, or one code 5 reply with service.buildStatusBundle(). Each reply loop first compares
 * service.latestRequestId with requestId and stops on a mismatch.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import local.pddassistant.EngineService;

public final class TranslationCacheTask implements Runnable {
    public final EngineService service;
    public final boolean useCache;
    /**
     * Positions into entries, in reply order; the cache map is keyed by position in this list, not
     * by the entry index itself.
     */
    public final ArrayList indices;
    public final String lang;
    public final int dictionaryCount;
    /**
     * A SystemClock.elapsedRealtime() reading; both timing logs subtract it from the current
     * reading.
     */
    public final long startedAt;
    public final Messenger replyTo;
    public final int requestId;
    public final ArrayList entries;

    public TranslationCacheTask(EngineService service, boolean useCache, ArrayList indices, String lang, int dictionaryCount, long startedAt, Messenger replyTo, int requestId, ArrayList entries) {
        this.service = service;
        this.useCache = useCache;
        this.indices = indices;
        this.lang = lang;
        this.dictionaryCount = dictionaryCount;
        this.startedAt = startedAt;
        this.replyTo = replyTo;
        this.requestId = requestId;
        this.entries = entries;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EngineService service = this.service;
        boolean useCache = this.useCache;
        ArrayList indices = this.indices;
        String lang = this.lang;
        int dictionaryCount = this.dictionaryCount;
        long startedAt = this.startedAt;
        Messenger replyTo = this.replyTo;
        int requestId = this.requestId;
        ArrayList entries = this.entries;
        // Stays this empty map when useCache is false, when no model is usable, when the database
        // is null, when no rows match or when the lookup throws; in each of these cases every
        // index becomes pending.
        Map cached = EmptyMapHolder.EMPTY;
        File enhancedModel = DownloadFiles.modelFile(service, DownloadFiles.ENHANCED_MODEL);
        // A model counts only when its file exists and its use_enhanced or use_base preference
        // reads 1; a null file skips that model's signature check entirely.
        if (!(enhancedModel.exists() && PrefsStore.readIntPref(1, service, "use_enhanced") == 1)) {
            enhancedModel = null;
        }
        File baseModel = DownloadFiles.modelFile(service, DownloadFiles.BASE_MODEL);
        if (!(baseModel.exists() && PrefsStore.readIntPref(1, service, "use_base") == 1)) {
            baseModel = null;
        }
        if (useCache) {
            RefineDictionary refineDictionary = RefineDictionary.typeTwo;
            PromoTextFormatter translationEngine = service.getTranslationEngine();
            // texts.get(i) is the text of entries[indices.get(i)], so a position i found later
            // maps back to the same request slot.
            ArrayList texts = new ArrayList(CollectionSizes.capacityFor(indices));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                texts.add(((Entry) entries.get(((Number) it.next()).intValue())).text);
            }
            translationEngine.getClass();
            cacheLookup:
            if (enhancedModel != null || baseModel != null) {
                Object lookup;
                try {
                    SQLiteDatabase database = refineDictionary.openDatabase(service);
                    if (database == null) {
                        break cacheLookup;
                    }
                    // source text -> model name -> (signature, translation)
                    HashMap rows = new HashMap();
                    // A set first removes repeated texts so each one is queried once; the distinct
                    // texts then go in groups of up to 400 per query.
                    ArrayList chunks = CollectionUtils.chunked(CollectionUtils.toList(CollectionUtils.toMutableSet(texts)), 400);
                    int chunkCount = chunks.size();
                    for (int chunkIndex = 0; chunkIndex < chunkCount; chunkIndex++) {
                        Collection chunk = (List) chunks.get(chunkIndex);
                        String sql = "SELECT zh, model, sig, tr FROM t WHERE lang=? AND zh IN ("
                                + CollectionUtils.joinToString(chunk, ",", new ItemTransform((byte) 25), 30) + ")";
                        ArgumentListBuilder args = new ArgumentListBuilder((byte) 13);
                        ArrayList argList = (ArrayList) args.items;
                        argList.add(lang);
                        // The bind arguments are lang followed by the chunk's texts, so the joined
                        // IN list must hold one placeholder per chunk element for the counts to
                        // match.
                        args.addSpread(chunk.toArray(new String[0]));
                        Cursor cursor = database.rawQuery(sql, (String[]) argList.toArray(new String[argList.size()]));
                        try {
                            while (cursor.moveToNext()) {
                                String source = cursor.getString(0);
                                Object byModel = rows.get(source);
                                if (byModel == null) {
                                    byModel = new HashMap();
                                    rows.put(source, byModel);
                                }
                                Map modelRows = (Map) byModel;
                                String model = cursor.getString(1);
                                String signature = cursor.getString(2);
                                String translation = cursor.getString(3);
                                // A later row for the same text and model replaces an earlier one.
                                modelRows.put(model, new ValuePair(signature, translation));
                            }
                        } catch (Throwable error) {
                            // close the cursor without losing the original failure
                            Closeables.closeFinally(cursor, error);
                            throw error;
                        }
                        // The cursor is closed here only on the normal path; the catch above
                        // closes it before rethrowing, and the outer catch turns that throw into a
                        // FailureResult2.
                        cursor.close();
                    }
                    if (rows.isEmpty()) {
                        break cacheLookup;
                    }
                    HashMap found = new HashMap();
                    // position counts texts in order and goes negative only if the counter wraps
                    // past Integer.MAX_VALUE, which the check below turns into an exception.
                    int position = 0;
                    int textCount = texts.size();
                    for (int textIndex = 0; textIndex < textCount; textIndex++) {
                        Object item = texts.get(textIndex);
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        }
                        String text = (String) item;
                        HashMap byModel = (HashMap) rows.get(text);
                        match:
                        if (byModel != null) {
                            // a cached row counts only if its signature matches the current model and prompt
                            if (enhancedModel != null) {
                                // The enhanced row is tried first, and a verified enhanced hit
                                // breaks out of match; the base row is used only when the enhanced
                                // model is off or its row is missing or mismatched.
                                ValuePair row = (ValuePair) byModel.get("enhanced");
                                if (row != null) {
                                    String signature = (String) row.first;
                                    String translation = (String) row.second;
                                    // Enhanced rows are checked against formatLabeledText of the
                                    // text and base rows below against buildTranslationPrompt,
                                    // each passed to computeSignature with its own model file.
                                    if (ObjectUtils.equal(signature, RefineDictionary.computeSignature(enhancedModel, PromoTextFormatter.formatLabeledText(text, lang)))) {
                                        found.put(position, new TranslationResult(translation, true, 0));
                                        break match;
                                    }
                                }
                            }
                            if (baseModel != null) {
                                ValuePair row = (ValuePair) byModel.get("base");
                                if (row != null) {
                                    String signature = (String) row.first;
                                    String translation = (String) row.second;
                                    if (ObjectUtils.equal(signature, RefineDictionary.computeSignature(baseModel, PromoTextFormatter.buildTranslationPrompt(text, lang)))) {
                                        // Example: with indices [5, 9] and only a matching base
                                        // row for entries[9].text, TranslationResult(translation,
                                        // false, 0) is stored under key 1, not 9.
                                        found.put(position, new TranslationResult(translation, false, 0));
                                    }
                                }
                            }
                        }
                        position = nextPosition;
                    }
                    lookup = found;
                } catch (Throwable error) {
                    lookup = new FailureResult2(error);
                }
                // When unwrapping yields a throwable, the warning goes to Diagnostics and to the
                // Android log; a FailureResult2 leaves cached as the empty map, and any other
                // value becomes the hit map.
                Throwable failure = ResultUnwrapper.unwrap(lookup);
                if (failure != null) {
                    Diagnostics.writeEntry('W', "PDDE", "кэш уточнений: чтение не удалось", failure);
                    Log.w("PDDE", "кэш уточнений: чтение не удалось", failure);
                }
                cached = (Map) (lookup instanceof FailureResult2 ? cached : lookup);
            }
        }
        ArrayList sent = new ArrayList();
        // Each IndexedItem carries the position within indices and the entry index, which matches
        // how found was keyed.
        IndexingIterator indexed = new IndexingIterator(indices.iterator());
        while (((Iterator) indexed.iterator).hasNext()) {
            Object next = indexed.next();
            IndexedItem indexedItem = (IndexedItem) next;
            int position = indexedItem.index;
            int intValue = ((Number) indexedItem.value).intValue();
            // This is checked before every reply, so a task whose requestId is no longer the
            // latest stops without sending its remaining hits or any status.
            if (service.latestRequestId.get() != requestId) {
                return;
            }
            TranslationResult translationResult = (TranslationResult) cached.get(position);
            if (translationResult != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", intValue);
                bundle.putString("lang", "primary");
                bundle.putBoolean("enhanced", translationResult.enhanced);
                bundle.putString("text", translationResult.text);
                bundle.putBoolean("cached", true);
                // Reply code 7 carries the entry index, lang "primary", the enhanced flag, the
                // text and cached=true.
                service.sendReply(replyTo, requestId, 7, bundle);
                sent.add(next);
            }
        }
        ArrayList sentIndices = new ArrayList(CollectionSizes.capacityFor(sent));
        Iterator sentIt = sent.iterator();
        while (sentIt.hasNext()) {
            sentIndices.add(Integer.valueOf(((Number) ((IndexedItem) sentIt.next()).value).intValue()));
        }
        // Sent entry indices go into a set so that the filter below drops every occurrence of an
        // index that was already answered.
        Set set = CollectionUtils.toSet(sentIndices);
        ArrayList pending = new ArrayList();
        Iterator indexIt = indices.iterator();
        while (indexIt.hasNext()) {
            Object index = indexIt.next();
            // pending keeps the order of indices; for example, indices [5, 9, 12] with a hit for 9
            // leaves [5, 12].
            if (!set.contains(Integer.valueOf(((Number) index).intValue()))) {
                pending.add(index);
            }
        }
        // Logs the dictionary count, the number of cache hits, the time elapsed since startedAt
        // and the pending count.
        Diagnostics.logInfo("PDDE", "словарь " + dictionaryCount + ", запомнено " + set.size() + "" + (SystemClock.elapsedRealtime() - startedAt) + " мс, черновику " + pending.size());
        // With nothing pending, the task ends after the log and sends no status reply.
        if (!pending.isEmpty()) {
            // Drafting is skipped, and only a status reply is sent, when DraftStore is disabled or
            // the stored draft state is "fail".
            if (!pending.isEmpty() && (!DraftStore.isEnabled(service) || ObjectUtils.equal(DraftStore.readState(service), "fail"))) {
                // The probe timestamp is read only while the state is "fail", DraftStore.probed is
                // false and DraftStore is enabled.
                if (ObjectUtils.equal(DraftStore.readState(service), "fail") && !DraftStore.probed && DraftStore.isEnabled(service)) {
                    Object probedAt;
                    try {
                        File file = new File(service.getFilesDir(), "prefs");
                        file.mkdirs();
                        // Reads files/prefs/draft_probed_at as text, after mkdirs has created the
                        // prefs directory if needed; any read failure becomes a FailureResult2,
                        // which is then mapped to null.
                        probedAt = StringUtils.readText(FileUtils.openStream(new File(file, "draft_probed_at"))).toString();
                    } catch (Throwable error) {
                        probedAt = new FailureResult2(error);
                    }
                    if (probedAt instanceof FailureResult2) {
                        probedAt = null;
                    }
                    String probedText = (String) probedAt;
                    Long parsed;
                    long probedMillis;
                    if (probedText != null && (parsed = LongParser.parse(probedText)) != null) {
                        probedMillis = parsed;
                    } else {
                        // A missing, unreadable or unparsable timestamp counts as 0, so sinceProbe
                        // equals the whole current time and the probe is marked.
                        probedMillis = 0L;
                    }
                    long sinceProbe = System.currentTimeMillis() - probedMillis;
                    // probe again after ten minutes, or when the clock went backwards
                    if (0L > sinceProbe || sinceProbe >= 600000L) {
                        // Example: probed at 1000000 with the time now 1300000 gives 300000, which
                        // is below 600000, so markProbed is not called.
                        DraftStore.markProbed(service);
                    }
                }
                // The status reply uses code 5; the probe above does not change the outcome of
                // this branch.
                service.sendReply(replyTo, requestId, 5, service.buildStatusBundle());
            } else {
                LifecycleCloseable primaryTranslator = service.getPrimaryTranslator();
                Object prepared;
                try {
                    // Adds an ExecutorListenerAdapter built around a fresh ocrResult2 to the
                    // listeners of the translator's OcrResult, calls notifyIfComplete, then waits
                    // on ocrResult2 through FutureUtil.awaitResult with 20; anything thrown along
                    // the way becomes a FailureResult2.
                    ModelDownloadOptions resultHolder = new ModelDownloadOptions();
                    TranslatorImpl translatorImpl = (TranslatorImpl) primaryTranslator;
                    translatorImpl.getClass();
                    Dispatcher2 dispatcher2 = Dispatcher2.INSTANCE;
                    DictionarySuggestionHelper dictionarySuggestionHelper = new DictionarySuggestionHelper(translatorImpl, resultHolder, (byte) 19);
                    OcrResult ocrResult = translatorImpl.f;
                    ocrResult.getClass();
                    OcrResult ocrResult2 = new OcrResult();
                    ExecutorListenerAdapter listener = new ExecutorListenerAdapter(dispatcher2, dictionarySuggestionHelper, ocrResult2, (byte) 0);
                    ocrResult.listeners.add(listener);
                    ocrResult.notifyIfComplete();
                    prepared = (Void) FutureUtil.awaitResult(ocrResult2, 20L);
                } catch (Throwable error) {
                    prepared = new FailureResult2(error);
                }
                if (!(prepared instanceof FailureResult2)) {
                    // A successful setup clears draft_state before drafting, so a stored "fail" no
                    // longer routes later requests to the status branch.
                    PrefsStore.writePref(service, "draft_state", "");
                    Iterator pendingIt = pending.iterator();
                    while (pendingIt.hasNext()) {
                        Object index = pendingIt.next();
                        int entryIndex = ((Number) index).intValue();
                        if (service.latestRequestId.get() != requestId) {
                            return;
                        }
                        Object translated;
                        try {
                            String text = ((Entry) entries.get(entryIndex)).text;
                            // A throw or a null result for one entry only skips that entry's
                            // reply, and the loop continues with the next pending index.
                            translated = (String) FutureUtil.resolve(((TranslatorImpl) primaryTranslator).c(text));
                        } catch (Throwable error) {
                            translated = new FailureResult2(error);
                        }
                        if (translated instanceof FailureResult2) {
                            translated = null;
                        }
                        String draft = (String) translated;
                        if (draft != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", entryIndex);
                            bundle.putString("text", draft);
                            // Reply code 4 carries only the entry index and the draft text, with
                            // no cached or enhanced flag.
                            service.sendReply(replyTo, requestId, 4, bundle);
                        }
                    }
                    Diagnostics.logInfo("PDDE", "черновик готов за " + (SystemClock.elapsedRealtime() - startedAt) + "");
                    // Returning here skips the failure handling below, so no status reply follows
                    // a finished draft run.
                    return;
                }
                Throwable failure = ResultUnwrapper.unwrap(prepared);
                Diagnostics.writeEntry('E', "PDDE", "нет модели черновика", failure);
                Log.e("PDDE", "нет модели черновика", failure);
                // A setup failure is logged as an error and draft_state becomes "fail", so later
                // requests take the status branch while it stays set; a code 5 status reply is
                // then sent.
                PrefsStore.writePref(service, "draft_state", "fail");
                service.sendReply(replyTo, requestId, 5, service.buildStatusBundle());
            }
        }
    }
}
