/*
 * Binds each extension request record to a row showing its reason, requested time, approver name,
 * a result text and a signature image loaded through GlideUtil with the activity as context. The
 * layout is fixed to adapter_person_access_delay_record, and rows have no click handling.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PersonAccessDelayListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PersonAccessDelayRecordAdapter extends BaseQuickAdapter<PersonAccessDelayListBean, PersonAccessDelayRecordAdapter.MyViewHolder>{

    /**
     * Used only as the Glide context for the signature image.
     */
    private BaseActivity activity;

    public PersonAccessDelayRecordAdapter(BaseActivity activity) {
        super(R.layout.adapter_person_access_delay_record);
        this.activity = activity;
    }

    @Override
    protected void convert(MyViewHolder holder, PersonAccessDelayListBean item) {
        holder.tv_delay_reason.setText(StringUtil.empty(item.getDelayReason()));
        holder.tv_delay_time.setText(StringUtil.empty(item.getDelayTime()));
        holder.tv_approval_name.setText(StringUtil.empty(item.getUserName()));
        String state = "";
        // State 1 maps to the pass text. Every other value, including 0 or a negative number, maps
        // to the fail text, so a row never shows an empty result.
        if (item.getState() == 1) {
            state = "通过";
        } else {
            state = "不通过";
        }
        holder.tv_approval_result.setText(state);
        // Called on every bind, so a recycled row's image is replaced by a request for the current
        // item's signature.
        GlideUtil.loadPic(activity, item.getSign(), -1, holder.iv_sign);

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_delay_reason)
        TextView tv_delay_reason;
        @ViewInject(id = R.id.tv_delay_time)
        TextView tv_delay_time;
        @ViewInject(id = R.id.tv_approval_name)
        TextView tv_approval_name;
        @ViewInject(id = R.id.iv_sign)
        CustomShapeImageView iv_sign;
        @ViewInject(id = R.id.tv_approval_result)
        TextView tv_approval_result;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
