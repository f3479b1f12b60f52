/*
 * Loads an existing custom work ticket, lets the user edit it, and sends it back to the server.
 * initData fetches the ticket by applyId and fills the form: basic fields, extended attribute
 * rows, inspection rows with their hazards, check data, confirm items, approval nodes, safety
 * measures, check persons and copy recipients. User edits flow back into this activity's fields
 * through adapter callbacks, onActivityResult and an EventBus event. Several pickers share one
 * request code, so small state fields such as mChosePeopleType, type and mPosition record which
 * target a returning result belongs to, and they must be set before the picker is launched. submit
 * checks the form in a fixed order, builds a CustomJobTicketBean from the loaded ticket plus the
 * edited state, and calls the update or submit endpoint chosen by modifyType.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.reflect.TypeToken;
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
import com.brarevex.ee.ui.activity.customticket.adapter.ConfirmMultiAdapter2;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckDataAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobDetailAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobXJAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmUserBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCopyPeopleBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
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
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义工作票详情_编辑
 */
public class CustomJobModifyDetailActivity extends BaseActivity implements View.OnClickListener
        ,CustomJobXJAdapter.DetailClick
        , CustomJobDetailAdapter.CommClick
        ,CustomJobDetailAdapter.MultClick
        ,CustomCheckDataAdapter.DetailClick, ConfirmMultiAdapter.CBClick, ConfirmMultiAdapter2.CBClick, CustomApplySelectAdapter.OnAdapterClickListener {
    public static final String TAG = CustomJobModifyDetailActivity.class.getSimpleName();

    /**
     * Request code for the safety-measure editor. onActivityResult tests it before asking the
     * media picker for paths, and hands the result to dealWorkTicketAqCsResult.
     */
    private static final int CODE_REQUEST_AQ_CS = 2001;
    /**
     * Request code for the single-person picker that fills a check-person row; its result goes to
     * dealWorkCheckData before any media handling.
     */
    private static final int CODE_REQUEST_WORK_CHECK = 2002;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.tv_add_people, needClick = true)
    TextView tv_add_people;

    @ViewInject(id = R.id.tv_work_plan_name, needClick = true)
    TextView tv_work_plan_name;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_ticket_type)
    TextView tv_ticket_type;

    @ViewInject(id = R.id.tv_on_live)
    TextView tv_on_live;

    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;

    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;

    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;

    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;

    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;

    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;

    @ViewInject(id = R.id.check_user_tv, needClick = true)
    private TextView check_user_tv;

    @ViewInject(id = R.id.iv_check_user, needClick = true)
    private ImageView iv_check_user;

    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;


    @ViewInject(id = R.id.et_address)
    private EditText et_address;


    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;

    @ViewInject(id = R.id.submit_cv, needClick = true)
    private CardView submit_cv;

    @ViewInject(id = R.id.add_pdf, needClick = true)
    TextView add_pdf;

    @ViewInject(id = R.id.card_signature_apply, needClick = true)
    private CardView card_signature_apply;

    @ViewInject(id = R.id.iv_signature_apply, needClick = true)
    private CustomShapeImageView iv_signature_apply;

    @ViewInject(id = R.id.tv_title6)
    TextView tv_title6;

    @ViewInject(id = R.id.ll_people)
    LinearLayout ll_people;

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;

    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;

    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;


    @ViewInject(id = R.id.tv_cs_user, needClick = true)
    private TextView tv_cs_user;

    @ViewInject(id = R.id.iv_cc_user, needClick = true)
    private ImageView iv_cc_user;

    @ViewInject(id = R.id.tv_jh_user, needClick = true)
    private TextView tv_jh_user;

    @ViewInject(id = R.id.iv_jh_user, needClick = true)
    private ImageView iv_jh_user;

    @ViewInject(id = R.id.ll_work_plan)
    LinearLayout ll_work_plan;

    @ViewInject(id = R.id.iv_work_plan_delete, needClick = true)
    ImageView iv_work_plan_delete;

    /**
     * The add-worker dialog is kept in a field so the result of the 110 people picker can be
     * written back into it with setResultStr. It exists only after addPeople has run, and the 110
     * picker is only opened from that dialog.
     */
    private AddWorkPeopleDialog dialog;
    private LoginRecord.object mUserInfo;
    /**
     * Read from the launching intent in init, defaulting to 0. initData uses it as the id of the
     * ticket detail to fetch.
     */
    private int applyId;
    private String title;
    /**
     * Routes a 10001 people-picker result. Type 1 fills confirmUsers, 2 fills the approval node at
     * mCurApplyPosition, 3 fills mCustomCopyPeopleBeans and 4 fills mJhUsers. It is set just
     * before startChooseMultiPeopleActivity is called.
     */
    private int mChosePeopleType;
    /**
     * These four lists run parallel to the inspection rows of xjAdapter: index i holds row i's
     * content, photo URLs, result and description. initXJList appends one entry per row and
     * onEventCheckData overwrites entries in place, so none of them may be added to or reordered
     * on its own.
     */
    private List<String>xjContentList;
    private List<List<String>>xjContentPhotoList;
    private List<String>xjResultList;
    private List<String>xjDescList;
    private CustomJobXJAdapter xjAdapter;
    private CustomJobDetailAdapter jcAdapter;
    private CustomCheckDataAdapter checkAdapter;
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> jcData;
    /**
     * Holds one slot per inspection row, null where the row has no hazard. initXJList adds a null
     * for each row before matching so positions line up with the adapter. toDetail and
     * onEventCheckData index it by row, and submit sends a copy without the nulls.
     */
    private List<HiddenDangers> dangerList = new ArrayList<>();
    private String programme;
    /**
     * Holds one InspectContent per inspection row, serialized to JSON as the inspect content on
     * submit. onEventCheckData replaces the entry at the edited row's index.
     */
    private List<InspectContent> inspectContents = new ArrayList<>();
    private CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean beforeCheckInfo;
    private CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply;
    private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos;
    /**
     * Check-data rows from the loaded ticket. CustomCheckDataAdapter writes values into them
     * through toDetail, and submit refuses to send while any value is empty and the inspection
     * card is visible.
     */
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();
    /**
     * True when the server's processType is the literal common. In that case every approval node
     * is shown and changeApplyByValue returns without filtering.
     */
    private boolean mIsPublicApply;
    private ConfirmMultiAdapter2 confirmMultiAdapter2;
    int isConfirmCheck;
    /**
     * Replaced by the server's list in initConfirmList. click sets each entry's selected flag to 1
     * or 0, and submit sends the whole list as JSON.
     */
    List<ConfirmCheckContent> confirmCheckContentList = new ArrayList<>();
    /**
     * Parsed from the ticket's acceptUsers JSON in initConfirmList and replaced by picker results.
     * submit sends it as JSON, or as an empty string when the list is empty.
     */
    private ArrayList<ConfirmUserBean> confirmUsers;
    /**
     * Guardians, parsed from the ticket's guardian JSON and replaced by picker results. submit
     * refuses to send while this list is empty, and otherwise sends it as JSON.
     */
    private ArrayList<ConfirmUserBean> mJhUsers;
    /**
     * URL of the applicant signature, taken either from the loaded ticket or from a fresh upload.
     * submit refuses to send while it is blank.
     */
    private String sign;
    /**
     * startDate and endDate mirror the two time labels so each time picker can compare a new
     * choice with the other end. Both start from the loaded ticket, passed through
     * StringUtil.empty.
     */
    private String startDate;
    private String endDate;

    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;

    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;
    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;
    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;
    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView mTvAqcs;

    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;//申请内容
    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;

    private CustomJobShowDetailBean.ObjectBean mObjectBean;
    /**
     * Full approval node list from the server. mShowApplyBeans is the subset bound to
     * mApplyAdapter. changeApplyByValue refills that same list instance and then notifies the
     * adapter, and submit sends mShowApplyBeans.
     */
    private List<StanderNodeInfoVOList> mOriginalApplyBeans;
    private List<StanderNodeInfoVOList> mShowApplyBeans;
    private CustomApplySelectAdapter mApplyAdapter;
    /**
     * Index into mShowApplyBeans of the node whose people are being picked. onChosePeople sets it,
     * and it is read when a 10001 result arrives with type 2.
     */
    private int mCurApplyPosition;

    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;
    @ViewInject(id = R.id.tv_check_delete)
    private TextView tv_check_delete;
    @ViewInject(id = R.id.tv_check_number)
    private TextView tv_check_number;
    private List<CustomCheckPersonBean> mCustomCheckPersonBeans;//检查人
    private CustomWorkCheckAdapter mCustomWorkCheckAdapter;
    /**
     * Row of mCustomCheckPersonBeans that dealWorkCheckData fills with the person returned by the
     * single-person picker.
     */
    private int mCurSelectPeoplePosition;
    private int checkType;//检查频率的类型，固定次数和固定时间
    @ViewInject(id = R.id.iv_add_check_item, needClick = true)
    private ImageView mIvAddCheck;

    private List<CustomCopyPeopleBean> mCustomCopyPeopleBeans;
    private int modifyType;//0：添加，1：修改
    /**
     * Flags from the loaded ticket. A value of 1 puts a star on the matching section title and
     * makes submit require at least one photo in that section's layout.
     */
    private int apXjPhoto;
    private int apXcPhoto;
    /**
     * True when the logged-in user's isCzyForcePhoto equals 1. The pick methods then offer camera
     * or album; otherwise they open the camera directly.
     */
    private boolean canChoosePhoto;
    private List<AqCsResponse.ObjectBean> mAqCsBeans;
    private AqCsAdapter mAqCsAdapter;
    /**
     * Size of mAqCsBeans captured when the measure editor is opened. A returned index equal to it
     * means a new measure is appended; any other index edits an existing item. Example: with three
     * measures, tapping add opens index 3, the editor returns 3, and a fourth measure is appended.
     */
    private int mOriginalAqCsSize = 0;
    private Context mContext;
    private int mEnterpriseId;

    /**
     * Sub-enterprise list passed to every multi-person picker. It starts empty and is replaced by
     * getChooser's response once that arrives, so a picker opened earlier receives an empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    /**
     * Holds the last multi-pick result for a basic-info attribute. startChooseMultiPeopleActivity
     * clears it before each other pick.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    private ArrayList<SubEnterpriseRecord.People> mPeopleCsList = new ArrayList<>();
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;
    /**
     * Workers drawn by addFireView. submit requires at least one worker, each with a certificate
     * number, and sends the list as czyOperList.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * Rebuilds all worker rows from mWorkUsers each time it runs, so the position captured by each
     * delete listener matches the list index when the rows were built. A missing work kind or
     * certificate number is shown as a placeholder text.
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean workTicketUser = mWorkUsers.get(i);
            View view = View.inflate(this, R.layout.job_ticket_special_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_kind = view.findViewById(R.id.tv_kind);
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_name.setText("姓名：" + workTicketUser.name);
            tv_kind.setText("作业证类型：" + (TextUtils.isEmpty(workTicketUser.workKind) ? "暂无" : workTicketUser.workKind));
            tv_num.setText("证件号：" + (TextUtils.isEmpty(workTicketUser.certNum) ? "暂无" : workTicketUser.certNum));
            final int position = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(position, v));

            ll_fire_users.addView(view);
        }
    }

    /**
     * Shows the add-worker dialog. Typed text has its full-width commas turned into ASCII commas
     * and is then appended to list_people as a single entry; for example 'A，B' becomes 'A,B'.
     */
    private void addPeople() {
        dialog = (new AddWorkPeopleDialog.Builder(this)
                .setOnDialogClickListener(new AddWorkPeopleDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String people) {
                        people = people.replaceAll("，", ",");
                        list_people.add(people);
                        showWorkPeopleView();
                    }

                    @Override
                    public void onSelectPeople() {
                        // Opens the multi-person picker with request code 110. Its result is
                        // written back into this dialog's text in onActivityResult.
                        selectPeople();
                    }
                })
                .build());
        dialog.show();
    }


    /**
     * Removes the entry and redraws the whole list, so the indices captured by the remaining
     * delete listeners are rebuilt.
     */
    private void removePeople(int position, View view) {
        list_people.remove(position);
        showWorkPeopleView();
    }

    /**
     * Adds a worker unless one with the same name and the same certificate number is already
     * listed. TextUtils.equals treats two nulls as equal, so two entries that both lack a number
     * and share a name count as duplicates. A null list is created on the first add.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        boolean isExists = false;
        if (mWorkUsers != null) {
            for (SpecialOperatingVosRecord.ListBean workUser1 : mWorkUsers) {
                if (TextUtils.equals(workUser1.name,bean.name)
                        && TextUtils.equals(workUser1.certNum,bean.certNum)) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                mWorkUsers.add(bean);
                addFireView();
            }else {
                DebugUtil.toast("已经添加过了~");
            }
        }else {
            mWorkUsers = new ArrayList<>();
            mWorkUsers.add(bean);
            addFireView();
        }
    }

    @Override
    public void toDetail(int position, String content) {
        checkData.get(position).setDataValue(content);
    }

    @Override
    public void click(int position, boolean isCheck) {
        ConfirmCheckContent confirmCheckContent = confirmCheckContentList.get(position);
        if(isCheck){
            confirmCheckContent.setSelected(1);
        }else {
            confirmCheckContent.setSelected(0);
        }
    }

    @Override
    public void toDetail(int position, int antype, Object content) {
        CustomJobTicketRecord.ObjectBean objectBean = (CustomJobTicketRecord.ObjectBean) content;
        Intent intent = new Intent(this, CustomJobDetailCheckActivity.class);
        SPUtil.put("ck_model",0);
        SPUtil.put("ck_position",position);
        SPUtil.put("ck_size",antype);
        SPUtil.put("ck_bean",new Gson().toJson(objectBean));
        SPUtil.put("ck_danger",new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom",false);
        startActivityForResult(intent,200);

    }

    @Override
    public void commClick(int position, String result) {
        JobTickeTempleDetailRecord.ObjectBean.AttrListBean mAttrListBean = jcAdapter.getList().get(position);
        mAttrListBean.setValue(result);
        jcData.set(position,mAttrListBean);
    }

    @Override
    protected void onDestroy() {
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
     * Builds inspection rows from the server check items, fills the parallel lists, matches
     * hazards to rows and binds the inspection photo layout. A hazard is attached to a row when
     * its dangerPosition equals the row's content; if several hazards match, the last one wins.
     */
    private void initXJList(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItem,
                            List<HiddenDangers> hiddenDangers) {
        ArrayList<CustomJobTicketRecord.ObjectBean> mList = new ArrayList<>();
        if (checkItem!=null && checkItem.size()>0){
            for (int i = 0; i < checkItem.size(); i++) {
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean bean2 = checkItem.get(i);
                InspectContent inspectContent = new InspectContent();
                CustomJobTicketRecord.ObjectBean bean = new CustomJobTicketRecord.ObjectBean();
                bean.content = bean2.getCnt();
                bean.inspectDesc = bean2.getDetail();
                bean.inspectResult = bean2.getRemark();
                // The same JSON is parsed three times so inspectUrl, netList and localList are
                // separate list instances, and changing one does not change the others.
                List<String> photoList = GsonUtil.getGson().fromJson(bean2.getPhotoUrl(), new TypeToken<List<String>>() {
                }.getType());
                bean.inspectUrl=photoList;
                ArrayList<String> netPhotoList = GsonUtil.getGson().fromJson(bean2.getPhotoUrl(), new TypeToken<List<String>>() {
                }.getType());
                ArrayList<String> localPhotoList = GsonUtil.getGson().fromJson(bean2.getPhotoUrl(), new TypeToken<List<String>>() {
                }.getType());
                bean.netList=netPhotoList;
                bean.localList=localPhotoList;
                mList.add(bean);
                // A null placeholder keeps dangerList index-aligned with mList. The matching loop
                // below replaces it when a hazard belongs to this row.
                dangerList.add(null);
                inspectContent.cnt=bean2.getCnt();
                inspectContent.photoUrl=bean2.getPhotoUrl();
                inspectContent.remark=bean2.getRemark();
                inspectContent.detail=bean2.getDetail();
                inspectContents.add(inspectContent);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(CustomJobModifyDetailActivity.this);
        recycler_view.setLayoutManager(manager);
        xjAdapter = new CustomJobXJAdapter(this,CustomJobModifyDetailActivity.this);
        recycler_view.setAdapter(xjAdapter);
        xjAdapter.setList(mList);
        for (int i = 0; i < mList.size(); i++) {
            CustomJobTicketRecord.ObjectBean objectBean = mList.get(i);
            xjContentList.add(objectBean.content);
            xjResultList.add(objectBean.inspectResult);
            xjContentPhotoList.add(objectBean.inspectUrl);
            xjDescList.add(objectBean.inspectDesc);
            if (hiddenDangers!=null){
                for (int j = 0; j < hiddenDangers.size(); j++) {
                    HiddenDangers hiddenDangers1 = hiddenDangers.get(j);
                    if (objectBean.content.equals(hiddenDangers1.dangerPosition)){
                        objectBean.hiddenDangers=hiddenDangers1;
                        dangerList.set(i,hiddenDangers1);
                    }
                }
            }
        }

        Log.e("dangerList",new Gson().toJson(dangerList));

        // Pre-fills the description from the stored inspect result. When the ticket already
        // carries an applicant signature, it is shown in place of the signing card.
        if (beforeCheckInfo!=null){
            if (StringUtils.isNoneBlank(beforeCheckInfo.getInspectResult())){
                et_desc.setText(beforeCheckInfo.getInspectResult());
            }
        }
        if (workticketApply!=null){
            if (StringUtils.isNoneBlank(workticketApply.getApplyUserSign())){
                sign=workticketApply.getApplyUserSign();
                card_signature_apply.setVisibility(View.GONE);
                iv_signature_apply.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(CustomJobModifyDetailActivity.this,sign, -1,iv_signature_apply);
            }
        }
        submit_cv.setVisibility(View.VISIBLE);

        // Loads the stored inspection photos into the layout with request code 200. Taps on an
        // empty slot call pickXjPhoto and taps on a photo call viewXjPhoto.
        ArrayList<String> photoList2 = GsonUtil.getGson().fromJson(beforeCheckInfo.getInspectPhoto(), new TypeToken<List<String>>() {
        }.getType());
        img_video.setLocalPickWithUrls(this, 200, null, photoList2,
                this::pickXjPhoto, this::viewXjPhoto);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_modify_detail;
    }

    /**
     * Slot indices in the inspection layout (icPos) and the site photo layout (icPosPhoto) that
     * the next picked image is placed into.
     */
    private int icPos;
    private int icPosPhoto=0;
    /**
     * True when the pending pick came from the camera. It is passed to setLocalImgByIndex together
     * with the picked path.
     */
    private boolean mIsTakePhoto;

    /**
     * Records the slot and sets type to 0, so onActivityResult puts the picked path into the
     * inspection layout.
     */
    private void pickXjPhoto(int pos) {
        icPos = pos;
        type=0;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobModifyDetailActivity.this);
                    pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    pickerBuilder.build().show();
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(CustomJobModifyDetailActivity.this, false);
                }
            }).show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobModifyDetailActivity.this);
            pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pickerBuilder.build().show();
        }
    }

    /**
     * Opens the gallery viewer on a photo of the inspection layout.
     */
    private void viewXjPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * Follows the same flow as pickXjPhoto, except that type 1 sends the result to the site photo
     * layout at icPosPhoto.
     */
    private void pickXcPhoto(int pos) {
        icPosPhoto = pos;
        type=1;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobModifyDetailActivity.this);
                    pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    pickerBuilder.build().show();
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(CustomJobModifyDetailActivity.this, false);
                }
            }).show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobModifyDetailActivity.this);
            pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pickerBuilder.build().show();
        }
    }

    private void viewXcPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_photo);

    }

    /**
     * Loads every sub-enterprise of the user's enterprise and turns each into the bean type the
     * pickers take. Errors, a non-1 code or an empty list leave companyList unchanged.
     */
    public void getChooser() {
        HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId+"","1").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        if (record!=null && record.code==1) {
                            ArrayList<SubEnterpriseAllRecord.ObjectBean> object = record.object;
                            if (object!=null && object.size()>0){
                                // A local list is built first and then swapped in whole, so the
                                // field is never left half-filled.
                                ArrayList<SubEnterpriseRecord.ObjectBean> companyList=new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean objectBean : record.object) {
                                    SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                                    bean.subEnterId= objectBean.id;
                                    bean.subEnterName=objectBean.name;
                                    companyList.add(bean);
                                }
                                CustomJobModifyDetailActivity.this.companyList=companyList;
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
     * Removes null entries and entries with an empty name or an id of 0. Example: (5,'X'), (0,'Y')
     * and (7,'') leave only (5,'X').
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean objectBean = iterator.next();
            if (objectBean == null || TextUtils.isEmpty(objectBean.subEnterName) || objectBean.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds one row per list_people entry. As with addFireView, each delete index stays valid
     * because the whole list is redrawn after every removal.
     */
    private void showWorkPeopleView() {
        ll_people.removeAllViews();
        for (int i = 0; i < list_people.size(); i++) {
            View peopleView = LayoutInflater.from(this).inflate(R.layout.select_people_layout3, null);
            TextView tv_name = peopleView.findViewById(R.id.tv_name);
            tv_name.setText(list_people.get(i));
            final int pos = i;
            peopleView.findViewById(R.id.iv_delete).setOnClickListener(v -> removePeople(pos, v));
            ll_people.addView(peopleView);
        }

    }


    /**
     * 0 sends the next picked image to the inspection layout and 1 to the site layout. pickXjPhoto
     * and pickXcPhoto set it.
     */
    int type=0;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == CODE_REQUEST_AQ_CS) {
            dealWorkTicketAqCsResult(data);
            return;
        }
        if (requestCode == CODE_REQUEST_WORK_CHECK) {
            dealWorkCheckData(data);
            return;
        }
        // 图片
        List<String> paths = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (paths != null && paths.size() > 0) {
            String path = paths.get(0);
            if(type==0){
                // The path is placed only when WiFi or 4G is available or the layout is in offline
                // mode; otherwise a toast asks the user to check the network.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this)||img_video.isOffLineModel()) {
                    img_video.setLocalImgByIndex(icPos, path, mIsTakePhoto);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }else{
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this)||img_video_photo.isOffLineModel()) {
                    img_video_photo.setLocalImgByIndex(icPosPhoto, path, mIsTakePhoto);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }

            return;
        }
        // A basic-info value comes back together with its row position. The position defaults to 0
        // when the extra is missing.
        if(requestCode == 10086 && resultCode==RESULT_OK){
            String values3 = data.getStringExtra("datas");
            int pos6 = data.getIntExtra("position",0);
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean mAttrListBean = jcAdapter.getList().get(pos6);
            mAttrListBean.setValue(values3);
            jcData.set(pos6,mAttrListBean);
            jcAdapter.notifyItemChanged(pos6);
        }else if(requestCode == 200  && resultCode == RESULT_OK){
            // 从相册选择跳过来的数据
            ArrayList<String> urlPathList = img_video.getLocalUploadList();
            ArrayList<String> pathList = data.getStringArrayListExtra("pics");
            // Fills slot 0 from the returned pics only when that slot is still blank and the first
            // returned path is not blank.
            if (StringUtils.isBlank(urlPathList.get(0)) && pathList!=null && StringUtils.isNoneBlank(pathList.get(0))) {
                // 相册没取的图片
                img_video.setLocalImgByIndex(0,pathList.get(0), false, false);
            }
            return;
        }
        else if (requestCode == 1111 && resultCode==RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                DebugUtil.toast("获取文件失败");
                return;
            }
            // The chosen document is first copied into app-private storage, and that copy's path
            // is uploaded. A null URI or a failed copy ends with a toast.
            File file = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
            if (file == null) {
                DebugUtil.toast("文件读取失败");
                return;
            }
            String filePath = file.getAbsolutePath();
            uploadFile(filePath);
        } else if (110 == requestCode && resultCode == 101) {
            if (data != null) {
                // Names are joined with full-width commas and the last comma is then cut off; for
                // example A and B give 'A，B，' and then 'A，B'. An empty pick puts the dialog's
                // prompt text back.
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                mPeopleList.clear();
                mPeopleList.addAll(peopleList);
                StringBuilder sb = new StringBuilder();
                for (SubEnterpriseRecord.People people : mPeopleList) {
                    sb.append(people.peopleName);
                    sb.append("，");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    dialog.setResultStr(sb.toString());
                } else {
                    dialog.setResultStr("请输入或选择姓名");
                }
            }
        }else if(10000 == requestCode && resultCode == 101){
            // Fills the attribute at mPosition, which multClick set. Names go to value and ids to
            // attrVal, both comma-joined. Example: A with id 7 and B with id 9 give 'A,B' and
            // '7,9'. An empty pick changes nothing.
            ArrayList<SubEnterpriseRecord.People> chosenPeople = data.getParcelableArrayListExtra("people");
            if (CollectionUtil.isEmpty(chosenPeople)) {
                return;
            }
            peopleList.clear();
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean mAttrListBean = jcAdapter.getList().get(mPosition);
            peopleList.addAll(chosenPeople);
            StringBuilder sb = new StringBuilder();
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < peopleList.size(); i++) {
                if (i == peopleList.size() - 1) {
                    sb.append(peopleList.get(i).peopleName);
                    id.append(peopleList.get(i).peopleId);
                } else {
                    sb.append(peopleList.get(i).peopleName);
                    sb.append(",");
                    id.append(peopleList.get(i).peopleId);
                    id.append(",");
                }
            }
            mAttrListBean.setValue(sb.toString());
            mAttrListBean.setAttrVal(id.toString());
            jcData.set(mPosition,mAttrListBean);
            jcAdapter.notifyItemChanged(mPosition);
        }
        else if(10001 == requestCode && resultCode == 101){
            ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
            // All picks with code 10001 share one request code, so mChosePeopleType, set before
            // launching, decides which target the people go to. Type 2 also requires the approval
            // card view to exist.
            if (mChosePeopleType == 2) {//选择申请人续
                if(mCvApply!=null){
                    changeChosePeople(peopleList, mCurApplyPosition);
                }
                return;
            }
            if(mChosePeopleType==1){//选择验收人
                choseYanShouRen(peopleList);
            }
            if(mChosePeopleType==3){//选择抄送人
                choseChaoSongRen(peopleList);
            }
            if(mChosePeopleType==4){//选择监护人
                choseJianHuRen(peopleList);
            }

        }
        else if(10000 == requestCode && resultCode == 101){
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean mAttrListBean = jcAdapter.getList().get(listBean.position);
            mAttrListBean.setValue(listBean.userName+"");
            mAttrListBean.setAttrVal(listBean.userId+"");
            jcData.set(listBean.position,mAttrListBean);
            jcAdapter.notifyItemChanged(listBean.position);
        }else if (requestCode == 101 && resultCode == 102) {
            // A worker chosen on the special-worker screen goes through the same duplicate check
            // as a worker typed in by hand.
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);
        }
    }

    @Override
    public void initData() {
        loadingDialog.show();
        xjContentList = new ArrayList<>();
        xjResultList = new ArrayList<>();
        xjContentPhotoList = new ArrayList<>();
        xjDescList = new ArrayList<>();
        dangerList = new ArrayList<>();
        jcData = new ArrayList<>();
        applyNodeInfos = new ArrayList<>();
        inspectContents = new ArrayList<>();
        confirmUsers = new ArrayList<>();
        mJhUsers = new ArrayList<>();
        HttpUtil.getInstance().getCustomjobCheckDetail(applyId).compose(RxUtils::toSimpleSingle).subscribe(
                new SingleObserver<CustomJobShowDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CustomJobShowDetailBean customJobShowDetailBean) {
                        loadingDialog.dismiss();
                        if (customJobShowDetailBean!=null && customJobShowDetailBean.code==1 && customJobShowDetailBean.object!=null) {
                            mObjectBean = customJobShowDetailBean.object;
                            List<HiddenDangers> hiddenDangers = customJobShowDetailBean.object.getBeforeCheckInfo().getHiddenDangers();
                            List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrs = mObjectBean.getWorkticketApply().getExtAttrs();
                            if(mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList()!=null){
                                if(customJobShowDetailBean.object.getBeforeCheckInfo().getBeforeCheckDataList().size()>0){
                                    List<BeforeCheckDataListBean> beforeCheckDataList = customJobShowDetailBean.object.getBeforeCheckInfo().getBeforeCheckDataList();
                                    checkData.addAll(beforeCheckDataList);
                                }
                            }

                            beforeCheckInfo = customJobShowDetailBean.object.getBeforeCheckInfo();
                            workticketApply = customJobShowDetailBean.object.getWorkticketApply();
                            applyNodeInfos = customJobShowDetailBean.object.getApplyNodeInfos();

                            // Only the ticket's applicant can sign again; for any other user both
                            // signature views are disabled.
                            if(workticketApply.getApplyUserId()!=mUserInfo.id){
                                iv_signature_apply.setEnabled(false);
                                card_signature_apply.setEnabled(false);
                            }

                            apXjPhoto = workticketApply.getApXjPhoto();
                            apXcPhoto =workticketApply.getApXcPhoto();
                            Drawable drawable= getResources().getDrawable(R.drawable.ic_star);
                            //这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                            if(apXjPhoto==1){
                                tv_title6.setCompoundDrawables(null,null,drawable,null);
                            }

                            if(apXcPhoto==1){
                                tv_on_live.setCompoundDrawables(null,null,drawable,null);
                            }
//初始化基础信息
                            custom_job_num_edt.setText(workticketApply.getNum());
                            custom_job_name_edt.setText(workticketApply.getZname());
                            custom_job_content_edt.setText(workticketApply.getContent());
                            programme = StringUtil.empty(workticketApply.getProgramme());
                            tv_ticket_type.setText(StringUtil.empty(workticketApply.getZtype()));
                            startDate = StringUtil.empty(workticketApply.getStartTime());
                            tv_start_time.setText(startDate);
                            endDate = StringUtil.empty(workticketApply.getEndTime());
                            tv_end_time.setText(endDate);
                            et_address.setText(StringUtil.empty(workticketApply.getZyAddress()));
                            List<SpecialOperatingVosRecord.ListBean> czyOperList = workticketApply.czyOperList;
                            if (CollectionUtil.notEmpty(czyOperList)){
                                mWorkUsers = czyOperList;
                                addFireView();
                            }
                            // The work plan row is shown only when a plan file URL exists.
                            ll_work_plan.setVisibility(TextUtils.isEmpty(programme) ? View.GONE : View.VISIBLE);
                            // Each ext attribute becomes an editable basic-info row. submit later
                            // sends the adapter's list as extAttr JSON.
                            for (CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean bean : extAttrs) {
                                JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = new JobTickeTempleDetailRecord.ObjectBean.AttrListBean();
                                attrListBean.setFtype(bean.getFtype());
                                attrListBean.setName(bean.getName());
                                attrListBean.setDtype(bean.getDtype());
                                attrListBean.setRq(bean.getRq());
                                attrListBean.setOp(bean.getOp());
                                attrListBean.setValue(bean.getValue());
                                jcData.add(attrListBean);
                            }

                            jc_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobModifyDetailActivity.this));
                            jcAdapter = new CustomJobDetailAdapter(CustomJobModifyDetailActivity.this,jcData,true);
                            jc_recycler_view.setAdapter(jcAdapter);
                            jc_recycler_view.setNestedScrollingEnabled(false);
                            jcAdapter.setCommClick(CustomJobModifyDetailActivity.this);

                            jcAdapter.setMultClick(CustomJobModifyDetailActivity.this);
                            // Changing a basic-info value can change which approval nodes apply.
                            // The handler uses mApplyAdapter, which initApplyData creates below.
                            // It returns early whenever the node list is empty, which is exactly
                            // the case in which no adapter is created.
                            jcAdapter.setOnCustomJobDetailItemClick((value, key) -> changeApplyByValue(value,key));

                            List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItem = customJobShowDetailBean.object.getBeforeCheckInfo().getCheckItem();
                            initXJList(checkItem,hiddenDangers);
                            initCheckList();
                            initConfirmList();
                            // mObjectBean and mIsPublicApply must both be set before initApplyData
                            // runs, because it reads them directly and through
                            // getApplyByStanderList.
                            mOriginalApplyBeans = mObjectBean.getStanderNodeInfoVOList();
                            String processType = mObjectBean.getProcessType();
                            mIsPublicApply = TextUtils.equals("common",processType);
                            initApplyData();//申请人
                            // The same check items feed both the inspection rows built above and
                            // the safety measures built here.
                            List<AqCsResponse.ObjectBean> aqcsData = getAqcsData(checkItem);
                            initAqcs(aqcsData);
                            initWorkCheck(mObjectBean.getCheckPersonList());
                            initCcPeople(mObjectBean.getCcopyForVOList());

                        } else {
                            DebugUtil.toast(customJobShowDetailBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });

        getChooser();
    }

    /**
     * Shows the stored copy recipients as a comma-joined list of names, with the clear icon
     * visible when that text is not empty. A null or empty list leaves the view untouched.
     */
    private void initCcPeople(List<CustomCopyPeopleBean> ccopyForVOList) {
        mCustomCopyPeopleBeans = ccopyForVOList;
        if(CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                CustomCopyPeopleBean mCustomCopyPeopleBean = mCustomCopyPeopleBeans.get(i);
                if (mCustomCopyPeopleBean != null) {
                    String name = mCustomCopyPeopleBean.getName();
                    if(!TextUtils.isEmpty(name)){
                        if (i == mCustomCopyPeopleBeans.size() - 1) {
                            sb.append(name);
                        } else {
                            sb.append(name);
                            sb.append(",");
                        }
                    }
                }
            }
            String choseCsUser = sb.toString();
            tv_cs_user.setText(choseCsUser);
            iv_cc_user.setVisibility(TextUtils.isEmpty(choseCsUser) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {

        title = getIntent().getStringExtra("title");
        modifyType = getIntent().getIntExtra("modifyType",0);
        mContext = this;
        setTitleStr("自定义作业票");
        EventBus.getDefault().register(this);
        peopleList = new ArrayList<>();
        mShowApplyBeans = new ArrayList<>();
        mCustomCopyPeopleBeans = new ArrayList<>();
        mUserInfo = LoginUtil.getUserInfo();
        mEnterpriseId = mUserInfo.enterpriseId;
        canChoosePhoto = mUserInfo.isCzyForcePhoto == 1;
        list_people = new ArrayList<>();
        mPeopleList = new ArrayList<>();
        applyId = getIntent().getIntExtra("applyId",0);
        // Lets the scroll view take focus ahead of its children. Together with the touch listener,
        // which clears the focused view on every touch, this takes focus away from a text field
        // when the user touches the scroll area.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, event) -> clearFocusOnTouch(v, event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks evenResult) {
        int position = evenResult.position;
        String content = evenResult.riskContent;
        List<String> content2 = evenResult.urlPath;
        String content3 = evenResult.strQk;
        HiddenDangers hiddenDangers = evenResult.dan;
        if (hiddenDangers != null) {
            hiddenDangers.source = "";
        }
        xjResultList.set(position, content);
        xjContentPhotoList.set(position, content2);
        xjDescList.set(position, content3);
        dangerList.set(position, hiddenDangers);
        CustomJobTicketRecord.ObjectBean objectBean = (CustomJobTicketRecord.ObjectBean) xjAdapter.getList().get(position);
        objectBean.inspectResult = content;
        objectBean.inspectUrl = content2;
        objectBean.inspectDesc = content3;
        objectBean.localList = evenResult.resultLocal;
        objectBean.netList = evenResult.resultNet;

        InspectContent inspectContent = new InspectContent();
        inspectContent.cnt=objectBean.content;
        inspectContent.isPhoto=objectBean.isPhoto;
        // Photo URLs are stored as JSON text, the same form in which initXJList read them from
        // photoUrl.
        String json = new Gson().toJson(content2).toString();
        inspectContent.photoUrl=json;
        inspectContent.remark=content;
        inspectContent.detail=content3;
        inspectContents.set(position,inspectContent);
        xjAdapter.notifyDataSetChanged();
    }

    private boolean clearFocusOnTouch(View v, MotionEvent event) {
        //点击EditText以外的位置，清除EditText焦点
        View currentFocus = getWindow().getDecorView().findFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        // Returns false so the scroll view still receives and handles the touch.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_cv:
                submit();
                break;

            case R.id.tv_work_plan_name:
                PdfDisplayBean pdfDisplayBean = new PdfDisplayBean(3,programme);
                PdfDisplayActivity.start(this,pdfDisplayBean);
                break;

            case R.id.card_signature_apply:
            case R.id.iv_signature_apply:
                // The card takes focus first so that any field being typed in loses it before the
                // signature dialog opens.
                card_signature_apply.setFocusable(true);
                card_signature_apply.setFocusableInTouchMode(true);
                card_signature_apply.requestFocus();
                card_signature_apply.requestFocusFromTouch();
                getSign();
                break;
            case R.id.check_user_tv:
                mChosePeopleType = 1;
                startChooseMultiPeopleActivity();
                break;
            case R.id.tv_jh_user:
                mChosePeopleType = 4;
                startChooseMultiPeopleActivity();
                break;
            case R.id.iv_check_user:
                // Clearing the label and the list means submit sends acceptUsers as an empty
                // string.
                check_user_tv.setText("");
                iv_check_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(confirmUsers)) {
                    confirmUsers.clear();
                }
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
                if(CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
                    mCustomCopyPeopleBeans.clear();
                }
                break;
            case R.id.tv_add_people:
                addPeople();
                break;


            case R.id.tv_add_fire_user_1:
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                // Opens the outsourced-worker screen for this enterprise with request code 101,
                // the same code the special-worker screen uses.
                JobTicketOutsourceUserActivity.startActivityResult(mContext,1,mEnterpriseId,101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;

            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // A new start time is kept only if TimeUtils.timeEqual, given the start
                        // first and the current end second, accepts it. With no end set, any start
                        // is kept.
                        if(!TextUtils.isEmpty(endDate)){
                            //开始时间不能大于结束时间
                            if(TimeUtils.timeEqual(time,endDate)){
                                startDate = time;
                                tv_start_time.setText(startDate);
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            startDate = time;
                            tv_start_time.setText(startDate);
                        }
                    }
                });
                break;
                case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // This mirrors the start picker: the current start is passed first and the
                        // new end second, and with no start set any end is kept.
                        if(!TextUtils.isEmpty(startDate)){
                            //结束时间大于等于开始时间
                            if(TimeUtils.timeEqual(startDate,time)){
                                endDate = time;
                                tv_end_time.setText(endDate);
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            endDate = time;
                            tv_end_time.setText(endDate);
                        }
                    }
                });
                break;
            case R.id.add_pdf:
                openPdf();
                break;
            case R.id.add_aqcs:
                // The new measure gets an index equal to the current count, and mOriginalAqCsSize
                // records that count, so dealWorkTicketAqCsResult appends the result instead of
                // editing an existing item.
                int position = CollectionUtil.isEmpty(mAqCsBeans) ? 0 : mAqCsBeans.size();
                mOriginalAqCsSize = position;
                AqCsBean bean = new AqCsBean();
                bean.setIndex(position);
                bean.setCustom(true);
                bean.setCheckResult(1);
                bean.setTitle("巡检信息");
                WorkTicketAqcsActivity.startActivityResult(this, bean, CODE_REQUEST_AQ_CS);
                break;

            case R.id.iv_add_check_item:
                // Adds a blank check row. submit refuses to send until the row has a name and a
                // count above 0.
                CustomCheckPersonBean checkPersonBean = new CustomCheckPersonBean();
                mCustomCheckPersonBeans.add(checkPersonBean);
                mCustomWorkCheckAdapter.notifyDataSetChanged();
                break;

            case R.id.iv_work_plan_delete:
                ll_work_plan.setVisibility(View.GONE);
                // With programme cleared, submit sends a null plan.
                programme=null;
                break;

        }
    }



    private List<String> list_people;

    /**
     * Row of the basic-info attribute awaiting a 10000 multi-pick result; multClick sets it.
     */
    private int mPosition=0;

    @Override
    public void multClick(int position) {
        mPosition=position;
        startActivityForResult(new Intent(this, PeopleChooseMultiActivity.class)
                .putParcelableArrayListExtra("companyList", companyList), 10000);
    }

    /**
     * Keeps the nodes whose flowPropName equals the changed attribute's name and whose propValue
     * equals its new value; nodes with an empty name or value never match. Example: key 'level'
     * and value 'B' keep the nodes (level, B). When nothing matches, it falls back to
     * getApplyByStanderList.
     */
    private void changeApplyByValue(String value, String key) {
        if (mIsPublicApply) {//通用流程，不改变
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            return;
        }
        //遍历
        mShowApplyBeans.clear();

        for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
            StanderNodeInfoVOList standerNodeInfoVOList = mOriginalApplyBeans.get(i);
            if (standerNodeInfoVOList == null) {
                continue;
            }
            String propValue = standerNodeInfoVOList.getPropValue();
            String flowPropName = standerNodeInfoVOList.getFlowPropName();
            if (TextUtils.isEmpty(flowPropName)) {
                continue;
            }
            if (!TextUtils.equals(flowPropName, key)) {
                continue;
            }

            if (TextUtils.isEmpty(propValue)) {
                continue;
            }
            if (TextUtils.equals(propValue , value)) {
                mShowApplyBeans.add(standerNodeInfoVOList);
            }
        }
        if(CollectionUtil.isEmpty(mShowApplyBeans)){
            List<StanderNodeInfoVOList> applyByStanderList = getApplyByStanderList();
            mShowApplyBeans.addAll(applyByStanderList);
        }
        //动态数组刷新
        mApplyAdapter.notifyDataSetChanged();
    }

    /**
     * Maps each non-null check item into a safety-measure bean marked as selected. A null or empty
     * input gives an empty list, and initAqcs then binds nothing.
     */
    private List<AqCsResponse.ObjectBean> getAqcsData(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItem) {
        List<AqCsResponse.ObjectBean> mAqCsBeans = new ArrayList<>();
        if (CollectionUtil.notEmpty(checkItem)) {
            for (int i = 0; i < checkItem.size(); i++) {
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean checkItemBean = checkItem.get(i);
                if (checkItemBean != null) {
                    AqCsResponse.ObjectBean aqCsBean = new AqCsResponse.ObjectBean();
                    aqCsBean.setContent(checkItemBean.getContent());
                    aqCsBean.setSign(checkItemBean.getSign());
                    aqCsBean.setIsConform(checkItemBean.getIsConform());
                    aqCsBean.setPreparePerson(checkItemBean.getPreparePerson());
                    aqCsBean.setOrginContent(checkItemBean.getOrginContent());
                    aqCsBean.setHtmlContent(checkItemBean.getHtmlContent());
                    aqCsBean.setNeedInput(checkItemBean.getNeedInput());
                    aqCsBean.setSelected(true);//默认选中
                    mAqCsBeans.add(aqCsBean);
                }
            }
        }
        return mAqCsBeans;
    }

    /**
     * 初始化安全措施
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> aqCsBeans) {
        // With no measures the adapter stays null. dealWorkTicketAqCsResult creates it later when
        // the first measure is added.
        if (CollectionUtil.isEmpty(aqCsBeans)) {
            return;
        }

        mAqCsBeans = aqCsBeans;
        mAqCsAdapter = new AqCsAdapter(mContext);
        mAqCsAdapter.setAdapterData(mAqCsBeans);
        mAqCsAdapter.setAdapterItemClickListener((ItemPosition, bean1) -> onAqCsItemClick(ItemPosition, bean1));
        mRvAqcs.setAdapter(mAqCsAdapter);
        mRvAqcs.setNestedScrollingEnabled(false);
    }

    /**
     * 安全措施
     */
    private void onAqCsItemClick(int ItemPosition, AqCsResponse.ObjectBean bean) {
        mOriginalAqCsSize = mAqCsBeans.size();
        AqCsBean aqCsBean = new AqCsBean();
        aqCsBean.setIndex(ItemPosition);
        aqCsBean.setHtmlStr(bean.getHtmlContent());
        aqCsBean.setOrginalContent(bean.getOrginContent());
        boolean custom = bean.isCustom();
        aqCsBean.setCustom(custom);
        if(custom){
            aqCsBean.setAuthor(bean.getPreparePerson());
        }
        aqCsBean.setCheckResult(null == bean.getIsConform() ? 1 : bean.getIsConform());
        aqCsBean.setNeedInput(bean.getNeedInput());
        aqCsBean.setSignUrl(bean.getSign());
        aqCsBean.setTitle("巡检信息");
        WorkTicketAqcsActivity.startActivityResult(mContext, aqCsBean, CODE_REQUEST_AQ_CS);
    }

    /**
     * 申请人
     *
     * @param position
     */
    @Override
    public void onChosePeople(int position) {
        // Type 2 makes the 10001 result go to changeChosePeople for the node at this position.
        mChosePeopleType = 2;
        mCurApplyPosition = position;
        startChooseMultiPeopleActivity();
    }

    @Override
    public void onChangeItemState(int position, String isStander) {
        StanderNodeInfoVOList standerNodeInfoVOList = mShowApplyBeans.get(position);
        if (standerNodeInfoVOList == null) {
            return;
        }
        String oldStanderState = standerNodeInfoVOList.getIsStander();
        if (TextUtils.equals(oldStanderState,isStander)) {
            return;
        }
        standerNodeInfoVOList.setIsStander(isStander);
        mApplyAdapter.notifyItemChanged(position);
    }

    /**
     * 初始化申请内容
     */
    private void initApplyData() {
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            mCvApply.setVisibility(View.GONE);
            return;
        }
        mCvApply.setVisibility(View.VISIBLE);
        mShowApplyBeans = new ArrayList<>();
        if (mIsPublicApply) {
            mShowApplyBeans.addAll(mOriginalApplyBeans);
        }else {
            List<StanderNodeInfoVOList> applyByStanderList = getApplyByStanderList();
            mShowApplyBeans.addAll(applyByStanderList);
            if(CollectionUtil.isEmpty(mShowApplyBeans)){
                String firstPropValue = mOriginalApplyBeans.get(0).getPropValue();
                for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
                    if (TextUtils.equals(firstPropValue, mOriginalApplyBeans.get(i).getPropValue())) {
                        mShowApplyBeans.add(mOriginalApplyBeans.get(i));
                    }
                }
            }
        }
        // 申请类
        mApplyAdapter = new CustomApplySelectAdapter(this);
        mApplyAdapter.setAdapterData(mShowApplyBeans);
        mRvApply.setAdapter(mApplyAdapter);
        mRvApply.setNestedScrollingEnabled(false);
        mApplyAdapter.setOnAdapterClickListener(this);
    }

    /**
     * 根据作业票扩展属性（特级按首个节点）筛选要展示的审批节点
     */
    private List<StanderNodeInfoVOList> getApplyByStanderList() {
        List<StanderNodeInfoVOList> applyByStanderList = new ArrayList<>();
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            return applyByStanderList;
        }
        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = mObjectBean.getWorkticketApply();
        if (workticketApply == null) {
            return applyByStanderList;
        }
        List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrs = workticketApply.getExtAttrs();
        if (CollectionUtil.isEmpty(extAttrs)) {
            return applyByStanderList;
        }
        for (int i = 0; i < extAttrs.size(); i++) {
            CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean extAttrsBean = extAttrs.get(i);
            if (extAttrsBean == null) {
                continue;
            }
            String value = extAttrsBean.getValue();
            String key = extAttrsBean.getName();
            //先判断level 等级
            String firstFlowPropName = mOriginalApplyBeans.get(0).getFlowPropName();
            String firstPropValue = mOriginalApplyBeans.get(0).getPropValue();
            if(TextUtils.equals("特级",value)){
                for (int j = 0; j < mOriginalApplyBeans.size(); j++) {
                    StanderNodeInfoVOList standerNodeInfoVOList = mOriginalApplyBeans.get(j);
                    if(standerNodeInfoVOList!=null && TextUtils.equals(firstFlowPropName,standerNodeInfoVOList.getFlowPropName())
                    && TextUtils.equals(firstPropValue,standerNodeInfoVOList.getPropValue())){
                        applyByStanderList.add(standerNodeInfoVOList);
                    }
                }
            }
            else {
                for (int j = 0; j < mOriginalApplyBeans.size(); j++) {
                    StanderNodeInfoVOList standerNodeInfoVOList = mOriginalApplyBeans.get(j);
                    if(standerNodeInfoVOList!=null && TextUtils.equals(key,standerNodeInfoVOList.getFlowPropName())
                    && TextUtils.equals(value,standerNodeInfoVOList.getPropValue())){
                        applyByStanderList.add(standerNodeInfoVOList);
                    }
                }
            }
        }
        return applyByStanderList;
    }

    /**
     * Returns true as soon as a non-null node has an empty propValue. It returns false when no
     * node does, including for an empty list.
     */
    private boolean applyType(List<StanderNodeInfoVOList> applyBeans) {
        for (int i = 0; i < applyBeans.size(); i++) {
            StanderNodeInfoVOList standerNodeInfoVOList = applyBeans.get(i);
            if (standerNodeInfoVOList == null) {
                continue;
            }
            String propValue = standerNodeInfoVOList.getPropValue();
            if (TextUtils.isEmpty(propValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the check-person rows from the server list and hides the card when that list is empty.
     * With checkType 2, rows cannot be added or deleted and the count column is labelled as
     * minutes.
     */
    private void initWorkCheck(List<CustomCheckPersonBean> mCustomCheckPersonBeans) {

        checkType = mObjectBean.getCheckType();
        if(checkType==2){
            mIvAddCheck.setVisibility(View.GONE);
            tv_check_delete.setVisibility(View.GONE);
            tv_check_number.setText("时间（分钟）");
        }

        this.mCustomCheckPersonBeans = new ArrayList<>();
        // The field ends up holding the server list itself, so edits made through the adapter
        // callbacks and the add button change the very list that submit sends.
        this.mCustomCheckPersonBeans = mCustomCheckPersonBeans;
        if(CollectionUtil.isEmpty(mCustomCheckPersonBeans)){
            cv_work_check.setVisibility(View.GONE);
        }else{
            cv_work_check.setVisibility(View.VISIBLE);
            mCustomWorkCheckAdapter = new CustomWorkCheckAdapter();
            mCustomWorkCheckAdapter.setAdapterData(mCustomCheckPersonBeans,checkType);
            mRvWorkCheck.setAdapter(mCustomWorkCheckAdapter);
            mRvWorkCheck.setNestedScrollingEnabled(false);
            mCustomWorkCheckAdapter.setOnAdapterClickListener(new CustomWorkCheckAdapter.OnAdapterClickListener() {
                @Override
                public void onDelete(int pos) {
                    mCustomCheckPersonBeans.remove(pos);
                    mCustomWorkCheckAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSelectPeople(int pos) {
                    mCurSelectPeoplePosition = pos;
                    selectPeopleSingle();
                }

                @Override
                public void onInputCount(int pos, String count) {
                    // An empty or zero count clears times and redraws the row. Any other text is
                    // parsed; text that is not an integer throws, is logged and leaves the
                    // previous value. Example: '0' clears the count, '12' stores 12.
                    for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                        if(i==pos){
                            CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                            try {
                                if (TextUtils.isEmpty(count)) {
                                    bean.setTimes(null);
                                    mCustomWorkCheckAdapter.notifyItemChanged(pos);
                                }else {
                                    int times = Integer.parseInt(count);
                                    if (times == 0) {
                                        bean.setTimes(null);
                                        mCustomWorkCheckAdapter.notifyItemChanged(pos);
                                    }else {
                                        bean.setTimes(Integer.parseInt(count));
                                    }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    private void selectPeopleSingle() {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, CODE_REQUEST_WORK_CHECK);
        IntentUtil.startAnim(this);
    }

    /**
     * Rejects a person whose name already appears on any row, including the row being edited.
     * Otherwise it writes the name and uid into the row at mCurSelectPeoplePosition and redraws
     * that row.
     */
    private void dealWorkCheckData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        if(listBean==null){
            return;
        }
        String userName = listBean.userName;
        boolean exit = false;
        for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
            CustomCheckPersonBean customCheckPersonBean = mCustomCheckPersonBeans.get(i);
            if(customCheckPersonBean!=null){
                if(TextUtils.equals(userName,customCheckPersonBean.getName())){
                    exit = true;
                    break;
                }
            }
        }
        if (exit) {
            DebugUtil.toast("您选择的检查人已存在！");
            return;
        }else {
            for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                if(mCurSelectPeoplePosition==i){
                    CustomCheckPersonBean customCheckPersonBean = mCustomCheckPersonBeans.get(i);
                    customCheckPersonBean.setName(listBean.userName);
                    customCheckPersonBean.setUid(listBean.userId);
                    mCustomWorkCheckAdapter.notifyItemChanged(mCurSelectPeoplePosition);
                }
            }

        }
    }

    /**
     * Appends a new custom measure when the returned index equals mOriginalAqCsSize, creating the
     * adapter if needed. Otherwise it updates the item at that index and redraws it.
     */
    private void dealWorkTicketAqCsResult(Intent data) {
        AqCsBean aqCsBean = data.getParcelableExtra("AqCsBean");
        if (aqCsBean == null) {
            return;
        }
        int index = aqCsBean.getIndex();
        if (index == mOriginalAqCsSize) {
            AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
            bean.setNeedInput(0);
            bean.setOrginContent(aqCsBean.getOrginalContent());
            bean.setPreparePerson(aqCsBean.getAuthor());
            bean.setIsConform(aqCsBean.getCheckResult());
            bean.setSign(aqCsBean.getSignUrl());
            bean.setSelected(true);
            bean.setCustom(true);
            if (mAqCsBeans == null) {
                mAqCsBeans = new ArrayList<>();
            }
            mAqCsBeans.add(bean);
            if(mAqCsAdapter==null){
                mAqCsAdapter = new AqCsAdapter(mContext);
                mAqCsAdapter.setAdapterItemClickListener((ItemPosition, bean1) -> onAqCsItemClick(ItemPosition, bean1));
            }
            mAqCsAdapter.setAdapterData(mAqCsBeans);
            mRvAqcs.setAdapter(mAqCsAdapter);
        }else {
            // Custom measures take every returned field, including the author; other measures take
            // only the content, result and signature.
            for (int i = 0; i < mAqCsBeans.size(); i++) {
                if(index==i){
                    AqCsResponse.ObjectBean bean2 = mAqCsBeans.get(index);
                    if(aqCsBean.isCustom()){
                        bean2.setNeedInput(0);
                        bean2.setOrginContent(aqCsBean.getOrginalContent());
                        bean2.setPreparePerson(aqCsBean.getAuthor());
                        bean2.setIsConform(aqCsBean.getCheckResult());
                        bean2.setSign(aqCsBean.getSignUrl());
                        bean2.setSelected(true);
                        bean2.setCustom(true);
                    }else {
                        bean2.setOrginContent(aqCsBean.getOrginalContent());
                        bean2.setIsConform(aqCsBean.getCheckResult());
                        bean2.setSign(aqCsBean.getSignUrl());
                        bean2.setSelected(true);
                        bean2.setCustom(false);
                    }
                }
            }
            mAqCsAdapter.notifyItemChanged(index);
        }

    }

    /**
     * 选择验收人
     */
    private void choseYanShouRen(ArrayList<SubEnterpriseRecord.People> peopleList){
        if (CollectionUtil.notEmpty(peopleList)) {
            if (CollectionUtil.notEmpty(confirmUsers)) {
                confirmUsers.clear();
            }
            confirmUsers = getConfirmUserBeans(peopleList);

            StringBuilder sb = new StringBuilder();
            if (CollectionUtil.notEmpty(confirmUsers)) {
                for (int i = 0; i < confirmUsers.size(); i++) {
                    ConfirmUserBean confirmUserBean = confirmUsers.get(i);
                    if (confirmUserBean != null) {
                        if (i == confirmUsers.size() - 1) {
                            sb.append(confirmUserBean.getName());
                        } else {
                            sb.append(confirmUserBean.getName());
                            sb.append(",");
                        }
                    }
                }
            }
            String confirmUserName = sb.toString();
            check_user_tv.setText(confirmUserName);
            iv_check_user.setVisibility(TextUtils.isEmpty(confirmUserName) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 选择监护人
     * @param peopleList
     */
    private void choseJianHuRen(ArrayList<SubEnterpriseRecord.People> peopleList){
        if (CollectionUtil.notEmpty(peopleList)) {
            if (CollectionUtil.notEmpty(mJhUsers)) {
                mJhUsers.clear();
            }
            mJhUsers = getConfirmUserBeans(peopleList);

            StringBuilder sb = new StringBuilder();
            if (CollectionUtil.notEmpty(mJhUsers)) {
                for (int i = 0; i < mJhUsers.size(); i++) {
                    ConfirmUserBean confirmUserBean = mJhUsers.get(i);
                    if (i == mJhUsers.size() - 1) {
                        sb.append(confirmUserBean.getName()+"-"+confirmUserBean.getPhone());
                    } else {
                        sb.append(confirmUserBean.getName()+"-"+confirmUserBean.getPhone());
                        sb.append(",");
                    }
                }
            }
            String jianHuUserName = sb.toString();
            tv_jh_user.setText(jianHuUserName);
            iv_jh_user.setVisibility(TextUtils.isEmpty(jianHuUserName) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 选择抄送人
     */
    private void choseChaoSongRen(ArrayList<SubEnterpriseRecord.People> peopleList){
        if(CollectionUtil.notEmpty(peopleList)){
            if(CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
                mCustomCopyPeopleBeans.clear();
            }
            mCustomCopyPeopleBeans = getNewCustomCopyPeopleBeans(peopleList);

            StringBuilder sb = new StringBuilder();
            if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                    CustomCopyPeopleBean mCustomCopyPeopleBean = mCustomCopyPeopleBeans.get(i);
                    if (mCustomCopyPeopleBean != null) {
                        if (i == mCustomCopyPeopleBeans.size() - 1) {
                            sb.append(mCustomCopyPeopleBean.getName());
                        } else {
                            sb.append(mCustomCopyPeopleBean.getName());
                            sb.append(",");
                        }
                    }
                }
            }
            String choseCsUser = sb.toString();
            tv_cs_user.setText(choseCsUser);
            iv_cc_user.setVisibility(TextUtils.isEmpty(choseCsUser) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Converts picked people into id, name and phone beans and skips null entries.
     */
    private ArrayList<ConfirmUserBean> getConfirmUserBeans(ArrayList<SubEnterpriseRecord.People> peopleList) {
        ArrayList<ConfirmUserBean> userBeans = new ArrayList<>();
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People people = peopleList.get(i);
            if (people != null) {
                userBeans.add(new ConfirmUserBean(people.peopleId, people.peopleName, people.phone));
            }
        }
        return userBeans;
    }

    private List<CustomCopyPeopleBean> getNewCustomCopyPeopleBeans(ArrayList<SubEnterpriseRecord.People> peopleList) {
        List<CustomCopyPeopleBean> copyPeopleBeans = new ArrayList<>();
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People people = peopleList.get(i);
            if (people != null) {
                copyPeopleBeans.add(new CustomCopyPeopleBean(people.peopleId, people.peopleName));
            }
        }
        return copyPeopleBeans;
    }

    /**
     * Stores the picked people on one approval node: every name goes into a single comma-joined
     * string held as a one-element list, and every id as a separate string. Example: A with id 7
     * and B with id 9 give ['A,B'] and ['7','9'].
     */
    private void changeChosePeople(ArrayList<SubEnterpriseRecord.People> peopleList,int pos) {
        if (CollectionUtil.notEmpty(peopleList)) {
            StringBuilder sb = new StringBuilder();
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < peopleList.size(); i++) {
                SubEnterpriseRecord.People people = peopleList.get(i);
                if (people != null) {
                    idList.add(""+people.peopleId);
                    if (i == peopleList.size() - 1) {
                        sb.append(people.peopleName);
                    } else {
                        sb.append(people.peopleName);
                        sb.append(",");
                    }
                }
            }
            StanderNodeInfoVOList standerNodeInfoVOList = mShowApplyBeans.get(pos);
            standerNodeInfoVOList.setNewPname(Collections.singletonList(sb.toString()));
            standerNodeInfoVOList.setNewPid(idList);
            mApplyAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * 获取 申请人签字确认
     */
    private void getSign() {
        // On confirmation the signed image file is uploaded; refusing does nothing.
        YsBottomDialog inPutContentDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                DebugUtil.logTest(TAG, "file size=" + file.length());
                loadingDialog.show();
                upLoadImg(file.getPath());
            }

            @Override
            public void refue() {
            }
        });
        inPutContentDialog.show();
    }

    /**
     * Uploads the signature image. On success the URL becomes sign and the image replaces the
     * signing card; on failure a toast is shown and sign is unchanged. The loading dialog opened
     * in signOk is closed on both paths.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path,"hycg/",true, (url, info, response) -> {
            if (TextUtils.isEmpty(url) || info == null || !info.isOK()){
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
                return;
            }
            loadingDialog.dismiss();
            sign=url;
            card_signature_apply.setVisibility(View.GONE);
            iv_signature_apply.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(CustomJobModifyDetailActivity.this, url,-1,iv_signature_apply);
        }, null);
    }

    /**
     * 上传作业方案文件
     * @param path
     */
    private void uploadFile(String path) {
        // On success the uploaded file's URL becomes programme and the plan row is shown. On
        // failure programme keeps its earlier value.
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (url, info, response) -> {
            loadingDialog.dismiss();
            if (!StringUtils.isNoneBlank(url) || info == null || !info.isOK()) {
                DebugUtil.toast("网络异常~");
                return;
            }
            programme = url;

            ll_work_plan.setVisibility(View.VISIBLE);
        }, null);
    }



    /**
     * Every multi-person pick that shares code 10001 starts here, so the caller must set
     * mChosePeopleType first.
     */
    private void startChooseMultiPeopleActivity(){
        peopleList.clear();
        mPeopleCsList.clear();
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 10001);
    }

    /**
     * 选择工作证人员
     */
    private void selectPeople() {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 110);
        IntentUtil.startAnim(this);
    }

    /**
     * The special-worker screen's result comes back with result code 102 and is added through
     * addWorkUserInfo.
     */
    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(this);
    }

    private void getWorkUserInfoByInput() {
        new JobTicketUserInfoInputDialog(mContext,1,bean -> onWorkUserInputted(bean)).show();
    }

    /**
     * Adds the typed-in worker through the same duplicate check as picked workers and then hides
     * the keyboard.
     */
    private void onWorkUserInputted(SpecialOperatingVosRecord.ListBean bean) {
        addWorkUserInfo(bean);
        KeyBoardUtil.dismissSoftKeyboard(this);
    }

    private void removeFireUser(int position, View view) {
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    /**
     * 打开系统文件选择器选择作业方案文件
     */
    private void openPdf() {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:"
                + "%2fDownload%2fWeiXin%2f");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        startActivityForResult(intent, 1111);
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: number, name,
     * content, times, workers and their certificate numbers, basic info, approval people, check
     * persons, inspection data and photo, guardian, site photo and signature. It then builds the
     * request and posts it.
     */
    private void submit() {
        String endTime = tv_end_time.getText().toString();
        String startTime = tv_start_time.getText().toString();
        if (StringUtils.isBlank(custom_job_num_edt.getText().toString())){
            DebugUtil.toast("请输入作业编号！");
            return;
        }
        if (StringUtils.isBlank(custom_job_name_edt.getText().toString())){
            DebugUtil.toast("请输入作业名称！");
            return;
        }

        if (StringUtils.isBlank(custom_job_content_edt.getText().toString())){
            DebugUtil.toast("请输入作业内容！");
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            DebugUtil.toast("请选择开始时间！");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            DebugUtil.toast("请选择结束时间！");
            return;
        }
        if (CollectionUtil.isEmpty(mWorkUsers)){
            DebugUtil.toast("请选添加作业人信息");
            return;
        }else {
            for (int i = 0; i < mWorkUsers.size(); i++) {
                SpecialOperatingVosRecord.ListBean workUser = mWorkUsers.get(i);
                if (TextUtils.isEmpty(workUser.certNum)){
                    DebugUtil.toast("作业人证件号不能为空！");
                    return;
                }
            }
        }
        if(checkBaseInfoNeedInput()){
            return;
        }

        if (jumpCustomApplyHasNoNameData()) {
            DebugUtil.toast("请选择审批人");
            return;
        }

        if (notFinishAllCheckPerson()) {
            return;
        }

        if(fl_xj_layout.getVisibility()==View.VISIBLE){
            for (int i = 0; i < checkData.size(); i++) {
                BeforeCheckDataListBean beforeCheckDataListBean = checkData.get(i);
                if(TextUtils.isEmpty(beforeCheckDataListBean.getDataValue())){
                    DebugUtil.toast("请完成所有检查数据！");
                    return;
                }
            }

            if(apXjPhoto==1){
                ArrayList<String> localUpList = img_video.getLocalUpList();
                // The photo requirement is enforced only when the layout reports exactly three
                // slots and all three are empty.
                if(localUpList!=null&&localUpList.size()==3){
                    if (TextUtils.isEmpty(localUpList.get(0)) && TextUtils.isEmpty(localUpList.get(1)) &&
                            TextUtils.isEmpty(localUpList.get(2))) {
                        DebugUtil.toast("请拍摄巡检视图！");
                        return;
                    }
                }
            }
        }

        if(CollectionUtil.isEmpty(mJhUsers)){
            DebugUtil.toast("请选择监护人");
            return;
        }

        if(apXcPhoto==1){
            ArrayList<String> localUpList = img_video_photo.getLocalUpList();
            if(localUpList!=null&&localUpList.size()==3){
                if (TextUtils.isEmpty(localUpList.get(0)) && TextUtils.isEmpty(localUpList.get(1)) &&
                        TextUtils.isEmpty(localUpList.get(2))) {
                    DebugUtil.toast("请拍摄现场视图！");
                    return;
                }
            }
        }

        if(StringUtils.isBlank(sign)){
            DebugUtil.toast("请输入申请人签字！");
            return;
        }


        CustomJobTicketBean vo2 = new CustomJobTicketBean();
        // dealType '1' and updateFlag 1 are sent as fixed values, and applyId identifies the
        // loaded ticket.
        vo2.setDealType("1");
        vo2.setUpdateFlag(1);
        vo2.setApplyId(workticketApply.getId());
        vo2.setStanderNodeInfoVOList(mShowApplyBeans);
        vo2.setCheckPersonList(mCustomCheckPersonBeans);
        vo2.setCcopyForVOList(mCustomCopyPeopleBeans);


        CustomJobTicketBean.WorkticketApplyDetailVO WorkticketApplyDetailVO = new CustomJobTicketBean.WorkticketApplyDetailVO();

        BeforeCheckInfo beforeCheckInfo3 = new BeforeCheckInfo();
        beforeCheckInfo3.setInspectContent(GsonUtil.getGson().toJson(inspectContents));
        beforeCheckInfo3.setInspectPhoto(new Gson().toJson(img_video.getLocalUpList()));
        beforeCheckInfo3.setInspectResult(et_desc.getText().toString());
        beforeCheckInfo3.setInspectUserId(mUserInfo.id+"");
        beforeCheckInfo3.setInspectUserName(mUserInfo.userName);
        beforeCheckInfo3.setEnterId(mUserInfo.organId+"");
        beforeCheckInfo3.setId(beforeCheckInfo.getId()+"");
        beforeCheckInfo3.setCzyInspectDataList(checkData);
        beforeCheckInfo3.setInspectBeforeContent(GsonUtil.getGson().toJson(mAqCsBeans));


        //过滤掉list所有null对象
        List<HiddenDangers> submitDangerList = dangerList == null ? null : new ArrayList<>(dangerList);
        if(submitDangerList!=null&&submitDangerList.size()>0){
            Iterator<HiddenDangers> iterator1 = submitDangerList.iterator();
            while (iterator1.hasNext()) {
                HiddenDangers hiddenDangers2 = iterator1.next();
                if (hiddenDangers2 == null) {
                    iterator1.remove();
                }
            }
        }
        beforeCheckInfo3.setHiddenDangers(submitDangerList);
        WorkticketApplyDetailVO.setBeforeCheckInfo(beforeCheckInfo3);


        WorkTicketApply workticketApply3 = new WorkTicketApply();
        // Fields the form does not edit are copied from the loaded ticket; edited fields come from
        // the views and the screen's state.
        workticketApply3.setAcceptUserId(workticketApply.getAcceptUserId()+"");
        workticketApply3.setAcceptUserName(workticketApply.getAcceptUserName());
        workticketApply3.setApplyUserId(workticketApply.getApplyUserId()+"");
        workticketApply3.setApplyUserName(workticketApply.getApplyUserName());
        workticketApply3.setTempId(workticketApply.getTempId()+"");
        workticketApply3.setApplyUserSign(sign);
        workticketApply3.setProgramme(programme);
        workticketApply3.setStartTime(startTime);
        workticketApply3.setEndTime(endTime);
        workticketApply3.setZyAddress(et_address.getText().toString());
        workticketApply3.czyOperList=mWorkUsers;
        workticketApply3.setZname(custom_job_name_edt.getText().toString());
        workticketApply3.setNum(custom_job_num_edt.getText().toString());
        workticketApply3.setContent(custom_job_content_edt.getText().toString());
        workticketApply3.setCopyFor(workticketApply.getCopyFor());
        workticketApply3.setEnterId(workticketApply.getEnterId()+"");
        workticketApply3.setExtAttr(new Gson().toJson(jcAdapter.getList()));
        workticketApply3.setVersion(workticketApply.getVersion());
        workticketApply3.setZtype(workticketApply.getZtype());
        workticketApply3.setAcceptUsers(CollectionUtil.isEmpty(confirmUsers) ? "" : new Gson().toJson(confirmUsers));
        workticketApply3.setGuardian(CollectionUtil.isEmpty(mJhUsers) ? "" : new Gson().toJson(mJhUsers));
        workticketApply3.setConfirmCheckContent(new Gson().toJson(confirmCheckContentList));
        workticketApply3.setIsConfirmCheck(workticketApply.getIsConfirmCheck());
        workticketApply3.setPhoto(new Gson().toJson(img_video_photo.getLocalUpList()));


        WorkticketApplyDetailVO.setWorkticketApply(workticketApply3);

        vo2.setWorkticketApplyDetailVO(WorkticketApplyDetailVO);
        DebugUtil.log("data=", new Gson().toJson(vo2));
        loadingDialog.show();
        // modifyType 1 calls the update endpoint and any other value calls the submit endpoint.
        // Both handle the response the same way.
        if(modifyType==1){
            HttpUtil.getInstance().updateCustomJob(vo2).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(JobTickeTempleDetailRecord record) {
                    loadingDialog.dismiss();
                    if (record != null && record.code == 1) {
                        DebugUtil.toast(record.message);
                        // On success a SumbitCustomShowBean event is posted to other screens, then
                        // this screen returns RESULT_OK and closes.
                        EventBus.getDefault().post(new SumbitCustomShowBean());
                        setResult(RESULT_OK);
                        finish();
                    }
                    else {
                        DebugUtil.toast(record.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            });
        }else {
            HttpUtil.getInstance().submitCustomJob(vo2).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(JobTickeTempleDetailRecord record) {
                    loadingDialog.dismiss();
                    if (record != null && record.code == 1) {
                        DebugUtil.toast(record.message);
                        EventBus.getDefault().post(new SumbitCustomShowBean());
                        setResult(RESULT_OK);
                        finish();
                    }
                    else {
                        DebugUtil.toast(record.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            });
        }
    }

    private ArrayList<ConfirmUserBean> mCsUsers = new ArrayList<>();
    /**
     * Returns true and shows a toast for the first basic-info row that is required (rq '1') but
     * blank, or that has ftype '1' and dtype '2' and a value that starts with '.', ends with '.'
     * or starts with '-.'. Example: '.5', '3.' and '-.5' are rejected, while '3.5' and '-3' pass.
     */
    private boolean checkBaseInfoNeedInput() {
        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> mList = jcAdapter.getList();
        if (CollectionUtil.notEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = mList.get(i);
                if (StringUtils.isBlank(attrListBean.getValue()) && TextUtils.equals("1", attrListBean.getRq())) {
                    DebugUtil.toast("请完成所有带星号的基础信息！");
                    return true;
                }else if(TextUtils.equals(attrListBean.getFtype(), "1")
                        && TextUtils.equals(attrListBean.getDtype(), "2")){
                    if(StringUtils.isNoneBlank(attrListBean.getValue()) &&
                            (attrListBean.getValue().startsWith(".") || attrListBean.getValue().endsWith(".") || attrListBean.getValue().startsWith("-."))
                    ){
                        DebugUtil.toast("请输入正确的"+attrListBean.getName()+"数值！");
                        return true;
                    }
                }


            }
        }
        return false;
    }

    /**
     * Every check row needs a name and a count that is neither null nor 0; the first row that
     * fails shows a toast naming the person.
     */
    private boolean notFinishAllCheckPerson() {
        if (CollectionUtil.notEmpty(mCustomCheckPersonBeans)) {
            for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                CustomCheckPersonBean checkPersonBean = mCustomCheckPersonBeans.get(i);
                String userName = checkPersonBean.getName();
                if(TextUtils.isEmpty(userName)){
                    DebugUtil.toast("请选择检查人！");
                    return true;
                }
                Integer times = checkPersonBean.getTimes();
                if (times == null || times == 0) {
                    DebugUtil.toast("检查人" + userName + "的检查频率请输入大于0的整数！");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 申请人是否填写完毕
     * @return ture 不允许提交，false允许提交
     */
    private boolean jumpCustomApplyHasNoNameData() {
        if (CollectionUtil.notEmpty(mShowApplyBeans)) {
            for (int i = 0; i < mShowApplyBeans.size(); i++) {
                StanderNodeInfoVOList applyBean = mShowApplyBeans.get(i);
                if (applyBean != null && TextUtils.equals("0", applyBean.getIsStander())
                        && CollectionUtil.isEmpty(applyBean.getNewPname())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The check-data card is shown only when the loaded ticket has check rows.
     */
    private void initCheckList() {
        if (checkData!=null && checkData.size()>0){
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobModifyDetailActivity.this));
            checkAdapter = new CustomCheckDataAdapter(CustomJobModifyDetailActivity.this,checkData,this);
            check_recycler_view.setAdapter(checkAdapter);
            check_recycler_view.setNestedScrollingEnabled(false);
        }else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after workticketApply is set. Confirm items are shown only when isConfirmCheck is 1
     * and the list is not empty. It then loads acceptance users, guardians shown as name-phone,
     * and the site photos from the ticket.
     */
    private void initConfirmList() {
        // Clears the list instance held so far before the field is pointed at the server's list.
        confirmCheckContentList.clear();
        isConfirmCheck = workticketApply.getIsConfirmCheck();
        confirmCheckContentList = workticketApply.getConfirmCheckContentList();
        if(isConfirmCheck==1){
            if(confirmCheckContentList!=null&&confirmCheckContentList.size()>0){
                xc_confirm_rv.setLayoutManager(new LinearLayoutManager(CustomJobModifyDetailActivity.this));
                confirmMultiAdapter2 = new ConfirmMultiAdapter2(CustomJobModifyDetailActivity.this,confirmCheckContentList,this);
                xc_confirm_rv.setAdapter(confirmMultiAdapter2);
                xc_confirm_rv.setNestedScrollingEnabled(false);
                xc_confirm_cv.setVisibility(View.VISIBLE);
            }else {
                xc_confirm_cv.setVisibility(View.GONE);
            }
        }else {
            xc_confirm_cv.setVisibility(View.GONE);
        }

        confirmUsers = GsonUtil.getGson().fromJson(workticketApply.getAcceptUsers(), new TypeToken<List<ConfirmUserBean>>() {
        }.getType());

        if (CollectionUtil.notEmpty(confirmUsers)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < confirmUsers.size(); i++) {
                ConfirmUserBean confirmUserBean = confirmUsers.get(i);
                if (confirmUserBean != null) {
                    sb.append(confirmUserBean.getName());
                    sb.append(i == confirmUsers.size() - 1 ? "" : ",");
                }
            }
            String confirmUserName = sb.toString();
            check_user_tv.setText(confirmUserName);
            iv_check_user.setVisibility(TextUtils.isEmpty(confirmUserName) ? View.GONE : View.VISIBLE);
        }

        //监护人
        mJhUsers = GsonUtil.getGson().fromJson(workticketApply.getGuardian(), new TypeToken<List<ConfirmUserBean>>() {
        }.getType());

        if (CollectionUtil.notEmpty(mJhUsers)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mJhUsers.size(); i++) {
                ConfirmUserBean confirmUserBean = mJhUsers.get(i);
                if (confirmUserBean != null) {
                    sb.append(confirmUserBean.getName()+"-"+confirmUserBean.getPhone());
                    sb.append(i == mJhUsers.size() - 1 ? "" : ",");
                }
            }
            String confirmUserName = sb.toString();
            tv_jh_user.setText(confirmUserName);
            iv_jh_user.setVisibility(TextUtils.isEmpty(confirmUserName) ? View.GONE : View.VISIBLE);
        }
        ArrayList<String> photoList2 = GsonUtil.getGson().fromJson(workticketApply.getPhoto(), new TypeToken<List<String>>() {
        }.getType());
        // The site layout also uses request code 200. Taps on an empty slot call pickXcPhoto and
        // taps on a photo call viewXcPhoto.
        img_video_photo.setLocalPickWithUrls(this, 200, null, photoList2,
                this::pickXcPhoto, this::viewXcPhoto);
    }
}
