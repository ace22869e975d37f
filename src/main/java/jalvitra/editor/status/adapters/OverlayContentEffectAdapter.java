/*
 * Shows a row of overlay thumbnails and applies the tapped one to the picture being edited. A tap
 * stores its index in the shared Utils.selectedPosition, starts ClickEffectAsynk, and rebinds all
 * rows so that only the tapped cell shows the selection mark. The task blends
 * EffectDataList.effect_overlay at that index onto Utils.mainBitmap using the adapter's PorterDuff
 * mode, stores the result in Utils.effectBitmap, and then calls back EditShayariActivity.
 * Utils.mainBitmap must already hold the picture, and context must be an EditShayariActivity,
 * because the callback casts it.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.utils.EffectDataList;
import jalvitra.editor.status.utils.Utils;

public class OverlayContentEffectAdapter extends RecyclerView.Adapter<OverlayContentEffectAdapter.ViewHolder> {
    Context context;
    /**
     * Supplies only the thumbnails. The blend reads EffectDataList.effect_overlay at the same
     * index, so both arrays must list the effects in the same order.
     */
    int overlayList[];
    int width=0;
    int height=0;
    PorterDuff.Mode mode;

    public OverlayContentEffectAdapter(Context context, int[] overlayList, int width,int height, PorterDuff.Mode mode) {
        this.context = context;
        this.overlayList = overlayList;
        this.width=width;
        this.height=height;
        this.mode=mode;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every cell is given the fixed width and height passed to the constructor, whatever size
        // the layout file declares.
        LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(holder.relativeLayout.getLayoutParams());
        layoutParams.width=width;
        layoutParams.height=height;
        holder.relativeLayout.setLayoutParams(layoutParams);
        holder.setIsRecyclable(false);
        if(Utils.selectedPosition==position){
            holder.selectedEffectMark.setVisibility(View.VISIBLE);
        }else{
            holder.selectedEffectMark.setVisibility(View.GONE);
        }

        Picasso.get().load(overlayList[position]).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE ).into(holder.effectImages);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.selectedPosition=position;
                new ClickEffectAsynk(Utils.selectedPosition).execute();
                // Rebinding every row moves the selection mark to the tapped cell, hides it
                // elsewhere, and refreshes the position each listener captured.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return overlayList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView effectImages;
        RelativeLayout relativeLayout;
        ImageView selectedEffectMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            effectImages=itemView.findViewById(R.id.effectImages);
            relativeLayout=itemView.findViewById(R.id.rlView);
            selectedEffectMark=itemView.findViewById(R.id.markSelected);
        }
    }
    class ClickEffectAsynk extends AsyncTask<Void, Void, Void> {
        Bitmap mainBitmap=null;
        Bitmap overlayBitmap=null;
        int position;
        ClickEffectAsynk(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(Utils.mainBitmap!=null){
                mainBitmap=Utils.mainBitmap;
            }else{
                // The toast needs the main thread, and with no bitmap there is nothing to blend,
                // so the task is cancelled before doInBackground runs.
                Toast.makeText(context, "null Overlay Content Effect Adapter", Toast.LENGTH_LONG).show();
                // A task cancelled before doInBackground also skips onPostExecute, so the activity
                // receives no callback.
                cancel(false);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //Overlay Porter Duff; position 0 keeps the original image
            overlayBitmap = getBitmap(EffectDataList.effect_overlay[position]);
            if(position==0){
                Utils.effectBitmap=Utils.mainBitmap;
            }else{
                Utils.effectBitmap=result(mainBitmap, overlayBitmap, mode);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Writes back the same reference taken in onPreExecute, so mainBitmap keeps the
            // unblended picture. Each new choice is therefore blended onto the original rather
            // than onto the last effect.
            Utils.mainBitmap=mainBitmap;
            ((EditShayariActivity)context).callintoRecycleAdapterEffect();

        }
    }

    /**
     * Draws the main picture plainly, then draws the overlay stretched to the same size through
     * the mode, so the mode decides how each overlay pixel combines with the one beneath. For
     * example, a 720x1280 picture with a 1080x1080 overlay gives a 720x1280 ARGB_8888 result, and
     * the false flag scales without filtering.
     */
    private Bitmap result(Bitmap mainBitmap, Bitmap overlayBitmap, PorterDuff.Mode porterDuff) {
        int width = mainBitmap.getWidth();
        int height = mainBitmap.getHeight();
        Paint xmodePaint = new Paint();
        Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mainBitmap, 0, 0, xmodePaint);
        xmodePaint.setXfermode(new PorterDuffXfermode(porterDuff));
        canvas.drawBitmap(Bitmap.createScaledBitmap(overlayBitmap,width,height,false), 0, 0, xmodePaint);
        return result;
    }
    /**
     * Decodes the drawable resource at full size with default options. BitmapFactory returns null
     * when the resource can't be decoded as an image.
     */
    public Bitmap getBitmap(int data){
        Resources res=context.getResources();
        return BitmapFactory.decodeResource(res,data);
    }

}
