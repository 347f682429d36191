/*
 * Binder stub whose incoming transactions are routed by stubType. Type 0 handles sign-in callbacks
 * in handleTransaction. Type 1 handles a review-flow result for a ReviewHolder subclass. Type 2
 * defers to handleOtherTransaction for subclasses to override. Every type first lets Binder handle
 * system codes and otherwise checks the interface token in the parcel.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbackStub extends Binder implements IInterface {
    // 0: sign-in callbacks, 1: review flow callback, 2: calls left to subclasses.
    public final byte stubType;

    /**
     * Creates a review-flow stub of type 1 without attaching an interface descriptor.
     */
    public SignInCallbackStub() {
        this.stubType = (byte) 1;
    }

    /**
     * attachInterface registers this object under the descriptor that enforceInterface later
     * checks incoming parcels against.
     */
    public SignInCallbackStub(String descriptor, byte stubType) {
        this.stubType = stubType;
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        byte b = this.stubType;
        return this;
    }

    /**
     * Handles type 0 codes 3, 4, 6, 7, 8 and 9; each case reads its parcelables in order and then
     * requires the parcel to be fully consumed.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3: {
                ConnectionResultData connectionResult = (ConnectionResultData) ParcelHelper.readParcelable(data, ConnectionResultData.CREATOR);
                AuthAccountData authAccount = (AuthAccountData) ParcelHelper.readParcelable(data, AuthAccountData.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            }
            case 4: {
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            }
            case 6: {
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            }
            case 7: {
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            }
            case 8: {
                SignInResponseData response = (SignInResponseData) ParcelHelper.readParcelable(data, SignInResponseData.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                // Code 8 needs the stub to also be a SignInResponseCallbacks, whose handler later
                // delivers the response through a CallbackRunnable of kind 7.
                SignInResponseCallbacks callbacks = (SignInResponseCallbacks) this;
                CallbackRunnable runnable = new CallbackRunnable(callbacks, response, (byte) 7);
                callbacks.handler.post(runnable);
                break;
            }
            case 9: {
                ConsentResponseData consent = (ConsentResponseData) ParcelHelper.readParcelable(data, ConsentResponseData.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            }
            default:
                return false;
        }
        // Handled codes write an empty exception header so the caller sees success; unknown codes
        // return false without a reply.
        reply.writeNoException();
        return true;
    }

    /**
     * Type 2 hook; the base version handles nothing, so subclasses override it to take calls.
     */
    public boolean handleOtherTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        byte b = this.stubType;
        boolean handled = true;
        switch (b) {
            case 0:
                // Codes above 0xFFFFFF, the last user transaction code, are system transactions
                // that Binder answers itself; if it does not, the code falls through to the normal
                // handler without a token check.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    // User codes must carry this stub's interface token, otherwise
                    // enforceInterface throws.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = handleTransaction(code, data, reply);
                return handled;
            case 1: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Type 1 stubs must be ReviewHolder instances, and only code 2 is understood.
                ReviewHolder reviewHolder = (ReviewHolder) this;
                if (code == 2) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    // An int marker precedes the Bundle, with 0 meaning null; any bytes left
                    // afterwards make the parcel invalid.
                    Bundle bundle = data.readInt() == 0 ? null : creator.createFromParcel(data);
                    int dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(SchemaBuilder.concat(dataAvail,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    // The source is removed from the manager's pending set under its lock, then a
                    // ConnectionRunnable is posted to the manager's handler.
                    ConnectionManager connectionManager = reviewHolder.state.manager;
                    if (connectionManager != null) {
                        synchronized (connectionManager.lock) {
                            connectionManager.pendingSources.remove(reviewHolder.source);
                        }
                        ConnectionRunnable runnable = new ConnectionRunnable(connectionManager, (byte) 0);
                        connectionManager.handler().post(runnable);
                    }
                    reviewHolder.log.log("onGetLaunchReviewFlowInfo");
                    // The review info is built from the bundle's confirmation_intent and
                    // is_review_no_op entries and handed to the source's listener.
                    PendingIntent pendingIntent = (PendingIntent) bundle.get("confirmation_intent");
                    boolean z = bundle.getBoolean("is_review_no_op");
                    ReviewFlowInfo info = new ReviewFlowInfo(pendingIntent, z);
                    reviewHolder.source.listener.dispatch(info);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = handleOtherTransaction(code, data, reply);
                return handled;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
