/*
 * The remote settings in force, as ConfigLoader reads them from a signed config file or a sealed
 * DNS record (see the TLV tags there): when they were issued, the paid switch with the daily free
 * quota, the trial end, the minimum app version, the notice (a ru/en message, or a notice code
 * with its date), the rating switch and the newest glossary version with its hash prefix. Times
 * are epoch milliseconds. The last constructor argument marks which values the caller left at
 * their defaults (one bit per argument); the values passed for those are the defaults already, so
 * it changes nothing here.
 */
package unnamed;

public final class ConfigSnapshot {
    public final long issuedAt;
    public final long timestamp;
    public final boolean limited;
    public final int dailyLimit;
    public final Long trialEndsAt;
    public final int minVersionCode;
    // The Russian message, shown in Russian and when no English one exists.
    public final String noticeText;
    // The English message.
    public final String fallbackNotice;
    public final Integer noticeCode;
    public final Long noticeDate;
    public final boolean rateEnabled;
    public final long latestVersion;
    public final String latestHash;

    public ConfigSnapshot(long issuedAt, boolean limited, int dailyLimit, Long trialEndsAt, int minVersionCode,
                          String noticeText, String fallbackNotice, Integer noticeCode, Long noticeDate,
                          boolean rateEnabled, long latestVersion, String latestHash, int defaultsMask) {
        this.issuedAt = issuedAt;
        this.timestamp = issuedAt;
        this.limited = limited;
        this.dailyLimit = dailyLimit;
        this.trialEndsAt = trialEndsAt;
        this.minVersionCode = minVersionCode;
        this.noticeText = noticeText;
        this.fallbackNotice = fallbackNotice;
        this.noticeCode = noticeCode;
        this.noticeDate = noticeDate;
        this.rateEnabled = rateEnabled;
        this.latestVersion = latestVersion;
        this.latestHash = latestHash;
    }
}
