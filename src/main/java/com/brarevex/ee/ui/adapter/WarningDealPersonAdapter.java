/*
 * Binds one push recipient per row, showing user name, template name and send type, each through
 * StringUtil.empty. It inflates the same layout_warning_push_list layout that WarningPushAdapter
 * builds by hand for its nested recipient rows, so both show a recipient with the same views.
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

public class WarningDealPersonAdapter extends BaseQuickAdapter<WarningPushInfoBean.PersonListBean, WarningDealPersonAdapter.MyViewHolder> {

	public WarningDealPersonAdapter() {
		super(R.layout.layout_warning_push_list);
	}

	@Override
	protected void convert(final MyViewHolder holder, WarningPushInfoBean.PersonListBean bean) {
		holder.tv_deal_person.setText(StringUtil.empty(bean.getUserName()));
		holder.tv_warning_template.setText(StringUtil.empty(bean.getTemplateName()));
		holder.tv_push_mode.setText(StringUtil.empty(bean.getSendType()));
		final int dataPosition = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {

		/**
		 * WarningPushAdapter sets a background on this view. Here convert leaves it as the layout
		 * defines it.
		 */
		@ViewInject(id = R.id.ll_bg)
		LinearLayout ll_bg;

		@ViewInject(id = R.id.tv_deal_person)
		TextView tv_deal_person;

		@ViewInject(id = R.id.tv_warning_template)
		TextView tv_warning_template;

		@ViewInject(id = R.id.tv_push_mode)
		TextView tv_push_mode;

		@ViewInject(id = R.id.cv_all)
		CardView cv_all;

		public MyViewHolder(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
