/*
 * Lists major-hazard inspection records with their name, content and time, plus two tappable text
 * buttons. convert fills MyViewHolder and registers tv_edit and tv_hidden as child clicks.
 * BaseQuickAdapter then reports taps on them to its item-child-click listener together with the
 * row position.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.InspectRecordBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class InspectRecordAdapter extends BaseQuickAdapter<InspectRecordBean.ObjectBean.ListBean, InspectRecordAdapter.MyViewHolder> {

    public InspectRecordAdapter() {
        super(R.layout.adapter_inspect_record);
    }

    @Override
    protected void convert(MyViewHolder helper, InspectRecordBean.ObjectBean.ListBean item) {
        // These texts are set straight from the item, without the StringUtil.empty call the other
        // adapters use.
        helper.tv_name.setText(item.getMajorHazardName());
        helper.tv_name.setSelected(true);
        helper.tv_content.setText(item.getContent());
        helper.tv_time.setText(item.getItime());
        // isUpdate 0 hides the edit button as GONE, which also removes its space from the row; any
        // other value shows it.
        helper.tv_edit.setVisibility(item.getIsUpdate()==0?View.GONE:View.VISIBLE);
        // Registering both ids lets the adapter's child-click listener tell an edit tap from a
        // hidden tap by the view id.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_hidden);
        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id=R.id.tv_edit)
        TextView tv_edit;
        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
           }

        @ViewInject(id = R.id.tv_hidden)
        TextView tv_hidden;

    }
}
