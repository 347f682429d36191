/*
 * Loads the user's translation dictionary from user_dict.v2.json in the app files directory and
 * answers word lookups from it. loadDictionary keeps the parsed map in static volatile fields and
 * rereads the file only when its modification time changes. translate and lookupEntry read that
 * map, falling back to middle-dot-normalized keys through a cache tied to the map's identity, and
 * to a core word split from a prefix and suffix. Writes and cache reads run through runLocked,
 * which holds an exclusive lock on user_dict.lock and lets nested calls skip relocking. Failures
 * are logged and degrade to an empty map, false or null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Свой словарь переводов пользователя.
 *
 * Файл — JSON-объект, из которого берётся ключ "dict":
 * { "dict": { "<исходное слово>": { "<код языка>": "<перевод>" } } }
 */
public final class UserDictionary {

   public static final UserDictionary INSTANCE = new UserDictionary();
   /** The same instance, as GlossaryLoader reads it. */
   public static final UserDictionary instance = INSTANCE;

   /**
    * Starts empty with -1 as the stored time, which differs from the 0 File.lastModified gives for
    * a missing file, so the first load always runs; a missing file then loads as an empty map and
    * is not checked again until its time changes.
    */
   public static volatile Map<String, Map<String, String>> dictionary = (Map) ImmutableEmptyMap.INSTANCE;
   public static volatile long dictionaryLastModified = -1L;

   /** Словарь, по которому построен кэш, и его записи с приведёнными средними точками. */
   public static volatile ValuePair cache;

   /** Выставлен, пока блок выполняется под файловым локом. */
   public static boolean lockHeld;

   /**
    * Словарь. Если файл изменился — прочитать заново. Если не выходит — считать словарь
    * пустым, записав ошибку в log.
    */
   public final synchronized Map<String, Map<String, String>> loadDictionary(Context context) {
      File file = new File(context.getFilesDir(), "user_dict.v2.json");
      long lastModified = file.lastModified();

      if (lastModified != dictionaryLastModified) {
         Object result;

         try {
            if (file.isFile()) {
               // Only a regular file is parsed; a missing path or a directory gives the shared
               // empty map.
               result = parseDictionary(FileUtils.readText(file));
            } else {
               result = ImmutableEmptyMap.INSTANCE;
            }
         } catch (Throwable ex) {
            result = new FailureResult2(ex);
         }

         Throwable e = Results.failureOf(result);
         if (e != null) {
            Context appContext = Diagnostics.appContext;
            Diagnostics.writeEntry('W', "", "свой словарь не прочитан", e);
            Log.w("", "свой словарь не прочитан", e);
         }

         ImmutableEmptyMap empty = ImmutableEmptyMap.INSTANCE;
         // On a failure the map becomes empty but the time is still stored, so an unreadable file
         // is not reparsed on every call, only after it changes again.
         dictionary = (Map) (result instanceof FailureResult2 ? empty : result);
         dictionaryLastModified = lastModified;
      }

      return dictionary;
   }

   /**
    * Запись под файловым локом. При ошибке — false с записью в log.
    */
   public final synchronized boolean saveDictionary(Context context, BinaryOperation write) {
      Object result;
      try {
         // The write runs in a BoundAction under the file lock; its result is cast to Boolean
         // inside the try, so a non-Boolean result is handled like any other failure.
         result = (Boolean) runLocked(context, new BoundAction(this, context, write, (byte) 3));
      } catch (Throwable ex) {
         result = new FailureResult2(ex);
      }

      Throwable e = Results.failureOf(result);
      if (e != null) {
         Context appContext = Diagnostics.appContext;
         Diagnostics.writeEntry('W', "", "свой словарь не записан", e);
         Log.w("", "свой словарь не записан", e);
         result = Boolean.FALSE;
      }

      return (Boolean) result;
   }

   public static boolean isEditButtonEnabled(Context context) {
      // True only when the stored edit_button value is exactly 1.
      return PreferenceStore.getInt(0, context, "edit_button") == 1;
   }

