/*
 * The emoji support (the app's copy of the emoji library's entry point). init makes the one
 * instance (j) and loads the emoji font's metadata through its loader on a background thread
 * (MultiWrapper's "EmojiCompatInitializer"); callbacks hear when the load ends. No font provider
 * exists off a phone, so the load fails there and the text helpers leave text as it is.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class EmojiCompat extends Registry implements EmojiSupport {
    public static volatile EmojiCompat j;
    public final DisplayListener loader;
    // The loaded metadata, once the load succeeded.
    public volatile yq e;

    public EmojiCompat(DisplayListener loader) {
        this.loader = loader;
    }

    public static EmojiCompat a() {
        EmojiCompat instance = j;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public static EmojiCompat init(Context context) {
        synchronized (EmojiCompat.class) {
            if (j == null) {
                j = new EmojiCompat(new MultiWrapper(context));
                j.load();
            }
            return j;
        }
    }

    public final void load() {
        this.lock.writeLock().lock();
        try {
            this.state = 0;
        } finally {
            this.lock.writeLock().unlock();
        }
        this.loader.onEvent(new LoaderCallback() {
            @Override
            public void onLoaded(Object metadata) {
                e = new yq((PlateHolder) metadata);
                finish(1, null);
            }

            @Override
            public void onFailure(Throwable error) {
                finish(2, error);
            }
        });
    }

    private void finish(int state, Throwable error) {
        ArrayList waiting;
        this.lock.writeLock().lock();
        try {
            this.state = state;
            waiting = new ArrayList(this.callbacks);
            this.callbacks.clear();
        } finally {
            this.lock.writeLock().unlock();
        }
        for (Object callback : waiting) {
            if (state == 1) {
                ((InitCallback) callback).onInitialized();
            } else {
                ((InitCallback) callback).onFailed(error);
            }
        }
    }

    // Emoji get drawn by the font once it loaded; the text itself stays as given.
    @Override
    public final CharSequence process(CharSequence text, int start, int end) {
        if (loadState() != 1) {
            throw new IllegalStateException("Not initialized yet");
        }
        if (start < 0 || end < start || text == null || end > text.length()) {
            throw new IllegalArgumentException("start and end must be within the text");
        }
        return text;
    }
}
