/*
 * Runs one checklist pass over the items carried in the "seasonBean" extra, collects a result for
 * each item from RiskDetailCheckSeasonActivity, and submits everything with photos, a description
 * and signatures. init reads the extras, restores a draft saved under "zz" + taskId when the
 * TimeUtils checks allow it, and pads the parallel per-item lists so that index i in each matches
 * row i of the adapter. initView uses list_task and seasonBean, so init must run before it.
 * Per-item results arrive as MainBus.Risks2 events, and each one updates those lists and rewrites
 * the draft. A tap on tv_commit checks completeness and signatures, then builds an
 * UpLoadParamSeasonBean2 and asks for confirmation before handing it to upLoadDataSeason.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskListIView;
import com.brarevex.ee.modle.adapter.RiskListAdapter2;
import com.brarevex.ee.modle.bean.CompanyPeopleBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.HiddenDangers2;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OtherPeopleBean;
import com.brarevex.ee.modle.bean.PhotoBean;
import com.brarevex.ee.modle.bean.PhotoBean2;
import com.brarevex.ee.modle.bean.RectifyPersonRecord;
import com.brarevex.ee.modle.bean.SaveZzDataBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.UpLoadParamSeasonBean2;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.base.BaseRiskListActivity;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.ui.activity.xj.adapter.RiskXjDataAdapter;
import com.brarevex.ee.ui.adapter.CompanyPeopleAdapter;
import com.brarevex.ee.ui.adapter.OtherPeopleAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 季节排查获取风险点列表
 */
public class RiskListSeasonActivity extends BaseRiskListActivity implements View.OnClickListener, RiskListIView {

    /**
     * Holds one row per task item from myAdapter2, with footerView appended below as a footer that
     * carries the description, photo strips, signatures and commit button.
     */
    @ViewInject(id = R.id.list_view)
    private ListView list_view;

    private EditText et_desc;
    private CardView cv_sign;
    private TextView tip_tv;
    /**
     * Main photo strip. Its getLocalUploadList is stored in the draft and sent on commit, and its
     * offline model decides whether camera results are accepted without WiFi or 4G.
     */
    private ImgVideoLayout img_video_bottom;
    /**
     * Second photo strip. Its pick and preview callbacks set icPt to true so that onActivityResult
     * routes results here instead of to img_video_bottom.
     */
    private ImgVideoLayout img_video_bottom_pt;
    private TextView tv_commit;


    /**
     * Event handlers read and edit the list returned by getList, and it must stay index-aligned
     * with resultContentList, dangerList, taskContentVO and inspectDataList.
     */
    private RiskListAdapter2 myAdapter2;


    /**
     * Self-references for use inside anonymous listeners, where a bare this would point to the
     * listener.
     */
    private RiskListSeasonActivity mActivity;
    private Context mContext;

    View xjView = null;
    /**
     * Inflated once in initView and added to list_view as a footer. It is the root for every
     * findViewById lookup of the bottom controls.
     */
    View footerView = null;


    /**
     * Set when an item requires a photo or a result comes back with a photo URL, and reset in
     * onDestroy.
     */
    private boolean hasPhoto;

    private String classify;

    private RecyclerView rv_bdwpt;
    private LinearLayout ll_bdwpt;
    private CardView card_signature_pt;
    private LinearLayout ll_pt_sign;
    private CompanyPeopleAdapter companyPeopleAdapter;

    private RecyclerView rv_other;
    private LinearLayout ll_other;
    private OtherPeopleAdapter otherPeopleAdapter;

    private CustomShapeImageView iv_signature_xj;
    private TextView card_signature_xj;
    private TextView xj_sign_tv;

    private ImageView iv_star;
    private CustomShapeImageView mCsXjSign;
    private CustomShapeImageView mCsXjSign2;
    private CustomShapeImageView mCsXjSign3;

    private TextView add_sign_tv;
    private RelativeLayout add_sign_rl;
    private TextView tv_sign_pt_label;
    /**
     * Collects one uploaded key per successful signature in signPtSignature. Entries are only
     * appended, so signing again adds another key and another image.
     */
    private List<String> urlPt;
    /**
     * Logged-in user. Its enterpriseId, isChoosePhoto, isInspForceSign and isUseCache are read
     * later, so it must be non-null once init has run.
     */
    private LoginRecord.object mUserInfo;

