/*
 * Named loader settings of the ML Kit installation pieces: forName gives the entry of a name, whose
 * get() is the loader configuration under that name (not in an AR pipeline).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class InstallationIdRegistry {
    private static final ConcurrentHashMap<String, InstallationIdRegistry> entries = new ConcurrentHashMap<>();

    public final String name;
    private final LoaderConfig config;

    private InstallationIdRegistry(String name) {
        this.name = name;
        this.config = new LoaderConfig(name, false);
    }

    public static InstallationIdRegistry forName(String name) {
        return entries.computeIfAbsent(name, InstallationIdRegistry::new);
    }

    public LoaderConfig get() {
        return config;
    }
}
