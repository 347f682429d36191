package unnamed;

public interface DisplayListener {
    void onEvent(DisplayEvent event);
}
