/*
 * Shows a list of device usage entries by name and reports the tapped entry through
 * OnDialogClickListener, then dismisses. Callers configure it only through Builder, which creates
 * the dialog and forwards the data list and listener to the private setters before build returns
 * it. onCreate reuses the tag-selection layout, and initView hides that layout's confirm button,
 * attaches the adapter and wires cancel to dismiss. The adapter reads the outer list directly, so
 * the data must be set before the dialog is shown.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse.ObjectBean;

import java.util.List;

public class DeviceUseDetailDialog extends Dialog {

	/**
	 * Held by reference. The adapter counts and binds straight from this field.
	 */
	private List<DeviceUseDetailResponse.ObjectBean> mObjectBeans;

	private OnDialogClickListener mOnDialogClickListener;


	public DeviceUseDetailDialog(Context context) {
		super(context, R.style.dialog);
	}

	private void initView() {
		// A touch outside closes this dialog.
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		if (null != window) {
			window.setWindowAnimations(R.style.per_fade);
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}
		TextView tv_confirm = findViewById(R.id.tv_confirm);
		// Only cancel stays visible, so picking a row is the way to choose.
		tv_confirm.setVisibility(View.GONE);
		RecyclerView recycler_view = findViewById(R.id.recycler_view);
		Adapter adapter =new Adapter();
		recycler_view.setAdapter(adapter);
		findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
	}

	private void onCancelClick(View v) {
		dismiss();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_device_tag);
		initView();
	}

	class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

		@NonNull
		@Override
		public Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_device_tag, parent, false);
			return new Holder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull Adapter.Holder holder, int position) {
			// A null entry still takes a row, but that row's view is left untouched.
			ObjectBean objectBean = mObjectBeans.get(position);
			if (objectBean != null){
				holder.mTvName.setText(objectBean.getName());
				// The handler is set on the name view, so only taps on the text report the entry.
				holder.mTvName.setOnClickListener(v -> onItemClick(objectBean, v));
			}
		}

		@Override
		public int getItemCount() {
			return mObjectBeans.size();
		}

		/**
		 * dismiss follows the callback even when no listener is set, so any tap on a name closes
		 * the dialog.
		 */
		private void onItemClick(ObjectBean objectBean, View view) {
			if (mOnDialogClickListener != null){
				mOnDialogClickListener.onClickTag(objectBean);
			}
			dismiss();

		}


		class Holder extends RecyclerView.ViewHolder{
			TextView mTvName;

			public Holder(@NonNull View itemView) {
				super(itemView);
				mTvName = itemView.findViewById(R.id.tv_tag_name);
			}
		}
	}

	public interface OnDialogClickListener {
		/**
		 * 回调
		 *
		 */
		void onClickTag(ObjectBean objectBean);
	}



	/**
	 * Builder makes one dialog in its constructor, so repeated build calls return the same
	 * instance.
	 */
	public static class Builder {

		private final DeviceUseDetailDialog mDialog;

		public Builder(Context context) {
			mDialog = new DeviceUseDetailDialog(context);
		}

		public DeviceUseDetailDialog build() {
			return mDialog;
		}

		public Builder setDialogData(List<DeviceUseDetailResponse.ObjectBean> data) {
			mDialog.setDialogData(data);
			return this;
		}

		public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
			mDialog.setOnDialogClickListener(onDialogClickListener);
			return this;
		}


	}

	private void setDialogData(List<ObjectBean> objectBeans) {
		mObjectBeans = objectBeans;
	}

	private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
		mOnDialogClickListener = onDialogClickListener;
	}
}
