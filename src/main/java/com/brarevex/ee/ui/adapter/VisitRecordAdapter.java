/*
 * Renders each visit record as a row with a photo, four optional prefixed text fields and a state
 * label. Views are read through BaseViewHolder.getView rather than a custom holder. The activity
 * passed in is used only as the context for loading the photo. Every field is written on every
 * bind, empty ones included, so a recycled row never shows text from an earlier record.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

public class VisitRecordAdapter extends BaseQuickAdapter<VisitRecord.ObjectBean, BaseViewHolder> {
    /**
     * Handed to GlideUtil.loadPic as the load context. The adapter keeps this reference for as
     * long as it lives.
     */
    private Activity mActivity;

    public VisitRecordAdapter(@Nullable List<VisitRecord.ObjectBean> data, Activity mActivity) {
        super(R.layout.item_visit_record, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitRecord.ObjectBean bean) {
        CustomShapeImageView photo = holder.getView(R.id.photo);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvDocking = holder.getView(R.id.tvDocking);
        TextView tvState = holder.getView(R.id.tvState);
        TextView tvArea = holder.getView(R.id.tvArea);
        TextView tvTime = holder.getView(R.id.tvTime);
        // A missing photo value falls back to the default header drawable. That also replaces any
        // picture left in a recycled row. Any other value is loaded through GlideUtil.
        if (StringUtils.isNullOrEmpty(bean.getPhoto())) {
            photo.setImageResource(R.drawable.ic_default_header);
        } else {
            GlideUtil.loadPic(mActivity, bean.getPhoto(), -1, photo);
        }

        // Empty fields clear the view's text.
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText("姓名：" + bean.getName());
        } else {
            tvName.setText("");
        }

        if (!TextUtils.isEmpty(bean.getCallForName())) {
            tvDocking.setText("对接人：" + bean.getCallForName());
        } else {
            tvDocking.setText("");
        }

        // States 0, 1 and 2 map to three labels. Any other value clears the text.
        if (bean.getState() == 0) {
            tvState.setText("待放行");
        } else if (bean.getState() == 1) {
            tvState.setText("已放行");
        } else if (bean.getState() == 2) {
            tvState.setText("不放行");
        } else {
            tvState.setText("");
        }

        if (!TextUtils.isEmpty(bean.getAreaName())) {
            tvArea.setText("区域：" + bean.getAreaName());
        } else {
            tvArea.setText("");
        }

        if (!TextUtils.isEmpty(bean.getEnterTime())) {
            tvTime.setText("时间：" + bean.getEnterTime());
        } else {
            tvTime.setText("");
        }
    }
}
