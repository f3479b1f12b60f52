/*
 * Shows a department evaluation page for one user, with summary counts for a chosen month, a
 * coloured person icon that reflects an achievement ratio, and a member list loaded through
 * GridMenberPresenter. init resolves enterpriseId, userId and userName from the intent extras,
 * falling back to the logged-in user, and builds the period picker. initView creates the adapter
 * and starts an auto-refresh. Every load (pull-to-refresh, the search icon or a newly picked
 * period) goes through getData, which sends the month from getTime and the name box text. Results
 * arrive in getMembersOk or getMembersError, and both close the loading dialog and the refresh
 * header. userId must hold a numeric string by the time initView runs, because the adapter is
 * given Integer.parseInt(userId).
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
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
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.MembersRankingDialog;
import com.brarevex.ee.ui.widget.WheelViewStatisticsBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.List;

public class GridPersonActivity extends BaseActivity implements View.OnClickListener, MembersIView {


    @ViewInject(id = R.id.tv_year_on_year, needClick = true)
    private TextView tv_year_on_year;

    //部门考评页
    @ViewInject(id = R.id.tv_dept)
    private TextView tv_dept;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_approve)
    private TextView tv_approve;

    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv4_task_out)
    private TextView tv4_task_out;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv5_task_out)
    private TextView tv5_task_out;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.tv8)
    private TextView tv8;
    @ViewInject(id = R.id.tv_time,needClick = true)
    private TextView tv_time;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.iv_search,needClick = true)
    private ImageView tv_search;

    @ViewInject(id = R.id.iv_people)
    private ImageView iv_people;

    @ViewInject(id = R.id.ll_self,needClick = true)
    private LinearLayout ll_self;


    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private LoadingDialog loadingDialog;

    /**
     * Starts empty and is replaced in init, either from the extras or from the login user.
     */
    private String userId = "";
    private String userName = "";
    private String enterpriseId = "";
    private GridMenberPresenter presenter;
    private Intent intent;

    private GridPersonAdapter myadapter;

    private WheelViewStatisticsBottomDialog timeDialog;


    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new GridMenberPresenter(this);
    }

    /**
     * The parameter carries the error text that is toasted; the adapter is also switched to its
     * error placeholder.
     */
    @Override
    public void getMembersError(String runId) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh(200);
        DebugUtil.toast(runId);
        myadapter.setErrorHolder();
    }

    @Override
    public void getMembersOk(List<AnyItem> tasks, MembersRecord.ObjectBean object) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh(200);
        myadapter.setDatas(tasks);
        // When object is null, the list still updates but the header texts and the icon keep their
        // previous values.
        if (object != null){
            tv_dept.setSelected(true);
            tv_name.setSelected(true);
            tv_approve.setSelected(true);
            tv_dept.setText(object.organName);
            tv_name.setText(object.userName);
            // The appointment name is wrapped in full-width brackets when present, and the text is
            // cleared otherwise.
            tv_approve.setText(!TextUtils.isEmpty(object.appoName) ? "（" + object.appoName + "）" : "");
            tv_approve.setText(!TextUtils.isEmpty(object.appoName) ? "（" + object.appoName + "）" : "");

            // Html.fromHtml renders each count in a coloured font followed by the unit 条; the two
            // rate fields get a plain percent sign.
            tv1.setText(Html.fromHtml("<font color='#00FF06'>" + object.jobsNum + "</font>条"));
            tv4.setText(Html.fromHtml("<font color='#FF9100'>" + object.inspectionNum + "</font>条"));
            tv7.setText(Html.fromHtml(object.jobRate + "%"));
            tv2.setText(Html.fromHtml("<font color='#00FF06'>" + object.hiddenNum + "</font>条"));
            tv5.setText(Html.fromHtml("<font color='#FF9100'>" + object.rectifyNum + "</font>条"));
            tv8.setText(Html.fromHtml(object.rectifyRate + "%"));
            // The denominator is zong = (monthCountTask − currentCountTask) + taskOutInspCnt. For
            // example, 12 − 2 + 5 gives 15.
            int monthCountTask = object.monthCountTask - object.currentCountTask;
            int taskOutInspCnt = object.taskOutInspCnt;
            int zong = monthCountTask + taskOutInspCnt;
            // When zong is zero or negative, the ratio stays at 100 and the icon is green.
            float bili = 100;
            if (zong > 0){
                // Continuing the example, monthAchieveTask 7 gives (7 + 5) × 100 / 15 = 80.0.
                // Float math keeps the fraction.
                bili = (object.monthAchieveTask + taskOutInspCnt) * 100.0f / zong;
            }
            // The ratio maps to the icon as follows: below 60 is red, 60 to under 80 is orange, 80
            // to under 90 is yellow, and 90 or more is green. The ratio of 80.0 above therefore
            // shows yellow.
            if (bili < 60) {
                iv_people.setImageResource(R.drawable.ic_person_red);
            } else if (bili < 80) {
                iv_people.setImageResource(R.drawable.ic_person_orange);
            }else if (bili < 90) {
                iv_people.setImageResource(R.drawable.ic_person_yellow);
            } else{
                iv_people.setImageResource(R.drawable.ic_person_green);
            }

        }
    }



    /**
     * Turns the picker's period label into "year-MM". For example, the label "3月" becomes the year
     * followed by "-03". The method returns null when the label has no 月 or its number does not
     * parse; the exception is printed and swallowed. That null is then passed to the presenter and
     * to the ll_self intent.
     */
    public String getTime() {
        String month = timeDialog.getPeriodLabel();
        int year = timeDialog.getYear();
        String time = null;
        try {
            if (month.contains("月")) {
                month = month.replace("月", "");
                int temp = Integer.parseInt(month);
                // Months below 10 are zero-padded so the month part is always two digits.
                if (temp < 10) {
                    time = year + "-" + "0" + temp;
                } else {
                    time = year + "-" + "" + temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void init() {
        super.init();
        intent = getIntent();
        if (intent != null) {
            enterpriseId = intent.getStringExtra("enterpriseId");
            userId = intent.getStringExtra("userId");
            userName = intent.getStringExtra("userName");
        }
        // When there is no enterpriseId, all three values come from the login user, overriding any
        // userId or userName that came from the intent. If userInfo is also null, the intent
        // values are kept as they are.
        if (TextUtils.isEmpty(enterpriseId)){
            LoginRecord.object userInfo = LoginUtil.getUserInfo();
            if (userInfo != null){
                userId = userInfo.id + "";
                userName = userInfo.userName + "";
                enterpriseId = userInfo.enterpriseId + "";
            }
        }
        setTitleStr("部门考评");
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_question), (p, v) -> onHelpClick(p, v));
        loadingDialog = new LoadingDialog(this,-1,null);

        // The callback's year and period only set the label; getData reads the period back from
        // the dialog through getTime.
        timeDialog = new WheelViewStatisticsBottomDialog(true, this, (year, period) -> {
            tv_time.setText(year + period);
            loadingDialog.show();
            getData();
        });
        // The initial label uses the picker's own current year and period, so the first load asks
        // for that month.
        tv_time.setText(timeDialog.getYearLabel() + timeDialog.getPeriodLabel());
    }

    private void onHelpClick(int position, View view) {
        MembersRankingDialog dialog = new MembersRankingDialog(this, "确认", null);
        dialog.show();

    }


    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        myadapter = new GridPersonAdapter(this, Integer.parseInt(userId), enterpriseId, this);
        recycler_view.setAdapter(myadapter);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // autoRefresh drives the refresh listener, so the first getData call happens through
        // onRefresh rather than directly.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                loadingDialog.show();
                getData();
                break;
            case R.id.ll_self:
                // Opens the user's inspection list with their id, the enterprise and the month
                // from getTime, which can be null.
                IntentUtil.startActivityWithThreeString(this, UserXjListActivity.class,
                        "id", userId + "", "enterpriseId", enterpriseId + "", "time", getTime());
                break;
            case R.id.tv_time:
                timeDialog.show();
                break;
            case R.id.tv_year_on_year:
                IntentUtil.startActivityWithTwoString(this, YearOnYearGriddingActivity.class,
                        "userId", userId, "userName", userName);
                break;
            default:
                break;
        }
    }

    /**
     * getData does not show the loading dialog itself; the search and picker paths show it first,
     * while pull-to-refresh relies on the refresh header.
     */
    private void getData() {
        presenter.getDirectActivityMembers(enterpriseId, userId,
                getTime(), et_name.getText().toString());

    }

    private void onRefresh(RefreshLayout layout) {
        getData();
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.grid_person_fragment;
    }


}
