/*
 * Lists on-site check records, each showing its creation time, user name, a nested list of checked
 * items and a strip of signature images. For each record, convert builds a fresh
 * OnSiteInspectDataAdapter for the nested RecyclerView and passes it the activity this adapter was
 * given. It also inflates one signature view per sign entry into ll_sign. Records arrive through
 * BaseQuickAdapter's own data methods.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class OnSiteInspectAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean, OnSiteInspectAdapter.MyViewHolder> {
    /**
     * Used only to build each nested OnSiteInspectDataAdapter, which hands it on to GalleryUtil
     * when media is tapped.
     */
    private BaseActivity mActivity;

    public OnSiteInspectAdapter(BaseActivity activity) {
        super(R.layout.adapter_on_site_inspect);
        this.mActivity = activity;
    }

    @Override
    protected void convert(MyViewHolder helper, ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean item) {
        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));
        helper.tv_user_name.setText(StringUtil.empty(item.getUserName()));

        if (CollectionUtil.notEmpty(item.getItemList())) {
            // A new layout manager and inner adapter are attached on every bind. The nested list
            // then always shows this record's items. A record without items gets its nested list
            // adapter removed.
            helper.rv_data.setLayoutManager(new LinearLayoutManager(mContext));
            OnSiteInspectDataAdapter adapter = new OnSiteInspectDataAdapter(mActivity);
            adapter.setNewData(item.getItemList());
            helper.rv_data.setAdapter(adapter);
        } else {
            helper.rv_data.setAdapter(null);
        }

        // Holders are recycled, so views from the previous record are cleared first; otherwise a
        // reused row would show both records' signatures.
        helper.ll_sign.removeAllViews();
        if (CollectionUtil.notEmpty(item.getSignList())) {
            for (int i = 0; i < item.getSignList().size(); i++) {
                // One view is inflated per sign entry, in list order, and attached only by the
                // addView call below.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_on_site_inspect_sign, null);
                ImageView iv_sign = view.findViewById(R.id.iv_sign);
                // Each image is loaded through GlideUtil with this adapter's context into that
                // entry's own ImageView.
                GlideUtil.loadPicWithContext(mContext, item.getSignList().get(i).getSign(), -1, iv_sign);
                helper.ll_sign.addView(view);
            }
        }

        helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;

        @ViewInject(id = R.id.rv_data)
        RecyclerView rv_data;

        @ViewInject(id = R.id.ll_sign)
        LinearLayout ll_sign;

        /**
         * ViewInjectUtil fills the annotated fields from the row view, so convert can use them
         * directly.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }


    }

}
