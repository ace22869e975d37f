/*
 * Buttons that adjust the text sticker on the editor screen: size, alignment, line spacing and
 * letter spacing. Each listener changes one running value kept in this fragment and writes it to
 * the static EditShayariActivity.textStickerView. The fields, not the view, are the basis for the
 * next step. The constructor's defaults are the starting points, and a new instance starts from
 * them again whatever the view currently shows.
 */
package jalvitra.editor.status.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;

public class FontStyle extends Fragment {

    ImageButton sizeMinusFont;
    ImageButton sizePlusFont;

    ImageButton centerGravity;
    ImageButton rightGravity;
    ImageButton leftGravity;

    ImageButton lineFontMinus;
    ImageButton lineFontPlus;

    ImageButton spcFontMinus;
    ImageButton spcFontPlus;

    /**
     * Text size in sp, changed in steps of 2 per press.
     */
    int fontSize;
    /**
     * Value passed to setLetterSpacing, changed in steps of 0.1 per press.
     */
    float letterspace;
    /**
     * Extra line spacing passed as the add argument of setLineSpacing with multiplier 1, changed
     * by 1 per press.
     */
    float linespace;

    public FontStyle() {
        fontSize = 21;
        letterspace = 0f;
        linespace = 2f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_font_style, container, false);

        sizeMinusFont = view.findViewById(R.id.fontSizeBtnMinus);
        sizePlusFont = view.findViewById(R.id.fontSizeBtnPlus);

        centerGravity = view.findViewById(R.id.centerAlign);
        rightGravity = view.findViewById(R.id.rightAlign);
        leftGravity = view.findViewById(R.id.leftAlign);

        lineFontMinus = view.findViewById(R.id.lineFontMinus);
        lineFontPlus = view.findViewById(R.id.lineFontPlus);

        spcFontMinus = view.findViewById(R.id.spcFontMinus);
        spcFontPlus = view.findViewById(R.id.spcFontPlus);



        sizeMinusFont.setOnClickListener(new MinusFontBtnListener());

        sizePlusFont.setOnClickListener(new PlusFontBtnListener());

        centerGravity.setOnClickListener(new CenterGravityListener());

        leftGravity.setOnClickListener(new LeftGravityListener());

        rightGravity.setOnClickListener(new RightGravityListener());

        lineFontMinus.setOnClickListener(new LineFontMinusListener());

        lineFontPlus.setOnClickListener(new LineFontPlusListener());

        spcFontPlus.setOnClickListener(new SpcFontPlusListener());

        spcFontMinus.setOnClickListener(new SpcFontMinusListener());

        return view;
    }

    class MinusFontBtnListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {
            // The compound assignment updates the field before the call, so from the default 21
            // the first press sets 19 sp and the next 17.
            EditShayariActivity.textStickerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize -= 2);
            // Each press also takes 10 off the view's current height.
            EditShayariActivity.textStickerView.setHeight(EditShayariActivity.textStickerView.getHeight() - 10);
        }
    }

    class PlusFontBtnListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {
            // Mirrors the minus button: 21 becomes 23 sp on the first press, and the height grows
            // by 10.
            EditShayariActivity.textStickerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize += 2);
            EditShayariActivity.textStickerView.setHeight(EditShayariActivity.textStickerView.getHeight() + 10);
        }
    }

    class CenterGravityListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {
            EditShayariActivity.textStickerView.setGravity(Gravity.CENTER);
        }
    }

    class LeftGravityListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {
            // The horizontal alignment changes while CENTER_VERTICAL keeps the text vertically
            // centred; the centre button uses CENTER for both axes.
            EditShayariActivity.textStickerView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    class RightGravityListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {
            EditShayariActivity.textStickerView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    class LineFontPlusListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {

            // From the default 2, the first press passes 3 as added spacing, and multiplier 1
            // leaves the normal line height unscaled.
            EditShayariActivity.textStickerView.setLineSpacing(linespace += 1, 1);

        }
    }

    class LineFontMinusListener implements ImageButton.OnClickListener {

        @Override
        public void onClick(View view) {

            // Steps down by 1 per press: from the default 2 the first press passes 1.
            EditShayariActivity.textStickerView.setLineSpacing(linespace -= 1, 1);

        }
    }

    class SpcFontMinusListener implements ImageButton.OnClickListener {

        /**
         * setLetterSpacing was added in API 21 (Lollipop); the annotation tells lint that this
         * method relies on it.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View v) {
            // The guard lets the value step down to about 0 and no lower, despite float rounding
            // from repeated 0.1 steps.
            if(letterspace > 0.05f)
            try {
                EditShayariActivity.textStickerView.setLetterSpacing(letterspace -= 0.1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class SpcFontPlusListener implements ImageButton.OnClickListener {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onClick(View v) {
            try {
                // From the default 0, successive presses pass about 0.1, 0.2, 0.3 and so on.
                EditShayariActivity.textStickerView.setLetterSpacing(letterspace += 0.1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
