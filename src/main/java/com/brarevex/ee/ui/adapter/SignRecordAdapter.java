/*
 * Lists sign-in and sign-out records in rows built from adapter_sign_record. convert puts the
 * record's sign date in front of both the sign-in time and the sign-out time. It also writes the
 * sign-in and sign-out addresses, and it fills the sign-out time only when one is present.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SignRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SignRecordAdapter extends BaseQuickAdapter<SignRecord.ObjectBean,SignRecordAdapter.MyViewHolder> {

    public SignRecordAdapter() {
        super(R.layout.adapter_sign_record);
    }

    @Override
    protected void convert(MyViewHolder helper, SignRecord.ObjectBean item) {
        // Date and time are joined with a single space. A date D and sign-in time T display as "D
        // T".
        helper.tv_sign_in_time.setText(StringUtil.empty(item.getSignDate()) + " "
                + StringUtil.empty(item.getSignInTime()));
        helper.tv_sign_in_address.setText(StringUtil.empty(item.getSignInAddress()));
        // The sign-out time is shown only when the wrapped sign-out value is not empty, and
        // cleared otherwise. The sign-out address below is written every time.
        if (!StringUtil.empty(item.getSignOutTime()).equals("")) {
            helper.tv_sign_out_time.setText(StringUtil.empty(item.getSignDate()) + " "
                    + StringUtil.empty(item.getSignOutTime()));
        } else {
            // The explicit clear matters because holders are reused. Without it, a row could keep
            // the sign-out time of a record bound to it earlier.
            helper.tv_sign_out_time.setText("");
        }
        helper.tv_sign_out_address.setText(StringUtil.empty(item.getSignOutAddress()));

        int position = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_sign_in_time)
        TextView tv_sign_in_time;
        @ViewInject(id = R.id.tv_sign_in_address)
        TextView tv_sign_in_address;
        @ViewInject(id = R.id.tv_sign_out_time)
        TextView tv_sign_out_time;
        @ViewInject(id = R.id.tv_sign_out_address)
        TextView tv_sign_out_address;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
