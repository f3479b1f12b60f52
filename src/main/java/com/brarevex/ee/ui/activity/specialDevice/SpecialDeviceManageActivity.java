/*
 * Shows the special-device home screen for an enterprise: device and waiting-inspection counts
 * from SpecDeviceCountPresenter, shortcuts to related screens, and the enterprise name, which can
 * be tapped to switch to a sub-enterprise. initView registers on EventBus and loads both the
 * sub-enterprise list and the counts for the logged-in user's enterprise. A CompanyEvent switches
 * enterpriseId, reloads the counts and saves the new id in the stored user info. Leaving through
 * back writes the id the screen started with back into that stored copy.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SpecDeviceCountView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.SpecDeviceCountPresenter;
import com.brarevex.ee.ui.activity.CompanyListActivity;
import com.brarevex.ee.ui.activity.MaintenanceRecordActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.device.DeviceCheckBoardActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDeviceManageActivity extends BaseActivity implements View.OnClickListener, SpecDeviceCountView {


    @ViewInject(id = R.id.tv_working_state, needClick =  true)
    private TextView tv_working_state;
    @ViewInject(id = R.id.tv_week_inspect, needClick =  true)
    private TextView tv_week_inspect;
    @ViewInject(id = R.id.tv_month_meeting, needClick =  true)
    private TextView tv_month_meeting;
    @ViewInject(id = R.id.tv_maintenance_record, needClick =  true)
    private TextView tv_maintenance_record;
    @ViewInject(id = R.id.tv_device_information, needClick =  true)
    private TextView tv_device_information;
    @ViewInject(id = R.id.tv_back_arrow,needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.tv_name,needClick = true)
    private TextView tv_name;

    @ViewInject(id = R.id.tv_person_certificate,needClick = true)
    private TextView tv_person_certificate;

    @ViewInject(id = R.id.tv_manage_person,needClick = true)
    private TextView tv_manage_person;

    @ViewInject(id = R.id.tv_xun_jian_kan_ban,needClick = true)
    private TextView tv_xun_jian_kan_ban;

    @ViewInject(id = R.id.tv_she_bei_kan_ban,needClick = true)
    private TextView tv_she_bei_kan_ban;

    @ViewInject(id = R.id.tv_device_count)
    TextView tv_device_count;

    @ViewInject(id = R.id.tv_wait_inspect_count)
    TextView tv_wait_inspect_count;

    @ViewInject(id = R.id.ll_daiJian,needClick = true)
    LinearLayout ll_daiJian;


    private int enterpriseId;//选择的企业id
    private int localEnterpriseId;//进入页面时的企业id
    /**
     * Sub-enterprises offered when the name is tapped; stays empty until getEnterList succeeds
     * with a non-empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    private SpecDeviceCountPresenter presenter;
    private LoginRecord.object mUserInfo;


    /**
     * Loads the sub-enterprises of the enterprise current at call time; initView is the only
     * caller, so a later switch does not reload this list.
     */
    private void getEnterList(){
        HttpUtil.getInstance().getSubEnterList(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常："+e.getMessage());
            }

            @Override
            public void onSuccess(SubEnterpriseRecord record) {
                // Keeps the previous list unless the reply has code 1 and at least one entry;
                // otherwise the server's message is shown.
                if(record != null && record.code == 1 && record.object != null && record.object.size() > 0){
                    companyList = record.object;
                }else{
                    DebugUtil.toast(record.message);
                }
            }
        });
    }


    /**
     * Opened with startActivity, not for a result; within this class a selection arrives only
     * through the CompanyEvent handled in onEventBack.
     */
    private void selectEnterList(){
        Intent intent = new Intent(this,CompanyListActivity.class);
        intent.putParcelableArrayListExtra("companyList",companyList);
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    /**
     * Counts are requested for the selected enterpriseId under the key "enterId"; the answer comes
     * to onGetSuccess or onGetError.
     */
    private void getSpecDeviceCount(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getSpecDeviceCount(map);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        TitleBarUtil.setStatusBar(getWindow(), false);
        mUserInfo = LoginUtil.getUserInfo();
        // enterpriseId and localEnterpriseId start equal; only enterpriseId changes on a switch,
        // so localEnterpriseId is what back restores.
        enterpriseId = mUserInfo.enterpriseId;
        localEnterpriseId = enterpriseId;
        tv_name.setText(LoginUtil.getUserInfo().enterpriseName);
        presenter = new SpecDeviceCountPresenter(this);
        // Both first requests use the starting enterprise id.
        getEnterList();
        getSpecDeviceCount();
    }

    @Override
    public void onBackPressed() {
        // Undoes any switch in the saved user info: the copy stored under "user_info" gets back
        // the enterprise id from entry, whatever company was chosen since.
        mUserInfo.enterpriseId = localEnterpriseId;
        SPUtil.put("user_info", GsonUtil.getGson().toJson(mUserInfo));
        DebugUtil.log(new Gson().toJson(mUserInfo));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_working_state:
                IntentUtil.startActivity(this,WorkStateActivity.class);
                break;
            case R.id.tv_week_inspect:
                IntentUtil.startActivity(this,WeekInspectReportActivity.class);
                break;
            case R.id.tv_month_meeting:
                IntentUtil.startActivity(this,MonthMeetingActivity.class);
                break;
            case R.id.tv_maintenance_record:
                IntentUtil.startActivity(this,MaintenanceRecordActivity.class);
                break;
            case R.id.tv_device_information:
                // Type 0 opens the full device list; ll_daiJian below opens it with type 1, which
                // limits it to use behavior 3.
                SpecialDeviceListActivity.start(this, 0);
                break;
            case R.id.tv_back_arrow:
                // Takes the same path as system back, so the enterprise id is restored either way.
                onBackPressed();
                break;
            case R.id.tv_name:
                selectEnterList();
                break;
            case R.id.tv_person_certificate:
                IntentUtil.startActivity(this,PersonCertificateActivity.class);
                break;
            case R.id.tv_manage_person:
                IntentUtil.startActivity(this,ManagePersonActivity.class);
                break;
            case R.id.tv_xun_jian_kan_ban:
                IntentUtil.startActivity(this,InspectRankingActivity.class);
                break;
            case R.id.tv_she_bei_kan_ban:
                IntentUtil.startActivity(this,DeviceCheckBoardActivity.class);
                break;
            case R.id.ll_daiJian:
                SpecialDeviceListActivity.start(this, 1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(MainBus.CompanyEvent companyEvent) {
        DebugUtil.log(new Gson().toJson(companyEvent.bean));
        SubEnterpriseRecord.ObjectBean bean = companyEvent.bean;
        // Switches the counts to the chosen sub-enterprise straight away.
        enterpriseId = bean.subEnterId;
        tv_name.setText(bean.subEnterName);
        getSpecDeviceCount();

        //把当前切换的企业保存到用户信息
        mUserInfo.enterpriseId = enterpriseId;
        // Persisted only while this screen is open; onBackPressed later overwrites it with
        // localEnterpriseId.
        SPUtil.put("user_info", GsonUtil.getGson().toJson(mUserInfo));
        DebugUtil.log(new Gson().toJson(mUserInfo));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_special_device_manage;
    }

    @Override
    public void onGetSuccess(SpecDeviceCountBean.ObjectBean object) {
        if(object != null){
            // getTatalCount fills the total device count and getThreeCount the waiting-inspection
            // count; a null object leaves both labels unchanged.
            tv_device_count.setText(object.getTatalCount()+"");
            tv_wait_inspect_count.setText(object.getThreeCount()+"");
        }
    }

    @Override
    public void onGetError(String error) {
        DebugUtil.toast(error);
    }
}
