/*
 * PagerAdapter for the older ViewPager that builds the same plan-card layout as ChangePlanAdapter,
 * inflating each page anew and removing it when it scrolls away. setAdapterData must supply both
 * the list and a Context before any page is created, because inflation uses that context. Prices
 * are shown as the raw priceForMonth value in both price fields, and the monthly field gets a
 * strike-through paint flag.
 */
package com.quavitro.gologin_mobile.ui.changePlan;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quavitro.gologin_mobile.R;

import java.util.ArrayList;

public class ChangePlanViewAdapter extends PagerAdapter {

    private ArrayList<ChangePlanModel> planList = new ArrayList<>();
    /**
     * Used only by instantiateItem for inflation; until setAdapterData assigns it, it is null.
     */
    private Context context;



    public void setAdapterData(ArrayList<ChangePlanModel> plan, Context context){
        // Replaces the list reference without notifying, so a pager that is already attached sees
        // the new count only when it next asks for it.
        this.planList=plan;
        this.context=context;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so matching a view to its key
        // is a plain equality check.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.change_plan_item, container, false);

        TextView planName = view.findViewById(R.id.plan_text_name);
        TextView planDescription = view.findViewById(R.id.plan_text_description);
        TextView planPriceAnnually = view.findViewById(R.id.plan_text_price_annually);
        TextView planPriceMonthly = view.findViewById(R.id.plan_text_price_monthly);
        TextView planBrowserProfile = view.findViewById(R.id.change_plan_browser_amount);
        TextView planProfileSharing = view.findViewById(R.id.change_plan_sharing_amount);
        TextView planTeamMembers = view.findViewById(R.id.change_plan_members_amount);
        TextView planCloudLaunches = view.findViewById(R.id.change_plan_cloud_amount);

        planName.setText(planList.get(position).getName());
        planDescription.setText(planList.get(position).getName());
        // Shows the raw value with no cents conversion: 4900 is displayed as "4900", and the
        // monthly field below shows the same number.
        planPriceAnnually.setText(String.valueOf(planList.get(position).getPriceForMonth().intValue()));
        planPriceMonthly.setText(String.valueOf(planList.get(position).getPriceForMonth().intValue()));
        planBrowserProfile.setText(String.valueOf(planList.get(position).getMaxProfiles().intValue()));
        planProfileSharing.setText(String.valueOf(planList.get(position).getMaxShares().intValue()));
        planTeamMembers.setText(String.valueOf(planList.get(position).getMaxAccountShares().intValue()));
        planCloudLaunches.setText(String.valueOf(planList.get(position).getRemoteInstances().intValue()));

        // OR-ing keeps the view's existing paint flags and adds strike-through on top of them.
        planPriceMonthly.setPaintFlags(planPriceMonthly.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Adds the page to the container at index position.
        container.addView(view,position);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
