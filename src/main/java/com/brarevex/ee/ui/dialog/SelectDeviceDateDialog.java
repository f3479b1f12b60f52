/*
 * Shows a centered list of tag strings; tapping one reports it with a one-based position and then
 * dismisses the dialog. Callers use Builder, which sets the data and the listener on the dialog
 * before it is shown. The layout and adapter are created in onCreate, which Dialog runs on first
 * show, and the adapter reads mStrings, so the data must be set by then. The layout's confirm
 * button is hidden, and cancel only dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;

public class SelectDeviceDateDialog extends Dialog {
    /**
     * 对话框返回数据
     */
    private String[] mStrings;
    /**
     * If null, a tag tap just dismisses the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public SelectDeviceDateDialog(Context context) {
        super(context, R.style.dialog);
    }

    public interface OnDialogClickListener {
        void onClickTag(String tag, int pos);
    }

    /**
     * 填充数据
     *
     * @param strings 标签数组
     */
    private void setDialogData(String[] strings) {
        // Private; set only through Builder.
        this.mStrings = strings;
    }

    /**
     * 监听点击事件
     *
     * @param onDialogClickListener 监听
     */
    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, on creation, not in the constructor.
        setContentView(R.layout.dialog_select_device_tag);

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.per_fade);
            // Both dimensions wrap the content, centered on screen.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new Adapter());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_device_tag, viewGroup, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Indexes mStrings directly; its length is the item count.
            String name = mStrings[position];
            holder.mTvName.setText(name);
            holder.mTvName.setOnClickListener(v -> onTagClick(name, position, v));
        }

        private void onTagClick(String name, int position, View v) {
            if (mOnDialogClickListener != null) {
                // The first tag is reported as pos 1.
                mOnDialogClickListener.onClickTag(name, position + 1);
            }
            // Here the listener runs before dismiss, the opposite order of RewardDialog.
            dismiss();
        }

        @Override
        public int getItemCount() {
            // Reads mStrings directly, so setDialogData must have received an array before the
            // list is laid out.
            return mStrings.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView mTvName;

            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }

    public static class Builder {
        /**
         * A single dialog is created per Builder; build returns that same instance on every call.
         */
        private final SelectDeviceDateDialog mDialog;

        public Builder(Context context) {
            mDialog = new SelectDeviceDateDialog(context);
        }

        public SelectDeviceDateDialog build() {
            return mDialog;
        }

        public Builder setDialogData(String[] strings) {
            mDialog.setDialogData(strings);
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }
    }
}
