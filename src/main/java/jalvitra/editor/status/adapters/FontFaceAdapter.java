/*
 * Lists font files from assets/fonts and shows each name, without ".ttf", in its own typeface.
 * Tapping a row applies that typeface to the static EditShayariActivity.textStickerView and
 * highlights the row in the accent colour.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;

public class FontFaceAdapter extends RecyclerView.Adapter<FontFaceAdapter.ViewHolder> {

    Context context;
    String[] list;

    /**
     * A sentinel that matches no position, so no row is highlighted at first.
     */
    int selectedPosition = -1212;

    public FontFaceAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Entries are file names relative to fonts/. A new Typeface is loaded from assets on every
        // bind. For example, "Abc.ttf" loads fonts/Abc.ttf and is labelled "Abc".
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/"+list[position]);

        String fontName = list[position].replace(".ttf","");
        holder.fontFaceText.setText(fontName);
        holder.fontFaceText.setTypeface(typeface);

        if (selectedPosition == position){
            holder.fontFaceText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else {
            holder.fontFaceText.setTextColor(context.getResources().getColor(R.color.black));
        }


        holder.fontFaceText.setOnClickListener(new View.OnClickListener() {
            // RequiresApi only informs lint; it adds no runtime version check.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                EditShayariActivity.textStickerView.setTypeface(typeface);
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView fontFaceText;

        public ViewHolder(View itemView) {
            super(itemView);

            fontFaceText = itemView.findViewById(R.id.fontFaceText);
        }
    }
}
