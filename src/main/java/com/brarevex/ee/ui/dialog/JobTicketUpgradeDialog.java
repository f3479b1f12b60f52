/*
 * Lets the user raise a job ticket's level with a reason and a signature. The constructor turns
 * the 1-based level into an index into a per-type label list and remembers it as the original. The
 * level wheel, reason presets and signature flow each update one piece of state. The signature is
 * drawn in a bottom dialog, uploaded, and the returned URL is shown and kept. OK requires a
 * changed level in the allowed direction, a non-empty reason and a signature URL, then reports the
 * level as 1-based again.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class JobTicketUpgradeDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.ll_level)
    LinearLayout ll_level;
    @ViewInject(id = R.id.tv_level, needClick = true)
    TextView tv_level;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    @ViewInject(id = R.id.iv_hint, needClick = true)
    ImageView iv_hint;

    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    private Context mContext;
    /**
     * Selects the label list and the allowed direction: type 3 only accepts a higher index than
     * the original, and every other type only accepts a lower one.
     */
    private int mWorkType;
    //判断是否变更原始级别
    private final int mOriginalWorkLevel;
    /**
     * Zero-based index into mLevels; it starts equal to the original and changes only through
     * setWorkLevel.
     */
    private int mWorkLevel;
    /**
     * Starts as the saved "psd" value and is replaced by each successful upload URL. OK refuses to
     * submit while it is empty.
     */
    private String mSignUrl;
    private List<String> mLevels;
    /**
     * Shown while a signature uploads and dismissed in onUploadResult on success and on failure
     * alike.
     */
    private LoadingDialog loadingDialog;

    private OnDialogClickListener mOnDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * workLevel is 1-based; for example, a workLevel of 2 becomes index 1 and shows
     * mLevels.get(1).
     */
    public JobTicketUpgradeDialog(@NonNull Context context, int workType, int workLevel, OnDialogClickListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mWorkType = workType;
        mWorkLevel = workLevel - 1;
        mOnDialogClickListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_job_ticket_upgrade, null);
        setContentView(contentView);
        // Injection must happen before initView, which writes into tv_level and tv_sign.
        ViewInjectUtil.initNotInActivity(this, contentView);
        loadingDialog = new LoadingDialog(context, -1, null);
        // The original level is captured after the shift, so every later comparison is made
        // between zero-based indexes.
        mOriginalWorkLevel = mWorkLevel;

        // Types 1, 3 and 4 get a shared label list. Any other type keeps an empty list, which
        // selectLevel treats as having nothing to choose.
        mLevels = new ArrayList<>();
        if (workType == 1) {
            mLevels = WorkUtil.JOB_TICKET_LEVEL1;
        } else if (workType == 3) {
            mLevels = WorkUtil.JOB_TICKET_HIGHT;
        } else if (workType == 4) {
            mLevels = WorkUtil.JOB_TICKET_LEVEL4;
        }

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Shows the label for the starting index; the index must lie inside the selected list.
        tv_level.setText(mLevels.get(mWorkLevel));

        // A stored signature lets OK pass the signature check without signing again, and its image
        // is preloaded into csi.
        mSignUrl = SPUtil.getString("psd");
        if (TextUtils.isEmpty(mSignUrl)){
            tv_sign.setText("点击签字");
        }else{
            tv_sign.setText("修改签字");
            // Casts the context, so this dialog expects an Activity context whenever it loads an
            // image.
            GlideUtil.loadPic((Activity) mContext, mSignUrl, -1, csi);
        }
    }

    /**
     * The loading dialog is shown before the upload starts and closed only by the upload result.
     */
    private void uploadSignImage(File signFile) {
        // 先上传文件
        loadingDialog.show();
        String path = signFile.getPath();

        upLoadImg(path);
    }

    private void goSign() {
        // The signature is drawn in a bottom dialog; the file it returns is uploaded, not used
        // directly.
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(new BottomSignDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(File file) {
                uploadSignImage(file);
            }
        }).build().show();
    }

    private void selectLevel() {
        // Does nothing when there are no labels to choose from.
        if (!CollectionUtil.notEmpty(mLevels)){
            return;
        }
        // The wheel opens on the current index and passes back the chosen index and label.
        new WheelViewBottomDialog(mContext, mLevels, mWorkLevel, (level, value) -> {
            setWorkLevel(level, value);
        }).show();
    }

    /**
     * For type 3 with original index 1, choosing 0 or 1 is refused and 2 is accepted. For another
     * type with original index 2, choosing 2 or 3 is refused and 1 is accepted. A refused choice
     * leaves both the index and the label unchanged.
     */
    private void setWorkLevel(int level, String value) {
        if (mWorkType == 3){
            if (level <= mOriginalWorkLevel){
                DebugUtil.toast("升级时不能低于当前级别");
                return;
            }
        }else{
            if (mOriginalWorkLevel <= level){
                DebugUtil.toast("升级时不能低于当前级别");
                return;
            }
        }
        mWorkLevel = level;

        tv_level.setText(value);
    }

    /**
     * Each preset replaces the whole reason text, and the cursor is moved to its end so the user
     * can keep typing.
     */
    private void showHintDialog(){
        List<String> hints = Arrays.asList("节假日升级", "公休日升级", "夜间升级");
        new WheelViewBottomDialog(mContext, hints, 0, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int i, String item) {
                et_desc.setText(item);
                et_desc.setSelection(et_desc.getText().length());
            }
        }).show();
    }

    private void upLoadImg(String path) {
        // The file path is uploaded under the "hycg/" prefix, and the result callback is routed to
        // onUploadResult.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (url, info, res) ->{
            onUploadResult(url, info,res);
        }, null);
    }

    private void onUploadResult(String url, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A success needs a non-empty URL and an OK response. On failure the previous mSignUrl and
        // image stay as they were.
        if (!TextUtils.isEmpty(url) && info != null && info.isOK()) {
            tv_sign.setText("修改签字");
            mSignUrl = url;
            GlideUtil.loadPic(((Activity) mContext), mSignUrl, -1, csi);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.csi:
            case R.id.tv_sign:
                goSign();
                break;
            case R.id.iv_hint:
                showHintDialog();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_level:
                selectLevel();
                break;
            case R.id.tv_ok:
                // 首先检查级别是否改变, 如果未改变工作级别则不可提交
                if (mOriginalWorkLevel == mWorkLevel){
                    DebugUtil.toast("尚未修改作业级别");
                    return;
                }

                // This repeats the direction rule from setWorkLevel, using the same type-3 versus
                // other split, before anything is submitted.
                if (mWorkType == 3){
                    if (mOriginalWorkLevel > mWorkLevel){
                        DebugUtil.toast("升级时不能低于当前级别");
                        return;
                    }
                }else{
                    if (mOriginalWorkLevel < mWorkLevel){
                        DebugUtil.toast("升级时不能低于当前级别");
                        return;
                    }
                }

                // The reason is trimmed, so whitespace-only input counts as missing.
                String reainStr = et_desc.getText().toString().trim();
                if (TextUtils.isEmpty(reainStr)) {
                    DebugUtil.toast("请输入原因");
                    return;
                }
                if (TextUtils.isEmpty(mSignUrl)) {
                    DebugUtil.toast("请签字");
                    return;
                }

                if (mOnDialogClickListener!=null){
                    // Adds 1 to turn the index back into the 1-based level the constructor
                    // received.
                    mOnDialogClickListener.onCommitClick(mWorkLevel + 1, reainStr, mSignUrl);
                }
                // The dialog closes only after every check has passed; any failed check returns
                // and leaves it open.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener{
        void onCommitClick(int level, String reason, String signUrl);
    }
}
