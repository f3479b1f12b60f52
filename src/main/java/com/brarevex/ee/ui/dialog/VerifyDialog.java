/*
 * Shows a description with one OK button in a dialog that neither the back key nor an outside
 * touch can close, so OK is its only exit. OK dismisses first and then calls the optional
 * CloseListener; setStr updates the text only while the dialog is showing.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;

public class VerifyDialog extends Dialog {

	private final TextView tv_description;

	public VerifyDialog(Context context, String description, String ok, CloseListener listener) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.verify_dialog, null);
		setContentView(view);
		Window window = this.getWindow();
		if (window != null) {
			window.setWindowAnimations(R.style.per_fade);
		}

		setCancelable(false);
		tv_description = (TextView) view.findViewById(R.id.tv_description);

		TextView tv_ok = view.findViewById(R.id.tv_ok);

		tv_description.setText(description);
		tv_ok.setText(ok);
		tv_ok.setOnClickListener(v -> onOkClick(listener, v));
	}

	private void onOkClick(CloseListener listener, View view) {
		dismiss();
		if (listener != null) {
			listener.close();
		}
	}

	public TextView getTv_description() {
		return tv_description;
	}

	public interface CloseListener {
		void close();
	}

	/**
	 * Calls made while the dialog is hidden are dropped.
	 */
	public void setStr(String description) {
		if (isShowing() && tv_description != null) {
			tv_description.setText(description);
		}
	}
}
