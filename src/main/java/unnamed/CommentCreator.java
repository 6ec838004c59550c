/*
 * Parcelable creator that rebuilds Comment objects from a Parcel and allocates typed Comment
 * arrays for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrilio.model.Comment;

public final class CommentCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Comment(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Comment[size];
    }
}
