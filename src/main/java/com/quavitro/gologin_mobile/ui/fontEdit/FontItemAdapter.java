/*
 * Shows a checkable, searchable list of fonts in a RecyclerView, fed through setData. It keeps two
 * lists: fontModels holds the visible rows that binding and clicks index, and fontModelsFull is a
 * snapshot that filtering and getSelectedFonts read. The Filter from getFontFilter rebuilds
 * fontModels from the snapshot by case-insensitive substring match. Row clicks flip isChecked on
 * FontModel objects that both lists share, so checks survive changes of the filter.
 */
package com.quavitro.gologin_mobile.ui.fontEdit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;

import java.util.ArrayList;
import java.util.List;

public class FontItemAdapter extends RecyclerView.Adapter<FontItemAdapter.FontItemViewHolder> {

    /**
     * After setData this is the same list object the caller passed in, and publishResults clears
     * and refills it in place.
     */
    private ArrayList<FontModel> fontModels = new ArrayList<>();
    /**
     * A copy of the list taken at setData time; it holds the same FontModel objects, so a check
     * made through fontModels also shows here.
     */
    private ArrayList<FontModel> fontModelsFull = new ArrayList<>();
    AddFontClick addFontClick;

    public void setData(ArrayList<FontModel> dataList) {
        fontModels = dataList;
        // Copies the list so that filtering, which empties fontModels, never shrinks the full set
        // it searches.
        fontModelsFull = new ArrayList<>(dataList);
    }

    /**
     * Collects names from the unfiltered list, so checked fonts hidden by a filter are returned too.
     */
    public ArrayList<String> getSelectedFonts() {
        ArrayList<String> selectedFonts = new ArrayList<>();
        for (int i = 0; i < fontModelsFull.size(); i++) {
            if (fontModelsFull.get(i).isChecked) {
                selectedFonts.add(fontModelsFull.get(i).getName());
            }
        }
        return selectedFonts;
    }

    @NonNull
    @Override
    public FontItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reuses the language item layout; the holder looks up that layout's name and checkbox
        // ids.
        View view = inflater.inflate(R.layout.item_language, parent, false);
        return new FontItemViewHolder(view, addFontClick);
    }

    @Override
    public void onBindViewHolder(@NonNull FontItemViewHolder holder,  final int position) {
        holder.bind(fontModels.get(position), position);

    }

    private Filter fontFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<FontModel> filteredList = new ArrayList<>();
            // A null or empty query restores every font from the snapshot, in its original order.
            if(constraint == null || constraint.length() == 0) {

                filteredList.addAll(fontModelsFull);

            } else {
                // The query is lower-cased and trimmed and the names lower-cased, so " ARI "
                // becomes "ari" and matches "Arial".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(FontModel item :fontModelsFull) {
                    if(item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            // performFiltering runs on a background thread, so it only builds a new list and
            // leaves the adapter's lists untouched until publishResults.
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills rather than reassigning, so fontModels stays the same object that
            // the row click handlers index.
            fontModels.clear();
            fontModels.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFontFilter() {
        return fontFilter;
    }

    public class FontItemViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName;
        private AppCompatCheckBox checkBox;
        private AddFontClick addFontClick;


        public FontItemViewHolder(@NonNull View itemView, AddFontClick addFontClick) {
            super(itemView);
            itemName = itemView.findViewById(R.id.language_item_name);
            checkBox = itemView.findViewById(R.id.language_item_checkbox);

            this.addFontClick = addFontClick;
        }

        /**
         * Sets the checkbox both ways because a recycled view would otherwise keep the previous
         * row's check state.
         */
        void bind(final FontModel model, final int position) {
            itemName.setText(model.getName());
            if (model.isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles the view and the model together so the state survives rebinding;
                    // position is the one captured at bind time and indexes the filtered list.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        fontModels.get(position).setChecked(false);


                    } else {
                        checkBox.setChecked(true);
                        fontModels.get(position).setChecked(true);


                    }
                    notifyDataSetChanged();

                }
            });

        }


    }


    @Override
    public int getItemCount() {

        return fontModels.size();
    }

}
