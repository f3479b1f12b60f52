/*
 * Menu screen for real-time gas monitoring: it sets the title, and tapping the card2 view opens
 * DSCActivity.
 */
package com.brarevex.ee.ui.activity.survey;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class GasLineActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = "OnLineInfoActivity";
	private String[] originalTitles = new String[]{"DCS"};
	@ViewInject(
			id = R.id.card2,
			needClick = true
	)
	private CardView card2;
	@ViewInject(
			id = R.id.tv_card2
	)
	private TextView tv_card2;

	@Override
	public void init() {
		setTitleStr("气体实时监测");
	}

	@Override
	public void onClick(View v) {
		// card2 is the only view marked needClick here, so any other id falls through and does
		// nothing.
		int i = v.getId();
		if (i == R.id.card2) {
			IntentUtil.startActivity(this, DSCActivity.class);
		}

	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.gas_line_activity;
	}
}
