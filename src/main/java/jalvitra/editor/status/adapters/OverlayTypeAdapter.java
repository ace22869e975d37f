/*
 * Lists every PorterDuff blend mode by name, highlights the chosen one and reports it to
 * EditShayariActivity, both at creation and on each tap. A tap also starts ClickEffectAsynk, which
 * reads Utils.mainBitmap on the main thread and decodes the overlay picked by
 * Utils.selectedPosition. In the background it writes Utils.effectBitmap, either as the plain main
 * bitmap or as the overlay blended over it with the tapped mode. When the task finishes, the
 * activity is told to pick up the new effect bitmap.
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
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.utils.EffectDataList;
import jalvitra.editor.status.utils.Utils;

public class OverlayTypeAdapter extends RecyclerView.Adapter<OverlayTypeAdapter.ViewHolder>
{
    /**
     * Index of the highlighted mode. It defaults to 0, so the first mode is selected and reported
     * before any tap.
     */
    int currentSelectedPosition;
    PorterDuff.Mode modeList[];
    Context context;
    /**
     * The context must be an EditShayariActivity and modeList must hold at least one entry,
     * because the constructor casts the context and reads modeList[0] to report the initial mode.
     */
    public OverlayTypeAdapter(Context context,PorterDuff.Mode modeList[])
    {
        this.context=context;
        this.modeList=modeList;
        ((EditShayariActivity)context).callintoRecycleAdapterEffectMod(modeList[currentSelectedPosition]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position)
    {
        // The row label is the enum constant's own name, for example MULTIPLY or SCREEN.
        String name=modeList[position].name();
        holder.modeName.setText(name);

        // Colour and style are set in both branches because row views are reused: the selected row
        // gets the accent colour and bold, the others black and italic.
        if (currentSelectedPosition==position)
        {
            holder.modeName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.modeName.setTypeface(holder.modeName.getTypeface(), Typeface.BOLD);
        }
        else
        {
            holder.modeName.setTextColor(context.getResources().getColor(R.color.black));
            holder.modeName.setTypeface(holder.modeName.getTypeface(), Typeface.ITALIC);
        }
        holder.modeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound.
                currentSelectedPosition=position;

                ((EditShayariActivity)context).callintoRecycleAdapterEffectMod(modeList[position]);
                // Recomputes the effect bitmap off the main thread with the tapped mode; the
                // activity is notified again once the task finishes.
                new ClickEffectAsynk(position,modeList[position]).execute();
                // Rebinds every row so the highlight moves from the old row to the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modeList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView modeName;
        public ViewHolder( View itemView)
        {
            super(itemView);
            modeName=itemView.findViewById(R.id.modeName);
        }
    }

    // Draws the overlay, scaled to the image size, over the image using the given blend mode.
    private Bitmap result(Bitmap image,Bitmap overlay, PorterDuff.Mode mode) {
        int w = image.getWidth();
        int h = image.getHeight();
        Paint paint = new Paint();

        Bitmap bmOverlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmOverlay);
        // The base image is drawn with a plain paint, which uses normal source-over, before the
        // xfermode is set, so only the overlay draw uses the chosen blend mode.
        canvas.drawBitmap(image, 0,0,paint);

        paint.setXfermode(new PorterDuffXfermode(mode));

        // The overlay is stretched to the base image's size without filtering: a 500×500 overlay
        // on a 1080×1920 image is drawn at 1080×1920.
        canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, w, h, false), 0, 0, paint);

        return bmOverlay;
    }
    public Bitmap getBitmap(int i){
        Resources res = context.getResources();

        // Returns null if the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(res,i);
    }
    /**
     * Builds Utils.effectBitmap from Utils.mainBitmap and the overlay chosen in the effect list
     * (Utils.selectedPosition), blended with the chosen mode.
     */
    class ClickEffectAsynk extends AsyncTask<Void,Void,Void>
    {
        int position;
        PorterDuff.Mode mode;
        Bitmap image,overlay;

        public ClickEffectAsynk(int position, PorterDuff.Mode mode) {
            this.position = position;
            this.mode = mode;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (Utils.mainBitmap!= null)
            {
                image = Utils.mainBitmap;
            }
            else {
                // Shown on the main thread; with no bitmap the task is cancelled before
                // doInBackground runs.
                Toast.makeText(context, "null OverlayType Adapter", Toast.LENGTH_LONG).show();
                // A cancelled task does not reach onPostExecute, so in this case the activity
                // callback and the mainBitmap write-back are skipped.
                cancel(false);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The overlay resource comes from the effect index shared through Utils, not from this
            // adapter's position; the mode only chooses how that overlay is blended.
            overlay=getBitmap(EffectDataList.effect_overlay[Utils.selectedPosition]);

            // Effect index 0 means no overlay: the main bitmap is used as-is and the decoded
            // overlay is not applied.
            if (Utils.selectedPosition==0){
                Utils.effectBitmap=Utils.mainBitmap;

            }else {
                Utils.effectBitmap = result(image,overlay,mode);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after the background work. The activity is notified to read
            // Utils.effectBitmap, and then mainBitmap is set back to the image captured in
            // onPreExecute.
            super.onPostExecute(aVoid);
            ((EditShayariActivity)context).callintoRecycleAdapterEffect();
            Utils.mainBitmap=image;
        }
    }
}
