/*
 * Lists patrol tasks for the logged-in user's enterprise over a chosen period, with totals for
 * exceptions, unchecked items and all rows. Filter state lives in fragment fields (day type, org
 * id, plan name and two user names); getData sends all of them to the presenter, whose answer
 * arrives in onGetPatrolRecordSuccess or onGetPatrolRecordError. The date dialog changes the day
 * type and refetches at once. The filter dialog collects its values through pickers started for a
 * result and handled in onActivityResult, and only its confirm or cancel callback refetches.
 * Tapping a task row opens the detail screen for that task id.
 */
package com.brarevex.ee.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IPatrolRecordView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;
import com.brarevex.ee.presenter.PatrolRecordPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolRecordDetailActivity;
import com.brarevex.ee.ui.dialog.PatrolRecordSelectDialog;
import com.brarevex.ee.ui.dialog.SelectDeviceDateDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolRecordFragment extends BaseFragment implements View.OnClickListener, IPatrolRecordView, PatrolRecordSelectDialog.OnDialogClickListener {

    private Activity mActivity;
    private Context mContext;

    @ViewInject(id = R.id.iv_select,needClick = true)
    private ImageView iv_select;

    @ViewInject(id = R.id.tv_date,needClick = true)
    private TextView tv_date;

    @ViewInject(id = R.id.tv_all_count)
    private TextView tv_all_count;
    @ViewInject(id = R.id.tv_no_data)
    private TextView tv_no_data;
    @ViewInject(id = R.id.tv_exception)
    private TextView tv_exception;
    @ViewInject(id = R.id.tv_unchecked)
    private TextView tv_not_check;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private String[] mStrings;
    /**
     * Starts at 1 and is replaced by the dayType the date dialog hands back; it is the first
     * argument of every request.
     */
    private int mDayType=1;

    private LoginRecord.object mUserInfo;

    /**
     * Copied from the logged-in user in init; stays 0 when no user info is available.
     */
    private int mEnterpriseId;
    private int mLoginUserId;

    private PatrolRecordSelectDialog mDialog;

    private List<PatrolRecordResponse.ObjectBean.TsbInspectTaskViewAppBean> mBeans;

    /**
     * Both user pickers share this code; mChoseUserType tells onActivityResult which name field to
     * fill.
     */
    private static final int REQUEST_CODE_CHOSE_USER = 1001;
    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1002;

    /**
     * 1 for onClickShiJiXunJianRen, 2 for onClickJiHuaXunJianRen; set just before the picker
     * starts.
     */
    private int mChoseUserType;

    /**
     * Stays 0 until a department is picked, and is set back to 0 by onClickCancel.
     */
    private int mOrgId;
    private String mOrgName;
    private String mRealUserName;
    private String mPlanUserName;
    private String mPlanName;

    private PatrolRecordPresenter mPresenter;

    public static PatrolRecordFragment getInstance(){
        PatrolRecordFragment fragment=new PatrolRecordFragment();
        Bundle b=new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        if(mPresenter==null){
            mPresenter=new PatrolRecordPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext=getContext();
        mActivity=getActivity();

        mBeans = new ArrayList<>();

        mUserInfo = LoginUtil.getUserInfo();
        // With no user info nothing is requested on entry; the first request then waits for a date
        // or filter action.
        if (mUserInfo != null) {
            mEnterpriseId = mUserInfo.enterpriseId;
            mLoginUserId = mUserInfo.id;
            getData();
        }

        // The counter labels show zero until a response fills them.
        setTextException(0);
        setTextNotCheck(0);
        setTextAllCount(0);

        // This array is handed to SelectDeviceDateDialog; the dayType it returns with a chosen
        // label is what getData sends.
        mStrings = new String[]{"今日","昨日","本周","上周","本月","上月"};

        // Built once with the current filter values, which are all still null here; later picks
        // update its text through the setters in onActivityResult.
        mDialog = new PatrolRecordSelectDialog(mContext,mOrgName,mRealUserName,mPlanUserName,mPlanName);
        mDialog.setOnDialogClickListener(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_patrol_record;
    }

    private void setTextException(int count) {
        tv_exception.setText("异常（" + count + "）");
    }

    private void setTextNotCheck(int count) {
        tv_not_check.setText("未检（" + count + "）");
    }

    /**
     * Example: a count of 12 yields the label 共12条.
     */
    private void setTextAllCount(int count) {
        tv_all_count.setText("共" + count + "条");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data leaves every filter unchanged; resultCode itself
        // is not checked.
        if (data == null) {
            return;
        }

        if (REQUEST_CODE_CHOSE_USER == requestCode) {
            SearchUserBarbarismRecord.ListBean mListBean = data.getParcelableExtra("bean");
            // Picking a user only stores the name and updates the dialog; nothing is fetched until
            // the dialog is confirmed or cancelled.
            if (mChoseUserType == 1) {
                // 实际巡检人
                mRealUserName = mListBean.userName;
                mDialog.setShiJiXunJianRenText(mRealUserName);
            } else if (mChoseUserType == 2) {
                // 计划巡检人
                mPlanUserName = mListBean.userName;
                mDialog.setJiHuaXunJianRenText(mPlanUserName);
            }
        } else if (REQUEST_CODE_CHOSE_DEPARTMENT == requestCode) {
            OrgListRecord.ObjectBean mListBean = data.getParcelableExtra("bean");
            // The id is what the request filters on; the name is only for display in the dialog.
            mOrgId = mListBean.id;
            mOrgName = mListBean.organName;
            mDialog.setBuMenText(mOrgName);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_select:
                mDialog.show();
                break;
            case R.id.tv_date:
                new SelectDeviceDateDialog.Builder(mContext)
                        .setDialogData(mStrings)
                        .setOnDialogClickListener((dayString, dayType) -> {
                            tv_date.setText(dayString);
                            mDayType = dayType;
                            getData();
                        })
                        .build()
                        .show();
                break;
        }
    }

    private void getData() {
        // Sends every current filter field in one call; null or empty names are passed as they
        // are.
        mPresenter.getPatrolRecordDate(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_record,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PatrolRecordResponse.ObjectBean.TsbInspectTaskViewAppBean bean = mBeans.get(position);
            if (bean != null) {
                holder.tv_title.setText(bean.getPlanName());
                // Example: start "A" and end "B" are joined into the single label "A 至 B".
                String timeString = bean.getStartTime()+" 至 "+bean.getEndTime();
                holder.tv_time.setText(timeString);
                holder.tv_normal.setText(bean.getAlreadyInspectDeviceCnt()+"");
                holder.tv_exception.setText(bean.getExceInspectDeviceCnt()+"");
                holder.tv_uncheck.setText(bean.getUnInspectDeviceCnt()+"");

                // The lambda captures this position's bean, so a recycled holder gets a new
                // listener for its new bean on each bind.
                holder.itemView.setOnClickListener((View v) -> {
                    openDetail(bean, v);
                });
            }
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_title)
            TextView tv_title;
            @ViewInject(id = R.id.tv_time)
            TextView tv_time;
            @ViewInject(id = R.id.tv_normal)
            TextView tv_normal;
            @ViewInject(id = R.id.tv_exception)
            TextView tv_exception;
            @ViewInject(id = R.id.tv_uncheck)
            TextView tv_uncheck;
            public Holder(@NonNull View itemView) {
                super(itemView);
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }

        private void openDetail(PatrolRecordResponse.ObjectBean.TsbInspectTaskViewAppBean bean, View v) {
            // Only the task id of the tapped bean is passed to the detail screen.
            DevicePatrolRecordDetailActivity.start(mContext, bean.getTaskId());
        }
    }

    @Override
    public void onGetPatrolRecordSuccess(PatrolRecordResponse.ObjectBean object) {
        int exceInspectTotalCnt = object.getExceInspectTotalCnt();
        int unInspectTotalCnt = object.getUnInspectTotalCnt();
        int totalItemCnt = object.getTotalItemCnt();
        setTextException(exceInspectTotalCnt);
        setTextNotCheck(unInspectTotalCnt);
        setTextAllCount(totalItemCnt);

        // Replaced wholesale and shown through a new Adapter; the totals above come from response
        // fields, not from this list's size.
        mBeans = object.getTsbInspectTaskViewApp();

        if (CollectionUtil.isEmpty(mBeans)) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            Adapter adapter=new Adapter();
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetPatrolRecordError() {
        tv_no_data.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        DebugUtil.toast("网络异常~");
    }


    @Override
    public void onClickShiJiXunJianRen() {
        mChoseUserType = 1;
        choseUser();
    }

    @Override
    public void onClickJiHuaXunJianRen() {
        mChoseUserType = 2;
        choseUser();
    }

    private void choseUser() {
        Intent mIntent = new Intent(mContext, PeopleChoseSingleActivity.class);
        // The extra value 2 is sent unchanged to PeopleChoseSingleActivity for both kinds of user
        // pick.
        mIntent.putExtra("type", 2);
        startActivityForResult(mIntent, REQUEST_CODE_CHOSE_USER);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void onClickBuMen() {
        Intent mIntent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is sent as a string; the name is null when no user info was loaded.
        mIntent.putExtra("enterpriseId", mEnterpriseId + "");
        mIntent.putExtra("enterpriseName", mUserInfo != null ? mUserInfo.enterpriseName : null);
        startActivityForResult(mIntent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void onClickConfirm(String mJiHuaXunJianTu) {
        // Confirm only takes the plan name from the dialog; the org and user filters were already
        // stored in onActivityResult.
        this.mPlanName = mJiHuaXunJianTu;
        getData();
    }

    @Override
    public void onClickCancel() {
        // Clears the org id to 0 and the names to empty strings rather than the nulls they start
        // as, then refetches keeping the current day type.
        mOrgId = 0;
        mPlanName = "";
        mPlanUserName = "";
        mRealUserName = "";
        getData();
    }
}
