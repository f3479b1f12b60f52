/*
 * Shows outsourcing material entries, each with a name and a detail button. For each entry,
 * onBindViewHolder collects the URLs from its src list and colors the button by whether any exist.
 * A tap opens every URL in a gallery when ftype is 1, or the first URL in PdfNewActivity
 * otherwise, and shows a toast when there are none. The list comes from the constructor or from
 * setList, which also refreshes the rows. onCreateViewHolder builds every row as a VH1.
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

public class OutPeopleCustomAdapter extends RecyclerView.Adapter{
    private Activity activity;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null;
     * getItemCount then returns 0.
     */
    private List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list  = new ArrayList<>();
    public OutPeopleCustomAdapter(Activity activity, List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OutsourcingManagement.ObjectBean.ListBean.MaterialObject item = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates VH1.
        VH1 vh = (VH1) holder;
        if (item != null) {
            // StringUtils.isNoneBlank rejects null, empty and whitespace-only names, and those set
            // empty text, so a recycled row never keeps an old name.
            if (StringUtils.isNoneBlank(item.getName())) {
                vh.out_source_name_tv.setText(item.getName());
            } else {
                vh.out_source_name_tv.setText("");
            }
            // With no source list, the button gets the no-URL color and no click handler.
            if (item.getSrc() != null) {
                List<OutsourcingManagement.ObjectBean.ListBean.MaterialPicObject> msrc = item.getSrc();
                // Built on each bind and captured by the click lambda, so a tap uses the URLs from
                // bind time; a null URL is still added and counted.
                List<String> strings = new ArrayList<>();
                for (int i=0;i<msrc.size();i++){
                    strings.add(msrc.get(i).getUrl());
                }
                // Example: a src list with two entries gives size 2 and #1692DB. An empty src list
                // gives #9a9a9a but still gets a click listener, which only shows a toast.
                if(strings.size()>0){
                    vh.out_source_detail_tv.setBackgroundColor(Color.parseColor("#1692DB"));
                }else {
                    vh.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                }
                vh.out_source_detail_tv.setOnClickListener(view -> {
                    // An ftype of 1 opens the gallery at index 0 with all URLs. Any other ftype
                    // passes only the first URL to PdfNewActivity, under the extra key
                    // "mFileName".
                    if (item.getFtype() == 1) {
                        if (strings.size() > 0) {
                            //查看图片
                            GalleryUtil.toManyPic(activity, 0, strings);
                        } else {
                            DebugUtil.toast("暂无图片");
                        }
                    } else {
                        //查看文件
                        if (strings.size() > 0) {
                            Intent intent = new Intent(activity, PdfNewActivity.class);
                            intent.putExtra("mFileName", strings.get(0));
                            activity.startActivity(intent);
                        } else {
                            DebugUtil.toast("暂无数据");
                        }
                    }
                });
            } else {
                vh.out_source_detail_tv.setBackgroundColor(Color.parseColor("#9a9a9a"));
                // Removing the listener stops a recycled row from running the previous item's
                // click handler.
                vh.out_source_detail_tv.setOnClickListener(null);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, which is why VH1 sets its own layout params.
        return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.out_source_item, null));

    }

    /**
     * Replaces the reference and rebinds every row; a null list is accepted and shows no rows.
     */
    public void setList(List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.out_source_name_tv)
        TextView out_source_name_tv;
        @ViewInject(id = R.id.out_source_detail_tv)
        TextView out_source_detail_tv;
        public VH1(View itemView) {
            super(itemView);
            // A view inflated without a parent has no RecyclerView layout params; these make the
            // row full width with wrapped height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Shows defaultValue when newValue is null or empty, else newValue: ("", "-") shows "-" and
     * ("A", "-") shows "A".
     */
    protected void setText(TextView tv, String newValue,String defaultValue) {
        if (TextUtils.isEmpty(newValue)) {
            tv.setText(defaultValue);
        } else {
            tv.setText(newValue);
        }
    }
}
