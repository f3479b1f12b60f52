/*
 * Drives the screen where a user signs in, signs out, studies material and takes an exam for one
 * arrangement whose ids arrive as intent extras. Each onResume asks the presenter for sign info;
 * onSuccess stores the server flags, showView hides disabled sections and starts location, and a
 * paper-detail request then fills the exam time, question count and pass score used when launching
 * the exam. Clicks in onClick are gated on those stored flags. The sign dialog gathers a photo, a
 * signature and the located address, submitSign sends them, and a successful sign refreshes the
 * flags. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.WaitingExaminationView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PaperDetail;
import com.brarevex.ee.modle.bean.SignInfoRecord;
import com.brarevex.ee.presenter.WaitingExaminationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.ExaminationDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitingExaminationActivity extends BaseActivity implements View.OnClickListener, IEventBus, WaitingExaminationView {


    /**
     * onClick handles the ids of the fields marked needClick.
     */
    @ViewInject(id = R.id.ll_sign_in,needClick = true)
    LinearLayout ll_sign_in;

    @ViewInject(id = R.id.ll_sign_out,needClick = true)
    LinearLayout ll_sign_out;

    @ViewInject(id = R.id.ll_sign, needClick = true)
    LinearLayout ll_sign;

    @ViewInject(id = R.id.ll_data,needClick = true)
    LinearLayout ll_data;


    @ViewInject(id = R.id.ll_examination,needClick = true)
    LinearLayout ll_examination;

    @ViewInject(id = R.id.tv_userName)
    TextView tv_userName;

    @ViewInject(id = R.id.tv_userPhone)
    TextView tv_userPhone;

    @ViewInject(id = R.id.tv_record,needClick = true)
    TextView tv_record;

    /**
     * Filled from the server in onSuccess; 0 means not done yet, and onClick allows sign-out only
     * once isSignIn is 1 and isSignOut is 0.
     */
    private int isSignIn;
    private int isSignOut;

    private LoadingDialog loadingDialog;
    /**
     * The sign dialog; getSign replaces it on each call and the sign callbacks dismiss it.
     */
    private AlertDialog dialog;
    private ImgVideoLayout img_video;
    /**
     * Written asynchronously by the location listener, so it is null until the first fix and the
     * dialog's location field may open empty.
     */
    private String address;
    private int enterId;
    private int userId;
    /**
     * Starts from the stored preference and is replaced by the upload path from the signature
     * widget; sent as signIn or signOut.
     */
    private String mSignUrl;
    private String photo;
    private int jId;
    private int tExamWXUserId;
    private int paperId;
    /**
     * A value of 0 makes showView hide the matching section.
     */
    private int isSign,isTest,isMate;
    private int stuState;
    /**
     * Starts from the intent and is overwritten by the server; 0 means no answer yet, so the exam
     * button starts an exam instead of showing the score dialog.
     */
    private int answerId;
    private String score;
    private WaitingExaminationPresenter mPresenter;
    /**
     * These stay 0 until onPaperDetailSuccess runs, and are then passed to the exam screens as
     * strings.
     */
    private int examTime;
    private int titleCount;
    private int passScore;
    private String studyMode;
    /**
     * A value of 1 allows studying or exams in the valid period and allows a retake, respectively.
     */
    private int canTest;
    private int canRepeatExam;

    private PermissionDescriptionDialog permissionDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme= APP_THEME.WHITE_THEME;
        activity_layoutId= R.layout.activity_waiting_examination;
    }

    /**
     * At most one client is kept: initBd stops the previous one and onDestroy stops it and clears
     * the reference.
     */
    public LocationClient mLocationClient = null;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        this.mPresenter = new WaitingExaminationPresenter(this);
    }

    @Override
    public void initView() {
        // Registration here is matched by unregister in onDestroy; onEvent receives the events.
        EventBus.getDefault().register(this);
    }


    @Override
    public void init() {
        setTitleStr("教培考");
        // Shared by every request; each presenter callback dismisses it.
        loadingDialog = new LoadingDialog(this, -1,null);

        // A missing extra defaults to 0; tExamWXUserId is later replaced by the server value in
        // onSuccess.
        jId = this.getIntent().getIntExtra("jid",0);
        studyMode = this.getIntent().getStringExtra("studyMode");
        answerId = this.getIntent().getIntExtra("answerId",0);
        tExamWXUserId = this.getIntent().getIntExtra("tExamWXUserId",0);

        // Without stored user info, enterId and userId stay 0 and those zeros go to the presenter.
        LoginRecord.object object = LoginUtil.getUserInfo();
        if (object!=null){
            enterId = object.enterpriseId;
            userId = object.id;
            tv_userName.setText("姓名："+object.userName);
            tv_userPhone.setText("电话："+object.phone);
        }
    }

    /**
     * Opens a camera-only picker; the captured path comes back through onActivityResult.
     */
    private void takePhoto(int type) {
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxVideoSelectable(0);
        picker.build().show();
    }

    /**
     * If permission is already held, location starts at once; otherwise an explanation dialog is
     * shown while permission is requested, and requestPermission's completion dismisses it and
     * retries.
     */
    private void getLocation() {
        if (PermissionUtils.checkLocationPermission(this)) {
            initBd();
        } else {
            permissionDialog=new PermissionDescriptionDialog(this,
                    getResources().getString(R.string.location_permission),
                    getResources().getString(R.string.location_permission_content));
            permissionDialog.show();
            requestPermission();
        }
    }

    /**
     * Type 1 is sign-in and 2 is sign-out, as onClick passes them; each call builds a new
     * non-cancelable dialog that closes only through cancel or a sign callback.
     */
    private void getSign(int type) {
        mSignUrl = SPUtil.getString("psd");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.exmaination_sign_dialog_layout, null);
        img_video = view.findViewById(R.id.img_video);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText tv_location = view.findViewById(R.id.tv_location);
        CommonSignWidget2 common_sign_widget = view.findViewById(R.id.common_sign_widget);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        if (type == 1)
            tv_title.setText("签到");
        else
            tv_title.setText("签退");
        tv_location.setText(address);
        img_video.setOnlyOne(1);

        // Taking a photo goes through takePhoto and tapping a picked image previews it through
        // openGallery.
        img_video.setLocalPick(this, "证件照",
                index -> takePhoto(index),
                path -> openGallery(path)
        );

        // onOriginalSignFile shows the loading dialog while the signature uploads;
        // onUploadSignReturn hides it.
        common_sign_widget.setWidgetConfig(new CommonSignWidget2.WidgetConfig(true, "签字", mSignUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String uploadPath) {
                // The path is stored whatever isSuccess reports.
                mSignUrl = uploadPath;
                loadingDialog.dismiss();
            }
        });


        // OK only submits; the dialog stays open until onSingSuccess or onSignError closes it.
        tv_ok.setOnClickListener(v -> 
                submitSign(type,tv_location,v)
        );

        tv_cancel.setOnClickListener(v -> 
                dismissDialog(v)
        );

        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Called from onResume, after a successful sign and on the "black_jpk" event; results arrive
     * in onSuccess or onError.
     */
    private void getSignInfo() {
        loadingDialog.show();
        mPresenter.getSignInfo(enterId,
                userId,
                jId,
                tExamWXUserId
        );
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    /**
     * showView calls getLocation after every sign-info refresh, so this can run on each resume;
     * stopping the old client first keeps two clients from updating address at once.
     */
    private void initBd(){
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        // High accuracy with bd09ll coordinates, and both the address and the location description
        // are requested because the listener builds address from them.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式为高精度
        option.setCoorType("bd09ll"); // 设置返回经纬度坐标类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);

        BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //拼接地址信息
                if(StringUtils.isNoneBlank(bdLocation.getAddrStr()) && StringUtils.isNoneBlank(bdLocation.getLocationDescribe())) {
                    address = bdLocation.getAddress().province
                            +bdLocation.getAddress().city+ bdLocation.getAddress().district + bdLocation.getAddress().street + bdLocation.getAddress().streetNumber
                            + "  " + bdLocation.getLocationDescribe() ;
                } else {
                    address = "";
                }
            }
        };
        //设置监听函数
        mLocationClient.registerLocationListener(myListener);
        // Once started, the listener keeps overwriting address until the client is stopped.
        mLocationClient.start();

    }

    /**
     * The address is read from the edit text, so a user's edit is what is sent. Type 1 adds
     * signIn; any other type adds signOut. An empty photo only shows a toast and sends nothing.
     */
    private void submitSign(int type, EditText tv_location, View v) {
        photo = img_video.getLocalUploadList().get(0);
        DebugUtil.log("photo",photo);
        if (TextUtils.isEmpty(photo)) {
            DebugUtil.toast("请拍照");
        } else {
            loadingDialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("enterId", enterId);
            map.put("loginUserId", userId);
            map.put("type", type);
            map.put("address", tv_location.getText().toString());
            map.put("jId", jId);
            map.put("photo", photo);
            map.put("studyMode", studyMode);
            map.put("tExamWXUserId", tExamWXUserId);
            if (type == 1)
                map.put("signIn", mSignUrl);
            else
                map.put("signOut", mSignUrl);

            DebugUtil.gsonString(map);
            mPresenter.getSignInOrOut(map);
        }
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Only onComplete acts. It checks the permission again instead of reading the emitted
     * Permission, and a denial ends in a toast pointing to settings.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionDialog.dismiss();
                        if (PermissionUtils.checkLocationPermission(WaitingExaminationActivity.this)) {
                            initBd();
                        } else {
                            DebugUtil.toast("如需使用，请在设置中打开位置权限");
                        }
                    }
                });
    }


    /**
     * Takes the first path from the picker result and places it in the photo slot only when there
     * is Wi-Fi or mobile data; otherwise it asks the user to check the network.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            String imgSrc = list.get(0);
            if (JudgeNetUtil.hasNetWithWiFiOr4G(WaitingExaminationActivity.this))
                img_video.setLocalImgByIndex(0, imgSrc, true);
            else
                DebugUtil.toast("请检查网络~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_sign_in:
                // Sign-in is offered only while isSignIn is 0.
                if (isSignIn==0){
                    getSign(1);
                } else{
                    DebugUtil.toast("已签到过了，不能再签到了");
                }
                break;
            case R.id.ll_sign_out:
                // The not-signed-in message is checked first, so sign-out can happen only once and
                // only after sign-in.
                if (isSignIn != 1) {
                    DebugUtil.toast("请先签到");
                } else if (isSignOut == 0 && isSignIn == 1) {
                    getSign(2);
                } else {
                    DebugUtil.toast("已签退过了，不能再签退了");
                }
                break;
            case R.id.ll_data:
                // Study material opens only when canTest is 1.
                if (canTest ==1){
                    Intent intent = new Intent(this,ExaminationDataActivity.class);
                    intent.putExtra("jid",jId);
                    intent.putExtra("tExamWXUserId",tExamWXUserId);
                    startActivity(intent);
                } else {
                    DebugUtil.toast("不在有效时间段内不能学习");
                }
                break;
            case R.id.ll_examination:
                // When isTest is not 1 the tap does nothing. A stuState of 1 or -1 allows the
                // exam; other values ask the user to finish the material first.
                if (isTest == 1) {
                    if (stuState==1 || stuState==-1) {
                        // With no answer yet, a new exam starts. Otherwise a score dialog offers
                        // the answers (ok) or a retake (cancel).
                        if (answerId == 0) {
                            //去考试
                            if (canTest ==1){
                                Intent intent = new Intent(this, UnderExaminationActivity.class);
                                intent.putExtra("jid", jId);
                                intent.putExtra("type", "10");
                                intent.putExtra("name", "教培考试题");
                                // If the paper detail has not arrived yet, these extras are "0".
                                intent.putExtra("count", titleCount + "");
                                intent.putExtra("limit", examTime + "");
                                intent.putExtra("passScore",passScore+"");
                                intent.putExtra("tExamWXUserId",tExamWXUserId);
                                startActivity(intent);
                            } else {
                                DebugUtil.toast("不在考试有效时间段内不可考试");
                            }
                        } else {
                            //去查阅
                            String dialogText = "您当前得分："+score+"分！";
                            ExaminationDialog dialog = new ExaminationDialog(this, "提示", dialogText, "查看答案", "重新考试", new ExaminationDialog.OnOKCancelListener() {
                                @Override
                                public void ok() {
                                    // The answer id is passed under the key "id" as a string.
                                    Intent intent = new Intent(WaitingExaminationActivity.this, ExaminationParseActivity.class);
                                    intent.putExtra("type", "10");
                                    intent.putExtra("name", "教培考试题");
                                    intent.putExtra("count", titleCount + "");
                                    intent.putExtra("limit", examTime + "");
                                    intent.putExtra("id", answerId + "");
                                    startActivity(intent);
                                }

                                @Override
                                public void cancel() {

                                    //重新考试
                                    if (canTest ==1){
                                        if (canRepeatExam ==1){
                                            Intent intent = new Intent(WaitingExaminationActivity.this, UnderExaminationActivity.class);
                                            intent.putExtra("jid", jId);
                                            intent.putExtra("type", "10");
                                            intent.putExtra("name", "教培考试题");
                                            intent.putExtra("count", titleCount + "");
                                            intent.putExtra("limit", examTime + "");
                                            intent.putExtra("passScore",passScore+"");
                                            intent.putExtra("tExamWXUserId",tExamWXUserId);
                                            startActivity(intent);
                                        } else {
                                            DebugUtil.toast("超过重考次数，不可以重复考试");
                                        }
                                    } else {
                                        DebugUtil.toast("不在考试有效时间段内不可考试");
                                    }

                                }
                            });
                            dialog.show();
                        }
                    } else {
                        DebugUtil.toast("请先完成资料学习再考试");
                    }
                }

                break;
            case R.id.tv_record:
                Intent intent = new Intent(this,SignRecordActivity.class);
                intent.putExtra("jid", jId);
                intent.putExtra("tExamWXUserId",tExamWXUserId);
                startActivity(intent);

                break;
        }
    }

    /**
     * This only hides sections and never shows them again, so a section hidden once stays hidden
     * while the activity lives. It calls getLocation on every refresh while isSign is nonzero.
     */
    private void showView(){
        if (isSign==0){
            ll_sign.setVisibility(View.GONE);
        } else {
            getLocation();
        }
        if (isMate==0){
            ll_data.setVisibility(View.GONE);
        }
        if (isTest==0){
            ll_examination.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient!=null){
            mLocationClient.stop();
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses the loading dialog so a failed sign-info request does not leave it spinning.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }


    /**
     * "black_jpk" refreshes the sign info and "look_jpk" closes this screen; any other message is
     * ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "black_jpk":
                getSignInfo();
                break;
            case "look_jpk":
                finish();
                break;
        }
    }

    @Override
    public void onPaperDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onPaperDetailSuccess(PaperDetail.ObjectBean object) {
        loadingDialog.dismiss();
        if (object!=null){
            examTime = object.getAnswerTime();
            titleCount = object.getQuesCount();
            passScore = object.getPassScore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSignInfo();
    }

    @Override
    public void onSignError(String msg) {
        // Closes both dialogs and shows the message, so the user must open the sign dialog again.
        dialog.dismiss();
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Closes the sign dialog and the loading dialog, ignores msg, and refreshes the flags so the
     * buttons reflect the new sign state.
     */
    @Override
    public void onSingSuccess(String msg) {
        dialog.dismiss();
        loadingDialog.dismiss();
        getSignInfo();
    }

    /**
     * Copies the server flags, updates the sections, then requests the paper by paperId; the
     * loading dialog shown by getSignInfo stays up until the paper-detail callback dismisses it.
     */
    @Override
    public void onSuccess(SignInfoRecord.ObjectBean object) {
        isSignIn = object.getIsIn();
        isSignOut = object.getIsOut();
        paperId = object.getPaperId();
        tExamWXUserId = object.getTExamWXUserId();
        isTest = object.getIsTest();
        isSign = object.getIsSign();
        isMate = object.getIsMate();
        answerId = object.getAnswerId();
        score = object.getScore();
        canTest = object.getCanTest();
        stuState = object.getStuState();
        canRepeatExam = object.getCanRepeatExam();
        showView();
        mPresenter.getTestPaperInfo(paperId);
    }
}
