/*
 * Shows one user's grid-inspection summary and a list of their direct members for a chosen month.
 * init fills in the login ids and builds the loading and period dialogs. initView sets up the list
 * and starts an automatic refresh whose listener calls getData, which asks GridMenberPresenter for
 * members filtered by the period from getTime and the name typed in et_name. The presenter answers
 * through getMembersOk or getMembersError; both close the loading dialog and the refresh
 * indicator, and fill the adapter and the header counts. Picking a period, tapping search and
 * pulling down all send this same request.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MembersIView;
import com.brarevex.ee.modle.adapter.GridPersonAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.presenter.GridMenberPresenter;
import com.brarevex.ee.ui.activity.UserXjListActivity;
import com.brarevex.ee.ui.activity.YearOnYearGriddingActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.WheelViewStatisticsBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The fragment is handed to both GridMenberPresenter and GridPersonAdapter, so presenter results
 * and adapter callbacks come back to this instance.
 */
public class GridPersonFragment extends BaseFragment implements MembersIView, View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView tv_search;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.tv8)
    private TextView tv8;
    @ViewInject(id = R.id.tv4_task_out)
    private TextView tv4_task_out;
    @ViewInject(id = R.id.tv5_task_out)
    private TextView tv5_task_out;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_dept)
    private TextView tv_dept;
    @ViewInject(id = R.id.tv_approve)
    private TextView tv_approve;
    @ViewInject(id = R.id.tv_time, needClick = true)
    private TextView tv_time;
    @ViewInject(id = R.id.tv_year_on_year, needClick = true)
    private TextView tv_year_on_year;
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.iv_people)
    private ImageView iv_people;
    @ViewInject(id = R.id.ll_self, needClick = true)
    private LinearLayout ll_self;
    private LoadingDialog loadingDialog;
    private WheelViewStatisticsBottomDialog timeDialog;

    /**
     * 本人的userId
     */
    private String userId = "";
    /**
     * 本人的userName
     */
    private String userName = "";
    private GridMenberPresenter presenter;
    private String enterpriseId = "";//账号所属企业id
    private String organId = "";//账号所属部门id
    private GridPersonAdapter myadapter;

    /**
     * Sends the current filters. The period from getTime is null for a label without 月, and the
     * search text may be empty. onTimePicked and the search button show the loading dialog before
     * calling this; the refresh path does not.
     */
    private void getData() {
        presenter.getDirectMembers(enterpriseId, userId, getTime(), et_name.getText().toString(), organId);
    }

    /**
     * Creates the fragment with an empty argument bundle; it reads no arguments and takes its ids
     * from the login record in init.
     */
    public static GridPersonFragment getInstance() {
        GridPersonFragment fragment = new GridPersonFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Called by the period dialog. It shows the two labels side by side, for example a year label
     * followed by "3月", and then reloads. The request gets its period from getTime, which reads
     * the dialog's selection rather than these labels.
     */
    private void onTimePicked(String yearLabel, String periodLabel) {
        tv_time.setText(yearLabel + periodLabel);
        loadingDialog.show();
        getData();
    }

    /**
     * The layout argument is unused; the indicator is closed later by getMembersOk or
     * getMembersError.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        // getData calls the presenter created here, so it must exist before the first load.
        presenter = new GridMenberPresenter(this);
    }

    @Override
    public void getMembersError(String msg) {
        // Both result callbacks dismiss the loading dialog and end the refresh after 200 ms,
        // whichever action started the request.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh(200);
        DebugUtil.toast(msg);
        // Hands the failure to the adapter through setErrorHolder; the header views keep their
        // previous values.
        myadapter.setErrorHolder();
    }

    @Override
    public void getMembersOk(List<AnyItem> datas, MembersRecord.ObjectBean object) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh(200);
        // The member list is replaced even when object is null; only the header depends on object.
        myadapter.setDatas(datas);
        if (object != null){
            tv_dept.setSelected(true);
            tv_name.setSelected(true);
            tv_approve.setSelected(true);
            tv_dept.setText(object.organName);
            tv_name.setText(object.userName);
            // Wraps the appointment name in full-width parentheses, or shows nothing when it is
            // null or empty.
            tv_approve.setText(TextUtils.isEmpty(object.appoName) ? "" : "（"+object.appoName+"）");
            // Html.fromHtml colours only the number and leaves the unit 条 in the default colour;
            // the two rate views get plain text with a percent sign.
            tv1.setText(Html.fromHtml("<font color='#00FF06'>"+ object.jobsNum +"</font>条"));
            tv4.setText(Html.fromHtml("<font color='#FF9100'>"+ object.inspectionNum +"</font>条"));
            tv7.setText(Html.fromHtml(object.jobRate+"%"));
            tv2.setText(Html.fromHtml("<font color='#00FF06'>"+ object.hiddenNum +"</font>条"));
            tv5.setText(Html.fromHtml("<font color='#FF9100'>"+ object.rectifyNum +"</font>条"));
            tv8.setText(Html.fromHtml(object.rectifyRate+"%"));
            // The monthly completion rate picks the person icon colour. It starts at 100, so a
            // zero or negative denominator counts as complete and shows green.
            float monthRate = 100;
            int denominator = object.monthCountTask - object.currentCountTask + object.taskOutInspCnt;
            if (denominator > 0){
                // Example: monthCountTask 30, currentCountTask 5 and taskOutInspCnt 2 give a
                // denominator of 27. With monthAchieveTask 20 the rate is 22 * 100 / 27, about
                // 81.5, which falls in the yellow band. The 100f keeps the division in floating
                // point.
                monthRate = (object.monthAchieveTask + object.taskOutInspCnt) * 100f / denominator;
            }
            // Bands are: below 60 red, 60 up to 80 orange, 80 up to 90 yellow, and 90 or more
            // green.
            if (monthRate < 60){
                iv_people.setImageResource(R.drawable.ic_person_red);
            }else if (monthRate < 80){
                iv_people.setImageResource(R.drawable.ic_person_orange);
            }else if (monthRate < 90){
                iv_people.setImageResource(R.drawable.ic_person_yellow);
            }else {
                iv_people.setImageResource(R.drawable.ic_person_green);
            }
        }
    }

    /**
     * Returns "year-MM" with the month zero-padded, e.g. year Y and "3月" give "Y-03". Any
     * exception inside, including a null periodLabel, is caught and yields null.
     */
    public String getTime() {
        // If the period label has no 月, time stays null and is returned. getData and the ll_self
        // intent pass that null on.
        String periodLabel = timeDialog.getPeriodLabel();
        int year = timeDialog.getYear();
        String time = null;
        try {
            if (periodLabel.contains( "月" )) {
                // Removing 月 leaves the bare number: "12月" gives 12, which stays two digits, while
                // "3月" gives 3, which is padded to "03".
                int month = Integer.parseInt(periodLabel.replace( "月", "" ));
                time = year + "-" + (month < 10 ? "0" + month : "" +month);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void init() {
        super.init();
        // Login data is read only while enterpriseId is still empty, so a second init on the same
        // instance keeps the ids it already has. If getUserInfo returns null, all four ids stay
        // empty strings.
        if (TextUtils.isEmpty(enterpriseId)){
            LoginRecord.object loginInfo = LoginUtil.getUserInfo();
            if (loginInfo !=null){
                // Concatenating with an empty string turns each value into text; a null reference
                // becomes the text "null".
                userId = "" + loginInfo.id;
                userName = "" + loginInfo.userName;
                enterpriseId = "" + loginInfo.enterpriseId;
                organId = "" + loginInfo.organId;
            }
        }
        loadingDialog = new LoadingDialog(getContext(), -1, null);
        // The dialog holds the selected year and period; getTime reads them back from it, and a
        // new pick calls onTimePicked.
        timeDialog = new WheelViewStatisticsBottomDialog(true, getContext(), (yearLabel, periodLabel) -> onTimePicked(yearLabel, periodLabel));
        // Shows the dialog's starting selection before any data has loaded.
        tv_time.setText(timeDialog.getYearLabel() + timeDialog.getPeriodLabel());
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        // userId is parsed as an int here, so it must already hold the numeric id set in init. The
        // empty default would throw NumberFormatException.
        myadapter = new GridPersonAdapter(getActivity(), Integer.parseInt(userId), enterpriseId, this, getContext());
        recycler_view.setAdapter(myadapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Starts a refresh after a 200 ms delay with a 100 ms animation. Because animationOnly is
        // false, the refresh listener fires, so the first load goes through onRefresh.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                timeDialog.show();
                break;
            // Opens the user's own record list, passing their id, the enterprise id and the period
            // from getTime, which may be null.
            case R.id.ll_self:
                // 跳转到本人详情
                IntentUtil.startActivityWithThreeString(getActivity(), UserXjListActivity.class, "id", "" + userId, "enterpriseId", "" + enterpriseId, "time", getTime());
                break;
            // Search reuses getData, which reads et_name at call time; typing alone does not
            // reload the list.
            case R.id.iv_search:
                loadingDialog.show();
                getData();
                break;
            // Opens the year-on-year view for the logged-in user, passing their id and name.
            case R.id.tv_year_on_year:
                IntentUtil.startActivityWithTwoString(getActivity(), YearOnYearGriddingActivity.class,
                        "userId", userId, "userName", userName);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.grid_person_fragment;
    }
}
