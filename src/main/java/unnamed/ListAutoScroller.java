/*
 * The auto-scroll state of a drop-down list (ViewHolderHost): SwitchTask2 kind 0 runs it on each
 * animation frame while running is set, scrolling target by a step that the envelope (scroller)
 * gives, sending one cancel touch first when cancelTouch is set and restarting the envelope's
 * timing when firstFrame is set.
 */
package unnamed;

import android.widget.ListView;

public final class ListAutoScroller {
    public final ViewHolderHost view;
    public final VolumeEnvelope scroller = new VolumeEnvelope();
    public final ListView target;
    public boolean running;
    public boolean firstFrame;
    public boolean cancelTouch;

    public ListAutoScroller(ViewHolderHost view) {
        this.view = view;
        this.target = view;
    }

    // True while the list can still scroll the way the envelope moves (sustainLevel's sign);
    // the frame loop stops once it is false.
    public boolean isFinished() {
        float velocity = this.scroller.sustainLevel;
        return velocity != 0.0f && this.target.canScrollList(velocity > 0.0f ? 1 : -1);
    }
}
