/*
 * Shows the three-level confirmation screen for one record, whose id arrives as a string extra and
 * is handed as an int to a LongQiaoInspectLayout that loads its own content.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.LongQiaoInspectLayout;
import com.brarevex.ee.utils.StringUtil;

public class ThreeLevelConfirmActivity extends BaseActivity {

    private int mId = 0;
    /**
     * Callers pass the id as a String, and init converts it back to an int.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ThreeLevelConfirmActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // mId stays 0 if the activity was started without an intent; otherwise
            // StringUtil.string2Int decides the value.
            mId = StringUtil.string2Int(intent.getStringExtra("id"));
        }
    }

    @Override
    public void initView() {
        setTitleStr("三级确认");

        LongQiaoInspectLayout mLongQiaoInspectLayout = findViewById(R.id.long_qiao_layout);
        mLongQiaoInspectLayout.setWidgetData(mId);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_level_confirm;
    }
}
