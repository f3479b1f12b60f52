/*
 * Shows each task user of a duty book as a name tag whose background colour depends on whether a
 * signature value is present, using adapter_safe_produce_duty_sign rows bound through
 * ViewInjectUtil.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SafeProduceDutySignAdapter extends BaseQuickAdapter<SafeProduceDutyBookBaseBean.TaskUserABean, SafeProduceDutySignAdapter.MyViewHolder> {

    public SafeProduceDutySignAdapter() {
        super(R.layout.adapter_safe_produce_duty_sign);
    }

    @Override
    protected void convert(MyViewHolder helper, SafeProduceDutyBookBaseBean.TaskUserABean item) {
        SafeProduceDutyBookBaseBean.TaskUserABean data = item;
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(data.getUserName()));
        // The result of StringUtil.empty is tested with TextUtils.isEmpty: an empty result gives
        // the red background, any other result the green one; both branches set it, so recycled
        // rows never keep an old colour.
        if (TextUtils.isEmpty(StringUtil.empty(data.getSign()))) {
            helper.tv_name.setBackgroundResource(R.drawable.bg_drawable_red6);
        } else {
            helper.tv_name.setBackgroundResource(R.drawable.bg_drawable_green6);
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        //姓名
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            // Binds the single name field from the row view.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
