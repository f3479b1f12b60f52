/*
 * Formats ItemScoresBean entries into adapter_gov_inspect_score rows showing a veto flag, deducted
 * points and explanation. Unlike GovernmentInspectPfxAdapter, it shows no fine and no harm result.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ItemScoresBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GovernmentInspectScoreAdapter extends BaseQuickAdapter<ItemScoresBean, GovernmentInspectScoreAdapter.MyViewHolder> {



    public GovernmentInspectScoreAdapter(){
        super(R.layout.adapter_gov_inspect_score);
    }

    @Override
    protected void convert(MyViewHolder helper, ItemScoresBean item) {

        String isReject = StringUtil.empty(item.getIsReject());
        String veto;
        // An isReject equal to the string 1 shows 是 (yes); every other value shows 否 (no).
        if (TextUtils.equals("1",isReject)){
            veto = "是";
        }else {
            veto = "否";
        }
        helper.tv_veto.setText(veto);
        helper.tv_score.setText(StringUtil.empty(item.getDeductPoint()));
        helper.tv_explain.setText(StringUtil.empty(item.getDeductIllustrate()));
        helper.getAdapterPosition();


    }

    /**
     * convert reads these three fields directly, relying on the constructor's ViewInjectUtil call
     * to have set them.
     */
    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_veto)
        TextView tv_veto;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.tv_explain)
        TextView tv_explain;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
