/*
 * Stand-in for ML Kit's base of vision detectors (stubs/): the text recognizer stand-in (zzn)
 * extends it, and e is the logger that the app's model preloading writes its errors to, under the
 * tag "MobileVisionBase".
 */
package com.google.mlkit.vision.common.internal;

import unnamed.ModelRegistry;

public abstract class MobileVisionBase {
    public static final ModelRegistry e = new ModelRegistry("MobileVisionBase");
}
