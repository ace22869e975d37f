package jalvitra.editor.status.fragment;

import android.support.v7.widget.RecyclerView;

import jalvitra.editor.status.adapters.HomeAdapter;
import jalvitra.editor.status.database.MyDatabase;

/**
 * Lists the quotes of the category passed as the "catId" argument (1-based, as CateAdapter sets
 * it).
 */
public class SpecificCategoriesFragment extends QuotesListFragment {

    @Override
    RecyclerView.Adapter createAdapter(MyDatabase db) {
        // The "catId" argument must be set. Without arguments getArguments returns null and this
        // throws, and a missing key reads as catId 0.
        return new HomeAdapter(SpecificCategoriesFragment.this, getActivity(), db.getQuotesListFromCateId(getArguments().getInt("catId")));
    }
}
