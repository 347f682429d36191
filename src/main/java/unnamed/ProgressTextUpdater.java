/*
 * Runnable that writes a localized sending-progress message into a TextView; as it touches a View,
 * it must run on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;

public final class ProgressTextUpdater implements Runnable {
  public final TextView textView;
  public final DictionaryRequest activityHolder;
  public final int part;
  public final int total;

  public ProgressTextUpdater(TextView textView, DictionaryRequest activityHolder, int part, int total) {
    this.textView = textView;
    this.activityHolder = activityHolder;
    this.part = part;
    this.total = total;
  }

  @Override
  public void run() {
    // The activity held in primary decides between the Russian and English template.
    String template = LinkHelper.pickByUiLanguage(
        (Activity) this.activityHolder.primary,
        "Отправка: часть %d из %d…",
        "Sending: part %d of %d…");
    Object[] params = new Object[]{
        Integer.valueOf(this.part),
        Integer.valueOf(this.total)
    };
    // With part 2 and total 5, the English result is "Sending: part 2 of 5…"; both values fill %d
    // slots.
    String msg = String.format(template, Arrays.copyOf(params, 2));
    this.textView.setText(msg);
  }
}
