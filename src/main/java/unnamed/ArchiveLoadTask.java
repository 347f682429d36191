/*
 * Runnable carrying a settings screen and a picked archive URI, and doing one of two things chosen
 * by type. Type 0 passes the URI straight to importArchive. Any other type first makes sure no
 * download, verification or Wi-Fi model transfer is running. It then asks for confirmation in a
 * dialog showing the file's name and size. The dialog's Load button is wired to a type-1
 * ClearTranslationsListener for the same URI.
 */
package unnamed;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

import local.pddassistant.SettingsActivity;

public final class ArchiveLoadTask implements Runnable {
   public final byte type;
   public final SettingsActivity activity;
   public final Uri uri;

   public ArchiveLoadTask(SettingsActivity activ, Uri intent, byte type) {
      this.type = type;
      this.activity = activ;
      this.uri = intent;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         SettingsActivity activity = this.activity;
         Uri uri = this.uri;
         boolean verifying = SettingsActivity.verifying;
         activity.importArchive(uri);
         return;
      }
      default: {
         SettingsActivity activity = this.activity;
         Uri uri = this.uri;
         boolean verifying = SettingsActivity.verifying;
         Regex pattern = DownloadState.regex;
         // If any of the three busy conditions holds, meaning an archive import is running, a download id
         // other than -1 is tracked, or verification is running, the task shows nothing and
         // returns.
         if(!DownloadState.busy && activity.getDownloadId() == -1L && !SettingsActivity.verifying) {
            WifiDirectTransfer transfer = WifiDirectTransfer.INSTANCE;
            // During a Wi-Fi transfer, only an informational dialog in the UI language appears,
            // and nothing is imported.
            if(WifiDirectTransfer.isBusy()) {
               (new AlertDialog.Builder(activity)).setMessage(UiLanguageHelper.pickByUiLanguage(activity, "Сейчас идёт передача моделей по Wi-Fi. Дождитесь конца и откройте архив снова.", "Models are being transferred over Wi-Fi. Wait until it finishes and open the archive again.")).setPositiveButton("OK", null).show();
            } else {
               // Display name of the picked file, or a failure holder if the query failed.
               Object displayName;
               try {
                  // Only the display-name column is requested. On a read error the cursor is
                  // closed through closeFinally and the error rethrown. The outer catch then turns
                  // any failure, including one from query itself, into a FailureResult2.
                  Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                  if(cursor == null) {
                     displayName = null;
                  } else {
                     try {
                        if(cursor.moveToFirst() && !cursor.isNull(0)) {
                           displayName = cursor.getString(0);
                        } else {
                           displayName = null;
                        }
                     } catch (Throwable error) {
                        Closeables.closeFinally(cursor, error);
                        throw error;
                     }

                     cursor.close();
                  }
               } catch (Throwable error) {
                  displayName = new FailureResult2(error);
               }

               // Name fallback order is the display name, then the URI's last path segment, then
               // an empty string. A failed or empty query therefore still produces some label.
               String name = (String)(displayName instanceof FailureResult2 ? null : displayName);
               if(name == null) {
                  name = uri.getLastPathSegment();
                  if(name == null) {
                     name = "";
                  }
               }

               // The size is shown only when positive, in decimal gigabytes with two places. For
               // example, 2,500,000,000 bytes shows " (2.50 GB)". String.format uses the default
               // locale, so the decimal separator may be a comma.
               long size = activity.queryFileSize(uri);
               String sizeText;
               if(size > 0L) {
                  sizeText = String.format(UiLanguageHelper.pickByUiLanguage(activity, " (%.2f ГБ)", " (%.2f GB)"), Arrays.copyOf(new Object[]{Double.valueOf((double)size / 1.0E9D)}, 1));
               } else {
                  sizeText = "";
               }

               // The message is the name, the optional size, a blank line, and then these details.
               String details = UiLanguageHelper.pickByUiLanguage(activity, "Lexora проверит контрольные суммы и поставит модели из архива. Прежние модели остаются, пока новые не проверены.", "Lexora checks the checksums and installs the models from the archive. The current models stay until the new ones are checked.");
               (new AlertDialog.Builder(activity)).setTitle(UiLanguageHelper.pickByUiLanguage(activity, "Загрузить модели из архива?", "Load the models from the archive?")).setMessage((new StringBuilder()).append(name).append(sizeText).append("\n\n").append(details).toString()).setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "Загрузить", "Load"), new ClearTranslationsListener(activity, uri, (byte)1)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "Отмена", "Cancel"), null).show();
            }
         }
         return;
      }
      }
   }
}
