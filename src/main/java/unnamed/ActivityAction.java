/*
 * Runs one of several screen actions for ModelExchangeActivity, picked by the kind byte fixed at
 * construction, and returns UnitValue.INSTANCE on every path. Kinds 0, 1, 2 and 4 finish the
 * activity, open the transfer screen (kind 4 with a send flag) or launch the system file picker.
 * Kind 3 sums the sizes of the pending archives and builds a download confirmation dialog from the
 * activity's uiBuilder. Any other kind leaves the switch and runs a sharing flow that sizes the
 * APK parts, then either offers a choice or calls checkArchiveCrc directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.ModelTransferActivity;

public final class ActivityAction implements Action {
    /**
     * Selects the branch in run; any value other than 0 to 4 reaches the sharing flow after the
     * switch.
     */
    public final byte kind;
    public final ModelExchangeActivity activity;

    public ActivityAction(ModelExchangeActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object run() {
        ModelExchangeActivity activity = this.activity;
        switch (kind) {
        case 0: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            activity.finish();
            return UnitValue.INSTANCE;
        }

        case 1: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            activity.startActivity(new Intent(activity, ModelTransferActivity.class));
            return UnitValue.INSTANCE;
        }

        case 2: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            Intent intent = (new Intent("android.intent.action.OPEN_DOCUMENT")).addCategory("android.intent.category.OPENABLE").setType("*/*").putExtra("android.intent.extra.MIME_TYPES", new String[] {
                "application/zip", "application/x-zip-compressed", "application/octet-stream"
            });
            // The picked document comes back to the activity's onActivityResult under request code
            // 7, so that handler has to check for the same value.
            activity.startActivityForResult(intent, 7);
            return UnitValue.INSTANCE;
        }

        case 3: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            // The sum is built in the loop's update clause; the body only casts each element to
            // ApkSplitEntry.
            ArrayList arraylist = activity.findPendingArchives();
            long totalBytes = 0L;
            ApkSplitEntry apksplitentry;
            for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); totalBytes += apksplitentry.fileSize) {
                apksplitentry = (ApkSplitEntry)iterator.next();
            }

            // Uses decimal units: 2,500,000,000 bytes gives 2.5, which the %.2f formats below show
            // as 2.50.
            double gigabytes = (double)totalBytes / 1000000000D;
            // An empty list, or entries that all have size zero, gives 0.0, so a toast is shown
            // instead of the dialog and run returns early.
            if (gigabytes <= 0.0D) {
                Toast.makeText(activity, UiLanguageHelper.pickByUiLanguage(activity, "\u0412\u0441\u0435 \u043C\u043E\u0434\u0435\u043B\u0438 \u043D\u0430 \u043C\u0435\u0441\u0442\u0435 \u2014 \u0441\u043A\u0430\u0447\u0438\u0432\u0430\u0442\u044C \u043D\u0435\u0447\u0435\u0433\u043E. \u0427\u0442\u043E\u0431\u044B \u043F\u0440\u043E\u0432\u0435\u0440\u0438\u0442\u044C \u0441\u043A\u0430\u0447\u0438\u0432\u0430\u043D\u0438\u0435, \u0443\u0434\u0430\u043B\u0438\u0442\u0435 \u043C\u043E\u0434\u0435\u043B\u044C \u0432 \u043D\u0430\u0441\u0442\u0440\u043E\u0439\u043A\u0430\u0445.", "All the models are in place \u2014 nothing to download. To test downloading, delete a model in Settings."), 1).show();
                return UnitValue.INSTANCE;
            }
            boolean metered;
            try {
                metered = activity.getSystemService(ConnectivityManager.class).isActiveNetworkMetered();
            } catch (Throwable throwable) {
                // If the network state can't be read, treat it as metered
                metered = true;
            }
            Context context = Diagnostics.appContext;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps a dot as the decimal separator in the log line on every device,
            // unlike the user-facing message below, which is formatted in the default locale.
            String logLine = String.format(locale, "\u0441\u043A\u0430\u0447\u0430\u0442\u044C \u043C\u043E\u0434\u0435\u043B\u0438: %.2f \u0413\u0411, \u043B\u0438\u043C\u0438\u0442\u043D\u0430\u044F \u0441\u0435\u0442\u044C: %s", new Object[] {
                Double.valueOf(gigabytes), Boolean.valueOf(metered)
            });
            Diagnostics.logInfo("", logLine);
            ThemedViewFactory themedviewfactory = activity.uiBuilder;
            // uiBuilder must be set before kind 3 runs; it is read again before each use, and a
            // null value goes to ObjectUtils.throwUninitialized, with throw null ending the method
            // if that call returns.
            if (themedviewfactory == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            // Root column for the dialog; the title, the message, the download button and the
            // cancel row are added to it in that order.
            ViewGroup layout = themedviewfactory.createVerticalLayout(themedviewfactory.dp(24F));
            ThemedViewFactory themedviewfactory1 = activity.uiBuilder;
            if (themedviewfactory1 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            String title;
            String titleEn;
            // When the network is metered, the title uses the not-on-Wi-Fi text, is recolored with
            // errorColor below, and the button later switches to the "anyway" wording.
            if (metered) {
                title = "";
                titleEn = "You are not on Wi-Fi";
            } else {
                title = "\u0421\u043A\u0430\u0447\u0430\u0442\u044C \u043C\u043E\u0434\u0435\u043B\u0438?";
                titleEn = "Download the models?";
            }
            TextView textview = themedviewfactory1.createText(UiLanguageHelper.pickByUiLanguage(activity, title, titleEn), 22F, themedviewfactory1.textPrimary, true);
            if (metered) {
                ThemedViewFactory themedviewfactory2 = activity.uiBuilder;
                if (themedviewfactory2 == null) {
                    ObjectUtils.throwUninitialized("");
                    throw null;
                }
                textview.setTextColor(themedviewfactory2.errorColor);
            }
            layout.addView(textview);
            ThemedViewFactory themedviewfactory3 = activity.uiBuilder;
            if (themedviewfactory3 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            TextView textview1;
            String message;
            // Each English message has one %.2f placeholder, which the String.format call below
            // fills with gigabytes.
            if (metered) {
                message = (new StringBuilder()).append("").append("%.2f GB of mobile data will be used. In roaming or over a paid VPN this can be expensive. Better get the models without internet: over Wi-Fi from another phone or from a file.").toString();
            } else {
                message = (new StringBuilder()).append("").append("%.2f GB will be downloaded. If your internet goes through a VPN or has a data limit, better get the models without internet: over Wi-Fi from another phone or from a file.").toString();
            }
            textview1 = ThemedViewFactory.createLabel(themedviewfactory3, String.format(UiLanguageHelper.pickByUiLanguage(activity, "", message), new Object[] {
                Double.valueOf(gigabytes)
            }), 18F, 0, 12);
            ThemedViewFactory themedviewfactory4 = activity.uiBuilder;
            if (themedviewfactory4 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            // A top padding of dp(12) separates the message from the title.
            textview1.setPadding(0, themedviewfactory4.dp(12F), 0, 0);
            layout.addView(textview1);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            ScrollView scrollview = new ScrollView(activity);
            scrollview.addView(layout);
            // The dialog is created before the buttons exist because both button listeners need
            // this AlertDialog; rows added to layout afterwards still appear because the dialog
            // holds the same view tree.
            AlertDialog alertdialog = builder.setView(scrollview).create();
            ThemedViewFactory themedviewfactory5 = activity.uiBuilder;
            if (themedviewfactory5 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            String s2;
            String s3;
            if (metered) {
                s2 = "\u0421\u043A\u0430\u0447\u0430\u0442\u044C \u0432\u0441\u0451 \u0440\u0430\u0432\u043D\u043E";
                s3 = "Download anyway";
            } else {
                s2 = "";
                s3 = "Download";
            }
            // The download button's listener receives the dialog, the activity and kind 3.
            DownloadClickListener downloadListener = new DownloadClickListener(alertdialog, activity, (byte)3);
            TextView textview2 = themedviewfactory5.createButton(UiLanguageHelper.pickByUiLanguage(activity, s2, s3), downloadListener);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
            ThemedViewFactory themedviewfactory6 = activity.uiBuilder;
            if (themedviewfactory6 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            layoutparams.topMargin = themedviewfactory6.dp(18F);
            layout.addView(textview2, layoutparams);
            ThemedViewFactory themedviewfactory7 = activity.uiBuilder;
            if (themedviewfactory7 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            DialogDismissTask cancelListener = new DialogDismissTask(alertdialog, (byte)0);
            // The cancel row passes null as its second argument and gets a DialogDismissTask bound
            // to the same dialog.
            TextView textview3 = themedviewfactory7.createTextButton(UiLanguageHelper.pickByUiLanguage(activity, "", "Cancel"), null, cancelListener);
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(-1, -2);
            ThemedViewFactory themedviewfactory8 = activity.uiBuilder;
            if (themedviewfactory8 == null) {
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            layoutparams1.topMargin = themedviewfactory8.dp(8F);
            layout.addView(textview3, layoutparams1);
            // The dialog is shown only after every row has been added.
            alertdialog.show();
            return UnitValue.INSTANCE;
        }

        case 4: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            activity.startActivity((new Intent(activity, ModelTransferActivity.class)).putExtra("send", true));
            return UnitValue.INSTANCE;
        }

        default: {
            int code = ModelExchangeActivity.DEFAULT_CODE;
            break;
        }
        }
        // Sharing flow, reached only from the default branch: when collectApkParts with false
        // returns an empty list, run ends without any dialog.
        ApkPartZipper zipper = ApkPartZipper.INSTANCE;
        ArrayList arraylist1 = ApkPartZipper.collectApkParts(activity, false);
        if (!arraylist1.isEmpty()) {
            // With several parts, the user chooses between all parts and the base part only; the
            // sizes come from getTotalApkSize with false and with true, divided by 10^9 as above.
            if (arraylist1.size() > 1) {
                long l1 = ApkPartZipper.getTotalApkSize(activity, false);
                long l2 = ApkPartZipper.getTotalApkSize(activity, true);
                String items[] = new String[2];
                items[0] = String.format(UiLanguageHelper.pickByUiLanguage(activity, "\u041e\u0431\u0435 \u043C\u043E\u0434\u0435\u043B\u0438 (%.2f \u0413\u0411)", "Both models (%.2f GB)"), new Object[] {
                    Double.valueOf((double)l1 / 1000000000D)
                });
                items[1] = String.format(UiLanguageHelper.pickByUiLanguage(activity, "\u0422\u043E\u043B\u044C\u043A\u043E \u0431\u0430\u0437\u043E\u0432\u0430\u044F (%.2f \u0413\u0411)", "Only the base one (%.2f GB)"), new Object[] {
                    Double.valueOf((double)l2 / 1000000000D)
                });
                // Item order matters: the kind-2 DialogClickListener receives position 0 for the
                // "both models" entry and 1 for the "base only" entry.
                new AlertDialog.Builder(activity).setTitle(UiLanguageHelper.pickByUiLanguage(activity, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043c\u043e\u0434\u0435\u043b\u044f\u043c\u0438", "Share the models")).setItems((CharSequence[])items, new DialogClickListener(activity, (byte)2)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "", "Cancel"), null).show();
            } else {
                // A single part skips the choice and goes straight to checkArchiveCrc(true).
                activity.checkArchiveCrc(true);
            }
        }
        return UnitValue.INSTANCE;
    }
}
