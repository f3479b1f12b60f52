/*
 * Renders the score entries nested under one inspection item, each in an
 * adapter_government_inspect_pfx_record row showing the veto flag, deducted points, explanation,
 * fine and harm result. GovernmentInspectRecordDetailAdapter creates one of these per outer row
 * and fills it with that row's item scores. This adapter only formats the rows and leaves click
 * handling to the adapter that creates it.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GovernmentInspectPfxAdapter extends BaseQuickAdapter<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean.ItemScoresBean, GovernmentInspectPfxAdapter.MyViewHolder> {


    public GovernmentInspectPfxAdapter(){
        super(R.layout.adapter_government_inspect_pfx_record);
    }

    @Override
    protected void convert(MyViewHolder helper, GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean.ItemScoresBean item) {

        String isReject = StringUtil.empty(item.getIsReject());
        String veto;
        // Only the exact string 1 counts as a veto and shows 是 (yes); any other value shows 否
        // (no).
        if (TextUtils.equals("1",isReject)){
            veto = "是";
        }else {
            veto = "否";
        }
        helper.tv_veto.setText(veto);
        helper.tv_score.setText(StringUtil.empty(item.getDeductPoint()));
        helper.tv_explain.setText(StringUtil.empty(item.getDeductIllustrate()));
        helper.tv_money.setText(StringUtil.empty(item.getCheckPay()));
        String harmType = StringUtil.empty(item.getHarmType());
        helper.tv_result.setText(harmType);
        // The describe block is hidden on each bind, so no row, recycled or new, shows it.
        helper.ll_describe.setVisibility(View.GONE);
        // The harm type 无隐患 (no hidden danger) keeps the normal dark text colour; any other text,
        // such as a named hazard, turns red.
        if (TextUtils.equals(harmType,"无隐患")){
            helper.tv_result.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }else {
            helper.tv_result.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }
        helper.getAdapterPosition();
    }

    public  class  MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_veto)
        TextView tv_veto;
        @ViewInject(id = R.id.ll_describe)
        LinearLayout ll_describe;
        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.tv_explain)
        TextView tv_explain;
        @ViewInject(id = R.id.tv_money)
        TextView tv_money;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
