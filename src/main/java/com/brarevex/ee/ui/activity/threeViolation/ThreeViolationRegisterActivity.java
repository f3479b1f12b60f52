/*
 * Collects a violation registration form: inspection time, violator, optional associated person,
 * location, inspecting department, description, clause, photos or videos, and the inspector's
 * signature. It then builds a ThreeViolationRegisterBean and submits it through
 * ThreeViolationRegisterPresenter once the user confirms. People, department and clause are chosen
 * in other activities that report back to onActivityResult under fixed request codes. The
 * SubEnterprisesAllPresenter loads the company list in initView. Each time a person or the time
 * changes, the presenter fetches that person's total score. The shared field scoreType decides
 * which person the fetch is for and which score view the reply fills.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.iview.ThreeViolationRegisterView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.PersonDeductPointsBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeViolationRegisterBean;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.presenter.ThreeViolationRegisterPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for both presenters: the company list arrives in onGetSubEnterprisesAllSuccess
 * or onGetSubEnterprisesAllError, while scores and submission arrive in onDeductPointsSuccess,
 * onSubmitSuccess or onError.
 */
public class ThreeViolationRegisterActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, ThreeViolationRegisterView {
    /**
     * Extra keys shared by the department picker and the user picker; both send the enterprise id
     * as a string, not an int.
     */
    public static final String ENTERPRISE_ID = "enterpriseId";
    public static final String ENTERPRISE_NAME = "enterpriseName";
    private LoginRecord.object mUserInfo;
    private String mEnterpriseName;
    private int mEnterpriseId;
    private String mUserName;
    private int mUserId;
    private LoadingDialog loadingDialog;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private ThreeViolationRegisterPresenter presenter;
    /**
     * Stays 0 until a person is picked; the time picker only refetches a score when it is
     * non-zero, and it always refetches for the person picked last.
     */
    private int scoreType;//1 违章人 2 关联人
    @ViewInject(id = R.id.tv_violation_people, needClick = true)
    TextView tv_violation_people;
    @ViewInject(id = R.id.tv_correlation_people, needClick = true)
    TextView tv_correlation_people;
    @ViewInject(id = R.id.tv_correlation_people_total_score)
    TextView tv_correlation_people_total_score;
    @ViewInject(id = R.id.et_correlation_people_score)
    EditText et_correlation_people_score;
    /**
     * Empty until onGetSubEnterprisesAllSuccess replaces it, and getSubCompany does nothing while
     * it is empty, so the person pickers cannot open before the list has loaded.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    @ViewInject(id = R.id.tv_total_score)
    TextView tv_total_score;
    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;
    @ViewInject(id = R.id.tv_inspect_people)
    TextView tv_inspect_people;
    @ViewInject(id = R.id.tv_unit_name, needClick = true)
    TextView tv_unit_name;
    @ViewInject(id = R.id.et_describe)
    EditText et_describe;
    @ViewInject(id = R.id.tv_clause, needClick = true)
    TextView tv_clause;
    @ViewInject(id = R.id.tv_score)
    TextView tv_score;
    @ViewInject(id = R.id.tv_money)
    EditText tv_money;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget common_sign_widget;
    /**
     * Starts from the value saved under "psd" and is replaced only after a successful upload;
     * checkInfo refuses to submit while it is empty.
     */
    private String signUrl;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    private boolean mBaseIsOpen = true;//true 展开 false折叠（关闭）
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.et_address)
    EditText et_address;


    /**
     * For violator, departmentId and clauseId, 0 means "not chosen yet", and checkInfo tests
     * exactly that; for jointUserId, 0 means no associated person, which is allowed.
     */
    private int violator;//违章人id
    private String violatorName;//违章人名字
    private String mTime;//检查时间
    private int departmentId;//检查单位id
    private String departmentName;//检查单位名字
    private int clauseId;//条款id
    private int level;//条款等级
    private int jointUserId;//关联人id


    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @Override
    protected void bindMvp() {
        // initView calls subEnterprisesAllPresenter right away, so both presenters must exist
        // before initView runs.
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new ThreeViolationRegisterPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("三违登记");
        // This one dialog is shared by the signature upload, the score fetch and the submission;
        // each success or error callback dismisses it.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        mEnterpriseName = mUserInfo.enterpriseName;
        mEnterpriseId = mUserInfo.enterpriseId;
        mUserName = mUserInfo.userName;
        mUserId = mUserInfo.id;
        //检查人
        tv_inspect_people.setText(mUserName);
        initSign();
        // Asynchronous; the result only fills mCompanyList for later use by getSubCompany.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mEnterpriseId);
        // The media layout calls chooseMedia with the tapped slot index, and openGallery with the
        // path of an item already added.
        img_video.setLocalPick(this, "现场视图", this::chooseMedia, this::openGallery);
    }

    //拍照的类型 点击的位置
    private int photoIndex = 0;
    private boolean mIsTakePhoto = false;//是否是拍照，如果是否则是选取照片

    private void chooseMedia(int index) {
        photoIndex = index;
        new PhotoSelBottomDialog(ThreeViolationRegisterActivity.this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                // Slot 0 opens the camera with the video limit set to 0; every other slot opens
                // the camera without that limit.
                if (index == 0) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeViolationRegisterActivity.this);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.withMaxVideoSelectable(0);
                    builder.build().show();
                } else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeViolationRegisterActivity.this);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.build().show();
                }
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(ThreeViolationRegisterActivity.this, false);
            }
        }).show();
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_violation_register;
    }

    @Override
    public void onDeductPointsSuccess(PersonDeductPointsBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        // The reply goes to whichever person scoreType points at now, so picking the other person
        // before a reply arrives puts that reply in the other person's view.
        if (scoreType == 1) {
            tv_total_score.setText(objectBean.getScore() + "");
        } else {
            tv_correlation_people_total_score.setText(objectBean.getScore() + "");
        }
    }


    /**
     * 图片浏览
     */
    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    //初始化签字
    private void initSign() {
        signUrl = SPUtil.getString("psd");
        // The widget is configured with the saved signature, which may be empty; tapping it
        // produces a local file and then an upload result.
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "签字", signUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // This loading dialog stays up until onUploadSignReturn dismisses it, whether the
                // upload succeeds or fails.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String data) {
                // Overwritten with the returned data only when the upload succeeded.
                if (success && !TextUtils.isEmpty(data)) {
                    signUrl = data;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_violation_people:
                //选择违章人
                getSubCompany(1000);
                break;
            //关联人
            case R.id.tv_correlation_people:
                getSubCompany(1001);
                break;
            case R.id.tv_submit:
                checkInfo();
                break;
            //选择时间
            case R.id.tv_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        mTime = time;
                        tv_time.setText(time);
                        // Changing the time after a person is picked refetches that person's score
                        // for the new time.
                        if (scoreType != 0) {
                            getScore();
                        }
                    }
                });
                break;
            //单位
            case R.id.tv_unit_name:
                toDepartmentList(1003);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_clause:
                selectClause(1002);
                break;
        }
    }

    //选择条款id
    private void selectClause(int requestCode){
        Intent intent = new Intent(this, SelectClauseActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    //打开基本信息
    private void hideOrOpenBase() {
        // Toggles the section. For example, on the first tap mBaseIsOpen is true, so the container
        // is hidden, tv_base becomes selected, and the flag flips to false.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }



    //校验基本信息
    private void checkInfo() {
        // The checks run in form order and stop at the first missing field, so each tap shows at
        // most one toast.
        if(TextUtils.isEmpty(mTime)){
            DebugUtil.toast("请选择时间");
            return;
        }
        if(violator == 0){
            DebugUtil.toast("请选择违章人");
            return;
        }
        String address = et_address.getText().toString();
        if(TextUtils.isEmpty(address)){
            DebugUtil.toast("请输入地点");
            return;
        }
        if(departmentId == 0){
            DebugUtil.toast("请选择单位");
            return;
        }
        String describe = et_describe.getText().toString();
        if(TextUtils.isEmpty(describe)){
            DebugUtil.toast("请输入描述");
            return;
        }
        if(clauseId == 0){
            DebugUtil.toast("请选择条款");
            return;
        }
        if(TextUtils.isEmpty(signUrl)){
            DebugUtil.toast("请添加签字！");
            return;
        }
        // The media list is read only after every check has passed.
        ArrayList<String> localUploadList = img_video.getLocalUploadList();

        ThreeViolationRegisterBean bean = new ThreeViolationRegisterBean();
        bean.rcdTime = mTime;
        bean.violator = violator;
        // The violator's name is taken from the displayed text, which onActivityResult set to the
        // user name picked.
        bean.violatorName = tv_violation_people.getText().toString();
        bean.address = address;
        bean.deptId = departmentId;
        bean.deptName = departmentName;
        bean.descs = describe;
        bean.itemId = clauseId;
        // The score, year score and money values are read from their views as text, so they hold
        // whatever was last shown there, or an empty string if nothing was. The money field is
        // editable, so the user's edits are what get sent.
        bean.score = tv_score.getText().toString();
        bean.yearScore = tv_total_score.getText().toString();
        bean.money = tv_money.getText().toString();
        bean.inspectUserId = mUserId;
        bean.inspectUserName = mUserName;
        bean.inspectUserSign = signUrl;
        bean.enterId = mEnterpriseId;
        // The associated person is optional; with none chosen, the three joint fields keep the
        // bean's defaults.
        if(jointUserId != 0){
            bean.jointUserId = jointUserId;
            bean.jointScore = et_correlation_people_score.getText().toString();
            bean.jointYearScore = tv_correlation_people_total_score.getText().toString();
        }
        // The photos are sent as a single JSON array string of local paths.
        bean.photo = new Gson().toJson(localUploadList);
        DebugUtil.log("data=",new Gson().toJson(bean));
        // Nothing is sent until the user confirms in this dialog; cancelling leaves the form as it
        // is.
        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> submitRegister(bean));
        commonDialog.show();
    }

    private void submitRegister(ThreeViolationRegisterBean bean) {
        loadingDialog.show();
        // The presenter answers through onSubmitSuccess, which closes this screen, or through
        // onError, which keeps the form so it can be sent again.
        presenter.submitData(bean);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media result is checked for every request code; a null or empty list simply means
        // this result was not a media pick, and the code goes on to the request-code branches
        // below.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list == null || list.size() <= 0) {
            //没有选择图片
        } else {
            String path = list.get(0);
            // A picked file is placed in its slot only when the device is online or the layout is
            // in offline mode; otherwise it is dropped and a toast is shown.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        if (requestCode == 1000 && resultCode == 101) {
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            violator = listBean.id;
            tv_violation_people.setText(listBean.userName);
            //获取积分
            scoreType = 1;
            getScore();
        } else if (requestCode == 1001 && resultCode == 101) {
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            jointUserId = listBean.id;
            tv_correlation_people.setText(listBean.userName);
            //获取积分
            scoreType = 2;
            getScore();
        } else if (requestCode == 1002 && resultCode == 101) {
            SelectClauseBean.ObjectBean bean = data.getParcelableExtra("bean");
            clauseId = bean.getId();
            // Choosing a clause sets the score and money views, which later become bean.score and
            // bean.money; any money the user typed earlier is overwritten.
            level = bean.getLevel();
            tv_clause.setText(bean.getContent());
            tv_score.setText(bean.getScore() + "");
            tv_money.setText(bean.getMoney() + "");
        } else if (requestCode == 1003 && resultCode == 101) {
            OrgListRecord.ObjectBean listBean = data.getParcelableExtra("bean");
            departmentId = listBean.id;
            departmentName = listBean.organName;
            tv_unit_name.setText(listBean.organName);
        }
    }

    //获取积分
    private void getScore() {
        // A person picked before the time only shows this toast; the score is fetched once the
        // time is chosen.
        if (TextUtils.isEmpty(mTime)) {
            DebugUtil.toast("请选择时间");
            return;
        }
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("time", mTime);
        // Any scoreType other than 1 sends jointUserId.
        if (scoreType == 1) {
            map.put("userId", violator);
        } else {
            map.put("userId", jointUserId);
        }
        DebugUtil.gsonString(map);
        presenter.getScore(map);
    }


    //获取子公司信息
    private void getSubCompany(int requestCode) {
        // With no companies nothing happens. With exactly one, the company list is skipped and the
        // user picker opens for that company. With several, CompanyListUserActivity opens under
        // the same request code, so its result must also arrive as 101 with a "bean" to fill the
        // person.
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                //如果只有一个
                toOrgList(requestCode, mCompanyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(ThreeViolationRegisterActivity.this);
            }
        }
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList) {
        // Replaces the list reference itself rather than copying the items into the old list.
        this.mCompanyList = mCompanyList;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }


    /**
     * 获取子公司部门信息
     */
    private void toDepartmentList(int requestCode) {
        // The department picker always uses the logged-in user's own enterprise, not a
        // sub-company.
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra(ENTERPRISE_ID, mEnterpriseId + "");
        intent.putExtra(ENTERPRISE_NAME, mEnterpriseName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 获取子公司部门信息
     */
    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The user picker gets the chosen sub-company's id and name under the same extra keys the
        // department picker uses.
        intent.putExtra(ENTERPRISE_ID, bean.subEnterId + "");
        intent.putExtra(ENTERPRISE_NAME, bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }
}
