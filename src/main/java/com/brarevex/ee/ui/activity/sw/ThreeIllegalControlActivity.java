/*
 * Shows a board of violation and rectification counts and rates for a chosen period, three list
 * tabs hosted as fragments, and a right-hand filter drawer whose choices are applied to the
 * visible tab. The presenter answers through the view callbacks: the config response builds the
 * drawer rows in getSelectData, and the board response fills the summary labels. Each drawer row
 * is a ControlSelectBean found by its fixed index: 2 and 4 are time ranges, 6, 8 and 10 are option
 * groups, and 12 to 15 are people and department pickers. Pickers return asynchronously, so
 * mCurrentIndex records which row opened one and the result handlers write back to that row.
 * mState (1 to 3) names the visible tab, whose fragment sits at position and tag mState minus one.
 */
package com.brarevex.ee.ui.activity.sw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IThreeIllegalControlView;
import com.brarevex.ee.modle.bean.ControlSelectBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.presenter.ThreeIllegalControlPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ControlSelectAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.ThreeIllegalControlFragment;
import com.brarevex.ee.ui.widget.WheelViewStatisticsBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeIllegalControlActivity extends BaseActivity implements View.OnClickListener, IThreeIllegalControlView, ControlSelectAdapter.OnAdapterClickListener {

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.tv_condition, needClick = true)
    private TextView tv_condition;
    @ViewInject(id = R.id.tv_all_count)
    private TextView tv_all_count;
    @ViewInject(id = R.id.tv_rectify_count)
    private TextView tv_rectify_count;
    @ViewInject(id = R.id.tv_unrectify_count)
    private TextView tv_unrectify_count;
    @ViewInject(id = R.id.tv_rectify_percent)
    private TextView tv_rectify_percent;
    @ViewInject(id = R.id.tv_rectify_count_not_over_time)
    private TextView tv_rectify_count_not_over_time;
    @ViewInject(id = R.id.tv_rectify_percent_not_over_time)
    private TextView tv_rectify_percent_not_over_time;
    @ViewInject(id = R.id.tv_rectify_count_over_time)
    private TextView tv_rectify_count_over_time;
    @ViewInject(id = R.id.tv_rectify_percent_over_time)
    private TextView tv_rectify_percent_over_time;
    @ViewInject(id = R.id.tv_not_rectify, needClick = true)
    private TextView tv_not_rectify;
    @ViewInject(id = R.id.v_not_rectify)
    private View v_not_rectify;
    @ViewInject(id = R.id.tv_unchecked, needClick = true)
    private TextView tv_not_check;
    @ViewInject(id = R.id.v_not_check)
    private View v_not_check;
    @ViewInject(id = R.id.tv_checked, needClick = true)
    private TextView tv_checked;
    @ViewInject(id = R.id.v_checked)
    private View v_checked;
    @ViewInject(id = R.id.fl_select, needClick = true)
    private FrameLayout fl_select;
    @ViewInject(id = R.id.drawer_layout)
    private DrawerLayout drawer_layout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.frame_layout)
    private FrameLayout frame_layout;

    private Context mContext;
    private Activity mActivity;
    private ThreeIllegalControlPresenter mPresenter;
    private LoginRecord.object mUserInfo;
    /**
     * Positions 0, 1 and 2 hold the fragments for tabs 1, 2 and 3; the list size also sets how
     * many tags hideAllFragment looks up.
     */
    private List<BaseFragment> mFragments;
    private ThreeIllegalControlFragment mFragment1;
    private ThreeIllegalControlFragment mFragment2;
    private ThreeIllegalControlFragment mFragment3;

    /**
     * Owns the chosen statistics period; loadRectifyPercent reads its year and label rather than
     * any copy kept here.
     */
    private WheelViewStatisticsBottomDialog timeDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Stays false for the first board load in init, so that load shows no loading dialog and its
     * failure shows no toast; it becomes true once the user picks a period.
     */
    private boolean mShowBroadLoad;

    /**
     * Start empty in bindMvp, so a failed config request still builds the drawer without the
     * option groups.
     */
    private List<ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean> mTvrTypeDataListBeans;
    private List<ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean> mTvrLevelDataListBeans;
    private List<ThreeIllegalConfigResponse.ObjectBean.TvrGridDataListBean> mTvrGridDataListBeans;
    /**
     * Drawer rows in display order; all handlers scan this list for a row's index, so rows of
     * absent option groups simply go unmatched.
     */
    private List<ControlSelectBean> mSelectBeans;
    private ControlSelectAdapter mSelectAdapter;
    /**
     * Index of the drawer row whose date, time, person or department picker is open; read again
     * when that picker's result arrives.
     */
    private int mCurrentIndex;
    /**
     * Visible tab, 1 to 3; also decides which fragment receives filters, resets and the tab
     * highlight.
     */
    private int mState = 1;

    @Override
    protected void bindMvp() {
        // Creates the presenter only once, even if bindMvp runs again.
        if (mPresenter == null) {
            mPresenter = new ThreeIllegalControlPresenter(this);
        }
        // The enterprise id from this login record is sent with both presenter requests and passed
        // to the department picker.
        mUserInfo = LoginUtil.getUserInfo();
        mFragments = new ArrayList<>();
        mTvrTypeDataListBeans = new ArrayList<>();
        mTvrLevelDataListBeans = new ArrayList<>();
        mTvrGridDataListBeans = new ArrayList<>();
    }

    @Override
    public void setThemeAndLayoutId() {
        // No activity theme is applied; the status bar is set up in init instead.
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_three_illegal_control;
    }

    @Override
    public void init() {
        mContext = this;
        mActivity = this;
        TitleBarUtil.setStatusBar(getWindow(), true);
        // The dialog calls applyTimeCondition with the picked year and label, which reloads the
        // board.
        timeDialog = new WheelViewStatisticsBottomDialog(
                mContext, (year, date) -> applyTimeCondition(year, date));
        // Shows the dialog's initial period before the user picks anything.
        tv_condition.setText(timeDialog.getPeriodLabel());

        // Two independent requests: config fills the drawer through onGetConfigSuccess or
        // onGetConfigError, and the board arrives through onGetBroadSuccess.
        mPresenter.getThreeIllegalConfig(mUserInfo.enterpriseId);
        loadRectifyPercent();
    }

    private void applyTimeCondition(String year, String date) {
        // Shows the label passed by the dialog; the year argument is not used here because
        // loadRectifyPercent reads the year from the dialog.
        tv_condition.setText(date);
        // From now on board loads show a dialog and report errors.
        mShowBroadLoad = true;
        loadRectifyPercent();
    }

    /**
     * Turns the dialog's period label into the request's month or quarter: a label containing 月
     * sends the label without that character as month, for example "5月" sends "5" with quarter 0.
     */
    private void loadRectifyPercent() {
        String month = "";
        int quarter = 0;
        String periodLabel = timeDialog.getPeriodLabel();
        int mYear = timeDialog.getYear();
        String year = mYear + "";
        if (!TextUtils.isEmpty(periodLabel)) {
            if (periodLabel.contains("月")) {
                month = periodLabel.replace("月", "");
            } else if (periodLabel.contains("季")) {
                if (periodLabel.contains("一")) {
                    quarter = 1;
                }else if (periodLabel.contains("二")) {
                    quarter = 2;
                }else if (periodLabel.contains("三")) {
                    quarter = 3;
                }else {
                    quarter = 4;
                }
            }
        }
        // mLoadingDialog is created in initView; while the flag is false it is not touched here.
        if (mShowBroadLoad) {
            mLoadingDialog.show();
        }
        mPresenter.getThreeIllegalBroadInfo(mUserInfo.enterpriseId, year, month, quarter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_right:
                ThreeIllegalYearOnYearActivity.start(mContext);
                break;
            case R.id.tv_condition:
                timeDialog.show();
                break;
            case R.id.tv_not_rectify:
                // Each tab handler acts only when the tab changes, so tapping the current tab
                // starts no fragment transaction.
                if (mState != 1) {
                    mState = 1;
                    changeTableState(mState);
                    commitAllowingStateLoss(0);
                }
                break;
            case R.id.tv_unchecked:
                if (mState != 2) {
                    mState = 2;
                    changeTableState(mState);
                    commitAllowingStateLoss(1);
                }
                break;
            case R.id.tv_checked:
                if (mState != 3) {
                    mState = 3;
                    changeTableState(mState);
                    commitAllowingStateLoss(2);
                }
                break;
            case R.id.fl_select:
                // Opens the filter drawer from the end edge; onBackPressed closes it before
                // leaving the screen.
                drawer_layout.openDrawer(GravityCompat.END);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one tab by selecting its text and showing its underline; INVISIBLE keeps the
     * hidden underlines' space so the tabs don't shift.
     */
    private void changeTableState(int mState) {
        tv_not_rectify.setSelected(mState == 1);
        v_not_rectify.setVisibility(mState == 1 ? View.VISIBLE : View.INVISIBLE);

        tv_not_check.setSelected(mState == 2);
        v_not_check.setVisibility(mState == 2 ? View.VISIBLE : View.INVISIBLE);

        tv_checked.setSelected(mState == 3);
        v_checked.setVisibility(mState == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onGetBroadError() {
        // Errors are silent during the first load, because the flag is still false.
        if (mShowBroadLoad) {
            mLoadingDialog.dismiss();
            DebugUtil.toast("网络异常");
        }
    }

    @Override
    public void onGetBroadSuccess(ThreeIllegalBroadResponse.ObjectBean data) {
        // The labels below are filled in every case; only the dialog depends on the flag.
        if (mShowBroadLoad) {
            mLoadingDialog.dismiss();
        }

        tv_all_count.setText("三违数：" + data.getTvrTotalCount());
        tv_rectify_count.setText("已整改：" + data.getAlreadyRectifyCount());
        tv_unrectify_count.setText("未整改：" + data.getNotRectifyCount());
        tv_rectify_percent.setText("整改率：" + data.getRectifyPre());
        // On-time count is derived as rectified minus overdue, for example 10 rectified with 3
        // overdue shows 7.
        tv_rectify_count_not_over_time.setText("按期改：" + (data.getAlreadyRectifyCount() - data.getOverRectifyCount()));
        tv_rectify_percent_not_over_time.setText("按期率：" + data.getAqPre());
        tv_rectify_count_over_time.setText("超期改：" + data.getOverRectifyCount());
        tv_rectify_percent_over_time.setText("超期率：" + data.getOverPre());
    }

    @Override
    public void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean configBean) {
        // These getters replace the empty lists from bindMvp; CollectionUtil.notEmpty later
        // decides which option groups appear.
        mTvrTypeDataListBeans = configBean.getTvrTypeDataList();
        mTvrLevelDataListBeans = configBean.getTvrLevelDataList();
        mTvrGridDataListBeans = configBean.getTvrGridDataList();
        getSelectData();
    }

    @Override
    public void onGetConfigError() {
        // Builds the drawer anyway, leaving out the option groups whose lists are still empty.
        getSelectData();
    }

    /**
     * Rebuilds all rows and a new adapter, dropping any earlier selection. The last constructor
     * argument is the lookup index: 1 to 4 are the two time sections, 5 to 10 are the three option
     * groups as title and item rows, 11 to 15 are the people and department section, and 16 closes
     * the list.
     */
    private void getSelectData() {
        mSelectBeans = new ArrayList<>();
        mSelectBeans.add(new ControlSelectBean(1, "发现时间", 1));
        // Empty text row whose start and end times are written by saveTimePicked and cleared by a
        // reset.
        mSelectBeans.add(new ControlSelectBean(2, "", 2));
        mSelectBeans.add(new ControlSelectBean(1, "计划整改时间", 3));
        mSelectBeans.add(new ControlSelectBean(2, "", 4));
        // An option group gets a title row and an item row only when its config list has entries,
        // and null entries are skipped. Every item starts unselected and carries its group's
        // item-row index.
        if (CollectionUtil.notEmpty(mTvrTypeDataListBeans)) {
            mSelectBeans.add(new ControlSelectBean(1, "三违分类", 5));
            List<ControlSelectBean.Item> items = new ArrayList<>();
            for (ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean bean : mTvrTypeDataListBeans) {
                if (bean != null) {
                    items.add(new ControlSelectBean.Item(false, bean.getDvalue(), bean.getId(), 6));
                }
            }
            mSelectBeans.add(new ControlSelectBean(3, items, 6));
        }
        if (CollectionUtil.notEmpty(mTvrLevelDataListBeans)) {
            mSelectBeans.add(new ControlSelectBean(1, "三违等级", 7));
            List<ControlSelectBean.Item> items = new ArrayList<>();
            for (ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean bean : mTvrLevelDataListBeans) {
                if (bean != null) {
                    // Level items show name and value joined by a space, while the other groups
                    // show only the value.
                    items.add(new ControlSelectBean.Item(false, bean.getDname() + " " + bean.getDvalue(), bean.getId(), 8));
                }
            }
            mSelectBeans.add(new ControlSelectBean(3, items, 8));
        }
        if (CollectionUtil.notEmpty(mTvrGridDataListBeans)) {
            mSelectBeans.add(new ControlSelectBean(1, "查处级别", 9));
            List<ControlSelectBean.Item> items = new ArrayList<>();
            for (ThreeIllegalConfigResponse.ObjectBean.TvrGridDataListBean bean : mTvrGridDataListBeans) {
                if (bean != null) {
                    items.add(new ControlSelectBean.Item(false, bean.getDvalue(), bean.getId(), 10));
                }
            }
            mSelectBeans.add(new ControlSelectBean(3, items, 10));
        }
        // Picker rows begin unselected with no name; onActivityResult fills them and
        // onClickSelectUser clears them.
        mSelectBeans.add(new ControlSelectBean(1, "人员", false, 11));
        mSelectBeans.add(new ControlSelectBean(4, "上报人员", false, 12));
        mSelectBeans.add(new ControlSelectBean(4, "责任人(公司)", false, 13));
        mSelectBeans.add(new ControlSelectBean(4, "整改人", false, 14));
        mSelectBeans.add(new ControlSelectBean(4, "部门", false, 15));
        mSelectBeans.add(new ControlSelectBean(5, "", 16));
        mSelectAdapter = new ControlSelectAdapter(mContext);
        mSelectAdapter.setAdapterData(mSelectBeans, false);
        recycler_view.setAdapter(mSelectAdapter);
        // The adapter reports confirm/reset, option taps, time taps and picker taps back through
        // the listener methods below.
        mSelectAdapter.setOnAdapterClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // The back arrow also goes through here, so an open drawer is closed first and the screen
        // stays.
        if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
            drawer_layout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickBottom(boolean isConfirm) {
        // Confirm validates and applies the filters; any other press resets the drawer and reloads
        // the visible tab.
        if (isConfirm) {
            doClickConfirm();
        } else {
            // Clears the four full date-time filters and puts the picker defaults back to today at
            // the current hour.
            mFxStartTime = mFxEndTime = mZgStartTime = mZgEndTime = "";
            initTime();
            for (int i = 0; i < mSelectBeans.size(); i++) {
                ControlSelectBean selectBean = mSelectBeans.get(i);
                selectBean.setSelected(false);
                int index = selectBean.getIndex();
                switch (index) {
                    case 6:
                    case 8:
                    // Unselects every option in the three groups.
                    case 10: {
                        List<ControlSelectBean.Item> items = selectBean.getItems();
                        for (int j = 0; j < items.size(); j++) {
                            ControlSelectBean.Item item = items.get(j);
                            item.setSelected(false);
                        }
                        break;
                    }
                    case 2:
                    case 4:
                        // Both time rows receive the just-cleared empty strings, which blanks
                        // their start and end texts.
                        selectBean.setStartTime(mFxStartTime);
                        selectBean.setEndTime(mFxEndTime);
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        // Person and department rows lose their name, and their id goes back to 0.
                        selectBean.setName("");
                        selectBean.setNameId(0);
                        break;
                    default:
                        break;
                }
            }
            // 刷新列表
            mSelectAdapter.setAdapterData(mSelectBeans, false);
            // Setting the adapter again rebinds the whole list with the cleared rows.
            recycler_view.setAdapter(mSelectAdapter);
            // Only the visible tab's fragment is refreshed after a reset.
            if (mState == 1) {
                mFragment1.refreshFragmentData();
            } else if (mState == 2) {
                mFragment2.refreshFragmentData();
            } else if (mState == 3) {
                mFragment3.refreshFragmentData();
            }
        }
    }

    @Override
    public void onClickChildren(int index, int position) {
        // Single choice within a group: the tapped item is selected and the rest of that group are
        // unselected, so a second tap on a selected item keeps it selected.
        for (int i = 0; i < mSelectBeans.size(); i++) {
            ControlSelectBean selectBean = mSelectBeans.get(i);
            if (selectBean.getIndex() == index) {
                List<ControlSelectBean.Item> items = selectBean.getItems();
                for (int j = 0; j < items.size(); j++) {
                    ControlSelectBean.Item item = items.get(j);
                    item.setSelected(j == position);
                }
                break;
            }
        }
    }

    /**
     * Starts the date-then-time chain for a time row: row 2 uses types 1 (start) and 2 (end), and
     * row 4 uses types 3 and 4; the date picker opens on the date last stored for that type.
     */
    @Override
    public void onClickSelectTime(int index, boolean start) {
        mCurrentIndex = index;
        if (index == 2) {
            if (start) choseTimeNyr(mFxStartTimeNyr, 1);
            else choseTimeNyr(mFxEndTimeNyr, 2);
        }else if (index == 4) {
            if (start) choseTimeNyr(mZgStartTimeNyr, 3);
            else choseTimeNyr(mZgEndTimeNyr, 4);
        }
    }


    @Override
    public void onClickSelectUser(int index, boolean clear) {
        // Clearing resets the row's name and id and refreshes only that row; no picker opens.
        if (clear) {
            for (int i = 0; i < mSelectBeans.size(); i++) {
                ControlSelectBean selectBean = mSelectBeans.get(i);
                if (selectBean.getIndex() == index) {
                    selectBean.setNameId(0);
                    selectBean.setName("");
                    selectBean.setSelected(false);
                    mSelectAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // Remembered so onActivityResult can find the row once the picker closes.
            mCurrentIndex = index;
            if (index == 12 || index == 13 || index == 14) {
                // Rows 12, 13 and 14 share one person picker and request code 100; row 15 opens
                // the department list with request code 141.
                startChooseSinglePeopleActivity();
            } else if (index == 15) {
                startChooseDepartmentActivity();
            }
        }
    }

    private void startChooseDepartmentActivity() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
        intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private void startChooseSinglePeopleActivity() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with result code 101 and a data intent are handled; a cancelled picker
        // leaves the row unchanged.
        if (data ==  null || resultCode != 101) {
            return;
        }
        // The picked person's name and user id go into the row that opened the picker, which then
        // shows as selected.
        if (requestCode == 100) {
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            if (listBean != null) {
                for (int i = 0; i < mSelectBeans.size(); i++) {
                    ControlSelectBean selectBean = mSelectBeans.get(i);
                    if (selectBean.getIndex() == mCurrentIndex) {
                        selectBean.setName(listBean.userName);
                        selectBean.setNameId(listBean.userId);
                        selectBean.setSelected(true);
                        mSelectAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (requestCode == 141) {
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            if (bean != null) {
                for (int i = 0; i < mSelectBeans.size(); i++) {
                    ControlSelectBean selectBean = mSelectBeans.get(i);
                    if (selectBean.getIndex() == mCurrentIndex) {
                        selectBean.setName(bean.organName);
                        selectBean.setSelected(true);
                        mSelectAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // Fragments 1 to 3 are created here and shown later by commitAllowingStateLoss, which
        // looks them up by tags "0" to "2".
        mFragment1 = ThreeIllegalControlFragment.getInstance(1);
        mFragment2 = ThreeIllegalControlFragment.getInstance(2);
        mFragment3 = ThreeIllegalControlFragment.getInstance(3);
        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
        mFragments.add(mFragment3);
        // 显示第一个fragment
        commitAllowingStateLoss(0);
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTime();
        // Created before any board load can show it, since loadRectifyPercent uses it once
        // mShowBroadLoad becomes true.
        mLoadingDialog = new LoadingDialog(this, -1, null);
        // Shows tab 1 as selected at start, to match the fragment shown by initData.
        changeTableState(mState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) return;
        if (TextUtils.equals(ThreeIllegalDetailActivity.class.getSimpleName(), event.className)) {
            mFragment1.refreshFragmentData();
            mFragment2.refreshFragmentData();
            mFragment3.refreshFragmentData();
        }
    }

    /**
     * Static launcher; the screen needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ThreeIllegalControlActivity.class));
    }

    /**
     * Hides every added tab fragment in one transaction, then shows the tab at this position in a
     * second one. A fragment already tagged with the position is shown again; otherwise the
     * instance from mFragments is added under that tag, so each tab is added only once.
     */
    private void commitAllowingStateLoss(int index) {
        hideAllFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = mFragments.get(index);
            transaction.add(R.id.frame_layout,fragment,"" + index);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Looks up tags "0" up to the list size minus one, skipping any tag not yet added.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("" + i);
            if (f != null) transaction.hide(f);
        }
        transaction.commitAllowingStateLoss();
    }

    private String mFxStartTime;
    private String mFxEndTime;
    private String mZgStartTime;
    private String mZgEndTime;
    /**
     * A time range is checked only when either end has been picked: both ends are then required,
     * and the start must be strictly before the end by TimeUtils.string2Millis. The first failing
     * check shows a toast, returns and leaves the drawer open.
     */
    private void doClickConfirm() {
        if (!TextUtils.isEmpty(mFxStartTime) || !TextUtils.isEmpty(mFxEndTime)) {
            if (TextUtils.isEmpty(mFxStartTime)) {
                DebugUtil.toast("请选择发现时间的开始时间");
                return;
            }
            if (TextUtils.isEmpty(mFxEndTime)) {
                DebugUtil.toast("请选择发现时间的结束时间");
                return;
            }
            if (TimeUtils.string2Millis(mFxStartTime) >= TimeUtils.string2Millis(mFxEndTime)) {
                DebugUtil.toast("发现时间的开始时间不得早于结束时间");
                return;
            }
        }

        if (!TextUtils.isEmpty(mZgStartTime) || !TextUtils.isEmpty(mZgEndTime)) {
            if (TextUtils.isEmpty(mZgStartTime)) {
                DebugUtil.toast("请选择计划整改时间的开始时间");
                return;
            }
            if (TextUtils.isEmpty(mZgEndTime)) {
                DebugUtil.toast("请选择计划整改时间的结束时间");
                return;
            }
            if (TimeUtils.string2Millis(mZgStartTime) >= TimeUtils.string2Millis(mZgEndTime)) {
                DebugUtil.toast("计划整改时间的开始时间不得早于结束时间");
                return;
            }
        }

        // All four time keys are always present; an unpicked range sends empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("discoverStartTime", formatString(mFxStartTime));
        map.put("discoverEndTime", formatString(mFxEndTime));
        map.put("rectifyStartTime", formatString(mZgStartTime));
        map.put("rectifyEndTime", formatString(mZgEndTime));
        // Option groups send the id of the selected item or an empty string; person rows send
        // their stored numeric id as text, which is "0" after a clear.
        for (int i = 0; i < mSelectBeans.size(); i++) {
            ControlSelectBean selectBean = mSelectBeans.get(i);
            int index = selectBean.getIndex();
            if (index == 6) {
                // 三违类型
                map.put("tvrType", getChildrenId(selectBean));
            } else if (index == 8) {
                // 三违等级
                map.put("tvrLevel", getChildrenId(selectBean));
            } else if (index == 10) {
                // 查处级别
                map.put("tvrGrid", getChildrenId(selectBean));
            } else if (index == 12) {
                // 上报人员id
                map.put("createUserId", "" + selectBean.getNameId());
            } else if (index == 13) {
                // 责任人员
                map.put("punishUserId", "" + selectBean.getNameId());
            } else if (index == 14) {
                // 整改人员id
                map.put("rectifyUserId", "" + selectBean.getNameId());
            } else if (index == 15) {
                // 部门
                map.put("orgName", formatString(selectBean.getName()));
            }
        }
        // Filters go only to the visible tab's fragment.
        drawer_layout.closeDrawer(GravityCompat.END);
        if (mState == 1) {
            mFragment1.changeFragmentDataBySelect(map);
        } else if (mState == 2) {
            mFragment2.changeFragmentDataBySelect(map);
        } else if (mState == 3) {
            mFragment3.changeFragmentDataBySelect(map);
        }
    }

    /**
     * Maps null to an empty string, so the filter map never holds null values.
     */
    private String formatString(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Returns the id of the first selected item, or an empty string when none is selected;
     * onClickChildren keeps at most one selected per group.
     */
    private String getChildrenId(ControlSelectBean selectBean) {
        List<ControlSelectBean.Item> items = selectBean.getItems();
        for (int j = 0; j < items.size(); j++) {
            ControlSelectBean.Item item = items.get(j);
            if (item.isSelected()) {
                return "" + item.getItemId();
            }
        }
        return "";
    }

    /**
     * Each filter keeps a date part as yyyy-MM-dd and a time part as HH:mm:ss; the pickers open on
     * these, and saveTimePicked joins them into the matching full value with a space.
     */
    private String mFxStartTimeNyr, mFxStartTimeSfm;
    private String mFxEndTimeNyr, mFxEndTimeSfm;
    private String mZgStartTimeNyr, mZgStartTimeSfm;
    private String mZgEndTimeNyr, mZgEndTimeSfm;
    /**
     * Sets all four date parts to today and all four time parts to the current hour with zero
     * minutes and seconds, for example hour 9 gives "09:00:00". The full filter values stay empty
     * until the user picks.
     */
    private void initTime(){
        Calendar localCalendar = Calendar.getInstance();
        int mYear = localCalendar.get(Calendar.YEAR);
        int mMonth = localCalendar.get(Calendar.MONTH) + 1;
        String monthStr = mMonth < 10 ? "0" + mMonth : "" + mMonth;
        int mDay = localCalendar.get(Calendar.DATE);
        String dayStr = mDay < 10 ? "0" + mDay : "" + mDay;
        mFxStartTimeNyr = mYear + "-" + monthStr + "-" + dayStr;
        mZgStartTimeNyr = mZgEndTimeNyr = mFxEndTimeNyr = mFxStartTimeNyr;
        int mHour = localCalendar.get(Calendar.HOUR_OF_DAY);
        String hourStr = mHour < 10 ? "0" + mHour : mHour + "";
        mFxStartTimeSfm = hourStr + ":00:00";
        mFxEndTimeSfm = mZgStartTimeSfm = mZgEndTimeSfm = mFxStartTimeSfm;
    }

    private void choseTimeNyr(String startStr, int type) {
        // Splits the stored yyyy-MM-dd value into year, month and day parts for the calendar
        // dialog.
        String[] split = startStr.split("-");
        showCalendarDialogNoLimit(split, (datePicker, year, month, dayOfMonth) -> saveDatePicked(type, datePicker, year, month, dayOfMonth));
    }

    private void choseTimeSfm(String startStr, int type) {
        // Expects exactly HH:mm:ss; every stored time part is built in that form by initTime or
        // saveTimePicked.
        String[] split = startStr.split(":");
        int Hour = Integer.parseInt(split[0]);
        int Minute = Integer.parseInt(split[1]);
        int Second = Integer.parseInt(split[2]);
        WheelViewHMSBottomDialog mDialog = new WheelViewHMSBottomDialog(
                mContext, Hour, Minute, Second, (hour, minute, second, hourStr, minuteStr, secondStr) -> saveTimePicked(type, hour, minute, second, hourStr, minuteStr, secondStr));
        mDialog.show();
    }

    /**
     * The picker's month is zero-based, so it is increased by one and both month and day are
     * padded to two digits, for example month 8 and day 7 give "09" and "07".
     */
    private void saveDatePicked(int type, DatePicker datePicker, int year, int month, int dayOfMonth) {
        String monthStr = String.valueOf(month + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        String dayStr = String.valueOf(dayOfMonth);
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        String newTime = year + "-" + monthStr + "-" + dayStr;
        String oldTime = "";
        if (type == 1) {
            mFxStartTimeNyr = newTime;
            oldTime = mFxStartTimeSfm;
        } else if (type == 2) {
            mFxEndTimeNyr = newTime;
            oldTime = mFxEndTimeSfm;
        }
        // Stores the date for the given type and takes the same type's previous time, so the time
        // dialog opens on it next.
        if (type == 3) {
            mZgStartTimeNyr = newTime;
            oldTime = mZgStartTimeSfm;
        }
        if (type == 4) {
            mZgEndTimeNyr = newTime;
            oldTime = mZgEndTimeSfm;
        }
        // The full value is stored only after the time dialog returns, so picking a date and then
        // dismissing the time dialog leaves the full filter value unchanged.
        choseTimeSfm(oldTime, type);
    }

    private void saveTimePicked(int type, int hour, int minute, int second, String hourStr, String minuteStr, String secondStr) {
        // Builds the time part from the dialog's own strings; the int arguments are not used.
        String newTime = hourStr + ":" + minuteStr + ":" + secondStr;
        if (type == 1) {
            mFxStartTimeSfm = newTime;
            mFxStartTime = mFxStartTimeNyr + " " + newTime;
        } else if (type == 2) {
            mFxEndTimeSfm = newTime;
            mFxEndTime = mFxEndTimeNyr + " " + newTime;
        } else if (type == 3) {
            mZgStartTimeSfm = newTime;
            mZgStartTime = mZgStartTimeNyr + " " + newTime;
        } else if (type == 4) {
            mZgEndTimeSfm = newTime;
            mZgEndTime = mZgEndTimeNyr + " " + newTime;
        }
        // Writes the new start or end into the row that opened the picker, then refreshes only
        // that row.
        for (int i = 0; i < mSelectBeans.size(); i++) {
            ControlSelectBean selectBean = mSelectBeans.get(i);
            int index = selectBean.getIndex();
            if (mCurrentIndex == index) {
                if (type == 1) {
                    // 发现时间
                    selectBean.setStartTime(mFxStartTime);
                } else if (type == 2) {
                    // 发现时间
                    selectBean.setEndTime(mFxEndTime);
                } else if (type == 3) {
                    // 计划整改时间
                    selectBean.setStartTime(mZgStartTime);
                } else if (type == 4) {
                    // 计划整改时间
                    selectBean.setEndTime(mZgEndTime);
                }
                mSelectAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

}
