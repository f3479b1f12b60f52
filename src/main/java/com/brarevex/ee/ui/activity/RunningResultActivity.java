/*
 * Shows the enterprise's prevention-mechanism running score: a dashboard gauge, a grade badge, the
 * component values and formula text, rejection detail rows, and a list of feedback warnings.
 * initView asks the presenter for the result by enterprise id. onGetSuccess stores the bean and
 * calls showView, which first requests that record's feedback and then renders the score. Feedback
 * results arrive in onGetFeedbackSuccess. Tapping a feedback item opens
 * RunningResultFeedbackActivity with request code 1000, and an OK result carrying data reloads
 * only the feedback list.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.RunningResultView;
import com.brarevex.ee.modle.bean.RunningResultBean;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;
import com.brarevex.ee.presenter.RunningResultPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RunningResultFeedbackAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DashboardView;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunningResultActivity extends BaseActivity implements RunningResultView {


    @ViewInject(id = R.id.dashboard_view)
    DashboardView dashboard_view;
    @ViewInject(id = R.id.tv_score)
    TextView tv_score;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_inspect_score)
    TextView tv_inspect_score;
    @ViewInject(id = R.id.tv_hidden_danger_score)
    TextView tv_hidden_danger_score;
    @ViewInject(id = R.id.tv_reject_score)
    TextView tv_reject_score;
    @ViewInject(id = R.id.tv_proportion)
    TextView tv_proportion;
    @ViewInject(id = R.id.tv_running_result)
    TextView tv_running_result;
    @ViewInject(id = R.id.ll_reject)
    LinearLayout ll_reject;
    @ViewInject(id = R.id.cv_feedback)
    CardView cv_feedback;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_model)
    TextView tv_model;

    @ViewInject(id = R.id.tv_inspect)
    TextView tv_inspect;
    @ViewInject(id = R.id.tv_hidden_danger)
    TextView tv_hidden_danger;

    private RunningResultFeedbackAdapter mAdapter;

    /**
     * Set by onGetSuccess. getFeedBack reads its id, so feedback cannot be requested before the
     * first successful load.
     */
    private RunningResultBean.ObjectBean bean;

    /**
     * Created in bindMvp. Its callbacks come back through the RunningResultView methods below.
     */
    private RunningResultPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new RunningResultPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // getData shows this dialog, so it must exist before initView calls getData.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("双重预防机制运行效果");

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RunningResultFeedbackAdapter();
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);

        getData();


        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked feedback record is passed whole as a Parcelable extra.
        // RunningResultFeedbackActivity reads it back under the same "data" key.
        RunningResultFeedbackBean.ObjectBean objectBean = mAdapter.getItem(position);
        Intent intent = new Intent(this, RunningResultFeedbackActivity.class);
        intent.putExtra("data",objectBean);
        // Request code 1000 is matched in onActivityResult to refresh the feedback list.
        startActivityForResult(intent,1000);
    }


    private void getData() {
        // Dismissed by onGetSuccess or onGetError.
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }
    private void getFeedBack() {
        Map<String, Object> params = new HashMap<>();
        // Keys the feedback query to the id of the result record loaded by getData.
        params.put("recordId", bean.getId());
        DebugUtil.gsonString(params);
        presenter.getFeedback(params);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_running_result;
    }

    @Override
    public void onGetSuccess(RunningResultBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    private void showView() {
        // The feedback request goes out before rendering, and its response is handled separately
        // in onGetFeedbackSuccess.
        getFeedBack();
        String finalScore = bean.getFinalScore();
        DebugUtil.log("finalScore: "+finalScore);
        // The gauge needs a number, so the score string is parsed, while the text view keeps the
        // server's original string.
        double finalScoreInt = Double.parseDouble(finalScore);
        dashboard_view.setRealTimeValue(finalScoreInt);
        tv_score.setText(finalScore);
        String result = bean.getResult();
        // The grade picks the colour for both score and badge: 差 red, 中 yellow, 良 blue, 优 green.
        // Any other value leaves the existing styling untouched.
        if (result.equals("差")){
            tv_score.setTextColor(getResources().getColor(R.color.cl_FF0000));
            tv_state.setText("差");
            tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_red);
            tv_state.setTextColor(getResources().getColor(R.color.cl_FF0000));
        }else if (result.equals("中")){
            tv_score.setTextColor(getResources().getColor(R.color.cl_FDC31A));
            tv_state.setText("中");
            tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_yellow);
            tv_state.setTextColor(getResources().getColor(R.color.cl_FDC31A));
        }else if (result.equals("良")){
            tv_score.setTextColor(getResources().getColor(R.color.cl_318FF5));
            tv_state.setText("良");
            tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_blue);
            tv_state.setTextColor(getResources().getColor(R.color.cl_318FF5));
        }else if (result.equals("优")){
            tv_score.setTextColor(getResources().getColor(R.color.cl_1CC45E));
            tv_state.setText("优");
            tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_green);
            tv_state.setTextColor(getResources().getColor(R.color.cl_1CC45E));
        }
        String avalue = bean.getAvalue();
        tv_inspect_score.setText(avalue);
        tv_hidden_danger_score.setText(bean.getBvalue());
        String alphaValue = bean.getAlphaValue();
        tv_reject_score.setText(alphaValue);
        tv_proportion.setText( bean.getAvalue()+"*"+bean.getBvalue());

        // Builds display text only; nothing is computed here. For example, values 40, 30 and 0.9
        // with a final score of 63 show "(40+30)*0.9=63".
        tv_running_result.setText("("+bean.getAvalue()+"+"+bean.getBvalue()+")*"+alphaValue + "="+ bean.getFinalScore());
        List<RunningResultBean.ObjectBean.DetailsBean> details = bean.getDetails();
        // Rows are rebuilt only when details exist. removeAllViews clears rows from an earlier
        // load, but an empty list leaves any previous rows in place.
        if (CollectionUtil.notEmpty(details)) {
            ll_reject.removeAllViews();
            for (int i = 0; i < details.size(); i++) {
                RunningResultBean.ObjectBean.DetailsBean detailsBean = details.get(i);
                View rejectRow = LayoutInflater.from(RunningResultActivity.this).inflate(R.layout.layout_reject_content, null);
                TextView tv_name = rejectRow.findViewById(R.id.tv_name);
                tv_name.setText(detailsBean.getDescription());
                ll_reject.addView(rejectRow);
            }
        }
    }

    @Override
    public void onGetFeedbackSuccess(List<RunningResultFeedbackBean.ObjectBean> objectBeans) {
        // The feedback card is hidden entirely when there are no records.
        if (CollectionUtil.notEmpty(objectBeans)){
            mAdapter.setNewData(objectBeans);
            cv_feedback.setVisibility(View.VISIBLE);
        }else {
            cv_feedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is required even on RESULT_OK. The feedback screen returns an empty but non-null
        // Intent, so its success result passes this check.
        if (data == null) return;
        if (requestCode==1000){
            if (resultCode==RESULT_OK){
                getFeedBack();
                DebugUtil.log("1111");
            }
        }
    }
}
