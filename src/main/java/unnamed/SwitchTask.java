/*
 * The one-shot jobs of DownloadClickListener under the name several callers use: the same target,
 * argument and kind (0 contact mail from About, 1 overlay visibility, 2 model archive import,
 * 6 first regex match, 7 clearing remembered translations, ...), run by DownloadClickListener.
 */
package unnamed;

public final class SwitchTask implements Action {
    public final DownloadClickListener task;

    public SwitchTask(Object target, Object argument, byte kind) {
        this.task = new DownloadClickListener(target, argument, kind);
    }

    @Override
    public final Object run() {
        return task.run();
    }
}
