/*
 * Backs a RecyclerView list of String items, where each row is inflated from adapter_achievement
 * and held by MyViewHolder, whose two text views are bound through ViewInject annotations.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AchievementAdapter extends BaseQuickAdapter<String, AchievementAdapter.MyViewHolder> {


    /**
     * The base adapter inflates this layout id for every row it creates.
     */
    public AchievementAdapter() {
        super(R.layout.adapter_achievement);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, String item) {
        myViewHolder.getAdapterPosition();
    }



    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_achievement)
        TextView tv_achievement;

        @ViewInject(id=R.id.tv_annex)
        TextView tv_annex;

        public MyViewHolder(View view) {
            super(view);
            // Injection runs once per holder at construction, so both text fields are set before
            // the holder is reused across rows.
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
