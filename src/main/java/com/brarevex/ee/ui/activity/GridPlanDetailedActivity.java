/*
 * Shows one plan record fetched by the id in the "gpii" extra. initView reads the id and starts a
 * single request, and a successful response is copied into the text views by setPageDetailedData.
 * The attachment text view also acts as a link. Clicking it opens PdfDisplayActivity with that
 * text only when its extension is "pdf", and a toast is shown otherwise. The one subscription is
 * kept in mDisposable and disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GridPlanDetailed;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.FileUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

public class GridPlanDetailedActivity extends BaseActivity {

    @ViewInject(id = R.id.tvPlanName)
    private TextView mTvPlanName;

    @ViewInject(id = R.id.tvPlanType)
    private TextView mTvPlanType;

    @ViewInject(id = R.id.tvPlanState)
    private TextView mTvPlanState;

    @ViewInject(id = R.id.tvPlanDocumentNum)
    private TextView mTvPlanDocumentNum;

    @ViewInject(id = R.id.tvPlanDepartment)
    private TextView mTvPlanDepartment;

    @ViewInject(id = R.id.tvPlanPDepartment)
    private TextView mTvPlanPDepartment;

    @ViewInject(id = R.id.tvPlanReleaseDate)
    private TextView mTvPlanReleaseDate;

    @ViewInject(id = R.id.tvPlanCreateDate)
    private TextView mTvPlanCreateDate;

    @ViewInject(id = R.id.tvPlanEnclosure)
    private TextView mTvPlanEnclosure;

    /**
     * Id of the record to load, from the "gpii" extra; defaults to 0 when the extra is missing.
     */
    private int mItemID;
    /**
     * Holds the only request this screen makes, so it can be cancelled in onDestroy.
     */
    private io.reactivex.disposables.Disposable mDisposable;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_grid_plan_detailed;
    }

    @Override
    public void init() {
        setTitleStr("预案详情");
    }

    @Override
    public void initView() {
        mItemID = getIntent().getIntExtra("gpii",0);
        getListsData();

        mTvPlanEnclosure.setOnClickListener(view -> onEnclosureClick(view));
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void onEnclosureClick(View view) {
        // The attachment value shown by setPageDetailedData is reused as the file location; before
        // the response arrives this is whatever text the layout holds.
        String trim = mTvPlanEnclosure.getText().toString().trim();
        String fileExtensionName = FileUtil.getFileExtensionName(trim);
        // An exact, case-sensitive match against whatever FileUtil returns as the extension.
        if ("pdf".equals(fileExtensionName)) {
            PdfDisplayActivity.start(this, new PdfDisplayBean(trim));
        }else {
            DebugUtil.toast("此文件类型不支持预览");
        }
    }

    private void getListsData() {
        HttpUtil.getInstance()
                .getGridPlanDetailedLists(mItemID)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GridPlanDetailed>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onSuccess(GridPlanDetailed data) {
                        // Only code 1 fills the page; otherwise the server message is toasted and
                        // the views keep their layout text.
                        if (data != null && data.getCode()==1) {
                            setPageDetailedData(data.getObject());
                        }else {
                            DebugUtil.toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }

    private void setPageDetailedData(GridPlanDetailed.ObjectBean objectBean) {
        mTvPlanName.setText(objectBean.getPname());
        mTvPlanType.setText(objectBean.getPtype());
        // Only states 1 and 2 have labels; any other value leaves the state view unchanged.
        switch (objectBean.getState()) {
            case 1:
                mTvPlanState.setText("正在修订");
                break;
            case 2:
                mTvPlanState.setText("已发布");
                break;
        }
        mTvPlanDocumentNum.setText(objectBean.getRefNum());
        mTvPlanDepartment.setText(objectBean.getUnit());
        mTvPlanPDepartment.setText(objectBean.getDept());
        mTvPlanReleaseDate.setText(objectBean.getReleaseDate());
        mTvPlanCreateDate.setText(objectBean.getCreateTime());
        mTvPlanEnclosure.setText(objectBean.getAtta());
    }
}
