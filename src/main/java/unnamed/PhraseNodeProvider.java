/*
 * Exposes the OverlayView's label and plates to accessibility services (TalkBack) as virtual
 * nodes: id 100000 is the label, ids 0..n-1 the plates in reading order. The sources give each
 * node's text and screen box; clicks and long clicks go to the given handlers. hoveredId follows
 * touch exploration in the view's dispatchHoverEvent.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Publishes virtual accessibility nodes over one view and routes actions on them back to the
 * caller's handlers. createAccessibilityNodeInfo builds the host node with one child per plate and
 * the label last, then builds each child from nodeFor, which reads the sources afresh on every
 * call. performAction runs the click handlers and updates hoveredId, and each handled action
 * announces itself through sendEvent. hoveredId is the state they share: performAction sets or
 * clears it, and createAccessibilityNodeInfo reports it as the focused node.
 */
public final class PhraseNodeProvider extends AccessibilityNodeProvider {
    public static final int LABEL_ID = 100000;

    public final View view;
    public final Action hintSource;
    public final Action itemsSource;
    public final ActionFunction onItemClick;
    public final ActionFunction onItemLongClick;
    public final Action onLabelClick;
    /**
     * Integer.MIN_VALUE means no node holds focus; it can match neither a plate index nor
     * LABEL_ID.
     */
    public int hoveredId = Integer.MIN_VALUE;

    public PhraseNodeProvider(View view, Action hintSource, Action itemsSource, ActionFunction onItemClick,
                              ActionFunction onItemLongClick, Action onLabelClick) {
        this.view = view;
        this.hintSource = hintSource;
        this.itemsSource = itemsSource;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onLabelClick = onLabelClick;
    }

    /**
     * Gives the node's text (first) and its box in view coordinates (second), or null for an id
     * outside the list; with three plates, id 3 gives null.
     */
    public final ValuePair nodeFor(int id) {
        if (id == LABEL_ID) {
            return (ValuePair) hintSource.invoke();
        }
        List items = (List) itemsSource.invoke();
        return id >= 0 && id < items.size() ? (ValuePair) items.get(id) : null;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // View.NO_ID asks for the host itself, whose children are the plate ids and perhaps the
        // label.
        if (virtualViewId == View.NO_ID) {
            AccessibilityNodeInfo host = AccessibilityNodeInfo.obtain(view);
            view.onInitializeAccessibilityNodeInfo(host);
            int count = ((List) itemsSource.invoke()).size();
            for (int i = 0; i < count; i++) {
                host.addChild(view, i);
            }
            // The label becomes a child only when its box is not empty, so a hidden label is not
            // offered for navigation.
            if (!((Rect) ((ValuePair) hintSource.invoke()).second).isEmpty()) {
                host.addChild(view, LABEL_ID);
            }
            return host;
        }
        ValuePair node = nodeFor(virtualViewId);
        if (node == null) {
            return null;
        }
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(view, virtualViewId);
        Rect box = (Rect) node.second;
        info.setParent(view);
        info.setPackageName(view.getContext().getPackageName());
        info.setClassName(View.class.getName());
        info.setText((CharSequence) node.first);
        info.setBoundsInParent(box);
        // The screen box is the view-relative box shifted by the view's position: a box
        // (10,20,110,60) in a view at (0,200) becomes (10,220,110,260).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect screen = new Rect(box);
        screen.offset(location[0], location[1]);
        info.setBoundsInScreen(screen);
        // A node with an empty box is reported as not visible to the user.
        info.setVisibleToUser(!box.isEmpty());
        info.setEnabled(true);
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        // The label takes only a click; performAction refuses a long click on it as well.
        if (virtualViewId != LABEL_ID) {
            info.setLongClickable(true);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
        }
        info.setAccessibilityFocused(virtualViewId == hoveredId);
        return info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Actions on the host go to the view's own accessibility handling.
        if (virtualViewId == View.NO_ID) {
            return view.performAccessibilityAction(action, arguments);
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_CLICK:
                if (virtualViewId == LABEL_ID) {
                    onLabelClick.invoke();
                } else {
                    onItemClick.apply(virtualViewId);
                }
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                return true;
            case AccessibilityNodeInfo.ACTION_LONG_CLICK:
                if (virtualViewId == LABEL_ID) {
                    return false;
                }
                onItemLongClick.apply(virtualViewId);
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                return true;
            case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
                // The focused id is stored and the view redrawn, so the next node built for this
                // id reports it as focused.
                hoveredId = virtualViewId;
                view.invalidate();
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                // Focus is cleared only when this node holds it, so a late clear for an old node
                // does not drop focus that has already moved on.
                if (hoveredId == virtualViewId) {
                    hoveredId = Integer.MIN_VALUE;
                }
                sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                return true;
            default:
                return false;
        }
    }

    /** Sends an accessibility event of the given type (128 hover enter, 256 hover exit, ...) for a node. */
    public final void sendEvent(int virtualViewId, int eventType) {
        // A view with no parent is not attached, so the event is dropped.
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(view.getContext().getPackageName());
        event.setSource(view, virtualViewId);
        // The node's text goes into the event when the id resolves; an id outside the list adds no
        // text.
        ValuePair node = nodeFor(virtualViewId);
        if (node != null) {
            event.getText().add((CharSequence) node.first);
        }
        parent.requestSendAccessibilityEvent(view, event);
    }
}
