/*
 * Routes Handler messages by the mode byte. Mode 0 treats target as an EngineService and turns
 * requests into work: screenshot handling, cancelling, refine and OCR-translate tasks, and box
 * cutting. Any other mode treats target as an OcrSessionController and applies the replies to the
 * plates on its current screen. On the engine side, a refine request records its id in
 * latestRequestId, takes the next requestCounter value as its generation, and cancels the LLM and
 * the T5 translator before queueing work. The controller side drops messages whose arg1 is not the
 * current session id, and passes every message it accepts to the hint source.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import local.pddassistant.EngineService;
import local.pddassistant.Llm;

public final class MessageHandler implements Handler.Callback {
   /**
    * Selects the branch handleMessage runs: 0 for the engine service, any other value for the
    * session controller. target must have the matching type, or the cast at the start of that
    * branch throws ClassCastException.
    */
   public final byte mode;
   public final Object target;

   public MessageHandler(Object target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean handleMessage(Message message) {
      // Both branches return true, so the Handler treats every message as consumed, including
      // unknown what codes.
      switch (this.mode) {
         case 0: {
            EngineService service = (EngineService) this.target;
            Llm llm = Llm.INSTANCE;
            switch (message.what) {
               case 1: {
                  // Result holder: it stays Unit on success and becomes a FailureResult2 wrapping
                  // the throwable on failure. exceptionOrNull then yields null or that throwable.
                  Object result = Unit.INSTANCE;
                  try {
                     service.handleScreenshotMessage(message);
                  } catch (Throwable t) {
                     result = new FailureResult2(t);
                  }

                  Throwable error = ResultUnwrapper.exceptionOrNull(result);
                  if (error != null) {
                     Diagnostics.writeEntry('E', "PDDE", "ошибка обработки", error);
                     Log.e("PDDE", "ошибка обработки", error);
                     // Only a failed screenshot gets a reply. It records arg1 as the latest
                     // request and sends reply code 5 with the localized prefix plus the error
                     // message. The requireNonNull runs outside the try, so a message without
                     // replyTo throws out of handleMessage.
                     Messenger replyTo = message.replyTo;
                     service.latestRequestId.set(message.arg1);
                     Objects.requireNonNull(replyTo);
                     int requestId = message.arg1;
                     Bundle bundle = new Bundle();
                     String prefix = UiLanguageHelper.pickByUiLanguage(service, "Ошибка перевода: ", "Translation error: ");
                     // StringBuilder.append writes "null" for a null message, so an exception
                     // without a message gives a text such as "Translation error: null".
                     bundle.putString("text", new StringBuilder(prefix).append(error.getMessage()).toString());
                     service.sendReply(replyTo, requestId, 5, bundle);
                  }
                  break;
               }
               case 2: {
                  // arg1 of 0 cancels unconditionally. Otherwise the cancel must match the latest
                  // request: with latest 7, a cancel for 5 is ignored, while one for 7 or 0 resets
                  // latest to 0. It also bumps the counter, so it no longer equals the generation
                  // any queued task was given.
                  if (message.arg1 == 0 || service.latestRequestId.get() == message.arg1) {
                     service.latestRequestId.set(0);
                     service.requestCounter.incrementAndGet();
                     // cancel() is called on the LLM only when a model is loaded.
                     if (Llm.modelLoaded) {
                        llm.cancel();
                     }

                     T5OnnxTranslator config = service.engineConfig;
                     if (config != null) {
                        config.cancelled = true;
                     }
                  }
                  break;
               }
               // Refine request. Without a "text" extra the message is ignored: no cancel and no
               // reply. Missing booleans read as false, so the defaults are enhanced off and cache
               // on. A missing lang becomes "primary" before it is resolved to a language code.
               case 6: {
                  int requestId = message.arg1;
                  Messenger replyTo = message.replyTo;
                  int plateIndex = message.arg2;
                  String text = message.getData().getString("text");
                  if (text != null) {
                     String lang = message.getData().getString("lang");
                     if (lang == null) {
                        lang = "primary";
                     }

                     boolean enhanced = message.getData().getBoolean("enhanced");
                     boolean useCache = !message.getData().getBoolean("no_cache");
                     String languageCode = LanguagePrefs.resolveLanguageCode(service, lang);
                     // These steps run in order: record the id, take the incremented counter as
                     // this task's generation, then stop running work. The RefineTask therefore
                     // carries the same value the counter holds until the next request or cancel.
                     service.latestRequestId.set(requestId);
                     int generation = service.requestCounter.incrementAndGet();
                     if (Llm.modelLoaded) {
                        llm.cancel();
                     }

                     T5OnnxTranslator config = service.engineConfig;
                     if (config != null) {
                        config.cancelled = true;
                     }

                     // Runs on workerExecutor, off the handler thread; the reply travels through
                     // replyTo with requestId and plateIndex.
                     service.workerExecutor.execute(new RefineTask(generation, service, enhanced, text, languageCode, useCache, replyTo, requestId, plateIndex, lang));
                  }
                  break;
               }
               // Box cutting failures are only logged; unlike a screenshot failure, no reply is
               // sent back.
               case 8: {
                  Object result = Unit.INSTANCE;
                  try {
                     service.handleBoxesRequest(message);
                  } catch (Throwable t) {
                     result = new FailureResult2(t);
                  }

                  Throwable error = ResultUnwrapper.exceptionOrNull(result);
                  if (error != null) {
                     Diagnostics.writeEntry('E', "PDDE", "ошибка резки", error);
                     Log.e("PDDE", "ошибка резки", error);
                  }
                  break;
               }
               // OCR-translate request. Unlike a refine, it cancels nothing and leaves
               // requestCounter unchanged. It passes the lang key unresolved, defaulting to
               // "primary", and runs on resultExecutor.
               case 10: {
                  int requestId = message.arg1;
                  int plateIndex = message.arg2;
                  Messenger replyTo = message.replyTo;
                  String text = message.getData().getString("text");
                  if (text != null) {
                     String lang = message.getData().getString("lang");
                     String language = lang == null ? "primary" : lang;
                     service.latestRequestId.set(requestId);
                     service.resultExecutor.execute(new OcrTranslateTask(service, language, replyTo, requestId, text, plateIndex, (byte) 1));
                  }
                  break;
               }
               default:
                  break;
            }
            return true;
         }
         default: {
            OcrSessionController controller = (OcrSessionController) this.target;
            Context context = controller.context;
            // arg1 carries the session id. Replies from an earlier session are dropped entirely,
            // hint source included.
            if (message.arg1 == controller.sessionId) {
               Handler handler = controller.mainHandler;
               FrameDeque queue = controller.plateQueue;
               ActivityDialogHolder screen = controller.currentScreen;
               // Without a current screen, nothing is applied to plates, but the message still
               // reaches the hint source below.
               if (screen != null) {
                  Bundle data = message.getData();
                  // Posted for every message type, including ones the switch ignores.
                  screen.post(new ViewAction(screen, (byte) 2));
                  switch (message.what) {
                     case 3: {
                        // The accurate engine puts the screen into CUT mode; any other engine
                        // gives READ_ACCURATE.
                        screen.setMode(!ObjectUtils.areEqual(controller.engineName, "accurate") ? ScanMode.READ_ACCURATE : ScanMode.CUT);
                        // Full scan result. If boxes, texts or translations is missing, the rest
                        // of this case is skipped and the current plates stay untouched.
                        int[] boxes = data.getIntArray("boxes");
                        if (boxes == null) {
                           break;
                        }

                        String[] texts = data.getStringArray("texts");
                        if (texts == null) {
                           break;
                        }

                        String[] translations = data.getStringArray("translations");
                        if (translations == null) {
                           break;
                        }

                        String[] pricesLeft = data.getStringArray("price_left");
                        Iterable<Entry> plates = screen.getPlates();
                        // The map is sized from the current plate count, but never below 16.
                        int capacity = HashCapacities.mapCapacity(CollectionSizes.sizeOrDefault(plates));
                        if (capacity < 16) {
                           capacity = 16;
                        }

                        // Previous plates by their text, so known translations carry over
                        LinkedHashMap<String, Entry> previousByText = new LinkedHashMap<>(capacity);
                        // If two old plates share a text, the later one is the one kept for
                        // carry-over.
                        for (Entry plate : plates) {
                           previousByText.put(plate.text, plate);
                        }

                        IntRange range = new IntRange(0, texts.length - 1, 1);
                        ArrayList<Entry> newPlates = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                        Iterator iterator = range.iterator();
                        while (true) {
                           IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                           if (!rangeIterator.hasMore) {
                              break;
                           }

                           int index = rangeIterator.nextInt();
                           // Boxes are packed four ints per plate in Rect order (left, top, right,
                           // bottom). Index 2 uses boxes[8] to boxes[11]. boxes needs at least 4 ×
                           // texts.length entries, and translations needs at least texts.length,
                           // or the indexing throws.
                           int offset = index << 2;
                           Entry plate = new Entry(Objects.requireNonNull(texts[index]),
                              new Rect(boxes[offset], boxes[offset + 1], boxes[offset + 2], boxes[offset + 3]));
                           HashMap kinds = plate.kinds;
                           TextMap plateTexts = plate.texts;
                           // price_left is optional; an absent array or an index past its end
                           // leaves priceLeft null.
                           plate.priceLeft = pricesLeft != null && index >= 0 && index < pricesLeft.length ? pricesLeft[index] : null;
                           String translation = translations[index];
                           // A translation from this reply is stored as the DICTIONARY kind for
                           // the primary key.
                           if (translation != null) {
                              plateTexts.put("primary", translation);
                              kinds.put("primary", ModelKind.DICTIONARY);
                           }

                           Entry previous = previousByText.get(texts[index]);
                           if (previous != null) {
                              // An old plate with the same text but a different priceLeft is
                              // treated as unrelated, so nothing carries over.
                              if (!ObjectUtils.areEqual(previous.priceLeft, plate.priceLeft)) {
                                 previous = null;
                              }

                              if (previous != null) {
                                 HashMap previousKinds = previous.kinds;
                                 for (Map.Entry entry : (Set<Map.Entry>) previous.texts.entrySet()) {
                                    String key = (String) entry.getKey();
                                    String value = (String) entry.getValue();
                                    // Only keys the new plate lacks, and for which the old plate
                                    // has a recorded kind, are copied. A dictionary translation
                                    // from this reply therefore beats an older one.
                                    if (plateTexts.get(key) == null && previousKinds.get(key) != null) {
                                       plateTexts.put(key, value);
                                       kinds.put(key, previousKinds.get(key));
                                    }
                                 }
                              }
                           }

                           newPlates.add(plate);
                        }

                        controller.allPlates = newPlates;
                        if (ObjectUtils.areEqual(controller.engineName, "accurate")) {
                           // In accurate mode savedPlates points at the same list object as
                           // allPlates, not a copy.
                           controller.savedPlates = controller.allPlates;
                        }

                        // Queued plates, the pending plate and the current index referred to the
                        // old list, so all three are reset before the screen gets the new plates.
                        queue.clear();
                        controller.pendingPlate = null;
                        controller.currentIndex = -1;
                        screen.updatePlates(controller.allPlates);
                        if (!screen.getPlates().isEmpty()) {
                           // The hint counter is persisted in preferences, so the hint appears at
                           // most three times. For example, a stored 2 shows it once more and
                           // stores 3, after which it is skipped. It needs READ_ACCURATE mode and
                           // at least one plate, and a ScreenResetTask is posted 5 seconds later.
                           SharedPreferences preferences = context.getSharedPreferences("", 0);
                           int hintCount = preferences.getInt("bubble_hint", 0);
                           if (hintCount < 3 && screen.getMode() == ScanMode.READ_ACCURATE) {
                              preferences.edit().putInt("bubble_hint", hintCount + 1).apply();
                              screen.setBubbleHint(UiLanguageHelper.pickByUiLanguage(context, "Читать точнее", "Read more accurately"));
                              handler.postDelayed(new ScreenResetTask(controller, screen, (byte) 2), 5000L);
                           }
                        }

                        // A non-empty result clears any earlier message by setting null.
                        screen.setMessage(texts.length == 0
                           ? UiLanguageHelper.pickByUiLanguage(context, "Китайского текста не нашёл", "No Chinese text found")
                           : null);
                        if (data.getBoolean("pro")) {
                           controller.recordProUse();
                        }
                        break;
                     }
                     case 4: {
                        // Draft translation for one plate. An index with no plate changes nothing
                        // and skips the redraw.
                        Entry plate = (Entry) CollectionUtils.getOrNull(data.getInt("index"), controller.allPlates);
                        if (plate != null) {
                           HashMap kinds = plate.kinds;
                           TextMap texts = plate.texts;
                           String lang = data.getString("lang");
                           if (lang == null) {
                              lang = "primary";
                           }

                           String error = data.getString("error");
                           if (error != null) {
                              // An error is kept only while the plate has no text in that language
                              // and no job running.
                              if (texts.get(lang) == null && plate.job == null) {
                                 plate.error = error;
                              }
                           } else if (texts.get(lang) == null || kinds.get(lang) == ModelKind.DRAFT) {
                              String text = data.getString("text");
                              texts.put(lang, text == null ? "" : text);
                              kinds.put(lang, ModelKind.DRAFT);
                              // A draft for a non-primary language clears the plate's error; a
                              // primary draft leaves it.
                              if (!lang.equals("primary")) {
                                 plate.error = null;
                              }
                           }

                           screen.invalidate();
                        }
                        break;
                     }
                     case 5: {
                        // Status reply: it restores the scan mode and shows the text, if any.
                        screen.setMode(!ObjectUtils.areEqual(controller.engineName, "accurate") ? ScanMode.READ_ACCURATE : ScanMode.CUT);
                        String text = data.getString("text");
                        if (text != null) {
                           screen.setMessage(text);
                        }

                        if (data.getBoolean("draft_failed")) {
                           // Pick the installed and enabled model to retry with
                           ModelKind fallbackKind = ModelKind.ENHANCED;
                           // BASE is preferred when its model file exists and readIntPref for
                           // "use_base" with 1 returns 1. Otherwise ENHANCED needs the same for
                           // its own file and "use_enhanced", and failing both, no retry happens.
                           if (DownloadFiles.modelFile(context, DownloadFiles.BASE_MODEL).exists() && PrefsStore.readIntPref(1, context, "use_base") == 1) {
                              fallbackKind = ModelKind.BASE;
                           } else if (!DownloadFiles.modelFile(context, DownloadFiles.ENHANCED_MODEL).exists() || PrefsStore.readIntPref(1, context, "use_enhanced") != 1) {
                              fallbackKind = null;
                           }

                           // The retry requeues every plate without a primary text, in the order
                           // given by the two combined MultiFormatter comparators. It then clears
                           // the pending plate and selection state before assignPrimaryPlate picks
                           // the next one.
                           if (controller.autoSpeak && controller.enabled && fallbackKind != null) {
                              controller.modelKind = fallbackKind;
                              queue.clear();
                              ArrayList<Entry> untranslated = new ArrayList<>();
                              for (Entry plate : (List<Entry>) controller.allPlates) {
                                 if (plate.texts.get("primary") == null) {
                                    untranslated.add(plate);
                                 }
                              }

                              Iterator iterator = CollectionUtils.sortedWith(untranslated,
                                 FunctionUtils.combine(new MultiFormatter((byte) 2), new MultiFormatter((byte) 3))).iterator();
                              while (iterator.hasNext()) {
                                 queue.addLast((Entry) iterator.next());
                              }

                              controller.pendingPlate = null;
                              controller.selectionPending = false;
                              controller.assignPrimaryPlate();
                           }
                        }
                        break;
                     }
                     case 7: {
                        // Final translation for the plate at index.
                        int index = data.getInt("index");
                        if (index == controller.currentIndex) {
                           controller.currentIndex = -1;
                        }

                        Entry pending = controller.pendingPlate;
                        if (pending != null) {
                           List plates = controller.allPlates;
                           // If the finished plate was the pending one and it failed, the whole
                           // queue is dropped, so no further plates are requested.
                           if (plates.indexOf(pending) == index) {
                              controller.pendingPlate = null;
                              if (data.getString("error") != null) {
                                 queue.clear();
                              }
                           }
                        }

                        // Posted whether or not a plate exists at that index.
                        screen.post(new ResumeTask(controller, (byte) 9));
                        Entry plate = (Entry) CollectionUtils.getOrNull(index, controller.allPlates);
                        if (plate != null) {
                           String source = plate.text;
                           // The job is cleared on success and failure alike.
                           plate.job = null;
                           String lang = data.getString("lang");
                           if (lang == null) {
                              lang = "primary";
                           }

                           String error = data.getString("error");
                           if (error == null) {
                              // When the user dictionary has an entry for this source and
                              // language, the model's text is not stored; only the error is
                              // cleared.
                              if (UserDictionary.INSTANCE.translate(context, source, LanguagePrefs.resolveLanguageCode(context, lang)) != null) {
                                 plate.error = null;
                              } else {
                                 String text = data.getString("text");
                                 if (text == null) {
                                    text = "";
                                 }

                                 // The enhanced flag decides the kind recorded: ENHANCED or BASE.
                                 ModelKind kind = data.getBoolean("enhanced") ? ModelKind.ENHANCED : ModelKind.BASE;
                                 plate.texts.put(lang, text);
                                 plate.kinds.put(lang, kind);
                                 // A result served from cache counts as a pro use.
                                 plate.cached = data.getBoolean("cached");
                                 if (plate.cached) {
                                    controller.recordProUse();
                                 }

                                 // Share the translation with plates of the same text, never downgrading dictionary or enhanced results
                                 for (Entry other : (List<Entry>) controller.allPlates) {
                                    // Copies also clear the error on each updated plate. For
                                    // example, a BASE result skips a twin holding ENHANCED but
                                    // overwrites a twin holding BASE or DRAFT.
                                    if (other != plate) {
                                       HashMap otherKinds = other.kinds;
                                       if (ObjectUtils.areEqual(other.text, source) && otherKinds.get(lang) != ModelKind.DICTIONARY) {
                                          if (kind == ModelKind.BASE && otherKinds.get(lang) == ModelKind.ENHANCED) {
                                             continue;
                                          }

                                          other.texts.put(lang, text);
                                          otherKinds.put(lang, kind);
                                          other.error = null;
                                       }
                                    }
                                 }
                              }
                           } else {
                              // On failure only the error is set; existing texts stay.
                              plate.error = error;
                           }

                           screen.invalidate();
                        }
                        break;
                     }
                     case 9: {
                        // Cut result for controller.lastPlate. lastPlate is cleared before the
                        // reply is checked, so a second cut reply finds no plate and does nothing.
                        screen.setMode(ScanMode.CUT);
                        Entry cutPlate = controller.lastPlate;
                        if (cutPlate != null) {
                           controller.lastPlate = null;
                           int[] boxes = data.getIntArray("boxes");
                           String[] texts = data.getStringArray("texts");
                           String[] translations = data.getStringArray("translations");
                           // texts must be non-empty as well as present. Otherwise a message
                           // appears and a ScreenResetTask is posted 5 seconds later.
                           if (boxes != null && texts != null && translations != null && texts.length != 0) {
                              IntRange range = new IntRange(0, texts.length - 1, 1);
                              ArrayList<Entry> pieces = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                              Iterator iterator = range.iterator();
                              while (true) {
                                 IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                                 if (!rangeIterator.hasMore) {
                                    break;
                                 }

                                 int index = rangeIterator.nextInt();
                                 int offset = index << 2;
                                 Entry piece = new Entry(Objects.requireNonNull(texts[index]),
                                    new Rect(boxes[offset], boxes[offset + 1], boxes[offset + 2], boxes[offset + 3]));
                                 String translation = translations[index];
                                 if (translation != null) {
                                    piece.texts.put("primary", translation);
                                    piece.kinds.put("primary", ModelKind.DICTIONARY);
                                 }

                                 pieces.add(piece);
                              }

                              // Pieces are appended to allPlates, so piece i lands at index
                              // previousCount + i; the translate requests below use that index.
                              int previousCount = controller.allPlates.size();
                              // The cut plate stays in controller.allPlates; only the screen's
                              // list drops it, further down.
                              controller.allPlates = CollectionUtils.plus(controller.allPlates, pieces);

                              // Select the piece closest to the cut position
                              Iterator pieceIterator = pieces.iterator();
                              Entry nearest;
                              if (!pieceIterator.hasNext()) {
                                 nearest = null;
                              } else {
                                 nearest = (Entry) pieceIterator.next();
                                 if (pieceIterator.hasNext()) {
                                    Rect bounds = nearest.bounds;
                                    int position = controller.retryCount;
                                    // Distance is 0 when retryCount lies within the piece's left
                                    // and right edges, otherwise the gap to the nearer edge. For
                                    // left 100 and right 200, a value of 250 gives min(150, 50) =
                                    // 50.
                                    int bestDistance = bounds.left <= position && position <= bounds.right
                                       ? 0
                                       : Math.min(Math.abs(position - bounds.left), Math.abs(controller.retryCount - nearest.bounds.right));

                                    do {
                                       Entry candidate = (Entry) pieceIterator.next();
                                       Rect candidateBounds = candidate.bounds;
                                       int candidatePosition = controller.retryCount;
                                       int distance;
                                       if (candidateBounds.left <= candidatePosition && candidatePosition <= candidateBounds.right) {
                                          distance = 0;
                                       } else {
                                          distance = Math.min(Math.abs(candidatePosition - candidateBounds.left),
                                             Math.abs(controller.retryCount - candidate.bounds.right));
                                       }

                                       // The strict comparison keeps the earlier piece on a tie.
                                       if (bestDistance > distance) {
                                          nearest = candidate;
                                          bestDistance = distance;
                                       }
                                    } while (pieceIterator.hasNext());
                                 }
                              }

                              if (nearest == null) {
                                 nearest = pieces.get(0);
                              }

                              ArrayList<Entry> kept = new ArrayList<>();
                              for (Entry plate : (Iterable<Entry>) screen.plates) {
                                 if (plate != cutPlate) {
                                    kept.add(plate);
                                 }
                              }

                              // The screen shows its previous plates minus the cut one, followed
                              // by the pieces, with the nearest piece selected on the primary key.
                              screen.setPlates(CollectionUtils.plus(kept, pieces));
                              screen.selected = nearest;
                              screen.pendingSelect = false;
                              screen.langKey = "primary";
                              screen.invalidate();
                              int sessionId = controller.sessionId;
                              int pieceCount = pieces.size();
                              // Each piece without a dictionary translation gets a what=10
                              // message, the code the engine branch treats as OCR-translate. It
                              // carries the session id in arg1 and the piece's allPlates index in
                              // arg2, and is queued on ocrSlot.
                              for (int i = 0; i < pieceCount; i++) {
                                 Entry piece = pieces.get(i);
                                 if (piece.texts.get("primary") == null) {
                                    Message request = Message.obtain(null, 10, sessionId, i + previousCount);
                                    request.replyTo = controller.messenger;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("text", piece.text);
                                    request.setData(bundle);
                                    controller.ocrSlot.enqueue(new SendMessageTask(controller, request, (byte) 0));
                                 }
                              }

                              // The nearest piece is then requested in the primary language with
                              // the BASE kind.
                              controller.requestPlate(nearest, "primary", ModelKind.BASE, false);
                           } else {
                              screen.setMessage(UiLanguageHelper.pickByUiLanguage(context, "Не удалось разрезать", "Could not cut"));
                              handler.postDelayed(new ScreenResetTask(controller, screen, (byte) 1), 5000L);
                           }
                        }
                        break;
                     }
                     default:
                        break;
                  }
               }

               HintSource hintSource = controller.hintSource;
               if (hintSource != null) {
                  // The hint source receives a copy of the data for every accepted message,
                  // including cases that exited early.
                  hintSource.onMessage(message.what, new Bundle(message.getData()));
               }
            }
            return true;
         }
      }
   }
}
