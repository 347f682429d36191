/*
 * Exposes a row of virtual buttons drawn inside one host view to accessibility services, so screen
 * readers can explore, focus, click and long-click them. Item buttons come from itemsSupplier as a
 * list of pairs of description and bounds rectangle, indexed from zero. A single footer button
 * comes from footerSupplier under the reserved id 100000. createAccessibilityNodeInfo rebuilds
 * nodes from these suppliers on every call, and performAction routes clicks to the handlers and
 * tracks accessibility focus in focusedId. sendAccessibilityEvent reports each change back through
 * the host's parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.Collection;
import java.util.List;

public final class HoverNodeProvider extends AccessibilityNodeProvider {
    public final ActivityDialogHolder view;
    public final ListSupplier itemsSupplier;
    public final ListSupplier footerSupplier;
    public final PageTapListener clickHandler;
    public final PageTapListener longClickHandler;
    public final ListSupplier footerClickHandler;
    /**
     * Virtual id that holds accessibility focus, or Integer.MIN_VALUE when no id does; it is read
     * when nodes are built and changed by the focus actions.
     */
    public int focusedId;
    public int hoveredId;

    public HoverNodeProvider(
        ActivityDialogHolder view,
        ListSupplier itemsSupplier,
        ListSupplier footerSupplier,
        PageTapListener clickHandler,
        PageTapListener longClickHandler,
        ListSupplier footerClickHandler
    ) {
        this.view = view;
        this.itemsSupplier = itemsSupplier;
        this.footerSupplier = footerSupplier;
        this.clickHandler = clickHandler;
        this.longClickHandler = longClickHandler;
        this.footerClickHandler = footerClickHandler;
        // MIN_VALUE marks "no focus" because -1 is the host id and item ids start at 0.
        this.focusedId = Integer.MIN_VALUE;
        this.hoveredId = Integer.MIN_VALUE;
    }

    public final void sendAccessibilityEvent(int virtualViewId, int eventType) {
        View view = this.view;
        AccessibilityManager manager = view.getContext().getSystemService(AccessibilityManager.class);
        // Nothing is sent while accessibility is off, or for an id whose pair cannot be found,
        // such as an index past the end of the current list.
        if (manager != null && manager.isEnabled()) {
            Pair pair;
            if (virtualViewId == 100000) {
                pair = (Pair) this.footerSupplier.invoke();
            } else {
                pair = (Pair) CollectionUtils.getOrNull(virtualViewId, (List) this.itemsSupplier.invoke());
            }
            if (pair != null) {
                String description = (String) pair.first;
                AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
                event.setPackageName(view.getContext().getPackageName());
                // Reported as a Button to match the class name given to the nodes built in
                // createAccessibilityNodeInfo.
                event.setClassName("android.widget.Button");
                event.setContentDescription(description);
                event.setSource(view, virtualViewId);
                // Events for virtual views travel up through the parent, so a detached host with
                // no parent drops the event.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestSendAccessibilityEvent(view, event);
                }
            }
        }
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        Pair pair;
        ListSupplier itemsSupplier = this.itemsSupplier;
        ActivityDialogHolder activityDialogHolder = this.view;
        // -1 is the platform's host view id; the host node lists every item index, then the footer
        // id, as its children.
        if (i == -1) {
            AccessibilityNodeInfo hostInfo = AccessibilityNodeInfo.obtain(activityDialogHolder);
            activityDialogHolder.onInitializeAccessibilityNodeInfo(hostInfo);
            IntRangeIterator indexIterator = (IntRangeIterator) ArrayUtils.indices((Collection) itemsSupplier.invoke()).iterator();
            while (indexIterator.hasNext) {
                hostInfo.addChild(activityDialogHolder, indexIterator.nextInt());
            }
            hostInfo.addChild(activityDialogHolder, 100000);
            return hostInfo;
        }
        if (i == 100000) {
            pair = (Pair) this.footerSupplier.invoke();
        } else {
            pair = (Pair) CollectionUtils.getOrNull(i, (List) itemsSupplier.invoke());
        }
        // A stale index, or a footer supplier returning null, yields no node.
        if (pair == null) {
            return null;
        }
        String str = (String) pair.first;
        Rect rect = (Rect) pair.second;
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(activityDialogHolder, i);
        info.setPackageName(activityDialogHolder.getContext().getPackageName());
        info.setClassName("android.widget.Button");
        info.setContentDescription(str);
        info.setParent(activityDialogHolder);
        // The pair's rectangle is relative to the host, and screen bounds add the host's on-screen
        // position: rect (10, 20, 110, 60) with the host at (0, 300) gives (10, 320, 110, 360).
        info.setBoundsInParent(rect);
        int[] location = new int[2];
        activityDialogHolder.getLocationOnScreen(location);
        Rect screenBounds = new Rect(rect);
        screenBounds.offset(location[0], location[1]);
        info.setBoundsInScreen(screenBounds);
        info.setVisibleToUser(true);
        info.setEnabled(true);
        info.setFocusable(true);
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        // Only item buttons offer long click, with a label chosen by UI language; 32 is the
        // long-click action id, matching the branch in performAction.
        if (i != 100000) {
            info.setLongClickable(true);
            Context context = activityDialogHolder.getContext();
            String label = UiLanguageHelper.pickByUiLanguage(context, "Второй язык", "Second language");
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(32, label));
        }
        info.setAccessibilityFocused(this.focusedId == i);
        // The focused node offers clear-focus and every other node offers take-focus, so the
        // service can move focus between virtual buttons.
        info.addAction(this.focusedId == i ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS : AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS);
        return info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        ActivityDialogHolder hostView = this.view;
        // Actions on the host itself go to the real view's own handling.
        if (virtualViewId == -1) {
            return hostView.performAccessibilityAction(action, bundle);
        }
        // Action ids are the platform's: 16 click, 32 long click, 64 take accessibility focus, 128
        // clear it. Any other action returns false.
        if (action != 16) {
            if (action != 32) {
                if (action != 64) {
                    // Clearing succeeds only on the id that holds focus; 65536 is the
                    // focus-cleared event.
                    if (action == 128 && this.focusedId == virtualViewId) {
                        this.focusedId = Integer.MIN_VALUE;
                        sendAccessibilityEvent(virtualViewId, 65536);
                        return true;
                    }
                } else {
                    int previousId = this.focusedId;
                    // Re-focusing the already focused id returns false. Otherwise the host is
                    // invalidated so it can redraw, the previous holder gets a focus-cleared event
                    // and the new one gets a focused event (32768).
                    if (previousId != virtualViewId) {
                        this.focusedId = virtualViewId;
                        hostView.invalidate();
                        if (previousId != Integer.MIN_VALUE) {
                            sendAccessibilityEvent(previousId, 65536);
                        }
                        sendAccessibilityEvent(virtualViewId, 32768);
                        return true;
                    }
                }
            } else if (virtualViewId != 100000) {
                this.longClickHandler.apply(virtualViewId);
                sendAccessibilityEvent(virtualViewId, 2);
                return true;
            }
            return false;
        }
        // Clicks always return true: the footer calls footerClickHandler, items call clickHandler
        // with their index, and then a clicked event (1) is sent.
        if (virtualViewId == 100000) {
            this.footerClickHandler.invoke();
        } else {
            this.clickHandler.apply(virtualViewId);
        }
        sendAccessibilityEvent(virtualViewId, 1);
        return true;
    }
}
