/*
 * Builds an editor from the picture in Utils.mainBitmap and the "str" extra: an image, a sticker
 * layer and a text view stacked in pictureLayout, with one tool panel below. The type adapters
 * made in showPanel call back into the public callInto methods, which either swap the content
 * list's adapter or change what the picture or stickers show. The activity itself only wires views
 * and panels. done() then renders the whole stack into Utils.saveBitmap for ShareActivity.
 * findAllView must run before any other step, because every later step goes through the fields it
 * fills.
 */
package jalvitra.editor.status.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalvitra.editor.status.R;
import jalvitra.editor.status.adapters.BgContentAdapter;
import jalvitra.editor.status.adapters.BgTypeAdapter;
import jalvitra.editor.status.adapters.FontPagerAdapter;
import jalvitra.editor.status.adapters.OverlayContentEffectAdapter;
import jalvitra.editor.status.adapters.OverlayTypeAdapter;
import jalvitra.editor.status.adapters.QuoteTypeAdapter;
import jalvitra.editor.status.adapters.StickerContentAdapter;
import jalvitra.editor.status.adapters.StickerTypeAdapter;
import jalvitra.editor.status.customeclass.StickerEvent;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;
import jalvitra.editor.status.utils.CatDataList;
import jalvitra.editor.status.utils.DataList;
import jalvitra.editor.status.utils.EffectDataList;
import jalvitra.editor.status.utils.StickerDataList;
import jalvitra.editor.status.utils.Utils;

/**
 * Edits one picture: Utils.mainBitmap with stickers and the quote ("str") on top. Five worded
 * buttons show one panel each (backgrounds, stickers, quotes, effects, text), and Done hands the
 * drawn picture to ShareActivity through Utils.saveBitmap.
 */
