/*
 * Shows the edited bitmap held in Utils.saveBitmap, writes it as a JPEG to external storage, and
 * hands the saved file to share intents. onCreate fixes one timestamped imagePath per activity
 * instance, and every save and share action uses that same path. The save button first checks
 * storage permissions, then runs SaveAsynkTask, which writes the file, asks the media scanner to
 * index it and sets isSaveImage on success. The share buttons treat the existence of the file at
 * imagePath as proof of a save and pass a FileProvider content URI to shareImage. Back navigation
 * reads isSaveImage: it either restarts MainActivity in a cleared task or first offers to save.
 */
package jalvitra.editor.status.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import jalvitra.editor.status.R;
import jalvitra.editor.status.utils.Utils;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;

    ImageView previewImage;

    ImageButton shareWhatsapp,shareFacebook,shareInsta,shareMore,saveImage;

    /**
     * Set once in onCreate and never changed, so repeated saves overwrite the same file. For
     * example, currentTimeMillis 12345678 gives img12345.jpg inside directory.
     */
    String imagePath;
    File directory;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only starts a save
     * when this code comes back.
     */
    public static final int SAVE_IMAGE_PER = 311;
    /**
     * Becomes true only after a successful write in SaveAsynkTask.onPostExecute. onBackPressed
     * uses it to choose between leaving at once and showing the save prompt.
     */
    boolean isSaveImage;

    @Override
    protected void onResume() {
        super.onResume();
        // The bitmap is set outside this class. Re-reading it on every resume keeps the preview
        // current, and the null check leaves the preview empty if nothing was set.
        if (Utils.saveBitmap != null){
            previewImage.setImageBitmap(Utils.saveBitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        //    *****************  Adds  *****************
        AdView mAdView = new AdView(ShareActivity.this);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(getString(R.string.adds_bnr));
        LinearLayout linearLayout = findViewById(R.id.bannerIdShare);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The folder is named after the app_name string under the external storage root. It is
        // created here so the FileOutputStream in SaveAsynkTask has a parent directory.
        directory = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        if (!directory.exists()) {
            directory.mkdirs();
        }

        imagePath = directory+File.separator+"img" +(System.currentTimeMillis()/1000) + ".jpg";

        // Must run before setSupportActionBar, because toolbar stays null until findAllView
        // assigns it.
        findAllView();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    //    Find All ID
    private void findAllView() {
        toolbar = findViewById(R.id.shareToolbar);

        previewImage = findViewById(R.id.previewImageId);

        shareWhatsapp = findViewById(R.id.shareWhatsappId);
        shareFacebook = findViewById(R.id.shareFacebookId);
        shareInsta = findViewById(R.id.shareInstaId);
        shareMore = findViewById(R.id.shareMoreId);
        saveImage = findViewById(R.id.saveImageId);

        shareWhatsapp.setOnClickListener(this);
        shareFacebook.setOnClickListener(this);
        shareInsta.setOnClickListener(this);
        shareMore.setOnClickListener(this);
        saveImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The content URI is built for every click, including save. Its authority is the package
        // name plus ".provider", and it points at the fixed imagePath.
        File fileWithinMyDir = new File(imagePath);

        Uri uri = FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName()
                + ".provider", fileWithinMyDir);

        // For the four share buttons the codes 0 to 3 select WhatsApp, Facebook, Instagram, or no
        // fixed app in shareImage. Each share goes ahead only if the file is already on disk.
        switch (v.getId()){
            case R.id.shareWhatsappId:
                if (fileWithinMyDir.exists()){
                    shareImage(0,uri);
                }else {
                    Utils.toast(ShareActivity.this,"First save image.");
                }
                break;
            case R.id.shareFacebookId:
                if (fileWithinMyDir.exists()){
                    shareImage(1,uri);
                }else {
                    Utils.toast(ShareActivity.this,"First save image.");
                }
                break;
            case R.id.shareInstaId:
                if (fileWithinMyDir.exists()){
                    shareImage(2,uri);
                }else {
                    Utils.toast(ShareActivity.this,"First save image.");
                }
                break;
            case R.id.shareMoreId:
                if (fileWithinMyDir.exists()){
                    shareImage(3,uri);
                }else {
                    Utils.toast(ShareActivity.this,"First save image.");
                }
                break;
            case R.id.saveImageId:
                // Saves straight away only when both storage permissions are held. Otherwise it
                // requests both, and the save then continues in onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    new SaveAsynkTask(Utils.saveBitmap).execute();
                }else {
                    ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SAVE_IMAGE_PER);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides. That entry is WRITE_EXTERNAL_STORAGE, because it comes
        // first in the requested array.
        if (grantResults != null && grantResults.length>0) {
            if (requestCode == SAVE_IMAGE_PER && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                new SaveAsynkTask(Utils.saveBitmap).execute();
            }
        }

    }

    /**
     * Captures the bitmap when the task is created. It compresses the bitmap on a background
     * thread, then reports on the UI thread through the saved flag, which only doInBackground
     * sets.
     */
    private class SaveAsynkTask extends AsyncTask<Void,Void,Void>{
        Bitmap bitmap;
        boolean saved;
        public SaveAsynkTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null bitmap or a failed write is caught and logged; onPostExecute then reports the
            // failure.
            try (FileOutputStream out = new FileOutputStream(imagePath)) {

                // JPEG at quality 90 out of 100. flush runs before saved is set, so saved means
                // both steps returned without throwing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                saved = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            //  Update gallery

            String[] allFile = {imagePath};
            // The scan is requested whether or not the write succeeded. Its callback only logs the
            // scanned path and URI.
            MediaScannerConnection.scanFile(ShareActivity.this, allFile,null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.v("errrr", "file " + path + " was scanned seccessfully: " + uri);
                        }
                    });

            // Set only when the write succeeded. A failed write leaves no file behind, because
            // the share buttons take an existing file as a saved image.
            if (saved) {
                isSaveImage = true;
                // The toast shows the folder, not the file name.
                Utils.toast(ShareActivity.this,"Save In : "+directory.toString());
            } else {
                new File(imagePath).delete();
                Utils.toast(ShareActivity.this,"Opss can't save.");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isSaveImage){
            Intent intent = new Intent(ShareActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            // After a save from this dialog the activity stays open. Once the save succeeds, the
            // next back press takes the isSaveImage branch.
            new AlertDialog.Builder(this)
                    .setTitle("SAVE IMAGE...")
                    .setMessage("Do you want to save this image?")
                    .setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (ActivityCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                new SaveAsynkTask(Utils.saveBitmap).execute();
                            }else {
                                ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SAVE_IMAGE_PER);
                            }
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of
                            // a fresh task. This removes this activity and everything beneath it,
                            // and finish also closes this one.
                            Intent intent = new Intent(ShareActivity.this,MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it gets the same save prompt. The
        // method still returns whatever the superclass returns.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //  share Image
    private void shareImage(int shareApp, Uri imageUri) {
        // The text carries a store link built from this app's package name and is sent together
        // with the image.
        String texttoShare = "Download From Play Store:\nhttps://play.google.com/store/apps/details?id="+getPackageName()+" \n\n";

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Code 3 sets no package, so any app that handles an image send can receive it.
        switch (shareApp){
            case 0:
                shareIntent.setPackage("com.whatsapp");
                break;
            case 1:
                shareIntent.setPackage("com.facebook.katana");
                break;
            case 2:
                shareIntent.setPackage("com.instagram.android");
                break;
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, texttoShare);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        // Without this read grant the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(shareIntent);
        }catch (ActivityNotFoundException e){
            // Thrown when no matching app can take the intent, typically because the chosen app is
            // not installed. Each code maps to its own message.
            switch (shareApp){
                case 0:
                    Utils.toast(ShareActivity.this,"Whatsapp have not been installed.");
                    break;
                case 1:
                    Utils.toast(ShareActivity.this,"Opss can't share on facebook.");
                    break;
                case 2:
                    Utils.toast(ShareActivity.this,"Instagram have not been installed.");
                    break;
                case 3:
                    Utils.toast(ShareActivity.this,"Opss can't share.");
                    break;
            }
        }
    }

}
