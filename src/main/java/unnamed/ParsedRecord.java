/*
 * The fields of one settings record as BinaryRecordParser reads them from its TLV entries: times
 * in seconds, the paid bit, the daily free count, the minimum app version, the notice code and
 * date, the listed server addresses, the rating flag and the glossary version with its hash.
 * ConfigLoader.parseConfig turns it into a ConfigSnapshot.
 */
package unnamed;

import java.util.List;

public final class ParsedRecord {
    // Tag 1: when the record was issued, in seconds.
    public final long issuedSeconds;
    // Tag 2, lowest bit.
    public final boolean paid;
    // Tag 3.
    public final int freePerDay;
    // Tag 4; 0 or less means no trial end.
    public final long trialEndSeconds;
    // Tag 5.
    public final int minVersion;
    // Tag 7, first byte: the notice code, or null when the tag is absent.
    public final Integer label;
    // Tag 7, bytes 1 to 4: the notice date in seconds, or null.
    public final Long deadlineSeconds;
    // Tags 16 and 17: "host:port" strings.
    public final List<String> addresses;
    // Tag 8, lowest bit.
    public final boolean askRating;
    // Tag 9, first 4 bytes: the latest glossary version.
    public final long stamp;
    // Tag 9, last 16 bytes as lowercase hex: the glossary hash prefix.
    public final String extra;

    public ParsedRecord(long issuedSeconds, boolean paid, int freePerDay, long trialEndSeconds,
            int minVersion, Integer label, Long deadlineSeconds, List<String> addresses,
            boolean askRating, long stamp, String extra) {
        this.issuedSeconds = issuedSeconds;
        this.paid = paid;
        this.freePerDay = freePerDay;
        this.trialEndSeconds = trialEndSeconds;
        this.minVersion = minVersion;
        this.label = label;
        this.deadlineSeconds = deadlineSeconds;
        this.addresses = addresses;
        this.askRating = askRating;
        this.stamp = stamp;
        this.extra = extra;
    }
}
