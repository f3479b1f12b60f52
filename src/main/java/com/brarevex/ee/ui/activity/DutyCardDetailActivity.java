/*
 * Shows an emergency management card: a heading built from the organisation and post names, then
 * one row per item parsed from the "content" extra, a JSON array of name and content pairs. Each
 * row is inflated from a layout and added to a vertical container, with the divider hidden on the
 * last row.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.DutyCardRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.util.List;

public class DutyCardDetailActivity extends BaseActivity {
    public static final String TAG = "DutyCardDetailActivity";

    private String content, appoName, organName;

    @ViewInject(id = R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(id = R.id.tv0)
    private TextView tv0;

    @Override
    public void init() {
        organName = getIntent().getStringExtra("organName");
        appoName = getIntent().getStringExtra("appoName");
        content = getIntent().getStringExtra("content");
    }

    @Override
    public void initView() {
        setTitleStr("应急管理");
        tv0.setText(organName + appoName + "应急管理卡");
        // A TypeToken keeps the generic list type so Gson can build the element objects.
        Type type = new TypeToken<List<DutyCardRecord.ObjectBean.ListBean.ListContentBean>>() {
        }.getType();
        // Gson returns null for null content, and the check below then skips all rows.
        List<DutyCardRecord.ObjectBean.ListBean.ListContentBean> decs = GsonUtil.getGson().fromJson(content, type);
        if (decs != null && decs.size() > 0){
            for (int i = 0; i < decs.size(); i++) {
                DutyCardRecord.ObjectBean.ListBean.ListContentBean dec = decs.get(i);
                // Inflated without a parent; addView below attaches it to the container.
                View view = LayoutInflater.from(this).inflate(R.layout.duty_card_detail_item,null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_content = view.findViewById(R.id.tv_content);
                View line = view.findViewById(R.id.line);
                tv_name.setText(dec.getItem());
                tv_content.setText(dec.getContent());
                // The last row hides its divider line, so no line trails below the final item.
                if (i == decs.size() - 1){
                    line.setVisibility(View.GONE);
                }
                ll_content.addView(view);
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.duty_card_detail_activity;
    }
}
