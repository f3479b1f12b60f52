/*
 * Shows one enterprise's basic information and offers editing only to its safety officer. initData
 * shows the loading dialog and asks the presenter for the record of the logged-in user's
 * enterprise. The presenter answers through onSuccess, which stores the bean and fills every field
 * in showView, or through onError, which closes the dialog and shows the message as a toast. The
 * activity is registered on the default EventBus from init until onDestroy, and an
 * "updateEnterprise" event repeats the whole load so that edits made elsewhere appear here.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.EnterpriseInformationView;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.EnterpriseInformationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BasicInformationActivity extends BaseActivity implements View.OnClickListener, EnterpriseInformationView, IEventBus{
    private LoadingDialog loadingDialog;
    private EnterpriseInformationPresenter enterpriseInformationPresenter;
    /**
     * Logged-in user captured in init; showView compares its name and phone with the enterprise
     * record to decide whether editing is offered.
     */
    private LoginRecord.object userInfo;
    /**
     * Last record delivered by onSuccess; it is null until the first load finishes, and it is the
     * object handed to the modify screen.
     */
    private EnterpriseInfoBean bean;
    /**
     * needClick lets the injection route taps on this card to onClick.
     */
    @ViewInject(id = R.id.cv_modify,needClick = true)
    CardView cv_modify;
    @ViewInject(id = R.id.tv_enterprise_name)
    TextView tv_enterprise_name;
    @ViewInject(id = R.id.tv_code)
    TextView tv_code;
    @ViewInject(id = R.id.tv_legal_person)
    TextView tv_legal_person;
    @ViewInject(id = R.id.tv_enterprise_phone)
    TextView tv_enterprise_phone;
    @ViewInject(id = R.id.tv_business_scope)
    TextView tv_business_scope;
    @ViewInject(id = R.id.tv_address)
    TextView tv_address;
    @ViewInject(id = R.id.tv_people_number)
    TextView tv_people_number;
    @ViewInject(id = R.id.tv_income)
    TextView tv_income;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_person_in_charge_phone)
    TextView tv_person_in_charge_phone;
    @ViewInject(id = R.id.tv_safety_director)
    TextView tv_safety_director;
    @ViewInject(id = R.id.tv_safety_director_phone)
    TextView tv_safety_director_phone;
    @ViewInject(id = R.id.tv_enterprise_scale)
    TextView tv_enterprise_scale;
    @ViewInject(id = R.id.tv_enterprise_time)
    TextView tv_enterprise_time;
    @ViewInject(id = R.id.tv_business_status)
    TextView tv_business_status;
    @ViewInject(id = R.id.tv_area)
    TextView tv_area;
    @ViewInject(id = R.id.tv_level)
    TextView tv_level;
    @ViewInject(id = R.id.tv_economy_type)
    TextView tv_economy_type;
    @ViewInject(id = R.id.tv_industry_type)
    TextView tv_industry_type;
    @ViewInject(id = R.id.tv_jghylx)
    TextView tv_jghylx;
    @ViewInject(id = R.id.tv_jgfhylx)
    TextView tv_jgfhylx;
    @ViewInject(id = R.id.tv_yxkj)
    TextView tv_yxkj;
    @ViewInject(id = R.id.tv_fcfb)
    TextView tv_fcfb;
    @ViewInject(id = R.id.tv_sazl)
    TextView tv_sazl;

    @Override
    public void init() {
        setTitleStr("单位基本信息");
        userInfo = LoginUtil.getUserInfo();
        loadingDialog = new LoadingDialog(this, -1, null);
        // Registration here pairs with the unregister in onDestroy; without it the onEvent
        // subscriber would receive nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Uses the presenter created in bindMvp; the enterprise id is read from LoginUtil again
        // rather than taken from userInfo.
        enterpriseInformationPresenter.getData(LoginUtil.getUserInfo().enterpriseId);
    }

    @Override
    protected void bindMvp() {
        enterpriseInformationPresenter = new EnterpriseInformationPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_basic_information;
    }

    /**
     * Writes every field from bean, so it must only run after onSuccess has set it.
     */
    private void showView() {
        // 只有本单位的安全负责人可以修改
        if (TextUtils.equals(userInfo.userName,bean.getSafetyOfficer()) && TextUtils.equals(userInfo.phone,bean.getOfficerPhone())) {
            cv_modify.setVisibility(View.VISIBLE);
        } else {
            cv_modify.setVisibility(View.GONE);
        }
        tv_enterprise_name.setText(StringUtil.empty(bean.getEnterpriseName()));
        tv_code.setText(StringUtil.empty(bean.getOrganizationCode()));
        tv_legal_person.setText(StringUtil.empty(bean.getLegalRepresentative()));
        tv_enterprise_phone.setText(StringUtil.empty(bean.getContactPhone()));
        tv_business_scope.setText(StringUtil.empty(bean.getBusinessScope()));
        tv_address.setText(StringUtil.empty(bean.getRegAddress()));
        // Appending "" turns the employee count into text for the TextView.
        tv_people_number.setText(bean.getEmployeeNum() + "");
        tv_income.setText(StringUtil.empty(bean.getLastYearOperatingIncome()));//上一年度的营业收入
        tv_person_in_charge.setText(StringUtil.empty(bean.getLegalPerson()));//负责人
        tv_person_in_charge_phone.setText(StringUtil.empty(bean.getLegalPhone()));//负责人电话
        tv_safety_director.setText(StringUtil.empty(bean.getSafetyOfficer()));//安全负责人
        tv_safety_director_phone.setText(StringUtil.empty(bean.getOfficerPhone()));//安全负责人电话
        tv_enterprise_scale.setText(StringUtil.empty(bean.getScale()));//单位规模
        tv_enterprise_time.setText(StringUtil.empty(bean.getSetTime()));//建设时间
        tv_business_status.setText(StringUtil.empty(bean.getOperatingStatus()));//经营状态
        // Province, city and area are joined with no separator between them.
        tv_area.setText(StringUtil.empty(bean.getRegProvinceStr()) + StringUtil.empty(bean.getRegCityStr()) + StringUtil.empty(bean.getRegAreaStr()));//所属地区
        tv_level.setText(StringUtil.empty(bean.getSafetyGrade()));
        tv_economy_type.setText(StringUtil.empty(bean.getEconomicType()));
        tv_industry_type.setText(StringUtil.empty(bean.getProfessionalTypes()));
        // The main-industry max and min values are shown as one string in the form "max,min"; the
        // next line does the same for the secondary industry.
        tv_jghylx.setText(StringUtil.empty(bean.getRegMainIndustriesMax())+","+StringUtil.empty(bean.getRegMainIndustriesMin()));
        tv_jgfhylx.setText(StringUtil.empty(bean.getViceIndustryMax()) + "," + StringUtil.empty(bean.getViceIndustryMin()));
        tv_yxkj.setText(StringUtil.empty(bean.getIsLimitSpace()));
        tv_fcfb.setText(StringUtil.empty(bean.getIsDustEx()));
        tv_sazl.setText(StringUtil.empty(bean.getIsAmmoniaRefrigeration()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_modify:
                Intent intent = new Intent(this, BasicInformationModifyActivity.class);
                // The bean currently on screen goes to the modify screen as the "bean" extra.
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        // The dialog is closed on failure too, so a failed load does not leave it showing.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "updateEnterprise" is handled; any other message is ignored.
        switch (event.getMsg()) {
            case "updateEnterprise":
                // Reloading shows the dialog again and goes back through onSuccess, which redraws
                // every field and rechecks whether editing is allowed.
                initData();
                break;
        }
    }

    @Override
    public void onSuccess(EnterpriseInfoBean bean) {
        loadingDialog.dismiss();
        // Stored before showView is called, because showView reads this field rather than the
        // parameter.
        this.bean = bean;
        showView();
    }
}