public class EditShayariActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The quote over the picture; the font fragments and their adapters style it directly.
     */
    public static TextView textStickerView;

    /**
     * StickerDataList's arrays in declaration order, so index i goes with stickerCatList[i].
     */
    static final int[][] STICKER_LISTS = {StickerDataList.stRomanticShayariList,
            StickerDataList.stSadShayariList, StickerDataList.stLoveShayariList,
            StickerDataList.stAttitudeShayariList, StickerDataList.stBirthdayShayariList,
            StickerDataList.stFriendShayariList, StickerDataList.stGoodMorningShayariList,
            StickerDataList.stGoodNightShayariList, StickerDataList.stFunnyShayariList,
            StickerDataList.stNewyearShayariList, StickerDataList.stCaptionList,
            StickerDataList.stLoveList, StickerDataList.stCuteList, StickerDataList.stNewList,
            StickerDataList.stTextList, StickerDataList.stCatList, StickerDataList.stEmojiList,
            StickerDataList.stFunnyList, StickerDataList.stRabbitList};

    /**
     * EffectDataList's per-mode lists, at the index of their mode in overlayNameList.
     */
    static final int[][] EFFECT_LISTS = {EffectDataList.OVERLAY_LIST, EffectDataList.LIGHTEN_LIST,
            EffectDataList.MULTIPLY_LIST, EffectDataList.ADD_LIST, EffectDataList.SCREEN_LIST,
            EffectDataList.DARKEN_LIST};

    /**
     * Parent of the image, sticker layer and text; done() draws it whole, so its on-screen size
     * becomes the saved bitmap's size.
     */
    RelativeLayout pictureLayout;
    ImageView pictureImage;
    StickerView stickerView;

    /**
     * Holds the horizontal type row plus either contentRecycleView or quoteListView, depending on
     * the panel.
     */
    LinearLayout listPanel;
    RecyclerView typeRecycleView;
    RecyclerView contentRecycleView;
    ListView quoteListView;

    /**
     * Font tabs, shown only for the text button and hidden for the other four panels.
     */
    LinearLayout textPanel;
    TabLayout fontTabLayout;
    ViewPager fontViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_shayari);

        // textStickerView is static and is reassigned here, so after this point it refers to the
        // newest editor's view.
        findAllView();

        pictureImage.setImageBitmap(Utils.mainBitmap);
        stickerView.setStickerIconEvent(new StickerEvent());
        textStickerView.setText(getIntent().getStringExtra("str"));

        // The type row is horizontal in every panel, so it is set once; the content list's layout
        // manager changes per panel in showPanel.
        typeRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        quoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The quote list's adapter is the ArrayAdapter of Strings built in
                // callIntoQuoteTypeAdapter, so each item is a String and the tap replaces the
                // whole text.
                textStickerView.setText((String) parent.getItemAtPosition(position));
            }
        });

        fontViewPager.setAdapter(new FontPagerAdapter(getSupportFragmentManager()));
        fontTabLayout.setupWithViewPager(fontViewPager);

        // Opening on the background panel also builds BgTypeAdapter, so the background grid is
        // filled before the user taps anything.
        showPanel(R.id.bgButton);
    }

    //    Find All ID
    private void findAllView() {
        pictureLayout = findViewById(R.id.pictureLayout);
        pictureImage = findViewById(R.id.pictureImage);
        stickerView = findViewById(R.id.stickerView);
        textStickerView = findViewById(R.id.textStickerView);

        listPanel = findViewById(R.id.listPanel);
        typeRecycleView = findViewById(R.id.typeRecycleView);
        contentRecycleView = findViewById(R.id.contentRecycleView);
        quoteListView = findViewById(R.id.quoteListView);

        textPanel = findViewById(R.id.textPanel);
        fontTabLayout = findViewById(R.id.fontTabLayout);
        fontViewPager = findViewById(R.id.fontViewPager);

        // All six buttons share onClick, which tells them apart by view id.
        findViewById(R.id.bgButton).setOnClickListener(this);
        findViewById(R.id.stickerButton).setOnClickListener(this);
        findViewById(R.id.quoteButton).setOnClickListener(this);
        findViewById(R.id.effectButton).setOnClickListener(this);
        findViewById(R.id.textButton).setOnClickListener(this);
        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.doneButton) {
            done();
        } else {
            // Any of the five panel buttons lands here; the id decides everything in showPanel.
            showPanel(v.getId());
        }
    }

    /**
     * Shows the panel of the given button. The content views are ready before a type adapter is
     * made, because each type adapter's constructor fills them through this activity.
     */
    private void showPanel(int buttonId) {
        // Example: the quote button gives text=false and quote=true, so listPanel shows, the
        // content recycler is hidden and the quote list shows; the text button hides listPanel
        // entirely.
        boolean text = buttonId == R.id.textButton;
        boolean quote = buttonId == R.id.quoteButton;
        listPanel.setVisibility(text ? View.GONE : View.VISIBLE);
        textPanel.setVisibility(text ? View.VISIBLE : View.GONE);
        contentRecycleView.setVisibility(quote ? View.GONE : View.VISIBLE);
        quoteListView.setVisibility(quote ? View.VISIBLE : View.GONE);

        if (buttonId == R.id.bgButton) {
            // The layout manager is set before the type adapter is made, since that adapter's
            // constructor fills contentRecycleView through this activity.
            contentRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
            typeRecycleView.setAdapter(new BgTypeAdapter(this, new String[]{"Backgrounds"}));
        } else if (buttonId == R.id.stickerButton) {
            contentRecycleView.setLayoutManager(new GridLayoutManager(this, 5));
            typeRecycleView.setAdapter(new StickerTypeAdapter(this, StickerDataList.stickerCatList));
        } else if (quote) {
            typeRecycleView.setAdapter(new QuoteTypeAdapter(this, CatDataList.catShayariList));
        } else if (buttonId == R.id.effectButton) {
            contentRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            typeRecycleView.setAdapter(new OverlayTypeAdapter(this, EffectDataList.overlayNameList));
        }
    }

    /**
     * Draws the picture area (image, stickers and text) into Utils.saveBitmap and opens the share
     * screen.
     */
    private void done() {
        // The bitmap takes pictureLayout's current size; before the first layout that size is 0,
        // and Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(pictureLayout.getWidth(), pictureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        pictureLayout.draw(new Canvas(bitmap));
        // The result is handed over through a static field rather than an Intent extra, so
        // ShareActivity reads Utils.saveBitmap after it starts.
        Utils.saveBitmap = bitmap;
        startActivity(new Intent(this, ShareActivity.class));
    }

    /**
     * There is one background type, so every position shows DataList.listBgArray.
     */
    public void callIntoBgTypeAdapter(int position) {
        // position is ignored, because the only type uses DataList.listBgArray.
        contentRecycleView.setAdapter(new BgContentAdapter(this, DataList.listBgArray));
    }

    public void callIntoBgImageAdapter() {
        // Re-reads Utils.mainBitmap, so the chosen background must already be stored there when
        // this is called.
        pictureImage.setImageBitmap(Utils.mainBitmap);
    }

    public void callIntoStickerTypeAdapter(int position) {
        // position indexes STICKER_LISTS, which has 19 arrays in stickerCatList's order. For
        // example, position 1 gives stSadShayariList, and a position outside 0..18 throws
        // ArrayIndexOutOfBoundsException.
        contentRecycleView.setAdapter(new StickerContentAdapter(this, STICKER_LISTS[position]));
    }

    public void callIntoStickerContentAdapter(int drawableId) {
        // Each call adds a separate sticker, so tapping the same item twice puts two stickers on
        // the picture.
        stickerView.addSticker(ContextCompat.getDrawable(this, drawableId));
    }

    /**
     * Lists the quotes of category catId (counting from 1); a tap puts one on the picture.
     */
    public void callIntoQuoteTypeAdapter(Context context, int catId) {
        List<String> quotes = new ArrayList<>();
        // A new MyDatabase is opened per call; each row is cast to QuoteCategories, and an empty
        // category gives an empty list.
        for (Object row : new MyDatabase(context).getQuotesListFromCateId(catId)) {
            quotes.add(((QuoteCategories) row).getItem());
        }
        quoteListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, quotes));
    }

    /**
     * Lists the overlays of the given blend mode, five to a screen width.
     */
    public void callintoRecycleAdapterEffectMod(PorterDuff.Mode mode) {
        // indexOf compares the modes with equals; MULTIPLY at index 2 selects MULTIPLY_LIST. A
        // mode missing from overlayNameList gives -1, and the array access then throws.
        int index = Arrays.asList(EffectDataList.overlayNameList).indexOf(mode);
        // Example: a screen 1080 px wide gives square items of 216 px.
        int size = Utils.getDeviceWidth(this) / 5;
        contentRecycleView.setAdapter(new OverlayContentEffectAdapter(this, EFFECT_LISTS[index], size, size, mode));
    }

    public void callintoRecycleAdapterEffect() {
        // Only the shown image changes; Utils.mainBitmap stays the unblended base for the next
        // effect.
        pictureImage.setImageBitmap(Utils.effectBitmap);
    }
}
