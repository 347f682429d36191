/*
 * Bundles many unrelated behaviours into one class, where the constructor picks a `kind` byte and
 * fills the two untyped slots `first` and `second` with whatever that behaviour needs. The
 * behaviours cover deleting atomic spans around the caret in editable text, and the dictionary
 * upload UI (confirmation dialog, rejected-entry rows, reason and error texts, and starting the
 * background send). They also cover loading transport events with their metadata from SQLite,
 * discovering transport backends from service meta-data, and chaining ML Kit translation model
 * loads and update checks into tasks. The rest are installation auth-token refresh, reading across
 * file segments, glyph checks, font result posting and per-kind `toString`. Each method casts the
 * slots to the types its own constructor stored, so a method called on an instance built for
 * another behaviour fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DictionarySuggestionHelper extends DictionaryRequest implements CompletionCallback, DatabaseFunction, CriticalSection, TaskContinuation, InstanceProvider, TokenRefresher, Runnable {
   // Selects which of the merged behaviours this instance carries.
   public final byte kind;
   /**
    * Meaning depends on the constructor: the Activity for the dictionary dialog methods, the
    * Context for backend lookup, the TimedList for readAt, the parameter list for appendParam, or
    * the weak map of flags for notifyListeners.
    */
   public Object first;
   /**
    * Meaning depends on the constructor: the ThemedViewFactory for the dialogs, the lazily built
    * backend map, the map of open files for readAt, or the main-thread Handler for postFontResult.
    */
   public Object second;

   /**
    * Stores both slots in the order given, for kinds whose methods read `first` and `second`
    * directly.
    */
   public DictionarySuggestionHelper(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.primary = first;
      this.secondary = second;
   }

   /**
    * Takes the slots in reverse order; the boolean only gives a distinct signature and is never
    * read.
    */
   public DictionarySuggestionHelper(Object second, Object first, byte kind, boolean swapped) {
      this.kind = kind;
      this.second = second;
      this.first = first;
      this.primary = first;
      this.secondary = second;
   }

   /**
    * Kind 28 keeps the config in `first` and a fresh MessageQueue in `second`, then calls
    * TypedFactory.ensureInstance once the slots are set.
    */
   public DictionarySuggestionHelper(FactoryConfig config) {
      this.kind = 28;
      this.second = new MessageQueue();
      this.first = config;
      TypedFactory.ensureInstance();
   }

   /**
    * Kind 22 follows the same pattern as kind 28, with the node in `first` and
    * AppComponents.ensureInstance called last.
    */
   public DictionarySuggestionHelper(Node node) {
      this.kind = 22;
      this.second = new MessageQueue();
      this.first = node;
      AppComponents.ensureInstance();
   }

   /**
    * Kind 12 keeps the owner in `second`, whose simple class name heads toString, and an empty
    * list in `first` that appendParam fills with "name=value" strings.
    */
   public DictionarySuggestionHelper(Object owner) {
      this.kind = 12;
      this.second = owner;
      this.first = new ArrayList();
   }

   /**
    * Kind 0 keeps the name in `second` and the encoder in `first`.
    */
   public DictionarySuggestionHelper(String name, ValueEncoder encoder, ValueTransformer transformer) {
      this.kind = 0;
      this.second = name;
      this.first = encoder;
   }

   /**
    * Kind 20 pairs the callback holder with a Handler on the main looper, so postFontResult always
    * delivers results on the UI thread.
    */
   public DictionarySuggestionHelper(MainHandlerHolder holder) {
      this.kind = 20;
      this.second = new Handler(Looper.getMainLooper());
      this.first = holder;
   }

   public DictionarySuggestionHelper(PlateHolder holder) {
      this.kind = 25;
      this.second = new MessageQueue();
      this.first = holder;
      UpgradeHelper.ensureInstance();
   }

   /**
    * Kind 14 is the dictionary upload UI: every dialog helper below reads the Activity from
    * `first` and the ThemedViewFactory from `second`.
    */
   public DictionarySuggestionHelper(Activity activity, ThemedViewFactory factory) {
      this.kind = 14;
      this.first = activity;
      this.second = factory;
      this.activity = activity;
      this.colors = factory;
      this.primary = activity;
      this.secondary = factory;
   }

   /**
    * Kind 8 leaves `second` null so that getBackendFactory builds and caches the backend map on
    * its first call.
    */
   public DictionarySuggestionHelper(Context context) {
      this.kind = 8;
      this.second = null;
      this.first = context;
   }

   /**
    * Leaves both slots null, so the caller must fill them before using any method that reads them.
    */
   public DictionarySuggestionHelper(byte kind, boolean empty) {
      this.kind = kind;
   }

   /**
    * Kind 6 keeps only the name in `second`.
    */
   public DictionarySuggestionHelper(String name) {
      this.kind = 6;
      this.first = null;
      this.second = name;
   }

   /**
    * Kind 5 keeps the GlyphPaint in `second`, which isRenderable uses to test whether text has a
    * glyph.
    */
   public DictionarySuggestionHelper(PlateHolder holder, ServiceRegistry registry, GlyphPaint glyphPaint) {
      this.kind = 5;
      this.first = holder;
      this.second = glyphPaint;
   }

   /**
    * Kind 10 backs readAt: the segment list goes in `first`, and an empty map in `second` caches
    * one RandomAccessFile per File.
    */
   public DictionarySuggestionHelper(TimedList list) {
      this.kind = 10;
      this.first = list;
      this.second = new HashMap();
   }

   /**
    * Kind 4 attaches a text watcher to the host and makes the host build its editables through one
    * shared SpannableEditableFactory.
    */
   public DictionarySuggestionHelper(EditTextHost host) {
      this.kind = 4;
      this.first = host;
      EditTextWatcher watcher = new EditTextWatcher(host);
      this.second = watcher;
      this.watcher = watcher;
      host.addTextChangedListener(watcher);
      // Double-checked lazy initialisation under SpannableEditableFactory.lock. The outer check
      // skips locking once the instance exists, and the inner check stops two hosts built at the
      // same time from each publishing a factory.
      if (SpannableEditableFactory.instance == null) {
         Object lock = SpannableEditableFactory.lock;
         synchronized (lock) {
            if (SpannableEditableFactory.instance == null) {
               SpannableEditableFactory factory = new SpannableEditableFactory();

               try {
                  // Loads the class without initialising it (the `false` argument); if lookup
                  // fails, watcherClass stays unset and the factory is still published.
                  SpannableEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpannableEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
                  // The watcher class is optional.
               }

               // The factory is published only after watcherClass has been attempted, so other
               // threads never see a factory before that step.
               SpannableEditableFactory.instance = factory;
            }
         }
      }

      // Every host gets the same shared factory instance.
      host.setEditableFactory(SpannableEditableFactory.instance);
   }

   /**
    * Kind 1 puts the same client in both slots.
    */
   public DictionarySuggestionHelper(ClientWrapper client) {
      this.kind = 1;
      this.second = client;
      this.first = client;
   }

   public DictionarySuggestionHelper(byte kind) {
      this.kind = kind;
      // Only kinds 17 and 24 get special slot contents; every other byte falls to the default
      // setup.
      switch(kind) {
         case 17:
            // Kind 17 holds two synchronized weak maps: `first` maps keys to Boolean flags and
            // `second` maps CompletionSources to Boolean flags, both read by notifyListeners.
            this.first = Collections.synchronizedMap(new WeakHashMap());
            this.second = Collections.synchronizedMap(new WeakHashMap());
            this.pending = this.second;
            break;
         case 24:
            // Kind 24 starts with one empty head node in both slots; toString skips the head and
            // walks the `next` links from it.
            Node head = new Node((byte)19);
            this.first = head;
            this.second = head;
            break;
         default:
            // The default setup leaves a list in `first` and a counter in `second`.
            this.first = new ArrayList();
            new ServiceRegistry((byte)6);
            this.second = new AtomicInteger();
            Collections.synchronizedMap(new HashMap());
            Collections.synchronizedMap(new HashMap());
            Collections.synchronizedMap(new HashMap());
            new TagKey(this);
            new SwitchTask2(this, (byte)5);
      }
   }

   /**
    * Deletes a whole AtomicSpan in one keypress instead of one character at a time, returning true
    * when it did so. With backspace (forwardDelete false), it matches a span ending at the caret
    * or a caret strictly inside a span; forward delete matches a span starting at the caret.
    * Example: span [3,7] with the caret at 7 and backspace deletes 3..7. With the caret at 3 and
    * backspace there is no match, since 3 is not greater than 3. Only the first matching span is
    * deleted.
    */
   public static boolean handleSpanDelete(Editable editable, KeyEvent event, boolean forwardDelete) {
      // Any modifier key (Shift, Alt, Ctrl) leaves the key to default handling.
      if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         // -1 means there is no selection, and a ranged selection is left to default deletion, so
         // only a collapsed caret is handled.
         if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            AtomicSpan[] spans = editable.getSpans(selectionStart, selectionEnd, AtomicSpan.class);
            if (spans != null && spans.length > 0) {
               for (AtomicSpan span : spans) {
                  int spanStart = editable.getSpanStart(span);
                  int spanEnd = editable.getSpanEnd(span);
                  if ((forwardDelete ? spanStart == selectionStart : spanEnd == selectionStart)
                        || selectionStart > spanStart && selectionStart < spanEnd) {
                     editable.delete(spanStart, spanEnd);
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Handles an input-method delete of beforeLength/afterLength units around a collapsed caret,
    * counting either chars or code points. It widens the range to cover every AtomicSpan that
    * touches it and deletes it as one batch edit. It returns false, leaving deletion to the
    * caller, for a null editable, negative lengths, a ranged selection, a broken surrogate pair,
    * or no spans in range.
    */
   public static boolean deleteSpanRange(EmojiInputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
      if (editable != null && beforeLength >= 0 && afterLength >= 0) {
         int start = Selection.getSelectionStart(editable);
         int end = Selection.getSelectionEnd(editable);
         if (start != -1 && end != -1 && start == end) {
            int rangeEnd;
            if (inCodePoints) {
               // Step back over beforeLength code points; -1 marks a broken surrogate pair.
               int remaining = Math.max(beforeLength, 0);
               // Backward scan: a plain char counts as one; a low surrogate sets pendingLow and
               // must be preceded by a high surrogate, so the pair counts as one code point.
               // Example: chars a,H,L,b with the caret at 3 and beforeLength 1: index 2 is L
               // (pending), index 1 is H, remaining becomes 0, and start ends at 1, covering both
               // halves.
               int textLength = editable.length();
               backward: {
                  if (start >= 0 && textLength >= start && remaining >= 0) {
                     scan: while(true) {
                        boolean pendingLow = false;
                        while(remaining != 0) {
                           if (--start < 0) {
                              if (!pendingLow) {
                                 // Running past the text start with no pending half clamps to 0,
                                 // so asking for more code points than exist is not a failure.
                                 start = 0;
                                 break;
                              }
                              // A low surrogate at index 0 with nothing before it is a broken
                              // pair.
                              break scan;
                           }

                           char ch = editable.charAt(start);
                           if (pendingLow) {
                              if (Character.isHighSurrogate(ch)) {
                                 --remaining;
                                 continue scan;
                              }
                              // A low surrogate preceded by anything other than a high surrogate
                              // is a broken pair.
                              break scan;
                           }

                           if (!Character.isSurrogate(ch)) {
                              --remaining;
                              continue;
                           }

                           if (Character.isHighSurrogate(ch)) {
                              // A high surrogate reached without a pending low means the pair was
                              // split at the caret.
                              break scan;
                           }

                           pendingLow = true;
                        }
                        // All requested code points were consumed; start now holds the range
                        // start.
                        break backward;
                     }
                  }

                  // Reached only through a broken pair or a failed bounds check; -1 makes the
                  // method return false.
                  start = -1;
               }

               // Step forward over afterLength code points; -1 marks a broken surrogate pair.
               int remainingAfter = Math.max(afterLength, 0);
               // The text length serves first as the scan bound and is then overwritten with the
               // range end.
               rangeEnd = editable.length();
               forward: {
                  // Forward scan: a plain char counts as one; a high surrogate advances and must
                  // be followed by a low surrogate, completing one code point. A lone low
                  // surrogate, or text ending after a high one, marks the pair broken.
                  if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                     scan: while(true) {
                        boolean pendingLow = false;
                        while(true) {
                           if (remainingAfter == 0) {
                              // All requested code points were consumed; end becomes the range
                              // end.
                              rangeEnd = end;
                              break forward;
                           }

                           if (end >= rangeEnd) {
                              if (pendingLow) {
                                 break scan;
                              }
                              // Text ended on a whole code point, so rangeEnd keeps the text
                              // length and the request is clamped.
                              break forward;
                           }

                           char ch = editable.charAt(end);
                           if (pendingLow) {
                              if (Character.isLowSurrogate(ch)) {
                                 --remainingAfter;
                                 ++end;
                                 // Leaving the inner loop lets the outer loop reset pendingLow
                                 // before counting the next code point.
                                 break;
                              }
                              break scan;
                           }

                           if (!Character.isSurrogate(ch)) {
                              --remainingAfter;
                              ++end;
                              continue;
                           }

                           if (Character.isLowSurrogate(ch)) {
                              break scan;
                           }

                           ++end;
                           pendingLow = true;
                        }
                     }
                  }

                  // A split pair sets -1, which causes the false return below.
                  rangeEnd = -1;
               }

               if (start == -1 || rangeEnd == -1) {
                  return false;
               }
            } else {
               // Char mode simply clamps to the text. Example: caret 5, beforeLength 10,
               // afterLength 3, length 6 gives the range [0,6].
               start = Math.max(start - beforeLength, 0);
               rangeEnd = Math.min(end + afterLength, editable.length());
            }

            AtomicSpan[] spans = editable.getSpans(start, rangeEnd, AtomicSpan.class);
            if (spans != null && spans.length > 0) {
               for (AtomicSpan span : spans) {
                  int spanStart = editable.getSpanStart(span);
                  int spanEnd = editable.getSpanEnd(span);
                  // Grows the range to take in each overlapping span whole, so an atomic span is
                  // never cut. Example: range [4,5] overlapping span [2,6] becomes [2,6].
                  start = Math.min(spanStart, start);
                  rangeEnd = Math.max(spanEnd, rangeEnd);
               }

               // Clamps again so the widened range stays within [0, length].
               int deleteStart = Math.max(start, 0);
               int deleteEnd = Math.min(rangeEnd, editable.length());
               // Wrapping the delete in a batch edit makes the input method see one update rather
               // than intermediate states.
               connection.beginBatchEdit();
               editable.delete(deleteStart, deleteEnd);
               connection.endBatchEdit();
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Checks whether the "FragmentManager" log tag is enabled at the given level.
    */
   public static boolean isLoggable(int level) {
      return Log.isLoggable("FragmentManager", level);
   }

   /**
    * Stops tracking a CompletionSource once its task finishes. Kind 16 removes `first` from the
    * map held in the `second` slot of the helper stored in its own `second`. Other kinds remove
    * the source from the ConnectionManager's entries under that manager's lock.
    */
   @Override
   public final void onComplete(ModelDownloadContinuation task) {
      switch(this.kind) {
         case 16:
            ((Map)((DictionarySuggestionHelper)this.second).second).remove(this.first);
            break;
         default:
            ConnectionManager manager = (ConnectionManager)this.first;
            CompletionSource source = (CompletionSource)this.second;
            synchronized (manager.lock) {
               manager.entries.remove(source);
            }
      }
   }

   /**
    * Kind 21 runs once a pending call's task completed: it stops tracking the call (onComplete).
    */
   @Override
   public final void run() {
      this.onComplete(null);
   }

   /**
    * Runs inside a database transaction (see query). It loads up to pageSize events for the
    * request's context row, then all their metadata in one IN query, then rebuilds each event with
    * its metadata attached. The metadata query is built from the ids collected in the first step,
    * so the order cannot change.
    */
   @Override
   public final Object apply(Object input) {
      Dispatcher dispatcher = (Dispatcher)this.first;
      Request2 request = (Request2)this.second;
      SQLiteDatabase database = (SQLiteDatabase)input;
      StoreLogger logger = Dispatcher.logger;
      ArrayList records = new ArrayList();
      // With no matching context row, the records list stays empty and the metadata step finds
      // nothing to attach.
      Long contextId = Dispatcher.findContextId(database, request);
      if (contextId != null) {
         // The row callback is handed the records list; the later steps read EventRecord entries
         // from it.
         Dispatcher.forEachRow(
            database.query(
               "events",
               new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
               "context_id = ?",
               new String[]{contextId.toString()},
               null,
               null,
               null,
               String.valueOf(dispatcher.config.pageSize)
            ),
            new Node(dispatcher, records, request, (byte)10)
         );
      }

      HashMap metadata = new HashMap();
      // Builds a clause such as "event_id IN (4,9,12)" from the collected ids, with commas only
      // between entries.
      StringBuilder builder = new StringBuilder("event_id IN (");
      for (int i = 0; i < records.size(); ++i) {
         builder.append(((EventRecord)records.get(i)).id);
         if (i < records.size() - 1) {
            builder.append(',');
         }
      }

      builder.append(')');
      Dispatcher.forEachRow(
         database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null),
         new MetadataCollector(metadata)
      );
      ListIterator iterator = records.listIterator();
      while(iterator.hasNext()) {
         EventRecord record = (EventRecord)iterator.next();
         long id = record.id;
         if (metadata.containsKey(id)) {
            // Only events that have metadata are rebuilt; the others are returned unchanged.
            FactoryConfig eventBuilder = record.event.toBuilder();

            for(MetadataEntry entry : (Set<MetadataEntry>)metadata.get(id)) {
               eventBuilder.addMetadata(entry.name, entry.value);
            }

            Request2 recordRequest = record.request;
            ResultHolder2 event = eventBuilder.build();
            // iterator.set replaces the record in place, keeping the query order and the original
            // id and request.
            iterator.set(new EventRecord(id, recordRequest, event));
         }
      }

      return records;
   }

   /**
    * Kind 13 entry point: runs apply over the dispatcher taken from the batch's store, inside the
    * dispatcher's transaction, and returns the collected records.
    */
   @Override
   public final Object query() {
      PlateHolder batch = (PlateHolder)this.first;
      Request2 request = (Request2)this.second;
      Dispatcher dispatcher = (Dispatcher)batch.store;
      return (Iterable)dispatcher.inTransaction(new DictionarySuggestionHelper(dispatcher, request, (byte)13));
   }

   /**
    * Adds one "name=value" entry to the list that kind 12's toString prints. Example:
    * appendParam(3, "count") adds "count=3", and a null value gives "count=null".
    */
   public final void appendParam(Object value, String name) {
      String entry = StringConcat.concat(name, "=", String.valueOf(value));
      ((ArrayList)this.first).add(entry);
   }

   /** Starts a new suggestion of the dictionary: the same as showSendDialog. */
   public final void showDictOcrSuggestionDialog() {
      showSendDialog();
   }

   /**
    * Loads the user dictionary, sorts it by key through a TreeMap for a stable order, and turns
    * each entry into a ValidatedEntry. It then splits them into accepted and rejected entries and
    * shows one of two dialogs. With nothing acceptable it shows an OK-only notice; otherwise it
    * shows a confirmation whose Send button hands the accepted list to DialogClickHandler. Both
    * dialogs list the rejected entries.
    */
   public final void showSendDialog() {
      ThemedViewFactory factory = (ThemedViewFactory)this.second;
      Regex blankText = DictionaryFile.blankText;
      Activity activity = (Activity)this.first;
      Map dictionary = UserDictionary.INSTANCE.loadDictionary(activity);
      TreeMap sorted = new TreeMap(dictionary);
      ArrayList entries = new ArrayList(sorted.size());

      for (Map.Entry entry : (Set<Map.Entry>)sorted.entrySet()) {
         String key = (String)entry.getKey();
         Map value = (Map)entry.getValue();
         String ru = (String)value.get("ru");
         String en = (String)value.get("en");
         // Missing translations become empty strings, so validation sees "" rather than null.
         entries.add(new ValidatedEntry(Objects.requireNonNull(key), ru == null ? "" : ru, en != null ? en : ""));
      }

      ResultPair partition = DictionaryFile.partitionEntries(entries);
      List accepted = (List)partition.first;
      List rejected = (List)partition.second;
      LinearLayout layout = factory.createVerticalLayout(0);
      int secondaryColor = factory.textSecondary;
      // The notice dialog still lists the rejected entries, so the user can see why nothing can be
      // sent.
      if (accepted.isEmpty()) {
         layout.addView(
            factory.createText(
               UiLanguageHelper.pickByUiLanguage(
                  activity,
                  "\u0412 \u0441\u043b\u043e\u0432\u0430\u0440\u0435 \u043d\u0435\u0442 \u0437\u0430\u043f\u0438\u0441\u0435\u0439, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043c\u043e\u0436\u043d\u043e \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c.",
                  "There are no entries that can be sent."
               ),
               19.0F,
               factory.highlightColor,
               true
            )
         );
         this.addRejectedRows(layout, rejected);
         new AlertDialog.Builder(activity)
            .setView(this.wrapInScrollView(layout))
            .setPositiveButton("OK", null)
            .show();
      } else {
         layout.addView(
            ThemedViewFactory.createLabel(
               factory,
               String.format(
                  UiLanguageHelper.pickByUiLanguage(
                     activity,
                     "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0443 \u0441\u043b\u043e\u0432\u0430\u0440\u044c? \u0417\u0430\u043f\u0438\u0441\u0435\u0439: %d.",
                     "Send your dictionary to the developer? Entries: %d."
                  ),
                  Arrays.copyOf(new Object[]{Integer.valueOf(accepted.size())}, 1)
               ),
               21.0F,
               0,
               4
            )
         );
         TextView note = ThemedViewFactory.createLabel(
            factory,
            UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0415\u0433\u043e \u043f\u0440\u043e\u0447\u0442\u0451\u0442 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a Zentra; \u0432 \u043e\u0431\u0449\u0438\u0439 \u0441\u043b\u043e\u0432\u0430\u0440\u044c \u043f\u043e\u043f\u0430\u0434\u0443\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u044b\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u044b.",
               "The Zentra developer will read it; only checked translations will go into the shared dictionary."
            ),
            18.0F,
            secondaryColor,
            8
         );
         note.setPadding(0, factory.dp(10.0F), 0, 0);
         layout.addView(note);
         // The upload goes out in chunks of 2000 entries. Example: 4500 accepted entries make 3
         // chunks and show the parts note; exactly 2000 make 1 chunk and show no note.
         int parts = CollectionUtils.chunked(accepted, 2000).size();
         if (parts > 1) {
            note = ThemedViewFactory.createLabel(
               factory,
               String.format(
                  UiLanguageHelper.pickByUiLanguage(
                     activity,
                     "\u0421\u043b\u043e\u0432\u0430\u0440\u044c \u0443\u0439\u0434\u0451\u0442 \u0447\u0430\u0441\u0442\u044f\u043c\u0438: %d.",
                     "The dictionary will be sent in %d parts."
                  ),
                  Arrays.copyOf(new Object[]{Integer.valueOf(parts)}, 1)
               ),
               18.0F,
               secondaryColor,
               8
            );
            note.setPadding(0, factory.dp(10.0F), 0, 0);
            layout.addView(note);
         }

         this.addRejectedRows(layout, rejected);
         // Send passes the accepted list to the kind-3 click handler; Cancel just dismisses.
         new AlertDialog.Builder(activity)
            .setView(this.wrapInScrollView(layout))
            .setPositiveButton(
               UiLanguageHelper.pickByUiLanguage(activity, "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", "Send"),
               new DialogClickHandler(this, accepted, (byte)3)
            )
            .setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "\u041e\u0442\u043c\u0435\u043d\u0430", "Cancel"), null)
            .show();
      }
   }

   /** Run as a task continuation (kinds 19 and 27): the same as compute. */
   @Override
   public final Object then(OcrResult task) {
      return this.compute(ModelDownloadContinuation.follow(task));
   }

   /**
    * Kind 19 prepares translation models. It picks the languages to load ("zh" always, plus the
    * translator's language unless it is "en"; the "zh" language itself yields an empty set). For
    * each language it gets or creates a cached ModelHolder, starts that holder's load chain once,
    * and chains a per-model task. It returns one task that completes when all of them finish.
    * Example: "ja" loads {"zh","ja"}, "en" loads {"zh"}, and "zh" returns an already completed
    * task.
    */
   @Override
   public final Object compute(ModelDownloadContinuation task) {
      byte kind = this.kind;
      ArrayList models = null;
      Object result = null;
      switch(kind) {
         case 19: {
            TranslatorImpl translator = (TranslatorImpl)this.first;
            ModelDownloadOptions options = (ModelDownloadOptions)this.second;
            // Must run on the ML Kit worker handler thread.
            ThreadChecks.checkOnThread((WorkerHandler)MlKitSupport.getInstance().handler);
            Object[] tasks = new Object[4];
            String language = translator.a.a;
            FrozenList emptyList = NameMatcher.empty;
            FixedSet languages;
            if ("zh".equals(language)) {
               int marker = FixedSet.marker;
               languages = EmptyFixedSet.INSTANCE;
            } else {
               Object[] codes = new Object[4];
               codes[0] = "zh";
               int count;
               if (!language.equals("en")) {
                  codes[1] = language;
                  count = 2;
               } else {
                  count = 1;
               }

               if (count != 1) {
                  languages = FixedSet.construct(count, codes);
                  languages.size();
               } else {
                  Object only = codes[0];
                  Objects.requireNonNull(only);
                  languages = new SingletonFixedSet(only);
               }
            }

            Iterator iterator = languages.elementIterator();
            int taskCount = 0;
            while(iterator.hasNext()) {
               String code = (String)iterator.next();
               ModelId modelId = new ModelId(code);
               ModelLoaderCache cache = (ModelLoaderCache)translator.b.get();
               // The cache key joins the fixed prefix with the language tag, so each language gets
               // exactly one holder.
               String cacheKey = "COM.GOOGLE.BASE_TRANSLATE:".concat(NameMatcher.toTag(code));
               HashMap loaders = cache.loaders;
               ModelHolder holder;
               // Locks the loaders map so concurrent calls for one language share a single
               // ModelHolder.
               synchronized (loaders) {
                  if (!cache.loaders.containsKey(cacheKey)) {
                     ModelDownloadManager manager = cache.managerFactory.create(modelId);
                     holder = new ModelHolder(manager, cache.loaderSettings);
                     cache.loaders.put(cacheKey, holder);
                  } else {
                     holder = (ModelHolder)cache.loaders.get(cacheKey);
                  }
               }

               DirectExecutor executor = DirectExecutor.INSTANCE;
               ThreadChecks.checkOnThread((WorkerHandler)MlKitSupport.getInstance().handler);
               ModelDownloadContinuation loadTask = holder.loadTask;
               // Only the first load builds the chain, and it is stored on the holder for later
               // calls to reuse. The chain is a delay posted on the worker handler, then the
               // kind-27 helper checking for updates (the default branch below), then
               // LoaderContinuation. Example: initialDelaySeconds 0.5 gives a 500 ms delay.
               if (loadTask == null) {
                  ModelHolder.LOG.log("TranslateModelLoader", "Initial loading, check for model updates.");
                  Holder token = new Holder((byte)23);
                  CompletionSource delay = new CompletionSource(token);
                  double delayMillis = holder.settings.initialDelaySeconds * 1000.0;
                  MlKitSupport support = MlKitSupport.getInstance();
                  SwitchTask2 completeDelay = new SwitchTask2(new CompletionHolder(delay), (byte)20);
                  ((WorkerHandler)support.handler).postDelayed(completeDelay, (long)delayMillis);
                  ModelDownloadContinuation delayTask = ModelDownloadContinuation.follow(delay.task);
                  DictionarySuggestionHelper checkUpdates = new DictionarySuggestionHelper(holder, options, (byte)27);
                  ModelDownloadContinuation checkTask = new ModelDownloadContinuation();
                  TaskListener listener = new TaskListener(executor, checkUpdates, checkTask, (byte)0);
                  delayTask.listeners.add(listener);
                  delayTask.notifyListeners();
                  LoaderContinuation continuation = new LoaderContinuation(holder);
                  loadTask = new ModelDownloadContinuation();
                  ContinuationListener continuationListener = new ContinuationListener(continuation, loadTask);
                  checkTask.listeners.add(continuationListener);
                  checkTask.notifyListeners();
                  holder.loadTask = loadTask;
               }

               // Each call adds its own task after the shared load task, so several callers can
               // wait on the same load.
               MlKitSupport afterLoad = new MlKitSupport(holder, (byte)29);
               ModelDownloadContinuation modelTask = new ModelDownloadContinuation();
               ContinuationListener modelListener = new ContinuationListener(afterLoad, modelTask);
               loadTask.listeners.add(modelListener);
               loadTask.notifyListeners();
               int next = taskCount + 1;
               int capacity = tasks.length;
               if (capacity < next) {
                  tasks = Arrays.copyOf(tasks, SupportOps.expandedCapacity(capacity, next));
               }

               tasks[taskCount] = modelTask;
               taskCount = next;
            }

            FrozenList taskList = ListFactory.fromArray(taskCount, tasks);
            // Every task must be non-null, otherwise "null tasks are not accepted" is raised.
            if (taskList != null && !taskList.isEmpty()) {
               TaskIterator check = taskList.listIterator(0);
               do {
                  if (!check.hasNext()) {
                     ModelDownloadContinuation all = new ModelDownloadContinuation();
                     result = all;
                     // Success, failure and cancel of every item all report to one counting
                     // listener sized by taskList.count.
                     AllTasksListener allListener = new AllTasksListener(taskList.count, all);
                     TaskIterator each = taskList.listIterator(0);
                     while(each.hasNext()) {
                        ModelDownloadContinuation item = (ModelDownloadContinuation)each.next();
                        ImmediateExecutor immediate = TaskExecutors.IMMEDIATE;
                        item.addSuccessListener(immediate, allListener);
                        item.addFailureListener(immediate, allListener);
                        TaskListener cancelListener = new TaskListener(immediate, (CancelListener)allListener);
                        item.listeners.add(cancelListener);
                        item.notifyListeners();
                     }

                     return result;
                  }
               } while((ModelDownloadContinuation)check.next() != null);

               Failures.raise("null tasks are not accepted");
               return result;
            }

            // No languages to load yields an already completed task with a null result.
            result = TaskFactory.completed(null);
            return result;
         }
         // Kind 27 checks for a model update. A canceled predecessor completes with NoResult
         // without fetching. Otherwise it fetches the remote model list, takes the first entry as
         // the latest, and downloads when there is no local model or the stored hash differs. A
         // DownloadException becomes a failed task.
         default: {
            ModelHolder holder = (ModelHolder)this.first;
            ModelDownloadOptions options = (ModelDownloadOptions)this.second;
            ModelDownloadContinuation next;
            if (task.canceled) {
               next = TaskFactory.completed(NoResult.VALUE);
            } else {
               ModelDownloadManager manager = holder.manager;
               try {
                  ArrayList available = manager.remoteSource.fetchModels(manager.context, manager.modelId);
                  ModelDownload latest = (ModelDownload)available.get(0);
                  boolean downloaded = manager.hasLocalModel();
                  if (!downloaded) {
                     PreferenceStore prefs = manager.prefs;
                     ModelId modelId = manager.modelId;
                     synchronized (prefs) {
                        // Without a local model the stored hash is removed under the prefs lock,
                        // so a stale hash cannot hide the missing file.
                        prefs.getPreferences().edit().remove("current_model_hash_".concat(modelId.uniqueName())).commit();
                     }
                  }

                  boolean changed = manager.needsUpdate(manager.modelId, latest.hash);
                  if (!downloaded || changed) {
                     models = available;
                     result = models;
                  }

                  // pendingModels stays null when the model is up to date, and holds the fetched
                  // list otherwise.
                  manager.pendingModels = models;
               } catch (DownloadException e) {
                  return TaskFactory.failed(e);
               }

               // result is non-null exactly when models was assigned, so models cannot be null
               // here.
               if (result != null && !models.isEmpty()) {
                  // Sets a fresh completion source and the caller's options before startDownload.
                  manager.downloadSource = new CompletionSource();
                  manager.downloadOptions = options;
                  next = manager.startDownload();
               } else {
                  ModelId modelId = manager.modelId;
                  ModelDownloadManager.LOG.log("TranslateDLManager", "No model updates for model: ".concat(NameMatcher.toTag(modelId.language)));
                  next = TaskFactory.completed(NoResult.VALUE);
               }
            }

            return next;
         }
      }
   }

   /**
    * Wraps content in a ScrollView padded 24/20/24/4 dp, so long rejected lists stay reachable
    * inside the dialog.
    */
   public final ScrollView wrapInScrollView(View content) {
      ScrollView scrollView = new ScrollView((Activity)this.first);
      ThemedViewFactory factory = (ThemedViewFactory)this.second;
      scrollView.setPadding(factory.dp(24.0F), factory.dp(20.0F), factory.dp(24.0F), factory.dp(4.0F));
      scrollView.addView(content);
      return scrollView;
   }

   /**
    * Takes an unmodifiable snapshot of the map, so later changes to it do not alter the Headers; a
    * null map gives an empty one.
    */
   public final Headers buildPayload() {
      String name = (String)this.second;
      HashMap values = (HashMap)this.first;
      Map copy;
      if (values == null) {
         copy = Collections.EMPTY_MAP;
      } else {
         copy = Collections.unmodifiableMap(new HashMap(values));
      }

      return new Headers(name, copy);
   }

   /**
    * Builds a ContextBinding from the holder's context and the node supplied by the `second`
    * holder each time it is called.
    */
   @Override
   public final Object get() {
      Context context = (Context)((ContextHolder)this.first).context;
      Object node = ((Holder)this.second).get();
      return new ContextBinding(context, (Node)node);
   }

   /**
    * On first use, builds a map from transport backend names to class names out of the discovery
    * service's meta-data and caches it in `second`. It then instantiates the named class through
    * its no-argument constructor. It returns null for an unknown name or any reflection failure,
    * logging the reason.
    */
   public final CctBackendFactory getBackendFactory(String name) {
      Map backends = (Map)this.second;
      if (backends == null) {
         Context context = (Context)this.first;
         BaseBundle metadata;
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               Log.w("BackendRegistry", "Context has no PackageManager.");
               metadata = null;
            } else {
               // Flag 128 is PackageManager.GET_META_DATA; without it, serviceInfo.metaData would
               // not be filled.
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metadata = serviceInfo.metaData;
               } else {
                  Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                  metadata = null;
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            metadata = null;
         }

         if (metadata == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            backends = Collections.EMPTY_MAP;
         } else {
            HashMap found = new HashMap();
            for (String key : metadata.keySet()) {
               Object value = metadata.get(key);
               // Reads keys of the form "backend:<class name>" whose value is a comma list of
               // names. Example: key "backend:a.B" with value "x, y" maps x and y to "a.B". Blank
               // parts are skipped, and a name listed twice keeps whichever key comes last.
               if (value instanceof String && key.startsWith("backend:")) {
                  String[] parts = ((String)value).split(",", -1);
                  for (String part : parts) {
                     String trimmed = part.trim();
                     if (!trimmed.isEmpty()) {
                        // substring(8) drops the 8-character "backend:" prefix, leaving the class
                        // name.
                        found.put(trimmed, key.substring(8));
                     }
                  }
               }
            }

            backends = found;
         }

         // Even an empty map is cached, so the package manager is queried only once per instance.
         this.second = backends;
      }

      String className = (String)backends.get(name);
      if (className == null) {
         return null;
      }

      try {
         return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
         Log.w("BackendRegistry", "Class " + className + " is not found.", e);
      } catch (IllegalAccessException e) {
         Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
      } catch (InstantiationException e) {
         Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
      } catch (NoSuchMethodException e) {
         Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
      } catch (InvocationTargetException e) {
         Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
      }

      return null;
   }

   /**
    * Caches the per-key answer in key.state: 0 is unknown, 1 means no glyph, 2 means a glyph
    * exists. Only the first call for a key copies the text range and asks GlyphTest about the
    * paint; later calls just read the state.
    */
   public final boolean isRenderable(CharSequence text, int start, int end, Key key) {
      if (key.state == 0) {
         GlyphPaint glyphPaint = (GlyphPaint)this.second;
         MetadataTable table = key.buffer();
         int offset = table.fieldOffset(8);
         if (offset != 0) {
            ((ByteBuffer)table.buffer).getShort(offset + table.position);
         }

         // A per-thread StringBuilder is reused across calls, which saves an allocation each time
         // and is safe because each thread has its own.
         ThreadLocal cache = GlyphPaint.builderCache;
         if (cache.get() == null) {
            cache.set(new StringBuilder());
         }

         StringBuilder builder = (StringBuilder)cache.get();
         // The builder is reused, so it must be cleared before appending the range.
         builder.setLength(0);

         while(start < end) {
            builder.append(text.charAt(start));
            ++start;
         }

         TextPaint paint = glyphPaint.paint;
         String sequence = builder.toString();
         int level = TextSupport.level;
         byte state;
         if (GlyphTest.hasGlyph(paint, sequence)) {
            state = 2;
         } else {
            state = 1;
         }

         key.state = state;
      }

      boolean renderable;
      if (key.state == 2) {
         renderable = true;
      } else {
         renderable = false;
      }

      return renderable;
   }

   /**
    * Status 0 posts the typeface to the callback; any other status posts a failure that carries
    * the status. Both go through `second`'s handler, which for kind 20 is the main looper.
    */
   public final void postFontResult(FontResult fontResult) {
      Handler handler = (Handler)this.second;
      Holder callback = (Holder)this.first;
      int status = fontResult.status;
      if (status == 0) {
         Typeface typeface = fontResult.typeface;
         handler.post(new FontCallbackTask(callback, typeface, (byte)1, false));
      } else {
         handler.post(new FontFailureTask(callback, status));
      }
   }

   /**
    * Reads up to length bytes starting at position across consecutive segments, stopping at
    * list.timestamp as the end bound. Each segment comes from its in-memory data or from its file.
    * It returns the number of bytes read, which can be less than length. The segments must be
    * sorted by start for the binary search.
    */
   public final int readAt(long position, int length, byte[] buffer) throws IOException {
      TimedList list = (TimedList)this.first;
      ArrayList segments = list.items;
      // Binary search for the last segment starting at or before position.
      int high = segments.size() - 1;
      int index = 0;
      // Rounding mid up makes `index = mid` always progress. Example: starts [0,100,250] and
      // position 120: mid 1 (100 ≤ 120) sets index 1, mid 2 (250 > 120) sets high 1, giving
      // segment 1. An empty list gives high -1 and returns 0.
      while(index < high) {
         int mid = (index + high + 1) / 2;
         if (((FileSegment)segments.get(mid)).start <= position) {
            index = mid;
            continue;
         }

         high = mid - 1;
      }

      int read = 0;
      while(read < length && index < segments.size() && position < list.timestamp) {
         FileSegment segment = (FileSegment)segments.get(index);
         long segmentStart = segment.start;
         File file = segment.file;
         long offset = position - segmentStart;
         long size = segment.length;
         // A position in the gap past this segment's length moves on to the next segment.
         if (offset >= size) {
            ++index;
            continue;
         }

         // Bounded by what remains in the segment and in the request. Example: size 100, offset
         // 30, 50 wanted gives 50; 90 wanted gives 70.
         int count = (int)Math.min(size - offset, (long)(length - read));
         byte[] data = segment.data;
         if (data != null) {
            System.arraycopy(data, (int)offset, buffer, read, count);
         } else {
            HashMap openFiles = (HashMap)this.second;
            Object handle = openFiles.get(file);
            if (handle == null) {
               // Each file is opened once and kept in the map for later reads.
               handle = new RandomAccessFile(file, "r");
               openFiles.put(file, handle);
            }

            RandomAccessFile randomAccessFile = (RandomAccessFile)handle;
            randomAccessFile.seek(offset);
            randomAccessFile.readFully(buffer, read, count);
         }

         read += count;
         position += (long)count;
         // A partial copy ends either the request or the segment, so the next read starts at the
         // next segment's first byte.
         ++index;
      }

      return read;
   }

   /**
    * Turns a validation reason code (the part before ':') into localized text. An unknown code
    * returns the whole reason unchanged. Example: "too_long:120" gives "translation is too long",
    * and "odd:1" stays "odd:1".
    */
   public final String getReasonText(String reason) {
      Activity activity = (Activity)this.first;
      switch(StringOps.substringBefore(reason, ':')) {
         case "digits":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "10 \u0438 \u0431\u043e\u043b\u044c\u0448\u0435 \u0446\u0438\u0444\u0440 \u043f\u043e\u0434\u0440\u044f\u0434 \u2014 \u043f\u043e\u0445\u043e\u0436\u0435 \u043d\u0430 \u043d\u043e\u043c\u0435\u0440",
               "10 or more digits in a row \u2014 looks like a number"
            );
         case "too_long":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0434\u043b\u0438\u043d\u043d\u044b\u0439",
               "translation is too long"
            );
         case "head_length":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u043d\u0430\u0434\u043f\u0438\u0441\u044c \u043f\u0443\u0441\u0442\u0430\u044f \u0438\u043b\u0438 \u0434\u043b\u0438\u043d\u043d\u0435\u0435 32 \u0437\u043d\u0430\u043a\u043e\u0432",
               "label is empty or longer than 32 characters"
            );
         case "url":
            return UiLanguageHelper.pickByUiLanguage(activity, "\u0441\u0441\u044b\u043b\u043a\u0430", "a link");
         case "letters":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0432 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0431\u0443\u043a\u0432\u044b, \u043a\u0440\u043e\u043c\u0435 \u0438\u0435\u0440\u043e\u0433\u043b\u0438\u0444\u043e\u0432 \u0438 \u043b\u0430\u0442\u0438\u043d\u0438\u0446\u044b",
               "label has letters other than Chinese and Latin"
            );
         case "email":
            return UiLanguageHelper.pickByUiLanguage(activity, "\u0430\u0434\u0440\u0435\u0441 \u043f\u043e\u0447\u0442\u044b", "an email address");
         case "empty":
            return UiLanguageHelper.pickByUiLanguage(activity, "\u043d\u0435\u0442 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430", "no translation");
         case "latin":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0432 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0431\u043e\u043b\u044c\u0448\u0435 10 \u043b\u0430\u0442\u0438\u043d\u0441\u043a\u0438\u0445 \u0431\u0443\u043a\u0432",
               "more than 10 Latin letters in the label"
            );
         case "lines":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0432 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0435 \u0431\u043e\u043b\u044c\u0448\u0435 3 \u043f\u0435\u0440\u0435\u043d\u043e\u0441\u043e\u0432 \u0441\u0442\u0440\u043e\u043a\u0438",
               "more than 3 line breaks in the translation"
            );
         case "title":
            return UiLanguageHelper.pickByUiLanguage(activity, "\u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", "title");
         case "control":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0441\u043b\u0443\u0436\u0435\u0431\u043d\u044b\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u044b",
               "control characters"
            );
         case "no_hanzi":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0432 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u043d\u0435\u0442 \u0438\u0435\u0440\u043e\u0433\u043b\u0438\u0444\u043e\u0432",
               "no Chinese characters in the label"
            );
         case "duplicate":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u043d\u0430\u0434\u043f\u0438\u0441\u044c \u043f\u043e\u0432\u0442\u043e\u0440\u044f\u0435\u0442\u0441\u044f",
               "duplicate label"
            );
         case "not_dictionary":
            return UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0441\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u0434\u043b\u0438\u043d\u043d\u044b\u0445 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u043e\u0432 \u0438\u043b\u0438 \u0446\u0435\u043b\u044b\u0445 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u0439",
               "too many long translations or whole sentences"
            );
         default:
            break;
      }

      return reason;
   }

   /**
    * Adds nothing for an empty list. Otherwise it adds a header with the count, up to 10 rows of
    * key (cut to 32 characters) and reason, and an "and N more" line. Example: 13 rejected entries
    * show 10 rows and "and 3 more".
    */
   public final void addRejectedRows(LinearLayout layout, List rejected) {
      Activity activity = (Activity)this.first;
      ThemedViewFactory factory = (ThemedViewFactory)this.second;
      if (!rejected.isEmpty()) {
         TextView header = factory.createText(
            String.format(
               UiLanguageHelper.pickByUiLanguage(
                  activity,
                  "\u041d\u0435 \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0442 \u043f\u043e \u043f\u0440\u0430\u0432\u0438\u043b\u0430\u043c \u0438 \u043d\u0435 \u0431\u0443\u0434\u0443\u0442 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u044b: %d",
                  "Don't fit the rules and won't be sent: %d"
               ),
               Arrays.copyOf(new Object[]{Integer.valueOf(rejected.size())}, 1)
            ),
            19.0F,
            factory.highlightColor,
            true
         );
         header.setPadding(0, factory.dp(10.0F), 0, 0);
         layout.addView(header);

         for (RejectedEntry entry : (List<RejectedEntry>)CollectionUtils.take(10, rejected)) {
            TextView row = ThemedViewFactory.createLabel(
               factory, StringConcat.concat(StringOps.truncate(32, entry.entry.key), " \u2014 ", this.getReasonText(entry.reason)), 18.0F, 0, 12
            );
            row.setPadding(0, factory.dp(4.0F), 0, 0);
            layout.addView(row);
         }

         if (rejected.size() > 10) {
            TextView more = ThemedViewFactory.createLabel(
               factory,
               String.format(
                  UiLanguageHelper.pickByUiLanguage(activity, "\u0438 \u0435\u0449\u0451 %d", "and %d more"),
                  Arrays.copyOf(new Object[]{Integer.valueOf(rejected.size() - 10)}, 1)
               ),
               18.0F,
               factory.textSecondary,
               8
            );
            more.setPadding(0, factory.dp(4.0F), 0, 0);
            layout.addView(more);
         }
      }
   }

   /**
    * Shows a non-cancelable progress dialog, then sends the entries on a new thread through the
    * kind-8 SubmitTask. That task gets this helper, the status label and the dialog. Back
    * presses and outside taps cannot dismiss the dialog while the thread runs.
    */
   public final void startSending(List entries) {
      ThemedViewFactory factory = (ThemedViewFactory)this.second;
      Activity activity = (Activity)this.first;
      TextView status = ThemedViewFactory.createLabel(
         factory,
         UiLanguageHelper.pickByUiLanguage(activity, "\u041f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430\u2026", "Preparing\u2026"),
         19.0F,
         0,
         12
      );
      AlertDialog dialog = new AlertDialog.Builder(activity).setView(this.wrapInScrollView(status)).setCancelable(false).show();
      new Thread(new SubmitTask(entries, this, status, dialog, (byte)8)).start();
   }

   /**
    * Maps an upload error code to a localized message; unknown codes get a generic retry text.
    * When the upload was split into more than one part, a line with accepted and total parts is
    * appended. Example: 1 of 3 accepted adds "Parts accepted: 1 of 3".
    */
   public final String getErrorText(UploadError error) {
      Activity activity = (Activity)this.first;
      String code = error.code;
      int line = error.line;
      String message;
      switch(code) {
         case "mismatch":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0421\u0435\u0440\u0432\u0435\u0440 \u043e\u0442\u0432\u0435\u0442\u0438\u043b \u043d\u0435 \u043e \u0442\u043e\u0439 \u0447\u0430\u0441\u0442\u0438. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0435\u0449\u0451 \u0440\u0430\u0437.",
               "The server replied about a different part. Try again."
            );
            break;
         case "too_large":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0424\u0430\u0439\u043b \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439 \u2014 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
               "The file is too large \u2014 an app error."
            );
            break;
         case "seal":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c \u043f\u043e\u0434\u043b\u0438\u043d\u043d\u043e\u0441\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
               "Couldn't confirm the app is genuine."
            );
            break;
         case "limit":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0421\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u043e\u0442\u043f\u0440\u0430\u0432\u043e\u043a, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0447\u0435\u0440\u0435\u0437 \u0447\u0430\u0441.",
               "Too many uploads, try again in an hour."
            );
            break;
         case "version":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435.",
               "Please update the app."
            );
            break;
         case "network":
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u041d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438 \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
               "No connection to the server. Try again later."
            );
            break;
         case "invalid":
            // With a positive line number, the message names the line and the reason text of its
            // detail; a null detail is treated as "".
            if (line > 0) {
               String format = UiLanguageHelper.pickByUiLanguage(
                  activity,
                  "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u043b \u0441\u0442\u0440\u043e\u043a\u0443 %d (%s) \u2014 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
                  "The server rejected line %d (%s) \u2014 an app error."
               );
               Integer lineNumber = line;
               String detail = error.detail;
               message = String.format(format, Arrays.copyOf(new Object[]{lineNumber, this.getReasonText(detail == null ? "" : detail)}, 2));
               break;
            }

            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u043b \u0444\u0430\u0439\u043b \u2014 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
               "The server rejected the file \u2014 an app error."
            );
            break;
         default:
            message = UiLanguageHelper.pickByUiLanguage(
               activity,
               "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
               "Failed, try again later."
            );
            break;
      }

      UploadProgress progress = error.progress;
      int totalParts = progress.totalParts;
      return totalParts > 1
         ? StringConcat.concat(
            message,
            "\n\n",
            String.format(
               UiLanguageHelper.pickByUiLanguage(
                  activity,
                  "\u041f\u0440\u0438\u043d\u044f\u0442\u043e \u0447\u0430\u0441\u0442\u0435\u0439: %d \u0438\u0437 %d. \u041e\u0441\u0442\u0430\u043b\u044c\u043d\u044b\u0435 \u043c\u043e\u0436\u043d\u043e \u0434\u043e\u0441\u043b\u0430\u0442\u044c: \u0441\u043d\u043e\u0432\u0430 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u00ab\u041f\u0440\u0435\u0434\u043b\u043e\u0436\u0438\u0442\u044c \u0434\u043b\u044f \u043e\u0431\u0449\u0435\u0433\u043e \u0441\u043b\u043e\u0432\u0430\u0440\u044f\u00bb.",
                  "Parts accepted: %d of %d. To send the rest, tap \u201cSuggest for the shared dictionary\u201d again."
               ),
               Arrays.copyOf(new Object[]{Integer.valueOf(progress.acceptedParts.size()), Integer.valueOf(totalParts)}, 2)
            )
         )
         : message;
   }

   /**
    * Creates the map on first use; entries are keyed by annotation type, so a later annotation of
    * the same type replaces the earlier one.
    */
   public final void putAnnotation(Annotation annotation) {
      HashMap annotations = (HashMap)this.first;
      if (annotations == null) {
         annotations = new HashMap();
         this.first = annotations;
      }

      annotations.put(annotation.annotationType(), annotation);
   }

   /**
    * Copies both synchronized maps under their own locks, then iterates the copies, so concurrent
    * changes cannot break iteration and no lock is held during callbacks. With all=true every
    * entry qualifies; otherwise only entries flagged true do. Any qualifying entry in `first`
    * calls Failures.fail and returns before any source is touched.
    */
   public final void notifyListeners(boolean all, Status status) {
      HashMap results;
      synchronized ((Map)this.first) {
         results = new HashMap((Map)this.first);
      }

      HashMap sources;
      synchronized ((Map)this.second) {
         sources = new HashMap((Map)this.second);
      }

      for (Map.Entry entry : (Set<Map.Entry>)results.entrySet()) {
         if (!all && !(Boolean)entry.getValue()) {
            continue;
         }

         Failures.fail();
         return;
      }

      for (Map.Entry entry : (Set<Map.Entry>)sources.entrySet()) {
         if (!all && !(Boolean)entry.getValue()) {
            continue;
         }

         ((CompletionSource)entry.getKey()).setFailure(new FailureResult(status));
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
         case 7:
            StringBuilder managerText = new StringBuilder(128);
            managerText.append("FragmentManager");
            managerText.append("{");
            // The identity hash in hex tells instances apart in logs.
            managerText.append(Integer.toHexString(System.identityHashCode(this)));
            managerText.append(" in ");
            managerText.append((String)null);
            managerText.append("}");
            managerText.append("}");
            return managerText.toString();
         case 24:
            StringBuilder modelText = new StringBuilder(32);
            modelText.append("RemoteModel{");
            // The first node is an empty head; entries start after it.
            Node node = (Node)this.first;
            String separator = "";

            while(true) {
               node = (Node)node.next;
               if (node == null) {
                  modelText.append('}');
                  return modelText.toString();
               }

               Object value = node.value;
               modelText.append(separator);
               String name = (String)node.name;
               if (name != null) {
                  modelText.append(name);
                  modelText.append('=');
               }

               // An array is wrapped in a one-element array for deepToString and the outer
               // brackets are cut off, so nested arrays print in full. Example: int[]{1,2} becomes
               // "[[1, 2]]", then "[1, 2]", giving "RemoteModel{name=x, [1, 2]}".
               if (value != null && value.getClass().isArray()) {
                  String arrayText = Arrays.deepToString(new Object[]{value});
                  modelText.append(arrayText, 1, arrayText.length() - 1);
               } else {
                  modelText.append(value);
               }

               separator = ", ";
            }
         case 12:
            StringBuilder paramsText = new StringBuilder(100);
            // Prints the owner's simple class name followed by the collected params. Example:
            // "Foo{a=1, b=2}".
            paramsText.append(this.second.getClass().getSimpleName());
            paramsText.append('{');
            ArrayList params = (ArrayList)this.first;
            int size = params.size();

            for(int i = 0; i < size; ++i) {
               paramsText.append((String)params.get(i));
               if (i < size - 1) {
                  paramsText.append(", ");
               }
            }

            paramsText.append('}');
            return paramsText.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Posts a token request that carries the stored refresh token (FIS_v2 scheme) and the API key.
    * From the reply it parses "token" and "expiresIn" and replaces client.installation with the
    * new token and an absolute expiry. It returns true only when the token was stored. The
    * generate-token event is logged on every path, including a thrown one.
    */
   @Override
   public final boolean generateAuthToken() {
      InstallationsClient client = (InstallationsClient)this.first;
      CallStats stats = (CallStats)this.second;
      SupportOps errors = stats.errors;
      MlKitSupport tracker = client.tracker;
      Holder apiKey = client.apiKeyHolder;
      String url = StringConcat.concat(
         "https://firebaseinstallations.googleapis.com/v1/projects/PROJECT_NUMBER/installations/",
         ((InstallationInfo)client.installation.info).id,
         "/authTokens:generate"
      );
      MlKitSupport headers = new MlKitSupport((byte)10);
      headers.putHeader("authorization", "FIS_v2 ".concat(String.valueOf((String)client.installation.refreshToken)));
      headers.putHeader("x-goog-api-key", (String)apiKey.value);
      Holder request = new Holder(headers);
      // Captured before the request, so the expiry is counted from send time.
      long now = System.currentTimeMillis();
      CallStats callStats = new CallStats();
      callStats.start();
      String response = client.post(request, url, "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}", stats, callStats);
      callStats.stop();
      boolean refreshed;
      done: {
         failed: {
            // A null response skips parsing and returns false without recording an error code
            // here.
            if (response != null) {
               try {
                  JsonMap json;
                  try {
                     json = JsonTextParser.parse(response).asMap();
                  } catch (JsonFormatException e) {
                     Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <" + url + ">:\n" + response, e);
                     ErrorCode code = ErrorCode.RPC_RETURNED_MALFORMED_RESULT;
                     callStats.setError(code);
                     errors.recordError(code);
                     // Malformed JSON is recorded as RPC_RETURNED_MALFORMED_RESULT and returns
                     // false.
                     break failed;
                  }

                  StateBase parsed;
                  RuntimeException error;
                  traverse: {
                     String token;
                     String expiresIn;
                     try {
                        token = json.getField("token").asText();
                        expiresIn = json.getField("expiresIn").asText();
                        parsed = json;
                     } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                        error = e;
                        parsed = json;
                        break traverse;
                     }

                     try {
                        // Strips a trailing "s" and converts to absolute millis. Example: "3600s"
                        // with now 1,000,000 gives 4,600,000. A non-numeric value throws
                        // NumberFormatException, which this catch does not take; it reaches the
                        // Throwable handler, which logs the event and rethrows.
                        long expiry = Long.parseLong(expiresIn.replaceFirst("s$", "")) * 1000L + now;
                        Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                        Log.d("MLKitFbInstsRestClient", "auth token expires in: ".concat(expiresIn));
                        Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry);
                        InstallationToken current = client.installation;
                        InstallationInfo info = (InstallationInfo)current.info;
                        String refreshToken = (String)current.refreshToken;
                        // Keeps the installation info and refresh token and replaces only the auth
                        // token and its expiry.
                        client.installation = new InstallationToken(info, refreshToken, token, expiry);
                        refreshed = true;
                        break done;
                     } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                        error = e;
                     }
                  }

                  // Missing or mistyped fields are recorded as RPC_RETURNED_INVALID_RESULT, and
                  // both the raw and the parsed JSON are logged.
                  ErrorCode code = ErrorCode.RPC_RETURNED_INVALID_RESULT;
                  callStats.setError(code);
                  errors.recordError(code);
                  Log.e(
                     "MLKitFbInstsRestClient",
                     "Error traversing JSON object returned from <" + url + ">:\nraw json:\n" + response + "\nparsed json:\n" + parsed.toString(),
                     error
                  );
               } catch (Throwable t) {
                  // Logs the event before rethrowing, so the call is recorded even on unexpected
                  // errors.
                  tracker.logEvent(EventName.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
                  throw t;
               }
            }
         }

         // Reached for a null response, malformed JSON or bad fields.
         refreshed = false;
      }

      tracker.logEvent(EventName.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callStats);
      return refreshed;
   }
}
