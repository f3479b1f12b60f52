/*
 * Shows each member of an entourage list from the detail bean with their name and signature. A
 * non-empty signature string is loaded by GlideUtil into the image view and the card is hidden. An
 * empty one shows the card instead. The card is registered for BaseQuickAdapter's child-click
 * callback, so the screen owning the adapter handles taps on it.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class CompanyPeopleAdapter2 extends BaseQuickAdapter<XjOkDetailBean.ObjectBean.EntourageInfoListBean, CompanyPeopleAdapter2.MyViewHolder> {

	/**
	 * Used only as the context for GlideUtil when a signature is loaded.
	 */
	private BaseActivity activity;

	public CompanyPeopleAdapter2(BaseActivity activity) {
		super(R.layout.adapter_people_sign);
		this.activity = activity;
	}

	@Override
	protected void convert(MyViewHolder holder, XjOkDetailBean.ObjectBean.EntourageInfoListBean item) {
		holder.tv_name.setText(StringUtil.empty(item.getUserName()));
		String sign = StringUtil.empty(item.getUserSign());
		// Both visibilities are set in each branch so a recycled holder cannot keep the other
		// row's state.
		if(!TextUtils.isEmpty(sign)) {
			// The image is only made visible here, after the load call for this row's signature.
			GlideUtil.loadPic(activity, sign, -1, holder.iv_signature_xj);
			holder.iv_signature_xj.setVisibility(View.VISIBLE);
			holder.card_signature_xj.setVisibility(View.GONE);
		} else {
			holder.iv_signature_xj.setVisibility(View.GONE);
			holder.card_signature_xj.setVisibility(View.VISIBLE);
		}
		// Added on every bind. Because GONE views get no touch events, only rows without a
		// signature can deliver a click on the card.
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
