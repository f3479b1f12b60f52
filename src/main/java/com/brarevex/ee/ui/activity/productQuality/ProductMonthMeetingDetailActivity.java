/*
 * Shows one monthly production meeting record fetched by id and, when opened for entry, lets the
 * user fill in its text fields, collect attendee signatures and submit it. initView reads the
 * intent extras, sets up the responsible-person signature widget and asks the presenter for the
 * record. onGetDataSuccess stores the record in bean, and showView fills and locks the fields only
 * in preview mode. Attendee signatures go from BottomSignDialog through a Qiniu upload into
 * list_sign, which addSignView redraws after every change. On commit, checkInfo validates each
 * field, copies the values into bean and, after a confirm dialog, posts it; success broadcasts a
 * "MonthMeetingSubmit" event and closes the screen.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ProductMonthMeetingDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ProductMonthMeetingDetailPresenter;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ProductMonthMeetingDetailActivity extends BaseActivity implements View.OnClickListener, ProductMonthMeetingDetailView {

    /**
     * Meeting record id from the "id" extra, sent to the presenter under the key
     * "monthlyMeetingId"; it is 0 when the extra is absent.
     */
    private int id;

    /**
     * Read from the "type" extra with default 0, so a launch without it opens in entry mode.
     * Besides showView, addSignView uses it to decide whether delete buttons appear.
     */
    private int type;//1，预览；//0，录入

    private ProductMonthMeetingDetailPresenter presenter;

    /**
     * Null until onGetDataSuccess, which is why checkInfo refuses to submit before the record
     * arrives; checkInfo writes the edited values into this same object and posts it.
     */
    private ProductMonthMeetingItemBean bean;

    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;

    @ViewInject(id = R.id.et_last_month)
    EditText et_last_month;
    @ViewInject(id = R.id.et_discover_problem)
    EditText et_discover_problem;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.et_rectify_measure)
    EditText et_rectify_measure;
    @ViewInject(id = R.id.et_next_month)
    EditText et_next_month;
    @ViewInject(id = R.id.et_address)
    EditText et_address;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.ll_save_commit)
    LinearLayout ll_save_commit;
    @ViewInject(id = R.id.iv_sign)
    ImageView iv_sign;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;

    private LoadingDialog loadingDialog;

    /**
     * Attendee signature entries in display order: upload keys added in this session or, in
     * preview, the list parsed from the record's partyPersonSign JSON. addSignView draws one row
     * per element and deleteSign removes by index.
     */
    private List<String> list_sign = new ArrayList<>();

    /**
     * Responsible-person signature; checkInfo saves it as the only element of the JSON array
     * stored in responsiblePersonSign.
     */
    private String signUrl;

    private String name;
    private String person;

    /**
     * Read in initView; checkInfo records its userName and id as the responsible person.
     */
    private LoginRecord.object userInfo;

    @Override
    protected void bindMvp() {
        presenter = new ProductMonthMeetingDetailPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        name = getIntent().getStringExtra("name");
        person = getIntent().getStringExtra("person");
        // Created before initSign and getData because both of them can show it.
        loadingDialog = new LoadingDialog(this, -1, null);
        setTitleStr(name);
        tv_name.setText(name);
        tv_person_in_charge.setText(person);
        initSign();
        userInfo = LoginUtil.getUserInfo();
        // getData shows the loading dialog, and each of the presenter callbacks dismisses it.
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("monthlyMeetingId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetDataSuccess(ProductMonthMeetingItemBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onGetDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    private void showView(){
        // Only preview mode fills the fields from the record; in entry mode the fields keep
        // whatever the layout starts with.
        if (type == 1){//预览
            et_last_month.setEnabled(false);
            et_discover_problem.setEnabled(false);
            et_reason.setEnabled(false);
            et_rectify_measure.setEnabled(false);
            et_next_month.setEnabled(false);
            tv_sign.setVisibility(View.GONE);
            et_address.setEnabled(false);
            ll_save_commit.setVisibility(View.GONE);
            common_sign_widget.setVisibility(View.GONE);

            //复制显示
            et_last_month.setText(StringUtil.empty(bean.getLastMonthContent()));
            et_discover_problem.setText(StringUtil.empty(bean.getDiscoverProblem()));
            et_reason.setText(StringUtil.empty(bean.getReason()));
            et_rectify_measure.setText(StringUtil.empty(bean.getRectifyMeasures()));
            et_next_month.setText(StringUtil.empty(bean.getNextPlan()));

            // The record keeps attendee signatures as a JSON array of strings, and the parsed
            // result replaces list_sign; rows are drawn only when CollectionUtil.notEmpty accepts
            // it.
            list_sign = GsonUtil.getGson().fromJson(StringUtil.empty(bean.getPartyPersonSign()),new TypeToken<List<String>>(){}.getType());
            if (CollectionUtil.notEmpty(list_sign)){
                addSignView();
            }


            et_address.setText(StringUtil.empty(bean.getMeetingLocation()));

            // Only the first element is shown, matching checkInfo, which saves a one-element array
            // for the responsible person.
            List<String> list_person_sign = GsonUtil.getGson().fromJson(StringUtil.empty(bean.getResponsiblePersonSign()),new TypeToken<List<String>>(){}.getType());
            if (CollectionUtil.notEmpty(list_person_sign)){
                iv_sign.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(ProductMonthMeetingDetailActivity.this, list_person_sign.get(0), R.drawable.ic_default_image,iv_sign);
            }

        }
    }

    /**
     * signUrl starts as the signature path saved under "psd", so a saved signature passes the
     * responsible-person check in checkInfo without re-signing. A later successful upload from the
     * widget replaces it with the returned url.
     */
    private void initSign(){
        String path = SPUtil.getString("psd");
        signUrl = path;
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true,"签字",path));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // Shown when the widget starts handling a new signature file; onUploadSignReturn
                // dismisses it either way and keeps the previous signUrl when the upload fails or
                // returns an empty url.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                if (success && !TextUtils.isEmpty(url)) {
                    signUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                getSign();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first missing one with a toast. Text
     * counts as missing only when it has zero length, so whitespace-only input passes. At least
     * one attendee signature and a non-empty signUrl are required. Values are copied into bean
     * only after every check passes, and before the confirm dialog, so cancelling leaves them in
     * bean until the next commit overwrites them.
     */
    private void checkInfo(){
        if (bean == null){
            DebugUtil.toast("网络异常~");
            return;
        }
        String last_month = et_last_month.getText().toString();
        if (TextUtils.isEmpty(last_month)){
            DebugUtil.toast("请填写上月调度安全落实情况");
            return;
        }

        String discover_problem = et_discover_problem.getText().toString();
        if (TextUtils.isEmpty(discover_problem)){
            DebugUtil.toast("请填写发现的问题");
            return;
        }

        String reason = et_reason.getText().toString();
        if (TextUtils.isEmpty(reason)){
            DebugUtil.toast("请填写原因分析");
            return;
        }

        String rectify = et_rectify_measure.getText().toString();
        if (TextUtils.isEmpty(rectify)){
            DebugUtil.toast("请填写整改措施");
            return;
        }

        String next_month = et_next_month.getText().toString();
        if (TextUtils.isEmpty(next_month)){
            DebugUtil.toast("请填写下月调度安排");
            return;
        }

        if (CollectionUtil.isEmpty(list_sign)){
            DebugUtil.toast("请参会人员签字");
            return;
        }

        String address = et_address.getText().toString();
        if (TextUtils.isEmpty(address)){
            DebugUtil.toast("请填写会议地点");
            return;
        }

        if (TextUtils.isEmpty(signUrl)){
            DebugUtil.toast("请负责人签字");
            return;
        }
        //负责人签字
        List<String> signPersons = new ArrayList<>();
        signPersons.add(signUrl);
        bean.setLastMonthContent(last_month);
        bean.setDiscoverProblem(discover_problem);
        bean.setReason(reason);
        bean.setRectifyMeasures(rectify);
        bean.setNextPlan(next_month);
        // Both signature lists are stored as JSON string arrays, the same format showView parses
        // in preview.
        bean.setPartyPersonSign(new Gson().toJson(list_sign));
        bean.setMeetingLocation(address);
        bean.setResponsiblePersonSign(new Gson().toJson(signPersons));
        bean.setResponsiblePerson(userInfo.userName);
        bean.setResponsiblePersonId(userInfo.id);
        DebugUtil.log(new Gson().toJson(bean));
        // submitData runs only when the user confirms; cancelling just closes the dialog.
        new CommonDialog(this, "提示", "是否提交?", "确定", "取消", () -> {
            submitData();
        }).show();
    }

    /**
     * Attendee signing: the dialog returns the drawn signature as a file, which uploadSignFile
     * sends to Qiniu.
     */
    private void getSign() {
        new BottomSignDialog.Builder(this)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(file -> {
                    uploadSignFile(file);
                })
                .build().show();
    }

    private void uploadSignFile(File file){
        loadingDialog.show();
        String path = file.getPath();
        upLoadImg(path);
    }

    private void upLoadImg(String path) {
        // The loading dialog shown in uploadSignFile stays up until onSignUploaded handles this
        // callback.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> {
            onSignUploaded(key, info, response);
        },null);
    }

    /**
     * A missing key, missing info or non-OK status counts as a failure and leaves list_sign
     * unchanged. On success the key is appended and all rows are redrawn.
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
            return;
        }
        list_sign.add(key);
        addSignView();
        // The 100 ms delay gives the layout a pass to include the new row, so fullScroll reaches
        // the real bottom instead of stopping above it.
        scroll_view.postDelayed(()->{
            scrollToBottom();
        },100);
    }

    private void scrollToBottom(){
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Clears and rebuilds every row, so each delete listener's captured finalI always matches its
     * row's current position in list_sign.
     */
    private void addSignView(){
        ll_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            // Delete buttons appear only when type is 0; any other value hides them.
            iv_delete.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            GlideUtil.loadPic(this, list_sign.get(i), R.drawable.ic_default_image,iv);
            int finalI = i;
            iv_delete.setOnClickListener(v -> {
                deleteSign(finalI,v);
            });
            ll_sign.addView(view);
        }
    }

    /**
     * Removes by position and then redraws; for example, deleting index 1 of three signatures
     * leaves two rows renumbered 0 and 1.
     */
    private void deleteSign(int index,View view){
        list_sign.remove(index);
        addSignView();
    }

    private void submitData(){
        loadingDialog.show();
        presenter.postData(bean);
    }

    @Override
    public void onPostSuccess(String msg) {
        // Posted before finish so that EventBus subscribers learn of the submission.
        EventBus.getDefault().post(new MyEvent("MonthMeetingSubmit"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onPostError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_product_month_meeting_detail;
    }
}
