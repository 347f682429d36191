/*
 * Supplies glossary text and its version number, and fetches, checks and reads signed glossary
 * updates. The version shipped in the glossary.txt asset is read once and cached in cachedVersion.
 * A stored update file is re-checked through parseSignedPackage and cached in cachedGlossary,
 * keyed by the file's modification time and size. getCurrentVersion takes the newer of the two.
 * downloadUpdate fetches a new package, checks its digest and signature, decrypts it and counts
 * how its entries differ from the current text. readGlossaryBytes picks one source in a fixed
 * order: the stored update, then Guard's glossary, then the asset.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import local.pddassistant.Guard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Словарь: встроенный из assets и подписанное обновление с сервера,
 * которое хранится в files/glossary/update.json.
 */
public abstract class GlossaryLoader {

    /**
     * Bundled version, computed once per process by getBundledVersion. A failed asset read is
     * stored as 0 and is not retried.
     */
    public static volatile java.lang.Long cachedVersion;
    /**
     * Pair of a file fingerprint (modification time times 31 plus length) and the package parsed
     * from that file state. The package may be null when parsing failed.
     */
    public static volatile Pair cachedGlossary;
    /**
     * MULTILINE lets ^ and $ match around any single line of the text, so the version comment can
     * appear on any line; group 1 holds the digits.
     */
    public static final Regex versionPattern = new Regex("^# hanzap-glossary-version: (\\d+)$", RegexOptions.MULTILINE);
    /**
     * Applied with matches() to the package's created field, so the whole string must fit the
     * pattern.
     */
    public static final Regex datePattern = new Regex("");

    // === Обновления с сервера ===

    public static File getUpdateFile(Context context) {
        // Only builds the path; neither the file nor the glossary directory is created here.
        return new File(new File(context.getFilesDir(), "glossary"), "update.json");
    }

    /**
     * Версия обновления, которое можно применить: новее текущей,
     * с объявленным хэшем и при наличии ключа. Иначе null.
     */
    public static Long getPendingUpdateVersion(Context context) {
        ConfigSnapshot config = ConfigLoader.loadConfig(context);
        // Compared against getCurrentVersion, which includes an accepted stored update, so a
        // version that is already applied is not offered again.
        if (config.latestVersion <= getCurrentVersion(context)) {
            return null;
        }
        if (config.latestHash == null) {
            return null;
        }
        // Without a key the encrypted data in the package could not be opened, so no update is
        // reported.
        if (Guard.instance.loadKey(context) == null) {
            return null;
        }
        return config.latestVersion;
    }

