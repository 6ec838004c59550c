/*
 * Opens the author screen for a tapped row by taking that row's Author from the fragment's adapter
 * and starting AuthorActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.model.Author;

final class  AuthorItemClickListener implements AdapterView.OnItemClickListener
{

    private AuthorListFragment fragment;

    AuthorItemClickListener(AuthorListFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Opens the author page of the clicked item.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
    {
        Author dataItem = fragment.adapter.getItem(pos);
        Intent intent = new Intent(fragment.getActivity(), AuthorActivity.class);
        // The id is passed under the "author_id" extra key, which the receiving activity must read
        // under the same name.
        intent.putExtra("author_id", dataItem.getId());
        fragment.startActivity(intent);
    }
}
