/*
 * Shows one custom work-ticket application, fetched by its id, and lets the user act on it
 * according to the query type passed in the intent: the applicant can modify, submit or delete it,
 * the approver can approve or reject the current node, and anyone can add a comment. initData
 * clears the accumulated lists, requests the detail, stores the response pieces in fields and then
 * runs a fixed chain of init methods that fill each card and set its visibility. initXJList must
 * run before initConfirmList, because it picks the pending node into applyNodeInfo and
 * initConfirmList reads that node's flags. Camera results return through onActivityResult and are
 * routed by the shared type field to one of three image layouts. Submit, delete, approve and
 * reject all build a SumbitCustomShowBean and send it through sumbit, which closes the screen when
 * the server answers with code 1.
 */
package com.brarevex.ee.ui.activity.customticket;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.ConfirmMultAdapter1;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckContentAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckData1Adapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckInfoAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCommentAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobDetailShowAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobShowAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobXJAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.CommentPicBean;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmUserBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCopyPeopleBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;
import com.brarevex.ee.ui.activity.customticket.bean.InspectContent;
import com.brarevex.ee.ui.activity.customticket.bean.StanderNodeInfoVOList;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobDetailCheckActivity1;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobDetailCheckActivity;
import com.brarevex.ee.ui.adapter.CustomApplyCheckAdapter;
import com.brarevex.ee.ui.adapter.CustomWorkCheckOnlyAdapter;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CustomJobShowDetailActivity extends BaseActivity implements View.OnClickListener ,CustomJobXJAdapter.DetailClick,CustomCheckData1Adapter.DetailClick,CustomCheckContentAdapter.DetailClick {
    /**
     * Tag used when logging the size of the signature file produced by the bottom signature
     * dialog.
     */
    public static final String TAG = CustomJobShowDetailActivity.class.getSimpleName();
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mXjRecyclerView;
    /**
     * Adapter for the inspection records built in initXJList; this activity is its click callback,
     * so a tap on a record ends up in toDetail(int, int, Object).
     */
    private CustomJobXJAdapter xjAdapter;
    /**
     * Adapter for the before-check data rows; its callback toDetail(int, String) writes the chosen
     * value back into checkData at the same position.
     */
    private CustomCheckData1Adapter mCustomCheckDataAdapter;
    private List<AnyItem> jcList = new ArrayList<>();
    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;
    /**
     * Slot index in img_video that receives a picked image when type is 1.
     */
    private int icPos;
    private int icPosPhoto = 0;
    /**
     * Slot index in examine_img_video that receives the photo; set by openExamineCamera before the
     * camera opens.
     */
    private int icExaminePos = 0;
    /**
     * Slot index in the comment dialog's image layout that receives the photo; set by
     * openCommentCamera.
     */
    private int commentPos = 0;
    @ViewInject(id = R.id.modify_cv, needClick = true)
    private CardView modify_cv;
    @ViewInject(id = R.id.delete_cv, needClick = true)
    private CardView delete_cv;
    @ViewInject(id = R.id.pass_cv, needClick = true)
    private CardView pass_cv;
    @ViewInject(id = R.id.submit_cv)
    private CardView submit_cv;
    @ViewInject(id = R.id.sign_cv)
    private CardView sign_cv;
    /**
     * Application id read from the intent, 0 when the extra is absent; it keys the detail request
     * and is forwarded to the modify screen.
     */
    private int applyId;
    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;
    //隐患视图
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;
    //照片视图
    @ViewInject(id = R.id.examine_img_video)
    private ImgVideoLayout examine_img_video;
    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;
    @ViewInject(id = R.id.custom_comment_layout)
    private CardView custom_comment_layout;
    private ConfirmMultAdapter1 confirmMultiAdapter;
    @ViewInject(id = R.id.examine_recycler_view)
    private RecyclerView examine_recycler_view;
    //底部签名布局
    @ViewInject(id = R.id.card_signature_apply, needClick = true)
    private CardView card_signature_apply;
    @ViewInject(id = R.id.iv_signature_apply)
    private CustomShapeImageView iv_signature_apply;
    /**
     * Set just before a camera picker opens so onActivityResult knows which layout gets the
     * result; only the picker opened last decides the routing.
     */
    private int type = 0;//1表示隐患视图,2表示审批照片,3评论图片
    /**
     * Chooses which bottom controls initXJList shows; a value other than the three listed leaves
     * the applicant and approver controls as they were.
     */
    private String qryType;//APPLY 申请，待审批：WDSP APPR待处理
    private String title;
    @ViewInject(id = R.id.examine_card_signature_apply, needClick = true)
    private CardView examine_card_signature_apply;
    @ViewInject(id = R.id.examine_iv_signature_apply)
    private CustomShapeImageView examine_iv_signature_apply;
    @ViewInject(id = R.id.examine_comment_cv, needClick = true)
    private CardView examine_comment_cv;
    @ViewInject(id = R.id.examine_comment_cv1, needClick = true)
    private CardView examine_comment_cv1;
    /**
     * xjContentList through xjDescList are parallel lists with one entry per non-null inspection
     * record, in adapter order; initXJList appends to them, so initData clears them before each
     * reload.
     */
    private List<String> xjContentList =  new ArrayList<>();
    private List<String> xjResultList = new ArrayList<>();
    private List<List<String>> xjContentPhotoList = new ArrayList<>();
    private List<String> xjDescList = new ArrayList<>();
    /**
     * One slot per inspection record, null when no hidden danger matches that record's content;
     * toDetail serializes the slot at the tapped position.
     */
    private List<HiddenDangers> dangerList = new ArrayList<>();
    private List<InspectContent> inspectContents = new ArrayList<>();

    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;
    @ViewInject(id = R.id.check_info_rv)
    private RecyclerView check_info_rv;
    @ViewInject(id = R.id.check_info_rv1)
    private RecyclerView check_info_rv1;
    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;
    @ViewInject(id = R.id.check_info_cv)
    private CardView check_info_cv;
    @ViewInject(id = R.id.check_info_cv1)
    private CardView check_info_cv1;
    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;
    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;
    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;
    @ViewInject(id = R.id.deal_ll)
    private LinearLayout deal_ll;
    @ViewInject(id = R.id.examine_no_cv,needClick = true)
    private CardView examine_no_cv;
    @ViewInject(id = R.id.examine_yes_cv,needClick = true)
    private CardView examine_yes_cv;
    @ViewInject(id = R.id.examine_content_edt)
    private EditText examine_content_edt;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    /**
     * Signature key used for approval; it comes from a saved preference, the signature widget's
     * upload result or the bottom dialog upload, and checkContent requires it when the node's sign
     * flag is "1".
     */
    private String sign;
    @ViewInject(id = R.id.examine_sign_tv)
    private TextView examine_sign_tv;//签字按钮
    @ViewInject(id = R.id.examine_take_pic_tv)
    private TextView examine_take_pic_tv;//拍照按钮
    @ViewInject(id = R.id.examine_addvice_tv)
    private TextView examine_addvice_tv;//审批意见按钮
    @ViewInject(id = R.id.examine_title_tv)
    private TextView examine_title_tv;//审批节点
    @ViewInject(id = R.id.examine_ll)
    private LinearLayout examine_ll;//审批结果布局
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;//整体布局
    @ViewInject(id = R.id.examine_cv)
    private CardView examine_cv;//部分控制布局
    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;//动态生成的检测类型
    @ViewInject(id = R.id.cv_cs_user)
    private CardView cv_cs_user;//抄送人
    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;//流程审核人
    @ViewInject(id = R.id.tv_cs_user)
    private TextView tv_cs_user;//抄送人
    @ViewInject(id = R.id.tv_jh_user)
    private TextView tv_jh_user;//监护人
    @ViewInject(id = R.id.check_user_tv)
    private TextView check_user_tv;//审核人
    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;//巡检记录
    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;//基础属性
    private CustomJobDetailShowAdapter jcAdapter;
    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;
    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;
    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;
    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;
    private CustomCheckInfoAdapter checkInfoAdapter;
    private CustomCheckContentAdapter checkContentAdapter;
    /**
     * On-site confirmation items taken from the application in initConfirmList and shown in
     * xc_confirm_rv.
     */
    List<ConfirmCheckContent> confirmCheckContentList = new ArrayList<>();
    /**
     * Confirmation items taken from the top-level response object; shown read-only in
     * check_info_rv1.
     */
    List<ConfirmCheckContent> confirmCheckContentList1 = new ArrayList<>();
    /**
     * Items from confirmCheckContentList whose selected flag is 1; the approver fills each one on
     * a detail screen, and the whole list is serialized into the node on approve or reject.
     */
    List<ConfirmCheckContent> chooseList = new ArrayList<>();
    /**
     * Basic attributes copied from the application's extended attributes and shown by jcAdapter.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean>  jcData =new ArrayList<>();
    @ViewInject(id = R.id.comment_recycler_view)
    private RecyclerView comment_recycler_view;//评论列表
    private CustomCommentAdapter commetAdapter;
    //当前节点是否需要现场确认检测项
    int isConfirmCheck;
    CommonInPutDialog inPutDialog;
    ImgVideoLayout commentImgLayout;
    private List<CzyApplyAppraiseBean> commentData = new ArrayList<>();
    /**
     * beforeCheckInfo and workticketApply start as empty objects and are replaced by the response
     * in initData.
     */
    private CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean beforeCheckInfo = new CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean();
    private CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = new CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean();
    JobTickeTempleDetailRecord.ObjectBean allBean;
    /**
     * All approval nodes of the application; initXJList scans it for the pending node (status 2)
     * and the finished nodes (status 3).
     */
    private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos = new ArrayList<>();
    /**
     * Starts empty so its flag getters return empty values until initXJList finds a pending node;
     * approve and reject modify this object in place and send it.
     */
    private CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos applyNodeInfo =
            new CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos();
    /**
     * Before-check data rows from the response; appended in initData, edited through toDetail(int,
     * String).
     */
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();
    /**
     * comment and commentPic hold the text and picture JSON that onCommentConfirmed stages for
     * sumbitComment.
     */
    private String comment = "";
    private String commentPic = "";

    /**
     * Runs when the comment dialog is confirmed: rejects empty text with a toast, turns the
     * dialog's image slots into picture beans, stores both values in fields and sends the comment.
     */
    private void onCommentConfirmed(String content) {
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入内容");
            return;
        } else {
            comment = content;
        }
        // Blank slots are skipped, so a dialog with no pictures serializes to an empty JSON array;
        // each kept path is tagged "p" for a picture or "v" otherwise, for example one photo and
        // two blank slots give a one-element list.
        ArrayList<String> list = commentImgLayout.getLocalUploadList();
        CommentPicBean bean;
        List<CommentPicBean> pic = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNoneBlank(list.get(i))) {
                bean = new CommentPicBean();
                if (GlideUtil.isPic(list.get(i))) {
                    bean.setT("p");
                } else {
                    bean.setT("v");
                }
                bean.setPath(list.get(i));
                pic.add(bean);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(pic);
        commentPic = json;
        sumbitComment();
    }

    private List<StanderNodeInfoVOList> mOriginalApplyBeans = new ArrayList<>();
    /**
     * True when the response's processType is "common"; then every standard node is shown without
     * filtering.
     */
    private boolean mIsPublicApply;
    private CommonSignWidget mCommonSignWidget;

    /**
     * For each extended attribute of the application, collects the standard nodes whose
     * flowPropName and propValue equal the attribute's name and value, for example attribute (A,
     * 1) against nodes (A, 1), (B, 2), (A, 1) keeps the first and third. A node can be added once
     * per matching attribute. Reads mObjectBean, so it must run after initData has set it.
     */
    private List<StanderNodeInfoVOList> getApplyByStanderList(List<StanderNodeInfoVOList> standerNodeInfoVOList) {
        List<StanderNodeInfoVOList> specialApplyList = new ArrayList<>();
        if (CollectionUtil.notEmpty(standerNodeInfoVOList)) {
            CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean cusWorkticketApply = mObjectBean.getWorkticketApply();
            if (cusWorkticketApply != null) {
                List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrs = cusWorkticketApply.getExtAttrs();
                if (CollectionUtil.notEmpty(extAttrs)) {
                    for (int i = 0; i < extAttrs.size(); i++) {
                        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean bean = extAttrs.get(i);
                        if (bean != null) {
                            String flowPropName = bean.getName();
                            String propValue = bean.getValue();
                            if (TextUtils.equals("特级", propValue)) {
                                // 特级时用第一条数据的 flowPropName 和 propValue 匹配
                                String flowPropName1 = standerNodeInfoVOList.get(0).getFlowPropName();
                                String propValue1 = standerNodeInfoVOList.get(0).getPropValue();
                                for (int j = 0; j < standerNodeInfoVOList.size(); j++) {
                                    StanderNodeInfoVOList bean1 = standerNodeInfoVOList.get(j);
                                    if (bean1 != null) {
                                        if (TextUtils.equals(flowPropName1, bean1.getFlowPropName()) &&
                                                TextUtils.equals(propValue1, bean1.getPropValue())) {
                                            specialApplyList.add(bean1);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < standerNodeInfoVOList.size(); j++) {
                                    StanderNodeInfoVOList bean1 = standerNodeInfoVOList.get(j);
                                    if (bean1 != null) {
                                        if (TextUtils.equals(flowPropName, bean1.getFlowPropName()) &&
                                                TextUtils.equals(propValue, bean1.getPropValue())) {
                                            specialApplyList.add(bean1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return specialApplyList;
    }

    /**
     * Converts each non-null check item into a safety-measure bean, copying its content, sign,
     * conformity, preparer, original and HTML content and input flag; null or empty input gives an
     * empty list.
     */
    private List<AqCsResponse.ObjectBean> getAqcsData(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItem) {
        List<AqCsResponse.ObjectBean> list = new ArrayList<>();
        if (CollectionUtil.notEmpty(checkItem)) {
            for (int i = 0; i < checkItem.size(); i++) {
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean checkItemBean = checkItem.get(i);
                if (checkItemBean != null) {
                    AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
                    bean.setContent(checkItemBean.getContent());
                    bean.setSign(checkItemBean.getSign());
                    bean.setIsConform(checkItemBean.getIsConform());
                    bean.setPreparePerson(checkItemBean.getPreparePerson());
                    bean.setOrginContent(checkItemBean.getOrginContent());
                    bean.setHtmlContent(checkItemBean.getHtmlContent());
                    bean.setNeedInput(checkItemBean.getNeedInput());
                    // Every copied measure is marked selected, as these come from an already
                    // filled application.
                    bean.setSelected(true);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private CustomJobShowDetailBean.ObjectBean mObjectBean;

    /**
     * Static, so it holds the list last built by any instance of this screen; initApplyData
     * replaces it only when it receives a non-empty list.
     */
    private static List<StanderNodeInfoVOList> mShowApplyBeans;

    /**
     * Opened by examine_card_signature_apply; when the user signs, the loading dialog is shown and
     * the image file is uploaded, and onSignUploaded dismisses the dialog. Refusing does nothing.
     */
    private void getSign() {
        YsBottomDialog ysBottomDialog = new YsBottomDialog(CustomJobShowDetailActivity.this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File bitmapFile) {
                DebugUtil.logTest(TAG,"file size=" + bitmapFile.length());
                loadingDialog.show();
                upLoadImg(bitmapFile.getPath());
            }

            @Override
            public void refue() {

            }
        });
        ysBottomDialog.show();
    }

    /**
     * Remembers the target slot and sets type to 3 so the result lands in the comment dialog, then
     * opens the picker straight on the camera with at most one video allowed.
     */
    private void openCommentCamera(int pos) {
        this.commentPos = pos;
        type = 3;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder bVar = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        bVar.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        bVar.withMaxVideoSelectable(1);
        bVar.build().show();
    }

    /**
     * Shows the apply-approval card with either all standard nodes, for the "common" process, or
     * only those matched by getApplyByStanderList; an empty or null input hides the card.
     */
    private void initApplyData(List<StanderNodeInfoVOList> standerNodeInfoVOList) {
        if (CollectionUtil.notEmpty(standerNodeInfoVOList)) {
            mShowApplyBeans = new ArrayList<>();
            if (mIsPublicApply) {
                mShowApplyBeans.addAll(standerNodeInfoVOList);
            } else {
                List<StanderNodeInfoVOList> specialApplyList = getApplyByStanderList(standerNodeInfoVOList);
                if (CollectionUtil.notEmpty(specialApplyList)) {
                    mShowApplyBeans.addAll(specialApplyList);
                }
            }

            CustomApplyCheckAdapter adapter = new CustomApplyCheckAdapter(this);
            adapter.setAdapterData(mShowApplyBeans);
            mRvApply.setAdapter(adapter);
            mRvApply.setNestedScrollingEnabled(false);
            mCvApply.setVisibility(View.VISIBLE);
        } else {
            mCvApply.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the copy-to card with the names joined by commas; null beans and empty names are
     * skipped, so ["A", "", "B"] becomes "A,B". An empty list hides the card.
     */
    private void initCcPeople(List<CustomCopyPeopleBean> ccCopyPeopleList) {
        final int listSize;
        if (CollectionUtil.notEmpty(ccCopyPeopleList)) {
            cv_cs_user.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            listSize = ccCopyPeopleList.size();
            for (int i = 0; i < listSize; i++) {
                CustomCopyPeopleBean bean = ccCopyPeopleList.get(i);
                if (bean != null) {
                    String userName = bean.getName();
                    if (!TextUtils.isEmpty(userName)) {
                        // The comma goes before each name after the first, so skipped entries
                        // never leave a doubled or trailing comma.
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(userName);
                    }
                }
            }
            tv_cs_user.setText(sb.toString());
        } else {
            cv_cs_user.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list returns early, leaving the safety-measure list unchanged.
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> checkItemList) {
        if (CollectionUtil.isEmpty(checkItemList)) {
            return;
        }
        AqCsAdapter adapter = new AqCsAdapter(this);
        adapter.setAdapterData(checkItemList);
        mRvAqcs.setAdapter(adapter);
    }

    /**
     * Hides the process-reviewer card when there are no reviewers; otherwise binds them to a
     * display-only adapter.
     */
    private void initWorkCheck(List<CustomCheckPersonBean> workCheckList) {
        if (CollectionUtil.isEmpty(workCheckList)) {
            cv_work_check.setVisibility(View.GONE);
        } else {
            cv_work_check.setVisibility(View.VISIBLE);
            CustomWorkCheckOnlyAdapter adapter = new CustomWorkCheckOnlyAdapter();
            adapter.setAdapterData(workCheckList);
            mRvWorkCheck.setAdapter(adapter);
            mRvWorkCheck.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Shows the dynamically built check-data rows when checkData has entries, otherwise hides the
     * whole section.
     */
    private void initCheckList() {
        if(checkData!=null&&checkData.size()>0){
            checkout_data_ll.setVisibility(View.VISIBLE);

            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            mCustomCheckDataAdapter = new CustomCheckData1Adapter(this,checkData,this);
            check_recycler_view.setAdapter(mCustomCheckDataAdapter);
            check_recycler_view.setNestedScrollingEnabled(false);
        }else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }
    /**
     * Decides visibility from the adapter's list, so it must be called after commetAdapter has
     * been created in initData.
     */
    private void initComments() {
        if(commentData!=null&&commetAdapter.getList().size()>0){
            custom_comment_layout.setVisibility(View.VISIBLE);
        }else {
            custom_comment_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills three on-site confirmation views: all items of the application, the selected items the
     * approver must complete, and the read-only items from the response root.
     */
    private void initConfirmList(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        confirmCheckContentList.clear();
        chooseList.clear();
        //赋值时先清除一下，防止数据二次混乱
        if(mObjectBean.getWorkticketApply().getConfirmCheckContentList()!=null&&mObjectBean.getWorkticketApply().getConfirmCheckContentList().size()>0){
            // The field is replaced by the response's list only when that list has entries;
            // otherwise it stays as the cleared list and the card is hidden.
            confirmCheckContentList = mObjectBean.getWorkticketApply().getConfirmCheckContentList();
        }
        if(confirmCheckContentList!=null&&confirmCheckContentList.size()>0){
            xc_confirm_rv.setLayoutManager(new LinearLayoutManager(this));
            confirmMultiAdapter = new ConfirmMultAdapter1(this,confirmCheckContentList,null);
            xc_confirm_rv.setAdapter(confirmMultiAdapter);
            xc_confirm_rv.setNestedScrollingEnabled(false);
            xc_confirm_cv.setVisibility(View.VISIBLE);
            //选中所有已完成的检测项展示
            for (int i = 0; i < confirmCheckContentList.size(); i++) {
                // A selected value of 1 marks an item that belongs to this ticket, so only those
                // are offered for completion.
                if (confirmCheckContentList.get(i).getSelected() == 1) {
                    chooseList.add(confirmCheckContentList.get(i));
                }
            }
        }else {
            xc_confirm_cv.setVisibility(View.GONE);
        }
        //当前节点是否需要现场确认检测项
        isConfirmCheck = applyNodeInfo.getIsConfirmCheck();
        //现场确认条目动态展示
        if(isConfirmCheck==1){
            // check_info_cv is shown only when the node requires on-site confirmation and at least
            // one item is selected.
            if(chooseList!=null&&chooseList.size()>0){
                check_info_rv.setLayoutManager(new LinearLayoutManager(this));
                checkContentAdapter = new CustomCheckContentAdapter(this,chooseList,this);
                check_info_rv.setAdapter(checkContentAdapter);
                check_info_cv.setVisibility(View.VISIBLE);
            }else {
                check_info_cv.setVisibility(View.GONE);
            }
        }else {
            check_info_cv.setVisibility(View.GONE);
        }
        //查看现场确认条目选中
        if(confirmCheckContentList1!=null&&confirmCheckContentList1.size()>0){
            check_info_rv1.setLayoutManager(new LinearLayoutManager(this));
            checkInfoAdapter = new CustomCheckInfoAdapter(this,confirmCheckContentList1,null);
            check_info_rv1.setAdapter(checkInfoAdapter);
            check_info_rv1.setNestedScrollingEnabled(false);
            check_info_cv1.setVisibility(View.VISIBLE);
        }else {
            check_info_cv1.setVisibility(View.GONE);
        }
    }

    /**
     * 评价弹窗
     */
    private void initDialog() {
        // A new dialog is built on each comment tap, and commentImgLayout is reassigned, so camera
        // results and the confirm handler always use the dialog opened most recently.
        inPutDialog = new CommonInPutDialog(this, "评论", "请输入内容", "确认", "取消", new CommonInPutDialog.OnCommonInputListener() {
            @Override
            public void confirm(String content) {
                onCommentConfirmed(content);
            }
        });
        inPutDialog.show();

        // The layout comes from the dialog itself so onActivityResult (type 3) and
        // onCommentConfirmed read the same image slots.
        commentImgLayout = inPutDialog.getImgLayout();
        commentImgLayout.setLocalPick(CustomJobShowDetailActivity.this, "自定义作业票", new ImgVideoLayout.OpenCameraListener
                () {
            @Override
            public void onClick(int position) {
                openCommentCamera(position);
            }
        },new ImgVideoLayout.OpenGalleryListener() {
            @Override
            public void onClick(String path) {
                showCommentGallery(path);
            }
        });
    }

    /**
     * Parses the guardian field as a JSON list of users and shows their names joined by commas,
     * for example [A, B] becomes "A,B"; any parse error is printed and leaves the text unchanged.
     */
    private void initJhUser(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        try {
            CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = mObjectBean.getWorkticketApply();
            if (workticketApply != null) {
                String guardian = workticketApply.getGuardian();
                Type type = new TypeToken<List<ConfirmUserBean>>() {
                }.getType();
                List<ConfirmUserBean> guardianList = GsonUtil.getGson().fromJson(guardian, type);
                if (CollectionUtil.notEmpty(guardianList)) {
                    StringBuilder sb = new StringBuilder();
                    final int listSize = guardianList.size();
                    for (int i = 0; i < listSize; i++) {
                        ConfirmUserBean bean = guardianList.get(i);
                        if (bean != null) {
                            sb.append(bean.getName());
                            sb.append(i == listSize - 1 ? "" : ",");
                        }
                    }
                    tv_jh_user.setText(sb.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same join as initJhUser for the acceptUsers field, without a try block; a null string makes
     * Gson return null, so the text is left unchanged.
     */
    private void initUser(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = mObjectBean.getWorkticketApply();
        if (workticketApply != null) {
            String acceptUsers = workticketApply.getAcceptUsers();
            Type type = new TypeToken<List<ConfirmUserBean>>() {
            }.getType();
            List<ConfirmUserBean> userList = GsonUtil.getGson().fromJson(acceptUsers, type);
            if (CollectionUtil.notEmpty(userList)) {
                StringBuilder sb = new StringBuilder();
                final int listSize = userList.size();
                for (int i = 0; i < listSize; i++) {
                    ConfirmUserBean bean = userList.get(i);
                    if (bean != null) {
                        sb.append(bean.getName());
                        sb.append(i == listSize - 1 ? "" : ",");
                    }
                }
                check_user_tv.setText(sb.toString());
            }
        }
    }

    /**
     * Builds the inspection records and matches each one to a hidden danger, shows the
     * before-check result read-only, chooses the bottom controls from qryType and the
     * application's process value, picks the pending node into applyNodeInfo, lists the finished
     * nodes and removes the icons of approval inputs whose flag is "0".
     */
    private void initXJList(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> xjList, List<HiddenDangers> dangersList) {

        ArrayList<CustomJobTicketRecord.ObjectBean> data = new ArrayList<>();
        if(xjList!=null&&xjList.size()>0){
            for(int i=0;i<xjList.size();i++){
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean checkItemBean = xjList.get(i);
                CustomJobTicketRecord.ObjectBean objectBean = new CustomJobTicketRecord.ObjectBean();
                // A null check item still yields an empty record, so record positions stay aligned
                // with dangerList and the adapter.
                if(checkItemBean!=null){
                    objectBean.content = checkItemBean.getCnt();
                    objectBean.inspectDesc = checkItemBean.getDetail();
                    objectBean.inspectResult = checkItemBean.getRemark();
                    // The photo JSON is parsed three times, giving the record separate lists for
                    // display, network and local use.
                    objectBean.inspectUrl = GsonUtil.getGson().fromJson(checkItemBean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                    objectBean.netList = GsonUtil.getGson().fromJson(checkItemBean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                    objectBean.localList = GsonUtil.getGson().fromJson(checkItemBean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                }
                data.add(objectBean);
                // Placeholder so dangerList has one slot per record; a matching danger replaces it
                // below.
                dangerList.add(null);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mXjRecyclerView.setLayoutManager(linearLayoutManager);
        xjAdapter = new CustomJobXJAdapter(this,this);
        mXjRecyclerView.setAdapter(xjAdapter);
        xjAdapter.setList(data);

        for (int i = 0; i < data.size(); i++) {
            CustomJobTicketRecord.ObjectBean objectBean = data.get(i);
            if(objectBean!=null){
                xjContentList.add(objectBean.content);
                xjResultList.add(objectBean.inspectResult);
                xjContentPhotoList.add(objectBean.inspectUrl);
                xjDescList.add(objectBean.inspectDesc);

                if(dangersList!=null&&dangersList.size()>0){
                    // Every danger is compared, so when several share the record's content the
                    // last one in the list wins.
                    for (int j = 0; j < dangersList.size(); j++) {
                        HiddenDangers hiddenDangers = dangersList.get(j);
                        if(StringUtils.isNoneBlank(objectBean.content)&&objectBean.content.equals(hiddenDangers.dangerPosition)){//按巡检内容匹配对应的隐患
                            objectBean.hiddenDangers = hiddenDangers;
                            dangerList.set(i,hiddenDangers);
                        }
                    }
                }
            }
        }
        Log.e("dangerList",new Gson().toJson(dangerList));
        //设置巡检开始前必须填写的数据
        if(beforeCheckInfo!=null){
            if(StringUtils.isNoneBlank(beforeCheckInfo.getInspectResult())){
                et_desc.setText(beforeCheckInfo.getInspectResult());
            }
            // The result field is disabled whether or not text was set, as this screen only
            // displays it.
            et_desc.setEnabled(false);
            img_video.setNetData(this,"隐患视图", beforeCheckInfo.getInspectPhoto(), new ImgVideoLayout.OpenGalleryListener() {
                @Override
                public void onClick(String path) {
                    showInspectGallery(path);
                }
            });
        }

        //底部提交按钮与申请人签名的显示控制
        submit_cv.setVisibility(View.GONE);
        card_signature_apply.setVisibility(View.GONE);
        iv_signature_apply.setVisibility(View.VISIBLE);
        if(workticketApply!=null){
            if(StringUtils.isNoneBlank(workticketApply.getApplyUserSign())){
                GlideUtil.loadPic(this,workticketApply.getApplyUserSign(),-1, iv_signature_apply);
            }
            //根据查询类型控制底部布局
            if(qryType.equals("APPLY")||qryType.equals("WDSP")) {//编辑
                // Process value 1 gives the applicant modify, delete and submit; any other value
                // hides all three.
                if(workticketApply.getProcess()==1){
                    modify_cv.setVisibility(View.VISIBLE);
                    delete_cv.setVisibility(View.VISIBLE);
                    pass_cv.setVisibility(View.VISIBLE);
                }else {
                    modify_cv.setVisibility(View.GONE);
                    delete_cv.setVisibility(View.GONE);
                    pass_cv.setVisibility(View.GONE);
                }
                examine_cv.setVisibility(View.GONE);//审批控件
                examine_comment_cv1.setVisibility(View.VISIBLE);//评价控件
                check_info_cv.setVisibility(View.GONE);//检测条目
                xc_confirm_cv.setVisibility(View.GONE);//现场确认条目
            }else if(qryType.equals("APPR")){
                examine_ll.setVisibility(View.VISIBLE);
                // Process value 2 allows rejection; the scroll is posted with a 100 ms delay so it
                // runs after the newly filled views have been laid out.
                if(workticketApply.getProcess()==2){
                    examine_no_cv.setVisibility(View.VISIBLE);
                    //可驳回时滚动到底部
                    scroll_view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    },100);
                }else {
                    examine_no_cv.setVisibility(View.GONE);
                }
                examine_cv.setVisibility(View.VISIBLE);//审批控件
                check_info_cv.setVisibility(View.VISIBLE);//检测条目
                xc_confirm_cv.setVisibility(View.VISIBLE);//现场确认条目
            }

            if(xjList!=null&&xjList.size()>0){
                fl_xj_layout.setVisibility(View.VISIBLE);
            }else {
                fl_xj_layout.setVisibility(View.GONE);
            }
            //已完成的审批节点传入adapter中显示
            List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos3 = new ArrayList<>();
            if(applyNodeInfos!=null&&applyNodeInfos.size()>0){
                for (int i = 0; i < applyNodeInfos.size(); i++) {
                    //控制底部当前待办
                    if(applyNodeInfos.get(i).getStatus()==2){
                        applyNodeInfo = applyNodeInfos.get(i);
                        examine_title_tv.setText(applyNodeInfo.getNodeName());
                    }
                    //已完成节点
                    if(applyNodeInfos.get(i).getStatus()==3){
                        applyNodeInfos3.add(applyNodeInfos.get(i));
                    }
                }
                examine_recycler_view.setVisibility(View.VISIBLE);
                CustomJobShowAdapter customJobShowAdapter = new CustomJobShowAdapter(this,applyNodeInfos3);
                examine_recycler_view.setLayoutManager(new LinearLayoutManager(this));
                examine_recycler_view.setAdapter(customJobShowAdapter);
                examine_recycler_view.setNestedScrollingEnabled(false);

                // A flag of "0" clears that button's compound drawables; null, blank or other
                // values leave them.
                if(StringUtils.isNoneBlank(applyNodeInfo.getIsMessage())){
                    if(applyNodeInfo.getIsMessage().equals("0")){
                        examine_addvice_tv.setCompoundDrawables(null,null,null,null);
                    }
                }
                if(StringUtils.isNoneBlank(applyNodeInfo.getIsPhoto())){
                    if(applyNodeInfo.getIsPhoto().equals("0")){
                        examine_take_pic_tv.setCompoundDrawables(null,null,null,null);
                    }
                }
                if(StringUtils.isNoneBlank(applyNodeInfo.getIsSign())){
                    if(applyNodeInfo.getIsSign().equals("0")){
                        examine_sign_tv.setCompoundDrawables(null,null,null,null);
                    }
                }
            }
        }
    }

    private void showCommentGallery(String path) {
        GalleryUtil.toGallery(this, path, commentImgLayout);
    }

    /**
     * 审批照片拍照
     */
    private void openExamineCamera(int pos) {
        this.icExaminePos = pos;
        type = 2;
        if(pos==0){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder bVar = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            //进入相机界面直接拍照
            bVar.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            bVar.withMaxVideoSelectable(0);
            bVar.build().show();
        }else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder bVar = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            //进入相机界面直接拍照
            bVar.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            bVar.build().show();
        }

    }

    private void showExamineGallery(String path) {
        GalleryUtil.toGallery(this, path, examine_img_video);
    }

    private void showInspectGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    /**
     * 用于滚动到布局底部
     */
    private void scrollToBottom() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Logs the request as JSON, shows the loading dialog and posts it; on code 1 the same bean is
     * posted on the EventBus and the screen finishes. The server message is toasted in both cases.
     */
    private void sumbit(SumbitCustomShowBean bean) {
        Log.e("SumbitCustomShowBean",new Gson().toJson(bean));
        loadingDialog.show();
        HttpUtil.getInstance().customJobDeal(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseRecord baseRecord) {
                        loadingDialog.dismiss();
                        if(baseRecord.code==1){
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                        DebugUtil.toast(baseRecord.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });

    }

    /**
     * Sends the staged comment with the current user's id and name; on code 1 it reloads the whole
     * detail through initData so the new comment appears. No loading dialog is shown here.
     */
    private void sumbitComment() {
        CzyApplyAppraiseBean bean = new CzyApplyAppraiseBean();
        bean.setApplyId(workticketApply.getId());
        bean.setContent(comment);
        bean.setPic(commentPic);
        bean.setAppraiseId(LoginUtil.getUserInfo().id);
        bean.setAppraiseName(LoginUtil.getUserInfo().userName);
        HttpUtil.getInstance().submitComment(bean).compose(RxUtils::toSimpleSingle) .subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord record) {
                if(record.code==1){
                    initData();
                }
                DebugUtil.toast(record.message);
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常～");
            }
        });
    }
    /**
     * 签名上传七牛云的回调方法
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.dismiss();
        sign = key;
        examine_card_signature_apply.setVisibility(View.GONE);
        examine_iv_signature_apply.setVisibility(View.VISIBLE);
        GlideUtil.loadPic(this, key, -1, examine_iv_signature_apply);
    }

    /**
     * 上传签名
     * @param filePath 签名文件路径
     */
    private void upLoadImg(String filePath) {
        // Uploads the file under the given key prefix and hands the result to onSignUploaded.
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/", true, (key, info, response) -> onSignUploaded(key, info, response), null);

    }

    /**
     * Validates approver input before submitting; i is 2 for approve and 1 for reject. Only
     * approval requires every selected on-site item to be filled in. The opinion, photo and
     * signature rules come from the current node's flags and apply to both. A null flag is
     * treated as not required.
     */
    public boolean checkContent(int i){
        //判断是否有未完成的检测条目
        if(isConfirmCheck==1&&i==2){
            // Only for approval with on-site confirmation required: each chosen item must report
            // isHasXj true.
            for (int j = 0; j < chooseList.size(); j++) {
                if(!chooseList.get(j).isHasXj()){
                    DebugUtil.toast("请完成所有的现场确认条目");
                    return false;
                }
            }
        }

        if("1".equals(applyNodeInfo.getIsMessage())){
            if(StringUtils.isBlank(examine_content_edt.getText().toString())){
                DebugUtil.toast("请输入审批意见~");
                return false;
            }
        }
        if("1".equals(applyNodeInfo.getIsPhoto())){
            ArrayList<String> list = examine_img_video.getLocalUpList();
            // The photo check only fails when the layout reports exactly three slots and all are
            // empty; ["", "", ""] fails, ["a.jpg", "", ""] passes, and a list of any other size
            // passes.
            if(list!=null&&list.size()==3&& TextUtils.isEmpty(list.get(0))&&TextUtils.isEmpty(list.get(1))&&TextUtils.isEmpty(list.get(2))){
                DebugUtil.toast("请拍摄照片！");
                return false;
            }
        }
        if("1".equals(applyNodeInfo.getIsSign())){
            if(StringUtils.isBlank(sign)){
                DebugUtil.toast("请签名~");
                return false;
            }
        }

        return true;
    }

    @Override
    public void init() {
        // Reads the application id, title and query type from the intent; the query type drives
        // the bottom controls in initXJList.
        applyId = getIntent().getIntExtra("applyId",0);
        title = getIntent().getStringExtra("title");
        qryType = getIntent().getStringExtra("qryType");
        setTitleStr("自定义作业票");
    }

    @Override
    public void initData() {
        xjContentList.clear();
        xjResultList.clear();
        xjContentPhotoList.clear();
        xjDescList.clear();
        dangerList.clear();
        commentData.clear();
        jcData.clear();
        applyNodeInfos.clear();
        checkData.clear();

        HttpUtil.getInstance().getCustomjobCheckDetail(applyId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CustomJobShowDetailBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(CustomJobShowDetailBean CustomJobShowDetailBean) {
                        loadingDialog.dismiss();
                        if (CustomJobShowDetailBean == null || CustomJobShowDetailBean.code != 1 || CustomJobShowDetailBean.object==null) {
                            DebugUtil.toast(CustomJobShowDetailBean.message);
                            return;
                        }
                        mObjectBean = CustomJobShowDetailBean.object;
                        // Read-only confirmation items for initConfirmList.
                        confirmCheckContentList1 = mObjectBean.getConfirmCheckContentList();
                        String processType = mObjectBean.getProcessType();
                        // processType "common" decides whether initApplyData filters the standard
                        // nodes.
                        mIsPublicApply = TextUtils.equals("common", processType);
                        initApplyData(mObjectBean.getStanderNodeInfoVOList());
                        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> attrList = new ArrayList<>();
                        List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> templateAttrsList = mObjectBean.getWorkticketApply().getExtAttrs();
                        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean mObjectBeanWorkticketApply = mObjectBean.getWorkticketApply();
                        // The field is replaced by the server's list; commetAdapter below is built
                        // on it.
                        commentData = mObjectBean.getCzyApplyAppraiseList();
                        //检测数据
                        if(mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList()!=null&&mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList().size()>0){
                            List<BeforeCheckDataListBean> beforeCheckDataBeans = mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList();
                            checkData.addAll(beforeCheckDataBeans);
                        }
                        //头部信息的绑定
                        custom_job_num_edt.setEnabled(false);
                        custom_job_name_edt.setEnabled(false);
                        custom_job_content_edt.setEnabled(false);
                        custom_job_num_edt.setText(mObjectBeanWorkticketApply.getNum());
                        custom_job_name_edt.setText(mObjectBeanWorkticketApply.getZname());
                        custom_job_content_edt.setText(mObjectBeanWorkticketApply.getContent());
                        beforeCheckInfo = mObjectBean.getBeforeCheckInfo();
                        workticketApply = mObjectBean.getWorkticketApply();
                        applyNodeInfos = mObjectBean.getApplyNodeInfos();
                        // Each extended attribute of the application is copied field by field into
                        // the bean type the basic-attribute adapter displays.
                        for(CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean attrsBean :templateAttrsList){
                            JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = new JobTickeTempleDetailRecord.ObjectBean.AttrListBean();
                            bean.setFtype(attrsBean.getFtype());
                            bean.setName(attrsBean.getName());
                            bean.setDtype(attrsBean.getDtype());
                            bean.setRq(attrsBean.getRq());
                            bean.setOp(attrsBean.getOp());
                            bean.setValue(attrsBean.getValue());
                            attrList.add(bean);
                        }

                        jcData.addAll(attrList);

                        jc_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobShowDetailActivity.this));
                        jcAdapter = new CustomJobDetailShowAdapter(CustomJobShowDetailActivity.this,jcData,false);
                        jc_recycler_view.setAdapter(jcAdapter);
                        jc_recycler_view.setNestedScrollingEnabled(false);

                        //评论列表
                        comment_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobShowDetailActivity.this));
                        commetAdapter = new CustomCommentAdapter(CustomJobShowDetailActivity.this,commentData);
                        comment_recycler_view.setAdapter(commetAdapter);
                        comment_recycler_view.setNestedScrollingEnabled(false);
                        // Called only after commetAdapter exists, because initComments reads its
                        // list.
                        initComments();


                        List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> xjList = mObjectBean.getBeforeCheckInfo().getCheckItem();
                        List<HiddenDangers> dangersList = mObjectBean.getBeforeCheckInfo().getHiddenDangers();
                        // initXJList selects the pending node, which initConfirmList reads below,
                        // so this order must be kept.
                        initXJList(xjList,dangersList);
                        initCheckList();
                        // The safety measures are built from the same check items as the
                        // inspection list.
                        initAqcs(getAqcsData(xjList));
                        initWorkCheck(mObjectBean.getCheckPersonList());
                        initCcPeople(mObjectBean.getCcopyForVOList());
                        initConfirmList(mObjectBean);
                        initJhUser(mObjectBean);
                        initUser(mObjectBean);

                        String photo = mObjectBeanWorkticketApply.getPhoto();
                        img_video_photo.setNetData(CustomJobShowDetailActivity.this,"审核视图",photo, new ImgVideoLayout.OpenGalleryListener() {
                            @Override
                            public void onClick(String path) {
                                showPhotoGallery(path);
                            }
                        });
                    }

                    private void showPhotoGallery( String path) {
                        GalleryUtil.toGallery(CustomJobShowDetailActivity.this,path,img_video_photo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });

    }

    @Override
    public void initView() {
        super.initView();
        examine_img_video.setLocalPick(this, "自定义作业票", new ImgVideoLayout.OpenCameraListener() {
            @Override
            public void onClick(int position) {
                openExamineCamera(position);
            }
        },new ImgVideoLayout.OpenGalleryListener() {
            @Override
            public void onClick(String path) {
                showExamineGallery(path);
            }
        });

        ll_sign.setVisibility(View.GONE);
        mCommonSignWidget = findViewById(R.id.common_sign_widget);
        mCommonSignWidget.setVisibility(View.VISIBLE);
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccessful, String returnContent) {
                // The returned content becomes the approval signature and the loading dialog shown
                // in onOriginalSignFile is closed.
                sign = returnContent;
                loadingDialog.dismiss();
            }
        });

        String signPsd = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(signPsd)) {
            sign = signPsd;
        }
        CommonSignWidget.WidgetConfig widgetConfig = new CommonSignWidget.WidgetConfig(true, "确认签字", sign);
        mCommonSignWidget.setWidgetConfig(widgetConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result takes priority; only its first path is used, and type decides which
        // layout and slot receive it.
        List<String> mSelectImageList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (mSelectImageList != null && mSelectImageList.size() > 0) {
            String selectImagePath = mSelectImageList.get(0);
            if (type == 1) {
                // The image is placed only with a Wi-Fi or mobile connection, or when the layout
                // is in offline mode; otherwise the user is asked to check the network.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video.isOffLineModel()) {
                    img_video.setLocalImgByIndex(icPos, selectImagePath,true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }else if(type==2){
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || examine_img_video.isOffLineModel()) {
                    examine_img_video.setLocalImgByIndex(icExaminePos, selectImagePath,true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }else if(type==3){
                if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || commentImgLayout.isOffLineModel()) {
                    commentImgLayout.setLocalImgByIndex(commentPos, selectImagePath,true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        }else if(requestCode ==520&&resultCode==RESULT_OK) {
            //修改页面返回
            initData();
        }else if(requestCode==10086&&resultCode==RESULT_OK){
            int position = data.getIntExtra("position",0);
            ConfirmCheckContent bean = (ConfirmCheckContent) data.getSerializableExtra("bean");
            chooseList.set(position,bean);
            checkContentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        SumbitCustomShowBean bean = new SumbitCustomShowBean();
        SumbitCustomShowBean sumbitBean = new SumbitCustomShowBean();
        switch (view.getId()) {
            case R.id.modify_cv:
                Intent intent1 = new Intent(this, CustomJobModifyDetailActivity.class);
                intent1.putExtra("applyId",applyId);
                intent1.putExtra("title",title);
                startActivityForResult(intent1,520);
                break;
            case R.id.pass_cv:
                bean.setApplyId(workticketApply.getId());
                bean.setDealType("2");
                SumbitCustomShowBean.WorkticketApplyDetailVO workticketApplyDetailVO1 = new SumbitCustomShowBean.WorkticketApplyDetailVO();
                workticketApplyDetailVO1.setWorkticketApply(workticketApply);
                bean.setWorkticketApplyDetailVO(workticketApplyDetailVO1);
                sumbit(bean);
                break;
            case R.id.delete_cv:
                bean.setApplyId(workticketApply.getId());
                bean.setDealType("4");
                sumbit(bean);
                break;
            case R.id.examine_comment_cv:
            // Both comment cards open the same comment dialog.
            case R.id.examine_comment_cv1:
                initDialog();
                break;
            case R.id.examine_no_cv:
                if(!checkContent(1)){
                    return;
                }
                sumbitBean.setApplyId(workticketApply.getId());
                sumbitBean.setDealType("3");
                sumbitBean.setOptionFlag("0");
                SumbitCustomShowBean.WorkticketApplyDetailVO workticketApplyDetailVO2 = new SumbitCustomShowBean.WorkticketApplyDetailVO();
                List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos2 = new ArrayList<>();
                // The pending node is filled in place with the current user, the opinion text, the
                // photo slots as JSON, the signature and the chosen items as JSON, then sent as a
                // one-element node list.
                applyNodeInfo.setDealUserId(""+LoginUtil.getUserInfo().id);
                applyNodeInfo.setDealUserName(LoginUtil.getUserInfo().userName);
                applyNodeInfo.setMessage(examine_content_edt.getText().toString());
                applyNodeInfo.setPhoto(new Gson().toJson(examine_img_video.getLocalUpList()));
                applyNodeInfo.setSign(sign);
                applyNodeInfo.setConfirmCheckContent(new Gson().toJson(chooseList));
                applyNodeInfos2.add(applyNodeInfo);
                workticketApplyDetailVO2.setApplyNodeInfos(applyNodeInfos2);
                sumbitBean.setWorkticketApplyDetailVO(workticketApplyDetailVO2);
                sumbit(sumbitBean);
                break;
            case R.id.examine_yes_cv:
                if(!checkContent(2)){
                    return;
                }
                sumbitBean.setApplyId(workticketApply.getId());
                sumbitBean.setDealType("3");
                sumbitBean.setOptionFlag("1");
                SumbitCustomShowBean.WorkticketApplyDetailVO workticketApplyDetailVO3 = new SumbitCustomShowBean.WorkticketApplyDetailVO();
                List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos3 = new ArrayList<>();
                applyNodeInfo.setDealUserId(""+LoginUtil.getUserInfo().id);
                applyNodeInfo.setDealUserName(LoginUtil.getUserInfo().userName);
                applyNodeInfo.setMessage(examine_content_edt.getText().toString());
                applyNodeInfo.setPhoto(new Gson().toJson(examine_img_video.getLocalUpList()));
                applyNodeInfo.setSign(sign);
                applyNodeInfo.setConfirmCheckContent(new Gson().toJson(chooseList));
                applyNodeInfos3.add(applyNodeInfo);
                workticketApplyDetailVO3.setApplyNodeInfos(applyNodeInfos3);
                sumbitBean.setWorkticketApplyDetailVO(workticketApplyDetailVO3);
                sumbit(sumbitBean);
                break;
            case R.id.examine_card_signature_apply:
                getSign();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Resets the ck_ preference keys that toDetail writes for the inspection detail screen, so
        // a later screen does not read stale values.
        super.onDestroy();
        SPUtil.put("ck_model",0);
        //防止下次进入时带来的数据问题
        SPUtil.put("ck_position",0);
        SPUtil.put("ck_size",0);
        SPUtil.put("ck_bean",null);
        SPUtil.put("ck_danger",null);
        SPUtil.put("ck_custom",false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The same reset runs for every key press before the default key handling.
        SPUtil.put("ck_model",0);
        //防止下次进入时带来的数据问题
        SPUtil.put("ck_position",0);
        SPUtil.put("ck_size",0);
        SPUtil.put("ck_bean",null);
        SPUtil.put("ck_danger",null);
        SPUtil.put("ck_custom",false);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout that the base activity uses to build this screen.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_show_detail;
    }

    @Override
    public void toDetail(int position, ConfirmCheckContent bean) {
        Intent intent1 = new Intent(this, CustomJobDetailCheckActivity1.class);
        //跳转进入详细页面填写
        intent1.putExtra("bean",bean);
        intent1.putExtra("position",position);
        startActivityForResult(intent1,10086);
    }

    @Override
    public void toDetail(int position,String type){
        // Stores the chosen value in the check-data row at that position; no redraw is triggered.
        checkData.get(position).setDataValue(type);
    }

    @Override
    public void toDetail(int position, int type, Object o) {
        // The inspection record and its matching danger are passed through the ck_ preference
        // keys, not intent extras; ck_size carries the type argument, and the screen is opened
        // under request 200.
        CustomJobTicketRecord.ObjectBean manBean = (CustomJobTicketRecord.ObjectBean) o;
        Intent intent1 = new Intent(this, CustomJobDetailCheckActivity.class);
        //跳转进入详细页面填写
        SPUtil.put("ck_model",0);//模式，新建跟查看修改用的
        SPUtil.put("ck_position",position);
        SPUtil.put("ck_size",type);
        SPUtil.put("ck_bean",new Gson().toJson(o));
        SPUtil.put("ck_danger",new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom",true);
        startActivityForResult(intent1,200);
    }
}
