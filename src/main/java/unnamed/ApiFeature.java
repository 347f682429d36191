/*
 * A certificate of the Google packages (Play Store, Play services) that the trust check accepts.
 */
package unnamed;

public final class ApiFeature extends KnownSignature {
    public final String name;

    public ApiFeature(String name, byte[] certificate) {
        super(certificate);
        this.name = name;
    }
}
