/*
 * Shows each certificate of a project user as an adapter_look_certificate row: its name above a
 * two-column grid of its photos. The photo list is stored on the bean as a JSON array of strings,
 * which is parsed with Gson on each bind and handed to a new LookCertificatePhotoAdapter. A nested
 * MyDecoration spaces the grid cells and is added to each inner list only once.
 */
package com.brarevex.ee.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class LookCertificateAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.JobProjUserListBean.JobUserCertListBean, LookCertificateAdapter.MyViewHolder> {

    public LookCertificateAdapter() {
        super(R.layout.adapter_look_certificate);
    }

    @Override
    protected void convert(MyViewHolder holder, ProjectManageDetailBean.ObjectBean.JobProjUserListBean.JobUserCertListBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getCertName()));
        // A new two-column grid layout manager is set on every bind, replacing whatever a recycled
        // holder had.
        holder.recycler_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        // a recycled holder already carries the decoration
        if (holder.recycler_view.getItemDecorationCount() == 0) {
            holder.recycler_view.addItemDecoration(new MyDecoration());
        }
        // getCertPhoto must hold a JSON array of strings; for example ["a.jpg","b.jpg"] yields a
        // list of two entries, and the grid then shows one row of two photos.
        List<String> list = new Gson().fromJson(bean.getCertPhoto(), new TypeToken<List<String>>(){}.getType());
        // A fresh inner adapter is created on each bind so a recycled holder never shows another
        // certificate's photos.
        BaseQuickAdapter<String, LookCertificatePhotoAdapter.MyViewHolder> adapter = new LookCertificatePhotoAdapter();
        adapter.setNewData(list);
        holder.recycler_view.setAdapter(adapter);

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.rv_list)
        RecyclerView recycler_view;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
    /**
     * Puts 10 pixels on every side of each cell, so two neighbouring cells end up 20 pixels apart
     * and the outer edge keeps 10.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            rect.set(10,10,10,10);
        }
    }
}
