/*
 * Rebuilds a SignInConfiguration from a safe-parcel encoding. It reads field headers until the
 * position returned by SafeParcelReader.t, taking field 2 as the account name and field 5 as
 * GoogleSignInOptions. Other ids are passed to SafeParcelReader.s.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements android.os.Parcelable.Creator {

    public SignInConfigurationCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String accountName = null;
        GoogleSignInOptions googleSignInOptions = null;
        // The loop is bounded by end, so reading stops at this object's data even when the parcel
        // holds more.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            int fieldId = (char) header;
            // Field ids other than 2 and 5 go to SafeParcelReader.s, and fields never met stay
            // null in the result.
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.s(parcel, header);
                } else {
                    googleSignInOptions = SafeParcelReader.e(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                accountName = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new SignInConfiguration(accountName, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every slot null.
        return new SignInConfiguration[i];
    }
}
