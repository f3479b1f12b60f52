/*
 * Shows one visitor entry application, passed in through the intent, and lets the user approve or
 * reject it while it is still pending. initView binds the views, reads the record and tab type,
 * then calls setVisitDetailData, which fills every field and switches the layout by the record's
 * state. For a pending record, getTime asynchronously fetches canSelectTime, and setTime then
 * prefills the validity time. The signature comes from a stored value or from the sign dialog plus
 * an upload, and ends up in mSignUrl. setPostData checks the choice, text and signature, posts the
 * decision, broadcasts refresh events and closes the screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.WbEnterRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.VisitDetail;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @class describe  参观人员申请详情
 */
public class VisitDetailActivity extends BaseActivity implements  View.OnClickListener {
    /**
     * Approve (true) or reject (false) choice, toggled only through setIsPastApply. It decides
     * which input setPostData requires and is sent as isPass.
     */
    private boolean mIsPastApply = true;
    /**
     * Trimmed snapshots of the validity and opinion inputs, taken at submit time in setPostData.
     */
    private String mTermOfValidity = "", mSuggestion = "";
    @ViewInject(id = R.id.tv_source)
    TextView tv_source;
    @ViewInject(id = R.id.tv_registered)
    TextView tv_registered;
    @ViewInject(id = R.id.tv_sex)
    TextView tv_sex;
    @ViewInject(id = R.id.tv_temperature)
    TextView tv_temperature;
    /**
     * mCsiSign shows the current signature, and clicking it opens the sign dialog for pending
     * records.
     */
    private CustomShapeImageView mCiHeadImage,mCsiSign;
    private View mCvOperation;
    private TextView mTvApplyName, mTvIDCard, mTvPhoneNum, mTvApplyTime, mTvTermOfValidity ,mTvScore, mTvApplyArea, mTvApplyDocking, mTvObjective, mTvOK, mTvCancel, mTvState,mTvIsPassResult;
    private EditText mTvSuggestion;
    private TextView  enterNameTv;
    private Button mBtnApplySubmit;
    private VisitRecord.ObjectBean objectBean;
    private Context mContext;
    @ViewInject(id = R.id.tv_person_type)
    TextView tv_person_type;
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.img_video_goods)
    ImgVideoLayout img_video_goods;
    @ViewInject(id = R.id.tv_car_number)
    TextView tv_car_number;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    /**
     * Signature reference sent as "sign". It is filled from the stored "psd" value or from a
     * successful upload key, and setPostData refuses to submit while it is empty.
     */
    private String mSignUrl;

    /**
     * Server value from getTime. 0 lets the validity picker open, and 1 pins validity to 23:59
     * today. It stays 0 until the response arrives, so the picker is allowed before then.
     */
    private int canSelectTime;
    private LinearLayout mLayoutTime,mLayoutResult;

    /**
     * Tab type from the "vrtst" extra, defaulting to 0. Value 3 hides the submit controls, and the
     * value is echoed back in the list refresh event after submitting.
     */
    private Integer tabType;
    @Override
    public void init() {
        setTitleStr("外来人员申请");
    }

    @Override
    public void initView() {
        // Context kept for building the sign dialog inside onClick.
        mContext=this;
        mCiHeadImage = findViewById(R.id.headImage);
        mTvApplyName =  findViewById(R.id.applyName);
        mTvIDCard =  findViewById(R.id.IDCard);
        mTvPhoneNum =  findViewById(R.id.phoneNum);
        mTvApplyTime =  findViewById(R.id.applyTime);
        mTvScore =  findViewById(R.id.score);
        mTvApplyArea =  findViewById(R.id.applyArea);
        mTvApplyDocking =  findViewById(R.id.applyDocking);
        mTvObjective =  findViewById(R.id.objective);
        mTvState =  findViewById(R.id.state);
        mTvOK =  findViewById(R.id.oK);
        mTvCancel =  findViewById(R.id.cancel);
        mTvTermOfValidity =  findViewById(R.id.termOfValidity);
        mTvSuggestion =  findViewById(R.id.suggestion);
        mBtnApplySubmit =  findViewById(R.id.applySubmit);
        mCvOperation =  findViewById(R.id.operation);
        mTvIsPassResult =  findViewById(R.id.isPassResult);
        mLayoutResult =  findViewById(R.id.layoutResult);
        mLayoutTime =  findViewById(R.id.ll_timeN);
        enterNameTv =  findViewById(R.id.enter_name_tv);
        mCsiSign =  findViewById(R.id.ivSHQZi);


        mTvOK.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mBtnApplySubmit.setOnClickListener(this);
        mTvTermOfValidity.setOnClickListener(this);
        mCsiSign.setOnClickListener( this);

        // The record must be present: setVisitDetailData and every click branch dereference
        // objectBean without a null check.
        objectBean = (VisitRecord.ObjectBean) getIntent().getSerializableExtra("vrdd");
        tabType = getIntent().getIntExtra("vrtst",0);
        setVisitDetailData();


    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_visit_detail;
    }

    @Override
    public void onClick(View view) {
        // Listeners are attached whatever the state, so each editing branch re-checks state 0
        // (pending) itself.
        switch (view.getId()){
            case R.id.oK:
                setIsPastApply(true);
                break;
            case R.id.cancel:
                setIsPastApply(false);
                break;
            case R.id.termOfValidity:  //选择日期
                // The picker opens only for a pending record when the server allowed free choice
                // (canSelectTime 0).
                if(objectBean.getState()==0 && canSelectTime==0){//待进入才能选时间
                    setDateTimePicker();
                }
                break;
            case R.id.applySubmit:  //提交
                if (objectBean.getState() == 0) {
                    setPostData();
                }
                break;
            case R.id.ivSHQZi: //签字
                if (objectBean.getState() == 0) {
                    // The dialog hands back a signature File. It only counts as signed once the
                    // upload callback stores its key.
                    new BottomSignDialog.Builder(mContext)
                            .setConfirmStr("确认签字")
                            .setOnDialogClickListener(file -> {
                                // Upload result arrives later in onSignUploaded.
                                uploadSignature(file);
                            })
                            .build()
                            .show();
                }
                break;

        }
    }

    private void uploadSignature(File file){
        upLoadImg(file.getPath());
    }

    /**
     * Asks the server, by the user's enterpriseId, how the validity time may be chosen. On code 1
     * it stores the answer and rewrites the displayed time through setTime.
     */
    private void getTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        HttpUtil.getInstance().qryWbEnterCurDayValidByApp(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WbEnterRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WbEnterRecord t) {
                        // Any code other than 1 only toasts the message, leaving canSelectTime at
                        // 0 and the prefilled text unchanged.
                        if(t==null|| t.code!=1){
                            DebugUtil.toast(t.message);
                            return;
                        }
                        canSelectTime = t.object;
                        setTime();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常");
                    }
                });
    }

    /**
     * DatePicker months are zero-based, so 1 is added. Month and day are zero-padded to two digits
     * with a fixed 18:00 time, e.g. index 2 and day 5 give "-03-05 18:00".
     */
    private void onValidDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }
        mTvTermOfValidity.setText(year + "-" + month + "-" + day + " 18:00");
    }

    private void openPersonPhotoGallery(String photoUrl) {
        GalleryUtil.toGallery(VisitDetailActivity.this,photoUrl,img_video);
    }
    private void openGoodsPhotoGallery(String photoUrl) {
        GalleryUtil.toGallery(VisitDetailActivity.this,photoUrl,img_video_goods);
    }
    /**
     * Splits the shown text at the space to drop the time, then at "-" into year, month and day
     * strings that seed the calendar dialog.
     */
    private void setDatePicker() {
        String date = mTvTermOfValidity.getText().toString();
        date = date.split(" ")[0];
        String[] strings = date.split("-");
        showCalendarDialog(strings, true, (view, year, monthOfYear, dayOfMonth) -> onValidDatePicked(view, year, monthOfYear, dayOfMonth));
    }

    /**
     * Year-month-day-hour-minute picker limited to 5 years. Confirming writes DateUtil's
     * formatting of the chosen date into the validity field, and the change listener does nothing.
     */
    private void setDateTimePicker() {
        DatePickDialog du = new DatePickDialog(this);
        //实例化对话框
        du.setYearLimt(5);
        du.setTitle("选择时间");
        du.setType(DateType.TYPE_YMDHM);
        du.setMessageFormat("yyyy-MM-dd HH:mm");
        du.setOnChangeLisener(new OnChangeLisener () {
            @Override
            public void onChanged(Date date) {
            }
        });
        du.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                mTvTermOfValidity.setText(DateUtil.formatToString(date));
            }
        });
        du.show();
    }

    private void setIsPastApply(boolean isPastApply) {
        if (isPastApply) {
            mIsPastApply = true;
            // The approve branch also recolours the two buttons so the selected one shows green.
            mLayoutTime.setVisibility(objectBean.getState() == 0 && objectBean.isLastNode == 0 ? View.GONE : View.VISIBLE);
            // Choosing approve shows the time row again, except on a pending record at a non-last
            // approval node (isLastNode == 0), where validTime is not sent.
            mTvOK.setBackgroundColor(Color.parseColor("#33CC00"));
            mTvCancel.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            mIsPastApply = false;
            // Rejecting always hides the validity row, since no time is needed for a rejection.
            mLayoutTime.setVisibility(View.GONE);
            mTvOK.setBackgroundColor(Color.parseColor("#999999"));
            mTvCancel.setBackgroundColor(Color.parseColor("#33CC00"));
        }
    }

    /**
     * Validation order: validity is required when approving, an opinion when rejecting, then a
     * signature in both cases. Each failure toasts and returns without a request.
     */
    private void setPostData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        mTermOfValidity = mTvTermOfValidity.getText().toString().trim();
        mSuggestion = mTvSuggestion.getText().toString().trim();
        if (mIsPastApply) {
            if ("".equals(mTermOfValidity)) {
                DebugUtil.toast("请选择有效期");
                return;
            }
        } else {
            if ("".equals(mSuggestion)) {
                DebugUtil.toast("请输入您的意见");
                return;
            }
        }
        if(TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请签字！");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entryId", objectBean.getId());
        // isPass goes in as a boxed Boolean from the current choice. The opinion is sent even when
        // empty on approval.
        params.put("isPass", (boolean)mIsPastApply);
        params.put("loginId", userInfo.id);
        params.put("mobile", objectBean.getMobile());
        params.put("opinion", mSuggestion);
        // validTime is sent only when isLastNode is non-zero, matching the hidden time row for
        // non-last nodes in setIsPastApply.
        if(objectBean.isLastNode!=0){
            params.put("validTime", mTermOfValidity);
        }
        params.put("sign", mSignUrl);
        params.put("recordApproveId", objectBean.recordApproveId);
        DebugUtil.gsonString(params);
        HttpUtil.getInstance().setPastApply(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<VisitDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VisitDetail t) {
                        // On code 1 it posts a list refresh tagged with tabType and a "getRed"
                        // event, then closes. Other codes toast the server message and keep the
                        // screen open for a retry.
                        if (t != null && t.getCode()==1) {
                            EventBus.getDefault().post(new MainBus.RefreshListsEvent(tabType));
                            EventBus.getDefault().post(new MyEvent("getRed"));
                            DebugUtil.toast("提交成功");
                            finish();
                        } else {
                            DebugUtil.toast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures keep the screen and inputs intact, so the user can
                        // resubmit.
                        DebugUtil.toast("网络异常：" + e.getMessage());
                    }
                });
    }
    /**
     * Picks the default validity text. First comes now plus 6*3600*1000 = 21,600,000 ms (six
     * hours), formatted yyyy-MM-dd HH:mm. A non-empty server validTime replaces it, and
     * canSelectTime 1 overrides both.
     */
    private void setTime(){
        String currentTime = TimeUtils.getStrTime("" + (System.currentTimeMillis()+6*3600*1000), "yyyy-MM-dd HH:mm");
        if(!TextUtils.isEmpty(objectBean.validTime)){ //如果后台传来了
            currentTime=objectBean.validTime;
        }
        if(canSelectTime==1){ //当天一次
            // Today's date with a fixed 23:59, e.g. the current day followed by " 23:59".
            String currentTimeNoH = TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy-MM-dd")+" 23:59";
            currentTime=currentTimeNoH;
        }
        mTvTermOfValidity.setText(currentTime);
    }

    private void setVisitDetailData() {
        LoginUtil.getUserInfo();
        // An empty photo falls back to the default header drawable, so the avatar always shows
        // something.
        if (StringUtils.isNullOrEmpty( objectBean.getPhoto())) {
            mCiHeadImage.setImageResource(R.drawable.ic_default_header);
        } else {
            GlideUtil.loadPic(this, objectBean.getPhoto(), -1, mCiHeadImage);
        }
        // Guarded fields keep the layout's own text when the record value is empty.
        if(!TextUtils.isEmpty(objectBean.getName())){
            mTvApplyName.setText(objectBean.getName());
        }
        if(objectBean.enterType==1) {//1：商务人员，否则：作业人员
            tv_person_type.setText("商务人员");
        }else {
            tv_person_type.setText("作业人员");
        }
        if(!TextUtils.isEmpty(objectBean.getIdcard()) ){
            mTvIDCard.setText(objectBean.getIdcard());
        }
        if(!TextUtils.isEmpty(objectBean.getMobile())){
            mTvPhoneNum.setText(objectBean.getMobile());
        }
        if( !TextUtils.isEmpty(objectBean.getEnterTime())){
            mTvApplyTime.setText(objectBean.getEnterTime());
        }

        // examPass 1 means an exam was taken. scorePass 0 labels the score as failed and any other
        // value as passed, while examPass other than 1 shows that no exam is needed.
        if(objectBean.getExamPass()==1){
            if(objectBean.getScorePass()==0){
                mTvScore.setText(objectBean.getScore()+"分（不及格）"); //是否合格
            }else {
                mTvScore.setText(objectBean.getScore()+"分（及格）"); //是否合格
            }

        }else { //无需考试
            mTvScore.setText("无需考试");
        }


        if(!TextUtils.isEmpty(objectBean.getAreaName())){
            mTvApplyArea.setText(objectBean.getAreaName());
        }
        if(!TextUtils.isEmpty(objectBean.getCallForName()) ){
            mTvApplyDocking.setText(objectBean.getCallForName());
        }
        if(!TextUtils.isEmpty(objectBean.getPurpose()) ){
            mTvObjective.setText(objectBean.getPurpose());
        }
        if (!TextUtils.isEmpty(objectBean.getEnterName()) ){
            enterNameTv.setText(objectBean.getEnterName());
        }
        if (!TextUtils.isEmpty(objectBean.getTemperature()) ){
            tv_temperature.setText(objectBean.getTemperature()+" ℃");
        }
        if (!TextUtils.isEmpty(objectBean.getStartPlace()) ){
            tv_source.setText(objectBean.getStartPlace());

        }
        // These three are set unconditionally through StringUtil.empty, unlike the guarded fields
        // above.
        tv_sex.setText(StringUtil.empty(objectBean.getSex()));
        tv_car_number.setText(StringUtil.empty(objectBean.getCarNum()));
        tv_registered.setText(StringUtil.empty(objectBean.getAddress()));

        // The single personal photo is padded with two empty strings to three entries, then passed
        // to ImgVideoLayout as a JSON array. Tapping opens the gallery.
        String photoUrl=StringUtil.empty(objectBean.photo);
        if(!TextUtils.isEmpty(photoUrl)){
            List<String> photoUrlList=new ArrayList<>();
            photoUrlList.add(photoUrl);
            photoUrlList.add("");
            photoUrlList.add("");
            img_video.setNetData(this,"个人照片", new Gson().toJson(photoUrlList),(photo)->{
                openPersonPhotoGallery(photo);
            });
        }
        String photoGoods=StringUtil.empty(objectBean.materielPhoto);
        if(!TextUtils.isEmpty(photoGoods)){
            // The goods photo string is split by StringUtil.getStringList and padded to three
            // entries: empty gets 3 blanks, 1 item gets 2, 2 items get 1, and 3 or more are
            // unchanged.
            List<String> vedios= StringUtil.getStringList(photoGoods);
            if(CollectionUtil.isEmpty(vedios)){
                vedios.add("");
                vedios.add("");
                vedios.add("");
            }else if( vedios.size()==1){
                vedios.add("");
                vedios.add("");
            }else if( vedios.size()==2){
                vedios.add("");
            }
            img_video_goods.setNetData(this,"物品照片", new Gson().toJson(vedios),(vedio)->{
                openGoodsPhotoGallery(vedio);
            });
        }
        // Pending records fetch the time rule and reuse the stored "psd" signature if one exists.
        // They show the editable result controls and default the choice to approve.
        if (objectBean.getState() == 0) {//待签字
            getTime();
            String psd= SPUtil.getString("psd");
            if(!TextUtils.isEmpty(psd)){
                mSignUrl=psd;
                GlideUtil.loadPic(this, psd, 0, mCsiSign);
            }
            mTvState.setText("待放行");
            mLayoutResult.setVisibility(View.VISIBLE);
            mTvIsPassResult.setVisibility(View.GONE);
            setIsPastApply(true);
            mTvTermOfValidity.setTextColor(Color.parseColor("#333333"));

            // Tab 3 shows the pending record read-only, with no submit button and no
            // approve/reject buttons.
            if (tabType!= 3) {
                mBtnApplySubmit.setVisibility(View.VISIBLE);
                mCvOperation.setVisibility(View.VISIBLE);
            } else {
                mBtnApplySubmit.setVisibility(View.GONE);
                mCvOperation.setVisibility(View.GONE);
            }

            mTvSuggestion.setEnabled(true);
        } else if (objectBean.getState() == 1) {//准许
            mTvState.setText("已放行");
            mLayoutResult.setVisibility(View.GONE);
            mTvIsPassResult.setVisibility(View.VISIBLE);
            mTvIsPassResult.setText("已放行");
            mCvOperation.setVisibility(View.VISIBLE);
            ll_sign.setVisibility(View.GONE);
            setIsPastApply(true);
            mTvTermOfValidity.setTextColor(Color.parseColor("#999999"));
            mTvTermOfValidity.setText(objectBean.getValidTime());
            mTvSuggestion.setTextColor(Color.parseColor("#999999"));
            mTvSuggestion.setText(objectBean.getOpinion());
            mTvSuggestion.setEnabled(false);
            mBtnApplySubmit.setVisibility(View.GONE);

        } else if (objectBean.getState() == 2) {//禁止
            mTvState.setText("不放行");
            mLayoutResult.setVisibility(View.GONE);
            mTvIsPassResult.setVisibility(View.VISIBLE);
            mTvIsPassResult.setText("不放行");
            mCvOperation.setVisibility(View.GONE);
            mBtnApplySubmit.setVisibility(View.GONE);
            mTvSuggestion.setEnabled(false);
        }
    }
    /**
     * Uploads the file under the "hycg/" prefix, with the callback routed to onSignUploaded.
     */
    private void upLoadImg(String path ){
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true,
                (key, info, res) -> { onSignUploaded(key, info, res);},
                null);
    }

    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        // Success needs a non-empty key and an OK response. On failure the previous mSignUrl,
        // stored or earlier upload, is kept.
        boolean isOK =  !TextUtils.isEmpty(key)&& info != null && info.isOK();
        if (isOK) {
            // The upload key itself becomes the "sign" value sent by setPostData.
            mSignUrl = key;
            GlideUtil.loadPic(this, key, -1, mCsiSign);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }
}
