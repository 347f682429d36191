/*
 * Stand-in for ML Kit's translator (stubs/), from Chinese into the target language a.a. It keeps
 * the shape the app's code reads: b hands out the model loader cache that the model preparation
 * uses, c holds the native engine (TranslateJni) until closing takes it, e is the executor the
 * work runs on, f is the task that completes once the engine is loaded, and g is the token that
 * closing cancels. c(text) translates on e; the engine returns the text it was given. close runs
 * the app's closer (SwitchTask2 label 19) once on e: it cancels g and releases the engine.
 */
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import unnamed.LifecycleCloseable;
import unnamed.OcrResult;
import unnamed.SwitchTask2;

public class TranslatorImpl implements LifecycleCloseable {
    public final Options a;
    public final Supplier b;
    public final AtomicReference c = new AtomicReference();
    public final Executor e;
    public final OcrResult f = new OcrResult();
    public final CancelToken g = new CancelToken();
    private final AtomicBoolean closed = new AtomicBoolean();

    /**
     * @param targetLanguage language tag the text is translated into
     * @param modelLoaders   gives the model loader cache that model preparation reads
     * @param executor       runs the loading, the translations and the closing
     */
    public TranslatorImpl(String targetLanguage, Supplier modelLoaders, Executor executor) {
        this.a = new Options(targetLanguage);
        this.b = modelLoaders;
        this.e = executor;
        final TranslateJni engine = new TranslateJni("zh", targetLanguage);
        c.set(engine);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                engine.onStart();
                f.setResult(null);
            }
        });
    }

    /** Translates text on e; the task fails once the translator is closed. */
    public final OcrResult c(final String text) {
        final OcrResult task = new OcrResult();
        e.execute(new Runnable() {
            @Override
            public void run() {
                TranslateJni engine = (TranslateJni) c.get();
                if (g.cancelled || engine == null) {
                    task.setException(new IllegalStateException("Translator has been closed"));
                    return;
                }
                String translated;
                try {
                    translated = engine.translate(text);
                } catch (RuntimeException error) {
                    task.setException(error);
                    return;
                }
                task.setResult(translated);
            }
        });
        return task;
    }

    /** Closes once: later calls do nothing. */
    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            e.execute(new SwitchTask2(this, (byte) 19));
        }
    }

    /** The translator's options: a is the target language. */
    public static final class Options {
        public final String a;

        public Options(String targetLanguage) {
            this.a = targetLanguage;
        }
    }

    /** Cancelled by closing (l); translations asked for after that fail. */
    public static final class CancelToken {
        volatile boolean cancelled;

        public void l() {
            cancelled = true;
        }
    }
}
