/*
 * Screen that loads one duty record, lets the user fill in one text field per record item, and
 * submits the result. initView reads "id", "state" and "isUpdate" from the Intent, then asks
 * WorkResumptionDetailPresenter for the record. The presenter replies through onGetSuccess or
 * onGetError. onGetSuccess stores the bean and builds one row per item in ll_content. On submit,
 * postData copies each row's text back into the bean by position and asks for confirmation before
 * submitData sends it. onSubmitSuccess then posts the "submitJobPerformRecord" MyEvent and closes
 * the screen.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.WorkResumptionDetailView;
import com.brarevex.ee.modle.bean.WorkResumptionContentBean;
import com.brarevex.ee.presenter.WorkResumptionDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddWorkResumptionActivity extends BaseActivity implements View.OnClickListener, WorkResumptionDetailView {

    @ViewInject(id = R.id.tv_danger_name)
    TextView tv_danger_name;

    @ViewInject(id = R.id.tv_fzr_name)
    TextView tv_fzr_name;
    @ViewInject(id = R.id.ll_content)
    LinearLayout ll_content;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Shown before each presenter call and dismissed in every success and error callback, so it
     * must be created before initView runs getData.
     */
    private LoadingDialog loadingDialog;
    private WorkResumptionDetailPresenter presenter;

    private int id;// 详情id
    private int isUpdate;// 是否可以修改：0 不能修改
    private int state;

    /**
     * Null until onGetSuccess runs; showView and postData both read it, so they depend on the load
     * having succeeded.
     */
    private WorkResumptionContentBean bean;

    @Override
    public void init() {
        setTitleStr("新增履职记录");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    protected void bindMvp() {
        presenter = new WorkResumptionDetailPresenter(this);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so an unset "isUpdate" makes the screen read-only.
        id = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        isUpdate = getIntent().getIntExtra("isUpdate", 0);

        // When editing is not allowed the submit button is hidden, which is the only way postData
        // is reached.
        if (isUpdate == 0) {
            tv_submit.setVisibility(View.GONE);
        } else {
            tv_submit.setVisibility(View.VISIBLE);
        }

        getData();
    }

    /*
     *提交
     *
     */
    private void submitData() {
        loadingDialog.show();
        presenter.postData(bean);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getData(map);
    }

    private void postData() {
        // Row i was inflated from item i in showView, so the child index matches the item index;
        // the text of each EditText is written back to that item.
        if (ll_content.getChildCount() > 0) {
            for (int i = 0; i < ll_content.getChildCount(); i++) {
                View view_content = ll_content.getChildAt(i);
                EditText et_content = view_content.findViewById(R.id.et_content);
                String content = et_content.getText().toString();
                bean.getRecordItemList().get(i).setContent(content);
            }
        }
        // Logs the full bean as JSON so the exact payload about to be submitted can be checked.
        DebugUtil.log("data=", new Gson().toJson(bean));

        // The callback passed to the dialog calls submitData, so the request is only sent from the
        // dialog and not directly from the click.
        CommonDialog dialog = new CommonDialog(this, "提示", "是否提交", "确定", "取消", () -> {
            submitData();
        });
        dialog.show();
    }

    /*
    展示明细数据到界面
     */
    private void showView() {
        tv_danger_name.setText(StringUtil.empty(bean.getMajorHazardName()));
        tv_fzr_name.setText(StringUtil.empty(bean.getUtype()));

        // Clearing old rows first keeps the child count equal to the item list size, which the
        // index-based copy in postData relies on.
        ll_content.removeAllViews();

        List<WorkResumptionContentBean.RecordItemListBean> entityLists = bean.getRecordItemList();
        if (CollectionUtil.notEmpty(entityLists)) {
            for (int i = 0; i < entityLists.size(); i++) {
                // Inflated without a parent, then added below, one row per item, in list order.
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_work_resumption_content, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                EditText et_content = view.findViewById(R.id.et_content);
                tv_title.setText(StringUtil.empty(entityLists.get(i).getTitle()));// 标题
                et_content.setText(StringUtil.empty(entityLists.get(i).getContent()));
                // Each field is editable only when isUpdate is not 0, matching whether the submit
                // button was shown.
                if (isUpdate == 0) {
                    et_content.setEnabled(false);
                } else {
                    et_content.setEnabled(true);
                }

                ll_content.addView(view);
            }
        }
    }

    @Override
    public void onGetSuccess(WorkResumptionContentBean workResumptionContentBean) {
        loadingDialog.dismiss();
        bean = workResumptionContentBean;
        showView();
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);

    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        // Posting this named event lets other screens that listen for it refresh after a submit.
        EventBus.getDefault().post(new MyEvent("submitJobPerformRecord"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                postData();// 提交

                break;

            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_add_work_resumption;
    }
}
