/*
 * Computes a volume for a time. It is 0 before startTime, then ramps to half volume over attackMs.
 * Once fadeStart is set and reached, it ramps from 1 - mixRatio up to 1 over fadeDuration.
 */
package unnamed;

/**
 * Volume envelope over time.
 */
public final class VolumeEnvelope {
    public short attackMs;
    public short releaseMs;
    public float sustainLevel;
    public long startTime;
    public long stopTime;
    public long fadeStart;
    public float mixRatio;
    public int fadeDuration;

    public final float getVolume(long duration) {
        long st = this.startTime;
        if (duration < st) {
            return 0.0f;
        }
        long fadeStart = this.fadeStart;
        if (fadeStart >= 0 && duration >= fadeStart) {
            return (TaskState.clamp((float) (duration - fadeStart) / this.fadeDuration, 0f, 1f) * this.mixRatio) + (1.0f - this.mixRatio);
        }
        // Example: startTime 0, attackMs 100 and time 50 give 0.5 × 0.5 = 0.25.
        return 0.5f * TaskState.clamp((float) (duration - st) / this.attackMs, 0f, 1f);
    }

}
