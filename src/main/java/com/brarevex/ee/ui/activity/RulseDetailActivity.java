/*
 * Shows the details of one rule record, restored as JSON from shared preferences, and links to its
 * revision history, its attachment and its comment list. initData parses the record into mData and
 * fills the labels, using "无" as the fallback text for most fields. initView sets the title and a
 * right-side image button that opens CommentListActivity for mRuleId. onClick reacts to the
 * history label tv6 and the attachment label tv9, and both depend on what initData set.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.ui.CommentListActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.Serializable;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class RulseDetailActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(id = R.id.tv1)
    TextView tv1;
    @ViewInject(id = R.id.tv2)
    TextView tv2;
    @ViewInject(id = R.id.tv3)
    TextView tv3;
    @ViewInject(id = R.id.tv4)
    TextView tv4;
    @ViewInject(id = R.id.tv5)
    TextView tv5;
    @ViewInject(id = R.id.tv6,needClick = true)
    TextView tv6;
    @ViewInject(id = R.id.tv7)
    TextView tv7;
    @ViewInject(id = R.id.tv8)
    TextView tv8;
    @ViewInject(id = R.id.tv9,needClick = true)
    TextView tv9;
    @ViewInject(id = R.id.ll5)
    LinearLayout ll5;
    @ViewInject(id = R.id.ll6)
    LinearLayout ll6;
    @ViewInject(id = R.id.ll8)
    LinearLayout ll8;

    /**
     * Parsed from the record id; it stays 0 if no record was loaded.
     */
    private int mRuleId;
    private RulesRecord.RulesList mData;
    private void openCommentList(int index, View view) {
        CommentListActivity.start(this, mRuleId);
    }
    @Override
    public void initData() {
        super.initData();
        // Starts as null so that a parse failure skips all view filling below.
        mData=null;
        try{
            // A malformed string is caught, which leaves mData null.
            String data= SPUtil.getString("RulesRecord");
            mData=new Gson().fromJson(data, RulesRecord.RulesList.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mData!=null){
            mRuleId = StringUtil.string2Int(mData.getId());
            setText(tv1,mData.getName(),"无");
            setText(tv2,mData.getVersion(),"无");
            setText(tv3,mData.getSetDate(),"无");
            // State "1" means in force and hides ll5; any other state, including null, shows 已作废
            // and reveals ll5.
            if("1".equals(mData.getState())){
                tv4.setText("已生效");
                tv4.setTextColor(Color.parseColor("#323232"));
                ll5.setVisibility(View.GONE);
            }else{
                tv4.setText("已作废");
                ll5.setVisibility(View.VISIBLE);
            }
            // The history row is shown only for a non-empty list, which is the same condition the
            // tv6 click checks.
            if(mData.getRegulationHis()==null||mData.getRegulationHis().size()<=0){
                ll6.setVisibility(View.GONE);
            }else{
                ll6.setVisibility(View.VISIBLE);
            }
            setText(tv5,mData.getInvalidDate(),"无");
            setText(tv7,mData.getScope(),"无");
            // Falls back to empty text, so a record without an attachment makes the tv9 click do
            // nothing.
            setText(tv9,mData.getAtta(),"");
            if(TextUtils.isEmpty(mData.getContent())){
                ll8.setVisibility(View.GONE);
            }else {
                ll8.setVisibility(View.VISIBLE);
                // Content is rendered as HTML.
                tv8.setText(Html.fromHtml(mData.getContent()));
            }
        }
    }
    @Override
    public void initView() {
        setTitleStr("规章制度详情");
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Collections.singletonList(R.drawable.ic_yj), (index, view) -> {
            openCommentList(index,view);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv6:
                // Repeats the null and size checks because mData is null when loading failed.
                if(mData!=null&&mData.getRegulationHis()!=null&&mData.getRegulationHis().size()>0){
                    Intent intent=new Intent(RulseDetailActivity.this, RevisionRecordActivity.class);
                    intent.putExtra("data", (Serializable) mData.getRegulationHis());
                    startActivity(intent);
                }
                break;
            case R.id.tv9:
                // Starts two screens in turn: WebActivity with the URL built from the name, then
                // PdfDisplayActivity with the bare name under "gpsf".
                if(StringUtils.isNoneBlank(tv9.getText().toString())){
                    String gpsf = tv9.getText().toString();
                    String path = "http://files.example/" + gpsf;
                    IntentUtil.startActivityWithString(RulseDetailActivity.this, WebActivity.class, "weburl", path);
                    Intent intentPdf = new Intent(this, PdfDisplayActivity.class);
                    intentPdf.putExtra("gpsf", tv9.getText().toString());
                    IntentUtil.startActivityWithIntent(this, intentPdf);

                }
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.rulse_detail_activity;
    }
}
