/*
 * Base for binder client proxies. A caller gets a data parcel from obtainData, which already
 * carries the descriptor's interface token, fills it, and hands it with a transaction code to a
 * transact method. Each transact method makes a synchronous call on remote and lets readException
 * rethrow any exception the remote side wrote into the reply. Each also recycles the data parcel.
 * transactForReply and transactForResult return the reply for the caller to read and recycle,
 * while transactAndRecycle and transactUnchecked recycle it themselves.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxyBase
	implements IInterface
{
	public final IBinder remote;
	/**
	 * kind picks a switch branch in asBinder and obtainData, but every branch shown does the same
	 * thing.
	 */
	public final byte kind;
	public final String descriptor;

	public BinderProxyBase(IBinder binder, String descriptor, byte kind)
	{
		super();
		this.kind = kind;
		this.remote = binder;
		this.descriptor = descriptor;
	}

	// Same as transactAndRecycle, but rethrows any exception without declaring it
	public final void transactUnchecked(Parcel data, int code)
	{
		try {
			Parcel reply = Parcel.obtain();
			try {
				// Flags 0 makes this a two-way call, so transact blocks until the reply parcel is
				// filled.
				this.remote.transact(code, data, reply, 0);
				reply.readException();
			}
			finally {
				data.recycle();
				reply.recycle();
			}
		}
		catch(Throwable t) {
			// Rethrowing through sneakyThrow lets a checked RemoteException leave this method
			// without a throws clause.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final IBinder asBinder()
	{
	    switch (kind) {
            case 0: return remote;
            case 1: return remote;
	        default: return remote;
	    }
	}

	/**
	 * A RuntimeException, such as one rethrown by readException, recycles the reply before
	 * propagating; on success the reply belongs to the caller.
	 */
	public final Parcel transactForReply(Parcel data, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		}
		catch(RuntimeException e) {
			reply.recycle();
			throw e;
		}
		finally {
			data.recycle();
		}
		return reply;
	}

	public final Parcel obtainData()
	{
	    switch (kind) {
            case 1: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            }
	    }
	}

	public final Parcel transactForResult(Parcel data, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		}
		catch(RuntimeException e) {
			reply.recycle();
			throw e;
		}
		finally {
			data.recycle();
		}
		return reply;
	}

	public final void transactAndRecycle(Parcel data, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		}
		finally {
			data.recycle();
			reply.recycle();
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable is rethrown as it is; the return
	 * type only lets callers write throw sneakyThrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
