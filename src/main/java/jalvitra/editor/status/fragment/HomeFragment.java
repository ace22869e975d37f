/*
 * Home tab: QuotesListFragment's shared list, filled by a HomeAdapter over every row of
 * getAllShayari, with this fragment passed along.
 */
package jalvitra.editor.status.fragment;

import android.support.v7.widget.RecyclerView;

import jalvitra.editor.status.adapters.HomeAdapter;
import jalvitra.editor.status.database.MyDatabase;

/**
 * Lists all quotes in random order.
 */
public class HomeFragment extends QuotesListFragment {

    @Override
    RecyclerView.Adapter createAdapter(MyDatabase db) {
        return new HomeAdapter(HomeFragment.this, getActivity(), db.getAllShayari());
    }
}
