/*
 * Each test fills Utils.mainBitmap with a 300x300 bitmap of PLAIN, starts EditShayariActivity with
 * a quote extra, and waits for the picture area to be laid out. The tests then click panel buttons
 * and list items through helpers. Those helpers scroll and wait until a row is bound, then run
 * posted work. The assertions compare the shown bitmap, the stickers, textStickerView's properties
 * or Utils.saveBitmap against values built here. AppTestBase clears the Utils statics before each
 * test.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.activity.flying.sticker.StickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.activity.ShareActivity;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;
import jalvitra.editor.status.utils.DataList;
import jalvitra.editor.status.utils.EffectDataList;
import jalvitra.editor.status.utils.Utils;

/**
 * The editor through the real EditShayariActivity on a phone-sized screen.
 */
@Config(qualifiers = "w360dp-h740dp")
public class EditorTest extends AppTestBase {

    /**
     * The fill colour of the starting picture; later checks count any pixel that differs from it
     * as drawn over.
     */
    static final int PLAIN = 0xFFFFE0B2;

    EditShayariActivity activity;

    void start() throws InterruptedException {
        Utils.mainBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Utils.mainBitmap.eraseColor(PLAIN);
        activity = Robolectric.buildActivity(EditShayariActivity.class,
                new Intent(app(), EditShayariActivity.class).putExtra("str", "Some quote")).setup().get();
        View picture = activity.findViewById(R.id.pictureLayout);
        // Sizes are needed by done() and by the sticker touch coordinates, so the test waits until
        // the first layout has happened.
        waitFor("layout", () -> picture.getWidth() > 0);
    }

    /** The item view at that position of the list, once it is laid out. */
    View item(int listId, int position) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Rows off screen have no view holder, so the list is scrolled and the test waits until
        // that row is bound.
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void panel(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Runs the work posted by the click, such as the adapters that showPanel builds.
        idle();
    }

    Bitmap picture() {
        ImageView image = (ImageView) activity.findViewById(R.id.pictureImage);
        // Holds because setImageBitmap puts a BitmapDrawable in the ImageView.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    Bitmap decode(int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    @Test
    public void backgroundTapBecomesThePicture() throws Exception {
        start();
        Bitmap before = picture();

        // No panel click is needed, because onCreate opens the background panel.
        item(R.id.contentRecycleView, 3).findViewById(R.id.itemBgImage).performClick();

        assertFalse(picture().sameAs(before));
        assertTrue(picture().sameAs(decode(DataList.listBgArray[3])));
    }

    @Test
    public void stickerTapsAddStickersAndPressRaisesOne() throws Exception {
        start();
        panel(R.id.stickerButton);
        StickerView stickers = (StickerView) activity.findViewById(R.id.stickerView);

        // Type 0's first sticker is added first; then type 1, the sad list, adds its first
        // sticker, which is expected to be sed1.
        item(R.id.contentRecycleView, 0).findViewById(R.id.stickerRL).performClick();
        item(R.id.typeRecycleView, 1).performClick();
        item(R.id.contentRecycleView, 0).findViewById(R.id.stickerRL).performClick();

        assertEquals(2, stickers.getStickers().size());
        assertTrue(((BitmapDrawable) stickers.getStickers().get(1)).getBitmap().sameAs(decode(R.drawable.sed1)));

        // The first sticker is centred on the view, the second 20px lower right over it: press
        // the first one's free top left corner.
        Drawable lower = stickers.getStickers().get(0);
        float x = stickers.getWidth() / 2f - lower.getIntrinsicWidth() / 2f + 4;
        float y = stickers.getHeight() / 2f - lower.getIntrinsicHeight() / 2f + 4;
        long now = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));

