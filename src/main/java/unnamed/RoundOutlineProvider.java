/*
 * Outline with rounded corners, a quarter of the shorter side, over the whole view; with
 * setClipToOutline it rounds the launcher icon in the home screen's header.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 4.0f);
    }
}
