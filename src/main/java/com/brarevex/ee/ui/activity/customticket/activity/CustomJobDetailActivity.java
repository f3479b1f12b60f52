/*
 * Builds and submits a custom job-ticket form from a template whose id arrives as the "id" intent
 * extra. initData fetches the template and fills the sections from it: base attributes, approval
 * nodes, check persons, AqCs items, inspection rows, check data, confirm checklist and copy
 * people. Side screens return their input through onActivityResult, keyed by request codes, and
 * through an EventBus Risks event. Several fields carry context across these round trips:
 * mChosePeopleType, mCurApplyPosition, mPosition, mCurSelectPeoplePosition, type and the photo
 * slot indexes. submit(2) checks the form before sending, submit(1) sends as it stands, and both
 * post the same CustomJobTicketBean through HttpUtil.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.AqCsAdapter;
import com.brarevex.ee.modle.bean.AqCsBean;
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.WorkTicketAqcsActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.ConfirmMultiAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckDataAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobDetailAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobXJAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmUserBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCopyPeopleBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTicketBean;
import com.brarevex.ee.ui.activity.customticket.bean.InspectContent;
import com.brarevex.ee.ui.activity.customticket.bean.StanderNodeInfoVOList;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.activity.customticket.bean.WorkTicketApply;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketOutsourceUserActivity;
import com.brarevex.ee.ui.adapter.CustomApplySelectAdapter;
import com.brarevex.ee.ui.adapter.CustomWorkCheckAdapter;
import com.brarevex.ee.ui.dialog.AddWorkPeopleDialog;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the callback for several adapters, and the two toDetail overloads are told apart by
 * signature. toDetail(int, int, Object) comes from CustomJobXJAdapter for inspection rows.
 * toDetail(int, String) comes from CustomCheckDataAdapter for check-data values. commClick and
 * multClick come from CustomJobDetailAdapter, and click comes from ConfirmMultiAdapter.
 */
public class CustomJobDetailActivity extends BaseActivity implements View.OnClickListener, CustomJobXJAdapter.DetailClick, CustomJobDetailAdapter.CommClick, CustomJobDetailAdapter.MultClick, CustomCheckDataAdapter.DetailClick, ConfirmMultiAdapter.CBClick {
    public static final String TAG = "CustomJobDetailActivity";
    /**
     * onActivityResult handles this code before the media-picker branch, so an AqCs result is
     * never mistaken for a photo. The literal codes 10000, 10001, 110, 101, 200, 1111 and 10086
     * are handled further down in that method.
     */
    private static final int CODE_REQUEST_AQ_CS = 2001;
    private static final int CODE_REQUEST_WORK_CHECK = 2002;
    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;
    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;
    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;
    /**
     * Holds the people from the latest pick for a base attribute (request 10000). It is cleared
     * and refilled on each result, then joined into the attribute's value and attrVal.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    /**
     * Acceptance users. init seeds this list with the logged-in user, a type-1 pick replaces it,
     * and the clear icon empties it. submit sends it as JSON in acceptUsers, or "" when empty.
     */
    private ArrayList<ConfirmUserBean> confirmUsers;
    private LoginRecord.object mUserInfo;
    @ViewInject(id = R.id.check_user_tv, needClick = true)
    private TextView check_user_tv;
    @ViewInject(id = R.id.iv_check_user, needClick = true)
    private ImageView iv_check_user;
    private Activity mActivity;
    private Context mContext;
    @ViewInject(id = R.id.et_address)
    private EditText et_address;
    @ViewInject(id = R.id.add_pdf, needClick = true)
    TextView add_pdf;
    private String sign;
    private int mEnterpriseId;
    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;
    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mXjRecyclerView;
    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;
    @ViewInject(id = R.id.iv_add_check_item, needClick = true)
    private ImageView mIvAddCheck;
    @ViewInject(id = R.id.tv_check_number)
    private TextView tv_check_number;
    @ViewInject(id = R.id.tv_check_delete)
    private TextView tv_check_delete;
    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;
    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;
    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;
    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;
    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;
    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;
    @ViewInject(id = R.id.tv_cs_user, needClick = true)
    private TextView tv_cs_user;
    @ViewInject(id = R.id.iv_cc_user, needClick = true)
    private ImageView iv_cc_user;

