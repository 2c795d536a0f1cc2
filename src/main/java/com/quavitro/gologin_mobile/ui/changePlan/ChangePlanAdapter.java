/*
 * RecyclerView adapter that feeds plan cards to the ViewPager2 on the plan screen. It holds the
 * plan list and a pricing-mode flag. setData and changeSubType both call notifyDataSetChanged, so
 * every bound card redraws. bindData formats the prices for the current mode, fills in the limits
 * and forwards the card's button click to the choosePlanClick callback that the activity assigns.
 */
package com.quavitro.gologin_mobile.ui.changePlan;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavitro.gologin_mobile.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class ChangePlanAdapter extends RecyclerView.Adapter<ChangePlanAdapter.ChangePlanViewHolder> {
    private ArrayList<ChangePlanModel> plansList = new ArrayList<>();
    /**
     * Starts as true, so prices render in annual form until changeSubType(false) is called.
     */
    private boolean isAnnually = true;
    private ViewPager2 viewPager2;
    /**
     * Package-private and assigned directly by ChangePlanActivity; it must be non-null by the time
     * any choose button is tapped.
     */
    ChoosePlanClick choosePlanClick;



    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<ChangePlanModel> plansList, ViewPager2 viewPager2){
        // Stores the caller's list by reference, so later changes to that list show up on the next
        // rebind.
        this.plansList = plansList;
        this.viewPager2 = viewPager2;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void changeSubType(Boolean isAnnually){
        // All cards rebind through the notify below, and bindData reads this flag afresh for each
        // one.
        this.isAnnually = isAnnually;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChangePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves attaching the view to RecyclerView, as its adapter contract
        // requires.
        return new ChangePlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChangePlanViewHolder holder, int position) {
        holder.bindData(plansList.get(position));


    }

    @Override
    public int getItemCount() {
        return plansList.size();
    }

    class ChangePlanViewHolder extends RecyclerView.ViewHolder {

        TextView planName;
        TextView planDescription;
        TextView planPriceAnnually;
        TextView planPriceMonthly;
        TextView planBrowserProfile;
        TextView planProfileSharing;
        TextView planTeamMembers;
        TextView planCloudLaunches;
        MaterialButton chooseBtn;

        ChangePlanViewHolder(View itemView) {
            super(itemView);
            planName = itemView.findViewById(R.id.plan_text_name);
            planDescription = itemView.findViewById(R.id.plan_text_description);
            planPriceAnnually = itemView.findViewById(R.id.plan_text_price_annually);
            planPriceMonthly = itemView.findViewById(R.id.plan_text_price_monthly);
            planBrowserProfile = itemView.findViewById(R.id.change_plan_browser_amount);
            planProfileSharing = itemView.findViewById(R.id.change_plan_sharing_amount);
            planTeamMembers = itemView.findViewById(R.id.change_plan_members_amount);
            planCloudLaunches = itemView.findViewById(R.id.change_plan_cloud_amount);
            chooseBtn = itemView.findViewById(R.id.change_plan_choose_btn);
        }
        void bindData(ChangePlanModel changePlanModel){

            planName.setText(changePlanModel.getName());
            planDescription.setText(changePlanModel.getName());
            // Prices come in cents; the annual plan shows half the monthly price next to the struck-through full one
            if(isAnnually){
                // Integer division at each step: 4900 cents gives 4900/100 = 49, then 49/2 = 24,
                // shown as "$24/mo."; with 4950, the same 49 and 24 result.
                planPriceAnnually.setText("$" + String.valueOf(changePlanModel.getPriceForMonth()/100 / 2) + "/mo.");
                planPriceMonthly.setText(Html.fromHtml("<s>$" + String.valueOf(changePlanModel.getPriceForMonth()/100) + "/mo.</s>"));
            }else {
                planPriceAnnually.setText("$" + String.valueOf(changePlanModel.getPriceForMonth()/100) + "/mo.");
                // Cleared in monthly mode so a recycled card does not keep the struck-through
                // annual text.
                planPriceMonthly.setText("");
            }

            planBrowserProfile.setText(changePlanModel.getMaxProfiles().toString());
            planProfileSharing.setText(changePlanModel.getMaxShares().toString());
            planTeamMembers.setText(changePlanModel.getMaxAccountShares().toString());
            planCloudLaunches.setText(changePlanModel.getRemoteInstances().toString());
            // Set again on every bind so a recycled holder reports the plan it currently shows.
            chooseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePlanClick.onBtnClick(changePlanModel);

                }
            });
        }
    }

    /**
     * Callback through which a card hands its plan back to the activity.
     */
    interface ChoosePlanClick{
        void onBtnClick(ChangePlanModel changePlanModel);
    }
}
