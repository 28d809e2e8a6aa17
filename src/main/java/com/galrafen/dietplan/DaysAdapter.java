/*
 * Fills a RecyclerView with one card for each DaysModel entry, showing the day number and four
 * nutrition values as labelled text. The adapter keeps the list object it is handed and does not
 * copy it, so binding and getItemCount read the caller's list directly. Tapping a card starts
 * MealActivity and passes the day's id under the "day_id" extra, which MealActivity uses to choose
 * which meals to load.
 */
package com.galrafen.dietplan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.models.DaysModel;

import java.util.List;

// Card View Adapter
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.RecyclerViewHolders> {

    private List<DaysModel> daysModelList;
    private Context context;

    String mDrawableName;

    // Constructor
    public DaysAdapter(Context context, List<DaysModel> daysModelList) {
        this.daysModelList = daysModelList;
        this.context = context;
    }

    // On Create View Holder
    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters on the root of days_item are not
        // resolved against the RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.days_item, null);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    // On Bind View Holder - Modify Views by Data
    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, final int position) {
        // Each label joins a fixed prefix with the model value. For example, an id of 3 shows "Day
        // 3" and a calories value of 1800 shows "Calories: 1800".
        holder.day.setText("Day "+daysModelList.get(position).getId());
        holder.calories.setText("Calories: "+daysModelList.get(position).getCalories());
        holder.protien.setText("Protein: "+daysModelList.get(position).getProtein());
        holder.fiber.setText("Fiber: "+daysModelList.get(position).getFiber());
        holder.fat.setText("Fat: "+daysModelList.get(position).getFat());

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The model's id is passed on, not the adapter position, so MealActivity receives
               // the same day number the card displays.
               int id = daysModelList.get(position).getId();
               Intent intent = new Intent(context, MealActivity.class);
               // This key must match the one MealActivity reads with getInt. If the key differs,
               // that activity's day_id stays at 0.
               intent.putExtra("day_id", id);
               context.startActivity(intent);
            }
        });
    }

    // Get Count
    @Override
    public int getItemCount() {
        return this.daysModelList.size();
    }

    // Recycler View Holders
    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        public TextView day, calories, protien, fiber, fat;
        public RelativeLayout rl;

        // Constructor
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            // Each view is looked up once when the holder is created, so binding only sets text
            // and does not search the view tree again.
            day = itemView.findViewById(R.id.day);
            calories = itemView.findViewById(R.id.calories);
            protien = itemView.findViewById(R.id.protien);
            fiber = itemView.findViewById(R.id.fiber);
            fat = itemView.findViewById(R.id.fat);
            rl = itemView.findViewById(R.id.rl);
        }

    }

}
