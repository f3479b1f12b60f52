/*
 * Shows shift-handover records in a quick-adapter list, one row per record with department, status
 * label, handing-over person, successor and time. The custom holder sets up its view fields when
 * it is constructed, so convert sets text on them directly.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HandoverClassBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HandoverClassAdapter extends BaseQuickAdapter<HandoverClassBean.ObjectBean.ListBean, HandoverClassAdapter.MyViewHolder> {

    public HandoverClassAdapter() {
        super(R.layout.adapter_handover_class);
    }

    @Override
    protected void convert(MyViewHolder holder, HandoverClassBean.ObjectBean.ListBean item) {
        holder.tv_class_name.setText(StringUtil.empty(item.getDeptName()));
        // Status 1 shows the label for a handover that has been started; any other value shows the
        // handed-over label.
        String title = "已交班";
        if (item.getStatus() == 1) {
            title = "发起交班";
        }
        holder.tv_has_handover.setText(title);
        holder.tv_handover_name.setText(StringUtil.empty(item.getHandName()));
        holder.tv_successor.setText(StringUtil.empty(item.getTakeName()));
        holder.tv_time.setText(StringUtil.empty(item.getHandoverTime()));
        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_class_name)
        TextView tv_class_name;
        @ViewInject(id = R.id.tv_has_handover)
        TextView tv_has_handover;
        @ViewInject(id = R.id.tv_handover_name)
        TextView tv_handover_name;
        @ViewInject(id = R.id.tv_successor)
        TextView tv_successor;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            // The fields read in convert are declared with @ViewInject ids and are set up by this
            // call on the row view. It must run before convert uses them.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
