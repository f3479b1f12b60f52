/*
 * Loads one blind-plate job-ticket plan by its id, fills the form from the returned bean, and
 * writes the edited values back into that same bean before submitting it with type 9. On start,
 * init fires three presenter calls: the ticket detail, the sub-enterprise list and the risk-point
 * list, and their callbacks fill the fields and lists. People, guardians, signer, risk results,
 * related tickets and drawings come back from child activities through onActivityResult, keyed by
 * request code. The worker list and the worker rows are kept index-aligned, so typed certificate
 * numbers are read back with getCertNumData before the list changes. Save and commit both run
 * checkInfo; only commit enforces required fields, and submission waits for a confirmation dialog.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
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
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.HuaBanActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.AirLiquidTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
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
 * Description：盲板抽堵作业票申请
 */
public class AirLiquidTicketApply9BlindActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    /**
     * Views are bound by id through ViewInject, and every id that onClick switches on belongs to a
     * field flagged needClick.
     */
    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;
    @ViewInject(id = R.id.tv_apply_unit_title)
    private TextView tv_apply_unit_title;
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.tv_work_type, needClick = true)
    private TextView tv_work_type;
    @ViewInject(id = R.id.tv_add_work_people, needClick = true)
    private TextView tv_add_work_people;
    @ViewInject(id = R.id.tv_select_work_people, needClick = true)
    private TextView tv_select_work_people;
    @ViewInject(id = R.id.tv_work_fzy, needClick = true)
    private TextView tv_work_fzy;
    @ViewInject(id = R.id.tv_guardian_add, needClick = true)
    private TextView tv_guardian_add;
    /**
     * Display only; checkInfo treats a non-empty text here as proof that at least one guardian is
     * chosen.
     */
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    /**
     * Holds the blind-plate position image; on submit its local upload list is checked and then
     * serialized.
     */
    @ViewInject(id = R.id.iv_img_video)
    private ImgVideoLayout img_video;
    @ViewInject(id = R.id.tv_bz_time, needClick = true)
    private TextView tv_bz_time;
    @ViewInject(id = R.id.et_bzr)
    private EditText et_bzr;
    @ViewInject(id = R.id.et_device_name)
    private EditText et_device_name;
    @ViewInject(id = R.id.et_bian_hao)
    private EditText et_bian_hao;
    @ViewInject(id = R.id.et_gui_ge)
    private EditText et_gui_ge;
    @ViewInject(id = R.id.et_cai_zhi)
    private EditText et_cai_zhi;
    @ViewInject(id = R.id.et_ya_li)
    private EditText et_ya_li;
    @ViewInject(id = R.id.et_wen_du)
    private EditText et_wen_du;
    @ViewInject(id = R.id.et_jie_zhi)
    private EditText et_jie_zhi;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
    private TextView tv_qian_fa_ren;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    /**
     * Holds one inflated row per entry of list_worker_people, in the same order, which
     * getCertNumData relies on.
     */
    @ViewInject(id = R.id.ll_work_people)
    private LinearLayout ll_work_people;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    /**
     * Shown only when the risk-point request returns a non-empty list.
     */
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_apply_time, needClick = true)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.ll_risk)
    private LinearLayout ll_risk;
    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    /**
     * Ticket detail from onGetDetailSuccess; it is null until then, and checkInfo refuses to run
     * while it is null. It is edited in place and sent as the submit payload.
     */
    private AirLiquidTicketBaseInfoBean bean;

    /**
     * Starts true to match the base-info section being visible at first; hideOrOpenBase flips it
     * on every tap.
     */
    private boolean mBaseIsOpen = true;
    /**
     * Related tickets. showView replaces this list with the parsed server list,
     * setRelationOtherWorkData merges picks into it by id, and it is written back to otherZy as
     * JSON.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();
    /**
     * Filled by the sub-enterprise call and passed to the multi-person chooser as the
     * "companyList" extra.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * Current guardians; passed to the guardian chooser, replaced wholesale on its result and
     * converted back with WorkUtil on submit.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * Risk-identification texts; shown by showRiskResultView and joined with
     * WorkUtil.getResultString into dangerIdent.
     */
    private List<String> list_risk_result = new ArrayList<>();
    private List<String> list_operation_annex = new ArrayList<>();
    /**
     * pointList and list_select_point are parallel: label i names point i, built as "area-name",
     * for example "A-P1", or just "P1" when the area is empty.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    /**
     * Workers shown in ll_work_people; entries come from the single-person chooser, the manual
     * input dialog, or the parsed applyFirePersonAndNum JSON.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_worker_people = new ArrayList<>();
    /**
     * mOperationType is 1 for save and 2 for commit; typePosition and pointPosition preselect the
     * wheels; photoIndex is the image slot that the next picker or drawing result fills.
     */
    private int hasOperationAnnex, mOperationType, typePosition, photoIndex, pointPosition;
    /**
     * qianfaUserId is taken from the chosen user's userId, jobResponsibleId from the chosen user's
     * id. posType is set when a point is picked and cleared with the area.
     */
    private String qianfaUserId, jobResponsibleId, posType;
    /**
     * Submitted as-is; it stays 0 after the area is cleared with the delete icon.
     */
    private int riskPointId;

    private LoadingDialog loadingDialog;
    private LoginRecord.object mUserInfo;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private AirLiquidTicketApplyPresenter presenter;
    /**
     * Tells setLocalImgByIndex whether the incoming image came from the camera; set each time a
     * picker option is tapped.
     */
    private boolean mIsTakePhoto;
    private PermissionDescriptionDialog permissionDialog;

    /**
     * Assigned in initView and used by the picker callbacks, which run after the activity is fully
     * set up.
     */
    private FragmentActivity mActivity;

    /**
     * id is the plan id, sent as applyPlanId when loading and as bean.id when submitting.
     * activityType 1 makes the current user the applicant on submit.
     */
    private int id, activityType;

    @Override
    protected void bindMvp() {
        // Both presenters report back to this activity, which implements both of their view
        // interfaces.
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void init() {
        // Without the extra, id and activityType stay 0, and the detail is still requested with
        // applyPlanId 0.
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if (entryBean != null) {
            id = entryBean.getId();
            activityType = entryBean.getActivityType();
        }
        // Created before getData, because getData shows it straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        // A logged-in user is required here, since enterpriseId is read from the result directly.
        mUserInfo = LoginUtil.getUserInfo();
        // The three requests run independently; only the detail callbacks dismiss the loading
        // dialog.
        getData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> param = new HashMap<>();
        param.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(param);

    }

    @Override
    public void initView() {
        setTitleStr("申请作业票");
        // Saved so the image and picker callbacks can reach the activity as a FragmentActivity.
        mActivity = this;
        tv_apply_unit_title.setText("申请单位：");
        this.img_video.setOnlyOne(1);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply9_blind;
    }

    /**
     * The only entry point shown; init reads back the bean under the "entryBean" key.
     */
    public static void start(Context context, AirLiquidEnterApplyBean bean) {
        Intent intent = new Intent(context, AirLiquidTicketApply9BlindActivity.class);
        intent.putExtra("entryBean", bean);
        context.startActivity(intent);
    }

    // 获取作业票详情
    private void getData() {
        // Stays visible until onGetDetailSuccess or onGetDetailError dismisses it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is read for every returned request. A non-empty list means a camera or
        // gallery image, and its first path goes into slot photoIndex.
        List<String> stringList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (stringList != null && stringList.size() > 0) {
            String path = stringList.get(0);
            // The image is accepted only with a network connection or when the layout is in
            // offline mode; otherwise it is dropped with a toast.
            if ((JudgeNetUtil.hasNet(this) || img_video.isOffLineModel())) { // 有网络或离线模式
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto, false);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        // On Android 11 and later, this request returns from the all-files-access settings screen,
        // and drawing opens only if that access was granted.
        if (requestCode == 22000) { // 需要特殊权限的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    goDraw();
                } else {
                    DebugUtil.toast("请设置中打开允许管理所有文件！");
                }
            }
        }

        // The two branches above do not need the result intent; every branch below reads extras
        // from it.
        if (data == null) return;
        // 101 is the result code that these choosers return on success; other codes leave the form
        // unchanged.
        if (resultCode == 101) {
            if (requestCode == 1001) { // 作业负责人
                // The responsible person is stored by the chosen user's id, while the signer
                // branch below stores userId.
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobResponsibleId = bean.id + "";
                tv_work_fzy.setText(bean.userName);
            } else if (requestCode == 1002) { // 监护人
                setGuardianData(data);
            } else if (requestCode == 1003) { // 作业人员
                setWorkPeopleData(data);
            } else if (requestCode == 1006) { // 风险辨识
                setAssessmentData(data);
            } else if (requestCode == 1007) { // 关联其他作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 10082) { // 绘画
                // The drawing screen returns the saved image path under "result", and it fills the
                // same slot as a photo would.
                String path = data.getStringExtra("result");
                if ((JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video.isOffLineModel())) { // 有网络或离线模式
                    img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto, false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (requestCode == 1015) { // 签发人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                qianfaUserId = bean.userId + "";
                tv_qian_fa_ren.setText(bean.userName);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Save and commit share checkInfo; mOperationType is set first because it decides whether
        // required fields are enforced.
        switch (v.getId()) {
            case R.id.tv_risk_result: // 风险辨识结果
                getAssessment(1006);
                break;
            case R.id.tv_base: // 基本信息
                hideOrOpenBase();
                break;
            case R.id.tv_work_type: // 作业类别
                selectWorkType();
                break;
            case R.id.tv_select_work_people: // 选择作业人员
                getSubCompany(1003);
                break;
            case R.id.tv_add_work_people: // 手动添加作业人员
                getWorkUserInfoByInput();
                break;
            case R.id.tv_work_area: // 盲板所在区域
                selectPoint();
                break;
            case R.id.tv_apply_time: // 申请时间
                // The callback writes the picked time string into the label, and checkInfo later
                // submits that label text as-is.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_bz_time: // 编制时间
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_bz_time.setText(time);
                    }
                });
                break;
            case R.id.tv_work_fzy: // 作业负责人
                getSubCompany(1001);
                break;
            case R.id.tv_guardian_add: // 监护人
                selectGuardian(1002);
                break;
            case R.id.tv_relation_other_work_add: // 关联其他作业
                relationOtherWork(1007);
                break;
            case R.id.tv_qian_fa_ren: // 签发人
                selectQianFaRen(1015);
                break;
            case R.id.tv_commit:
                mOperationType = 2; // 提交
                checkInfo();
                break;
            case R.id.tv_save:
                mOperationType = 1; // 保存
                checkInfo();
                break;
            case R.id.iv_work_area:
                // Clearing the area resets riskPointId to 0 and hides the delete icon;
                // pointPosition is kept, so the wheel reopens at the last choice.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        // Stored before showView, which reads the field rather than a parameter.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanArrayList) {
        // Replaces the list reference, so later chooser intents get the server list.
        mCompanyList = objectBeanArrayList;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // Labels are appended in point order so that a wheel position maps straight back to
        // pointList.
        if (CollectionUtil.notEmpty(list)) {
            this.pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String area = StringUtil.empty(list.get(i).getRiskpointarea());
                String point = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(area)) {
                    list_select_point.add(point);
                } else {
                    list_select_point.add(area + "-" + point);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        // Posts the "LiquidAirJobTicket" event for any subscriber, then closes the form.
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onAddError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Copies the detail into the form. Null strings become empty through StringUtil.empty, and
     * JSON fields are parsed into the lists behind the dynamic rows.
     */
    private void showView() {
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        et_work_unit.setText(StringUtil.empty(bean.zyDept));
        tv_work_type.setText(StringUtil.empty(bean.zyType));
        String peopleStr = StringUtil.empty(bean.applyFirePersonAndNum);
        // For an empty string Gson returns null, which the notEmpty check below treats as no
        // workers.
        List<AirLiquidTicketWorkerBean> workerBeanList = GsonUtil.getGson()
                .fromJson(peopleStr, new TypeToken<List<AirLiquidTicketWorkerBean>>() {
                }.getType());
        if (CollectionUtil.notEmpty(workerBeanList)) {
            for (int i = 0; i < workerBeanList.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                bean.userName = StringUtil.empty(workerBeanList.get(i).name);
                bean.certNum = StringUtil.empty(workerBeanList.get(i).num);
                // Only the user id is copied, so a worker loaded here has a userId of 0 in this
                // list.
                bean.id = workerBeanList.get(i).userId;
                list_worker_people.add(bean);
            }
            addWorkPeopleView();
        }
        String responsibleUserName = StringUtil.empty(bean.jobResponsible);
        // With no saved responsible person, the current user becomes the default, with their id as
        // jobResponsibleId.
        if (!TextUtils.isEmpty(responsibleUserName)) {
            tv_work_fzy.setText(responsibleUserName);
            jobResponsibleId = this.bean.jobResponsibleId;
        } else {
            tv_work_fzy.setText(mUserInfo.userName); // 默认选择当前用户
            jobResponsibleId = mUserInfo.id + "";
        }
        peopleList = WorkUtil.getYkGuardianPeopleList(this.bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));
        et_work_place.setText(StringUtil.empty(bean.mangbanNum));
        // Loads the saved image URLs; tapping a slot opens the photo-or-draw dialog, and tapping
        // an image previews it.
        img_video.setLocalPickWithUrls(this, 200, null, WorkUtil.getNetImg(bean.mangbanPhoto),
                multiImgFlag -> selectPhotoOrDraw(multiImgFlag), imgUrl -> previewImage(imgUrl));
        et_bzr.setText(StringUtil.empty(bean.bianzhiren));
        tv_bz_time.setText(StringUtil.empty(bean.bianzhishijian));
        et_device_name.setText(StringUtil.empty(bean.applyLoadName));
        et_jie_zhi.setText(StringUtil.empty(bean.mangbanMedium));
        et_wen_du.setText(StringUtil.empty(bean.temperature));
        et_ya_li.setText(StringUtil.empty(bean.pressure));
        et_cai_zhi.setText(StringUtil.empty(bean.mate));
        et_gui_ge.setText(StringUtil.empty(bean.spec));
        et_bian_hao.setText(StringUtil.empty(bean.numbers));
        String otherJobTicketJson = StringUtil.empty(bean.otherZy);
        // An empty otherZy means no related tickets; checkInfo writes "" in exactly that case.
        if (!TextUtils.isEmpty(otherJobTicketJson)) {
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson()
                    .fromJson(otherJobTicketJson, new TypeToken<List<RelationJobTicketResultBean>>() {
                    }.getType());
            if (CollectionUtil.notEmpty(list)) {
                mRelationOtherList = list;
                addRelationOtherWorkData();
            }
        }
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        // Converts the stored dangerIdent string into the list that showRiskResultView renders.
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));
        riskPointId = bean.riskPointId;
        String riskpointarea = StringUtil.empty(bean.riskPointArea);
        String riskpointname = StringUtil.empty(bean.riskPointName);
        // An area without a name shows nothing. A name alone shows just the name, for example
        // "P1", and both show "A-P1". The delete icon appears only when some label is shown.
        if (TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpointname)) {
            tv_work_area.setText(riskpointname);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpointname)) {
            tv_work_area.setText(riskpointarea + "-" + riskpointname);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName)); // 签发人
        // Keeps the saved signer id, so resubmitting without picking again sends the same signer.
        qianfaUserId = bean.qianfaUserId;
    }

    // 校验并提交
    private void checkInfo() {
        // Both null checks apply to save and commit alike; the field checks below apply only when
        // committing.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("获取作业票详情失败");
            return;
        }
        // True only for commit (operation 2); with save, every empty field passes and is written
        // as it is.
        boolean not0 = mOperationType == 2; // 提交
        // 基本信息
        // 申请单位
        String applyUnit = et_apply_unit.getText().toString();
        if (TextUtils.isEmpty(applyUnit) && not0) {
            DebugUtil.toast("请输入申请单位");
            return;
        }
        // 作业单位
        String workUnit = et_work_unit.getText().toString();
        if (TextUtils.isEmpty(workUnit) && not0) {
            DebugUtil.toast("请输入作业单位");
            return;
        }
        // 作业类别
        String workType = tv_work_type.getText().toString();
        if (TextUtils.isEmpty(workType) && not0) {
            DebugUtil.toast("请选择作业类别");
            return;
        }
        // 作业人员
        if (CollectionUtil.isEmpty(list_worker_people) && not0) {
            DebugUtil.toast("请选择作业人");
            return;
        }
        // Reads the typed certificate numbers into list_worker_people before it is serialized
        // below; it runs for save as well.
        getCertNumData();
        // 作业负责人
        String gzz = tv_work_fzy.getText().toString();
        if (TextUtils.isEmpty(gzz) && not0) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        // 监护人
        String guardian = tv_guardian.getText().toString();
        if (TextUtils.isEmpty(guardian) && not0) {
            DebugUtil.toast("请选择监护人");
            return;
        }
        // 盲板区域备注编号
        String workPlace = et_work_place.getText().toString();
        if (TextUtils.isEmpty(workPlace) && not0) {
            DebugUtil.toast("请输入盲板编号");
            return;
        }
        // 盲板位置图
        if (!ImgVideoLayout.hasData(img_video.getLocalUploadList()) && not0) {
            DebugUtil.toast("请上传盲板位置图");
            return;
        }
        // 编制人
        String bzr = et_bzr.getText().toString();
        if (TextUtils.isEmpty(bzr) && not0) {
            DebugUtil.toast("请输入编制人");
            return;
        }
        // 编制时间
        String bzTime = tv_bz_time.getText().toString();
        if (TextUtils.isEmpty(bzTime) && not0) {
            DebugUtil.toast("请选择编制时间");
            return;
        }
        // 设备和管道名称
        String deviceName = et_device_name.getText().toString();
        if (TextUtils.isEmpty(deviceName) && not0) {
            DebugUtil.toast("请输入设备、管道名称");
            return;
        }
        // 介质
        String jiezhi = et_jie_zhi.getText().toString();
        if (TextUtils.isEmpty(jiezhi) && not0) {
            DebugUtil.toast("请输入介质");
            return;
        }
        // 温度
        String wendu = et_wen_du.getText().toString();
        if (TextUtils.isEmpty(wendu) && not0) {
            DebugUtil.toast("请输入温度");
            return;
        }
        // 压力
        String yali = et_ya_li.getText().toString();
        if (TextUtils.isEmpty(yali) && not0) {
            DebugUtil.toast("请输入压力");
            return;
        }
        // 材质
        String caizhi = et_cai_zhi.getText().toString();
        if (TextUtils.isEmpty(caizhi) && not0) {
            DebugUtil.toast("请输入材质");
            return;
        }
        // 规格
        String guige = et_gui_ge.getText().toString();
        if (TextUtils.isEmpty(guige) && not0) {
            DebugUtil.toast("请输入规格");
            return;
        }
        // 编号
        String bianhao = et_bian_hao.getText().toString();
        if (TextUtils.isEmpty(bianhao) && not0) {
            DebugUtil.toast("请输入编号");
            return;
        }
        // 签发人
        String qianFaRen = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(qianFaRen) && not0) {
            DebugUtil.toast("请选择签发人");
            return;
        }
        // 风险辨识结果
        if (CollectionUtil.isEmpty(list_risk_result) && not0) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }
        // Values are written into the loaded bean itself, so server fields that the form does not
        // touch are sent back unchanged.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.zyDept = workUnit;
        // An empty work type, and below an empty compile time, leaves the loaded value in place;
        // other empty fields overwrite theirs.
        if (!TextUtils.isEmpty(workType)) {
            bean.zyType = workType;
        }
        // Converted with WorkUtil and written as JSON into the same field that showView parses
        // into workers.
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_worker_people));
        bean.jobResponsible = gzz;
        bean.jobResponsibleId = jobResponsibleId;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.mangbanNum = workPlace;
        // The image list is stored as JSON text in mangbanPhoto.
        bean.mangbanPhoto = new Gson().toJson(img_video.getLocalUploadList());
        bean.bianzhiren = bzr;
        if (!TextUtils.isEmpty(bzTime)) {
            bean.bianzhishijian = bzTime;
        }
        bean.applyLoadName = deviceName;
        bean.mangbanMedium = jiezhi;
        bean.temperature = wendu;
        bean.pressure = yali;
        bean.mate = caizhi;
        bean.spec = guige;
        bean.numbers = bianhao;
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        } else {
            bean.otherZy = "";
        }
        bean.applyTime = tv_apply_time.getText().toString(); // 申请时间
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianFaRen;
        // Fixed type code that marks the payload as this ticket kind.
        bean.types = 9; // 盲板抽堵作业票
        // Only activityType 1 stamps the current user as applicant; otherwise the loaded applicant
        // is kept.
        if (activityType == 1) {
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;
        // Forces the payload id to the plan id from the entry bean, whatever the detail returned.
        bean.id = id;
        DebugUtil.log("data=", new Gson().toJson(bean));
        // Nothing is sent until the user confirms; the loading dialog then stays until
        // onAddSuccess or onAddError.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        }).show();
    }

    /**
     * Row i's et_number is copied into list_worker_people entry i. This relies on
     * addWorkPeopleView having built one row per entry in order, so it must run before the list is
     * changed.
     */
    private void getCertNumData() {
        if (ll_work_people.getChildCount() > 0) {
            for (int i = 0; i < ll_work_people.getChildCount(); i++) {
                View rowView = ll_work_people.getChildAt(i);
                EditText editText = rowView.findViewById(R.id.et_number);
                String content = editText.getText().toString();
                list_worker_people.get(i).certNum = content;
            }
            DebugUtil.log("data=", new Gson().toJson(list_worker_people));
        }
    }

    // 预览图片
    private void previewImage(String imgUrl) {
        // Opens the gallery at the tapped URL, passing the layout so it can supply the other
        // images.
        GalleryUtil.toGallery(mActivity, imgUrl, img_video);
    }

    // 拍照或选择图片
    private void chooseMedia(int multiImvFlag) {
        // Records the target slot for the result in onActivityResult. The camera option allows no
        // video, and the gallery option picks a single photo.
        photoIndex = multiImvFlag;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder
                        mMediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(AirLiquidTicketApply9BlindActivity.this);
                mMediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mMediaPicker.withMaxVideoSelectable(0);
                mMediaPicker.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(AirLiquidTicketApply9BlindActivity.this, false);
            }
        }).show();
    }

    // 拍照或绘图
    private void selectPhotoOrDraw(int multiImvFlag) {
        // Same as chooseMedia, except the second option opens the drawing screen instead of the
        // gallery.
        photoIndex = multiImvFlag;
        new PhotoSelBottomDialog(this, "绘 图", new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder
                        mMediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                mMediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mMediaPicker.withMaxVideoSelectable(0);
                mMediaPicker.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                goDraw();
            }
        }).show();
    }

    // 选择作业区域
    private void selectPoint() {
        // Opens at the last picked index; the row holding tv_work_area is hidden when no points
        // exist.
        new WheelViewBottomDialog(this, list_select_point,
                pointPosition, (position, areaName) -> {
            onWorkPointSelected(position, areaName);
        }).show();
    }

    private void onWorkPointSelected(int position, String areaName) {
        pointPosition = position;
        // The position indexes pointList directly, because list_select_point was built in the same
        // order.
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(areaName);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    // 选择人员
    private void getSubCompany(int type) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        // The requestCode tells onActivityResult which field to fill: 1001 is the responsible
        // person, 1003 a worker.
        intent.putExtra("type", 2);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(this);
    }

    // 用户手动输入作业人员
    private void getWorkUserInfoByInput() {
        // The dialog returns a typed worker, which is appended without the duplicate-id check that
        // chooser picks get.
        new AirLiquidTicketUserInfoInputDialog(this, bean -> addWorkPerson(bean)).show();
    }

    private void addWorkPerson(SearchUserBarbarismRecord.ListBean bean) {
        // Syncs typed numbers first, because addWorkPeopleView rebuilds every row from certNum.
        getCertNumData();
        list_worker_people.add(bean);
        addWorkPeopleView();
    }

    // 绘画
    private void goDraw() {
        // The drawing screen returns its image path in onActivityResult under request 10082.
        startActivityForResult(new Intent(mActivity, HuaBanActivity.class), 10082);
        IntentUtil.startAnim(mActivity);
    }

    private void setGuardianData(Intent data) {
        // Replaces the guardian list with the chooser's selection and joins the names with
        // full-width commas; for example A and B become "A，B", and an empty selection gives an
        // empty label.
        ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(list);
        StringBuffer result = new StringBuffer();
        for (SubEnterpriseRecord.People people : peopleList) {
            result.append(people.peopleName + "，");
        }
        if (result.length() > 0) {
            // Drops the trailing comma added after the last name.
            result.delete(result.length() - 1, result.length());
            tv_guardian.setText(result.toString());
        } else {
            tv_guardian.setText("");
        }
    }

    private void relationOtherWork(int type) {
        // Its selections return under request 1007 and are merged by id in
        // setRelationOtherWorkData.
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class); // 关联其他作业
        startActivityForResult(intent, type);
        IntentUtil.startAnim(this);
    }

    // 多选人员
    private void selectCobyFor(int type) {
        // Sends the company list and the current guardians to the multi-person chooser.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(this);
    }

    // 监护人选择
    private void selectGuardian(int type) {
        // The current guardians go along under "people", and the result replaces them in
        // setGuardianData.
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(this);
    }

    // 隐藏或展开基本信息
    private void hideOrOpenBase() {
        // When open, the section hides and tv_base is marked selected; the next tap reverses both.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    // 选择作业类别
    private void selectWorkType() {
        // Options come from WorkUtil.AirLiquidTicketBlindWorkType. typePosition is only kept in
        // this screen, so the first opening starts at index 0 even when a type was loaded.
        new WheelViewBottomDialog(this, WorkUtil.AirLiquidTicketBlindWorkType,
                typePosition, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String type) {
                typePosition = position;
                tv_work_type.setText(type);
            }
        }).show();
    }

    /**
     * Rebuilds every related-ticket row with the label "type-num", for example "Fire-12". The
     * delete icon shows only when isDelete is 1, and each row keeps its own index.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean itemBean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(itemBean.type + "-" + itemBean.num);

            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(itemBean.isDelete == 1 ? View.VISIBLE : View.GONE);
            // Captured per row; since every removal rebuilds all rows, the captured indices stay
            // in step with the list.
            int position = i;
            iv_delete.setOnClickListener(v -> removeRelationOtherWork(position, v));

            ll_relation_other_work.addView(view);
        }
    }

    private void addWorkPeopleView() {
        // Full rebuild for the same reason as the related-ticket rows. Typed certificate numbers
        // are restored from certNum, which callers read back with getCertNumData first.
        ll_work_people.removeAllViews();
        for (int i = 0; i < list_worker_people.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list_worker_people.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            int position = i;
            View ivDelete = view.findViewById(R.id.iv_delete);
            ivDelete.setOnClickListener(v -> removeWorkPeople(position, v));
            ll_work_people.addView(view);
        }
    }

    private void removeRelationOtherWork(int position, View v) {
        // The row is taken out by the position captured at build time, and the rows are then
        // rebuilt so the later ones get new indices.
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    private void removeWorkPeople(int position, View v) {
        // Reads typed numbers before removal, so the remaining workers keep what was typed after
        // the shift.
        getCertNumData();
        list_worker_people.remove(position);
        addWorkPeopleView();
    }

    // 选择签发人
    private void selectQianFaRen(int type) {
        // Returns under request 1015, where the signer's userId and name are stored.
        startActivityForResult(new Intent(this, ChooseQianFaPeopleActivity.class), type);
        IntentUtil.startAnim(this);
    }

    // 风险辨识结果
    private void getAssessment(int type) {
        // Returns under request 1006, and setAssessmentData reads the "result" list.
        startActivityForResult(new Intent(this, ChooseRiskIdentificationActivity.class), type);
        IntentUtil.startAnim(this);
    }


    // 设置风险辨识结果
    private void setAssessmentData(Intent data) {
        // An empty or absent result keeps the current risk list; otherwise the list is replaced by
        // the returned contents, in order.
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> objectBeanList = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(objectBeanList)) {
            list_risk_result.clear();
            for (int i = 0; i < objectBeanList.size(); i++) {
                list_risk_result.add(objectBeanList.get(i).content);
            }
            showRiskResultView();
        }
    }

    private void setRelationOtherWorkData(Intent data) {
        // Adds only tickets whose id is not already listed; for example, existing ids {3, 5} plus
        // incoming {5, 7} give {3, 5, 7}. Null entries are skipped during the merge.
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) { // 防止重复添加
                for (RelationJobTicketResultBean bean : list) {
                    if (bean == null) continue;
                    boolean hasSame = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean localBean = mRelationOtherList.get(i);
                        if (localBean == null) continue;
                        if (bean.id == localBean.id) {
                            hasSame = true;
                            break;
                        }
                    }
                    if (hasSame) continue;
                    mRelationOtherList.add(bean);
                }
            } else {
                mRelationOtherList.addAll(list);
            }
        }
        // Rows are rebuilt only when the merged list has entries.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    private void setWorkPeopleData(Intent data) {
        // A worker already in the list with the same id is refused with a toast. When userId is 0
        // it takes the id value, so the serialized worker carries a user id.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(list_worker_people)) {
            for (SearchUserBarbarismRecord.ListBean i : list_worker_people) {
                if (i.id == bean.id) {
                    hasAdd = true;
                    break;
                }
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        addWorkPerson(bean);
    }

    // 添加风险辨识结果
    private void showRiskResultView() {
        // Clears and re-inflates one text row per risk result, so an empty list leaves the section
        // blank.
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(view);
            }
        }
    }
}
