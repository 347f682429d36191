/*
 * A text field whose editing the emoji helpers watch and filter (an EditText).
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class EditTextHost extends EditText implements EditorHost {
    public EditTextHost(Context context) {
        super(context);
    }
}
