/*
 * Parcelable creator that rebuilds Story objects from a Parcel and allocates typed Story arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrilio.model.Story;

public final class StoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Story(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Story[size];
    }
}
