/*
 * The options of on-device text recognition (Chinese script, the model bundled with the app):
 * getOptions gives the options themselves, isEnabled whether the bundled model is used (it picks
 * the usage-log event code).
 */
package unnamed;

public final class Config {
    public final boolean bundled = true;

    public Config getOptions() {
        return this;
    }

    public boolean isEnabled() {
        return this.bundled;
    }
}
