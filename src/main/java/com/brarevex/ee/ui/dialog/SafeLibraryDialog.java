/*
 * Wraps a Dialog rather than extending one, so callers go through its show and dismiss. The
 * constructor inflates a caller-chosen layout, anchors the window at the bottom at full width,
 * sets cancel behaviour from isOutside, and then binds the annotated views from that layout.
 * Clicks on the share, like, collect and download icons are forwarded to ViewClick; close and
 * download also dismiss the dialog. setStatus swaps the icon images according to counts, and the
 * location setters move the window between bottom and center.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SafeLibraryDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Kept so the location setters can change gravity after construction.
     */
    private final Window dialogWindow;

    @ViewInject(id = R.id.close_tv, needClick = true)
    TextView close_tv;
    @ViewInject(id = R.id.share_iv, needClick = true)
    ImageView share_iv;
    @ViewInject(id = R.id.like_iv, needClick = true)
    ImageView like_iv;
    @ViewInject(id = R.id.coll_iv, needClick = true)
    ImageView coll_iv;
    @ViewInject(id = R.id.down_iv, needClick = true)
    ImageView down_iv;
    @ViewInject(id = R.id.down_ll)
    LinearLayout down_ll;

    private ViewClick click;

    public interface ViewClick {

        void share();

        void like();

        void coll();

        void download();

    }

    public SafeLibraryDialog(Context context, int layoutResID, boolean isOutside, ViewClick click) {
        this.click = click;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(layoutResID, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        this.dialogWindow = dialogWindow;
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置为底部
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
            lp.y = 0;//设置Dialog距离底部的距离
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        }
        // isOutside controls both the back key and outside touches.
        dialog.setCancelable(isOutside);
        dialog.setCanceledOnTouchOutside(isOutside);
        init(inflate);
    }

    private void init(View inflate) {
        ViewInjectUtil.initNotInActivity(this, inflate);
    }

    public void show() {
        dialog.show();
    }

    /**
     * The isShowing check makes a call on a hidden dialog do nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close only dismisses; ViewClick is not told.
            case R.id.close_tv:
                dismiss();
                //close_tv
                break;
            // Share, like and collect leave the dialog open.
            case R.id.share_iv:
                //share_iv
                if (click != null) {
                    click.share();
                }
                break;
            case R.id.like_iv:
                //like_iv
                if (click != null) {
                    click.like();
                }
                break;
            case R.id.coll_iv:
                //coll_iv
                if (click != null) {
                    click.coll();
                }
                break;
            // Download dismisses first, then calls the callback.
            case R.id.down_iv:
                dismiss();
                //down_iv
                if (click != null) {
                    click.download();
                }

                break;
        }
    }

    public void setBottomLocation() {
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void setCenterLocation() {
        dialogWindow.setGravity(Gravity.CENTER);
    }


    /**
     * Nothing in this class hides down_ll again.
     */
    public void setDownVisible() {
        down_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Any positive count selects the "ed" image and zero or a negative count the "un" image. For
     * example, like 3 and coll 0 show safe_like_ed and safe_coll_un.
     */
    public void setStatus(int like, int coll) {
        if (like > 0) {
            like_iv.setImageResource(R.drawable.safe_like_ed);
        } else {
            like_iv.setImageResource(R.drawable.safe_like_un);
        }
        if (coll > 0) {
            coll_iv.setImageResource(R.drawable.safe_coll_ed);
        } else {
            coll_iv.setImageResource(R.drawable.safe_coll_un);
        }
    }

}
