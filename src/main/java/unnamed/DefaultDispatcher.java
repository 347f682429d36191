/*
 * Sends every runnable to the main DispatchHub's queue with the Clock scheduler and ignores the
 * given ContextSet.
 */
package unnamed;

public final class DefaultDispatcher extends DispatcherBase {
  public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

  @Override
  public final void dispatch(ContextSet paramContextSet, Runnable paramRunnable) {
    DispatchHub dispatchHub = DispatchHub.main;
    Scheduler scheduler = Clock.scheduler;
    dispatchHub.queue.submit(paramRunnable, scheduler);
  }
}
