/*
 * Shows one daily control task, lets the user check each of its items and sign, then submits the
 * finished task. initView reads the task id and name from the intent, and getData asks
 * DayControlDetailPresenter for the task. onGetDataSuccess keeps the returned bean and its item
 * list, which the adapter displays. Tapping an item opens DayControlCheckActivity with that item
 * and its position; the result comes back as a MainBus.Risks5 event, which replaces the item and
 * marks it as checked. The commit button runs checkInfo, which needs every item checked and a
 * signature before it confirms and posts the bean; a successful post broadcasts DayControlSubmit
 * and closes the screen.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DayControlDetailView;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.DayControlDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DayControlInspectAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class DayControlDetailActivity extends BaseActivity implements View.OnClickListener, DayControlDetailView {

    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;


    private DayControlDetailPresenter presenter;
    private DayControlInspectAdapter mAdapter;
    /**
     * Defaults to 0 when the intent has no "id" extra, and is sent as dailyControlId.
     */
    private int id;
    private String name;
    private LoginRecord.object userInfo;
    private DayControlTaskBean bean;
    private LoadingDialog loadingDialog;
    /**
     * Replaced by the server's item list in onGetDataSuccess. Positions in this list match adapter
     * positions, which openCheckPage and onEventCheckData rely on.
     */
    private List<DayControlTaskListBean> taskContentVO = new ArrayList<>();
    private List<HiddenDangers> dangerList = new ArrayList<>();
    /**
     * Starts with the value read in initSign and is replaced by a successfully uploaded url;
     * checkInfo refuses to submit while it is empty.
     */
    private String signUrl;

    @Override
    protected void bindMvp() {
        presenter = new DayControlDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_day_control_inspect_detail;
    }

    @Override
    public void initView() {
        // Shown during the load, the signature upload and the submit; each of these paths
        // dismisses it in its success and error callbacks.
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        setTitleStr(name);
        userInfo = LoginUtil.getUserInfo();
        initSign();
        mAdapter = new DayControlInspectAdapter();
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openCheckPage(adapter, view, position));
        getData();
    }

    private void initSign() {
        // The signature starts from the value saved under "psd". A successful upload overwrites it
        // in onUploadSignReturn.
        signUrl = SPUtil.getString("psd");
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", signUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                // The dialog shown here is dismissed in onUploadSignReturn, whether or not the
                // upload succeeded.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String cloudPath) {
                // Only a successful upload's url replaces signUrl, the value checkInfo submits.
                if (success && !TextUtils.isEmpty(cloudPath)) {
                    signUrl = cloudPath;
                }
                loadingDialog.dismiss();
            }
        });
    }


    private void openCheckPage(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, DayControlCheckActivity.class);
        // Sends the position along so that the check page's result event can name the slot to
        // overwrite.
        intent.putExtra("position", position);
        intent.putExtra("dangersBean", taskContentVO.get(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }

    private void checkInfo() {
        // hasDanger stays 0 until onEventCheckData sets it to 1 or 2, so any item that has not
        // come back from the check page blocks the submission.
        for (int i = 0; i < taskContentVO.size(); i++) {
            if (taskContentVO.get(i).hasDanger == 0) {
                DebugUtil.toast("请完成所有检查");
                return;
            }
        }
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        List<String> signList = new ArrayList<>();
        signList.add(signUrl);
        // Without a loaded task there is nothing to fill in, so the submission stops without a
        // message.
        if (bean == null) {
            return;
        }
        // Writes the checked items, the current user and the signature into the loaded bean, which
        // submit posts unchanged; the signature is stored as a JSON array holding the single url.
        bean.setItemList(taskContentVO);
        bean.setCheckUserId(userInfo.id);
        bean.setCheckUserName(userInfo.userName);
        bean.setSign(new Gson().toJson(signList));
        DebugUtil.log(new Gson().toJson(bean));
        // The submission starts only when the user confirms this dialog.
        new CommonDialog(this, "提示", "是否提交?", "确定", "取消", () -> submit()).show();
    }

    private void submit() {
        loadingDialog.show();
        presenter.postData(bean);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("dailyControlId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDataSuccess(DayControlTaskBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        this.taskContentVO = bean.getItemList();
        if (CollectionUtil.notEmpty(taskContentVO)) {
            mAdapter.setNewData(taskContentVO);
        }
    }

    /**
     * The MAIN thread mode lets this handler touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks5 riskEvent) {
        DebugUtil.log("data= riskEvent=" + new Gson().toJson(riskEvent));
        int position = riskEvent.position;
        HiddenDangers dan = riskEvent.dan;
        DayControlTaskListBean dan2 = riskEvent.dan2;
        // Overwrites the slot named by the event's position with the item that came back.
        taskContentVO.set(position, dan2);
        DayControlTaskListBean bean = mAdapter.getItem(position);
        // An item gets 1 only when its checkResult equals the literal compared here and the event
        // carries no HiddenDangers object. Every other case gets 2, including a matching result
        // that arrives with a danger attached.
        if (dan2.checkResult.equals("符合") && dan == null) {
            bean.hasDanger = 1;
        } else {
            bean.hasDanger = 2;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPostError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onPostSuccess(String msg) {
        // Posted before finish, so DayControlActivity, which is still registered, refreshes its
        // list from page 1.
        EventBus.getDefault().post(new MyEvent("DayControlSubmit"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
