/*
 * Text block that carries word data plus a converted item list, built either directly or from a
 * TextBlockData.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class TextBlockInfo extends TextWord {
  public final List items;

  public TextBlockInfo(String text, Rect bounds, List words, String language, ImmutableObjectList items) {
    super(text, bounds, words, language);
    this.items = items;
  }

  public TextBlockInfo(TextBlockData block) {
    super(block.text, block.bounds, block.words, block.language);
    ArrayList items = block.items;
    // A null items list becomes empty, so ItemConverter always receives a list.
    if (items == null) items = new ArrayList();
    this.items = ItemConverter.convert(items, new ServiceRegistry((byte) 9, false));
  }
}
