package jalvitra.editor.status.fragment;

import android.support.v7.widget.RecyclerView;

import jalvitra.editor.status.adapters.LiveAdapter;
import jalvitra.editor.status.database.MyDatabase;

/**
 * The live feed: all quotes in random order as LiveAdapter cards.
 */
public class LiveFragment extends QuotesListFragment {

    @Override
    RecyclerView.Adapter createAdapter(MyDatabase db) {
        // These are the same rows as in HomeFragment, shown as LiveAdapter cards instead of
        // HomeAdapter ones.
        return new LiveAdapter(LiveFragment.this, getActivity(), db.getAllShayari());
    }
}
