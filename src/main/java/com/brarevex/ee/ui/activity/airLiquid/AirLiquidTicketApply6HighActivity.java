/*
 * Edits a work ticket of type 6 with work height, work level, workers and their certificate
 * numbers, guardians, a signer, risk identification results, related tickets and a risk point,
 * then stores it as a draft or submits it. init reads the plan id from the entry bean and asks the
 * presenters for the ticket detail, the sub-enterprises and the risk points. onGetDetailSuccess
 * stores the returned bean, and showView copies it into the views. Picker screens report back
 * through onActivityResult, keyed by request code. Save and commit both set mOperationType and
 * then run checkInfo, which validates the form, writes the form back into the same bean and sends
 * it after a confirm dialog. Each list field has a matching LinearLayout of rows that is rebuilt
 * from the list after every change.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AirLiquidTicketApplyView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.AirLiquidTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters that bindMvp creates, and init calls both of them, so
 * bindMvp must run before init.
 */
public class AirLiquidTicketApply6HighActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView{

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private AirLiquidTicketApplyPresenter presenter;

    /**
     * Shown while the detail loads and while a submit is in flight, and dismissed in the matching
     * success and error callbacks.
     */
    private LoadingDialog loadingDialog;
    private FragmentActivity mActivity;

    @ViewInject(id = R.id.tv_commit, needClick = true) private TextView tv_commit;
    @ViewInject(id = R.id.tv_save, needClick = true) private TextView tv_save;

