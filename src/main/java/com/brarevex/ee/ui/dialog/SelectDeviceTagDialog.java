/*
 * Shows a bottom-anchored, multi-select list of device tags and hands the chosen tags back as two
 * comma-joined strings. The Builder fills in the tag list and the listener before the dialog is
 * shown. onCreate then builds the RecyclerView adapter, which reads that same list. Tapping a row
 * flips that bean's selected flag in place and redraws the list, so selection state lives in the
 * caller's beans. Confirm walks the list in order, gathers the names and ids of the selected
 * beans, joins each group with commas, reports both and closes.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceTagDialog extends Dialog {

    /**
     * Held by reference, so toggling a row changes the selected flag on the caller's own beans. It
     * must be set before the dialog is shown, because getItemCount reads its size.
     */
    private List<DeviceTagResponse.ObjectBean> mObjectBeans;

    /**
     * Stays null unless the Builder sets it. While it is null, the confirm button neither reports
     * anything nor closes the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public SelectDeviceTagDialog(Context context) {
        super(context ,R.style.dialog);
    }

    /**
     * 确定按钮点击事件
     * @param view view
     */
    private void onConfirmClicked(View view){
        this.doClickConfirm();
    }

    /**
     * 点击取消按钮（关闭弹窗事件）
     * @param view view
     */
    private void onCancelClicked(View view){
        this.dismiss();
    }

    /**
     * 处理点击确定事件：拼接返回数据
     */
    private void doClickConfirm(){
        // Everything, including dismiss, happens inside this check, so without a listener confirm
        // has no effect.
        if(null != mOnDialogClickListener){
            // Execution continues after this dismiss. For an empty list the loop adds nothing, and
            // the listener receives two empty strings.
            if(CollectionUtil.isEmpty(mObjectBeans)){
                this.dismiss();
            }
            // Both lists are appended together in list order, so the nth name always pairs with
            // the nth id.
            List<String> dataName = new ArrayList<>();
            List<String> dataId = new ArrayList<>();
            for(int i = 0 ; i < mObjectBeans.size() ; i++){
                DeviceTagResponse.ObjectBean bean = mObjectBeans.get(i);
                if(null != bean && bean.isSelected()){
                    dataName.add(bean.getTag());
                    dataId.add(bean.getId()+"");
                }
            }
            // Example: tags A (id 3, selected), B (id 5, not selected) and C (id 7, selected) give
            // names "A,C" and ids "3,7".
            mOnDialogClickListener.onClickConfirm(formatData(dataName),formatData(dataId));
            this.dismiss();
        }
    }

    /**
     * 将返回的数据拼接成字符串
     * @param data data
     */
    private String formatData(List<String> data){
        // Puts a comma after every element except the last. For ["a","b","c"], i=0 and i=1 each
        // add a comma and i=2 does not, giving "a,b,c". An empty list gives "".
        if(CollectionUtil.notEmpty(data)){
            StringBuilder builder = new StringBuilder();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String dta = data.get(i);
                builder.append(dta);
                if(i != size - 1){
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return "";
    }

    private void initView(){
        // Tapping outside closes the dialog. The window spans the full width, sits at the bottom
        // and fades in and out.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // The adapter is created here in onCreate, so the tag list must already be set when show()
        // first runs.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.Adapter<SelectDeviceTagDialog.Adapter.Holder> adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClicked(view));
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
        setContentView(R.layout.dialog_select_device_tag);
        initView();
    }

    /**
     * Reads and mutates the outer dialog's list directly and keeps no copy of its own.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_device_tag,parent , false);
            return new Holder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            final DeviceTagResponse.ObjectBean bean = mObjectBeans.get(position);
            if(null != bean){
                holder.mTvName.setText(bean.getTag());
                // The icon reflects the bean's current selected flag and is refreshed on every
                // rebind.
                BackgroundUtil.setViewBackground(holder.mIvSelect,bean.isSelected() ? R.drawable.icon_device_selected_blue_f : R.drawable.icon_device_unselect_gray_f);
                // The lambda captures the position from bind time. Each toggle calls
                // notifyDataSetChanged, which rebinds every row and refreshes these captured
                // positions.
                holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
            }

        }

        /**
         * item点击事件
         * @param position position
         * @param view view
         */
        private void onItemClicked(final int position , final View view){
            this.doItemClick(position);
        }

        /**
         * 刷新条目选中状态
         * @param position position
         */
        private void doItemClick(final int position){
            // Stops at the first index equal to position, so exactly one bean is flipped. A second
            // tap on the same row clears it again.
            for(int i = 0 ; i < mObjectBeans.size() ; i++){
                if(position == i){
                    DeviceTagResponse.ObjectBean bean = mObjectBeans.get(i);
                    bean.setSelected(!bean.isSelected());
                    break;
                }
            }
            // Rebinds all rows so the selection icons match the new flags.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mObjectBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView mTvName;
            ImageView mIvSelect;
            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_tag_name);
                mIvSelect = itemView.findViewById(R.id.iv_select);
            }
        }
    }

    /**
     * Creates the dialog as soon as it is constructed. Each setter forwards to the dialog's
     * private setter, and build returns that same instance every time.
     */
    public static class Builder {

        private final SelectDeviceTagDialog mDialog;

        public Builder(Context context) {
            mDialog = new SelectDeviceTagDialog(context);
        }

        public SelectDeviceTagDialog build(){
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

    /**
     * Both strings follow list order and are empty when nothing is selected.
     */
    public interface OnDialogClickListener {
        /**
         * 点击确定
         * @param names 标签名字
         * @param ids 标签ids
         */
        void onClickConfirm(String names, String ids);
    }
}
