/*
 * The emoji support's state as its text helpers see it: the load state (0 loading, 1 loaded,
 * 2 failed, 3 not started), under lock, and the callbacks waiting for the load to end.
 * getInstance() gives the one EmojiCompat instance. (ML Kit's services keep a component under
 * this name as well; they only hold it.)
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Registry {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set callbacks = new LinkedHashSet();
    public int state = 3;

    public static Registry getInstance() {
        return EmojiCompat.a();
    }

    public final int loadState() {
        this.lock.readLock().lock();
        try {
            return this.state;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public final int getLoadState() {
        return loadState();
    }
}
