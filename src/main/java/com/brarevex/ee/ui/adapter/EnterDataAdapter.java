/*
 * Shows each entry document of a project as a title and content row whose link opens the attached
 * file. convert binds the texts and the link's tap. openAttachment then reads the URL and file
 * type from that same item and chooses between the photo viewer and PdfDisplayActivity.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

// 项目管理 其他关联数据 进场资料
/**
 * Rows of the project's entry documents, each with a link that opens its attached file.
 */
public class EnterDataAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.JobProjAttrListBean, EnterDataAdapter.MyViewHolder> {

    public EnterDataAdapter() {
        // Uses adapter_enter_data. The base adapter's mContext is what later starts the viewer
        // activities.
        super(R.layout.adapter_enter_data);
    }

    @Override
    protected void convert(MyViewHolder holder, ProjectManageDetailBean.ObjectBean.JobProjAttrListBean item) {
        holder.tv_title.setText(StringUtil.empty(item.getAttrCode()));
        holder.tv_content.setText(StringUtil.empty(item.getAttrContent()));
        // Set on every bind, so a recycled row keeps its title selected as well.
        holder.tv_title.setSelected(true);
        // The listener is replaced on each bind, so a tap always opens the attachment of the item
        // now in the row.
        holder.tv_look_annex.setOnClickListener(v -> openAttachment(item, v));
    }

    /**
     * The type "img" opens the photo viewer; any other type goes to the PDF view. With no URL only
     * a toast is shown.
     */
    private void openAttachment(ProjectManageDetailBean.ObjectBean.JobProjAttrListBean data, View view) {
        String url = StringUtil.empty(data.getAttrFileUrl());
        String type = StringUtil.empty(data.getAttrFileType());
        // Checked before the type, so a missing URL never opens a viewer, even when the type is
        // img.
        if (TextUtils.isEmpty(url)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        // The type must match "img" exactly. "IMG" or an empty type goes to the PDF branch.
        if (TextUtils.equals("img", type)) {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            intent.putExtra("content", url);
            mContext.startActivity(intent);
        } else {
            PdfDisplayBean pdfDisplayBean = new PdfDisplayBean(3, url);
            PdfDisplayActivity.start(mContext, pdfDisplayBean);
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_look_annex)
        TextView tv_look_annex;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view before convert uses them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
