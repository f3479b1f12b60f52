/*
 * Adapts a list of MissionItem to a RecyclerView. The four mission kinds share one row layout with
 * four text lines, a state label and a root click target. onBindViewHolder casts the item's object
 * by type and sends each kind's tap to its own screen. Done inspections open XjOkActivity,
 * rectifications start ZgStartOrTransActivity for a result, and acceptances open YSWaitActivity;
 * handover rows have no tap. Paging and error handling follow the same pattern as BoardsAdapter:
 * replace or append, then notifyDataSetChanged.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.activity.YSWaitActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own missions, by MissionItem type: 8 inspection, 9 rectification, 10
 * acceptance, 11 handover; 12 is the footer, 13 the no-data row and 14 the error row.
 */
public class MissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host activity starts every detail screen and receives the rectification result.
     */
    private final BaseActivity activity;
    private List<MissionItem> missionItemList;

    public MissionListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    static class MissionItemViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;

        MissionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are injected before any bind reads them; without this each view would be
            // null.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class PlainViewHolder extends RecyclerView.ViewHolder {
        PlainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows until the first batch arrives.
        return missionItemList != null ? missionItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so the list is non-null here.
        return missionItemList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MissionItem.TYPE_MISSION_HOLDER_NO_DATA:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_no_data_layout, parent, false));
            case MissionItem.TYPE_MISSION_FOOTER:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_footer_layout, parent, false));
            case MissionItem.TYPE_MISSION_HOLDER_ERROR:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_error_layout, parent, false));
            // Types 8 to 11, and any type not listed above, get the mission row.
            default:
                return new MissionItemViewHolder(inflater.inflate(R.layout.mission_item_layout, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Plain rows are skipped, so the error item's null object is never cast.
        if (!(holder instanceof MissionItemViewHolder)) {
            return;
        }
        MissionItemViewHolder viewHolder = (MissionItemViewHolder) holder;
        MissionItem missionItem = missionItemList.get(position);
        // Holders are reused, so every row sets all four lines and the click.
        viewHolder.fl_root.setOnClickListener(null);
        switch (missionItem.type) {
            case MissionItem.TYPE_MISSION_XJ: {
                // Each case casts to its own bean type; an item whose object does not match its
                // type throws ClassCastException.
                XjMissionsRecord.XjListBean bean = (XjMissionsRecord.XjListBean) missionItem.object;
                viewHolder.tv1.setText("巡检名称：" + empty(bean.riskPointName));
                viewHolder.tv2.setText("巡检周期：" + empty(bean.taskCycle));
                viewHolder.tv3.setText("开始时间：" + empty(bean.startTime));
                viewHolder.tv4.setText("结束时间：" + empty(bean.endTime));
                // Only state 1 reads as done; any other value, such as 0, shows "待巡检".
                viewHolder.tv_state.setText(bean.state == 1 ? "已巡检" : "待巡检");
                // The tap is wired for every inspection row, but openCompletedMission acts only on
                // state 1.
                viewHolder.fl_root.setOnClickListener(v -> openCompletedMission(bean, v));
                break;
            }
            case MissionItem.TYPE_MISSION_ZG: {
                NotZgRiskDetailRecord.ObjectBean bean = (NotZgRiskDetailRecord.ObjectBean) missionItem.object;
                viewHolder.tv1.setText("隐患名称：" + empty(bean.dangerName));
                viewHolder.tv2.setText("隐患描述：" + empty(bean.dangerDesc));
                viewHolder.tv3.setText("发现时间：" + empty(bean.discoverTime));
                viewHolder.tv4.setText("整改期限：" + empty(bean.rectifyTerm));
                // The label is fixed, because every item of this type is pending rectification.
                viewHolder.tv_state.setText("待整改");
                viewHolder.fl_root.setOnClickListener(v -> openRectifyDetail(bean, v));
                break;
            }
            case MissionItem.TYPE_MISSION_YS: {
                NotZgRiskDetailRecord.ObjectBean bean = (NotZgRiskDetailRecord.ObjectBean) missionItem.object;
                viewHolder.tv1.setText("隐患名称：" + empty(bean.dangerName));
                viewHolder.tv2.setText("隐患描述：" + empty(bean.dangerDesc));
                // Unlike the rectification row, the third line names who rectified instead of the
                // discovery time.
                viewHolder.tv3.setText("整改人：" + empty(bean.rectifyUserName));
                viewHolder.tv4.setText("整改期限：" + empty(bean.rectifyTerm));
                viewHolder.tv_state.setText("待验收");
                viewHolder.fl_root.setOnClickListener(v -> openWaitPage(bean, v));
                break;
            }
            case MissionItem.TYPE_MISSION_JS: {
                JsMissionsRecord.ObjectBean bean = (JsMissionsRecord.ObjectBean) missionItem.object;
                viewHolder.tv1.setText("巡检名称：" + empty(bean.riskPointName));
                viewHolder.tv2.setText("申请人：" + empty(bean.applicantName));
                viewHolder.tv3.setText("开始时间：" + empty(bean.startTime));
                viewHolder.tv4.setText("结束时间：" + empty(bean.endTime));
                viewHolder.tv_state.setText("待接收");
                // No listener is set, so the null set before the switch keeps a reused holder from
                // firing an earlier row's tap.
                break;
            }
            default:
                break;
        }
    }

    private static String empty(String value) {
        // Null and "" both show "无".
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    /**
     * Only a completed inspection (state 1) opens its record.
     */
    private void openCompletedMission(XjMissionsRecord.XjListBean bean, View v) {
        if (bean.state == 1) {
            // The id is sent as text, so id 57 becomes "57".
            IntentUtil.startActivityWithString(activity, XjOkActivity.class, "id", "" + bean.id);
        }
    }

    /**
     * Offline, the whole record goes along as "bean". The result comes back under 10086.
     */
    private void openRectifyDetail(NotZgRiskDetailRecord.ObjectBean item, View view) {
        Intent zgIntent = new Intent(activity, ZgStartOrTransActivity.class);
        // Both ids are sent as strings built by concatenation.
        zgIntent.putExtra("id", item.id + "");
        zgIntent.putExtra("disUserId", item.discoverUserId + "");
        // With a network, only the two ids go along.
        if (!JudgeNetUtil.hasNet(activity)) {
            zgIntent.putExtra("bean", item);
        }
        // The result returns to the host's onActivityResult, not to this adapter.
        activity.startActivityForResult(zgIntent, 10086);
    }

    private void openWaitPage(NotZgRiskDetailRecord.ObjectBean item, View view) {
        // Three values go as strings: the rectify state, the record id and the discoverer id.
        IntentUtil.startActivityWithThreeString(activity, YSWaitActivity.class, "state", item.rectifyState + "",
                "id", item.id + "", "disUserId", item.discoverUserId + "");
    }

    /**
     * A refresh shows the given list itself; a later page is appended. A null or empty batch
     * changes nothing.
     */
    public void setDatas(boolean isRefresh, List<MissionItem> missionItems) {
        // An empty batch leaves the current rows in place; even a refresh does not clear them.
        if (missionItems == null || missionItems.size() == 0) {
            return;
        }
        if (isRefresh) {
            // The caller's list object is kept, so later appends and setErrorHolder change that
            // same list.
            missionItemList = missionItems;
        } else {
            if (missionItemList == null) {
                missionItemList = new ArrayList<>();
            }
            missionItemList.addAll(missionItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces everything shown with a single error row.
     */
    public void setErrorHolder() {
        if (missionItemList == null) {
            missionItemList = new ArrayList<>();
        } else {
            // clear() empties the current list object, which after a refresh is the caller's own
            // list.
            missionItemList.clear();
        }
        // Its object is null, which works only because onBindViewHolder returns before casting
        // plain rows.
        missionItemList.add(new MissionItem(MissionItem.TYPE_MISSION_HOLDER_ERROR, null));
        notifyDataSetChanged();
    }
}
