/*
 * Shows the palette colors from the defaultPaletteColor array as a six-column grid through
 * FontColorAdapter. The adapter receives this fragment, and callintoFontColorAdapter applies a
 * chosen color to the text.
 */
package jalvitra.editor.status.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.adapters.FontColorAdapter;

public class FontColor extends Fragment {

    RecyclerView inLineColorPicker;

    public FontColor() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_font_color, container, false);

        inLineColorPicker = view.findViewById(R.id.fontColorPickerView);
        inLineColorPicker.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        inLineColorPicker.setLayoutManager(layoutManager);
        inLineColorPicker.setAdapter(new FontColorAdapter(getActivity(), FontColor.this, getResources().getIntArray(R.array.defaultPaletteColor)));

        return view;
    }

    /**
     * Writes the color straight to the static EditShayariActivity.textStickerView, so that
     * activity must have set the view before a color is chosen.
     */
    public void callintoFontColorAdapter(int color) {
        EditShayariActivity.textStickerView.setTextColor(color);
    }
}
