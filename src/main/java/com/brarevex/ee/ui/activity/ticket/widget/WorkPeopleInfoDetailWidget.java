/*
 * Shows the details of one worker in three text views, formatted like the WorkPeopleInfoAdapter
 * rows. setWidgetData reads only the first element of fireParamBean.tZyOpers. The constructors
 * inflate the layout before initWidget looks up the views.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.List;

public class WorkPeopleInfoDetailWidget extends LinearLayout {


    private TextView tv_name;
    private TextView tv_kind;
    private TextView tv_num;

    public WorkPeopleInfoDetailWidget(Context context) {
        this(context, null);
    }

    private void initWidget() {
        tv_name = findViewById(R.id.tv_name);
        tv_kind = findViewById(R.id.tv_kind);
        tv_num = findViewById(R.id.tv_num);
    }

    /**
     * fireParamBean itself is dereferenced, so it must be non-null. If CollectionUtil.notEmpty
     * rejects tZyOpers, or its first element is null, all three views are left untouched.
     */
    public void setWidgetData(FireParamBean fireParamBean) {
        List<SpecialOperatingVosRecord.ListBean> tZyOpers = fireParamBean.tZyOpers;
        if (CollectionUtil.notEmpty(tZyOpers)) {
            // Any workers after the first are ignored.
            SpecialOperatingVosRecord.ListBean bean = tZyOpers.get(0);
            if (bean != null) {
                // The name has no fallback, so a null name is shown as "姓名：null".
                tv_name.setText("姓名：" + bean.name);

                // TextUtils.isEmpty treats null and "" alike, so both show "暂无".
                String workKind = TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind;
                tv_kind.setText("工种：" + workKind);

                String certNum = TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum;
                tv_num.setText("证件号：" + certNum);
            }
        }
    }


    public WorkPeopleInfoDetailWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkPeopleInfoDetailWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_work_people_info_detail, this);
        setOrientation(LinearLayout.VERTICAL);
        initWidget();
    }


}