    @ViewInject(id = R.id.confirm_cv, needClick = true)
    private CardView confirm_cv;
    @ViewInject(id = R.id.save_cv, needClick = true)
    private CardView save_cv;
    private CustomApplySelectAdapter mApplyAdapter;
    private List<StanderNodeInfoVOList> mShowApplyBeans;
    private AqCsAdapter mAqCsAdapter;
    private List<AqCsResponse.ObjectBean> mAqCsBeans;
    private CustomWorkCheckAdapter mCustomWorkCheckAdapter;
    private List<CustomCheckPersonBean> mCustomCheckPersonBeans;
    private List<CustomCopyPeopleBean> mCustomCopyPeopleBeans;
    /**
     * Chooses which handler gets the shared 10001 result. It is set just before
     * startChooseMultiPeopleActivity and is not reset afterwards, so the most recent setter wins.
     */
    private int mChosePeopleType;
    /**
     * Row in mCustomCheckPersonBeans that the single-person pick (CODE_REQUEST_WORK_CHECK) fills;
     * dealWorkCheckData writes to this index.
     */
    private int mCurSelectPeoplePosition;
    /**
     * Index into mShowApplyBeans, the filtered display list, not into mOriginalApplyBeans;
     * changeChosePeople writes the picked people to this row.
     */
    private int mCurApplyPosition;
    //监护人
    private ArrayList<ConfirmUserBean> mJhUsers;
    /**
     * Sub-enterprises passed to every multi-person picker. It stays empty until getChooser
     * succeeds, so a picker opened earlier receives an empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * People from the picker opened inside AddWorkPeopleDialog (request 110). They are joined only
     * to show text in that dialog.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;
    /**
     * Key returned by the plan-file upload. The delete icon sets it back to null, and submit sends
     * whatever is here as programme.
     */
    private String programme;
    /**
     * Used only to cross-check the two time pickers against each other; submit reads the times
     * back from the TextViews.
     */
    private String startDate, endDate;
    @ViewInject(id = R.id.tv_on_live)
    TextView tv_on_live;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_ticket_type)
    TextView tv_ticket_type;
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;
    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView mTvAqcs;
    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;
    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private String ticket_type;
    /**
     * Template flags; a value of 1 adds a star to the matching title and makes at least one photo
     * in that ImgVideoLayout required on confirm.
     */
    private int apXjPhoto;
    private int apXcPhoto;
    /**
     * Template id from the intent (0 if absent). It is used for the detail request and sent back
     * as tempId.
     */
    private int id = 0;
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> jcData = new ArrayList<>();
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();
    private CustomJobDetailAdapter jcAdapter;
    /**
     * Base-attribute row waiting for a 10000 multi-person result.
     */
    private int mPosition = 0;
    /**
     * Photo slot indexes in img_video and img_video_photo. They are recorded when a slot is tapped
     * so the picker result lands in the same slot.
     */
    private int icPos;
    private int icPosPhoto = 0;
    /**
     * Selects which layout receives a media-picker path: 0 means img_video and 1 means
     * img_video_photo. It is set by the two choosePhoto methods.
     */
    private int type = 0;
    private List<StanderNodeInfoVOList> mOriginalApplyBeans;//原始模板申请人数据
    /**
     * Size of mAqCsBeans when the AqCs edit page was opened. A returned index equal to this value
     * means a new custom item to append rather than an edit.
     */
    private int mOriginalAqCsSize = 0;
    /**
     * Gate for confirm. It becomes true when the template has no AqCs items, or once every AqCs
     * bean reports selected; nothing in this class sets it back to false.
     */
    private boolean mHasCheckAllAqcs = false;
    private int mCurMultiChoosePos = -1;
    /**
     * Template returned by initData. It stays null until that request succeeds, and submit and
     * several init helpers read it.
     */
    JobTickeTempleDetailRecord.ObjectBean allBean;
    @ViewInject(id = R.id.iv_work_plan_delete, needClick = true)
    ImageView iv_work_plan_delete;
    /**
     * Template check type. With value 2 the check-person section cannot add or delete rows, and
     * its count column is relabelled.
     */
    private int checkType;
    private CustomCheckDataAdapter checkAdapter;
    @ViewInject(id = R.id.ll_people)
    LinearLayout ll_people;
    @ViewInject(id = R.id.tv_add_people, needClick = true)
    TextView tv_add_people;
    @ViewInject(id = R.id.tv_work_plan_name, needClick = true)
    TextView tv_work_plan_name;
    @ViewInject(id = R.id.ll_work_plan)
    LinearLayout ll_work_plan;
    private CustomJobXJAdapter xjAdapter;
    private CommonSignWidget mCommonSignWidget;
    private AddWorkPeopleDialog dialog;
    /**
     * Free-text worker entries shown as rows in ll_people. Dialog input has its full-width commas
     * turned into ASCII commas before it is added.
     */
    private List<String> list_people;
    /**
     * Special operators, with no two entries sharing both name and certNum. Confirm requires at
     * least one entry and a certNum on each, and the list is sent as czyOperList.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * The next six lists run parallel to the inspection rows, one slot per row at the same index.
     * initXJList fills them with placeholders and onEventCheckData overwrites the slot of the
     * returned position.
     */
    private List<String> xjContentList;
    private List<String> xjResultList;
    private List<List<String>> xjContentPhotoList;
    private List<String> xjDescList;
    private List<HiddenDangers> dangerList;
    private List<InspectContent> inspectContents;
    /**
     * Comes from the user's isCzyForcePhoto == 1. When true, a bottom dialog offers camera or
     * gallery; otherwise the camera opens directly.
     */
    private boolean canChoosePhoto;
    /**
     * Tells setLocalImgByIndex whether the incoming path came from the camera (true) or the
     * gallery (false).
     */
    private boolean mIsTakePhoto;

    @ViewInject(id = R.id.tv_jh_user, needClick = true)
    private TextView tv_jh_user;
    @ViewInject(id = R.id.iv_jh_user, needClick = true)
    private ImageView iv_jh_user;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;

    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;
    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;
    @ViewInject(id = R.id.tv_title2)
    TextView tv_title2;
    @ViewInject(id = R.id.tv_title6)
    TextView tv_title6;
    /**
     * Replaced by the template's list in initConfirmList, so it can become null if the template
     * has none.
     */
    private List<ConfirmCheckContent> confirmCheckContentList;
    private ConfirmMultiAdapter confirmMultiAdapter;

    /**
     * Rebuilds every operator row from mWorkUsers. Each delete icon captures its loop index, and
     * the whole list is redrawn after every change, so those indexes always match the list.
     */
    private void addFireView(){
        ll_fire_users.removeAllViews();
        for (int i=0;i< mWorkUsers.size();i++){
            SpecialOperatingVosRecord.ListBean item = mWorkUsers.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item,null);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            tvName.setText("姓名：" + item.name);
            TextView tvKind = itemView.findViewById(R.id.tv_kind);
            tvKind.setText("作业证类型：" + (TextUtils.isEmpty(item.workKind) ? "暂无" : item.workKind));
            TextView tvNum = itemView.findViewById(R.id.tv_num);
            tvNum.setText("证件号：" + (TextUtils.isEmpty(item.certNum) ? "暂无" : item.certNum));
            int finalI = i;
            itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(finalI, v));
            ll_fire_users.addView(itemView);
        }
    }

    /**
     * Removes worker entry k and redraws, which renumbers the remaining delete handlers.
     */
    private void removePeople(int k,View v){
        list_people.remove(k);
        showWorkPeopleView();
    }

    /**
     * Inflates one row per entry in list_people. The index captured by each row's delete listener
     * is valid only until the next redraw, which every change triggers.
     */
    private void showWorkPeopleView(){
        ll_people.removeAllViews();
        for (int i=0;i< list_people.size();i++){
            View itemView = LayoutInflater.from(this).inflate(R.layout.select_people_layout3,null);
            TextView tvKind = itemView.findViewById(R.id.tv_name);
            tvKind.setText(list_people.get(i));
            int finalI = i;
            itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> removePeople(finalI, v));
            ll_people.addView(itemView);
        }
    }

    /**
     * Removes the operator at k from the list and its view, then rebuilds all rows so later rows
     * get the shifted indexes.
     */
    private void removeFireUser(int k,View v){
        mWorkUsers.remove(k);
        ll_fire_users.removeViewAt(k);
        addFireView();
    }

    /**
     * Opens the manual-entry dialog in mode 1; the entered bean goes through onWorkUserInputDone,
     * which uses the same duplicate check as the picker screens.
     */
    private void getWorkUserInfoByInput(){
        JobTicketUserInfoInputDialog dialog = new JobTicketUserInfoInputDialog(mContext, 1, bean -> onWorkUserInputDone(bean));
        dialog.show();
    }

    /**
     * Loads sub-enterprises for the user's enterprise and converts each into the
     * SubEnterpriseRecord.ObjectBean form the picker screens expect, copying id into subEnterId
     * and name into subEnterName. Failures are ignored and leave mCompanyList as it was.
     */
    public void getChooser() {
        HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {


            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(SubEnterpriseAllRecord s) {
                // Only code 1 with a non-empty object list replaces mCompanyList; any other reply
                // keeps the empty list built in init.
                if (s != null && s.code == 1) {
                    if (s.object != null && s.object.size() > 0) {
                        ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
                        for (SubEnterpriseAllRecord.ObjectBean sub : s.object) {
                            SubEnterpriseRecord.ObjectBean ob = new SubEnterpriseRecord.ObjectBean();
                            ob.subEnterId = sub.id;
                            ob.subEnterName = sub.name;
                            companyList.add(ob);
                        }
                        mCompanyList = companyList;
                        filterCompanyList();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });

    }

    /**
     * Drops null entries, entries with an empty name and entries with id 0. For example, {id 0,
     * "A"}, {id 7, ""} and {id 7, "B"} leave only {id 7, "B"}.
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> each = mCompanyList.iterator();
        while (each.hasNext()) {
            SubEnterpriseRecord.ObjectBean bean = each.next();
            if (bean == null || TextUtils.isEmpty(bean.subEnterName) || bean.subEnterId == 0) {
                each.remove();
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("自定义作业票");
        ll_work_plan.setVisibility(View.GONE);
        id = getIntent().getIntExtra("id", 0);
        ticket_type = getIntent().getStringExtra("ticket_type");
        EventBus.getDefault().register(this);
        mContext = this;
        mActivity = this;
        custom_job_num_edt.setText(TimeFormat.getTimeNum());
        custom_job_num_edt.setSelection(custom_job_num_edt.getText().length());

        mCompanyList = new ArrayList<>();

        peopleList = new ArrayList<>();
        confirmUsers = new ArrayList<>();
        mJhUsers = new ArrayList<>();
        confirmCheckContentList = new ArrayList<>();
        mAqCsBeans = new ArrayList<>();
        mCustomCheckPersonBeans = new ArrayList<>();
        mCustomCopyPeopleBeans = new ArrayList<>();
        list_people = new ArrayList<>();

        mPeopleList = new ArrayList<>();
        mUserInfo = LoginUtil.getUserInfo();
        tv_ticket_type.setText(ticket_type);

        // When no user is logged in, the photo option stays false, the enterprise id stays 0 and
        // no default acceptance user is added.
        if (mUserInfo != null) {
            canChoosePhoto = mUserInfo.isCzyForcePhoto == 1;
            String name = mUserInfo.userName;
            int userId = mUserInfo.id;
            mEnterpriseId = mUserInfo.enterpriseId;
            if (!TextUtils.isEmpty(name)) {
                check_user_tv.setText(name);
                iv_check_user.setVisibility(View.VISIBLE);
                // Makes the current user the default acceptance user; a later type-1 pick replaces
                // this entry.
                ConfirmUserBean bean = new ConfirmUserBean();
                bean.setId(userId);
                bean.setName(name);
                confirmUsers.add(bean);
            }
        }

        // Letting the scroll view take focus before its children means that clearing an EditText's
        // focus leaves focus on the container, not on another field.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        // Clears focus from any focused view on each touch, and returns false so the scroll view
        // still handles the gesture and scrolls.
        scroll_view.setOnTouchListener((v, event) -> clearFocusOnTouch(v, event));
    }

    private boolean clearFocusOnTouch(View v, MotionEvent event) {
        View view = getWindow().getDecorView().findFocus();
        if (view != null) {
            view.clearFocus();
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Each slot tap records the slot index and type, then opens a picker; the tap on an
        // existing photo opens the gallery preview for that layout.
        img_video.setLocalPick(this, "巡检视图", i -> choosePhotoForXjItem(i), s -> previewXjPhoto(s));
        img_video_photo.setLocalPick(this, "审核视图", i -> choosePhotoForXcItem(i), s -> previewXcPhoto(s));
        mCommonSignWidget = (CommonSignWidget) findViewById(R.id.common_sign_widget);
        // The loading dialog is shown when a signature file is produced and dismissed when its
        // upload reports back, whether or not the upload succeeded.
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // A failed upload keeps the previous signature.
                if (success) {
                    sign = url;
                }
                loadingDialog.dismiss();
            }
        });
        //使用已保存的签字
        String savedSign = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(savedSign)) {
            sign = savedSign;
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", sign));
    }

    @Override
    public void initData() {
        // Fetches the template for the id read in init. Each section is built on success, and a
        // network error only shows a toast, leaving every section empty.
        HttpUtil.getInstance().getJobTicketTempleDetail(id + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(JobTickeTempleDetailRecord s) {
                loadingDialog.dismiss();
                if (s != null && s.code == 1) {
                    if (s.object != null) {
                        allBean = s.object;
                        apXjPhoto = allBean.getApXjPhoto();
                        apXcPhoto = allBean.getApXcPhoto();
                        // setBounds is required because setCompoundDrawables, unlike the
                        // WithIntrinsicBounds variant, draws with the bounds already set on the
                        // drawable.
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        if (apXjPhoto == 1)
                            tv_title6.setCompoundDrawables(null, null, drawable, null);
                        if (apXcPhoto == 1)
                            tv_on_live.setCompoundDrawables(null, null, drawable, null);

                        // The original approval nodes and mIsPublicApply must be set before
                        // initApplyData, because it picks either all nodes or the filtered set
                        // from them.
                        mOriginalApplyBeans = allBean.getStanderNodeInfoVOList();
                        String processType = allBean.getProcessType();//审批类型
                        mIsPublicApply = TextUtils.equals("common", processType);//判断是否是非常规
                        initApplyData();
                        // Appends to jcData and checkData; a second success would duplicate every
                        // row, since neither list is cleared first.
                        if (allBean.getAttrList() != null && allBean.getAttrList().size() > 0) {
                            List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> attrList = allBean.getAttrList();
                            jcData.addAll(attrList);
                        }
                        if (allBean.getBeforeCheckDataList() != null && allBean.getBeforeCheckDataList().size() > 0) {
                            List<BeforeCheckDataListBean> beforeCheckDataList = allBean.getBeforeCheckDataList();
                            checkData.addAll(beforeCheckDataList);
                        }
                        jc_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                        jcAdapter = new CustomJobDetailAdapter(CustomJobDetailActivity.this, jcData);
                        jc_recycler_view.setAdapter(jcAdapter);
                        jc_recycler_view.setNestedScrollingEnabled(false);
                        jcAdapter.setCommClick(CustomJobDetailActivity.this);
                        jcAdapter.setMultClick(CustomJobDetailActivity.this);
                        // Each base-attribute value change re-filters the approval nodes through
                        // changeApplyByValue.
                        jcAdapter.setOnCustomJobDetailItemClick((type, value) -> {
                            changeApplyByValue(type, value);
                        });
                        // initXJList must run before any Risks event arrives, because it creates
                        // the parallel lists that onEventCheckData writes into. The same
                        // BeforeCheckContentList also feeds the inspection adapter and the AqCs
                        // list.
                        initXJList(allBean.getBeforeCheckContentList());
                        initCheckList();
                        initConfirmList();

                        initAqcs(getAqcsData(allBean.getBeforeCheckContentList()));
                        initWorkCheck(allBean.getCheckPersonList());
                        initCcPeople(allBean.getCcopyForList());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
        // Runs alongside the template request; the picker company list does not depend on it.
        getChooser();
    }

    /**
     * Set from processType equal to "common". When true, every approval node is shown and
     * changeApplyByValue does nothing.
     */
    private boolean mIsPublicApply; //是否是非常规审批,非常规审批需要都显示

    /**
     * Rebuilds mShowApplyBeans from the original nodes whose flowPropName equals value and whose
     * propValue equals type, falling back to getApplyByStanderList when none match. For example,
     * nodes (level, high), (level, low) and (area, x) called with type "low" and value "level"
     * keep only the second node. mShowApplyBeans exists whenever the originals are non-empty,
     * because initApplyData creates it in that case.
     */
    private void changeApplyByValue(String type, String value) {
        if (mIsPublicApply) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            return;
        }
        mShowApplyBeans.clear();

        for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
            StanderNodeInfoVOList innerBean = mOriginalApplyBeans.get(i);
            if (innerBean == null) {
                continue;
            }
            String propValue = innerBean.getPropValue();
            String flowPropName = innerBean.getFlowPropName();

            if (TextUtils.isEmpty(flowPropName)) {
                continue;
            }

            if (TextUtils.equals(flowPropName, value)) {
                if (TextUtils.isEmpty(propValue)) {
                    continue;
                }

                if (TextUtils.equals(propValue, type)) {
                    mShowApplyBeans.add(innerBean);
                }
            } else {
                continue;
            }
        }

        if (CollectionUtil.isEmpty(mShowApplyBeans)) {
            mShowApplyBeans.addAll(getApplyByStanderList());
        }

        mApplyAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the first non-empty propValue among the nodes, then returns every node with that same
     * propValue. For propValues null, "A", "B", "A", the result is the second and fourth nodes.
     * With no propValue set, the result is empty.
     */
    private List<StanderNodeInfoVOList> getApplyByStanderList() {
        String propName = null;

        for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
            StanderNodeInfoVOList innerBean = mOriginalApplyBeans.get(i);
            if (innerBean == null) {
                continue;
            }

            String propValue = innerBean.getPropValue();

            if (TextUtils.isEmpty(propValue)) {
                continue;
            }

            propName = propValue;
            break;
        }

        List<StanderNodeInfoVOList> newShowApplyBeans = new ArrayList<>();

        if (!TextUtils.isEmpty(propName)) {
            for (int j = 0; j < mOriginalApplyBeans.size(); j++) {
                StanderNodeInfoVOList innerBean1 = mOriginalApplyBeans.get(j);
                if (innerBean1 == null) {
                    continue;
                }

                String propValue1 = innerBean1.getPropValue();

                if (TextUtils.isEmpty(propValue1)) {
                    continue;
                }

                if (TextUtils.equals(propName, propValue1)) {
                    newShowApplyBeans.add(innerBean1);
                }
            }
        }

        return newShowApplyBeans;
    }

    /**
     * Hides the approval card when the template has no nodes; mShowApplyBeans and mApplyAdapter
     * are then never created.
     */
    private void initApplyData() {
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            mCvApply.setVisibility(View.GONE);
            return;
        }

        mCvApply.setVisibility(View.VISIBLE);
        mShowApplyBeans = new ArrayList<>();
        //如果是非常规数据,则都显示
        if (mIsPublicApply) {
            mShowApplyBeans.addAll(mOriginalApplyBeans);
        } else {
            mShowApplyBeans.addAll(getApplyByStanderList());
        }
        mApplyAdapter = new CustomApplySelectAdapter(mContext);
        mApplyAdapter.setAdapterData(mShowApplyBeans);
        mRvApply.setAdapter(mApplyAdapter);
        mRvApply.setNestedScrollingEnabled(false);
        mApplyAdapter.setOnAdapterClickListener(new CustomApplySelectAdapter.OnAdapterClickListener() {
            @Override
            public void onChangeItemState(int position, String isStander) {
                StanderNodeInfoVOList bean = mShowApplyBeans.get(position);
                if (bean != null) {
                    if (TextUtils.equals(bean.getIsStander(), isStander)) {
                        return;
                    }
                    bean.setIsStander(isStander);
                    mApplyAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onChosePeople(int position) {
                // Marks the shared 10001 result as a pick for this node and remembers its row.
                mChosePeopleType = 2;
                mCurApplyPosition = position;
                startChooseMultiPeopleActivity();
            }
        });
    }

    /**
     * An empty list counts as already complete: the title gets the blue drawable and the confirm
     * gate opens. The list given here becomes mAqCsBeans, so later edits and appends change it.
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> data) {
        if (CollectionUtil.isEmpty(data)) {
            tv_title2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.title_drawable_blue), null, null, null);
            mHasCheckAllAqcs = true;
        }
        mAqCsBeans = data;
        mAqCsAdapter = new AqCsAdapter(mContext);
        mAqCsAdapter.setAdapterData(mAqCsBeans);
        mAqCsAdapter.setAdapterItemClickListener((position, bean) -> editAqcsItem(position, bean));
        mRvAqcs.setAdapter(mAqCsAdapter);
        mRvAqcs.setNestedScrollingEnabled(false);
    }

    /**
     * Records the current size first, so dealWorkTicketAqCsResult sees an index below that size
     * and edits in place. A null isConform is sent as result 1, and the author is passed only for
     * custom items.
     */
    private void editAqcsItem(int position, AqCsResponse.ObjectBean bsBean) {
        this.mOriginalAqCsSize = mAqCsBeans.size();

        //点击编辑,去编辑页面
        AqCsBean bean = new AqCsBean();
        bean.setIndex(position);
        bean.setHtmlStr(bsBean.getHtmlContent());
        bean.setOrginalContent(bsBean.getOrginContent());
        boolean custom = bsBean.isCustom();
        bean.setCustom(custom);
        if (custom) {
            bean.setAuthor(bsBean.getPreparePerson());
        }
        bean.setCheckResult(bsBean.getIsConform() == null ? 1 : bsBean.getIsConform());
        bean.setNeedInput(bsBean.getNeedInput());
        bean.setSignUrl(bsBean.getSign());
        bean.setTitle("巡检信息");
        WorkTicketAqcsActivity.startActivityResult(mContext, bean, CODE_REQUEST_AQ_CS);
    }

    /**
     * Copies each non-null template check row into an AqCs bean; null rows are skipped, so AqCs
     * indexes can differ from inspection row indexes.
     */
    private List<AqCsResponse.ObjectBean> getAqcsData(List<JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean> beforeCheckContentList) {
        List<AqCsResponse.ObjectBean> list = new ArrayList<>();
        if (CollectionUtil.isEmpty(beforeCheckContentList)) {
            return list;
        }
        for (int i = 0; i < beforeCheckContentList.size(); i++) {
            JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean checkContentBean = beforeCheckContentList.get(i);
            if (checkContentBean == null) {
                continue;
            }
            AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
            bean.setContent(checkContentBean.getContent());
            bean.setSign(checkContentBean.getSign());
            bean.setIsConform(checkContentBean.getIsConform());
            bean.setPreparePerson(checkContentBean.getPreparePerson());
            bean.setOrginContent(checkContentBean.getOrginContent());
            bean.setHtmlContent(checkContentBean.getHtmlContent());
            bean.setNeedInput(checkContentBean.getNeedInput());
            list.add(bean);
        }
        return list;
    }

    private void initWorkCheck(List<CustomCheckPersonBean> beans) {
        // checkType is read before the adapter is built, because the adapter receives it together
        // with the data.
        checkType = allBean.getCheckType();
        if (checkType == 2){
            mIvAddCheck.setVisibility(View.GONE);//添加检查内容
            tv_check_delete.setVisibility(View.GONE);//删除检查内容
            tv_check_number.setText("时间（分钟）");
        }
        mCustomCheckPersonBeans = beans;
        // An empty template list hides the card, leaves the adapter null and leaves
        // mCustomCheckPersonBeans as given, possibly null.
        if (CollectionUtil.isEmpty(mCustomCheckPersonBeans)) {
            cv_work_check.setVisibility(View.GONE);
        } else {
            cv_work_check.setVisibility(View.VISIBLE);
            mCustomWorkCheckAdapter = new CustomWorkCheckAdapter();
            mCustomWorkCheckAdapter.setAdapterData(mCustomCheckPersonBeans,checkType);
            mRvWorkCheck.setAdapter(mCustomWorkCheckAdapter);
            mRvWorkCheck.setNestedScrollingEnabled(false);
            mCustomWorkCheckAdapter.setOnAdapterClickListener(new CustomWorkCheckAdapter.OnAdapterClickListener() {
                @Override
                public void onDelete(int position) {
                    mCustomCheckPersonBeans.remove(position);
                    mCustomWorkCheckAdapter.notifyDataSetChanged();
                }

                @Override
                public void onInputCount(int position, String count) {
                    // The loop only finds the row at position. Empty text or "0" clears times and
                    // redraws the row; another number, for example "12", is stored as 12 without a
                    // redraw. Text that does not parse is caught and leaves the old value.
                    for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                        if (i != position) {
                            continue;
                        }
                        CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                        try {
                            if (TextUtils.isEmpty(count)) {
                                bean.setTimes(null);
                                mCustomWorkCheckAdapter.notifyItemChanged(position);
                            } else {
                                int inputFrequency = Integer.parseInt(count);
                                if (inputFrequency == 0) {
                                    bean.setTimes(null);
                                    mCustomWorkCheckAdapter.notifyItemChanged(position);
                                } else {
                                    bean.setTimes(inputFrequency);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSelectPeople(int position) {
                    // Remembers which row the single-person picker result fills.
                    mCurSelectPeoplePosition = position;
                    selectPeopleSingle();
                }
            });
        }
    }

    private void initConfirmList(){
        // Clears the list created in init, then replaces the reference with the template's own
        // list, which the adapter and click() then change.
        confirmCheckContentList.clear();
        int isConfirmCheck = allBean.getIsConfirmCheck();
        confirmCheckContentList = allBean.getConfirmCheckContentList();
        // The checklist card is visible only when the template sets isConfirmCheck to 1 and
        // provides at least one item.
        if (isConfirmCheck == 1) {
            if (confirmCheckContentList != null && confirmCheckContentList.size() > 0) {
                xc_confirm_rv.setLayoutManager(new LinearLayoutManager(this));
                confirmMultiAdapter = new ConfirmMultiAdapter(this, confirmCheckContentList,this);
                xc_confirm_rv.setAdapter(confirmMultiAdapter);
                xc_confirm_rv.setNestedScrollingEnabled(false);
                xc_confirm_cv.setVisibility(View.VISIBLE);
            }else {
                xc_confirm_cv.setVisibility(View.GONE);
            }
        }else {
            xc_confirm_cv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the checkbox state as 1 or 0 on the bean at position; submit sends the whole list as
     * JSON.
     */
    @Override
    public void click(int position, boolean isChecked) {
        ConfirmCheckContent bean = confirmCheckContentList.get(position);
        if (isChecked) {
            bean.setSelected(1);
        }else {
            bean.setSelected(0);
        }
    }

    private void initCheckList(){
        // The check-data card is shown only with template entries; toDetail(int, String) fills
        // their values, and confirm requires all of them.
        if (checkData != null && checkData.size() > 0) {
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            checkAdapter = new CustomCheckDataAdapter(this, checkData,this);
            check_recycler_view.setNestedScrollingEnabled(false);
            check_recycler_view.setAdapter(checkAdapter);
        }else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each template row into an inspection item, parsing isPhoto with Integer.parseInt,
     * which throws on non-numeric text. It then gives each row one empty slot in every parallel
     * list, so a row at index i always has slot i.
     */
    private void initXJList(List<JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean> list) {
        ArrayList<CustomJobTicketRecord.ObjectBean> obs = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean bean = list.get(j);
            CustomJobTicketRecord.ObjectBean ob = new CustomJobTicketRecord.ObjectBean();
            ob.content = bean.getCnt();
            ob.isPhoto = Integer.parseInt(bean.getIsPhoto());
            obs.add(ob);
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mXjRecyclerView.setLayoutManager(linearLayoutManager1);
        xjAdapter = new CustomJobXJAdapter(this,this);
        mXjRecyclerView.setAdapter(xjAdapter);
        xjAdapter.setList(obs);

        xjContentList = new ArrayList<>();
        xjResultList = new ArrayList<>();
        xjContentPhotoList = new ArrayList<>();
        xjDescList = new ArrayList<>();
        dangerList = new ArrayList<>();
        inspectContents = new ArrayList<>();

        for (CustomJobTicketRecord.ObjectBean ob:obs){
            xjContentList.add(ob.content);
            xjResultList.add("");
            xjContentPhotoList.add(null);
            xjDescList.add("");
            dangerList.add(null);
            inspectContents.add(null);
        }
    }

    //是否存在未设置属性值的审批节点
    private boolean applyType(List<StanderNodeInfoVOList> showApplyBeans) {
        for (int i = 0; i < showApplyBeans.size(); i++) {
            StanderNodeInfoVOList bean = showApplyBeans.get(i);
            if (bean == null) {
                continue;
            }

            String name = bean.getPropValue();
            if (TextUtils.isEmpty(name)) {
                return true;
            }
        }
        return false;
    }

    //选人类型见mChosePeopleType 1:验收人 2:模板中的申请人 3:抄送人 4:监护人
    private void startChooseMultiPeopleActivity() {
        // Every role pick shares request 10001; onActivityResult uses mChosePeopleType to decide
        // which role receives the people.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);

        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, 10001);
    }

    private void selectPeopleSingle() {
        // Request CODE_REQUEST_WORK_CHECK, handled by dealWorkCheckData; the type extra is fixed
        // at 1.
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, CODE_REQUEST_WORK_CHECK);
        IntentUtil.startAnim(this);
    }

    /**
     * Joins the picked names with commas into one string, stored as a single-element newPname, and
     * collects the ids as strings. For people (3, A) and (5, B) this gives newPname ["A,B"] and
     * newPid ["3","5"]. An empty pick changes nothing.
     */
    private void changeChosePeople(ArrayList<SubEnterpriseRecord.People> peopleList, int position) {
        if (CollectionUtil.notEmpty(peopleList)) {
            StringBuilder sb = new StringBuilder();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < peopleList.size(); i++) {
                SubEnterpriseRecord.People people = peopleList.get(i);
                if (people == null) {
                    continue;
                }
                ids.add(people.peopleId + "");
                if (i == peopleList.size() - 1) {
                    sb.append(people.peopleName);
                } else {
                    sb.append(people.peopleName);
                    sb.append(",");
                }
            }
            StanderNodeInfoVOList bean = mShowApplyBeans.get(position);
            bean.setNewPname(Collections.singletonList(sb.toString()));
            bean.setNewPid(ids);
            mApplyAdapter.notifyItemChanged(position);
        }
    }

    private void initCcPeople(List<CustomCopyPeopleBean> beans) {
        // The template's list becomes the live copy-people list; names are comma-joined for
        // display, and null or unnamed entries are skipped.
        mCustomCopyPeopleBeans = beans;
        if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                CustomCopyPeopleBean bean = mCustomCopyPeopleBeans.get(i);
                if (bean == null) {
                    continue;
                }
                String name = bean.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (i == mCustomCopyPeopleBeans.size() - 1) {
                    sb.append(name);
                } else {
                    sb.append(name);
                    sb.append(",");
                }
            }

            String chose = sb.toString();

            tv_cs_user.setText(chose);
            // The clear icon appears only when some name was shown.
            iv_cc_user.setVisibility(TextUtils.isEmpty(chose) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * An empty pick keeps the previous copy people. Otherwise the list is rebuilt from the picked
     * people and the comma-joined names replace the displayed text.
     */
    private void choseChaoSongRen(ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)) {
            if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                mCustomCopyPeopleBeans.clear();
            }
            mCustomCopyPeopleBeans = getNewCustomCopyPeopleBeans(peopleList);
            StringBuilder sb = new StringBuilder();
            if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                    CustomCopyPeopleBean bean = mCustomCopyPeopleBeans.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (i == mCustomCopyPeopleBeans.size() - 1) {
                        sb.append(bean.getName());
                    } else {
                        sb.append(bean.getName());
                        sb.append(",");
                    }
                }
            }

            String chose = sb.toString();
            tv_cs_user.setText(chose);
            iv_cc_user.setVisibility(TextUtils.isEmpty(chose) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Maps each non-null person to a copy-people bean built from their id and name.
     */
    private ArrayList<CustomCopyPeopleBean> getNewCustomCopyPeopleBeans(ArrayList<SubEnterpriseRecord.People> peopleList) {
        ArrayList<CustomCopyPeopleBean> result = new ArrayList<>();
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People bean = peopleList.get(i);
            if (bean == null) {
                continue;
            }
            CustomCopyPeopleBean tempBean = new CustomCopyPeopleBean(bean.peopleId, bean.peopleName);
            result.add(tempBean);
        }
        return result;
    }

    /**
     * Replaces the guardian list with the new pick and shows each guardian as name-phone. An empty
     * pick keeps the old guardians, which confirm requires.
     */
    private void choseJianHuRen(ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)) {
            if (CollectionUtil.notEmpty(mJhUsers)) {
                mJhUsers.clear();
            }
            mJhUsers = getConfirmUserBeans(peopleList);

            StringBuilder sb = new StringBuilder();

            if (CollectionUtil.notEmpty(mJhUsers)) {
                for (int i = 0; i < mJhUsers.size(); i++) {
                    ConfirmUserBean bean = mJhUsers.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (i == mJhUsers.size() - 1) {
                        sb.append(bean.getName() + "-" + bean.getPhone());
                    } else {
                        sb.append(bean.getName() + "-" + bean.getPhone());
                        sb.append(",");
                    }
                }
            }

            String chose = sb.toString();
            tv_jh_user.setText(chose);
            iv_jh_user.setVisibility(TextUtils.isEmpty(chose) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Replaces the acceptance users, including the default current user from init, and shows their
     * names joined by commas.
     */
    private void choseYanShouRen(ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)) {
            if (CollectionUtil.notEmpty(confirmUsers)) {
                confirmUsers.clear();
            }
            confirmUsers = getConfirmUserBeans(peopleList);

            StringBuilder sb = new StringBuilder();

            if (CollectionUtil.notEmpty(confirmUsers)) {
                for (int i = 0; i < confirmUsers.size(); i++) {
                    ConfirmUserBean bean = confirmUsers.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (i == confirmUsers.size() - 1) {
                        sb.append(bean.getName());
                    } else {
                        sb.append(bean.getName());
                        sb.append(",");
                    }
                }
            }

            String chose = sb.toString();
            check_user_tv.setText(chose);
            iv_check_user.setVisibility(TextUtils.isEmpty(chose) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Maps each non-null person to a ConfirmUserBean carrying id, name and phone.
     */
    private ArrayList<ConfirmUserBean> getConfirmUserBeans(ArrayList<SubEnterpriseRecord.People> peopleList) {
        ArrayList<ConfirmUserBean> result = new ArrayList<>();
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People bean = peopleList.get(i);
            if (bean == null) {
                continue;
            }
            ConfirmUserBean confirmUser = new ConfirmUserBean(bean.peopleId, bean.peopleName, bean.phone);
            result.add(confirmUser);
        }
        return result;
    }

    /**
     * Returns true when a shown node whose isStander is "0" has no picked names, which makes
     * confirm ask for an approver. It returns false when no nodes are shown.
     */
    private boolean jumpCustomApplyHasNoNameData() {
        if (CollectionUtil.notEmpty(mShowApplyBeans)) {
            for (int i = 0; i < mShowApplyBeans.size(); i++) {
                StanderNodeInfoVOList bean = mShowApplyBeans.get(i);
                if (bean == null) {
                    continue;
                }

                if (TextUtils.equals(bean.getIsStander(), "0")) {
                    List<String> newPname = bean.getNewPname();
                    if (CollectionUtil.isEmpty(newPname)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Stops at the first failing row and shows the toast itself, so the caller only returns. A
     * blank value fails when rq is "1". For ftype "1" with dtype "2", values such as "3.", ".5" or
     * "-.5" fail, while "0.5" passes.
     */
    private boolean checkBaseInfoNeedInput() {
        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = jcAdapter.getList();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = list.get(i);
                if (StringUtils.isBlank(bean.getValue()) && TextUtils.equals("1", bean.getRq())) {
                    DebugUtil.toast("请完成所有带星号的基础信息！");
                    return true;
                } else {
                    if (TextUtils.equals("1", bean.getFtype()) && TextUtils.equals("2", bean.getDtype())) {
                        if (StringUtils.isNoneBlank(bean.getValue())) {
                            if (bean.getValue().startsWith(".") || bean.getValue().endsWith(".") || bean.getValue().startsWith("-.")) {
                                DebugUtil.toast("请输入正确的" + bean.getName() + "数值！");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each check-person row needs a name and a frequency above zero; onInputCount stores 0 or
     * empty input as null, so both count as missing here.
     */
    private boolean notFinishAllCheckPerson() {
        if (CollectionUtil.notEmpty(mCustomCheckPersonBeans)) {
            for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                if (TextUtils.isEmpty(bean.getName())) {
                    DebugUtil.toast("请选择检查人！");
                    return true;
                }

                Integer times = bean.getTimes();
                if (times == null || times == 0) {
                    DebugUtil.toast("检查人" + bean.getName() + "的检查频率请输入大于0的整数！");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_detail;
    }

    @Override
    public void commClick(int position, String content) {
        // Writes the typed text into the adapter's bean at position and puts that bean into jcData
        // at the same index; no row is redrawn.
        JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(position);
        bean.setValue(content);
        jcData.set(position, bean);
    }


    @Override
    public void multClick(int pos) {
        // Remembers the attribute row, so the 10000 result knows which bean receives the joined
        // names and ids.
        mPosition = pos;
        Intent intentDevice = new Intent(this, PeopleChooseMultiActivity.class);
        intentDevice.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intentDevice, 10000);
    }

    @Override
    public void toDetail(int position, String type) {
        // Stores the value entered for check-data row position; confirm rejects any row still
        // empty while the inspection card is visible.
        checkData.get(position).setDataValue(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, is ignored for every request code.
        if (data == null) {
            return;
        }

        if (requestCode == CODE_REQUEST_AQ_CS) {
            //安全措施返回
            dealWorkTicketAqCsResult(data);
            return;
        }
        if (requestCode == CODE_REQUEST_WORK_CHECK) {
            //检查人返回
            dealWorkCheckData(data);
            return;
        }

        // Every other request code is first offered to the media picker. Only when it yields no
        // path are the request-specific branches below checked, and only the first path is used.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            String path = list.get(0);
            if (type == 0) {
                // A photo is placed only when there is Wi-Fi or mobile data, or the layout is in
                // offline mode; otherwise a toast appears and the path is dropped.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video.isOffLineModel()) {
                    img_video.setLocalImgByIndex(icPos, path, mIsTakePhoto);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (type == 1) {
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video_photo.isOffLineModel()) {
                    img_video_photo.setLocalImgByIndex(icPosPhoto, path, mIsTakePhoto);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        } else if (requestCode == 10086 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("datas");
            int position = data.getIntExtra("position", 0);
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(position);
            bean.setValue(value);
            jcData.set(position, bean);
            jcAdapter.notifyItemChanged(position);
        } else if (requestCode == 10000 && resultCode == 101) {
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            if (CollectionUtil.isEmpty(people)) {
                return;
            }
            peopleList.clear();
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(mPosition);
            StringBuilder sb = new StringBuilder();
            StringBuilder sbId = new StringBuilder();
            peopleList.addAll(people);
            for (int i = 0; i < peopleList.size(); i++) {
                if (i == peopleList.size() - 1) {
                    sb.append(peopleList.get(i).peopleName);
                    sbId.append(peopleList.get(i).peopleId);
                } else {
                    sb.append(peopleList.get(i).peopleName);
                    sb.append(",");
                    sbId.append(peopleList.get(i).peopleId);
                    sbId.append(",");
                }
            }
            bean.setValue(sb.toString());
            bean.setAttrVal(sbId.toString());
            jcData.set(mPosition, bean);
            jcAdapter.notifyItemChanged(mPosition);
        } else if (requestCode == 10001 && resultCode == 101) {
            ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
            if (mChosePeopleType == 1) {
                //验收人
                choseYanShouRen(peopleList);
            } else if (mChosePeopleType == 3) {
                //抄送人
                choseChaoSongRen(peopleList);
            } else if (mChosePeopleType == 2) {
                //模板中的申请人
                if (mCvApply != null) {
                    changeChosePeople(peopleList, mCurApplyPosition);
                }
            } else if (mChosePeopleType == 4) {
                //监护人
                choseJianHuRen(peopleList);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<String> localUploadList = img_video.getLocalUploadList();
            ArrayList<String> pics = data.getStringArrayListExtra("pics");
            if (StringUtils.isBlank(localUploadList.get(0)) && pics != null && StringUtils.isNoneBlank(pics.get(0))) {
                img_video.setLocalImgByIndex(0, pics.get(0), false, false);
            }
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                DebugUtil.toast("获取文件失败");
                return;
            }
            File f = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
            if (f == null) {
                DebugUtil.toast("文件读取失败");
                return;
            }
            uploadFile(f.getAbsolutePath());
        } else if (requestCode == 110 && resultCode == 101) {
            if (data == null) return;
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            mPeopleList.clear();
            mPeopleList.addAll(people);
            StringBuilder sb = new StringBuilder();
            for (SubEnterpriseRecord.People peo : mPeopleList) {
                sb.append(peo.peopleName);
                sb.append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length()-1,sb.length());
                dialog.setResultStr(sb.toString());
            } else {
                dialog.setResultStr("请输入或选择姓名");
            }
        }else if (requestCode == 101 && resultCode == 102){
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);
        }
    }

    private void uploadFile(String path) {
        // The loading dialog stays up until onPlanUploaded runs; the file is stored under the
        // fixed "hycg/" key prefix.
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (key, info, response) -> {
            onPlanUploaded(key, info, response);
        }, null);
    }

    private void onPlanUploaded(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A non-blank key plus an OK response stores the key as programme and shows the plan row;
        // anything else shows info.error.
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            this.programme = key;
            ll_work_plan.setVisibility(View.VISIBLE);
        } else {
            DebugUtil.toast(info.error);
            DebugUtil.log(info.error);
        }
    }

    private void openPdf() {
        Uri fileUri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + "%2f" + Environment.DIRECTORY_DOWNLOADS + "%2f" + "WeiXin%2f");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, fileUri);
        startActivityForResult(intent, 1111);
    }

    private void dealWorkCheckData(Intent data) {
        // Rejects a person whose name is already on any row, then writes the name and userId into
        // the row remembered in mCurSelectPeoplePosition.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (bean == null) {
            return;
        }
        String name = bean.userName;
        //判断人员是否重复
        for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
            CustomCheckPersonBean checkPersonBean = mCustomCheckPersonBeans.get(i);
            if (checkPersonBean == null) {
                continue;
            }
            if (TextUtils.equals(name, checkPersonBean.getName())) {
                DebugUtil.toast("您选择的检查人已存在！");
                return;
            }
        }

        for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
            if (mCurSelectPeoplePosition != i) {
                continue;
            }
            CustomCheckPersonBean workUser = mCustomCheckPersonBeans.get(i);

            workUser.setName(name);
            workUser.setUid(bean.userId);
            mCustomWorkCheckAdapter.notifyItemChanged(mCurSelectPeoplePosition);
        }
    }

    private void dealWorkTicketAqCsResult(Intent data) {
        // An index equal to mOriginalAqCsSize appends a new custom item; any other index edits
        // that item in place. For example, with 3 items, add gives index 3 and appends, while
        // editing item 1 gives index 1 and updates it.
        AqCsBean bean = data.getParcelableExtra("AqCsBean");
        if (bean == null) {
            return;
        }
        int index = bean.getIndex();
        if (index == mOriginalAqCsSize) {
            //自定义的,直接添加
            AqCsResponse.ObjectBean customBean = new AqCsResponse.ObjectBean();
            customBean.setNeedInput(0);
            customBean.setOrginContent(bean.getOrginalContent());
            customBean.setPreparePerson(bean.getAuthor());
            customBean.setIsConform(bean.getCheckResult());
            customBean.setSign(bean.getSignUrl());
            customBean.setSelected(true);
            customBean.setCustom(true);
            mAqCsBeans.add(customBean);
            // The adapter is recreated when missing and always reattached so the appended item is
            // drawn.
            if (mAqCsAdapter == null) {
                mAqCsAdapter = new AqCsAdapter(mContext);
            }
            mAqCsAdapter.setAdapterData(mAqCsBeans);
            mRvAqcs.setAdapter(mAqCsAdapter);
        } else {
            //需要更改的项
            for (int i = 0; i < mAqCsBeans.size(); i++) {
                if (index != i) {
                    continue;
                }
                AqCsResponse.ObjectBean tempBean = mAqCsBeans.get(index);

                // A custom item also takes the author and needInput 0, and a template item keeps
                // those fields; both are marked selected.
                if (bean.isCustom()) {
                    tempBean.setNeedInput(0);
                    tempBean.setOrginContent(bean.getOrginalContent());
                    tempBean.setPreparePerson(bean.getAuthor());
                    tempBean.setIsConform(bean.getCheckResult());
                    tempBean.setSign(bean.getSignUrl());
                    tempBean.setSelected(true);
                    tempBean.setCustom(true);
                } else {
                    tempBean.setOrginContent(bean.getOrginalContent());
                    tempBean.setIsConform(bean.getCheckResult());
                    tempBean.setSign(bean.getSignUrl());
                    tempBean.setSelected(true);
                    tempBean.setCustom(false);
                }
            }
            mAqCsAdapter.notifyItemChanged(index);
        }

        //判断选中个数
        int size = mAqCsBeans.size();
        int checkSize = 0;
        for (int i = 0; i < size; i++) {
            AqCsResponse.ObjectBean bean1 = mAqCsBeans.get(i);
            if (bean1.isSelected()) {
                checkSize++;
            }
        }
        if (checkSize == size && checkSize != 0) {
            mHasCheckAllAqcs = true;
        }
    }

    @Override
    public void toDetail(int position, int type, Object item) {
        // Hands the row to CustomJobDetailCheckActivity through SPUtil keys rather than extras:
        // the row as JSON, its index, the type value under ck_size, and the hidden-danger slot for
        // that index. The reply comes back as request 200 and through the Risks event.
        CustomJobTicketRecord.ObjectBean srb = (CustomJobTicketRecord.ObjectBean) item;
        Intent intent = new Intent(this, CustomJobDetailCheckActivity.class);
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", position);
        SPUtil.put("ck_size", type);
        SPUtil.put("ck_bean", new Gson().toJson(item));
        SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom", false);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end_time:
                // With no start time, any end time is accepted. Otherwise the end time is kept
                // only when TimeUtils.timeEqual(startDate, time) returns true, and a toast is
                // shown when it does not.
                new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (TextUtils.isEmpty(startDate)) {
                            endDate = time;
                            tv_end_time.setText(endDate);
                        } else {
                            if (TimeUtils.timeEqual(startDate, time)) {
                                endDate = time;
                                tv_end_time.setText(endDate);
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }
                    }
                });
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // Mirror of the end-time rule: with an end time set, the start time is
                        // kept only when TimeUtils.timeEqual(time, endDate) returns true.
                        if (TextUtils.isEmpty(endDate)) {
                            startDate = time;
                            tv_start_time.setText(startDate);
                        } else {
                            if (TimeUtils.timeEqual(time, endDate)) {
                                startDate = time;
                                tv_start_time.setText(startDate);
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }
                    }
                });
                break;
            case R.id.tv_work_plan_name:
                PdfDisplayActivity.start(this,new PdfDisplayBean(3,programme));
                break;
            case R.id.iv_work_plan_delete:
                // Hides the plan row and drops the uploaded key, so submit sends a null programme.
                ll_work_plan.setVisibility(View.GONE);
                programme = null;
                break;
            case R.id.iv_check_user:
                // Clearing the acceptance users also removes the default current user added in
                // init.
                check_user_tv.setText("");
                iv_check_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(confirmUsers)) {
                    confirmUsers.clear();
                }
                break;
            case R.id.tv_jh_user:
                mChosePeopleType = 4;
                startChooseMultiPeopleActivity();
                break;
            case R.id.iv_jh_user:
                tv_jh_user.setText("");
                iv_jh_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(mJhUsers)) {
                    mJhUsers.clear();
                }
                break;
            case R.id.tv_cs_user:
                mChosePeopleType = 3;
                startChooseMultiPeopleActivity();
                break;
            case R.id.iv_cc_user:
                tv_cs_user.setText("");
                iv_cc_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                    mCustomCopyPeopleBeans.clear();
                }
                break;
            case R.id.check_user_tv:
                mChosePeopleType = 1;
                startChooseMultiPeopleActivity();
                break;
            case R.id.iv_add_check_item:
                // Adds an empty row; confirm then demands a name and a frequency above zero for
                // it.
                CustomCheckPersonBean checkPersonBean = new CustomCheckPersonBean();
                mCustomCheckPersonBeans.add(checkPersonBean);
                mCustomWorkCheckAdapter.notifyDataSetChanged();
                break;

            case R.id.add_aqcs:
                // Uses the current size both as the new item's index and as the snapshot, so the
                // returned result takes the append path.
                int size = 0;
                if (!CollectionUtil.isEmpty(mAqCsBeans)) {
                    size = mAqCsBeans.size();
                }
                this.mOriginalAqCsSize = size;

                AqCsBean bean = new AqCsBean();
                bean.setIndex(size);
                bean.setCustom(true);
                bean.setCheckResult(1);
                bean.setTitle("巡检信息");
                WorkTicketAqcsActivity.startActivityResult(mContext, bean, CODE_REQUEST_AQ_CS);
                break;

            case R.id.add_pdf:
                openPdf();
                break;

            case R.id.confirm_cv:
                // Confirm runs the full validation in submit(2); save calls submit(1), which skips
                // validation and sends the form as it stands.
                submit(2);
                break;
            case R.id.save_cv:
                submit(1);
                break;
            case R.id.tv_add_people:
                addPeople();
                break;
            case R.id.tv_add_fire_user_1:
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                JobTicketOutsourceUserActivity.startActivityResult(mContext,1,mEnterpriseId,101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the manually entered operator, then hides the soft keyboard the dialog left open.
     */
    private void onWorkUserInputDone(SpecialOperatingVosRecord.ListBean bean){
        addWorkUserInfo(bean);
        KeyBoardUtil.dismissSoftKeyboard(this);
    }

    /**
     * An entry counts as a duplicate only when both name and certNum match an existing operator.
     * For example, (A, 123) after (A, 456) is added, while a second (A, 123) is refused.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean sub) {
        if (mWorkUsers != null) {
            boolean exist = false;
            for (SpecialOperatingVosRecord.ListBean user : mWorkUsers) {
                if (!TextUtils.equals(user.name, sub.name) || !TextUtils.equals(user.certNum, sub.certNum)) {
                } else {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                mWorkUsers.add(sub);
                addFireView();
            } else {
                DebugUtil.toast("已经添加过了~");
            }
        } else {
            mWorkUsers = new ArrayList<>();
            mWorkUsers.add(sub);
            addFireView();
        }
    }

    private void toFireLookUser(){
        // Opens the special-user list with request 101; the result arrives with code 102.
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent,101);
        IntentUtil.startAnim(mActivity);
    }

    private void addPeople() {
        // The dialog is kept in a field so the 110 result can write the picked names back into it.
        dialog = new AddWorkPeopleDialog.Builder(this).setOnDialogClickListener(new AddWorkPeopleDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String content) {
                list_people.add(content.replaceAll("，", ","));
                showWorkPeopleView();
            }

            @Override
            public void onSelectPeople() {
                selectPeople();
            }
        }).build();
        dialog.show();
    }

    private void selectPeople() {
        // Request 110 result goes to the dialog held in dialog.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, 110);
        IntentUtil.startAnim(this);
    }

    private void choosePhotoForXjItem(int icPos) {
        // Records the slot and type 0 before any picker opens, so the shared media result in
        // onActivityResult lands in img_video at this slot.
        this.icPos = icPos;
        type = 0;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobDetailActivity.this);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.build().show();
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(mActivity, false);
                }
            }).show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            picker.build().show();
        }
    }

    private void choosePhotoForXcItem(int icPos) {
        // Same flow as choosePhotoForXjItem, but type 1 sends the result to img_video_photo at
        // icPosPhoto.
        this.icPosPhoto = icPos;
        type = 1;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobDetailActivity.this);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.build().show();
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(mActivity, false);
                }
            }).show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            picker.build().show();
        }
    }

    /**
     * @param type 2:点击确认,1:点击保存
     */
    private void submit(int type) {
        // Times are read from the TextViews. Only confirm (type 2) checks fields, in the order
        // shown, and the first failure shows a toast and returns before anything is sent.
        String endTime = tv_end_time.getText().toString();
        String startTime = tv_start_time.getText().toString();

        if (type == 2) {
            if (StringUtils.isBlank(custom_job_num_edt.getText().toString())) {
                DebugUtil.toast("请输入作业编号！");
                return;
            }
            if (StringUtils.isBlank(custom_job_name_edt.getText().toString())) {
                DebugUtil.toast("请输入作业名称！");
                return;
            }
            if (StringUtils.isBlank(custom_job_content_edt.getText().toString())) {
                DebugUtil.toast("请输入作业内容！");
                return;
            }
            if (TextUtils.isEmpty(startTime)) {
                DebugUtil.toast("请选择开始时间！");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                DebugUtil.toast("请选择结束时间！");
                return;
            }
            if (CollectionUtil.isEmpty(mWorkUsers)) {
                DebugUtil.toast("请选添加作业人信息");
                return;
            }

            // Every operator needs a certNum on confirm, including those entered by hand.
            for(int i = 0; i< mWorkUsers.size(); i++){
                if (TextUtils.isEmpty(mWorkUsers.get(i).certNum)){
                    DebugUtil.toast("作业人证件号不能为空！");
                    return;
                }
            }
            if (!mHasCheckAllAqcs) {
                DebugUtil.toast("请完成巡检！");
                return;
            }

            //基础信息有必填项
            if (checkBaseInfoNeedInput()) {
                return;
            }

            if (jumpCustomApplyHasNoNameData()) {
                DebugUtil.toast("请选择审批人");
                return;
            }

            if (notFinishAllCheckPerson()) {
                return;
            }

            //检查数据
            if (fl_xj_layout.getVisibility() == View.VISIBLE) {
                for (int i=0;i<checkData.size();i++){
                    if (TextUtils.isEmpty(checkData.get(i).getDataValue())){
                        DebugUtil.toast("请完成所有检查数据！");
                        return;
                    }
                }

                if (apXjPhoto == 1) {
                    ArrayList<String> localUpList = img_video.getLocalUpList();
                    if (localUpList != null && localUpList.size() == 3) {
                        if (TextUtils.isEmpty(localUpList.get(0)) &&
                                TextUtils.isEmpty(localUpList.get(1)) &&
                                TextUtils.isEmpty(localUpList.get(2))) {
                            DebugUtil.toast("请拍摄巡检视图！");
                            return;
                        }
                    }
                }
            }

            if (CollectionUtil.isEmpty(mJhUsers)) {
                DebugUtil.toast("请选择监护人");
                return;
            }

            // Scene photos use the same three-slot rule, but regardless of the inspection card's
            // visibility.
            if (apXcPhoto == 1) {
                ArrayList<String> bc_list = img_video_photo.getLocalUpList();
                if (bc_list != null && bc_list.size() == 3) {
                    if (TextUtils.isEmpty(bc_list.get(0)) &&
                            TextUtils.isEmpty(bc_list.get(1)) &&
                            TextUtils.isEmpty(bc_list.get(2))) {
                        DebugUtil.toast("请拍摄现场视图！");
                        return;
                    }
                }
            }

            // Uses the saved or uploaded signature URL; a failed upload keeps the previous value.
            if (StringUtils.isBlank(sign)) {
                DebugUtil.toast("请输入申请人签字！");
                return;
            }
        }

        // dealType carries the button type, 2 or 1, and applyId is always null here. The shown
        // approval nodes are sent, not the originals, so filtered-out nodes are left out.
        CustomJobTicketBean mainBean = new CustomJobTicketBean();
        mainBean.setDealType(type + "");
        mainBean.setApplyId(null);
        mainBean.setStanderNodeInfoVOList(mShowApplyBeans);
        mainBean.setCheckPersonList(mCustomCheckPersonBeans);//检查人
        mainBean.setCcopyForVOList(mCustomCopyPeopleBeans);

        CustomJobTicketBean.WorkticketApplyDetailVO workticketApplyDetailVO = new CustomJobTicketBean.WorkticketApplyDetailVO();

        BeforeCheckInfo beforeCheckInfo = new BeforeCheckInfo();
        // Inspection content is sent as JSON of the parallel list, one slot per inspection row,
        // including rows never filled.
        beforeCheckInfo.setInspectContent(GsonUtil.getGson().toJson(inspectContents));
        beforeCheckInfo.setInspectPhoto(new Gson().toJson(img_video.getLocalUpList()));
        beforeCheckInfo.setInspectResult(et_desc.getText().toString());
        beforeCheckInfo.setInspectUserId(mUserInfo.id + "");
        beforeCheckInfo.setInspectUserName(mUserInfo.userName);
        beforeCheckInfo.setEnterId(mUserInfo.organId + "");

        beforeCheckInfo.setCzyInspectDataList(checkData);

        beforeCheckInfo.setInspectBeforeContent(GsonUtil.getGson().toJson(mAqCsBeans));

        // Filters a copy so dangerList keeps one slot per row; removing nulls from the field
        // itself would shift positions for later Risks events.
        List<HiddenDangers> tempDangers = dangerList == null ? null : new ArrayList<>(dangerList);
        if (tempDangers != null && tempDangers.size() > 0) {
            Iterator<HiddenDangers> each = tempDangers.iterator();
            while (each.hasNext()) {
                HiddenDangers ob = each.next();
                if (ob == null) {
                    each.remove();
                }
            }
        }

        beforeCheckInfo.setHiddenDangers(tempDangers);
        workticketApplyDetailVO.setBeforeCheckInfo(beforeCheckInfo);


        WorkTicketApply apply = new WorkTicketApply();
        // The template's single acceptance user is sent alongside the acceptUsers JSON built from
        // confirmUsers.
        apply.setAcceptUserId(allBean.getAcceptUserId() + "");//验收人id
        apply.setAcceptUserName(allBean.getAcceptUserName());//验收人name
        apply.setApplyUserId(mUserInfo.id + "");
        apply.setApplyUserName(mUserInfo.userName);
        apply.setApplyUserSign(sign);
        apply.setProgramme(programme);

        apply.setStartTime(startTime);
        apply.setEndTime(endTime);
        apply.setZyAddress(et_address.getText().toString());//工作地点
        apply.czyOperList = mWorkUsers;
        apply.setZname(custom_job_name_edt.getText().toString());//作业名称
        apply.setNum(custom_job_num_edt.getText().toString());
        apply.setContent(custom_job_content_edt.getText().toString());

        apply.setCopyFor(allBean.getCopyFor());
        apply.setEnterId(allBean.getEnterId() + "");

        apply.setExtAttr(new Gson().toJson(jcAdapter.getList()));//扩展字段

        apply.setTempId(id + "");
        apply.setVersion(allBean.getVersion());
        apply.setZtype(allBean.getZtype());


        // Empty acceptance or guardian lists are sent as "" instead of "[]".
        apply.setAcceptUsers(CollectionUtil.isEmpty(confirmUsers) ? "" : new Gson().toJson(confirmUsers));//验收人json
        apply.setGuardian(CollectionUtil.isEmpty(mJhUsers) ? "" : new Gson().toJson(mJhUsers));//监护人json
        apply.setConfirmCheckContent(new Gson().toJson(confirmCheckContentList));
        apply.setIsConfirmCheck(allBean.getIsConfirmCheck());
        apply.setPhoto(new Gson().toJson(img_video_photo.getLocalUpList()));//现场照片数据

        workticketApplyDetailVO.setWorkticketApply(apply);

        mainBean.setWorkticketApplyDetailVO(workticketApplyDetailVO);

        DebugUtil.log("data=", new Gson().toJson(mainBean));

        loadingDialog.show();

        // On code 1 it shows the server message, posts SumbitCustomShowBean so other screens can
        // refresh, and closes; any other reply shows the message and keeps the form open.
        HttpUtil.getInstance().submitCustomJob(mainBean)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(JobTickeTempleDetailRecord s) {
                loadingDialog.dismiss();
                if (s != null && s.code == 1) {
                    DebugUtil.toast(s.message);
                    EventBus.getDefault().post(new SumbitCustomShowBean());
                    finish();
                } else {
                    DebugUtil.toast(s.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and resets every ck_ key so the next detail screen does not
        // read this form's row data.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SPUtil.put("ck_model",0);
        SPUtil.put("ck_position",0);
        SPUtil.put("ck_size",0);
        SPUtil.put("ck_bean",null);
        SPUtil.put("ck_danger",null);
        SPUtil.put("ck_custom",false);
    }

    /**
     * Result of CustomJobDetailCheckActivity for one inspection row. It fills that row's slot in
     * every parallel list, updates the adapter's item, including its content text, and rebuilds
     * the InspectContent that submit sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks result) {
        int position = result.position;
        String inspectResult = result.riskContent;
        List<String> url = result.urlPath;
        String strQk = result.strQk;
        HiddenDangers dan = result.dan;
        // The hidden danger's source is blanked before it is stored for submit.
        if (dan != null) {
            dan.source = "";
        }

        xjResultList.set(position, inspectResult);
        xjContentPhotoList.set(position, url);
        xjDescList.set(position, strQk);
        dangerList.set(position, dan);

        CustomJobTicketRecord.ObjectBean ob = (CustomJobTicketRecord.ObjectBean) xjAdapter.getList().get(position);
        ob.inspectResult = inspectResult;
        ob.inspectUrl = url;
        ob.inspectDesc = strQk;
        ob.localList = result.resultLocal;
        ob.netList = result.resultNet;
        ob.content = result.newContent;
        if (dan != null) {
            ob.rectifyType = dan.rectifyType + "";
        }

        // The photo URLs are stored as a JSON string, the result as remark and the situation text
        // as detail.
        InspectContent content = new InspectContent();
        content.cnt = ob.content;
        content.isPhoto = ob.isPhoto;
        content.photoUrl = new Gson().toJson(url);
        content.remark = inspectResult;
        content.detail = strQk;

        inspectContents.set(position, content);

        xjAdapter.notifyDataSetChanged();
    }

    private void previewXjPhoto(String content) {
        // Opens the gallery for the tapped inspection photo within img_video.
        GalleryUtil.toGallery(mActivity, content, img_video);
    }

    private void previewXcPhoto(String content) {
        // Opens the gallery for the tapped scene photo within img_video_photo.
        GalleryUtil.toGallery(mActivity, content, img_video_photo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SPUtil.put("ck_model",0);
        SPUtil.put("ck_position",0);
        SPUtil.put("ck_size",0);
        SPUtil.put("ck_bean",null);
        SPUtil.put("ck_danger",null);
        SPUtil.put("ck_custom",false);
        return super.onKeyDown(keyCode, event);
    }
}
