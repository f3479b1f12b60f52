/*
 * Shows attribute rows with a code as title and its content text, plus a label that opens the
 * row's attached file. openAttachment picks the screen from the file type. "img" goes to
 * PhotoViewActivity with the URL as the "content" extra, and any other type goes to
 * PdfDisplayActivity through a PdfDisplayBean. An empty URL shows a toast and opens nothing.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ContractorFileDetailAdapter extends BaseQuickAdapter<ContractorDetailBean.ObjectBean.SafeManagerAttrListBean, ContractorFileDetailAdapter.MyViewHolder> {

	public ContractorFileDetailAdapter() {
		super(R.layout.adapter_contractor_file_detail);
	}

	@Override
	protected void convert(MyViewHolder holder, ContractorDetailBean.ObjectBean.SafeManagerAttrListBean item) {
		holder.tv_title.setText(StringUtil.empty(item.getAttrCode()));
		holder.tv_content.setText(StringUtil.empty(item.getAttrContent()));

		// Set again on each bind so a recycled row opens the attachment of the item it shows now.
		holder.tv_look_annex.setOnClickListener(v -> openAttachment(item, v));

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
	}

	private void openAttachment(ContractorDetailBean.ObjectBean.SafeManagerAttrListBean data, View view) {
		String url = StringUtil.empty(data.getAttrFileUrl());
		String type = StringUtil.empty(data.getAttrFileType());
		// The check comes before the type test, so a row with no URL never starts either screen,
		// whatever its type.
		if(TextUtils.isEmpty(url)) {
			DebugUtil.toast("暂无数据");
			return;
		}

		// TextUtils.equals is exact and case-sensitive, so "IMG", "png" or an empty type all go to
		// the PDF branch.
		if (TextUtils.equals("img", type)) {
			Intent intent = new Intent(mContext, PhotoViewActivity.class);
			intent.putExtra("content", url);
			mContext.startActivity(intent);
		} else {
			// The URL goes into a PdfDisplayBean together with the constant 3, and
			// PdfDisplayActivity.start opens it.
			PdfDisplayBean pdfDisplayBean = new PdfDisplayBean(3, url);
			PdfDisplayActivity.start(mContext, pdfDisplayBean);
		}
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_title)
		TextView tv_title;
		@ViewInject(id = R.id.tv_content)
		TextView tv_content;
		@ViewInject(id = R.id.tv_look_annex)
		TextView tv_look_annex;
	}

}
