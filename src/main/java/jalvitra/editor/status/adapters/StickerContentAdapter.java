/*
 * Shows sticker drawables as square cells sized from the device width and passes the tapped
 * sticker's resource id to EditShayariActivity. The cell size is computed once in the constructor
 * and applied to each row's layout params at bind time.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.utils.Utils;

public class StickerContentAdapter extends RecyclerView.Adapter<StickerContentAdapter.ViewHolder>
{
    int[] stickerList;
    Context context;

    int width;
    public StickerContentAdapter(Context context, int[] stickerList)
    {
        this.context=context;
        this.stickerList=stickerList;

        // A fifth of the screen width, minus a twenty-second of that amount for spacing. On a
        // 1080-pixel-wide device, 1080/5 = 216 and 216/22 = 9 by integer division, so each cell is
        // 207 pixels square.
        width=Utils.getDeviceWidth(context)/5;
        width=width-width/22;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_content,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        // The cast requires the stickerRL view to sit inside a LinearLayout in
        // item_sticker_content; the margins are 6 raw pixels, not scaled for density.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)holder.relativeLayout.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=width;
        layoutParams.setMargins(6,6,6,6);
        holder.relativeLayout.setLayoutParams(layoutParams);
        // Marking the holder non-recyclable keeps RecyclerView from reusing this view for another
        // position.
        holder.setIsRecyclable(false);


       // With both flags set, the sticker is neither read from nor stored in Picasso's memory
       // cache.
       Picasso.get().load(stickerList[position]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.stickerImage);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((EditShayariActivity)context).callIntoStickerContentAdapter(stickerList[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return stickerList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView stickerImage;
        RelativeLayout relativeLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage=itemView.findViewById(R.id.stickerContentView);
            relativeLayout=itemView.findViewById(R.id.stickerRL);
        }
    }
}
