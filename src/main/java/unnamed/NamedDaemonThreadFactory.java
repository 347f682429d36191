/*
 * Creates daemon threads named by kind: 0 gives "diag", 1 gives "last-shot" and any other value
 * gives "phrases-excluded". As daemons, these threads do not keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory
	implements ThreadFactory
{
	public final byte kind;

	public NamedDaemonThreadFactory(byte kind)
	{
		super();
		this.kind = kind;
	}

	@Override
	public final Thread newThread(Runnable runnable)
	{
		switch(this.kind) {
			case 0: {
				Thread thread = new Thread(runnable, "diag");
				thread.setDaemon(true);
				return thread;
			}
			case 1: {
				Thread thread = new Thread(runnable, "last-shot");
				thread.setDaemon(true);
				return thread;
			}
			default: {
				Thread thread = new Thread(runnable, "phrases-excluded");
				thread.setDaemon(true);
				return thread;
			}
		}
	}
}
