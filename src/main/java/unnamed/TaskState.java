package unnamed;

public enum TaskState {
    RUNNING,
    WAITING,
    DONE,
    FAILED;

    TaskState() {
    }

    /** The value held within [min, max] (VolumeEnvelope shapes its envelope with it). */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
