/*
 * Parcelable creator that rebuilds Storyline objects from a Parcel and allocates typed Storyline
 * arrays for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrilio.model.Storyline;

public final class StorylineCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Storyline(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Storyline[size];
    }
}
