/*
 * Shows the categories as a two-column grid built by CateAdapter from the static lists in
 * CatDataList, and hides or shows the main screen's floating button as the grid scrolls. The
 * button is the static MainActivity.fab, so that activity must have set it before the user scrolls
 * here.
 */
package jalvitra.editor.status.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.MainActivity;
import jalvitra.editor.status.adapters.CateAdapter;
import jalvitra.editor.status.utils.CatDataList;

public class CategoriesFragment extends Fragment {

    RecyclerView recyclerView;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public CategoriesFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        recyclerView = view.findViewById(R.id.categoryRecycleView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Both lists are handed over at construction; the static contents of CatDataList decide
        // what the grid shows and in which order.
        recyclerView.setAdapter(new CateAdapter(getActivity(), CatDataList.catShayariList, CatDataList.catImageList));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // In effect any vertical movement, up or down, hides the button.
                if (dy > 0 || dy < 0 && MainActivity.fab.isShown()) {
                    MainActivity.fab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The button returns only once scrolling has fully stopped, so a fling keeps it
                // hidden until the motion ends.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MainActivity.fab.show();
                }

                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        return view;
    }



}
