/*
 * Lists the people who receive a warning push, each row showing the warning level name, the person
 * and the template name. The level text is coloured according to the numeric level.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WarningPushInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class EarlyWarningPersonAdapter extends BaseQuickAdapter<WarningPushInfoBean.PersonListBean, EarlyWarningPersonAdapter.MyViewHolder> {


    public EarlyWarningPersonAdapter() {
        super(R.layout.layout_early_warning_person);
    }

    @Override
    protected void convert(MyViewHolder holder, WarningPushInfoBean.PersonListBean item) {


        holder.tv_risk_level.setText(StringUtil.empty(item.getLevelName()));//取值
        holder.tv_warning_person.setText(StringUtil.empty(item.getUserName()));//取值
        holder.tv_warning_template.setText(StringUtil.empty(item.getTemplateName()));//取值

	    // The shown name and the colour come from separate fields, getLevelName and getLevel, so
	    // they only agree if the data keeps them consistent.
	    int level = item.getLevel();
	    //按预警等级设置文字颜色
	    if (level == 1){
		    holder.tv_risk_level.setTextColor(mContext.getResources().getColor(R.color.cl_red));
	    }else if (level == 2){
		    holder.tv_risk_level.setTextColor(mContext.getResources().getColor(R.color.cl_orange));
	    }else if (level == 3){
		    holder.tv_risk_level.setTextColor(mContext.getResources().getColor(R.color.cl_yellow));
	    }else {
		    holder.tv_risk_level.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
	    }

        int position = holder.getAdapterPosition();
    }




    public class MyViewHolder extends BaseViewHolder {

	    @ViewInject(id = R.id.cv_all)
	    CardView cv_all;

        @ViewInject(id = R.id.tv_risk_level)
        TextView tv_risk_level;

        @ViewInject(id = R.id.tv_warning_person)
        TextView tv_warning_person;

        @ViewInject(id = R.id.tv_warning_template)
        TextView tv_warning_template;

	    @ViewInject(id = R.id.ll_bg)
	    LinearLayout ll_bg;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
