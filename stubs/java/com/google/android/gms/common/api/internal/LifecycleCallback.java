/*
 * Stand-in for Google Play services' LifecycleCallback (stubs/): the type of the callbacks that
 * LifecycleCallbackFragment keeps under String keys. Play services are not rebuilt here and no
 * callback is ever registered; the fragment only walks the ones it holds.
 */
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}
