/*
 * Shows one electronic penalty ticket, loaded by the id passed in the launching Intent, and lets
 * the user revoke it, edit it, approve or reject a pending revoke or edit, sign, and share a
 * picture of the page. bindMvp creates two presenters that both report back to this activity. The
 * detail presenter fills the bean field, which showView renders; its button rules also set the
 * isCancelAppr and isUpdateAppr flags. The operate presenter sends the revoke and approval
 * requests. The agree and disagree taps write state before a request is built, and each successful
 * operation posts a MainBus.ElectronTicket event and then finishes.
 */
package com.brarevex.ee.ui.activity.electronticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ElectronTicketDetailView;
import com.brarevex.ee.iview.ElectronTicketOperateView;
import com.brarevex.ee.modle.bean.ElectronTicketDetailBean;
import com.brarevex.ee.presenter.ElectronTicketDetailPresenter;
import com.brarevex.ee.presenter.ElectronTicketOperatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.RevokeDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Both view interfaces are implemented so the two presenters can call back into this one screen;
 * the EventBus registration in init makes it receive MyEvent posts.
 */
public class ElectronTicketDetailActivity extends BaseActivity implements View.OnClickListener, ElectronTicketDetailView, ElectronTicketOperateView, IEventBus {

    /**
     * Fields marked needClick are routed to onClick; the signature image and its caption below
     * both open the signing dialog.
     */
    @ViewInject(id = R.id.common_sign_csi, needClick = true)
    CustomShapeImageView common_sign_csi;
    @ViewInject(id = R.id.common_sign_txt, needClick = true)
    TextView common_sign_txt;
    @ViewInject(id = R.id.cv_revoke, needClick = true)
    CardView cv_revoke;
    @ViewInject(id = R.id.cv_update, needClick = true)
    CardView cv_update;
    private ElectronTicketDetailPresenter electronTicketDetailPresenter;
    /**
     * Ticket id from the Intent extra "id", 0 when absent; it goes into every request map as "id"
     * and is forwarded to the edit screen.
     */
    private int id;
    private LoadingDialog loadingDialog;
    /**
     * Last loaded ticket; it is null until onDataSuccess, and showView and addIllegalView read it
     * without a check, so they must run only after a load.
     */
    private ElectronTicketDetailBean.ObjectBean bean;
    @ViewInject(id = R.id.ll_add_illegal)
    LinearLayout ll_add_illegal;
    @ViewInject(id = R.id.tv_be_punished_name)
    TextView tv_be_punished_name;
    @ViewInject(id = R.id.tv_punish_amount)
    TextView tv_punish_amount;
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.tv_manage_name)
    TextView tv_manage_name;
    @ViewInject(id = R.id.tv_revoke_name)
    TextView tv_revoke_name;
    @ViewInject(id = R.id.tv_revoke_reason)
    TextView tv_revoke_reason;
    @ViewInject(id = R.id.tv_revoke_time)
    TextView tv_revoke_time;
    @ViewInject(id = R.id.tv_department)
    TextView tv_department;
    @ViewInject(id = R.id.tv_punish_time)
    TextView tv_punish_time;
    @ViewInject(id = R.id.tv_approval_name)
    TextView tv_approval_name;
    @ViewInject(id = R.id.tv_approval_time)
    TextView tv_approval_time;
    @ViewInject(id = R.id.tv_approval_state)
    TextView tv_approval_state;
    @ViewInject(id = R.id.cv_revoke_layout)
    CardView cv_revoke_layout;
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;
    @ViewInject(id = R.id.tv_agree, needClick = true)
    TextView tv_agree;
    @ViewInject(id = R.id.tv_disagree, needClick = true)
    TextView tv_disagree;
    @ViewInject(id = R.id.ll_approve_result)
    LinearLayout ll_approve_result;
    private ElectronTicketOperatePresenter operatePresenter;
    /**
     * Set from the button rules in showView; when both are true, agree and disagree take the
     * revoke-approval path because it is tested first.
     */
    private boolean isCancelAppr;
    private boolean isUpdateAppr;
    /**
     * 1 for agree, -1 for disagree; written by the click handler just before a request and read
     * again in onCancelApprovalSuccess to pick the event code.
     */
    private int state;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.iv_sign)
    ImageView iv_sign;
    /**
     * Signature to send; it starts from the preference read in initView, is replaced by the upload
     * key in onSignUploaded, and cancelApproval refuses to run while it is empty.
     */
    private String mSignUrl;
    @ViewInject(id = R.id.iv_approval_sign)
    ImageView iv_approval_sign;
    /**
     * Root of the page content; sharing draws it into a bitmap of its current size.
     */
    @ViewInject(id = R.id.ll_all)
    LinearLayout ll_all;
    @ViewInject(id = R.id.iv_share, needClick = true)
    ImageView iv_share;


    @Override
    protected void bindMvp() {
        electronTicketDetailPresenter = new ElectronTicketDetailPresenter(this);
        operatePresenter = new ElectronTicketOperatePresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("罚单详情");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with the unregister in onDestroy so the bus drops this activity when it is
        // destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        super.initView();
        // Must be read before getData, which sends it.
        id = getIntent().getIntExtra("id", 0);
        // A saved signature under key "psd" lets the user approve without signing again, and the
        // caption switches to the edit wording.
        mSignUrl = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(mSignUrl)) {
            common_sign_txt.setText("修改签名");
            GlideUtil.loadPic(this, mSignUrl, -1, common_sign_csi);
        } else {
            common_sign_txt.setText("点击签字");
        }
        // The title bar image button runs the same capture-and-share steps as the iv_share click.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.mipmap.punish_shear), (position, view) -> shareLayoutAsImage(position,view));
        getData();
    }

    private void getData() {
        // The dialog stays up until onDataSuccess or onDataError dismisses it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        electronTicketDetailPresenter.getElecTicketDetail(map);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_electron_ticket_detail;
    }

    @Override
    public void onDataSuccess(ElectronTicketDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    private void showView() {
        // Each button rule is compared with 1; any other value hides its control.
        cv_revoke.setVisibility(bean.getButtonRule().getCancel() == 1 ? View.VISIBLE : View.GONE);
        cv_update.setVisibility(bean.getButtonRule().getUpdate() == 1 ? View.VISIBLE : View.GONE);
        isCancelAppr = bean.getButtonRule().getCancelAppr() == 1;
        isUpdateAppr = bean.getButtonRule().getUpdateAppr() == 1;
        ll_approve_button.setVisibility(bean.getButtonRule().getCancelAppr() == 1 ? View.VISIBLE : View.GONE);
        //如果隐藏
        if (!isCancelAppr && !isUpdateAppr) {//都为0的时候
            ll_approve_button.setVisibility(View.GONE);
        } else {//有一个为1的时候
            ll_approve_button.setVisibility(View.VISIBLE);
        }
        // The signing row appears only when a revoke may be approved, because only cancelApproval
        // sends a signature.
        ll_sign.setVisibility(bean.getButtonRule().getCancelAppr() == 1 ? View.VISIBLE : View.GONE);
        // These two sections appear only when their text is non-empty after StringUtil.empty; for
        // example, a null approve opinion hides the revoke card.
        cv_revoke_layout.setVisibility(TextUtils.isEmpty(StringUtil.empty(bean.getApproveOpinion())) ? View.GONE : View.VISIBLE);
        ll_approve_result.setVisibility(TextUtils.isEmpty(StringUtil.empty(bean.getCancelApprTime())) ? View.GONE : View.VISIBLE);
        // Old violation rows are always cleared; new rows are built only for a non-empty list.
        ll_add_illegal.removeAllViews();
        if (CollectionUtil.notEmpty(bean.getIrr())) {
            addIllegalView();
        }
        tv_department.setText(StringUtil.empty(bean.getDeptName()));
        tv_be_punished_name.setText(StringUtil.empty(bean.getUserName()));
        // The amount is joined with a unit suffix, so 50 shows as "50元".
        tv_punish_amount.setText(bean.getAmount() + "元");
        tv_punish_time.setText(StringUtil.empty(bean.getCreateTime()));
        // Tapping a picture in the scene media opens previewImage with that picture's URL.
        img_video.setNetData(this, "现场视图", bean.getAttr(), url -> {
            previewImage(url);
        });
        tv_manage_name.setText(StringUtil.empty(bean.getPunisherName()));
        GlideUtil.loadPic(this, StringUtil.empty(bean.getSign()), -1, iv_sign);
        tv_revoke_name.setText(StringUtil.empty(bean.getPunisherName()));
        tv_revoke_reason.setText(StringUtil.empty(bean.getApproveOpinion()));
        tv_revoke_time.setText(StringUtil.empty(bean.getApproveTime()));
        tv_approval_name.setText(StringUtil.empty(bean.getCancelReviewerName()));
        tv_approval_time.setText(StringUtil.empty(bean.getCancelApprTime()));
        // Any state other than 1, including 0 or -1, is shown as not agreed.
        if (bean.getCancelApprState() == 1) {
            tv_approval_state.setText("同意");
        } else {
            tv_approval_state.setText("不同意");
        }
        GlideUtil.loadPic(this, StringUtil.empty(bean.getCancelApproveSign()), -1, iv_approval_sign);
    }

    private void previewImage(String url) {
        // img_video is passed as the view the gallery opens from.
        GalleryUtil.toGallery(this,url,img_video);
    }

    private void addIllegalView() {
        // One inflated row per violation, in list order; clearing here again means a repeat call
        // never duplicates rows.
        ll_add_illegal.removeAllViews();
        for (int i = 0; i < bean.getIrr().size(); i++) {
            // Inflated without a parent and added after its four text fields are filled from the
            // same list entry.
            View view = View.inflate(this, R.layout.show_illegal_layout, null);
            TextView tv_name, tv_item, tv_content, tv_place;
            tv_name = view.findViewById(R.id.tv_name);
            tv_item = view.findViewById(R.id.tv_item);
            tv_content = view.findViewById(R.id.tv_content);
            tv_place = view.findViewById(R.id.tv_place);
            tv_name.setText(StringUtil.empty(bean.getIrr().get(i).getName()));
            tv_item.setText(StringUtil.empty(bean.getIrr().get(i).getItem()));
            tv_content.setText(StringUtil.empty(bean.getIrr().get(i).getBasis()));
            tv_place.setText(StringUtil.empty(bean.getIrr().get(i).getPlace()));
            ll_add_illegal.addView(view);
        }
    }

    @Override
    public void onDataError(String msg) {
        // On failure the previous bean and views stay as they were; only the dialog closes and the
        // message is shown.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_update: {
                // The edit screen receives this id; this screen reloads when an
                // "addElectronTicket" MyEvent arrives.
                Intent intent = new Intent(this, AddElectronTicketActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
            break;
            case R.id.cv_revoke:
                // The reason entered in the dialog is sent as the opinion by cancel.
                new RevokeDialog(this, new RevokeDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String reason) {
                        cancel(reason);
                    }
                }).show();
                break;
            case R.id.iv_share: {
                try {
                    // The bitmap matches ll_all's laid-out size; a width or height of 0 makes
                    // createBitmap throw, and the catch turns that into a failure toast.
                    Bitmap bitmap = Bitmap.createBitmap(ll_all.getWidth(), ll_all.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    ll_all.draw(canvas);
                    UMImage image = new UMImage(this, bitmap);//bitMap是一个Bitmap对象
                    // The thumbnail is a 200 by 200 image made by ThumbnailUtils.extractThumbnail
                    // from the full capture.
                    image.setThumb(new UMImage(this, ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .share();
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugUtil.toast("分享失败");
                }
            }
            break;
            case R.id.tv_agree:
                // state is set before dispatch so both the request and the success callback see
                // the same value.
                state = 1;
                // If neither flag is set, the tap sends nothing, though state has already changed.
                if (isCancelAppr) {//直接同意或者不同意审批
                    cancelApproval();
                } else if (isUpdateAppr) {//修改之后的重新审批操作
                    UpdateApproval();
                }
                break;
            case R.id.tv_disagree:
                state = -1;
                if (isCancelAppr) {//直接同意或者不同意审批
                    cancelApproval();
                } else if (isUpdateAppr) {//修改之后的重新审批操作
                    UpdateApproval();
                }
                break;
            case R.id.common_sign_csi:
            case R.id.common_sign_txt:
                sign();
                break;
        }
    }

    /**
     * 签字
     */
    private void sign() {
        // signOk receives the drawn signature file; a refusal only closes the dialog.
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                loadingDialog.show();
                // The file is uploaded under the "hycg/" prefix, and the loading dialog stays up
                // until onSignUploaded runs.
                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (key, info, res) -> onSignUploaded(key, info, res),null);
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    private void onSignUploaded(String key, ResponseInfo info, JSONObject res) {
        // An empty key, a null info or a non-OK response all count as failure, and mSignUrl keeps
        // its previous value.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.dismiss();
        common_sign_txt.setText("修改签名");
        // The returned key is what cancelApproval later sends as approveSign; it is kept in this
        // field only, and the preference read in initView is not written here.
        mSignUrl = key;
        GlideUtil.loadPic(ElectronTicketDetailActivity.this, key, 0, common_sign_csi);
    }

    /**
     * Called from the title bar button with the same capture, thumbnail and share steps as the
     * iv_share click.
     */
    private void shareLayoutAsImage(int position, View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(ll_all.getWidth(), ll_all.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ll_all.draw(canvas);
            UMImage image = new UMImage(this, bitmap);//bitMap是一个Bitmap对象
            image.setThumb(new UMImage(this, ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }

    /**
     * 修改后重新审批
     */
    private void UpdateApproval() {
        // Edit approval sends the reviewer and the state but no signature, unlike cancelApproval.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("modifyApprState", state);
        map.put("modifyReviewer", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        operatePresenter.modifyApprTElecTicket(map);
    }

    /**
     * 同意或者不同意审批
     */
    private void cancelApproval() {
        // Checked before the loading dialog is shown, so a missing signature only produces a
        // prompt.
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字！");
            return;
        }
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("approveSign", mSignUrl);
        map.put("cancelApprState", state);
        map.put("cancelReviewer", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        operatePresenter.cancelApprTElecTicket(map);
    }

    /**
     * Revoke request: the dialog's reason goes as "opinion" and the current user as "approveUser".
     */
    private void cancel(String opinion) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("opinion", opinion);
        map.put("approveUser", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        operatePresenter.cancelTElecTicket(map);
    }

    @Override
    public void onCancelSuccess(String msg) {
        loadingDialog.dismiss();
        // The event code is 1 after a revoke, 0 after an edit approval or an agreed revoke
        // approval, and -1 after a rejected revoke approval.
        EventBus.getDefault().post(new MainBus.ElectronTicket(1));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onCancelError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onUpdateApprovalSuccess(String msg) {
        // 0 is posted for both agree and disagree here, because state is not checked.
        EventBus.getDefault().post(new MainBus.ElectronTicket(0));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onCancelApprovalSuccess(String msg) {
        // state still holds the value from the latest agree or disagree tap.
        if (state == 1) {
            EventBus.getDefault().post(new MainBus.ElectronTicket(0));
        } else {
            EventBus.getDefault().post(new MainBus.ElectronTicket(-1));
        }
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onUpdateApprovalError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onCancelApprovalError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "addElectronTicket" reloads the ticket, which shows the loading dialog again; other
        // messages are ignored.
        switch (event.getMsg()) {
            case "addElectronTicket":
                getData();
                break;
        }
    }
}
