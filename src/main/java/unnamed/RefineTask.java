/*
 * Runs one text refinement request. It serves a cached result when allowed; otherwise it makes
 * sure the base model (through T5OnnxTranslator) or the extended one (through Llm) is loaded,
 * generates through LineBreakRules.wrapText, caches complete results and replies to the caller's
 * Messenger. Every reply goes through service.sendReply with code 7 and a Bundle carrying index
 * and lang plus either text and enhanced or error. Loaded model state lives on the service
 * (engineConfig, lastText) and in the Llm singleton, so it is shared across tasks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

import local.pddassistant.EngineService;
import local.pddassistant.Llm;
import local.pddassistant.UpgradeJob;

public final class RefineTask implements Runnable {
    /**
     * Compared with service.requestCounter at each checkpoint; when they differ, the task returns
     * there without sending a reply.
     */
    public final int requestId;
    public final EngineService service;
    /**
     * True selects the extended model, its prompt format, the Llm loading path and the memory
     * check; false uses the base model.
     */
    public final boolean enhanced;
    public final String text;
    public final String variant;
    /**
     * When true, a cached result may answer the request before any model is touched.
     */
    public final boolean useCache;
    public final Messenger replyTo;
    public final int replyId;
    public final int index;
    public final String lang;

    public RefineTask(int requestId, EngineService service, boolean enhanced, String text, String variant, boolean useCache, Messenger replyTo, int replyId, int index, String lang) {
        this.requestId = requestId;
        this.service = service;
        this.enhanced = enhanced;
        this.text = text;
        this.variant = variant;
        this.useCache = useCache;
        this.replyTo = replyTo;
        this.replyId = replyId;
        this.index = index;
        this.lang = lang;
    }

    @Override
    public final void run() {
        final int requestId = this.requestId;
        final EngineService service = this.service;
        boolean enhanced = this.enhanced;
        final String text = this.text;
        final String variant = this.variant;
        boolean useCache = this.useCache;
        final Messenger replyTo = this.replyTo;
        final int replyId = this.replyId;
        final int index = this.index;
        final String lang = this.lang;
        // Used only at the end, to store a fresh untruncated result.
        RefineDictionary dictionary = RefineDictionary.typeTwo;
        Llm modelEngine = Llm.instance;
        StringBuilder sig;
        String prompt;
        String modeLabel;
        File model;
        Throwable loadError;
        String fail;
        String errorMsg;
        // A stale request does nothing at all, not even an error reply.
        if (requestId == service.requestCounter.get()) {
            sig = new StringBuilder();
            if (enhanced) {
                model = DownloadFiles.resolveModelFile(service, DownloadFiles.EXTENDED_VARIANT);
                // getClass() throws NullPointerException if the translation engine is null, so a
                // missing engine stops the task here.
                service.getTranslationEngine().getClass();
                prompt = PromoTextFormatter.formatLabeledText(text, variant);
                modeLabel = "";
            } else {
                model = DownloadFiles.resolveModelFile(service, DownloadFiles.BASE_VARIANT);
                service.getTranslationEngine().getClass();
                prompt = PromoTextFormatter.buildTranslationPrompt(text, variant);
                modeLabel = "";
            }
            // The signature is computed from the model file and the full prompt, and is stored
            // with the result at the end.
            String signature = RefineDictionary.computeSignature(model, sig.append(prompt).toString());
            if (useCache) {
                TranslationResult cached = RefineDictionary.lookup(service, service.getTranslationEngine(), text, variant, enhanced, false);
                // On a hit the task always returns here, sending the cached text only if the
                // request is still current.
                if (cached != null) {
                    Context ctx = Diagnostics.appContext;
                    StringBuilder log = new StringBuilder().append("\u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0438\u0435 ");
                    log.append(cached.enhanced ? "" : "").append(" \u0438\u0437 \u043a\u044d\u0448\u0430 (").append(cached.attempts).append("").append(text).append(" -> ");
                    Diagnostics.logIfEnabled("PDDE", log.append(cached.text).toString());
                    // A base (not enhanced) cached result with attempts of 3 or more schedules the
                    // upgrade job, but only when the extended model file exists. Example: attempts
                    // 3 schedules it; attempts 2 does not.
                    if (!cached.enhanced && cached.attempts >= 3) {
                        File extModel = DownloadFiles.resolveModelFile(service, DownloadFiles.EXTENDED_VARIANT);
                        if (extModel.exists()) {
                            int jobId = UpgradeJob.jobId;
                            AppComponents.scheduleUpgradeJob(service, false);
                        }
                    }
                    if (requestId == service.requestCounter.get()) {
                        replyTo.getClass();
                        Bundle data = new Bundle();
                        data.putInt("index", index);
                        data.putString("lang", lang);
                        // Reports the cached entry's enhanced flag rather than the request's.
                        data.putBoolean("enhanced", cached.enhanced);
                        data.putString("text", cached.text);
                        service.sendReply(replyTo, replyId, 7, data);
                        return;
                    }
                    return;
                }
            }
            // Read before the file check and used only for the extended-model memory test below.
            long memAvailableMb = DownloadFiles.availableMemory(service);
            if (model.exists()) {
                // The memory check applies only to the extended model when Llm has not loaded it
                // yet; below 1024 MB free, the task replies with an error instead of loading.
                // Example: 700 MB free formats as 1.0 GB needed and 0.7 GB free (700 / 1024 =
                // 0.68).
                if (enhanced && !Llm.modelLoaded && memAvailableMb < 1024L) {
                    Object[] fmtArgs = new Object[]{1.0f, memAvailableMb / 1024.0f};
                    fail = UiLanguageHelper.pickByUiLanguage(service,
                            "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u043f\u0430\u043c\u044f\u0442\u0438 \u0434\u043b\u044f \u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0438\u044f. \u041d\u0443\u0436\u043d\u043e \u043e\u043a\u043e\u043b\u043e %.1f \u0413\u0411, \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e %.1f \u0413\u0411. \u0417\u0430\u043a\u0440\u043e\u0439\u0442\u0435 \u0434\u0440\u0443\u0433\u0438\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u043a\u0440\u043e\u043c\u0435 \u0442\u043e\u0433\u043e, \u0441 \u043a\u043e\u0442\u043e\u0440\u044b\u043c \u0432\u044b \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442\u0435, \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u043f\u043b\u0430\u0448\u043a\u0443 \u0441\u043d\u043e\u0432\u0430.",
                            "Not enough memory to refine. About %.1f GB is needed, %.1f GB is free. Close other apps except the one you are working with and tap the box again.");
                    errorMsg = String.format(fail, Arrays.copyOf(fmtArgs, fmtArgs.length));
                } else {
                    if (!enhanced) {
                        StringBuilder keyBuilder = new StringBuilder();
                        // The key joins path, size and modification time with colons, so a changed
                        // size or modification time at the same path gives a new key and forces a
                        // reload.
                        String modelKey = keyBuilder.append(model.getPath()).append(':').append(model.length()).append(':').append(model.lastModified()).toString();
                        boolean ok;
                        // The loaded translator is reused only if one exists and was built from a
                        // file with this exact key.
                        if (service.engineConfig != null && ObjectUtils.equal(service.lastText, modelKey)) {
                            ok = true;
                        } else {
                            // The old translator is closed and cleared before loading, so a failed
                            // load leaves engineConfig null rather than pointing at a closed
                            // object.
                            T5OnnxTranslator previous = service.engineConfig;
                            if (previous != null) previous.close();
                            service.engineConfig = null;
                            Object loadResult;
                            try {
                                long loadStart = SystemClock.elapsedRealtime();
                                // The value from pinCores on the shared Llm engine is passed to
                                // the translator as its core count and logged.
                                int cores = modelEngine.pinCores();
                                service.engineConfig = new T5OnnxTranslator(model, cores);
                                // The key is stored only after the translator is built, so the
                                // next base request retries a failed load.
                                service.lastText = modelKey;
                                Context ctx = Diagnostics.appContext;
                                String msg = "T5 \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d\u0430 \u0437\u0430 " + (SystemClock.elapsedRealtime() - loadStart) + " \u043c\u0441, \u043f\u043e\u0442\u043e\u043a\u043e\u0432 " + cores;
                                Diagnostics.writeEntry('I', "PDDE", msg, null);
                                loadResult = Log.i("PDDE", msg);
                            } catch (Throwable e) {
                                // Any Throwable, errors included, becomes a FailureResult2, from
                                // which ResultUnwrapper.unwrapError recovers the cause for
                                // logging.
                                loadResult = new FailureResult2(e);
                            }
                            if ((loadError = ResultUnwrapper.unwrapError(loadResult)) != null) {
                                Context ctx = Diagnostics.appContext;
                                Diagnostics.writeEntry('E', "PDDE", "T5 \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u043b\u0430\u0441\u044c", loadError);
                                Log.e("PDDE", "T5 \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u043b\u0430\u0441\u044c", loadError);
                            }
                            // ok is true when loadResult holds the value from Log.i and false when
                            // it is a FailureResult2.
                            ok = !(loadResult instanceof FailureResult2);
                        }
                        if (ok) {
                            errorMsg = null;
                        } else {
                            errorMsg = UiLanguageHelper.pickByUiLanguage(service,
                                    "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u044c",
                                    "Could not load the model");
                        }
                    } else {
                        String modelPath = model.getPath();
                        modelPath.getClass();
                        // The extended model is loaded through Llm.initModel with the file path; a
                        // false return becomes the load error message.
                        if (!modelEngine.initModel(service, modelPath)) {
                            errorMsg = UiLanguageHelper.pickByUiLanguage(service,
                                    "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u044c",
                                    "Could not load the model");
                        } else {
                            errorMsg = null;
                        }
                    }
                }
            } else {
                if (enhanced) {
                    errorMsg = UiLanguageHelper.pickByUiLanguage(service,
                            "\u0421\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0443\u044e \u043c\u043e\u0434\u0435\u043b\u044c \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u0438\u043b\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0435\u0451 \u0438\u0437 \u0444\u0430\u0439\u043b\u0430",
                            "Download the extended model in Settings or load it from a file");
                } else {
                    errorMsg = UiLanguageHelper.pickByUiLanguage(service,
                            "\u041d\u0435\u0442 \u0431\u0430\u0437\u043e\u0432\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u0438: \u0441\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u043c\u043e\u0434\u0435\u043b\u0438 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u0438\u043b\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0438\u0445 \u0438\u0437 \u0444\u0430\u0439\u043b\u0430",
                            "No base model: download the models in Settings or load them from a file");
                }
            }
            // Any error from the steps above is sent as an error reply and ends the task.
            if (errorMsg != null) {
                replyTo.getClass();
                Bundle data = new Bundle();
                data.putInt("index", index);
                data.putString("lang", lang);
                data.putString("error", errorMsg);
                service.sendReply(replyTo, replyId, 7, data);
                return;
            }
            // Cancel flags on both engines are reset before generation, so a cancel left over from
            // before does not stop this run.
            modelEngine.clearCancel();
            T5OnnxTranslator config = service.engineConfig;
            if (config != null) config.cancelled = false;
            // Loading may have taken time, so the request is checked again before generation
            // starts.
            if (requestId != service.requestCounter.get()) return;
            long sessionStart = SystemClock.elapsedRealtime();
            // wrapText drives generation: TransferTask gets the requestId and service, and
            // TokenCallback gets the mode and variant; a null result counts as no output.
            LoadResult result = LineBreakRules.INSTANCE.wrapText(text, new TransferTask(requestId, service), new TokenCallback(enhanced, service, variant));
            String result2 = null;
            if (result != null) {
                result2 = result.text;
                if (result.truncated) result2 = result2 + "";
            }
            Context sessionCtx = Diagnostics.appContext;
            long sessionDuration = SystemClock.elapsedRealtime() - sessionStart;
            StringBuilder sessionStats = new StringBuilder().append("\u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0438\u0435 ");
            sessionStats.append(modeLabel).append("").append(sessionDuration).append("").append(result != null && result.truncated ? " (\u043e\u0431\u0440\u0435\u0437\u0430\u043d\u043e)" : "").append(": ").append(text).append(" -> ").append(result2);
            Diagnostics.logIfEnabled("PDDE", sessionStats.toString());
            // An empty or null output produces an error reply, but only if the request is still
            // current.
            if (result2 == null || result2.length() == 0) {
                if (requestId != service.requestCounter.get()) return;
                replyTo.getClass();
                Bundle data = new Bundle();
                data.putInt("index", index);
                data.putString("lang", lang);
                data.putString("error", UiLanguageHelper.pickByUiLanguage(service,
                        "\u041c\u043e\u0434\u0435\u043b\u044c \u043d\u0435 \u0432\u0435\u0440\u043d\u0443\u043b\u0430 \u043f\u0435\u0440\u0435\u0432\u043e\u0434",
                        "The model returned no translation"));
                service.sendReply(replyTo, replyId, 7, data);
                return;
            }
            if (requestId != service.requestCounter.get()) return;
            // Truncated output is sent to the caller but not cached, so a later request will not
            // find it in the cache.
            if (result == null || !result.truncated) {
                // The entry is stored under the label enhanced or base, with the signature
                // computed before generation.
                dictionary.storeCached(service, text, variant, enhanced ? "enhanced" : "base", signature, result2);
            }
            replyTo.getClass();
            Bundle data = new Bundle();
            data.putInt("index", index);
            data.putString("lang", lang);
            // Here enhanced is the request's own flag, since the result came from the model chosen
            // for it.
            data.putBoolean("enhanced", enhanced);
            data.putString("text", result2);
            service.sendReply(replyTo, replyId, 7, data);
        }
    }
}
