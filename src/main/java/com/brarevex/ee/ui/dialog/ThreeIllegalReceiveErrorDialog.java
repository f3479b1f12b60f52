/*
 * Dialog that collects a failure reason and attached images and passes both to
 * OnDialogClickListener.onCommitClick. Views are inflated and injected in onCreate, so the
 * injected fields stay null until the dialog is first shown, and setImgVideoLayoutData needs that
 * to have happened. Picking media is left to the host: the ImgVideoLayout reports a slot index
 * through localChoose, and the host returns the chosen files through setImgVideoLayoutData.
 */
package com.brarevex.ee.ui.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalReceiveErrorDialog extends Dialog implements View.OnClickListener{

    private final Context mContext;
    private final Activity mActivity;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.ivl)
    ImgVideoLayout ivl;

    @ViewInject(id = R.id.et_desc)
    EditText et_desc;

    /**
     * Handed to the ImgVideoLayout in initView and refilled in place on commit, so the listener
     * receives the same list object each time.
     */
    private final ArrayList<String> mImgList;

    public ThreeIllegalReceiveErrorDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mActivity = activity;
        mImgList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_three_illegal_receiv_error, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    private void initView(){
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Taps in the layout are forwarded to the listener; the dialog itself never opens a picker
        // or gallery.
        ivl.setLocalPickWithUrls(mActivity, 200, mImgList, mImgList, position -> notifyLocalChoose(position),
                url -> notifyShowGallery(url));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                // The text is trimmed, so a reason made only of spaces counts as empty and blocks
                // commit.
                String reason = et_desc.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入不合格原因");
                    return;
                }
                // Clearing first stops earlier contents from accumulating; the list then holds
                // exactly what getLocalUpList returns at this moment.
                if(CollectionUtil.notEmpty(mImgList)){
                    mImgList.clear();
                }
                mImgList.addAll(ivl.getLocalUpList());
                if(mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCommitClick(reason, mImgList);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Uses only the first path of list, placed at the slot index, and an empty list does nothing.
     * When hasNetWithWiFiOr4G is false and the layout is not in offline mode, a toast is shown and
     * the slot is left unchanged.
     */
    public void setImgVideoLayoutData(int index, List<String> list, boolean isPic) {
        if(CollectionUtil.notEmpty(list)){
            String path = list.get(0);
            if(JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl.isOffLineModel()){
                ivl.setLocalImgByIndex(index, path, isPic);
            }else{
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    private void notifyLocalChoose(int index) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.localChoose(index);
        }
    }

    private void notifyShowGallery(String url) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.showGallery(url);
        }
    }

    /**
     * On the host side, onCommitClick gets the reason and image list, localChoose gets the slot to
     * fill, and showGallery gets the url of the tapped item.
     */
    public interface OnDialogClickListener{
        void onCommitClick(String desc, ArrayList<String> list);
        void localChoose(int index);
        void showGallery(String url);
    }

    /**
     * May be null. Every path that notifies the host checks it, so without a listener the dialog
     * still works but sends nothing out.
     */
    private ThreeIllegalReceiveErrorDialog.OnDialogClickListener mOnDialogClickListener;
    public void setOnDialogClickListener(ThreeIllegalReceiveErrorDialog.OnDialogClickListener onDialogClickListener){
        this.mOnDialogClickListener = onDialogClickListener;
    }
}
