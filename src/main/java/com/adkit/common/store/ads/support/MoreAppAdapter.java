/*
 * Binds the more-apps list to a RecyclerView. Each row inflates item_more_app and fills its name
 * and description from the MoreAppItem at that position. A tap passes the item's link, package
 * name and row position to the listener. The adapter keeps the list it was given, not a copy, so
 * whoever adds to that list must call notifyDataSetChanged afterwards, as MoreAppResponseHandler
 * does.
 */
package com.adkit.common.store.ads.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adkit.common.store.ads.support.model.MoreAppItem;
import com.tl.citizen.calculator.calculator.R;

import java.util.ArrayList;

/**
 * One row per app, showing its name and description; a tap on a row opens the app's link.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    public interface OnAppClickListener {
        void openUri(String link, String packageName, int adPosition);
    }

    public ArrayList<MoreAppItem> items;
    public Context context;
    public OnAppClickListener listener;

    public MoreAppAdapter(ArrayList<MoreAppItem> items, Context context, OnAppClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the RecyclerView's layout
        // params while the RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MoreAppItem item = items.get(position);
        holder.name.setText(item.name);
        holder.description.setText(item.description);
        // A new listener is set on each bind because rows are recycled; it captures this item, so
        // a reused view opens the app it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openUri(item.link, item.packageName, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
        }
    }
}