   public final String translate(Context context, String word, String langTo) {
      Map<String, Map<String, String>> dictionary = this.loadDictionary(context);
      String result = null;

      if (!dictionary.isEmpty()) {
         String exact = UserDictionary.lookupEntry(dictionary, langTo, word);

         if (exact != null) {
            result = exact;
         } else {
            String trimmed = StringUtils.trim(word).toString();
            // When the exact word misses, the trimmed word is split by EMPTY_KEY into prefix, core
            // and suffix as groups 1 to 3.
            RegexMatch match = EMPTY_KEY.matchEntire(trimmed);

            if (match != null) {
               String prefix = (String) ((MatchGroups) match.groupValues()).get(1);
               String core = (String) ((MatchGroups) match.groupValues()).get(2);
               String suffix = (String) ((MatchGroups) match.groupValues()).get(3);

               // The core is looked up only when a non-empty prefix or suffix was split off; with
               // both empty, no second lookup runs.
               if (prefix.length() != 0 || suffix.length() != 0) {
                  String translated = UserDictionary.lookupEntry(dictionary, langTo, core);
                  if (translated != null) {
                     // Prefix and suffix pass through toHalfWidth and are joined around the
                     // translation with single spaces.
                     result = CollectionUtils.joinToString(
                           ListUtils.listOf(new String[]{toHalfWidth(prefix), translated, toHalfWidth(suffix)}),
                           " ", null, 62
                     );
                  }
               }
            }
         }
      }

      return result;
   }

   public static final Regex EMPTY_KEY = new Regex("");

   /**
    * Привести все варианты средней точки к «·».
    */
   public static String normalizeMiddleDots(String word) {
      // The string is returned unchanged, without copying, unless it holds at least one of the
      // seven dot characters; then every such character becomes U+00B7, so a, U+30FB, b turns into
      // a, U+00B7, b.
      for (int i = 0; i < word.length(); ++i) {
         if (StringUtils.containsChar("\u00b7\u30fb\u2022\u2027\u2219\u22c5\uff65", word.charAt(i))) {
            ArrayList<Character> destination = new ArrayList<>(word.length());

            for (int k = 0; k < word.length(); ++k) {
               char currentChar = word.charAt(k);
               if (StringUtils.containsChar("\u00b7\u30fb\u2022\u2027\u2219\u22c5\uff65", currentChar)) {
                  currentChar = '\u00b7';
               }
               destination.add(Character.valueOf(currentChar));
            }
            return CollectionUtils.joinToString(destination, "", null, 62);
         }
      }
      return word;
   }

