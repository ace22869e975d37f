/*
 * Binds quote cards in a list, each with its text, category name and icon, a randomly chosen
 * background, and buttons to copy, share, favourite, save or edit. The fragment passed to the
 * constructor receives the callbacks: a storage permission request when a share or save lacks
 * permission, and showAd after the edit flow starts. Sharing and saving run through AsyncTasks
 * that capture the card layout into a bitmap on the UI thread and write it as a JPEG into an
 * app-named folder on external storage in the background. They then request a media scan and
 * either start a share intent or show a toast.
 */
package jalvitra.editor.status.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;
import jalvitra.editor.status.fragment.FavoritesFragment;
import jalvitra.editor.status.fragment.HomeFragment;
import jalvitra.editor.status.fragment.SpecificCategoriesFragment;
import jalvitra.editor.status.utils.CatDataList;
import jalvitra.editor.status.utils.DataList;
import jalvitra.editor.status.utils.Utils;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder>{
    /**
     * Rounded corners of radius 50 with a margin of 5, applied to the 80x80 category icon.
     */
    Transformation transformation;

    Context context;
    /**
     * Each element is cast to QuoteCategories when it is bound.
     */
    List<Object> list;
    /**
     * Holds the background index used for the card bound last; the starting value of 1 keeps index
     * 1 off the first card.
     */
    int notSame=1;//if same image dont show again so, i take this vriable to avoid to show same bg twice

    MyDatabase myDatabase;

    private ClipboardManager myClipboard;

    int randomColor;

    int[] colorArray;
    /**
     * Highest valid index into DataList.listBgArray; the same random index is also used to read
     * colorArray.
     */
    int bgSize;

    Typeface typeface;

    /**
     * Only the fragment given to the chosen constructor is set, and the other two stay null; the
     * permission and ad branches test them in the order home, favorites, specific categories.
     */
    HomeFragment homeFragment;
    FavoritesFragment favoritesFragment;
    SpecificCategoriesFragment specificCategoriesFragment;

    int width;

    int commonMargine, bottomMargine;



    /**
     * Each constructor stores its own fragment, then init fills in the state they share.
     */
    public HomeAdapter(HomeFragment homeFragment, Context context, List<Object> list) {
        this.homeFragment=homeFragment;
        init(context, list);
    }

    public HomeAdapter(FavoritesFragment favoritesFragment, Context context, List<Object> list) {
        this.favoritesFragment=favoritesFragment;
        init(context, list);
    }

    public HomeAdapter(SpecificCategoriesFragment specificCategoriesFragment, Context context, List<Object> list) {
        this.specificCategoriesFragment=specificCategoriesFragment;
        init(context, list);
    }

    private void init(Context context, List<Object> list){
        this.context=context;
        this.list=list;

        // With 6 backgrounds bgSize is 5, and nextInt(bgSize + 1) below yields indexes 0 through
        // 5, covering every background.
        bgSize= DataList.listBgArray.length-1;
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        myDatabase=new MyDatabase(context);

        width=Utils.getDeviceWidth(context);
        // Device width plus an eighth of it, for example 1080 + 135 = 1215.
        width=width+(width/8);

        transformation = new RoundedCornersTransformation(50, 5);

        commonMargine=(int) context.getResources().getDimension(R.dimen.adapter_last_item_left_margine);
        bottomMargine=(int) context.getResources().getDimension(R.dimen.adapter_last_item_bottom_margine);

        colorArray=context.getResources().getIntArray(R.array.listBgColorArray);
        // Loaded once here and shared by every card's content text; createFromAsset throws if the
        // asset path is not found.
        typeface=Typeface.createFromAsset(context.getAssets(), "fonts/Trajan Pro Bold.ttf");
    }

    @NonNull
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final HomeAdapter.ViewHolder holder, int position) {

        // Every list item must be a QuoteCategories, or this cast throws.
        final QuoteCategories quoteCategories=(QuoteCategories) list.get(position);
        final String categoryName=quoteCategories.getCatName();
        final String contentStr=quoteCategories.getItem();


        // The quote text goes into both the title and the content view.
        holder.title.setText(contentStr);
        holder.category.setText(categoryName);
        holder.content.setText(contentStr);
        holder.content.setTypeface(typeface);


        //pick a background different from the previous one
        randomColor=new Random().nextInt(bgSize + 1);
        // Draws again until the index differs from the previous card's, so two cards bound one
        // after another never get the same background.
        while (randomColor==notSame){
            randomColor=new Random().nextInt(bgSize + 1);
        }

        // One index picks both the layout's background color and, below, its background image.
        holder.relativeLayout.setBackgroundColor(colorArray[randomColor]);

        notSame=randomColor;

        int bgImage=DataList.listBgArray[randomColor];
        // Category ids start at 1 while catImageList starts at 0, so id 3 reads index 2.
        int catpos=quoteCategories.getCatId()-1;

        // Any exception thrown here, including a catId outside catImageList, is printed and leaves
        // those image views as they were.
        try{
            // Both loads skip Picasso's memory cache, neither reading from it nor storing into it.
            Picasso.get().load(CatDataList.catImageList[catpos]).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(transformation).
                    resize(80,80).
                    into(holder.roundImage);

            Picasso.get().load(bgImage).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.imageBG);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        //set fav icon
        if(quoteCategories.getFav()==1){
            holder.favourite.setImageResource(R.drawable.ic_fav_yes);
        }else{
            holder.favourite.setImageResource(R.drawable.ic_fav_no);
        }



        //coppy joke text
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces each literal backslash-n pair in the stored text with the platform line
                // separator before copying.
                clickOnCopy(contentStr.replace("\\n", System.getProperty("line.separator")));
            }
        });

        //share to whatsapp button
        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both storage permissions are needed because the card is written to a file before
                // it is shared; without them the owning fragment is asked to request them, and
                // nothing is shared on this tap.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (homeFragment!=null){
                        homeFragment.askSavePermission();
                    }else if(favoritesFragment!=null){
                        favoritesFragment.askSavePermission();
                    }else if(specificCategoriesFragment!=null){
                        specificCategoriesFragment.askSavePermission();
                    }
                } else {
                    // true limits the share to WhatsApp; holder.relativeLayout is the view that
                    // gets captured.
                    new ShareAsynkTask(true, holder.relativeLayout).execute();
                }
            }
        });

        //more shares image text
        holder.moreShares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (homeFragment!=null){
                        homeFragment.askSavePermission();
                    }else if(favoritesFragment!=null){
                        favoritesFragment.askSavePermission();
                    }else if(specificCategoriesFragment!=null){
                        specificCategoriesFragment.askSavePermission();
                    }
                } else {
                    // false leaves the target open to any app that handles image sends.
                    new ShareAsynkTask(false, holder.relativeLayout).execute();
                }

            }
        });



        //add to favourite button
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The card icon follows the value isFavoAtGivnPos returns for this quote id: 1
                // shows the not-favourite icon, anything else the favourite icon. The quote keeps
                // the new flag, so a rebind of the card shows the same icon.
                if(myDatabase.isFavoAtGivnPos(quoteCategories.getId())==1){
                    quoteCategories.setFav(0);
                    holder.favourite.setImageResource(R.drawable.ic_fav_no);
                }else{
                    quoteCategories.setFav(1);
                    holder.favourite.setImageResource(R.drawable.ic_fav_yes);
                }

            }
        });

        holder.saveImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (homeFragment!=null){
                        homeFragment.askSavePermission();
                    }else if(favoritesFragment!=null){
                        favoritesFragment.askSavePermission();
                    }else if(specificCategoriesFragment!=null){
                        specificCategoriesFragment.askSavePermission();
                    }
                } else {
                    // Same permission gate as sharing; saving writes a new timestamped file
                    // instead of the shared file.
                    new SaveAsynkTask(holder.relativeLayout).execute();
                }


            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission check here, because the bitmap stays in memory and no file is
                // written.
                new ConvertIntoBitmap(holder.content, holder.relativeLayout, contentStr).execute();
            }
        });



    }

    @Override
    public int getItemCount() {
        // Reads the stored list on each call, so changes to the list passed in show after a notify
        // call.
        return list.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card so that each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;

        TextView title;
        TextView category;
        TextView content;

        ImageView imageBG;

        CardView cardView;

        ImageButton copy, whatsapp, moreShares, favourite, saveImages;

        ImageButton editImage;

        RelativeLayout relativeLayout;

        ImageView roundImage;

        public ViewHolder(View itemView) {
            super(itemView);

            icon=itemView.findViewById(R.id.icon);

            title=itemView.findViewById(R.id.title);
            category=itemView.findViewById(R.id.category);
            imageBG=itemView.findViewById(R.id.imageBG);
            content=itemView.findViewById(R.id.content);

            cardView=itemView.findViewById(R.id.cardView);

            copy=itemView.findViewById(R.id.copyJokes);
            whatsapp=itemView.findViewById(R.id.whatsShare);
            moreShares=itemView.findViewById(R.id.moreShareJokes);
            favourite=itemView.findViewById(R.id.favJokes);

            saveImages=itemView.findViewById(R.id.saveImages);

            editImage=itemView.findViewById(R.id.editImage);

            relativeLayout =itemView.findViewById(R.id.relativeLayout);

            roundImage=itemView.findViewById(R.id.roundImage);


        }
    }


    /**
     * Sends the image with a store link as text. With onWhatsapp true, the intent is limited to
     * WhatsApp's package, and a missing app raises ActivityNotFoundException, which shows a toast.
     */
    private void shareImage(Context context, boolean onWhatsapp, Uri imageUri){


        // Text sent along with the image, linking to this app's store page by its package name.
        String shareMessage="Download From Play Store:\nhttps://play.google.com/store/apps/details?id="+context.getPackageName()+" \n\n";
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        if (onWhatsapp){
            sharingIntent.setPackage("com.whatsapp");
        }


        sharingIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sharingIntent.setType("image/*");
        // Lets the receiving app read the FileProvider content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(sharingIntent);
        }catch (ActivityNotFoundException e){
            if (onWhatsapp){
                Utils.toast(context, "Whatsapp have not been installed.");
            }else {
                Utils.toast(context, "Opss can't share.");
            }

        }
    }

    /**
     * metho for copy text into clip board
     * @param text it's the text which will be copied
     */
    private void clickOnCopy(String text){
        ClipData myClip = ClipData.newPlainText("text", text);
        // Replaces whatever the clipboard held before.
        myClipboard.setPrimaryClip(myClip);
        Utils.toast(context, "Coppy..");
    }

    private class ShareAsynkTask extends AsyncTask<Void, Void, Void>{

        boolean onWhatsapp;
        Bitmap newBitmap;
        RelativeLayout relativeLayout;

        public ShareAsynkTask(boolean onWhatsapp, RelativeLayout relativeLayout) {
            this.onWhatsapp=onWhatsapp;
            this.relativeLayout=relativeLayout;
        }

        File directory;
        String imagePath;
        boolean saved;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A folder named after the app at the root of external storage; mkdirs creates any
            // missing parent folders.
            directory = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name));

            if (!directory.exists()) {
                directory.mkdirs();
            }

            // A fixed name, so each share overwrites the image from the previous share.
            imagePath=directory+File.separator+"xxx.jpg";

            // The drawing cache gives the layout as currently drawn; reading it must happen on the
            // UI thread, which is why the capture sits in onPreExecute.
            relativeLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap=relativeLayout.getDrawingCache();
            bitmap=Bitmap.createBitmap(bitmap);

            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            // White is painted first and the capture on top, so transparent parts come out white
            // in the JPEG, which stores no alpha.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream fos =new FileOutputStream(imagePath)) {
                // Quality 90 out of 100. On failure the error is logged and nothing is shared.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                // Set only when compress and flush return without throwing; onPostExecute reads it
                // back on the UI thread.
                saved = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The scan is requested whether or not the write succeeded, so that a written file
            // becomes visible to media apps.
            MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.v("grokkingandroid",  "file " + path + " was scanned seccessfully: " + uri);
                }
            });

            if (saved) {
                // The authority is the package name plus ".provider"; it has to match a declared
                // FileProvider that exposes this path, or getUriForFile throws
                // IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(context,context.getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                shareImage(context, onWhatsapp, imageUri);
            } else {
                Utils.toast(context, "Opss can't share.");
            }
        }
    }


    /**
     * Same capture and write as ShareAsynkTask, but it keeps the file and reports the folder it
     * went to.
     */
    private class SaveAsynkTask extends AsyncTask<Void, Void, Void>{

        Bitmap newBitmap;
        RelativeLayout relativeLayout;

        public SaveAsynkTask(RelativeLayout relativeLayout) {
            this.relativeLayout=relativeLayout;
        }

        File directory;
        String imagePath;
        boolean saved;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            directory = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.app_name));
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // Division binds before string concatenation, so the name is "img" plus whole seconds:
            // 1234567 ms gives img1234.jpg.
            imagePath=directory+File.separator+"img"+System.currentTimeMillis() / 1000 + ".jpg";

            relativeLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap= relativeLayout.getDrawingCache();
            bitmap=Bitmap.createBitmap(bitmap);

            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try (FileOutputStream fos =new FileOutputStream(imagePath)) {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                saved = true;


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.v("grokkingandroid",  "file " + path + " was scanned seccessfully: " + uri);
                }
            });
            // The success toast shows the folder path, not the file name.
            Utils.toast(context, saved ? "Save In : "+directory.toString() : "Opss can't save.");
        }
    }


    /**
     * Captures the card's background for the edit screen; there is no file work, so doInBackground
     * does nothing and the capture and hand-off both run on the UI thread.
     */
    private class ConvertIntoBitmap extends AsyncTask<Void, Void, Void> {

        Bitmap newBitmap;
        TextView tv;
        RelativeLayout relativeLayout;
        String item;

        public ConvertIntoBitmap(TextView tv,  RelativeLayout relativeLayout, String item) {
            this.tv=tv;
            this.relativeLayout=relativeLayout;
            this.item=item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hidden before the capture so the bitmap holds only the background; onPostExecute
            // makes it visible again. The capture reads the view, so it runs here on the UI thread.
            tv.setVisibility(View.GONE);

            relativeLayout.setDrawingCacheEnabled(true);

            Bitmap bitmap= relativeLayout.getDrawingCache();
            bitmap=Bitmap.createBitmap(bitmap);

            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            tv.setVisibility(View.VISIBLE);
            // The bitmap is handed over through the static field, and only the quote text travels
            // in the intent, under the key "str".
            Utils.mainBitmap = newBitmap;

            Intent intent= new Intent(context, EditShayariActivity.class);
            intent.putExtra("str", item);
            context.startActivity(intent);

            // Asks the owning fragment to show an ad once the edit screen has been started.
            if (homeFragment!=null){
                homeFragment.showAd();
            }else if(favoritesFragment!=null){
                favoritesFragment.showAd();
            }else if(specificCategoriesFragment!=null){
                specificCategoriesFragment.showAd();
            }
        }
    }
}
