/*
 * Shows a bottom sheet with one seek bar that controls a pen size. The constructor inflates the
 * layout, injects the seek bar, positions the window and sets the starting progress all at once.
 * After that, every progress change, whether from the user or from code, is sent to the listener
 * straight away. There is no confirm step.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SelectPenSizeDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by ViewInjectUtil inside init, which must run before initView touches it.
     */
    @ViewInject(id = R.id.seekBarFontSize, needClick = true)
    SeekBar seekBarFontSize;

    private OnCommitClickListener mListener;
    private Context mContext;
    private int textSize;

    public SelectPenSizeDialog(@NonNull Context context, int size, OnCommitClickListener listener) {
        super(context,R.style.dialog);
        this.mContext = context;
        mListener = listener;
        textSize = size;
        View view = LayoutInflater.from(context).inflate(R.layout.select_pen_size_dialog_layout,null);
        setContentView(view);
        // init must come first, because initView uses the injected seek bar.
        init(view);
        initView();
    }

    private void init(final View convertView) {
        ViewInjectUtil.initNotInActivity(this,convertView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // The progress is set before the change listener is attached, so the starting size is not
        // reported back to the caller.
        seekBarFontSize.setProgress(textSize);
        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so changes made from code are reported as well.
                textSize = progress;
                if (mListener != null) {
                    mListener.onCommitClick(textSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(int size);
    }

}
