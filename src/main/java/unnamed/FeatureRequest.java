/*
 * An API call with the optional features it needs: whether missing features are installed
 * automatically (autoResolve), the features, and delegate, the call it wraps (a FeatureRequest
 * whose delegate is the RemoteCall).
 */
package unnamed;

public final class FeatureRequest {
    public final Object delegate;
    public final BundleItem[] features;
    public final boolean autoResolve;

    public FeatureRequest(Object delegate, BundleItem[] features, boolean autoResolve) {
        this.delegate = delegate;
        this.features = features;
        this.autoResolve = autoResolve;
    }
}
