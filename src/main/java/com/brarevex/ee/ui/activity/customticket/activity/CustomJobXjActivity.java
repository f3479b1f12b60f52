/*
 * Shows a custom job ticket's inspection items, its check-data entries and a list of
 * safety-measure entries, all parsed from JSON intent extras. It collects results for each of them
 * and an applicant signature, then submits everything as a BeforeCheckInfo. init parses the
 * "datas" extra into lists and the "jc" extra into checkData. initXJList then builds the item
 * adapter, the safety-measure list and a set of parallel per-item lists. Item results arrive as
 * MainBus.Risks events in onEventCheckData, and safety-measure results come back from
 * WorkTicketAqcsActivity into dealWorkTicketAqCsResult, which sets the flag that submit requires.
 * The item detail page receives its input through the SPUtil "ck_" keys, which are reset on
 * destroy and on key presses.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.AqCsAdapter;
import com.brarevex.ee.modle.bean.AqCsBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.ui.activity.WorkTicketAqcsActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckDataAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobXJAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.InspectContent;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Handles clicks on the injected views through onClick. It also serves as the callback for both
 * adapters: toDetail(int, String) for check-data entries and toDetail(int, int, Object) for
 * inspection items.
 */
public class CustomJobXjActivity extends BaseActivity implements View.OnClickListener, CustomJobXJAdapter.DetailClick, CustomCheckDataAdapter.DetailClick {
    public static final String TAG = CustomJobXjActivity.class.getSimpleName();

    private Context mContext;

    private JobTickeTempleRecord.ObjectBean.ListBean bean;

    @ViewInject(id = R.id.card_signature_apply, needClick = true)
    private CardView card_signature_apply;


    @ViewInject(id = R.id.jc_info_cv)
    private CardView jc_info_cv;

