/*
 * Shows one hidden-danger inspection record, chosen by the "id" intent extra, and lets the
 * inspector sign and submit it. initView loads a signature stored in SPUtil into the sign widget,
 * then asks the presenter for the record; the presenter reports back through onSuccess or onError,
 * and showView fills the header texts and the hazard list. mSignUrl is shared state: it starts
 * from the stored value and is replaced by each successful upload from the widget. submitData
 * refuses to go on without it, asks for confirmation, and only then posts through submitSign. A
 * successful post broadcasts a "checkSign" MyEvent and closes the screen.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.HiddenDangerCheckDetailView;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.modle.bean.HiddenDangerInspectSignBean;
import com.brarevex.ee.presenter.HiddenDangerCheckDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HiddenDangerListAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HiddenDangerCheckDetailActivity extends BaseActivity implements View.OnClickListener,
        HiddenDangerCheckDetailView {
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_task_name)
    TextView tv_task_name;
    @ViewInject(id = R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget2 common_sign_widget;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    private HiddenDangerCheckDetailPresenter presenter;
    /**
     * Record delivered by onSuccess; null until the detail request returns, so showView is only
     * called from that callback.
     */
    private HiddenDangerCheckDetailBean.ObjectBean bean;
    /**
     * One loading dialog shared by the detail request, the sign upload and the sign post; each
     * path that shows it dismisses it in its own callback.
     */
    private LoadingDialog loadingDialog;
    private HiddenDangerListAdapter mAdapter;
    /**
     * Record id read from the intent, or 0 when the extra is missing. It is sent both in the
     * detail query and as the id of the sign payload.
     */
    private int id;
    /**
     * Signature value that submitData sends. It holds the SPUtil "psd" entry at start, and a
     * successful upload result replaces it.
     */
    private String mSignUrl;

    @Override
    protected void bindMvp() {
        presenter = new HiddenDangerCheckDetailPresenter(this);
    }


    @Override
    public void init() {
        super.init();
        // Built in init rather than initView because initView already calls getData, which shows
        // this dialog.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("详情");
        id = getIntent().getIntExtra("id", 0);
        mAdapter = new HiddenDangerListAdapter();
        recycler_view.setAdapter(mAdapter);
        showLocalSign();
        getData();
    }

    private void submitSign(HiddenDangerInspectSignBean bean) {
        loadingDialog.show();
        presenter.postSign(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showLocalSign() {
        mSignUrl = SPUtil.getString("psd");
        // The stored value is handed to the widget as its initial signature, so a user with a
        // saved signature can submit without signing again.
        CommonSignWidget2.WidgetConfig config = new CommonSignWidget2.WidgetConfig(false, "检查人签字", mSignUrl);
        common_sign_widget.setWidgetConfig(config);
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalFileUrl) {
                // Starts the loading state that onUploadSignReturn ends when the widget reports
                // the upload result.
                loadingDialog.show();
            }

            // Ends the loading state that onOriginalSignFile started. A successful upload's result
            // becomes the signature that submitData sends.
            @Override
            public void onUploadSignReturn(boolean isUploadSuccess, String result) {
                // On a failed upload or an empty result, mSignUrl keeps its earlier value, either
                // the stored one or a previous upload.
                if (isUploadSuccess && !TextUtils.isEmpty(result)) {
                    mSignUrl = result;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void showView() {
        tv_time.setText(StringUtil.empty(bean.getInspTime()));
        tv_task_name.setText(StringUtil.empty(bean.getInspName()));
        List<HiddenDangerCheckDetailBean.ObjectBean.UserListBean> userList = bean.getUserList();
        // Joins the names with a full-width comma and then deletes the trailing one. For example,
        // names A and B build "A，B，", which is trimmed to "A，B". An empty or missing list leaves
        // the layout's text in place.
        if (CollectionUtil.notEmpty(userList)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < userList.size(); i++) {
                stringBuffer.append(StringUtil.empty(userList.get(i).getUserName()));
                stringBuffer.append("，");
            }
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            tv_user_name.setText(stringBuffer.toString());
        }
        List<HiddenDangerCheckDetailBean.ObjectBean.HiddenListBean> hiddenList = bean.getHiddenList();
        // An empty hazard list leaves the adapter unchanged, not cleared.
        if (CollectionUtil.notEmpty(hiddenList)) {
            mAdapter.setNewData(hiddenList);
        }
    }

    private void submitData() {
        // Blocks submission until a signature exists, whether it was stored or uploaded.
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        HiddenDangerInspectSignBean bean = new HiddenDangerInspectSignBean();
        bean.signPic = mSignUrl;
        bean.id = id;
        bean.userId = LoginUtil.getUserInfo().id;
        DebugUtil.log("data=", new Gson().toJson(bean));

        // The post happens only when the user confirms. Cancelling the dialog sends nothing and
        // keeps the screen open.
        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否确认提交？", "确定", "取消", () -> {
            submitSign(bean);
        });
        commonDialog.show();

    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_hidden_danger_check_detail;
    }

    @Override
    public void onSuccess(HiddenDangerCheckDetailBean.ObjectBean bean) {
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onSignSuccess(String msg) {
        // Broadcast so other screens that subscribe to MyEvent can react to the signed record
        // before this one closes.
        EventBus.getDefault().post(new MyEvent("checkSign"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSignError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
