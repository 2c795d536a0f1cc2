/*
 * Renders payment history rows, each with a date, a payment method and its icon, a transaction id,
 * and an amount colored by status. setData replaces both the rows and the icon list, then
 * refreshes every row. bind chooses the method from text found in the description and turns the
 * integer amount into a value with two decimal places.
 */
package com.quavitro.gologin_mobile.ui.personalArea.BillingPlans;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class BillingPlansAdapter extends RecyclerView.Adapter<BillingPlansAdapter.BillingPlansViewHolder> {

    private ArrayList<BillingModel> billingModels =  new ArrayList<>();
    /**
     * Indexed by position, 0 PayPal, 1 card, 2 crypto, as built by the activity; it needs all
     * three entries before any row with a description is bound.
     */
    ArrayList<Drawable> icons;

    public void setData(ArrayList<BillingModel> billingModels, ArrayList<Drawable> icons) {
        this.billingModels = billingModels;
        this.icons = icons;
        notifyDataSetChanged();
    }


    @Override
    public BillingPlansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemsType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.billig_payment_item, parent, false);
        return new BillingPlansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillingPlansViewHolder holder, int position) {
        BillingModel billingModel = this.billingModels.get(position);
        holder.bind(billingModel);
    }

    @Override
    public int getItemCount() {
        return billingModels.size();
    }

    public class BillingPlansViewHolder extends RecyclerView.ViewHolder{

        private MaterialTextView itemIcon, itemDate, itemType, itemId, itemAmount;

        public BillingPlansViewHolder(View itemView) {

            super(itemView);
            itemIcon = itemView.findViewById(R.id.billing_item_icon);
            itemDate = itemView.findViewById(R.id.billing_item_date);
            itemType = itemView.findViewById(R.id.billing_item_type);
            itemId = itemView.findViewById(R.id.billing_item_id);
            itemAmount = itemView.findViewById(R.id.billing_item_amount);

        }

        @SuppressLint("SetTextI18n")
        void bind(BillingModel billingModel) {

            if (billingModel.getCreatedAt() != null){
                // Keeps only the first ten characters of the created-at text, so that text must be
                // at least ten characters long.
                itemDate.setText(billingModel.getCreatedAt().substring(0, 10));
            }

            if (billingModel.getDescription() != null){
                // Matching is case-sensitive: "Paypal" is tested first, then "Crypto", and any
                // other description is treated as a card showing the stored card value. A null
                // description shows "Credit Card" and sets no icon.
                if (billingModel.getDescription().contains("Paypal")){
                    itemType.setText(billingModel.getEmail());
                    itemIcon.setBackground(icons.get(0));
                }else if (billingModel.getDescription().contains("Crypto")){
                    itemType.setText("BTC");
                    itemIcon.setBackground(icons.get(2));
                }else {
                    itemType.setText("Card - " + billingModel.getCreditCard());
                    itemIcon.setBackground(icons.get(1));
                }
            }else {
                itemType.setText("Credit Card");
            }

            if (billingModel.getTransactionId() != null){
                itemId.setText(billingModel.getTransactionId());
            }

            if (billingModel.getStatus() != null){
                // Only the exact status "success" uses the first color; any other non-null status
                // uses the second, and a null status leaves the amount view untouched.
                if (billingModel.getStatus().equals("success")){
                    // Zero prints as "0 $". Any other amount is treated as having two implied
                    // decimals: 1999 becomes "19.99 $". This expects at least two digits.
                    String amount = String.valueOf(billingModel.getAmount());
                    if (billingModel.getAmount() == 0){
                        itemAmount.setText(amount + " $");
                        itemAmount.setTextColor(Color.parseColor("#01AD7E"));
                    }else {
                        // put a decimal point before the last two digits
                        amount = amount.substring(0,amount.length()-2) + "." + amount.substring(amount.length()-2);
                        itemAmount.setText(amount + " $");
                        itemAmount.setTextColor(Color.parseColor("#01AD7E"));
                    }
                }else {
                    String amount = String.valueOf(billingModel.getAmount());
                    if (billingModel.getAmount() == 0){
                        itemAmount.setText(amount + " $");
                        itemAmount.setTextColor(Color.parseColor("#E74C3C"));
                    }else {
                        // The same two-decimal split as the success branch, for example 250
                        // becomes "2.50 $", shown in the second color.
                        amount = amount.substring(0,amount.length()-2) + "." + amount.substring(amount.length()-2);
                        itemAmount.setText(amount + " $");
                        itemAmount.setTextColor(Color.parseColor("#E74C3C"));
                    }
                }
            }

        }


    }

}
