/*
 * Shows one risk-level tab of risk-grid points as a paged ListView, fed by
 * HttpUtil.getLevelListCount. Rows are AnyItem entries in the shared items list, and each entry's
 * type selects a data row (0), an end-of-list footer (1) or an empty or error placeholder (2) in
 * MyAdapter. Pull refresh and load-more both go through getData, which sends the current page,
 * level, risk type and qryType, after which setData or setHolder rebuilds items. The level and
 * risk type come from the arguments read in init. The host must be RiskGridManagementActivity,
 * since enterpriseId is read by casting getActivity(). A data row opens the risk detail, the
 * notification card or the user detail, and opens a three-level confirm screen when the "longqiao"
 * flag is 1.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LevelListCountRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.RiskGridDetailActivity;
import com.brarevex.ee.ui.activity.RiskGridManagementActivity;
import com.brarevex.ee.ui.activity.RiskNotificationCardActivity;
import com.brarevex.ee.ui.activity.ThreeLevelConfirmActivity;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RiskGridFragment extends BaseFragment {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.listview)
    private ListView listview;

    private List<AnyItem> items;
    private MyAdapter myAdapter;
    /**
     * The default level until init replaces it with the "name" argument; "全部" means no level
     * filter.
     */
    private String level = "Ⅰ级";//默认级别
    private int page = 1;
    /**
     * Set from the "entryType" argument or setRiskType; getData calls equals on it, so it must be
     * non-null before any load, and "全部" is sent as an empty string.
     */
    private String mRiskType;
    /**
     * Passed to the request unchanged; setQryType changes it for the next load.
     */
    private int qryType = 3;
    /**
     * True when the stored "longqiao" int is 1; it controls whether tv_tag is shown and whether
     * openLevelConfirm does anything.
     */
    private boolean mIsLongQiao;
    private Context mContext;

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which setData and onError turn off at the end of the data or on
        // failure.
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void onPullLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    private void endSmart(boolean isRefresh) {
        if (isRefresh) {
            // Ends the refresh animation after a 200 ms delay.
            refreshLayout.finishRefresh(200);//完成下拉刷新动画并且成功
        } else {
            refreshLayout.finishLoadMore();//完成上拉加载动画
        }
    }

    private void getData(final boolean isRefresh) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Without a logged-in user, no request is sent.
        if (userInfo == null) return;
        // For example, mRiskType "全部" becomes "", and any other value is sent as is.
        String riskType = mRiskType.equals("全部") ? "" : mRiskType;
        String level = this.level.equals("全部") ? "" : this.level;
        String enterpriseId = ((RiskGridManagementActivity) getActivity()).enterpriseId;
        // The page size is fixed at 10, and page and size are sent as strings.
        HttpUtil.getInstance().getLevelListCount(enterpriseId, level, page + "", "10", riskType, qryType)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LevelListCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LevelListCountRecord record) {
                endSmart(isRefresh);
                setData(record, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                endSmart(isRefresh);
                // After an error, load-more stays off until the next pull refresh turns it back
                // on.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
                // A failed refresh replaces the list with the placeholder; a failed load-more
                // keeps the rows already shown.
                setHolder(isRefresh);
            }
        });
    }

    public static RiskGridFragment getInstance(String levelName, String mRiskType) {
        RiskGridFragment fragment = new RiskGridFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", levelName);
        bundle.putString("entryType", mRiskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            // One view type for each AnyItem type (0, 1 and 2), so ListView recycles a row only
            // into a row of the same type.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public AnyItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0, so the list does not use item ids.
            return 0;
        }

        private void openLevelConfirm(LevelListCountRecord.ListBean listBean, View v) {
            // The confirm screen opens only when the "longqiao" flag is set; otherwise the tap
            // does nothing.
            if (mIsLongQiao) {
                ThreeLevelConfirmActivity.start(mContext, listBean.id);
            }
        }

        private boolean openUserDetail(LevelListCountRecord.ListBean listBean, View v) {
            LoginUtil.toUserDetail(getActivity(), listBean.userId, listBean.userName);
            // Returning true consumes the long press so that no click follows it.
            return true;
        }

        private void openNotificationCard(LevelListCountRecord.ListBean listBean, View v) {
            RiskNotificationCardActivity.start(getActivity(), listBean.id);
        }


        private void openRiskDetail(LevelListCountRecord.ListBean listBean, View v) {
            Intent intent = new Intent(getActivity(), RiskGridDetailActivity.class);
            intent.putExtra("enterpriseId", ((RiskGridManagementActivity) getActivity()).enterpriseId);
            intent.putExtra("riskPointId", listBean.id);
            startActivity(intent);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    // The cast is valid only for type-0 items; footer and placeholder items carry
                    // a null object.
                    LevelListCountRecord.ListBean listBean = (LevelListCountRecord.ListBean) getItem(position).object;
                    ViewHolder1 holder1;
                    // A recycled convertView always has the same view type, so its tag can be cast
                    // to the matching holder.
                    if(convertView==null){
                        convertView= LayoutInflater.from(parent.getContext()).inflate( R.layout.management_item,null);
                        holder1= new ViewHolder1(convertView);
                        convertView.setTag(holder1);
                    }else {
                        holder1= (ViewHolder1) convertView.getTag();
                    }
                    // Listeners are set again on every bind, because a recycled row would
                    // otherwise keep listeners tied to its previous bean.
                    holder1.fl_root.setOnClickListener(v -> openRiskDetail(listBean, v));
                    holder1.iv_level.setOnClickListener(v -> openNotificationCard(listBean, v));
                    holder1.fl_root.setOnLongClickListener(v -> openUserDetail(listBean, v));
                    holder1.tv_risk_name.setText("风险名称：" + listBean.riskPointName);
                    holder1.tv_level.setText("风险等级：" + listBean.riskLevel);
                    holder1.iv_level.setImageResource(LevelUtil.getImgResourceByStr(listBean.riskLevel));
                    holder1.tv_risk_location.setText("风险地点：" + listBean.riskPointArea);
                    holder1.tv_control_level.setText("管控级别：" + listBean.orgLevel);
                    holder1.tv_charge_name.setText("责任人：" + listBean.userName);
                    holder1.tv_control_count.setText("网格责任：" + listBean.gridOwner + "人");
                    // When the last inspect date is missing, the current time is shown in its
                    // place.
                    String lastInspectDate = TextUtils.isEmpty(listBean.lastInspectDate) ? DateUtil.getNowTime() : listBean.lastInspectDate;
                    holder1.tv_time.setText("巡检时间：" + lastInspectDate);
                    holder1.tv_tag.setVisibility(mIsLongQiao ? View.VISIBLE : View.GONE);
                    holder1.tv_tag.setOnClickListener(v -> openLevelConfirm(listBean, v));
                    break;
                case 1:
                    ViewHolder2 holder2;
                    if(convertView==null){
                        convertView= LayoutInflater.from(parent.getContext()).inflate( R.layout.mission_footer_layout,null);
                        holder2= new ViewHolder2(convertView);
                        convertView.setTag(holder2);
                    }else {
                        holder2= (ViewHolder2) convertView.getTag();
                    }
                    break;
                default:
                    ViewHolder3 holder3;
                    if(convertView==null){
                        convertView= LayoutInflater.from(parent.getContext()).inflate( R.layout.mission_holder_no_data_layout1,null);
                        holder3= new ViewHolder3(convertView);
                        convertView.setTag(holder3);
                    }else {
                        holder3= (ViewHolder3) convertView.getTag();
                    }

                    break;

            }
            return convertView;
        }
    }

    static class ViewHolder1 {
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.tv_risk_name)
        TextView tv_risk_name;
        @ViewInject(id = R.id.tv_level)
        TextView tv_level;
        @ViewInject(id = R.id.iv_level)
        ImageView iv_level;
        @ViewInject(id = R.id.tv_risk_location)
        TextView tv_risk_location;
        @ViewInject(id = R.id.tv_control_level)
        TextView tv_control_level;
        @ViewInject(id = R.id.tv_charge_name)
        TextView tv_charge_name;
        @ViewInject(id = R.id.tv_control_count)
        TextView tv_control_count;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_tag)
        TextView tv_tag;

        ViewHolder1(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Has no fields; it exists only to be stored as the tag of a footer row.
     */
    static class ViewHolder2 {
        ViewHolder2(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class ViewHolder3 {
        ViewHolder3(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private void setData(LevelListCountRecord record, boolean isRefresh) {
        // Only code 1 counts as success; anything else shows a toast, turns off load-more and, on
        // a refresh, shows the placeholder.
        if (record == null || record.code != 1) {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isRefresh);
            return;
        }
        if (record.object == null || record.object.list == null || record.object.list.size() <= 0) {
            // An empty later page after existing rows adds the end footer; an empty result on a
            // refresh shows the placeholder instead.
            if (!isRefresh && items != null && items.size() > 0) {
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            } else {
                setHolder(isRefresh);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // Clearing only on refresh lets load-more append to the rows already shown.
        if (items.size() > 0 && isRefresh) {
            items.clear();
        }

        for (LevelListCountRecord.ListBean data : record.object.list) {
            items.add(new AnyItem(0, data));//添加数据
        }

        // For example, page 2 of 3 pages keeps load-more on; page 3 of 3 adds the footer and turns
        // load-more off.
        boolean hasMoreData = page < record.object.pages;
        if (!hasMoreData) {
            items.add(new AnyItem(1, null));
            refreshLayout.setEnableLoadMore(false);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only on a refresh, leaving the current rows in place when a load-more fails.
     */
    private void setHolder(boolean isRefresh) {
        if (isRefresh) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) items.clear();
            // A single type-2 item makes the list show only the no-data layout.
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These values replace the defaults; a missing key leaves the field null.
            level = arguments.getString("name");
            mRiskType = arguments.getString("entryType");
        }
    }

    @Override
    public void initView() {
        mContext = getContext();
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onPullLoadMore);
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
        // The flag is read once here, so the rows use it for the life of the view.
        mIsLongQiao = SPUtil.getInt("longqiao") == 1;
    }


    /**
     * Takes effect on the next getData call.
     */
    public void setRiskType(String mRiskType) {
        this.mRiskType = mRiskType;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.risk_grid_fragment;
    }

    @Override
    public void tabClick() {
        if (getView() != null) {
            // Starts a refresh after a 200 ms delay with a 100 ms drag animation; because it is
            // not animation-only, onPullRefresh runs and reloads page 1.
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    /**
     * Takes effect on the next request; the list is not reloaded here.
     */
    public void setQryType(int qryType) {
        this.qryType = qryType;
    }
}
