/*
 * Wraps the pddllama native engine. initModel loads the library once and picks an engine variant
 * through setup, reusing a variant remembered in preferences for the same firmware fingerprint,
 * then loads the model. translate sends UTF-8 text with a token budget derived from the glossary
 * snippet and keeps only the first line of the reply.
 */
package local.pddassistant;

import android.content.Context;
import android.os.Build;

import java.util.regex.Pattern;

import unnamed.AppCharsets;
import unnamed.Diagnostics;
import unnamed.LoadResult;
import unnamed.ObjectUtils;
import unnamed.PrefsStore;
import unnamed.SchemaBuilder;
import unnamed.StringUtils;

/** Обёртка нативного движка локальной модели. */
public final class Llm {
    /**
     * Not volatile; a repeated loadLibrary of the same library in the same class loader is
     * harmless, so a race here only repeats the load.
     */
    public static boolean libraryLoaded;

    public static volatile boolean modelLoaded;

    /**
     * Stays null until setup returns a name; a null result leaves it null, so the next initModel
     * call tries setup again.
     */
    public static volatile String variant;

    public static final Llm INSTANCE = new Llm();
    public static final Llm instance = INSTANCE;

    private final native boolean load(String path, int contextCap);
    private final native int pinFastCores();
    private final native String setup(String nativeLibDir, String env, String hint);
    private final native byte[] translateUtf8(byte[] textUtf8, int step, float temperature, float topP, float minP, int maxNew, boolean verbose);
    private final native boolean truncated();

    /** Грузит библиотеку и модель; false — вариант движка или модель не загрузились. */
    public final boolean initModel(Context context, String modelPath) {
        if (!libraryLoaded) {
            System.loadLibrary("pddllama");
            libraryLoaded = true;
        }
        if (variant == null) {
            // Запомненный вариант годится только для той же прошивки.
            String fingerprint = Build.FINGERPRINT;
            String algo = SchemaBuilder.key("2|", fingerprint, "|");
            String stored = PrefsStore.readPref(context, "cpu_variant_known");
            String validatedHint = null;
            // The stored value is the fingerprint prefix followed by the variant name, so a
            // changed fingerprint fails startsWith and the hint is dropped.
            if (stored != null && stored.startsWith(algo)) {
                String name = StringUtils.removePrefix(stored, algo);
                Pattern pattern = Pattern.compile("[A-Za-z0-9_.]+");
                // A name with characters outside the pattern is ignored, and setup then runs with
                // a null hint.
                if (pattern.matcher(name).matches()) {
                    validatedHint = name;
                }
            }
            variant = setup(
                    context.getApplicationInfo().nativeLibraryDir, null, validatedHint);
            String loaded = variant;
            Diagnostics.logInfo("PDDE", "движок: вариант "
                    + (loaded == null ? "не загрузился" : loaded)
                    + (validatedHint != null && validatedHint.equals(variant)
                            ? " (запомнен)" : ""));
            if (variant == null) {
                return false;
            }
            // The preference is rewritten only when setup chose something other than the hint, for
            // example on first run or after a fingerprint change.
            if (!ObjectUtils.equal(variant, validatedHint)) {
                String writtenVariant = variant;
                PrefsStore.writePref(context, "cpu_variant_known", algo + writtenVariant);
            }
        }
        // The model is loaded on every call, even when the variant is already known, with a
        // context cap of 512.
        modelLoaded = load(modelPath, 512);
        return modelLoaded;
    }

    /** Закрепляет поток за быстрыми ядрами; возвращает код нативной библиотеки. */
    public final int pinCores() {
        if (!libraryLoaded) {
            System.loadLibrary("pddllama");
            libraryLoaded = true;
        }
        return pinFastCores();
    }

    /** Переводит текст; null — пустой ответ или сбой. */
    public final LoadResult translate(String text, String glossarySnippet) {
        // Counts code points, so a surrogate pair counts once. For example, a 100-code-point
        // snippet gives (17600 + 2299) / 100 = 198 with integer division, and an empty snippet
        // gives 22.
        int maxNew = (glossarySnippet.codePointCount(0, glossarySnippet.length()) * 176 + 2299) / 100;
        byte[] reply = translateUtf8(
                text.getBytes(AppCharsets.utf8),
                1,
                1.0f,
                0.0f,
                1.0f,
                maxNew,
                false);
        String raw = reply == null ? null : new String(reply, AppCharsets.utf8);
        if (raw == null) {
            return null;
        }
        // Берётся первая строка; обрезка учитывается, только если перевода строки не было.
        String firstLine = StringUtils.beforeChar(raw, '\n');
        // For example, the reply "Hi\nmore" gives firstLine "Hi" and cut false without calling
        // truncated(); only a reply with no newline consults the native flag.
        boolean cut = firstLine.length() == raw.length() && truncated();
        String answer = StringUtils.trimWhitespace(firstLine).toString();
        // A first line that is empty after trimming gives null rather than an empty result.
        return answer.length() > 0 ? new LoadResult(answer, cut) : null;
    }

    public final native void cancel();

    public final native void clearCancel();
}
