/*
 * Lets a user edit an already recorded set of safety measures and their signatures for one
 * maintenance stage, then resubmits them through ModifyMeasuresPresenter. initView reads the item
 * bean, id and type from the intent, then fills the measure list and two signer areas. One is a
 * variable list of user-unit confirmer rows backed by list_measuresSign; the other is a single
 * implementing-unit signer held in workUnitPeople, workUnitPeopleId and workUnitSign. Person picks
 * go to PeopleChoseSingleActivity and come back through onActivityResult, told apart by request
 * codes 1001 and 10081. submitMeasure validates every part, merges the lists into a
 * SubmitMeasureItemBean and, after a confirm dialog, hands it to the presenter; onSubmitSuccess
 * posts an EventBus event and closes the screen.
 */
package com.brarevex.ee.ui.activity.deviceMaintenance;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.bdTranslate.utils.TextUtils;
import com.brarevex.ee.iview.deviceMaintenance.ModifyMeasuresView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.MeasuresResultBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresSignBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.presenter.deviceMaintenance.ModifyMeasuresPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceAqcsAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifyMeasuresActivity extends BaseActivity implements ModifyMeasuresView, View.OnClickListener {
    @ViewInject(id = R.id.tv_select_work_unit, needClick = true)
    TextView tv_select_work_unit;

    @ViewInject(id = R.id.et_aqcs_other)
    EditText et_aqcs_other;
    @ViewInject(id = R.id.tv_aqcs_other)
    TextView tv_aqcs_other;

    @ViewInject(id = R.id.recycler_view_aqcs)
    RecyclerView recycler_view_aqcs;

    @ViewInject(id = R.id.work_unit_sign)
    CommonSignWidget work_unit_sign;
    @ViewInject(id = R.id.ll_use_unit_sign)
    LinearLayout ll_use_unit_sign;

    @ViewInject(id = R.id.tv_add_use_unit_sign,needClick = true)
    TextView tv_add_use_unit_sign;

    @ViewInject(id = R.id.tv_return,needClick = true)
    TextView tv_return;

    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;

    private DeviceMaintenanceAqcsAdapter mAqCsAdapter;
    private ModifyMeasuresPresenter approvePresenter;
    /**
     * Stage type and record id from the intent extras, both defaulting to 0; they are sent back as
     * stageType and ticketId on submit.
     */
    private int type,id;
    /**
     * Row of list_measuresSign whose person picker was opened last; getUnitPeopleData writes the
     * picked user into this row.
     */
    private int mClickPeopleIndex;
    private MeasuresResultBean itemBean;
    private LoginRecord.object mUserInfo;
    /**
     * The implementing-unit signer is edited in these fields, not in repairList; submitMeasure
     * copies them into repairList.get(0) only at submit time.
     */
    private String workUnitSign,workUnitPeople;
    private int workUnitPeopleId;
    private List<SafeMeasuresItemBean> list_measuresItem = new ArrayList<>();
    private List<SafeMeasuresSignBean> list_sign = new ArrayList<>();
    private List<SafeMeasuresSignBean> list_measuresSign = new ArrayList<>();
    private List<SafeMeasuresSignBean> repairList = new ArrayList<>();


    /**
     * Rebuilds every confirmer row from list_measuresSign, so each add, remove or person change
     * calls it again and the views always mirror the list.
     */
    private  void addMeasuresSignView(){
        ll_use_unit_sign.removeAllViews();
        for (int i=0;i<list_measuresSign.size();i++){
            View measureSignItemView = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = measureSignItemView.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = measureSignItemView.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = measureSignItemView.findViewById(R.id.iv_delete);

            tv_select_people.setText(StringUtil.empty(list_measuresSign.get(i).userName));
            // Effectively final copy of i for the lambdas; it stays a valid position because any
            // change to the list triggers a full rebuild with fresh indexes.
            int index = i;
            // the first signer can't be removed
            iv_delete.setVisibility(i==0?View.GONE:View.VISIBLE);
            tv_select_people.setOnClickListener(v -> onChoosePeopleClick(index, v));
            String sign = StringUtil.empty(list_measuresSign.get(i).signatureImgUrl);
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", sign));
            common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String filePath) {
                    // The dialog opens when a signature file is produced and closes when the
                    // upload returns, whatever the outcome.
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean success, String signatureImgUrl) {
                    loadingDialog.dismiss();
                    // Only a successful upload replaces the row's URL, so a failed one leaves the
                    // previous signature in place.
                    if (success) {
                        list_measuresSign.get(index).signatureImgUrl = signatureImgUrl;
                    }
                }
            });
            iv_delete.setOnClickListener(v->{
                onRemoveSignClick(index, v);
            });
            ll_use_unit_sign.addView(measureSignItemView);
        }
    }

    /**
     * The new bean has userId 0 and no signature URL, so submitMeasure rejects it until a person
     * is picked and a signature uploaded.
     */
    private void addSignData() {
        SafeMeasuresSignBean bean=new SafeMeasuresSignBean();
        list_measuresSign.add(bean);
        addMeasuresSignView();

    }

    private void onChoosePeopleClick(int index, View v) {
        this.mClickPeopleIndex = index;
        // Request code 10081 routes the picker result to getUnitPeopleData instead of the
        // implementing-signer branch.
        selectPeople(10081);
    }

    /**
     * Splits the stored signLogList by the exact role-name string; when that list is null or empty
     * nothing here runs, so neither signer area is filled.
     */
    private void getSignData(){
        list_sign = itemBean.getSignLogList();
        if (CollectionUtil.notEmpty(list_sign)){
            // split signers into user-unit confirmers and the implementing unit's signer
            for (SafeMeasuresSignBean bean:list_sign){
                if ("设备使用单位确认人".equals(bean.signRoleName)){
                    list_measuresSign.add(bean);
                }else {
                    repairList.add(bean);
                }
            }

            addMeasuresSignView();

            // Guarantees repairList.get(0) exists below and in submitMeasure; the placeholder
            // carries only the role name, with userId 0 and no name or signature.
            if (repairList.isEmpty()){
                SafeMeasuresSignBean repairBean = new SafeMeasuresSignBean();
                repairBean.signRoleName = "检修实施单位确认人";
                repairList.add(repairBean);
            }
            // For example, a signLogList holding two confirmer entries and one other entry gives
            // two confirmer rows, and the other entry's name, id and URL become the
            // implementing-signer state.
            workUnitPeople = repairList.get(0).userName;
            workUnitPeopleId = repairList.get(0).userId;
            workUnitSign = repairList.get(0).signatureImgUrl;

            tv_select_work_unit.setText(workUnitPeople);
            work_unit_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", workUnitSign));
            work_unit_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String filePath) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean success, String signatureImgUrl) {
                    if (success) {
                        // Same rule as the confirmer rows: only a successful upload overwrites the
                        // stored signature URL.
                        workUnitSign = signatureImgUrl;
                    }
                    loadingDialog.dismiss();
                }
            });


        }

    }

    /**
     * Rejects a user already present in any confirmer row, including the row being edited, so
     * picking the same person again for the same row also shows the toast.
     */
    private void getUnitPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean hasContain = false;
        if (CollectionUtil.notEmpty(list_measuresSign)){
            for (SafeMeasuresSignBean signBean:list_measuresSign){
                if (signBean.userId==bean.userId){
                    hasContain=true;
                    break;
                }
            }
        }

        if (hasContain){
            DebugUtil.toast("已经添加过了~");
            return;
        }else {
            // The role name is set here so rows added through addSignData carry the confirmer role
            // when submitted.
            list_measuresSign.get(mClickPeopleIndex).signRoleName = "设备使用单位确认人";
            list_measuresSign.get(mClickPeopleIndex).userId = bean.userId;
            list_measuresSign.get(mClickPeopleIndex).userName = bean.userName;
            addMeasuresSignView();
        }


    }


    private void onRemoveSignClick(int index, View v) {
        // Removal shifts later rows down by one; the rebuild re-captures their new indexes.
        list_measuresSign.remove(index);
        addMeasuresSignView();

    }

    private void selectPeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        // The picker receives type 2; the request code decides which branch of onActivityResult
        // handles its result.
        intent.putExtra("type",2);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }

    private void setSafeMeasure() {
        list_measuresItem = itemBean.getMeasureItemList();

        // The count is taken before any custom-input item is removed, so five stored items with
        // one custom entry show 5 while the adapter gets 4.
        String measuresCount = "" + (list_measuresItem == null ? 0 : list_measuresItem.size());
            tv_aqcs_other.setText(measuresCount);
        if (CollectionUtil.notEmpty(list_measuresItem)){

            // a custom input item goes to the text field instead of the list
            for (int i=0;i<list_measuresItem.size();i++){
                // An item with non-empty customInput is shown in the free-text field and removed
                // from the list, so the adapter and the checkStatus check in submitMeasure only
                // see predefined items.
                if (!TextUtils.isEmpty(list_measuresItem.get(i).customInput)){
                    et_aqcs_other.setText(list_measuresItem.get(i).customInput);
                    list_measuresItem.remove(i);
                }
            }
            // Adapter mode 1 is passed unchanged; the adapter keeps the same list object, so
            // checkStatus changes made through it are what submitMeasure reads.
            mAqCsAdapter = new DeviceMaintenanceAqcsAdapter(1);
            mAqCsAdapter.setNewData(list_measuresItem);
            recycler_view_aqcs.setAdapter(mAqCsAdapter);


            }


    }

    private void submitMeasure() {
        // An empty or null measure list, or any item still at checkStatus 0, stops submission with
        // the same toast.
        if (CollectionUtil.isEmpty(list_measuresItem)){
            DebugUtil.toast("措施需要填完");
            return;
        }
        for (int i=0;i<list_measuresItem.size();i++){
            if (list_measuresItem.get(i).checkStatus==0){
                DebugUtil.toast("措施需要填完");
                return;
            }
        }

        // Works on a copy so the appended custom item never enters list_measuresItem; repeated
        // submit attempts therefore do not pile up duplicate custom items.
        List<SafeMeasuresItemBean> itemList = new ArrayList<>(list_measuresItem);

        String otherCsString = et_aqcs_other.getText().toString();
        // Non-empty free text becomes a new item with checkStatus 1, appended after the predefined
        // items.
        if (!android.text.TextUtils.isEmpty(otherCsString)){
            SafeMeasuresItemBean bean = new SafeMeasuresItemBean();
            bean.checkStatus = 1;
            bean.customInput = otherCsString;
            itemList.add(bean);
        }


        // Every confirmer row needs both a picked user (userId not 0) and an uploaded signature;
        // the first missing one stops the submission.
        for (int i=0;i<list_measuresSign.size();i++){
            if (list_measuresSign.get(i).userId==0){
                DebugUtil.toast("请选择使用单位确认人");
                return;
            }
            if (android.text.TextUtils.isEmpty(list_measuresSign.get(i).signatureImgUrl)){
                DebugUtil.toast("请使用单位确认人签字");
                return;
            }

        }

        if (android.text.TextUtils.isEmpty(workUnitPeople)){
            DebugUtil.toast("请选择实施单位确认人");
            return;
        }

        if (android.text.TextUtils.isEmpty(workUnitSign)){
            DebugUtil.toast("请实施单位确认人签字");
            return;
        }

        // Writes the edited state into the existing repair bean, so its signRoleName and any other
        // fields loaded from signLogList are kept.
        repairList.get(0).signatureImgUrl = workUnitSign;
        repairList.get(0).userId = workUnitPeopleId;
        repairList.get(0).userName = workUnitPeople;

        // Order sent: all confirmer rows first, the implementing-unit signer last.
        List<SafeMeasuresSignBean> signList = new ArrayList<>();
        signList.addAll(list_measuresSign);
        signList.add(repairList.get(0));



        SubmitMeasureItemBean submitBean = new SubmitMeasureItemBean();
        submitBean.ticketId = id;
        submitBean.enterId = mUserInfo.enterpriseId;
        submitBean.stageType = type;
        submitBean.operatorId = mUserInfo.id;
        submitBean.operatorName = mUserInfo.userName;
        submitBean.itemList = itemList;
        submitBean.signLogList = signList;

        DebugUtil.log(new Gson().toJson(submitBean));
        // The presenter is called only after the user confirms; the loading dialog is closed again
        // in onSubmitSuccess or onBaseError.
        new CommonDialog(this,"提示","确认提交？","确认","取消",new CommonDialog.OnCommitClickListener(){
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                approvePresenter.modifyMeasureItem(submitBean);
            }
        }).show();





    }



    @Override
    protected void bindMvp() {
        approvePresenter = new ModifyMeasuresPresenter(this);
    }

    @Override
    public void initView() {
        // itemBean must be read before setSafeMeasure and getSignData, which both read from it.
        itemBean = getIntent().getParcelableExtra("itemBean");
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        setTitleStr(WorkUtil.getStageName(type));
        mUserInfo = LoginUtil.getUserInfo();

        setSafeMeasure();
        getSignData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent nothing is read, so the current selections stay as they were.
        if (data==null){
            return;
        }
        // Only result code 101 is handled; 1001 replaces the implementing signer's name and id but
        // keeps the existing signature URL.
        if (resultCode==101){
            if (requestCode==1001){

                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                workUnitPeople = bean.userName;
                workUnitPeopleId = bean.userId;
                tv_select_work_unit.setText(workUnitPeople);
            }else if (requestCode==10081){
                getUnitPeopleData(data);
            }
        }

    }

    @Override
    public void onBaseError(String content) {
        // Closing the dialog on error lets the user correct input and submit again.
        loadingDialog.dismiss();
        DebugUtil.toast(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_select_work_unit:
                selectPeople(1001);
                break;
            case R.id.tv_add_use_unit_sign:
                addSignData();
                break;
            case R.id.tv_submit:
                submitMeasure();
                break;
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Posts a MyEvent tagged deviceMaintenanceModify on the default bus before finishing.
        EventBus.getDefault().post(new MyEvent("deviceMaintenanceModify"));
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.layout_device_maintenance_aqcs_modify;
    }
}
