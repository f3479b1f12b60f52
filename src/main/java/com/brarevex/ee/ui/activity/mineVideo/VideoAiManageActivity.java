/*
 * A hub screen of six cards, each opening a different warning or video screen. Every time the
 * screen resumes, it fetches the warning count for the logged-in user and enterprise through the
 * presenter. The count is shown as a badge on the first card and hidden when it is zero. A loading
 * dialog covers the request and is dismissed by both the success and the error callback.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.WarningCountView;
import com.brarevex.ee.modle.bean.WarningCountBean;
import com.brarevex.ee.presenter.WaringCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

/*
    视频AI管理
 */

public class VideoAiManageActivity extends BaseActivity implements View.OnClickListener, WarningCountView {

    @ViewInject(id = R.id.card1,needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2,needClick = true)
    CardView card2;
    @ViewInject(id = R.id.card3,needClick = true)
    CardView card3;
    @ViewInject(id = R.id.card4,needClick = true)
    CardView card4;
    @ViewInject(id = R.id.card5,needClick = true)
    CardView card5;
    @ViewInject(id = R.id.card6,needClick = true)
    CardView card6;
    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;
    @ViewInject(id = R.id.tv_tip4)
    TextView tv_tip4;
    @ViewInject(id = R.id.tv_tip5)
    TextView tv_tip5;
    @ViewInject(id = R.id.tv_tip6)
    TextView tv_tip6;

    private LoadingDialog loadingDialog;
    private WaringCountPresenter presenter;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_ai_manage;
    }

    @Override
    protected void bindMvp() {
        presenter = new WaringCountPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("视频AI管理");
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    /**
     * Each card opens its own screen with no extras: card1 the latest warnings, card2 supervised
     * handling, and so on up to card6 for video monitoring.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.card1 :
                IntentUtil.startActivity(this, NewWarningActivity.class);
                break;
            case R.id.card2 :
                IntentUtil.startActivity(this, SuperviseDealActivity.class);
                break;
            case R.id.card3 :
                IntentUtil.startActivity(this, WarningMonitoringActivity.class);
                break;
            case R.id.card4 :
                IntentUtil.startActivity(this, WarningInfoActivity.class);
                break;
            case R.id.card5 :
                IntentUtil.startActivity(this, WarningPushActivity.class);
                break;
            case R.id.card6 :
                IntentUtil.startActivity(this, VideoMonitoringActivity.class);
                break;
        }
    }

    /**
     * The data is loaded in onResume rather than initView, so the badge is fetched again when the
     * user comes back from a sub-screen, for example after handling warnings there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The dialog is shown before the request is sent. Each presenter callback dismisses it.
     */
    private void getData(){
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onWarningCountError(String message) {
        DebugUtil.toast(message);
        loadingDialog.dismiss();
    }

    /**
     * Only tv_tip1 is updated. A count of 5 shows a visible "5", and a count of 0 hides the badge.
     */
    @Override
    public void onWarningCountSuccess(WarningCountBean.ObjectBean object) {
        tv_tip1.setVisibility(object.getCount() != 0 ? View.VISIBLE : View.GONE);
        tv_tip1.setText(object.getCount() + "");
        loadingDialog.dismiss();
    }
}
