/*
 * Shows one alarm record, chosen by the "id" extra, and lets the user report or handle it when the
 * server allows. initView hides the four action and record cards, then asks VideoAiButtonPresenter
 * which buttons to show and VideoAiAnalyseDetailPresenter for the record. onButtonSuccess reveals
 * the action cards, and onDataSuccess fills the view through showView. Reporting and handling pass
 * through confirm dialogs to report() and accept(); on success, a MainBus.VideoAiAnalyse event is
 * posted back to the list before the screen closes. loadingDialog is shown before each
 * detail-presenter request and dismissed in each of its callbacks.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.VideoAiAnalyseDetailView;
import com.brarevex.ee.iview.VideoAiButtonView;
import com.brarevex.ee.modle.bean.VideoAiAnalyseDetailBean;
import com.brarevex.ee.modle.bean.VideoAiButtonBean;
import com.brarevex.ee.presenter.VideoAiAnalyseDetailPresenter;
import com.brarevex.ee.presenter.VideoAiButtonPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CancelTaskDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.ReportConfirmDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoAiAnalyseDetailActivity extends BaseActivity implements View.OnClickListener, VideoAiAnalyseDetailView, VideoAiButtonView {
    @ViewInject(id = R.id.cv_handle, needClick = true)
    CardView cv_handle;
    @ViewInject(id = R.id.cv_handle_view)
    CardView cv_handle_view;
    @ViewInject(id = R.id.cv_report, needClick = true)
    CardView cv_report;
    @ViewInject(id = R.id.cv_report_record)
    CardView cv_report_record;
    @ViewInject(id = R.id.iv_img, needClick = true)
    CustomShapeImageView iv_img;
    @ViewInject(id = R.id.tv_handle_name)
    TextView tv_handle_name;
    @ViewInject(id = R.id.tv_handle_opinion)
    TextView tv_handle_opinion;
    @ViewInject(id = R.id.tv_handle_state)
    TextView tv_handle_state;
    @ViewInject(id = R.id.tv_handle_time)
    TextView tv_handle_time;
    @ViewInject(id = R.id.tv_id)
    TextView tv_id;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_number)
    TextView tv_number;
    @ViewInject(id = R.id.tv_report_name)
    TextView tv_report_name;
    @ViewInject(id = R.id.tv_report_state)
    TextView tv_report_state;
    @ViewInject(id = R.id.tv_report_time)
    TextView tv_report_time;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_type)
    TextView tv_type;
    private LoadingDialog loadingDialog;
    /**
     * Record id from the intent, or 0 when the extra is missing. It is sent with every request.
     */
    private int id;

    private VideoAiAnalyseDetailPresenter videoAiAnalyseDetailPresenter;
    private VideoAiButtonPresenter videoAiButtonPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_ai_analyse_detail;
    }

    @Override
    protected void bindMvp() {
        videoAiAnalyseDetailPresenter = new VideoAiAnalyseDetailPresenter(this);
        videoAiButtonPresenter = new VideoAiButtonPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("\u62a5\u8b66\u8be6\u60c5");
        loadingDialog = new LoadingDialog(this, -1, null);
        id = getIntent().getIntExtra("id", 0);
        // All four cards start hidden, and the button and detail responses decide which become
        // visible.
        cv_report.setVisibility(View.GONE);
        cv_report_record.setVisibility(View.GONE);
        cv_handle.setVisibility(View.GONE);
        cv_handle_view.setVisibility(View.GONE);
        getAIWarnDataButtonInfo();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_report:
                ReportConfirmDialog reportConfirmDialog = new ReportConfirmDialog(this, new ReportConfirmDialog.OnOKCancelListener() {
                    @Override
                    public void ok() {
                        // uploadState must be set before report(), because report() sends it as
                        // "state" and onReportSuccess posts the same value.
                        uploadState = 1;
                        report();
                        DebugUtil.log("kl=", "上报");
                    }

                    @Override
                    public void close() {
                        // Declining still sends a report request, with state -1.
                        uploadState = -1;
                        report();
                        DebugUtil.log("kl=", "不上报");
                    }
                });
                reportConfirmDialog.show();
                break;
            case R.id.cv_handle:
                new CancelTaskDialog(this, "\u5904\u7406", "\u5904\u7406\u610f\u89c1", "", "\u786e\u8ba4", "\u53d6\u6d88", new CancelTaskDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String txt) {
                        DebugUtil.log("kl=", txt);
                        // The text typed into the dialog is sent as the handling opinion.
                        accept(txt);
                    }
                }).show();
                break;
            case R.id.iv_img:
                // No extras are passed. The image data is the copy that showView stores under
                // alarmPicData in SPUtil.
                IntentUtil.startActivity(this, ShowPhotoActivity.class);
                break;
        }
    }

    /**
     * No loading dialog is shown for this request. A failure only toasts and leaves both action
     * cards hidden.
     */
    private void getAIWarnDataButtonInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", LoginUtil.getUserInfo().id);
        videoAiButtonPresenter.getAIWarnDataButtonInfo(params);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        videoAiAnalyseDetailPresenter.getData(params);
    }

    // 上报状态-1.不上报，0.待上报，1.已上报
    private int uploadState = 0;

    /**
     * Uses the same loading dialog as getData. Both success and error callbacks dismiss it, and
     * success also closes the screen.
     */
    private void report() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", LoginUtil.getUserInfo().id);
        params.put("loginUserName", LoginUtil.getUserInfo().userName);
        params.put("state", uploadState);
        videoAiAnalyseDetailPresenter.reportAIWarn(params);
    }

    private void accept(String token) {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", LoginUtil.getUserInfo().id);
        params.put("loginUserName", LoginUtil.getUserInfo().userName);
        params.put("handlerOpinion", token);
        videoAiAnalyseDetailPresenter.acceptAIWarn(params);
    }

    private void showView(VideoAiAnalyseDetailBean.ObjectBean objectBean) {
        tv_number.setText(StringUtil.empty(objectBean.getCameraId()));
        tv_name.setText(StringUtil.empty(objectBean.getCameraName()));
        tv_id.setText(objectBean.getTaskId() + "");
        tv_type.setText(StringUtil.empty(objectBean.getExceptionName()));
        tv_time.setText(StringUtil.empty(objectBean.getCreateTime()));

        // State 0 gets one label in cl_FF0000, and any other state gets the other label in
        // color_02A2FD.
        if (objectBean.getState() == 0) {
            tv_handle_state.setText("\u672a\u5904\u7406");
            tv_handle_state.setTextColor(getResources().getColor(R.color.cl_FF0000));
        } else {
            tv_handle_state.setText("\u5df2\u5904\u7406");
            tv_handle_state.setTextColor(getResources().getColor(R.color.color_02A2FD));
        }

        // The alarm picture arrives as a base64 string. It is decoded for the image view, and the
        // same string is saved in SPUtil under alarmPicData.
        Bitmap bitmap = BitmapSaveUtil.base64ToBitmap(StringUtil.empty(objectBean.getAlarmPicData()));
        SPUtil.put("alarmPicData", StringUtil.empty(objectBean.getAlarmPicData()));
        iv_img.setImageBitmap(bitmap);

        // Each record card appears only when its part of dealInfo has a time. A non-empty upload
        // time shows the report record, and a non-empty handler time shows the handling record.
        if (objectBean.getDealInfo() != null) {
            String reportTime = StringUtil.empty(objectBean.getDealInfo().getUploadTime());
            if (!TextUtils.isEmpty(reportTime)) {
                cv_report_record.setVisibility(View.VISIBLE);
                tv_report_time.setText(reportTime);
                tv_report_name.setText(StringUtil.empty(objectBean.getDealInfo().getUploodUserName()));
                int uplodState = objectBean.getDealInfo().getUploadState();
                // Upload states -1, 0 and 1 each have a label; any other value leaves the label
                // unchanged.
                if (uplodState == -1) {
                    tv_report_state.setText("\u4e0d\u4e0a\u4f20");
                } else if (uplodState == 0) {
                    tv_report_state.setText("\u5f85\u4e0a\u4f20");
                } else if (uplodState == 1) {
                    tv_report_state.setText("\u5df2\u4e0a\u4f20");
                }
            }

            String handleTime = StringUtil.empty(objectBean.getDealInfo().getHandlerTime());
            if (!TextUtils.isEmpty(handleTime)) {
                cv_handle_view.setVisibility(View.VISIBLE);
                tv_handle_time.setText(handleTime);
                tv_handle_name.setText(StringUtil.empty(objectBean.getDealInfo().getHandlerUserName()));
                tv_handle_opinion.setText(StringUtil.empty(objectBean.getDealInfo().getHandlerOpinion()));
            }
        }

    }

    @Override
    public void onDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onDataSuccess(VideoAiAnalyseDetailBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        showView(objectBean);
    }

    @Override
    public void onAcceptError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onAcceptSuccess(String msg) {
        // Posted before finish, so the list screen, which subscribes on the main thread, updates
        // the row it opened.
        EventBus.getDefault().post(new MainBus.VideoAiAnalyse(0, 1));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onReportError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onReportSuccess(String msg) {
        // Carries the upload state chosen in the report dialog, 1 or -1, back to the list row.
        EventBus.getDefault().post(new MainBus.VideoAiAnalyse(uploadState, 2));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onButtonError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onButtonSuccess(VideoAiButtonBean.ObjectBean objectBean) {
        // A non-zero flag shows the matching card. Zero keeps the card hidden, as set in initView.
        if (objectBean.getReportButton() != 0) {
            cv_report.setVisibility(View.VISIBLE);
        }
        if (objectBean.getAcceptButton() != 0) {
            cv_handle.setVisibility(View.VISIBLE);
        }
    }

}
