/*
 * Lists duty sign-in records, each with post name, department and a signature image. The image is
 * loaded with GlideUtil from a fixed base address plus the record's sign value. Tapping the image
 * opens PhotoViewActivity with the bare sign value rather than the full address.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DutySignRecordAdapter extends BaseQuickAdapter<DutySignRecordBean.ObjectBean, DutySignRecordAdapter.MyViewHolder> {

    /**
     * Holds the activity passed to the constructor and hides the adapter's inherited mContext, so
     * image loading and starting PhotoViewActivity in this class both use this activity.
     */
    private BaseActivity mContext;

    public DutySignRecordAdapter(BaseActivity context) {
        super(R.layout.adapter_duty_sign_record);
        this.mContext = context;
    }

    private void showSignPhoto(String sign, View v) {
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("content", sign);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, DutySignRecordBean.ObjectBean item) {


        holder.tv_appoName.setText(StringUtil.empty(item.getAppoName()));//取值
        holder.tv_deptName.setText(StringUtil.empty(item.getDeptName()));//取值

        String sign = StringUtil.empty(item.getSign());//取值
        GlideUtil.loadPic(mContext, "https://img.example/" + sign, R.drawable.ic_photo_holder, holder.iv_sign);
        // The listener captures this bind's sign value, so a reused holder opens the photo of the
        // record it currently shows.
        holder.iv_sign.setOnClickListener(v -> showSignPhoto(sign, v));

        int position = holder.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_appoName)
        TextView tv_appoName;

        @ViewInject(id = R.id.tv_deptName)
        TextView tv_deptName;

        @ViewInject(id = R.id.iv_sign)
        CustomShapeImageView iv_sign;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