   /**
    * Перевод слова: без пробелов по краям; слово со средней точкой ищется и среди
    * ключей, где точка записана другим символом.
    */
   public static final String lookupEntry(Map<String, Map<String, String>> dictionary, String lang, String word) {
      String key = StringUtils.trim(word).toString();
      Map<String, String> entry = dictionary.get(key);

      if (entry == null) {
         int i = 0;
         while (true) {
            if (i >= key.length()) {
               entry = null;
               break;
            }
            // Only a miss on a key containing a dot character reaches the normalized map; a key
            // without one keeps entry null.
            if (StringUtils.containsChar("\u00b7\u30fb\u2022\u2027\u2219\u22c5\uff65", key.charAt(i))) {
               ValuePair cached = UserDictionary.cache;
               Map<String, Map<String, String>> normalized;
               build: {
                  /* Кэш годен, пока словарь тот же самый объект. */
                  if (cached != null) {
                     Map source = (Map) cached.first;
                     normalized = (Map) cached.second;
                     if (source == dictionary) {
                        break build;
                     }
                  }

                  HashMap<String, Map<String, String>> built = new HashMap<>();
                  normalized = built;

                  // Keys with a dot character are collected and merged in sorted order, so which
                  // key wins among colliding ones does not depend on map iteration order.
                  ArrayList<String> dottedKeys = new ArrayList<>();
                  for (String candidate : dictionary.keySet()) {
                     for (int j = 0; j < candidate.length(); j++) {
                        if (StringUtils.containsChar("\u00b7\u30fb\u2022\u2027\u2219\u22c5\uff65", candidate.charAt(j))) {
                           dottedKeys.add(candidate);
                           break;
                        }
                     }
                  }

                  /* Ключи, совпавшие после нормализации, сливаются; первый непустой перевод побеждает. */
                  for (String dottedKey : (List<String>) CollectionUtils.sortedCopy(dottedKeys)) {
                     // Keys spelled with U+2022 and with U+30FB between the same letters both
                     // normalize to one key and so share a merged entry.
                     String normalForm = normalizeMiddleDots(dottedKey);
                     Map<String, String> merged = built.get(normalForm);
                     if (merged == null) {
                        merged = new HashMap<>();
                        built.put(normalForm, merged);
                     }

                     Map<String, String> translations = dictionary.get(dottedKey);
                     if (translations == null && !dictionary.containsKey(dottedKey)) {
                        throw new NoSuchElementException("Key " + dottedKey + " is missing in the map.");
                     }

                     for (Map.Entry<String, String> translation : translations.entrySet()) {
                        String langCode = translation.getKey();
                        String value = translation.getValue();
                        if (!StringUtils.isBlank(value) && !merged.containsKey(langCode)) {
                           merged.put(langCode, value);
                        }
                     }
                  }

                  // The cache is tied to this exact map object; a reload that parses the file
                  // yields a new map, which makes the next lookup rebuild it.
                  UserDictionary.cache = new ValuePair(dictionary, normalized);
               }

               // The lookup key is normalized the same way, so a word typed with any dot variant
               // finds the merged entry; the scan stops at the first dot character.
               entry = normalized.get(normalizeMiddleDots(key));
               break;
            }
            i++;
         }
      }

      if (entry != null) {
         String value = entry.get(lang);
         // A blank translation counts as missing, so the result is null rather than an empty
         // string.
         if (value != null && !StringUtils.isBlank(value)) {
            return value;
         }
      }
      return null;
   }

   /** Полуширинная запись части без пробелов по краям, если в ней есть цифра, иначе null. */
   public static final String toHalfWidth(String part) {
      StringBuilder sb = new StringBuilder(part.length());
      int i = 0;
      char c;

      while (i < part.length()) {
         c = part.charAt(i);
         // Full-width U+FF01 to U+FF5E shifts down by 65248 (0xFEE0) to U+0021 to U+007E, so
         // U+FF11 becomes '1', and the ideographic space U+3000 becomes a plain space.
         if ('\uff01' <= c && c < '\uff5f') {
            c = (char) (c - 65248);
         } else if (c == '\u3000') {
            c = ' ';
         }
         sb.append(c);
         i++;
      }

      boolean isDigit = false;
      int j = 0;

      // The digit test runs on the converted text, and Character.isDigit also accepts digits of
      // other scripts; a part without any digit gives null.
      while (j < sb.length()) {
         if (Character.isDigit(sb.charAt(j++))) {
            isDigit = true;
            break;
         }
      }
      return isDigit ? StringUtils.trim(sb.toString()).toString() : null;
   }

   /** Прочитать под файловым локом. */
   public final synchronized ValuePair readCache(Context context) throws IOException {
      return (ValuePair) runLocked(context, new ContextBoundAction(context, (byte) 2));
   }

   public final ValuePair readCacheOrNull(Context context) {
      Object result;
      try {
         result = readCache(context);
      } catch (Throwable e) {
         result = new FailureResult2(e);
      }

      /* Не прочитали — работаем без него, не падаем. */
      Throwable e = Results.failureOf(result);
      if (e != null) {
         Context appContext = Diagnostics.appContext;
         Diagnostics.writeEntry('W', "", "свой словарь не прочитан", e);
         Log.w("", "свой словарь не прочитан", e);
      }

      return (ValuePair) (result instanceof FailureResult2 ? null : result);
   }

