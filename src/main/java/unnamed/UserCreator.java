/*
 * Parcelable creator that rebuilds User objects from a Parcel and allocates typed User arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrilio.model.User;

public final class UserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new User(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new User[size];
    }
}
