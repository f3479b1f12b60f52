/*
 * Shows the detail of one record fetched by the id passed in the launching Intent, and lets a
 * permitted user pass or refuse it. init reads the id and disUserId extras. initData then uses
 * them for two independent requests: one fills the views through showData, the other decides
 * whether the decision bar is shown. Both buttons go through a dialog into deptapprove with 1 or 2
 * as the decision. A successful response posts a refresh event, closes the screen and may restart
 * the rectify-task cache.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.DeptapproveRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.YsDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class YSNotActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "YSNotActivity";

    /**
     * needClick = true marks the views whose clicks reach onClick; in this class only the back
     * text and the two decision buttons are flagged.
     */
    @ViewInject(id = R.id.tv_back, needClick = true)
    private TextView tv_back;

    @ViewInject(id = R.id.scroll_view)
    private ScrollView scroll_view;
    @ViewInject(id = R.id.ll_risk_location)
    private LinearLayout ll_risk_location;
    @ViewInject(id = R.id.tv_risk_level1)
    private TextView tv_risk_level1;
    @ViewInject(id = R.id.tv_risk_location)
    private TextView tv_risk_location;
    @ViewInject(id = R.id.tv_risk_level2)
    private TextView tv_risk_level2;
    @ViewInject(id = R.id.tv_found_time)
    private TextView tv_found_time;
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video_top;
    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;
    @ViewInject(id = R.id.tv_discover_name)
    private TextView tv_discover_name;
    @ViewInject(id = R.id.tv_rectify_time)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.tv_solution)
    private TextView tv_solution;
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;
    @ViewInject(id = R.id.tv_spend)
    private TextView tv_spend;
    @ViewInject(id = R.id.tv_zg_user_name)
    private TextView tv_zg_user_name;
    @ViewInject(id = R.id.tv_refuse_reason)
    private TextView tv_refuse_reason;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_risk_name;
    @ViewInject(id = R.id.tv_last_time_new)
    private TextView tv_last_time_new;
    @ViewInject(id = R.id.tv_zg_user_name_new)
    private TextView tv_zg_user_name_new;
    @ViewInject(id = R.id.tv_refuse_name)
    private TextView tv_refuse_name;
    @ViewInject(id = R.id.tv_refuse_time)
    private TextView tv_refuse_time;

    @ViewInject(id = R.id.tv_deptapprove_ok, needClick = true)
    private TextView tv_deptapprove_ok;
    @ViewInject(id = R.id.tv_deptapprove_refuse, needClick = true)
    private TextView tv_deptapprove_refuse;
    @ViewInject(id = R.id.ll_deptapprove)
    private LinearLayout ll_deptapprove;

    /**
     * Copied from the launching Intent in init; each stays null when the Intent lacks that extra.
     */
    private String state;
    private LoadingDialog loadingDialog;
    /**
     * Raw media strings from the latest detail, kept by showData and handed to the two
     * ImgVideoLayout views.
     */
    private String dangerPhoto, rectifyPhoto;
    /**
     * Identifier of the shown record, used by both requests in initData and by every decision sent
     * from deptapprove.
     */
    private String id;
    private String disUserId;

    /**
     * Sends the decision for the current id: isChecked is 1 for pass and 2 for refuse, and
     * refuseReason is empty on pass. Without a logged-in user nothing is sent and no loading
     * dialog appears. Once the request is made, the loading dialog is dismissed first on every
     * response path.
     */
    private void deptapprove(int isChecked, String refuseReason) {
        LoginRecord.object object = LoginUtil.getUserInfo();
        if (object == null) {
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.show();
        // All four arguments are passed as strings; the numeric values are converted by
        // concatenation with an empty string.
        HttpUtil.getInstance().deptApprove(object.id + "", id + "", isChecked + "", refuseReason)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeptapproveRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeptapproveRecord o) {
                        loadingDialog.dismiss();
                        // A missing body or any code other than 1 counts as failure, so the screen
                        // stays open and the user can try again.
                        if (o == null || o.code != 1) {
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        DebugUtil.toast("操作成功~");
                        // The refresh event is posted before finish so other subscribers can
                        // reload their data; finish only schedules the close, so the cache step
                        // below still runs.
                        EventBus.getDefault().post(new MainBus.FreshMission());
                        finish();
                        // The cache rebuild runs only when caching is enabled and a network is
                        // present. Any exception from it is caught and printed, so it cannot
                        // escape the success callback after the success message was shown.
                        if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(YSNotActivity.this)) {
                            try {
                                RectifyTasksCache.getInstance().startCache(false, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The default case comes first but only matches ids not listed below. Each decision button
        // opens a dialog, and only the dialog's confirm callback reaches approve or refuse.
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_deptapprove_ok:
                new CommonDialog(this, "审核通过", "是否审核通过？", "确定", "取消",
                        this::approve).show();
                break;
            case R.id.tv_deptapprove_refuse:
                new CommonInPutDialog(this, "审核不通过", "输入原因...", "确认", "取消",
                        this::refuse).show();
                break;
        }
    }

    private void scrollToBottom() {
        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void init() {
        setTitleStr("验收不通过");
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();

        if (intent != null) {
            state = intent.getStringExtra("state");
            id = intent.getStringExtra("id");
            disUserId = intent.getStringExtra("disUserId");
        }
    }

    @Override
    public void initData() {
        // The detail and permission requests are independent and may return in either order. The
        // detail needs a code of 1 and a non-null object before showData is called.
        HttpUtil.getInstance().getYsDetailData(id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<YsDetailRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(YsDetailRecord o) {
                if (o == null || o.code != 1 || o.object == null) {
                    DebugUtil.toast("网络异常~");
                    return;
                }
                showData(o.object);
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });

        // Without a logged-in user the permission check is skipped, leaving the decision bar as
        // the layout defines it.
        LoginRecord.object user = LoginUtil.getUserInfo();
        if (user == null) {
            return;
        }
        HttpUtil.getInstance().checkPermission(disUserId, id, user.id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckPermissionRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CheckPermissionRecord o) {
                        // A deptApproveButton of 1 shows the bar and any other value hides it. A
                        // failed or malformed response leaves it untouched, and errors are ignored
                        // without a message.
                        if (o != null && o.code == 1 && o.object != null) {
                            ll_deptapprove.setVisibility(o.object.deptApproveButton == 1 ? View.VISIBLE : View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void initView() {
        // Delaying by 100 ms lets the content be laid out first, so fullScroll reaches the real
        // bottom.
        scroll_view.postDelayed(this::scrollToBottom, 100);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.ys_not_activity;
    }

    /**
     * Confirm callback of the pass dialog, sending decision code 1 with no reason.
     */
    private void approve() {
        deptapprove(1, "");
    }

    /**
     * Callback of the input dialog, sending decision code 2 with the text the user entered.
     */
    private void refuse(String refuseReason) {
        deptapprove(2, refuseReason);
    }

    /**
     * Both gallery openers forward the tapped item together with both media layouts to
     * GalleryUtil, so they behave identically.
     */
    private void openDangerPhotoGallery(String item) {
        GalleryUtil.toGallery(this, item, img_video_top,
                img_video_bottom);
    }

    private void openRectifyPhotoGallery(String item) {
        GalleryUtil.toGallery(this, item, img_video_top,
                img_video_bottom);
    }

    /**
     * Copies the fetched detail into the views. Each field is appended to an empty string so
     * values that are not text, such as times or amounts, can be set directly.
     */
    private void showData(NotZgRiskDetailRecord.ObjectBean objectBean) {
        tv_risk_name.setText(objectBean.dangerName + "");
        tv_risk_level1.setText(LevelUtil.getRiskType(objectBean.dangerLevel));
        tv_risk_location.setText(objectBean.dangerPosition + "");
        tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(objectBean.riskPointLevel));
        // The colour follows riskPointLevel: 1 red, 2 orange, 3 yellow, any other value main blue.
        // For example, level 2 paints the text with cl_orange.
        if (objectBean.riskPointLevel == 1) {
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_red));
        } else if (objectBean.riskPointLevel == 2) {
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_orange));
        } else if (objectBean.riskPointLevel == 3) {
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_yellow));
        } else {
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_main_blue));
        }
        tv_found_time.setText(objectBean.discoverTime + "");
        dangerPhoto = objectBean.dangerPhoto;
        img_video_top.setNetData(this, "隐患视图", dangerPhoto, this::openDangerPhotoGallery);
        tv_desc.setText(objectBean.dangerDesc + "");
        tv_discover_name.setText(objectBean.discoverUserName + "");
        tv_rectify_time.setText(objectBean.rectifyTime + "");
        tv_solution.setText(objectBean.rectifyMeasure + "");
        rectifyPhoto = objectBean.rectifyPhoto;
        img_video_bottom.setNetData(this, "整改后视图", rectifyPhoto, this::openRectifyPhotoGallery);
        tv_spend.setText(objectBean.rectifyMoney + "");
        tv_zg_user_name.setText(objectBean.rectifyUserName + "");
        tv_refuse_name.setText(objectBean.acceptUserName + "");
        tv_refuse_time.setText(objectBean.acceptTime + "");
        tv_refuse_reason.setText(objectBean.stateChangedReason + "");
        tv_last_time_new.setText(objectBean.rectifyTerm + "");
        // rectifyUserName fills both tv_zg_user_name and tv_zg_user_name_new.
        tv_zg_user_name_new.setText(objectBean.rectifyUserName + "");

    }
}