    @ViewInject(id = R.id.check_info_cv)
    private CardView check_info_cv;
    @ViewInject(id = R.id.check_info_cv1)
    private CardView check_info_cv1;

    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;

    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.iv_signature_apply)
    private CustomShapeImageView iv_signature_apply;

    @ViewInject(id = R.id.sign_cv)
    private CardView sign_cv;

    @ViewInject(id = R.id.ll_sign2)
    LinearLayout ll_sign2;

    @ViewInject(id = R.id.submit_cv, needClick = true)
    private CardView submit_cv;

    @ViewInject(id = R.id.examine_cv)
    private CardView examine_cv;

    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;

    private CommonSignWidget mCommonSignWidget;

    private String sign;

    private CustomCheckDataAdapter checkAdapter;

    /**
     * These default to empty strings but are replaced in init by intent extras, which are null
     * when an extra is missing.
     */
    private String id = "";
    private String datasJson = "";
    private String title = "";
    private String applyId = "";
    private String ztype = "";
    private String jc = "";

    /**
     * Photo slot index chosen in openCameraPicker; onActivityResult puts the picked image into
     * this slot of img_video.
     */
    private int icPos = 0;

    /**
     * Both lists are replaced in init by Gson parses of the "datas" and "jc" extras.
     */
    private List<InspectContent> lists = new ArrayList<>();
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();

    private CustomJobXJAdapter xjAdapter;
    /**
     * Parallel per-item lists that share the item adapter's indexes. initXJList fills them with
     * placeholders ("" or null), and onEventCheckData overwrites the slot at the event's position,
     * so each list must have as many entries as there are items.
     */
    private List<String> xjContentList;
    private List<String> xjResultList;
    private List<List<String>> xjContentPhotoList;
    private List<String> xjDescList;
    private List<HiddenDangers> dangerList;
    private List<InspectContent> inspectContents;

    /**
     * Called by the check-data adapter when a value is entered. It stores the value, the apply id
     * and the task id on that entry; submit later requires every dataValue to be non-empty and
     * sends the whole list.
     */
    @Override
    public void toDetail(final int position, final String cx) {
        checkData.get(position).setDataValue(cx);
        checkData.get(position).setApplyId(applyId);
        checkData.get(position).setTaskId(id);
    }

    /**
     * Request code for WorkTicketAqcsActivity. onActivityResult sends results with this code to
     * dealWorkTicketAqCsResult before trying the media picker.
     */
    private static final int CODE_REQUEST_AQ_CS = 0x7d1;
    private AqCsAdapter mAqCsAdapter;
    /**
     * Safety-measure entries shown in mRvAqcs. Stays null until initAqcs receives a non-empty list
     * or the first custom entry is added in dealWorkTicketAqCsResult.
     */
    private List<AqCsResponse.ObjectBean> mAqCsBeans;

    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;

    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView mTvAqcs;


    // 打开安措编辑页时安措信息的长度
    private int mOriginalAqCsSize = 0;
    /**
     * Only ever set to true, once every entry is selected; submit refuses to run until then.
     */
    private boolean mHasCheckAllAqcs = false;



    /**
     * Reads the extras and parses them before initXJList and initCheckList run, because both read
     * the parsed lists. It then registers for events, hides the unused sections and prepares the
     * signature widget.
     */
    @Override
    public void init() {
        mContext = this;

        jc_info_cv.setVisibility(View.GONE);

        datasJson = getIntent().getStringExtra("datas");
        jc = getIntent().getStringExtra("jc");
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        applyId = getIntent().getStringExtra("applyId");
        ztype = getIntent().getStringExtra("ztype");

        setTitleStr("自定义作业票");

        Type type1 = new TypeToken<List<InspectContent>>() {
        }.getType();
        lists = GsonUtil.getGson().fromJson(datasJson, type1);
        Type type2 = new TypeToken<List<BeforeCheckDataListBean>>() {
        }.getType();
        checkData = GsonUtil.getGson().fromJson(jc, type2);

        initXJList();
        initCheckList();

        // Needed for onEventCheckData to receive MainBus.Risks; onDestroy unregisters.
        EventBus.getDefault().register(this);

        xc_confirm_cv.setVisibility(View.GONE);
        check_info_cv.setVisibility(View.GONE);
        check_info_cv1.setVisibility(View.GONE);
        sign_cv.setVisibility(View.GONE);
        ll_sign2.setVisibility(View.GONE);
        // The signature widget is looked up directly instead of being injected.
        mCommonSignWidget = (CommonSignWidget) findViewById(R.id.common_sign_widget2);
        mCommonSignWidget.setVisibility(View.VISIBLE);
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signPath) {
                // The loading dialog stays up until onUploadSignReturn dismisses it. On a failed
                // upload, sign keeps its previous value.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isUploadSuccess, String fileUrl) {
                if (isUploadSuccess) {
                    sign = fileUrl;
                }
                loadingDialog.dismiss();
            }
        });

        // 使用已保存的签名
        String tmpUrl = SPUtil.getString("psd");
        // The widget is configured with sign after this step, so it starts with the stored URL, or
        // with null when nothing was saved.
        if (!TextUtils.isEmpty(tmpUrl)) {
            sign = tmpUrl;
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", sign));

    }

    @Override
    public void initView() {
        super.initView();

        // Taps on a slot open the camera for that slot's index; taps on a filled slot preview its
        // URL in the gallery.
        img_video.setLocalPick(this, "动火作业", this::openCameraPicker, this::openGalleryPreview);

        submit_cv.setVisibility(View.VISIBLE);
        examine_cv.setVisibility(View.GONE);
    }


    /**
     * Turns each InspectContent into an adapter row, copying cnt as the content and isPhoto. The
     * safety-measure list is then built from the same parsed items. With three items, for example,
     * every parallel list ends up with three placeholder entries.
     */
    private void initXJList() {
        ArrayList<CustomJobTicketRecord.ObjectBean> xjList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            InspectContent ic = lists.get(i);
            CustomJobTicketRecord.ObjectBean customJobTicketRecords = new CustomJobTicketRecord.ObjectBean();
            customJobTicketRecords.content = ic.cnt;
            customJobTicketRecords.isPhoto = ic.isPhoto;
            xjList.add(customJobTicketRecords);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        xjAdapter = new CustomJobXJAdapter(this, this);
        recycler_view.setAdapter(xjAdapter);
        xjAdapter.setList(xjList);

        List<AqCsResponse.ObjectBean> aqcsBeans = getAqcsData();
        initAqcs(aqcsBeans);


        xjContentList = new ArrayList<>();
        xjResultList = new ArrayList<>();
        xjContentPhotoList = new ArrayList<>();
        xjDescList = new ArrayList<>();
        dangerList = new ArrayList<>();
        inspectContents = new ArrayList<>();
        for (CustomJobTicketRecord.ObjectBean xj : xjList) {
            xjContentList.add(xj.content);
            xjResultList.add("");
            xjContentPhotoList.add(null);
            xjDescList.add("");
            dangerList.add(null);
            inspectContents.add(null);
        }
    }


    /**
     * A null or empty input returns early and leaves both mAqCsBeans and mAqCsAdapter null;
     * dealWorkTicketAqCsResult creates them when the first custom entry is added.
     */
    private void initAqcs(List<AqCsResponse.ObjectBean> mAqCsBeans) {
        if (CollectionUtil.isEmpty(mAqCsBeans)) {
            return;
        }
        this.mAqCsBeans = mAqCsBeans;
        mAqCsAdapter = new AqCsAdapter(mContext);
        mAqCsAdapter.setAdapterData(this.mAqCsBeans);
        mAqCsAdapter.setAdapterItemClickListener(this::startAqcsForResult);
        mRvAqcs.setAdapter(mAqCsAdapter);
        mRvAqcs.setNestedScrollingEnabled(false);
    }

    /**
     * Records the current entry count so that dealWorkTicketAqCsResult can tell an edit (index
     * below the count) from an append (index equal to the count). Only custom entries carry their
     * author.
     */
    private void startAqcsForResult(int position, AqCsResponse.ObjectBean objectBean) {
        mOriginalAqCsSize = mAqCsBeans.size();
        AqCsBean aqCsBean = new AqCsBean();
        aqCsBean.setIndex(position);
        aqCsBean.setHtmlStr(objectBean.getHtmlContent());
        aqCsBean.setOrginalContent(objectBean.getOrginContent());
        boolean isCustom = objectBean.isCustom();
        aqCsBean.setCustom(isCustom);
        if (isCustom) {
            aqCsBean.setAuthor(objectBean.getPreparePerson());
        }
        // A null isConform opens the editor with a check result of 1.
        aqCsBean.setCheckResult(objectBean.getIsConform() == null ? 1 : objectBean.getIsConform().intValue());
        aqCsBean.setNeedInput(objectBean.getNeedInput());
        aqCsBean.setSignUrl(objectBean.getSign());
        aqCsBean.setTitle("巡检信息");
        WorkTicketAqcsActivity.startActivityResult(mContext, aqCsBean, CODE_REQUEST_AQ_CS);
    }

    /**
     * Returns an empty list when lists is null or empty. Null items are skipped, so an entry's
     * index here can differ from its item's index in lists when nulls are present.
     */
    private List<AqCsResponse.ObjectBean> getAqcsData() {
        List<AqCsResponse.ObjectBean> aqCsBeanList = new ArrayList<>();
        if (!CollectionUtil.notEmpty(lists)) {
            return aqCsBeanList;
        }

        for (int i = 0; i < lists.size(); i++) {
            InspectContent inspectContent = lists.get(i);
            if (inspectContent != null) {
                AqCsResponse.ObjectBean objectBean = new AqCsResponse.ObjectBean();
                objectBean.setContent(inspectContent.getContent());
                objectBean.setSign(inspectContent.getSign());
                objectBean.setIsConform(inspectContent.getIsConform());
                objectBean.setPreparePerson(inspectContent.getPreparePerson());
                objectBean.setOrginContent(inspectContent.getOrginContent());
                objectBean.setHtmlContent(inspectContent.getHtmlContent());
                objectBean.setNeedInput(inspectContent.getNeedInput());
                aqCsBeanList.add(objectBean);
            }
        }
        return aqCsBeanList;
    }


    /**
     * Shows the check-data section only when there is at least one entry; otherwise the adapter is
     * never created.
     */
    private void initCheckList() {
        if (checkData != null && checkData.size() > 0) {
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            checkAdapter = new CustomCheckDataAdapter(this, checkData, this);
            check_recycler_view.setAdapter(checkAdapter);
        } else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_xj;
    }

    /**
     * Unregisters from events and resets the "ck_" keys that toDetail writes for the detail page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A null intent ends handling for every request code, whether it came from the editor or
        // from the picker.
        if (intent == null) {
            return;
        }

        if (requestCode == CODE_REQUEST_AQ_CS) {
            dealWorkTicketAqCsResult(intent);
            return;
        }

        // Any result not from the safety-measure editor is treated as a media-picker result, and
        // only its first path is used.
        List<String> selectList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);
        if (selectList != null && selectList.size() > 0) {
            String path = selectList.get(0);
            // Without Wi-Fi or a mobile connection, the photo is dropped unless img_video is in
            // offline mode.
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
                return;
            }
            img_video.setLocalImgByIndex(icPos, path, true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_signature_apply: {
                // Moves focus to the signature card before the signature dialog opens.
                card_signature_apply.setFocusable(true);
                card_signature_apply.setFocusableInTouchMode(true);
                card_signature_apply.requestFocus();
                card_signature_apply.requestFocusFromTouch();
                getSign();
                break;
            }
            case R.id.add_aqcs:
                // A new custom entry gets index equal to the current count. For example, with 4
                // entries both the index and mOriginalAqCsSize are 4, so the result is appended.
                mOriginalAqCsSize = CollectionUtil.isEmpty(mAqCsBeans) ? 0 : mAqCsBeans.size();
                AqCsBean custom = new AqCsBean();
                custom.setIndex(mAqCsBeans == null ? 0 : mAqCsBeans.size());
                custom.setCustom(true);
                custom.setCheckResult(1);
                custom.setTitle("巡检信息");
                WorkTicketAqcsActivity.startActivityResult(mContext, custom, CODE_REQUEST_AQ_CS);
                break;
            case R.id.submit_cv:
                submit();
                break;

            default:
                break;
        }
    }

    /**
     * Confirming a signature uploads the signed file; refusing does nothing.
     */
    private void getSign() {
        YsBottomDialog signDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                DebugUtil.logTest(TAG, "file size=" + file.length());
                loadingDialog.show();
                upLoadImg(file.getPath());
            }

            @Override
            public void refue() {

            }
        });
        signDialog.show();
    }

    private void openCameraPicker(int index) {
        // The index must be stored before the camera opens because the result arrives later in
        // onActivityResult.
        icPos = index;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.build().show();
    }

    private void openGalleryPreview(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * Merges an editor result into mAqCsBeans. When the index equals the count recorded before the
     * editor opened, a new selected custom entry is appended. Otherwise the entry at that index is
     * updated in place, and an index with no matching entry changes nothing. Template entries keep
     * their needInput and preparer, while custom entries get needInput 0 and the returned author.
     */
    private void dealWorkTicketAqCsResult(Intent intent) {
        AqCsBean signResultBean = intent.getParcelableExtra("AqCsBean");
        if (signResultBean == null) {
            return;
        }
        int index = signResultBean.getIndex();
        if (index == mOriginalAqCsSize) {
            AqCsResponse.ObjectBean objectBean = new AqCsResponse.ObjectBean();
            objectBean.setNeedInput(0);
            objectBean.setOrginContent(signResultBean.getOrginalContent());
            objectBean.setPreparePerson(signResultBean.getAuthor());
            objectBean.setIsConform(signResultBean.getCheckResult());
            objectBean.setSign(signResultBean.getSignUrl());
            objectBean.setSelected(true);
            objectBean.setCustom(true);
            if (mAqCsBeans == null) {
                mAqCsBeans = new ArrayList<>();
            }
            mAqCsBeans.add(objectBean);
            // Built here when initAqcs found no entries, so the first custom entry can still be
            // displayed and edited.
            if (mAqCsAdapter == null){
                mAqCsAdapter = new AqCsAdapter(mContext);
                mAqCsAdapter.setAdapterItemClickListener(this::startAqcsForResult);
            }
            mAqCsAdapter.setAdapterData(this.mAqCsBeans);
            mRvAqcs.setAdapter(mAqCsAdapter);
        } else {
            for (int i=0;i<mAqCsBeans.size();i++){
                if (index == i) {
                    AqCsResponse.ObjectBean objectBean = mAqCsBeans.get(index);
                    boolean isCustom = signResultBean.isCustom();
                    if (isCustom) {
                        objectBean.setNeedInput(0);
                        objectBean.setOrginContent(signResultBean.getOrginalContent());
                        objectBean.setPreparePerson(signResultBean.getAuthor());
                        objectBean.setIsConform(signResultBean.getCheckResult());
                        objectBean.setSign(signResultBean.getSignUrl());
                        objectBean.setSelected(true);
                        objectBean.setCustom(true);
                    } else{
                        objectBean.setOrginContent(signResultBean.getOrginalContent());
                        objectBean.setIsConform(signResultBean.getCheckResult());
                        objectBean.setSign(signResultBean.getSignUrl());
                        objectBean.setSelected(true);
                        objectBean.setCustom(false);
                    }
                }
            }
            mAqCsAdapter.notifyItemChanged(index);
        }

        // Counts the selected entries. With 3 entries of which 2 are selected, the flag stays
        // false; when the third result arrives, 3 equals 3 and the flag becomes true. An empty
        // list never sets it.
        int hasCheckSize = 0;
        int totalSize = mAqCsBeans.size();
        for (int i = 0; i < totalSize; i++) {
            if (mAqCsBeans.get(i).isSelected()) {
                hasCheckSize++;
            }
        }

        if ((hasCheckSize == totalSize) && hasCheckSize != 0) {
            mHasCheckAllAqcs = true;
        }
    }

    /**
     * Uploads the signed file under the given key prefix; the result is handled in onSignUploaded.
     */
    private void upLoadImg(String digCardimg) {
        QiNiuUploadUtil.upLoadImg(digCardimg, "hycg/", true, this::onSignUploaded, null);
    }

    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        // An empty key, a missing response or a non-OK response leaves sign unchanged and shows a
        // network toast.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.dismiss();
        // Stores the upload key as the signature, then replaces the tap-to-sign card with the
        // loaded signature image.
        sign = key;
        card_signature_apply.setVisibility(View.GONE);
        iv_signature_apply.setVisibility(View.VISIBLE);
        GlideUtil.loadPic(this, key, -1, iv_signature_apply);
    }

    /**
     * Checks run in this order: every safety-measure entry is complete; then, only while
     * fl_xj_layout is visible, every check value is set and a photo exists; then a signature is
     * present. The first check that fails shows a toast and stops the submit.
     */
    private void submit() {

        if (!mHasCheckAllAqcs) {
            DebugUtil.toast("请完成巡检！");
            return;
        }
        if (fl_xj_layout.getVisibility() == View.VISIBLE) {
            for (int i = 0; checkData != null && i < checkData.size(); i++) {
                if (TextUtils.isEmpty(checkData.get(i).getDataValue())) {
                    DebugUtil.toast("请完成所有检查数据！");
                    return;
                }
            }

            ArrayList<String> localUpList = img_video.getLocalUpList();
            // Rejects only when img_video reports exactly three slots and all three are empty;
            // lists of any other size pass.
            if (localUpList != null && localUpList.size() == 3 && TextUtils.isEmpty(localUpList.get(0)) && TextUtils.isEmpty(localUpList.get(1)) && TextUtils.isEmpty(localUpList.get(2))) {
                    DebugUtil.toast("请选择现场视图！");
                    return;
            }
        }

        if (StringUtils.isBlank(sign)) {
            DebugUtil.toast("请输入申请人签字！");
            return;
        }

        BeforeCheckInfo bean = new BeforeCheckInfo();
        bean.setId(id);
        bean.setInspectContent(GsonUtil.getGson().toJson(inspectContents));
        bean.setInspectPhoto(new Gson().toJson(img_video.getLocalUpList()));
        bean.setInspectResult(et_desc.getText().toString());
        bean.setApplyId(applyId);
        bean.setInspectUserPhoto(sign);
        bean.setZtype(ztype);
        bean.setCzyInspectDataList(checkData);

        // transformAqcs changes the entries in place, and the same JSON is sent as both the
        // before-content and the content.
        List<AqCsResponse.ObjectBean> AqcsBeanTmpList = transformAqcs(mAqCsBeans);
        bean.setInspectBeforeContent(GsonUtil.getGson().toJson(AqcsBeanTmpList));
        bean.setInspectContent(GsonUtil.getGson().toJson(AqcsBeanTmpList));
        // Removes the null placeholders so only reported dangers are sent. This removes them from
        // dangerList itself.
        if (dangerList != null && dangerList.size() > 0) {
            Iterator<HiddenDangers> iterator = dangerList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
        }
        bean.setHiddenDangerVOList(dangerList);
        Log.e("bean", new Gson().toJson(bean));
        loadingDialog.show();
        HttpUtil.getInstance().submitCustomJobXJ(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }

            @Override
            public void onSuccess(BaseRecord response) {
                loadingDialog.dismiss();

                // Any code other than 1 shows the server message, and the page stays open.
                if (response == null || response.code != 1) {
                    DebugUtil.toast(response.message);
                    return;
                }
                DebugUtil.toast(response.message);
                // Posts an empty BeforeCheckInfo and a SumbitCustomShowBean so subscribers can
                // react to the submit, then closes the page.
                EventBus.getDefault().post(new BeforeCheckInfo());
                EventBus.getDefault().post(new SumbitCustomShowBean());
                finish();
            }
        });

    }


    /**
     * Copies each entry's content into cnt, skipping null entries. It returns the same list it
     * received, or that same null or empty value unchanged.
     */
    private List<AqCsResponse.ObjectBean> transformAqcs(List<AqCsResponse.ObjectBean> mAqcsBeanList) {
        if (CollectionUtil.notEmpty(mAqcsBeanList)) {
            for (int i = 0; i < mAqcsBeanList.size(); i++) {
                AqCsResponse.ObjectBean objectBean = mAqcsBeanList.get(i);
                if (objectBean != null) {
                    objectBean.setCnt(objectBean.getContent());
                }
            }
        }
        return mAqcsBeanList;
    }


    /**
     * Runs on the main thread for each item result. It writes the result into every parallel list
     * at the event's position, which must be below the item count. It also updates that row's bean
     * and stores a rebuilt InspectContent whose photoUrl is the photo list as JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(final MainBus.Risks ev) {
        int position = ev.position;
        String xjContent = ev.riskContent;
        List<String> contentPhotoList = ev.urlPath;
        String desc = ev.strQk;
        HiddenDangers dan = ev.dan;
        if (dan != null) {
            // The hidden danger's source is cleared before it is stored for submission.
            dan.source = "";
        }
        xjResultList.set(position, xjContent);
        xjContentPhotoList.set(position, contentPhotoList);
        xjDescList.set(position, desc);
        dangerList.set(position, dan);
        CustomJobTicketRecord.ObjectBean bean = (CustomJobTicketRecord.ObjectBean) xjAdapter.getList().get(position);
        bean.inspectResult = xjContent;
        bean.inspectUrl = contentPhotoList;
        bean.inspectDesc = desc;
        bean.localList = ev.resultLocal;
        bean.netList = ev.resultNet;
        if (dan != null) {
            // rectifyType is copied as a string, for example 2 becomes "2".
            bean.rectifyType = dan.rectifyType + "";
        }


        InspectContent inspectContent = new InspectContent();
        inspectContent.cnt = bean.cnt;
        inspectContent.isPhoto = bean.isPhoto;
        inspectContent.photoUrl = new Gson().toJson(contentPhotoList);
        inspectContent.remark = xjContent;
        inspectContent.detail = desc;

        inspectContents.set(position, inspectContent);
        xjAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the row to CustomJobDetailCheckActivity through the "ck_" keys: mode 0, the position,
     * the list size, the row as JSON, and that row's danger as JSON. For a row without a reported
     * danger, the stored danger is the JSON of its null placeholder.
     */
    @Override
    public void toDetail(int position, int size, Object item) {
        CustomJobTicketRecord.ObjectBean bean = (CustomJobTicketRecord.ObjectBean) item;
        Intent intent = new Intent(this, CustomJobDetailCheckActivity.class);
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", position);
        SPUtil.put("ck_size", size);
        SPUtil.put("ck_bean", new Gson().toJson(item));
        SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
        startActivityForResult(intent, 200);
    }

    /**
     * Resets the same "ck_" keys as onDestroy on every key press, then lets the default key
     * handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        return super.onKeyDown(keyCode, event);
    }
}
