/*
 * Shows a centred list of device tags where a single tap picks one tag. There is no confirm step.
 * The Builder sets the tag list and the listener before the dialog is shown. onCreate then builds
 * the adapter that reads the list. Tapping a tag name passes that exact bean to the listener and
 * closes the dialog. Cancel closes it without any callback.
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
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;

import java.util.List;

public class SelectSingleDeviceTagDialog extends Dialog {

    /**
     * Held by reference and only read. It must be non-null before show(), since getItemCount reads
     * its size.
     */
    private List<DeviceTagResponse.ObjectBean> mObjectBeans;

    /**
     * Optional. A tapped tag still closes the dialog when this is null.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public SelectSingleDeviceTagDialog(Context context) {
        super(context ,R.style.dialog);
    }

    /**
     * 点击取消按钮（关闭弹窗事件）
     * @param view view
     */
    private void onCancelClicked(View view){
        this.dismiss();
    }



    private void initView(){
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
            // Unlike the bottom-sheet dialogs, the window wraps its content and is centred.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // The adapter is created in onCreate, so the list must already be set when the dialog is
        // first shown.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.Adapter<SelectSingleDeviceTagDialog.Adapter.Holder> adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClicked(view));
    }


    private void setDialogData(List<DeviceTagResponse.ObjectBean> objectBeans){
        this.mObjectBeans = objectBeans;
    }

    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_select_device_tag);
        initView();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_select_device_tag,parent , false);
            return new Holder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            final DeviceTagResponse.ObjectBean bean = mObjectBeans.get(position);
            if(null != bean){
                holder.mTvName.setText(bean.getTag());
                // Only the text view is clickable, not the whole row. The bean is captured
                // directly rather than its position, which is safe because the dialog never
                // reorders the list.
                holder.mTvName.setOnClickListener(view -> onTagClicked(bean, view));
            }

        }

        /**
         * item点击事件
         * @param bean bean
         * @param view view
         */
        private void onTagClicked(final DeviceTagResponse.ObjectBean bean , final View view){
            // The listener receives the same object that is in the list, not a copy made here.
            if(null != mOnDialogClickListener){
                mOnDialogClickListener.onClickTag(bean);
            }
            // Qualified because, inside the inner Adapter, plain this refers to the adapter.
            SelectSingleDeviceTagDialog.this.dismiss();
        }


        @Override
        public int getItemCount() {
            return mObjectBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView mTvName;
            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }

    /**
     * Creates the dialog immediately. The setters forward to its private setters, and build
     * returns that same instance.
     */
    public static class Builder {

        private final SelectSingleDeviceTagDialog mDialog;

        public Builder(Context context) {
            mDialog = new SelectSingleDeviceTagDialog(context);
        }

        public SelectSingleDeviceTagDialog build(){
            return mDialog;
        }

        public Builder setDialogData(List<DeviceTagResponse.ObjectBean> objectBeans){
            this.mDialog.setDialogData(objectBeans);
            return this;
        }


        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
            this.mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }

    }

    public interface OnDialogClickListener {
        /**
         * 点击确定
         * @param bean 点击的标签对象
         */
        void onClickTag(DeviceTagResponse.ObjectBean bean);
    }
}
