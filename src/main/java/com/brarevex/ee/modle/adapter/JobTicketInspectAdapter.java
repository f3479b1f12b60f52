/*
 * Shows a job ticket's inspection items as numbered rows with their content text and a thumbnail
 * area. The thumbnail takes one of three forms: the first non-empty inspectUrl loaded as a picture
 * when the item requires a photo, a fixed selected icon when a URL exists but no photo is
 * required, or a fixed icon whose enabled and selected flags encode whether a result is recorded
 * and whether a photo is required. Row taps, and thumbnail taps other than on loaded photos, go to
 * activity.toDetail with the position and the current list size. A loaded photo opens
 * GalleryUtil's single-picture preview instead. setList replaces the data and refreshes every row.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.JobTicketInspectActivity;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class JobTicketInspectAdapter extends RecyclerView.Adapter {

    /**
     * Supplies resources, the Glide and gallery context, and the toDetail navigation target.
     */
    private JobTicketInspectActivity activity;

    public JobTicketInspectAdapter(JobTicketInspectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public ArrayList<SelectByTypeAndIdRecord.ObjectBean> getList() {
        return list;
    }

    /**
     * Held by reference; getList returns this same instance.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InspectViewHolder riskHolder = (InspectViewHolder) holder;
        final SelectByTypeAndIdRecord.ObjectBean item = list.get(position);
        if (item == null) {
            return;
        }
        // Row numbers are 1-based.
        riskHolder.tv_num.setText(String.valueOf(position+1));
        // Empty or null content falls back to a fixed placeholder text.
        riskHolder.tv_risk.setText(!TextUtils.isEmpty(item.content) ? item.content : "无");

        // A recorded inspectResult removes the broke_line background. Both branches set the
        // background so that recycled rows do not keep the previous row's state.
        if (!TextUtils.isEmpty(item.inspectResult)) {
            riskHolder.tv_risk.setBackground(null);
        } else {
            riskHolder.tv_risk.setBackground(activity.getResources().getDrawable(R.drawable.broke_line));
        }
        riskHolder.fl_root.setOnClickListener(v -> onItemClicked(position, item, v));
        // Empty when the item has no usable URL, which selects the no-photo branch below.
        final String path = getUrlFromUrlPath(item.inspectUrl);
        if (!TextUtils.isEmpty(path)) {
            if (item.isPhoto == 1) {
                GlideUtil.loadPic(activity, path, R.drawable.ic_default_image, riskHolder.iv_risk);
                riskHolder.tv_qk.setVisibility(View.VISIBLE);
                riskHolder.tv_qk.setText(!TextUtils.isEmpty(item.inspectDesc) ? item.inspectDesc : "");
                // The iv_play overlay is shown for paths that GlideUtil.isPic does not accept as
                // pictures.
                riskHolder.iv_play.setVisibility(GlideUtil.isPic(path) ? View.GONE : View.VISIBLE);
                riskHolder.ll_risk.setOnClickListener(v -> previewPhoto(path, v));
            } else {
                // A URL exists but the item is not a photo item, so a fixed disabled, selected
                // icon is shown and a tap opens the detail screen.
                riskHolder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
                riskHolder.iv_risk.setEnabled(false);
                riskHolder.iv_risk.setSelected(true);
                riskHolder.tv_qk.setVisibility(View.GONE);
                riskHolder.iv_play.setVisibility(View.GONE);
                riskHolder.ll_risk.setOnClickListener(v -> onRiskClicked(position, item, v));
            }
        } else { // 无照片
            // With no path, the icon's state follows this table: no result and a photo required
            // gives enabled and not selected; no result and no photo required gives disabled and
            // not selected; a recorded result gives enabled and selected.
            riskHolder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
            if (TextUtils.isEmpty(item.inspectResult)) {
                if (item.isPhoto == 1) {// 需要拍照
                    riskHolder.iv_risk.setEnabled(true);
                    riskHolder.iv_risk.setSelected(false);
                } else {// 不需要拍照
                    riskHolder.iv_risk.setEnabled(false);
                    riskHolder.iv_risk.setSelected(false);
                }
            } else {
                riskHolder.iv_risk.setEnabled(true);
                riskHolder.iv_risk.setSelected(true);
            }
            riskHolder.tv_qk.setVisibility(View.GONE);
            riskHolder.iv_play.setVisibility(View.GONE);
            riskHolder.ll_risk.setOnClickListener(v -> onEmptyRiskClicked(position, item, v));
        }
    }

    /**
     * Returns the first non-empty entry, so ["", "a.jpg", "b.jpg"] yields "a.jpg"; a null list, an
     * empty list or all-empty entries yield "".
     */
    private String getUrlFromUrlPath(List<String> imageUrl) {
        String path = "";
        if (imageUrl != null && imageUrl.size() > 0){
            for (String pic : imageUrl) {
                if (!TextUtils.isEmpty(pic)) {
                    path = pic;
                    break;
                }
            }
        }
        return path;
    }

    private void previewPhoto(String path, View v) {
        GalleryUtil.toOnePic(activity, path);
    }

    /**
     * All three click handlers forward identically, using the position captured at bind time and
     * the list size read at click time.
     */
    private void onItemClicked(int position, SelectByTypeAndIdRecord.ObjectBean objectBean, View v) {
        toDetail(position, list.size(), objectBean);
    }

    private void onRiskClicked(int position, SelectByTypeAndIdRecord.ObjectBean objectBean, View v) {
        toDetail(position, list.size(), objectBean);
    }

    private void onEmptyRiskClicked(int position, SelectByTypeAndIdRecord.ObjectBean objectBean, View v) {
        toDetail(position, list.size(), objectBean);
    }

    private void toDetail(int position, int listSize, SelectByTypeAndIdRecord.ObjectBean objectBean) {
        activity.toDetail(position, listSize, objectBean);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InspectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.risk_item, parent, false));
    }

    public void setList(ArrayList<SelectByTypeAndIdRecord.ObjectBean> list) {
        this.list = list;
        // Rebinds every row, because the new list may differ in both size and content.
        notifyDataSetChanged();
    }

    /**
     * No field is assigned in this class; binding relies on ViewInjectUtil.initNotInActivity
     * filling them from the item view, using the ids in the annotations.
     */
    static class InspectViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.tv_qk)
        TextView tv_qk;
        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;
        @ViewInject(id = R.id.ll_risk)
        LinearLayout ll_risk;
        @ViewInject(id = R.id.iv_play)
        ImageView iv_play;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;

        @ViewInject(id = R.id.tv_num)
        TextView tv_num;

        public InspectViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);

        }
    }
}
