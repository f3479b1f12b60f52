/*
 * Renders a list of inspection records as numbered rows from the risk_item layout, each showing
 * the record's content, an icon or photo, and an optional description. setList replaces the
 * backing list and refreshes every row. onBindViewHolder picks the text colour, icon state and
 * click target from the record's inspectResult, its isPhoto flag and the first non-empty
 * inspectUrl entry. Every click path either opens the single photo through GalleryUtil or calls
 * the DetailClick callback given at construction with the position, the list size and the record.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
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
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomJobXJAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty so getItemCount works before setList, but setList may still replace it with
     * null, which getItemCount treats as zero rows.
     */
    private ArrayList<CustomJobTicketRecord.ObjectBean> list = new ArrayList<>();
    private Activity activity;
    private DetailClick detailClick;

    public CustomJobXJAdapter(Activity activity, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder creates VH1 for every view type.
        VH1 holder = (VH1) holder1;

        CustomJobTicketRecord.ObjectBean bean = list.get(position);
        // A null entry returns before anything is set, so the recycled row keeps whatever its
        // previous binding set, listeners included.
        if (bean == null)return;

        // Row numbers are one-based: position 0 shows "1".
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.tv_risk.setText(TextUtils.isEmpty(bean.content)?"无":bean.content);

        // A record with an empty inspectResult gets the broke_line background as a marker, and any
        // result clears it again.
        if (!TextUtils.isEmpty(bean.inspectResult)){
            holder.tv_risk.setBackground(null);
        }else {
            holder.tv_risk.setBackground(activity.getResources().getDrawable(R.drawable.broke_line));
        }

        holder.fl_root.setOnClickListener(view -> onItemClick(position, bean, view));

        // Only the first non-empty URL is used, and an empty string here means the record has no
        // photo.
        String inspectUrl = getUrlFromUrlPath(bean.inspectUrl);
        // Plain case: no photo, and the result is neither of the two hazard values. The icon is a
        // selector: with no result it is enabled only when isPhoto is 1 and stays unselected, and
        // once a result exists it is enabled and selected.
        if (TextUtils.isEmpty(inspectUrl) && !"一般事故隐患".equals(bean.inspectResult) && !"疑似重大事故隐患".equals(bean.inspectResult)) {
            holder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_black));
            holder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
            if (TextUtils.isEmpty(bean.inspectResult)){
                if (bean.isPhoto == 1){
                    holder.iv_risk.setEnabled(true);
                    holder.iv_risk.setSelected(false);
                }else {
                    holder.iv_risk.setEnabled(false);
                    holder.iv_risk.setSelected(false);
                }
            }else {
                holder.iv_risk.setEnabled(true);
                holder.iv_risk.setSelected(true);
            }
            holder.tv_qk.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.ll_risk.setOnClickListener(view -> onRiskClick(position, bean, view));
        } else {
            // Reached when there is a photo URL or the result is one of the two hazard values.
            if (bean.isPhoto == 1){
                // With no URL in this branch the result must be a hazard value. So the row is red,
                // the icon is selected but disabled, and a tap opens the gallery with the empty
                // URL.
                if (TextUtils.isEmpty(inspectUrl)) {
                    holder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    holder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
                    holder.iv_risk.setEnabled(false);
                    holder.iv_risk.setSelected(true);
                    holder.tv_qk.setVisibility(View.VISIBLE);
                    holder.tv_qk.setText(TextUtils.isEmpty(bean.inspectDesc)?"":bean.inspectDesc);
                    holder.ll_risk.setOnClickListener(view->previewEmptyPic(inspectUrl,view));
                } else {
                    // With a photo, red marks only the two hazard values. The loaded photo
                    // replaces the selector icon, with ic_default_image as the placeholder.
                    if ("一般事故隐患".equals(bean.inspectResult) || "疑似重大事故隐患".equals(bean.inspectResult)){
                        holder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_red));
                    }else {
                        holder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_black));
                    }
                    GlideUtil.loadPic(activity, inspectUrl, R.drawable.ic_default_image,holder.iv_risk);
                    holder.tv_qk.setVisibility(View.VISIBLE);
                    holder.tv_qk.setText(TextUtils.isEmpty(bean.inspectDesc)?"":bean.inspectDesc);
                    holder.ll_risk.setOnClickListener(view->previewPic(inspectUrl,view));
                }
            }else {
                // When isPhoto is not 1 this branch always shows red text and a disabled, selected
                // icon, and a tap goes to the detail callback instead of a preview.
                holder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_red));
                holder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
                holder.iv_risk.setEnabled(false);
                holder.iv_risk.setSelected(true);
                holder.tv_qk.setVisibility(View.GONE);
                holder.iv_play.setVisibility(View.GONE);
                holder.ll_risk.setOnClickListener(view->onRiskDetailClick(position,bean,view));
            }

        }

    }

    private void previewPic(String inspectUrl, View view) {
        GalleryUtil.toOnePic(activity,inspectUrl);
    }

    private void previewEmptyPic(String inspectUrl, View view) {
        GalleryUtil.toOnePic(activity,inspectUrl);
    }

    /**
     * All three click handlers report the same data: the zero-based position, the current list
     * size as the total, and the record.
     */
    private void onRiskDetailClick(int position, CustomJobTicketRecord.ObjectBean bean, View view) {
        detailClick.toDetail(position,list.size(),bean);
    }

    private void onRiskClick(int position, CustomJobTicketRecord.ObjectBean bean, View view) {
        detailClick.toDetail(position,list.size(),bean);
    }

    private void onItemClick(int position, CustomJobTicketRecord.ObjectBean bean,View view) {
        detailClick.toDetail(position,list.size(),bean);
    }

    /**
     * Returns the adapter's own list object, so changes made through it show on screen only after
     * a notify call.
     */
    public ArrayList<CustomJobTicketRecord.ObjectBean> getList() {
        return list;
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void setList(ArrayList<CustomJobTicketRecord.ObjectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class VH1 extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.ll_risk)
        LinearLayout ll_risk;
        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;
        @ViewInject(id = R.id.tv_qk)
        TextView tv_qk;
        @ViewInject(id = R.id.iv_play)
        ImageView iv_play;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;

        public VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }


    /**
     * Scans in order and returns the first entry that is neither null nor empty. A null list, an
     * empty list or a list of only empty entries gives "". Example: [null, "", "b.jpg"] gives
     * "b.jpg".
     */
    private String getUrlFromUrlPath(List<String> inspectUrl) {
        if (inspectUrl!=null && inspectUrl.size()>0){
            for (String s: inspectUrl) {
                if (!TextUtils.isEmpty(s)){
                    return s;
                }
            }
            return "";
        }else {
            return "";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. parent is still
        // passed so the layout params from risk_item apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item, parent, false);
        return new VH1(view);
    }


    /**
     * Receives every detail request: pos is zero-based, total is the list size at click time, and
     * object is that row's ObjectBean.
     */
    public interface DetailClick {
        void toDetail(int pos, int total, Object object);
    }
}