    public static long getBundledVersion(Context context) {
        // Acts as a null check on context: a null argument throws before the cache is read.
        context.getClass();
        // The volatile field is read once into a local, so the null test and the return use the
        // same value.
        java.lang.Long cached = cachedVersion;
        if (cached != null) {
            return cached;
        }
        Object result;
        // Any exception from opening, reading, closing or parsing leaves block failed and becomes
        // a Fail; only a full success breaks out of done with a Long.
        done: {
            Throwable error;
            failed: {
                InputStream stream;
                try {
                    stream = context.getAssets().open("glossary.txt");
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                String text;
                try {
                    text = new String(TextStreamUtils.readBytes(stream), Charsets.utf8);
                } catch (Throwable e) {
                    error = e;
                    try {
                        // The read error stays primary and close errors are attached to it; if
                        // closing throws instead, that error replaces it.
                        CloseableUtils.closeWithSuppressed(stream, e);
                    } catch (Throwable closeError) {
                        error = closeError;
                    }
                    break failed;
                }
                try {
                    stream.close();
                    result = parseVersion(text);
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            result = new Fail(error);
        }
        java.lang.Long fallback = 0L;
        // A Fail maps to 0. For example, a missing asset gives 0, the same value parseVersion
        // returns for text without a version line.
        Number newValue = (Number) (result instanceof Fail ? fallback : result);
        cachedVersion = newValue.longValue();
        return newValue.longValue();
    }

    /**
     * Скачивает подписанный файл обновления, сверяет его хэш с объявленным,
     * проверяет подпись и считает новые, изменённые и удалённые записи.
     * При отказе сообщает причину и возвращает null.
     */
    public static UpdateResult downloadUpdate(Context context, long latestVersion) {
        try {
            // The announced hash is read fresh from the config, because the caller's check may be
            // stale.
            String latestHash = ConfigLoader.loadConfig(context).latestHash;
            if (latestHash == null) {
                Failures.reportFailure(LocaleText.pickByUiLanguage(context, "Нет сведений об обновлении", "No update information"));
                return null;
            }
            byte[] key = Guard.instance.loadKey(context);
            if (key == null) {
                Failures.reportFailure(LocaleText.pickByUiLanguage(context, "Эта сборка не может применить обновление словаря", "This build cannot apply dictionary updates"));
                return null;
            }
            // The file name on the server is built from the requested version number.
            URLConnection connection = new URL(String.format("https://dl.example/glossary-%d.json", Arrays.copyOf(new Object[]{Long.valueOf(latestVersion)}, 1))).openConnection();
            HttpURLConnection conn = (HttpURLConnection) connection;
            InputStream input;
            try {
                // Connect timeout 15 s and read timeout 30 s, so a stalled server ends in an
                // exception instead of hanging.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int rc = conn.getResponseCode();
                // A 404 gets its own message; any other non-200 code is put into the message text.
                if (rc == 404) {
                    throw new IllegalStateException(LocaleText.pickByUiLanguage(context, "Файл словаря на сервере пока не появился. Попробуйте позже.", "The dictionary file is not on the server yet. Try later."));
                }
                if (rc != 200) {
                    throw new IllegalStateException(String.format(LocaleText.pickByUiLanguage(context, "Сервер не отдал файл (ответ %d). Попробуйте позже.", "The server did not return the file (reply %d). Try later."), Arrays.copyOf(new Object[]{Integer.valueOf(rc)}, 1)));
                }
                input = conn.getInputStream();
            } catch (Throwable e) {
                // The connection is closed on every error path before the exception goes on to the
                // outer catch.
                conn.disconnect();
                throw e;
            }
            byte[] fileBytes;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Reads in 64 KiB chunks. The size is checked after each write, so a body larger
                // than 4 MiB is rejected at most one chunk past the limit.
                byte[] chunk = new byte[65536];
                while (true) {
                    int n = input.read(chunk);
                    if (n < 0) {
                        break;
                    }
                    buffer.write(chunk, 0, n);
                    if (buffer.size() > 4194304) {
                        throw new IllegalStateException(LocaleText.pickByUiLanguage(context, "Файл слишком большой", "The file is too large"));
                    }
                }
                fileBytes = buffer.toByteArray();
            } catch (Throwable e) {
                // Close errors are attached to the read error. If closing itself throws, that
                // error is thrown after disconnecting.
                try {
                    CloseableUtils.closeWithSuppressed(input, e);
                } catch (Throwable closeError) {
                    conn.disconnect();
                    throw closeError;
                }
                conn.disconnect();
                throw e;
            }
            try {
                input.close();
            } catch (Throwable e) {
                conn.disconnect();
                throw e;
            }
            conn.disconnect();

            // SHA-256 is taken over the raw downloaded bytes, before any parsing.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(fileBytes);
            digest.getClass();
            StringBuilder sb = new StringBuilder();
            ((Appendable) sb).append((CharSequence) "");
            int index = 0;
            for (byte element : digest) {
                index++;
                if (index > 1) {
                    ((Appendable) sb).append((CharSequence) "");
                }
                ((Appendable) sb).append((CharSequence) String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(element)}, 1)));
            }
            ((Appendable) sb).append((CharSequence) "");
            String fileHash = sb.toString();
            // The file is accepted when the computed string begins with the announced hash, so the
            // announced value may be a prefix of the full digest.
            if (!fileHash.startsWith(latestHash)) {
                Failures.reportFailure(LocaleText.pickByUiLanguage(context, "Файл не совпал с объявленным — попробуйте позже", "The file does not match the announced one — try later"));
                return null;
            }
            Object parsed;
            try {
                // The current version is passed in, so a package that is not newer than the
                // glossary in use is rejected. Any thrown error is wrapped as a Fail.
                parsed = parseSignedPackage(fileBytes, new ActionTask(context, (byte) 1), key, getCurrentVersion(context));
            } catch (Throwable e) {
                parsed = new Fail(e);
            }
            Throwable errorOrNull = Result.failureOf(parsed);
            if (errorOrNull != null) {
                // The detailed reason goes to both logs; the user only sees the generic signature
                // message.
                String message = "обновление " + latestVersion + " отвергнуто: " + errorOrNull.getMessage();
                Diagnostics.writeEntry('W', "Glossary", message, null);
                Log.w("Glossary", message, null);
                Failures.reportFailure(LocaleText.pickByUiLanguage(context, "Файл не прошёл проверку подписи", "The file failed the signature check"));
                return null;
            }
            GlossaryPackage pkg = (GlossaryPackage) parsed;
            // The baseline is whatever readGlossaryBytes serves now: an update, Guard's glossary
            // or the asset. Both maps go from each alternative to its question.
            HashMap currentEntries = parseEntries(new String(readGlossaryBytes(context), Charsets.utf8));
            HashMap newEntries = parseEntries(pkg.text);
            Set newKeys = newEntries.keySet();
            int countNew = 0;
            if (!(newKeys != null && newKeys.isEmpty())) {
                Iterator it = newKeys.iterator();
                while (it.hasNext()) {
                    // Counts keys present only in the new text. Increments that overflow past
                    // Integer.MAX_VALUE throw instead of wrapping.
                    if (!currentEntries.containsKey((String) it.next()) && ++countNew < 0) {
                        ArraysKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            int countChanged = 0;
            if (!newEntries.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) newEntries.entrySet()) {
                    String question = (String) entry.getKey();
                    String str = (String) entry.getValue();
                    // Counts keys present in both texts whose question differs.
                    if (currentEntries.get(question) != null && !Intrinsics.areEqual(currentEntries.get(question), str)) {
                        countChanged++;
                    }
                }
            }
            Set currentKeys = currentEntries.keySet();
            int countRemoved = 0;
            if (!(currentKeys != null && currentKeys.isEmpty())) {
                Iterator it = currentKeys.iterator();
                while (it.hasNext()) {
                    // Counts keys of the current text that the new text drops.
                    if (!newEntries.containsKey((String) it.next()) && ++countRemoved < 0) {
                        ArraysKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Set userKeys = UserDictionary.instance.loadDictionary(context).keySet();
            int countBrokenUserDict = 0;
            if (!newEntries.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) newEntries.entrySet()) {
                    String question = (String) entry.getKey();
                    String str = (String) entry.getValue();
                    // Counts user-dictionary keys whose mapping would change. A key missing from
                    // the current text also counts: get returns null, which never equals the new
                    // question.
                    if (userKeys.contains(question) && !Intrinsics.areEqual(currentEntries.get(question), str)) {
                        countBrokenUserDict++;
                    }
                }
            }
            // Returns the raw file bytes along with the package and the four counts.
            return new UpdateResult(pkg, Objects.requireNonNull(fileBytes), countNew, countChanged, countRemoved, countBrokenUserDict);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, including checked ones, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a map from each alternative to its question. Blank lines, lines starting with # and
     * lines without " = " are skipped. For example, "q = a / b / " gives a→q and b→q, and the
     * empty third part is dropped.
     */
    public static HashMap parseEntries(String str) {
        HashMap result = new HashMap<>();
        Iterator it = StringUtils.split(str, new char[]{'\n'}).iterator();
        while (it.hasNext()) {
            String rawLine = StringUtils.trim((String) it.next()).toString();
            if (rawLine.length() != 0 && !rawLine.startsWith("#") && StringUtils.contains(rawLine, " = ")) {
                // substringBefore splits at the first " = ", so any later " = " stays in the
                // answer part.
                String question = StringUtils.trim(StringUtils.substringBefore(rawLine, " = ")).toString();
                Iterable parts = StringUtils.splitByString(StringUtils.substringAfter(rawLine, " = "), new String[]{" / "});
                ArrayList trimmed = new ArrayList<>(CollectionSizes.sizeHint(parts));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringUtils.trim(part).toString());
                }
                ArrayList nonEmpty = new ArrayList<>();
                for (Object element : trimmed) {
                    if (((String) element).length() > 0) {
                        nonEmpty.add(element);
                    }
                }
                for (Object element : nonEmpty) {
                    String han = (String) element;
                    // putIfAbsent keeps the first question seen for an alternative, so later
                    // duplicates are ignored.
                    result.putIfAbsent(han, question);
                }
            }
        }
        return result;
    }

    /** Текущая версия словаря: новее из встроенного и принятого обновления. */
    public static long getCurrentVersion(Context context) {
        long bundledVersion = getBundledVersion(context);
        GlossaryPackage update = loadStoredUpdate(context);
        // Example: bundled 5 and stored update 7 give 7. With no valid stored update the result is
        // the bundled version.
        return Math.max(bundledVersion, update != null ? update.version : 0L);
    }

    public static GlossaryPackage parseSignedPackage(byte[] bytes, ActionTask v, byte[] key, long currentVersion) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, DataFormatException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Charset utf8 = Charsets.utf8;
        String text = new String(bytes, utf8);
        JSONObject obj = new JSONObject(text);
        // The key set must equal this set exactly, so one extra or missing field rejects the
        // package.
        Set expectedFields = SetUtils.setOf(new String[]{"hanzap_glossary", "version", "created", "", "nonce", "data", "signature"});
        Iterator<String> keys = obj.keys();
        if (!CollectionUtils.toSet(CollectionUtils.asSequence(keys)).equals(expectedFields)) {
            Failures.reportInvalid("");
            return null;
        }
        // The format marker must be the integer 2.
        if (!Intrinsics.areEqual(obj.get("hanzap_glossary"), 2)) {
            Failures.reportInvalid("");
            return null;
        }
        Object versionValue = obj.get("version");
        if (!(versionValue instanceof Integer) && !(versionValue instanceof Long)) {
            Failures.reportInvalid("version");
            return null;
        }
        long version = ((Number) versionValue).longValue();
        if (version < 1 || version >= 4294967296L) {
            Failures.reportInvalid("version");
            return null;
        }
        Object countValue = obj.get("");
        Integer count = countValue instanceof Integer ? (Integer) countValue : null;
        if (count == null || count < 1 || count >= 100001) {
            Failures.reportInvalid("");
            return null;
        }
        Object createdValue = obj.get("created");
        String created = createdValue instanceof String ? (String) createdValue : null;
        if (created == null || !((Pattern) GlossaryLoader.datePattern.pattern).matcher(created).matches()) {
            Failures.reportInvalid("created");
            return null;
        }
        Base64.Decoder decoder = Base64.getDecoder();
        // The decoder is strict: text that is not valid Base64 throws IllegalArgumentException,
        // which callers catch as a failure.
        byte[] nonce = decoder.decode(obj.getString("nonce"));
        byte[] bData = decoder.decode(obj.getString("data"));
        byte[] bSignature = decoder.decode(obj.getString("signature"));
        // Exact sizes are required for nonce (12) and signature (64), and the data must be at
        // least 17 bytes.
        if (nonce.length != 12 || bData.length < 17 || bSignature.length != 64) {
            Failures.reportInvalid("");
            return null;
        }
        // The digest covers the nonce and then the encrypted data, so the signed message binds
        // both to the header fields.
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(nonce);
        sha256.update(bData);
        byte[] digest = sha256.digest();
        digest.getClass();
        StringBuilder sb = new StringBuilder();
        ((Appendable) sb).append((CharSequence) "");
        int index = 0;
        for (byte element : digest) {
            index++;
            if (index > 1) {
                ((Appendable) sb).append((CharSequence) "");
            }
            ((Appendable) sb).append((CharSequence) String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(element)}, 1)));
        }
        ((Appendable) sb).append((CharSequence) "");
        // The signed message is a fixed prefix line followed by version, created, count and
        // digest, each ending with a newline.
        byte[] signed = ("hanzap-glossary-v2\n" + version + "\n" + created + "\n" + count + "\n" + sb.toString() + "\n").getBytes(utf8);
        // The signature is checked before the freshness test and before any decryption.
        if (!((Boolean) v.run(signed, bSignature))) {
            Failures.reportInvalid("");
            return null;
        }
        // Only a version above currentVersion is accepted; an equal one is rejected too.
        if (version <= currentVersion) {
            Failures.reportInvalid("не новее");
            return null;
        }
        if (key == null) {
            // With no key the result holds the verified header but no decrypted text;
            // loadStoredUpdate uses this to test a file it cannot open.
            return new GlossaryPackage(version, created, count, "");
        }
        // The prefix and version are passed to the cipher as additional authenticated data before
        // decryption.
        byte[] aad = ("hanzap-glossary-v2\n" + version + "\n").getBytes(utf8);
        Object engine;
        try {
            engine = Cipher.getInstance("");
        } catch (Throwable exception) {
            engine = new Fail(exception);
        }
        // If the first getInstance fails, the same call is made again without a guard, so its
        // exception reaches the caller.
        Cipher cipher = (Cipher) (engine instanceof Fail ? null : engine);
        if (cipher == null) {
            cipher = Cipher.getInstance("");
        }
        // Mode 2 is Cipher.DECRYPT_MODE; the nonce serves as the IV.
        cipher.init(2, new SecretKeySpec(key, ""), new IvParameterSpec(nonce));
        cipher.updateAAD(aad);
        byte[] compressed = cipher.doFinal(bData);
        // nowrap=true expects raw deflate data with no zlib header or checksum.
        Inflater inflater = new Inflater(true);
        byte[] bTextBytes;
        try {
            inflater.setInput(compressed);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            while (!inflater.finished()) {
                int n2 = inflater.inflate(buf);
                // A call that yields nothing while needing more input or a dictionary means the
                // stream is cut short. It throws here; otherwise the loop would never finish.
                if (n2 == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("");
                }
                buffer.write(buf, 0, n2);
                // Caps the inflated size at 16 MiB.
                if (buffer.size() > 16777216) {
                    throw new IllegalArgumentException("больше 16 МБ");
                }
            }
            // Bytes left after the end of the deflate stream reject the package.
            if (inflater.getRemaining() != 0) {
                throw new IllegalArgumentException("");
            }
            bTextBytes = buffer.toByteArray();
            bTextBytes.getClass();
        } finally {
            // Frees the Inflater's native memory on both the success and error paths.
            inflater.end();
        }
        String glossaryText = new String(bTextBytes, Charsets.utf8);
        Iterator lines = StringUtils.split(glossaryText, new char[]{'\n'}).iterator();
        int entryCount = 0;
        while (lines.hasNext()) {
            String rawLine = StringUtils.trim((String) lines.next()).toString();
            // Every non-blank line that does not start with # must contain " = " and counts as one
            // entry.
            if (rawLine.length() != 0 && !rawLine.startsWith("#")) {
                if (!StringUtils.contains(rawLine, " = ")) {
                    Failures.reportInvalid("строка без « = »");
                    return null;
                }
                entryCount++;
            }
        }
        if (entryCount != count.intValue()) {
            Failures.reportInvalid("n не совпадает");
            return null;
        }
        // The version comment inside the text must equal the signed version field. For example,
        // version 7 requires a line with ": 7".
        if (parseVersion(glossaryText) != version) {
            Failures.reportInvalid("номер в тексте");
            return null;
        }
        return new GlossaryPackage(version, created, count, glossaryText);
    }

    /**
     * Отпечаток состояния: время изменения и размер файла обновления
     * плюс признак статуса Guard в младшем бите.
     */
    public static long getUpdateFingerprint(Context context) {
        long j;
        context.getClass();
        File it = getUpdateFile(context);
        if (it.exists()) {
            long length = it.length();
            // Example: length 100 and modification time 2 give 100 + 62 = 162. A missing file
            // gives 0.
            j = length + (it.lastModified() * 31L);
        } else {
            j = 0L;
        }
        // The shift frees the low bit, which is 1 only when getStatus returns the value tested
        // here, so a Guard status change also changes the fingerprint.
        return (j << 1) + (long) (Guard.getStatus(context).equals("") ? 1 : 0);
    }

    public static GlossaryPackage loadStoredUpdate(Context context) {
        context.getClass();
        File it = getUpdateFile(context);
        if (!it.exists()) {
            return null;
        }
        // Any change in modification time or length invalidates the cached entry.
        long fingerprint = (it.lastModified() * 31L) + it.length();
        Pair cached = cachedGlossary;
        if (cached != null && ((Number) cached.first).longValue() == fingerprint) {
            // The cached value may be null, so a file that failed once is not parsed again until
            // it changes.
            return (GlossaryPackage) cached.second;
        }
        // The bundled version is the floor: a stored package must be newer than the asset.
        long bundledVersion = getBundledVersion(context);
        Object read;
        try {
            read = FilesKt.readBytes(it);
        } catch (Throwable e) {
            read = new Fail(e);
        }
        byte[] bytes = (byte[]) (read instanceof Fail ? null : read);
        // A read error returns null without caching, so the next call tries again.
        if (bytes == null) {
            return null;
        }
        Object result;
        try {
            byte[] key = Guard.instance.loadKey(context);
            if (key == null) {
                // A missing key gives null without a Fail, so nothing is logged.
                result = null;
            } else {
                result = parseSignedPackage(bytes, new ActionTask(context, (byte) 1), key, bundledVersion);
            }
        } catch (Throwable e) {
            result = new Fail(e);
        }
        Throwable errorOrNull = Result.failureOf(result);
        if (errorOrNull != null) {
            String message = "принятое обновление не открылось: " + errorOrNull.getMessage();
            Diagnostics.writeEntry('W', "Glossary", message, null);
            Log.w("Glossary", message, null);
        }
        GlossaryPackage pkg = (GlossaryPackage) (result instanceof Fail ? null : result);
        if (pkg == null) {
            String status = Guard.getStatus(context);
            // Runs only when Guard's status is neither none nor pending. The file is then checked
            // again without the key.
            if (!status.equals("none") && !status.equals("pending")) {
                Object plain;
                try {
                    plain = parseSignedPackage(bytes, new ActionTask(context, (byte) 1), null, bundledVersion);
                } catch (Throwable e) {
                    plain = new Fail(e);
                }
                // Файл не читается даже без расшифровки: устарел или испорчен
                if (plain instanceof Fail) {
                    // Deleted only when the keyless check throws, meaning even the signed header
                    // cannot be accepted.
                    it.delete();
                    Diagnostics.logInfo("Glossary", "обновление удалено: встроенный словарь " + bundledVersion + " не старше или файл испорчен");
                }
            }
        }
        cache: {
            if (pkg == null) {
                String status = Guard.getStatus(context);
                // Caching is skipped while Guard is none or pending, so a later call retries once
                // a key may exist.
                if (status.equals("none") || status.equals("pending")) {
                    break cache;
                }
            }
            cachedGlossary = new Pair(Long.valueOf(fingerprint), pkg);
        }
        if (pkg != null) {
            Diagnostics.logInfo("Glossary", "словарь: обновление версии " + pkg.version + "" + pkg.created);
        }
        return pkg;
    }

    /**
     * Байты текущего словаря: принятое обновление, иначе словарь из Guard,
     * иначе встроенный из assets. Источник записывается в guard/source.
     */
    public static byte[] readGlossaryBytes(Context context) {
        try {
            String source;
            context.getClass();
            GlossaryPackage update = loadStoredUpdate(context);
            // An accepted update wins and is served as UTF-8 bytes of its text.
            if (update != null) {
                byte[] bytes = update.text.getBytes(Charsets.utf8);
                bytes.getClass();
                return bytes;
            }
            Guard guard = Guard.instance;
            String status = Guard.getStatus(context);
            if (status.equals("none")) {
                // The status was read before the probe started, so this call still acts on the old
                // status.
                guard.startProbe(context);
            }
            boolean ready = status.equals("");
            byte[] bytes = null;
            Object glossary = null;
            if (ready) {
                Object loaded;
                try {
                    // An exception from loadGlossary is treated the same as no glossary.
                    loaded = Guard.loadGlossary(context);
                } catch (Throwable e) {
                    loaded = new Fail(e);
                }
                if (!(loaded instanceof Fail)) {
                    glossary = loaded;
                }
                bytes = (byte[]) glossary;
            }
            if (status.equals("") && glossary == null) {
                // Starts background work when the status tested here holds but no glossary was
                // loaded.
                Guard.startBackground(context);
            }
            if (glossary != null) {
                source = "guard";
            } else {
                // Example: status "pending" gives the label "open (pending)".
                source = "open (" + status + (status.equals("") ? ", failed" : "") + ')';
            }
            try {
                File guardDir = new File(context.getFilesDir(), "guard");
                guardDir.mkdirs();
                // A failure to write the label is ignored and does not affect the returned bytes.
                FilesKt.writeText(new File(guardDir, "source"), source);
            } catch (Throwable ignored) {
                // запись источника необязательна
            }
            if (glossary == null) {
                // Falls back to the asset whenever Guard supplied nothing.
                InputStream stream = context.getAssets().open("glossary.txt");
                try {
                    bytes = TextStreamUtils.readBytes(stream);
                } catch (Throwable e) {
                    try {
                        // Rethrows the read error while the finally block closes the stream,
                        // attaching any close error to it.
                        throw e;
                    } finally {
                        CloseableUtils.closeWithSuppressed(stream, e);
                    }
                }
                stream.close();
            }
            return bytes;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Номер версии словаря: число в комментарии «# hanzap-glossary-version: N» или 0, если не найдено. */
    public static long parseVersion(String text) {
        Regex regex = GlossaryLoader.versionPattern;
        MatchResult match = Regex.findFirst(regex, text);
        if (match != null) {
            // Example: a line "…-version: 12" gives 12. Digits that LongParser cannot parse give
            // null and fall through to 0.
            String group = (String) ((RegexGroupList) match.groups()).get(1);
            if (group != null) {
                Long value = LongParser.parse(group);
                if (value != null) {
                    return value;
                }
            }
        }
        return 0L;
    }

    /**
     * The cast to the type parameter is erased, so any throwable leaves unchanged while callers
     * write throw sneakyThrow(e) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
