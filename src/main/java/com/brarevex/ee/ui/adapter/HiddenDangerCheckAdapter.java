/*
 * Shows hidden-danger check entries as card rows holding two texts. MyViewHolder's constructor
 * injects the card and both TextViews from adapter_hidden_danger_check, and convert fills the two
 * texts from each item on every bind.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HiddenDangerCheckAdapter extends BaseQuickAdapter<HiddenDangerCheckBean.ObjectBean.ListBean, HiddenDangerCheckAdapter.MyViewHolder> {

    public HiddenDangerCheckAdapter() {
        super(R.layout.adapter_hidden_danger_check);
    }

    @Override
    protected void convert(MyViewHolder helper, HiddenDangerCheckBean.ObjectBean.ListBean item) {
        // tv_name receives the inspection time and tv_content the inspection name. Swapping these
        // calls would swap what each line of the card shows.
        helper.tv_name.setText(StringUtil.empty(item.getInspTime()));
        helper.tv_content.setText(StringUtil.empty(item.getInspName()));

        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            // cv_all is injected together with the texts, but convert only writes to the two
            // TextViews.
            ViewInjectUtil.initNotInActivity(this, itemView);

        }
    }
}
