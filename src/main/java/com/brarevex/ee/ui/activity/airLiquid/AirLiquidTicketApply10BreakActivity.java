/*
 * Loads an existing ticket record by its plan id, shows it in an editable form, and sends the
 * edited record back through the presenter as either a save or a commit. init starts three
 * requests: the record detail, the enterprise's sub-companies and its risk points.
 * onGetDetailSuccess then fills the form through showView. Pickers for people, risk results,
 * related tickets, the work area and photos report back through onActivityResult or dialog
 * callbacks, and they update shared fields such as peopleList, mRelationOtherList,
 * list_risk_result, riskPointId and the two user ids. checkInfo validates the form, copies it into
 * the loaded bean and submits it after a confirmation dialog, so the detail must have arrived
 * first.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both presenters. Each request made in init or getData comes back through
 * one of the matching success or error callbacks below.
 */
public class AirLiquidTicketApply10BreakActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    private FragmentActivity mActivity;
    /**
     * Slot in img_video that the next picked photo fills. chooseMedia sets it and onActivityResult
     * reads it, so it always refers to the slot that was tapped last.
     */
    private int photoIndex=0;

    /**
     * Plan id from the entry bean. It is sent as applyPlanId when loading and written back as
     * bean.id on submit, and it stays 0 when no entry bean was passed.
     */
    private int id;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    /**
     * Collapsible block that tv_base shows and hides through hideOrOpenBase.
     */
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;

    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    /**
     * Clear button for the work area. It is visible only while an area is set, either loaded in
     * showView or picked in setRiskPointArea.
     */
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_work_fzy, needClick = true)
    private TextView tv_work_fzy;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.tv_guardian_add, needClick = true)
    private TextView tv_guardian_add;
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;

    @ViewInject(id = R.id.et_reason)
    private EditText et_reason;
    @ViewInject(id = R.id.et_department)
    private EditText et_department;

    @ViewInject(id = R.id.et_explain)
    private EditText et_explain;
    @ViewInject(id = R.id.iv_img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
    private TextView tv_qian_fa_ren;

    @ViewInject(id = R.id.tv_apply_time, needClick = true)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;

    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_risk)
    private LinearLayout ll_risk;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    private LoadingDialog loadingDialog;

    private AirLiquidTicketApplyPresenter presenter;

    /**
     * Set in onClick just before checkInfo runs. It becomes bean.operType and decides whether the
     * required-field checks apply.
     */
    private int mOperationType;//操作类型，1=保存，2=提交
    /**
     * Starts true, so the first tap on tv_base hides ll_base.
     */
    private boolean mBaseIsOpen = true;


    /**
     * Record returned by the detail request. It stays null until onGetDetailSuccess runs, and
     * checkInfo edits and submits this same object.
     */
    private AirLiquidTicketBaseInfoBean bean;
    private LoginRecord.object mUserInfo;
    private int activityType;//为 1 时提交时写入申请人

    /**
     * Related tickets shown in ll_relation_other_work. They are filled from the detail's otherZy
     * JSON or merged from the picker by id, and they are serialized back into otherZy.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    /**
     * Only the id and activityType of the passed bean are read, in init.
     */
    public static void start(Context context, AirLiquidEnterApplyBean baseInfoBean) {
        Intent intent = new Intent(context, AirLiquidTicketApply10BreakActivity.class);
        intent.putExtra("entryBean", baseInfoBean);
        context.startActivity(intent);
    }


    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply10_break;
    }

    /**
     * init calls both presenters, so they must exist before init runs.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    /**
     * The three requests run independently. mUserInfo.enterpriseId is read with no null check, so
     * a logged-in user is required here.
     */
    @Override
    public void init() {
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if (entryBean != null) {
            id = entryBean.getId();
            activityType = entryBean.getActivityType();
        }
        // Must be created before getData, which shows it straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        // The risk point list fills the work-area wheel in onGetRiskPointListSuccess.
        Map<String, Object> data = new HashMap<>();
        data.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(data);
    }

    /**
     * Picking and viewing photos are wired up here. showView later replaces this with
     * setLocalPickWithUrls once the saved photos are known.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        img_video.setLocalPick(this, "图片", index -> {
            chooseMedia(index);
        }, path -> openGallery(path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The media picker result is checked before the request code. Only the first returned path
        // is used, and it goes into slot photoIndex, flagged by whether it came from the camera.
        // Offline mode allows it even when there is no network.
        List<String> photos = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (photos != null) {
            final int photoSize = photos.size();
            if (photoSize > 0) {
                String url = photos.get(0);
                // 是否有网
                if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                    img_video.setLocalImgByIndex(photoIndex, url, mIsTakePhoto, false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        }

        // A cancelled picker gives null data, and this return keeps it from reaching the code
        // below.
        if (data == null) {
            return;
        }
        // Picker screens answer with result code 101. Requests 1001 and 1015 both return a
        // SearchUserBarbarismRecord.ListBean, but 1001 stores its id as jobResponsibleId while
        // 1015 stores its userId as qianfaUserId.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                jobResponsibleId = "" + listBean.id;
                tv_work_fzy.setText(listBean.userName);
            } else if (requestCode == 1002) {
                // 监护人
                setGuardianData(data);
            }else if (requestCode == 1006) {
                setAssessmentData(data);
            }else if (requestCode == 1007) {
                // 关联其它作业票
                setRelationOtherWorkData(data);
            }  else if (requestCode == 1015) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                qianfaUserId = "" + listBean.userId;
                tv_qian_fa_ren.setText(listBean.userName);
            }
        }
    }

    /**
     * Save and commit run the same checkInfo and differ only in mOperationType.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_work_area:
                // Clearing the area resets riskPointId to 0 and posType to null, so a later submit
                // carries riskPointId 0.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_apply_time:
                // The picked time string goes into tv_apply_time unchanged and is submitted as
                // applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_guardian_add:
                selectGuardian(1002);
                break;
            case R.id.tv_qian_fa_ren:
                selectQianFaRen(1015);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result:
                getAssessment(1006);
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
                case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_fzy:
                getSubCompany(1001);
                break;
        }
    }


    /**
     * bean stays null after a failed load, so checkInfo refuses to submit.
     */
    @Override
    public void onGetDetailError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean data) {
        // The bean is stored before showView reads it.
        bean = data;
        //初始化整理界面
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetRiskPointListError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Builds one label per point, in the same order as pointList, because setRiskPointArea indexes
     * both with the same position. For example, area "A" with name "Tank" gives "A-Tank", and an
     * empty area gives just "Tank".
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> data) {
        if (CollectionUtil.notEmpty(data)) {
            pointList = data;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                String riskPointArea = StringUtil.empty(data.get(i).getRiskpointarea());
                String pointName = StringUtil.empty(data.get(i).getRiskpointname());
                if (TextUtils.isEmpty(riskPointArea)) {
                    list_select_point.add(pointName);
                } else {
                    list_select_point.add(riskPointArea + "-" + pointName);
                }
            }
        } else {
            // With no risk points the work-area row is hidden, so riskPointId keeps its loaded
            // value.
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        mCompanyList = companyList;
    }

    @Override
    public void onAddError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Posts MyEvent("LiquidAirJobTicket") so that EventBus subscribers can react, then closes the
     * screen.
     */
    @Override
    public void onAddSuccess(String message) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(message);
        finish();
    }

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * Current guardians. They are passed to ChooseGuardianActivity as the starting selection,
     * replaced by its result, and turned into applyOrderGuardianList on submit.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();

    private List<String> list_risk_result = new ArrayList<>();
    private List<String> list_operation_annex = new ArrayList<>();
    /**
     * Comes from the detail, the 1001 picker, or the current user's id when the detail has no
     * responsible person.
     */
    private String jobResponsibleId;
    private String qianfaUserId;

    /**
     * Flips the section and the flag together. From the open state, ll_base becomes GONE, tv_base
     * becomes selected and the flag becomes false, and the next tap reverses all three.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * The picked person comes back under request code 1001.
     */
    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The loading dialog shown here is closed by onGetDetailSuccess or onGetDetailError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> data = new HashMap<>();
        data.put("applyPlanId", id);
        DebugUtil.gsonString(data);
        presenter.getData(data);
    }


    /**
     * Set by the chosen option in chooseMedia and passed with the resulting image in
     * onActivityResult.
     */
    private boolean mIsTakePhoto;

    private void chooseMedia(int index) {
        // The index is recorded before the dialog opens, so the result lands in the slot that was
        // tapped.
        photoIndex=index;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(AirLiquidTicketApply10BreakActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                // Sets the maximum number of videos to zero, so the camera option returns photos
                // only.
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(AirLiquidTicketApply10BreakActivity.this,false);
            }
        }).show();
    }

    /*
     * 查看图片
     * */
    private void openGallery(String enclosureListBean) {
        GalleryUtil.toGallery(this, enclosureListBean, img_video);
    }

    /*
     * 查看图片
     * */
    private void openGalleryWithActivity(String enclosureListBean) {
        GalleryUtil.toGallery(this, enclosureListBean, img_video);
    }

    /**
     * riskPointId 0 means no work area is chosen. pointPosition remembers the last choice so the
     * wheel reopens on it.
     */
    private String posType;
    private int riskPointId;
    private int pointPosition;
    private List<String> list_select_point = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();

    private void selectPoint() {
        new WheelViewBottomDialog(this, list_select_point, pointPosition, (pos, text) -> {
            setRiskPointArea(pos, text);
        }).show();
    }

    /**
     * pos indexes both list_select_point and pointList. For example, pos 2 takes
     * pointList.get(2)'s id and posType, and shows the label at position 2.
     */
    private void setRiskPointArea(int pos, String text) {
        pointPosition = pos;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(text);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * The picked results come back under 1006 and are handled by setAssessmentData.
     */
    private void getAssessment(int requestCode) {
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The picked tickets come back under 1007 and are merged by setRelationOtherWorkData.
     */
    private void relationOtherWork(int requestCode) {
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Passes the current guardians so the chooser opens with them selected. The result comes back
     * under 1002.
     */
    private void selectGuardian(int requestCode) {
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectCobyFor(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The picked person comes back under 1015.
     */
    private void selectQianFaRen(int requestCode) {
        Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Replaces the guardian list instead of merging into it, then joins the names with a
     * full-width comma and drops the trailing one. For example, A and B give "A，B", and an empty
     * result clears the text.
     */
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> guardianPeople = data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(guardianPeople);
        StringBuffer stringBuffer = new StringBuffer();
        for (SubEnterpriseRecord.People people : peopleList) {
            stringBuffer.append(people.peopleName).append("，");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            tv_guardian.setText(stringBuffer.toString());
        } else {
            tv_guardian.setText("");
        }
    }

    /**
     * Merges by id. An incoming ticket whose id already exists is skipped, and null entries are
     * skipped when the list already has items. For example, existing ids {3,5} plus picked ids
     * {5,7} give {3,5,7}. When the list is empty, the whole result is added as it is.
     */
    private void setRelationOtherWorkData(Intent data) {
        List<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) {
                for (RelationJobTicketResultBean bean : list) {
                    if (bean == null) {
                        continue;
                    }
                    boolean hasNotSame = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean bean2 = mRelationOtherList.get(i);
                        if (bean2 == null) {
                            continue;
                        }
                        if (bean.id == bean2.id) {
                            hasNotSame = true;
                            break;
                        }
                    }
                    if (hasNotSame) {
                        continue;
                    } else {
                        mRelationOtherList.add(bean);
                    }
                }
            } else {
                mRelationOtherList.addAll(list);
            }
        }
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }



    /**
     * An empty or missing selection leaves the previous results as they were. Otherwise each
     * picked item's content replaces the list.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            list_risk_result.clear();
            for (int i = 0; i < list.size(); i++) {
                list_risk_result.add(list.get(i).content);
            }
            showRiskResultView();
        }
    }

    /**
     * Rebuilds every row from the list, so it is safe to call repeatedly.
     */
    private void showRiskResultView() {
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); i++) {
                String title = list_risk_result.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(title);
                ll_risk_result.addView(view);
            }
        }
    }
    /**
     * Each row shows "type-num", and the delete icon appears only when isDelete is 1. Each
     * listener captures its row index.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean resultBean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(resultBean.type + "-" + resultBean.num);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(resultBean.isDelete == 1 ? View.VISIBLE : View.GONE);
            int finalI = i;
            iv_delete.setOnClickListener(v -> {
                removeRelationOtherWork(finalI, v);
            });
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * After a removal, the later items shift down one place. Rebuilding every row keeps the
     * captured indexes matched to list positions, so deleting index 0 of three turns the old rows
     * 1 and 2 into 0 and 1.
     */
    private void removeRelationOtherWork(int finalI, View v) {
        mRelationOtherList.remove(finalI);
        addRelationOtherWorkData();
    }

    /**
     * Copies the loaded bean into the form. When the record has no responsible person, the current
     * user is filled in instead.
     */
    private void showView() {
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));

        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        if (!TextUtils.isEmpty(jobResponsible)) {
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        } else {
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = "" + mUserInfo.id;
        }

        et_work_unit.setText(StringUtil.empty(bean.zyDept));

        // Guardians from the record replace peopleList, so a later guardian pick starts from them.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));

        et_reason.setText(StringUtil.empty(bean.duanluReason));
        et_department.setText(StringUtil.empty(bean.otherDept));
        et_explain.setText(StringUtil.empty(bean.duanluDesc));
         img_video.setLocalPickWithUrls(this, 200, null, WorkUtil.getNetImg(bean.duanluPhoto), index -> {
             chooseMedia(index);
        }, path ->  openGalleryWithActivity(path));

        String otherZy = StringUtil.empty(bean.otherZy);
        if (!TextUtils.isEmpty(otherZy)) {
            // Gson builds an ArrayList for a List type token, which is what lets the cast below
            // work.
            List<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list)) {
                mRelationOtherList = (ArrayList<RelationJobTicketResultBean>) list;
                addRelationOtherWorkData();
            }
        }

        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        // Parsed from dangerIdent, and written back with WorkUtil.getResultString in checkInfo.
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));

        // riskPointId is taken even when both labels are empty. A label and the clear button are
        // set only when the name is present: the name alone, or "area-name" when the area is
        // present too.
        riskPointId = bean.riskPointId;
        String riskPointArea = StringUtil.empty(bean.riskPointArea);
        String riskPointName = StringUtil.empty(bean.riskPointName);
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
    }

    /**
     * Runs for both save and commit. It stops at the first failing check with a toast, so the
     * order of the checks decides which message appears. It then writes the form into bean and
     * submits only after the user confirms the dialog.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("获取数据异常");
            return;
        }
        // True only for commit (2). Every check needs both an empty field and this flag, so a save
        // goes through with blank fields.
        boolean noCheck = (mOperationType == 2);

        String applyUnit = et_apply_unit.getText().toString();
        if (TextUtils.isEmpty(applyUnit) && noCheck) {
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }
        String jobResponsible = tv_work_fzy.getText().toString();
        if (TextUtils.isEmpty(jobResponsible) && noCheck) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        String zyDept = et_work_unit.getText().toString();
        if (TextUtils.isEmpty(zyDept) && noCheck) {
            DebugUtil.toast("请输入作业单位");
            return;
        }

        String guardian = tv_guardian.getText().toString();
        if (TextUtils.isEmpty(guardian) && noCheck) {
            DebugUtil.toast("请选择监护人");
            return;
        }

        String reason = et_reason.getText().toString();
        if (TextUtils.isEmpty(reason) && noCheck) {
            DebugUtil.toast("请输入断路原因");
            return;
        }

        String otherDept = et_department.getText().toString();
        if (TextUtils.isEmpty(otherDept) && noCheck) {
            DebugUtil.toast("请输入所涉及的部门");
            return;
        }

        String explain = et_explain.getText().toString();
        if (TextUtils.isEmpty(explain) && noCheck) {
            DebugUtil.toast("请输入相关说明");
            return;
        }

        // Checks the layout's local upload list rather than any text field.
        if (!ImgVideoLayout.hasData(img_video.getLocalUploadList()) && noCheck) {
            DebugUtil.toast("请上传盲板位置图");
            return;
        }
        String qianfaUserName = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(qianfaUserName) && noCheck) {
            DebugUtil.toast("请选择签发人");
            return;
        }
        if (CollectionUtil.isEmpty(list_risk_result) && noCheck) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        // Writes into the loaded object, so fields this screen does not edit keep their loaded
        // values.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.jobResponsible = jobResponsible;
        bean.jobResponsibleId = jobResponsibleId;
        bean.zyDept = zyDept;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.duanluReason = reason;
        bean.otherDept = otherDept;
        bean.duanluDesc = explain;
        // The photos are stored as the JSON of the layout's upload list.
        bean.duanluPhoto = new Gson().toJson(img_video.getLocalUploadList());
        // otherZy is always overwritten from the current related tickets, so an empty list is
        // sent as well.
        bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        bean.applyTime = tv_apply_time.getText().toString();
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianfaUserName;
        bean.types = 10;
        // The applicant is written only when activityType is 1. Otherwise the loaded applicant is
        // kept.
        if(activityType == 1){
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;
        bean.id = id;
        DebugUtil.log("data=", new Gson().toJson(bean));
        // The loading dialog shown on confirm is closed by onAddSuccess or onAddError. Cancelling
        // sends nothing, and bean keeps the copied values.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        }).show();

    }


}
