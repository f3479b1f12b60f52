/*
 * Shows one government special-inspection item with its score rows, lets the user mark each row as
 * no hazard, accident hazard or fire hazard with an amount, and sends the result back. init reads
 * the item, any earlier results and the item position from the Intent; initView copies earlier
 * results onto the score rows and builds one row view per score with showView. Choosing a hazard
 * type opens GovernmentDetailCheckActivity, and a Risks3 event received on the main thread then
 * updates that row. dangerList, taskContentVO and list_item are kept index-aligned with the row
 * views, and commitAndCheckNext reads the rows back into a Risks4 event before closing.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.GovernmentCheckTaskDangersBean;
import com.brarevex.ee.modle.bean.GovernmentInspectItemBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.ItemScoresBean;
import com.brarevex.ee.modle.bean.ItemsBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 政府专项条目
 */
public class GovernmentDetailListActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;// 检查内容

    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;

    @ViewInject(id = R.id.tv_checkContent)
    TextView tv_checkContent;
    @ViewInject(id = R.id.tv_checkWay)
    TextView tv_checkWay;
    @ViewInject(id = R.id.tv_checkBasis)
    TextView tv_checkBasis;
    @ViewInject(id = R.id.tv_applicablePlace)
    TextView tv_applicablePlace;
    @ViewInject(id = R.id.tv_score, needClick = true)
    TextView tv_score;
    @ViewInject(id = R.id.ll_score_container)
    LinearLayout ll_score_container;

    @ViewInject(id = R.id.ll_item)
    LinearLayout ll_item;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;

    // 检查数据
    private GovernmentInspectItemBean inspectItemBean;

    // 基本条目展开
    private boolean mBaseIsOpen  = true;
    // 评分表展开
    private boolean mScoreIsOpen = true;

    /**
     * Item shown on this screen, from the "bean" extra; initView dereferences it without a null
     * check, so the extra is required.
     */
    private ItemsBean mBean; // 当前检查条目
    private String    companyCode;
    // 复制条目检查结果
    private List<ItemScoresBean> list_item = new ArrayList<>();

    //危险源
    private List<HiddenDangers> dangerList = new ArrayList<>();
    //危险源
    private List<GovernmentCheckTaskDangersBean> taskContentVO = new ArrayList<>();

    /**
     * Result rows built by commitAndCheckNext, one per row view, and sent in the Risks4 event.
     */
    private ArrayList<GovernmentCheckTaskDangersBean> list_dangersBean = new ArrayList<>();

    /**
     * Zero-based index of this item in the caller's list; defaults to 0, is shown one-based in the
     * title and is returned unchanged in the Risks4 event.
     */
    private int currposition;// 第几个条目

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so onEventCheckData receives Risks3
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            companyCode = intent.getStringExtra("companyCode");
            mBean = intent.getParcelableExtra("bean");
            inspectItemBean = intent.getParcelableExtra("checkTaskDangers");
            currposition = intent.getIntExtra("position", 0);
            DebugUtil.log("checkTaskDangers=", new Gson().toJson(inspectItemBean));
        }
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_government_detail_list;
    }

    @Override
    public void initView() {
        // currposition 0 gives the title "1".
        setTitleStr("" + (currposition + 1));
        tv_checkContent.setText(Html.fromHtml(StringUtil.getNumFont("#FF3333", "内容：") + StringUtil.empty(mBean.getCheckContent())));
        tv_checkWay.setText("方式：" + StringUtil.empty(mBean.getCheckWay()));
        tv_checkBasis.setText("依据：" + StringUtil.empty(mBean.getCheckBasis()));
        tv_applicablePlace.setText("适用场合：" + StringUtil.empty(mBean.getApplicablePlace()));
        // The score rows are the master list: dangerList and taskContentVO get exactly one entry
        // per row below, so set(position, ...) later always has an index to replace.
        list_item = mBean.getItemScores();
        if (CollectionUtil.notEmpty(list_item)) {
            GovernmentInspectItemBean item = this.inspectItemBean;
            if (item != null) {
                List<GovernmentCheckTaskDangersBean> taskContentVO = item.checkTaskDangers;
                // Earlier results are matched to rows by index, so checkTaskDangers must have at
                // least as many entries as there are score rows and each harmType must be an
                // integer string, or get or parseInt throws.
                for (int i = 0; i < list_item.size(); i++) {
                    dangerList.add(taskContentVO.get(i).hiddenDanger);
                    this.taskContentVO.add(taskContentVO.get(i));
                    list_item.get(i).checkPay = taskContentVO.get(i).checkPay;
                    // Example: harmType "2" at index 1 gives row 1 checkType 2, which showView
                    // labels 火灾隐患 and commitAndCheckNext turns back into "2".
                    list_item.get(i).checkType = Integer.parseInt(taskContentVO.get(i).harmType);
                }
            } else {
                // With no earlier results each row starts with no hazard record, keeping both
                // lists the same length as list_item.
                for (int i = 0; i < list_item.size(); i++) {
                    dangerList.add(null);
                    this.taskContentVO.add(null);
                }
            }
            // Rows are built only when there is at least one score; with none, ll_item stays empty
            // and the commit button does nothing.
            showView();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // While open, a tap hides the section and marks the header selected; the flag is
                // flipped last so the next tap reverses both.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_score:
                ll_score_container.setVisibility(mScoreIsOpen ? View.GONE : View.VISIBLE);
                tv_score.setSelected(mScoreIsOpen);
                mScoreIsOpen = !mScoreIsOpen;
                break;
            case R.id.tv_commit:// 提交并开始检查下一条
                commitAndCheckNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks3 riskEvent) {
        DebugUtil.log("riskEvent="+new Gson().toJson(riskEvent));
        int position = riskEvent.position;
        int checkType = riskEvent.checkType;
        String riskContent = riskEvent.riskContent;
        String strQk = riskEvent.strQk;
        HiddenDangers dan = riskEvent.dan;
        GovernmentCheckTaskDangersBean dan2 = riskEvent.dan2;
        // position indexes the same row list; the hazard record and task entry for that row are
        // replaced, even by null.
        dangerList.set(position, dan);
        taskContentVO.set(position, dan2);
        list_item.get(position).setCheckType(checkType);
        // Amounts typed into the rows live only in the EditTexts until saved; getPayMoney copies
        // them into list_item first because showView rebuilds every row from list_item and would
        // otherwise reset them.
        getPayMoney();
        showView();
    }


    private void getPayMoney() {
        // Relies on row i in ll_item belonging to list_item entry i, which holds because showView
        // adds rows in list order.
        for(int i=0; i<ll_item.getChildCount(); i++){
            View child = ll_item.getChildAt(i);
            EditText et_number = child.findViewById(R.id.et_number);
            String number = et_number.getText().toString();
            list_item.get(i).checkPay = number;
        }
    }

    private void showView(){
        ll_item.removeAllViews();
        for(int i=0; i<list_item.size(); i++){
            ItemScoresBean bean = list_item.get(i);
            // Each row is inflated fresh; the local tv_score here hides the field of the same
            // name.
            View child = LayoutInflater.from(this).inflate(R.layout.adapter_gov_inspect_score, null, false);
            LinearLayout ll_all = child.findViewById(R.id.ll_all);
            TextView tv_veto = child.findViewById(R.id.tv_veto);
            TextView tv_score = child.findViewById(R.id.tv_score);
            TextView tv_explain = child.findViewById(R.id.tv_explain);
            EditText et_number = child.findViewById(R.id.et_number);
            TextView tv_result = child.findViewById(R.id.tv_result);
            // isReject "1" shows 是 (veto); any other value shows 否.
            tv_veto.setText(TextUtils.equals("1",StringUtil.empty(bean.getIsReject())) ? "是" : "否");
            tv_score.setText(StringUtil.empty(bean.getDeductPoint()));
            tv_explain.setText(StringUtil.empty(bean.getDeductIllustrate()));
            // An empty amount is shown as "0", so a row never starts blank.
            if (TextUtils.isEmpty(StringUtil.empty(bean.checkPay))) {
                et_number.setText("0");
            } else {
                et_number.setText(StringUtil.empty(bean.checkPay));
            }
            // checkType 1 and 2 are hazards; 0 or any other value shows 无隐患. commitAndCheckNext
            // later reads this label text, not checkType, to decide harmType.
            tv_result.setText(bean.checkType == 1 ? "事故隐患" : bean.checkType == 2 ? "火灾隐患" : "无隐患");
            // Copy of the loop index for the lambdas, which cannot capture the changing i.
            int position = i;
            // Tapping the row reopens the check screen for its current hazard type; tapping the
            // result label picks a new type.
            ll_all.setOnClickListener(v -> onCheckItemClick(bean, position, v));
            tv_result.setOnClickListener(v -> showCheckTypeDialog(position, bean, tv_result, v));
            ll_item.addView(child);
        }
    }

    private void onCheckItemClick(ItemScoresBean bean, int position, View view) {
        // When getCheckType returns 0, goCheck does nothing, so a row without a hazard ignores the
        // tap.
        goCheck(bean.getCheckType(), position);
    }

    private void commitAndCheckNext() {
        // With no rows nothing is posted and the screen stays open.
        if (ll_item.getChildCount() > 0) {
            DebugUtil.log("data= ll_item=", ll_item.getChildCount() + "");
            // 收集条目检查结果
            for (int i = 0; i < ll_item.getChildCount(); i++) {
                GovernmentCheckTaskDangersBean bean = new GovernmentCheckTaskDangersBean();
                View child = ll_item.getChildAt(i);
                EditText et_number = child.findViewById(R.id.et_number);
                TextView tv_result = child.findViewById(R.id.tv_result);
                bean.checkPay = et_number.getText().toString();
                String checkType = null;
                // The label is mapped back to a code: 无隐患 gives "0", 事故隐患 "1", 火灾隐患 "2"; any other
                // text leaves harmType null.
                if (tv_result.getText().toString().equals("无隐患")) {
                    checkType = "0";
                } else if (tv_result.getText().toString().equals("事故隐患")) {
                    checkType = "1";
                } else if (tv_result.getText().toString().equals("火灾隐患")) {
                    checkType = "2";
                }
                bean.harmType = checkType;
                // The hazard record comes from dangerList, not the row view, and is null when the
                // row has none.
                bean.hiddenDanger = dangerList.get(i);
                bean.checkScoreId = list_item.get(i).getId();
                list_dangersBean.add(bean);
            }

            // 打印
            DebugUtil.log("data= list_dangersBean=", new Gson().toJson(list_dangersBean));
            GovernmentInspectItemBean item = new GovernmentInspectItemBean();
            item.enterId = mBean.getEnterId();
            item.id = mBean.getId();
            item.itemId = mBean.getId() + "";
            item.taskId = mBean.getTaskId();
            item.checkTaskDangers = list_dangersBean;
            item.companyCode = companyCode;
            // hasDanger becomes 2 if any row carries a hazard record; records [null, X, null] give
            // 2. With none it is not set here.
            for (int i = 0; i < list_dangersBean.size(); i++) {
                if (list_dangersBean.get(i).hiddenDanger != null) {
                    item.hasDanger = 2; // 有隐患
                }
            }
            DebugUtil.log("data= itemBean=", new Gson().toJson(item));
            // The result goes back as an event carrying the item position, the row results and the
            // summary; the screen then closes.
            EventBus.getDefault().post(new MainBus.Risks4(currposition, list_dangersBean, item));
            finish();
        }
    }

    private void showCheckTypeDialog(int position, ItemScoresBean bean, TextView tv_result, View view) {
        // whichWheel is used as the check type code and hazardSourceCode as its display text.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, Config.GOVERNMENT_INSPECT, 0, (whichWheel, hazardSourceCode) -> {
            onCheckTypeSelected(position, bean, tv_result, whichWheel, hazardSourceCode);
        });
        wheelViewBottomDialog.show();
    }

    private void onCheckTypeSelected(int position, ItemScoresBean bean, TextView tv_result, int checkType, String checkTypeText) {
        // No hazard is handled in place: the row's hazard record is cleared and only its label
        // changes, without rebuilding the rows; the dialog text must read 无隐患 for
        // commitAndCheckNext to map it to "0". Other types open the check screen and leave this
        // row unchanged until a Risks3 event arrives.
        if (checkType == 0) {// 无隐患
            dangerList.set(position, null);
            taskContentVO.set(position, null);
            bean.setCheckType(checkType);
            tv_result.setText(checkTypeText);
        } else {
            // 事故隐患、火灾隐患跳检查界面
            goCheck(checkType, position);
        }
    }

    private void goCheck(int checkType, int position) {
        // Only hazard types open the check screen; the row's index, its hazard record (possibly
        // null) and its score row are passed so the answer can be matched back to this row.
        if (checkType != 0) {
            // 事故隐患、火灾隐患跳检查界面
            Intent intent = new Intent(this, GovernmentDetailCheckActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("danger", dangerList.get(position));
            intent.putExtra("bean", list_item.get(position));
            intent.putExtra("checkType", checkType);
            startActivity(intent);
        }
    }
}
