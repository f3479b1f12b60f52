/*
 * Shows a fading dialog with one button labelled with the given text. Tapping the button dismisses
 * the dialog and then calls CloseListener.close, while an outside touch dismisses it without
 * calling the listener.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;

public class RiskRankingDialog extends Dialog {

	public interface CloseListener {
		void close();
	}
	
	public RiskRankingDialog(Context context,String text, final CloseListener listener) {
	    super(context, R.style.dialog);
	    	// 自定义Dialog布局
	    	View dialogView = LayoutInflater.from(context).inflate(R.layout.risk_ranking_dialog, null);
			setContentView(dialogView);
			Window window = getWindow();
			if (null != window) {
				window.setWindowAnimations(R.style.per_fade);
			}
			setCanceledOnTouchOutside(true);
			// 关闭弹窗
			TextView closeImageView = (TextView) dialogView.findViewById(R.id.tv_ok);
			closeImageView.setText(text);
			// The listener may be null; closeWithListener checks it before calling.
			closeImageView.setOnClickListener(v -> closeWithListener(listener, v));
	}

	private void closeWithListener(CloseListener listener, View v) {
		dismiss();
		if(listener != null) {
			listener.close();
		}
	}
	
}
