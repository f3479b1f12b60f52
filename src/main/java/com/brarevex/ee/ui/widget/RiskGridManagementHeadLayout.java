/*
 * Inflates the risk grid header layout into this frame and fills its level-count labels from a
 * LevelCountRecord.ObjectBean. Each constructor chains to the three-argument one, which inflates
 * the layout before initView looks up the child views. Callers configure the exposed spinners and
 * cards directly, while the count and update-time labels change only through showPop.
 */
package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.utils.DateUtil;

public class RiskGridManagementHeadLayout extends FrameLayout {

    public CardView card_spinner;
    public Spinner spinner;
    public CardView card_spinner2;
    public Spinner spinner2;
    public LinearLayout ll_level;
    public TextView tv_level0;
    private TextView tv_level1;
    private TextView tv_level2;
    private TextView tv_level3;
    private TextView tv_level4;
    private TextView tv_count;
    public TextView tv_type;
    private TextView tv_update_time;

    public RiskGridManagementHeadLayout(Context context) {
        this(context, null);
    }

    public RiskGridManagementHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiskGridManagementHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children here, so initView must run
        // after this line or every lookup would return null.
        LayoutInflater.from(context).inflate(R.layout.risk_grid_management_header, this);
        initView();
    }

    private void initView() {
        card_spinner = findViewById(R.id.card_spinner);
        spinner = findViewById(R.id.spinner);
        card_spinner2 = findViewById(R.id.card_spinner2);
        spinner2 = findViewById(R.id.spinner2);
        ll_level = findViewById(R.id.ll_level);
        tv_level0 = findViewById(R.id.tv_level0);
        tv_level1 = findViewById(R.id.tv_level1);
        tv_level2 = findViewById(R.id.tv_level2);
        tv_level3 = findViewById(R.id.tv_level3);
        tv_level4 = findViewById(R.id.tv_level4);
        tv_count = findViewById(R.id.tv_count);
        tv_type = findViewById(R.id.tv_type);
        tv_update_time = findViewById(R.id.tv_update_time);

    }

    @SuppressLint("SetTextI18n")
    public void showPop(LevelCountRecord.ObjectBean bean) {
        if (bean == null) {
            return;
        }
        // The parentheses force addition before concatenation; if the level fields are numeric, 1,
        // 2, 3 and 4 give a total of 10 here rather than the digits 1234.
        tv_count.setText("风险总数：共" + (bean.levelOne + bean.levelTwo + bean.levelThree + bean.levelFour) + "处");
        tv_update_time.setText("更新时间：" + DateUtil.getStringDateShort());
        // No parentheses are needed here because the level values come first, so they are summed
        // left to right before the unit string is appended.
        tv_level0.setText(bean.levelOne + bean.levelTwo + bean.levelThree + bean.levelFour  + "处");
        tv_level1.setText(bean.levelOne + "处");
        tv_level2.setText(bean.levelTwo + "处");
        tv_level3.setText(bean.levelThree + "处");
        tv_level4.setText(bean.levelFour + "处");
    }
}
