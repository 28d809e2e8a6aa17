/*
 * Lists the meal items for one day and meal time, each as a bullet line with a recipe icon. The
 * icon appears only when MealPlanManager reports a recipe for that item. Tapping the icon shows
 * MainActivity's interstitial if it has loaded, then opens ViewRecipe with the item's recipe name
 * under the "recipe_name" extra. Each bind creates a new MealPlanManager and makes one
 * isRecipeAvailable query for the row being bound.
 */
package com.galrafen.dietplan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.database.MealPlanManager;
import com.galrafen.dietplan.models.MealPlanModel;

import java.util.List;

// Card View Adapter
public class MealAdapter extends RecyclerView.Adapter<MealAdapter.RecyclerViewHolders> {

    private List<MealPlanModel> mealPlanModelList;
    private Context context;

    // DB
    MealPlanModel mealPlanModel;
    MealPlanManager mealPlanManager;

    // Constructor
    public MealAdapter(Context context, List<MealPlanModel> mealPlanModelList) {
        this.mealPlanModelList = mealPlanModelList;
        this.context = context;
    }

    // On Create View Holder
    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    // On Bind View Holder - Modify Views by Data
    @Override
    public void onBindViewHolder(MealAdapter.RecyclerViewHolders holder, final int position) {
        // The bullet prefix marks each line. For example, an item "Oatmeal" shows as "• Oatmeal".
        holder.name.setText("• "+mealPlanModelList.get(position).getItem());

        mealPlanModel = new MealPlanModel();
        mealPlanManager = new MealPlanManager(context);

        // The lookup uses the item's id and runs on every bind, so rows that scroll back into view
        // are queried again.
        int status = mealPlanManager.isRecipeAvailable(mealPlanModelList.get(position).getId());

        // Only 0 hides the icon; any other value shows it. The VISIBLE branch is needed because
        // holders are reused, and an icon hidden for an earlier row would otherwise stay hidden.
        if (status == 0) {
            holder.viewRecipe.setVisibility(View.GONE);
        }
        else {
            holder.viewRecipe.setVisibility(View.VISIBLE);
        }

        holder.viewRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.mInterstitialAd.show();
                }

                // ViewRecipe receives the recipe name, not the item's id, so it must find the
                // recipe by name.
                String recipe_name = mealPlanModelList.get(position).getRecipe_name();
                Intent intent = new Intent(context, ViewRecipe.class);
                intent.putExtra("recipe_name", recipe_name);
                context.startActivity(intent);
            }
        });

    }

    // Get Count
    @Override
    public int getItemCount() {
        return this.mealPlanModelList.size();
    }

    // Recycler View Holders
    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView viewRecipe;

        // Constructor
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            viewRecipe = itemView.findViewById(R.id.viewRecipe);
        }

    }

}
