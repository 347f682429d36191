/*
 * The send settings an event was recorded under (its transport priority and code).
 */
package unnamed;

public final class Settings {
    public final int priority;
    public final Integer code;

    public Settings(int priority, Integer code) {
        this.priority = priority;
        this.code = code;
    }
}
