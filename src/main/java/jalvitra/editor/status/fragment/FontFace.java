/*
 * Lists every file in the app's fonts asset folder in a three-column grid, handing the file names
 * to FontFaceAdapter.
 */
package jalvitra.editor.status.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import jalvitra.editor.status.R;
import jalvitra.editor.status.adapters.FontFaceAdapter;
import jalvitra.editor.status.utils.Utils;

public class FontFace extends Fragment {

    RecyclerView fontRecycleView;
    Typeface selectedTypeFace;
    int width;

    public FontFace() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_font_face, container, false);

        selectedTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/african.ttf");
        width = Utils.getDeviceWidth(getActivity());
        fontRecycleView = view.findViewById(R.id.fontRecycleView);
        fontRecycleView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(container.getContext(), 3);
        fontRecycleView.setLayoutManager(manager);
        String[] fontFiles = null;
        try {
            // AssetManager.list returns the names inside the folder rather than full paths, so the
            // adapter gets bare file names without the fonts/ prefix.
            fontFiles = getActivity().getAssets().list("fonts");
            fontRecycleView.setAdapter(new FontFaceAdapter(getActivity(), fontFiles));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return view;
    }

}
