/*
 * Lists sticker categories as text rows, highlights the selected one and reports its 0-based index
 * to EditShayariActivity. The constructor reports index 0 as soon as the adapter is built, so the
 * activity receives the first category before any tap. Each tap stores the position, reports it
 * and rebinds every row so the highlight moves.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvitra.editor.status.R;
import jalvitra.editor.status.activity.EditShayariActivity;

public class StickerTypeAdapter extends RecyclerView.Adapter<StickerTypeAdapter.ViewHolder>
{
    String stickerCatList[];
    Context context;
    int currentSelectedPosition=0;
    /**
     * The context must be an EditShayariActivity, because it is cast here and in every click
     * handler; the field initializer has already set the selection to 0 before this call.
     */
    public StickerTypeAdapter(Context context,String stickerCatList[])
    {
        this.context=context;
        this.stickerCatList=stickerCatList;



        ((EditShayariActivity)context).callIntoStickerTypeAdapter(currentSelectedPosition);
    }

    @NonNull
    @Override
    public StickerTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        holder.catName.setText(stickerCatList[position]);
        // Colour and style are set in both branches because a reused view may still carry another
        // row's look.
        if (currentSelectedPosition==position)
        {
            holder.catName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.catName.setTypeface(holder.catName.getTypeface(), Typeface.BOLD);
        }
        else
        {

            holder.catName.setTextColor(context.getResources().getColor(R.color.black));
            holder.catName.setTypeface(holder.catName.getTypeface(), Typeface.ITALIC);

        }
        holder.catName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Unlike the quote adapter, this one reports the raw position: tapping the second
                // row sends 1.
                currentSelectedPosition=position;
                ((EditShayariActivity)context).callIntoStickerTypeAdapter(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return stickerCatList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView catName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            catName=itemView.findViewById(R.id.stickerCatName);
        }
    }
}
