/*
 * Shows a row of color swatches for picking a text-shadow color, one card per entry of the given
 * color array, with a tick image on the selected card. Tapping a card records its position, passes
 * its color to the FontShadow fragment and redraws every card, so only the new choice shows the
 * tick.
 */
package jalvitra.editor.status.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalvitra.editor.status.R;
import jalvitra.editor.status.fragment.FontShadow;
import jalvitra.editor.status.utils.Utils;

public class FontShadowColorAdapter extends RecyclerView.Adapter<FontShadowColorAdapter.ViewHolder> {

    /**
     * it's color combination
     */
    private int[] colorsArray;

    Context context;
    FontShadow fragment;

    /**
     * Starts at 0, so the first color shows the tick before any tap.
     */
    int selectedPosition=0;

    int width;

    public FontShadowColorAdapter(Context context, FontShadow fontShadow, int[] colorsArray) {
        this.context=context;
        this.fragment=fontShadow;
        this.colorsArray=colorsArray;

        //finding display width
        width= Utils.getDeviceWidth(context);
        // Each swatch is a square whose side is a tenth of the device width, for example 1080 / 10
        // = 108 px.
        width=width/10;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shadow_color_font, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The cast holds only when the card is the item's root view, since only that view gets
        // RecyclerView layout params.
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)holder.cardViewColor.getLayoutParams();
        layoutParams.height=layoutParams.width=width;
        // Margins are raw pixels, not dp.
        layoutParams.setMargins(12, 8, 12, 8);
        holder.cardViewColor.setLayoutParams(layoutParams);

        if(position==selectedPosition){
            holder.colorFontImage.setVisibility(View.VISIBLE);
        }else{
            holder.colorFontImage.setVisibility(View.GONE);
        }

        holder.cardViewColor.setBackgroundColor(colorsArray[position]);
        holder.cardViewColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=position;
                fragment.callIntoFontShadowColorAdapter(colorsArray[position]);

                // A full refresh rebinds every card, which hides the tick on the old choice and
                // gives each card a listener with its current position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty row.
        return colorsArray.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardViewColor;
        ImageView colorFontImage;

        public ViewHolder(View itemView) {
            super(itemView);

            colorFontImage= itemView.findViewById(R.id.imageSelectedShadowColorView);
            cardViewColor= itemView.findViewById(R.id.shadowColorCardView);
        }
    }
}
