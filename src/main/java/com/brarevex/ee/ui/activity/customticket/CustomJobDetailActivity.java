/*
 * Builds a fill-in form for a custom job ticket from a template fetched by the "id" intent extra,
 * and posts the completed ticket back to the server. initData requests the template, and its
 * success callback fills each section from the response: base attributes, before-check data, xj
 * rows, Aqcs measures, approval nodes, check persons, copy people and confirm items. Adapter
 * callbacks, EventBus Risks events and activity results write user input into the lists this
 * activity owns. Several pickers share request codes, so a marker field is set before each launch
 * and read back in onActivityResult. submit runs its checks in a fixed order, stops at the first
 * failure, and otherwise serializes all of that state into one CustomJobTicketBean.
 */
package com.brarevex.ee.ui.activity.customticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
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
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobDetailCheckActivity;
import com.brarevex.ee.ui.adapter.CustomApplySelectAdapter;
import com.brarevex.ee.ui.adapter.CustomWorkCheckAdapter;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements five adapter callback interfaces. Each callback receives a row position and writes
 * the new value into the list that backs that adapter, so submit reads user input from these lists
 * rather than from the views.
 */
public class CustomJobDetailActivity extends BaseActivity implements View.OnClickListener,
        CustomJobXJAdapter.DetailClick, CustomJobDetailAdapter.CommClick, CustomJobDetailAdapter.MultClick
        , CustomCheckDataAdapter.DetailClick, ConfirmMultiAdapter.CBClick {
    public static final String TAG = "CustomJobDetailActivity";
    private Context mContext;
    private Activity mActivity;
    private CustomJobXJAdapter xjAdapter;
    /**
     * xjContentList, xjResultList, xjContentPhotoList and xjDescList run in parallel with the xj
     * adapter rows. initXJList gives them one slot per row, and onEventCheckData overwrites the
     * slot at the reported position.
     */
    private List<String> xjContentList;
    private List<String> xjResultList;
    private List<List<String>> xjContentPhotoList;
    private List<String> xjDescList;
    /**
     * Each slot starts as null in initXJList and is replaced by onEventCheckData. toDetail
     * serializes the slot for the tapped row so the detail screen can show the danger that was
     * already reported.
     */
    private List<HiddenDangers> dangerList;//巡检提交的隐患信息
    /**
     * Template id read from the intent, 0 when the extra is absent. It is sent as the template
     * request argument and again as tempId on submit.
     */
    private int id = 0;
    /**
     * Slot in img_video that the next camera result fills. pickCheckImage records it before the
     * picker opens, and onActivityResult reads it when type is 0.
     */
    private int icPos;
    private int icPosPhoto = 0;
    /**
     * Starts empty and is replaced by getChooser once sub-enterprises arrive. Both people pickers
     * receive it, so a picker opened before that response gets an empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Scratch list for the multi-people result on request code 10000. It is cleared before each
     * use, so it never holds people from an earlier pick.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    private CustomJobDetailAdapter jcAdapter;
    /**
     * Backing list for CustomJobDetailAdapter. commClick and onActivityResult write edited values
     * back by position, and submit serializes the adapter's list as extAttr.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> jcData = new ArrayList<>();
    /**
     * Before-check data items from the template. The CustomCheckDataAdapter callback stores each
     * entered dataValue here, and submit requires every value to be non-empty while fl_xj_layout
     * is visible.
     */
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();
    /**
     * Row in jcAdapter whose attribute receives the multi-people result. multClick sets it, and
     * onActivityResult reads it for request code 10000.
     */
    private int mPosition = 0;
    /**
     * Read once in init. getChooser and submit dereference it for the enterprise id, user id, user
     * name and organ id.
     */
    LoginRecord.object userInfo;
    /**
     * URL of the applicant signature. It is preloaded from the "psd" preference or set by the sign
     * widget's upload callback, and submit refuses to send while it is blank.
     */
    private String sign;
    private CustomCheckDataAdapter checkAdapter;
    /**
     * Selects which media layout receives the next camera result: 0 sends it to img_video, 1 sends
     * it to img_video_photo. Each pick method sets this value before opening the picker.
     */
    private int type = 0;
    private int mCurMultiChoosePos = -1;
    private CommonSignWidget mCommonSignWidget;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;
    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;
    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;
    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;
    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;
    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.check_user_tv, needClick = true)
    private TextView check_user_tv;
    @ViewInject(id = R.id.iv_check_user, needClick = true)
    private ImageView iv_check_user;
    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;
    @ViewInject(id = R.id.save_cv, needClick = true)
    private CardView save_cv;//保存
    @ViewInject(id = R.id.confirm_cv, needClick = true)
    private CardView confirm_cv;//提交
    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;//巡检
    @ViewInject(id = R.id.iv_jh_user, needClick = true)
    private ImageView iv_jh_user;

    @Override
    public void initView() {
        super.initView();
        // Each layout routes a slot tap to a pick method, which records the slot index and type,
        // and routes a preview tap to the gallery for that same layout.
        img_video.setLocalPick(this, "\u52a8\u706b\u4f5c\u4e1a", position -> pickCheckImage(position), path -> showCheckGallery(path));
        img_video_photo.setLocalPick(this, "\u5ba1\u6838\u89c6\u56fe", position -> pickPhotoImage(position), path -> showPhotoGallery(path));
        mCommonSignWidget = (CommonSignWidget) findViewById(R.id.common_sign_widget);
        // Shows the loading dialog when the widget produces a signature file and dismisses it when
        // the upload returns. sign takes whatever url the upload callback delivers.
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                sign = url;
                loadingDialog.dismiss();
            }
        });
        // A stored signature preloads sign, so submit can pass without signing again. An empty or
        // missing preference leaves sign null.
        String savedSign = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(savedSign)) {
            sign = savedSign;
        }
        // The config is built after sign is resolved, so the widget receives the stored url when
        // one exists.
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "\u7533\u8bf7\u4eba\u7b7e\u5b57", sign));
    }

    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;
    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;
    /**
     * mOriginalApplyBeans holds every node from the template. mShowApplyBeans is the subset that
     * is shown and submitted; changeApplyByValue clears and refills it in place and then notifies
     * the adapter.
     */
    private List<StanderNodeInfoVOList> mOriginalApplyBeans;
    private List<StanderNodeInfoVOList> mShowApplyBeans;
    private CustomApplySelectAdapter mApplyAdapter;

    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;
    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView mTvAqcs;
    private AqCsAdapter mAqCsAdapter;
    /**
     * Measure rows shown by mAqCsAdapter. A row's index is its position in this list, and custom
     * measures are appended at index mOriginalAqCsSize.
     */
    private List<AqCsResponse.ObjectBean> mAqCsBeans;

    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;
    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;
    @ViewInject(id = R.id.iv_add_check_item, needClick = true)
    private ImageView mIvAddCheck;
    private CustomWorkCheckAdapter mCustomWorkCheckAdapter;
    /**
     * Replaced by the template's check person list in initWorkCheck. The add button appends an
     * empty bean, which notFinishAllCheckPerson rejects until a name and a nonzero times value are
     * set.
     */
    private List<CustomCheckPersonBean> mCustomCheckPersonBeans;
    private List<CustomCopyPeopleBean> mCustomCopyPeopleBeans;

    @ViewInject(id = R.id.iv_cc_user, needClick = true)
    private ImageView iv_cc_user;
    @ViewInject(id = R.id.tv_cs_user, needClick = true)
    private TextView tv_cs_user;

    @ViewInject(id = R.id.tv_jh_user, needClick = true)
    private TextView tv_jh_user;
    /**
     * confirmUsers and mJhUsers hold the chosen acceptors and guardians. submit sends each one as
     * JSON, or as "" when the list is empty.
     */
    private ArrayList<ConfirmUserBean> confirmUsers;
    private ArrayList<ConfirmUserBean> mJhUsers;
    /**
     * True only when the template's processType equals "common". In that case every approval node
     * is shown and changeApplyByValue does nothing.
     */
    private boolean mIsPublicApply;

    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;
    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;
    /**
     * Replaced by the template's list in initConfirmList. click sets each item's selected flag to
     * 1 or 0, and submit sends the whole list as JSON.
     */
    private List<ConfirmCheckContent> confirmCheckContentList;
    private ConfirmMultiAdapter confirmMultiAdapter;

    private View.OnTouchListener listener = this::clearFocusOnTouch;//输入框处理
    /**
     * 清除输入框焦点
     *
     * @return
     */
    private boolean clearFocusOnTouch(View view, MotionEvent event) {
        // 输入框失去焦点
        View v = getWindow().getDecorView().findFocus();
        if (v != null) {
            v.clearFocus();
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
        // focus is cleared.
        return false;
    }

    /**
     * 选择人
     */
    private int mChosePeopleType;
    /**
     * Approval nodes, acceptors, guardians and copy people all come back on request code 10001.
     * mChosePeopleType holds one of the SELECT_TYPE values to say which list the result updates.
     */
    private int mCurApplyPosition;
    /**
     * mCurApplyPosition indexes mShowApplyBeans and mCurSelectPeoplePosition indexes
     * mCustomCheckPersonBeans. Both are set just before the matching picker opens.
     */
    private int mCurSelectPeoplePosition;
    /**
     * 验收人
     */
    private static final int SELECT_TYPE_YS = 1;
    /**
     * 审批流程节点的审批人
     */
    private static final int SELECT_TYPE_CS = 2;
    /**
     * 监护人
     */
    private static final int SELECT_TYPE_JH = 4;
    /**
     * 抄送人
     */
    private static final int SELECT_TYPE_CC = 3;
    /**
     * 自定义作业打开添加安全措施
     */
    private static final int CODE_REQUEST_AQ_CS = 2001;
    /**
     * Both request codes are checked before the media picker result is parsed, so their intents
     * never reach the image branch.
     */
    private static final int CODE_REQUEST_WORK_CHECK = 2002;//工作检查

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        setTitleStr("\u81ea\u5b9a\u4e49\u4f5c\u4e1a\u7968");
        // Read before initData runs, because that request uses this id.
        id = getIntent().getIntExtra("id", 0);
        // Needed for onEventCheckData to receive Risks events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mContext = this;
        mActivity = this;
        // Prefills the job number from TimeFormat and puts the cursor at its end. submit still
        // rejects a number that starts or ends with a dot.
        custom_job_num_edt.setText(TimeFormat.getTimeNum());
        custom_job_num_edt.setSelection(custom_job_num_edt.getText().length());
        // Creates the lists empty before any network response. Later clear, add and isEmpty calls
        // then find a list, and initData replaces some of them with template lists.
        companyList = new ArrayList<>();
        peopleList = new ArrayList<>();
        confirmUsers = new ArrayList<>();
        mJhUsers = new ArrayList<>();
        confirmCheckContentList = new ArrayList<>();
        mAqCsBeans = new ArrayList<>();
        mCustomCheckPersonBeans = new ArrayList<>();
        mCustomCopyPeopleBeans = new ArrayList<>();

        // When the logged-in user has a non-empty name, that user becomes the default acceptor:
        // confirmUsers gets one entry and the label shows the name with its clear icon.
        userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            String userNamee = userInfo.userName;
            // This local id shadows the template id field, which stays unchanged.
            int id = userInfo.id;
            if (!TextUtils.isEmpty(userNamee)) {
                check_user_tv.setText(userNamee);
                iv_check_user.setVisibility(View.VISIBLE);

                ConfirmUserBean confirmUserBean = new ConfirmUserBean();
                confirmUserBean.setId(id);
                confirmUserBean.setName(userNamee);
                confirmUsers.add(confirmUserBean);
            }
        }
        // The scroll view can take focus itself, before its children. Together with the touch
        // listener, a touch on the form moves focus off whichever EditText holds it.
        scroll_view.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener(listener);
    }

    private JobTickeTempleDetailRecord.ObjectBean allBean;

    @Override
    public void initData() {
        // The template request is built from the id field. getChooser starts right after this call
        // without waiting for it, so the two responses can arrive in either order.
        HttpUtil.getInstance().getJobTicketTempleDetail(id+"").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(JobTickeTempleDetailRecord ret) {
                        loadingDialog.dismiss();
                        if (ret != null && ret.code == 1) {
                            if (ret.object != null) {
                                allBean = ret.object;
                                // mOriginalApplyBeans and mIsPublicApply are set before
                                // initApplyData because it reads both to decide which nodes to
                                // show.
                                mOriginalApplyBeans = allBean.getStanderNodeInfoVOList();
                                String processType = allBean.getProcessType();
                                // Only the exact string "common" counts as public. A null or any
                                // other processType falls back to filtering nodes by their prop
                                // value.
                                mIsPublicApply = TextUtils.equals("common", processType);//只要是common 就是公共流程不做处理展示全部流程
                                initApplyData();
                                if (allBean.getAttrList() != null && allBean.getAttrList().size() > 0) {
                                    List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = allBean.getAttrList();
                                    jcData.addAll(list);
                                }
                                if (allBean.getBeforeCheckDataList() != null && allBean.getBeforeCheckDataList().size() > 0) {
                                    List<BeforeCheckDataListBean> list = allBean.getBeforeCheckDataList();
                                    checkData.addAll(list);
                                }

                                // The adapter is created after attrList has been merged into
                                // jcData. Its three callbacks send text edits to commClick, people
                                // picks to multClick, and value changes to the approval filter.
                                jc_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                                jcAdapter = new CustomJobDetailAdapter(CustomJobDetailActivity.this, jcData);
                                jc_recycler_view.setAdapter(jcAdapter);
                                jc_recycler_view.setNestedScrollingEnabled(false);
                                jcAdapter.setCommClick(CustomJobDetailActivity.this);
                                jcAdapter.setMultClick(CustomJobDetailActivity.this);
                                // The adapter passes the new value and the attribute name.
                                // changeApplyByValue then matches that name against each node's
                                // flowPropName.
                                jcAdapter.setOnCustomJobDetailItemClick((value, name) -> onItemValueChanged(value, name));
                                // The before-check content list feeds two sections: initXJList
                                // takes cnt and isPhoto for the xj rows, and getAqcsData copies
                                // the measure fields for the Aqcs list.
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
                        // On failure every section stays empty and a fixed toast is shown.
                        loadingDialog.dismiss();
                        DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                    }

                });
        getChooser();
    }
    /**
     * Argument order follows changeApplyByValue: first the chosen value, then the attribute name
     * it belongs to.
     */
    private void onItemValueChanged(String newChoseName, String oldChoseName) {
        changeApplyByValue(newChoseName, oldChoseName);
    }
    private void initConfirmList() {
        // clear acts on the list created in init; the next line then replaces the reference with
        // the template's list.
        confirmCheckContentList.clear();
        int isConfirmCheck = allBean.getIsConfirmCheck();
        confirmCheckContentList = allBean.getConfirmCheckContentList();
        // The section is visible only when isConfirmCheck is 1 and the template list is non-empty.
        // In every other case it is hidden.
        if (isConfirmCheck == 1) {
            if (confirmCheckContentList != null && confirmCheckContentList.size() > 0) {
                xc_confirm_rv.setLayoutManager(new LinearLayoutManager(this));
                confirmMultiAdapter = new ConfirmMultiAdapter(this, confirmCheckContentList, this);
                xc_confirm_rv.setAdapter(confirmMultiAdapter);
                xc_confirm_rv.setNestedScrollingEnabled(false);
                xc_confirm_cv.setVisibility(View.VISIBLE);
            } else {
                xc_confirm_cv.setVisibility(View.GONE);
            }
        } else {
            xc_confirm_cv.setVisibility(View.GONE);
        }
    }

    /**
     * 是否存在属性值为空的流程节点
     */
    private boolean applyType(List<StanderNodeInfoVOList> list) {
        for (int i = 0; i < list.size(); i++) {
            StanderNodeInfoVOList resultApplyBean = list.get(i);
            if (resultApplyBean != null && TextUtils.isEmpty(resultApplyBean.getPropValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据选择值-保存修改后的选择值 查找对应的审批流程
     *
     * @param saveChoseValue
     * @param newChoseValue
     */
    private void changeApplyByValue(String newChoseValue, String saveChoseValue) {
        // Public flows keep every node, so a changed attribute never filters them.
        if (mIsPublicApply) {//公共流程不做处理展示全部流程
            return;
        }
        // Nothing changes when either string is empty or there are no nodes, so clearing a field
        // keeps the current node list.
        if (TextUtils.isEmpty(saveChoseValue) || TextUtils.isEmpty(newChoseValue) ||
                CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            return;
        }
        // Example: nodes A("level","high"), B("level","low") and C("level","high") given as
        // (flowPropName, propValue). Choosing "high" for attribute "level" shows A and C; a node
        // needs both the name and the value to match.
        mShowApplyBeans.clear();
        for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
            StanderNodeInfoVOList resultApplyBean = mOriginalApplyBeans.get(i);
            if (resultApplyBean != null) {
                String resultOneValue = resultApplyBean.getPropValue();
                String resultOneName = resultApplyBean.getFlowPropName();
                if (!TextUtils.isEmpty(resultOneName)) {
                    if (TextUtils.equals(resultOneName, saveChoseValue)) {
                        if (!TextUtils.isEmpty(resultOneValue)) {
                            if (TextUtils.equals(resultOneValue, newChoseValue)) {
                                mShowApplyBeans.add(resultApplyBean);
                            }
                        }
                    }
                }
            }
        }
        // When no node matches, the list falls back to the standard nodes instead of staying
        // empty.
        if (CollectionUtil.isEmpty(mShowApplyBeans)) {
            mShowApplyBeans.addAll(getApplyByStanderList());
        }
        mApplyAdapter.notifyDataSetChanged();
    }
    /**
     * 初始化自定义作业票审批流程
     */
    private void initApplyData() {
        // A template with no nodes hides the approval card and sets up no adapter.
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            mCvApply.setVisibility(View.GONE);
            return;
        }
        mCvApply.setVisibility(View.VISIBLE);
        mShowApplyBeans = new ArrayList<>();
        if (mIsPublicApply) {
            // Public flows show every node; otherwise the first non-empty prop value decides which
            // nodes appear.
            mShowApplyBeans.addAll(mOriginalApplyBeans);
        } else {
            mShowApplyBeans.addAll(getApplyByStanderList());
        }
        mApplyAdapter = new CustomApplySelectAdapter(mContext);
        mApplyAdapter.setAdapterData(mShowApplyBeans);
        mRvApply.setAdapter(mApplyAdapter);
        mRvApply.setNestedScrollingEnabled(false);//解决嵌套后导致的ScrollView滚动的问题
        mApplyAdapter.setOnAdapterClickListener(new CustomApplySelectAdapter.OnAdapterClickListener() {
            @Override
            public void onChangeItemState(int position, String isStander) {
                StanderNodeInfoVOList bean = mShowApplyBeans.get(position);
                if (bean == null) {
                    return;
                }
                if (!TextUtils.equals(bean.getIsStander(), isStander)) {
                    bean.setIsStander(isStander);
                    mApplyAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onChosePeople(int position) {
                // Records the type and row before launching, because the result arrives on the
                // shared request code 10001 and is routed by these fields.
                mChosePeopleType = SELECT_TYPE_CS;
                mCurApplyPosition = position;
                startChooseMultiPeopleActivity();
            }
        });
    }

    /**
     * 取出标准的审批流程
     * 此处需要取出非空的数据
     */
    private List<StanderNodeInfoVOList> getApplyByStanderList() {
        // The first non-null node with a non-empty propValue supplies the key. Every node with
        // that same value is returned in original order. Example: values [null, "x", "y", "x"]
        // give key "x" and nodes two and four; when all values are empty the result is an empty
        // list.
        String propValue = null;
        for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
            StanderNodeInfoVOList resultApplyBean = mOriginalApplyBeans.get(i);
            if (resultApplyBean != null) {
                propValue = resultApplyBean.getPropValue();
                if (!TextUtils.isEmpty(propValue)) {
                    break;
                }
            }
        }
        List<StanderNodeInfoVOList> showApplyBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(propValue)) {
            for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
                StanderNodeInfoVOList resultApplyBean = mOriginalApplyBeans.get(i);
                if (resultApplyBean != null) {
                    String resultOneValue = resultApplyBean.getPropValue();
                    if (!TextUtils.isEmpty(resultOneValue)) {
                        if (TextUtils.equals(propValue, resultOneValue)) {
                            showApplyBeans.add(resultApplyBean);
                        }
                    }
                }
            }
        }
        return showApplyBeans;
    }

    /**
     * 安全措施
     *
     * @param aqCsBeans
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> aqCsBeans) {
        // With no measures there is nothing to check. The completion flag is therefore set true at
        // once and the title icon changes; otherwise the flag waits for dealWorkTicketAqCsResult.
        if (CollectionUtil.isEmpty(aqCsBeans)) {
            tv_title2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.title_drawable_blue), null, null, null);
            mHasCheckAllAqcs = true;
        }
        // The adapter is bound even to an empty list, so measures added later with the add button
        // have a list to join.
        mAqCsBeans = aqCsBeans;
        mAqCsAdapter = new AqCsAdapter(mContext);
        mAqCsAdapter.setAdapterData(mAqCsBeans);
        mAqCsAdapter.setAdapterItemClickListener((position, data) -> openAqcsDetail(position, data));
        mRvAqcs.setAdapter(mAqCsAdapter);
        mRvAqcs.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化抄送人
     *
     * @param ccPeopleBeans
     */
    private void initCcPeople(List<CustomCopyPeopleBean> ccPeopleBeans) {
        // Builds a comma-joined label, skipping null beans and empty names. Example: names "A" and
        // "B" give "A,B". The clear icon shows only for non-empty text, and an empty or null list
        // leaves the label unchanged.
        mCustomCopyPeopleBeans = ccPeopleBeans;
        if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                CustomCopyPeopleBean checkPeopleBean = mCustomCopyPeopleBeans.get(i);
                if (checkPeopleBean == null) {
                    continue;
                }
                String name = checkPeopleBean.getName();
                if (!TextUtils.isEmpty(name)) {
                    if (i == mCustomCopyPeopleBeans.size() - 1) {
                        stringBuilder.append(name);
                    } else {
                        stringBuilder.append(name);
                        stringBuilder.append(",");
                    }
                }
            }
            String castPeople = stringBuilder.toString();
            tv_cs_user.setText(castPeople);
            iv_cc_user.setVisibility(TextUtils.isEmpty(castPeople) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 初始化检查人及检查频率
     *
     * @param checkPersonBeans
     */
    private void initWorkCheck(List<CustomCheckPersonBean> checkPersonBeans) {
        mCustomCheckPersonBeans = checkPersonBeans;
        // A template without check persons hides the whole card.
        if (CollectionUtil.isEmpty(checkPersonBeans)) {
            cv_work_check.setVisibility(View.GONE);
            return;
        }
        cv_work_check.setVisibility(View.VISIBLE);
        mCustomWorkCheckAdapter = new CustomWorkCheckAdapter();
        mCustomWorkCheckAdapter.setAdapterData(mCustomCheckPersonBeans);
        mRvWorkCheck.setAdapter(mCustomWorkCheckAdapter);
        mRvWorkCheck.setNestedScrollingEnabled(false);
        mCustomWorkCheckAdapter.setOnAdapterClickListener(new CustomWorkCheckAdapter.OnAdapterClickListener() {
            @Override
            public void onDelete(int position) {
                // The whole list is refreshed because removing a row shifts the positions of every
                // row after it.
                mCustomCheckPersonBeans.remove(position);
                mCustomWorkCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onInputCount(int position, String count) {
                // Finds the row at position. Empty input and "0" both store null, and the row is
                // refreshed so the field clears. Any other value is parsed and stored without a
                // refresh; "12" stores 12. Text that fails to parse is caught and leaves times
                // unchanged.
                for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                    if (i == position) {
                        CustomCheckPersonBean checkBean = mCustomCheckPersonBeans.get(i);
                        try {
                            if (TextUtils.isEmpty(count)) {
                                checkBean.setTimes(null);
                                mCustomWorkCheckAdapter.notifyItemChanged(position);
                            } else {
                                int times = Integer.parseInt(count);
                                // 频率为0时清空，要求重新输入
                                if (times == 0) {
                                    checkBean.setTimes(null);
                                    mCustomWorkCheckAdapter.notifyItemChanged(position);
                                } else {
                                    checkBean.setTimes(times);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onSelectPeople(int position) {
                // Records the row before opening the single picker. dealWorkCheckData fills that
                // row when the result comes back.
                mCurSelectPeoplePosition = position;
                selectPeopleSingle();
            }
        });
    }

    /**
     * 初始化巡检
     *
     * @param list
     */
    private void initXJList(List<JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean> list) {
        // Maps each content item to a row holding cnt and isPhoto. Integer.parseInt requires
        // isPhoto to be a decimal integer string.
        ArrayList<CustomJobTicketRecord.ObjectBean> xjBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean checkBean = list.get(i);
            CustomJobTicketRecord.ObjectBean data = new CustomJobTicketRecord.ObjectBean();
            data.content = checkBean.getCnt();
            data.isPhoto = Integer.parseInt(checkBean.getIsPhoto());
            xjBeans.add(data);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        xjAdapter = new CustomJobXJAdapter(this, this);
        recycler_view.setAdapter(xjAdapter);
        xjAdapter.setList(xjBeans);
        // Each parallel list gets one placeholder slot per row, "" or null. onEventCheckData can
        // then set any position without growing the list, and untouched rows stay empty or null.
        xjContentList = new ArrayList<>();
        xjResultList = new ArrayList<>();
        xjContentPhotoList = new ArrayList<>();
        xjDescList = new ArrayList<>();
        dangerList = new ArrayList<>();
        inspectContents = new ArrayList<>();
        for (CustomJobTicketRecord.ObjectBean bean : xjBeans) {
            xjContentList.add(bean.content);
            xjResultList.add("");
            xjContentPhotoList.add(null);
            xjDescList.add("");
            dangerList.add(null);
            inspectContents.add(null);
        }
    }

    private void initCheckList() {
        // The check data section is shown only when the template supplied at least one item.
        if (checkData != null && checkData.size() > 0) {
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            checkAdapter = new CustomCheckDataAdapter(this, checkData, this);
            check_recycler_view.setNestedScrollingEnabled(false);
            check_recycler_view.setAdapter(checkAdapter);
        } else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void click(int position, boolean isSelected) {
        // Stores 1 or 0 on the item itself, so the choice is included when submit serializes the
        // list.
        ConfirmCheckContent content = confirmCheckContentList.get(position);
        if (isSelected) {
            content.setSelected(1);
        } else {
            content.setSelected(0);
        }
    }

    @Override
    public void toDetail(int position, String dataValue) {
        // Stores the entered value on the item. submit later rejects an empty value for any item
        // while fl_xj_layout is visible.
        BeforeCheckDataListBean bean = checkData.get(position);

        bean.setDataValue(dataValue);
    }

    /**
     * Becomes true only when the template has no measures or dealWorkTicketAqCsResult finds every
     * row selected. It is never reset to false, and submit blocks until it is true.
     */
    private boolean mHasCheckAllAqcs = false;//安全措施是否已经检查完成

    /**
     * 获取安全措施数据
     *
     * @param beforeCheckContentListBeans
     * @return
     */
    private List<AqCsResponse.ObjectBean> getAqcsData(List<JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean> beforeCheckContentListBeans) {
        // Copies seven fields from each non-null content item into a new measure bean. Null items
        // are skipped, so measure indexes can differ from the source indexes.
        List<AqCsResponse.ObjectBean> aqCsBeans = new ArrayList<>();
        if (CollectionUtil.notEmpty(beforeCheckContentListBeans)) {
            for (int i = 0; i < beforeCheckContentListBeans.size(); i++) {
                JobTickeTempleDetailRecord.ObjectBean.BeforeCheckContentListBean beforeCheckContentListBean = beforeCheckContentListBeans.get(i);
                if (beforeCheckContentListBean == null) {
                    continue;
                }

                AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
                bean.setContent(beforeCheckContentListBean.getContent());
                bean.setSign(beforeCheckContentListBean.getSign());
                bean.setIsConform(beforeCheckContentListBean.getIsConform());
                bean.setPreparePerson(beforeCheckContentListBean.getPreparePerson());
                bean.setOrginContent(beforeCheckContentListBean.getOrginContent());
                bean.setHtmlContent(beforeCheckContentListBean.getHtmlContent());
                bean.setNeedInput(beforeCheckContentListBean.getNeedInput());
                aqCsBeans.add(bean);
            }
        }
        return aqCsBeans;
    }

    /**
     * item 详情
     *
     * @param position
     * @param bean
     */
    private void openAqcsDetail(int position, AqCsResponse.ObjectBean bean) {
        // Recording the current size lets dealWorkTicketAqCsResult tell edits from additions.
        // Example: with 3 measures, tapping row 1 returns index 1, which is below 3 and so updates
        // that row.
        mOriginalAqCsSize = mAqCsBeans.size();
        AqCsBean aqCsBean = new AqCsBean();
        aqCsBean.setIndex(position);
        aqCsBean.setHtmlStr(bean.getHtmlContent());
        aqCsBean.setOrginalContent(bean.getOrginContent());
        boolean isCustom = bean.isCustom();
        aqCsBean.setCustom(isCustom);
        if (isCustom) {
            aqCsBean.setAuthor(bean.getPreparePerson());
        }
        // A measure with no isConform value opens with check result 1.
        aqCsBean.setCheckResult(bean.getIsConform() == null ? 1 : bean.getIsConform());
        aqCsBean.setNeedInput(bean.getNeedInput());
        aqCsBean.setSignUrl(bean.getSign());
        aqCsBean.setTitle("\u5de1\u68c0\u4fe1\u606f");
        WorkTicketAqcsActivity.startActivityResult(mContext, aqCsBean, CODE_REQUEST_AQ_CS);
    }

    /**
     * 处理安全措施的返回结果
     *
     * @param data
     */
    private void dealWorkTicketAqCsResult(Intent data) {
        AqCsBean resultBean = data.getParcelableExtra("AqCsBean");
        if (resultBean == null) {
            return;
        }
        int index = resultBean.getIndex();
        // Index equal to the recorded size means the result is a new measure. Example: the add
        // button with 3 rows sends index 3, so a custom row is appended.
        if (index == mOriginalAqCsSize) {
            // 新增的自定义安全措施
            AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
            bean.setNeedInput(0);
            bean.setOrginContent(resultBean.getOrginalContent());
            bean.setPreparePerson(resultBean.getAuthor());
            bean.setIsConform(resultBean.getCheckResult());
            bean.setSign(resultBean.getSignUrl());
            bean.setSelected(true);
            bean.setCustom(true);
            mAqCsBeans.add(bean);
            // Creates the adapter if none exists and rebinds it, so the appended row is displayed.
            if (mAqCsAdapter == null) {
                mAqCsAdapter = new AqCsAdapter(mContext);
            }
            mAqCsAdapter.setAdapterData(mAqCsBeans);
            mRvAqcs.setAdapter(mAqCsAdapter);
        } else {
            for (int i = 0; i < mAqCsBeans.size(); i++) {
                if (index == i) {
                    AqCsResponse.ObjectBean bean = mAqCsBeans.get(index);
                    // Custom rows also keep their author and get needInput 0. Template rows update
                    // only content, result and sign. Both kinds are marked selected.
                    if (resultBean.isCustom()) {
                        bean.setNeedInput(0);
                        bean.setOrginContent(resultBean.getOrginalContent());
                        bean.setPreparePerson(resultBean.getAuthor());
                        bean.setIsConform(resultBean.getCheckResult());
                        bean.setSign(resultBean.getSignUrl());
                        bean.setSelected(true);
                        bean.setCustom(true);
                    } else {
                        bean.setOrginContent(resultBean.getOrginalContent());
                        bean.setIsConform(resultBean.getCheckResult());
                        bean.setSign(resultBean.getSignUrl());
                        bean.setSelected(true);
                        bean.setCustom(false);
                    }
                }
            }
            mAqCsAdapter.notifyItemChanged(index);
        }
        // Counts selected rows. Example: 4 rows with all 4 selected sets the flag, while 0 rows
        // never does.
        int size = mAqCsBeans.size();
        int selectedCount = 0;
        for (int i = 0; i < size; i++) {
            if (mAqCsBeans.get(i).isSelected()) {
                selectedCount++;
            }
        }
        if (selectedCount == size && selectedCount != 0) {
            mHasCheckAllAqcs = true;
        }
    }

    /**
     * Runs on the main thread for Risks events. position indexes the parallel lists, dangerList,
     * inspectContents and the xj adapter list, which initXJList sized alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks risks) {
        int position = risks.position;
        String riskContent = risks.riskContent;
        List<String> urlPath = risks.urlPath;
        String strQk = risks.strQk;
        HiddenDangers dan = risks.dan;
        if (dan != null) {
            // The danger's source is cleared to "" before it is stored.
            dan.source = "";
        }
        xjResultList.set(position, riskContent);
        xjContentPhotoList.set(position, urlPath);
        xjDescList.set(position, strQk);
        dangerList.set(position, dan);
        CustomJobTicketRecord.ObjectBean bean = xjAdapter.getList().get(position);
        bean.inspectResult = riskContent;
        bean.inspectUrl = urlPath;
        bean.inspectDesc = strQk;
        bean.localList = risks.resultLocal;
        bean.netList = risks.resultNet;
        // The row text is replaced by the event's newContent, so InspectContent.cnt carries the
        // edited text.
        bean.content = risks.newContent;
        if (dan != null) {
            bean.rectifyType = dan.rectifyType + "";
        }
        InspectContent inspectContent = new InspectContent();
        inspectContent.cnt = bean.content;
        inspectContent.isPhoto = bean.isPhoto;
        // Photo urls are stored as a JSON string. remark takes the result text and detail takes
        // the description.
        inspectContent.photoUrl = new Gson().toJson(urlPath);
        inspectContent.remark = riskContent;
        inspectContent.detail = strQk;

        // Rows that never received an event keep a null slot, and submit serializes those nulls
        // with the rest of inspectContents.
        inspectContents.set(position, inspectContent);

        xjAdapter.notifyDataSetChanged();
    }

    @Override
    public void commClick(int position, String edtValue) {
        // Writes the edited text into the adapter's item and stores the same object back into
        // jcData at that position.
        JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = jcAdapter.getList().get(position);
        attrListBean.setValue(edtValue);
        jcData.set(position, attrListBean);
    }

    @Override
    public void multClick(int position) {
        // Records the attribute row, then opens the multi picker on request code 10000. Only
        // result code 101 is handled for it.
        mPosition = position;
        Intent intent1 = new Intent(this, PeopleChooseMultiActivity.class);
        intent1.putParcelableArrayListExtra("companyList", companyList);
        this.startActivityForResult(intent1, 1 * 10000);
    }

    @ViewInject(id = R.id.tv_title2)
    TextView tv_title2;
    @Override
    public void setThemeAndLayoutId() {
        // White theme and the custom job detail layout are supplied here.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_detail;
    }

    public void getChooser() {
        // Maps each sub-enterprise id and name into a picker bean, replaces companyList, then
        // filters it. Errors and empty responses leave companyList as it was.
        HttpUtil.getInstance().getSubEnterprisesAll(userInfo.enterpriseId + "", "1").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord ret) {
                        if (ret != null && ret.code == 1) {
                            if (ret.object != null && ret.object.size() > 0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean bean : ret.object) {
                                    SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                    objectBean.subEnterId = bean.id;
                                    objectBean.subEnterName = bean.name;
                                    list.add(objectBean);
                                }
                                companyList = list;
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
     * 过滤公司列表，id和名称为空的过滤掉
     */
    private void filterCompanyList() {
        // Iterator removal drops entries during the loop: null beans, empty names, and id 0.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean objectBean = iterator.next();
            if (objectBean == null || TextUtils.isEmpty(objectBean.subEnterName) || objectBean.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling before any routing.
        if (data == null) {
            return;
        }
        // Routing order: Aqcs measure result, work check result, media picker paths, then request
        // codes 10086, 10000, 10001 and 200. Picker paths are tested before those request codes.
        if (requestCode == CODE_REQUEST_AQ_CS) {
            dealWorkTicketAqCsResult(data);
            return;
        }
        if (requestCode == CODE_REQUEST_WORK_CHECK) {
            dealWorkCheckData(data);
            return;
        }
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            // Only the first picked path is used, and type decides which layout and slot receive
            // it.
            String path = pathList.get(0);
            if (type == 0) {
                // Without Wi-Fi or 4G the image is refused unless the layout is in offline mode.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video.isOffLineModel()) {
                    DebugUtil.toast("\u8bf7\u68c0\u67e5\u7f51\u7edc~");
                    return;
                }
                img_video.setLocalImgByIndex(icPos, path, true);
            } else if (type == 1) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_photo.isOffLineModel()) {
                    DebugUtil.toast("\u8bf7\u68c0\u67e5\u7f51\u7edc~");
                    return;
                }
                img_video_photo.setLocalImgByIndex(icPosPhoto, path, true);
            }
        } else if (requestCode == 10086 && resultCode == RESULT_OK) {
            // Writes the "datas" string into the attribute at the returned position, or at 0 when
            // the extra is missing.
            String result = data.getStringExtra("datas");
            int position = data.getIntExtra("position", 0);
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = jcAdapter.getList().get(position);
            attrListBean.setValue(result);
            jcData.set(position, attrListBean);
            jcAdapter.notifyItemChanged(position);
        } else if (requestCode == 1 * 10000 && resultCode == 101) {
            ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
            // An empty selection returns without touching the attribute row.
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            peopleList.clear();
            JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = jcAdapter.getList().get(mPosition);

            peopleList.addAll(list);
            StringBuilder name = new StringBuilder();
            StringBuilder attrUser = new StringBuilder();
            // Names and ids are joined in the same order. Example: people (5,"A") and (9,"B") give
            // value "A,B" and attrVal "5,9".
            for (int i = 0; i < peopleList.size(); i++) {
                if (i == peopleList.size() - 1) {
                    name.append(peopleList.get(i).peopleName);
                    attrUser.append(peopleList.get(i).peopleId);
                } else {
                    name.append(peopleList.get(i).peopleName);
                    name.append(",");
                    attrUser.append(peopleList.get(i).peopleId);
                    attrUser.append(",");
                }
            }
            attrListBean.setValue(name.toString());
            attrListBean.setAttrVal(attrUser.toString());

            jcData.set(mPosition, attrListBean);
            jcAdapter.notifyItemChanged(mPosition);
        } else if (requestCode == 10001 && resultCode == 101) {
            ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
            // mChosePeopleType, set just before the picker opened, decides which list this result
            // updates.
            if (this.mChosePeopleType == SELECT_TYPE_YS) {
                choseYanShouRen(list);
            } else if (this.mChosePeopleType == SELECT_TYPE_CC) {
                choseChaoSongRen(list);
            } else if (this.mChosePeopleType == SELECT_TYPE_CS) {
                if (mCvApply != null) {
                    changeChosePeople(list, mCurApplyPosition);
                }
            } else if (this.mChosePeopleType == SELECT_TYPE_JH) {
                choseJianHuRen(list);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Result of the detail screen opened by toDetail. When slot 0 of img_video is blank
            // and the returned first picture is not, that picture is placed into slot 0.
            ArrayList<String> imgVideos = img_video.getLocalUploadList();
            ArrayList<String> result = data.getStringArrayListExtra("pics");
            if (StringUtils.isBlank(imgVideos.get(0)) && result != null && StringUtils.isNoneBlank(result.get(0))) {
                img_video.setLocalImgByIndex(0, result.get(0), false, false);
            }
        }
    }

    /**
     * 检查人员使用单选
     */
    private void selectPeopleSingle() {
        // Opens the single picker with type 1. Its result returns on CODE_REQUEST_WORK_CHECK.
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 1);
        this.startActivityForResult(intent, CODE_REQUEST_WORK_CHECK);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择验收人
     *
     * @param choseList
     */
    private void choseYanShouRen(ArrayList<SubEnterpriseRecord.People> choseList) {
        // An empty selection keeps the current acceptors. Otherwise the list is replaced, which
        // also drops the default user added in init.
        if (CollectionUtil.isEmpty(choseList)) {
            return;
        }
        if (CollectionUtil.notEmpty(confirmUsers)) {
            confirmUsers.clear();
        }
        //选择的人
        this.confirmUsers = getConfirmUserBeans(choseList);
        // Example: acceptors "A" and "B" give "A,B". The clear icon shows only when the label is
        // non-empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtil.notEmpty(confirmUsers)) {
            for (int i = 0, count = confirmUsers.size(); i < count; i++) {
                ConfirmUserBean checkPeopleBean = confirmUsers.get(i);
                if (checkPeopleBean == null) {
                    continue;
                }
                if (i == count - 1) {
                    stringBuilder.append(checkPeopleBean.getName());
                } else {
                    stringBuilder.append(checkPeopleBean.getName());
                    stringBuilder.append(",");
                }
            }
        }
        String checkPeople = stringBuilder.toString();
        check_user_tv.setText(checkPeople);
        iv_check_user.setVisibility(TextUtils.isEmpty(checkPeople) ? View.GONE : View.VISIBLE);
    }

    /**
     * 选择监护人
     *
     * @param choseList
     */
    private void choseJianHuRen(ArrayList<SubEnterpriseRecord.People> choseList) {
        // Same flow as for acceptors, writing to mJhUsers and the guardian label. An empty
        // selection keeps the current guardians.
        if (CollectionUtil.isEmpty(choseList)) {
            return;
        }
        if (CollectionUtil.notEmpty(mJhUsers)) {
            mJhUsers.clear();
        }
        //选择的人
        this.mJhUsers = getConfirmUserBeans(choseList);
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtil.notEmpty(mJhUsers)) {
            for (int i = 0, count = mJhUsers.size(); i < count; i++) {
                ConfirmUserBean checkPeopleBean = mJhUsers.get(i);
                if (checkPeopleBean == null) {
                    continue;
                }
                if (i == count - 1) {
                    stringBuilder.append(checkPeopleBean.getName());
                } else {
                    stringBuilder.append(checkPeopleBean.getName());
                    stringBuilder.append(",");
                }
            }
        }
        String checkPeople = stringBuilder.toString();
        tv_jh_user.setText(checkPeople);
        iv_jh_user.setVisibility(TextUtils.isEmpty(checkPeople) ? View.GONE : View.VISIBLE);
    }

    private ArrayList<ConfirmUserBean> getConfirmUserBeans(ArrayList<SubEnterpriseRecord.People> choseList) {
        // Builds one id and name pair per non-null person, in selection order.
        ArrayList<ConfirmUserBean> confirmUserBeans = new ArrayList<>();
        for (int i = 0; i < choseList.size(); i++) {
            SubEnterpriseRecord.People people = choseList.get(i);
            if (people == null) {
                continue;
            }
            confirmUserBeans.add(new ConfirmUserBean(people.peopleId, people.peopleName));
        }
        return confirmUserBeans;
    }

    /**
     * 选择抄送人
     *
     * @param ccChosePeople
     */
    private void choseChaoSongRen(ArrayList<SubEnterpriseRecord.People> ccChosePeople) {
        // An empty selection keeps the current copy people. Otherwise the list is replaced and the
        // label rebuilt.
        if (CollectionUtil.isEmpty(ccChosePeople)) {
            return;
        }
        if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
            mCustomCopyPeopleBeans.clear();
        }
        //选择的人
        this.mCustomCopyPeopleBeans = getNewCustomCopyPeopleBeans(ccChosePeople);
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
            for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                CustomCopyPeopleBean checkPeopleBean = mCustomCopyPeopleBeans.get(i);
                if (checkPeopleBean == null) {
                    continue;
                }
                if (i == mCustomCopyPeopleBeans.size() - 1) {
                    stringBuilder.append(checkPeopleBean.getName());
                } else {
                    stringBuilder.append(checkPeopleBean.getName());
                    stringBuilder.append(",");
                }
            }
        }
        String checkPeople = stringBuilder.toString();
        tv_cs_user.setText(checkPeople);
        iv_cc_user.setVisibility(TextUtils.isEmpty(checkPeople) ? View.GONE : View.VISIBLE);
    }

    private ArrayList<CustomCopyPeopleBean> getNewCustomCopyPeopleBeans(ArrayList<SubEnterpriseRecord.People> ccPeopleBeans) {
        // Builds one id and name pair per non-null person, for the copy list.
        ArrayList<CustomCopyPeopleBean> confirmUserBeans = new ArrayList<>();
        for (int i = 0; i < ccPeopleBeans.size(); i++) {
            SubEnterpriseRecord.People people = ccPeopleBeans.get(i);
            if (people == null) {
                continue;
            }
            confirmUserBeans.add(new CustomCopyPeopleBean(people.peopleId, people.peopleName));
        }
        return confirmUserBeans;
    }

    /**
     * 选择审批人
     *
     * @param peopleBeans
     * @param position
     */
    private void changeChosePeople(ArrayList<SubEnterpriseRecord.People> peopleBeans, int position) {
        // Any non-empty selection replaces the node's approvers.
        if (!CollectionUtil.notEmpty(peopleBeans)) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<String> stringList = new ArrayList<>();
        // Example: (3,"A") and (7,"B") give newPid ["3","7"] and a single-element newPname
        // ["A,B"]. A non-empty newPname satisfies jumpCustomApplyHasNoNameData.
        for (int i = 0, count = peopleBeans.size(); i < count; i++) {
            SubEnterpriseRecord.People peopleBean = peopleBeans.get(i);
            if (peopleBean == null) {
                continue;
            }
            stringList.add("" + peopleBean.peopleId);
            if (i == count - 1) {
                stringBuilder.append(peopleBean.peopleName);
            } else {
                stringBuilder.append(peopleBean.peopleName);
                stringBuilder.append(",");
            }
        }
        // position indexes mShowApplyBeans as it stood when the picker opened.
        StanderNodeInfoVOList choseApplyBean = mShowApplyBeans.get(position);
        choseApplyBean.setNewPname(Collections.singletonList(stringBuilder.toString()));
        choseApplyBean.setNewPid(stringList);
        mApplyAdapter.notifyItemChanged(position);
    }

    private void startChooseMultiPeopleActivity() {
        // Passes the current companyList and uses the shared request code 10001.
        Intent intent1 = new Intent(this, PeopleChooseMultiActivity.class);
        intent1.putParcelableArrayListExtra("companyList", companyList);
        this.startActivityForResult(intent1, 10001);
    }

    /**
     * 动火作业-图片
     *
     * @param position
     */
    private void pickCheckImage(int position) {
        // Records the slot and sets type 0, so the result goes to img_video. The picker opens in
        // camera mode.
        icPos = position;
        type = 0;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.build().show();
    }

    /**
     * 审核视图-图片
     *
     * @param position
     */
    private void pickPhotoImage(int position) {
        // Same as pickCheckImage but for img_video_photo with type 1. The video limit is also set
        // to 0.
        icPosPhoto = position;
        type = 1;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }

    /**
     * 图片放大查看
     *
     * @param path
     */
    private void showCheckGallery(String path) {
        // Opens the picked path in the gallery along with its own layout.
        GalleryUtil.toGallery(mActivity, path, img_video);
    }

    /**
     * 图片放大查看
     *
     * @param path
     */
    private void showPhotoGallery(String path) {
        // Opens the picked path in the gallery along with img_video_photo.
        GalleryUtil.toGallery(mActivity, path, img_video_photo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_cv://提交
                // Both buttons run the same checks. The confirm button sends dealType 2 and save
                // sends 1.
                submit(2);
                break;
            case R.id.save_cv://保存
                submit(1);
                break;
            case R.id.iv_add_check_item:
                // Appends a blank check person. submit rejects it until a name and a nonzero times
                // value are set.
                mCustomCheckPersonBeans.add(new CustomCheckPersonBean());
                mCustomWorkCheckAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_check_user://去掉验收人
                // Each clear icon empties its label, hides itself and clears the matching list, so
                // submit sends "" or an empty list for it.
                check_user_tv.setText("");
                iv_check_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(confirmUsers)) {
                    confirmUsers.clear();
                }
                break;
            case R.id.iv_jh_user://去掉监护人
                tv_jh_user.setText("");
                iv_jh_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(mJhUsers)) {
                    mJhUsers.clear();
                }
                break;
            case R.id.iv_cc_user://去掉抄送人
                tv_cs_user.setText("");
                iv_cc_user.setVisibility(View.GONE);
                if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                    mCustomCopyPeopleBeans.clear();
                }
                break;
            case R.id.tv_cs_user://选择抄送人
                mChosePeopleType = SELECT_TYPE_CC;
                startChooseMultiPeopleActivity();
                break;
            case R.id.tv_jh_user://选择监护人
                mChosePeopleType = SELECT_TYPE_JH;
                startChooseMultiPeopleActivity();
                break;
            case R.id.add_aqcs://添加安全措施
                // The chained assignment gives the new measure index equal to the current size, 0
                // for an empty list. The result then takes the append branch.
                int curPosition = mOriginalAqCsSize = CollectionUtil.isEmpty(mAqCsBeans) ? 0 : mAqCsBeans.size();
                AqCsBean aqCsBean = new AqCsBean();
                aqCsBean.setIndex(curPosition);
                aqCsBean.setCustom(true);
                aqCsBean.setCheckResult(1);
                aqCsBean.setTitle("\u5de1\u68c0\u4fe1\u606f");
                WorkTicketAqcsActivity.startActivityResult(mContext, aqCsBean, CODE_REQUEST_AQ_CS);
                break;
            case R.id.check_user_tv://选择验收人
                mChosePeopleType = SELECT_TYPE_YS;
                startChooseMultiPeopleActivity();
                break;
        }
    }

    /**
     * 处理工作检查的结果
     *
     * @param data
     */
    private void dealWorkCheckData(Intent data) {
        // The chosen name is checked against every row, the target row included. A duplicate shows
        // a toast and nothing changes.
        SearchUserBarbarismRecord.ListBean choseBean = data.getParcelableExtra("bean");
        if (choseBean == null) {
            return;
        }
        String userName = choseBean.userName;
        for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
            CustomCheckPersonBean checkBean = mCustomCheckPersonBeans.get(i);
            if (checkBean == null) {
                continue;
            }
            String checkName = checkBean.getName();
            if (TextUtils.equals(userName, checkName)) {
                DebugUtil.toast("\u60a8\u9009\u62e9\u7684\u68c0\u67e5\u4eba\u5df2\u5b58\u5728\uff01");
                return;
            }
        }
        for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
            // Writes the name and uid only into the row recorded by onSelectPeople.
            if (mCurSelectPeoplePosition == i) {
                CustomCheckPersonBean checkBean = mCustomCheckPersonBeans.get(i);
                checkBean.setName(userName);
                checkBean.setUid(choseBean.userId);
                mCustomWorkCheckAdapter.notifyItemChanged(mCurSelectPeoplePosition);
            }
        }
    }

    private void submit(int dealType) {
        // The checks run in order and the first failure returns with a toast. Example: job numbers
        // ".5", "5." and "-.5" are rejected, while "5.0" passes.
        if (StringUtils.isBlank(custom_job_num_edt.getText().toString())) {
            DebugUtil.toast("\u8bf7\u8f93\u5165\u4f5c\u4e1a\u7f16\u53f7\uff01");
            return;
        }

        if (StringUtils.isNoneBlank(custom_job_num_edt.getText().toString()) && (custom_job_num_edt.getText().toString().startsWith(".")
                || custom_job_num_edt.getText().toString().endsWith(".")
                || custom_job_num_edt.getText().toString().startsWith("-."))) {
            DebugUtil.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4f5c\u4e1a\u7f16\u53f7\u6570\u503c\uff01");
            return;
        }
        if (StringUtils.isBlank(custom_job_name_edt.getText().toString())) {
            DebugUtil.toast("\u8bf7\u8f93\u5165\u4f5c\u4e1a\u540d\u79f0\uff01");
            return;
        }
        if (StringUtils.isBlank(custom_job_content_edt.getText().toString())) {
            DebugUtil.toast("\u8bf7\u8f93\u5165\u4f5c\u4e1a\u5185\u5bb9\uff01");
            return;
        }

        // Blocks until every Aqcs measure has been checked, or until the template is known to have
        // none.
        if (!mHasCheckAllAqcs) {
            DebugUtil.toast("\u8bf7\u5b8c\u6210\u5de1\u68c0\uff01");
            return;
        }
        // The three helper checks show their own toasts, except jumpCustomApplyHasNoNameData,
        // whose toast is shown here.
        if (checkBaseInfoNeedInput()) {
            return;
        }
        if (jumpCustomApplyHasNoNameData()) {
            DebugUtil.toast("\u8bf7\u9009\u62e9\u5ba1\u6279\u4eba");
            return;
        }
        if (notFinishAllCheckPerson()) {
            return;
        }

        // Check data and the on-site images are required only while fl_xj_layout is visible. A
        // three-slot upload list with all slots empty is rejected.
        if (fl_xj_layout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < checkData.size(); i++) {
                String s = checkData.get(i).getDataValue();
                if (TextUtils.isEmpty(s)) {
                    DebugUtil.toast("\u8bf7\u5b8c\u6210\u6240\u6709\u68c0\u67e5\u6570\u636e\uff01");
                    return;
                }
            }
            ArrayList<String> upData = img_video.getLocalUpList();
            if (upData != null && upData.size() == 3 && TextUtils.isEmpty(upData.get(0)) && TextUtils.isEmpty(upData.get(1)) && TextUtils.isEmpty(upData.get(2))) {
                DebugUtil.toast("\u8bf7\u9009\u62e9\u73b0\u573a\u89c6\u56fe\uff01");
                return;
            }
        }
        if (StringUtils.isBlank(sign)) {
            DebugUtil.toast("\u8bf7\u8f93\u5165\u7533\u8bf7\u4eba\u7b7e\u5b57\uff01");
            return;
        }
        //提交部分
        CustomJobTicketBean bean = new CustomJobTicketBean();
        bean.setDealType(dealType + "");
        bean.setApplyId(null);
        // Sends the filtered node list, including any isStander changes and chosen approvers.
        bean.setStanderNodeInfoVOList(mShowApplyBeans);
        bean.setCheckPersonList(mCustomCheckPersonBeans);
        bean.setCcopyForVOList(mCustomCopyPeopleBeans);
        CustomJobTicketBean.WorkticketApplyDetailVO vo = new CustomJobTicketBean.WorkticketApplyDetailVO();
        BeforeCheckInfo info = new BeforeCheckInfo();
        // Null slots in inspectContents are serialized as they are.
        info.setInspectContent(GsonUtil.getGson().toJson(inspectContents));
        info.setInspectPhoto(new Gson().toJson(img_video.getLocalUpList()));
        info.setInspectResult(et_desc.getText().toString());
        info.setInspectUserId(userInfo.id + "");
        info.setInspectUserName(userInfo.userName);
        info.setEnterId(userInfo.organId + "");
        info.setCzyInspectDataList(checkData);
        // The measure list is sent as JSON, including custom rows and their selected flags.
        info.setInspectBeforeContent(GsonUtil.getGson().toJson(mAqCsBeans));
        // Removes the null placeholders added by initXJList, so only entries with a reported
        // hidden danger are sent. A copy is filtered, so dangerList keeps one entry per row.
        List<HiddenDangers> submitDangers = dangerList == null ? null : new ArrayList<>(dangerList);
        if (submitDangers != null && submitDangers.size() > 0) {
            Iterator<HiddenDangers> iterator = submitDangers.iterator();
            while (iterator.hasNext()) {
                HiddenDangers dangers = iterator.next();
                if (dangers == null) {
                    iterator.remove();
                }
            }
        }
        info.setHiddenDangers(submitDangers);
        vo.setBeforeCheckInfo(info);
        WorkTicketApply apply = new WorkTicketApply();
        // Acceptor id and name come from the template, while acceptUsers carries the people chosen
        // on this screen.
        apply.setAcceptUserId(allBean.getAcceptUserId() + "");
        apply.setAcceptUserName(allBean.getAcceptUserName());
        apply.setApplyUserId(userInfo.id + "");
        apply.setApplyUserName(userInfo.userName);
        apply.setApplyUserSign(sign);
        apply.setZname(custom_job_name_edt.getText().toString());
        apply.setNum(custom_job_num_edt.getText().toString());
        apply.setContent(custom_job_content_edt.getText().toString());
        apply.setCopyFor(allBean.getCopyFor());
        apply.setEnterId(allBean.getEnterId() + "");
        // Sends the whole attribute list as JSON, with each value and attrVal written back by the
        // callbacks.
        apply.setExtAttr(new Gson().toJson(jcAdapter.getList()));
        apply.setTempId(id + "");
        apply.setVersion(allBean.getVersion());
        apply.setZtype(allBean.getZtype());
        apply.setAcceptUsers(CollectionUtil.isEmpty(confirmUsers) ? "" : new Gson().toJson(confirmUsers));
        apply.setGuardian(CollectionUtil.isEmpty(mJhUsers) ? "" : new Gson().toJson(mJhUsers));
        apply.setConfirmCheckContent(new Gson().toJson(confirmCheckContentList));
        apply.setIsConfirmCheck(allBean.getIsConfirmCheck());
        apply.setPhoto(new Gson().toJson(img_video_photo.getLocalUpList()));
        vo.setWorkticketApply(apply);
        bean.setWorkticketApplyDetailVO(vo);
        Log.e("bean", new Gson().toJson(bean));
        loadingDialog.show();
        HttpUtil.getInstance().submitCustomJob(bean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(JobTickeTempleDetailRecord ret) {
                        loadingDialog.dismiss();
                        // On success the code shows the server message, posts SumbitCustomShowBean
                        // and closes the screen. Any other response shows its message and keeps
                        // the form open.
                        if (ret != null && ret.code == 1) {
                            DebugUtil.toast(ret.message);
                            EventBus.getDefault().post(new SumbitCustomShowBean());
                            finish();
                        } else {
                            DebugUtil.toast(ret.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                    }
                });
    }

    /**
     * Measure count taken just before WorkTicketAqcsActivity opens. A result index equal to it
     * means a new measure.
     */
    private int mOriginalAqCsSize = 0;


    /**
     * 是否有跳过标准流程但未选择审批人的节点
     *
     * @return
     */
    private boolean jumpCustomApplyHasNoNameData() {
        // Returns true when a node with isStander "0" has no approver names. Null and other
        // isStander values count as standard, so they need none.
        if (CollectionUtil.notEmpty(mShowApplyBeans)) {
            for (int i = 0; i < mShowApplyBeans.size(); i++) {
                StanderNodeInfoVOList resultApplyBean = mShowApplyBeans.get(i);
                if (resultApplyBean != null) {
                    boolean needJumpStep = TextUtils.equals(resultApplyBean.getIsStander(), "0");
                    if (needJumpStep) {
                        if (CollectionUtil.isEmpty(resultApplyBean.getNewPname())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检测是否有基础信息必须输入
     *
     * @return
     */
    private boolean checkBaseInfoNeedInput() {
        // Returns true after toasting at the first failing attribute. A required attribute (rq
        // "1") with a blank value fails, and so does a numeric field (ftype "1", dtype "2") whose
        // value starts or ends with a dot.
        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> allBaseInfos = jcAdapter.getList();
        if (CollectionUtil.notEmpty(allBaseInfos)) {
            for (int i = 0; i < allBaseInfos.size(); i++) {
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = allBaseInfos.get(i);
                if (StringUtils.isBlank(attrListBean.getValue()) && TextUtils.equals("1", attrListBean.getRq())) {
                    DebugUtil.toast("\u8bf7\u5b8c\u6210\u6240\u6709\u5e26\u661f\u53f7\u7684\u57fa\u7840\u4fe1\u606f\uff01");
                    return true;
                }

                if (TextUtils.equals("1", attrListBean.getFtype()) && TextUtils.equals("2", attrListBean.getDtype()) && StringUtils.isNoneBlank(attrListBean.getValue()) && (attrListBean.getValue().startsWith(".")
                        || attrListBean.getValue().endsWith(".") || attrListBean.getValue().startsWith("-."))) {
                    DebugUtil.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684" + attrListBean.getName() + "\u6570\u503c\uff01");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查人频率数据是否填写完成
     *
     * @return
     */
    private boolean notFinishAllCheckPerson() {
        // Returns true at the first row that has no name, or whose times is null or 0.
        if (CollectionUtil.notEmpty(mCustomCheckPersonBeans)) {
            for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                CustomCheckPersonBean checkPersonBean = mCustomCheckPersonBeans.get(i);
                if (TextUtils.isEmpty(checkPersonBean.getName())) {
                    DebugUtil.toast("\u8bf7\u9009\u62e9\u68c0\u67e5\u4eba\uff01");
                    return true;
                }
                Integer times = checkPersonBean.getTimes();
                if (times == null || times == 0) {
                    DebugUtil.toast("\u68c0\u67e5\u4eba" + checkPersonBean.getName() + "\u7684\u68c0\u67e5\u9891\u7387\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u6574\u6570\uff01");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Resets the shared ck_ preferences on every key press, then lets the base class handle
        // the key.
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        SPUtil.put("ck_custom", false);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and resets the same ck_ preferences that toDetail writes.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        SPUtil.put("ck_custom", false);
    }

    /**
     * One InspectContent slot per xj row, null until onEventCheckData fills it.
     */
    List<InspectContent> inspectContents;

    @Override
    public void toDetail(int position, int bType, Object data) {
        CustomJobTicketRecord.ObjectBean obj = (CustomJobTicketRecord.ObjectBean) data;

        Intent intent = new Intent(CustomJobDetailActivity.this, CustomJobDetailCheckActivity.class);
        // Row state goes to the detail screen through preferences rather than extras: the
        // position, bType as ck_size, and the row and its danger slot as JSON. The screen opens on
        // request code 200, and row results come back as Risks events.
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", position);
        SPUtil.put("ck_size", bType);
        SPUtil.put("ck_bean", new Gson().toJson(data));
        SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom", false);
        startActivityForResult(intent, 200);
    }
}
