/*
 * The text recognized in one image: the whole text, and its blocks in reading order (each block
 * holding its lines and each line its words, with their boxes).
 */
package unnamed;

import java.util.List;

public final class TextBlockList {
    public final String text;
    public final List blocks;

    public TextBlockList(String text, List blocks) {
        this.text = text;
        this.blocks = blocks;
    }
}
