/*
 * Runs one of several unrelated deferred actions behind a single Action object. The constructor
 * stores a target, an argument and a kind byte. run() switches on the kind, casts target and
 * argument to the types that branch expects, and carries out the action. Most branches are UI
 * callbacks that open a screen, show a dialog or update an overlay, and they return
 * VoidResult.INSTANCE. The largest branch imports a user-chosen zip of model files, verifies and
 * installs them, and leaves a status line in DownloadState.pendingMessage. The pattern branch instead
 * returns a MatchResult or null, so callers of that kind must check the result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import local.pddassistant.AboutActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.ModelTransferActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.Shots;
import local.pddassistant.TechActivity;
import local.pddassistant.TranslateActivity;

import org.json.JSONObject;

public final class DownloadClickListener implements Action {
   /**
    * Chooses the branch of run(). Any value without its own case falls to the default branch,
    * which expects an OcrSessionController target and a TranslateActivity argument.
    */
   public final byte kind;
   /**
    * Both payload fields are typed only as Object, so pairing a kind with objects of other types
    * fails with ClassCastException when run() casts them.
    */
   public final Object target;
   public final Object argument;

   public DownloadClickListener(Object target, Object argument, byte kind) {

      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object run() {

      switch (this.kind) {

         // Opens a mail composer through a SENDTO intent with the version name in the subject
         // line. startActivity throws when no activity handles the intent, and that is swallowed.
         case 0: {
            AboutActivity activity = (AboutActivity) this.target;
            String versionName = (String) this.argument;
            int ZERO = AboutActivity.ZERO;
            try {
               Uri support = Uri.parse("mailto:support@mail.example");
               activity.startActivity(new Intent("android.intent.action.SENDTO", support)
                     .putExtra("android.intent.extra.SUBJECT", "Hanzap " + versionName + " (2)"));
            } catch (Throwable error) {
               /* no mail app: nothing to do */
            }
            return VoidResult.INSTANCE;
         }

         // Both overlay fields may be null and are checked independently. The bubble is put back
         // at its saved position only when layout parameters exist, and the tracker runs again (its
         // hide timer restarts) whether or not that happened.
         case 1: {
            OverlayController overlay = (OverlayController) this.target;
            BubbleView bubble = (BubbleView) this.argument;
            WindowManager.LayoutParams params = overlay.layoutParams;
            if (params != null) {
               overlay.restorePosition(bubble, params);
            }

            HideTask tracker = overlay.visibilityTracker;
            if (tracker != null) {
               tracker.invoke();
            }

            return VoidResult.INSTANCE;
         }

         // Imports a model archive in one pass over the zip. Known model files anywhere outside
         // mlkit/ are size-checked, hashed and renamed into place. Files under mlkit/ are staged
         // as a draft and installed only if the whole read succeeds. Every outcome becomes one
         // status message, and any throwable lands in the outer catch as a generic failure.
         case 2: {
            Context context = (Context) this.target;
            Uri uri = (Uri) this.argument;

            /* local variables for results */
            ArrayList<String> imported = new ArrayList<>();
            boolean iosOnly = false;
            int fail = 0;
            long need = 0;

            // Staging directory for mlkit/ entries. It is wiped before reading and again in
            // finally, so each import starts empty and leaves nothing behind.
            File root = new File(context.getNoBackupFilesDir(), "mlkit-import");
            FileUtils.deleteRecursively(root);

            // Holds the most recent .part file, so that a read error can delete a half-written
            // extraction.
            File part = null;
            boolean anyDraft = false;
            JSONObject rawHashes = null, rawFiles = null;

            try {
               // Any throwable from the read loop is kept here rather than rethrown, so models
               // installed before the failure are still reported.
               Throwable error = null;
               try {
                  try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                     // openInputStream may return null. The thrown exception is caught below and
                     // shows up as the unreadable-archive message.
                     if (input == null) throw new NullPointerException();

                     try (BufferedInputStream buffered = new BufferedInputStream(input, 1024 * 1024);
                           ZipInputStream zip = new ZipInputStream(new ArchiveInputStream(buffered))) {
                        ZipEntry entry;
                        while ((entry = zip.getNextEntry()) != null) {
                           String entryName = entry.getName();
                           // Entries matching this pattern only set iosOnly, which later picks a
                           // dedicated message when nothing else was imported.
                           if (DownloadState.regex.containsMatchIn(entryName)) {
                              /* entry of an archive built for iPhone */
                              iosOnly = true;
                              continue;
                           }
                           // Directory entries under mlkit/ also come here, and they are skipped
                           // unless their last segment happens to match a known file name.
                           if (!entryName.startsWith("mlkit/") || entry.isDirectory()) {
                              /* known model file outside mlkit/ */
                              ApkSplitEntry sp = null;
                              // Matching uses only the last path segment, and the first hit wins.
                              // For example, "a/b/model.bin" matches a split entry whose fileName
                              // is "model.bin", whatever folders it sits in.
                              for (ApkSplitEntry s : DownloadFiles.entries) {
                                 if (s.fileName.equals(StringUtils.lastSegment(entry.getName(), '/'))) {
                                    sp = s;
                                    break;
                                 }
                              }
                              if (sp != null) {
                                 final ApkSplitEntry splitEntry = sp;
                                 final File target = DownloadFiles.targetFile(context, splitEntry);
                                 File parent = target.getParentFile();
                                 if (parent != null) {
                                    parent.mkdirs();
                                 }

                                 long free = 0L;
                                 File targetParent = target.getParentFile();
                                 if (targetParent != null) {
                                    free = targetParent.getUsableSpace();
                                 }
                                 // getSize returns -1 when the zip does not record the size. The
                                 // check below lets such entries through without a space test.
                                 long entrySize = entry.getSize();
                                 /* keep this much space free after extraction */
                                 long reserve = 200 * 1024 * 1024;

                                 // Extraction needs the entry size plus a 200 MiB reserve. For
                                 // example, with 1000 MiB free, a 900 MiB entry needs 1100 MiB, so
                                 // it is skipped and need grows by 100 MiB.
                                 if (entrySize <= 0 || entrySize + reserve <= free) {
                                    /* extract to .part with sha256 streaming */
                                    part = new File(target.getPath() + ".part");
                                    // Hashing while writing means the extracted data never has to
                                    // be read back from disk.
                                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                                    try (FileOutputStream out = new FileOutputStream(part)) {
                                       byte[] buf = new byte[1 * 1024 * 1024];
                                       int read;
                                       // zip.read returns -1 at the end of the current entry, not
                                       // of the archive, so this copies exactly one file.
                                       while ((read = zip.read(buf)) >= 0) {
                                          out.write(buf, 0, read);
                                          sha.update(buf, 0, read);
                                       }
                                    }

                                    // Each byte becomes two lowercase hex digits, giving 64
                                    // characters for SHA-256, which is compared against
                                    // splitEntry.signature.
                                    byte[] digested = sha.digest();
                                    StringBuilder hexBuilder = new StringBuilder();
                                    ((Appendable) hexBuilder).append((CharSequence) "");

                                    int idx = 0;
                                    for (byte b : digested) {
                                       ++idx;
                                       if (idx > 1) {
                                          ((Appendable) hexBuilder).append((CharSequence) "");
                                       }
                                       hexBuilder.append((CharSequence) String.format("%02x", b));
                                    }
                                    ((Appendable) hexBuilder).append((CharSequence) "");
                                    String hexDigest = hexBuilder.toString();

                                    // The && chain short-circuits. The rename into the final path
                                    // is attempted only after both the length and the hash match,
                                    // so a bad file never replaces the target.
                                    boolean ok = part.length() == splitEntry.fileSize
                                          && hexDigest.equals(splitEntry.signature)
                                          && part.renameTo(target);

                                    if (ok) {
                                       // The label shown to the user depends on whether
                                       // DownloadFiles treats the entry as the base model or an
                                       // extended one.
                                       boolean base = DownloadFiles.isBase(splitEntry);
                                       imported.add(base
                                             ? UiLanguageHelper.pickByUiLanguage(context, "базовая", "base")
                                             : UiLanguageHelper.pickByUiLanguage(context, "расширенная", "extended"));
                                    } else {
                                       // A mismatched or unrenamable .part is removed and counted.
                                       // A later success does not reset the count, so the final
                                       // message can still mention damaged files.
                                       part.delete();
                                       fail += 1;
                                    }
                                 } else {
                                    // Shortfalls from all skipped entries add up, so the message
                                    // asks for the total space that is missing.
                                    need += entrySize + reserve - free;
                                 }
                                 continue;
                              }
                              /* unknown entry: skip */
                              continue;
                           }
                           /* mlkit/ path */
                           String path = StringUtils.removePrefix(entry.getName(), "mlkit/");
                           // Paths containing ".." are dropped so that nothing can be written
                           // outside the staging root.
                           if (StringUtils.contains(path, "..")) continue;

                           // The two manifests are parsed in memory and never written to the
                           // staging directory. Without hashes.json the staged draft is never
                           // validated or imported.
                           if (path.equals("hashes.json")) {
                              rawHashes = new JSONObject(DownloadState.readText(zip));
                           } else if (path.equals("files.json")) {
                              rawFiles = new JSONObject(DownloadState.readText(zip));
                           } else {
                              // Subfolders are created as needed. anyDraft records that at least
                              // one staged file exists.
                              File target = new File(root, path);
                              File parent = target.getParentFile();
                              if (parent != null) parent.mkdirs();
                              try (FileOutputStream out = new FileOutputStream(target)) {
                                 StreamUtils.copy(zip, out, 1 * 1024 * 1024);
                              }
                              anyDraft = true;
                           }
                        }
                     }
                  }
               } catch (Throwable t) {
                  error = t;
               }
               // A failure in the middle of an extraction would otherwise leave a stray .part next
               // to the target file.
               if (error != null && part != null) {
                  File dp = part;
                  dp.delete();
               }

               // A full disk is recognised by message text, because the error may be wrapped. Each
               // throwable from the sequence built around the error is checked, and a null message
               // counts as empty text.
               boolean diskFull = false;
               DispatchFunction2 causeMatch = new DispatchFunction2((byte) 14);
               ErrorSequence seq;
               if (error == null) {
                  seq = EmptyErrorSequence.INSTANCE;
               } else {
                  DnsFetcher first = new DnsFetcher(error, (byte) 5);
                  seq = new ErrorStream(first, causeMatch, (byte) 2);
               }
               Iterator iter = seq.iterator();
               while (iter.hasNext()) {
                  Throwable cause = (Throwable) iter.next();
                  String msg = cause.getMessage();
                  if (msg == null) msg = "";
                  if (StringUtils.contains(msg, "ENOSPC")) {
                     diskFull = true;
                     break;
                  }
                  String m2 = cause.getMessage();
                  if (m2 == null) m2 = "";
                  if (StringUtils.contains(m2, "No space left")) {
                     diskFull = true;
                     break;
                  }
               }

               /* validate drafts if clean */
               if (error == null && anyDraft && rawHashes != null) {
                  // Draft validation runs only after a read without errors that staged files and
                  // found hashes.json. rawFiles may still be null here.
                  boolean valid = DraftStore.validateDrafts(root, rawHashes, rawFiles);
                  if (!valid) {
                     fail = 1;
                  } else {
                     // The draft is imported using the set of file names listed as keys of
                     // hashes.json. Its hashes are saved only after a successful import.
                     if (!DraftStore.importDrafts(context, root,
                           CollectionUtils.toSet(CollectionUtils.asSequence(rawHashes.keys())))) {
                        fail = 1;
                     } else {
                        DraftStore.saveDraft(context, rawHashes);
                        imported.add(UiLanguageHelper.pickByUiLanguage(context, "черновик", "draft"));
                     }
                  }
               }

               if (!imported.isEmpty()) {
                  // Subprocesses are killed only when something was actually installed, presumably
                  // so they pick up the new files.
                  ProcessKiller.killSubProcesses(context);
               }

               // The shown amount is never less than the 200 MiB reserve. It is divided by 10^9,
               // so need = 0 gives 209715200 / 1e9, which prints as 0.2 GB.
               double needGb = ((double) Math.max(need, 200L * 1024 * 1024)) / 1000000000.0;
               String note = String.format(UiLanguageHelper.pickByUiLanguage(context, "Не хватает места на телефоне: освободите ещё %.1f ГБ и загрузите архив снова.", "Not enough space on the phone: free up %.1f GB more and load the archive again."), Arrays.copyOf(new Object[] { Double.valueOf(needGb) }, 1));

               String msg;
               // The branches below run in priority order: disk full, read error, space shortfall,
               // nothing imported with damage, nothing imported from an archive matched by the iOS
               // pattern, nothing imported at all, partial damage, then full success.
               if (diskFull) {
                  String prefix = imported.isEmpty() ? ""
                        : String.format(UiLanguageHelper.pickByUiLanguage(context, "Установлено: %s. ", "Installed: %s. "), CollectionUtils.joinToString(imported, ", ", null, 62));
                  msg = prefix + note;
               } else if (error != null) {
                  msg = UiLanguageHelper.pickByUiLanguage(context, "Не удалось прочитать архив. Проверьте, что это архив моделей Hanzap и что он скачан полностью.", "Could not read the archive. Check that it is a Hanzap model archive and that it is complete.");
               } else if (need > 0L) {
                  String prefix = imported.isEmpty() ? ""
                        : String.format(UiLanguageHelper.pickByUiLanguage(context, "Установлено: %s. ", "Installed: %s. "), CollectionUtils.joinToString(imported, ", ", null, 62));
                  msg = prefix + note;
               } else if (imported.isEmpty() && fail != 0) {
                  // This branch comes before the iOS check, so an archive that has both
                  // pattern-matched entries and damaged known files reports damage.
                  msg = UiLanguageHelper.pickByUiLanguage(context, "Файлы в архиве повреждены. Скачайте архив заново.", "The files in the archive are damaged. Get the archive again.");
               } else if (imported.isEmpty() && iosOnly) {
                  msg = UiLanguageHelper.pickByUiLanguage(context, "Это архив для iPhone. Для Android нужен архив hanzap-models.zip.", "This archive is for iPhone. Android needs the hanzap-models.zip archive.");
               } else if (imported.isEmpty()) {
                  // Reached when the archive read cleanly but yielded nothing usable, for example
                  // when no entry matched a known file and no draft was staged.
                  msg = UiLanguageHelper.pickByUiLanguage(context, "Файлы в архиве повреждены. Скачайте архив заново.", "The files in the archive are damaged. Get the archive again.");
               } else if (fail != 0) {
                  msg = String.format(UiLanguageHelper.pickByUiLanguage(context, "Установлено: %s. Часть файлов повреждена.", "Installed: %s. Some files are damaged."), Arrays.copyOf(new Object[] { CollectionUtils.joinToString(imported, ", ", null, 62) }, 1));
               } else {
                  String base = String.format(UiLanguageHelper.pickByUiLanguage(context, "Установлено: %s.", "Installed: %s."), Arrays.copyOf(new Object[] { CollectionUtils.joinToString(imported, ", ", null, 62) }, 1));
                  String tail;
                  // The preference defaults to 0, so the archive is deleted unless the user opted
                  // to keep it.
                  if (PrefsStore.readIntPref(0, context, "keep_archive") == 1) {
                     tail = UiLanguageHelper.pickByUiLanguage(context, " Архив оставлен.", " The archive is kept.");
                  } else {
                     boolean deleted;
                     try {
                        // A provider that cannot delete, or that throws, leaves deleted false, and
                        // the user is only told the archive can be removed.
                        deleted = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                     } catch (Throwable t) {
                        deleted = false;
                     }

                     if (deleted) {
                        /* the deletion counts only if the document can no longer be opened */
                        boolean gone = false;
                        try {
                           // A provider may report success while the document is still readable.
                           // Deletion is claimed only when reopening it throws.
                           ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                           if (pfd != null) pfd.close();
                        } catch (Throwable t) {
                           gone = true;
                        }
                        tail = gone
                              ? UiLanguageHelper.pickByUiLanguage(context, " Архив удалён: место освобождено.", " The archive is deleted to free up space.")
                              : UiLanguageHelper.pickByUiLanguage(context, " Архив можно удалить.", " You can delete the archive.");
                     } else {
                        tail = UiLanguageHelper.pickByUiLanguage(context, " Архив можно удалить.", " You can delete the archive.");
                     }
                  }
                  msg = base + tail;
               }

               // The message is published through shared state rather than returned. This line is
               // the only write on paths that do not throw.
               DownloadState.pendingMessage = msg;

            } catch (Throwable caught) {
               // Reached when building the result throws, for example on a malformed manifest. The
               // status falls back to the exception message or, when that is null, the exception's
               // simple class name.
               Diagnostics.writeEntry('E', "PDDS", "импорт", caught);
               Log.e("PDDS", "импорт", caught);
               String template = UiLanguageHelper.pickByUiLanguage(context,
                     "Не удалось загрузить модели: %s",
                     "Could not load the models: %s");
               String message = caught.getMessage();

               DownloadState.pendingMessage = String.format(template, Arrays.copyOf(new Object[]{message != null ? message : caught.getClass().getSimpleName()}, 1));
            } finally {
               // Clearing the importing flag in finally ensures it is reset on every path,
               // including the outer catch.
               FileUtils.deleteRecursively(root);
               DownloadState.busy = false;
            }
            return VoidResult.INSTANCE;
         }

         // Closes the dialog, brings the settings screen to the top, asks it to start the download
         // and scroll to the models section, then finishes this activity.
         case 3: {
            AlertDialog dialog = (AlertDialog) this.target;
            ModelExchangeActivity activity = (ModelExchangeActivity) this.argument;

            int DEFAULT_CODE = ModelExchangeActivity.DEFAULT_CODE;
            dialog.dismiss();
            Intent intent = new Intent().putExtra("start_download", true);
            /* 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP */
            activity.startActivity(intent.setClass(activity, SettingsActivity.class)
                  .putExtra("scroll_to_models", true)
                  .addFlags(603979776));
            activity.finish();

            return VoidResult.INSTANCE;
         }

         // Sends a Wi-Fi Direct invitation to the chosen peer. This happens only while the shared
         // transfer session is current, in the sending role, still allowed to discover and in the
         // connecting state.
         case 4: {
            ModelTransferActivity activity = (ModelTransferActivity) this.target;
            Peer peer = (Peer) this.argument;

            int NO_VALUE = ModelTransferActivity.NO_VALUE;

            Context appContext = activity.getApplicationContext();
            WifiP2pManager manager = WifiDirectTransfer.p2pManager;
            WifiP2pManager.Channel channel = WifiDirectTransfer.p2pChannel;
            if (manager != null && channel != null) {
               boolean aliveAndConnecting;
               int generationAtCallTime = 0;
               // The check and the flag change happen under one lock. Two quick taps therefore
               // cannot both pass, because the first clears discoveryAllowed.
               synchronized (WifiDirectTransfer.INSTANCE) {
                  aliveAndConnecting = !WifiDirectTransfer.isStale(WifiDirectTransfer.generation)
                        && WifiDirectTransfer.role == TransferDirection.SEND
                        && WifiDirectTransfer.discoveryAllowed
                        && WifiDirectTransfer.state == TransferState.CONNECTING;
                  if (aliveAndConnecting) {
                     WifiDirectTransfer.discoveryAllowed = false;
                     // The generation is read inside the same lock as the check and passed to the
                     // listener, so the listener gets the generation that was validated.
                     generationAtCallTime = WifiDirectTransfer.generation;
                  }
               }

               if (aliveAndConnecting) {
                  // Passing null removes every pending callback and message on the main handler,
                  // so scheduled work cannot overwrite the new status or start another attempt.
                  WifiDirectTransfer.mainHandler.removeCallbacksAndMessages(null);

                  Object[] fmtArgs = new Object[]{peer.name};
                  String fmt = UiLanguageHelper.pickByUiLanguage(appContext, "Приглашаю «%s»… Примите приглашение на том телефоне.", "Inviting “%s”… Accept the invitation on that phone.");
                  WifiDirectTransfer.statusMessage = String.format(fmt, Arrays.copyOf(fmtArgs, 1));

                  WifiP2pConfig config = new WifiP2pConfig();
                  config.deviceAddress = peer.address;
                  // In the Android API, group owner intent 0 is the weakest wish to become group
                  // owner, and setup 0 is the WpsInfo.PBC push-button method.
                  config.groupOwnerIntent = 0;
                  config.wps.setup = 0;

                  manager.connect(channel, config,
                        new WifiActionListener(generationAtCallTime, appContext, manager, channel, (byte) 3));
               }
            }

            return VoidResult.INSTANCE;
         }

         // The holder's dialog reference is cleared before the callback runs, so the callback sees
         // no open dialog.
         case 5: {
            ActivityDialogHolder holder = (ActivityDialogHolder) this.target;
            Action onDismiss = (Action) this.argument;

            holder.dialog = null;
            onDismiss.run();

            return VoidResult.INSTANCE;
         }

         // Returns null when the pattern does not occur anywhere in the input. find(0) resets the
         // matcher and searches from the first character.
         case 6: {
            Regex compiled = (Regex) this.target;
            CharSequence input = (CharSequence) this.argument;

            Matcher matcher = ((Pattern) compiled.pattern).matcher(input);
            if (!matcher.find(0)) {
               return null;
            }
            return new MatchResult(matcher, input);
         }

         // Asks for confirmation before clearing remembered translations. Only the positive button
         // does the work, and a null negative listener just dismisses the dialog.
         case 7: {
            TechActivity activity = (TechActivity) this.target;
            TextView statusView = (TextView) this.argument;

            int defaultMode = TechActivity.defaultMode;

            new AlertDialog.Builder(activity)
                  .setTitle(UiLanguageHelper.pickByUiLanguage(activity, "Очистить запомненные переводы?", "Clear remembered translations?"))
                  .setMessage(UiLanguageHelper.pickByUiLanguage(activity, "Модели будут переводить надписи заново. Отменить это нельзя.", "The models will translate labels again. This cannot be undone."))
                  .setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "Очистить", "Clear"), new ClearTranslationsListener(activity, statusView, (byte) 4))
                  .setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "Отмена", "Cancel"), null)
                  .show();

            return VoidResult.INSTANCE;
         }

         // Decodes the picked image. Presumably this runs off the UI thread, since the result is
         // posted back with runOnUiThread. A decode failure is logged, and the task still runs
         // with a null bitmap.
         case 8: {
            TranslateActivity activity = (TranslateActivity) this.target;
            Uri uri = (Uri) this.argument;

            int FLAGS = TranslateActivity.FLAGS;

            Bitmap bitmap = null;
            try {
               bitmap = ImageDecoder.decodeBitmap(
                     ImageDecoder.createSource(activity.getContentResolver(), uri),
                     new BitmapOptions((byte) 1));
            } catch (Throwable error) {
               Diagnostics.writeEntry('E', "PDDA", "не удалось открыть картинку", error);
               Log.e("PDDA", "не удалось открыть картинку", error);
            }

            activity.runOnUiThread(new BackgroundTask(activity, bitmap, (byte) 8));

            return VoidResult.INSTANCE;
         }

         // Reuses the existing OCR session to rebuild the overlay for the new shot. If that yields
         // no view, the session is reset and full recognition runs with default settings before
         // the view is shown and focused.
         case 9: {
            TranslateActivity activity = (TranslateActivity) this.target;
            Bitmap shot = (Bitmap) this.argument;

            int FLAGS = TranslateActivity.FLAGS;
            View view = activity.getOcrSession().recomputeOverlay(shot, activity.getWidth(), activity.getHeight());
            if (view == null) {
               activity.getOcrSession().reset();
               view = OcrSessionController.recognizeWithDefaults(
                     activity.getOcrSession(), shot, Shots.bitmapToBuffer(shot),
                     activity.getWidth(), activity.getHeight(), null, false, "cast", true, 48);
            }

            View overlay = view;
            activity.setContentView(overlay);
            overlay.requestFocus();

            return VoidResult.INSTANCE;
         }

         // Refreshes the session's plates and marks the activity as closing before opening
         // settings.
         default: {
            OcrSessionController session = (OcrSessionController) this.target;
            TranslateActivity activity = (TranslateActivity) this.argument;

            int FLAGS = TranslateActivity.FLAGS;
            session.refreshPlates();
            activity.closing = true;
            activity.startActivity(new Intent(activity, SettingsActivity.class));

            return VoidResult.INSTANCE;
         }
      }
   }
}
