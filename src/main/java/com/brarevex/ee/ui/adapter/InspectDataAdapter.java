/*
 * Shows a special device's inspection records, with enterprise name, inspection result, inspection
 * date and next inspection date. convert copies each TsbCheckRecordListBean into the fields that
 * MyViewHolder injected from adapter_inspect_data. It also colours the result text by comparing it
 * with one fixed failure label.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SpecialDeviceInformationBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class InspectDataAdapter extends BaseQuickAdapter<SpecialDeviceInformationBean.ObjectBean.TsbCheckRecordListBean, InspectDataAdapter.MyViewHolder> {

    public InspectDataAdapter() {
        super(R.layout.adapter_inspect_data);
    }

    @Override
    protected void convert(MyViewHolder helper, SpecialDeviceInformationBean.ObjectBean.TsbCheckRecordListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getEnterName()));
        // Selecting the name TextView lets a marquee-ellipsized name scroll.
        helper.tv_name.setSelected(true);

        // The result passes through StringUtil.empty once and is then reused for both the colour
        // test and the displayed text, so the colour always matches the text shown.
        String result = StringUtil.empty(item.getResult());
        // TextUtils.equals needs an exact match. Only the exact failure label turns the text
        // cl_EE3131; anything else, including an empty result or the label with extra spaces,
        // turns it color_02A2FD. Both branches set a colour, so a recycled row is always
        // recoloured.
        if (TextUtils.equals(result, "不合格")){
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_EE3131));
        }else {
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_02A2FD));
        }
        helper.tv_state.setText(result);
        helper.tv_inspect_date.setText(StringUtil.empty(item.getCheckDate()));
        helper.tv_next_inspect_date.setText(StringUtil.empty(item.getCheckDateNext()));

        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_inspect_date)
        TextView tv_inspect_date;

        @ViewInject(id = R.id.tv_next_inspect_date)
        TextView tv_next_inspect_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
           }
    }
}
