/*
 * Shows a device-management dashboard: the signed-in user's current shift rows, total and fault
 * device counts, and a patrol-plan badge, plus entry buttons that open other device screens. init
 * reads the user and registers for EventBus, then initData fires three presenter requests whose
 * results come back through the IDeviceManagementView callbacks and fill the views. Child screens
 * post a RefreshEvent carrying their class name, and onEventBus re-runs only the matching request.
 * The shift rows can be shown or hidden, tracked by mCloseOrOpen.
 */
package com.brarevex.ee.ui.activity.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceManagementView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.presenter.DeviceManagementPresenter;
import com.brarevex.ee.ui.activity.MaintenanceRecordActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceManagementActivity extends BaseActivity implements View.OnClickListener, IDeviceManagementView {

    @ViewInject(id = R.id.tv_xjjh_point)
    private TextView tv_xjjh_point;
    @ViewInject(id = R.id.tv_device_count)
    private TextView mTvDeviceCount;
    @ViewInject(id = R.id.tv_error_count)
    private TextView mTvErrorCount;
    @ViewInject(id = R.id.ll_ban_ci)
    private LinearLayout ll_ban_ci;
    @ViewInject(id = R.id.tv_set, needClick = true)
    private TextView tv_set;
    @ViewInject(id = R.id.tv_ban_ci)
    private TextView tv_ban_ci;
    @ViewInject(id = R.id.fl_set_bc)
    private FrameLayout fl_set_bc;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.ll_container_bc)
    private LinearLayout ll_container_bc;
    @ViewInject(id = R.id.ll_close_open, needClick = true)
    private LinearLayout ll_close_open;
    @ViewInject(id = R.id.tv_close_open)
    private TextView tv_close_open;
    @ViewInject(id = R.id.tv_she_bei_lie_biao, needClick = true)
    private TextView tv_she_bei_lie_biao;
    @ViewInject(id = R.id.tv_she_bei_kan_ban, needClick = true)
    private TextView tv_she_bei_kan_ban;
    @ViewInject(id = R.id.tv_xun_jian_ji_hua, needClick = true)
    private TextView tv_xun_jian_ji_hua;
    @ViewInject(id = R.id.tv_wei_xiu_ji_hua, needClick = true)
    private TextView tv_wei_xiu_ji_hua;
    @ViewInject(id = R.id.tv_wei_xiu_zhong, needClick = true)
    private TextView tv_wei_xiu_zhong;
    @ViewInject(id = R.id.tv_xin_zeng_she_bei, needClick = true)
    private TextView tv_xin_zeng_she_bei;

    @ViewInject(id = R.id.tv_xun_jian_kan_ban, needClick = true)
    private TextView tv_xun_jian_kan_ban;
    @ViewInject(id = R.id.tv_pai_hang_kan_ban, needClick = true)
    private TextView tv_pai_hang_kan_ban;
    @ViewInject(id = R.id.tv_yan_zheng, needClick = true)
    private TextView tv_yan_zheng;
    @ViewInject(id = R.id.tv_gu_zhang_tong_ji, needClick = true)
    private TextView tv_gu_zhang_tong_ji;
    @ViewInject(id = R.id.tv_shen_he, needClick = true)
    private TextView tv_shen_he;
    @ViewInject(id = R.id.tv_dai_jie_dan, needClick = true)
    private TextView tv_dai_jie_dan;
    @ViewInject(id = R.id.tv_dai_zhi_xing, needClick = true)
    private TextView tv_dai_zhi_xing;
    @ViewInject(id = R.id.tv_she_bei_wei_xiu, needClick = true)
    private TextView tv_she_bei_wei_xiu;
    @ViewInject(id = R.id.tv_she_bei_bao_xiu, needClick = true)
    private TextView tv_she_bei_bao_xiu;
    @ViewInject(id = R.id.tv_bao_yang_gong_dan, needClick = true)
    private TextView tv_bao_yang_gong_dan;
    @ViewInject(id = R.id.tv_kuai_su_gong_dan, needClick = true)
    private TextView tv_kuai_su_gong_dan;
    @ViewInject(id = R.id.tv_zong_he_shi_wu, needClick = true)
    private TextView tv_zong_he_shi_wu;
    @ViewInject(id = R.id.tv_bao_yang_ji_hua, needClick = true)
    private TextView tv_bao_yang_ji_hua;
    @ViewInject(id = R.id.tv_bao_yang_yan_zheng, needClick = true)
    private TextView tv_bao_yang_yan_zheng;
    @ViewInject(id = R.id.tv_li_xian_xun_jian, needClick = true)
    private TextView tv_li_xian_xun_jian;
    @ViewInject(id = R.id.tv_maintenance_record, needClick = true)
    private TextView tv_maintenance_record;

    @ViewInject(id = R.id.tv_gu_zhang_bao_xiu, needClick = true)
    private TextView tv_gu_zhang_bao_xiu;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    /**
     * When true the shift rows in ll_ban_ci are hidden and the toggle label reads 展开; when false
     * they are shown and it reads 收起.
     */
    private boolean mCloseOrOpen; //true 展开， false 收起
    /**
     * Read once in init; every presenter request and event refresh takes enterpriseId and id from
     * it.
     */
    private LoginRecord.object mUserInfo;
    private DeviceManagementPresenter mPresenter;
    private Context mContext;


    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceManagementActivity.class);
        context.startActivity(intent);
    }

    /**
     * The null check keeps one presenter if bindMvp runs more than once.
     */
    @Override
    protected void bindMvp() {
        if (null == this.mPresenter) {
            this.mPresenter = new DeviceManagementPresenter(this);
        }
    }


    /**
     * The collapsed state set here must match the toggle logic in onClick, which flips
     * mCloseOrOpen before reading it.
     */
    @Override
    public void init() {
        mContext = this;
        TitleBarUtil.setStatusBar(getWindow(), false);
        mUserInfo = LoginUtil.getUserInfo();
        // Registration is paired with the unregister in onDestroy; without it onEventBus never
        // receives the refresh events posted by child screens.
        EventBus.getDefault().register(this);
        mCloseOrOpen = true;
        tv_close_open.setText("展开");
        tv_close_open.setSelected(mCloseOrOpen);
        ll_ban_ci.setVisibility(mCloseOrOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * Relies on init having already set mUserInfo. The three requests are independent and each
     * answers through its own success or error callback, so they may finish in any order.
     */
    @Override
    public void initData() {
        mPresenter.getDeviceOnDutyList(mUserInfo.enterpriseId, mUserInfo.id);
        mPresenter.getDeviceCount(mUserInfo.enterpriseId);
        // The total in this response drives the tv_xjjh_point badge in onGetPatrolPlanSuccess; the
        // same argument list is repeated in onEventBus so a refresh asks for the same data.
        mPresenter.getDevicePatrolPlanList(1, mUserInfo.enterpriseId, mUserInfo.id, 1, 1);
    }


    /**
     * Each clickable view is marked needClick in its ViewInject annotation; ids not matched here
     * fall to the default branch and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow: {
                onBackPressed();
                break;
            }
            case R.id.tv_set: {
                DeviceOnDutyActivity.start(mContext);
                break;
            }
            // Flips the state first, then updates views from the new value: going from true to
            // false shows the rows, selects nothing on the label and sets its text to 收起.
            case R.id.ll_close_open: {
                mCloseOrOpen = !mCloseOrOpen;
                ll_ban_ci.setVisibility(mCloseOrOpen ? View.GONE : View.VISIBLE);
                tv_close_open.setSelected(mCloseOrOpen);
                tv_close_open.setText(mCloseOrOpen ? "展开" : "收起");
                break;
            }
            case R.id.tv_she_bei_lie_biao: {
                // The second argument is passed through to DeviceListActivity unchanged.
                DeviceListActivity.start(mContext, 0);
                break;
            }
            case R.id.tv_she_bei_kan_ban: {
                DeviceCheckBoardActivity.start(mContext);
                break;
            }
            case R.id.tv_xun_jian_ji_hua: {
                DevicePatrolPlanActivity.start(mContext);
                break;
            }
            case R.id.tv_bao_yang_gong_dan:
            case R.id.tv_bao_yang_ji_hua:
            case R.id.tv_bao_yang_yan_zheng:
            case R.id.tv_wei_xiu_ji_hua:
            case R.id.tv_wei_xiu_zhong:{
                DebugUtil.toast("待开发~");
                break;
            }

            case R.id.tv_xin_zeng_she_bei:{
                // The two numeric arguments are passed through to DeviceAddOrModifyActivity
                // unchanged.
                DeviceAddOrModifyActivity.start(mContext,1,0);
                break;
            }
            case R.id.tv_xun_jian_kan_ban: {
                DevicePatrolBoardActivity.start(mContext);
                break;
            }
            case R.id.tv_pai_hang_kan_ban:
            case R.id.tv_yan_zheng:
            case R.id.tv_gu_zhang_tong_ji:
            case R.id.tv_shen_he:
            case R.id.tv_dai_jie_dan:
            case R.id.tv_dai_zhi_xing:
            case R.id.tv_she_bei_wei_xiu:
            case R.id.tv_she_bei_bao_xiu:
            case R.id.tv_kuai_su_gong_dan:
            case R.id.tv_zong_he_shi_wu:
            case R.id.tv_gu_zhang_bao_xiu:{
                DebugUtil.toast("待开发~");
                break;
            }
            case R.id.tv_li_xian_xun_jian: {
                DeviceSupplementCardApproveListActivity.start(mContext);
                break;
            }
            case R.id.tv_maintenance_record:{
                IntentUtil.startActivity(this, MaintenanceRecordActivity.class);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so this destroyed activity stops receiving events and
        // is no longer held by the EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the presenter callbacks it triggers
     * can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            // Matches on the posting screen's simple class name: an event from
            // DevicePatrolPlanActivity reloads only the patrol badge, one from
            // DeviceOnDutyActivity reloads only the shift rows, and any other name is ignored.
            if (TextUtils.equals(DevicePatrolPlanActivity.class.getSimpleName(), event.className)) {
                mPresenter.getDevicePatrolPlanList(1, mUserInfo.enterpriseId, mUserInfo.id, 1, 1);
            } else if (TextUtils.equals(DeviceOnDutyActivity.class.getSimpleName(), event.className)) {
                mPresenter.getDeviceOnDutyList(mUserInfo.enterpriseId, mUserInfo.id);
            }
        }
    }


    @Override
    public void onGetDeviceCountError() {
        DebugUtil.toast("网络异常");
    }

    @Override
    public void onGetDeviceCountSuccess(DeviceCountResponse response) {
        DeviceCountResponse.ObjectBean countObject = response.object;
        if (null != countObject) {
            // The empty-string concatenation turns the count into text, for example a count of 12
            // becomes "12".
            mTvDeviceCount.setText("" + countObject.getDeviceTotalCount());
            mTvErrorCount.setText("" + countObject.getDeviceDistoryCount());
        }
    }

    @Override
    public void onGetOnDutyError(String error) {
    }

    /**
     * An isSetUp of 0 shows the set-up frame and hides the shift container; any other value shows
     * the container and rebuilds the rows.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onGetOnDutySuccess(OnDutyResponse.ObjectBean bean) {
        if (bean.getIsSetUp() == 0) {
            fl_set_bc.setVisibility(View.VISIBLE);
            ll_container_bc.setVisibility(View.GONE);
        } else {
            fl_set_bc.setVisibility(View.GONE);
            ll_container_bc.setVisibility(View.VISIBLE);
            List<OnDutyResponse.ObjectBean.KqCycleUserListBean> listBeans = bean.getKqCycleUserList();
            // The old rows are removed only when the new list has entries, so an empty or null
            // list leaves the previous rows on screen.
            if (CollectionUtil.notEmpty(listBeans)) {
                ll_ban_ci.removeAllViews();
                for (int i = 0; i < listBeans.size(); i++) {
                    OnDutyResponse.ObjectBean.KqCycleUserListBean kqCycleUserListBean = listBeans.get(i);
                    if (null != kqCycleUserListBean) {
                        // The name and shift header come from the first entry only; if that entry
                        // is null the header keeps its old text.
                        if (i == 0) {
                            tv_name.setText(kqCycleUserListBean.getUserName() + "-" + kqCycleUserListBean.getOrgName());
                            tv_ban_ci.setText(kqCycleUserListBean.getCname());
                        }
                        // Each non-null entry adds one inflated row to ll_ban_ci, so the row count
                        // equals the number of non-null entries.
                        View customView = LayoutInflater.from(mContext).inflate(R.layout.item_clock_in_bc, null);
                        TextView tv1 = customView.findViewById(R.id.tv1);
                        // For example item "A", start 08:00, end 20:00 gives "A 08:00-20:00", with
                        // "(次日)" appended when isNextDay is 1.
                        String str = kqCycleUserListBean.getItemName() + " " + kqCycleUserListBean.getStime() + "-" + kqCycleUserListBean.getEtime();
                        if (kqCycleUserListBean.getIsNextDay() == 1) {
                            str += "(次日)";
                        }
                        // Wraps the time part in grey and the cycle part in blue as HTML font
                        // tags, so a cycle of 2 adds "(2小时/次)" in blue; Html.fromHtml turns the
                        // tags into styled text.
                        str =  "<font color='#7B7F80'>" + str + "</font>" +
                        "<font color='#02A2FD'>" + "(" + kqCycleUserListBean.getCycle() + "小时/次)" + "</font>";
                        tv1.setText(Html.fromHtml(str));
                        ll_ban_ci.addView(customView);
                    }
                }
            }
        }
    }

    @Override
    public void onGetPatrolPlanError() {
    }

    @Override
    public void onGetPatrolPlanSuccess(DevicePatrolPlanResponse.ObjectBean bean) {
        // Any total above zero shows the badge with that number, so a total of 3 shows "3"; zero
        // or less hides it.
        int total = bean.getTotal();
        if (total > 0) {
            tv_xjjh_point.setVisibility(View.VISIBLE);
            tv_xjjh_point.setText("" + total);
        } else {
            tv_xjjh_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.NONE_THEME;
        this.activity_layoutId = R.layout.activity_device_management;
    }
}
