/*
 * A profile state handed on through a MultiWrapper's value (ProfileHolder, ResultHolder).
 */
package unnamed;

public interface Profile {
}
