/*
 * Declares a controller that takes a config and listeners, applies tags to a target, resets or
 * stops with an optional reason, and reports its name, version, tags, items and status.
 */
package unnamed;

import java.util.Set;

public interface Controller {
    void setConfig(ControllerConfig config);

    void addListener(MultiTypeHolder listener);

    void reset();

    Set getTags();

    void stopWithReason(String reason);

    void stop();

    int getVersion();

    boolean isStarted();

    BundleItem[] getItems();

    boolean isConnected();

    String getName();

    boolean isSupported();

    void applyTags(TagTarget target, Set tags);
}
