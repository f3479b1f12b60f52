/*
 * Shows a centred list of five fixed time intervals and reports the tapped one as its label plus a
 * length in seconds. A caller creates it through Builder, which holds a single dialog instance and
 * attaches the listener to it. The list, adapter and cancel button are set up in onCreate, which
 * Dialog runs when the dialog is first shown, so mStrings is filled before the adapter reads it.
 * Tapping a row calls the listener, if one is set, and then dismisses the dialog.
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

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :  时间间隔 dialog
 */
public class TimeIntervalDialog extends Dialog {

    /**
     * Optional; when null, tapping a row still dismisses the dialog but reports nothing.
     */
    private OnDialogClickListener                mOnDialogClickListener;
    /**
     * Row labels; null until initView runs, and the adapter indexes it by position, so the adapter
     * must not be bound before onCreate.
     */
    private List<String>                         mStrings;

    public TimeIntervalDialog(Context context) {
        super(context, R.style.dialog);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The order of these labels has to match the position cases in Adapter.getIntervalTime,
     * because the seconds value is chosen by row position, not by parsing the label.
     */
    private List<String> getStrings() {
        List<String> strings  = new ArrayList<>();
        strings.add("5秒");
        strings.add("10秒");
        strings.add("30秒");
        strings.add("1分钟");
        strings.add("5分钟");

        return strings;
    }

    private void initView() {

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        mStrings = getStrings();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new Adapter());

        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Private, so the listener can only be attached through Builder.
     */
    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_interval);
        initView();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_time_intval_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String permissionStr = mStrings.get(position);
            holder.mTvName.setText(permissionStr);
            // The position captured at bind time is passed on so onItemClick can map it to
            // seconds.
            holder.itemView.setOnClickListener(view -> onItemClick(permissionStr, position, view));
        }


        /**
         * Maps a row position to seconds: positions 0 to 4 give 5, 10, 30, 60 and 300 (60*5); any
         * other position gives 0.
         */
        private int getIntervalTime(int pos){
            if (pos == 0)
                return 5;
            else if (pos == 1)
                return 10;
            else if (pos == 2)
                return 30;
            else if (pos == 3)
                return 60;
            else if (pos == 4)
                return 60*5;
            else
                return 0;
        }


        /**
         * Reports the label and its seconds, for example the fourth row (position 3) passes its
         * label with 60, then dismisses whether or not a listener is set.
         */
        private void onItemClick(String name, int pos, View view) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onClickTag(name, getIntervalTime(pos));
            }
            dismiss();
        }

        @Override
        public int getItemCount() {
            return mStrings.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            TextView mTvName;

            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }

    public interface OnDialogClickListener {
        void onClickTag(String time, int intervalTime);
    }

    /**
     * The Builder creates its dialog up front and its setters write straight into it, so calling
     * build twice returns the same dialog.
     */
    public static class Builder {

        private final TimeIntervalDialog mDialog;

        public Builder(Context context) {
            mDialog = new TimeIntervalDialog(context);
        }

        public TimeIntervalDialog build() {
            return mDialog;
        }

        public  Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }


    }
}
