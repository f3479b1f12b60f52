/*
 * Hub screen for product quality management: six cards each open their own activity, and three
 * badge views mark pending daily, weekly and monthly tasks. Every onResume sends the logged-in
 * user's id and enterprise id to the presenter, so the badges refresh each time the user comes
 * back from a card's screen. The presenter answers through onProductQualitySuccess or
 * onProductQualityError, and both of them close the loading dialog.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProductQualityCountView;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;
import com.brarevex.ee.presenter.ProductQualityCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ProductQualityManagerActivity extends BaseActivity implements View.OnClickListener, ProductQualityCountView {
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_product_quality_manager;
    }

    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;
    @ViewInject(id = R.id.card4, needClick = true)
    CardView card4;
    @ViewInject(id = R.id.card5, needClick = true)
    CardView card5;
    @ViewInject(id = R.id.card6, needClick = true)
    CardView card6;

    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;


    private ProductQualityCountPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new ProductQualityCountPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("产品质量管理");
        // getData shows this dialog on every onResume.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    /**
     * Each card opens one activity with no extras; badges are not cleared here but refresh in
     * onResume after the user returns.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, DayControlActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, ProductWeekInspectActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, ProductMonthMeetingActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(this, ControlRecordActivity.class);
                break;
            case R.id.card5:
                IntentUtil.startActivity(this, ProductLedgerActivity.class);
                break;
            case R.id.card6:
                IntentUtil.startActivity(this, SafetyManagerFileActivity.class);
                break;
        }
    }

    @Override
    public void onProductQualitySuccess(ProductQualityCountBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // A badge is visible only for a count above zero; zero or a negative count hides it. For
        // example, dayTask 3 and weekTask 0 show tv_tip1 and hide tv_tip2.
        tv_tip1.setVisibility(bean.getDayTask() > 0 ? View.VISIBLE : View.GONE);
        tv_tip2.setVisibility(bean.getWeekTask() > 0 ? View.VISIBLE : View.GONE);
        tv_tip3.setVisibility(bean.getMonthTask() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProductQualityError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of once in initView keeps the counts current after tasks are
        // handled in the screens the cards open.
        getData();
    }

    private void getData(){
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // Both parameters come from the logged-in user's record; "enterId" carries its
        // enterpriseId.
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }
}
