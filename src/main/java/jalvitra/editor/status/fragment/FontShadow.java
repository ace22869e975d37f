/*
 * Edits the shadow of the text sticker on the editor screen: a horizontal palette sets the shadow
 * color, and three seekbars set blur, vertical offset and horizontal offset. blurFloat, poseX,
 * poseY and mainColor hold the current shadow. Every change rewrites the whole shadow layer on
 * EditShayariActivity.textStickerView from all four values, so adjusting one control never resets
 * the others.
 */
package jalvitra.editor.status.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.adapters.FontShadowColorAdapter;

public class FontShadow extends Fragment {

    RecyclerView colorRecycleView;
    /**
     * Blur radius passed to setShadowLayer; it stays 1 until the blur bar is moved.
     */
    float blurFloat = 1f;
    /**
     * Both offsets start at 0, which matches the bars' centre position of 20 set in onCreateView.
     */
    int poseX;
    int poseY;
    /**
     * Stays 0 until a palette color arrives through callIntoFontShadowColorAdapter, and seekbar
     * moves reuse whatever it holds.
     */
    int mainColor;
    SeekBar upDownSeekbar;
    SeekBar leftRightSeekbar;
    SeekBar blurSeekbar;

    ColorPicker colorPicker;



    public FontShadow() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_font_shadow, container, false);

        colorRecycleView = view.findViewById(R.id.shadowColorRecycleView);
        colorRecycleView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        colorRecycleView.setLayoutManager(layoutManager);
        colorRecycleView.setAdapter(new FontShadowColorAdapter(getActivity(), FontShadow.this, getResources().getIntArray(R.array.defaultPaletteColor)));

        blurSeekbar = view.findViewById(R.id.blur);
        upDownSeekbar = view.findViewById(R.id.updown);
        leftRightSeekbar = view.findViewById(R.id.leftright);
        colorPicker = new ColorPicker((Activity)getContext(),0,0,0);
        // Progress is set before initClickListener attaches the listeners, so these starting
        // positions are not pushed to the text; the shadow first changes on user input.
        upDownSeekbar.setProgress(20);
        leftRightSeekbar.setProgress(20);
        blurSeekbar.setProgress(10);

        /* initializing seekbar listeners */
        initClickListener();


        return view;
    }

    /**
     * Stores the color so later seekbar moves keep it, then reapplies the shadow with the current
     * blur and offsets.
     */
    public void callIntoFontShadowColorAdapter(int color) {
        this.mainColor = color;

        EditShayariActivity.textStickerView.setShadowLayer(blurFloat, poseX , poseY, color);

        // Also tints the shadowcolor drawable resource with the picked color using OVERLAY
        // blending.
        getContext().getResources().getDrawable(R.drawable.shadowcolor).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY));
    }

    /* initializing seekbar listener */
    public void initClickListener(){

        // Each listener changes one shared field and then reapplies the full shadow from all four
        // fields.
        blurSeekbar.setOnSeekBarChangeListener(new BlurSeekbarListener());
        upDownSeekbar.setOnSeekBarChangeListener(new UpDownSeekbarListener());
        leftRightSeekbar.setOnSeekBarChangeListener(new LeftRightSeekbarListener());
    }

    /* seekbar listeners class */
    class LeftRightSeekbarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Progress 20 is the zero point, so both branches amount to progress minus 20: 5 gives
            // -15 and 35 gives 15, moving the shadow left or right.
            if(i < 20)
                poseX = -(20-i);
            else
                poseX = i-20;
            EditShayariActivity.textStickerView.setShadowLayer(blurFloat, poseX, poseY, mainColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class BlurSeekbarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            blurFloat = i / 6;
            EditShayariActivity.textStickerView.setShadowLayer(blurFloat, poseX, poseY, mainColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class UpDownSeekbarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Same mapping as the horizontal bar: progress 12 gives poseY -8, which shifts the
            // shadow upward.
            if(i < 20)
                poseY = -(20-i);
            else
                poseY = i-20;
            EditShayariActivity.textStickerView.setShadowLayer(blurFloat, poseX, poseY, mainColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
