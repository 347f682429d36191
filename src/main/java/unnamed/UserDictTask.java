/*
 * Runs one of two background jobs, chosen by kind, and hands the result to the UI. Kind 1 reads a
 * user dictionary for an activity and posts a ShareDictRunnable to that activity's UI thread. Kind
 * 0 formats each entry's text for every language pair and posts a ModelUpdateTask through the
 * session's main handler. Each constructor fixes kind, so run can cast the fields to the types its
 * branch expects. Failures are caught and turned into FailureResult2 or null values rather than
 * thrown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import local.pddassistant.UserDictActivity;

public final class UserDictTask implements Runnable {
  public final Object target;
  
  public final List words;

  /**
   * 0 selects the formatting job; every other value falls into the dictionary job in run's default
   * branch.
   */
  public final byte kind;

  public final Serializable extra;

  public final boolean flag;

  public final KeyEvent.Callback view;

  @Override
  public final void run() {
    switch (this.kind) {
      // Errors from the read become a FailureResult2, so ShareDictRunnable always runs and
      // receives either the read result or the failure.
      default: {
        UserDictActivity activity = (UserDictActivity)this.target;
        List list2 = this.words;
        String str1 = (String)this.extra;
        AlertDialog dialog = (AlertDialog)this.view;
        int none = UserDictActivity.NONE;
        Serializable object1;
        try {
          object1 = DictFileReader.read(activity, list2, str1);
        } catch (Throwable throwable) {
          object1 = new FailureResult2(throwable);
        } 
        activity.runOnUiThread(new ShareDictRunnable(activity, dialog, object1, this.flag));
        return;
      }
      case 0: {
        OcrSessionController ocrSessionController = (OcrSessionController)this.target;
        ArrayList list2 = (ArrayList)this.extra;
        ActivityDialogHolder overlayController = (ActivityDialogHolder)this.view;
        List list1 = this.words;
        // Builds one map per entry, in the order of words, so the result list matches list1 index
        // for index when it is passed to ModelUpdateTask.
        ArrayList arrayList = new ArrayList(CollectionSizes.capacityOf(list1));
        for (Entry entry : (List<Entry>)list1) {
          // Capacity is derived from the number of pairs and raised to at least 16, so a small
          // pair list still gets a 16-slot map.
          int capacity = HashCapacities.mapCapacity(CollectionSizes.capacityOf(list2));
          if (capacity < 16)
            capacity = 16; 
          Map object1 = new LinkedHashMap<>(capacity);
          int j = list2.size();
          for (int i = 0; i < j; i++) {
            ValuePair pair = (ValuePair)list2.get(i);
            // Each pair maps a result key (first) to a language code (second); a repeated key
            // overwrites the earlier value but keeps its first position in the map.
            String str1 = (String)pair.first;
            String str2 = (String)pair.second;
            Object object5;
            try {
              String str3 = entry.hint, str4 = entry.text;
              // When there is a hint, the coupon-comparison rule is tried first, flagged when the
              // language is "ru"; if it returns null, the code uses the same formatter as for
              // entries without a hint.
              if (str3 != null) {
                List rules = PriceLabelRules.rules;
                Object object;
                if ((object = PriceLabelRules.formatCouponComparison(str4, str3, ObjectUtils.matches(str2, "ru"))) == null) {
                  object = ((PromoTextFormatter)ocrSessionController.throttle.get()).formatPromoText(str4, str2, this.flag);
                } 
                object5 = object;
              } else {
                object5 = ((PromoTextFormatter)ocrSessionController.throttle.get()).formatPromoText(str4, str2, this.flag);
              } 
            } catch (Throwable throwable) {
              object5 = new FailureResult2(throwable);
            } 
            Object object4 = object5;
            // A failed format stores null under its key, so every key still appears in every map;
            // for example, 2 entries and 3 distinct pairs give 2 maps of 3 keys each.
            if (object5 instanceof FailureResult2)
              object4 = null; 
            object1.put(str1, object4);
          } 
          arrayList.add(object1);
        } 
        // Results go back only after every entry is processed, as one task posted on the main
        // handler.
        ocrSessionController.mainHandler.post(new ModelUpdateTask(ocrSessionController, overlayController, list1, list2, arrayList));
        return;
      }
    } 
  }
  
  /**
   * Builds the formatting job (kind 0), storing the pair list in extra and the dialog holder in
   * view.
   */
  public UserDictTask(List paramList, OcrSessionController paramOcrSessionController, ArrayList paramArrayList, boolean paramBoolean, ActivityDialogHolder paramActivityDialogHolder) {
    this.kind = (byte)0;
    this.words = paramList;
    this.target = paramOcrSessionController;
    this.extra = paramArrayList;
    this.flag = paramBoolean;
    this.view = paramActivityDialogHolder;
  }

  /**
   * Builds the dictionary job (kind 1), storing the string in extra and the dialog in view.
   */
  public UserDictTask(UserDictActivity paramUserDictActivity, List paramList, String paramString, AlertDialog paramAlertDialog, boolean paramBoolean) {
    this.kind = (byte)1;
    this.target = paramUserDictActivity;
    this.words = paramList;
    this.extra = paramString;
    this.view = (KeyEvent.Callback)paramAlertDialog;
    this.flag = paramBoolean;
  }
}
