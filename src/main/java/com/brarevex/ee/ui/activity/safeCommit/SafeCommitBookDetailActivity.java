/*
 * Shows one safety-commitment record, fetched by the id passed in the launching Intent, and lets
 * the user open it for editing or delete it. initView reads the id, registers with EventBus and
 * asks the detail presenter for data; onSuccess stores the returned bean, and showView copies its
 * fields into the injected TextViews. Deletion goes through a confirmation dialog and the operate
 * presenter, and on success posts a "deleteSafeCommitBook" event before closing. One LoadingDialog
 * is shown before each request and dismissed in every success and error callback. A
 * "SafeCommitBook" event reloads the same id.
 */
package com.brarevex.ee.ui.activity.safeCommit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeCommitBookDetailView;
import com.brarevex.ee.iview.SafeCommitBookOperateView;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.presenter.SafeCommitBookDetailPresenter;
import com.brarevex.ee.presenter.SafeCommitBookOperatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SafeCommitBookDetailActivity extends BaseActivity implements IEventBus, View.OnClickListener, SafeCommitBookDetailView, SafeCommitBookOperateView {

    /**
     * Loads the record; its results arrive through onSuccess and onError from
     * SafeCommitBookDetailView.
     */
    private SafeCommitBookDetailPresenter presenter;
    /**
     * Performs the delete; it reports through onOperateSuccess and onOperateError rather than the
     * load callbacks.
     */
    private SafeCommitBookOperatePresenter operatePresenter;
    /**
     * Created in initView and shared by the load and the delete; it must exist before getData or
     * deleteItem calls show().
     */
    private LoadingDialog loadingDialog;
    
    /**
     * needClick routes taps on both buttons to onClick, which switches on their view ids.
     */
    @ViewInject(id = R.id.tv_confirm_modify, needClick = true)
    TextView tv_confirm_modify;
    @ViewInject(id = R.id.tv_confirm_cancel, needClick = true)
    TextView tv_confirm_cancel;

    @ViewInject(id = R.id.tv_blindplateNumber)
    TextView tv_blindplateNumber;
    @ViewInject(id = R.id.tv_changedTaskNumber)
    TextView tv_changedTaskNumber;
    @ViewInject(id = R.id.tv_cleanTankNumber)
    TextView tv_cleanTankNumber;
    @ViewInject(id = R.id.tv_commitment)
    TextView tv_commitment;
    @ViewInject(id = R.id.tv_commitContent)
    TextView tv_commitContent;
    @ViewInject(id = R.id.tv_commitTime)
    TextView tv_commitTime;
    @ViewInject(id = R.id.tv_contractor)
    TextView tv_contractor;
    @ViewInject(id = R.id.tv_contractorNumber)
    TextView tv_contractorNumber;
    @ViewInject(id = R.id.tv_dangerProcessNumber)
    TextView tv_dangerProcessNumber;
    @ViewInject(id = R.id.tv_electricityworkNumber)
    TextView tv_electricityworkNumber;
    @ViewInject(id = R.id.tv_drainingNumber)
    TextView tv_drainingNumber;
    @ViewInject(id = R.id.tv_fire1Number)
    TextView tv_fire1Number;
    @ViewInject(id = R.id.tv_fire2Number)
    TextView tv_fire2Number;
    @ViewInject(id = R.id.tv_firesNumber)
    TextView tv_firesNumber;
    @ViewInject(id = R.id.tv_highworkNumber)
    TextView tv_highworkNumber;
    @ViewInject(id = R.id.tv_inspectionNumber)
    TextView tv_inspectionNumber;
    @ViewInject(id = R.id.tv_liftingworkNumber)
    TextView tv_liftingworkNumber;
    @ViewInject(id = R.id.tv_mhazards)
    TextView tv_mhazards;
    @ViewInject(id = R.id.tv_notWorkNumber)
    TextView tv_notWorkNumber;
    @ViewInject(id = R.id.tv_openParking)
    TextView tv_openParking;
    @ViewInject(id = R.id.tv_openParkingNumber)
    TextView tv_openParkingNumber;
    @ViewInject(id = R.id.tv_overhaulWorkNumber)
    TextView tv_overhaulWorkNumber;
    @ViewInject(id = R.id.tv_parkNumber)
    TextView tv_parkNumber;
    @ViewInject(id = R.id.tv_pourOutNumber)
    TextView tv_pourOutNumber;
    @ViewInject(id = R.id.tv_riskGrade)
    TextView tv_riskGrade;
    @ViewInject(id = R.id.tv_roadworkNumber)
    TextView tv_roadworkNumber;
    @ViewInject(id = R.id.tv_runNumber)
    TextView tv_runNumber;
    @ViewInject(id = R.id.tv_soilworkNumber)
    TextView tv_soilworkNumber;
    @ViewInject(id = R.id.tv_spaceworkNumber)
    TextView tv_spaceworkNumber;
    @ViewInject(id = R.id.tv_test)
    TextView tv_test;
    @ViewInject(id = R.id.tv_testNumber)
    TextView tv_testNumber;
    @ViewInject(id = R.id.tv_trialProduction)
    TextView tv_trialProduction;
    @ViewInject(id = R.id.tv_unitsNumber)
    TextView tv_unitsNumber;
    @ViewInject(id = R.id.tv_workNumber)
    TextView tv_workNumber;

    /**
     * Record key taken from the Intent extra "id"; it is sent as the "id" parameter of both the
     * load and the delete request, and forwarded to the edit screen.
     */
    private String id;
    /**
     * Set only in onSuccess; showView reads this field, so showView must not run before the first
     * successful load.
     */
    private SafeCommitBookItemBean bean;

    @Override
    public void initView() {
        setTitleStr("详情");

        // Read before getData below, since the request map uses it; if the extra is absent the
        // request carries a null id.
        id = getIntent().getStringExtra("id");
        // Registered here and unregistered in onDestroy, so onEvent receives reload events only
        // while the screen exists.
        EventBus.getDefault().register(this);
        // Must be built before getData, which calls show() on it.
        loadingDialog = new LoadingDialog(this,-1,null);
        getData();
    }

    /**
     * Called only through the delete confirmation dialog's callback; the result comes back through
     * onOperateSuccess or onOperateError, and both dismiss the dialog shown here.
     */
    private void deleteItem(){
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        operatePresenter.delete(map);
    }

    /**
     * Used both for the first load and for reloads from onEvent; each call shows the loading
     * dialog again and sends a fresh request for the same id.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getData(map);
    }

    /**
     * Plain fields are written straight through StringUtil.empty; for the flag fields and
     * riskGrade an empty value skips setText, so those views keep whatever text the layout gives
     * them.
     */
    private void showView(){
        tv_blindplateNumber.setText(StringUtil.empty(bean.blindplateNumber));
        tv_changedTaskNumber.setText(StringUtil.empty(bean.changedTaskNumber));
        tv_cleanTankNumber.setText(StringUtil.empty(bean.cleanTankNumber));
        tv_commitment.setText(StringUtil.empty(bean.commitment));
        tv_commitContent.setText(StringUtil.empty(bean.commitContent));
        tv_commitTime.setText(StringUtil.empty(bean.commitTime));
        // Flag fields: "1" is shown as yes, anything else as no
        String contractor = StringUtil.empty(bean.contractor);
        if(!TextUtils.isEmpty(contractor)){
            tv_contractor.setText(TextUtils.equals(contractor,"1")?"是":"否");
        }
        tv_contractorNumber.setText(StringUtil.empty(bean.contractorNumber));
        tv_dangerProcessNumber.setText(StringUtil.empty(bean.dangerProcessNumber));
        tv_electricityworkNumber.setText(StringUtil.empty(bean.electricityworkNumber));
        tv_drainingNumber.setText(StringUtil.empty(bean.drainingNumber));
        tv_fire1Number.setText(StringUtil.empty(bean.fire1Number));
        tv_fire2Number.setText(StringUtil.empty(bean.fire2Number));
        tv_firesNumber.setText(StringUtil.empty(bean.firesNumber));
        tv_highworkNumber.setText(StringUtil.empty(bean.highworkNumber));
        tv_inspectionNumber.setText(StringUtil.empty(bean.inspectionNumber));
        tv_liftingworkNumber.setText(StringUtil.empty(bean.liftingworkNumber));
        String mhazards = StringUtil.empty(bean.mhazards);
        if(!TextUtils.isEmpty(mhazards)){
            tv_mhazards.setText(TextUtils.equals(mhazards,"1")?"是":"否");
        }
        tv_notWorkNumber.setText(StringUtil.empty(bean.notWorkNumber));
        String openParking = StringUtil.empty(bean.openParking);
        if(!TextUtils.isEmpty(openParking)){
            tv_openParking.setText(TextUtils.equals(openParking,"1")?"是":"否");
        }
        tv_openParkingNumber.setText(StringUtil.empty(bean.openParkingNumber));
        tv_overhaulWorkNumber.setText(StringUtil.empty(bean.overhaulWorkNumber));
        tv_parkNumber.setText(StringUtil.empty(bean.parkNumber));
        tv_pourOutNumber.setText(StringUtil.empty(bean.pourOutNumber));
        // The risk grade is not shown raw but turned into display text by
        // WorkUtil.getRiskGradeString, and only when it is non-empty.
        String riskGrade = StringUtil.empty(bean.riskGrade);
        if(!TextUtils.isEmpty(riskGrade)){
            tv_riskGrade.setText(WorkUtil.getRiskGradeString(riskGrade));
        }
        tv_roadworkNumber.setText(StringUtil.empty(bean.roadworkNumber));
        tv_runNumber.setText(StringUtil.empty(bean.runNumber));
        tv_soilworkNumber.setText(StringUtil.empty(bean.soilworkNumber));
        tv_spaceworkNumber.setText(StringUtil.empty(bean.spaceworkNumber));
        String test = StringUtil.empty(bean.test);
        if(!TextUtils.isEmpty(test)){
            tv_test.setText(TextUtils.equals(test,"1")?"是":"否");
        }
        tv_testNumber.setText(StringUtil.empty(bean.testNumber));
        String trialProduction = StringUtil.empty(bean.trialProduction);
        if(!TextUtils.isEmpty(trialProduction)){
            tv_trialProduction.setText(TextUtils.equals(trialProduction,"1")?"是":"否");
        }
        tv_unitsNumber.setText(StringUtil.empty(bean.unitsNumber));
        tv_workNumber.setText(StringUtil.empty(bean.workNumber));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the destroyed activity would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_safe_commit_book_datail;
    }

    @Override
    protected void bindMvp() {
        presenter = new SafeCommitBookDetailPresenter(this);
        operatePresenter = new SafeCommitBookOperatePresenter(this);
    }

    /**
     * Load failure hides the loading dialog and toasts the message; bean is left as it was, so any
     * earlier values remain on screen.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onOperateError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Stores the bean before calling showView, which reads the field rather than this parameter.
     */
    @Override
    public void onSuccess(SafeCommitBookItemBean bean) {
        loadingDialog.dismiss();
        this.bean=bean;
        showView();
    }

    @Override
    public void onOperateSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // The list screen subscribes to this message and refreshes itself after the record is
        // gone.
        EventBus.getDefault().post(new MyEvent("deleteSafeCommitBook"));
        // Closes the detail screen, since the record it shows has been deleted.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_modify:
                // Starts the add/modify screen with type 2 and this id; the list screen starts the
                // same activity with type 1 and no id.
                Intent intent = new Intent(this,AddModifySafeCommitBookActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
            case R.id.tv_confirm_cancel:
                // deleteItem runs only through the callback passed to the dialog, so dismissing
                // the dialog otherwise sends no request.
                new CommonDialog(this, "提示", "是否删除?", "确定", "取消",
                        () -> deleteItem()).show();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            // Fetches the same record again when this message arrives; the list screen reacts to
            // the same message by reloading.
            case "SafeCommitBook":
                getData();
                break;
            default:
                break;
        }
    }
}
