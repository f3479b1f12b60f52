/*
 * Shows a daily answer summary per department for one date and, optionally, one department.
 * getData builds a request map and hands it to the presenter, which reports back through
 * onGetListSuccess or onGetListError. The date defaults to today and is always read back from the
 * tv_time label, so changing the label and calling getData is how the date filter changes. A
 * department is picked through OrgListDangerActivity and returned in onActivityResult. The share
 * button draws ll_all_view into a bitmap and shares it to WeChat with the UMeng share library.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DepartmentDailySummaryView;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.presenter.DepartmentDailySummaryPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DepartmentDailySummaryAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门日常答题汇总
 */
public class DepartmentDailySummaryActivity extends BaseActivity implements DepartmentDailySummaryView, View.OnClickListener {
    /**
     * Request code for the department picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1003;
    private DepartmentDailySummaryPresenter presenter;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_name, needClick = true)
    TextView tv_name;
    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;
    @ViewInject(id = R.id.ll_all_view)
    LinearLayout ll_all_view;

    private DepartmentDailySummaryAdapter mAdapter;
    private LoginRecord.object userInfo;
    /**
     * Zero means no department has been chosen, and getData then leaves orgId out of the request.
     */
    private int departmentId =  0; // 选中的部门id

    @Override
    protected void bindMvp() {
        presenter = new DepartmentDailySummaryPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("部门日常答题汇总");

        userInfo = LoginUtil.getUserInfo();
        // The label shows today as yyyy-MM-dd, and that same text is later sent as dayTime.
        tv_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DepartmentDailySummaryAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        // The list is loaded directly here, since pull-to-refresh and load-more are both turned
        // off above.
        getData();

        // position and view are passed on to shareScreenshot, which does not use them.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.icon_share), (position, view) -> {
            shareScreenshot(position, view);
        });
    }


    private void shareScreenshot(int position, View view) {
        try {
            // The bitmap matches the current laid-out size of the container. A zero width or
            // height makes createBitmap throw, and that lands in the catch below as a share
            // failure.
            Bitmap bitmap =  Bitmap.createBitmap(ll_all_view.getWidth(),
                    ll_all_view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ll_all_view.draw(canvas);

            UMImage image = new UMImage(this, bitmap);
            // A 200x200 thumbnail is attached as the preview for the shared image.
            Bitmap thumbBmp = ThumbnailUtils.extractThumbnail(bitmap, 200, 200);
            image.setThumb(new UMImage(this, thumbBmp));
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker is closed without a choice, leaves the filters
        // unchanged.
        if (data == null)
            return;
        if (requestCode == REQUEST_CODE_CHOSE_DEPARTMENT) {
            // The picker returns a Parcelable "bean"; its name is shown and its id becomes the
            // orgId filter before reloading.
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            tv_name.setText(bean.organName);
            departmentId = bean.id;
            getData();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_department_daily_summary;
    }

    private void choseDepartment() {
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + userInfo.enterpriseId);
        intent.putExtra("enterpriseName", userInfo.enterpriseName);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(this);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // enterId is always sent, dayTime comes from the label, and orgId is sent only when a
        // department is set.
        map.put("enterId", userInfo.enterpriseId);
        map.put("dayTime", tv_time.getText().toString());
        if (departmentId != 0) {
            map.put("orgId", departmentId);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetListSuccess(List<DepartmentDailySummaryBean.ObjectBean> list) {
        // An empty or null list only swaps in the no-data view; the adapter keeps its previous
        // rows hidden.
        if (CollectionUtil.notEmpty(list)) {
            mAdapter.setNewData(list);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
                choseDepartment();
                break;
            case R.id.tv_time:
                // The picked time replaces the label text and triggers a reload, because getData
                // reads the date from that label.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_time.setText(time);
                        getData();
                    }
                });
                break;
        }
    }
}
