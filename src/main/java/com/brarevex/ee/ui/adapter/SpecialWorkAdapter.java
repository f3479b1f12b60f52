/*
 * Shows people on special work with a nested list of their certificates, using rows built from
 * adapter_special_work. The type given at construction decides whether each row's title is
 * visible. On every bind, convert sets the name and then rebuilds the inner RecyclerView with a
 * fresh layout manager and a fresh CertificateAdapter holding that person's certificate list.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SpecialWorkAdapter extends BaseQuickAdapter<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean,SpecialWorkAdapter.MyViewHolder> {

    /**
     * Mode supplied by the caller. Only the value 3 is checked: it shows the title row, and any
     * other value hides it.
     */
    private int type;

    public SpecialWorkAdapter(int type) {
        super(R.layout.adapter_special_work);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean item) {
        helper.tv_title.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // The name is prefixed with the literal label "姓名: " (name).
        helper.tv_name.setText("姓名: " + StringUtil.empty(item.getUserName()));

        // The inner list is rebuilt on every bind. The helper call prepares the RecyclerView
        // first, then a new layout manager and a new CertificateAdapter filled with this item's
        // certificate list are attached. Because of this, a reused row never shows another
        // person's certificates.
        RecyclerViewHelper.recycleviewAndScrollView(helper.rv_certificate_number);
        helper.rv_certificate_number.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean.CertListBean,CertificateAdapter.MyViewHolder> adapter = new CertificateAdapter();
        adapter.setNewData(item.getCertList());
        helper.rv_certificate_number.setAdapter(adapter);


        int position = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.rv_certificate_number)
        RecyclerView rv_certificate_number;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
