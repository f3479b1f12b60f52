/*
 * Builds a full-width dialog pinned to the bottom of the screen that shows a description and a
 * single OK button, all wired in the constructor rather than in onCreate. Tapping OK dismisses the
 * dialog first and then calls the optional CloseListener; setStr lets a caller replace the text
 * while the dialog is visible.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarevex.ee.R;

public class UpdataBottomDialog extends Dialog {

	private final TextView tv_description;

	public UpdataBottomDialog(Context context,String description,String ok, CloseListener listener) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.updata_bottom_dialog, null);
		setContentView(view);

		Window window = this.getWindow();
		if(window != null){
			window.setWindowAnimations(R.style.per_fade);
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		// Only outside touches are blocked; the back key can still cancel the dialog, and that
		// path does not call the listener.
		setCanceledOnTouchOutside(false);

		tv_description = (TextView) view.findViewById(R.id.tv_description);

		TextView tv_ok  = view.findViewById(R.id.tv_ok);

		tv_description.setText(description);
		tv_ok.setText(ok);
		tv_ok.setOnClickListener(v -> {
			onOkClick(listener,v);
		});
	}

	private void onOkClick(CloseListener listener,View view) {
		dismiss();
		if(listener != null){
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
	 * Ignored while the dialog is not showing, so the text given to the constructor then stays.
	 */
	public void setStr(String description){
		if(isShowing() && tv_description != null){
			tv_description.setText(description);
		}
	}
}
