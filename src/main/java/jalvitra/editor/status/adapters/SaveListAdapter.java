/*
 * Shows saved image files as cards, each with a thumbnail, share buttons and a delete button,
 * backed by a mutable list of file paths. Each bound row turns its path into a FileProvider
 * content URI, which both the thumbnail load and the share intents use. Sharing builds one
 * ACTION_SEND intent, pinned to a single app package when the numeric code asks for it, and shows
 * a toast when no activity can take the intent. Deleting removes the file and its list entry, asks
 * the media scanner to rescan the path and rebinds the list.
 */
package jalvitra.editor.status.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jalvitra.editor.status.R;
import jalvitra.editor.status.utils.Utils;

public class SaveListAdapter extends RecyclerView.Adapter<SaveListAdapter.ViewHolder>
{

    /**
     * Paths in display order. The list is the caller's own instance, not a copy, and
     * deleteImageItem removes entries from it in place.
     */
    ArrayList<String> list;
    Context context;
    int bottomMargine;
    int commonMargine;
    public SaveListAdapter(Context context, ArrayList<String> list)
    {
        this.context=context;
        this.list=list;
        commonMargine=16;
        // The dimension is returned in pixels as a float; the int cast drops the fraction.
        bottomMargine=(int)context.getResources().getDimension(R.dimen.adapter_last_item_bottom_margine);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        final String path=list.get(position);

        final File file=new File(path);
        // The authority is the package name plus .provider and must match a FileProvider the app
        // declares; getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        final Uri uri= FileProvider.getUriForFile(context,context.getPackageName()+".provider",file);
        // NO_CACHE skips the memory-cache lookup, so a file rewritten at the same path is read
        // again rather than shown stale.
        Picasso.get().load(uri).memoryPolicy(MemoryPolicy.NO_CACHE).into(holder.images);


        holder.whatsAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
              // Share codes 0, 1 and 2 each pin the intent to one app package; code 3 leaves it
              // unpinned.
              shareImage(0,uri);
            }
        });
        holder.facebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                shareImage(1,uri);

            }
        });
        holder.instaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              shareImage(2,uri);
            }
        });
        holder.moreShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              shareImage(3,uri);

            }
        });

        holder.deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; the full rebind that follows refreshes
                // every row's captured position after the list shrinks.
                deleteImageItem(list.get(position));
                notifyDataSetChanged();

            }
        });
    }

    private void deleteImageItem(String path)
    {

        File file = new File(path);
        // The list entry is removed only when the file still exists, so a path whose file is
        // already gone stays in the list.
        if (file.exists()) {
            file.delete();
            list.remove(path);
        }

        String[] paths = new String[1];
        paths[0] = path;
        // Rescanning the path lets the media store update its record for that path after the
        // deletion; the callback only logs the path and URI.
        MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });

    }

    private void shareImage(int shareApp,Uri uri)
    {
        // Text sent alongside the image: a store-listing line built from this app's package name.
        String appName = "Download From Play Store:\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n";


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        switch (shareApp)
        {

            case 1:
                shareIntent.setPackage("com.facebook.katana");
                break;
            case 2:
                shareIntent.setPackage("com.instagram.android");
                break;
            case 0:
                shareIntent.setPackage("com.whatsapp");
                break;
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, appName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Lets the receiving app read the content URI; without this grant the target could not
        // open a FileProvider URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            switch (shareApp)
            {
                case 1:

                    Utils.toast(context, "Opss can't share on facebook.");
                    break;
                case 2:

                    Utils.toast(context, "Instagram have not been installed.");
                    break;
                case 0:

                    Utils.toast(context, "Whatsapp have not been installed.");
                    break;
                case 3:

                    Utils.toast(context, "Opss can't share.");
            }

        }

    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView images,whatsAppShare,facebookShare,instaShare,moreShare,deleteItem;
        CardView cardView;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            images=itemView.findViewById(R.id.img_thumbnail);
            cardView=itemView.findViewById(R.id.saveItemCardId);

            whatsAppShare=itemView.findViewById(R.id.whatsAppImageShare);
            facebookShare=itemView.findViewById(R.id.facebookImageShare);
            instaShare=itemView.findViewById(R.id.instaImageShare);
            moreShare=itemView.findViewById(R.id.imageShareMore);
            deleteItem=itemView.findViewById(R.id.deleteSaveItem);
        }
    }
}
