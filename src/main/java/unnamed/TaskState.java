package unnamed;

public enum TaskState {
    RUNNING,
    WAITING,
    DONE,
    FAILED;

    TaskState() {
    }
}
