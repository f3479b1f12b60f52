/*
 * Shows a shift handover record and runs its three stages, chosen by the status of the record
 * passed in the intent: starting a handover, a pending takeover, or a finished record. initView
 * fills the shared views from JSON strings held on that record. onClick, onActivityResult and the
 * signature dialog then collect the taker, the inspection results, a handover video and a
 * signature. Both submit paths write into the same bean and post it through dealHandover, with
 * deal type 1 for handing over and 2 for taking over. A new signature file is uploaded first, and
 * on success code 1 the activity finishes with result 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.HandoverJobTicketAdapter;
import com.brarevex.ee.modle.adapter.HiddenAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.HandoverInspectRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.Inspect;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HandoverAddActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = "HandoverAddActivity";

    @ViewInject(id = R.id.iv_signature1)
    private CustomShapeImageView iv_signature1;

    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.tv8)
    private TextView tv8;
    @ViewInject(id = R.id.tv9)
    private TextView tv9;
    @ViewInject(id = R.id.tv10)
    private TextView tv10;
    @ViewInject(id = R.id.tv11)
    private TextView tv11;

    @ViewInject(id = R.id.tv_commit2)
    private TextView tv_commit2;

    @ViewInject(id = R.id.tv_hand, needClick = true)
    private TextView tv_hand;

    @ViewInject(id = R.id.et_suggest)
    private EditText et_suggest;

    @ViewInject(id = R.id.card_commit, needClick = true)
    private CardView card_commit;

    @ViewInject(id = R.id.tvNull)
    private TextView tvNull;


    @ViewInject(id = R.id.iv_signature2)
    private CustomShapeImageView iv_signature2;

    @ViewInject(id = R.id.card1)
    private CardView card1;
    @ViewInject(id = R.id.card2)
    private LinearLayout card2;
    @ViewInject(id = R.id.card3)
    private LinearLayout card3;
    @ViewInject(id = R.id.card4)
    private CardView card4;
    @ViewInject(id = R.id.card5)
    private CardView card5;
    @ViewInject(id = R.id.card6)
    private CardView card6;

    @ViewInject(id = R.id.card_commit2, needClick = true)
    private CardView card_commit2;

    @ViewInject(id = R.id.card_commit3, needClick = true)
    private CardView card_commit3;

    @ViewInject(id = R.id.recyclerview1)
    private RecyclerView recyclerview1;

    @ViewInject(id = R.id.recyclerview2)
    private RecyclerView recyclerview2;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    @ViewInject(id = R.id.ivJBVideo)
    private ImgVideoLayout ivJBVideo;

    @ViewInject(id = R.id.ivJBVideoBottom)
    private ImgVideoLayout ivJBVideoBottom;

    /**
     * Id and name of the chosen taker, set only in onActivityResult from the people chooser;
     * goCommit refuses to submit while the id is null or 0.
     */
    private Integer endUserId;
    private String endUserName;

    @ViewInject(id = R.id.ll_img_video_bottom)
    private LinearLayout ll_img_video_bottom;

    /**
     * Record received under the "bean" extra in init. initView finishes the activity when it is
     * null, and goCommit, goSuccession and the inspection result all write into this same object
     * before it is sent.
     */
    private HandoverRecord.ObjectBean bean;

    /**
     * Starts from the stored "psd" preference in initView. It is replaced by the uploaded URL when
     * the signature dialog yields a new file instead of a local signature.
     */
    private String mSignUrl;//签名图片地址

    /**
     * Created in init with -1 and null arguments; shown before each network call and dismissed in
     * its success and error callbacks.
     */
    private LoadingDialog loadingDialog;

    @ViewInject(id = R.id.ivPlay, needClick = true)
    private ImageView ivPlay;

    @ViewInject(id = R.id.ivDelete, needClick = true)
    private ImageView ivDelete;

    @ViewInject(id = R.id.ivShowPlay, needClick = true)
    private ImageView ivShowPlay;

    @ViewInject(id = R.id.csImage, needClick = true)
    private CustomShapeImageView csImage;

    @ViewInject(id = R.id.llLayout, needClick = true)
    private LinearLayout llLayout;

    /**
     * Slot in ivJBVideo that the next picked video fills; takeVideos sets it before opening the
     * picker, and onActivityResult reads it when the path comes back.
     */
    private int selectVideoIndex = 0;

    /**
     * Holds the uploaded URL for the video shown in csImage. showUploadedThumbnail clears it
     * before adding, so it carries at most one entry, and ivPlay plays entry 0.
     */
    private ArrayList<String> localUploadList = new ArrayList<>();

    /**
     * Opens a camera-only picker for one video and no images. The picked path does not come back
     * here; it arrives in the last branch of onActivityResult through
     * SmartMediaPicker.getResultData.
     */
    private void addHandoverVideo() {

        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxImageSelectable(0);
        picker.withMaxVideoSelectable(1);
        picker.withMaxVideoLength(180000);
        picker.withMaxVideoSize(20);
        picker.build().show();
    }

    /**
     * Resets csImage to the add placeholder and hides its play and delete buttons; only these
     * views change here.
     */
    private void deleteVideo() {
        csImage.setImageResource(R.drawable.ic_add_photo_holder);
        ivPlay.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
    }

    /**
     * Removes null entries and entries with rectifyState 5 in place through the iterator, then
     * returns the same list. For example, [A with state 1, null, B with state 5] leaves just [A].
     * Removing through the iterator avoids the ConcurrentModificationException that removing
     * inside a for-each would raise.
     */
    private List<NotZgRiskDetailRecord.ObjectBean> filterList(List<NotZgRiskDetailRecord.ObjectBean> list) {
        Iterator<NotZgRiskDetailRecord.ObjectBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotZgRiskDetailRecord.ObjectBean next = iterator.next();
            if (next == null) {
                iterator.remove();
            } else if (next.rectifyState == 5) {
                iterator.remove();
            }
        }
        return list;
    }

    @Override
    public void init() {

        // The record travels as a Serializable extra; the null case is checked at the start of
        // initView.
        bean = (HandoverRecord.ObjectBean) getIntent().getSerializableExtra("bean");
        loadingDialog = new LoadingDialog(this, -1, null);


    }


    @Override
    public void initView() {

        // Read before the status branch so that both signature dialogs can offer the stored
        // signature.
        mSignUrl = SPUtil.getString("psd");

        // Without a record nothing below can render, so a toast is shown, the activity finishes
        // and the return skips the rest of initView.
        if(bean == null){
            DebugUtil.toast("数据异常～");
            this.finish();
            return;
        }

        /*
            1 待接班  2 已接班  其他 发起交班
         */
        if (bean.getStatus() == 1){

            setTitleStr("待接班记录");

            card5.setVisibility(View.VISIBLE);

            // Only the user named as taker sees the takeover button. Its label depends on
            // contentState: 0 gives the plain start label and any other value gives the
            // start-inspection label.
            if(bean.getTakeId() == LoginUtil.getUserInfo().id){
               card_commit2.setVisibility(View.VISIBLE);
               if(bean.getContentState() == 0){
                   tv_commit2.setText("开始接班");
               }else{
                   tv_commit2.setText("开始接班检查");
               }
            }
            // The handover video comes from the record's videoUrl and opens in the gallery when
            // tapped.
            ivJBVideoBottom.setNetData(this, "交班视频", bean.getVideoUrl(), url -> showBottomVideo(url));
        }else if(bean.getStatus() == 2){

            setTitleStr("交接班记录");

            card5.setVisibility(View.VISIBLE);
            card6.setVisibility(View.VISIBLE);
            card_commit2.setVisibility(View.GONE);
            // Finished records show both the handover card and the takeover card, and never the
            // takeover button.
            ivJBVideoBottom.setNetData(this, "交班视频", bean.getVideoUrl(), url -> showBottomVideoRecord(url));
        }else{
            setTitleStr("发起交班");

            card4.setVisibility(View.VISIBLE);
            card_commit.setVisibility(View.VISIBLE);
            // A new handover picks videos locally. The first callback stores the tapped slot and
            // opens the picker, and the second previews a chosen video.
            ivJBVideo.setLocalPick(this, "交接视频", index -> takeVideos(index), url -> showTakeVideo(url));
        }


        // All the fields below are filled inside one try block, so a parse failure anywhere stops
        // the remaining fields and is only printed. The delayed scroll after the block still runs.
        try {
            tv1.setSelected(true);
            tv1.setText(LoginUtil.getUserInfo().organName);


            // inspectData is a JSON object holding three counts. optString yields an empty string
            // for a missing key, and the text is then just the two wrapping characters with an
            // empty span.
            if(!TextUtils.isEmpty(bean.getInspectData())){
                JSONObject jsonObject = new JSONObject(bean.getInspectData());
                SpannableString ss1 = new SpannableString("共"+jsonObject.optString("yingXunJian")+"条");
                SpannableString ss2 = new SpannableString("共"+jsonObject.optString("yiXunJian")+"条");
                SpannableString ss3 = new SpannableString("共"+jsonObject.optString("weiXunJian")+"条");
                // The span runs from index 1 to length-1, which colours only the count between the
                // leading and trailing characters. For a count of 12 the text has length 4, so
                // indices 1 up to 3 cover "12". The third count is coloured red instead of green.
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 1, ss1.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 1, ss2.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), 1, ss3.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv2.setText(ss1);
                tv3.setText(ss2);
                tv4.setText(ss3);
            }

            recyclerview1.setLayoutManager(new LinearLayoutManager(this));
            HiddenAdapter hiddenAdapter = new HiddenAdapter(this);
            hiddenAdapter.setEnable(false);//设置不可点击
            hiddenAdapter.setHiddenAdapterType(0);
            hiddenAdapter.setIsShowMark(1);
            recyclerview1.setAdapter(hiddenAdapter);

            // hdData is a JSON array of hidden-danger records; Gson returns null for a null or
            // empty string, and the else branch then hides card2.
            List<NotZgRiskDetailRecord.ObjectBean> objectBeans = GsonUtil.getGson().fromJson(bean.getHdData(), new TypeToken<List<NotZgRiskDetailRecord.ObjectBean>>() {
            }.getType());
            if (objectBeans != null && objectBeans.size() > 0) {
                // Filtering can empty a list that had entries, for example when every entry had
                // rectifyState 5, and card2 is hidden in that case too.
                List<NotZgRiskDetailRecord.ObjectBean> filteredBeans = filterList(objectBeans);
                if (filteredBeans.size() > 0) {
                    List<AnyItem> mList = new ArrayList<>();
                    for (NotZgRiskDetailRecord.ObjectBean objectBean : filteredBeans) {
                        // Each record is wrapped with view type 0, the only type added to this
                        // adapter here.
                        mList.add(new AnyItem(0, objectBean));
                    }
                    hiddenAdapter.setItemList(mList);
                } else {
                    card2.setVisibility(View.GONE);
                }
            } else {
                card2.setVisibility(View.GONE);
            }

            // Items are added to mList after the adapter is built from it, and
            // notifyDataSetChanged is called once the loop ends.
            List<AnyItem> mList = new ArrayList<>();
            recyclerview2.setLayoutManager(new LinearLayoutManager(this));
            HandoverJobTicketAdapter customerAdapter = new HandoverJobTicketAdapter(mList);
            recyclerview2.setAdapter(customerAdapter);
            // zyData holds the job tickets as a JSON array; a missing or empty array hides card3.
            List<TZyApplyPageInfoRecord.ListBean> cleanList = GsonUtil.getGson().fromJson(bean.getZyData(), new TypeToken<List<TZyApplyPageInfoRecord.ListBean>>() {
            }.getType());
            if (cleanList != null && cleanList.size() > 0) {
                for (TZyApplyPageInfoRecord.ListBean aCleanList : cleanList) {
                    mList.add(new AnyItem(0, aCleanList));
                }
                customerAdapter.notifyDataSetChanged();
            } else {
                card3.setVisibility(View.GONE);
            }

            tv5.setText("交班人：    " + StringUtil.empty(bean.getHandName()));
            tv6.setText("交班时间：" + StringUtil.empty(bean.getHandoverTime()));
            tv7.setText("交接意见：" + StringUtil.empty(bean.getIdea()));
            GlideUtil.loadPic(this, bean.getHandSign(), -1, iv_signature1);

            tv8.setText("检查名称：" + LoginUtil.getUserInfo().organName + "交接班检查");
            tv9.setText("检查时间：" + StringUtil.empty(bean.getInspectDate()));

            // check becomes true when hiddenDangerIds holds at least one non-empty id. A missing
            // or unparseable value makes Gson return null or throw, the inner catch takes it, and
            // check stays false, so the status reads as no hidden danger.
            boolean check = false;
            try {
                List<String> hiddenDangerIds = GsonUtil.getGson().fromJson(bean.getHiddenDangerIds(), new TypeToken<List<String>>() {
                }.getType());
                for (String s : hiddenDangerIds) {
                    if(!TextUtils.isEmpty(s)){
                        //有隐患
                        check = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(check){
                tv10.setText("检查状态：已巡检有隐患");
            }else{
                tv10.setText("检查状态：已巡检无隐患");
            }

            // photo becomes true only when inspectContentPhoto parses to a list with a non-empty
            // entry. Only then is the photo row shown, and it is given the raw JSON string to
            // load.
            boolean photo = false;
            try {
                List<String> inspectContentPhoto = GsonUtil.getGson().fromJson(bean.getInspectContentPhoto(), new TypeToken<List<String>>() {
                }.getType());
                if(inspectContentPhoto != null && inspectContentPhoto.size() > 0){
                    for (String x : inspectContentPhoto) {
                        if(!TextUtils.isEmpty(x)){
                            photo = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(photo){
                ll_img_video_bottom.setVisibility(View.VISIBLE);
                img_video_bottom.setNetData(this, "", bean.getInspectContentPhoto(), url -> {
                    showInspectPhoto(url);
                });
            }else{
                ll_img_video_bottom.setVisibility(View.GONE);
            }

            // A blank taker name leaves only the label.
            tv11.setText("检查人员：" + (TextUtils.isEmpty(bean.getTakeName()) ? "" : bean.getTakeName()));
            GlideUtil.loadPic(this, bean.getTakeSign(), -1, iv_signature2);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted 100 ms later so the scroll runs after the views filled above have been laid out;
        // fullScroll then moves to the end of the content.
        scroll_view.postDelayed(() -> scrollToBottom(),100);

    }


    /**
     * 选择人员回调(交接班) ／ 巡检 ／ 视频选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 is the inspection screen opened from card_commit2, and 101 is the result
        // code this flow treats as done. The extras overwrite the inspection fields of bean, then
        // the buttons swap and the takeover signature dialog opens.
        if(requestCode == 1000 && resultCode == 101){
            if(data != null){

                bean.setInspectContent(data.getStringExtra("inspectContent"));
                bean.setInspect(data.getStringExtra("inspect"));
                bean.setInspectContentPhoto(data.getStringExtra("inspectContentPhoto"));
                bean.setInspectContentResult(data.getStringExtra("inspectContentResult"));
                bean.setInspectResultPhoto(data.getStringExtra("inspectResultPhoto"));
                bean.setHiddenDangers(data.getParcelableArrayListExtra("hiddenDangers"));
                bean.setInspectDatas(data.getParcelableArrayListExtra("xjDatas"));
                bean.setInspectSign(data.getStringExtra("inspectSign"));


                Log.d("hiddenDangers",new Gson().toJson(bean.getHiddenDangers()));

                // card_commit3 replaces card_commit2, so the signature dialog can be reopened
                // without running the inspection again.
                card_commit2.setVisibility(View.GONE);
                card_commit3.setVisibility(View.VISIBLE);
                takeHandover();
            }
        }else if(requestCode == 100 && resultCode == 101){
            if(data != null){

                SearchUserBarbarismRecord.ListBean endUser = data.getParcelableExtra("bean");
                if(endUser.userId == LoginUtil.getUserInfo().id){
                    DebugUtil.toast("交接班负责人不能选择自己");
                    return;
                }
                tv_hand.setText("" + endUser.userName);

                endUserName = endUser.userName;
                endUserId = endUser.userId;
            }
        }else{
            // Every other result goes to the media picker, and the first returned path fills the
            // slot that takeVideos stored in selectVideoIndex.
            List<String> mPathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
            if(mPathList != null && mPathList.size() > 0){
                final String path = mPathList.get(0);

                // Without a network the picked path is dropped and only a toast is shown.
                if(JudgeNetUtil.hasNet(this)){

                    ivJBVideo.setLocalImgByIndex(selectVideoIndex, path, true);

                }else{
                    DebugUtil.toast("请检查网络~");
                }

            }
        }

    }




    /**
     * Builds the handover from the current user, the chosen taker, the opinion text and the picked
     * videos, then posts it with deal type 1. The bean fields are set before the taker check, so a
     * refused submit still leaves them changed on bean.
     */
    private void goCommit() {

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        bean.setEnterpriseId(userInfo.enterpriseId);
        bean.setHandId(userInfo.id);
        bean.setHandName(userInfo.userName);
        bean.setDeptId(userInfo.organId);
        bean.setDeptName(userInfo.organName);
        bean.setHandSign(mSignUrl);//签名
        bean.setTakeId(endUserId);
        bean.setTakeName(endUserName);

        // A blank opinion is sent as the fixed none text. Otherwise the untrimmed text is sent as
        // typed, so "  ok " is sent with its spaces.
        if("".equals(et_suggest.getText().toString().trim())){
            bean.setIdea("无");
        }else{
            bean.setIdea(et_suggest.getText().toString());
        }
        bean.setDealType(1);

        // Picked videos are sent as one JSON array string, for instance ["u1","u2"]; an empty list
        // sends null.
        if (ivJBVideo.getLocalUploadList().size() > 0) {
            bean.setVideoUrl(GsonUtil.getGson().toJson(ivJBVideo.getLocalUploadList()));
        } else {
            bean.setVideoUrl(null);
        }

        Log.e("bean", new Gson().toJson(bean));

        // The id is checked on top of the tv_hand text that onClick checked. The dialog's confirm
        // action is empty, so the dialog only informs.
        if (endUserId == null || endUserId == 0) {
            CommonDialog commonDialog = new CommonDialog(this, "提示", "交班人选择有误，暂不能提交", "确认", "取消", () -> {

            });
            commonDialog.show();
            return;
        }
        Log.d("Samson-Video",GsonUtil.getGson().toJson(ivJBVideo.getLocalUploadList()));
        loadingDialog.show();
        HttpUtil.getInstance().dealHandover(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommitsRecord commitsRecord) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success, and the activity then returns result 101
                        // to its caller and closes. Any other code shows the server message.
                        if (commitsRecord != null && commitsRecord.code == 1) {
                            DebugUtil.toast("交班成功");

                            HandoverAddActivity.this.setResult(101);
                            HandoverAddActivity.this.finish();
                        } else {
                            DebugUtil.toast(commitsRecord.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~" + e.getMessage());
                    }
                });

    }

    /**
     * Fills the taker fields from the current user and the current signature, sets deal type 2 and
     * posts the same bean. The bean still carries the handover data and any inspection results
     * written in onActivityResult.
     */
    private void goSuccession(){

        loadingDialog.show();

        bean.setTakeId(LoginUtil.getUserInfo().id);
        bean.setTakeName(LoginUtil.getUserInfo().userName);
        bean.setTakeSign(mSignUrl);

        bean.setDealType(2);

        // Null entries are removed from hiddenDangers in place before the bean is serialised, so
        // only real records are sent.
        List<HiddenDangers> hiddenDangers = bean.getHiddenDangers();
        if (hiddenDangers != null && hiddenDangers.size() > 0){
            Iterator<HiddenDangers> iterator = hiddenDangers.iterator();
            while (iterator.hasNext()) {
                HiddenDangers next = iterator.next();
                if (next == null) {
                    iterator.remove();
                }
            }
        }

        DebugUtil.log("data=", new Gson().toJson(bean));

        HttpUtil.getInstance().dealHandover(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord commitsRecord) {
                        loadingDialog.dismiss();
                        if (commitsRecord != null && commitsRecord.code == 1) {
                            DebugUtil.toast("接班成功");
                            HandoverAddActivity.this.setResult(101);
                            HandoverAddActivity.this.finish();
                        } else {

                            DebugUtil.toast(commitsRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~" + e.getMessage());
                    }
                });

    }

    /**
     * 查看交班视频（待接班）
     */
    private void showBottomVideo(String url){
        // Opens the gallery at the tapped URL, with ivJBVideoBottom passed along as the source
        // layout.
        GalleryUtil.toGallery(this, url, ivJBVideoBottom);
    }

    /**
     * 查看交班视频（已接班）
     */
    private void showBottomVideoRecord(String url){
        GalleryUtil.toGallery(this, url, ivJBVideoBottom);
    }

    /**
     * 交接视频(发起交班)
     */
    private void showTakeVideo(String url){
        GalleryUtil.toGallery(this, url, ivJBVideo);
    }

    /**
     * 检查图片
     */
    private void showInspectPhoto(String url){
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    /**
     * Called only from the delayed post at the end of initView.
     */
    private void scrollToBottom(){
        scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    @Override
    public void onClick(View v) {
        // A clicked view without a case here, such as llLayout, does nothing.
        switch (v.getId()) {
            case R.id.card_commit2:

                //获取交班巡检项目
                loadingDialog.show();
                // Loads the inspection items for the user's enterprise and department before the
                // takeover. A non-empty list opens CheckActivity for request 1000, and its result
                // comes back to onActivityResult. An empty or missing list goes straight to the
                // signature dialog.
                HttpUtil.getInstance().findHandoverInspectContent(LoginUtil.getUserInfo().enterpriseId + "", LoginUtil.getUserInfo().organId + "")
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<HandoverInspectRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(HandoverInspectRecord handoverInspectRecord) {
                            loadingDialog.dismiss();
                            if (handoverInspectRecord == null || handoverInspectRecord.getCode() != 1) {
                                DebugUtil.toast(handoverInspectRecord.getMessage());
                                return;
                            }
                            if (!TextUtils.isEmpty(handoverInspectRecord.getObject())) {
                                List<Inspect> inspects = GsonUtil.getGson().fromJson(handoverInspectRecord.getObject(), new TypeToken<List<Inspect>>() {
                                }.getType());
                                if (inspects != null && inspects.size() > 0) {
                                    Intent intent = new Intent(HandoverAddActivity.this, CheckActivity.class);
                                    intent.putExtra("inspect", handoverInspectRecord.getObject());
                                    intent.putExtra("type", 1);
                                    intent.putExtra("title", LoginUtil.getUserInfo().organName + "接班检查");
                                    // CheckActivity gets the raw item JSON, type 1 and a title;
                                    // onActivityResult waits for its result code 101.
                                    startActivityForResult(intent, 1000);
                                } else {
                                    card_commit2.setVisibility(View.GONE);
                                    card_commit3.setVisibility(View.VISIBLE);
                                    takeHandover();
                                }
                            } else {
                                card_commit2.setVisibility(View.GONE);
                                card_commit3.setVisibility(View.VISIBLE);
                                takeHandover();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~" + e.getMessage());
                        }
                    });
            break;
            case R.id.card_commit3:
                // Reopens the takeover signature dialog after card_commit2 has been swapped out.
                takeHandover();
                break;
            case R.id.tv_hand:
                /*
                    找人
                 */
                Intent choosePeopleIntent = new Intent(this, ChoosePeopleOnlineActivity.class);
                // The chooser gets the enterprise id as a string and returns the chosen user to
                // request 100.
                choosePeopleIntent.putExtra("enterpriseId", "" + LoginUtil.getUserInfo().enterpriseId);
                choosePeopleIntent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
                startActivityForResult(choosePeopleIntent, 100);
                IntentUtil.startAnim(this);
                break;
            // Before the signature dialog opens, a taker must be chosen, and either the opinion or
            // the first entry of the video upload list must be non-empty.
            case R.id.card_commit:
                /*
                    提交
                 */
                if (TextUtils.isEmpty(tv_hand.getText())) {
                    DebugUtil.toast("请选择交接班负责人");
                    return;
                }
                //判断意见是否为空
                if(TextUtils.isEmpty(et_suggest.getText().toString().trim()) && TextUtils.isEmpty(ivJBVideo.getLocalUploadList().get(0))){
                    DebugUtil.toast("请输入交接意见或上传交接视频");
                    return;
                }
                // A non-empty localSign submits at once with mSignUrl as it stands. Otherwise the
                // drawn file is uploaded, its URL becomes mSignUrl, and then goCommit runs. A
                // failed upload shows a toast and submits nothing.
                new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
                    @Override
                    public void signOk(File file, String localSign) {
                        if (!TextUtils.isEmpty(localSign)) {
                            goCommit();
                        } else {
                            QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (url, info, response) -> {
                                if (!TextUtils.isEmpty(url) && info != null && info.isOK()) {
                                    mSignUrl = url;
                                    goCommit();
                                } else {
                                    loadingDialog.dismiss();
                                    DebugUtil.toast("网络异常~");
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void refuse() {

                    }
                }).show();
                break;
            case R.id.ivPlay:
                // Plays the uploaded URL held in localUploadList, not a local file path.
                if(localUploadList.size() > 0){
                    playVideo(localUploadList.get(0));
                }else{
                    DebugUtil.toast("播放地址异常~");
                }
                break;
            case R.id.ivDelete:
                deleteVideo();
                break;
            case R.id.csImage:
                addHandoverVideo();
                break;
            case R.id.ivShowPlay:
                // For a stored record the video URL is taken straight from bean.
                playVideo(bean.getVideoUrl());
                break;
        }
    }

    /**
     * Opens GalleryActivity on a one-item list of type 1, positioned at index 0.
     */
    private void playVideo(String path) {
        ArrayList<UrlBean> mList = new ArrayList<>();
        mList.add(new UrlBean(1, path, "交接视频"));
        Intent intent = new Intent(HandoverAddActivity.this, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", mList);
        intent.putExtra("index", 0);
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    /**
     * Same signature flow as the handover submit, ending in goSuccession instead of goCommit. The
     * uploaded URL replaces mSignUrl, which goSuccession stores as the taker signature.
     */
    private void takeHandover() {

        new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File file, String localSign) {
                if (!TextUtils.isEmpty(localSign)) {
                    goSuccession();
                } else {
                    QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (url, info, response) -> {
                        if (!TextUtils.isEmpty(url) && info != null && info.isOK()) {
                            mSignUrl = url;
                            goSuccession();
                        } else {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    }, null);
                }
            }

            @Override
            public void refuse() {

            }
        }).show();
    }

    @Override
    public void setThemeAndLayoutId() {
        // These inherited fields choose the white theme and the handover_add_activity layout for
        // this screen.
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.handover_add_activity;
    }

    /**
     * Remembers which slot of ivJBVideo was tapped, so onActivityResult puts the picked video
     * there.
     */
    private void takeVideos(int index) {
        selectVideoIndex = index;//选择视频
        addHandoverVideo();
    }

    private void showLoading() {
        // Any exception from showing the dialog is printed and swallowed.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onQiNiuUploaded(String localPath, String url, ResponseInfo info, JSONObject response) {
        // The upload callback is posted to the main looper, so showUploadedThumbnail updates the
        // dialog and the image view on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> showUploadedThumbnail(url, info, localPath));
    }

    /**
     * Shows the play and delete buttons over csImage.
     */
    private void setVideoIsShow() {
        ivPlay.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * After a successful upload the list holds only the new URL, and csImage shows a frame taken
     * from the local video file. After a failure csImage goes back to the add placeholder.
     * Exceptions are printed and dropped.
     */
    private void showUploadedThumbnail(String url, ResponseInfo info, String localPath) {
        try {
            loadingDialog.dismiss();
            if (!TextUtils.isEmpty(url) && info != null && info.isOK()) {
                localUploadList.clear();
                localUploadList.add(url);
                Bitmap bitmap = me.bzcoder.mediapicker.SmartMediaPicker.getVideoPhoto(localPath);
                csImage.setImageBitmap(bitmap);
            } else {
                DebugUtil.toast("网络异常~");
                csImage.setImageResource(R.drawable.ic_add_photo_holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a local file to the hycg/ folder with the flag set to false and routes the result
     * through onQiNiuUploaded. Without a network only a toast is shown and no upload starts.
     */
    private void setUploadQiNiuCloud(String path) {
        String fileDir = "hycg/";
        if (JudgeNetUtil.hasNet(this)) {
            new Handler(Looper.getMainLooper()).post(() -> showLoading());
            QiNiuUploadUtil.upLoadImg(path, fileDir, false, (url, info, response) -> onQiNiuUploaded(path, url, info, response), null);
        } else {
            DebugUtil.toast("网络信号差~");
        }
    }
}
