/*
 * The manager of Play services API calls; a pending call is run through it (SwitchTask2 17).
 */
package unnamed;

public final class ApiManager {
}
