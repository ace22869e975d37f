/*
 * Lists background category names and highlights the chosen one: accent colour with bold for the
 * selection, black with italic for the rest. The constructor reports position 0 to
 * EditShayariActivity before any row is shown, so the activity starts with a category already
 * selected. Each tap reports the new index through callIntoBgTypeAdapter and rebinds all rows. The
 * context must be an EditShayariActivity, or the casts throw ClassCastException.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;

public class BgTypeAdapter extends RecyclerView.Adapter<BgTypeAdapter.ViewHolder> {

    Context context;
    String[] list;
    int currentSelectedPosition;

    public BgTypeAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
        currentSelectedPosition = 0;
        ((EditShayariActivity)context).callIntoBgTypeAdapter(currentSelectedPosition);


    }

    @Override
    public BgTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker, parent, false);
        return new BgTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.catName.setText(list[position]);

        if (currentSelectedPosition == position){
            holder.catName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            // The style is applied on top of the row's current typeface.
            holder.catName.setTypeface(holder.catName.getTypeface(), Typeface.BOLD);
        }else {
            holder.catName.setTextColor(context.getResources().getColor(R.color.black));
            holder.catName.setTypeface(holder.catName.getTypeface(), Typeface.ITALIC);
        }

        holder.catName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before the callback so the rebind that follows
                // highlights the tapped row.
                currentSelectedPosition = position;
                ((EditShayariActivity)context).callIntoBgTypeAdapter(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView catName;

        public ViewHolder(View itemView) {
            super(itemView);
            catName = itemView.findViewById(R.id.stickerCatName);
        }
    }
}
