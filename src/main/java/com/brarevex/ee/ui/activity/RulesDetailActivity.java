/*
 * Shows the details of one rule, read as a JSON string stored under the key RulesRecord. initData
 * parses it, fills the texts and sets which sections are visible. The parsed record and its
 * numeric id are kept for three actions: the toolbar button opens the comment list, the revision
 * link opens the revision records, and the attachment text opens a PDF view.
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
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.ui.CommentListActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RulesDetailActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(id = R.id.tv1)
	TextView tv1;
	@ViewInject(id = R.id.tv2)
	TextView tv2;
	@ViewInject(id = R.id.tv3)
	TextView tv3;
	@ViewInject(id = R.id.tv4)
	TextView tv4;
	@ViewInject(id = R.id.ll5)
	LinearLayout ll5;
	@ViewInject(id = R.id.tv5)
	TextView tv5;
	@ViewInject(id = R.id.tv6, needClick = true)
	TextView tv6;
	@ViewInject(id = R.id.ll6)
	LinearLayout ll6;
	@ViewInject(id = R.id.tv7)
	TextView tv7;
	@ViewInject(id = R.id.tv9,needClick = true)
	TextView tv9;
	@ViewInject(id = R.id.tv8)
	TextView tv8;
	@ViewInject(id = R.id.ll8)
	LinearLayout ll8;

	/**
	 * Parsed from the record's id in initData. It stays 0 when no record was read, and the comment
	 * list and the PDF view then receive 0.
	 */
	private int mRuleId;
	private RulesRecord.RulesList mData;
	
	@Override
	public void initView() {
		setTitleStr("规章制度详情");
		setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Collections.singletonList(R.drawable.ic_yj), (pos, view) -> openCommentList(pos, view));
	}

	private void openCommentList(int pos, View view) {
		CommentListActivity.start(this, mRuleId);
	}

	@Override
	public void initData () {
		super.initData();
		// Cleared first, so a failed parse leaves no earlier record behind and skips every field
		// below.
		mData = null;
		try {
			String json = SPUtil.getString("RulesRecord");
			mData = new Gson().fromJson(json, RulesRecord.RulesList.class);
		}catch (Exception e) {
			e.printStackTrace();
		}

		if(mData!=null) {
			mRuleId=StringUtil.string2Int(mData.getId());
			setText(tv1, mData.getName(), "无");
			setText(tv2, mData.getVersion(), "无");
			setText(tv3, mData.getSetDate(), "无");
			// 状态（1：生效；其他：作废）
			if("1".equals(mData.getState())) {
				tv4.setText("已生效");
				// Only the valid state sets a colour; the void branch keeps the layout's colour.
				tv4.setTextColor(Color.parseColor("#323232"));
				// The ll5 section is shown only for void rules.
				ll5.setVisibility(View.GONE);
			}else {
				tv4.setText("已作废");
				ll5.setVisibility(View.VISIBLE);
			}
			// 修订记录
			if(mData.getRegulationHis()==null || mData.getRegulationHis().size() <= 0) {
				ll6.setVisibility(View.GONE);
			}else {
				ll6.setVisibility(View.VISIBLE);
			}
			setText(tv5, mData.getInvalidDate(), "无");
			setText(tv7, mData.getScope(), "无");
			// The empty fallback matters here: onClick treats tv9's trimmed text as the attachment
			// address and does nothing when it is blank.
			setText(tv9, mData.getAtta(), "");
			if(TextUtils.isEmpty(mData.getContent())) {
				ll8.setVisibility(View.GONE);
			}else {
				ll8.setVisibility(View.VISIBLE);
				// The content is HTML and is rendered as styled text.
				tv8.setText(Html.fromHtml(mData.getContent()));
			}
		}
	}

	@Override 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv6:
			// The revision screen opens only when a record was read and it has at least one
			// revision. The list travels as a Serializable extra, so its runtime type must be
			// serializable.
			if(mData!=null) {
				List<RulesRecord.RegulationHis> list = mData.getRegulationHis();
				if (CollectionUtil.notEmpty(list)) {
					Intent intent = new Intent(this, RevisionRecordActivity.class);
					intent.putExtra("data", (Serializable) list);
					startActivity(intent);
				}
			}
			break;
		case R.id.tv9:
			String url = tv9.getText().toString().trim();
			if (StringUtils.isNoneBlank(url)) {
				// The rule id goes along with the address to the PDF screen.
				PdfDisplayActivity.start(this, new PdfDisplayBean(4, url, mRuleId));
			}
			break;
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme=APP_THEME.WHITE_THEME;
		activity_layoutId=R.layout.rules_detail_activity;
	}
}
