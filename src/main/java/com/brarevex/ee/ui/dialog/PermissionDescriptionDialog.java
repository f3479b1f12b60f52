/*
 * Shows a full-width dialog pinned to the top of the window with a title and a body text. The
 * one-argument constructor keeps the texts from the layout; the three-argument one sets them.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PermissionDescriptionDialog extends Dialog {
    /**
     * Assigned nowhere in this class itself; both fields are read only after init has passed this
     * dialog and the inflated view to ViewInjectUtil.initNotInActivity.
     */
    @ViewInject(id= R.id.tv_content)
    TextView tv_content;
    @ViewInject(id= R.id.tv_title)
    TextView tv_title;
    public PermissionDescriptionDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_photo_permission, null);
        setContentView(view);
        init(view);
    }
    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(String title, String content){
        tv_title.setText(title);
        tv_content.setText(content);
    }

    public PermissionDescriptionDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_permission, null);
        setContentView(view);
        // init must come before initView, because initView writes to the annotated fields.
        init(view);
        initView(title, content);
    }
}
