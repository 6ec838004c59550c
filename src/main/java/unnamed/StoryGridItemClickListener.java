/*
 * Opens StoryActivity for the tapped grid item, passing that Story as the storyline_data extra.
 * The click position indexes the fragment's adapter directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.StoryActivity;
import com.pelrilio.model.Story;

final class StoryGridItemClickListener implements AdapterView.OnItemClickListener {

    private StoryGridFragment fragment;

    StoryGridItemClickListener(StoryGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // get item object
        Story d = fragment.adapter.getItem(position);

        // open read activity
        Intent intent = new Intent(fragment.context, StoryActivity.class);
        // This putExtra overload accepts the Story only because the type is Parcelable or
        // Serializable.
        intent.putExtra("storyline_data", d);
        fragment.startActivity(intent);
    }

}
