/*
 * Shows the details of one special device, read-only. The static start method puts the device id
 * into the launching Intent, and initView reads it back, prepares the inspection-record list and
 * then requests the data through the presenter. The presenter answers through onSuccess or
 * onError, which both close the loading dialog first. onSuccess then copies each bean field into
 * its text view through StringUtil.empty, and either fills the adapter with the check records or
 * hides the list container. initView uses rv_inspect_data directly, so it depends on the
 * @ViewInject fields already being bound when it runs.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SpecialDeviceInformationView;
import com.brarevex.ee.modle.bean.SpecialDeviceInformationBean;
import com.brarevex.ee.presenter.SpecialDeviceInformationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.InspectDataAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts both as the screen and as the view interface that the presenter calls back with its result.
 */
public class SpecialDeviceInformationActivity extends BaseActivity implements SpecialDeviceInformationView {

    /**
     * Each injected text view below stays as laid out until showView writes the matching bean
     * field into it.
     */
    @ViewInject(id = R.id.tv_device_name)
    TextView tv_device_name;

    @ViewInject(id = R.id.tv_device_kind)
    TextView tv_device_kind;

    @ViewInject(id = R.id.tv_device_classify)
    TextView tv_device_classify;

    @ViewInject(id = R.id.tv_device_breed)
    TextView tv_device_breed;

    @ViewInject(id = R.id.tv_enterprise_code)
    TextView tv_enterprise_code;

    @ViewInject(id = R.id.tv_use_unit)
    TextView tv_use_unit;

    @ViewInject(id = R.id.tv_inspect_unit)
    TextView tv_inspect_unit;

    @ViewInject(id = R.id.tv_supervision_unit)
    TextView tv_supervision_unit;

    @ViewInject(id = R.id.tv_device_model)
    TextView tv_device_model;

    @ViewInject(id = R.id.tv_device_code)
    TextView tv_device_code;

    @ViewInject(id = R.id.tv_manufacturer)
    TextView tv_manufacturer;

    @ViewInject(id = R.id.tv_supplier)
    TextView tv_supplier;

    @ViewInject(id = R.id.tv_inspect_date)
    TextView tv_inspect_date;

    @ViewInject(id = R.id.tv_expire_date)
    TextView tv_expire_date;

    @ViewInject(id = R.id.tv_qsdw)
    TextView tv_qsdw;

    @ViewInject(id = R.id.tv_qs_fzr)
    TextView tv_qs_fzr;

    @ViewInject(id = R.id.tv_phone_number)
    TextView tv_phone_number;

    @ViewInject(id = R.id.tv_buy_date)
    TextView tv_buy_date;

    @ViewInject(id = R.id.tv_use_life)
    TextView tv_use_life;

    @ViewInject(id = R.id.tv_device_cost)
    TextView tv_device_cost;

    @ViewInject(id = R.id.tv_net_worth)
    TextView tv_net_worth;

    @ViewInject(id = R.id.tv_produce_date)
    TextView tv_produce_date;

    @ViewInject(id = R.id.tv_person_in_change)
    TextView tv_person_in_change;

    @ViewInject(id = R.id.tv_shi_yong_bu_men)
    TextView tv_shi_yong_bu_men;

    @ViewInject(id = R.id.tv_she_bei_wei_zhi)
    TextView tv_she_bei_wei_zhi;

    @ViewInject(id = R.id.tv_di_li_wei_zhi)
    TextView tv_di_li_wei_zhi;

    @ViewInject(id = R.id.tv_shi_yong_zhuang_kuang)
    TextView tv_shi_yong_zhuang_kuang;

    @ViewInject(id = R.id.tv_chao_zuo_ren_yuan)
    TextView tv_chao_zuo_ren_yuan;

    @ViewInject(id = R.id.tv_wei_xiu_ban_zu)
    TextView tv_wei_xiu_ban_zu;

    @ViewInject(id = R.id.tv_zhu_yao_fu_ze_ren)
    TextView tv_zhu_yao_fu_ze_ren;

    @ViewInject(id = R.id.tv_an_quan_zong_jian)
    TextView tv_an_quan_zong_jian;

    @ViewInject(id = R.id.tv_an_quan_yuan)
    TextView tv_an_quan_yuan;

    @ViewInject(id = R.id.rv_inspect_data)
    RecyclerView rv_inspect_data;

    @ViewInject(id = R.id.tv_inspect_cycle)
    TextView tv_inspect_cycle;

    /**
     * Created in bindMvp with this activity as its view, so it can call back onSuccess or onError.
     */
    private SpecialDeviceInformationPresenter presenter;
    /**
     * Shown in getData and dismissed in both callbacks, so it stays on screen for exactly one
     * request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays 0 when the Intent is null or has no "id" extra, and 0 is then sent as the device id.
     */
    private int deviceId;
    /**
     * Gets the device's check records, but only when that list is non-empty.
     */
    private InspectDataAdapter inspectDataAdapter;

    /**
     * Wraps the inspection list and is hidden when there are no records to show.
     */
    @ViewInject(id = R.id.ll_list)
    LinearLayout ll_list;

    @Override
    public void setThemeAndLayoutId() {
        // Sets the theme and layout through inherited fields instead of inflating a layout here.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_special_device_information;
    }

