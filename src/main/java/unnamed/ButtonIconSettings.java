/*
 * Holds the settings for a floating button's look: icon style, size, transparency and a list of
 * delay options, with fixed option tables built at class load. getButtonIcon reads the stored
 * style id from a file and falls back to "waves" unless that id matches a known style.
 * createIconDrawable maps a style id to a drawable, and createSizedButtonIcon combines the two and
 * sets its bounds. sendButtonLookBroadcast announces a change only to this app's package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

public abstract class ButtonIconSettings {
    public static final List iconStyles;
    public static final List sizeOptions;
    /**
     * Each delay option pairs a number of seconds with Russian and English labels, and 0 is
     * labelled as never.
     */
    public static final List delayOptions = a6.d(new et[] { new ValuePair(0, new ValuePair("Никогда", "Never")), new ValuePair(3, new ValuePair("3 с", "3 s")), new ValuePair(5, new ValuePair("5 с", "5 s")), new ValuePair(10, new ValuePair("10 с", "10 s")) });

    static {
        // Each row holds an id plus Russian and English labels, and these ids are the values that
        // getButtonIcon accepts and createIconDrawable maps.
        CacheRow[] cacheRowArr = new CacheRow[6];
        cacheRowArr[0] = new CacheRow("waves", "Волны", "Waves");
        cacheRowArr[1] = new CacheRow("waves_wide", "Волны размашистые", "Sweeping waves");
        cacheRowArr[2] = new CacheRow("pulse", "Эквалайзер", "Equalizer");
        cacheRowArr[3] = new CacheRow("pagoda", "Пагода, без движения", "Pagoda, still");
        cacheRowArr[4] = new CacheRow("zh_a", "中 → A, без движения", "中 → A, still");
        cacheRowArr[5] = new CacheRow("zh_a_dark", "中 → A на тёмном, без движения", "中 → A on dark, still");
        iconStyles = a6.d(cacheRowArr);
        // Sizes 48, 56 and 72 are the only values getButtonSize returns as stored, and 56 is its
        // fallback.
        sizeOptions = a6.d(new et[] { new ValuePair(48, new ValuePair("Маленькая", "Small")), new ValuePair(56, new ValuePair("Обычная", "Default")), new ValuePair(72, new ValuePair("Большая", "Large")) });
    }

    public static final void sendButtonLookBroadcast(Context context) {
        // setPackage limits delivery to this app, and the permission argument delivers only to
        // receivers that hold it.
        context.sendBroadcast(new Intent("com.hanzap.app.BUTTON_LOOK").setPackage(context.getPackageName()), "com.hanzap.app.INTERNAL");
    }

    public static final String getButtonIcon(Context context) {
        Object stored;
        try {
            File prefsDir = new File(context.getFilesDir(), "prefs");
            // Makes sure the prefs directory exists before the file inside it is read.
            prefsDir.mkdirs();
            stored = StringUtils.trim(FileUtils.readText(new File(prefsDir, "button_icon"))).toString();
        } catch (Throwable th) {
            // Any throwable during the read is captured here and becomes null below, so this
            // method itself does not throw from the read.
            stored = new CaughtFailure(th);
        }
        String iconId = (String)(stored instanceof CaughtFailure ? null : stored);
        // Only ids of known icon styles are accepted.
        if (iconId != null) {
            for (Object style : iconStyles) {
                if (uj.a(((CacheRow)style).key, iconId)) {
                    return iconId;
                }
            }
        }
        return "waves";
    }

    public static final AnimatedDrawable createIconDrawable(Context context, String string) {
        // "pulse" and any unknown id fall through to the default EqualizerIcon.
        switch (string) {
            case "pagoda":
                return new TranslateIcon(context);
            case "zh_a":
                return new ZhAIcon(false);
            case "waves":
                return new WavesIcon(false);
            case "zh_a_dark":
                return new ZhAIcon(true);
            case "waves_wide":
                return new WavesIcon(true);
            default:
                break;
        }
        return new EqualizerIcon();
    }

    public static final int getButtonAlpha(Context context) {
        // Turns the transparency percentage into an alpha from 0 to 255 using integer math, e.g.
        // an adjusted value of 35 gives (100 - 35) * 255 / 100 = 165.
        return (100 - oy0.b(PrefsStore.readIntPref(35, context, "button_transparency"), 0, 70)) * 255 / 100;
    }

    public static final int getButtonSize(Context context) {
        int size = PrefsStore.readIntPref(56, context, "button_size");
        // Only sizes from the offered options are accepted.
        for (Object option : sizeOptions) {
            if (((Number)((et)option).a).intValue() == size) {
                return size;
            }
        }
        return 56;
    }

    public static final AnimatedDrawable createSizedButtonIcon(Activity activity, int n) {
        final AnimatedDrawable iconDrawable = createIconDrawable(activity, getButtonIcon(activity));
        // Uses a fixed frame time of 1200 and square bounds of n by n, where n is taken as given
        // rather than from getButtonSize.
        iconDrawable.setFrameTime(1200L);
        iconDrawable.setBounds(0, 0, n, n);
        return iconDrawable;
    }
}
