/*
 * Abstract contract for toggling enabled and read-only state and transforming an InputFilter
 * array.
 */
package unnamed;

import android.text.InputFilter;

public abstract class InputFilterController {
	public abstract void setEnabled(boolean enabled);

	public abstract void setReadOnly(boolean readOnly);

	public abstract InputFilter[] applyFilters(InputFilter[] filters);
}
