/*
 * Renders a list of AnyItem entries in which each item's type picks a card for a violation record
 * at one of three stages, a no-more footer, or an empty-list placeholder. onCreateViewHolder
 * inflates the layout for that type. onBindViewHolder casts the item's object to a ListBean, fills
 * the stage's labels and attaches a row click. Clicks go through dispatchItemClick to the listener
 * set with setOnAdapterClickListener, carrying the record id. The list comes from setAdapterData
 * and is read again on every count, type and bind call.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.adapter.EmptyHolder;
import com.brarevex.ee.modle.adapter.NoMoreHolder;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class ThreeIllegalControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * For types 0 to 2 an entry's object must be a ListBean, or the cast in getData fails.
     */
    private List<AnyItem> mItems;
    private com.brarevex.ee.ui.adapter.ThreeIllegalControlAdapter.OnAdapterClickListener mOnAdapterClickListener;

    public ThreeIllegalControlAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Forwards a click only when a listener is set and the id is non-zero. Footer and placeholder
     * rows bind with id 0, so their clicks never reach the listener.
     */
    private void dispatchItemClick(int id, View view) {
        if (mOnAdapterClickListener == null || id == 0) {
            return;
        }
        mOnAdapterClickListener.onItemClick(id);
    }

    /**
     * Casts without a check, so it is only called from the Type1, Type2 and Type3 branches, whose
     * items carry a ListBean.
     */
    private ThreeIllegalControlListResponse.ObjectBean.ListBean getData(int position) {
        return (ThreeIllegalControlListResponse.ObjectBean.ListBean) mItems.get(position).object;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItems);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored type unchanged; onCreateViewHolder maps 0, 1, 2 and 3 to layouts and
        // any other value to the empty placeholder.
        return mItems.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        String stateText, tv_people;
        // Stays 0 for the footer and placeholder holders, which dispatchItemClick treats as having
        // no record.
        int id = 0;
        if (holder instanceof Type1) {
            Type1 type1 = (Type1) holder;
            ThreeIllegalControlListResponse.ObjectBean.ListBean listBean = getData(position);
            id = listBean.getId();
            type1.tv_title.setText("三违名称：" + listBean.getTvrName());
            String liableText, punishOrg, rectifierText;
            punishOrg = listBean.getPunishUserOrg();
            // The organisation is added in full-width parentheses only when it is non-empty. For
            // example, name A with org B gives 责任人：A（B）, and an empty org gives 责任人：A.
            if (!TextUtils.isEmpty(punishOrg)) {
                liableText = "责任人：" + listBean.getPunishUserName() + "（" + punishOrg + "）";
            } else {
                liableText = "责任人：" + listBean.getPunishUserName();
            }
            type1.tv_liable.setText(liableText);
            // Despite its name this holds the grid name, which is added after the rectifier's name
            // in the same way.
            tv_people = listBean.getTvrGridName();
            if (!TextUtils.isEmpty(tv_people)) {
                rectifierText = "整改人：" + listBean.getRectifyUserName() + "（" + tv_people + "）";
            } else {
                rectifierText = "整改人：" + listBean.getRectifyUserName();
            }
            type1.tv_people.setText(rectifierText);
            type1.tv_grade.setText("三违等级：" + listBean.getTvrLevelName());
            type1.tv_report_time.setText("上报时间：" + listBean.getCreateTime());
            type1.tv_rectify_time.setText("计划整改时间：" + listBean.getRectifyTerm());
            // States -2 and -1 get their own label in yellow or red, and any other state is shown
            // in orange as not yet rectified. The tv_state colour and the tv_detail background are
            // set together, so they always match on a reused holder.
            int rootState = listBean.getState();
            if (rootState == -2) {
                // 整改不合格.
                type1.tv_state.setText("整改不合格");
                type1.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_yellow));
                BackgroundUtil.setViewBackground(type1.tv_detail, R.drawable.bg_drawable_yellow);
            } else if (rootState == -1) {
                // 超期未整改.
                type1.tv_state.setText("超期未整改");
                type1.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_red));
                BackgroundUtil.setViewBackground(type1.tv_detail, R.drawable.bg_drawable_red);
            } else {
                type1.tv_state.setText("未整改");
                type1.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_orange));
                BackgroundUtil.setViewBackground(type1.tv_detail, R.drawable.bg_drawable_orange);
            }
        } else if (holder instanceof Type2) {
            Type2 type2 = (Type2) holder;
            ThreeIllegalControlListResponse.ObjectBean.ListBean listBean = getData(position);
            id = listBean.getId();
            // Only -3 is shown as overdue rectification; any other state in this layout reads as
            // awaiting acceptance.
            if (listBean.getState() == -3) {
                stateText = "超期整改";
            } else {
                stateText = "未验收";
            }
            type2.tv_state.setText("三违状态：" + stateText);
            type2.tv_title.setText("三违名称：" + listBean.getTvrName());
            type2.tv_grade.setText("三违等级：" + listBean.getTvrLevelName());
            tv_people = listBean.getRectifyUserName();
            type2.tv_people.setText("整改人：" + tv_people);
            String rectifyTime = listBean.getRectifyTime();
            type2.tv_rectify_time.setText("整改时间：" + rectifyTime);
        } else if (holder instanceof Type3) {
            Type3 type3 = (Type3) holder;
            ThreeIllegalControlListResponse.ObjectBean.ListBean listBean = getData(position);
            id = listBean.getId();
            type3.tv_state.setText("三违状态：已验收");
            type3.tv_title.setText("三违名称：" + listBean.getTvrName());
            type3.tv_grade.setText("三违等级：" + listBean.getTvrLevelName());
            String acceptUserName = listBean.getAcceptUserName();
            type3.tv_check_people.setText("验收专员：" + acceptUserName);
            String rectifyTime = listBean.getRectifyTime();
            type3.tv_rectify_time.setText("整改时间：" + rectifyTime);
            String acceptTime = listBean.getAcceptTime();
            type3.tv_check_time.setText("验收时间：" + acceptTime);
        }
        // The lambda needs an effectively final copy because id is reassigned in the branches
        // above. The listener is set again on every bind, so a reused view reports its current
        // record.
        int finalId = id;
        holder.itemView.setOnClickListener(view -> dispatchItemClick(finalId, view));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Types 0 to 2 are the three record stages and 3 is the no-more footer; any other value
        // falls through to the empty-data holder.
        switch (viewType) {
            case 0:
                return new Type1(LayoutInflater.from(context).inflate(R.layout.item_three_illegal_rectify, parent, false));
            case 1:
                return new Type2(LayoutInflater.from(context).inflate(R.layout.item_three_illegal_unchecked, parent, false));
            case 2:
                return new Type3(LayoutInflater.from(context).inflate(R.layout.item_three_illegal_checked, parent, false));
            case 3:
                return new NoMoreHolder(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
        }
        return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
    }

    /**
     * Keeps the caller's list by reference rather than a copy, so later changes to it show up in
     * the next count or bind. With notify false the RecyclerView is not refreshed here; that is
     * left to the caller.
     */
    public void setAdapterData(List<AnyItem> list, boolean notify) {
        mItems = list;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setOnAdapterClickListener(com.brarevex.ee.ui.adapter.ThreeIllegalControlAdapter.OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    static class Type1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_detail)
        TextView tv_detail;

        @ViewInject(id = R.id.tv_grade)
        TextView tv_grade;

        @ViewInject(id = R.id.tv_liable)
        TextView tv_liable;

        @ViewInject(id = R.id.tv_people)
        TextView tv_people;

        @ViewInject(id = R.id.tv_rectify_time)
        TextView tv_rectify_time;

        @ViewInject(id = R.id.tv_report_time)
        TextView tv_report_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        public Type1(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the type 1 card, the stage that is rectified but not yet accepted.
     */
    static class Type2 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_grade)
        TextView tv_grade;

        @ViewInject(id = R.id.tv_people)
        TextView tv_people;

        @ViewInject(id = R.id.tv_rectify_time)
        TextView tv_rectify_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        public Type2(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the type 2 card, the accepted stage, which adds the acceptance officer and time.
     */
    static class Type3 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_check_people)
        TextView tv_check_people;

        @ViewInject(id = R.id.tv_check_time)
        TextView tv_check_time;

        @ViewInject(id = R.id.tv_grade)
        TextView tv_grade;

        @ViewInject(id = R.id.tv_rectify_time)
        TextView tv_rectify_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        public Type3(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Receives the id of the clicked record and is never called with 0.
     */
    public interface OnAdapterClickListener {
        void onItemClick(int id);
    }
}
