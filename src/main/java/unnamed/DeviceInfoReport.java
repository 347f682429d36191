/*
 * Turns a device-info JSON object into the lines of text shown by a SpeedTestActivity, each label
 * picked between Russian and English by UiLanguageHelper.pickByUiLanguage for that activity.
 * buildReport reads app_version, build, device and os from the top level and everything else from
 * the nested data object. It calls formatGigabytes, yesNo, stepLabel and resultLabel to format
 * single values as it assembles each line. The list ends with a blank line followed by one line
 * per benchmark step, so callers can show it as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import local.pddassistant.SpeedTestActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members and keeps no state between calls.
 */
public abstract class DeviceInfoReport {
    /**
     * Builds the lines in a fixed order: version, phone, OS, processor, memory, storage, heat,
     * models, optional translation languages, a blank line, then steps. Missing keys never stop
     * the report; they show up as empty text, 0 or "no".
     */
    public static ArrayList buildReport(final SpeedTestActivity activity, final JSONObject info) {
        String baseState;
        String extendedState;
        // A missing data object is replaced by an empty one, so every later opt call on it returns
        // its default ("" , 0 or false) instead of failing.
        final JSONObject rawData = info.optJSONObject("data");
        JSONObject data = rawData;
        if (rawData == null) {
            data = new JSONObject();
        }
        final ArrayList list = new ArrayList();
        // Missing version and build give empty text, so the line ends in " ()"; with 1.4 and 57 it
        // ends in "1.4 (57)".
        list.add("Hanzap " + info.optString("app_version") + " (" + info.optString("build") + ")");
        final String phoneLabel = UiLanguageHelper.pickByUiLanguage(activity, "Телефон: ", "Phone: ");
        final String device = info.optString("device");
        list.add(phoneLabel + device);
        final String os = info.optString("os");
        final String osBuild = data.optString("os_build");
        String osBuildSuffix;
        // An empty os_build drops the build suffix entirely rather than printing a label with
        // nothing after it.
        if (osBuild.length() == 0) {
            osBuildSuffix = "";
        } else {
            final String buildLabel = UiLanguageHelper.pickByUiLanguage(activity, ", сборка ", ", build ");
            osBuildSuffix = buildLabel.concat(osBuild);
        }
        list.add(os + osBuildSuffix);
        final JSONArray cpuMaxMhz = data.optJSONArray("cpu_max_mhz");
        Iterable frequencies = null;
        if (cpuMaxMhz != null) {
            // Copies cpu_max_mhz into a list of longs by index; optLong turns an entry that is not
            // a number into 0.
            final IntRange indices = Ranges.range(0, cpuMaxMhz.length());
            final ArrayList frequencyList = new ArrayList(CollectionSizes.sizeOf(indices));
            frequencies = frequencyList;
            final Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                frequencyList.add(cpuMaxMhz.optLong(iterator.next()));
            }
        }
        // Without the array an empty list is used, so the counting loop below runs zero times and
        // no core groups are formed.
        if (frequencies == null) {
            frequencies = EmptyList.INSTANCE;
        }
        // number of cores per maximum frequency, in order of first appearance
        final LinkedHashMap counts = new LinkedHashMap();
        for (final Number number : (Iterable<Number>) frequencies) {
            final Long mhz = number.longValue();
            Object counter = counts.get(mhz);
            // A new holder is made only for a frequency not yet in the map; for a repeat the
            // existing holder is incremented and put back under the same key, which keeps its
            // first-seen position.
            if (counter == null && !counts.containsKey(mhz)) {
                counter = new IntHolder();
            }
            final IntHolder holder = (IntHolder) counter;
            ++holder.value;
            counts.put(mhz, holder);
        }
        // Replaces each IntHolder with its plain int count so the map now holds frequency to
        // count. For cpu_max_mhz [1800, 1800, 2400] it ends as {1800=2, 2400=1}.
        for (final Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            if (entry instanceof Generator && !(entry instanceof MutableEntryMarker)) {
                CastErrors.throwCastError(entry, "kotlin.collections.MutableMap.MutableEntry");
                throw null;
            }
            entry.setValue(((IntHolder) entry.getValue()).value);
        }
        if (!(counts instanceof Generator)) {
            // Joins one text per map entry, made via EntryKeyMapper and DispatchFunction for this
            // activity, with " + " between groups in first-seen frequency order.
            final String cpuSummary = CollectionUtils.join(CollectionUtils.mapWith(counts.entrySet(), new EntryKeyMapper((byte) 7)), " + ", new DispatchFunction(activity, (byte) 8), 30);
            final String processorLabel = UiLanguageHelper.pickByUiLanguage(activity, "Процессор: ", "Processor: ");
            final String soc = data.optString("soc");
            final String coresLabel = UiLanguageHelper.pickByUiLanguage(activity, ", ядер ", ", cores ");
            final int cores = data.optInt("cores");
            String cpuSuffix;
            // An empty summary leaves the processor line ending at the core count before the
            // dotprod part, with no dangling ": ".
            if (cpuSummary.length() == 0) {
                cpuSuffix = "";
            }
            else {
                cpuSuffix = ": ".concat(cpuSummary);
            }
            // Example shape: the SoC name, ", cores 8", then ": " and the summary when present,
            // then ", dotprod yes" or ", dotprod no".
            list.add(processorLabel + soc + coresLabel + cores + cpuSuffix + ", dotprod " + yesNo(activity, data.optBoolean("dotprod")));
            // Both memory figures come from megabyte fields through formatGigabytes; absent fields
            // read as 0 and print as 0.0.
            list.add(UiLanguageHelper.pickByUiLanguage(activity, "Память: всего ", "Memory: total ") + formatGigabytes(activity, data.optLong("ram_total_mb")) + UiLanguageHelper.pickByUiLanguage(activity, ", свободно ", ", free ") + formatGigabytes(activity, data.optLong("ram_free_mb")));
            list.add(UiLanguageHelper.pickByUiLanguage(activity, "Место: свободно ", "Storage: free ") + formatGigabytes(activity, data.optLong("storage_free_mb")));
            final String thermal = data.optString("thermal");
            String heatRu;
            if (thermal == null) {
                heatRu = "перегрев";
            }
            else {
                // Numeric cases are string hash codes, each confirmed with equals before a label
                // is chosen, so a different string with the same hash still gets the overheated
                // label. Only fair, serious and normal map to milder labels; anything else,
                // including the empty string for a missing key, reads as overheated.
                switch (thermal.hashCode()) {
                    default:
                        heatRu = "перегрев";
                        break;
                    case 3135268:
                        heatRu = "перегрев";
                        if (thermal.equals("fair")) {
                            heatRu = "тёплый";
                            break;
                        }
                        break;
                    case 1983772324:
                        heatRu = "перегрев";
                        if (thermal.equals("serious")) {
                            heatRu = "горячий";
                            break;
                        }
                        break;
                    case -1039745817:
                        heatRu = "перегрев";
                        if (thermal.equals("normal")) {
                            heatRu = "норма";
                            break;
                        }
                        break;
                }
            }
            String heatEn;
            // Each recognised value leaves the block through break resolveHeat, skipping the
            // overheated assignment at its end. A hash match whose equals fails drops out of the
            // switch and reaches that assignment.
            resolveHeat: {
                if (thermal != null) {
                    switch (thermal.hashCode()) {
                        case 3135268:
                            if (thermal.equals("fair")) {
                                heatEn = "warm";
                                break resolveHeat;
                            }
                            break;
                        case 1983772324:
                            if (thermal.equals("serious")) {
                                heatEn = "hot";
                                break resolveHeat;
                            }
                            break;
                        case -1039745817:
                            if (thermal.equals("normal")) {
                                heatEn = "normal";
                                break resolveHeat;
                            }
                            break;
                    }
                }
                heatEn = "overheated";
            }
            // The Russian and English heat words are both computed above and only one is picked
            // here, so both must stay in step for the same input.
            list.add(UiLanguageHelper.pickByUiLanguage(activity, "Нагрев: ", "Heat: ") + UiLanguageHelper.pickByUiLanguage(activity, heatRu, heatEn) + UiLanguageHelper.pickByUiLanguage(activity, ", заряжается: ", ", charging: ") + yesNo(activity, data.optBoolean("charging")) + UiLanguageHelper.pickByUiLanguage(activity, ", энергосбережение: ", ", battery saver: ") + yesNo(activity, data.optBoolean("battery_saver")));
            final JSONObject rawModels = data.optJSONObject("models");
            JSONObject models = rawModels;
            // Without a models object both flags read false and the line reports neither model as
            // present.
            if (rawModels == null) {
                models = new JSONObject();
            }
            final String modelsLabel = UiLanguageHelper.pickByUiLanguage(activity, "Модели: базовая ", "Models: base ");
            if (models.optBoolean("base")) {
                baseState = UiLanguageHelper.pickByUiLanguage(activity, "есть", "yes");
            }
            else {
                baseState = UiLanguageHelper.pickByUiLanguage(activity, "нет", "no");
            }
            final String extendedLabel = UiLanguageHelper.pickByUiLanguage(activity, ", расширенная ", ", extended ");
            if (models.optBoolean("extended")) {
                extendedState = UiLanguageHelper.pickByUiLanguage(activity, "есть", "yes");
            }
            else {
                extendedState = UiLanguageHelper.pickByUiLanguage(activity, "нет", "no");
            }
            list.add(modelsLabel + baseState + extendedLabel + extendedState);
            final JSONArray langs = data.optJSONArray("langs");
            if (langs != null) {
                // Joins the entries of langs by index with " / ", each index turned into text by a
                // DispatchFunction bound to the array. Without a langs array the whole line is
                // omitted.
                list.add(UiLanguageHelper.pickByUiLanguage(activity, "Языки перевода: ", "Translation languages: ") + CollectionUtils.join(Ranges.range(0, langs.length()), " / ", new DispatchFunction(langs, (byte) 9), 30));
            }
            // The empty string separates the device summary from the per-step results that follow.
            list.add("");
            final JSONArray steps = data.optJSONArray("steps");
            if (steps != null) {
                final int length = steps.length();
                // Entries that are not JSON objects are skipped silently, so the step lines can be
                // fewer than the array length.
                for (int i = 0; i < length; ++i) {
                    final JSONObject step = steps.optJSONObject(i);
                    if (step != null) {
                        final String label = stepLabel(activity, step.optString("id"));
                        final String result = resultLabel(activity, step);
                        final StringBuilder sb = new StringBuilder();
                        sb.append(label);
                        sb.append(": ");
                        sb.append(result);
                        list.add(sb.toString());
                    }
                }
            }
            return list;
        }
        // Reached only when counts is a Generator; the report is then not built.
        CastErrors.throwCastError(counts, "kotlin.collections.MutableMap");
        throw null;
    }
    
    public static final String formatGigabytes(final SpeedTestActivity activity, final long megabytes) {
        final StringBuilder sb = new StringBuilder();
        // Divides by 1000, not 1024, and prints one decimal in the default locale, so 3584 MB
        // becomes 3.6 (or 3,6) followed by the unit.
        sb.append(String.format("%.1f", Arrays.copyOf(new Object[] { megabytes / 1000.0 }, 1)));
        sb.append(UiLanguageHelper.pickByUiLanguage(activity, " ГБ", " GB"));
        return sb.toString();
    }
    
    /**
     * Computes both the Russian and English word for the flag, then lets pickByUiLanguage return
     * the one for the current UI language.
     */
    public static final String yesNo(final SpeedTestActivity activity, final boolean flag) {
        final String yes = "да";
        String english;
        if (flag) {
            english = "yes";
        }
        else {
            english = "no";
        }
        String russian = yes;
        if (!flag) {
            russian = "нет";
        }
        return UiLanguageHelper.pickByUiLanguage(activity, russian, english);
    }
    
    public static String stepLabel(final SpeedTestActivity activity, final String id) {
        // Unknown step ids are returned unchanged, so new step ids still display, just
        // untranslated.
        switch (id) {
            default: {
                return id;
            }
            case "ocr_accurate_again": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Точное чтение, повторно", "Accurate reading, again");
            }
            case "ocr_accurate_first": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Точное чтение (с запуском)", "Accurate reading (with start-up)");
            }
            case "ocr_fast_first": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Быстрое чтение (с запуском)", "Fast reading (with start-up)");
            }
            case "extended_again": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Расширенная модель, следующая строка", "Extended model, next line");
            }
            case "extended_first": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Расширенная модель, первая строка (с загрузкой)", "Extended model, first line (with loading)");
            }
            case "draft": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Черновик", "Draft");
            }
            case "base_again": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Базовая модель, следующая строка", "Base model, next line");
            }
            case "base_first": {
                return UiLanguageHelper.pickByUiLanguage(activity, "Базовая модель, первая строка (с загрузкой)", "Base model, first line (with loading)");
            }
        }
    }
    
    public static String resultLabel(final SpeedTestActivity activity, final JSONObject jsonObject) {
        final String result = jsonObject.optString("result");
        // Only ok, unavailable, timeout and missing have their own text; any other result, or
        // none, falls through to the error field below.
        if (result != null) {
            switch (result) {
                case "ok": {
                    final long ms = jsonObject.optLong("ms");
                    String time;
                    // Below ten seconds the time shows one decimal from a float division, so 2345
                    // ms gives 2.3 s; from ten seconds up it shows whole seconds truncated, so
                    // 12800 ms gives 12 s.
                    if (ms < 10000L) {
                        time = String.format(UiLanguageHelper.pickByUiLanguage(activity, "%.1f с", "%.1f s"), Arrays.copyOf(new Object[] { ms / 1000.0f }, 1));
                    }
                    else {
                        time = String.format(UiLanguageHelper.pickByUiLanguage(activity, "%d с", "%d s"), Arrays.copyOf(new Object[] { ms / 1000L }, 1));
                    }
                    if (jsonObject.has("lines")) {
                        final String linesLabel = UiLanguageHelper.pickByUiLanguage(activity, "строк", "lines");
                        final int lines = jsonObject.optInt("lines");
                        final StringBuilder sb = new StringBuilder();
                        sb.append(time);
                        sb.append(" \u00b7 ");
                        sb.append(linesLabel);
                        sb.append(" ");
                        sb.append(lines);
                        return sb.toString();
                    }
                    return time;
                }
                case "unavailable": {
                    return UiLanguageHelper.pickByUiLanguage(activity, "недоступен", "unavailable");
                }
                case "timeout": {
                    return UiLanguageHelper.pickByUiLanguage(activity, "не дождался", "timed out");
                }
                case "missing": {
                    return UiLanguageHelper.pickByUiLanguage(activity, "не установлена", "not installed");
                }
                default: {
                    break;
                }
            }
        }
        final String error = jsonObject.optString("error");
        // An empty or absent error message falls back to a generic error word so the step line is
        // never left blank.
        if (error.length() == 0) {
            return UiLanguageHelper.pickByUiLanguage(activity, "ошибка", "error");
        }
        return error;
    }
}
