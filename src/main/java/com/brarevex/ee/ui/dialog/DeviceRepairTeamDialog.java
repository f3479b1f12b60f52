/*
 * Lists repair teams by group name in a RecyclerView and returns the tapped one through
 * OnDialogClickListener. A Builder stores the list and the listener in fields. onCreate inflates
 * the layout and attaches an Adapter that reads those fields, so both should be set before show.
 * Tapping a name reports that bean and dismisses the dialog, while cancel or a touch outside
 * dismisses without a callback. The layout's confirm button is hidden, so tapping a name is the
 * only way to pick a team.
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
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;

import java.util.List;

public class DeviceRepairTeamDialog extends Dialog {

    private List<DeviceRepairTeamResponse.ObjectBean> mObjectBeans;
    private OnDialogClickListener mOnDialogClickListener;

    public DeviceRepairTeamDialog(Context context) {
        super(context, R.style.dialog);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * As an inner class, the adapter reads mObjectBeans and mOnDialogClickListener from the dialog
     * at call time, so later changes to those fields show on the next bind or tap.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private void onTagClick(DeviceRepairTeamResponse.ObjectBean bean, View view) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onClickTag(bean);
            }
            dismiss();
        }

        @Override
        public int getItemCount() {
            // mObjectBeans must be non-null by the time the RecyclerView asks for the count; an
            // empty list shows no rows.
            return mObjectBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DeviceRepairTeamResponse.ObjectBean bean = mObjectBeans.get(position);
            // A null entry gets no text and no click listener.
            if (bean != null) {
                holder.mTvName.setText(bean.getGroupName());
                // The listener is set on the name view rather than the whole row, and the lambda
                // captures the bean for this position.
                holder.mTvName.setOnClickListener(view -> onTagClick(bean, view));
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_device_tag, parent, false);
            return new Holder(view);
        }

        class Holder extends RecyclerView.ViewHolder {

            TextView mTvName;

            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvName = (TextView) itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        // getWindow can return null, in which case the window styling is skipped; otherwise the
        // window wraps its content and is centered.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.per_fade);
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        TextView confirmTextView = findViewById(R.id.tv_confirm);
        confirmTextView.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new Adapter());
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    private void setDialogData(List<DeviceRepairTeamResponse.ObjectBean> objectBeans) {
        mObjectBeans = objectBeans;
    }

    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_device_tag);
        initView();
    }

    public static class Builder {
        private final DeviceRepairTeamDialog mDialog;

        public Builder(Context context) {
            mDialog = new DeviceRepairTeamDialog(context);
        }

        public DeviceRepairTeamDialog build() {
            return mDialog;
        }

        public Builder setDialogData(List<DeviceRepairTeamResponse.ObjectBean> objectBeans) {
            mDialog.setDialogData(objectBeans);
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }
    }

    public interface OnDialogClickListener {
        void onClickTag(DeviceRepairTeamResponse.ObjectBean objectBean);
    }
}
