/*
 * Binds current outsourcing requests to the management item layout. It shares the field and state
 * mapping used by the history list. The type passed to the constructor decides whether the status
 * label is shown at all. The history link is registered as a child click, so taps on it reach the
 * listener set on the BaseQuickAdapter instead of being handled here.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.OutsourcingManagement;

import java.util.List;

public class OutsourcingManagementAdapter extends BaseQuickAdapter<OutsourcingManagement.ObjectBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the value 1 makes the status label visible.
     */
    private int type;
    public OutsourcingManagementAdapter(@Nullable List<OutsourcingManagement.ObjectBean.ListBean> data, int type) {
        super(R.layout.item_outsourcing_management,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, OutsourcingManagement.ObjectBean.ListBean data) {
        TextView tvCompanyName = (TextView) holder.getView(R.id.tvCompanyName);
        TextView tvPeopleNumber = (TextView) holder.getView(R.id.tvPeopleNumber);
        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_history = (TextView) holder.getView(R.id.tv_history);
        // Registers tv_history with BaseQuickAdapter's child-click handling, so the screen tells
        // rows apart by position in its item-child-click listener.
        holder.addOnClickListener(R.id.tv_history);
        tv_state.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The text is still set when the label is hidden, so showing it later would need no
        // rebind. Only state 2 uses the red background.
        if(data.getState()==1){
            tv_state.setText("审核通过");
            tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
        }else if(data.getState()==2){
            tv_state.setText("审核不通过");
            tv_state.setBackgroundResource(R.drawable.bg_drawable_red6);
        }else if(data.getState()==3){
            tv_state.setText("正常完成");
            tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
        }else if(data.getState()==4){
            tv_state.setText("超期完成");
            tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
        }else if(data.getState()==0){
            tv_state.setText("审核中");
            tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
        }
        tvCompanyName.setText(data.getCompName());
        // The empty-string join turns the count into text rather than a value taken as a resource
        // id.
        tvPeopleNumber.setText(""+data.getPersonNum());
        tvContent.setText(data.getJobContent());
        tvTime.setText(data.getCreateTime());
        //单行跑马灯属性
        tvCompanyName.setSelected(true);
    }
}
