/*
 * Binds each accident record from a contractor's details into an adapter_accident_detail row and
 * opens its report file on demand. BaseQuickAdapter calls convert for each item with a
 * MyViewHolder, whose TextView fields ViewInjectUtil fills when the holder is built. The
 * attachment label's listener passes the bound item to openReportFile.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * 事故信息列表
 */
public class AccidentDetailAdapter extends BaseQuickAdapter<ContractorDetailBean.ObjectBean.JobEnterAccidentListBean, AccidentDetailAdapter.MyViewHolder> {

    public AccidentDetailAdapter() {
        super(R.layout.adapter_accident_detail);
    }

    @Override
    protected void convert(MyViewHolder helper, ContractorDetailBean.ObjectBean.JobEnterAccidentListBean item) {
        // Each field goes through StringUtil.empty before it is displayed.
        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));//发生时间

        helper.tv_type.setText(StringUtil.empty(item.getAccidentType()));//事故类型
        helper.tv_level.setText(StringUtil.empty(item.getAccidentLevelStr()));//事故等级
        helper.tv_address.setText(StringUtil.empty(item.getAccidentAddress()));//事故地点
        helper.tv_property_loss.setText(StringUtil.empty(item.getPropertyLose()));//直接财产损失
        helper.tv_death_toll.setText(StringUtil.empty(item.getDeathPerson()));//死亡人数
        helper.tv_injured.setText(StringUtil.empty(item.getHurtPerson()));//受伤人数
        helper.tv_reason.setText(StringUtil.empty(item.getAccidentReason()));//事故原因
        helper.tv_process.setText(StringUtil.empty(item.getProcessing()));//紧急处理
        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));//发生时间

        //打开附件
        helper.tv_annex.setOnClickListener(v ->openReportFile(item,v));

        helper.getAdapterPosition();
    }

    /**
     * An empty report URL shows a no-data toast; otherwise the URL is passed with 3 in a
     * PdfDisplayBean to PdfDisplayActivity, started from the adapter's context.
     */
    private void openReportFile(ContractorDetailBean.ObjectBean.JobEnterAccidentListBean item,View view) {
        String fileName = StringUtil.empty(item.getReportFileUrl());
        if (TextUtils.isEmpty(fileName)) {
            DebugUtil.toast("暂无数据");
        } else {
            PdfDisplayActivity.start(mContext, new PdfDisplayBean(3, fileName));
        }
    }

    /**
     * Each field is tied to a view id by its annotation, and the constructor fills these fields
     * from the row view, so convert can use them directly.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_level)
        TextView tv_level;

        @ViewInject(id = R.id.tv_address)
        TextView tv_address;
        @ViewInject(id = R.id.tv_property_loss)
        TextView tv_property_loss;

        @ViewInject(id = R.id.tv_death_toll)
        TextView tv_death_toll;
        @ViewInject(id = R.id.tv_injured)
        TextView tv_injured;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;
        @ViewInject(id = R.id.tv_process)
        TextView tv_process;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_annex)
        TextView tv_annex;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);

        }
    }
}
