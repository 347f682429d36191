/*
 * Holds one fetched remote config and its fetch time, together with a JSON object built from these
 * and the experiments array, which toString serializes.
 */
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigSnapshot {
    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONObject json;
    public static final int DEFAULT_TIME = 0;

    static {
        Date newDate = new Date((long) DEFAULT_TIME);
    }

    public RemoteConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments) throws JSONException {
        this.json = new JSONObject();
        this.json.put("configs_key", configs);
        // The fetch time is stored as epoch milliseconds, not as a Date. Any put can throw
        // JSONException, in which case no instance is made.
        this.json.put("fetch_time_key", fetchTime.getTime());
        this.json.put("abt_experiments_key", abtExperiments);
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    @Override
    public final String toString() {
        return this.json.toString();
    }
}