    @Override
    protected void bindMvp() {
        presenter = new SpecialDeviceInformationPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("设备信息");
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();
        if (intent != null) {
            // The key "id" must match the one written in start; a missing extra gives the default
            // 0.
            deviceId = intent.getIntExtra("id", 0);
        }
        RecyclerViewHelper.recycleviewAndScrollView(rv_inspect_data);

        // The layout manager and adapter are attached before any data arrives, so showView can
        // call setNewData on an adapter that is already in place.
        rv_inspect_data.setLayoutManager(new LinearLayoutManager(this));
        inspectDataAdapter = new InspectDataAdapter();
        rv_inspect_data.setAdapter(inspectDataAdapter);

        // Runs last, so the dialog, the device id and the adapter all exist before the request
        // starts.
        getData();
    }

    /**
     *获取 数据
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The int is boxed into the Object-valued map under the key "deviceId", which is the only
        // request parameter.
        map.put("deviceId",deviceId);
        // The outcome comes back through onSuccess or onError rather than as a return value.
        presenter.getData(map);
    }

    @Override
    public void onError(String msg) {
        // On failure the message is shown as a toast and no field is changed, so the layout's
        // initial text remains.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(SpecialDeviceInformationBean.ObjectBean objectBean) {
        // Dismissing before showView keeps the dialog from staying open if filling the views
        // throws.
        loadingDialog.dismiss();
        showView(objectBean);
    }

    /**
     * objectBean is read without a null check, so every callback must pass a non-null bean.
     */
    private void showView(SpecialDeviceInformationBean.ObjectBean objectBean) {

        tv_device_name.setText(StringUtil.empty(objectBean.getDevName()));
        tv_device_kind.setText(StringUtil.empty(objectBean.getKind()));
        tv_device_classify.setText(StringUtil.empty(objectBean.getClassify()));
        tv_device_breed.setText(StringUtil.empty(objectBean.getBreed()));
        tv_enterprise_code.setText(StringUtil.empty(objectBean.getUnmInUnit()));
        tv_use_unit.setText(StringUtil.empty(objectBean.getUseCompany()));
        tv_inspect_unit.setText(StringUtil.empty(objectBean.getMaintenancezDept()));
        tv_supervision_unit.setText(StringUtil.empty(objectBean.getRegulTerritory()));
        tv_device_model.setText(StringUtil.empty(objectBean.getSpecifications()));
        tv_manufacturer.setText(StringUtil.empty(objectBean.getManufacturer()));
        tv_supplier.setText(StringUtil.empty(objectBean.getSupplier()));
        tv_inspect_date.setText(StringUtil.empty(objectBean.getCheckDateLast()));
        tv_expire_date.setText(StringUtil.empty(objectBean.getCheckDateNext()));
        // Joining with an empty string turns the period into text before StringUtil.empty sees it:
        // a value of 12 becomes "12", and a null object becomes the four-letter text "null"
        // instead of a null reference.
        tv_inspect_cycle.setText(StringUtil.empty(objectBean.getCheckPeriod()+""));
        tv_qsdw.setText(StringUtil.empty(objectBean.getOwnerDept()));
        tv_qs_fzr.setText(StringUtil.empty(objectBean.getOwnerUser()));
        tv_phone_number.setText(StringUtil.empty(objectBean.getOwnerUserPhone()));
        tv_buy_date.setText(StringUtil.empty(objectBean.getPurchaseTime()));
        tv_use_life.setText(StringUtil.empty(objectBean.getServiceLife()));
        tv_device_cost.setText(StringUtil.empty(objectBean.getInitialAssetValue()));
        tv_net_worth.setText(StringUtil.empty(objectBean.getAssetValue()));
        tv_person_in_change.setText(StringUtil.empty(objectBean.getOwnerUserPhone()));
        tv_shi_yong_bu_men.setText(StringUtil.empty(objectBean.getUsingDeptName()));
        tv_she_bei_wei_zhi.setText(StringUtil.empty(objectBean.getInstallAddress()));
        tv_di_li_wei_zhi.setText(StringUtil.empty(objectBean.getPositionTxt()));
        tv_shi_yong_zhuang_kuang.setText(StringUtil.empty(objectBean.getUseBehaviorName()));
        tv_chao_zuo_ren_yuan.setText(StringUtil.empty(objectBean.getOperateManName()));
        tv_wei_xiu_ban_zu.setText(StringUtil.empty(objectBean.getRepairGroupName()));
        tv_zhu_yao_fu_ze_ren.setText(StringUtil.empty(objectBean.getMainPersion()));
        tv_an_quan_zong_jian.setText(StringUtil.empty(objectBean.getDirectorUserName()));
        tv_an_quan_yuan.setText(StringUtil.empty(objectBean.getOfficerUserName()));
        // With one or more records the adapter gets the list and the container stays visible. With
        // an empty result the whole container is set to GONE, and nothing in this class makes it
        // visible again.
        if(CollectionUtil.notEmpty(objectBean.getTsbCheckRecordList())){
            inspectDataAdapter.setNewData(objectBean.getTsbCheckRecordList());
        }else
        {
            ll_list.setVisibility(View.GONE);
        }

    }

    /**
     * Launches this screen for the device with the given id, which initView reads back under the
     * same "id" key.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SpecialDeviceInformationActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
