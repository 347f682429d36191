/*
 * An installation with its refresh token and the current auth token and when it expires
 * (milliseconds since the epoch).
 */
package unnamed;

public final class InstallationToken {
    public final Object info;
    public final Object refreshToken;
    public final String token;
    public final long expiry;

    public InstallationToken(InstallationInfo info, String refreshToken, String token, long expiry) {
        this.info = info;
        this.refreshToken = refreshToken;
        this.token = token;
        this.expiry = expiry;
    }
}
