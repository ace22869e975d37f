/*
 * Shows colour swatches as square cards, each a seventh of the screen wide, and marks the selected
 * one with a check image. The first swatch is marked from the start, but nothing is reported until
 * a tap. A tap passes the swatch's colour int to the owning FontColor fragment through
 * callintoFontColorAdapter, then rebinds every swatch to move the mark.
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
import jalvitra.editor.status.fragment.FontColor;
import jalvitra.editor.status.utils.Utils;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.ViewHolder> {

    private int[] colorsArray;
    Context context;
    FontColor fragment;

    int width;

    int selectedPosition=0;

    public FontColorAdapter(Context context, FontColor fragment, int[] colorsArray) {
        this.context = context;
        this.fragment = fragment;
        this.colorsArray = colorsArray;
        // Example: 1080 / 7 = 154, and 154 - 154/20 = 147 pixels per side.
        width = Utils.getDeviceWidth(context)/7;
        width = width - (width/20);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_font, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.cardViewColor.getLayoutParams();
        layoutParams.height = layoutParams.width = width;
        // The margins are raw pixels, not dp, so the visible gap changes with screen density.
        layoutParams.setMargins(8,12,8,12);
        holder.cardViewColor.setLayoutParams(layoutParams);

            if (position == selectedPosition){
                holder.colorFontImage.setVisibility(View.VISIBLE);
            }else {
                holder.colorFontImage.setVisibility(View.GONE);
            }


        // Each swatch's card background is the colour int from colorsArray at this index.
        holder.cardViewColor.setBackgroundColor(colorsArray[position]);

        holder.cardViewColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                fragment.callintoFontColorAdapter(colorsArray[position]);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorsArray.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView colorFontImage;

        CardView cardViewColor;

        public ViewHolder(View itemView) {
            super(itemView);
            colorFontImage = itemView.findViewById(R.id.imageSelectedColorView);
            cardViewColor = itemView.findViewById(R.id.colorCardView);
        }
    }


}
