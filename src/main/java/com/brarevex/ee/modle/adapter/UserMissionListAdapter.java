/*
 * Feeds mission records to a RecyclerView as inspection cards. The caller builds it with a
 * BaseActivity, an index, a current time and a user id. It then pushes MissionItem lists through
 * setDatas, or replaces the whole list with one error row through setErrorHolder; both call
 * notifyDataSetChanged. Each item's type field is also its view type: 12, 13 and 14 select the
 * footer, no-data and error layouts, and any other value gets the mission card layout, but only
 * type 8 cards are filled in onBindViewHolder. Card buttons either open XjOkActivity for an
 * inspected record or pass the record id to the listener set through setAdapterListener.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class UserMissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity activity;
    /**
     * Backing list, null until setDatas or setErrorHolder runs. On a refresh it is the caller's
     * own list, so later appends or clears change that list too.
     */
    private List<MissionItem> missionItemList;
    /**
     * Receives withdraw taps; it may stay null, and then withDrawMission does nothing.
     */
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Tested in onBindViewHolder: a value above zero allows the inspection date row, any nonzero
     * value fills the inspection data rows, and only 1 allows withdrawing.
     */
    private final int index;
    /**
     * Compared with the end time parsed by TimeUtils.getTimeStamp to decide whether a record can
     * still be withdrawn; it is fixed at construction and does not advance while the list is
     * shown.
     */
    private final long mCurrentTime;
    /**
     * Matched against inspectUserId so that only this user's own records offer withdraw.
     */
    private final int mUserId;

    /**
     * Callback for the withdraw button; onWithDraw receives the record's id.
     */
    public interface OnAdapterClickListener {
        void onWithDraw(int id);//撤回
    }

    public UserMissionListAdapter(BaseActivity activity, int index, long currentTime, int userId) {
        this.activity = activity;
        this.index = index;
        this.mUserId = userId;
        this.mCurrentTime = currentTime;
    }

    /**
     * Holds the mission card views; the annotated ids refer to views in mission_item_layout, which
     * onCreateViewHolder inflates for this holder.
     */
    static class MissionItemViewHolder extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;
        @ViewInject(id = R.id.iv_tasktype)
        ImageView iv_tasktype;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv6)
        TextView tv6;
        @ViewInject(id = R.id.ll7)
        LinearLayout ll7;
        @ViewInject(id = R.id.tv7)
        TextView tv7;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;
        @ViewInject(id = R.id.ll2_bottom)
        LinearLayout ll2_bottom;
        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;
        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;
        @ViewInject(id = R.id.fl1_bottom)
        FrameLayout fl1_bottom;
        @ViewInject(id = R.id.tv1_bottom_desc)
        TextView tv1_bottom_desc;
        @ViewInject(id = R.id.tv1_bottom_right)
        TextView tv1_bottom_right;
        @ViewInject(id = R.id.card1_bottom_right)
        View card1_bottom_right;

        MissionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Holder for the type 13 no-data row; it declares no fields, and onBindViewHolder leaves it as
     * inflated.
     */
    static class NoDataViewHolder extends RecyclerView.ViewHolder{

        NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Holder for the type 12 footer row, shown as inflated with no bound data.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder{

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }

    }

    /**
     * Holder for the type 14 error row that setErrorHolder inserts.
     */
    static class ErrorViewHolder extends RecyclerView.ViewHolder{

        ErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Holds a reduced set of card views: the text rows, the state label and the right-hand icon.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;

        DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are not reached
        // before data arrives.
        return missionItemList != null ? missionItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's type unchanged, so the numbers stored in MissionItem must match the
        // cases in onCreateViewHolder.
        return missionItemList.get(position).type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MissionItem missionItem = missionItemList.get(position);
        // Only mission card holders are filled; footer, no-data and error rows need nothing from
        // the item.
        if (holder instanceof MissionItemViewHolder) {
            MissionItemViewHolder viewHolder = (MissionItemViewHolder)holder;

            // Adds 2.5 dp above the first card and below the last, so a one-item list gets both.
            // Middle cards get zero, which also clears padding left over on a recycled view.
            viewHolder.fl_root.setPadding(0, position == 0 ? UIUtil.dip2px(2.5) : 0, 0, position == missionItemList.size() - 1 ? UIUtil.dip2px(2.5) : 0);

            // Set back to visible on every bind because holders are recycled.
            viewHolder.tv1_bottom_right.setVisibility(View.VISIBLE);
            if (missionItem.type == 8) {
                // The cast relies on type 8 items carrying an XjListBean in object.
                XjMissionsRecord.XjListBean misssions = (XjMissionsRecord.XjListBean) missionItem.object;

                // Tapping anywhere on the card does nothing unless openCompletedMission finds the
                // record's state is 1.
                viewHolder.fl_root.setOnClickListener(v -> {
                    openCompletedMission(misssions, v);
                });
                viewHolder.tv1.setText("  巡检名称：" + misssions.riskPointName);
                String missionTime = misssions.taskCycle;
                missionTime = "巡检周期：" + (TextUtils.isEmpty(missionTime) ? "无" : missionTime);
                String hiddenDangerIds = misssions.hiddenDangerIds;
                // hiddenDangerIds is parsed as a JSON string array only when it contains both
                // brackets; otherwise the plain cycle text is shown.
                if(!TextUtils.isEmpty(hiddenDangerIds) && hiddenDangerIds.contains("[") && hiddenDangerIds.contains("]")){
                    List<String> missionItemBeen = GsonUtil.getGson().fromJson(hiddenDangerIds, new TypeToken<List<String>>(){}.getType());
                    // The red hidden-danger marker is appended as HTML only if the array holds at
                    // least one non-empty id. For example, ["", "7"] shows the marker and [""]
                    // does not.
                    if(missionItemBeen != null && missionItemBeen.size() > 0 && hasIds(missionItemBeen)){
                        String result = missionTime + getHasHiddenStr();
                        viewHolder.tv2.setText(Html.fromHtml(result));
                    }else{
                        viewHolder.tv2.setText(missionTime);
                    }
                }else{
                    viewHolder.tv2.setText(missionTime);
                }

                String startTime = misssions.startTime;
                viewHolder.tv3.setText("起始时间：" + (TextUtils.isEmpty(startTime) ? "无" : startTime));
                String endTime = misssions.endTime;
                viewHolder.tv4.setText("截止时间：" + (TextUtils.isEmpty(endTime) ? "无" : endTime));

                // The date row is hidden when index is zero or the date is empty. It is set back
                // to gone in that case so recycled cards do not keep an old date.
                if(index > 0 && !TextUtils.isEmpty(misssions.inspectDate)){
                    viewHolder.tv6.setVisibility(View.VISIBLE);
                    viewHolder.tv6.setText("巡检日期：" + misssions.inspectDate);
                }else{
                    viewHolder.tv6.setVisibility(View.GONE);
                }

                if(index != 0){
                    List<XjMissionsRecord.XjListBean.InspectData> inspectDataList = misssions.inspectDataList;
                    if(inspectDataList != null && inspectDataList.size() > 0){
                        viewHolder.ll7.setVisibility(View.VISIBLE);
                        String result = "";
                        // Each inspectDataList entry becomes one item：value line ending in a
                        // newline; for example, two entries give two lines.
                        for (int i = 0; i < misssions.inspectDataList.size(); i++) {
                            result = result + misssions.inspectDataList.get(i).item + "：" + misssions.inspectDataList.get(i).value + "\n";
                        }
                        viewHolder.tv7.setText(result);
                    }else{
                        viewHolder.ll7.setVisibility(View.GONE);
                    }
                }

                // Type 8 cards always use the single-button footer with a fixed reminder to
                // inspect on time.
                viewHolder.fl1_bottom.setVisibility(View.VISIBLE);
                viewHolder.ll2_bottom.setVisibility(View.GONE);
                viewHolder.tv1_bottom_desc.setText("请按时巡检，安全生产！");

                // Any state other than 1 counts as not yet inspected. State 3 shows an overdue
                // label in red, and every other value shows pending in orange. The button then
                // invites an inspection, and the side card is hidden.
                if (misssions.state != 1) {
                    viewHolder.iv_title_drawable.setImageResource(R.drawable.title_drawable_orange);
                    viewHolder.iv_right.setImageResource(R.drawable.ic_mission_error);
                    if(misssions.state == 3){
                        viewHolder.tv_state.setTextColor(Color.parseColor("#FF3333"));
                        viewHolder.tv_state.setText("已超期");
                    }else{
                        viewHolder.tv_state.setTextColor(Color.parseColor("#FA8202"));
                        viewHolder.tv_state.setText("待巡检");
                    }
                    viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FA8202"));
                    viewHolder.tv1_bottom_right.setText("点击巡检");
                    viewHolder.card1_bottom_right.setVisibility(View.GONE);
                } else {
                    // State 1 means inspected: a non-empty end time labels the card inspected in
                    // green, while an empty one labels it dynamic inspection in blue.
                    viewHolder.iv_title_drawable.setImageResource(R.drawable.mission_item_bg1_has_xj);
                    viewHolder.iv_right.setImageResource(R.drawable.ic_mission_ok);
                    if(!TextUtils.isEmpty(endTime)){
                        viewHolder.tv_state.setTextColor(Color.parseColor("#33CC00"));
                        viewHolder.tv_state.setText("已巡检");
                    }else{
                        viewHolder.tv_state.setTextColor(Color.parseColor("#64A1FF"));
                        viewHolder.tv_state.setText("动态巡检");
                    }

                    boolean isCanWithDraw = false;
                    // Withdraw is offered only when all of these hold: index is 1, the end time is
                    // present, mUserId made the inspection, and the parsed end time is later than
                    // mCurrentTime.
                    if(index == 1){
                        //判断是否可撤回
                        if(!TextUtils.isEmpty(endTime)){
                            //只有当前用户自己操作的记录可撤回
                            boolean isMyOperate = misssions.inspectUserId == mUserId;
                            if(isMyOperate && TimeUtils.getTimeStamp(endTime, "yyyy-MM-dd HH:mm:ss") > mCurrentTime ){
                                isCanWithDraw = true;
                            }
                        }
                    }

                    if(isCanWithDraw){
                        viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FF3333"));
                        viewHolder.tv1_bottom_right.setText("撤回");
                        viewHolder.tv1_bottom_right.setOnClickListener(v -> withDrawMission(misssions,v));
                    }else{
                        try {
                            // Here hiddenDangerIds is read as a count: a digits-only value above
                            // zero paints the view-record button red, and anything else paints it
                            // blue.
                            int itemNum = TextUtils.isDigitsOnly(misssions.hiddenDangerIds) ? Integer.parseInt(misssions.hiddenDangerIds) : 0;
                            if(itemNum > 0){
                                viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FF3333"));
                            }else{
                                viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#64A1FF"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            viewHolder.tv1_bottom_right.setBackgroundColor(Color.parseColor("#64A1FF"));
                        }
                        viewHolder.tv1_bottom_right.setText("查看记录");
                        // The view-record button uses the same handler as a tap on the whole card.
                        viewHolder.tv1_bottom_right.setOnClickListener(v -> openCompletedMission(misssions, v));
                    }
                    viewHolder.card1_bottom_right.setVisibility(View.VISIBLE);
                }

                // Sets the task type icon for values 1 to 4; other values set no icon here.
                switch (misssions.taskType){
                    case 1:
                        viewHolder.iv_tasktype.setImageResource(R.mipmap.icon_person);
                        break;
                    case 2:
                        viewHolder.iv_tasktype.setImageResource(R.mipmap.icon_department);
                        break;
                    case 3:
                        viewHolder.iv_tasktype.setImageResource(R.mipmap.icon_group);
                        break;
                    case 4:
                        viewHolder.iv_tasktype.setImageResource(R.mipmap.icon_all);
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Maps view types to layouts; type 8 and any unlisted value use the mission card layout.
        switch (viewType) {
            case 13:
                View noDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                holder = new NoDataViewHolder(noDataView);
                break;
            case 12:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case 14:
                View errorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_error_layout, parent, false);
                holder = new ErrorViewHolder(errorView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout, parent, false);
                holder = new MissionItemViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setAdapterListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    /**
     * 点击已巡检，跳转详情记录页面
     */
    private void openCompletedMission(XjMissionsRecord.XjListBean bean, View v){
        // Only inspected records open XjOkActivity, with the id passed as a string extra under the
        // key id.
        if (bean.state == 1) { //已巡检的跳转到记录页面
            IntentUtil.startActivityWithString(activity, XjOkActivity.class, "id", "" + bean.id);
        }
    }

    /**
     * 点击撤回
     */
    private void withDrawMission(XjMissionsRecord.XjListBean misssions, View v){
        // Withdraw taps are dropped when no listener has been set.
        if(mOnAdapterClickListener != null){
            mOnAdapterClickListener.onWithDraw(misssions.id);
        }
    }

    public void setDatas(boolean isRefresh, List<MissionItem> missionItems) {
        // Null or empty input returns early without notifying, so a refresh with no items keeps
        // the previous rows on screen.
        if (missionItems == null || missionItems.size() == 0) {
            return;
        }

        // A refresh adopts the given list itself. A load-more appends to the current list,
        // creating the list first if none exists.
        if (isRefresh) {
            missionItemList = missionItems;
        } else {
            if (missionItemList == null) {
                missionItemList = new ArrayList<>();
            }
            missionItemList.addAll(missionItems);
        }

        // Rebinds every visible card instead of notifying ranges.
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with one error placeholder: the list is created or emptied, then a single
     * type 14 item with no payload is added. If the list came from a refresh, clearing it also
     * empties the caller's list.
     */
    public void setErrorHolder(){
        if (missionItemList == null) {
            missionItemList = new ArrayList<>();
        } else {
            if(missionItemList.size() > 0){
                missionItemList.clear();
            }
        }

        // 14: error item view type
        missionItemList.add(new MissionItem(14,
                null));
        notifyDataSetChanged();
    }

    /**
     * Returns true at the first non-empty string; an empty list, or one holding only empty
     * strings, gives false.
     */
    private boolean hasIds(List<String> missionItems){
        boolean result = false;
        for (int i = 0; i < missionItems.size(); i++) {
            if(!TextUtils.isEmpty(missionItems.get(i))){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * HTML fragment for Html.fromHtml: a bold red hidden-danger label appended after the cycle
     * text.
     */
    private String getHasHiddenStr(){
        return "<strong><font color=#FF3333>    （有隐患）</font></strong>";
    }
}
