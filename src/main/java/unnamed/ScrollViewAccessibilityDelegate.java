/*
 * Presents a NestedScrollView to accessibility services as a platform ScrollView. Events and node
 * info report that class name plus scroll state taken from getScrollRange and the current offsets.
 * Node info offers backward/up and forward/down actions only in directions that still have room.
 * performAccessibilityAction first lets the parent delegate handle the action, then moves one
 * page, the visible height less the vertical padding, clamped to the scroll range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends ViewAccessibilityDelegate {

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityevent) {
        super.onInitializeAccessibilityEvent(view, accessibilityevent);
        // The cast requires this delegate to be attached to a NestedScrollView; any other view
        // throws ClassCastException here.
        NestedScrollView nestedscrollview = (NestedScrollView)view;
        accessibilityevent.setClassName("android.widget.ScrollView");
        accessibilityevent.setScrollable(nestedscrollview.getScrollRange() > 0);
        accessibilityevent.setScrollX(nestedscrollview.getScrollX());
        accessibilityevent.setScrollY(nestedscrollview.getScrollY());
        // The horizontal maximum is filled with the current scrollX, and the vertical maximum with
        // the full scroll range.
        EventScrollSupport.setMaxScrollX(accessibilityevent, nestedscrollview.getScrollX());
        EventScrollSupport.setMaxScrollY(accessibilityevent, nestedscrollview.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeinfo) {
        AccessibilityNodeInfo accessibilitynodeinfo = nodeinfo.info;
        // The default delegate fills the node first, so the class name and actions set below
        // override or add to its values.
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, accessibilitynodeinfo);
        NestedScrollView nestedscrollview = (NestedScrollView)view;
        accessibilitynodeinfo.setClassName("android.widget.ScrollView");
        if (nestedscrollview.isEnabled()) {
            int i = nestedscrollview.getScrollRange();
            // A disabled view, or one whose content fits (range 0), is never marked scrollable and
            // gets no scroll actions.
            if (i > 0) {
                accessibilitynodeinfo.setScrollable(true);
                if (nestedscrollview.getScrollY() > 0) {
                    accessibilitynodeinfo.addAction((AccessibilityNodeInfo.AccessibilityAction)NodeAction.SCROLL_BACKWARD.action);
                    accessibilitynodeinfo.addAction((AccessibilityNodeInfo.AccessibilityAction)NodeAction.SCROLL_UP.action);
                }
                if (nestedscrollview.getScrollY() < i) {
                    accessibilitynodeinfo.addAction((AccessibilityNodeInfo.AccessibilityAction)NodeAction.SCROLL_FORWARD.action);
                    accessibilitynodeinfo.addAction((AccessibilityNodeInfo.AccessibilityAction)NodeAction.SCROLL_DOWN.action);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedscrollview = (NestedScrollView)view;
        if (nestedscrollview.isEnabled()) {
            int height = nestedscrollview.getHeight();
            Rect rect = new Rect();
            // Use the visible height when the view is untransformed and on screen
            if (nestedscrollview.getMatrix().isIdentity() && nestedscrollview.getGlobalVisibleRect(rect)) {
                height = rect.height();
            }
            // Action 0x1000 goes straight to the forward path below; 0x2000 and scroll-up share
            // the backward path; scroll-down also falls through to forward; any other id returns
            // false.
            if (i != 0x1000) {
                if (i == 0x2000 || i == android.R.id.accessibilityActionScrollUp) {
                    // Example: a height of 1000 with 20 padding at top and bottom gives a page of
                    // 960; from scrollY 500 the target is max(500 - 960, 0) = 0.
                    int page = height - nestedscrollview.getPaddingBottom() - nestedscrollview.getPaddingTop();
                    int target = Math.max(nestedscrollview.getScrollY() - page, 0);
                    if (target != nestedscrollview.getScrollY()) {
                        // s receives the offset from the current position to (0, target); true is
                        // returned only when that target differs from the current scrollY.
                        nestedscrollview.s(0 - nestedscrollview.getScrollX(), target - nestedscrollview.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                if (i != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }
            int page = height - nestedscrollview.getPaddingBottom() - nestedscrollview.getPaddingTop();
            // Forward example: scrollY 500, page 960 and range 3000 give min(1460, 3000) = 1460;
            // at the end of the range the target equals scrollY and the method returns false.
            int target = Math.min(nestedscrollview.getScrollY() + page, nestedscrollview.getScrollRange());
            if (target != nestedscrollview.getScrollY()) {
                nestedscrollview.s(0 - nestedscrollview.getScrollX(), target - nestedscrollview.getScrollY(), true);
                return true;
            }
        }
        return false;
    }
}
