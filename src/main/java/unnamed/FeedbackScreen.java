/*
 * A screen that shows a short status line after feedback was sent (SCREEN_ID is its id).
 */
package unnamed;

public interface FeedbackScreen {
    int SCREEN_ID = 0;

    void showStatus(String message, long durationMs);
}
