/*
 * The callbacks a native vision pipeline calls into: setting up its frame manager and callbacks,
 * processing a frame (bytes, bitmap or YUV planes) into serialized results, and starting, stopping
 * and releasing it. The app has no such native pipeline; its one implementation answers with an
 * empty result.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ValueHandler {
    long initialize(byte[] enumArray, long enumArrayOffset, long enumArrayLength, long enumClass, long featureName, long featureNameLength);

    long initializeFrameBufferReleaseCallback(long nativeWrapperAddress);

    long initializeFrameManager();

    long initializeIsolationCallback();

    long initializeResultsCallback();

    byte[] process(long nativeWrapperAddress, long nativePtr, long frameProcessorPtr, byte[] bytes, int width, int height, int rotation, int format);

    byte[] processBitmap(long nativeWrapperAddress, long nativePtr, Bitmap bitmap, int width, int height, int rotation, int format);

    byte[] processYuvFrame(long nativeWrapperAddress, long nativePtr, ByteBuffer y, ByteBuffer u, ByteBuffer v, int yRowStride, int uvRowStride, int uvPixelStride, int width, int height, int rotation);

    void close(long nativeWrapperAddress, long framesProcessedPtr, long timestampPtr, long errorCodePtr, long errorMessagePtr);

    void release();

    void start(long offset);

    boolean stop(long offset);

    void waitUntilIdle(long offset);

    Object apply(Object input);
}
