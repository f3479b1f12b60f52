/*
 * Shows each certificate of a contractor detail as a row with its number, and opens a viewer
 * screen when the row's attachment label is tapped. convert fills the row and binds the tap to
 * openCertificate, which starts LookCertificateActivityTwo with the certificate's name and photo
 * as Intent extras. MyViewHolder holds the two row views, bound by annotation from the row layout.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.ui.activity.contractor.LookCertificateActivityTwo;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class CertificateAdapter extends BaseQuickAdapter<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean.CertListBean, CertificateAdapter.MyViewHolder> {

	public CertificateAdapter() {
		super(R.layout.adapter_certificate);
	}

	@Override
	protected void convert(MyViewHolder holder, ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean.CertListBean item) {
		// The fixed label is put in front of the number, so an empty number still shows the label
		// alone.
		holder.tv_number.setText("证书编号: " + StringUtil.empty(item.getCertNo()));

		// The listener is set again on every bind, so a recycled row opens the certificate it
		// shows now.
		holder.tv_annex.setOnClickListener(v -> openCertificate(item, v));

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
	}

	private void openCertificate(ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean.CertListBean data, View view) {
		// mContext is the context BaseQuickAdapter holds for this adapter.
		Intent intent = new Intent(mContext, LookCertificateActivityTwo.class);
		// Both extras go through StringUtil.empty, the same as the number in convert.
		intent.putExtra("name", StringUtil.empty(data.getCertName()));
		intent.putExtra("photo", StringUtil.empty(data.getCertPhoto()));
		mContext.startActivity(intent);
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			// This runs in the constructor so the annotated fields below are set before convert
			// reads them.
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_number)
		TextView tv_number;
		@ViewInject(id = R.id.tv_annex)
		TextView tv_annex;
	}

}
