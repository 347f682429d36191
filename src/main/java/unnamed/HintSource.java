/*
 * Told of each message the overlay controller handles: its what code and data.
 */
package unnamed;

import android.os.Bundle;

public interface HintSource {
    void onMessage(int what, Bundle data);
}