        // The pressed sticker has moved to the end of the list, where it is drawn last and so
        // appears on top.
        assertSame(lower, stickers.getStickers().get(1));
    }

    @Test
    public void quoteOfACategoryBecomesTheText() throws Exception {
        start();
        panel(R.id.quoteButton);

        // Type position 4 is category id 5, because quote categories count from 1.
        item(R.id.typeRecycleView, 4).performClick();
        ListView quotes = (ListView) activity.findViewById(R.id.quoteListView);
        // More than one child means row 1 exists before it is clicked.
        waitFor("quotes", () -> quotes.getChildCount() > 1);
        quotes.performItemClick(quotes.getChildAt(1), 1, quotes.getItemIdAtPosition(1));

        QuoteCategories expected = (QuoteCategories) new MyDatabase(activity).getQuotesListFromCateId(5).get(1);
        assertEquals(5, expected.getCatId());
        assertEquals(expected.getItem(), EditShayariActivity.textStickerView.getText().toString());
    }

    @Test
    public void modeChangeBlendsTheChosenOverlay() throws Exception {
        start();
        Bitmap plain = picture();
        panel(R.id.effectButton);

        item(R.id.contentRecycleView, 4).findViewById(R.id.rlView).performClick();
        // Effects replace the shown bitmap object, so the wait checks identity rather than pixels.
        waitFor("overlay 4", () -> picture() != plain);
        Bitmap overlaid = picture();
        item(R.id.typeRecycleView, 2).performClick();
        waitFor("MULTIPLY", () -> picture() != overlaid);

        // The expected result draws the plain picture, then overlay 4 scaled to its size with
        // MULTIPLY. This shows that changing the mode re-blends the overlay chosen last.
        Bitmap expected = Bitmap.createBitmap(plain.getWidth(), plain.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        Paint paint = new Paint();
        canvas.drawBitmap(plain, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(Bitmap.createScaledBitmap(decode(EffectDataList.effect_overlay[4]), plain.getWidth(), plain.getHeight(), false), 0, 0, paint);
        assertFalse(picture().sameAs(plain));
        assertTrue(picture().sameAs(expected));
    }

    @Test
    public void effectsWithoutAPictureToastInsteadOfBlending() throws Exception {
        start();
        Bitmap plain = picture();
        panel(R.id.effectButton);
        // The picture is cleared after the panel is open, so both effect adapters hit their
        // no-picture path and toast instead.
        Utils.mainBitmap = null;

        item(R.id.contentRecycleView, 4).findViewById(R.id.rlView).performClick();
        waitFor("overlay toast", () -> "null Overlay Content Effect Adapter".equals(lastToast()));
        item(R.id.typeRecycleView, 2).performClick();
        waitFor("mode toast", () -> "null OverlayType Adapter".equals(lastToast()));
        assertSame(plain, picture());
    }

    /** Opens the Text panel on the given tab and waits until that page is laid out. */
    void textTab(int page, int viewId) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.fontViewPager)).setCurrentItem(page, false);
        // ViewPager builds and lays out its pages later, so the test waits until the control has a
        // width.
        waitFor("tab " + page, () -> activity.findViewById(viewId) != null && activity.findViewById(viewId).getWidth() > 0);
    }

    @Test
    public void faceAndStyleControlsChangeTheText() throws Exception {
        start();
        panel(R.id.textButton);
        TextView text = EditShayariActivity.textStickerView;

        textTab(0, R.id.fontRecycleView);
        TextView face = (TextView) item(R.id.fontRecycleView, 1);
        face.performClick();
        assertSame(face.getTypeface(), text.getTypeface());

        // Page 1 holds the size, alignment, letter spacing and line spacing controls.
        textTab(1, R.id.fontSizeBtnPlus);
        float size = text.getTextSize();
        float line = text.getLineSpacingExtra();
        activity.findViewById(R.id.fontSizeBtnPlus).performClick();
        activity.findViewById(R.id.leftAlign).performClick();
        activity.findViewById(R.id.spcFontPlus).performClick();
        activity.findViewById(R.id.lineFontPlus).performClick();
        assertTrue(text.getTextSize() > size);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, text.getGravity());
        // One press of the spacing plus button from the start gives a letter spacing of 0.1.
        assertEquals(0.1f, text.getLetterSpacing(), 0.001f);
        assertTrue(text.getLineSpacingExtra() > line);
    }

    @Test
    public void colourAndShadowControlsChangeTheText() throws Exception {
        start();
        panel(R.id.textButton);
        TextView text = EditShayariActivity.textStickerView;
        int[] palette = activity.getResources().getIntArray(R.array.defaultPaletteColor);

        textTab(2, R.id.fontColorPickerView);
        item(R.id.fontColorPickerView, 2).performClick();
        assertEquals(palette[2], text.getCurrentTextColor());

        textTab(3, R.id.shadowColorRecycleView);
        item(R.id.shadowColorRecycleView, 3).performClick();
        ((SeekBar) activity.findViewById(R.id.blur)).setProgress(36);
        ((SeekBar) activity.findViewById(R.id.updown)).setProgress(30);
        ((SeekBar) activity.findViewById(R.id.leftright)).setProgress(5);
        // These expectations pin the seek bar mapping: blur 36 gives radius 6, updown 30 gives dy
        // 10 and leftright 5 gives dx -15.
        assertEquals(palette[3], text.getShadowColor());
        assertEquals(6f, text.getShadowRadius(), 0f);
        assertEquals(10f, text.getShadowDy(), 0f);
        assertEquals(-15f, text.getShadowDx(), 0f);
    }

    @Test
    public void doneSharesThePictureWithItsText() throws Exception {
        start();
        View picture = activity.findViewById(R.id.pictureLayout);
        TextView text = EditShayariActivity.textStickerView;

        activity.findViewById(R.id.doneButton).performClick();

        // The shadow records the started Intent without launching ShareActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = Utils.saveBitmap;
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        // The corner pixel is still the plain colour, since the text does not reach it.
        assertEquals(PLAIN, saved.getPixel(1, 1));
        int inked = 0;
        // The text view's left and top are used as bitmap coordinates, which holds only when it
        // sits directly in pictureLayout.
        for (int x = text.getLeft(); x < text.getRight(); x++) {
            for (int y = text.getTop(); y < text.getBottom(); y++) {
                inked += saved.getPixel(x, y) == PLAIN ? 0 : 1;
            }
        }
        assertTrue(inked > 0);
    }
}
