/*
 * Binds job ticket summaries into cards through BaseQuickAdapter's single-layout convert callback.
 * Each bean's type picks an icon and its process decides the status wording. A reason row appears
 * only when a cancel reason exists. convert reads the holder's views, which the injection call in
 * the holder's constructor sets up.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidJobTicketListAdapter extends BaseQuickAdapter<AirLiquidTicketBaseInfoBean, AirLiquidJobTicketListAdapter.MyViewHolder> {


    public AirLiquidJobTicketListAdapter() {
        super(R.layout.adapter_liquid_air_job_ticket_list);
    }


    @Override
    protected void convert(MyViewHolder holder, AirLiquidTicketBaseInfoBean bean) {

        // Types 1 to 10 each map to one icon; any other value leaves the icon untouched.
        switch (bean.getTypes()){
            case 1:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket_xkz);
                break;

            case 2:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket7);
                break;

            case 3:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket1);
                break;

            case 4:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket2);
                break;

            case 5:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket4);
                break;

            case 6:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket3);
                break;

            case 7:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket6);
                break;

            case 8:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket_sx);
                break;

            case 9:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket8);
                break;

            case 10:
                holder.iv_type.setBackgroundResource(R.drawable.job_ticket5);
                break;

        }

        holder.tv_name.setText(StringUtil.empty(bean.getTypeStr()));

        String processName = bean.getProcessName();
        // Processes 0, 9, 10 and -9 show the process name as it is. Any other process gets the
        // prefix "待", so a name X shows as 待X.
        if (bean.getProcess() == 0 || bean.getProcess() == 9|| bean.getProcess() == 10|| bean.getProcess() == -9){
            holder.tv_progress.setText(processName);
        }else {
           holder.tv_progress.setText("待"+processName);
        }

        holder.tv_number.setText(StringUtil.empty(bean.getJobNumber()));

        holder.tv_time.setText(StringUtil.empty(bean.getApplyTime()));

        holder.tv_describe.setText(StringUtil.empty(bean.getJobDescription()));

        // cannelReason is read as a field, not through a getter. An empty reason hides the whole
        // reason row, and the text is still set so the view holds the current value.
        String reason = StringUtil.empty(bean.cannelReason);
        holder.ll_reason.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
        holder.tv_reason.setText(reason);
    }



    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        @ViewInject(id = R.id.iv_type)
        ImageView iv_type;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_progress)
        TextView tv_progress;

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;

        @ViewInject(id = R.id.ll_reason)
        LinearLayout ll_reason;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