    @ViewInject(id = R.id.ll_base_container) private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true) private TextView tv_base;
    @ViewInject(id = R.id.et_apply_unit) private EditText et_apply_unit;
    @ViewInject(id = R.id.et_work_place) private EditText et_work_place;
    @ViewInject(id = R.id.ll_work_people) private LinearLayout ll_work_people;
    @ViewInject(id = R.id.tv_add_work_people, needClick = true) private TextView tv_add_work_people;
    @ViewInject(id = R.id.tv_select_work_people, needClick = true) private TextView tv_select_work_people;
    @ViewInject(id = R.id.et_work_unit) private EditText et_work_unit;
    @ViewInject(id = R.id.tv_work_fzy, needClick = true) private TextView tv_work_fzy;
    @ViewInject(id = R.id.tv_guardian) private TextView tv_guardian;
    @ViewInject(id = R.id.tv_guardian_add, needClick = true) private TextView tv_guardian_add;
    @ViewInject(id = R.id.et_work_high) private EditText et_work_high;

    @ViewInject(id = R.id.rg_work_level) private RadioGroup rg_work_level;        // 作业级别
    @ViewInject(id = R.id.rb_work_level_one) private RadioButton rb_work_level_one;
    @ViewInject(id = R.id.rb_work_level_two) private RadioButton rb_work_level_two;
    @ViewInject(id = R.id.rb_work_level_three) private RadioButton rb_work_level_three;
    @ViewInject(id = R.id.rb_work_level_four) private RadioButton rb_work_level_four;

    @ViewInject(id = R.id.et_work_content) private EditText et_work_content;
    @ViewInject(id = R.id.tv_word_content_num) private TextView tv_word_content_num;
    @ViewInject(id = R.id.ll_relation_other_work) private LinearLayout ll_relation_other_work;        // 关联的其他作业票列表
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true) private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.ll_work_area) private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true) private TextView tv_work_area;
    @ViewInject(id = R.id.tv_apply_time, needClick = true) private TextView tv_apply_time;

    @ViewInject(id = R.id.tv_risk_result, needClick = true) private TextView tv_risk_result;
    @ViewInject(id = R.id.ll_risk_result) private LinearLayout ll_risk_result;

    @ViewInject(id = R.id.et_other_risk) private EditText et_other_risk;
    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true) private TextView tv_qian_fa_ren;
    @ViewInject(id = R.id.tv_licence_number) private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number) private TextView tv_work_number;

    @ViewInject(id = R.id.ll_root, needClick = true) private LinearLayout ll_root;
    @ViewInject(id = R.id.scroll_view) private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_review) private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_save_commit) private LinearLayout ll_save_commit;

    /**
     * Plan id from the entry bean, sent as applyPlanId when the detail loads and written back as
     * bean.id on save; it stays 0 when no entry bean was passed.
     */
    private int id;
    /**
     * When this is 1, checkInfo records the logged-in user as the applicant; any other value keeps
     * the applicant already in the bean.
     */
    private int activityType;

    /**
     * Logged-in user whose enterpriseId scopes the sub-enterprise and risk point requests and
     * fills bean.enterId, and who becomes the default work leader when the loaded ticket has none.
     */
    private LoginRecord.object mUserInfo;

    private ArrayList<SubEnterpriseRecord.People> workerList = new ArrayList<>();
    /**
     * Workers on the ticket, where index i matches child row i of ll_work_people; getCertNumData
     * depends on that match to copy typed certificate numbers back.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_worker_people = new ArrayList<>();

    /**
     * Related tickets, merged by id in setRelationOtherWorkData and sent as JSON in bean.otherZy.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    /**
     * Replaced as a whole, never merged, by setGuardianData and showView, and turned into
     * bean.applyOrderGuardianList on save.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();      // 监护人列表数据
    /**
     * Content strings of the chosen risk identification items, joined by WorkUtil.getResultString
     * into bean.dangerIdent on save.
     */
    private List<String> list_risk_result = new ArrayList<>();

    /**
     * Ticket detail from the server and also the object that is submitted. It stays null until
     * onGetDetailSuccess, so checkInfo refuses to send anything before the detail arrives.
     */
    private AirLiquidTicketBaseInfoBean bean;

    /**
     * Id of the work leader as a string, set from the 1001 picker or by showView.
     */
    private String jobResponsibleId;
    /**
     * Text of the checked level radio, taken from the yk_high_level string resources; showView
     * compares the stored value against the same strings.
     */
    private String applyWorkClass;
    private String qianfaUserId;

    // 子企业列表
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    /**
     * Labels for the wheel dialog, in the same order as pointList, so a wheel position is also an
     * index into pointList.
     */
    private List<String> list_select_point = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();

    /**
     * Id of the chosen risk point; clearing the point sets it back to 0, and that 0 is what gets
     * submitted.
     */
    private int riskPointId;
    private String posType;
    /**
     * Last wheel position chosen, given to the wheel dialog as its initial selection.
     */
    private int pointPosition;

    private boolean mIsTakePhoto;
    /**
     * onClick sets this before calling checkInfo; any value other than 2, including the initial 0,
     * skips the required-field checks.
     */
    private int mOperationType;// 1暂存 2提交

    /**
     * True while the base section is expanded, which is the starting state.
     */
    private boolean mBaseIsOpen = true;

    /**
     * Rebuilds one row per related ticket, labelled type-num. The delete icon shows only when
     * isDelete is 1. Each listener captures its index, and deleting rebuilds every row so the
     * captured indexes match the list again.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean item = mRelationOtherList.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setText(item.type+"-"+item.num);
            ImageView iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(item.isDelete == 1?View.VISIBLE:View.GONE);
            int position = i;
            iv_delete.setOnClickListener(view -> {
                deleteRelationOtherWork(position, view);
            });
            ll_relation_other_work.addView(v);
        }
    }

    /**
     * Rebuilds one row per worker with an editable certificate number field. Edits stay in the
     * EditText until getCertNumData copies them back, so any code that changes list_worker_people
     * must sync first or rebuilding loses the typed numbers.
     */
    private void addWorkPeopleView() {
        ll_work_people.removeAllViews();
        for (int i = 0; i < list_worker_people.size(); i++) {
            SearchUserBarbarismRecord.ListBean item = list_worker_people.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            EditText et_number = (EditText) v.findViewById(R.id.et_number);
            tv_name.setText(item.userName);
            et_number.setText(item.certNum);
            int position = i;
            v.findViewById(R.id.iv_delete).setOnClickListener(view -> {
                deleteWorkPeople(position, view);
            });
            ll_work_people.addView(v);
        }
    }

    /**
     * The two null guards run whatever the operation. For submit (mOperationType 2) the fields are
     * then checked in form order, and the first empty one shows a toast and stops. A draft skips
     * these checks, so partly filled tickets can be stored. After the checks every field is copied
     * into bean, and the request is sent only when the user confirms.
     */
    private void checkInfo() {
        if(mUserInfo == null){
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if(bean == null){
            DebugUtil.toast("获取详情异常");
            return;
        }
        boolean isSave = mOperationType != 2;
        boolean save = isSave;
        String apply_unit = et_apply_unit.getText().toString();
        if(TextUtils.isEmpty(apply_unit) && !save){
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }
        String work_place = et_work_place.getText().toString();
        if(TextUtils.isEmpty(work_place) && !save){
            DebugUtil.toast("请输入作业地点");
            return;
        }
        if(CollectionUtil.isEmpty(list_worker_people) && !save){
            DebugUtil.toast("请选择作业人");
            return;
        }
        // Pulls the typed certificate numbers into list_worker_people before the list is turned
        // into JSON below.
        getCertNumData();
        String work_unit = et_work_unit.getText().toString();
        if(TextUtils.isEmpty(work_unit) && !save){
            DebugUtil.toast("请输入作业单位或部门");
            return;
        }
        String work_fzy = tv_work_fzy.getText().toString();
        if(TextUtils.isEmpty(work_fzy) && !save){
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        String tv_guardian_string = tv_guardian.getText().toString();
        if(TextUtils.isEmpty(tv_guardian_string) && !save){
            DebugUtil.toast("请选择监护人");
            return;
        }
        String work_high = et_work_high.getText().toString();
        if(TextUtils.isEmpty(work_high) && !save){
            DebugUtil.toast("请输入作业高度");
            return;
        }
        if(TextUtils.isEmpty(applyWorkClass) && !save){
            DebugUtil.toast("请选择作业级别");
            return;
        }
        String work_content = et_work_content.getText().toString();
        if(TextUtils.isEmpty(work_content) && !save){
            DebugUtil.toast("请输入作业内容");
            return;
        }
        String qian_fa_ren = tv_qian_fa_ren.getText().toString();
        if(TextUtils.isEmpty(qian_fa_ren) && !save){
            DebugUtil.toast("请选择签发人");
            return;
        }
        if(CollectionUtil.isEmpty(list_risk_result) && !save){
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = apply_unit;
        bean.workLocation = work_place;
        // Stored as a JSON string of WorkUtil's converted workers; showView reads it back as
        // AirLiquidTicketWorkerBean entries with name, num and userId.
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_worker_people));
        bean.zyDept = work_unit;
        bean.jobResponsible = work_fzy;
        bean.jobResponsibleId = jobResponsibleId;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.applyHeight = work_high;
        bean.applyWorkClass = applyWorkClass;
        bean.jobDescription = work_content;
        // An empty list is stored as an empty string, and showView treats an empty string as
        // having no related tickets.
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        }else {
            bean.otherZy = "";
        }
        bean.applyTime = tv_apply_time.getText().toString();
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qian_fa_ren;
        // Fixed ticket type for this form.
        bean.types = 6;
        if(activityType == 1){
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;
        bean.id = id;
        DebugUtil.log("data=", new Gson().toJson(bean));
        // The loading dialog opens only after confirmation, and onAddSuccess or onAddError closes
        // it.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", () -> {
            loadingDialog.show();
            presenter.submitData(bean);
        }).show();
    }

    /**
     * Removes the ticket at its index, then rebuilds every row so the captured indexes stay
     * aligned.
     */
    private void deleteRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    /**
     * The chosen items come back under request code 1006 and are handled by setAssessmentData.
     */
    private void getAssessment(int requestCode) {
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Copies the certificate number from row i into worker i. This works only while the row count
     * equals the list size; for example, with 3 rows and 3 workers, row 2 writes into
     * list_worker_people.get(2).
     */
    private void getCertNumData() {
        if(ll_work_people.getChildCount()>0){
            for (int i = 0; i < ll_work_people.getChildCount(); i++) {
                EditText et_number = (EditText) ll_work_people.getChildAt(i).findViewById(R.id.et_number);
                list_worker_people.get(i).certNum = et_number.getText().toString();
            }
            DebugUtil.log("data=", new Gson().toJson(list_worker_people));
        }
    }

    /**
     * Sends applyPlanId, which is 0 when no entry bean was passed; the reply arrives in
     * onGetDetailSuccess or onGetDetailError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Opens the single-person picker with type 2; its "bean" result is read for both 1001 (work
     * leader) and 1003 (worker).
     */
    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Adds a worker typed in by hand through the dialog callback. This path does not run the
     * duplicate check that setWorkPeopleData applies.
     */
    private void getWorkUserInfoByInput() {
        new AirLiquidTicketUserInfoInputDialog(this, bean -> {
            addWorkPeople(bean);
        }).show();
    }

    /**
     * Syncs the certificate numbers before removing, so the remaining rows keep what the user
     * typed once they are rebuilt.
     */
    private void deleteWorkPeople(int position, View view) {
        getCertNumData();
        list_worker_people.remove(position);
        addWorkPeopleView();
    }

    /**
     * Flips the base section. Starting from true, the section hides, tv_base becomes selected and
     * the flag turns false; the next tap reverses all three.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Maps the checked radio id to its level text. The listener also fires when showView checks a
     * button, and then it writes back the same text.
     */
    private void initRadioGroup() {
        rg_work_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if(R.id.rb_work_level_one == checkId){
                    applyWorkClass = getResources().getString(R.string.yk_high_level1);
                }else if(R.id.rb_work_level_two == checkId){
                    applyWorkClass = getResources().getString(R.string.yk_high_level2);
                }else if(R.id.rb_work_level_three == checkId){
                    applyWorkClass = getResources().getString(R.string.yk_high_level3);
                }else if(R.id.rb_work_level_four == checkId){
                    applyWorkClass = getResources().getString(R.string.yk_high_level4);
                }
                DebugUtil.log("work_level="+ applyWorkClass);
            }
        });
    }

    /**
     * Caps the work content at 300 characters with a toast callback, and keeps the counter in step
     * with the text.
     */
    private void inputFilter() {
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text shows a count of 0 rather than its raw length.
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_word_content_num.setText("" + content.length());
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });
    }

    /**
     * Syncs the certificate numbers before appending, then rebuilds the rows.
     */
    private void addWorkPeople(SearchUserBarbarismRecord.ListBean bean) {
        getCertNumData();
        this.list_worker_people.add(bean);
        addWorkPeopleView();
    }

    /**
     * Uses the wheel position as an index into pointList, which relies on list_select_point being
     * built in the same order. It shows the clear icon once a point is set.
     */
    private void applyRiskPoint(int position, String text) {
        pointPosition = position;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(text);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void relationOtherWork(int requestCode) {
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Passes the sub-enterprise list and workerList to the multi-person picker.
     */
    private void selectCobyFor(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", workerList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectGuardian(int requestCode) {
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Opens the wheel at the last chosen position and applies the selection through
     * applyRiskPoint.
     */
    private void selectPoint() {
        new WheelViewBottomDialog(this, list_select_point, pointPosition, (position, text) -> {
            applyRiskPoint(position, text);
        }).show();
    }

    private void selectQianFaRen(int requestCode) {
        Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Replaces the risk results only when the returned list has items; an empty result keeps the
     * previous selection.
     */
    private void setAssessmentData(Intent intent) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = intent.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(list)){
            list_risk_result.clear();
            for (int i = 0; i < list.size(); i++) {
                list_risk_result.add(list.get(i).content);
            }
            showRiskResultView();
        }
    }

    /**
     * Replaces the guardians and joins their names with a full-width comma, then drops the last
     * separator. For example, A and B become "A，B，" and then "A，B". An empty list clears the text.
     */
    private void setGuardianData(Intent intent) {
        ArrayList<SubEnterpriseRecord.People> mPeopleList = intent.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(mPeopleList);
        StringBuffer sb = new StringBuffer();
        for (SubEnterpriseRecord.People people : peopleList) {
            sb.append(people.peopleName);
            sb.append("，");
        }
        if(sb.length()>0){
            sb.delete(sb.length()-1, sb.length());
            tv_guardian.setText(sb.toString());
        }else {
            tv_guardian.setText("");
        }
    }

    /**
     * Merges the returned tickets into the existing list by id, skipping nulls and ids already
     * present. For example, existing ids {3} and returned ids {3, 5} give {3, 5}. When the list
     * starts empty, everything is added without checking. The rows are rebuilt only when the
     * merged list is not empty.
     */
    private void setRelationOtherWorkData(Intent intent) {
        ArrayList<RelationJobTicketResultBean> mList = intent.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(mList)){
            if(!CollectionUtil.isEmpty(mRelationOtherList)){
                for (RelationJobTicketResultBean item : mList) {
                    if(item == null){
                        continue;
                    }
                    boolean isExist = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean bean = mRelationOtherList.get(i);
                        if(bean == null){
                            continue;
                        }
                        if(item.id == bean.id){
                            isExist = true;
                            break;
                        }
                    }
                    if(isExist){
                        continue;
                    }else {
                        mRelationOtherList.add(item);
                    }
                }
            }else {
                mRelationOtherList.addAll(mList);
            }
        }
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            addRelationOtherWorkData();
        }
    }

    /**
     * Rejects a worker whose id is already on the list. When the picker left userId at 0, it falls
     * back to id so the worker still has a user id.
     */
    private void setWorkPeopleData(Intent intent) {
        SearchUserBarbarismRecord.ListBean item = intent.getParcelableExtra("bean");
        boolean isExist = false;
        if(CollectionUtil.notEmpty(list_worker_people)){
            for (SearchUserBarbarismRecord.ListBean bean : list_worker_people) {
                if(bean.id == item.id){
                    isExist = true;
                    break;
                }
            }
        }
        if(isExist){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(item.userId == 0){
                item.userId = item.id;
            }
            addWorkPeople(item);
        }
    }

    /**
     * Rows here are display only and have no delete control; changing the risk results means
     * picking them again.
     */
    private void showRiskResultView() {
        ll_risk_result.removeAllViews();
        if(CollectionUtil.notEmpty(list_risk_result)){
            for (int i = 0; i < list_risk_result.size(); i++) {
                View v = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(v);
            }
        }
    }

    /**
     * Fills the form from bean. Workers from the stored JSON are appended to list_worker_people.
     * The work leader defaults to the current user when the stored one is blank. The risk point
     * shows as name alone when there is no area, as area-name when both exist, and is left empty
     * when the name is blank.
     */
    private void showView() {
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        et_work_place.setText(StringUtil.empty(bean.workLocation));
        String applyFirePersonAndNum = StringUtil.empty(bean.applyFirePersonAndNum);
        List<AirLiquidTicketWorkerBean> workerList = GsonUtil.getGson().fromJson(applyFirePersonAndNum, new TypeToken<List<AirLiquidTicketWorkerBean>>() {}.getType());
        if(CollectionUtil.notEmpty(workerList)){
            for (int i = 0; i < workerList.size(); i++) {
                SearchUserBarbarismRecord.ListBean worker = new SearchUserBarbarismRecord.ListBean();
                worker.userName = StringUtil.empty(workerList.get(i).name);
                worker.certNum = StringUtil.empty(workerList.get(i).num);
                worker.id = workerList.get(i).userId;
                list_worker_people.add(worker);
            }
            addWorkPeopleView();
        }
        et_work_unit.setText(StringUtil.empty(bean.zyDept));
        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        if(!TextUtils.isEmpty(jobResponsible)){
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        }else {
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = mUserInfo.id+"";
        }
        // Replaces the guardian list with the stored guardians instead of adding to it.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));
        et_work_high.setText(StringUtil.empty(bean.applyHeight));
        applyWorkClass = StringUtil.empty(bean.applyWorkClass);
        // Checks the radio whose text matches the stored level; if none matches, no radio is
        // checked but applyWorkClass still holds the stored text.
        if(TextUtils.equals(applyWorkClass, getResources().getString(R.string.yk_high_level1))){
            rb_work_level_one.setChecked(true);
        }else if(TextUtils.equals(applyWorkClass, getResources().getString(R.string.yk_high_level2))){
            rb_work_level_two.setChecked(true);
        }else if(TextUtils.equals(applyWorkClass, getResources().getString(R.string.yk_high_level3))){
            rb_work_level_three.setChecked(true);
        }else if(TextUtils.equals(applyWorkClass, getResources().getString(R.string.yk_high_level4))){
            rb_work_level_four.setChecked(true);
        }
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        String otherZy = StringUtil.empty(bean.otherZy);
        if(!TextUtils.isEmpty(otherZy)){
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {}.getType());
            if(CollectionUtil.notEmpty(list)){
                // Replaces any related tickets already in the list with the stored ones.
                mRelationOtherList = list;
                addRelationOtherWorkData();
            }
        }
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));
        riskPointId = bean.riskPointId;
        String riskPointArea = StringUtil.empty(bean.riskPointArea);
        String riskPointName = StringUtil.empty(bean.riskPointName);
        if(TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }else if( !TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
    }

    /**
     * Clear button for the risk point, visible only while a point is set.
     */
    @ViewInject(id = R.id.iv_work_area, needClick = true) private ImageView iv_work_area;

    @Override
    public void onClick(View view) {
        // Each picker request code used here has a matching branch in onActivityResult.
        switch (view.getId()){
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_add_work_people:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_select_work_people:
                getSubCompany(1003);
                break;
            case R.id.tv_work_fzy:
                getSubCompany(1001);
                break;
            case R.id.tv_guardian_add:
                selectGuardian(1002);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            // Clears the risk point's label, id and posType, so a later save sends riskPointId 0.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_apply_time:
                // The picked time string is written straight into tv_apply_time and is saved as
                // bean.applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_risk_result:
                getAssessment(1006);
                break;
            case R.id.tv_qian_fa_ren:
                selectQianFaRen(1015);
                break;
        }
    }

    /**
     * Passes the entry bean that init reads for the plan id and activityType.
     */
    public static void start(Context mContext, AirLiquidEnterApplyBean bean) {
        Intent intent = new Intent(mContext, AirLiquidTicketApply6HighActivity.class);
        intent.putExtra("entryBean", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    /**
     * Starts three requests: detail, sub-enterprises and risk points. Only the detail request
     * shows the loading dialog. All three rely on LoginUtil returning a user.
     */
    @Override
    public void init() {
        AirLiquidEnterApplyBean bean = getIntent().getParcelableExtra("entryBean");
        if(bean != null){
            id = bean.getId();
            activityType = bean.getActivityType();
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(map);
    }

    @Override
    public void initView() {
        setTitleStr("申请作业票");
        inputFilter();
        initRadioGroup();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply6_high;
    }

    /**
     * Only results with code 101 and non-null data are handled. The work leader (1001) takes
     * item.id, while the signer (1015) takes item.userId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        if (resultCode == 101) {

            if(requestCode == 1001){
                SearchUserBarbarismRecord.ListBean item = data.getParcelableExtra("bean");
                jobResponsibleId = item.id+"";
                tv_work_fzy.setText(item.userName);
            }else if (requestCode == 1002) {
                setGuardianData(data);
            }else if(requestCode == 1003){
                setWorkPeopleData(data);
            }else if(requestCode == 1006){
                setAssessmentData(data);
            }else if(requestCode == 1007){
                setRelationOtherWorkData(data);
            }else if(requestCode == 1015){
                SearchUserBarbarismRecord.ListBean item = data.getParcelableExtra("bean");
                qianfaUserId = item.userId+"";
                tv_qian_fa_ren.setText(item.userName);
            }
        }
    }

    @Override
    public void onAddError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Posts a MyEvent tagged LiquidAirJobTicket on the default EventBus, then closes the screen.
     */
    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onGetDetailError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean recordBean) {
        // bean must be set before showView, which reads every field from it.
        bean = recordBean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetRiskPointListError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Builds one label per point in list order, area-name or just the name when there is no area.
     * The labels are appended without clearing, and the area row is hidden when there are no
     * points.
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if(CollectionUtil.notEmpty(list)){
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpointname);
                }else {
                    list_select_point.add(riskpointarea+"-"+riskpointname);
                }
            }
        }else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Kept for selectCobyFor, which passes it to the multi-person picker.
        mCompanyList = list;
    }
}
