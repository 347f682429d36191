/*
 * An ApiTask that runs one feature request against a connected client and reports failures through
 * completer. The constructor rejects action flag 2 combined with an auto-resolving request, and
 * isAutoResolving and getFeatures expose the request's settings. run hands the client and
 * completer to the request's RemoteCall. Failures arrive either as a Status in onFailure or as a
 * RuntimeException, and both paths end in completer.setException. track records the completer in
 * the request's pending map and attaches a listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureExecuteTask
	extends ApiTask
{
	public final ModelBinder completer;
	public final FeatureRequest request;
	public final UpgradeHelper listener;

	public FeatureExecuteTask(int theActionFlag, FeatureRequest theRequest, ModelBinder theProcessor, UpgradeHelper theAsyncHandler)
	{
		super(theActionFlag);

		this.completer = theProcessor;
		this.request = theRequest;
		this.listener = theAsyncHandler;

		// An auto-resolving request under action flag 2 is refused with the message given to
		// Check.fail; throw null ensures the constructor cannot finish normally even if fail
		// returns.
		if(theActionFlag == 2 && theRequest.autoResolve) {
			Check.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
			throw null;
		}
	}

	@Override
	public final boolean isAutoResolving(ModelControl control)
	{
		return this.request.autoResolve;
	}

	@Override
	public final BundleItem[] getFeatures(ModelControl control)
	{
		return this.request.features;
	}

	@Override
	public final void onFailure(Status status)
	{
		// A status carrying a resolution becomes a resolvable failure
		FailureResult failure = status.c != null ? new ResolvableFailure(status) : new FailureResult(status);
		this.completer.setException(failure);
	}

	@Override
	public final void onException(RuntimeException exception)
	{
		this.completer.setException(exception);
	}

	@Override
	public final void run(ModelControl control)
	{
	    try {
			ModelBinder completer = this.completer;
	        try {
				FeatureRequest request = this.request;
				// The RemoteCall is reached through two delegate hops: the request's delegate is
				// itself a FeatureRequest whose delegate is the call.
				ApiClient client = control.client;
				((RemoteCall) ((FeatureRequest) request.delegate).delegate).accept(client, completer);
				return;
			} catch(DeadObjectException e) {
				throw e;
			} catch(RemoteException e) {
				this.onFailure(ApiTask.toStatus(e));
				return;
			} catch(RuntimeException e) {
				// A RuntimeException from the call reaches completer the same way onException
				// would deliver it.
				completer.setException(e);
				return;
			}
	    } catch(Throwable t) {
	        throw sneakyThrow(t);
	    }
	}

	@Override
	public final void track(DictionaryRequest theRequest, boolean theFlag)
	{
		Boolean value = theFlag;
		Map pending = (Map) theRequest.pending;
		ModelBinder completer = this.completer;
		// The completer is the key in the pending map and the boxed flag its value; the entry is
		// written before the listener with code 16 is attached.
		pending.put(completer, value);
		completer.task.addListener(new DictionarySuggestionHelper(theRequest, completer, (byte)16, false));
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
