/*
 * Collects a rectification project name plus images picked through an ImgVideoLayout, and checks
 * both before handing them to OnDialogClickListener. Views are inflated and bound in onCreate
 * rather than the constructor, so ivl and et_name exist only after the dialog is first shown, and
 * setImgVideoLayoutData depends on that. Picking and previewing go out through localChoose and
 * showGallery, and the host feeds the chosen file back through setImgVideoLayoutData. On a valid
 * OK the image list is copied from the layout, sent, and the form cleared.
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

public class InputRectifyProjectDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.ivl)
    ImgVideoLayout ivl;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    private final Context mContext;
    private final Activity mActivity;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Buffer passed to ivl in initView as both list arguments, refilled from ivl.getLocalUpList()
     * on each OK and cleared after a commit.
     */
    private final ArrayList<String> mImgList;

    public InputRectifyProjectDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mActivity = activity;
        mImgList = new ArrayList<>();
    }


    /**
     * Both helpers do nothing when no listener is set, so taps on the picker have no effect until
     * setOnDialogClickListener is called.
     */
    private void startLocalChoose(int index){
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.localChoose(index);
        }
    }

    private void openGallery(String url){
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.showGallery(url);
        }
    }

    /**
     * Returns true when there is nothing to submit: a null or empty list, any size other than 3,
     * or three blank entries. For example, ["", "a.jpg", ""] returns false at index 1, while ["",
     * "", ""] falls through to true.
     */
    private boolean imgVideoLayoutIsEmpty(ArrayList<String> localUpList) {
        if (CollectionUtil.isEmpty(localUpList)) {
            return true;
        }
        if (localUpList.size() != 3) {
            return true;
        }
        for (int i = 0; i < localUpList.size(); i++) {
            if (!TextUtils.isEmpty(localUpList.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Tapping a slot calls startLocalChoose with that slot's index, and tapping an image calls
        // openGallery with its url; 200 is passed to the layout as given.
        ivl.setLocalPickWithUrls(mActivity, 200, mImgList, mImgList,
                index -> {
                    startLocalChoose(index);
                }, url -> {
                    openGallery(url);
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String projectName = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(projectName)) {
                    DebugUtil.toast("请输入项目名称");
                    return;
                }
                // Emptying first means a second OK after a failed image check does not stack the
                // old entries onto the new ones.
                if (CollectionUtil.notEmpty(mImgList)) {
                    mImgList.clear();
                }
                mImgList.addAll(ivl.getLocalUpList());
                if (imgVideoLayoutIsEmpty(mImgList)){
                    DebugUtil.toast("请添加整改图片");
                    return;
                }
                if(mOnDialogClickListener!=null){
                    mOnDialogClickListener.onCommitClick(projectName,mImgList);
                }
                // The same mImgList object is handed to the listener and cleared after it returns,
                // so a listener that keeps the reference will find it empty.
                et_name.setText("");
                et_name.setHint("请输入");
                mImgList.clear();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup happens here, so ivl and et_name stay null until show() has run once.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_rectify_project, null);
        setContentView(rootView);
        ViewInjectUtil.initNotInActivity(this, rootView);
        initView();
    }

    public void setImgVideoLayoutData(int type, List<String> imgList, boolean isUp){
        if(CollectionUtil.notEmpty(imgList)){
            String url = imgList.get(0);
            // Only the first entry of imgList is used. The image is rejected unless
            // hasNetWithWiFiOr4G passes or ivl reports offline mode.
            if(!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()){
                DebugUtil.toast("请检查网络~");
                return;
            }
            ivl.setLocalImgByIndex(type,url,isUp);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    public interface OnDialogClickListener {

        void localChoose(int index);

        void showGallery(String url);

        void onCommitClick(String name, ArrayList<String> imgs);
    }
}
