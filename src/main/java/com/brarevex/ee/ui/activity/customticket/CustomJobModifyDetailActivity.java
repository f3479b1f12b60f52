/*
 * Loads one existing custom work-ticket application by its id, lets the user edit it, and sends it
 * back as an update. init reads the "applyId" extra and registers with EventBus. initData then
 * requests the detail and, in its success callback, fills the base attributes, inspection items,
 * check data, on-site confirmation list, approval nodes, safety measures, check persons and
 * copy-to people, in that order, from the one response; it also loads the sub-enterprise list that
 * the multi-person picker needs. Edits come back through adapter callbacks, onActivityResult and
 * one EventBus event, and all of them write into the shared fields. submit validates those fields
 * in a fixed order and posts a single CustomJobTicketBean; on success it broadcasts
 * SumbitCustomShowBean and finishes with RESULT_OK.
 */
package com.brarevex.ee.ui.activity.customticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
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
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobDetailCheckActivity;
import com.brarevex.ee.ui.adapter.CustomApplySelectAdapter;
import com.brarevex.ee.ui.adapter.CustomWorkCheckAdapter;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the click and callback interfaces of every adapter it creates, so each adapter passes
 * `this` and reports row edits straight into the activity's lists by position.
 */
public class CustomJobModifyDetailActivity extends BaseActivity
        implements
        View.OnClickListener,
        CustomJobXJAdapter.DetailClick,
        CustomJobDetailAdapter.CommClick,
        CustomCheckDataAdapter.DetailClick,
        ConfirmMultiAdapter.CBClick,
        ConfirmMultiAdapter2.CBClick,
        CustomApplySelectAdapter.OnAdapterClickListener {
    public static final String TAG = CustomJobModifyDetailActivity.class.getSimpleName();

    /**
     * Placeholder card shown until a signature exists; initXJList and onSignUploaded hide it and
     * show iv_signature_apply in its place.
     */
    @ViewInject(id = R.id.card_signature_apply, needClick = true)
    private CardView card_signature_apply;

    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;

    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;

    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;

    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;

    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;

    private CustomCheckDataAdapter checkAdapter;

    /**
     * Applicant signature, taken from workticketApply.getApplyUserSign() when loading or from the
     * upload key in onSignUploaded; submit refuses to continue while it is blank.
     */
    private String sign;

    /**
     * Slot index in img_video_photo that the next camera result fills; set by openCameraForPhoto
     * and read in onActivityResult when type is 1.
     */
    private int icPosPhoto = 0;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;

    /**
     * Parallel to the inspection rows: entry i is the hazard matched to row i, or null when there
     * is none. initData replaces this list, onEventCheckData overwrites entries by position, and
     * submit sends only the non-null entries.
     */
    private List<HiddenDangers> dangerList = new ArrayList<>();
    /**
     * One InspectContent per inspection row, kept in row order; submit serializes the whole list
     * to JSON as the inspection content.
     */
    private List<InspectContent> inspectContents = new ArrayList<>();

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;

    @ViewInject(id = R.id.iv_signature_apply, needClick = true)
    private CustomShapeImageView iv_signature_apply;

    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;

    private CustomApplySelectAdapter mApplyAdapter;
    /**
     * Approval nodes currently shown and submitted: every node for a "common" process, otherwise
     * the filtered subset built by getApplyByStanderList or changeApplyByValue.
     */
    private List<StanderNodeInfoVOList> mShowApplyBeans;
    private List<CustomCheckPersonBean> mCustomCheckPersonBeans;
    private AqCsAdapter mAqCsAdapter;
    private List<AqCsResponse.ObjectBean> mAqCsBeans;

    /**
     * Full approval node list from the response; the filters always read from here, so narrowing
     * the shown list never loses nodes.
     */
    private List<StanderNodeInfoVOList> mOriginalApplyBeans;
    /**
     * Copy-to people sent as ccopyForVOList; initCcPeople points this at the response list, and
     * choseChaoSongRen replaces it.
     */
    private List<CustomCopyPeopleBean> mCustomCopyPeopleBeans;

    /**
     * Id of the application to load, read from the "applyId" extra with 0 as the default.
     */
    private int applyId;

    private String title;

    /**
     * Base attribute rows handed to CustomJobDetailAdapter; commClick and onActivityResult
     * (requests 10086 and 10000) write values back into it by position.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> jcData;

    /**
     * Index into mShowApplyBeans of the node whose approvers are being picked, used when the
     * picker result returns with type 2.
     */
    private int mCurApplyPosition;

    /**
     * xjContentList, xjResultList, xjContentPhotoList and xjDescList run parallel to the
     * inspection rows; initXJList appends to them and onEventCheckData replaces entries by
     * position, so each must hold one entry per row.
     */
    private List<String> xjContentList;

    private List<String> xjResultList;

    private List<List<String>> xjContentPhotoList;

    private List<String> xjDescList;

    private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos;

    private Context mContext;

    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;

    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;

    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;

    private CustomJobDetailAdapter jcAdapter;
    private CustomJobXJAdapter xjAdapter;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    private CustomWorkCheckAdapter mCustomWorkCheckAdapter;

    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;

    /**
     * Row in mCustomCheckPersonBeans that the single-person picker result is assigned to in
     * dealWorkCheckData.
     */
    private int mCurSelectPeoplePosition;

    @ViewInject(id = R.id.iv_jh_user, needClick = true)
    private ImageView iv_jh_user;

    @ViewInject(id = R.id.tv_jh_user, needClick = true)
    private TextView tv_jh_user;

    @ViewInject(id = R.id.iv_check_user, needClick = true)
    private ImageView iv_check_user;

    //检查人
    @ViewInject(id = R.id.check_user_tv, needClick = true)
    private TextView check_user_tv;

    //抄送人
    @ViewInject(id = R.id.iv_cc_user, needClick = true)
    private ImageView iv_cc_user;

    //抄送人
    @ViewInject(id = R.id.tv_cs_user, needClick = true)
    private TextView tv_cs_user;

    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView mTvAqcs;

    /**
     * True when the response processType is "common"; all approval nodes are then shown and
     * changeApplyByValue does nothing.
     */
    private boolean mIsPublicApply;

    //1检查人，2审批人，3抄送人,4监护人
    private int mChosePeopleType;

    @ViewInject(id = R.id.iv_add_check_item, needClick = true)
    private ImageView mIvAddCheck;

    @ViewInject(id = R.id.submit_cv, needClick = true)
    private CardView submit_cv;

    /**
     * Pre-check section of the loaded detail; initXJList reads its result text and photos, and
     * submit reuses its id so the update targets the same record.
     */
    private CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean beforeCheckInfo;

    private CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply;

    /**
     * Check data rows, filled once in onSuccess; toDetail stores edited values by position, and
     * submit requires every value to be non-empty while the inspection card is visible.
     */
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();

    private CustomJobShowDetailBean.ObjectBean mObjectBean;

    /**
     * Replaced in initConfirmList by the list from the response; click sets an entry's selected
     * flag to 1 or 0, and submit serializes whatever the field holds at that moment.
     */
    List<ConfirmCheckContent> confirmCheckContentList = new ArrayList<>();

    /**
     * Copied from the loaded apply; only the value 1 shows the confirmation card, and submit sends
     * the loaded value again rather than this field.
     */
    int isConfirmCheck;

    private ConfirmMultiAdapter2 confirmMultiAdapter2;

    //检查人名称
    private ArrayList<ConfirmUserBean> confirmUsers;

    private ArrayList<ConfirmUserBean> mCsUsers = new ArrayList<>();

    //监护人名称
    private ArrayList<ConfirmUserBean> mJhUsers;

    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;

    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;

    private LoginRecord.object mUserInfo;

    /**
     * 本地选人
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();

    /**
     * Both lists are emptied every time the multi-person picker opens.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();

    private ArrayList<SubEnterpriseRecord.People> mPeopleCsList = new ArrayList<>();

    /**
     * Request code used for both adding and editing a safety measure; dealWorkTicketAqCsResult
     * tells the two apart by the returned index.
     */
    private static final int CODE_REQUEST_AQ_CS = 2001;
    //选择检查人
    private static final int CODE_REQUEST_WORK_CHECK = 2002;

    /**
     * Called by the approval adapter when a node's state toggles; the row is refreshed only when
     * the stored isStander actually differs from the new value, so repeated callbacks with the
     * same state do not rebind it.
     */
    @Override
    public void onChangeItemState( int position,  String applyState) {
        StanderNodeInfoVOList bean = mShowApplyBeans.get(position);
        if (bean!=null){
            String enable = bean.getIsStander();
            if (!TextUtils.equals(enable,applyState)){
                bean.setIsStander(applyState);
                mApplyAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onChosePeople( int position) {
        mChosePeopleType = 2;
        mCurApplyPosition = position;
        startChooseMultiPeopleActivity();
    }

    /**
     * Replaces the check-person list with the picked people and shows their names joined with
     * commas, e.g. A, B, C gives "A,B,C"; getConfirmUserBeans drops null people, so only the last
     * index lacks a comma. An empty or null pick leaves the current selection untouched.
     */
    private void choseYanShouRen( ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)){
            if (CollectionUtil.notEmpty(confirmUsers)){
                confirmUsers.clear();
            }
            confirmUsers = getConfirmUserBeans(peopleList);
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtil.notEmpty(confirmUsers)){
                int n=confirmUsers.size();
                for (int i = 0; i < n; i++) {
                    ConfirmUserBean bean = confirmUsers.get(i);
                    if (bean!=null){
                        if (i==n-1) {
                            stringBuilder.append(bean.getName());
                        } else {
                            stringBuilder.append(bean.getName());
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            // The clear icon is shown only when at least one name was written, so the user can
            // reset the selection.
            String result = stringBuilder.toString();
            check_user_tv.setText(result);
            iv_check_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Same flow as choseYanShouRen for guardians; the result lands in mJhUsers, which submit
     * serializes as the guardian field.
     */
    private void choseJianHuRen( ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)){
            if (CollectionUtil.notEmpty(mJhUsers)){
                mJhUsers.clear();
            }
            mJhUsers = getConfirmUserBeans(peopleList);
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtil.notEmpty(mJhUsers)){
                int n=mJhUsers.size();
                for (int i = 0; i < n; i++) {
                    ConfirmUserBean bean = mJhUsers.get(i);
                    if (bean!=null){
                        if (i==n-1) {
                            stringBuilder.append(bean.getName());
                        } else {
                            stringBuilder.append(bean.getName());
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            String result = stringBuilder.toString();
            tv_jh_user.setText(result);
            iv_jh_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Same flow for copy-to people, but builds CustomCopyPeopleBean entries, which submit sends as
     * ccopyForVOList.
     */
    private void choseChaoSongRen( ArrayList<SubEnterpriseRecord.People> peopleList) {
        if (CollectionUtil.notEmpty(peopleList)){
            if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
                mCustomCopyPeopleBeans.clear();
            }
            mCustomCopyPeopleBeans = getNewCustomCopyPeopleBeans(peopleList);
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
                for (int i = 0; i < mCustomCopyPeopleBeans.size(); i++) {
                    CustomCopyPeopleBean bean = mCustomCopyPeopleBeans.get(i);
                    if (bean!=null){
                        if (i==mCustomCopyPeopleBeans.size()-1) {
                            stringBuilder.append(bean.getName());
                        } else {
                            stringBuilder.append(bean.getName());
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            String result = stringBuilder.toString();
            tv_cs_user.setText(result);
            iv_cc_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Must run after mOriginalApplyBeans, mIsPublicApply and mObjectBean are set, because
     * getApplyByStanderList reads all three. With no nodes the card is hidden and no adapter is
     * created.
     */
    private void initApplyData() {
        if (CollectionUtil.isEmpty(mOriginalApplyBeans)) {
            mCvApply.setVisibility(View.GONE);
            return;
        } else {
            mCvApply.setVisibility(View.VISIBLE);
        }
        // Built as a new list, so later clears and refills of mShowApplyBeans never touch
        // mOriginalApplyBeans.
        mShowApplyBeans = new ArrayList<>();
        if (mIsPublicApply) {
            mShowApplyBeans.addAll(mOriginalApplyBeans);
        } else {
            mShowApplyBeans.addAll(getApplyByStanderList());
        }
        mApplyAdapter = new CustomApplySelectAdapter(this);
        mApplyAdapter.setAdapterData(mShowApplyBeans);
        mRvApply.setAdapter(mApplyAdapter);
        mRvApply.setNestedScrollingEnabled(false);
        mApplyAdapter.setOnAdapterClickListener(this);
    }

    /**
     * Returns early on an empty list, which leaves mAqCsBeans and mAqCsAdapter null;
     * dealWorkTicketAqCsResult creates them lazily when the first measure is added.
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> beans){
        if (CollectionUtil.isEmpty(beans)){
            return;
        }
        mAqCsBeans = beans;
        mAqCsAdapter = new AqCsAdapter(mContext);
        mAqCsAdapter.setAdapterData(mAqCsBeans);
        mAqCsAdapter.setAdapterItemClickListener((position, checkBean) -> {
            startAqcsEdit(position,checkBean);
        });
        mRvAqcs.setAdapter(mAqCsAdapter);
        mRvAqcs.setNestedScrollingEnabled(false);
    }

    /**
     * The field ends up as the response's own list, not a copy, so row deletions and edits change
     * the same list that submit sends. When the list is empty or null the card is hidden and no
     * adapter is set.
     */
    private void initWorkCheck(List<CustomCheckPersonBean> checkPersonBeans){
        mCustomCheckPersonBeans = new ArrayList<>();
        // This overwrites the ArrayList created on the line before.
        mCustomCheckPersonBeans = checkPersonBeans;
        if (CollectionUtil.isEmpty(mCustomCheckPersonBeans)){
            cv_work_check.setVisibility(View.GONE);
            return;
        }else {
            cv_work_check.setVisibility(View.VISIBLE);
        }
        mCustomWorkCheckAdapter = new CustomWorkCheckAdapter();
        mCustomWorkCheckAdapter.setAdapterData(mCustomCheckPersonBeans);
        mRvWorkCheck.setAdapter(mCustomWorkCheckAdapter);
        mRvWorkCheck.setNestedScrollingEnabled(false);
        mCustomWorkCheckAdapter.setOnAdapterClickListener(new CustomWorkCheckAdapter.OnAdapterClickListener() {
            @Override
            public void onDelete(int position) {
                mCustomCheckPersonBeans.remove(position);
                mCustomWorkCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onInputCount(int position,  String content) {
                for (int i=0;i<mCustomCheckPersonBeans.size();i++){
                    if (i==position){
                        CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                        try {
                            if (TextUtils.isEmpty(content)){
                                bean.setTimes(null);
                                mCustomWorkCheckAdapter.notifyItemChanged(position);
                            }else{
                                int times = Integer.parseInt(content);
                                if (times==0){
                                    bean.setTimes(null);
                                    mCustomWorkCheckAdapter.notifyItemChanged(position);
                                }else {
                                    bean.setTimes(times);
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
                mCurSelectPeoplePosition = position;
                selectPeopleSingle();
            }
        });
    }

    /**
     * Extra "type" 1 selects check-person mode in the picker; the result comes back under
     * CODE_REQUEST_WORK_CHECK and is handled by dealWorkCheckData.
     */
    private void selectPeopleSingle(){
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type",1);//代表检查人
        startActivityForResult(intent,CODE_REQUEST_WORK_CHECK);
        IntentUtil.startAnim(this);
    }

    /**
     * Turns the loaded check items into safety-measure rows, copying content, sign, conformity,
     * author, original and HTML content and the input flag, and marks each one selected. Null
     * items are skipped, and a null or empty input gives an empty list, which initAqcs ignores.
     */
    private List<AqCsResponse.ObjectBean> getAqcsData( List<CustomJobShowDetailBean.ObjectBean
            .BeforeCheckInfoBean.CheckItemBean> checkItemBeans) {
        List<AqCsResponse.ObjectBean> beans = new ArrayList<>();
        if (CollectionUtil.notEmpty(checkItemBeans)) {
            for (int i = 0; i < checkItemBeans.size(); i++) {
                CustomJobShowDetailBean.ObjectBean
                        .BeforeCheckInfoBean.CheckItemBean checkItemBean = checkItemBeans.get(i);
                if (checkItemBean!=null){
                    AqCsResponse.ObjectBean aqCsResponseBean = new AqCsResponse.ObjectBean();
                    aqCsResponseBean.setContent(checkItemBean.getContent());
                    aqCsResponseBean.setSign(checkItemBean.getSign());
                    aqCsResponseBean.setIsConform(checkItemBean.getIsConform());
                    aqCsResponseBean.setPreparePerson(checkItemBean.getPreparePerson());
                    aqCsResponseBean.setOrginContent(checkItemBean.getOrginContent());
                    aqCsResponseBean.setHtmlContent(checkItemBean.getHtmlContent());
                    aqCsResponseBean.setNeedInput(checkItemBean.getNeedInput());
                    aqCsResponseBean.setSelected(true);
                    beans.add(aqCsResponseBean);
                }
            }
        }
        return beans;
    }

    /**
     * Maps each non-null picked person to a copy-to bean using id and name; callers pass only
     * non-empty lists.
     */
    private List<CustomCopyPeopleBean> getNewCustomCopyPeopleBeans( ArrayList<SubEnterpriseRecord.People> peopleList){
        List<CustomCopyPeopleBean> copyPeopleBeans = new ArrayList<>();
        for (int j = 0; j < peopleList.size(); j++) {
            SubEnterpriseRecord.People people = peopleList.get(j);
            if (people!=null){
                copyPeopleBeans.add(new CustomCopyPeopleBean(people.peopleId,people.peopleName));
            }
        }
        return copyPeopleBeans;
    }

    /**
     * Same mapping as getNewCustomCopyPeopleBeans, but returns ConfirmUserBean entries, used for
     * both check persons and guardians.
     */
    private ArrayList<ConfirmUserBean> getConfirmUserBeans( ArrayList<SubEnterpriseRecord.People> peopleList){
        ArrayList<ConfirmUserBean> copyPeopleBeans = new ArrayList<>();
        for (int j = 0; j < peopleList.size(); j++) {
            SubEnterpriseRecord.People people = peopleList.get(j);
            if (people!=null){
                copyPeopleBeans.add(new ConfirmUserBean(people.peopleId,people.peopleName));
            }
        }
        return copyPeopleBeans;
    }

    /**
     * Opens the bottom signature dialog. Confirming shows the loading dialog and uploads the drawn
     * file, and onSignUploaded dismisses it on both outcomes; refusing does nothing.
     */
    private void getSign() {
        YsBottomDialog ysBottomDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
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
        ysBottomDialog.show();
    }

    /**
     * Uploads the signature image under the fixed key prefix and hands the result to
     * onSignUploaded.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onSignUploaded(key, info, response), null);
    }

    /**
     * Builds the inspection rows from the loaded check items and keeps dangerList, inspectContents
     * and the four xj lists aligned index by index with those rows. Each item's photoUrl JSON is
     * parsed three times, so inspectUrl, netList and localList are separate list objects. Hazards
     * are then matched to rows by content: with rows "A","B" and one hazard whose dangerPosition
     * is "B", dangerList becomes [null, that hazard], and when several hazards match one row the
     * last one wins. The method also restores the result text, the applicant signature and the
     * inspection photos.
     */
    private void initXJList(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItemBeans,
                            List<HiddenDangers> dangersList) {
        ArrayList<CustomJobTicketRecord.ObjectBean> localData = new ArrayList<>();
        if (checkItemBeans != null && checkItemBeans.size() > 0) {
            for (int i = 0; i < checkItemBeans.size(); i++) {
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean bean = checkItemBeans.get(i);
                InspectContent inspectContent = new InspectContent();
                CustomJobTicketRecord.ObjectBean objectBean = new CustomJobTicketRecord.ObjectBean();
                objectBean.content = bean.getCnt();
                objectBean.inspectDesc = bean.getDetail();
                objectBean.inspectResult = bean.getRemark();
                // Gson yields null for a null or empty photoUrl, so rows without photos carry null
                // photo lists.
                objectBean.inspectUrl = GsonUtil.getGson().fromJson(bean.getPhotoUrl(), new TypeToken<List<String>>() {
                }.getType());
                objectBean.netList = GsonUtil.getGson().fromJson(bean.getPhotoUrl(), new TypeToken<ArrayList<String>>() {
                }.getType());
                objectBean.localList = GsonUtil.getGson().fromJson(bean.getPhotoUrl(), new TypeToken<ArrayList<String>>() {
                }.getType());
                localData.add(objectBean);
                // A null placeholder is added for every row so that the matching loop below and
                // onEventCheckData can call set(i, ...) on an index that already exists.
                dangerList.add(null);
                inspectContent.cnt = bean.getCnt();
                inspectContent.photoUrl = bean.getPhotoUrl();
                inspectContent.remark = bean.getRemark();
                inspectContent.detail = bean.getDetail();
                inspectContents.add(inspectContent);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        xjAdapter = new CustomJobXJAdapter(this, this);
        recycler_view.setAdapter(xjAdapter);
        xjAdapter.setList(localData);

        // The inspection card is visible only when there is at least one row; submit checks this
        // visibility to decide whether to validate check data and photos.
        if (xjAdapter.getList().size() > 0) {
            fl_xj_layout.setVisibility(View.VISIBLE);
        } else {
            fl_xj_layout.setVisibility(View.GONE);
        }

        // Runs after the adapter has taken localData; the hazard is attached to the same row
        // object that the adapter shows.
        for (int i = 0; i < localData.size(); i++) {
            CustomJobTicketRecord.ObjectBean objectBean = localData.get(i);
            xjContentList.add(objectBean.content);
            xjResultList.add(objectBean.inspectResult);
            xjContentPhotoList.add(objectBean.inspectUrl);
            xjDescList.add(objectBean.inspectDesc);
            if (dangersList != null) {
                for (int j = 0; j < dangersList.size(); j++) {
                    HiddenDangers hiddenDangers = dangersList.get(j);
                    if (objectBean.content.equals(hiddenDangers.dangerPosition)) {
                        objectBean.hiddenDangers = hiddenDangers;
                        dangerList.set(i, hiddenDangers);
                    }
                }
            }
        }
        Log.e("dangerList", new Gson().toJson(dangerList));
        // Only a non-blank stored result overwrites the description box.
        if (beforeCheckInfo != null && StringUtils.isNoneBlank(beforeCheckInfo.getInspectResult())) {
            et_desc.setText(beforeCheckInfo.getInspectResult());
        }
        // Restoring the saved signature means submit does not demand a new one when the user
        // leaves it unchanged.
        if (workticketApply != null && StringUtils.isNoneBlank(workticketApply.getApplyUserSign())) {
            sign = workticketApply.getApplyUserSign();
            card_signature_apply.setVisibility(View.GONE);
            iv_signature_apply.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this, sign, -1, iv_signature_apply);
        }
        // The submit button becomes visible only once the detail has loaded and this method has
        // run.
        submit_cv.setVisibility(View.VISIBLE);

        // The parsed photo list is passed as both the local and the network list; the camera
        // callback records the slot, and the gallery callback previews the tapped path.
        ArrayList<String> bList = GsonUtil.getGson().fromJson(beforeCheckInfo.getInspectPhoto(), new TypeToken<ArrayList<String>>() {
        }.getType());
        img_video.setLocalPickWithUrls(this, 200, bList, bList, position -> {
            openCameraForIc(position);
        }, path -> {
            openGallery(path);
        });
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    /**
     * Stores the slot and sets type to 0 before opening the camera, so onActivityResult places the
     * picture into img_video and not into img_video_photo.
     */
    private void openCameraForIc(int idx) {
        icPos = idx;
        type = 0;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.build().show();
    }

    private int icPos;
    /**
     * Selects which photo grid a camera result goes to: 0 for the inspection photos (img_video), 1
     * for the apply photos (img_video_photo).
     */
    int type = 0;

    /**
     * Shows the check-data section only when rows exist; the adapter reports edits through
     * toDetail(position, dataValue).
     */
    private void initCheckList() {
        if (checkData != null && checkData.size() > 0) {
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            checkAdapter = new CustomCheckDataAdapter(this, checkData, this);
            check_recycler_view.setAdapter(checkAdapter);
            check_recycler_view.setNestedScrollingEnabled(false);
        } else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Checkbox callback from the confirmation adapter; index points into confirmCheckContentList,
     * and the selection is stored as 1 or 0 for submit to serialize.
     */
    @Override
    public void click(int index, boolean isC) {
        ConfirmCheckContent confirmCheckContent = confirmCheckContentList.get(index);
        if (isC) {
            confirmCheckContent.setSelected(1);
        } else {
            confirmCheckContent.setSelected(0);
        }
    }

    @Override
    public void commClick(int position, String value) {
        JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(position);
        bean.setValue(value);
        jcData.set(position, bean);
    }

    /**
     * Must run after workticketApply is set. It fills the on-site confirmation card, the
     * check-person and guardian names, and the apply photo grid from the loaded apply.
     */
    private void initConfirmList() {
        // This clears the list the field held before it is replaced by the response's list on the
        // next lines.
        confirmCheckContentList.clear();
        isConfirmCheck = workticketApply.getIsConfirmCheck();
        confirmCheckContentList = workticketApply.getConfirmCheckContentList();
        if (isConfirmCheck == 1) {
            if (confirmCheckContentList != null && confirmCheckContentList.size() > 0) {
                xc_confirm_rv.setLayoutManager(new LinearLayoutManager(this));
                confirmMultiAdapter2 = new ConfirmMultiAdapter2(this, confirmCheckContentList, this);
                xc_confirm_rv.setAdapter(confirmMultiAdapter2);
                xc_confirm_rv.setNestedScrollingEnabled(false);
                xc_confirm_cv.setVisibility(View.VISIBLE);
            } else {
                xc_confirm_cv.setVisibility(View.GONE);
            }
        } else {
            xc_confirm_cv.setVisibility(View.GONE);
        }

        //检查人
        confirmUsers = GsonUtil.getGson().fromJson(workticketApply.getAcceptUsers(), new TypeToken<ArrayList<ConfirmUserBean>>(){}.getType());
        // acceptUsers is parsed as a JSON list of ConfirmUserBean; names are joined with commas,
        // with none after the last index, and the clear icon follows whether any text resulted.
        if (CollectionUtil.notEmpty(confirmUsers)){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < confirmUsers.size(); i++) {
                ConfirmUserBean confirmUserBean = confirmUsers.get(i);
                if (confirmUserBean!=null){
                    stringBuilder.append(confirmUserBean.getName()).append(i==confirmUsers.size()-1?"":",");
                }
            }
            String result = stringBuilder.toString();
            check_user_tv.setText(result);
            iv_check_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }

        //监护人
        mJhUsers = GsonUtil.getGson().fromJson(workticketApply.getGuardian(), new TypeToken<ArrayList<ConfirmUserBean>>(){}.getType());
        // Guardians are restored the same way from the guardian JSON; when it is absent, mJhUsers
        // becomes whatever Gson returns and the text stays empty.
        if (CollectionUtil.notEmpty(mJhUsers)){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mJhUsers.size(); i++) {
                ConfirmUserBean jhUserBean = mJhUsers.get(i);
                if (jhUserBean!=null){
                    stringBuilder.append(jhUserBean.getName()).append(i==mJhUsers.size()-1?"":",");
                }
            }
            String result = stringBuilder.toString();
            tv_jh_user.setText(result);
            iv_jh_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }
        // Apply photos use the same grid setup as the inspection photos, but their camera path
        // goes through openCameraForPhoto, which sets type to 1.
        ArrayList<String> lList = GsonUtil.getGson().fromJson(workticketApply.getPhoto(), new TypeToken<ArrayList<String>>(){}.getType());
        img_video_photo.setLocalPickWithUrls(this, 200, lList, lList, position -> {
            openCameraForPhoto(position);
        }, path -> {
            openGalleryPhoto(path);
        });
    }

    private void openGalleryPhoto(String path) {
        GalleryUtil.toGallery(this, path, img_video_photo);
    }

    private void openCameraForPhoto(int idx) {
        icPosPhoto = idx;
        type = 1;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.build().show();
    }

    /**
     * Drops null companies and those with an empty name or an id of 0; removal goes through the
     * iterator so the list can be changed while it is being walked.
     */
    private void filterCompanyList() {
        for (Iterator<SubEnterpriseRecord.ObjectBean> it = companyList.iterator(); it.hasNext(); ) {
            SubEnterpriseRecord.ObjectBean next = it.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                it.remove();
            }
        }
    }

    /**
     * Loads every sub-enterprise of the logged-in user's enterprise, copies id and name into the
     * picker's bean type, and filters the result. It runs alongside the detail request; on error
     * or an empty reply companyList keeps its earlier content, which starts empty.
     */
    public void getChooser() {
        HttpUtil.getInstance().getSubEnterprisesAll("" + mUserInfo.enterpriseId, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSuccess( SubEnterpriseAllRecord response) {
                        if (response != null && response.code == 1) {
                            ArrayList<SubEnterpriseAllRecord.ObjectBean> list = response.object;
                            if (list != null && list.size() > 0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> temp = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean someBean : response.object) {
                                    SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                    objectBean.subEnterId = someBean.id;
                                    objectBean.subEnterName = someBean.name;
                                    temp.add(objectBean);
                                }
                                // The whole list is swapped for the new one rather than appended
                                // to, so repeated loads do not create duplicates.
                                companyList = temp;
                                filterCompanyList();
                            }
                        }
                    }

                    @Override
                    public void onError( Throwable e) {

                    }

                    @Override
                    public void onSubscribe( io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    /**
     * mChosePeopleType must be set before this call, since the result under request 10001 with
     * result code 101 is routed by that type.
     */
    private void startChooseMultiPeopleActivity() {
        peopleList.clear();
        mPeopleCsList.clear();
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.card_signature_apply:
            case R.id.iv_signature_apply:
                // Moves focus to the signature card before the dialog opens, which takes it away
                // from any text field that has it.
                card_signature_apply.setFocusable(true);
                card_signature_apply.setFocusableInTouchMode(true);
                card_signature_apply.requestFocus();
                card_signature_apply.requestFocusFromTouch();
                getSign();
                break;
            case R.id.iv_add_check_item:
                // Adds an empty check-person row; submit rejects the form until every row has a
                // name and a count above 0.
                mCustomCheckPersonBeans.add(new CustomCheckPersonBean());
                mCustomWorkCheckAdapter.notifyDataSetChanged();
                break;
            //检查人
            case R.id.check_user_tv:
                mChosePeopleType = 1;
                startChooseMultiPeopleActivity();
                break;
            //抄送人
            case R.id.tv_cs_user:
                mChosePeopleType = 3;
                startChooseMultiPeopleActivity();
                break;
            //监护人
            case R.id.tv_jh_user:
                mChosePeopleType = 4;
                startChooseMultiPeopleActivity();
                break;
            // The three clear icons empty the shown text and the matching list, so submit sends an
            // empty string for check persons and guardians and an empty copy-to list.
            case R.id.iv_jh_user:
                tv_jh_user.setText("");
                iv_jh_user.setVisibility(View.GONE);
                if ( CollectionUtil.notEmpty(mJhUsers)) {
                    mJhUsers.clear();
                }
                break;
            case R.id.iv_check_user:
                check_user_tv.setText("");
                iv_check_user.setVisibility(View.GONE);
                if ( CollectionUtil.notEmpty(confirmUsers)) {
                    confirmUsers.clear();
                }
                break;
            case R.id.iv_cc_user:
                tv_cs_user.setText("");
                iv_cc_user.setVisibility(View.GONE);
                if ( CollectionUtil.notEmpty(mCustomCopyPeopleBeans)) {
                    mCustomCopyPeopleBeans.clear();
                }
                break;
            case R.id.add_aqcs:
                // The new measure's index is the current count, e.g. 3 existing measures gives
                // index 3; mOriginalAqCsSize records the same 3, so the returned result is
                // appended as a fourth measure and not treated as an edit.
                int currentSize = CollectionUtil.isEmpty(mAqCsBeans) ? 0 : mAqCsBeans.size();
                mOriginalAqCsSize = currentSize;
                AqCsBean model = new AqCsBean();
                model.setIndex(currentSize);
                model.setCustom(true);
                model.setCheckResult(1);
                model.setTitle("巡检信息");
                WorkTicketAqcsActivity.startActivityResult(this, model, CODE_REQUEST_AQ_CS);
                break;
            case R.id.submit_cv:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true as soon as one non-null node has an empty propValue, and false for an empty
     * list.
     */
    private boolean applyType( List<StanderNodeInfoVOList> applyNodeInfos1) {
        for (int i = 0; i < applyNodeInfos1.size(); i++) {
            StanderNodeInfoVOList bean = applyNodeInfos1.get(i);
            if (bean != null) {
                if (TextUtils.isEmpty(bean.getPropValue())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Checks rows in order and reports only the first problem: a row with no name, or a row named
     * e.g. "X" whose count is null or 0, which gets a toast naming "X". Returns false when the
     * list is null or empty.
     */
    private boolean notFinishAllCheckPerson(){
        if (CollectionUtil.notEmpty(mCustomCheckPersonBeans)){
            for (int i=0;i<mCustomCheckPersonBeans.size();i++){
                CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                String name = bean.getName();
                if (TextUtils.isEmpty(name)){
                    DebugUtil.toast("请选择检查人！");
                    return true;
                }else{
                    Integer times = bean.getTimes();
                    if (times==null || times==0){
                        DebugUtil.toast("检查人"+bean.getName()+"的检查频率请输入大于0的整数！");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Two rules per attribute row: a blank value fails when getRq() equals "1", and for rows with
     * getFtype() "1" and getDtype() "2" a value that starts or ends with "." or starts with "-."
     * fails. For example "5.", ".5" and "-.5" are rejected while "-5" and "5.5" pass.
     */
    private boolean checkBaseInfoNeedInput(){
        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = jcAdapter.getList();
        if (CollectionUtil.notEmpty(list)){
            for (int j=0;j<list.size();j++){
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = list.get(j);
                if (StringUtils.isBlank(bean.getValue()) && TextUtils.equals("1",bean.getRq())){
                    DebugUtil.toast("请完成所有带星号的基础信息！");
                    return true;
                }
                //数值以"."开头或结尾时，弹提示 isNoneBlank：字符串不能为空
                if(TextUtils.equals("1",bean.getFtype()) && TextUtils.equals("2",bean.getDtype())) {
                    // isNoneBlank guards the calls below, so startsWith and endsWith are never
                    // reached on a blank value.
                    if(StringUtils.isNoneBlank(bean.getValue()) && (bean.getValue().startsWith(".") || bean.getValue().endsWith(".") || bean.getValue().startsWith("-."))) {
                        DebugUtil.toast("请输入正确的" + bean.getName() + "数值！");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates in a fixed order and stops at the first failure: base attributes, approvers, check
     * persons, then inspection data and photos while that card is visible, and finally the
     * signature. Only after all of them pass does it build the request, which reuses the loaded
     * apply's id, version, template and acceptor and takes the applicant from the current login.
     */
    private void submit() {
        if (checkBaseInfoNeedInput()){
            return;
        }
        if (jumpCustomApplyHasNoNameData()) {
            DebugUtil.toast("请选择审批人");
            return;
        }
        if (notFinishAllCheckPerson()){
            return;
        }
        // Check data and the on-site photo are required only when the inspection card is shown,
        // which initXJList decides from the row count.
        if (fl_xj_layout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < checkData.size(); i++) {
                if (TextUtils.isEmpty(checkData.get(i).getDataValue())) {
                    DebugUtil.toast("请完成所有检查数据！");
                    return;
                }
            }
            // The photo rule applies only to a three-slot list that is empty in all three slots;
            // any one filled slot passes.
            ArrayList<String> bList = img_video.getLocalUpList();
            if (bList != null && bList.size() == 3 && TextUtils.isEmpty(bList.get(0)) && TextUtils.isEmpty(bList.get(1)) && TextUtils.isEmpty(bList.get(2))) {
                DebugUtil.toast("请选择现场视图！");
                return;
            }
        }
        if (StringUtils.isBlank(sign)) {
            DebugUtil.toast("请输入申请人签字！");
            return;
        }
        // Deal type "1" and update flag 1 are fixed values for every resubmission from this
        // screen.
        CustomJobTicketBean customJobTicketBean = new CustomJobTicketBean();
        customJobTicketBean.setDealType("1");
        customJobTicketBean.setUpdateFlag(1);
        customJobTicketBean.setApplyId(workticketApply.getId());
        customJobTicketBean.setStanderNodeInfoVOList(mShowApplyBeans);
        customJobTicketBean.setCheckPersonList(mCustomCheckPersonBeans);
        customJobTicketBean.setCcopyForVOList(mCustomCopyPeopleBeans);

        CustomJobTicketBean.WorkticketApplyDetailVO workticketApplyDetailVO = new CustomJobTicketBean.WorkticketApplyDetailVO();
        // This local variable shadows the field; the field is reached as this.beforeCheckInfo to
        // reuse the stored id.
        BeforeCheckInfo beforeCheckInfo = new BeforeCheckInfo();
        beforeCheckInfo.setInspectContent(GsonUtil.getGson().toJson(inspectContents));
        beforeCheckInfo.setInspectPhoto(new Gson().toJson(img_video.getLocalUpList()));
        beforeCheckInfo.setInspectResult(et_desc.getText().toString());
        beforeCheckInfo.setInspectUserId(mUserInfo.id + "");
        beforeCheckInfo.setInspectUserName(mUserInfo.userName);
        beforeCheckInfo.setEnterId(mUserInfo.organId + "");
        // Reusing the loaded pre-check id lets the server update the existing record rather than
        // create a new one.
        beforeCheckInfo.setId(this.beforeCheckInfo.getId() + "");
        beforeCheckInfo.setCzyInspectDataList(checkData);
        beforeCheckInfo.setInspectBeforeContent(GsonUtil.getGson().toJson(mAqCsBeans));

        //去掉里面的null
        List<HiddenDangers> submitDangers = new ArrayList<>();
        // Null placeholders that kept dangerList aligned with the rows are dropped here, so only
        // real hazards are sent.
        if (dangerList != null && dangerList.size() > 0) {
            for (Iterator<HiddenDangers> iterator = dangerList.iterator(); iterator.hasNext(); ) {
                HiddenDangers value = iterator.next();
                if (value != null) {
                    submitDangers.add(value);
                }
            }
        }
        beforeCheckInfo.setHiddenDangers(submitDangers);
        workticketApplyDetailVO.setBeforeCheckInfo(beforeCheckInfo);

        WorkTicketApply workTicketApply = new WorkTicketApply();
        // The acceptor fields come from the loaded apply, while the applicant id and name come
        // from the current login.
        workTicketApply.setAcceptUserId(workticketApply.getAcceptUserId() + "");
        workTicketApply.setAcceptUserName(workticketApply.getAcceptUserName());
        workTicketApply.setApplyUserId(mUserInfo.id + "");
        workTicketApply.setApplyUserName(mUserInfo.userName);
        workTicketApply.setTempId(workticketApply.getTempId() + "");
        workTicketApply.setApplyUserSign(sign);
        workTicketApply.setZname(custom_job_name_edt.getText().toString());
        workTicketApply.setNum(custom_job_num_edt.getText().toString());
        workTicketApply.setContent(custom_job_content_edt.getText().toString());
        workTicketApply.setCopyFor(workticketApply.getCopyFor());
        workTicketApply.setEnterId(workticketApply.getEnterId() + "");
        workTicketApply.setExtAttr(new Gson().toJson(jcAdapter.getList()));
        workTicketApply.setVersion(workticketApply.getVersion());
        workTicketApply.setZtype(workticketApply.getZtype());
        // An empty list is sent as an empty string rather than "[]"; the same applies to guardians
        // on the next line.
        workTicketApply.setAcceptUsers(CollectionUtil.isEmpty(confirmUsers) ? "" : new Gson().toJson(confirmUsers));
        workTicketApply.setGuardian(CollectionUtil.isEmpty(mJhUsers) ? "" : new Gson().toJson(mJhUsers));
        workTicketApply.setConfirmCheckContent(new Gson().toJson(confirmCheckContentList));
        workTicketApply.setIsConfirmCheck(workticketApply.getIsConfirmCheck());
        workTicketApply.setPhoto(new Gson().toJson(img_video_photo.getLocalUpList()));

        workticketApplyDetailVO.setWorkticketApply(workTicketApply);
        customJobTicketBean.setWorkticketApplyDetailVO(workticketApplyDetailVO);
        Log.e("bean", new Gson().toJson(customJobTicketBean));
        loadingDialog.show();
        // The loading dialog is dismissed in both onError and onSuccess. Only code 1 counts as
        // success, and then the screen broadcasts SumbitCustomShowBean, returns RESULT_OK and
        // finishes.
        HttpUtil.getInstance().submitCustomJob(customJobTicketBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTickeTempleDetailRecord>() {
                    @Override
                    public void onError( Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess( JobTickeTempleDetailRecord jobTickeTempleDetailRecord) {
                        loadingDialog.dismiss();
                        // On a non-1 code the server message is shown and the screen stays open,
                        // so the user can fix the form and submit again.
                        if (jobTickeTempleDetailRecord != null && jobTickeTempleDetailRecord.code == 1) {
                            DebugUtil.toast(jobTickeTempleDetailRecord.message);
                            EventBus.getDefault().post(new SumbitCustomShowBean());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DebugUtil.toast(jobTickeTempleDetailRecord.message);
                        }
                    }

                    @Override
                    public void onSubscribe( io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    /**
     * Any key press resets the six "ck_" preference keys that toDetail writes, before the default
     * key handling runs; onDestroy resets them too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        SPUtil.put("ck_custom", false);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the non-common approval nodes from the loaded extended attributes. When an
     * attribute's value is "特级", it keeps every node whose flow property name and value equal
     * those of the first node; otherwise it keeps nodes whose flow property name equals the
     * attribute name and whose value equals the attribute value. Matches add up across attributes,
     * so a node matching two attributes appears twice. For example, attribute Level=L1 with nodes
     * Level/L1 and Level/L2 gives only the first node.
     */
    private List<StanderNodeInfoVOList> getApplyByStanderList() {
        List<StanderNodeInfoVOList> beans = new ArrayList<>();
        if (CollectionUtil.notEmpty(mOriginalApplyBeans)) {
            CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean bean
                    = mObjectBean.getWorkticketApply();
            if (bean != null) {
                List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrsBeans = bean.getExtAttrs();
                if (CollectionUtil.notEmpty(extAttrsBeans)) {
                    for (int j = 0; j < extAttrsBeans.size(); j++) {
                        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean extAttrsBean = extAttrsBeans.get(j);
                        if (extAttrsBean != null) {
                            String propName = extAttrsBean.getName();
                            String propValue = extAttrsBean.getValue();
                            String flowPropName = mOriginalApplyBeans.get(0).getFlowPropName();
                            String isStander = mOriginalApplyBeans.get(0).getPropValue();
                            // This branch ignores the attribute's own name and compares against
                            // the first node read above.
                            if (TextUtils.equals("特级", propValue)) {
                                // 特级时按第一个流程节点的属性筛选
                                for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
                                    StanderNodeInfoVOList mOriginalBean = mOriginalApplyBeans.get(i);
                                    if (mOriginalBean != null) {
                                        String allFlowPropName = mOriginalBean.getFlowPropName();
                                        String allPropValue = mOriginalBean.getPropValue();
                                        if (TextUtils.equals(flowPropName, allFlowPropName) && TextUtils.equals(isStander, allPropValue)) {
                                            beans.add(mOriginalBean);
                                        }
                                    }
                                }
                            } else {
                                // Ordinary attributes: name and value must both equal the node's
                                // flow property name and value.
                                for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
                                    StanderNodeInfoVOList mOriginalBean = mOriginalApplyBeans.get(i);
                                    if (mOriginalBean != null) {
                                        String allFlowPropName = mOriginalBean.getFlowPropName();
                                        String allPropValue = mOriginalBean.getPropValue();

                                        if (TextUtils.equals(propName, allFlowPropName) && TextUtils.equals(propValue, allPropValue)) {
                                            beans.add(mOriginalBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return beans;
    }

    /**
     * 图片上传回调
     *
     * @param key      七牛返回的 key
     * @param info     请求的一些信息，比如请求头，请求状态码等
     * @param response 响应的完整信息
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            loadingDialog.dismiss();
            sign = key;
            card_signature_apply.setVisibility(View.GONE);
            iv_signature_apply.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this, key, -1, iv_signature_apply);
        } else {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
        }
    }

    @Override
    public void toDetail( int position, String dataValue) {
        checkData.get(position).setDataValue(dataValue);
    }

    @Override
    public void toDetail( int position,  int type,  Object object) {
        CustomJobTicketRecord.ObjectBean objectBean = (CustomJobTicketRecord.ObjectBean) object;
        Intent intent = new Intent(this, CustomJobDetailCheckActivity.class);
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", position);
        SPUtil.put("ck_size", type);
        SPUtil.put("ck_bean", new Gson().toJson(object));
        SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom", false);
        startActivityForResult(intent, 200);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        applyId = getIntent().getIntExtra("applyId", 0);
        title = getIntent().getStringExtra("title");
        mContext = this;
        setTitleStr("自定义作业票");
        EventBus.getDefault().register(this);
        mShowApplyBeans = new ArrayList<>();
        mCustomCopyPeopleBeans = new ArrayList<>();
        mUserInfo = LoginUtil.getUserInfo();

        // Lets the scroll view take focus ahead of its children, so a touch on it can pull focus
        // out of a text field.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        // Returning false keeps the touch going to the scroll view, so scrolling still works after
        // focus moves.
        scroll_view.setOnTouchListener( (v, event) -> {
                v.requestFocusFromTouch();
                return false;


        });
    }

    @Override
    public void initData() {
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
        // The loading dialog is dismissed on both outcomes of this request.
        HttpUtil.getInstance().getCustomjobCheckDetail(applyId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CustomJobShowDetailBean>() {
                    @Override
                    public void onError( Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe( io.reactivex.disposables.Disposable d) {

                    }

                    private void onDetailItemClick(String itemValue, String itemName) {
                        changeApplyByValue(itemValue, itemName);
                    }

                    @Override
                    public void onSuccess(CustomJobShowDetailBean aqCsResponse) {
                        loadingDialog.dismiss();
                        if (aqCsResponse != null && aqCsResponse.code == 1) {
                            CustomJobShowDetailBean.ObjectBean objectBean = aqCsResponse.object;
                            if (objectBean != null) {
                                mObjectBean = objectBean;
                                List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = new ArrayList<>();
                                List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> list2 = mObjectBean.getWorkticketApply().getExtAttrs();
                                // checkData receives the rows through addAll; toDetail and submit
                                // index into it by position.
                                if (mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList() != null && mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList().size() > 0) {
                                    List<BeforeCheckDataListBean> beforeCheckDataListBeans = mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList();
                                    checkData.addAll(beforeCheckDataListBeans);
                                }
                                beforeCheckInfo = mObjectBean.getBeforeCheckInfo();
                                workticketApply = mObjectBean.getWorkticketApply();
                                applyNodeInfos = mObjectBean.getApplyNodeInfos();
                                custom_job_num_edt.setText(workticketApply.getNum());
                                custom_job_name_edt.setText(workticketApply.getZname());
                                custom_job_content_edt.setText(workticketApply.getContent());

                                // Copies each extended attribute into the adapter's row type,
                                // keeping type, name, required flag, op and value, so the
                                // base-info editor and checkBaseInfoNeedInput work on the same
                                // rows.
                                for (CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean extAttrsBean : list2) {
                                    JobTickeTempleDetailRecord.ObjectBean.AttrListBean attrListBean = new JobTickeTempleDetailRecord.ObjectBean.AttrListBean();
                                    attrListBean.setFtype(extAttrsBean.getFtype());
                                    attrListBean.setName(extAttrsBean.getName());
                                    attrListBean.setDtype(extAttrsBean.getDtype());
                                    attrListBean.setRq(extAttrsBean.getRq());
                                    attrListBean.setOp(extAttrsBean.getOp());
                                    attrListBean.setValue(extAttrsBean.getValue());
                                    list.add(attrListBean);
                                }
                                jcData.addAll(list);
                                jc_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobModifyDetailActivity.this));
                                jcAdapter = new CustomJobDetailAdapter(CustomJobModifyDetailActivity.this, jcData, true);
                                jc_recycler_view.setAdapter(jcAdapter);
                                jc_recycler_view.setNestedScrollingEnabled(false);
                                jcAdapter.setCommClick(CustomJobModifyDetailActivity.this);
                                jcAdapter.setOnCustomJobDetailItemClick((positionStr, nameStr) -> {
                                    onDetailItemClick(positionStr, nameStr);
                                });

                                // The same check-item list feeds both initXJList and getAqcsData.
                                List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> list3 = mObjectBean.getBeforeCheckInfo().getCheckItem();
                                List<HiddenDangers> dangersList = mObjectBean.getBeforeCheckInfo().getHiddenDangers();
                                initXJList(list3, dangersList);
                                initCheckList();
                                initConfirmList();
                                // Set only after initXJList and initConfirmList have run, just
                                // before initApplyData uses it.
                                mOriginalApplyBeans = mObjectBean.getStanderNodeInfoVOList();
                                String processType = mObjectBean.getProcessType();
                                mIsPublicApply = TextUtils.equals("common",processType );
                                //初始化受控流程，非受控流程
                                initApplyData();
                                initAqcs(getAqcsData(list3));
                                initWorkCheck(mObjectBean.getCheckPersonList());
                                initCcPeople(mObjectBean.getCcopyForVOList());
                                return;
                            }
                        }
                        // Reached for a non-1 code or a null object, showing the server message.
                        DebugUtil.toast(aqCsResponse.message);
                    }
                });
        // Fills companyList for the multi-person picker independently of the detail request.
        getChooser();
    }

    /**
     * Uses the response list directly as mCustomCopyPeopleBeans. Null entries and entries with an
     * empty name are left out of the shown text, and the clear icon appears only when some name
     * was written.
     */
    private void initCcPeople(List<CustomCopyPeopleBean> list){
        mCustomCopyPeopleBeans = list;
        if (CollectionUtil.notEmpty(mCustomCopyPeopleBeans)){
            StringBuilder stringBuilder = new StringBuilder();
            int size = mCustomCopyPeopleBeans.size();
            for (int i = 0; i < size; i++) {
                CustomCopyPeopleBean bean = mCustomCopyPeopleBeans.get(i);
                if (bean!=null){
                    String name = bean.getName();
                    if(!TextUtils.isEmpty(name)){
                        if (i==size-1) {
                            stringBuilder.append(name);
                        } else {
                            stringBuilder.append(name);
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            String result = stringBuilder.toString();
            tv_cs_user.setText(result);
            iv_cc_user.setVisibility(TextUtils.isEmpty(result)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * True when any shown node whose isStander is "0" has no chosen approver names in newPname;
     * nodes with other states need none.
     */
    private boolean jumpCustomApplyHasNoNameData() {
        if (CollectionUtil.notEmpty(mShowApplyBeans)) {
            for (int i = 0; i < mShowApplyBeans.size(); i++) {
                StanderNodeInfoVOList bean = mShowApplyBeans.get(i);
                if (bean != null) {
                    if (TextUtils.equals(bean.getIsStander(), "0")) {
                        List<String> newPname = bean.getNewPname();
                        if (CollectionUtil.isEmpty(newPname)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Records the current count first, so a returned index below it updates this measure in
     * dealWorkTicketAqCsResult. A null conformity is sent as 1, and the author is passed only for
     * custom measures.
     */
    private void startAqcsEdit(int position, AqCsResponse.ObjectBean checkBean) {
        mOriginalAqCsSize = mAqCsBeans.size();
        AqCsBean model = new AqCsBean();
        model.setIndex(position);
        model.setHtmlStr(checkBean.getHtmlContent());
        model.setOrginalContent(checkBean.getOrginContent());
        boolean isCustom = checkBean.isCustom();
        model.setCustom(isCustom);
        if (isCustom){
            model.setAuthor(checkBean.getPreparePerson());
        }
        // Null conformity defaults to 1.
        model.setCheckResult(checkBean.getIsConform() == null?1:checkBean.getIsConform());
        model.setNeedInput(checkBean.getNeedInput());
        model.setSignUrl(checkBean.getSign());
        model.setTitle("巡检信息");
        WorkTicketAqcsActivity.startActivityResult(mContext, model, CODE_REQUEST_AQ_CS);
    }

    /**
     * Measure count when the editor was opened; the returned index equals it only for a newly
     * added measure.
     */
    private int mOriginalAqCsSize = 0;

    /**
     * Stores the picked approvers on the node at position: all names joined into one string as a
     * single-element newPname, and ids as strings in newPid. For example, people 7 "A" and 9 "B"
     * give newPname ["A,B"] and newPid ["7","9"].
     */
    private void changeChosePeople( ArrayList<SubEnterpriseRecord.People> peopleList,  int position) {
        if (CollectionUtil.notEmpty(peopleList)) {
            StringBuilder stringBuilder = new StringBuilder();
            List<String> newIds = new ArrayList<>();
            int len = peopleList.size();
            for (int i = 0; i < len; i++) {
                SubEnterpriseRecord.People people = peopleList.get(i);
                if (people != null) {
                    newIds.add(people.peopleId + "");
                    if (i == len - 1) {
                        stringBuilder.append(people.peopleName);
                    } else {
                        stringBuilder.append(people.peopleName);
                        stringBuilder.append(",");
                    }
                }
            }
            StanderNodeInfoVOList needChanged = mShowApplyBeans.get(position);
            // newPname ends up with exactly one element, so jumpCustomApplyHasNoNameData sees it
            // as non-empty after any pick.
            needChanged.setNewPname(Collections.singletonList(String.valueOf(stringBuilder.toString())));
            needChanged.setNewPid(newIds);
            mApplyAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Runs on the main thread. It replaces row position in all five parallel structures and in the
     * adapter's row object, then rebuilds that row's InspectContent, so position must already
     * exist in each list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData( MainBus.Risks risks) {
        int position = risks.position;
        String expertRemark = risks.riskContent;
        List<String> urlPath = risks.urlPath;
        String strQk = risks.strQk;
        HiddenDangers hiddenDangers = risks.dan;
        // The hazard's source is reset to an empty string before it is stored for submission.
        if (hiddenDangers != null) {
            hiddenDangers.source = "";
        }
        xjResultList.set(position, expertRemark);
        xjContentPhotoList.set(position, urlPath);
        xjDescList.set(position, strQk);
        dangerList.set(position, hiddenDangers);
        CustomJobTicketRecord.ObjectBean objectBean = xjAdapter.getList().get(position);
        objectBean.inspectResult = expertRemark;
        objectBean.inspectUrl = urlPath;
        objectBean.inspectDesc = strQk;
        objectBean.localList = risks.resultLocal;
        objectBean.netList = risks.resultNet;

        // The photo list is stored as JSON text, matching how initXJList reads photoUrl on load.
        InspectContent inspectContent = new InspectContent();
        inspectContent.cnt = objectBean.content;
        inspectContent.isPhoto = objectBean.isPhoto;
        inspectContent.photoUrl = new Gson().toJson(urlPath);
        inspectContent.remark = expertRemark;
        inspectContent.detail = strQk;
        inspectContents.set(position, inspectContent);
        xjAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request code, so a picker that returns nothing
        // changes no state.
        if (data == null) {
            return;
        }
        if (requestCode == CODE_REQUEST_AQ_CS) {
            dealWorkTicketAqCsResult(data);
        }else if (requestCode == CODE_REQUEST_WORK_CHECK){
            dealWorkCheckData(data);
        }else {
            // The first path returned is used, and type decides which photo grid gets it.
            List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);

            if (list != null && list.size() > 0) {
                String path = list.get(0);
                if (type == 0) {
                    // Without Wi-Fi or 4G the picture is refused unless the grid is in offline
                    // mode.
                    if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        img_video.setLocalImgByIndex(icPos, path, true);
                    }
                } else {
                    if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_photo.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        img_video_photo.setLocalImgByIndex(icPosPhoto, path, true);
                    }
                }
            } else if (requestCode == 10086 && resultCode == RESULT_OK) {
                String value = data.getStringExtra("datas");
                int position = data.getIntExtra("position", 0);
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(position);
                bean.setValue(value);
                jcData.set(position, bean);
                jcAdapter.notifyItemChanged(position);
            } else if (requestCode == 10001 && resultCode == 101) {
                ArrayList<SubEnterpriseRecord.People> pList = data.getParcelableArrayListExtra("people");
                if (mChosePeopleType == 1) {
                    //选择检查人
                    choseYanShouRen(pList);
                }else if (mChosePeopleType==3){
                    choseChaoSongRen(pList);
                } else if (mChosePeopleType == 2) {
                    if (mCvApply != null) {
                        changeChosePeople(pList, mCurApplyPosition);
                    }
                }else if (mChosePeopleType==4){
                    choseJianHuRen(pList);
                }
            } else if (requestCode == 10000 && resultCode == 101) {
                SearchUserBarbarismRecord.ListBean ListBean = data.getParcelableExtra("bean");
                JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = jcAdapter.getList().get(ListBean.position);
                bean.setValue(ListBean.userName + "");
                bean.setAttrVal(ListBean.userId + "");
                jcData.set(ListBean.position, bean);
                jcAdapter.notifyItemChanged(ListBean.position);
            } else if (requestCode == 200 && resultCode == RESULT_OK) {
                ArrayList<String> netList = img_video.getLocalUploadList();
                ArrayList<String> returnNetList = data.getStringArrayListExtra("pics");
                if (StringUtils.isBlank(netList.get(0))) {
                    if(returnNetList != null && StringUtils.isNoneBlank(returnNetList.get(0))) {
                        img_video.setLocalImgByIndex(0, returnNetList.get(0), false, false);
                    }
                }
            }
        }
    }

    /**
     * Assigns the picked user to the row chosen in onSelectPeople, unless any row already has that
     * user name. Picking the same name the row already holds also triggers the "already exists"
     * toast and leaves the row unchanged.
     */
    private void dealWorkCheckData(Intent data){
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        if (listBean==null){
            return;
        }
        String userName = listBean.userName;
        // Duplicates are detected by user name, not by user id.
        for (int j=0;j<mCustomCheckPersonBeans.size();j++){
            CustomCheckPersonBean localCheckPersonBean = mCustomCheckPersonBeans.get(j);
            if (localCheckPersonBean!=null){
                String localName = localCheckPersonBean.getName();
                if (TextUtils.equals(userName,localName)){
                    DebugUtil.toast("您选择的检查人已存在！");
                    return;
                }
            }
        }

        // Only the row at mCurSelectPeoplePosition gets the name and id, and only that row is
        // rebound.
        for (int i=0;i<mCustomCheckPersonBeans.size();i++){
            if (mCurSelectPeoplePosition==i){
                CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                bean.setName(userName);
                bean.setUid(listBean.userId);
                mCustomWorkCheckAdapter.notifyItemChanged(mCurSelectPeoplePosition);
            }
        }
    }

    /**
     * Tells a new measure from an edit by comparing the returned index with mOriginalAqCsSize. A
     * new measure is appended as custom, with input flag 0; an edit of a custom measure updates
     * author and input flag too, while an edit of a non-custom one keeps them and updates only
     * content, conformity and sign.
     */
    private void dealWorkTicketAqCsResult(Intent data) {
        AqCsBean aqCsBean = data.getParcelableExtra("AqCsBean");
        if (aqCsBean != null) {
            int position = aqCsBean.getIndex();
            // For example, with 3 measures when the editor opened, index 3 means "add" and indexes
            // 0 to 2 mean "edit".
            if (position == mOriginalAqCsSize) {
                //新增的一条
                AqCsResponse.ObjectBean newAqcsBean = new AqCsResponse.ObjectBean();
                newAqcsBean.setNeedInput(0);
                newAqcsBean.setOrginContent(aqCsBean.getOrginalContent());
                newAqcsBean.setPreparePerson(aqCsBean.getAuthor());
                newAqcsBean.setIsConform(aqCsBean.getCheckResult());
                newAqcsBean.setSign(aqCsBean.getSignUrl());
                newAqcsBean.setSelected(true);
                newAqcsBean.setCustom(true);
                // 无巡检项时列表尚未创建
                if (mAqCsBeans == null) {
                    // Covers the case where initAqcs returned early and never created the list or
                    // the adapter.
                    mAqCsBeans = new ArrayList<>();
                }
                mAqCsBeans.add(newAqcsBean);
                if (mAqCsAdapter == null) {
                    mAqCsAdapter = new AqCsAdapter(mContext);
                    mAqCsAdapter.setAdapterItemClickListener((itemPosition, checkBean) -> {
                        startAqcsEdit(itemPosition, checkBean);
                    });
                }
                mAqCsAdapter.setAdapterData(mAqCsBeans);
                mRvAqcs.setAdapter(mAqCsAdapter);
            } else {
                // Only the entry whose index equals the returned position is updated; an index
                // outside the list changes nothing.
                for (int j = 0; j < mAqCsBeans.size(); j++) {
                    if (position == j) {
                        AqCsResponse.ObjectBean newAqcsBean = mAqCsBeans.get(position);
                        if (aqCsBean.isCustom()){
                            newAqcsBean.setNeedInput(0);
                            newAqcsBean.setOrginContent(aqCsBean.getOrginalContent());
                            newAqcsBean.setPreparePerson(aqCsBean.getAuthor());
                            newAqcsBean.setIsConform(aqCsBean.getCheckResult());
                            newAqcsBean.setSign(aqCsBean.getSignUrl());
                            newAqcsBean.setSelected(true);
                            newAqcsBean.setCustom(true);
                        }else{
                            // Non-custom measures keep their original author and input flag.
                            newAqcsBean.setOrginContent(aqCsBean.getOrginalContent());
                            newAqcsBean.setIsConform(aqCsBean.getCheckResult());
                            newAqcsBean.setSign(aqCsBean.getSignUrl());
                            newAqcsBean.setSelected(true);
                            newAqcsBean.setCustom(false);
                        }
                    }
                }
                // Only the edited row is rebound.
                mAqCsAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Called when a base attribute item is picked; it narrows the shown approval nodes to those
     * whose flow property name equals itemName and whose value equals itemValue. For example,
     * picking Level=L2 keeps only the Level/L2 nodes. It does nothing for a common process, for
     * empty arguments, or when there are no nodes.
     */
    private void changeApplyByValue( String itemValue,  String itemName) {
        if (mIsPublicApply) {
            return;
        } else {
            if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(itemValue) && !CollectionUtil.isEmpty(mOriginalApplyBeans)) {
                mShowApplyBeans.clear();
                for (int i = 0; i < mOriginalApplyBeans.size(); i++) {
                    StanderNodeInfoVOList bean = mOriginalApplyBeans.get(i);
                    if (bean != null) {
                        String flowPropName = bean.getPropValue();
                        String flowName = bean.getFlowPropName();
                        if (!TextUtils.isEmpty(flowName) && TextUtils.equals(flowName, itemName) &&
                                !TextUtils.isEmpty(flowPropName) && TextUtils.equals(flowPropName, itemValue)) {
                            mShowApplyBeans.add(bean);
                        }
                    }
                }
                // When nothing matches, the filter falls back to the attribute-based list from
                // getApplyByStanderList, so the card is refilled rather than left empty.
                if (CollectionUtil.isEmpty(mShowApplyBeans)) {
                    List<StanderNodeInfoVOList> standerList = getApplyByStanderList();
                    mShowApplyBeans.addAll(standerList);
                }
                mApplyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unregisters from EventBus and resets the same "ck_" preference keys as onKeyDown, so the
     * next detail screen opened from elsewhere does not read this screen's values.
     */
    @Override
    protected void onDestroy() {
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
     * Selects the white theme and this screen's layout.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_modify_detail;
    }


}
