/*
 * Forwards data-set notifications to a target whose type depends on kind. With kind 0 the target
 * is an ObserverTarget: its dataValid flag is updated and the matching notification is raised on
 * it. With any other kind the target is a PopupMenuWindow that is re-shown on change and dismissed
 * on invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DataSetObserverAdapter
	extends DataSetObserver
{
	public final byte kind;
	public final Object target;

	public DataSetObserverAdapter(Object target, byte kind)
	{
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged()
	{
		byte kind = this.kind;
		Object target = this.target;
		switch(kind) {
			case 0: {
				ObserverTarget observerTarget = (ObserverTarget) target;
				observerTarget.dataValid = true;
				observerTarget.notifyDataSetChanged();
				break;
			}
			default: {
				PopupMenuWindow popupMenuWindow = (PopupMenuWindow) target;
				// Calling show only while the popup is already showing refreshes an open popup
				// without opening a closed one.
				if(popupMenuWindow.popup.isShowing()) {
					popupMenuWindow.show();
				}
				break;
			}
		}
	}

	@Override
	public final void onInvalidated()
	{
		byte kind = this.kind;
		Object target = this.target;
		switch(kind) {
			case 0: {
				ObserverTarget observerTarget = (ObserverTarget) target;
				observerTarget.dataValid = false;
				observerTarget.notifyDataSetInvalidated();
				break;
			}
			default: {
				((PopupMenuWindow) target).dismiss();
				break;
			}
		}
	}
}
