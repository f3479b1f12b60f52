/*
 * Lists the check items of a day-control inspection record. Each row shows a number, the checked
 * content and, when a result exists, the result with its problem description. The number is
 * derived from the holder's adapter position rather than from the item.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DyaControlRecordDetailAdapter extends BaseQuickAdapter<DayControlTaskListBean, DyaControlRecordDetailAdapter.MyViewHolder> {


    public DyaControlRecordDetailAdapter() {
        super(R.layout.adapter_day_control_inspect_record);
    }

    @Override
    protected void convert(MyViewHolder holder, DayControlTaskListBean item) {

        int position = holder.getAdapterPosition();

        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.tv_num.setText(""+(position+1));//取值
        holder.tv_risk.setText(StringUtil.empty(item.getCheckContent()));//取值

        String result = StringUtil.empty(item.getCheckResult());//取值
	    // Result, description and colour are set when a check result exists; otherwise result and description are cleared.
	    if(!TextUtils.isEmpty(result)){
	    	holder.tv_result.setText(result);
	    	// The problem description is only filled in alongside a result, and it goes through
	    	// StringUtil.dealEmptyString rather than StringUtil.empty.
	    	holder.tv_describe.setText(StringUtil.dealEmptyString(item.getProblemDescription()));
	    	// Only the exact text "符合" is drawn in cl_323232; every other non-empty result,
	    	// whatever its wording, is drawn in cl_red.
	    	if (result.equals("符合")){
	    		holder.tv_result.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
	    	}else {
	    		holder.tv_result.setTextColor(mContext.getResources().getColor(R.color.cl_red));
	    	}
	    }else {
	    	holder.tv_result.setText("");
	    	holder.tv_describe.setText("");
	    }

    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;

        @ViewInject(id = R.id.tv_result)
        TextView tv_result;
	    @ViewInject(id = R.id.tv_describe)
	    TextView tv_describe;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
