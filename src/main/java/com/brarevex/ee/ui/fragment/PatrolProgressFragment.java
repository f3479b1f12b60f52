/*
 * Shows a patrol progress summary, three totals and one progress row per inspection task, for the
 * logged-in user's enterprise, narrowed by department, plan name, planned inspector and actual
 * inspector. init reads the user, sends the first query through the presenter and builds the
 * filter dialog, whose callbacks either launch a picker activity or run the query again. Picker
 * results come back in onActivityResult, which stores the choice in the filter fields and shows it
 * in the dialog, while the query only reruns on confirm or cancel. mChoseUserType, set before the
 * user picker opens, records which inspector field the returned user fills. Each successful
 * response replaces mBeans and installs a fresh Adapter over it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IPatrolProgressView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;
import com.brarevex.ee.presenter.PatrolProgressPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.PatrolProgressSelectDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolProgressFragment extends BaseFragment implements View.OnClickListener, IPatrolProgressView, PatrolProgressSelectDialog.OnDialogClickListener {

    @ViewInject(id = R.id.iv_select, needClick = true)
    private ImageView iv_select;

    @ViewInject(id = R.id.tv_all_tiao)
    private TextView tv_all_tiao;
    @ViewInject(id = R.id.tv_all_tai)
    private TextView tv_all_tai;
    @ViewInject(id = R.id.tv_yj_count)
    private TextView tv_yj_count;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_no_data)
    private TextView tv_no_data;

    private Context mContext;
    private Activity mActivity;
    private int mLoginUserId;
    private int mEnterpriseId;
    private LoginRecord.object mUserInfo;
    private PatrolProgressPresenter mPresenter;
    /**
     * Replaced as a whole by each successful response; the adapter reads it by position.
     */
    private List<PatrolProgressResponse.ObjectBean.TsbInspectTaskViewAppBean> mBeans;

    private PatrolProgressSelectDialog mDialog;

    private String mOrgName;
    /**
     * 0 is the value cancel resets it to and is sent in the query as is.
     */
    private int mOrgId;

    private String mRealUserName; // 实际巡检人员
    private String mPlanUserName; // 计划巡检人员
    private String mPlanName; // 计划名称
    private static final int REQUEST_CODE_CHOSE_USER = 1001;
    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1002;
    /**
     * Any value other than 1 or 2 leaves both inspector fields unchanged when a user comes back.
     */
    private int mChoseUserType; // 1实际 2计划

    /**
     * Both inspector filters share REQUEST_CODE_CHOSE_USER, so only mChoseUserType tells their
     * results apart.
     */
    private void choseUser() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_USER);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Sends the current filter fields as they are, including null or empty strings and an org id
     * of 0.
     */
    private void getData() {
        mPresenter.getPatrolProgressDate(mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
    }

    public static PatrolProgressFragment getInstance() {
        PatrolProgressFragment fragment = new PatrolProgressFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setTextTai(int count) {
        tv_all_tai.setText("合计" + count + "台");
    }

    private void setTextTiao(int count) {
        tv_all_tiao.setText("共" + count + "条");
    }

    private void setTextXj(int count) {
        tv_yj_count.setText("已巡检" + count + "台");
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new PatrolProgressPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();

        mBeans = new ArrayList<>();
        // Without a logged-in user no query is sent at start and the ids stay 0.
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseId = mUserInfo.enterpriseId;
            mLoginUserId = mUserInfo.id;
            getData();
        }
        // Counters show zero until a successful response overwrites them.
        setTextTiao(0);
        setTextTai(0);
        setTextXj(0);
        // The dialog receives the filter values as they are at this point, before any picker has
        // set them.
        mDialog = new PatrolProgressSelectDialog(mContext, mOrgName, mRealUserName, mPlanUserName, mPlanName);
        mDialog.setOnDialogClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent is acted on; resultCode is not examined.
        if (data == null) {
            return;
        }
        if (REQUEST_CODE_CHOSE_USER == requestCode) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            if (mChoseUserType == 1) {
                mRealUserName = bean.userName;
                mDialog.setShiJiXunJianRenText(mRealUserName);
            } else if (mChoseUserType == 2) {
                mPlanUserName = bean.userName;
                mDialog.setJiHuaXunJianRenText(mPlanUserName);
            }
        } else if (REQUEST_CODE_CHOSE_DEPARTMENT == requestCode) {
            // The department id is what the query uses, while the name is only shown in the
            // dialog; neither reruns the query.
            OrgListRecord.ObjectBean objectBean = data.getParcelableExtra("bean");
            mOrgId = objectBean.id;
            mOrgName = objectBean.organName;
            mDialog.setBuMenText(mOrgName);
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_patrol_progress;
    }

    @Override
    public void onClick(View v) {
        // Every click handled here opens the filter dialog.
        mDialog.show();
    }

    @Override
    public void onGetPatrolProgressError() {
        // An error hides the list but leaves the totals from the last successful response.
        tv_no_data.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetPatrolProgressSuccess(PatrolProgressResponse.ObjectBean bean) {
        setTextTiao(bean.getTotalItemCnt());
        setTextTai(bean.getTotalDeviceCnt());
        setTextXj(bean.getAlreayDeviceCnt());
        mBeans = bean.getTsbInspectTaskViewApp();
        if (CollectionUtil.isEmpty(mBeans)) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            Adapter adapter = new Adapter();
            // A new Adapter is set on each success so the view follows the replaced mBeans list.
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClickBuMen() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is passed to the department picker as a string.
        intent.putExtra("enterpriseId", mEnterpriseId + "");
        intent.putExtra("enterpriseName", mUserInfo != null ? mUserInfo.enterpriseName : null);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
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

    @Override
    public void onClickCancel() {
        // Clears every query filter to 0 or an empty string and asks again, showing unfiltered
        // progress.
        mOrgId = 0;
        mPlanName = "";
        mPlanUserName = "";
        mRealUserName = "";
        getData();
    }

    @Override
    public void onClickConfirm(String planName) {
        // 查询
        mPlanName = planName;
        getData();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_progress, parent, false);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PatrolProgressResponse.ObjectBean.TsbInspectTaskViewAppBean bean = mBeans.get(position);
            if (bean != null) {
                holder.tv_title.setText(bean.getPlanName());
                holder.tv_name.setText(bean.getInspectUserName());
                String section = bean.getStartTime() + " 至 " + bean.getEndTime();
                holder.tv_time_section.setText(section); // 时间段
                holder.tv_time_surplus.setText(bean.getDiffTimeStr()); // 剩余时间
                int alreadyInspectDeviceCnt = bean.getAlreadyInspectDeviceCnt();// 已巡检完成的
                int deviceTotalCnt = bean.getDeviceTotalCnt();// 总共的
                // Inspected over total devices, the same pair getPercent turns into the bar value.
                holder.tv_num.setText(alreadyInspectDeviceCnt + "/" + deviceTotalCnt);
                int percent = getPercent(deviceTotalCnt, alreadyInspectDeviceCnt);
                holder.progress_bar.setProgress(percent);
            }
        }

        class Holder extends RecyclerView.ViewHolder {

            @ViewInject(id = R.id.tv_title)
            TextView tv_title;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_time_section)
            TextView tv_time_section;
            @ViewInject(id = R.id.tv_time_surplus)
            TextView tv_time_surplus;
            @ViewInject(id = R.id.tv_num)
            TextView tv_num;
            @ViewInject(id = R.id.progress_bar)
            ProgressBar progress_bar;

            public Holder(@NonNull View itemView) {
                super(itemView);
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        @Override
        public int getItemCount() {
            // mBeans is non-empty whenever this adapter is installed, since an empty result hides
            // the list instead.
            return mBeans.size();
        }

        /**
         * Returns 0 when nothing is inspected, before any division. Otherwise the integer division
         * runs before Math.round, so 3 of 8 gives 300 / 8 = 37.
         */
        private int getPercent(int total, int num) {
            if (num == 0) {
                return num;
            }
            double round = Math.round(num * 100 / total);
            return (int) round;
        }
    }
}
