/*
 * A component made with its required service resolved.
 */
package unnamed;

public final class RequiredServiceHolder {
    public final RequiredService service;

    public RequiredServiceHolder(RequiredService service) {
        this.service = service;
    }
}
