/*
 * The separator characters the promo text reader skips between words: spaces, bars, commas,
 * dots, colons, tildes, exclamation marks, semicolons, slashes and brackets, in half and full
 * width. A lookup trims the first 19 of them.
 */
package unnamed;

public final class TrimCharacters {
    public static final char[] VALUES = " \u00a0\u3000\uff5c|\uff0c,\u3001\u30fb\u2022\u00b7\u2665\uff1a:\uff5e~!\uff01;\uff1b/\uff0f\u3002\uff1e\u3009>\u203a\u300b\u300c\u300d\u3011\u3010\uff3d[]".toCharArray();

    private TrimCharacters() {
    }
}
