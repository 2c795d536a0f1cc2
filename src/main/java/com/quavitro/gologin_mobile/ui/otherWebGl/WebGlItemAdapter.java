/*
 * Backs a RecyclerView of WebGL parameters, one row per model showing its name and value, and
 * filters rows by name. setData stores the given list as the shown list plus a private copy of all
 * items. The filter builds its matches from that copy and swaps them into the shown list before
 * redrawing.
 */
package com.quavitro.gologin_mobile.ui.otherWebGl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;

import java.util.ArrayList;
import java.util.List;

public class WebGlItemAdapter extends RecyclerView.Adapter<WebGlItemAdapter.WebGlItemViewHolder> {
    /**
     * The list rows are drawn from; after setData it is the caller's own list object, so filtering
     * rewrites the caller's contents.
     */
    private ArrayList<WebGlModel> webGlModels = new ArrayList<>();
    /**
     * Unfiltered snapshot taken in setData; every filter pass searches this, so narrowing and then
     * widening the query restores rows.
     */
    private ArrayList<WebGlModel> webGlModelsFull = new ArrayList<>();

    public void setData(ArrayList<WebGlModel> webGlModels) {
        this.webGlModels = webGlModels;
        webGlModelsFull = new ArrayList<>(webGlModels);
    }

    @NonNull
    @Override
    public WebGlItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_webgl_parametr, parent, false);
        return new WebGlItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebGlItemViewHolder holder, int position) {
        holder.bind(webGlModels.get(position));
    }


    private Filter webGlFilter = new Filter() {
        // creates a new list, where all the models matching the name are stored
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<WebGlModel> filteredList = new ArrayList<>();

            // A null or empty query returns all items.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(webGlModelsFull);
            } else {
                // Only the query is trimmed; names are compared whole and case-insensitively.
                // Example: "  Texture " becomes "texture" and matches a name "MAX_TEXTURE_SIZE". A
                // query of only spaces trims to an empty pattern that every name contains, so all
                // rows show.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (WebGlModel webGlModel : webGlModelsFull) {
                    if (webGlModel.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(webGlModel);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        // replaces the shown models with the filtered results on the RecyclerView.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills in place rather than replacing the reference, so the list object
            // shared with setData's caller stays the same object.
            webGlModels.clear();
            webGlModels.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getWebGlFilter() {
        return webGlFilter;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the last published filter result.
        return webGlModels.size();
    }

    public class WebGlItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private TextView itemValue;

        public WebGlItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.webgl_item_name);
            itemValue = itemView.findViewById(R.id.webgl_item_value);
        }

        void bind(WebGlModel webGlModel) {
            itemName.setText(webGlModel.getName());
            itemValue.setText(webGlModel.getValue());
        }
    }
}
