/*
 * Reads a stored interface language code from prefs/ui_lang in the app files directory, trimmed;
 * if reading fails, it falls back to "ru" when the default locale's language is "ru", otherwise
 * "en". pickByUiLanguage returns its first string only for "ru".
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public abstract class UiLanguageHelper {
	public static String getUiLanguage(Context context) {
		Object obj;
		context.getClass();
		try {
			File file = new File(context.getFilesDir(), "prefs");
			file.mkdirs();
			obj = StringUtils.trim(FileUtils.readText(new File(file, "ui_lang"))).toString();
		} catch (Throwable thr) {
			obj = new FailureResult2(thr);
		}
		String string = (String) (obj instanceof FailureResult2 ? null : obj);
		return string
				!= null ? string : ObjectUtils.areEqual(Locale.getDefault().getLanguage(), "ru") ? "ru" : "en";
	}

	public static String pickByUiLanguage(Context context, String str, String str2) {
		context.getClass();
		str.getClass();
		str2.getClass();
		return !getUiLanguage(context).equals("ru") ? str2 : str;
	}
}
