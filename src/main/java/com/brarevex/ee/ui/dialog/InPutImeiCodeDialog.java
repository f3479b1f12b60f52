/*
 * Asks the user to type the phone's IMEI for device binding, under two HTML explanations with a
 * phrase highlighted in red. The constructor inflates the layout, injects the views and fills the
 * texts. OK accepts only a 15-character entry, passes it to OnCommitClickListener and dismisses,
 * while Cancel just dismisses. Callers can prefill the field with setText, and fetching the image
 * or media views through their getters makes them visible.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class InPutImeiCodeDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.et_solution)
    EditText et_solution;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_desc2)
    TextView tv_desc2;
    @ViewInject(id = R.id.img_iv, needClick = true)
    ImageView img_iv;
    @ViewInject(id = R.id.img_video, needClick = true)
    ImgVideoLayout img_video;

    private OnCommitClickListener mListener;
    private String hint;

    public InPutImeiCodeDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.hint = hint;
        View rootView = LayoutInflater.from(context).inflate(R.layout.input_imei_dialog_layout, null);
        setContentView(rootView);
        init(rootView);
        initView();
    }


    private void init(View rootView) {
        ViewInjectUtil.initNotInActivity(this, rootView);
        // Tapping outside cannot close the dialog, so the user must press OK or Cancel.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // The highlighted phrase comes from StringUtil.getNumFont with colour #FF0000. The whole
        // string then goes through Html.fromHtml, so the plain parts are read as HTML text too.
        String html = "因为上传隐患排查数据需要同时上传设备绑定的IMEI码，" +
                StringUtil.getNumFont("#FF0000", "否则无法进行隐患排查上报") +
                "，请先输入本手机IMEI码进行绑定。";
        tv_desc.setText(Html.fromHtml(html));
        String html2 = "IMEI码获取方式:在手机拨号界面输入" +
                StringUtil.getNumFont("#FF0000", "*#06#") +
                "进行获取，如有多个，请填写第一个。";
        tv_desc2.setText(Html.fromHtml(html2));
    }

    public EditText getEt_solution() {
        return et_solution;
    }

    /**
     * Fetching the view also makes it VISIBLE, so any caller that asks for it shows it.
     */
    public ImgVideoLayout getImgLayout() {
        img_video.setVisibility(View.VISIBLE);
        return img_video;
    }

    public ImageView getImg_iv() {
        img_iv.setVisibility(View.VISIBLE);
        return img_iv;
    }

    public TextView getTv_desc() {
        return tv_desc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // No trim or digit check is done, so any 15 characters pass, spaces included. An
                // entry of 14 or 16 characters shows the toast and keeps the dialog open.
                String imei = "" + et_solution.getText().toString();
                if (TextUtils.isEmpty(imei) || imei.length() != 15) {
                    DebugUtil.toast("请输入15位的IMEI码");
                    return;
                }
                // With no listener the typed IMEI is dropped and the dialog still dismisses.
                if (mListener != null) {
                    mListener.onCommitClick(imei);
                }
                dismiss();
                break;
        }
    }

    public void setText(String text) {
        // Null or empty text leaves the field as it is. Otherwise the cursor moves to the end; for
        // a 15-character value it lands at index 15.
        if (!TextUtils.isEmpty(text)) {
            et_solution.setText(text);
            et_solution.setSelection(text.length());
        }
    }

    public interface OnCommitClickListener {

        void onCommitClick(String imei);

    }
}
