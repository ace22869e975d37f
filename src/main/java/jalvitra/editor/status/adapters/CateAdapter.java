/*
 * Shows categories as square cards with a name and an image; cateList and catImageList are read by
 * the same index. Row count comes from cateList, so catImageList must be at least as long. Tapping
 * a card replaces the content of AddFragmentFrameLayout with a SpecificCategoriesFragment given a
 * one-based catId, using the platform android.app fragment manager. Because of that the context
 * must be an Activity.
 */
package jalvitra.editor.status.adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import jalvitra.editor.status.R;
import jalvitra.editor.status.fragment.SpecificCategoriesFragment;
import jalvitra.editor.status.utils.Utils;

public class CateAdapter extends RecyclerView.Adapter<CateAdapter.ViewHolder> {

    Context context;

    String[] cateList;

    int[] catImageList;

    int width;
    int commonMargine,bottomMargine;

    public CateAdapter(Context context, String[] cateList, int[] catImageList) {
        this.context = context;
        this.cateList = cateList;
        this.catImageList = catImageList;
        // Half the screen width minus 1/42 of the full width. For example, 1080 / 2 = 540 and 540
        // - 1080/42 = 540 - 25 = 515.
        width = Utils.getDeviceWidth(context)/2;
        width = width - (Utils.getDeviceWidth(context)/42);
        commonMargine = (int)context.getResources().getDimension(R.dimen.adapter_last_item_left_margine);
        bottomMargine = (int)context.getResources().getDimension(R.dimen.adapter_last_item_bottom_margine);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final String cateNameStr = cateList[position];

        holder.textView.setText(cateNameStr);
        // Marks the TextView selected, which a marquee-ellipsized TextView needs before it scrolls
        // long names.
        holder.textView.setSelected(true);

        int catImageId = catImageList[position];

        // A load failure is logged and the image view keeps whatever it showed before.
        try {
            Picasso.get().load(catImageId).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).into(holder.imageView);
        }catch (Exception e){
            e.printStackTrace();
        }


        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.cardView.getLayoutParams();
        layoutParams.height = layoutParams.width = width;
        holder.cardView.setLayoutParams(layoutParams);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fragmentManager = ((Activity)context).getFragmentManager();
                SpecificCategoriesFragment specificCategoriesFragment = new SpecificCategoriesFragment();
                Bundle bundle = new Bundle();
                // catId is one-based: the card at position 0 sends 1.
                bundle.putInt("catId",position+1);
                specificCategoriesFragment.setArguments(bundle);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Adding to the back stack lets Back return to this category list. The tag lets
                // the new fragment be found later by specific_categories_frag_tag.
                transaction.addToBackStack(null);
                transaction.replace(R.id.AddFragmentFrameLayout,specificCategoriesFragment, context.getString(R.string.specific_categories_frag_tag));
                transaction.commit();

            }
        });


    }

    @Override
    public int getItemCount() {
        return cateList.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ImageView imageView;

        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardViewCat);
            imageView = itemView.findViewById(R.id.catImage);
            textView = itemView.findViewById(R.id.cateText);
        }
    }
}
