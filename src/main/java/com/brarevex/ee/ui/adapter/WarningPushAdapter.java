/*
 * Shows one row per warning push record: the area position name, and below it one inflated
 * recipient view for each entry of the record's deal person list. The recipient views are built by
 * hand inside ll_data rather than through a nested adapter, so ll_data is cleared and rebuilt on
 * every bind.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WarningPushInfoBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class WarningPushAdapter extends BaseQuickAdapter<WarningPushInfoBean, WarningPushAdapter.MyViewHolder> {

	public WarningPushAdapter() {
		super(R.layout.adapter_warning_push_list);
	}

	@Override
	protected void convert(final MyViewHolder holder, WarningPushInfoBean bean) {
		holder.tv_location.setText(StringUtil.empty(bean.getAreaPosName()));
		final int dataPosition = holder.getAdapterPosition();

		List<WarningPushInfoBean.PersonListBean> dealPersonList = bean.getDealPersonList();
		// Clearing first is needed because the holder is recycled. Without it, a row would pile up
		// recipient views from earlier records.
		holder.ll_data.removeAllViews();
		if(CollectionUtil.notEmpty(dealPersonList)){
			for(int i = 0;i < dealPersonList.size();i++){
				// Inflated with a null parent, so the root's layout attributes are not read.
				// addView then gives the view ll_data's default layout params.
				View view = LayoutInflater.from(mContext).inflate(R.layout.layout_warning_push_list, null);
				LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
				TextView tv_deal_person = (TextView) view.findViewById(R.id.tv_deal_person);
				TextView tv_warning_template = (TextView) view.findViewById(R.id.tv_warning_template);
				TextView tv_push_mode = (TextView) view.findViewById(R.id.tv_push_mode);
				tv_deal_person.setText(StringUtil.empty(dealPersonList.get(i).getUserName()));
				tv_warning_template.setText(StringUtil.empty(dealPersonList.get(i).getTemplateName()));
				tv_push_mode.setText(StringUtil.empty(dealPersonList.get(i).getSendType()));

				// The background depends on the list size, not on i. A list of three gives all
				// three views et_search_bg, while a single recipient gets et_search_bg_white.
				if(dealPersonList.size() > 1){
					ll_bg.setBackgroundResource(R.drawable.et_search_bg);
				}else{
					ll_bg.setBackgroundResource(R.drawable.et_search_bg_white);
				}
				holder.ll_data.addView(view);
			}
		}
	}

	public class MyViewHolder extends BaseViewHolder {

		@ViewInject(id = R.id.ll_data)
		LinearLayout ll_data;

		@ViewInject(id = R.id.tv_location)
		TextView tv_location;

		@ViewInject(id = R.id.cv_all)
		CardView cv_all;

		public MyViewHolder(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
