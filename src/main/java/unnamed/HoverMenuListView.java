/*
 * List view for a menu that tells a listener when the hovered item changes and handles two arrow
 * keys on the selected row. The constructor uses the layout direction to decide which key is
 * upKeyCode. onHoverEvent maps the pointer to a menu item and reports changes to hoverListener.
 * onKeyDown uses upKeyCode to click a row that has a submenu and downKeyCode to close the menu.
 * Both handlers unwrap a HeaderViewListAdapter to reach the MenuAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends ViewHolderHost
{
    public final byte upKeyCode;
    
    public final byte downKeyCode;
    
    public Callback hoverListener;
    /**
     * Last item reported to hoverListener, or null when the pointer is over no item.
     */
    public ActionView hoveredItem;

    public HoverMenuListView(final Context context, final boolean flag) {
        super(context, flag);
        // When the helper returns 1, upKeyCode is KEYCODE_DPAD_LEFT (21) and downKeyCode is
        // KEYCODE_DPAD_RIGHT (22); any other value swaps them.
        if (1 == LayoutDirectionHelper.getLayoutDirection(context.getResources().getConfiguration())) {
            this.upKeyCode = 21;
            this.downKeyCode = 22;
        }
        else {
            this.upKeyCode = 22;
            this.downKeyCode = 21;
        }
    }
    
    @Override
    public final boolean onHoverEvent(final MotionEvent motionEvent) {
        if (this.hoverListener != null) {
            final ListAdapter adapter = this.getAdapter();
            final MenuAdapter menuAdapter;
            final int n;
            // Header rows come before the menu items, so their count is taken off the list
            // position: with two headers, list position 5 is menu item 3.
            if (adapter instanceof HeaderViewListAdapter) {
                final int headersCount = ((HeaderViewListAdapter)adapter).getHeadersCount();
                menuAdapter = (MenuAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
                n = headersCount;
            }
            else {
                menuAdapter = (MenuAdapter)adapter;
                n = 0;
            }
            ActionView item2;
            int pointToPosition;
            int position;
            // Action 10 is MotionEvent.ACTION_HOVER_EXIT. That action, a point over no row (-1), a
            // header row or a position past the adapter's count all leave no hovered item.
            if (motionEvent.getAction() != 10
                    && (pointToPosition = this.pointToPosition((int)motionEvent.getX(), (int)motionEvent.getY())) != -1
                    && (position = pointToPosition - n) >= 0 && position < menuAdapter.getCount()) {
                item2 = menuAdapter.getItem(position);
            }
            else {
                item2 = null;
            }
            // The listener is called only on a change: prepare for the item being left, then
            // complete for the new one, with hoveredItem updated in between.
            if (this.hoveredItem != item2) {
                final MenuBuilder menu = menuAdapter.menu;
                final ActionView hoveredItem = this.hoveredItem;
                if (hoveredItem != null) {
                    this.hoverListener.prepare(menu, hoveredItem);
                }
                this.hoveredItem = item2;
                if (item2 != null) {
                    this.hoverListener.complete(menu, item2);
                }
            }
        }
        // The event always goes on to the superclass as well, so the listener does not consume it.
        return super.onHoverEvent(motionEvent);
    }
    
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        final ListMenuItemView selectedView = (ListMenuItemView)this.getSelectedView();
        if (selectedView != null) {
            // The key is consumed even when the row is disabled or has no submenu, so it never
            // moves the list.
            if (keyCode == this.upKeyCode) {
                if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                    this.performItemClick(selectedView, this.getSelectedItemPosition(), this.getSelectedItemId());
                }
                return true;
            }
            if (keyCode == this.downKeyCode) {
                // The selection is cleared first, then the menu is closed with false passed to
                // close.
                this.setSelection(-1);
                final ListAdapter adapter = this.getAdapter();
                final MenuAdapter menuAdapter;
                if (adapter instanceof HeaderViewListAdapter) {
                    menuAdapter = (MenuAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
                }
                else {
                    menuAdapter = (MenuAdapter)adapter;
                }
                menuAdapter.menu.close(false);
                return true;
            }
        }
        // Other keys, or any key with no selected row, get the default list handling.
        return super.onKeyDown(keyCode, keyEvent);
    }
    
    public void setHoverListener(final Callback hoverListener) {
        this.hoverListener = hoverListener;
    }
}
