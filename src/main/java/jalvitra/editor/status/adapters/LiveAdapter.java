/*
 * Shows a scrolling list of quote cards and gives each card copy, share, save and edit actions.
 * onBindViewHolder fills a card from a QuoteCategories item, picks a background, and wires the
 * button listeners. The share, save and edit listeners each start an AsyncTask whose onPreExecute
 * takes a snapshot of the card's RelativeLayout on the UI thread. Share and save then write that
 * snapshot as a JPEG in a folder named after the app in external storage, and share hands it to
 * other apps through a FileProvider URI. Edit writes no file: it leaves the snapshot in
 * Utils.mainBitmap and opens EditShayariActivity.
 */
package jalvitra.editor.status.adapters;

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
import android.widget.Toast;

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
import jalvitra.editor.status.fragment.LiveFragment;
import jalvitra.editor.status.utils.CatDataList;
import jalvitra.editor.status.utils.DataList;
import jalvitra.editor.status.utils.Utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
    Context context;
    List<Object> list;
    LiveFragment liveFragment;
    /**
     * Index of the background used by the most recently bound card. onBindViewHolder reads it to
     * avoid repeating that index and then overwrites it. It starts at 1, so the first card bound
     * never gets background 1.
     */
    int notSame=1;
    /**
     * Built once and reused by every bind to round the corners of the category icon, with radius
     * 50 and margin 5.
     */
    Transformation transformation;
    int commonMargine;
    int bottomMargine;
    int width;

    int[] colorArray;
    private ClipboardManager myClipboard;

    MyDatabase myDatabase;
    Typeface typeface;
    int bgSize=0;
    public LiveAdapter(LiveFragment liveFragment,Context context, List<Object> list) {
        this.liveFragment=liveFragment;
        this.context = context;
        this.list = list;
        // Last valid index of DataList.listBgArray, so nextInt(bgSize+1) can draw every index. For
        // example, 6 backgrounds give bgSize 5 and draws from 0 to 5.
        bgSize=DataList.listBgArray.length-1;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        myDatabase = new MyDatabase(context);
        width=Utils.getDeviceWidth(context)+(Utils.getDeviceWidth(context)/8);
        transformation=new RoundedCornersTransformation(50, 5);
        commonMargine=(int)context.getResources().getDimension(R.dimen.adapter_last_item_left_margine);
        bottomMargine=(int)context.getResources().getDimension(R.dimen.adapter_last_item_bottom_margine);
        // Colours are looked up with the same index as listBgArray, so this array needs at least
        // as many entries as there are backgrounds.
        colorArray = context.getResources().getIntArray(R.array.listBgColorArray);
        // The font is loaded from assets once here and shared by every card, instead of being
        // created on each bind.
        typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Trajan Pro Bold.ttf");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each list element is cast to QuoteCategories, so the list may hold nothing else.
        QuoteCategories quoteCategories = (QuoteCategories) list.get(position);
        final String categoryName = quoteCategories.getCatName();
        final String quotes = quoteCategories.getItem();

        holder.title.setText(quotes);
        holder.category.setText(categoryName);
        holder.content.setText(quotes);
        holder.content.setTypeface(typeface);
        //Image Positioning: pick a background different from the previous item's

        int i=new Random().nextInt(bgSize+1);
        // The loop rejects only the index of the card bound just before, which is adapter state
        // and not the list neighbour. For example, with a previous index of 3, draws of 3 repeat
        // until another index such as 4 comes up.
        while (i==notSame){
            i=new Random().nextInt(bgSize+1);

        }
        notSame=i;
        // Category ids are treated as 1-based: id 1 selects catImageList[0], so every id must lie
        // between 1 and that array's length.
        int catIndex=quoteCategories.getCatId()-1;

        // NO_CACHE and NO_STORE make Picasso neither read from nor write to its memory cache, so
        // each bind decodes the icon again at 80x80.
        Picasso.get().load(CatDataList.catImageList[catIndex]).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE )
                .transform(transformation)
                .resize(80,80)
                .into(holder.roundImage);
        int bgImage=DataList.listBgArray[notSame];

        // The colour and the background image use the same index, notSame, so a card's colour and
        // picture always come as a pair.
        holder.relativeLayout.setBackgroundColor(colorArray[notSame]);
        Picasso.get().load(bgImage).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE ).into(holder.imageBG);

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored quotes contain the two characters backslash and n. These become real line
                // breaks only in the copied text, while the TextViews above show the raw string.
                clickOnCopy(quotes.replace("\\n", System.getProperty("line.separator")));
            }
        });
        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either storage permission is enough to start the task. With neither, the
                // fragment is asked to request permission and nothing is shared on this tap. The
                // other-apps share and the save buttons below use the same check.
                if (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    // true restricts the share intent to the single messaging package set in
                    // shareImage.
                    new ShareAsynkTask(true,holder.relativeLayout).execute();

                }
                else if (ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    new ShareAsynkTask(true,holder.relativeLayout).execute();

                }
                else{
                    if(liveFragment!=null){
                        liveFragment.askSavePermission();
                    }
                }
            }
        });

        holder.moreShares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    new ShareAsynkTask(false,holder.relativeLayout).execute();

                }
                else if (ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    new ShareAsynkTask(false,holder.relativeLayout).execute();

                }
                else{
                    if(liveFragment!=null){
                        liveFragment.askSavePermission();
                    }
                }

            }
        });

        holder.saveImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    new SaveAsynkTask(holder.relativeLayout).execute();

                }
                else if (ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){

                    new SaveAsynkTask(holder.relativeLayout).execute();

                }
                else{
                    if(liveFragment!=null){
                        liveFragment.askSavePermission();
                    }
                }
            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The task gets the content TextView so it can hide the quote text during the
                // snapshot, and the raw quote so the editor receives it as the "str" extra.
                new ConvertIntoBitmap(holder.content,holder.relativeLayout,quotes).execute();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView category;
        TextView title;
        TextView content;
        ImageView imageBG;
        ImageView roundImage;
        CardView cardView;
        ImageButton copy;
        ImageButton whatsapp;
        ImageButton moreShares;
        ImageButton saveImages;
        ImageButton editImage;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            roundImage=itemView.findViewById(R.id.liveRoundImage);
            title = itemView.findViewById(R.id.title);
            category = itemView.findViewById(R.id.category);
            imageBG = itemView.findViewById(R.id.imageBG);
            content = itemView.findViewById(R.id.content);
            cardView=itemView.findViewById(R.id.cardView);
            copy = itemView.findViewById(R.id.copyJokes);
            whatsapp = itemView.findViewById(R.id.whatsShare);
            moreShares = itemView.findViewById(R.id.moreShareJokes);
            saveImages=itemView.findViewById(R.id.saveImages);
            editImage=itemView.findViewById(R.id.editImage);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);
        }
    }
    /**
     * Sends the image by ACTION_SEND. When onWhatsapp is true, the intent is limited to the
     * com.whatsapp package. Read permission on the content URI is granted so the receiving app can
     * open the file.
     */
    private void shareImage(Context context, boolean onWhatsapp, Uri uri) {
        // This text goes in EXTRA_TEXT next to the image stream. It holds the app's store listing
        // address, built from its package name.
        String subject = "Download From Play Store:" + "\n" +"https://play.google.com/store/apps/details?id="+context.getPackageName() + " " + "\n\n";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        if (onWhatsapp) {
            intent.setPackage("com.whatsapp");

        }
        intent.putExtra(Intent.EXTRA_TEXT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // startActivity throws when no activity matches the intent. When the package is
            // restricted, that means the target app is missing, so that case gets its own message.
            if (onWhatsapp) {
                Utils.toast(context, "Whatsapp have not been installed.");
            }else {
                Utils.toast(context,"Opss can't share.");
            }
        }
    }
    /**
     * Puts the text on the primary clip as plain text labelled "text", replacing what was there,
     * then confirms with a short toast.
     */
    private void clickOnCopy(String text) {

        ClipData clip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Coppy..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares one card in three phases: a snapshot on the UI thread, the JPEG write on a worker
     * thread, then the media scan and share back on the UI thread. Its fields carry data from each
     * phase to the next, in that order.
     */
    private class ShareAsynkTask extends AsyncTask<Void, Void, Void> {
        Bitmap newBitmap;
        File directory;
        String imagePath;
        boolean onWhatsapp;
        RelativeLayout relativeLayout;
        boolean saved;

        public ShareAsynkTask(boolean onWhatsapp,RelativeLayout relativeLayout) {
            this.onWhatsapp = onWhatsapp;
            this.relativeLayout=relativeLayout;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            directory = new File(Environment.getExternalStorageDirectory(),
                    context.getResources().getString(R.string.app_name));

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The file name is fixed, so each share overwrites the file left by the previous one.
            imagePath= directory + File.separator + "xxx"  + ".jpg";

            relativeLayout.setDrawingCacheEnabled(true);
            Bitmap captureView = Bitmap.createBitmap(relativeLayout.getDrawingCache());
            // The copy is drawn over white because JPEG stores no alpha, so a fully transparent
            // pixel of the card ends up pure white in the file.
            newBitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), captureView.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(captureView, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {
                // Writes JPEG at quality 90. If writing fails, the exception is printed, and
                // onPostExecute shares nothing.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                saved = true;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The scan is requested even when the write failed. Its callback only logs the path
            // and the URI the scanner assigned.
            MediaScannerConnection.scanFile(context, new String[] {imagePath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.v("grokkingandroid",
                                    "file " + path + " was scanned seccessfully: " + uri);
                        }
                    });
            if (saved) {
                // The authority is the package name plus ".provider". FileProvider.getUriForFile
                // throws IllegalArgumentException unless a provider with that authority is
                // declared and covers this path.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                shareImage(context,onWhatsapp,uri);
            } else {
                Utils.toast(context,"Opss can't share.");
            }
        }
    }

    /**
     * Prepares the editor: it takes a snapshot of the card's background without the quote text and
     * opens EditShayariActivity. doInBackground has no work, so onPostExecute follows right after
     * the snapshot.
     */
    private class ConvertIntoBitmap extends AsyncTask<Void, Void, Void> {
        Bitmap newBitmap;
        RelativeLayout relativeLayout;
        TextView tv;
        String item;

        public ConvertIntoBitmap(TextView tv,RelativeLayout relativeLayout,String item) {
            this.tv=tv;
            this.relativeLayout=relativeLayout;
            this.item=item;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The text is hidden before the capture so that the snapshot shows only the
            // background. The capture reads the view, so it runs here on the UI thread.
            tv.setVisibility(View.GONE);

            relativeLayout.setDrawingCacheEnabled(true);
            Bitmap captureView = Bitmap.createBitmap(relativeLayout.getDrawingCache());
            newBitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), captureView.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(captureView, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            tv.setVisibility(View.VISIBLE);
            // The bitmap reaches the editor through the static Utils.mainBitmap rather than the
            // intent. OverlayContentEffectAdapter later reads it from there as the picture to
            // blend effects onto.
            Utils.mainBitmap=newBitmap;
            Intent intent=new Intent(context,EditShayariActivity.class);
            intent.putExtra("str",item);
            context.startActivity(intent);
            liveFragment.showAd();
        }
    }
    /**
     * Saves one card in the same three phases as ShareAsynkTask, but the file gets a time-based
     * name and is kept rather than shared.
     */
    private class SaveAsynkTask extends AsyncTask<Void, Void, Void> {
        Bitmap newBitmap;
        File directory;
        String imagePath;
        RelativeLayout relativeLayout;
        boolean saved;

        public SaveAsynkTask(RelativeLayout relativeLayout) {
            this.relativeLayout=relativeLayout;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            directory = new File(Environment.getExternalStorageDirectory(),
                    context.getResources().getString(R.string.app_name));

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name uses whole seconds of the current time. For example, 12345678 ms gives
            // img12345.jpg, so two saves within the same second write to the same file.
            imagePath= directory + File.separator + "img" + (System.currentTimeMillis() / 1000 ) + ".jpg";

            relativeLayout.setDrawingCacheEnabled(true);
            Bitmap captureView = Bitmap.createBitmap(relativeLayout.getDrawingCache());
            newBitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), captureView.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(captureView, 0, 0, null);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                saved = true;
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            MediaScannerConnection.scanFile(context, new String[] {imagePath},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                            Log.v("grokkingandroid",
                                    "file " + path + " was scanned seccessfully: " + uri);
                        }
                    });
            // On success the toast shows the folder path, not the file name.
            Utils.toast(context,saved ? "Save In : "+directory.toString() : "Opss can't save.");

        }
    }
}