    @Override
    public void init() {
        // The base setup runs first, so the title layout and other inherited fields exist before
        // this method touches them.
        super.init();
        mContext = this;
        mActivity = this;
        // pointId is later passed to Integer.parseInt, so it must be a numeric string whenever the
        // rectify-person request or the offline data filter runs.
        pointId = getIntent().getStringExtra("pointId");
        taskId = getIntent().getStringExtra("taskId");
        endTime = getIntent().getStringExtra("endTime");
        DebugUtil.log("kl=", "endTime=" + endTime + "taskId=" + taskId);
        //获取模板Id和巡检项数量
        taskTemplateId = getIntent().getIntExtra("taskTemplateId", 0);
        totalXjNum = getIntent().getIntExtra("totalXjNum", 0);
        offline = getIntent().getBooleanExtra("offline", false);
        type = getIntent().getIntExtra("type", 0);
        // riskList and seasonBean are parcelable lists. seasonBean.get(0) is read without a check
        // below, so the caller must supply at least one element.
        riskList = getIntent().getParcelableArrayListExtra("risks");
        seasonBean = getIntent().getParcelableArrayListExtra("seasonBean");
        season = getIntent().getBooleanExtra("season", false);
        DebugUtil.log("riskList=", GsonUtil.getGson().toJson(seasonBean));
        isAccompany = getIntent().getIntExtra("isAccompany", 0);

        // Decides whether the photo pickers offer a gallery choice and whether a gallery result is
        // accepted in onActivityResult.
        canChoosePhoto = LoginUtil.canChoosePhoto();

        //离线情况重新获取巡检项总数
        if (!JudgeNetUtil.hasNet(this) && offline) {
            // Without network in offline mode, the item count is taken from the text after the
            // last '&' in the first item's taskCycle. For "a&b&12" the last '&' is at index 3, so
            // substring(4) gives "12" and totalXjNum becomes 12. With no '&', lastIndexOf returns
            // -1 and the whole string is parsed, and any non-numeric text throws
            // NumberFormatException.
            int splitIndex = riskList.get(0).taskCycle.lastIndexOf("&");
            totalXjNum = Integer.parseInt(riskList.get(0).taskCycle.substring(splitIndex + 1));
            taskTemplateId = riskList.get(0).taskTemplateId;
        }

        mUserInfo = LoginUtil.getUserInfo();

        // All per-item lists start empty here and are filled below with one slot per task item.
        // onEventCheckData writes with set(position), which needs those slots to exist.
        xjContentList = new ArrayList<>();
        resultContentList = new ArrayList<>();
        resultPhotoList = new ArrayList<>();
        resultQkList = new ArrayList<>();
        dangerList = new ArrayList<>();
        inspectDataList = new JSONArray();

        // Default item list comes from the first bean in seasonBean. A restored draft may replace
        // it below.
        list_task = seasonBean.get(0).getTaskContentVO();

        // Draft is stored as JSON under "zz" + taskId by saveXjData. An empty or missing value
        // means no draft.
        String kl = SPUtil.getString("zz" + taskId);
        if (!TextUtils.isEmpty(kl)) {
            Gson gson = new Gson();
            SaveZzDataBean data = gson.fromJson(kl, SaveZzDataBean.class);
            saveZzDataBean = data;
            // The draft's inspect date, written by saveXjData as the time of the last save, is
            // checked against two TimeUtils rules. If either holds, the draft is deleted and the
            // fresh lists are kept. Otherwise the task list, dangers, taskContentVO and result
            // contents are taken from the draft and hasCache is set, which changes the back-button
            // dialog.
            if (TimeUtils.inRange(data.getInspectDate(), 8) || TimeUtils.compareDate(data.getInspectDate(), endTime, 1)) {
                SPUtil.remove("zz" + taskId);
            } else {
                hasCache = true;
                list_task = data.getTaskList();
                dangerList = data.getDangersList();
                taskContentVO = data.getTaskContentVO();
                resultContentList = data.getResultContentList();
            }
        }

        // Skipped when there are no items, in which case name stays "" and the title is blank.
        if (list_task != null && list_task.size() > 0) {
            name = list_task.get(0).riskPointName + "巡查";

            // Placeholders are added only when the draft did not supply these lists. For three
            // items this gives dangerList [null, null, null] and resultContentList ["", "", ""].
            // The empty strings make hasAllCheck fail until every item has reported a result.
            if (CollectionUtil.isEmpty(dangerList)) {
                for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
                    dangerList.add(null);
                }
            }
            if (CollectionUtil.isEmpty(taskContentVO)) {
                for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
                    taskContentVO.add(null);
                }
            }
            if (CollectionUtil.isEmpty(resultContentList)) {
                for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
                    resultContentList.add("");
                }
            }
            // resultPhotoList and resultQkList are never restored from the draft, so they always
            // start with one empty slot per item.
            for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
                resultPhotoList.add(null);
                resultQkList.add("");
                if (bean.isPhoto == 1) {
                    hasPhoto = true;
                }
            }
        }

        // Title is the first item's point name plus a suffix, or empty when there are no items.
        setTitleStr(name);
        // Registration is required for onEventCheckData and onEventXjData to receive results.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // One shared loading dialog. Every signature upload shows it before starting and dismisses
        // it in its result callback.
        loadingDialog = new LoadingDialog(this, -1, null);


        urlPt = new ArrayList<>();

        titleLayout.setBackClickListener(this::onBackClick);


        // The person fetched here only fills inchargeUserId and inchargeUserName, which toDetail2
        // forwards. They stay 0 and "" when offline, on error, or when the returned name is blank.
        if (JudgeNetUtil.hasNet(this)) {
            HttpUtil.getInstance().getRectifyPerson(Integer.parseInt(pointId))
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<RectifyPersonRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(RectifyPersonRecord record) {
                            if (record != null && record.code == 1) {
                                if (record.object != null && StringUtils.isNoneBlank(record.object.inchargeUserName)) {
                                    inchargeUserId = record.object.inchargeUserId;
                                    inchargeUserName = record.object.inchargeUserName;
                                }
                            } else {
                                DebugUtil.toast("网络异常~");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DebugUtil.toast("网络异常~");
                        }
                    });

        }


        // StringUtils.isEmpty treats both null and "" as empty, so a missing taskId extra also
        // opens this dialog. Cancel closes the screen and OK keeps it open.
        if (StringUtils.isEmpty(taskId)) {
            new CommonDialog(this, "提示", "本次为任务外：动态巡检", "确定", "取消", new CommonDialog.OnOKCancelListener() {
                @Override
                public void ok() {

                }

                @Override
                public void cancel() {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void initData() {
        // Network checking runs only when the screen is not in season mode, so the main strip
        // never enters offline model in season mode.
        if (!season) {
            checkNet();
        }
    }

    /**
     * With WiFi or 4G nothing changes. Otherwise, if the cache option is on, the main strip is
     * switched to offline model, which lets onActivityResult accept camera shots for that strip
     * without a connection. img_video_bottom is bound in initView, so initView must run before
     * this.
     */
    private void checkNet() {
        if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            return;
        }
        if (LoginUtil.isCacheOpen()) {
            img_video_bottom.setOffLineModel();
        }
    }

    @Override
    public void initView() {

        // The adapter is built on list_task, which may be the list restored from the draft.
        myAdapter2 = new RiskListAdapter2(this, list_task);

        list_view.setAdapter(myAdapter2);

        // Inflated without a parent, so the footer's root layout parameters are not applied from a
        // container.
        footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer_season3, null);

        // Opens the detail screen for a custom item, which comes back as an event with position -1
        // and is appended by addXjData.
        footerView.findViewById(R.id.risk_list_season_add_xj).setOnClickListener(this::onAddXjClick);

        cv_sign = ((CardView) footerView.findViewById(R.id.cv_sign));
        ll_bdwpt = ((LinearLayout) footerView.findViewById(R.id.ll_bdwpt));
        rv_bdwpt = ((RecyclerView) footerView.findViewById(R.id.rv_bdwpt));

        // The accompanying-people section is shown only when isSyn is "0" and list_bdw has
        // entries. onClick applies the same condition before it requires their signatures.
        list_bdw = seasonBean.get(0).getEntourageInfoList();
        isSyn = StringUtil.empty(seasonBean.get(0).getIsSyn());
        if (isSyn.equals("0") && CollectionUtil.notEmpty(list_bdw)) {
            cv_sign.setVisibility(View.VISIBLE);
            ll_bdwpt.setVisibility(View.VISIBLE);
            rv_bdwpt.setLayoutManager(new LinearLayoutManager(this));
            companyPeopleAdapter = new CompanyPeopleAdapter(mActivity);
            companyPeopleAdapter.setNewData(list_bdw);
            rv_bdwpt.setAdapter(companyPeopleAdapter);
            // Tapping the signature card in a row opens the signature pad. The uploaded key is
            // stored into that row's userSign, and onClick requires every row to have one.
            companyPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.card_signature_xj) {
                        new YsBottomDialog(mContext, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
                            // Success needs a non-empty key and a ResponseInfo that reports OK.
                            // The loading dialog is dismissed on both paths so that a failed
                            // upload does not leave it on screen.
                            private void showBdwSignResult(int position, String key, ResponseInfo info, JSONObject response) {
                                loadingDialog.dismiss();
                                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {//上传成功
                                    DebugUtil.log("key=", key);
                                    list_bdw.get(position).setUserSign(key);
                                    companyPeopleAdapter.notifyDataSetChanged();

                                } else {//上传失败
                                    DebugUtil.toast("网络异常~");
                                }
                            }

                            @Override
                            public void signOk(File postPath) {

                                loadingDialog.show();

                                // position is captured from the click, so the key is written to
                                // the row that was tapped even if more taps happen before the
                                // upload returns.
                                QiNiuUploadUtil.upLoadImg(postPath.getPath(), "hycg/", true,
                                        (key, info, response) -> showBdwSignResult(position, key, info, response), null);

                            }

                            @Override
                            public void refue() {

                            }
                        }).show();
                    }
                }
            });
        } else {
            ll_bdwpt.setVisibility(View.GONE);
        }

        ll_other = ((LinearLayout) footerView.findViewById(R.id.ll_other));
        rv_other = ((RecyclerView) footerView.findViewById(R.id.rv_other));

        // Visitors get their own section, shown whenever list_other has entries. The same
        // signature flow writes into list_other rows instead.
        list_other = seasonBean.get(0).getExtUserInfosList();
        if (list_other != null && list_other.size() > 0) {
            cv_sign.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.VISIBLE);
            rv_other.setLayoutManager(new LinearLayoutManager(this));
            otherPeopleAdapter = new OtherPeopleAdapter(mActivity);
            otherPeopleAdapter.setNewData(list_other);
            rv_other.setAdapter(otherPeopleAdapter);
            otherPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.card_signature_xj) {
                        new YsBottomDialog(mContext, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
                            @Override
                            public void signOk(File postPath) {

                                loadingDialog.show();

                                QiNiuUploadUtil.upLoadImg(postPath.getPath(), "hycg/", true,
                                        (key, info, response) -> showOtherSignResult(position, key, info, response), null);

                            }
                            // Mirrors showBdwSignResult, but writes the key into the list_other
                            // row and refreshes otherPeopleAdapter.
                            private void showOtherSignResult(int position, String key, ResponseInfo info, JSONObject response) {
                                loadingDialog.dismiss();
                                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {//上传成功
                                    DebugUtil.log("key=", key);
                                    list_other.get(position).setUserSign(key);
                                    otherPeopleAdapter.notifyDataSetChanged();

                                } else {//上传失败
                                    DebugUtil.toast("网络异常~");
                                }
                            }

                            @Override
                            public void refue() {

                            }
                        }).show();
                    }
                }
            });
        } else {
            ll_other.setVisibility(View.GONE);
        }

        tv_sign_pt_label = (TextView) footerView.findViewById(R.id.tv_sign_pt_label);
        // With isAccompany equal to 1, the label's compound drawables are cleared on all four
        // sides.
        if (isAccompany == 1) {
            tv_sign_pt_label.setCompoundDrawables(null, null, null, null);
        }

        img_video_bottom_pt = footerView.findViewById(R.id.img_video_bottom_pt);

        // Both callbacks set icPt or use img_video_bottom_pt, so results and previews for this
        // strip stay separate from the main strip.
        img_video_bottom_pt.setLocalPick(this, "陪同视图", this::pickPhotoPt, this::showPtGallery);


        iv_signature_xj = ((CustomShapeImageView) footerView.findViewById(R.id.iv_signature_xj));
        card_signature_xj = ((TextView) footerView.findViewById(R.id.card_signature_xj));
        ll_pt_sign = ((LinearLayout) footerView.findViewById(R.id.ll_pt_sign));
        card_signature_pt = ((CardView) footerView.findViewById(R.id.card_signature_pt));

        // The two signature cards behave differently: the first keeps one key in urlXj that is
        // replaced on each signing, and the second appends a new image and key every time.
        card_signature_xj.setOnClickListener(this::signXjSignature);
        card_signature_pt.setOnClickListener(this::signPtSignature);

        // The footer is attached here, before initSign and the remaining lookups. Those lookups
        // run on footerView itself, so they do not depend on the footer being attached.
        list_view.addFooterView(footerView);
        // Loads any stored signature key into urlXj and sets the card label to match.
        initSign();

        et_desc = ((EditText) footerView.findViewById(R.id.et_desc));

        img_video_bottom = footerView.findViewById(R.id.img_video_bottom);

        initImgVideo();


        tv_commit = (TextView) footerView.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        // The commit button is handled in onClick through the tv_commit id.
        tv_commit.setText("上传巡检数据");
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onAddXjClick(View v) {
        doAddXjClick();
    }

    //新增自定义巡检项
    private void doAddXjClick() {
        // A custom item has isCustom 1 and isDataRec 0, so toDetail2 sends no inspectData.
        // Position -1 tells both toDetail2 and onEventCheckData that this is a new item.
        TasksNewRecord.ObjectBean.TaskContentVOBean bean = new TasksNewRecord.ObjectBean.TaskContentVOBean();
        bean.setIsCustom(1);
        bean.setIsDataRec(0);
        bean.setRiskPointName(name);
        toDetail2(-1, 0, bean);
    }

    //巡检人签字
    private void signXjSignature(View v) {
        // A successful upload replaces urlXj with the new key and changes the label. onClick
        // refuses a season submission while urlXj is empty, and saveXjData stores it in the draft.
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            private void showXjSignResult(String key, ResponseInfo info, JSONObject response) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {//上传成功
                    card_signature_xj.setText("修改签字");
                    iv_signature_xj.setVisibility(View.VISIBLE);
                    urlXj = key;
                    GlideUtil.loadPic(mActivity, key, -1, iv_signature_xj);
                } else {//上传失败
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void signOk(File postPath) {
                loadingDialog.show();
                QiNiuUploadUtil.upLoadImg(postPath.getPath(), "hycg/", true,
                        (key, info, response) -> showXjSignResult(key, info, response), null);
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    //陪同人签字
    private void signPtSignature(View v) {
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            private void showPtSignResult(String key, ResponseInfo info, JSONObject response) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {//上传成功
                    // Each success inflates a fresh sign_layout and appends it to ll_pt_sign, so
                    // earlier signatures stay visible next to the new one.
                    View signView = LayoutInflater.from(mContext).inflate(R.layout.sign_layout, null);
                    CustomShapeImageView signImage = (CustomShapeImageView) signView.findViewById(R.id.iv_signature_edu);
                    GlideUtil.loadPic(mActivity, key, R.drawable.ic_default_image, signImage);
                    urlPt.add(key);
                    ll_pt_sign.addView(signView);
                } else {//上传失败
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void signOk(File postPath) {
                loadingDialog.show();
                QiNiuUploadUtil.upLoadImg(postPath.getPath(), "hycg/", true,
                        (key, info, response) -> showPtSignResult(key, info, response), null);
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    private void onTransDateSelected(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1, and both parts are zero-padded. Month
        // index 2 with day 5 gives "03" and "05", and the valid date becomes year-03-05 23:59:59,
        // the end of the chosen day.
        String month = String.valueOf(monthOfYear + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }
        String date = year + "-" + month + "-" + day + " " + "23:59:59";
        transMission(bean, userInfo, date);
    }

    private void transMission(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo, String validDate) {
        // Sends the current user, the chosen person, the deadline and taskId. On code 1 it posts
        // FreshMission so that listeners can reload, then closes this screen.
        HttpUtil.getInstance().transNotXj(userInfo.id + "", userInfo.userName, userInfo.enterpriseId + "", bean.id + "", bean.userName, validDate, taskId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SetZgUserNewRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(SetZgUserNewRecord record) {
                        if (record != null && record.code == 1) {
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            DebugUtil.toast("待接收人确认~");
                            finish();
                        } else {

                            DebugUtil.toast(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    //加载巡检数据项
    private void initXjData() {
        // Online, rows come from the server. Offline, they come from the first cached
        // RiskXjDataBean in the local database. Both paths group rows by getGroups into
        // RiskXjFatherBean parents and also collect every child into xjDataChild, which onClick
        // later validates.
        if (JudgeNetUtil.hasNet(this)) {
            HttpUtil.getInstance().getRiskXjData(pointId, classify, 1, mUserInfo.enterpriseId)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<RiskXjDataBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(RiskXjDataBean record) {
                            if (record != null && record.code == 1) {
                                if (record.object != null && record.object.size() > 0) {
                                    List<RiskXjDataBean.ObjectBean> dataList = record.object;
                                    for (RiskXjDataBean.ObjectBean item : dataList) {
                                        // Keys and values are the group name, so the TreeMap acts
                                        // as a sorted set. Duplicate groups collapse and parents
                                        // are built in ascending group order.
                                        xjDataTemps.put(item.getGroups(), item.getGroups());
                                    }
                                    // Each group scans the full row list, so the cost is groups
                                    // times rows. Rows keep their server order inside a group.
                                    for (String group : xjDataTemps.keySet()) {
                                        RiskXjFatherBean fatherBean = new RiskXjFatherBean();
                                        List<RiskXjChildBean> childList = new ArrayList<>();
                                        for (RiskXjDataBean.ObjectBean item : dataList) {
                                            if (group.equals(item.getGroups())) {
                                                RiskXjChildBean childBean = new RiskXjChildBean();
                                                childBean.setDataType(item.getDataType());
                                                childBean.setDataVal(item.getDataVal());
                                                childBean.setId(item.getId());
                                                childBean.setSubType(item.getSubType());
                                                childBean.setCate(item.getCate());
                                                childBean.setName(name);
                                                childBean.setEnterId("" + mUserInfo.enterpriseId);
                                                childBean.setUnit(item.getUnit());
                                                childBean.setIname(item.getIname());
                                                childBean.setWarnId(item.getWarnId());
                                                childBean.setItemId(item.getItemId());
                                                childList.add(childBean);
                                                xjDataChild.add(childBean);
                                            }
                                        }
                                        fatherBean.setGroups(group);
                                        fatherBean.setChildBeans(childList);
                                        xjDataFather.add(fatherBean);
                                    }
                                    xjDataAdapter.setList(xjDataFather);
                                    Log.e("datas", new Gson().toJson(xjDataFather));
                                    // xjView goes above footerView only when at least one child
                                    // exists. Every branch, including errors, still adds
                                    // footerView once so the bottom controls appear.
                                    if (xjDataChild.size() > 0) {
                                        list_view.addFooterView(xjView);
                                        list_view.addFooterView(footerView);
                                    } else {
                                        list_view.addFooterView(footerView);
                                    }
                                } else {
                                    list_view.addFooterView(footerView);
                                }
                            } else {
                                list_view.addFooterView(footerView);
                                DebugUtil.toast(record.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            list_view.addFooterView(footerView);
                            DebugUtil.toast("网络异常~");
                        }
                    });
        } else {
            List<RiskXjDataBean> cacheList = BaseApplication.getInstance().getDaoSession().getRiskXjDataBeanDao()
                    .queryBuilder().list();
            // With no cached row at all, only the footer is added and no grouping happens.
            if (cacheList.size() <= 0) {
                list_view.addFooterView(footerView);
                return;
            }
            List<RiskXjDataBean.ObjectBean> dataList = cacheList.get(0).object;
            if (dataList != null && dataList.size() > 0) {
                //只保留当前风险点的数据项
                Iterator<RiskXjDataBean.ObjectBean> it = dataList.iterator();
                while (it.hasNext()) {
                    if (it.next().getBusiId() != Integer.parseInt(pointId)) {
                        it.remove();
                    }
                }
                for (RiskXjDataBean.ObjectBean item : dataList) {
                    xjDataTemps.put(item.getGroups(), item.getGroups());
                }
                for (String group : xjDataTemps.keySet()) {
                    RiskXjFatherBean fatherBean = new RiskXjFatherBean();
                    List<RiskXjChildBean> childList = new ArrayList<>();
                    for (RiskXjDataBean.ObjectBean item : dataList) {
                        if (group.equals(item.getGroups())) {
                            RiskXjChildBean childBean = new RiskXjChildBean();
                            childBean.setDataType(item.getDataType());
                            childBean.setDataVal(item.getDataVal());
                            childBean.setId(item.getId());
                            childBean.setSubType(item.getSubType());
                            childBean.setUnit(item.getUnit());
                            childBean.setCate(item.getCate());
                            childBean.setName(name);
                            childBean.setEnterId("" + mUserInfo.enterpriseId);
                            childBean.setIname(item.getIname());
                            childBean.setWarnId(item.getWarnId());
                            childBean.setItemId(item.getItemId());
                            childList.add(childBean);
                            xjDataChild.add(childBean);
                        }
                    }
                    fatherBean.setGroups(group);
                    fatherBean.setChildBeans(childList);
                    xjDataFather.add(fatherBean);
                }
                xjDataAdapter.setList(xjDataFather);
                Log.e("datas", new Gson().toJson(xjDataFather));
                if (xjDataChild.size() > 0) {
                    list_view.addFooterView(xjView);
                }
            }
            list_view.addFooterView(footerView);
            Log.e("RiskXjDataBean", new Gson().toJson(cacheList));
        }
    }


    private void initImgVideo() {
        // Main strip callbacks: picking sets icPt to false and previewing opens the gallery over
        // img_video_bottom.
        img_video_bottom.setLocalPick(this, "巡检视图", this::pickPhotoBottom, this::showBottomGalleryPic);
    }

    //启动相机拍照页
    private void launchCameraBottom(int pos) {
        // icPos records which slot of the main strip the camera result fills in onActivityResult.
        // Slot 0 sets the maximum selectable videos to zero, and other slots keep the picker's
        // defaults.
        icPos = pos;
        if (pos == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPicker.withMaxVideoSelectable(0);
            mediaPicker.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPicker.build().show();
        }
    }

    /**
     * Same camera launch as launchCameraBottom. It is wired as the pick callback after the first
     * item photo is copied into the strip.
     */
    private void launchCameraBottomAgain(int pos) {
        icPos = pos;
        if (pos == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPicker.withMaxVideoSelectable(0);
            mediaPicker.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPicker.build().show();
        }
    }

    private void pickPhotoBottom(int pos) {
        // Clearing icPt routes the result to the main strip. The gallery choice is offered only in
        // season mode with canChoosePhoto, otherwise the camera opens at once.
        icPt = false;
        icPos = pos;
        if (season && canChoosePhoto) {
            new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    // The dialog's camera action reads the icPos field at tap time, not the pos
                    // argument.
                    if (icPos == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        mediaPicker.withMaxVideoSelectable(0);
                        mediaPicker.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        mediaPicker.build().show();
                    }
                }

                @Override
                public void photo() {
                    PhotoSelUtil.singlePhoto(mActivity, false);
                }
            }).show();
        } else {
            if (pos == 0) {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mediaPicker.withMaxVideoSelectable(0);
                mediaPicker.build().show();
            } else {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mediaPicker.build().show();
            }
        }
    }

    private void pickPhotoPt(int pos) {
        // Setting icPt routes the result to the second strip. Here the gallery choice depends only
        // on canChoosePhoto, not on season.
        icPt = true;
        icPosPt = pos;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    if (icPosPt == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        mediaPicker.withMaxVideoSelectable(0);
                        mediaPicker.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        mediaPicker.build().show();
                    }
                }

                @Override
                public void photo() {
                    PhotoSelUtil.singlePhoto(mActivity, false);
                }
            }).show();
        } else {
            if (pos == 0) {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mediaPicker.withMaxVideoSelectable(0);
                mediaPicker.build().show();
            } else {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                mediaPicker.build().show();
            }
        }
    }

    //查看底部附属视图大图
    private void showBottomGalleryPic(String startPath) {
        // Preview for the main strip. The next two methods do the same and exist as separate
        // callbacks passed in onActivityResult.
        GalleryUtil.toGallery(mActivity, startPath, img_video_bottom);
    }

    //查看底部附属视图大图
    private void showBottomGallery(String startPath) {
        GalleryUtil.toGallery(mActivity, startPath, img_video_bottom);
    }

    //查看底部附属视图大图
    private void showBottomGalleryAgain(String startPath) {
        GalleryUtil.toGallery(mActivity, startPath, img_video_bottom);
    }

    //查看陪同视图大图
    private void showPtGallery(String startPath) {
        // Preview over the second strip's images.
        GalleryUtil.toGallery(mActivity, startPath, img_video_bottom_pt);
    }



    private boolean hasAllCheck() {
        // Returns false at the first empty result. An empty resultContentList returns true,
        // because there is nothing to check.
        boolean hasAllCheck = true;
        for (String content : resultContentList) {
            if (TextUtils.isEmpty(content)) {
                hasAllCheck = false;
                break;
            }
        }
        return hasAllCheck;
    }


    public void toDetail2(int position, int count, TasksNewRecord.ObjectBean.TaskContentVOBean bean) {
        // Request code 200 brings this screen's own result back to onActivityResult, while the
        // item result itself arrives as a Risks2 event.
        Intent intent = new Intent(this, RiskDetailCheckSeasonActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("size", count);
        intent.putExtra("bean", bean);
        // A new item (position -1) has no stored danger to pass on.
        if (position != -1) {
            intent.putExtra("danger", dangerList.get(position));
        }
        intent.putExtra("season", season);
        intent.putExtra("inchargeUserId", inchargeUserId);
        intent.putExtra("inchargeUserName", inchargeUserName);
        // Only items with isDataRec 1 carry their recorded inspectData to the detail screen.
        if (bean.isDataRec == 1) {
            intent.putExtra("inspectData", bean.inspectData);
        }
        startActivityForResult(intent, 200);
    }

    private boolean hasPhotoUrl(List<String> urlPath) {
        // True only for a list of exactly three slots with at least one non-empty entry. ["", "u",
        // ""] gives true, while a two-element list or three empty strings give false.
        return urlPath != null && urlPath.size() == 3 && (
                !TextUtils.isEmpty(urlPath.get(0)) ||
                        !TextUtils.isEmpty(urlPath.get(1)) ||
                        !TextUtils.isEmpty(urlPath.get(2)));
    }

    /**
     * Scrolls one row down after a result when the first visible item counts as done and, if it
     * exists, the following item does too. An item with a photo URL counts as done when isPhoto is
     * 1 or its resultContent equals entry 2 or 3 of Config.COMMON_HAS_RISK_LIST_CHECK. Any other
     * item needs non-empty resultContent. With the first visible row 2 and target 5, nextIndex 3
     * is below 5, so a scroll can happen. With target 3 it cannot.
     */
    private void scrollToNextRisk(List list, int targetIndex) {
        try {
            int index = list_view.getFirstVisiblePosition();
            int nextIndex = index + 1;
            TasksNewRecord.ObjectBean.TaskContentVOBean bean = (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(index);
            String urlPhoto = myAdapter2.getUrlFromUrlPath(bean.resultPhoto, bean.hiddenDangerVOList);//拍照类型的图片
            boolean isPictureType = !TextUtils.isEmpty(urlPhoto);//是否是图片类型
            boolean ischeck = false;
            if (isPictureType) {
                ischeck = bean.isPhoto == 1 || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), bean.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent);
            } else {
                ischeck = !TextUtils.isEmpty(bean.resultContent);
            }

            // The next item is examined only when nextIndex is below riskList's size. Otherwise
            // the decision rests on the first visible item alone.
            if (nextIndex < riskList.size()) {
                TasksNewRecord.ObjectBean.TaskContentVOBean nextBean = (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(nextIndex);
                if (ischeck) {
                    String nextUrlPhoto = myAdapter2.getUrlFromUrlPath(nextBean.resultPhoto, nextBean.hiddenDangerVOList);//拍照类型的图片
                    boolean nextIsPictureType = !TextUtils.isEmpty(nextUrlPhoto);//是否是图片类型
                    if (nextIsPictureType) {
                        ischeck = nextBean.isPhoto == 1 || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), nextBean.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), nextBean.resultContent);
                    } else {
                        ischeck = !TextUtils.isEmpty(nextBean.resultContent);
                    }
                }
            }

            if (!ischeck) return;

            if (nextIndex < targetIndex) {
                int step = 0;
                // The step is the height of the topmost child on screen, or 0 when no child is
                // laid out, and the scroll takes 300 ms.
                View itemView = list_view.getChildAt(0);
                if (itemView != null) {
                    step = itemView.getHeight();
                }
                list_view.smoothScrollBy(step, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Local images are kept while a draft is stored under "zz" + taskId or when the user's
        // isUseCache is "1". The field must not be null here.
        if (TextUtils.isEmpty(SPUtil.getString("zz" + taskId)) && !mUserInfo.isUseCache.equals("1")) {
            deleteImg();
        }
        // Reset so that no photo state is left on this instance after destruction.
        hasPhoto = false;

        // Balances the registration in init, so no further events reach this destroyed instance.
        EventBus.getDefault().unregister(this);
        PlayerVoiceUtil.releaseLocal();
        PlayerVoiceUtil.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come from four sources: the media picker (any request with a non-empty path
        // list), the gallery (request 0), the person picker (request 100, result 101) and the
        // detail screen (request 200).
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            String path = pathList.get(0);
            Log.d("MediaPick", path);

            // Without WiFi or 4G, a camera shot is accepted only for the main strip while it is in
            // offline model. Shots for the second strip, or for the main strip in normal mode, are
            // rejected with a toast.
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && (icPt || !img_video_bottom.isOffLineModel())) {
                DebugUtil.toast("请检查网络~");
                return;
            }

            if (icPt) {
                img_video_bottom_pt.setLocalImgByIndex(icPosPt, path, true);
            } else {
                img_video_bottom.setLocalImgByIndex(icPos, path, true);
            }

        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // The "result" list must hold at least one path, because its first entry is read
                // without a check.
                List<String> path = data.getStringArrayListExtra("result");
                String mPath = path.get(0);
                Log.d("MediaPickXJ", mPath);

                // A gallery image is placed only when canChoosePhoto holds and the pick came from
                // season mode or the second strip. Otherwise a toast refuses it.
                if (canChoosePhoto && (season || icPt)) {
                    if (icPt) {
                        img_video_bottom_pt.setLocalImgByIndex(icPosPt, mPath, true);
                    } else {
                        img_video_bottom.setLocalImgByIndex(icPos, mPath, true);
                    }
                } else {
                    DebugUtil.toast("巡检暂不支持从相册选择图片~");
                }
            }
        } else if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                if (bean != null && mUserInfo != null) {
                    // Continues with a deadline picker, and the chosen date leads to transMission.
                    getRectifyDate(bean, mUserInfo);
                } else {
                    DebugUtil.toast("人员数据异常！");
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // The main strip's current local slots decide below how the returned item photos are
            // merged into it. This branch reads data, pics_loc and pics_net without null checks,
            // so the detail screen must always return both lists.
            ArrayList<String> previousLocals = img_video_bottom.getLocalUploadList();

            ArrayList<String> pics_loc = data.getStringArrayListExtra("pics_loc");
            ArrayList<String> pics_net = data.getStringArrayListExtra("pics_net");
            // The value 1000 is the fallback when the detail screen does not send a position.
            int position = data.getIntExtra("position", 1000);
            // Every returned local path is kept in localPath, so deleteImg can remove it later.
            localPath.addAll(pics_loc);
            // list_photo records each non-empty returned URL and list_photo2 each non-empty local
            // path, both tagged with the item position that produced them.
            if (pics_net.size() > 0) {
                for (int i = 0; i < pics_net.size(); i++) {
                    if (!pics_net.get(i).equals("")) {
                        PhotoBean bean = new PhotoBean();
                        bean.setPosition(position);
                        bean.setUrl(pics_net.get(i));
                        list_photo.add(bean);
                    }
                }
            }
            if (pics_loc.size() > 0) {
                for (int i = 0; i < pics_loc.size(); i++) {
                    if (!pics_loc.get(i).equals("")) {
                        PhotoBean2 bean = new PhotoBean2();
                        bean.setPosition(position);
                        bean.setPicsLoc(pics_loc.get(i));
                        list_photo2.add(bean);
                    }
                }
            }
            DebugUtil.log("position=", position + "");
            DebugUtil.log("list_photo=", new Gson().toJson(list_photo));
            DebugUtil.log("localUploadList=", new Gson().toJson(previousLocals));
            ArrayList<String> resultPathList = new ArrayList<>();
            ArrayList<String> resultNetList = new ArrayList<>();
            if (previousLocals != null) {
                // When slot 0 of the main strip is empty and the item returned both a first local
                // path and a first URL, that pair fills slot 0 and picPosition marks this item as
                // the owner. For item 2 returning ["/a.jpg", "", ""] and ["k1", "", ""], the strip
                // becomes [/a.jpg, "", ""] with URLs [k1, "", ""].
                if (StringUtils.isBlank(previousLocals.get(0))) {
                    if (StringUtils.isNoneBlank(pics_loc.get(0)) && StringUtils.isNoneBlank(pics_net.get(0))) {
                        picPosition = position;
                        resultPathList.add(pics_loc.get(0));
                        resultPathList.add("");
                        resultPathList.add("");
                        resultNetList.add(pics_net.get(0));
                        resultNetList.add("");
                        resultNetList.add("");

                        img_video_bottom.setLocalPickWithUrls(this, 200, resultPathList, resultNetList, this::launchCameraBottomAgain, this::showBottomGallery);
                    }
                } else if (StringUtils.isNoneBlank(previousLocals.get(0)) && StringUtils.isBlank(previousLocals.get(1)) && position == picPosition) {
                    ListIterator<PhotoBean> it = list_photo.listIterator();
                    while (it.hasNext()) {
                        PhotoBean userBriefRecord = it.next();
                        if (position == userBriefRecord.getPosition()) {
                            it.remove();
                        }
                    }
                    ListIterator<PhotoBean2> it2 = list_photo2.listIterator();
                    while (it2.hasNext()) {
                        PhotoBean2 userBriefRecord = it2.next();
                        if (position == userBriefRecord.getPosition()) {
                            it2.remove();
                        }
                    }
                    DebugUtil.log("list_photo2=", new Gson().toJson(list_photo));
                    // When the item no longer returns a URL, slot 0 falls back to the first
                    // remaining records of other items, or to empty strings. picPosition is
                    // assigned twice, so the value taken from list_photo, or 10000 when it is
                    // empty, is the one kept.
                    if (StringUtils.isBlank(pics_net.get(0))) {
                        //添加空白网络图片和本地图片
                        if (list_photo2.size() > 0) {
                            resultPathList.add(list_photo2.get(0).getPicsLoc());
                            picPosition = list_photo2.get(0).getPosition();
                        } else {
                            picPosition = 10000;
                            resultPathList.add("");
                        }
                        resultPathList.add("");
                        resultPathList.add("");

                        if (list_photo.size() > 0) {
                            resultNetList.add(list_photo.get(0).getUrl());
                            picPosition = list_photo.get(0).getPosition();
                        } else {
                            picPosition = 10000;
                            resultNetList.add("");
                        }
                        resultNetList.add("");
                        resultNetList.add("");
                        img_video_bottom.setLocalPickWithUrls(this, 200, resultPathList, resultNetList, this::launchCameraBottom, this::showBottomGalleryAgain);
                    } else {
                        //替换网络图片，添加本地图片
                        if (pics_net.size() > 0) {
                            for (int i = 0; i < pics_net.size(); i++) {
                                if (!pics_net.get(i).equals("")) {
                                    PhotoBean bean = new PhotoBean();
                                    bean.setPosition(position);
                                    bean.setUrl(pics_net.get(i));
                                    list_photo.add(bean);
                                }
                            }
                        }
                        if (pics_loc.size() > 0) {
                            for (int i = 0; i < pics_loc.size(); i++) {
                                if (!pics_loc.get(i).equals("")) {
                                    PhotoBean2 bean = new PhotoBean2();
                                    bean.setPosition(position);
                                    bean.setPicsLoc(pics_loc.get(i));
                                    list_photo2.add(bean);
                                }
                            }
                        }
                        DebugUtil.log("position=", position + "");
                        DebugUtil.log("list_photo3=", new Gson().toJson(list_photo));
                        picPosition = position;
                        resultPathList.add(pics_loc.get(0));
                        resultPathList.add("");
                        resultPathList.add("");
                        resultNetList.add(pics_net.get(0));
                        resultNetList.add("");
                        resultNetList.add("");

                        img_video_bottom.setLocalPickWithUrls(this, 200, resultPathList, resultNetList, this::launchCameraBottom, this::showBottomGalleryAgain);

                    }
                }


            }

        }


    }

    @Override
    public void onBackPressed() {
        // With a saved draft, confirming only closes the screen and leaves local images in place.
        // Without one, confirming deletes them first.
        if (hasCache) {
            new CommonDialog(this, "提示", "已巡检的内容已保存，请勿删除应用缓存数据", "确定", "取消", () -> finishActivity()).show();
        } else {
            new CommonDialog(this, "巡检未完成", "如退出，前面检查数据不能保存", "确定", "取消", () -> deleteImgAndFinish()).show();
        }
    }

    private void finishActivity() {
        finish();
    }

    private void deleteImgAndFinish() {
        deleteImg();
        finish();
    }


    private void addXjData(MainBus.Risks2 messageEvent) {
        // A new item is appended at the end of the adapter list and of every parallel list, so all
        // indices stay aligned for later set(position) calls.
        List<TasksNewRecord.ObjectBean.TaskContentVOBean> list = myAdapter2.getList();
        TasksNewRecord.ObjectBean.TaskContentVOBean bean = new TasksNewRecord.ObjectBean.TaskContentVOBean();
        bean.setIsCustom(messageEvent.isCustom);

        String riskContent = messageEvent.riskContent;
        List<String> urlPathList = messageEvent.urlPath;
        String strQk = messageEvent.strQk;
        HiddenDangers danger = messageEvent.dan;
        HiddenDangers2 taskContentVOBean = messageEvent.dan2;

        resultContentList.add(riskContent);
        resultPhotoList.add(urlPathList);
        resultQkList.add(strQk);
        dangerList.add(danger);
        taskContentVO.add(taskContentVOBean);

        JSONObject object = new JSONObject();
        // inspectDataList gets one entry per item. When there is no data the entry is an empty
        // object, otherwise it is an object with an empty item, the value and an empty contentId.
        if (TextUtils.isEmpty(messageEvent.itemInspectData)) {
            inspectDataList.put(object);
        } else {
            try {
                object.put("item", "");
                object.put("value", messageEvent.itemInspectData);
                object.put("contentId", "");
                inspectDataList.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        bean.riskPointName = name;
        bean.resultContent = riskContent;
        bean.resultPhoto = urlPathList;
        bean.resultQk = strQk;
        bean.resultLocal = messageEvent.resultLocal;
        bean.resultNet = messageEvent.resultNet;
        // Each bean stores the serialized JSON of the whole inspectDataList array, not only its
        // own entry.
        bean.inspectData = inspectDataList.toString();

        if (taskContentVOBean != null) {
            bean.rectifyType = "" + taskContentVOBean.rectifyType;
            bean.setTaskItem(taskContentVOBean.taskItem);
        }

        list.add(bean);

        myAdapter2.notifyDataSetChanged();

        // The draft is rewritten after every added item.
        saveXjData(list);
    }

    private void saveXjData(List<TasksNewRecord.ObjectBean.TaskContentVOBean> list) {
        // The draft stores the main strip's local uploads, the trimmed description, urlXj, the
        // per-item lists, both people lists and the current time as "yyyy-MM-dd HH:mm:ss". That
        // time is the inspect date that init checks when deciding whether to restore the draft.
        // list_people and list_other_people are only filled by getSignData, so before a commit
        // attempt they are saved as they stand.
        ArrayList<String> mList = img_video_bottom.getLocalUploadList();
        String escortPhotoJson = GsonUtil.getGson().toJson(mList);
        String desc = et_desc.getText().toString().trim();
        SaveZzDataBean data = new SaveZzDataBean(seasonBean.get(0).getTaskId(), seasonBean.get(0).getRecordId(), seasonBean.get(0).getEnterId(), desc, urlXj, escortPhotoJson, taskContentVO, list_people, list_other_people, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), list, dangerList, resultContentList);
        Gson gson = new Gson();
        String res = gson.toJson(data);
        DebugUtil.log("data=", res);

        SPUtil.put("zz" + taskId, res);
        // From here on, back navigation keeps local images instead of deleting them.
        hasCache = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks2 messageEvent) {
        // Position -1 marks a custom item from doAddXjClick. Any other position must be an index
        // that init already padded.
        int position = messageEvent.position;
        if (position == -1) {//新增的风险点巡检
            addXjData(messageEvent);
            return;
        }
        List list = myAdapter2.getList();
        // lastPosition moves forward only on the item right after it. Starting at -1, an event for
        // 0 moves it to 0, and a later event for 2 leaves it at 0.
        if (position - 1 == lastPosition) {
            lastPosition = position;
        }

        String riskContent = messageEvent.riskContent;
        List<String> urlPathList = messageEvent.urlPath;
        String strQk = messageEvent.strQk;
        HiddenDangers danger = messageEvent.dan;
        HiddenDangers2 taskContentVOBean = messageEvent.dan2;

        // Each list is overwritten at the item's index, so a repeated result for the same item
        // replaces the old one instead of adding another.
        resultContentList.set(position, riskContent);
        resultPhotoList.set(position, urlPathList);
        resultQkList.set(position, strQk);
        dangerList.set(position, danger);
        taskContentVO.set(position, taskContentVOBean);

        JSONObject object = new JSONObject();
        if (TextUtils.isEmpty(messageEvent.itemInspectData)) {
            try {
                // JSONArray.put(index, value) replaces the entry at that index and pads with nulls
                // when the index is past the end.
                inspectDataList.put(position, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Here the item text comes from riskList and the content id from the adapter row,
                // so both must use the same indexing as the adapter list.
                object.put("item", riskList.get(position).riskContent);
                object.put("value", messageEvent.itemInspectData);
                object.put("contentId", ((TasksNewRecord.ObjectBean.TaskContentVOBean) (list.get(position))).getId());
                inspectDataList.put(position, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        TasksNewRecord.ObjectBean.TaskContentVOBean bean = (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(position);
        // The point name is taken from list_task at the same index, so list_task must be at least
        // as long as the adapter list.
        bean.riskPointName = list_task.get(position).riskPointName;
        bean.resultContent = riskContent;
        bean.resultPhoto = urlPathList;
        bean.resultQk = strQk;
        bean.resultLocal = messageEvent.resultLocal;
        bean.resultNet = messageEvent.resultNet;
        bean.inspectData = inspectDataList.toString();

        if (taskContentVOBean != null) {
            bean.rectifyType = "" + taskContentVOBean.rectifyType;
            bean.setTaskItem(taskContentVOBean.taskItem);
        }

        myAdapter2.getList();
        myAdapter2.notifyDataSetChanged();

        if (hasPhotoUrl(urlPathList)) {
            hasPhoto = true;
        }
        // The 300 ms delay lets the list lay out the refreshed rows before scrollToNextRisk
        // measures child heights.
        list_view.postDelayed(() -> scrollToNextRisk(list, position), 300L);

        // The draft is rewritten after every item result.
        saveXjData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXjData(RiskXjChildBean messageEvent) {
        // Every child with a matching id is replaced by the incoming bean, and an id with no match
        // is ignored. onClick validates these stored values.
        for (int i = 0; i < xjDataChild.size(); i++) {
            if (xjDataChild.get(i).getId() == messageEvent.getId()) {
                xjDataChild.set(i, messageEvent);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Checks run in order and stop at the first failure: every item has a result,
                // every data value is filled and numeric values are well formed, the photo rule,
                // then the signatures.
                if (!hasAllCheck()) {
                    DebugUtil.toast("请检查完所有风险项！");
                    return;
                }

                if (xjDataChild.size() > 0) {
                    for (int i = 0; i < xjDataChild.size(); i++) {
                        if (StringUtils.isBlank(xjDataChild.get(i).getDataVal())) {
                            DebugUtil.toast("请填入所有巡检数据");
                            return;
                        }
                    }

                    for (int i = 0; i < xjDataChild.size(); i++) {
                        RiskXjChildBean childBean = xjDataChild.get(i);
                        // A numeric value is rejected when it starts or ends with ".", starts with
                        // "-." or is exactly "-". "3." and "-.5" fail, while "0.5" and "-2" pass.
                        if ((childBean.getDataVal().startsWith(".") || childBean.getDataVal().endsWith(".") || childBean.getDataVal().startsWith("-.") || childBean.getDataVal().equals("-"))
                                && childBean.getDataType().equals("数值型")) {
                            DebugUtil.toast("请输入正确的" + childBean.getIname() + "数值！");
                            return;
                        }
                    }
                }

                List<String> selectList = img_video_bottom.getLocalUploadList();
                // With isChoosePhoto 1, at least one of the three slots must hold a photo. The
                // strip list must have three entries for these reads.
                if (mUserInfo.isChoosePhoto == 1 && TextUtils.isEmpty(selectList.get(0)) && TextUtils.isEmpty(selectList.get(1)) && TextUtils.isEmpty(selectList.get(2))) {
                    DebugUtil.toast(season ? "请添加巡检视图！" : "请添加现场照片！");
                    return;
                }
                if (season) {
                    if (TextUtils.isEmpty(urlXj)) {
                        DebugUtil.toast("请添加巡检人签名！");
                        return;
                    }

                    if (isSyn.equals("0") && CollectionUtil.notEmpty(list_bdw)) {
                        boolean userSign = true;
                        for (int i = 0; i < list_bdw.size(); i++) {
                            // AND across all rows, so a single row without a signature blocks the
                            // submission.
                            userSign = userSign && !StringUtil.empty(list_bdw.get(i).getUserSign()).equals("");
                        }
                        if (!userSign) {
                            DebugUtil.toast("请添加本单位陪同人签名！");
                            return;
                        }
                    }

                    if (list_other != null && list_other.size() > 0) {
                        boolean userSign = true;
                        for (int i = 0; i < list_other.size(); i++) {
                            userSign = userSign && !StringUtil.empty(list_other.get(i).getUserSign()).equals("");
                        }
                        if (!userSign) {
                            DebugUtil.toast("请添加外来陪同人签名！");
                            return;
                        }
                    }

                    check(selectList);

                } else {
                    // Outside season mode, only users with isInspForceSign 1 must have a stored
                    // signature in mSignUrl.
                    if (mUserInfo.isInspForceSign == 1) {
                        if (mSignUrl.size() <= 0) {
                            DebugUtil.toast("请添加巡检人签字！");
                            return;
                        }
                    }

                    check(selectList);
                }
                break;

        }
    }

    private void getSignData() {
        //陪同人
        list_people.clear();
        if (list_bdw != null && list_bdw.size() > 0) {
            for (int i = 0; i < list_bdw.size(); i++) {
                CompanyPeopleBean bean = new CompanyPeopleBean(
                        list_bdw.get(i).getUserId(),
                        StringUtil.empty(list_bdw.get(i).getUserName()),
                        StringUtil.empty(list_bdw.get(i).getUserPhone()),
                        StringUtil.empty(list_bdw.get(i).getPhoto()),
                        StringUtil.empty(list_bdw.get(i).getUrl()),
                        StringUtil.empty(list_bdw.get(i).getUserSign()),
                        StringUtil.empty(list_bdw.get(i).getUserType()),
                        StringUtil.empty(list_bdw.get(i).getTaskStatus()));
                list_people.add(bean);
            }
        }

        //外来人员
        list_other_people.clear();
        if (list_other != null && list_other.size() > 0) {
            for (int i = 0; i < list_other.size(); i++) {
                OtherPeopleBean bean = new OtherPeopleBean(-1,
                        StringUtil.empty(list_other.get(i).getUserName()),
                        StringUtil.empty(list_other.get(i).getUserPhone()),
                        StringUtil.empty(list_other.get(i).getPhoto()),
                        StringUtil.empty(list_other.get(i).getUrl()),
                        StringUtil.empty(list_other.get(i).getUserSign()),
                        StringUtil.empty(list_other.get(i).getUserType()),
                        StringUtil.empty(list_other.get(i).getTaskStatus()));
                list_other_people.add(bean);
            }
        }
    }


    //确认上传以后弹出对话框
    private void check(List<String> localPhoto) {
        // The result-completeness check is repeated here, so this method also refuses incomplete
        // data when it is reached without onClick.
        if (mUserInfo == null) {
            return;
        }
        for (String content : resultContentList) {
            if (TextUtils.isEmpty(content)) {
                DebugUtil.toast("还有未检查项！");
                return;
            }
        }

        // The main strip's slots are sent as one JSON array string. The payload also takes the
        // task, type, record and enterprise ids from the first seasonBean entry, plus
        // taskContentVO and the rebuilt people lists.
        String json = GsonUtil.getGson().toJson(localPhoto);
        String inspectionFinalResult = et_desc.getText().toString().trim();
        DebugUtil.log(TAG, "localPhoto=" + json);
        DebugUtil.log(TAG, "inspectionFinalResult=" + inspectionFinalResult);

        getSignData();

        UpLoadParamSeasonBean2 data = new UpLoadParamSeasonBean2(seasonBean.get(0).getTaskId(),
                seasonBean.get(0).getTaskType(),
                seasonBean.get(0).getRecordId(),
                seasonBean.get(0).getEnterId(),
                inspectionFinalResult,
                urlXj,
                json,
                taskContentVO,
                list_people,
                list_other_people);
        DebugUtil.log("data=", new Gson().toJson(data));
        // Nothing is sent until the user confirms the dialog.
        new CommonDialog(this, "提示", "是否提交数据？", "确定", "取消", () -> uploadSeasonData(data)).show();
    }


    private void uploadSeasonData(UpLoadParamSeasonBean2 data) {
        // Hands the assembled payload to the inherited upLoadDataSeason.
        upLoadDataSeason(data);
    }

    public boolean isOfflineModel() {
        // Reports whether the main strip was switched to offline model by checkNet.
        return img_video_bottom.isOffLineModel();
    }

    private void getRectifyDate(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo) {
        DebugUtil.toast("请选择转让任务期限！");
        // The picker starts from the date returned by getDelayDayYMD, split on "-" into its parts.
        // The selection goes to onTransDateSelected together with the person and the user.
        showCalendarDialog(DateUtil.getDelayDayYMD().split("-"), true,
                (view, year, month, day) -> onTransDateSelected(bean, userInfo, view, year, month, day));
    }


    // 底部签字
    private void setSignAndUploadQINiuCloud(int selectPosition) {
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {

            @Override
            public void signOk(File postPath) {
                // With network the signature is uploaded and its key is stored. Without network
                // the image is decoded and saved locally, and the local path takes the slot. On
                // decode failure the slot stays empty after the remove.
                if (JudgeNetUtil.hasNet(mContext)) {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(postPath.getPath(), "hycg/", true,
                            (key, info, response) -> showSignResult(selectPosition, key, info, response), null);
                } else {
                    mSignUrl.remove(selectPosition);
                    Bitmap bitmap = BitmapFactory.decodeFile(postPath.getPath());
                    if (bitmap != null) {
                        String path = BitmapSaveUtil.saveBitmap(mContext, 80, bitmap);
                        mSignUrl.put(selectPosition, path);
                        // Position 0 and 1 have their own image views, and any other position uses
                        // the third.
                        if (selectPosition == 0) {
                            mCsXjSign.setImageBitmap(bitmap);
                        } else if (selectPosition == 1) {
                            mCsXjSign2.setImageBitmap(bitmap);
                        } else {
                            mCsXjSign3.setImageBitmap(bitmap);
                        }
                    } else {
                        DebugUtil.toast("获取签名失败~");
                    }
                }
            }

            @Override
            public void refue() {
            }

            private void showSignResult(int selectPosition, String key, ResponseInfo info, JSONObject response) {
                // Any failed upload dismisses the dialog and leaves both the slot and the view
                // unchanged.
                if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                    return;
                }

                loadingDialog.dismiss();
                // Slots 0 and 1 map directly, and every other position is stored in slot 2,
                // matching the view chosen offline.
                if (selectPosition == 0) {
                    mSignUrl.put(0, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign);
                } else if (selectPosition == 1) {
                    mSignUrl.put(1, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign2);
                } else {
                    mSignUrl.put(2, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign3);
                }

            }
        }).show();
    }


    public void deleteImg() {
        // Adds the main strip's local files to the paths gathered from the detail screen.
        // Duplicates are removed before deletion, so ["/a", "/a", ""] becomes ["/a", ""], and only
        // /a is deleted because blank entries are skipped. The removal and deletion run only on
        // Android N and above.
        localPath.addAll(img_video_bottom.getLocalList());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localPath = localPath.stream().distinct().collect(Collectors.toList());
            //删除去重后的数据
            for (int i = 0; i < localPath.size(); i++) {
                if (StringUtils.isNoneBlank(localPath.get(i))) {
                    File file = new File(localPath.get(i));
                    // Only regular files are deleted. Missing paths and directories are left
                    // alone.
                    if (file.isFile()) {
                        file.delete();
                    }
                }

            }
        }
    }


    private void initSign() {
        // urlXj starts from the stored "psd" value, so a stored key already satisfies the
        // signature check in onClick. Without one the card shows the first-signature prompt.
        urlXj = SPUtil.getString("psd");
        if (TextUtils.isEmpty(urlXj)) {
            card_signature_xj.setText("点击签字");
        } else {
            card_signature_xj.setText("修改签字");
            GlideUtil.loadPic(this, urlXj, -1, iv_signature_xj);
        }
    }



    private List<String> xjContentList = new ArrayList<>();
    /**
     * Index i of these lists matches row i of the adapter list: the result content, photo URL
     * lists, remarks, danger, and the value saved and submitted for each item.
     */
    private List<String> resultContentList = new ArrayList<>();
    private List<List<String>> resultPhotoList = new ArrayList<>();
    private List<String> resultQkList = new ArrayList<>();
    private List<HiddenDangers> dangerList = new ArrayList<HiddenDangers>();
    private List<HiddenDangers2> taskContentVO = new ArrayList<>();
    /**
     * One JSON object per item, keyed by item index, with item, value and contentId when the item
     * has inspection data. Created in init.
     */
    private JSONArray inspectDataList;

    private ArrayList<TasksRecord.RiskContentBean> riskList;
    private ArrayList<TasksNewRecord.ObjectBean> seasonBean;
    private boolean season;
    private String pointId;
    private String endTime;
    private String taskId = "";
    private int type = 0;
    private int isAccompany = 0;
    /**
     * Index of the last item reported in order. It starts at -1, before the first item.
     */
    private int lastPosition = -1;
    private String isSyn;

    private boolean canChoosePhoto;

    private int inchargeUserId = 0;
    private String inchargeUserName = "";

    private RecyclerView recyclerView;
    private RiskXjDataAdapter xjDataAdapter;
    /**
     * Group names used as a sorted, duplicate-free key set for building the parent beans.
     */
    private TreeMap<String, String> xjDataTemps = new TreeMap<>();
    private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
    /**
     * Every child that onClick validates. Entries are updated in place by onEventXjData and are
     * only ever appended to.
     */
    private List<RiskXjChildBean> xjDataChild = new ArrayList<>();

    String name = "";
    int taskTemplateId = 0;
    int totalXjNum = 0;
    boolean offline = false;
    /**
     * Set once a draft is restored or written, and read by onBackPressed.
     */
    private boolean hasCache = false;

    private List<TasksNewRecord.ObjectBean.TaskContentVOBean> list_task;

    private List<TasksNewRecord.ObjectBean.ExtUserInfosListBean> list_other;
    private List<TasksNewRecord.ObjectBean.EntourageInfoBean> list_bdw;
    /**
     * Signature slots 0 to 2, holding an uploaded key or a local path when saved offline.
     */
    private TreeMap<Integer, String> mSignUrl = new TreeMap<>();
    private String urlXj;
    /**
     * Slot and strip chosen by the latest pick. They route the next camera or gallery result in
     * onActivityResult.
     */
    private int icPos = -1;
    private int icPosPt = -1;
    private boolean icPt = false;
    /**
     * Local image paths gathered from detail results and the main strip, deleted by deleteImg.
     */
    private List<String> localPath = new ArrayList<>();

    private List<CompanyPeopleBean> list_people = new ArrayList<>();
    private List<OtherPeopleBean> list_other_people = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * The item position that supplied the main strip's slot 0 photo. The value 10000 means no item
     * owns it.
     */
    private int picPosition = 10000;
    /**
     * Photo records from detail results tagged by item position: URLs in list_photo and local
     * paths in list_photo2.
     */
    private List<PhotoBean> list_photo = new ArrayList<>();
    private List<PhotoBean2> list_photo2 = new ArrayList<>();
    private SaveZzDataBean saveZzDataBean;

    @Override
    public void setThemeAndLayoutId() {
        // Chooses the white theme and the season list layout, presumably applied by the base
        // activity before views are injected.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_list_season;
    }
}
