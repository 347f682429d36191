/*
 * Builds a user-facing warning in the UI language: a fixed note about the processor, plus a
 * sentence with the device's total memory when it is under 2.5 decimal gigabytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Arrays;

/** Warning text about slow hardware and low memory. */
public abstract class LowMemoryWarning {

    /** Warning that the processor lacks instructions that speed up the models, plus a memory note when total memory is below 2.5 GB. */
    public static String buildWarningMessage(Context context) {
        // The memory figure is formatted with one decimal in the default locale, so a device
        // reporting 2,147,483,648 bytes shows 2.1, or 2,1 where a comma is the decimal mark; at
        // 2.5 or more nothing is appended.
        return UiLanguageHelper.pickByUiLanguage(context,
                "У его процессора нет команд, которые ускоряют модели. Черновой перевод и словарь работают сразу, а уточнение "
                        + "строки моделью займёт дольше, чем на быстрых телефонах, — особенно расширенной.",
                "Its processor lacks the instructions that speed up the models. The draft translation and the "
                        + "dictionary work right away, but refining a line with a model takes longer than on fast phones "
                        + "— especially with the extended model.")
                .concat(totalMemoryGb(context) < 2.5
                        ? " ".concat(String.format(UiLanguageHelper.pickByUiLanguage(context,
                "На этом телефоне всего %.1f\u00A0ГБ памяти — расширенной модели её может не хватить.",
                "This phone has only %.1f\u00A0GB of memory — it may not be enough for the extended model."),
                Arrays.copyOf(new Object[]{Double.valueOf(totalMemoryGb(context))}, 1)))
                        : "");
    }

    // The name MainActivity calls it by.
    public static String getText(Context context) {
        return buildWarningMessage(context);
    }

    /** Total memory size in gigabytes. */
    public static double totalMemoryGb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(memoryInfo);
        // Divides by 10^9, not 2^30, so a device with 3 GiB reports about 3.22.
        return memoryInfo.totalMem / 1e9;
    }
}
