/*
 * Small value suppliers merged into one class, chosen by kind:
 * 0 - an iterator over the captured list (the source of an indexed view);
 * 2 - the text formatter of the captured EngineService, built on first use;
 * 3 - closes the captured PhrasesActivity (its back button);
 * 4 - asks the captured DNS-over-HTTPS URL for the settings TXT record and returns its text, or
 *     null when the answer holds none;
 * 5 - the captured error itself, the first item of its cause chain.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;

import local.pddassistant.EngineService;
import local.pddassistant.PhrasesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DnsFetcher implements Action {
    public final byte kind;
    public final Object target;

    public DnsFetcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((List) target).iterator();
            case 2:
                return new PromoTextFormatter((EngineService) target);
            case 3:
                ((PhrasesActivity) target).finish();
                return UnitValue.INSTANCE;
            case 4:
                try {
                    return fetchTxt((String) target);
                } catch (Exception e) {
                    // The caller logs the failure's own class and message.
                    throw sneakyThrow(e);
                }
            default:
                return (Throwable) target;
        }
    }

    /**
     * Reads a JSON DNS answer ({"Status":0,"Answer":[{"type":16,"data":"\"...\""}]}). A status
     * other than 0 (such as NXDOMAIN) means no record; the first TXT answer's strings are joined.
     */
    public static String fetchTxt(String url) throws Exception {
        byte[] body = ConfigLoader.fetchUrl(url, "application/dns-json");
        JSONObject reply = new JSONObject(new String(body, StandardCharsets.UTF_8));
        if (reply.optInt("Status", -1) != 0) {
            return null;
        }
        JSONArray answers = reply.optJSONArray("Answer");
        if (answers == null) {
            return null;
        }
        for (int i = 0; i < answers.length(); i++) {
            JSONObject answer = answers.optJSONObject(i);
            if (answer != null && answer.optInt("type") == 16) {
                return joinTxtData(answer.optString("data", ""));
            }
        }
        return null;
    }

    // A TXT value comes as one or more quoted strings ("ab" "cd" gives abcd); an unquoted value is
    // taken as it is.
    public static String joinTxtData(String data) {
        String text = data.trim();
        if (!text.startsWith("\"")) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        boolean inside = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                inside = !inside;
            } else if (inside) {
                if (c == '\\' && i + 1 < text.length()) {
                    c = text.charAt(++i);
                }
                out.append(c);
            }
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
