/*
 * Maps a value to the one it stands for (RefineDictionary: a TextLine to its text).
 */
package unnamed;

public interface ValueMapper {
    Object extractValue(Object input);
}
