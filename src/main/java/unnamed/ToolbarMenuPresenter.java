/*
 * Lets a Toolbar show one menu item's action view in place of its normal children. e expands: it
 * adds the collapse button and the item's action view, moves every other child except the menu
 * view into mHiddenViews, and prepares a search view's query field. c reverses this: it resets
 * search state, removes both views and re-adds the hidden ones. expandedItem tracks the single
 * expanded item, and initForMenu and f collapse it when the menu is replaced or no longer holds
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    public MenuBuilder menu;
    public final Toolbar toolbar;
    /**
     * The item whose action view is shown now, or null; only one item is tracked.
     */
    public ActionView expandedItem = null;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // unnamed.MenuPresenter
    public final boolean c(ActionView menuItemImpl) {
        // A search view is reset before removal: the query is cleared, focus is dropped, and the
        // IME options saved in e are restored.
        View view = this.toolbar.mExpandedActionView;
        if (view instanceof SearchViewWrapper) {
            SearchView searchView = (SearchView) ((SearchViewWrapper) view);
            SearchView.SearchAutoComplete searchAutoComplete = searchView.mSearchSrcTextView;
            searchAutoComplete.setText("");
            searchAutoComplete.setSelection(searchAutoComplete.length());
            searchView.mUserQuery = "";
            searchView.clearFocus();
            searchView.updateViewsVisibility(true);
            searchAutoComplete.setImeOptions(searchView.mCollapsedImeOptions);
            searchView.mExpandedInActionView = false;
        }
        Toolbar toolbar = this.toolbar;
        toolbar.removeView(toolbar.mExpandedActionView);
        Toolbar toolbar2 = this.toolbar;
        toolbar2.removeView(toolbar2.mCollapseButtonView);
        Toolbar toolbar3 = this.toolbar;
        toolbar3.mExpandedActionView = null;
        ArrayList arrayList = toolbar3.mHiddenViews;
        // Walking backwards re-adds the hidden views in their original child order, because e
        // collected them starting from the last child.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            this.toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        this.toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = false;
        menuItemImpl.menuBuilder.onItemsChanged(false);
        // The back-callback state is updated only after the expanded view is cleared and the item
        // is marked collapsed.
        this.toolbar.updateBackInvokedCallbackState();
        return true;
    }

    @Override // unnamed.MenuPresenter
    public final boolean e(ActionView menuItemImpl) {
        View callback;
        // The collapse button is created if needed and moved from any other parent into this
        // toolbar.
        this.toolbar.ensureCollapseButtonView();
        ViewParent parent = this.toolbar.mCollapseButtonView.getParent();
        Toolbar toolbar = this.toolbar;
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            Toolbar toolbar2 = this.toolbar;
            toolbar2.addView(toolbar2.mCollapseButtonView);
        }
        View view = menuItemImpl.actionView;
        if (view == null) {
            view = null;
        }
        toolbar.mExpandedActionView = view;
        this.expandedItem = menuItemImpl;
        // The item must have an action view; a null one fails at getParent.
        ViewParent parent2 = view.getParent();
        Toolbar toolbar3 = this.toolbar;
        if (parent2 != toolbar3) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar3.mExpandedActionView);
            }
            LayoutParamsImpl g = Toolbar.g();
            // The toolbar's vertical button gravity (mask 112) is kept and the horizontal gravity
            // set to start (8388611). viewType 2 marks expanded content, so the sweep below keeps
            // this view.
            g.gravity = (toolbar3.mButtonGravity & 112) | 8388611;
            g.viewType = 2;
            toolbar3.mExpandedActionView.setLayoutParams(g);
            toolbar3.addView(toolbar3.mExpandedActionView);
        }
        // Every child that is neither expanded content nor the menu view is detached and
        // remembered. Walking backwards keeps removals from shifting the indexes still to visit.
        for (int childCount = toolbar3.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar3.getChildAt(childCount);
            if (((LayoutParamsImpl) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar3.mMenuView) {
                toolbar3.removeViewAt(childCount);
                toolbar3.mHiddenViews.add(childAt);
            }
        }
        toolbar3.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menuBuilder.onItemsChanged(false);
        callback = this.toolbar.mExpandedActionView;
        if (callback instanceof SearchViewWrapper) {
            SearchView searchView = (SearchView) ((SearchViewWrapper) callback);
            SearchView.SearchAutoComplete searchAutoComplete = searchView.mSearchSrcTextView;
            // Search setup runs once per expansion: it saves the current IME options, adds the
            // no-fullscreen IME flag (33554432), clears the text and opens the view.
            if (!searchView.mExpandedInActionView) {
                searchView.mExpandedInActionView = true;
                searchView.mCollapsedImeOptions = searchAutoComplete.getImeOptions();
                searchAutoComplete.setImeOptions(searchAutoComplete.getImeOptions() | 33554432);
                searchAutoComplete.setText("");
                searchView.setIconified(false);
            }
        }
        this.toolbar.updateBackInvokedCallbackState();
        return true;
    }

    @Override // unnamed.MenuPresenter
    public final boolean flagActionItems() {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // Any item expanded in the previous menu is collapsed before the new menu is taken.
        MenuBuilder menuBuilder2 = this.menu;
        if (menuBuilder2 != null) {
            ActionView menuItemImpl = this.expandedItem;
            if (menuItemImpl != null) {
                menuBuilder2.collapseItemActionView(menuItemImpl);
            }
        }
        this.menu = menuBuilder;
    }

    @Override // unnamed.MenuPresenter
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override // unnamed.MenuPresenter
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final void f() {
        // The expanded item is collapsed only when it is no longer among the current menu's items,
        // or when there is no menu.
        if (this.expandedItem != null) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null) {
                int size = menuBuilder.mItems.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            c(this.expandedItem);
        }
    }
}
