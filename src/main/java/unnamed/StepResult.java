/*
 * One measured step of the speed test: its id, the time in ms (null when it timed out or did not
 * run), the result word, the number of lines read (if counted) and the error text (if any).
 */
package unnamed;

public final class StepResult {
    public final String id;
    public final Long ms;
    public final String result;
    public final Integer lines;
    public final String error;

    public StepResult(String id, Long ms, String result, Integer lines, String error) {
        this.id = id;
        this.ms = ms;
        this.result = result;
        this.lines = lines;
        this.error = error;
    }
}
