/*
 * Lists safety production duty books with name, year and signing state in
 * adapter_safe_produce_duty_book rows. signState decides the state label and its background, and
 * whether the sign date is shown. Views are bound through ViewInjectUtil when the holder is built.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SafeProduceDutyBookAdapter extends BaseQuickAdapter<SafeProduceDutyBookBaseBean, SafeProduceDutyBookAdapter.MyViewHolder> {

    public SafeProduceDutyBookAdapter() {
        super(R.layout.adapter_safe_produce_duty_book);

    }

    @Override
    protected void convert(MyViewHolder helper, SafeProduceDutyBookBaseBean item) {
        SafeProduceDutyBookBaseBean data = item;
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(data.getRname()));
        // Marks the name view selected; a TextView that ellipsizes as a marquee only scrolls while
        // selected.
        helper.tv_name.setSelected(true);
        helper.tv_year.setText(StringUtil.empty(data.getYears()));
        // signState 0 means unsigned: red background and the date hidden. Any other value means
        // signed: green background and the sign date shown. Both branches set text, background and
        // visibility, so a recycled row always shows the right state.
        if (data.getSignState() == 0) {
            helper.tv_state.setText("未签");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
            helper.tv_time.setVisibility(View.GONE);
        } else {
            helper.tv_state.setText("已签");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
            helper.tv_time.setVisibility(View.VISIBLE);
            helper.tv_time.setText(StringUtil.empty(data.getSignDate()));
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        //姓名
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        //年份
        @ViewInject(id = R.id.tv_year)
        TextView tv_year;

        //状态
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        //时间
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields from the row view.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
