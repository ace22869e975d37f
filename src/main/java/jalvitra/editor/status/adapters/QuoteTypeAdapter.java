/*
 * Lists quote categories as text rows, highlights the chosen row and tells EditShayariActivity
 * which category was picked. The activity always receives a 1-based number: the constructor
 * reports 1 for the first category as soon as the adapter is built. Each tap reports the row
 * position plus one and then rebinds all rows to move the highlight.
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

public class QuoteTypeAdapter extends RecyclerView.Adapter<QuoteTypeAdapter.ViewHolder>
{
    String [] quoteTypeList;
    Context context;
    int currentSelectedPosition=0;
    /**
     * The context must be an EditShayariActivity, because it is cast here and in every click
     * handler.
     */
    public QuoteTypeAdapter(Context context, String []quoteTypeList)
    {
        this.context=context;
        this.quoteTypeList=quoteTypeList;


        ((EditShayariActivity)context).callIntoQuoteTypeAdapter(context,1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        holder.quoteType.setText(quoteTypeList[position]);
        // Colour and style are applied in both branches because row views are reused: the accent
        // colour and bold for the selected row, black and italic for the others.
        if (currentSelectedPosition==position)
        {
            holder.quoteType.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.quoteType.setTypeface(holder.quoteType.getTypeface(), Typeface.BOLD);
        }
        else
        {

            holder.quoteType.setTextColor(context.getResources().getColor(R.color.black));
            holder.quoteType.setTypeface(holder.quoteType.getTypeface(), Typeface.ITALIC);

        }
        holder.quoteType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // For example, tapping the third row (position 2) stores 2 for the highlight and
                // reports category 3 to the activity.
                currentSelectedPosition=position;
                ((EditShayariActivity)context).callIntoQuoteTypeAdapter(context,position+1);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return quoteTypeList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView quoteType;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            quoteType=itemView.findViewById(R.id.quoteTypeTextView);
        }
    }
}
