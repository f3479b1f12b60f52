/*
 * Binds each risk-content record of RiskListActivity's list to a reused row showing its 1-based
 * number, quote-stripped text and a status icon or photo thumbnail. getView resolves one photo url
 * from the record's result photos and hidden-danger records, then picks one of four display cases
 * from that url, from resultContent compared with entries 2 and 3 of
 * Config.COMMON_HAS_RISK_LIST_CHECK, and from isPhoto. Each case sets the icon, the tv_qk note,
 * the play marker and the status-area click target; taps either open the detail screen through
 * RiskListActivity.toDetail or show the photo through GalleryUtil.toOnePic. The adapter keeps no
 * state beyond the list and the activity.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.ui.activity.RiskListActivity;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RiskListAdapter extends BaseAdapter {
    public static final String TAG = "RiskListAdapter";

    /**
     * Held by reference from the caller; a null list gives a count of zero.
     */
    private ArrayList<TasksRecord.RiskContentBean> riskList;

    private RiskListActivity activity;

    public RiskListAdapter(RiskListActivity activity, ArrayList<TasksRecord.RiskContentBean> riskList) {
        this.activity = activity;
        this.riskList = riskList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return riskList != null ? riskList.size() : 0;
    }

    @Override
    public TasksRecord.RiskContentBean getItem(int position) {
        return riskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the row's child views, looked up once when a row is inflated and reused on later binds
     * through the view tag.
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
        FrameLayout fl_root;

        public ViewHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Considers only the first hidden-danger record and parses its dangerPhoto with Gson as a JSON
     * string list only when it contains both "[" and "]"; returns the first non-empty entry, e.g.
     * "a.jpg" for ["", "a.jpg"], and "" otherwise.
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
     * A danger photo wins whenever one exists; a result photo is returned only when there is no
     * danger photo, and then it is the first non-empty entry. Example: resultPhoto ["", "r.jpg"]
     * gives "r.jpg" without a danger photo and "d.jpg" when the first danger record holds
     * ["d.jpg"]. getView treats the "" result as no photo.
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
     * Every detail tap routes here, passing the position and the current list size.
     */
    private void toCheckDetail(int position, TasksRecord.RiskContentBean bean){
        activity.toDetail(position, riskList.size(), bean);
    }

    public ArrayList<TasksRecord.RiskContentBean> getList() {
        return riskList;
    }

    private void onRootClick(int position, TasksRecord.RiskContentBean bean, View view) {
        toCheckDetail(position, bean);
    }

    private void onStatusClick(int position, TasksRecord.RiskContentBean bean, View view) {
        toCheckDetail(position, bean);
    }

    /**
     * Both photo handlers open the same single-picture viewer for the url captured at bind time.
     */
    private void onPhotoPreviewClick(String previewUrl, View view) {
        GalleryUtil.toOnePic(activity, previewUrl);
    }

    private void onPhotoClick(String previewUrl, View view) {
        GalleryUtil.toOnePic(activity, previewUrl);
    }

    private void onContentClick(int position, TasksRecord.RiskContentBean bean, View view) {
        toCheckDetail(position, bean);
    }

    private void onDetailClick(int position, TasksRecord.RiskContentBean bean, View view) {
        toCheckDetail(position, bean);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied; the holder is kept in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_num.setText(String.valueOf(position + 1));
        /**
         * 风险点
         */
        TasksRecord.RiskContentBean bean = getItem(position);
        String riskStr = bean.riskContent;
        // Double quotes are stripped; a null or empty text sets blank so a recycled row does not
        // keep old text.
        if (!TextUtils.isEmpty(riskStr)) {
            riskStr = riskStr.replace("\"", "");
            viewHolder.tv_risk.setText(riskStr);
        } else {
            viewHolder.tv_risk.setText("");
        }

        // Red marks a record with at least one hidden-danger record; this colour is reused by
        // every case except the third, which always uses red.
        int color;
        List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList = bean.hiddenDangerVOList;
        if (hiddenDangerVOList != null && hiddenDangerVOList.size() > 0 ) {
            color = activity.getResources().getColor(R.color.cl_red);
        } else {
            color = activity.getResources().getColor(R.color.cl_101010);
        }
        viewHolder.tv_risk.setTextColor(color);

        // The dashed-line background marks a record with no resultContent yet and is removed once
        // any result is set.
        if (!TextUtils.isEmpty(bean.resultContent)) {
            viewHolder.tv_risk.setBackground(null);
        } else {
            viewHolder.tv_risk.setBackground(activity.getResources().getDrawable(R.drawable.broke_line));
        }

        // Resolved once per bind and captured by the photo click lambdas below.
        String url = getUrlFromUrlPath(bean.resultPhoto, bean.hiddenDangerVOList);

        // Case one: no usable photo, and resultContent either blank or equal to entry 3. For
        // example url "" with resultContent null lands here, while url "" with resultContent equal
        // to entry 2 falls through to the second case.
        if (!StringUtils.isNoneBlank(url) && (!StringUtils.isNoneBlank(bean.resultContent) || Config.COMMON_HAS_RISK_LIST_CHECK.get(3).equals(bean.resultContent))) {
            viewHolder.tv_risk.setTextColor(color);

            viewHolder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
            // With no result yet the icon is enabled only when isPhoto is 1 and stays unselected;
            // once a result exists it is shown selected and is enabled only when that result
            // equals entry 2.
            if (TextUtils.isEmpty(bean.resultContent)) {
                if (bean.isPhoto == 1) {
                    viewHolder.iv_risk.setEnabled(true);
                    viewHolder.iv_risk.setSelected(false);
                } else {
                    viewHolder.iv_risk.setEnabled(false);
                    viewHolder.iv_risk.setSelected(false);
                }
            } else {
                if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent)) {
                    viewHolder.iv_risk.setEnabled(true);
                    viewHolder.iv_risk.setSelected(true);
                } else {
                    viewHolder.iv_risk.setEnabled(false);
                    viewHolder.iv_risk.setSelected(true);
                }
            }
            // Every case sets tv_qk, iv_play and the ll_risk listener, so a recycled row never
            // keeps values from its previous record.
            viewHolder.tv_qk.setVisibility(View.GONE);
            viewHolder.iv_play.setVisibility(View.GONE);

            viewHolder.ll_risk.setOnClickListener(view -> onStatusClick(position, bean, view));
        } else if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), bean.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent)) {
            viewHolder.tv_risk.setTextColor(color);
            // A thumbnail is shown only when isPhoto is 1 and a url was found; otherwise the
            // selector icon is used and a tap opens the detail screen.
            if (bean.isPhoto == 1 && (StringUtils.isNoneBlank(url))) {

                GlideUtil.loadPic(activity, url, R.drawable.ic_default_image, viewHolder.iv_risk);
                viewHolder.iv_risk.setEnabled(true);
                viewHolder.iv_risk.setSelected(true);
                if (TextUtils.isEmpty(bean.resultQk)) {
                    viewHolder.tv_qk.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_qk.setVisibility(View.VISIBLE);
                    viewHolder.tv_qk.setText(bean.resultQk);
                }
                // The play marker appears when GlideUtil.isPic rejects the url as a picture.
                viewHolder.iv_play.setVisibility(isPic(url) ? View.GONE : View.VISIBLE);

                viewHolder.ll_risk.setOnClickListener(view -> onPhotoClick(url, view));
            } else {
                viewHolder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
                if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent)) {
                    viewHolder.iv_risk.setEnabled(true);
                    viewHolder.iv_risk.setSelected(true);
                } else {
                    viewHolder.iv_risk.setEnabled(false);
                    viewHolder.iv_risk.setSelected(true);
                }
                viewHolder.tv_qk.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);

                viewHolder.ll_risk.setOnClickListener(view -> onContentClick(position, bean, view));
            }
        } else if (bean.isPhoto == 1 && StringUtils.isNoneBlank(url)) {
            viewHolder.tv_risk.setTextColor(activity.getResources().getColor(R.color.cl_red));

            GlideUtil.loadPic(activity, url, R.drawable.ic_default_image, viewHolder.iv_risk);
            viewHolder.iv_risk.setEnabled(true);
            viewHolder.iv_risk.setSelected(true);
            if (TextUtils.isEmpty(bean.resultQk)) {
                viewHolder.tv_qk.setVisibility(View.GONE);
            } else {
                viewHolder.tv_qk.setVisibility(View.VISIBLE);
                viewHolder.tv_qk.setText(bean.resultQk);
            }
            viewHolder.iv_play.setVisibility(isPic(url) ? View.GONE : View.VISIBLE);

            viewHolder.ll_risk.setOnClickListener(view -> onPhotoPreviewClick(url, view));
        } else {
            // Fallback: a disabled, selected selector icon with no note or play marker, whose tap
            // opens the detail screen.
            viewHolder.tv_risk.setTextColor(color);
            viewHolder.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
            viewHolder.iv_risk.setEnabled(false);
            viewHolder.iv_risk.setSelected(true);
            viewHolder.tv_qk.setVisibility(View.GONE);
            viewHolder.iv_play.setVisibility(View.GONE);

            viewHolder.ll_risk.setOnClickListener(view -> onDetailClick(position, bean, view));
        }

        // The row root always opens the detail screen, whichever case was chosen above.
        viewHolder.fl_root.setOnClickListener(view -> onRootClick(position, bean, view));

        return convertView;
    }
}
