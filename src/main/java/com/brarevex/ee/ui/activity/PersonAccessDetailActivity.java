/*
 * Shows one personnel access record and lets the current user approve it, approve a delay request
 * on it, or change its listed people. The intent's "type" and "id" extras pick the mode and the
 * record. getData asks PersonAccessDetailPresenter for the record, and onSuccess stores it in bean
 * and calls showView, which fills every section. The pass and not-pass buttons go to checkData or
 * delayApprove, depending on enterType. Both need a signature URL and a confirmation before
 * calling the presenter, and a successful approval posts an event and closes the screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.PersonAccessDetailView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.CopyUserListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PersonAccessApprovalResultBean;
import com.brarevex.ee.modle.bean.PersonAccessDelayListBean;
import com.brarevex.ee.modle.bean.PersonAccessDetailBean;
import com.brarevex.ee.modle.bean.PersonAccessProcessTaskListBean;
import com.brarevex.ee.modle.bean.PersonAccessUserListBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.presenter.PersonAccessDetailPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.PersonAccessApprovalResultAdapter;
import com.brarevex.ee.ui.adapter.PersonAccessDelayRecordAdapter;
import com.brarevex.ee.ui.adapter.PersonAccessPeopleAdapter;
import com.brarevex.ee.ui.adapter.PersonAccessPhotoAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.utils.QRCodeGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonAccessDetailActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, PersonAccessDetailView {

    /**
     * Mode from the intent: 1 is a process approval and 2 a delay approval. For any other value,
     * including the default 0, showApproveView sets up neither panel, and the buttons go to
     * delayApprove, which returns because delayApproveBean stays null.
     */
    private int enterType;
    /**
     * Record id from the intent, sent as the only key of each getData request; it is 0 when the
     * extra is missing.
     */
    private int id;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_people, needClick = true)
    TextView tv_people;
    @ViewInject(id = R.id.ll_people_container)
    LinearLayout ll_people_container;
    /**
     * Expanded state of the base and people sections; both start open, and a selected header means
     * its section is collapsed.
     */
    private boolean mBaseIsOpen = true;
    private boolean mPeopleIsOpen = true;

    @ViewInject(id = R.id.tv_question)
    TextView tv_question;
    @ViewInject(id = R.id.rv_pass_people)
    RecyclerView rv_pass_people;
    @ViewInject(id = R.id.rv_no_pass_people)
    RecyclerView rv_no_pass_people;


    @ViewInject(id = R.id.tv_enterprise_name)
    TextView tv_enterprise_name;
    @ViewInject(id = R.id.tv_unit_name)
    TextView tv_unit_name;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_work_content)
    TextView tv_work_content;

    private PersonAccessPhotoAdapter documentAdapter;
    @ViewInject(id = R.id.rv_document)
    RecyclerView rv_document;

    private PersonAccessPhotoAdapter planAdapter;
    @ViewInject(id = R.id.rv_plan)
    RecyclerView rv_plan;

    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    TextView tv_not_pass;

    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget2 common_sign_widget;

    /**
     * Workflow stage copied from bean at the start of showView: 6 requires copy recipients, 5
     * shows the QR code, and values above 3 show the exam question line.
     */
    private int process;

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private PersonAccessDetailPresenter presenter;
    private LoadingDialog loadingDialog;
    private String mUserName;
    private int mUserId;
    /**
     * Latest record delivered to onSuccess; it is null until the first load, so the show methods
     * run only after it arrives.
     */
    private PersonAccessDetailBean.ObjectBean bean;
    /**
     * Signature image URL; when it is empty, both checkData and delayApprove stop with a prompt to
     * sign.
     */
    private String mSignUrl;
    private List<PersonAccessProcessTaskListBean> currentProcessList;
    /**
     * First entry of the current process task list; checkData writes the opinion, the signature
     * and the copy recipients into it and submits it as the request body.
     */
    private PersonAccessProcessTaskListBean approveBean;

    private PersonAccessPeopleAdapter passAdapter;
    private PersonAccessPeopleAdapter noPassAdapter;

    @ViewInject(id = R.id.tv_approve_title)
    TextView tv_approve_title;
    @ViewInject(id = R.id.ll_approve)
    LinearLayout ll_approve;
    @ViewInject(id = R.id.tv_approval_name)
    TextView tv_approval_name;
    @ViewInject(id = R.id.tv_apply_time)
    TextView tv_apply_time;
    @ViewInject(id = R.id.rv_result)
    RecyclerView rv_result;
    private PersonAccessApprovalResultAdapter resultAdapter;
    private List<PersonAccessApprovalResultBean> list_result = new ArrayList<>();

    @ViewInject(id = R.id.ll_delay)
    LinearLayout ll_delay;
    @ViewInject(id = R.id.tv_delay_reason)
    TextView tv_delay_reason;
    @ViewInject(id = R.id.tv_delay_time)
    TextView tv_delay_time;
    @ViewInject(id = R.id.tv_delay_approval, needClick = true)
    TextView tv_delay_approval;

    @ViewInject(id = R.id.ll_delay_container)
    LinearLayout ll_delay_container;
    @ViewInject(id = R.id.cv_delay)
    CardView cv_delay;
    @ViewInject(id = R.id.rv_delay_record)
    RecyclerView rv_delay_record;
    private PersonAccessDelayRecordAdapter delayRecordAdapter;
    /**
     * Delay records start collapsed, which matches initView hiding ll_delay_container and marking
     * tv_delay selected.
     */
    private boolean mDelayIsOpen = false;
    @ViewInject(id = R.id.tv_delay, needClick = true)
    TextView tv_delay;

    @ViewInject(id = R.id.ll_QRCode)
    LinearLayout ll_QRCode;
    @ViewInject(id = R.id.iv_QRCode, needClick = true)
    ImageView iv_QRCode;

    private List<PersonAccessDelayListBean> currentDelayApproveList;
    /**
     * First pending delay request; delayApprove writes the state and signature into it before
     * dealDelay submits it.
     */
    private PersonAccessDelayListBean delayApproveBean;
    private List<PersonAccessProcessTaskListBean> alreadyProcessList;

    private List<PersonAccessDelayListBean> alreadyDelayApproveList;
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    TextView tv_cc_user;
    @ViewInject(id = R.id.ll_copy_for)
    LinearLayout ll_copy_for;
    /**
     * Chosen copy recipients; each picker result replaces the whole list, and the list is passed
     * back to the picker on the next open.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * Filled by onGetSubEnterprisesAllSuccess; until then the picker receives this empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private int mEnterpriseId;
    private String mEnterpriseName;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new PersonAccessDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_person_access_detail;
    }

    /**
     * Parses a JSON array of URL strings into UrlBean items of kind 1 with a fixed label, keeping
     * their order; for example ["a.jpg","b.jpg"] gives two items. Empty input gives an empty list,
     * and a parsed null or empty array is skipped by the notEmpty check.
     */
    public ArrayList<UrlBean> getPhotoList(String paths) {
        ArrayList<UrlBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(paths)) {
            List<String> urls = new Gson().fromJson(paths, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(urls)){
                for (int i = 0; i < urls.size(); i++) {
                    list.add(new UrlBean(1, urls.get(i), "照片"));
                }
            }
        }
        return list;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this,-1,null);
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null){
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // Without user info, mEnterpriseId is still 0 and is sent as it is.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mEnterpriseId);
        showLocalSign();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("查看详情");
        enterType = getIntent().getIntExtra("type",0);
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        ll_delay_container.setVisibility(View.GONE);
        // Selected means collapsed here, which matches mDelayIsOpen starting false.
        tv_delay.setSelected(true);
        getData();
    }

    /**
     * Shows the loading dialog and requests the record by id; onSuccess and onError dismiss it.
     * onModifySuccess calls this too, to reload after a per-person change.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        // A header tap flips its section. With mBaseIsOpen true, a tap hides ll_base_container,
        // selects tv_base and sets the flag to false; the next tap reverses all three.
        switch (v.getId()) {
            case R.id.tv_base:
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_people:
                ll_people_container.setVisibility(mPeopleIsOpen ? View.GONE : View.VISIBLE);
                tv_people.setSelected(mPeopleIsOpen);
                mPeopleIsOpen = !mPeopleIsOpen;
                break;
            case R.id.tv_pass:
                // Pass sends 1 and not-pass sends -1: to checkData in process approval mode and to
                // delayApprove in any other mode.
                if (enterType == 1){
                    checkData(1);
                }else {
                    delayApprove(1);//延期审批
                }
                break;
            case R.id.tv_not_pass:
                if (enterType == 1){
                    checkData(-1);
                }else {
                    delayApprove(-1);//延期审批
                }
                break;
            case R.id.tv_delay:
                ll_delay_container.setVisibility(mDelayIsOpen ? View.GONE : View.VISIBLE);
                tv_delay.setSelected(mDelayIsOpen);
                mDelayIsOpen = !mDelayIsOpen;
                break;
            case R.id.iv_QRCode:
                lookQRCode();
                break;
            case R.id.tv_cc_user:
                // Request code 110 is the one onActivityResult checks for.
                selectCobyFor(110);
                break;
        }
    }

    /**
     * Prepares approveBean and asks for confirmation; only the dialog's confirm action calls
     * submitApprove. Returns silently when no current task was loaded.
     */
    private void checkData(int opinion) {
        if (approveBean == null){
            return;
        }
        // At stage 6 at least one copy recipient is required. The chosen people become
        // CopyUserListBean id and name pairs on the task, and this happens before the signature
        // check.
        if (process == 6){
            if (CollectionUtil.isEmpty(peopleList)){
                DebugUtil.toast("请选择抄送人");
                return;
            }
            List<CopyUserListBean> list =new ArrayList<>();
            for (int i = 0; i < peopleList.size(); i++) {
                CopyUserListBean news = new CopyUserListBean();
                news.setUserId(peopleList.get(i).peopleId);
                news.setUserName(peopleList.get(i).peopleName);
                list.add(news);
            }
            DebugUtil.log("data= copyFor=", GsonUtil.getGson().toJson(list));
            approveBean.userCopyList = list;
        }
        if (TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请签字");
            return;
        }

        // These fields are written before the dialog opens, so cancelling leaves them on
        // approveBean; a later attempt overwrites them.
        approveBean.opinion = opinion;
        approveBean.sign = mSignUrl;
        DebugUtil.log("data=",new Gson().toJson(approveBean));
        String content = "是否确认" + (opinion == 1 ? "通过?" : "不通过?");
        CommonDialog dialogFragment = new CommonDialog(this, "提示", content, "确定", "取消", () -> {
            submitApprove();
        });
        dialogFragment.show();
    }

    /**
     * Follows the same flow as checkData for a pending delay request: it needs delayApproveBean
     * and a signature, stores state 1 or -1 with the sign URL, and confirms before dealDelay.
     */
    private void delayApprove(int state){
        if (delayApproveBean == null){
            return;
        }
        if (TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请签字");
            return;
        }
        delayApproveBean.setState(state);
        delayApproveBean.setSign(mSignUrl);
        DebugUtil.log("data=",new Gson().toJson(delayApproveBean));
        String content = "是否确认" + (state == 1 ? "通过?" : "不通过?");
        CommonDialog dialogFragment = new CommonDialog(this, "提示", content, "确定", "取消", () -> {
          dealDelay();
        });
        dialogFragment.show();
    }

    private void submitApprove() {
        loadingDialog.show();
        presenter.submitApproveData(approveBean);
    }

    private void dealDelay(){
        loadingDialog.show();
        presenter.dealDelay(delayApproveBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Accepts only request 110 with result code 101 and non-null data. The returned people
        // replace peopleList, and their names are joined with a full-width comma, so A and B give
        // "A，B"; an empty selection restores the placeholder text.
        super.onActivityResult(requestCode, resultCode, data);
        //选择抄送人
        if (requestCode == 110 && resultCode == 101 && data != null){
            ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
            peopleList.clear();
            peopleList.addAll(list);
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People people : peopleList) {
                sb.append(people.peopleName);
                sb.append("，");
            }
            if (sb.length() > 0) {
                // Removes the trailing separator, which is one character long.
                sb.delete(sb.length() - 1, sb.length());
                tv_cc_user.setText(sb.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        }
    }

    /**
     * Opens the gallery at the tapped index of the list captured when the adapter was built.
     */
    private void onDocumentItemClick(ArrayList<UrlBean> list,BaseQuickAdapter adapter, View view, int position) {
        lookPhoto(list,position);
    }

    private void onPlanItemClick(ArrayList<UrlBean> list,BaseQuickAdapter adapter, View view, int position) {
        lookPhoto(list,position);
    }

    /**
     * In the passed list, the leave icon toggles isLeave (0 becomes 1 and any other value becomes
     * 0), and the pass icon sends isOk 0 for that person.
     */
    private void onPassItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = passAdapter.getItem(position).getId();
        int isLeave = passAdapter.getItem(position).getIsLeave();
        switch (view.getId()) {
            case R.id.iv_enter_leave:
                if (isLeave == 0) {
                    updateUserLeave(id, 1);
                } else {
                    updateUserLeave(id, 0);
                }
                break;
            case R.id.iv_is_pass:
                updateUserOk(id, 0);
                break;
        }
    }

    /**
     * Mirrors onPassItemChildClick for the not-passed list, except that the pass icon here sends
     * isOk 1.
     */
    private void onNoPassItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = noPassAdapter.getItem(position).getId();
        int isLeave = noPassAdapter.getItem(position).getIsLeave();
        switch (view.getId()) {
            case R.id.iv_enter_leave:
                if (isLeave == 0) {
                    updateUserLeave(id, 1);
                } else {
                    updateUserLeave(id, 0);
                }
                break;
            case R.id.iv_is_pass:
                updateUserOk(id, 1);
                break;
        }
    }

    /**
     * Rebuilds both people adapters from bean on each load. isAdmin is 1 only when the current
     * user id equals the record's programme user, and it goes to both adapters along with process
     * and list type 1 (passed) or 2 (not passed).
     */
    private void showPeopleInfo() {
        tv_question.setVisibility(process>3? View.VISIBLE: View.GONE);
        // The question count and per-question score are wrapped by StringUtil.getNumFont and
        // rendered as HTML.
        tv_question.setText(Html.fromHtml("考试题数：" + StringUtil.getNumFont("#02A2FD", bean.getExamQuizsCount() + "") + " 题，每题："
                + StringUtil.getNumFont("#02A2FD", bean.getEachScoreCount() + "") + " 分"));

        int isAdmin = mUserId == bean.getProgrammeUser() ? 1 : 0;

        List<PersonAccessUserListBean> passedUsers = bean.getUserOkList();
        passAdapter = new PersonAccessPeopleAdapter(1,isAdmin,process);
        rv_pass_people.setAdapter(passAdapter);
        if (CollectionUtil.notEmpty(passedUsers)) {
            passAdapter.setNewData(passedUsers);
        }
        passAdapter.setOnItemChildClickListener((a, v, p) -> onPassItemChildClick(a, v, p));

        List<PersonAccessUserListBean> notPassedUsers = bean.getUserNotOkList();
        noPassAdapter = new PersonAccessPeopleAdapter(2,isAdmin,process);
        if (CollectionUtil.notEmpty(notPassedUsers)) {
            noPassAdapter.setNewData(notPassedUsers);
        }
        rv_no_pass_people.setAdapter(noPassAdapter);
        noPassAdapter.setOnItemChildClickListener((a, v, p) -> onNoPassItemChildClick(a, v, p));

    }

    /**
     * Fills the whole screen from bean. It runs after every successful load, so each call replaces
     * the adapters and listeners.
     */
    private void showView() {
        // process must be set before showApproveView, because that method checks it for stage 6.
        process = bean.getProcess();
        showApproveView();
        tv_enterprise_name.setText(StringUtil.empty(bean.getCname()));
        tv_unit_name.setText(StringUtil.empty(bean.getCompanyName()));
        tv_work_content.setText(StringUtil.empty(bean.getZyContent()));
        tv_time.setText(StringUtil.empty(bean.getValidStartDate()) + "至" + StringUtil.empty(bean.getValidEndDate()));
        ArrayList<UrlBean> documentPhotos = getPhotoList(StringUtil.empty(bean.getPapers()));
        documentAdapter = new PersonAccessPhotoAdapter(this);
        documentAdapter.setNewData(documentPhotos);
        // Reloads call this method again, so the check keeps another 10-pixel decoration from
        // being added and stacking the offsets.
        if (rv_document.getItemDecorationCount() == 0) {
            rv_document.addItemDecoration(new MyDecoration());
        }
        rv_document.setAdapter(documentAdapter);
        documentAdapter.setOnItemClickListener((a, v, p) -> onDocumentItemClick(documentPhotos,a, v, p));

        ArrayList<UrlBean> planPhotos = getPhotoList(StringUtil.empty(bean.getProgramme()));
        planAdapter = new PersonAccessPhotoAdapter(this);
        planAdapter.setNewData(planPhotos);
        if (rv_plan.getItemDecorationCount() == 0) {
            rv_plan.addItemDecoration(new MyDecoration());
        }
        rv_plan.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener((a, v, p) -> onPlanItemClick(planPhotos,a, v, p));

        tv_approval_name.setText(StringUtil.empty(bean.getApproveUserName()));
        tv_apply_time.setText(StringUtil.empty(bean.getCreateDate()));

        ll_QRCode.setVisibility(process == 5 ? View.VISIBLE : View.GONE);
        // The QR code is generated on every load even while hidden; it encodes the record's
        // enterId and id.
        String wxUrl = "https://www.platform.example/wx/dist/index.html#/personnelAccess_testpmsg?enterId=" +
                bean.getEnterId() + "&rcdId=" + bean.getId();
        DebugUtil.log("data= wxUrl=", wxUrl);
        try {
            // Builds a 500x500 bitmap and stores its Base64 form under "qrBase64"; lookQRCode
            // passes no extras. An encoding failure is only printed and leaves the image view
            // unchanged.
            Bitmap bitmap = QRCodeGenerator.generateQRCode(wxUrl, 500, 500, "UTF-8");
            iv_QRCode.setImageBitmap(bitmap);
            String imgBase64 = BitmapSaveUtil.bitmapToBase64(bitmap);
            SPUtil.put("qrBase64", imgBase64);
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }

        showPeopleInfo();
        showApprovalInfo();
        showDelayRecord();
    }

    /**
     * Lists the completed process tasks; a null or empty list leaves the new adapter empty.
     */
    private void showApprovalInfo(){
        alreadyProcessList = bean.getAlreadyProcessTaskList();
        resultAdapter = new PersonAccessApprovalResultAdapter(this);
        rv_result.setAdapter(resultAdapter);
        if (CollectionUtil.notEmpty(alreadyProcessList)){
            resultAdapter.setNewData(alreadyProcessList);
        }
    }

    /**
     * Type 1 shows the approval panel, shows the copy-recipient row only at stage 6, and uses the
     * first current task's name as the title. Type 2 shows the delay panel with the first pending
     * request's reason and time. With an empty list on the first load the bean stays null, so the
     * buttons return without acting.
     */
    private void showApproveView() {
        if (enterType == 1){
            ll_approve.setVisibility(View.VISIBLE);
            ll_approve_button.setVisibility(View.VISIBLE);
            ll_copy_for.setVisibility(process == 6 ?View.VISIBLE :View.GONE);
            currentProcessList = bean.getCurrentProcessTaskList();
            if (CollectionUtil.notEmpty(currentProcessList)){
                approveBean = currentProcessList.get(0);
                tv_approve_title.setText(StringUtil.empty(approveBean.proName));
            }
        }else if (enterType == 2){
            //延期审批
            ll_approve.setVisibility(View.VISIBLE);
            ll_approve_button.setVisibility(View.VISIBLE);
            ll_delay.setVisibility(View.VISIBLE);
            currentDelayApproveList = bean.getCurrentDelayApproveList();
            if (CollectionUtil.notEmpty(currentDelayApproveList)){
                delayApproveBean = currentDelayApproveList.get(0);
                tv_approve_title.setText("延期审核");
                tv_delay_reason.setText(StringUtil.empty(delayApproveBean.getDelayReason()));
                tv_delay_time.setText(StringUtil.empty(delayApproveBean.getDelayTime()));
            }
        }
    }

    /**
     * The delay card is made visible only when past delay approvals exist.
     */
    private void showDelayRecord(){
        alreadyDelayApproveList = bean.getAlreadyDelayApproveList();
        if (CollectionUtil.notEmpty(alreadyDelayApproveList)){
            delayRecordAdapter = new PersonAccessDelayRecordAdapter(this);
            rv_delay_record.setAdapter(delayRecordAdapter);
            delayRecordAdapter.setNewData(alreadyDelayApproveList);
            cv_delay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(String msg) {
        // Hides the loading dialog and shows the error message as a toast.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(PersonAccessDetailBean.ObjectBean bean) {
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onApprovalError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onApprovalSuccess(String msg) {
        // Posts a "personAccess" MyEvent on the default EventBus, then closes the screen after the
        // toast.
        EventBus.getDefault().post(new MyEvent("personAccess"));
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onModifyError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onModifySuccess(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
        // Reloads the full record so the people lists show the change; getData shows the dialog
        // again right after this dismiss.
        getData();
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList) {
        // Keeps the list for selectCobyFor; the error callback leaves the earlier list, which
        // starts empty.
        this.mCompanyList = mCompanyList;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * The signature is prefilled from the stored "psd" value, so a user who signed before can
     * approve without signing again. A successful upload replaces mSignUrl with the returned url.
     */
    private void showLocalSign() {
        mSignUrl = SPUtil.getString("psd");
        common_sign_widget.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "审批人签字", mSignUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {

            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean ok, String url) {
                // A failed or empty upload keeps the previous URL but still dismisses the dialog
                // shown in onOriginalSignFile.
                if (ok && !TextUtils.isEmpty(url)) {
                    mSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Adds 10 pixels on every side of each photo item.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(10, 10, 10, 10);
        }
    }

    /**
     * Opens the multi-person picker with the company list and the current selection; the result
     * comes back to onActivityResult with this request code.
     */
    private void selectCobyFor(int requestCode){
        Intent iCobyFor = new Intent(this, PeopleChooseMultiActivity.class);
        iCobyFor.putParcelableArrayListExtra("companyList",mCompanyList);
        iCobyFor.putParcelableArrayListExtra("people",peopleList);
        startActivityForResult(iCobyFor,requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens GalleryActivity with the full list and the starting index, then plays the transition
     * from IntentUtil.
     */
    private void lookPhoto(ArrayList<UrlBean> list,int pos){
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list",list);
        intent.putExtra("index",pos);
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    /**
     * Opens the QR code screen with no extras.
     */
    private void lookQRCode() {
        Intent i = new Intent(this, PersonAccessQRCodeActivity.class);
        startActivity(i);
        IntentUtil.startAnim(this);
    }

    /**
     * Shows the loading dialog, logs the request map and sends the new leave flag for one person
     * row to the presenter.
     */
    private void updateUserLeave(int id, int state) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id); //考试人员表id
        map.put("isLeave", state); //是否离厂
        DebugUtil.gsonString(map);
        presenter.updateUserLeave(map);
    }

    /**
     * Works like updateUserLeave, but sends the isOk flag chosen by the list the tap came from.
     */
    private void updateUserOk(int id, int state) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id); //考试人员表id
        map.put("isOk", state); //是否取消考试资格
        DebugUtil.gsonString(map);
        presenter.updateUserOk(map);
    }

}
