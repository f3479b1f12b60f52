/*
 * Binds each task-content item of the season risk list to a reused row that shows its 1-based
 * number, its quote-stripped item text and three choice buttons, of which at most one is selected.
 * Selection state lives in the bean's hidden-danger string: getView reads it to decide which
 * button is selected, and the "满足" and "不涉及" handlers write it, clear resultQk, resultLocal and
 * resultNet, update the buttons in place and report through onSelectListener.onNoHiddenDanger. The
 * third button only calls onInspect, leaving the bean for the listener to change. Tapping the row
 * root opens the detail screen through RiskListMineSeasonActivity.toDetail2 with the row's
 * position and the list size.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.ui.activity.RiskListMineSeasonActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class RiskLisMineAdapter extends BaseAdapter {
    public static final String TAG = "RiskListAdapter";

    /**
     * Held by reference from the caller; a null list gives a count of zero, so no rows are
     * requested.
     */
    private List<TasksNewRecord.ObjectBean.TaskContentVOBean> riskList;

    private RiskListMineSeasonActivity activity;

    /**
     * Optional; each handler checks it for null before calling, so the first two buttons still
     * update the bean and their own state without one.
     */
    private onSelectListener onSelectListener;

    /**
     * Stores the references as given; later changes to the list appear after the owner calls
     * notifyDataSetChanged.
     */
    public RiskLisMineAdapter(RiskListMineSeasonActivity activity,
                              List<TasksNewRecord.ObjectBean.TaskContentVOBean> riskList, onSelectListener onSelectListener) {
        this.activity = activity;
        this.riskList = riskList;
        this.onSelectListener = onSelectListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return riskList != null ? riskList.size() : 0;
    }

    @Override
    public TasksNewRecord.ObjectBean.TaskContentVOBean getItem(int position) {
        return riskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * onNoHiddenDanger fires after the bean already holds "满足" or "不涉及" and its result fields are
     * cleared; onInspect fires for the third button with the bean unchanged, so the receiver
     * decides the new state.
     */
    public interface onSelectListener {
        void onNoHiddenDanger(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean);
        void onInspect(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean);
    }

    /**
     * Holds the row's child views, looked up once when a row is inflated and reused on each later
     * bind through the view tag.
     */
    static class ViewHolder {
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.tv_qk)
        TextView tv_qk;

        @ViewInject(id = R.id.ll_risk)
        LinearLayout ll_risk;

        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;

        @ViewInject(id = R.id.iv_play)
        ImageView iv_play;

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.tv_satisfy)
        TextView tv_satisfy;

        @ViewInject(id = R.id.tv_no_involve)
        TextView tv_no_involve;

        @ViewInject(id = R.id.tv_hidden_danger)
        TextView tv_hidden_danger;

        @ViewInject(id = R.id.item_risk_split)
        View item_risk_split;

        @ViewInject(id = R.id.item_risk_content_layout)
        LinearLayout item_risk_content_layout;

        public ViewHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Looks only at the first hidden-danger record; its dangerPhoto must contain both "[" and "]"
     * before Gson parses it as a JSON list of strings, and the first non-empty entry is returned.
     * For dangerPhoto ["", "a.jpg"] the result is "a.jpg"; a null or empty list, a null first
     * record or a value without brackets gives "".
     */
    private String getUrlFromDanger(List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList) {
        if (hiddenDangerVOList != null && hiddenDangerVOList.size() > 0) {
            NotZgRiskDetailRecord.ObjectBean bean = hiddenDangerVOList.get(0);
            if (bean != null && !TextUtils.isEmpty(bean.dangerPhoto)
                    && bean.dangerPhoto.contains("[") && bean.dangerPhoto.contains("]")) {
                List<String> dangerPhotoList = GsonUtil.getGson().fromJson(bean.dangerPhoto, new TypeToken<List<String>>() {
                }.getType());
                for (String url : dangerPhotoList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The danger photo takes priority: once resultPhoto holds any non-empty entry, the danger
     * photo is returned if one exists, otherwise that first non-empty result photo. For
     * resultPhoto ["", "r.jpg"] the result is "r.jpg" without a danger photo and "d.jpg" when the
     * first danger record holds ["d.jpg"]; with no usable result photo only the danger photo or ""
     * remains.
     */
    public String getUrlFromUrlPath(List<String> resultPhoto, List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList) {
        if (resultPhoto != null && resultPhoto.size() > 0) {
            for (String url : resultPhoto) {
                if (!TextUtils.isEmpty(url)) {
                    String urlFromDanger = getUrlFromDanger(hiddenDangerVOList);
                    if (!TextUtils.isEmpty(urlFromDanger)) {
                        return urlFromDanger;
                    } else {
                        return url;
                    }
                }
            }
        }
        String urlFromDanger = getUrlFromDanger(hiddenDangerVOList);
        if (!TextUtils.isEmpty(urlFromDanger)) {
            return urlFromDanger;
        }
        return "";
    }

    private boolean isPic(String filePath){
        return GlideUtil.isPic(filePath);
    }

    /**
     * Hands the activity the row position together with the current list size.
     */
    private void toCheckDetail(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean){
        activity.toDetail2(position, riskList.size(), bean);
    }

    public List<TasksNewRecord.ObjectBean.TaskContentVOBean> getList() {
        return riskList;
    }

    private void onRootClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean, View view) {
        toCheckDetail(position, bean);
    }

    /**
     * The choice is written into the bean first, so any later getView for this row, including
     * after recycling, selects the same button; the three result fields are cleared together with
     * it. The buttons are updated directly on the holder instead of through notifyDataSetChanged.
     */
    private void onSatisfyClick(TasksNewRecord.ObjectBean.TaskContentVOBean bean, ViewHolder viewHolder, int position, View view) {
        bean.setHiddenDangerStr("满足");
        bean.resultQk = null;
        bean.resultLocal = null;
        bean.resultNet = null;
        viewHolder.tv_satisfy.setSelected(true);
        viewHolder.tv_no_involve.setSelected(false);
        viewHolder.tv_hidden_danger.setSelected(false);

        if (onSelectListener != null) {
            onSelectListener.onNoHiddenDanger(position, bean);
        }
    }

    /**
     * Same sequence as onSatisfyClick, storing "不涉及" and selecting the middle button.
     */
    private void onNoInvolveClick(TasksNewRecord.ObjectBean.TaskContentVOBean bean, ViewHolder viewHolder, int position, View view) {
        bean.setHiddenDangerStr("不涉及");
        bean.resultQk = null;
        bean.resultLocal = null;
        bean.resultNet = null;
        viewHolder.tv_satisfy.setSelected(false);
        viewHolder.tv_no_involve.setSelected(true);
        viewHolder.tv_hidden_danger.setSelected(false);
        if (onSelectListener != null) {
            onSelectListener.onNoHiddenDanger(position, bean);
        }
    }

    /**
     * Leaves the bean and the buttons untouched; the third button becomes selected only when a
     * later bind finds "疑似重大隐患" in the bean.
     */
    private void onHiddenDangerClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean, View view) {
        if (onSelectListener != null) {
            onSelectListener.onInspect(position, bean);
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied; the holder is kept in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item_mine, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TasksNewRecord.ObjectBean.TaskContentVOBean bean = getItem(position);

        // The split line appears only above the first row.
        boolean first = position == 0;
        viewHolder.item_risk_split.setVisibility(first ? View.VISIBLE : View.GONE);
        viewHolder.tv_num.setText(String.valueOf(position+1));

        /**
         * 风险点
         */
        String riskStr = bean.getTaskItem();
        // Double quotes are stripped before display; an empty or null item sets blank text so a
        // recycled row does not keep the previous row's text.
        if (!TextUtils.isEmpty(riskStr)){
            riskStr = riskStr.replace("\"", "");
            viewHolder.tv_risk.setText(riskStr);
        } else {
            viewHolder.tv_risk.setText("");
        }

        // Listeners are set on every bind because a recycled row still holds the listener,
        // position and bean of the row it last showed.
        viewHolder.fl_root.setOnClickListener(view -> onRootClick(position, bean, view));

        String hiddenDangerStr = bean.getHiddenDangerStr();
        // A null string is mapped to "" so the switch cannot throw; every case sets all three
        // buttons, and any other value, including "", clears them, so a recycled row never keeps a
        // stale selection.
        switch (hiddenDangerStr != null ? hiddenDangerStr : "") {
            case "满足":
                viewHolder.tv_satisfy.setSelected(true);
                viewHolder.tv_no_involve.setSelected(false);
                viewHolder.tv_hidden_danger.setSelected(false);
                break;
            case "不涉及":
                viewHolder.tv_satisfy.setSelected(false);
                viewHolder.tv_no_involve.setSelected(true);
                viewHolder.tv_hidden_danger.setSelected(false);
                break;
            case "疑似重大隐患":
                viewHolder.tv_satisfy.setSelected(false);
                viewHolder.tv_no_involve.setSelected(false);
                viewHolder.tv_hidden_danger.setSelected(true);
                break;
            default:
                viewHolder.tv_satisfy.setSelected(false);
                viewHolder.tv_no_involve.setSelected(false);
                viewHolder.tv_hidden_danger.setSelected(false);
                break;
        }
        // Each lambda captures this bind's bean, holder and position, so a click updates the
        // record the row currently shows.
        viewHolder.tv_satisfy.setOnClickListener(view -> onSatisfyClick(bean, viewHolder, position, view));
        viewHolder.tv_no_involve.setOnClickListener(view -> onNoInvolveClick(bean, viewHolder, position, view));
        viewHolder.tv_hidden_danger.setOnClickListener(view -> onHiddenDangerClick(position, bean, view));

        return convertView;
    }
}
