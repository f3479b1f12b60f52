/*
 * Renders the point list. Each row shows the point name, code, latest value with unit, last
 * reading time and a coloured state label, and the state also picks the card background and icon.
 * convert makes three passes over the bean: it colours the value from getIsShowRed, picks the card
 * and icon by whether the state is B or C, and then sets the label and its colour. The library
 * inflates adapter_point_manage and builds MyViewHolder, which wires its fields through
 * ViewInjectUtil.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PointManageBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointManageAdapter extends BaseQuickAdapter<PointManageBean.ObjectBean.ListBean,
        PointManageAdapter.MyViewHolder> {


    public PointManageAdapter() {
        super(R.layout.adapter_point_manage);
    }

    @Override
    protected void convert(MyViewHolder holder, PointManageBean.ObjectBean.ListBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getPname()));
        // If the layout gives tv_name marquee ellipsizing, this selection is what makes a long
        // name scroll.
        holder.tv_name.setSelected(true);
        holder.tv_point_number.setText(StringUtil.empty(bean.getPcode()));
        // Value and unit are joined directly, so '12' and '℃' become '12℃'.
        holder.tv_data.setText(StringUtil.empty(bean.getVal())+ StringUtil.empty(bean.getUnit()));
        holder.tv_time.setText(StringUtil.empty(bean.getLastTime()));
        // Only a flag of 1 turns the value red, and any other value resets it to dark. The reset
        // matters because rows are recycled.
        if(bean.getIsShowRed() == 1){
            holder.tv_data.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else {
            holder.tv_data.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }
        String state = bean.getState();
        // B and C get the 'no' card background and icon. Every other state, including null or an
        // unknown code, gets the 'ok' pair.
        if (TextUtils.equals(state,"B")||TextUtils.equals(state,"C")){
            holder.cv_all.setBackgroundResource(R.drawable.bg_testing_no);
            holder.iv_state.setBackgroundResource(R.mipmap.point_no);
        }else {
            holder.cv_all.setBackgroundResource(R.drawable.bg_testing_ok);
            holder.iv_state.setBackgroundResource(R.mipmap.point_ok);
        }
        // States A to G each get their own label, and E, F and G share one colour. Any other state
        // clears the label.
        if (TextUtils.equals(state,"A")){
            holder.tv_state.setText("正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_07CF77));
        }else if (TextUtils.equals(state,"B")){
            holder.tv_state.setText("未确认");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else if (TextUtils.equals(state,"C")){
            holder.tv_state.setText("已确认");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF9100));
        }else if (TextUtils.equals(state,"D")){
            holder.tv_state.setText("未确认正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else if (TextUtils.equals(state,"E")){
            holder.tv_state.setText("搁置");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_7B7F809));
        }else if (TextUtils.equals(state,"F")){
            holder.tv_state.setText("抑制");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_7B7F809));
        }else if (TextUtils.equals(state,"G")){
            holder.tv_state.setText("停用");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_7B7F809));
        }else {
            // Only the text is cleared here, so the label keeps the colour set for whichever row
            // this holder showed last.
            holder.tv_state.setText("");
        }

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_point_number)
        TextView tv_point_number;

        @ViewInject(id = R.id.tv_data)
        TextView tv_data;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
