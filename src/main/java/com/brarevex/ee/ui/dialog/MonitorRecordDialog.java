/*
 * Collects a handler's opinion plus on-site photos or video for a monitor record. The constructor
 * text becomes the title, and the media layout is exposed so callers can reach it. OK requires
 * non-empty text and a non-empty first entry in the layout's local upload list, then passes the
 * text and that list serialized as JSON to the listener.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class MonitorRecordDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.content_edt)
    EditText content_edt;
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.title_tv)
    TextView title_tv;

    private OnCommitClickListener mListener;

    /**
     * btnStr is shown as the dialog title.
     */
    public MonitorRecordDialog(@NonNull Context context, String btnStr, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.monitor_record_dialog, null);
        setContentView(contentView);
        init(contentView);
        title_tv.setText(btnStr);
    }

    private void init(View contentView) {
        ViewInjectUtil.initNotInActivity(this, contentView);
        setCanceledOnTouchOutside(false);
    }

    public interface OnCommitClickListener {
        void onCommitClick(String proposal, String media);
    }

    /**
     * Gives callers the media layout whose local upload list OK reads.
     */
    public ImgVideoLayout getImg_video() {
        return img_video;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ok:
                // Despite its name, the text is not trimmed, so whitespace-only input passes the
                // check.
                String trim = content_edt.getText().toString();
                if (StringUtils.isEmpty(trim)) {
                    DebugUtil.toast("请输入处理人意见");
                    return;
                }
                ArrayList<String> uploadList = img_video.getLocalUploadList();
                // Only the first entry is checked; a non-empty first path counts as media present.
                if (StringUtils.isEmpty(uploadList.get(0))) {
                    DebugUtil.toast("请拍摄现场图片或视频");
                    return;
                }
                // The list is turned into a JSON array string with Gson. The listener is called
                // without a null check, so one must be supplied, and it runs before the dialog
                // closes.
                mListener.onCommitClick(content_edt.getText().toString(), new Gson().toJson(uploadList));
                dismiss();
                break;
        }
    }
}
