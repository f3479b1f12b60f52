/*
 * Lists the extra people attached to a task record, with each name and a signature area. When a
 * user has a signature, the image is loaded and shown and the card is hidden. Otherwise the card
 * is shown in its place. convert registers card_signature_xj as a child view, so taps on the card
 * reach the child-click listener the owner sets on BaseQuickAdapter.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class OtherPeopleAdapter extends BaseQuickAdapter<TasksNewRecord.ObjectBean.ExtUserInfosListBean, OtherPeopleAdapter.MyViewHolder> {
    private BaseActivity activity;

    public OtherPeopleAdapter(BaseActivity activity) {
        super(R.layout.adapter_people_sign);
        this.activity = activity;
    }

    @Override
    protected void convert(MyViewHolder helper, TasksNewRecord.ObjectBean.ExtUserInfosListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getUserName()));
        String userSign = StringUtil.empty(item.getUserSign());
        // Both visibilities are set in each branch, so a recycled row never keeps the previous
        // person's signature state.
        if (!TextUtils.isEmpty(userSign)) {
            GlideUtil.loadPic(activity,userSign,-1,helper.iv_signature_xj);
            helper.iv_signature_xj.setVisibility(View.VISIBLE);
            helper.card_signature_xj.setVisibility(View.GONE);
        } else {
            helper.iv_signature_xj.setVisibility(View.GONE);
            helper.card_signature_xj.setVisibility(View.VISIBLE);
        }

        // Registers the card with BaseQuickAdapter, which then sends its taps to the owner's
        // child-click listener along with the position.
        helper.addOnClickListener(R.id.card_signature_xj);
        helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.card_signature_xj)
        CardView card_signature_xj;

        @ViewInject(id = R.id.iv_signature_xj)
        CustomShapeImageView iv_signature_xj;

        /**
         * ViewInjectUtil fills the annotated fields from the row view before convert uses them.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }

    }

}
