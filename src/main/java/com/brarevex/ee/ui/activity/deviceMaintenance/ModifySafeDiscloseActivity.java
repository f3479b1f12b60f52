/*
 * Lets a user edit the people and signatures of a maintenance ticket's safety briefing and
 * resubmit them. initView reads the ticket from the intent, and getSignData sorts its sign log
 * into three role lists: briefers, receivers and a single guardian. Sign rows are rebuilt from
 * those lists after every change. Picking a person goes through startActivityForResult, with a
 * request code per slot, and the result is routed back in onActivityResult. submitAqJd checks
 * every slot, merges the lists, asks for confirmation and hands the payload to the presenter. On
 * success, onSubmitSuccess posts a "deviceMaintenanceModify" event and closes the screen.
 */
package com.brarevex.ee.ui.activity.deviceMaintenance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.deviceMaintenance.ModifyMeasuresView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.MeasuresResultBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresSignBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.presenter.deviceMaintenance.ModifyMeasuresPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifySafeDiscloseActivity extends BaseActivity implements View.OnClickListener, ModifyMeasuresView {

    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;

    @ViewInject(id = R.id.tv_agreement, needClick = true)
    TextView tv_agreement;

    @ViewInject(id = R.id.tv_plan, needClick = true)
    TextView tv_plan;

    @ViewInject(id = R.id.ll_jdr_sign)
    LinearLayout ll_jdr_sign;

    @ViewInject(id = R.id.ll_js_jdr_sign)
    LinearLayout ll_js_jdr_sign;

    @ViewInject(id = R.id.tv_select_jhr, needClick = true)
    TextView tv_select_jhr;

    @ViewInject(id = R.id.jhr_sign)
    CommonSignWidget jhr_sign;

    @ViewInject(id = R.id.tv_add_jdr_sign, needClick = true)
    TextView tv_add_jdr_sign;

    @ViewInject(id = R.id.tv_add_js_jdr_sign, needClick = true)
    TextView tv_add_js_jdr_sign;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Its submit call ends in either onSubmitSuccess or onBaseError, and both dismiss the loading
     * dialog opened before submitting.
     */
    private ModifyMeasuresPresenter approvePresenter;

    private LoginRecord.object mUserInfo;
    private MeasuresResultBean itemBean;
    /**
     * Set to the ticket's own sign log in getSignData. The three lists below hold the same bean
     * objects, so editing a row also edits the entry in the ticket's log.
     */
    private List<SafeMeasuresSignBean> list_sign = new ArrayList<>();
    private List<SafeMeasuresSignBean> list_jdrSign = new ArrayList<>();//安全交底人
    private List<SafeMeasuresSignBean> list_jsJdrSign = new ArrayList<>();//接受交底人
    private List<SafeMeasuresSignBean> list_jhrSign = new ArrayList<>();//监护人
    /**
     * The guardian's name and signature are kept here rather than in list_jhrSign while editing.
     * They are copied into list_jhrSign's first entry only when submitting.
     */
    private String jhrPeople, jhrSign;//监护人姓名 签字
    private int jhrPeopleId;//监护人id
    public String agreementPdf,planPdf;
    /**
     * jdrPeopleIndex and jsJdrPeopleIndex remember which row opened the person picker, because the
     * picker result arrives later in onActivityResult without the row index. id is the ticket id
     * sent as ticketId.
     */
    private int jdrPeopleIndex,jsJdrPeopleIndex,id;

    @Override
    protected void bindMvp() {
        approvePresenter = new ModifyMeasuresPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.layout_device_maintenance_aqjd_modify;
    }

    @Override
    public void initView() {
        itemBean = getIntent().getParcelableExtra("itemBean");
        // Defaults to 0 when the caller passes no "id" extra.
        id = getIntent().getIntExtra("id",0);
        agreementPdf = getIntent().getStringExtra("agreementPdf");
        planPdf = getIntent().getStringExtra("planPdf");
        setTitleStr("安全交底");
        mUserInfo = LoginUtil.getUserInfo();
        // Must run after itemBean is read, since it dereferences it straight away.
        getSignData();
    }

    @Override
    public void onBaseError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_agreement:
                lookPdf(agreementPdf);
                break;
            case R.id.tv_plan:
                lookPdf(planPdf);
                break;
            case R.id.tv_add_jdr_sign:
                addSignData(2);
                break;
            case R.id.tv_add_js_jdr_sign:
                addSignData(3);
                break;
            case R.id.tv_select_jhr:
                selectPeople(1002);
                break;
            case R.id.tv_submit:
                submitAqJd();
                break;
        }
    }

    private void getSignData() {
        // Entries are split by signRoleName: the briefer and receiver role strings go to their
        // lists, and any other role goes to the guardian list.
        list_sign = itemBean.getSignLogList();
        if (CollectionUtil.notEmpty(list_sign)) {
            for (SafeMeasuresSignBean signBean : list_sign) {
                if ("安全交底人".equals(signBean.signRoleName)) {
                    list_jdrSign.add(signBean);
                } else if ("接受交底人".equals(signBean.signRoleName)){
                    list_jsJdrSign.add(signBean);
                }else {
                    list_jhrSign.add(signBean);
                }
            }
            // Only the first guardian entry is used, so a non-empty log must contain at least one
            // entry whose role matches neither named role.
            jhrPeople = list_jhrSign.get(0).userName;
            jhrPeopleId = list_jhrSign.get(0).userId;
            jhrSign = list_jhrSign.get(0).signatureImgUrl;
            tv_select_jhr.setText(jhrPeople);
            jhr_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(false,"签字",jhrSign));
            jhr_sign.setOnCommonSignWidgetListener(  new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String path) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean success, String signAccessoryId) {
                    if (success) {
                        // Stores the uploaded attachment id, not a URL, in jhrSign. submitAqJd
                        // later writes it into signatureImgUrl.
                        jhrSign = signAccessoryId;
                    }
                    loadingDialog.dismiss();
                }
            });
            addJdrSignView();
            addJsJdrSignView();
        }
    }

    /**
     * Type 2 appends a blank briefer row and type 3 a blank receiver row; any other value does
     * nothing. The new row fails submit validation until a person is picked and it is signed.
     */
    private void addSignData(int type){
        SafeMeasuresSignBean signBean = new SafeMeasuresSignBean();
        if (type==2) {
            list_jdrSign.add(signBean);
            addJdrSignView();
        }else if (type==3){
            list_jsJdrSign.add(signBean);
            addJsJdrSignView();
        }
    }

    private void addJdrSignView(){
        // The whole container is cleared and rebuilt from list_jdrSign, so each row's captured
        // index finalI always matches its current list position, even after a removal.
        ll_jdr_sign.removeAllViews();
        for (int i = 0; i < list_jdrSign.size(); i++) {
            final int finalI = i;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item,null);
            TextView tv_select_people = view.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = view.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);

            tv_select_people.setText(StringUtil.empty(list_jdrSign.get(i).userName));
            // The first row gets no delete button, so the list keeps at least one briefer row from
            // the UI.
            iv_delete.setVisibility(i!=0?View.VISIBLE:View.GONE);
            tv_select_people.setOnClickListener(v -> selectJdrPeople(finalI, v));
            String signUrl = StringUtil.empty(list_jdrSign.get(i).signatureImgUrl);
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false,"签字",signUrl));
            common_sign_widget.setOnCommonSignWidgetListener(  new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String path) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean success, String signAccessoryId) {
                    loadingDialog.dismiss();
                    if (success) {
                        // Writes to the list position captured when the row was built. This holds
                        // because any removal rebuilds all rows with fresh indices.
                        list_jdrSign.get(finalI).signatureImgUrl = signAccessoryId;
                    }
                }
            });

            iv_delete.setOnClickListener(v -> removeJdrSign(finalI, v));
            ll_jdr_sign.addView(view);
        }
    }

    private void selectJdrPeople(int index,View view){
        jdrPeopleIndex = index;
        selectPeople(10082);
    }

    private void removeJdrSign(int index,View view){
        // After removing index 1 from three rows, the old row 2 becomes index 1, and the rebuild
        // gives its listeners the new index.
        list_jdrSign.remove(index);
        addJdrSignView();
    }

    private void addJsJdrSignView(){
        ll_js_jdr_sign.removeAllViews();
        for (int i = 0; i < list_jsJdrSign.size(); i++) {
            final int finalI = i;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item,null);
            TextView tv_select_people = view.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = view.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);

            tv_select_people.setText(StringUtil.empty(list_jsJdrSign.get(i).userName));
            // As with briefers, the first receiver row cannot be deleted.
            iv_delete.setVisibility(i!=0?View.VISIBLE:View.GONE);
            tv_select_people.setOnClickListener(v -> selectJsJdrPeople(finalI, v));
            String signUrl = StringUtil.empty(list_jsJdrSign.get(i).signatureImgUrl);
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false,"签字",signUrl));
            common_sign_widget.setOnCommonSignWidgetListener(  new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String path) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean success, String signAccessoryId) {
                    loadingDialog.dismiss();
                    if (success) {
                        list_jsJdrSign.get(finalI).signatureImgUrl = signAccessoryId;
                    }
                }
            });

            iv_delete.setOnClickListener(v -> removeJsJdrSign(finalI, v));
            ll_js_jdr_sign.addView(view);
        }
    }

    private void selectJsJdrPeople(int index,View view){
        jsJdrPeopleIndex = index;
        selectPeople(10083);
    }

    private void removeJsJdrSign(int index,View view){
        list_jsJdrSign.remove(index);
        addJsJdrSignView();
    }

    @Override
    public void onSubmitSuccess(String success) {
        loadingDialog.dismiss();
        DebugUtil.toast(success);
        // Other screens can subscribe to this event to refresh; the presenter's result is not
        // passed on.
        EventBus.getDefault().post(new MyEvent("deviceMaintenanceModify"));
        this.finish();
    }

    private void lookPdf(String url){
        // Catches both null and empty, so a missing intent extra shows the "file not uploaded"
        // toast instead of opening the viewer.
        if (TextUtils.isEmpty(url)){
            DebugUtil.toast("文件未上传");
            return;
        }
        PdfDisplayActivity.start(this, new PdfDisplayBean(3,url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is no picked person, so nothing changes.
        if (data == null) {
            return;
        }
        // Only result code 101 from the picker is handled. Request codes map to slots: 1002 is the
        // guardian, 10082 a briefer row and 10083 a receiver row.
        if (resultCode == 101){
            if (requestCode == 1002) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Changes only the guardian's name and id; the existing guardian signature in
                // jhrSign is kept.
                jhrPeople = bean.userName;
                jhrPeopleId = bean.userId;
                tv_select_jhr.setText(jhrPeople);
            }else if (requestCode==10082){
              getJdrPeopleData(data);
            }else if (requestCode==10083){
              getJsJdrPeopleData(data);
            }
        }
    }

    //安全交底人
    private void getJdrPeopleData(Intent data){
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        // The duplicate check also covers the row being edited. With briefer userIds [5, 0],
        // picking user 5 for row 1 shows the "already added" toast, while picking user 7 sets row
        // 1 to 7.
        if (CollectionUtil.notEmpty(list_jdrSign)) {
            for (SafeMeasuresSignBean jdrBean : list_jdrSign) {
                if (jdrBean.userId == bean.userId) {
                    contains = true;
                    break;
                }
            }
        }
        if (contains) {
            DebugUtil.toast("已经添加过了~");
        } else {
            // Sets the role string on the new row, because rows added by addSignData start without
            // one.
            list_jdrSign.get(jdrPeopleIndex).signRoleName = "安全交底人";
            list_jdrSign.get(jdrPeopleIndex).userId = bean.userId;
            list_jdrSign.get(jdrPeopleIndex).userName = bean.userName;
            addJdrSignView();
        }
    }

    //接受交底人
    private void getJsJdrPeopleData(Intent data){
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        // Duplicates are checked only within the receiver list, so one person can be both a
        // briefer and a receiver.
        if (CollectionUtil.notEmpty(list_jsJdrSign)) {
            for (SafeMeasuresSignBean jsJdrBean : list_jsJdrSign) {
                if (jsJdrBean.userId == bean.userId) {
                    contains = true;
                    break;
                }
            }
        }
        if (contains) {
            DebugUtil.toast("已经添加过了~");
        } else {
            // As with briefers, this fills the row chosen before the picker opened and sets its
            // role string.
            list_jsJdrSign.get(jsJdrPeopleIndex).signRoleName = "接受交底人";
            list_jsJdrSign.get(jsJdrPeopleIndex).userId = bean.userId;
            list_jsJdrSign.get(jsJdrPeopleIndex).userName = bean.userName;
            addJsJdrSignView();
        }
    }

    private void selectPeople(int requestCode) {//选择人员
        Intent mIntent = new Intent(this, PeopleChoseSingleActivity.class);
        // The picker is always opened with type 2; the request code alone tells onActivityResult
        // which slot to fill.
        mIntent.putExtra("type", 2);
        startActivityForResult(mIntent, requestCode);
        IntentUtil.startAnim(this);
    }


    /**
     * Checks run in order: briefers, guardian name, guardian signature, then receivers. The first
     * failure shows a toast and stops, so later slots are not checked.
     */
    private void submitAqJd(){
        for (int i = 0; i < list_jdrSign.size(); i++) {
            // A row fails if its person is unset (userId 0) or, once a person is set, if its
            // signature is empty.
            if (list_jdrSign.get(i).userId==0){
                DebugUtil.toast("请选择安全交底人");
                return;
            }else if (TextUtils.isEmpty(list_jdrSign.get(i).signatureImgUrl)){
                DebugUtil.toast("请安全交底人签字");
                return;
            }
        }

        if (TextUtils.isEmpty(jhrPeople)) {
            DebugUtil.toast("请选择监护人");
            return;
        }

        if (TextUtils.isEmpty(jhrSign)) {
            DebugUtil.toast("请监护人签字");
            return;
        }

        for (int i = 0; i < list_jsJdrSign.size(); i++) {
            if (list_jsJdrSign.get(i).userId==0){
                DebugUtil.toast("请选择接受交底人");
                return;
            }else if (TextUtils.isEmpty(list_jsJdrSign.get(i).signatureImgUrl)){
                DebugUtil.toast("请接受交底人签字");
                return;
            }
        }

        // Copies the edited guardian values back into the first guardian entry. Any further
        // guardian entries from the original log are left out of the payload.
        list_jhrSign.get(0).signatureImgUrl = jhrSign;
        list_jhrSign.get(0).userId = jhrPeopleId;
        list_jhrSign.get(0).userName = jhrPeople;
        // Payload order is briefers, then receivers, then the one guardian entry.
        List<SafeMeasuresSignBean> list_signTotal = new ArrayList<>();
        list_signTotal.addAll(list_jdrSign);
        list_signTotal.addAll(list_jsJdrSign);
        list_signTotal.add(list_jhrSign.get(0));
        final SubmitMeasureItemBean bean = new SubmitMeasureItemBean();
        bean.ticketId = id;
        bean.enterId = mUserInfo.enterpriseId;
        // Fixed stage type sent with every submission from this screen.
        bean.stageType = 3;
        bean.operatorId = mUserInfo.id;
        bean.operatorName = mUserInfo.userName;
        bean.signLogList = list_signTotal;
        DebugUtil.log(new Gson().toJson(bean));
        // Nothing is sent until the user confirms. The payload is built before the dialog, so
        // edits made while it is open are not included.
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                approvePresenter.modifyMeasureItem(bean);
            }
        });
        dialog.show();
    }
}