   /** Достаёт из файла объект под ключом "dict"; без него — пустой словарь. */
   public static Map<String, Map<String, String>> parseDictionary(String json) throws JSONException {
      JSONTokener tokener = new JSONTokener(json);
      // Top-level keys are scanned by hand so that only the "dict" value is converted; values
      // under other keys are parsed by nextValue and discarded.
      if (tokener.nextClean() != '{') {
         throw new JSONException("не объект");
      }

      String key;
      Object value;
      do {
         char current = tokener.nextClean();
         if (current == '}') {
            // A closing brace before any "dict" key ends the scan with the shared empty map, so
            // {"v":2} yields an empty dictionary.
            return (Map) ImmutableEmptyMap.INSTANCE;
         }

         // A comma between entries is consumed; any other character is pushed back to start the
         // next key.
         if (current != ',') {
            tokener.back();
         }

         key = tokener.nextValue().toString();

         if (tokener.nextClean() != ':') {
            throw new JSONException("");
         }

         value = tokener.nextValue();
      } while (!ObjectUtils.equal(key, "dict"));

      // The value under "dict" is cast to JSONObject; any other type throws ClassCastException,
      // which loadDictionary turns into an empty map with a log entry.
      return jsonToMap((JSONObject) value);
   }

   /**
    * Copies a two-level JSON object into nested LinkedHashMaps in key iteration order; an outer
    * value that is not an object makes getJSONObject throw JSONException.
    */
   public static LinkedHashMap jsonToMap(JSONObject obj) throws JSONException {
      Iterator<String> keysIter = obj.keys();
      ValueSequence keys = CollectionUtils3.asSequence(keysIter);
      LinkedHashMap result = new LinkedHashMap();

      for (Iterator it = ((OnceSequence) keys).iterator(); it.hasNext(); ) {
         String key = (String) it.next();
         JSONObject inner = obj.getJSONObject(key);
         Iterator<String> innerKeysIter = inner.keys();
         ValueSequence innerKeys = CollectionUtils3.asSequence(innerKeysIter);
         Map innerMap = new LinkedHashMap();

         for (Iterator innerIt = ((OnceSequence) innerKeys).iterator(); innerIt.hasNext(); ) {
            String langCode = (String) innerIt.next();
            innerMap.put(langCode, inner.getString(langCode));
         }
         result.put(key, innerMap);
      }

      return result;
   }

   /** Выполнить блок под файловым локом; вложенный вызов из блока лок повторно не берёт. */
   public static Object runLocked(Context context, Action block) throws IOException {
      try {
         // A nested call from inside a running block sees lockHeld and runs directly; asking the
         // channel again for a lock this JVM already holds would throw
         // OverlappingFileLockException.
         if (lockHeld) {
            return block.get();
         }

         // Mode "rw" creates the lock file when it is missing.
         RandomAccessFile raf = new RandomAccessFile(new File(context.getFilesDir(), "user_dict.lock"), "rw");
         Object result;

         try {
            // lock blocks until an exclusive lock over the whole file is granted, so other
            // processes using the same file wait.
            FileLock lock = raf.getChannel().lock();
            try {
               lockHeld = true;
               try {
                  result = block.get();
               } finally {
                  // The flag is cleared before the lock is released, even when the block throws.
                  lockHeld = false;
               }
            } catch (Throwable failure) {
               // On failure the lock, then the file, are closed before the original throwable is
               // rethrown.
               AutoCloseUtils.closeSuppressing(lock, failure);
               throw failure;
            }
            AutoCloseUtils.closeSuppressing(lock, null);
         } catch (Throwable failure) {
            CloseUtils.closeSuppressing(raf, failure);
            throw failure;
         }

         raf.close();
         return result;
      } catch (Throwable thrown) {
         // Checked exceptions from the block pass through unwrapped via the erased cast in
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
