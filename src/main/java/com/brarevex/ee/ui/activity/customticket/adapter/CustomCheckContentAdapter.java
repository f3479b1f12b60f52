/*
 * Shows check-content rows, each with a number, its text and a status image, and hands row taps to
 * a DetailClick callback. For each row, the item's photo field is parsed as a JSON array of
 * strings. When the item reports hasXj, the first entry is loaded into the image, with a play
 * overlay when GlideUtil.isPic rejects it, and an OK icon is shown when there is no usable entry.
 * Otherwise, a photo icon or a none icon is chosen from isPhoto. setList swaps in a new list and
 * redraws every row.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomCheckContentAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<ConfirmCheckContent> list;
    private DetailClick detailClick;

    public interface DetailClick {
        void toDetail(int position, ConfirmCheckContent entity);
    }

    /**
     * The list is held by reference, not copied, so changes to it appear after the next notify.
     */
    public CustomCheckContentAdapter(Activity activity, List<ConfirmCheckContent> list, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    /**
     * Forwards the tap to the current DetailClick, which can be replaced later through
     * setDetailClick.
     */
    private void onItemDetailClick(int position, ConfirmCheckContent entity, View view) {
        detailClick.toDetail(position, entity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params declared in the
        // row XML.
        return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_check_content_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {

        final VH1 holder = (VH1) vh;
        final ConfirmCheckContent entity = list.get(position);
        // A null entry returns early, leaving the holder with whatever it showed last.
        if (entity == null) {
            return;
        }
        // Row numbers are 1-based.
        setText(holder.tv_num,"" + (position + 1),"");
        setText(holder.tv_risk,entity.getCnt(),"");
        // A null photo string gives a null list, which the check below handles, while text that is
        // not a JSON array makes Gson throw.
        ArrayList<String> photoList = GsonUtil.getGson().fromJson(entity.getPhoto(),new TypeToken<ArrayList<String>>(){}.getType() );
        // The overlay is hidden on every bind, so a recycled holder does not keep one from another
        // row.
        holder.iv_play.setVisibility(View.GONE);
        if (entity.isHasXj()) {
            // The first entry is used only if the list is non-empty and that entry is not blank; a
            // blank entry falls through to the OK icon.
            if (photoList != null && !photoList.isEmpty() && StringUtils.isNoneBlank(photoList.get(0))) {
                if(GlideUtil.isPic(photoList.get(0))){
                    holder.iv_play.setVisibility(View.GONE);
                }else{
                    holder.iv_play.setVisibility(View.VISIBLE);
                }
                GlideUtil.loadPic(activity, photoList.get(0),-1, holder.iv_risk);
            }else{
                holder.iv_risk.setImageResource(R.drawable.ic_risk_item_iv_ok);
            }
        } else {
            // Without hasXj, only isPhoto equal to 1 selects the photo icon, and any other value
            // shows the none icon.
            if (entity.getIsPhoto() == 1) {
                holder.iv_risk.setImageResource(R.drawable.ic_risk_item_iv_photo);
            } else {
                holder.iv_risk.setImageResource(R.drawable.ic_risk_item_iv_none);
            }
        }

        // The lambda captures this bind's position and entity, and each rebind replaces it.
        holder.fl_root.setOnClickListener(view -> onItemDetailClick(position, entity, view));
    }

    protected void setText(TextView tv, String s, String d) {
        if (TextUtils.isEmpty(s)) {
            tv.setText(d);
        } else {
            tv.setText(s);
        }
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    /**
     * Replaces the list reference and redraws all rows; null is allowed, since getItemCount then
     * returns 0.
     */
    public void setList(List<ConfirmCheckContent> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ConfirmCheckContent> getList() {
        return list;
    }

    /**
     * ViewInjectUtil fills these fields from their ViewInject ids when the holder is created.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;
        @ViewInject(id = R.id.iv_play)
        ImageView iv_play;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        public VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
