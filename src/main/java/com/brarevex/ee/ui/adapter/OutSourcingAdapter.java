/*
 * Shows a mixed list of AnyItem rows whose type field picks one of three holders: material detail
 * rows (0), a no-data placeholder (1) and a footer (2). Only type 0 rows are bound; the other two
 * show their layouts as inflated. Each bound row shows the material name and a detail button. The
 * button's listener captures the URLs collected at bind time, and openMaterial uses them either to
 * open an image gallery or to open the first file in PdfNewActivity. The list can be swapped at
 * any time through setList, which refreshes every row.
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
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.ui.activity.PdfNewActivity;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OutSourcingAdapter extends RecyclerView.Adapter {
    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;

    /**
     * The list is stored as given, so later changes made by the caller to the same list are seen
     * on the next layout or refresh.
     */
    public OutSourcingAdapter(Activity activity, List<AnyItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        if (list != null) return list.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each item, so every item's type must be 0, 1 or 2 to
        // match a case in onCreateViewHolder.
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AnyItem anyItem = list.get(position);
        if (getItemViewType(position) == 0) {//外来人员详情
            VH1 h = (VH1) viewHolder;
            // For type 0 rows, anyItem.object is expected to hold a MaterialObject; any other
            // object type fails this cast.
            final OutsourcingManagement.ObjectBean.ListBean.MaterialObject m = (OutsourcingManagement.ObjectBean.ListBean.MaterialObject) anyItem.object;
            if (m != null) {
                // A blank name clears the recycled view's previous text.
                if (StringUtils.isNoneBlank(m.getName())) {//名称
                    h.out_source_name_tv.setText(m.getName());
                } else {
                    h.out_source_name_tv.setText("");
                }
                // With a null src list the listener is cleared and the background turns grey.
                if (m.getSrc() != null) {
                    List<OutsourcingManagement.ObjectBean.ListBean.MaterialPicObject> materialPicObjectList = m.getSrc();
                    // Builds a fresh URL list on each bind, so a recycled row's listener never
                    // refers to an earlier item's attachments. For example, two src entries give
                    // two URLs here.
                    List<String> materialPicList = new ArrayList<>();
                    for (int j = 0; j < materialPicObjectList.size(); j++) {
                        materialPicList.add(materialPicObjectList.get(j).getUrl());
                    }
                    // The first colour marks a row with at least one URL. An empty src list gives
                    // the second colour but still gets a listener, which then shows a toast.
                    if(materialPicList.size()>0){
                        h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#1692DB"));
                    }else {
                        h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                    }
                    h.out_source_detail_tv.setOnClickListener((v) -> openMaterial(m, materialPicList, v));
                } else {
                    h.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                    h.out_source_detail_tv.setOnClickListener(null);
                }
            }
        }

    }

    /**
     * With ftype 1, every URL opens in the gallery starting at index 0. With any other ftype, only
     * the first URL is passed to PdfNewActivity under the "mFileName" extra. An empty list shows a
     * toast in either branch. The view argument is not read.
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
        switch (viewType) {
            case 0://外来人员详情
                // With a null root, the inflated layout's root params are dropped, which is why
                // each holder constructor sets match-parent width and wrap-content height.
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.out_source_item, null));
            case 1://无数据
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            case 2:
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
        }
        return null;
    }

    /**
     * Replaces the list and redraws all rows. A null list gives a count of zero through
     * getItemCount.
     */
    public void setList(List<AnyItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows defaultValue.
     */
    protected void setText(TextView tv, String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            tv.setText(defaultValue);
        } else {
            tv.setText(value);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        public VH3(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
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

    class VH2 extends RecyclerView.ViewHolder {
        public VH2(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
