/*
 * Takes a MultiWrapper's value as its Profile; any other value type throws ClassCastException.
 */
package unnamed;

public final class ProfileHolder {
    public final Profile profile;

    public ProfileHolder(MultiWrapper profileState) {
        profile = (Profile)profileState.value;
    }
}
