/*
 * Shows each entourage member's name with their signature. When the signature string is non-empty,
 * GlideUtil loads it into the image view and the card is hidden. Otherwise the card is shown in
 * its place. Taps on the card are registered as a BaseQuickAdapter child click, so the hosting
 * screen handles signing.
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

public class CompanyPeopleAdapter extends BaseQuickAdapter<TasksNewRecord.ObjectBean.EntourageInfoBean, CompanyPeopleAdapter.MyViewHolder> {

	/**
	 * The activity given to the constructor is passed to GlideUtil as the load context.
	 */
	private BaseActivity activity;

	public CompanyPeopleAdapter(BaseActivity activity) {
		super(R.layout.adapter_people_sign);
		this.activity = activity;
	}

	@Override
	protected void convert(MyViewHolder holder, TasksNewRecord.ObjectBean.EntourageInfoBean item) {
		holder.tv_name.setText(StringUtil.empty(item.getUserName()));
		String sign = StringUtil.empty(item.getUserSign());
		// Each branch sets both views' visibility because a recycled row may carry the other
		// state.
		if(!TextUtils.isEmpty(sign)) {
			// The image view is only shown in this branch, after the load call for the signature
			// string.
			GlideUtil.loadPic(activity, sign, -1, holder.iv_signature_xj);
			holder.iv_signature_xj.setVisibility(View.VISIBLE);
			holder.card_signature_xj.setVisibility(View.GONE);
		} else {
			holder.iv_signature_xj.setVisibility(View.GONE);
			holder.card_signature_xj.setVisibility(View.VISIBLE);
		}
		// Registered on every row, even when the card is GONE. A GONE view takes no touches, so
		// only rows without a signature can deliver this click.
		holder.addOnClickListener(R.id.card_signature_xj);

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_name)
		TextView tv_name;
		@ViewInject(id = R.id.iv_signature_xj)
		CustomShapeImageView iv_signature_xj;
		@ViewInject(id = R.id.card_signature_xj)
		CardView card_signature_xj;
	}

}
