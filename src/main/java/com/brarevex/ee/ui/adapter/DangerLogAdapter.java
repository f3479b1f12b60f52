/*
 * Backs a log list whose rows come from adapter_log_list, with one LogsNewRecord.ObjectBean per
 * row. convert registers the iv_select view as a clickable child, so taps on it reach the
 * item-child click listener set on the BaseQuickAdapter. The holder's text views are tied to ids
 * by @ViewInject and processed in its constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LogsNewRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DangerLogAdapter extends BaseQuickAdapter<LogsNewRecord.ObjectBean, DangerLogAdapter.MyViewHolder> {


    public DangerLogAdapter() {
        super(R.layout.adapter_log_list);
    }

    @Override
    protected void convert(MyViewHolder helper, LogsNewRecord.ObjectBean bean) {
        int pos = helper.getAdapterPosition();

        helper.addOnClickListener(R.id.iv_select);
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_type_name)
        TextView tv_type_name;
        @ViewInject(id = R.id.tv_cotent)
        TextView tv_cotent;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }

}
