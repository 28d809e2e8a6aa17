/*
 * Binds each ShoppingModel to a bullet line with a check icon. Tapping the icon strikes through
 * the text, turns it grey and changes the icon to a grey checked box. This marking exists only in
 * the row's views: it is not written back to the model or stored anywhere by this adapter.
 */
package com.galrafen.dietplan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.dietplan.models.ShoppingModel;

import java.util.List;

// Card View Adapter
public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.RecyclerViewHolders> {

    private List<ShoppingModel> shoppingModelList;
    private Context context;

    // Constructor
    public ShoppingListAdapter(Context context, List<ShoppingModel> shoppingModelList) {
        this.shoppingModelList = shoppingModelList;
        this.context = context;
    }

    // On Create View Holder
    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_list_item, null);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    // On Bind View Holder - Modify Views by Data
    @Override
    public void onBindViewHolder(ShoppingListAdapter.RecyclerViewHolders holder, final int position) {
        // Each bind sets a new click listener on the icon, replacing the one left from any earlier
        // row this holder displayed.
        holder.item_name.setText("• "+shoppingModelList.get(position).getItem());
        holder.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OR-ing the strike-through flag into the current paint flags adds it while
                // keeping every flag that was already set.
                holder.item_name.setPaintFlags(holder.item_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.item_name.setTextColor(Color.parseColor("#aea9a8"));
                // The checked icon is set as the view's background, not as its image content.
                holder.done.setBackground(context.getResources().getDrawable(R.drawable.ic_check_box_grey_24dp));
            }
        });
    }

    // Get Count
    @Override
    public int getItemCount() {
        return this.shoppingModelList.size();
    }

    // Recycler View Holders
    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        public TextView item_name;
        public ImageView done;

        // Constructor
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            done = itemView.findViewById(R.id.done);
        }

    }

}
