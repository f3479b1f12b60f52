/*
 * Lists job ticket categories, each row with two buttons, tv_create and tv_select, whose selected
 * state mirrors the bean's isCreate and isSelect flags. When isSelect is 1, the tickets in
 * selectJobTicket are rebuilt on every bind as removable sub-rows. Taps on the two buttons go to
 * the adapter's child click listener. Deleting a sub-row edits the bean directly and then redraws
 * the whole list.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketAdapterBean;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidJobTicketSelectAdapter extends BaseQuickAdapter<AirLiquidSelectTicketAdapterBean, AirLiquidJobTicketSelectAdapter.MyViewHolder> {

    public AirLiquidJobTicketSelectAdapter() {
        super(R.layout.adapter_liquid_air_select_job_ticket);
    }

    @Override
    protected void convert(MyViewHolder holder, AirLiquidSelectTicketAdapterBean adapterBean) {

        holder.iv_name.setImageResource(adapterBean.imgId);
        holder.tv_name.setText(adapterBean.name);

        if (adapterBean.isCreate == 1){
            holder.tv_create.setSelected(true);
        }else{
            holder.tv_create.setSelected(false);
        }


       if (adapterBean.isSelect == 1){
           holder.tv_select.setSelected(true);

           // Old sub-rows are cleared before rebuilding, because a recycled holder still holds
           // those of its last bean.
           holder.ll_data.removeAllViews();

           if (CollectionUtil.notEmpty(adapterBean.selectJobTicket)){
               for (int i = 0;i<adapterBean.selectJobTicket.size();i++){
                   AirLiquidSelectTicketBean liquidSelectTicketBean = adapterBean.selectJobTicket.get(i);

                   View view = LayoutInflater.from(mContext).inflate(R.layout.air_liquid_ticket_select_job_ticket_layout,null);

                   TextView tv_number = view.findViewById(R.id.tv_number);
                   TextView tv_describe = view.findViewById(R.id.tv_describe);

                   tv_number.setText(liquidSelectTicketBean.applyNumber);
                   tv_describe.setText(liquidSelectTicketBean.jobDescription);

                   // The index is fixed at bind time. It stays correct because each delete calls
                   // notifyDataSetChanged, which rebinds and renumbers: with three tickets,
                   // deleting index 1 leaves two, and the rebind gives them indices 0 and 1.
                   int position = i;
                   view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                       adapterBean.selectJobTicket.remove(position);

                       // Removing the last ticket clears isSelect, so the rebind takes the
                       // unselected branch and hides the sub-row area.
                       if (adapterBean.selectJobTicket.size() == 0){
                           adapterBean.isSelect = 0;
                       }

                       notifyDataSetChanged();
                   });

                   holder.ll_data.addView(view);
                   holder.ll_data.setVisibility(View.VISIBLE);
               }

           }else {
               holder.ll_data.setVisibility(View.GONE);
           }


        }else{
            holder.ll_data.removeAllViews();
            holder.ll_data.setVisibility(View.GONE);
            holder.tv_select.setSelected(false);
        }



        // Registered on every bind so that BaseQuickAdapter's child click listener gets taps on
        // these two buttons along with the item position.
        holder.addOnClickListener(R.id.tv_select);
        holder.addOnClickListener(R.id.tv_create);
    }


    private void showOtherJobTicket(){

    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.iv_name)
        ImageView iv_name;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.ll_data)
        LinearLayout ll_data;

        @ViewInject(id = R.id.tv_select)
        TextView tv_select;

        @ViewInject(id = R.id.tv_create)
        TextView tv_create;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }

    }



}
