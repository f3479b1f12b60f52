/*
 * Shows a menu of four cards and keeps two pending-count badges current. On each resume it shows
 * the loading dialog and sends the logged-in user's id to the presenter. The presenter answers
 * through onZzkSwSuccess or onZzkSwError, and both paths close the dialog. Card taps only
 * navigate: card1 and card4 open their own screens, while card2 and card3 open the same confirm
 * screen, told apart by a "type" extra.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ThreeViolationCountView;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.presenter.ThreeViolationCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ThreeViolationManageActivity extends BaseActivity implements View.OnClickListener, ThreeViolationCountView {

    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;

    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;

    @ViewInject(id = R.id.card4, needClick = true)
    CardView card4;

    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;

    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;

    @ViewInject(id = R.id.tv_tip4)
    TextView tv_tip4;

    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;

    private LoadingDialog loadingDialog;
    private ThreeViolationCountPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_violation_manage;
    }

    @Override
    protected void bindMvp() {
        // getData dereferences both presenter and loadingDialog, so both must exist before the
        // first onResume.
        presenter = new ThreeViolationCountPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("三违管理");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                //三违登记
                IntentUtil.startActivity(this, ThreeViolationRegisterActivity.class);
                break;
            case R.id.card2:
                //三违确认
                goActivity(1);
                break;
            case R.id.card3:
                goActivity(2);
                break;
            case R.id.card4:
                //三违记录
                IntentUtil.startActivity(this, ThreeViolationRecordActivity.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the badges are fetched again each
        // time the user comes back from a child screen.
        getData();
    }

    private void getData(){
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void goActivity(int type) {
        Intent intent = new Intent(this, ThreeViolationConfirmActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onZzkSwSuccess(ThreeViolationCountBean.ObjectBean objectBean) {
        // A zero count hides its badge; for example, a confirm count of 3 shows tv_tip2 with the
        // text "3". The text is set even while the badge is hidden.
        tv_tip2.setVisibility(objectBean.getConfirmCount()==0 ? View.GONE : View.VISIBLE);
        tv_tip3.setVisibility(objectBean.getReviewCount()==0 ? View.GONE : View.VISIBLE);

        tv_tip2.setText(""+objectBean.getConfirmCount());
        tv_tip3.setText(""+objectBean.getReviewCount());
        // The dialog is dismissed here and in the error callback, matching the show() call in
        // getData.
        loadingDialog.dismiss();
    }

    @Override
    public void onZzkSwError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }
}
