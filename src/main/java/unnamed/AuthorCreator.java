/*
 * Parcelable creator that rebuilds Author objects from a Parcel and allocates typed Author arrays
 * for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrilio.model.Author;

public final class AuthorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Author(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Author[size];
    }
}
