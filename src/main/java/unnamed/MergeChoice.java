/*
 * Which side wins when an imported dictionary entry differs from the user's own: the user's
 * translation, the file's, or both joined.
 */
package unnamed;

public enum MergeChoice {
    MINE,
    THEIRS,
    BOTH
}
