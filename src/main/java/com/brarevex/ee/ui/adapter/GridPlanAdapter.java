/*
 * Shows one item_grid_plan row per enterprise grid plan entry, with an icon, the enterprise name,
 * a total count and five type counts. Unlike the other adapters, it takes its initial data in the
 * constructor. It also finds its views with helper.getView on every bind instead of keeping them
 * in a holder class.
 */
package com.brarevex.ee.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GridPlan;

import java.util.List;

public class GridPlanAdapter extends BaseQuickAdapter<GridPlan.ObjectBean.ListBean,BaseViewHolder> {
    public GridPlanAdapter(@Nullable List<GridPlan.ObjectBean.ListBean> data) {
        super(R.layout.item_grid_plan,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GridPlan.ObjectBean.ListBean item) {
        ImageView ivCompanyIcon = helper.getView(R.id.ivCompanyIcon);
        TextView tvCompanyName = helper.getView(R.id.tvCompanyName);
        TextView tvCountNumber = helper.getView(R.id.tvCountNumber);
        TextView tvTypeOne = helper.getView(R.id.tvTypeOne);
        TextView tvTypeOTwo = helper.getView(R.id.tvTypeOTwo);
        TextView tvTypeThree = helper.getView(R.id.tvTypeThree);
        TextView tvTypeFour = helper.getView(R.id.tvTypeFour);
        TextView tvTypeFive = helper.getView(R.id.tvTypeFive);
        // A parent of 0 picks the home icon; any other value picks the company icon.
        if (item.getParent() ==0){
            ivCompanyIcon.setImageResource(R.drawable.icon_home_blue);
        }else {
            ivCompanyIcon.setImageResource(R.drawable.icon_company_blue);
        }
        tvCompanyName.setText(item.getEnterpriseName());

        // Each int count is appended to an empty string so that setText gets text, not a resource
        // id; for example, 12 shows as 12.
        tvCountNumber.setText(item.getCountNumber() + "");
        tvTypeOne.setText(item.getTypeOne() + "");
        tvTypeOTwo.setText(item.getTypeOTwo() + "");
        tvTypeThree.setText(item.getTypeThree() + "");
        tvTypeFour.setText(item.getTypeFour() + "");
        tvTypeFive.setText(item.getTypeFive() + "");

    }
}
