/*
 * Keeps an EditTextHost's input filters and transformation method in step with the enabled flag.
 * When enabled, applyFilters appends this controller's EditTextInputFilter unless that exact
 * instance is present. In the same state, updateTransformationMethod wraps the current method in
 * an EmojiTransformation. When disabled, EditTextInputFilters are stripped and a wrapper is
 * unwrapped to its delegate. setReadOnly stores the flag and applies both, while setEnabled only
 * reapplies the transformation when passed true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordFilterController
	extends InputFilterController
{
	public final EditTextHost textView;
	public boolean enabled;
	public final EditTextInputFilter filter;

	/**
	 * The constructor only creates the filter; nothing reaches the view until setReadOnly or
	 * setEnabled(true) is called.
	 */
	public PasswordFilterController(EditTextHost textView)
	{
		super();
		this.textView = textView;
		this.enabled = true;
		this.filter = new EditTextInputFilter(textView);
	}

	@Override
	public final InputFilter[] applyFilters(InputFilter[] filters)
	{
		boolean enabled = this.enabled;
		int index = 0;
		if(!enabled) {
			// Drop every filter installed by this controller
			SparseArray matches = new SparseArray<>(1);
			for(int i = 0; i < filters.length; i++) {
				InputFilter filter = filters[i];
				// Matching is by type, so any EditTextInputFilter is removed, not only
				// this.filter; the SparseArray keys are the positions to skip.
				if(filter instanceof EditTextInputFilter) {
					matches.put(i, filter);
				}
			}

			// With no match the same array comes back unchanged.
			if(matches.size() == 0) {
				return filters;
			}

			int length = filters.length;
			// For example, three filters with a match at index 1 give a two-element array holding
			// indices 0 and 2, in order.
			InputFilter[] result = new InputFilter[filters.length - matches.size()];
			int next = 0;
			for(; index < length; index++) {
				if(matches.indexOfKey(index) < 0) {
					result[next] = filters[index];
					next++;
				}
			}

			return result;
		}

		int length = filters.length;
		int i = 0;
		while(i < length) {
			// The comparison is by identity, and finding this.filter returns the input array, so
			// the filter is never added twice.
			if(filters[i] == this.filter) {
				return filters;
			}

			++i;
		}

		// Otherwise the array is copied with this.filter appended last.
		InputFilter[] result = new InputFilter[filters.length + 1];
		System.arraycopy(filters, 0, result, 0, length);
		result[length] = this.filter;
		return result;
	}

	@Override
	public final void setEnabled(boolean refresh)
	{
		if(refresh) {
			this.updateTransformationMethod();
		}
	}

	@Override
	public final void setReadOnly(boolean enabled)
	{
		this.enabled = enabled;
		this.updateTransformationMethod();
		EditTextHost textView = this.textView;
		textView.setFilters(this.applyFilters(textView.getFilters()));
	}

	public final void updateTransformationMethod()
	{
		TextView view = this.textView;
		TransformationMethod method = view.getTransformationMethod();
		if(this.enabled) {
			// A PasswordTransformationMethod is left unwrapped, and an existing
			// EmojiTransformation is not wrapped again.
			if((!(method instanceof EmojiTransformation)) && (!(method instanceof PasswordTransformationMethod))) {
				method = new EmojiTransformation(method);
			}
		}
		else if((method instanceof EmojiTransformation)) {
			method = ((EmojiTransformation)method).delegate;
		}

		view.setTransformationMethod(method);
	}
}
