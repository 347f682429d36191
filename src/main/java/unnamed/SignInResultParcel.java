/*
 * Parcelable holding a version code, an Account, a session id and a GoogleSignInAccount, written
 * field by field inside one object header. CREATOR is the ParcelFactory that Android uses to read
 * instances back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultParcel extends AbstractParcelable {
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new ParcelFactory((byte) 12);

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public SignInResultParcel(int versionCode, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = googleSignInAccount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // headerPosition must reach finishHeader so the header opened here is closed after fields
        // 1 to 4. Ints get a short header with size 4 before writeInt, and parcelables are written
        // with their id and the flags i.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i);
        ParcelWriter.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
