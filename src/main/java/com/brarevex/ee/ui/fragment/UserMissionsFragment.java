/*
 * Shows one tab of a user's mission list, chosen by index 0, 1 or 2, and for tabs 1 and 2 a
 * summary row of counts worked out from the loaded list. getBoardsFragment packs the arguments,
 * init reads them back, and initView builds the adapter and the refresh listener. A refresh calls
 * missionPresenter.getData, which answers through getDataOk or getDataError. A withdraw tap in the
 * adapter opens a confirm dialog, then calls WithdrawXjInfoPresenter, and on success reloads the
 * list. initView reads index and mUserInfo, so init must have filled them first.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IWithdrawXjInfoView;
import com.brarevex.ee.iview.UserMissionIView;
import com.brarevex.ee.modle.adapter.UserMissionListAdapter;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.UserMissionPresenter;
import com.brarevex.ee.presenter.WithdrawXjInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public class UserMissionsFragment extends BaseFragment implements UserMissionIView, IWithdrawXjInfoView {

    public static final String TAG = "MissionsFragment";
    private UserMissionListAdapter myAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Tab position from the arguments: 0 hides the summary row and loads at setup, 1 counts
     * inspections, 2 shows the monthly on-time rate. The presenter receives index + 1.
     */
    private int index;
    private String id;
    private String enterpriseId;
    private String time;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private UserMissionPresenter missionPresenter;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.ll_root)
    private LinearLayout ll_root;

    private DecimalFormat decimalFormat;

    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;

    @ViewInject(id = R.id.tv3)
    private TextView tv3;

    @ViewInject(id = R.id.tv4)
    private TextView tv4;

    private LoginRecord.object mUserInfo;
    private WithdrawXjInfoPresenter mWithdrawXjInfoPresenter;


    /**
     * The RefreshLayout argument is unused; it exists so this method fits setOnRefreshListener.
     * Tab 0 requests type 1, and results arrive in getDataOk or getDataError.
     */
    private void loadMissions(RefreshLayout refreshLayout){
        missionPresenter.getData(index + 1,id,enterpriseId,time);
    }

    /**
     * Uses the logged-in user's enterpriseId, not the enterpriseId argument of this fragment.
     */
    private void withdrawXjInfo(int jobId,int userId){
        mWithdrawXjInfoPresenter.getWithdrawXjInfo(mUserInfo.enterpriseId,jobId,userId);
    }

    /**
     * Takes (userId, jobId) but passes them to withdrawXjInfo as (jobId, userId). requireNonNull
     * throws if the fragment has no context.
     */
    private void confirmWithdraw(int userId, int jobId){
        new CommonDialog(Objects.requireNonNull(getContext()), "提示", "是否确定撤回当前巡检？", "确定", "取消",
                () -> withdrawXjInfo(jobId,userId)
        ).show();
    }

    /**
     * true ends a pull refresh after a 200 ms delay; false ends a load-more. Both callers here
     * pass true.
     */
    private void endSmartLayout(boolean isSuccess){
        if(isSuccess) {
            refreshLayout.finishRefresh(200);
        }else{
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Stores the values in the arguments Bundle under the keys that init reads back, so a
     * recreated fragment gets the same tab.
     */
    public static UserMissionsFragment getBoardsFragment(int index, String id, String enterpriseId, String time) {
        UserMissionsFragment fragment = new UserMissionsFragment();
        Bundle args = new Bundle();

        args.putInt("index",index);
        args.putString("id",id);
        args.putString("enterpriseId",enterpriseId);
        args.putString("time",time);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds markup for Html.fromHtml; the color value is put in without quotes.
     */
    private String getNumFont(String color, String num) {
        return "<font color="+color +">" + num +"</font>";
    }

    @Override
    protected void bindMvp() {
        missionPresenter = new UserMissionPresenter(this);
    }

    /**
     * Only fires when the view exists. autoRefresh triggers the refresh listener and so
     * loadMissions, which is how tabs other than 0 get their first load.
     */
    public void getData() {
        if(getView() != null){
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    @Override
    public void getDataError(String error) {
        // Stops the spinner, blocks load-more, and shows the adapter's error placeholder.
        endSmartLayout(true);
        refreshLayout.setEnableLoadMore(false);
        myAdapter.setErrorHolder();
    }

    @Override
    public void getDataOk(List<MissionItem> list) {
        endSmartLayout(true);
        // true replaces the list rather than appending, so the view jumps back to the top.
        myAdapter.setDatas(true,list);
        linearLayoutManager.scrollToPositionWithOffset(0,0);

        // Tab 0 skips this check and stays hidden as set in initView; the other tabs hide the row
        // for an empty or null list.
        if(index != 0){
            ll_root.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        }

        if(index == 1){
            int total = 0;
            int err = 0;
            int success = 0;
            int hiddenDangers = 0;
            if(list != null && list.size() > 0){
                for(MissionItem item : list){
                    // Only type 8 items are counted, and their object is cast to XjListBean.
                    if(item.type == 8){
                        total = total + 1;
                        XjMissionsRecord.XjListBean bean = (XjMissionsRecord.XjListBean)item.object;

                        try{
                            // A hiddenDangerIds that parses to a positive number marks the item
                            // abnormal and adds that number to hiddenDangers. Any other value,
                            // including one that throws here, falls through as normal. Values "2",
                            // "0" and "3" give total 3, err 2, success 1 and 5 hidden dangers.
                            if(TextUtils.isDigitsOnly(bean.hiddenDangerIds) && Integer.parseInt(bean.hiddenDangerIds) > 0) {
                                hiddenDangers += Integer.parseInt(bean.hiddenDangerIds);
                                err = err + 1;
                                continue;
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        success = success + 1;
                    }
                }
            }
            tv1.setText("当期巡检:" + total );
            tv2.setTextColor(getResources().getColor(R.color.cl_green));
            tv2.setText("巡检正常:" + success );

            tv3.setTextColor(getResources().getColor(R.color.cl_red));

            // With no errors the three labels share width equally. Otherwise tv3 gets weight 3
            // against 2 and 2 to fit the longer text.
            if(err == 0){
                ((LinearLayout.LayoutParams)tv1.getLayoutParams()).weight = 1.0f;
                ((LinearLayout.LayoutParams)tv2.getLayoutParams()).weight = 1.0f;
                ((LinearLayout.LayoutParams)tv3.getLayoutParams()).weight = 1.0f;

                tv3.setText("巡检异常:" + err );

            }else{
                ((LinearLayout.LayoutParams)tv1.getLayoutParams()).weight = 2.0f;
                ((LinearLayout.LayoutParams)tv2.getLayoutParams()).weight = 2.0f;
                ((LinearLayout.LayoutParams)tv3.getLayoutParams()).weight = 3.0f;

                tv3.setText("巡检异常:" + err + "(" + hiddenDangers + "隐患)");
            }
        }else if(index == 2){
            int total = 0;
            int err = 0;
            int success = 0;
            if(list != null && list.size() > 0){
                for(MissionItem item : list){
                    if(item.type == 8){
                        total = total + 1;
                        XjMissionsRecord.XjListBean bean = (XjMissionsRecord.XjListBean)item.object;

                        // State 1 counts as on time and state 3 as overdue. Other states add only
                        // to total.
                        if(bean.state == 1){
                            success = success + 1;
                        }else if(bean.state == 3){
                            err = err + 1;
                        }
                    }
                }
            }
            tv1.setText("月任务:" + total);
            tv2.setText("按期:" + success);
            tv2.setTextColor(getResources().getColor(R.color.cl_green));
            tv3.setText("超期:" + err);
            tv3.setTextColor(getResources().getColor(R.color.cl_red));

            String mStrRate = "100";
            float rate = 100f;

            // With no overdue items the rate stays 100, even when success is 0. Success 7 and err
            // 3 give 70.0, shown as "70" in orange. Success 2 and err 1 give 66.67, shown as "67".
            if(err != 0){
                rate = success * 100.0f / (success + err);
                mStrRate = decimalFormat.format(rate);
            }
            // Below 60 red, below 80 orange, below 90 yellow, otherwise green.
            String color = "#FF3333";
            if(rate < 60){
                color = "#FF3333";
            }else if(rate < 80){
                color = "#FA8202";
            }else if(rate < 90){
                color = "#F9E00C";
            }else{
                color = "#33CC00";
            }
            tv4.setText(Html.fromHtml("完成率:" + getNumFont(color,mStrRate + "%")));
        }
    }

    @Override
    public void getWithdrawXjInfoError() {
        DebugUtil.toast("撤回失败！");
    }

    @Override
    public void getWithdrawXjInfoOk(CommonResponse response) {
        DebugUtil.toast("撤回成功！");
        // Reloads the same query as loadMissions, but without the refresh animation.
        missionPresenter.getData(index + 1,id,enterpriseId,time);
    }

    @Override
    public void init() {
        Bundle b = getArguments();
        if(b != null){
            index = b.getInt("index");
            id = b.getString("id");
            enterpriseId = b.getString("enterpriseId");
            time = b.getString("time");
        }
        // Pattern "0" formats the rate with no decimal places.
        decimalFormat = new DecimalFormat("0");
        mUserInfo = LoginUtil.getUserInfo();

    }

    @Override
    public void initView() {
        mWithdrawXjInfoPresenter = new WithdrawXjInfoPresenter(this);
        ll_root.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        // The completion-rate label exists only on tab 2.
        tv4.setVisibility(2 == index ? View.VISIBLE : View.GONE);
        refreshLayout.setOnRefreshListener(this::loadMissions);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        // Captured for the withdraw lambda, so later changes to mUserInfo do not reach it.
        int userId = mUserInfo.id;
        // The adapter gets the tab index and the creation time in milliseconds.
        myAdapter = new UserMissionListAdapter((BaseActivity) getActivity(),index,System.currentTimeMillis(),userId);
        myAdapter.setAdapterListener(
                jobId -> confirmWithdraw(userId,jobId)
        );
        recycler_view.setAdapter(myAdapter);

        // Only tab 0 loads during setup. Other tabs wait for getData.
        if(index == 0){
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.missions_fragment;
    }


}
