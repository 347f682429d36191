/*
 * Immutable settings object built from a ProfileSettingsBuilder. The constructor copies each
 * builder field once, so assigning new values to builder fields afterwards does not change the
 * built object.
 */
package unnamed;

public final class ProfileSettings {
    public final String title;
    public final String message;
    public final String category;
    public final String email;
    public final SettingsPayload payload;
    public final String source;
    public final Boolean enabled;
    public final Boolean verbose;
    public final Boolean trackable;
    public final Integer priority;
    public final Integer retryCount;

    public ProfileSettings(ProfileSettingsBuilder builder) {
        this.title = builder.title;
        this.message = builder.message;
        this.category = builder.category;
        this.email = builder.email;
        // The builder's payload is cast here, so a builder holding any other kind of payload fails
        // with ClassCastException at construction.
        this.payload = (SettingsPayload) builder.payload;
        this.source = builder.source;
        // These boxed Boolean and Integer fields can hold null.
        this.enabled = builder.enabled;
        this.verbose = builder.verbose;
        this.trackable = builder.trackable;
        this.priority = builder.priority;
        this.retryCount = builder.retryCount;
    }
}
