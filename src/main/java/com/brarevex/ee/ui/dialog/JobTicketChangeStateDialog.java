/*
 * Lets the user choose an operation on a job ticket, give a reason and sign, then hands the result
 * to a listener. The constructor turns the one-based work level into a zero-based index into a
 * level list chosen by work type. The wheel picker changes that index, and confirm adds one back
 * before reporting it. The signature is either the value stored under "psd" when isMe is 0, or a
 * file from BottomSignDialog uploaded through QiNiuUploadUtil, whose returned key becomes
 * mSignUrl. Uploads rely on onCreate having run first, because onCreate creates the loading
 * dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JobTicketChangeStateDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.radio_group)
    RadioGroup radio_group;
    @ViewInject(id = R.id.rb1)
    RadioButton rb1;
    @ViewInject(id = R.id.ll_level)
    LinearLayout ll_level;
    @ViewInject(id = R.id.rb2)
    RadioButton rb2;
    @ViewInject(id = R.id.rb3)
    RadioButton rb3;
    @ViewInject(id = R.id.tv_level,needClick = true)
    TextView tv_level;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    /**
     * Must be an Activity, because every GlideUtil.loadPic call here casts it to one.
     */
    private final Context mContext;
    private final int mWorkType;
    private List<String> mLevels;
    /**
     * 1, 2 or 3 for rb1, rb2 and rb3; initView sets it to 1 to match the only visible button.
     */
    private int mOperationType;
    /**
     * Zero-based level at construction, kept fixed so confirm can compare the picked index against
     * it.
     */
    private final int mOriginalWorkLevel;
    private int mWorkLevel;
    /**
     * Holds either the upload key or the stored signature; confirm is refused while it is empty.
     */
    private String mSignUrl;
    private OnDialogClickListener mOnDialogClickListener;
    private int isMe; //0登录人
    private LoadingDialog loadingDialog;

    public JobTicketChangeStateDialog(@NonNull Context context, int workType, int workLevel, int isMe){
        super(context, R.style.dialog);
        this.mContext = context;
        this.mWorkType = workType;
        this.mOriginalWorkLevel = workLevel -1;
        this.mWorkLevel = workLevel - 1;
        this.isMe = isMe;
        mLevels = new ArrayList<>();
        // For any other workType the list stays empty, and selectLevel then opens nothing.
        if(workType == 1){
            mLevels = WorkUtil.JOB_TICKET_LEVEL1;
        }else if(workType == 3){
            mLevels = WorkUtil.JOB_TICKET_HIGHT;
        }else if(workType == 4){
            mLevels = WorkUtil.JOB_TICKET_LEVEL4;
        }
    }

    private void uploadSign(File file){
        // loadingDialog is created in onCreate, so this path needs the dialog to have been shown
        // once already.
        loadingDialog.show();
        String path = file.getPath();
        upLoadImg(path);
    }

    /**
     * Keeps the radio buttons, the reason label, the operation code and the level row in step.
     * Only the upgrade option shows ll_level, and an unknown id leaves all state unchanged.
     */
    private void selectOperationType(RadioGroup group, int checkedId){
        if (R.id.rb1 == checkedId) {
            rb1.setChecked(true);
            rb2.setChecked(false);
            rb3.setChecked(false);
            tv_desc.setText("中断原因");
            mOperationType = 1;
            ll_level.setVisibility(View.GONE);
        } else if (R.id.rb2 == checkedId) {
            rb1.setChecked(false);
            rb2.setChecked(true);
            rb3.setChecked(false);
            tv_desc.setText("回收原因");
            mOperationType = 2;
            ll_level.setVisibility(View.GONE);
        } else if (R.id.rb3 == checkedId) {
            rb1.setChecked(false);
            rb2.setChecked(false);
            rb3.setChecked(true);
            tv_desc.setText("升级原因");
            mOperationType = 3;
            ll_level.setVisibility(View.VISIBLE);
        }
    }

    /**
     * which is the zero-based index from the wheel, the same scale as mOriginalWorkLevel.
     */
    private void setWorkLevel(int which, String levelName){
        mWorkLevel = which;
        tv_level.setText(levelName);
    }

    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A missing key, a missing info or a non-OK response all keep the previous signature and
        // label.
        if(TextUtils.isEmpty(key) || info==null || !info.isOK()){
            DebugUtil.toast("网络异常~");
            return;
        }
        tv_sign.setText("修改签字");
        mSignUrl = key;
        GlideUtil.loadPic((Activity) mContext, key, -1, csi);
    }

    private void upLoadImg(String filUrl){
        // The result comes back through the callback to onUploadResult, which stores the key as
        // the signature.
        QiNiuUploadUtil.upLoadImg(filUrl, "hycg/",true,
                (key, info, response) -> onUploadResult(key, info, response),
                null);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_level:
                selectLevel();
                break;
            case R.id.tv_ok:
                // An upgrade accepts only a strictly smaller index. With original level 3 (index
                // 2), picking index 2 is rejected as unchanged and index 3 as lower. Picking index
                // 1 passes, and the listener receives level 2.
                if(mOperationType == 3){
                    if(mOriginalWorkLevel == mWorkLevel){
                        DebugUtil.toast("尚未修改作业级别");
                        return;
                    }
                    if(mOriginalWorkLevel < mWorkLevel){
                        DebugUtil.toast("升级时不能低于当前级别");
                        return;
                    }
                }
                String desc = et_desc.getText().toString().trim();
                // The signature is checked before the reason, so when both are missing only the
                // signature prompt shows.
                if(TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                if(TextUtils.isEmpty(desc)){
                    DebugUtil.toast("请输入原因");
                    return;
                }
                if(mOnDialogClickListener != null){
                    // Adds one to turn the index back into the one-based level the constructor
                    // received.
                    mOnDialogClickListener.onCommitClick(mOperationType, mWorkLevel + 1, mSignUrl,desc);
                }
                // Reached only when every check passes; each failed check returns and leaves the
                // dialog open.
                dismiss();
                break;
            case R.id.csi:
            case R.id.tv_sign:
                goSign();
                break;
        }
    }

    private void goSign(){
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(this::uploadSign).build().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_change_state, null);
        setContentView(view);
        // initView reads the annotated fields, so they must be bound from the inflated view before
        // it runs.
        ViewInjectUtil.initNotInActivity(this, view);
        loadingDialog = new LoadingDialog(mContext,-1,null);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        //给Dialog设置宽度
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ll_level.setVisibility(View.GONE);
        // With rb2 and rb3 hidden, only the interrupt operation can be chosen from this layout.
        rb2.setVisibility(View.GONE);
        rb3.setVisibility(View.GONE);
        mOperationType = 1;
        radio_group.setOnCheckedChangeListener((group, checkedId) -> selectOperationType(group, checkedId));

        // In every other case mSignUrl starts empty, and the user must sign before confirming.
        if(isMe == 0){
            mSignUrl = SPUtil.getString("psd");
        }
        if(TextUtils.isEmpty(mSignUrl)){
            tv_sign.setText("点击签字");
        }else{
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity)mContext, mSignUrl, -1, csi);
        }
        // A "face_state" of 0 gives the plain confirm label and any other value gives the
        // face-recognition label. onClick handles both the same way.
        int state = SPUtil.getInt("face_state");
        tv_ok.setText(state == 0 ? "确定" : "人脸识别提交");
    }

    private void selectLevel() {
        if(CollectionUtil.notEmpty(mLevels)){
            // The wheel opens at the current index and reports the choice through setWorkLevel.
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mLevels,mWorkLevel, (which, levelName) -> setWorkLevel(which, levelName));
            wheelViewBottomDialog.show();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener){
        this.mOnDialogClickListener = listener;
    }

    /**
     * Receives the operation code, the one-based level, the signature key and the trimmed reason.
     */
    public interface OnDialogClickListener{
        void onCommitClick(int type, int workLevel, String signUrl,String desc);
    }

}
