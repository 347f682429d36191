/*
 * The values a ProfileSettings is built from, set one by one before the build (ProtoLogger
 * clears verbose and enabled first).
 */
package unnamed;

public class ProfileSettingsBuilder {
    public String title;
    public String message;
    public String category;
    public String email;
    public Object payload;
    public String source;
    public Boolean enabled;
    public Boolean verbose;
    public Boolean trackable;
    public Integer priority;
    public Integer retryCount;
}
