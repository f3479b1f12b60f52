/*
 * Lists one outsourcing record's attached materials, one row per MaterialObject, using a single
 * view type. Each row shows the material's name and a detail button. The button's colour shows
 * whether any attachment URLs exist. Tapping the button calls openMaterial with the URLs gathered
 * at bind time. openMaterial then opens an image gallery for picture materials or passes the first
 * URL to PdfNewActivity for file materials. The list can be replaced through setList, which
 * redraws every row.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.ui.activity.PdfNewActivity;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OutsourceUserDetailAdapter extends RecyclerView.Adapter {
    private List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list = new ArrayList<>();
    private Activity activity;

    /**
     * Stores the caller's list reference as is; a null list yields zero rows through getItemCount.
     */
    public OutsourceUserDetailAdapter(Activity activity, List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        if (list != null) return list.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final OutsourcingManagement.ObjectBean.ListBean.MaterialObject m = this.list.get(position);
        // Every row is created by onCreateViewHolder as VH1, so this cast holds for each position.
        VH1 h = (VH1) viewHolder;
        if (m != null) {
            // A blank name clears the view's previous text.
            if (StringUtils.isNoneBlank(m.getName())) {//名称
                h.out_source_name_tv.setText(m.getName());
            } else {
                h.out_source_name_tv.setText("");
            }
            // A null src list is treated as having no attachments.
            if (m.getSrc() != null) {
                List<OutsourcingManagement.ObjectBean.ListBean.MaterialPicObject> materialPicObjectList = m.getSrc();
                // Collects the src URLs in order. For example, three entries give three URLs, and
                // the file branch of openMaterial opens only the first.
                List<String> materialPicList = new ArrayList<>();
                for (int j = 0; j < materialPicObjectList.size(); j++) {
                    materialPicList.add(materialPicObjectList.get(j).getUrl());
                }
                if(materialPicList.size()>0){
                    h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#1692DB"));
                }else {
                    h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                }
                // The lambda captures this bind's URL list, so rebinding a recycled row replaces
                // the listener along with its data.
                h.out_source_detail_tv.setOnClickListener((v) -> openMaterial(m, materialPicList, v));
            } else {
                h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                // An empty list is passed, so a tap always ends in the "no images" or "no data"
                // toast for the item's ftype.
                h.out_source_detail_tv.setOnClickListener((v) -> openMaterial(m, new ArrayList<>(), v));
            }
        }
    }

    /**
     * ftype 1 opens every URL in the gallery starting at index 0. Any other ftype passes the first
     * URL to PdfNewActivity as the "mFileName" extra. An empty list shows a toast instead. The
     * view argument is not read.
     */
    private void openMaterial(OutsourcingManagement.ObjectBean.ListBean.MaterialObject m, List<String> materialPicList, View view) {
        if (m.getFtype() == 1) {//图片
            if (materialPicList.size() > 0) {
                GalleryUtil.toManyPic(activity, 0, materialPicList);
            } else {
                DebugUtil.toast("暂无图片");
            }
        } else {//文件
            if (materialPicList.size() > 0) {
                Intent intent = new Intent(activity, PdfNewActivity.class);
                intent.putExtra("mFileName", materialPicList.get(0));
                activity.startActivity(intent);
            } else {
                DebugUtil.toast("暂无数据");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so VH1 sets its own match-parent width and wrap-content
        // height layout params.
        return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.out_source_item, null));
    }

    public void setList(List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    protected void setText(TextView tv, String value, String defaultValue) {
        // Null and the empty string both fall back to defaultValue, because TextUtils.isEmpty
        // treats both as empty.
        if (TextUtils.isEmpty(value)) {
            tv.setText(defaultValue);
        } else {
            tv.setText(value);
        }
    }


    /**
     * VH1
     * 外来人员详情
     */
    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.out_source_name_tv)
        TextView out_source_name_tv;
        @ViewInject(id = R.id.out_source_detail_tv)
        TextView out_source_detail_tv;

        public VH1(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }


}
