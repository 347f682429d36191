/*
 * Declares the native JNI copy routines between Bitmap and HardwareBuffer, loading the pddshot
 * library once when the class is initialised.
 */
package local.pddassistant;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

/**
 * Копирование кадра между HardwareBuffer и Bitmap через нативный код
 * (библиотека pddshot).
 */
public abstract class ShotCopy {
  static {
    System.loadLibrary("pddshot");
  }

  public static final native HardwareBuffer toBuffer(Bitmap bitmap);

  public static final native boolean toBitmap(HardwareBuffer buffer, Bitmap out);
}
