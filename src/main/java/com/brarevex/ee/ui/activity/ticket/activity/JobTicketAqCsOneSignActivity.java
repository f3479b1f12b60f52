/*
 * Records one safety-measure check for the AqCsItemBean items passed in the intent, submits every
 * item and returns RESULT_OK to the caller. The primary signature comes from CommonSignWidget, or
 * from a saved value when isMe is 0, and is held in userSign. Extra co-signers draw in
 * BottomSignDialog, are uploaded through QiNiuUploadUtil and are collected in list_sign. On
 * submit, the chosen check result, description, signer identity and all signatures are copied onto
 * each item. The items are then sent one at a time through JobTicketUpdateAqcsPresenter, and each
 * success callback triggers the next send.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketUpdateAqCsView;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.presenter.JobTicketUpdateAqcsPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class JobTicketAqCsOneSignActivity extends BaseActivity
        implements View.OnClickListener, CommonSignWidget.OnCommonSignWidgetListener, IJobTicketUpdateAqCsView {

    private static final int CODE_REQUEST_NAME_LIST = 2001;

    @ViewInject(id = R.id.add_sign_tv, needClick = true)
    TextView add_sign_tv;
    @ViewInject(id = R.id.ll_user_sign)
    LinearLayout ll_user_sign;
    @ViewInject(id = R.id.add_sign_rl)
    RelativeLayout add_sign_rl;
    @ViewInject(id = R.id.scrollView)
    NestedScrollView scrollView;
    @ViewInject(id = R.id.tv_hint)
    TextView tv_hint;
    private ImageView mIvSatisfy;
    private ImageView mIvDissatisfy;
    private ImageView mIvNoInvolved;

    private TextView mTvSatisfy;
    private TextView mTvDissatisfy;
    private TextView mTvNoInvolved;

    private LoadingDialog loadingDialog;
    private TextView mTvNumDetail;
    private EditText mEtDetail;
    private LoginRecord.object mUserInfo;
    private JobTicketUpdateAqcsPresenter mJobTicketUpdateAqcsPresenter;

    private int userId;
    private String userName;
    /**
     * 0 没有涉及 1 满足要求 -1 不满足要求
     */
    private int mCurCheckResult = 1;
    private WebView mWebView;

    private CommonSignWidget mCommonSignWidget;

    /**
     * Position in list_aqCs of the next item to send; submitData resets it to 0 and only the
     * presenter's success callback advances it.
     */
    private int mSubmitIndex = 0;
    private Context mContext;
    /**
     * Key of the primary signature, placed first in the signature list sent with every item;
     * submission is refused while it is empty.
     */
    private String userSign;
    private boolean mNeedInput;
    private boolean mIsAdd;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * Starts the screen for a result; context must be an Activity, or the cast throws
     * ClassCastException. With isMe 1 the check is signed under the given userName and userId, and
     * with isTwoSign 1 at least one extra co-signer is required.
     */
    public static void startActivityResult(
            Context context,
            ArrayList<AqCsItemBean> aqCsItemBeanArrayList,
            int isMe, String userName,
            int userId,
            int isTwoSign, int requestCode) {
        Intent intent = new Intent(context, JobTicketAqCsOneSignActivity.class);
        intent.putExtra("list", aqCsItemBeanArrayList);
        intent.putExtra("isMe", isMe);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        intent.putExtra("isTwoSign", isTwoSign);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void bindMvp() {
        mJobTicketUpdateAqcsPresenter = new JobTicketUpdateAqcsPresenter(this);
    }

    private ArrayList<AqCsItemBean> list_aqCs = new ArrayList<>();

    /**
     * Upload keys of the extra co-signers; there are at most two, because add_sign_tv ignores taps
     * once two are held.
     */
    private List<String> list_sign = new ArrayList<>();
    private int isMe;//1：以传入的用户身份签字
    private int isTwoSign;
    private int approvalUserId;
    private String approvalUserName;

    @Override
    public void init() {
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            list_aqCs = intent.getParcelableArrayListExtra("list");
            isMe = intent.getIntExtra("isMe", 0);
            isTwoSign = intent.getIntExtra("isTwoSign", 0);
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            DebugUtil.log(new Gson().toJson(list_aqCs));
        }
        // One primary signature plus at most two co-signers caps the total at three, the maximum
        // both hint texts state.
        if(isTwoSign == 1){
            tv_hint.setText("至少两人签字，最多有三个签名");
        }else{
            tv_hint.setText("请签字，最多有三个签名");
        }
    }

    @Override
    public void initData() {
        changeCheckResultUi(mCurCheckResult);
        // Only when signing as the logged-in user is userSign pre-filled from the SPUtil value
        // stored under psd; with isMe 1 it starts empty and must come from the widget upload.
        if(isMe == 0){
            userSign = SPUtil.getString("psd");
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", userSign));
    }

    @Override
    public void initView() {
        setTitleStr("安全措施");
        loadingDialog = new LoadingDialog(this, -1, null);
        mEtDetail = findViewById(R.id.aq_cs_detail);
        mTvNumDetail = findViewById(R.id.tv_content_num_detail);
        mIvSatisfy = findViewById(R.id.aq_cs_satisfy_img);
        mTvSatisfy = findViewById(R.id.aq_cs_satisfy_text);
        mIvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_img);
        mTvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_text);
        mIvNoInvolved = findViewById(R.id.aq_cs_not_involved_img);
        mTvNoInvolved = findViewById(R.id.aq_cs_not_involved_text);
        TextView mTvSubmit = findViewById(R.id.aq_cs_submit);
        mCommonSignWidget = findViewById(R.id.aq_cs_common_sign_widget);
        findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mCommonSignWidget.setOnCommonSignWidgetListener(this);
        mUserInfo = LoginUtil.getUserInfo();
        userId = mUserInfo.id;
        userName = mUserInfo.userName;
        // Expects isMe to be already read from the intent; with isMe 1 the check is recorded under
        // the approver supplied by the caller instead of the logged-in account.
        if(isMe == 1){
            userId = approvalUserId;
            userName = approvalUserName;
        }
        setInputFilter();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_sign_tv:
                // Limit of two co-signers; a third tap does nothing and shows no message.
                if (list_sign.size() < 2) {
                    new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(signFile -> {
                        uploadSignFile(signFile);
                    }).build()
                            .show();
                }
                break;
            // 满足要求
            case R.id.aq_cs_satisfy_layout:
                // Each option redraws only when the choice really changes; mCurCheckResult is
                // later copied onto every item as its conform value.
                if (1 != mCurCheckResult) {
                    mCurCheckResult = 1;
                    changeCheckResultUi(mCurCheckResult);
                }
                break;
            // 不满足要求
            case R.id.aq_cs_dissatisfy_layout:
                if (-1 != mCurCheckResult) {
                    mCurCheckResult = -1;
                    changeCheckResultUi(mCurCheckResult);
                }
                break;
            // 未涉及
            case R.id.aq_cs_not_involved_layout:
                if (0 != mCurCheckResult) {
                    mCurCheckResult = 0;
                    changeCheckResultUi(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_submit:
                toDoSubmit();
                break;
            default:
        }
    }

    /**
     * type is passed to each delete listener so that the rebuild after a deletion repeats the same
     * mode; only type 2, used after a new upload, scrolls to the bottom after 100 ms.
     */
    private void addSignView(int type) {
        ll_user_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView tv_sign = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_sign.get(i),R.drawable.ic_default_image, tv_sign);
            final int ii = i;
            iv_delete.setOnClickListener(v -> removeSign(ii, type, v));
            ll_user_sign.addView(view);
        }
        if (type == 2) {
            scrollView.postDelayed(() -> scrollToBottom(), 100);
        }
    }

    /**
     * Drops the key at index, then addSignView rebuilds all rows so that the remaining delete
     * buttons capture fresh indexes.
     */
    private void removeSign(int index, int type, View v) {
        list_sign.remove(index);
        ll_user_sign.removeViewAt(index);
        addSignView(type);
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onOriginalSignFile(String originalFilePath) {
        loadingDialog.show();
    }

    @Override
    public void onUploadSignReturn(boolean isSuccess, String key) {
        // A failed widget upload keeps the previous userSign, so an earlier or saved signature
        // still counts at submit.
        if (isSuccess) {
            userSign = key;
        }
        loadingDialog.dismiss();
    }

    /**
     * 改变检测结果没有涉及、满足要求、不满足要求的显示
     *
     * @param curCheckResult 0-没有涉及 1-满足要求 -1-不满足要求
     */
    private void changeCheckResultUi(int curCheckResult) {
        // Any other value falls through to default and leaves the current styling unchanged.
        switch (curCheckResult) {
            case 0:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
                break;
            case 1:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case -1:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            default:
        }
    }

    /**
     * 为输入框设置长度限制过滤器
     */
    private void setInputFilter() {
        // LengthFilter caps the input at 255 characters and shows a toast when the cap is hit; the
        // watcher below only keeps the counter in step.
        mEtDetail.setFilters(new InputFilter[]{
                new LengthFilter(255, () -> DebugUtil.toast("限制255个字~"))
        });
        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, including whitespace only, shows 0 instead of its real length;
                // reaching 255 characters shows a second limit toast.
                if (StringUtils.isNoneBlank(s)) {
                    String val = s.toString();
                    mTvNumDetail.setText(val.length() + "");
                    if (val.length() >= 255) {
                        DebugUtil.toast("输入长度超过限制255字内");
                    }
                } else {
                    mTvNumDetail.setText("0");
                }
            }
        });
    }

    /**
     * 上传签字结果
     */
    private void onUploadSignReturn1(String statusCode, ResponseInfo responseResult, JSONObject responseHashCode) {
        loadingDialog.dismiss();
        // The statusCode argument carries the uploaded key. It is stored only when it is non-empty
        // and the response info isOK; otherwise the response's error text, if there is one, is
        // added to the toast.
        if (!TextUtils.isEmpty(statusCode) && (responseResult != null && responseResult.isOK())) {
            list_sign.add(statusCode);
            addSignView(2);
        } else {
            DebugUtil.toast("网络异常~" + (responseResult != null ? responseResult.error : ""));
        }
    }

    /**
     * 提交按钮的点击处理
     */
    private void toDoSubmit() {
        if (TextUtils.isEmpty(userSign)) {
            DebugUtil.toast("请添加签名！");
            return;
        }
        // Together with the mandatory userSign, one co-signer is enough to meet the two-signature
        // rule.
        if (isTwoSign == 1 && CollectionUtil.isEmpty(list_sign)) {
            DebugUtil.toast("安全措施至少两人签字");
            return;
        }

        // Copies the co-signers so that inserting the primary signature leaves list_sign
        // untouched; for example, userSign a and list_sign [b, c] give [a, b, c].
        List<String> allSigns = new ArrayList<>(list_sign);
        allSigns.add(0, userSign);

        String detailDesc = mEtDetail.getText().toString();
        for (int i = 0; i < list_aqCs.size(); i++) {
            // Every item gets the same JSON signature array, description, signer and conform
            // result; an empty description is replaced by a fixed default text.
            list_aqCs.get(i).setSign(new Gson().toJson(allSigns));
            list_aqCs.get(i).setCheckDesc(TextUtils.isEmpty(detailDesc) ? "一切正常" : detailDesc);
            list_aqCs.get(i).setCheckUserName(userName);
            list_aqCs.get(i).setCheckUserId(userId);
            list_aqCs.get(i).setIsConform(mCurCheckResult);
            list_aqCs.get(i).setStatus(1);
            // Items flagged with needInput 1 have their content reset from getOrginContent before
            // sending.
            if (list_aqCs.get(i).getNeedInput() == 1) {
                list_aqCs.get(i).setContent(list_aqCs.get(i).getOrginContent());
            }
        }
        DebugUtil.log(new Gson().toJson(list_aqCs));
        submitData();
    }

    private void submitData() {
        // An empty list returns without showing the dialog or setting a result, so the screen
        // stays open.
        if (CollectionUtil.isEmpty(list_aqCs)) {
            return;
        }
        mSubmitIndex = 0;
        loadingDialog.show();
        submitNext();
    }

    private void submitNext() {
        // End condition of the chain: with three items, indexes 0, 1 and 2 are sent in turn, and
        // the call at index 3 sets RESULT_OK and finishes.
        if (mSubmitIndex >= list_aqCs.size()) {
            loadingDialog.dismiss();
            DebugUtil.toast("提交成功");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        AqCsItemBean itemBean = list_aqCs.get(mSubmitIndex);
        DebugUtil.log("提交第 " + (mSubmitIndex + 1) + "/" + list_aqCs.size() + " 条");
        mJobTicketUpdateAqcsPresenter.updateWorkAnalysis(itemBean);
    }

    @Override
    public void jobTicketUpdateAqCsOk(AqCsSubmitResponse response) {
        // Advancing here rather than in submitNext keeps one request in flight at a time, each
        // sent only after the previous one succeeds.
        mSubmitIndex++;
        submitNext();
    }

    @Override
    public void jobTicketUpdateAqCsError(String error) {
        // The chain stops at the failing item and no result is set; submitting again starts over
        // from index 0 and resends every item.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    private void upLoadImg(String filePath) {
        // Stores the file under the hycg/ prefix; the callback ends in onUploadSignReturn1, which
        // dismisses the dialog shown by uploadSignFile.
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/", true,
                (statusCode, responseResult, responseHashCode) -> onUploadSignReturn1(statusCode, responseResult,
                        responseHashCode), null);
    }


    private void uploadSignFile(File signFile) {
        loadingDialog.show();
        upLoadImg(signFile.getPath());
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_aqcs_sign;
    }

}
