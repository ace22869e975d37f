/*
 * Shows a grid of background thumbnails built from drawable resource ids, each in a square cell.
 * Tapping a cell decodes the full resource into Utils.mainBitmap, notifies EditShayariActivity
 * through callIntoBgImageAdapter, and moves the selection mark. The context must be an
 * EditShayariActivity, or the cast in the click handler throws ClassCastException.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.utils.Utils;

public class BgContentAdapter extends RecyclerView.Adapter<BgContentAdapter.ViewHolder> {

    Context context;

    int width;
    int[] imageIdList;

    /**
     * A sentinel that matches no position, so no cell is highlighted until the first tap.
     */
    int selectedPosition = -12122;

    public BgContentAdapter(Context context, int[] imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        // Cell side is a quarter of the screen width minus 5% of that quarter. For example, 1080 /
        // 4 = 270 and 270 - 270/20 = 257.
        width = Utils.getDeviceWidth(context)/4;
        width = width - (width/20);
    }

    @Override
    public BgContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bg_image, parent, false);
        return new BgContentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.bgParam.getLayoutParams();
        layoutParams.height = layoutParams.width = width;
        layoutParams.setMargins(6,6,6,6);
        holder.bgParam.setLayoutParams(layoutParams);

        // Both memory policies skip Picasso's memory cache for reading and writing. The thumbnail
        // is scaled to width by width pixels.
        Picasso.get().load(imageIdList[position]).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).resize(width,width).into(holder.imageBg);


        if (selectedPosition == position){
            holder.bgSelection.setVisibility(View.VISIBLE);
        }else {
            holder.bgSelection.setVisibility(View.GONE);
        }

        holder.imageBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the bound index captured when the listener was set.
                // notifyDataSetChanged rebinds every cell so only the new selection shows its
                // mark.
                selectedPosition = position;
                Utils.mainBitmap = BitmapFactory.decodeResource(context.getResources(), imageIdList[position]);
                ((EditShayariActivity) context).callIntoBgImageAdapter();

                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return imageIdList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageBg;

        ImageView bgSelection;

        RelativeLayout bgParam;

        public ViewHolder(View itemView) {
            super(itemView);

            bgParam = itemView.findViewById(R.id.bgParamId);
            imageBg = itemView.findViewById(R.id.itemBgImage);
            bgSelection = itemView.findViewById(R.id.bgSelectionId);
        }
    }
}
