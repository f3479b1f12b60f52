/*
 * Runs one inspection of the check items of a single risk point. The user records each item's
 * result on a detail screen, adds extra inspection readings, photos and up to three signatures,
 * then submits everything as one upload. init reads the intent extras and, when one is present, a
 * cached record stored in SPUtil under the point id. It then keeps several lists (results, photos,
 * situations, dangers and readings) that line up index for index with riskList. Results arrive
 * through EventBus Risks events and through activity results with request code 200. Each event
 * writes into those lists at the item's index and saves the whole state back to SPUtil. Submitting
 * runs onClick, then check, then upLoadData2. Signatures are held in mSignUrl under slots 0 to 2.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskListIView;
import com.brarevex.ee.modle.adapter.RiskListAdapter;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PhotoBean;
import com.brarevex.ee.modle.bean.PhotoBean2;
import com.brarevex.ee.modle.bean.RectifyPersonRecord;
import com.brarevex.ee.modle.bean.RiskRangeBean;
import com.brarevex.ee.modle.bean.SaveXjDataBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord.ListBean;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.TasksRecord.RiskContentBean;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.VoiceRecord;
import com.brarevex.ee.modle.bean.XjMonitorBean;
import com.brarevex.ee.presenter.SubmitQiNiuMessagePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.base.BaseRiskListActivity;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean.ObjectBean;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.ui.activity.xj.adapter.RiskXjDataAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.RiskRangeDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.LongQiaoInspectLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MainBus.Risks;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.photo.widget.DividerGridItemDecoration;

import io.reactivex.SingleObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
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
 * Registers itself with EventBus in init and unregisters in onDestroy. initView reads riskList,
 * pointId, taskId and cate, so it depends on init having filled them first; for example,
 * riskList.get(0) there needs a non-empty list.
 */
public class RiskListActivity extends BaseRiskListActivity implements View.OnClickListener, RiskListIView {
    public static final String TAG = "RiskListActivity";

    /**
     * Injected through ViewInject. It shows one row per riskList item. The footers come after
     * those rows in the order they are added: the one-click view in initView, then the
     * inspection-data view and the main footer in initXjData.
     */
    @ViewInject(id = R.id.list_view)
    private ListView list_view;
    private TextView tv_all_xj;
    /**
     * When true, initData skips checkNet, pickImage offers an album choice, the title uses
     * riskPointName, and commit requires the inspector signature and, unless isAccompany is 1, a
     * second signature.
     */
    private boolean season;
    /**
     * Holds 1 or 0 for the network state at start. It is stored in the cached record, and a cached
     * record is reused only when its value matches this one.
     */
    private int hasNet;//记录是否有网络
    private CardView card_signature_xj,card_signature_pt;
    /**
     * Star next to the photo area. initView hides it when cate is "2" and otherwise shows it only
     * when the user's isChoosePhoto is 1.
     */
    private ImageView iv_star;

    private EditText et_desc;
    private ImgVideoLayout img_video_bottom, img_video_bottom_pt;
    private TextView tv_commit;
    /**
     * Read from the intent extra "isAccompany", default 0. In season mode, any value other than 1
     * makes commit demand at least two signature slots.
     */
    private int isAccompany;
    private CustomShapeImageView iv_signature_xj;
    private LongQiaoInspectLayout long_qiao_layout;
    private String urlXj;//巡检人签字
    /**
     * Filled by checkPersonRange. check copies it into the upload bean only when it is non-empty.
     */
    private String longitude;
    private String latitude;

    /**
     * Comes from the intent extra "risks" or from the restored cache, with items of empty
     * riskContent removed in init. An item's index here is its index in every parallel list below.
     */
    private ArrayList<RiskContentBean> riskList;//基础数据集合
    private RiskListAdapter myAdapter;//外部adapter
    /**
     * Starts as the intent extra and is the SPUtil cache key read in init. It is then replaced by
     * the first item's riskPointId, and again by each Risks event, before saveXjData writes under
     * it.
     */
    private String pointId;//风险点id
    private String classify;//单元代号
    /**
     * Empty means the inspection is outside any task: init shows a dialog for that case, and
     * long_qiao_layout gets 0. When it is non-empty it becomes the id of the upload and cache
     * beans.
     */
    private String taskId = "";
    /**
     * Set in init when any item has isPhoto == 1, or when an event brings at least one photo URL.
     * It is reset in onDestroy.
     */
    private boolean hasPhoto;//是否拍过照片
    /**
     * True once a cached record has been restored or saved. onBackPressed uses it to choose which
     * exit dialog to show.
     */
    private boolean hasCache = false;//是否已经保存过缓存
    //最终需要上传的数据存放处
    private List<String> xjContentList;//巡检内容集合
    /**
     * Holds one result label per item, and an empty string means the item is not yet checked.
     * hasAllCheck, check and the one-click button all rely on that.
     */
    private List<String> resultContentList;//巡检结果集合
    /**
     * Holds one photo list per item and is null until the item is checked. hasPhotoUrl expects
     * these lists to have three slots.
     */
    private List<List<String>> resultPhotoList;//巡检照片集合
    private List<String> resultQkList;//巡检情况集合
    /**
     * Holds one danger per item, null where none was reported. check removes the null entries in
     * place just before building the upload bean.
     */
    private List<HiddenDangers> dangerList; //隐患集合
    /**
     * Holds one JSON object per item: empty when the item has no reading, otherwise with item,
     * value and contentId. Entries are replaced by index, never appended, after init.
     */
    private JSONArray inspectDataList;//巡检用量

    /**
     * Readings restored from the cache. init uses them only to rebuild inspectDataList.
     */
    private List<XjMonitorBean> xjMonitorBeans = new ArrayList<>();

    /**
     * Maps a slot to a signature key or local file path: 0 is the inspector, 1 and 2 are extra
     * signers. A TreeMap keeps the joined string in slot order.
     */
    private TreeMap<Integer, String> mSignUrl = new TreeMap<>();

    /**
     * Moves forward only when an event's position is exactly one past it. Starting at -1 lets
     * position 0 move it to 0.
     */
    private int lastPosition = -1;//记录上一次点到的位置(不准确)

    private boolean canChoosePhoto;//是否可以从相册选择图片
    /**
     * Defaults to 2 when the intent has no "inspMethod" extra. It is sent unchanged in the upload
     * and cache beans.
     */
    private int inspMethod = 2;

    /**
     * Position flag returned by checkPersonRange and sent in the upload bean.
     */
    private int posFlag;
    private SaveXjDataBean saveXjDataBean;
    /**
     * When offline with no network, init overwrites this and totalXjNum from the first item.
     */
    int taskTemplateId;
    int totalXjNum;
    /**
     * True when the inspection data came from the local database and was non-empty. Commit then
     * skips the per-value checks that apply to online data.
     */
    private boolean mXjDataFromDao;//是否是本地保存数据
    String name = "";
    boolean offline = false;//是否离线
    /**
     * The position intent extra, passed to upLoadData2. onEventCheckData declares a local of the
     * same name that hides it.
     */
    private int position;
    private String task_type;//任务类型
    private int type;
    /**
     * One bean per distinct group, each holding its child beans. This list is what the
     * RecyclerView adapter shows.
     */
    private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
    //存放了recycleview所要的东西,这里只指风险点巡检内容
    private List<RiskXjChildBean> xjDataChild = new ArrayList<>();
    /**
     * Used as a sorted set of group names, since key and value are the same. Groups therefore
     * appear in ascending name order.
     */
    private TreeMap<String, String> xjDataTemps = new TreeMap<>();
    private RiskXjDataAdapter xjDataAdapter;
    /**
     * Overwritten by the intent extra in init. "1" makes photos mandatory on commit, "2" hides the
     * photo star, and "3" skips the prompt voice.
     */
    private String cate = "1";
    private LoadingDialog loadingDialog;
    private List<String> urlPt;//陪同人签字list
    View xjView = null;
    View footerView = null;
    View allXjView = null;

    private SubmitQiNiuMessagePresenter qiNiuPresenter;
    private LinearLayout ll_pt_sign;
    private TextView tv_sign_pt_label;

    private RelativeLayout add_sign_rl;
    private TextView add_sign_tv;

    private CustomShapeImageView mCsXjSign;
    private CustomShapeImageView mCsXjSign2;
    private CustomShapeImageView mCsXjSign3;

    /**
     * Slot index that the next camera or album result fills. icPt chooses the companion strip with
     * icPosPt instead; pickImage resets icPt to false.
     */
    private int icPos = -1;
    private int icPosPt = -1;
    private boolean icPt = false;

    private RecyclerView recyclerView;
    private TextView tip_tv;
    private TextView xj_sign_tv;
    /**
     * 10000 means no item photo is shown in the bottom strip. Any other value is the item position
     * whose photo the strip currently shows.
     */
    private int picPosition = 10000;
    /**
     * Network photo URLs returned by the detail screen, each tagged with its item position.
     * list_photo2 holds the matching local paths.
     */
    private List<PhotoBean> list_photo = new ArrayList<>();
    private List<PhotoBean2> list_photo2 = new ArrayList<>();
    /**
     * Local files collected from detail results and the bottom strip. deleteImg removes them from
     * disk.
     */
    private List<String> localPath = new ArrayList<>();//所有本地路径的集合
    /**
     * Filled by getRectifyPerson only when the returned name is non-blank, and forwarded to the
     * detail screen by toDetail.
     */
    private int inchargeUserId = 0;
    private String inchargeUserName = "";

    @Override
    public void init() {
        // The base init runs first; the fields below assume its setup is done.
        super.init();
        inspMethod = getIntent().getIntExtra("inspMethod", 2);
        pointId = this.getIntent().getStringExtra("pointId");
        taskId = this.getIntent().getStringExtra("taskId");
        cate = getIntent().getStringExtra("cate");
        DebugUtil.log("inspMethod="+inspMethod+", cate="+cate);
        taskTemplateId = getIntent().getIntExtra("taskTemplateId", 0);
        totalXjNum = getIntent().getIntExtra("totalXjNum", 0);
        offline = getIntent().getBooleanExtra("offline", false);
        position = getIntent().getIntExtra("position",0);
        DebugUtil.log("position=",position+"");
        task_type = getIntent().getStringExtra("task_type");
        type = getIntent().getIntExtra("type", 0);
        riskList = getIntent().getParcelableArrayListExtra("risks");
        season = getIntent().getBooleanExtra("season", false);
        qiNiuPresenter = new SubmitQiNiuMessagePresenter();

        xjContentList = new ArrayList<>();
        resultContentList = new ArrayList<>();
        resultPhotoList = new ArrayList<>();
        resultQkList = new ArrayList<>();
        dangerList = new ArrayList<>();
        inspectDataList = new JSONArray();

        // The network state is captured once here, so the cache comparison below and later saves
        // use the same value.
        hasNet = JudgeNetUtil.hasNet(this) ? 1 : 0;

        // The key is still the pointId from the intent at this point; it is replaced by the first
        // item's riskPointId a few steps later.
        String jsonStr = SPUtil.getString(pointId);
        if(!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            saveXjDataBean = gson.fromJson(jsonStr,SaveXjDataBean.class);
            // A record saved under a different network state is removed instead of restored.
            if (hasNet == saveXjDataBean.getHasNet()) {
                // When TimeUtils.inRange reports true for the saved inspectDate with 8, the record
                // is removed. Otherwise its lists replace the fresh ones and hasCache is set.
                if (TimeUtils.inRange(saveXjDataBean.getInspectDate(), 8)) {
                    SPUtil.remove(pointId);
                } else {//有有效保存数据
                    hasCache = true;
                    // The restored riskList replaces the intent list. The other lists are parsed
                    // from the JSON strings stored in the record.
                    riskList = saveXjDataBean.getRiskList();
                    dangerList = saveXjDataBean.getHiddenDangers();
                    resultContentList = gson.fromJson(saveXjDataBean.getInspectContentResult(), new TypeToken<List<String>>() {
                    }.getType());
                    resultPhotoList = gson.fromJson(saveXjDataBean.getInspectContentPhoto(), new TypeToken<List<List<String>>>() {
                    }.getType());
                    resultQkList = gson.fromJson(saveXjDataBean.getInspectSituation(), new TypeToken<List<String>>() {
                    }.getType());
                    xjMonitorBeans = gson.fromJson(saveXjDataBean.getInspectData(), new TypeToken<List<XjMonitorBean>>() {
                    }.getType());
                }
            } else {
                SPUtil.remove(pointId);
            }
        }

        // Rebuilds the readings array from the restored beans. Slot i gets an empty object when
        // the value is blank, otherwise item, value and contentId, so each index keeps matching
        // riskList.
        if(!CollectionUtil.isEmpty(xjMonitorBeans)){
            for(int i=0;i < xjMonitorBeans.size(); i++){
                JSONObject jsonObject=new JSONObject();
                if(TextUtils.isEmpty(StringUtil.empty(xjMonitorBeans.get(i).value))){
                    try {
                        inspectDataList.put(i,jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        jsonObject.put("item", xjMonitorBeans.get(i).item);
                        jsonObject.put("value", xjMonitorBeans.get(i).value);
                        jsonObject.put("contentId", xjMonitorBeans.get(i).contentId);
                        inspectDataList.put(i,jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {//初始化巡检用量
            // With nothing restored, one empty object per item is put in, so later put(position,
            // ...) calls replace entries rather than grow the array.
            JSONObject jsonObject;
            for (int i = 0; i < riskList.size(); i++) {
                jsonObject = new JSONObject();
                try {
                    inspectDataList.put(i, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (riskList != null && riskList.size() > 0) {
            // The point id becomes the first item's riskPointId as text. From here on it is used
            // for cache keys and for requests that call Integer.parseInt on it.
            pointId = riskList.get(0).riskPointId + "";
            classify = riskList.get(0).classify;
        }
        isAccompany = getIntent().getIntExtra("isAccompany", 0);
        canChoosePhoto = LoginUtil.canChoosePhoto();
        //移除空的巡检项
        if(riskList != null && riskList.size() > 0){
            // Removes null items and items whose riskContent is empty, so each remaining item has
            // content to show and upload.
            Iterator<RiskContentBean> ri = riskList.iterator();
            while (ri.hasNext()) {
                RiskContentBean dan = ri.next();
                if (dan == null || TextUtils.isEmpty(dan.riskContent)) {
                    ri.remove();
                }
            }
            // Trims readings from the end until the lengths match. For example, 5 readings and 4
            // remaining items drops the last reading.
            while (inspectDataList.length() > riskList.size()) {
                inspectDataList.remove(inspectDataList.length() - 1);
            }
            // Titles with the unit code when there is no task and it is not season mode, otherwise
            // with the point name, each followed by "巡查".
            if (TextUtils.isEmpty(taskId) && !season) {
                name = riskList.get(0).classify + "巡查";
            } else {
                name = riskList.get(0).riskPointName + "巡查";
            }
        }

        // Offline with no network, the total count is the text after the last '&' of the first
        // item's taskCycle. A value ending in "&12" gives 12.
        if (!JudgeNetUtil.hasNet(this) && offline){
            String value = riskList.get(0).taskCycle;
            int type = value.lastIndexOf("&");
            totalXjNum = Integer.parseInt(value.substring(type+1));
            taskTemplateId = riskList.get(0).taskTemplateId;
        }

        setTitleStr(name);

        DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(riskList));
        // Each list is padded to riskList's size only when it is empty, that is on a fresh start.
        // Restored lists are kept as they are.
        if(CollectionUtil.isEmpty(dangerList)){
            for (RiskContentBean riskContentBean : riskList) {
                dangerList.add(null);
            }

        }
        if (CollectionUtil.isEmpty(resultQkList)) {
            for (RiskContentBean riskContentBean : riskList) {
                resultQkList.add("");
            }
        }
        if (CollectionUtil.isEmpty(resultContentList)) {
            for (RiskContentBean riskContentBean : riskList) {
                resultContentList.add("");
            }
        }
        if (CollectionUtil.isEmpty(resultPhotoList)) {
            for (RiskContentBean riskContentBean : riskList) {
                resultPhotoList.add(null);
            }
        }

        // The content list is rebuilt from the current items every time and is not taken from the
        // cache.
        for (RiskContentBean riskContentBean : riskList) {
            xjContentList.add(riskContentBean.riskContent);
            if(riskContentBean.isPhoto == 1){
                hasPhoto = true;
            }
        }

        // Registers before any detail screen can post results, so onEventCheckData and
        // onEventXjData receive them.
        EventBus.getDefault().register(this);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.riskcard_expansion_layout), (index, view) -> {
            RiskNotificationCardActivity.start(RiskListActivity.this, pointId);
        });
        // The prompt voice plays unless cate is "3" or the "play_sound" setting, which defaults to
        // true, is off.
        if(!TextUtils.equals(cate, "3") && SPUtil.getBooleanDefaultTrue("play_sound")) {
            HttpUtil.getInstance().findVoiceRecord(LoginUtil.getUserInfo().enterpriseId + "")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<VoiceRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(VoiceRecord response) {
                            // A code 1 reply with a non-empty object plays the remote sound built
                            // from that object. A reply without one, a failed reply or a request
                            // error plays the local sound for the first item's riskLevel.
                            if (response != null && response.code == 1) {
                                if (!TextUtils.isEmpty(response.object)) {
                                    PlayerVoiceUtil.playeVoiceNet("https://qiniu.cdn.example/" + response.object);
                                } else {
                                    PlayerVoiceUtil.playeVoiceLocal(RiskListActivity.this, riskList.get(0).riskLevel + "");
                                }
                            } else {
                                PlayerVoiceUtil.playeVoiceLocal(RiskListActivity.this, riskList.get(0).riskLevel + "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            PlayerVoiceUtil.playeVoiceLocal(RiskListActivity.this, riskList.get(0).riskLevel + "");
                        }

                    });
        }
        // Shown while a signature uploads, and dismissed in both the success and failure branches
        // of the callback.
        loadingDialog = new LoadingDialog(this, -1, null);
        urlPt = new ArrayList<>();

        titleLayout.setBackClickListener(this::onBackClick);
        // Only online: checkPersonRange may close the screen if the user is out of range, and
        // getRectifyPerson fetches the person in charge for the detail screen.
        if(JudgeNetUtil.hasNet(this)){
            checkPersonRange();
            HttpUtil.getInstance().getRectifyPerson(Integer.parseInt(pointId))
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<RectifyPersonRecord>(){
                        @Override
                        public void onError(Throwable e) {
                            DebugUtil.toast("网络异常: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(RectifyPersonRecord response) {
                            if (response != null && response.code == 1) {
                                if(response.object != null && StringUtils.isNoneBlank(response.object.inchargeUserName)) {
                                    inchargeUserId = response.object.inchargeUserId;
                                    inchargeUserName = response.object.inchargeUserName;
                                }
                            } else {
                                DebugUtil.toast(response.message);
                            }
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });

        }

        // An empty taskId marks an inspection outside any task. Confirming continues and
        // cancelling finishes the activity.
        if(org.apache.commons.lang3.StringUtils.isEmpty(taskId)){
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
        // Offline mode is never turned on in season mode, because checkNet is what switches the
        // photo strip to offline.
        if(!season) {
            checkNet();
        }
    }

    @Override
    public void initView() {
        // This footer holds the one-click check button and is added first, so it sits right under
        // the item rows.
        allXjView = LayoutInflater.from(this).inflate(R.layout.risk_list_all_xj, null);
        tv_all_xj = allXjView.findViewById(R.id.tv_all_xj);
        tv_all_xj.setOnClickListener(this);

        footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer, null);
        long_qiao_layout = footerView.findViewById(R.id.long_qiao_layout);
        // The long_qiao panel appears only when the "longqiao" preference is 1 and there is a
        // network. A missing taskId is sent as 0.
        int isShowLongQiao = SPUtil.getInt("longqiao");
        if(isShowLongQiao == 1 && JudgeNetUtil.hasNet(this)){
            long_qiao_layout.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(taskId)){
                long_qiao_layout.setData(Integer.parseInt(pointId), 0);
            }else{
                long_qiao_layout.setData(Integer.parseInt(pointId), Integer.parseInt(taskId));
            }
        }else{
            long_qiao_layout.setVisibility(View.GONE);
        }
        iv_star = footerView.findViewById(R.id.iv_star);
        mCsXjSign = footerView.findViewById(R.id.csXjQz);
        mCsXjSign2 = footerView.findViewById(R.id.csXjQz2);
        mCsXjSign3 = footerView.findViewById(R.id.csXjQz3);
        add_sign_tv = footerView.findViewById(R.id.add_sign_tv);
        add_sign_rl = footerView.findViewById(R.id.add_sign_rl);
        xj_sign_tv = footerView.findViewById(R.id.xj_sign_tv);
        add_sign_rl.setVisibility(View.VISIBLE);
        // Each tap reveals one more signature slot: the second while it is hidden, otherwise the
        // third.
        add_sign_tv.setOnClickListener(v -> {
            if (mCsXjSign2.getVisibility() == View.GONE) {
                mCsXjSign2.setVisibility(View.VISIBLE);
            } else {
                mCsXjSign3.setVisibility(View.VISIBLE);
            }
        });
        xjView = LayoutInflater.from(this).inflate(R.layout.risk_xj_footer, null);
        recyclerView = xjView.findViewById(R.id.recycler_view);
        tip_tv = xjView.findViewById(R.id.tip_tv);
        tip_tv.setVisibility(View.GONE);

        // Rows fill the parent's width and wrap their height, and nested scrolling is off, because
        // this RecyclerView sits inside a ListView footer.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(recyclerView.getContext()));
        // Starts without data; initXjData fills the adapter through setList.
        xjDataAdapter = new RiskXjDataAdapter(this, null);
        recyclerView.setAdapter(xjDataAdapter);

        //巡检需要拍照时显示星号
        if(TextUtils.equals(cate, "2")){
            iv_star.setVisibility(View.GONE);
        }else {
            if (LoginUtil.getUserInfo().isChoosePhoto == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        }

        // A star is drawn after the signature label when signing is forced. setBounds is needed
        // because setCompoundDrawables draws using the drawable's own bounds.
        if(LoginUtil.getUserInfo().isInspForceSign==1){
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            xj_sign_tv.setCompoundDrawables(null, null, drawable, null);
        }
        else {
            xj_sign_tv.setCompoundDrawables(null, null, null, null);
        }

        mCsXjSign.setOnClickListener(this::onFirstSignClick);
        mCsXjSign2.setOnClickListener(this::onSecondSignClick);
        mCsXjSign3.setOnClickListener(this::onThirdSignClick);

        //自动用签字
        if (JudgeNetUtil.hasNet(this)){
            // Online, the signature saved under "psd" is reused at slot 0 without asking. Offline,
            // a locally saved file path, when present, is put at slot 0.
            String signpath = SPUtil.getString("psd");

            if (!TextUtils.isEmpty(signpath)) {
                mSignUrl.clear();
                mSignUrl.put(0, signpath);
                GlideUtil.loadPic(this, signpath, 0, mCsXjSign);
            } else {
                mCsXjSign.setEnabled(true);
            }
        }else {
            // Offline, slot 0 takes the saved offline signature path when there is one, and Glide
            // loads that file into the first slot either way.
            String signpath = SPUtil.getString("PERSONAL_SIGN_DATA_OFFLINE");// 签字离线
            File file = new File(signpath);
            if (!TextUtils.isEmpty(signpath)) {
                mSignUrl.put(0,signpath);
            }
            Glide.with(this).load(file).into(mCsXjSign);
        }

        // Online, the footers are added later in the request callback, so they appear only after
        // the reply arrives.
        initXjData();

        et_desc = footerView.findViewById(R.id.et_desc);
        img_video_bottom = footerView.findViewById(R.id.img_video_bottom);
        // Must come after img_video_bottom is found, because it installs the slot and preview
        // listeners on it.
        initImgVideo();

        tv_commit = footerView.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        tv_commit.setText("上传巡检数据");

        myAdapter = new RiskListAdapter(this, riskList);
        list_view.setAdapter(myAdapter);
        list_view.addFooterView(allXjView);
        //离线的一键巡检不能点
        if (JudgeNetUtil.hasNet(this)) {
            int oneIn = riskList.get(0).isOneClickInspect;
            tv_all_xj.setVisibility(oneIn == 0 ? View.GONE : View.VISIBLE);
        } else {
            tv_all_xj.setVisibility(View.GONE);
        }

    }

    /**
     * Reports whether checkNet put the photo strip in offline mode. toDetail and the upload use
     * this flag.
     */
    public boolean isOfflineModel() {
        return img_video_bottom.isOffLineModel();
    }

    /**
     * Builds the grouped inspection-data rows. Distinct group names are collected in the TreeMap;
     * for each name, matching entries are copied into child beans stamped with the title and
     * enterprise id. Each child also goes into the flat xjDataChild list that commit checks and
     * upload sends. For groups "B", "A", "B" the result is group A with one child, then group B
     * with two. Every path adds footerView exactly once; only the online path with children adds
     * xjView before it.
     */
    private void initXjData() {
        if (JudgeNetUtil.hasNet(this)) {
            HttpUtil.getInstance().getRiskXjData(pointId, classify, 1, LoginUtil.getUserInfo().enterpriseId)
                    .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskXjDataBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(RiskXjDataBean response) {
                            if (response != null && response.code == 1) {
                                if (response.object != null && response.object.size() > 0) {
                                    List<ObjectBean> list = response.object;
                                    for (ObjectBean objectBean : list) {
                                        xjDataTemps.put(StringUtil.empty(objectBean.getGroups()), StringUtil.empty(objectBean.getGroups()));
                                    }
                                    for (String key : xjDataTemps.keySet()) {
                                        RiskXjFatherBean riskXjFatherBean = new RiskXjFatherBean();
                                        List<RiskXjChildBean> riskXjChildBeans = new ArrayList<>();
                                        for (ObjectBean objectBean : list) {
                                            if (key.equals(objectBean.getGroups())) {
                                                RiskXjChildBean riskXjChildBean = new RiskXjChildBean();
                                                riskXjChildBean.setDataType(objectBean.getDataType());
                                                riskXjChildBean.setDataVal(objectBean.getDataVal());
                                                riskXjChildBean.setId(objectBean.getId());
                                                riskXjChildBean.setSubType(objectBean.getSubType());
                                                riskXjChildBean.setCate(objectBean.getCate());
                                                riskXjChildBean.setName(name);
                                                riskXjChildBean.setEnterId(LoginUtil.getUserInfo().enterpriseId + "");
                                                riskXjChildBean.setUnit(objectBean.getUnit());
                                                riskXjChildBean.setIname(objectBean.getIname());
                                                riskXjChildBean.setWarnId(objectBean.getWarnId());
                                                riskXjChildBean.setItemId(objectBean.getItemId());
                                                riskXjChildBeans.add(riskXjChildBean);
                                                xjDataChild.add(riskXjChildBean);
                                            }
                                        }
                                        riskXjFatherBean.setGroups(key);
                                        riskXjFatherBean.setChildBeans(riskXjChildBeans);
                                        xjDataFather.add(riskXjFatherBean);
                                    }
                                    xjDataAdapter.setList(xjDataFather);
                                    Log.e("datas",new Gson().toJson(xjDataFather));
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
                                DebugUtil.toast(response.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            list_view.addFooterView(footerView);
                            DebugUtil.toast("网络异常：" + e.getMessage());
                        }

                    });
        } else {
            // Offline, only the first stored record is used, and its entries are kept only when
            // busiId equals the numeric point id.
            List<RiskXjDataBean> riskXjDataBeans = BaseApplication.getInstance().getDaoSession().getRiskXjDataBeanDao().queryBuilder().list();
            if(riskXjDataBeans.size() <= 0){
                list_view.addFooterView(footerView);
                return;
            }
            List<ObjectBean> list = riskXjDataBeans.get(0).object;
            if (list != null && list.size() > 0) {
                Iterator<ObjectBean> it = list.iterator();
                while (it.hasNext()) {
                    ObjectBean stringEntity = it.next();

                    if(stringEntity.getBusiId() != Integer.parseInt(pointId)){
                        it.remove();
                    }
                }

                for (ObjectBean objectBean : list) {
                    xjDataTemps.put(objectBean.getGroups(), objectBean.getGroups());
                }
                for (String key : xjDataTemps.keySet()) {
                    RiskXjFatherBean riskXjFatherBean = new RiskXjFatherBean();
                    List<RiskXjChildBean> riskXjChildBeans = new ArrayList<>();
                    for (ObjectBean objectBean : list) {
                        if (key.equals(objectBean.getGroups())) {
                            RiskXjChildBean riskXjChildBean = new RiskXjChildBean();
                            riskXjChildBean.setDataType(objectBean.getDataType());
                            riskXjChildBean.setDataVal(objectBean.getDataVal());
                            riskXjChildBean.setId(objectBean.getId());
                            riskXjChildBean.setSubType(objectBean.getSubType());
                            riskXjChildBean.setUnit(objectBean.getUnit());
                            riskXjChildBean.setCate(objectBean.getCate());
                            riskXjChildBean.setName(name);
                            riskXjChildBean.setEnterId(LoginUtil.getUserInfo().enterpriseId + "");
                            riskXjChildBean.setIname(objectBean.getIname());
                            riskXjChildBean.setWarnId(objectBean.getWarnId());
                            riskXjChildBean.setItemId(objectBean.getItemId());
                            riskXjChildBeans.add(riskXjChildBean);
                            xjDataChild.add(riskXjChildBean);
                        }
                    }
                    riskXjFatherBean.setGroups(key);
                    riskXjFatherBean.setChildBeans(riskXjChildBeans);
                    xjDataFather.add(riskXjFatherBean);
                }
                xjDataAdapter.setList(xjDataFather);
                Log.e("datas",new Gson().toJson(xjDataFather));
                // Marking data as local makes commit skip the blank and number checks that apply
                // to freshly downloaded data.
                if (xjDataChild.size() > 0) {
                    mXjDataFromDao = true;
                }
            }
            list_view.addFooterView(footerView);
            Log.e("RiskXjDataBean",new Gson().toJson(riskXjDataBeans));
        }
    }

    private void onBackClick(View it) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result fills slot icPos of the bottom strip, or slot icPosPt of the companion
        // strip when icPt is set. This needs WiFi or 4G, or the bottom strip in offline mode,
        // which does not apply to the companion strip.
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            final String imagePath = pathList.get(0);
            Log.d("Samson-ZY", imagePath);
            if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || (!icPt && img_video_bottom.isOffLineModel())) {
                if (icPt){
                    img_video_bottom_pt.setLocalImgByIndex(icPosPt, imagePath,true);
                }else {
                    img_video_bottom.setLocalImgByIndex(icPos, imagePath,true);
                }
            } else {
                DebugUtil.toast("请检查网络~");
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> resultList = data.getStringArrayListExtra("result");
            String imagePath = resultList.get(0);
            Log.d("Samson-ZYXJ", imagePath);
            // Album picks are accepted only in season mode with album permission; otherwise a
            // toast refuses them.
            if (season && canChoosePhoto) {
                if(icPt){
                    img_video_bottom_pt.setLocalImgByIndex(icPosPt, imagePath,true);
                }else{
                    img_video_bottom.setLocalImgByIndex(icPos, imagePath,true);
                }
            } else {
                DebugUtil.toast("巡检暂不支持从相册选择图片~");
            }
        }else if(requestCode==100 && resultCode == 101){
            if(data != null){
                ListBean bean=data.getParcelableExtra("bean");
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                if (bean != null && userInfo != null) {
                    // Both the picked person and the logged-in user must be present before the
                    // deadline picker opens.
                    getRectifyDate(bean,userInfo);
                }else{
                    DebugUtil.toast("人员数据异常！");
                }
            }
        }
        else if (requestCode == 200 && resultCode == RESULT_OK) {

            // The detail screen returns its local and network photo lists and the item position,
            // with 1000 when position is absent.
            ArrayList<String> localUploadList = img_video_bottom.getLocalUploadList();
            ArrayList<String> pics_loc = data.getStringArrayListExtra("pics_loc");
            ArrayList<String> pics_net = data.getStringArrayListExtra("pics_net");
            int position = data.getIntExtra("position", 1000);
            // Local paths are remembered so deleteImg can remove them later.
            localPath.addAll(pics_loc);
            // Non-empty URLs and paths are recorded, each tagged with the item position.
            if(pics_net.size()>0) {
                for (int i = 0; i < pics_net.size(); i++) {
                    if (!pics_net.get(i).equals("")) {
                        PhotoBean photoBean=new PhotoBean();
                        photoBean.setPosition(position);
                        photoBean.setUrl(pics_net.get(i));
                        list_photo.add(photoBean);
                    }
                }
            }
            if(pics_loc.size()>0) {
                for (int i = 0; i < pics_loc.size(); i++) {
                    if (!pics_loc.get(i).equals("")) {
                        PhotoBean2 photoBean2 = new PhotoBean2();
                        photoBean2.setPosition(position);
                        photoBean2.setPicsLoc(pics_loc.get(i));
                        list_photo2.add(photoBean2);
                    }
                }
            }
            DebugUtil.log("position=",position+"");
            DebugUtil.log("list_photo=",new Gson().toJson(list_photo));

            ArrayList<String> resultListLoc = new ArrayList<>();
            ArrayList<String> resultListNet = new ArrayList<>();

            // When the strip's first slot is empty and the new first photo has both a local path
            // and a URL, it goes into slot 0 with two blank slots, and picPosition records its
            // item.
            if (localUploadList != null && StringUtils.isBlank(localUploadList.get(0))){
                if(StringUtils.isNoneBlank(pics_loc.get(0)) && StringUtils.isNoneBlank(pics_net.get(0))){
                    picPosition = position;
                    resultListLoc.add(pics_loc.get(0));
                    resultListLoc.add("");
                    resultListLoc.add("");
                    resultListNet.add(pics_net.get(0));
                    resultListNet.add("");
                    resultListNet.add("");
                    img_video_bottom.setLocalPickWithUrls(this,200, resultListLoc, resultListNet, index -> {
                        openCameraForItem(index);
                    }, url -> {
                        viewGalleryItem(url);
                    });
                }
            }else if(localUploadList != null && StringUtils.isBlank(localUploadList.get(1))){
                ArrayList<String> localList = img_video_bottom.getLocalUploadList();
                DebugUtil.log("localList=",new Gson().toJson(localList));
                if(position == picPosition){
                    //按位置存储，同一位置只保留最后一次返回的照片
                    ListIterator<PhotoBean> iter = list_photo.listIterator();
                    while (iter.hasNext()) {
                        if (position == iter.next().getPosition()) {
                            iter.remove();
                        }
                    }
                    ListIterator<PhotoBean2> iter2 = list_photo2.listIterator();
                    while (iter2.hasNext()) {
                        if (position == iter2.next().getPosition()) {
                            iter2.remove();
                        }
                    }
                    DebugUtil.log("list_photo2=",new Gson().toJson(list_photo));
                    // A blank URL means the item no longer has a photo. The strip falls back to
                    // the first remaining records, and picPosition ends at list_photo's first
                    // position, or 10000 when list_photo is empty, because that assignment runs
                    // last.
                    if (StringUtils.isBlank(pics_net.get(0))) {
                        if (list_photo2.size() > 0){
                            resultListLoc.add(list_photo2.get(0).getPicsLoc());
                            picPosition = list_photo2.get(0).getPosition();
                        }else {
                            picPosition = 10000;
                            resultListLoc.add("");
                        }
                        resultListLoc.add("");
                        resultListLoc.add("");
                        if(list_photo.size()>0){
                            resultListNet.add(list_photo.get(0).getUrl());
                            picPosition = list_photo.get(0).getPosition();
                        }else {
                            picPosition = 10000;
                            resultListNet.add("");
                        }
                        resultListNet.add("");
                        resultListNet.add("");
                    } else {

                        // A new photo for the same item is recorded again and shown in slot 0.
                        if(pics_net.size()>0) {
                            for (int i = 0; i < pics_net.size(); i++) {
                                if (!pics_net.get(i).equals("")) {
                                    PhotoBean photoBean=new PhotoBean();
                                    photoBean.setPosition(position);
                                    photoBean.setUrl(pics_net.get(i));
                                    list_photo.add(photoBean);
                                }
                            }
                        }
                        if(pics_loc.size()>0) {
                            for (int i = 0; i < pics_loc.size(); i++) {
                                if (!pics_loc.get(i).equals("")) {
                                    PhotoBean2 photoBean2 = new PhotoBean2();
                                    photoBean2.setPosition(position);
                                    photoBean2.setPicsLoc(pics_loc.get(i));
                                    list_photo2.add(photoBean2);
                                }
                            }
                        }
                        DebugUtil.log("position=",position+"");
                        DebugUtil.log("list_photo3=",new Gson().toJson(list_photo));


                        picPosition = position;
                        resultListLoc.add(pics_loc.get(0));
                        resultListLoc.add("");
                        resultListLoc.add("");
                        resultListNet.add(pics_net.get(0));
                        resultListNet.add("");
                        resultListNet.add("");
                    }

                    img_video_bottom.setLocalPickWithUrls(this, 200, resultListLoc, resultListNet, index -> {
                        openCameraForPt(index);
                    }, url -> {
                        viewGalleryPicture(url);
                    });
                }

            }

        }
    }

    private void viewGalleryPath(String url) {
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    /**
     * Targets the bottom strip at slot position. In season mode with album permission a dialog
     * offers camera or album; otherwise the camera opens directly. Slot 0 sets the maximum
     * selectable videos to 0, which other slots do not.
     */
    private void pickImage(int position) {
        icPt = false;
        icPos = position;
        if (season && canChoosePhoto) {
            new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    if (icPos == 0){
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.withMaxVideoSelectable(0);
                        builder.build().show();
                    }else{
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }
                }

                @Override
                public void photo() {
                    PhotoSelUtil.singlePhoto(RiskListActivity.this, false);
                }
            }).show();
        } else {
            if (icPos == 0){
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }else{
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.build().show();
            }
        }
    }

    /**
     * The date picker opens at DateUtil.getDelayDayYMD split on "-". The chosen month is
     * zero-based and gets 1 added, and month and day are padded to two digits. For example, month
     * index 2 and day 5 give "-03-05 23:59:59" after the year.
     */
    private void getRectifyDate(ListBean bean,LoginRecord.object userInfo) {
        DebugUtil.toast("请选择转让任务期限！");
        showCalendarDialog(DateUtil.getDelayDayYMD().split("-"), true, (dialog, year, month, day)->{
            String monthStr=String.valueOf(month + 1);
            if(monthStr.length()==1){
                monthStr="0"+monthStr;
            }
            String dayStr=String.valueOf(day);
            if(dayStr.length()==1){
                dayStr="0"+dayStr;
            }
            String time = year + "-" + monthStr + "-" +dayStr+" 23:59:59";
            transMission(bean, userInfo, time);
        });
    }

    /**
     * Sends the transfer with the deadline. On success it posts FreshMission so listeners can
     * refresh, then closes this screen.
     */
    private void transMission(ListBean bean,LoginRecord.object userInfo,String time) {
        HttpUtil.getInstance().transNotXj(userInfo.id + "", userInfo.userName,
                userInfo.enterpriseId + "", bean.id + "", bean.userName, time, taskId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SetZgUserNewRecord>() {

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SetZgUserNewRecord response) {
                        if (response != null && response.code == 1) {
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            DebugUtil.toast("待接收人确认~");
                            finish();
                        } else {
                            DebugUtil.toast(response.message);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                });
    }

    /**
     * Asks the server how far the user is from the risk point and stores the returned coordinates
     * and posFlag. A distance above 0 means out of range and -1 means no location; both show a
     * dialog whose confirm button finishes the activity. A distance of 0 lets the inspection
     * continue.
     */
    private void checkPersonRange() {

        Map map=new HashMap();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("riskPointId", pointId);
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().getDistanceOffRisk(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskRangeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(RiskRangeBean recordBase) {
                        if(recordBase != null&&recordBase.code == 1){
                            longitude=recordBase.object.getLongitude();
                            latitude=recordBase.object.getLatitude();
                            posFlag = recordBase.object.getPosFlag();
                            double distance = recordBase.object.getDistance();
                            if(distance > 0){  //大于0范围之外
                                String str = "您距离巡检位置"+distance+"米，未在风险单元范围内巡检，数据将无法提交，请到正确单元位置排查。";
                                RiskRangeDialog dialog=new RiskRangeDialog(RiskListActivity.this, "提示", str, "确认", "", new RiskRangeDialog.OnCommitClickListener() {
                                    @Override
                                    public void onCommitClick() {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }else if(distance == -1){//未获取到位置
                                RiskRangeDialog dialog=new RiskRangeDialog(RiskListActivity.this, "提示", "未获取到位置，不允许巡检！", "确认", "", new RiskRangeDialog.OnCommitClickListener() {
                                    @Override
                                    public void onCommitClick() {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }
                        }else{
                            DebugUtil.toast(recordBase.message);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });

    }


    /**
     * Builds the upload once every item has a result. The lists are serialised with GsonUtil,
     * signatures are joined, null dangers are stripped, and a bean is filled with the current
     * time. Coordinates and taskId are added only when non-empty. The bean goes to upLoadData2
     * with the strip's offline flag.
     */
    private void check(List<String> pics) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) return;
        //检查是否都检查过了
        for (String res : resultContentList) {
            // Repeats the hasAllCheck rule, so a direct call cannot submit an unchecked item.
            if (TextUtils.isEmpty(res)) {
                DebugUtil.toast("还有未检查项！");
                return;
            }
        }

        String inspContent = GsonUtil.getGson().toJson(xjContentList);
        String inspRes = GsonUtil.getGson().toJson(resultContentList);
        String localPhoto = GsonUtil.getGson().toJson(pics);
        String inspSituation = GsonUtil.getGson().toJson(resultQkList);
        String inspDesc = et_desc.getText().toString().trim();
        String inspReusltPics = GsonUtil.getGson().toJson(resultPhotoList);
        DebugUtil.logTest(TAG, "inspectionContent=" + inspContent);
        DebugUtil.logTest(TAG, "inspectionReult=" + inspRes);
        DebugUtil.logTest(TAG, "localPhoto=" + localPhoto);
        DebugUtil.logTest(TAG, "inspectionSituation=" + inspSituation);
        DebugUtil.logTest(TAG, "inspectionFinalResult=" + inspDesc);
        DebugUtil.logTest(TAG, "inspectionResultPhoto=" + inspReusltPics);
        DebugUtil.logTest(TAG, "indata=" + inspectDataList.toString());


        StringBuffer sb = new StringBuffer();
        // With no signature, an empty string is sent.
        if (mSignUrl.size() <= 0) {
            sb.append("");
        } else {
            // Slots are joined in key order, with a comma after every URL except the one with
            // the last key. With slots 0 and 1 filled this gives "url0,url1".
            for (int i : mSignUrl.keySet()) {
                if (i == mSignUrl.lastKey()) {
                    sb.append(mSignUrl.get(i));
                } else {
                    sb.append(mSignUrl.get(i) + ",");
                }
            }
        }
        DebugUtil.log("Samson 2", "mSignUrl:" + sb);

        // Null entries stand for items without a hidden danger. Only real dangers are uploaded,
        // and the removal changes dangerList itself.
        Iterator<HiddenDangers> ri = dangerList.iterator();
        while (ri.hasNext()) {
            HiddenDangers dan = ri.next();
            if (dan == null) {  // 隐患数据为空
                ri.remove();
            }
        }

        // The first item supplies classify and riskPointName. The timestamp uses "yyyy-MM-dd
        // HH:mm:ss" at submit time.
        UpLoadParamBean bean = new UpLoadParamBean(inspContent, inspRes, localPhoto, inspSituation, inspDesc, inspReusltPics,
                pointId, userInfo.userName + "", userInfo.id + "", userInfo.enterpriseId + "", dangerList
                , riskList.get(0).classify, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                , inspectDataList.toString(), riskList.get(0).riskPointName, sb.toString(), xjDataChild
                , inspMethod, posFlag);

        if (!TextUtils.isEmpty(longitude)) {
            bean.longitude = longitude;
        }
        if (!TextUtils.isEmpty(latitude)) {
            bean.latitude = latitude;
        }
        if (!TextUtils.isEmpty(taskId)) {
            bean.id = taskId;
        }
        DebugUtil.log("inspMethod=", "" + inspMethod);
        DebugUtil.log("data=", new Gson().toJson(bean));

        upLoadData2(bean, img_video_bottom.isOffLineModel(), taskTemplateId, totalXjNum, position, task_type);
    }

    /**
     * Each signature view opens the signing dialog for its own slot: 0, 1 or 2.
     */
    private void onFirstSignClick(View view) {
        setSignAndUploadQINiuCloud(0);
    }
    private void onSecondSignClick(View view) {
        setSignAndUploadQINiuCloud(1);
    }
    private void onThirdSignClick(View view) {
        setSignAndUploadQINiuCloud(2);
    }

    /**
     * Online, the signature image is uploaded under the "hycg/" prefix; a valid key is stored in
     * the slot and shown, while a failure is reported through qiNiuPresenter and a toast. Offline,
     * the slot is cleared first, then the image is decoded and saved through BitmapSaveUtil, and
     * the saved path goes into the slot. A decode failure therefore leaves that slot empty.
     */
    private void setSignAndUploadQINiuCloud(int iv_position) {
        new YsBottomDialog(this, "确认签名",true, new YsBottomDialog.SignOrRefuseListener() {

            @Override
            public void signOk(File signFile) {
                if (JudgeNetUtil.hasNet(RiskListActivity.this)) {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(signFile.getPath(), "hycg/", true, (key, info, res) -> {
                        try {
                            if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                                loadingDialog.dismiss();
                                if(iv_position == 0){
                                    mSignUrl.put(0,key);
                                    GlideUtil.loadPic(RiskListActivity.this, key, 0, mCsXjSign);
                                }else if(iv_position == 1){
                                    mSignUrl.put(1,key);
                                    GlideUtil.loadPic(RiskListActivity.this, key, 0, mCsXjSign2);
                                }else{
                                    mSignUrl.put(2,key);
                                    GlideUtil.loadPic(RiskListActivity.this, key, 0, mCsXjSign3);
                                }
                            } else {
                                loadingDialog.dismiss();
                                qiNiuPresenter.SubmitMessage(new Gson().toJson(info));
                                DebugUtil.toast("错误信息：" + new Gson().toJson(info));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, null);
                } else {
                    mSignUrl.remove(iv_position);
                    Bitmap bitmap = BitmapFactory.decodeFile(signFile.getPath());
                    String signpath = BitmapSaveUtil.saveBitmap(RiskListActivity.this, 80, bitmap);
                    if (bitmap != null) {
                        mSignUrl.put(iv_position, signpath);
                        if(iv_position == 0){
                            mCsXjSign.setImageBitmap(bitmap);
                        }else if(iv_position == 1){
                            mCsXjSign2.setImageBitmap(bitmap);
                        }else{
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
        }).show();
    }

    /**
     * Without WiFi or 4G and with cache mode enabled, the photo strip switches to offline mode.
     * That flag later allows camera results and picks the upload mode.
     */
    private void checkNet() {
        //检查网络
        if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            boolean cacheOpen = LoginUtil.isCacheOpen();
            if (cacheOpen) {//开启缓存模式
                img_video_bottom.setOffLineModel();
            }
        }
    }

    /**
     * Adds the strip's local files to localPath and deletes every non-blank path that is a regular
     * file. Duplicates are removed and files deleted only on API 24 and above, because the code
     * relies on streams.
     */
    public void deleteImg() {
        localPath.addAll(img_video_bottom.getLocalList());
        if(Build.VERSION.SDK_INT >= 24) {
            localPath = localPath.stream().distinct().collect(Collectors.toList());
            for (int i = 0; i < localPath.size(); i++) {
                if (StringUtils.isNoneBlank(localPath.get(i))) {
                    File file = new File(localPath.get(i));
                    if (file.isFile() == true) {
                        file.delete();
                    }
                }
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Sets the white theme and the list layout.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_list;
    }

    /**
     * With a cache saved, confirming posts "hasCacheXj" and leaves the data in place. Without one,
     * confirming deletes the local images before finishing.
     */
    @Override
    public void onBackPressed() {
        if (hasCache) {
            new CommonDialog(this, "提示", "已巡检的内容已保存，请勿删除应用缓存数据", "确定", "取消", this::notifyCacheAndFinish).show();
        } else {
            new CommonDialog(this, "巡检未完成", "如退出，前面检查数据不能保存", "确定", "取消", this::discardAndFinish).show();
        }
    }
    private void notifyCacheAndFinish() {
        EventBus.getDefault().post(new MyEvent("hasCacheXj"));
        finish();
    }
    private void discardAndFinish() {
        deleteImg();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Marks every unchecked item "已检查无隐患" with the photo list Config.BASE_LIST2; items
            // already checked stay as they are. This path does not save the cache.
            case R.id.tv_all_xj://一键巡检
                for (int index = 0; index < resultContentList.size(); index++) {
                    if (TextUtils.isEmpty(resultContentList.get(index))) {
                        riskList.get(index).resultContent = "已检查无隐患";
                        resultContentList.set(index, "已检查无隐患");
                        resultPhotoList.set(index, Config.BASE_LIST2);
                    }
                }
                setInspectSituation();
                myAdapter.getList();
                myAdapter.notifyDataSetChanged();
                break;
            // Commit checks run in this order: all items checked; for freshly downloaded data,
            // every value filled and well formed; photos; signatures. Only then does check run.
            case R.id.tv_commit:
                if (!hasAllCheck()) {
                    DebugUtil.toast("请检查完所有风险项！");
                    return;
                }
                if (xjDataChild.size() > 0 && !mXjDataFromDao) {//只有从网上获取才有这个
                    for (int i = 0; i < xjDataChild.size(); i++) {
                        if (StringUtils.isBlank(xjDataChild.get(i).getDataVal())) {
                            DebugUtil.toast("请填入所有巡检数据");
                            return;
                        }
                    }
                    for (int i = 0; i < xjDataChild.size(); i++) {
                        RiskXjChildBean riskXjChildBean = xjDataChild.get(i);
                        // Numeric values that start or end with ".", start with "-.", or are just
                        // "-" are rejected. ".5", "5." and "-" fail, while "5" and "-1.5" pass.
                        if ((riskXjChildBean.getDataVal().startsWith(".") || riskXjChildBean.getDataVal().endsWith(".") || riskXjChildBean.getDataVal().startsWith("-.") || riskXjChildBean.getDataVal().equals("-"))
                                && riskXjChildBean.getDataType().equals("数值型")) {
                            DebugUtil.toast("请输入正确的" + riskXjChildBean.getIname() + "数值！");
                            return;
                        }
                    }
                }
                // The strip's upload list is read by index 0 to 2, so it needs three entries.
                List<String> pics = img_video_bottom.getLocalUploadList();
                boolean isIt = TextUtils.equals(cate,"1");

                // When cate is "1" and the user must take photos, at least one of the three slots
                // has to be filled.
                if(isIt && LoginUtil.getUserInfo().isChoosePhoto == 1 && TextUtils.isEmpty(pics.get(0)) && TextUtils.isEmpty(pics.get(1))
                        && TextUtils.isEmpty(pics.get(2))){
                    DebugUtil.toast(season ? "请添加巡检视图！" : "请添加现场照片！");
                    return;
                }
                //签名检查
                if (season) {
                    // Slot 0 of mSignUrl holds the inspector's signature, slots 1 and 2 those of
                    // the accompanying people.
                    if (TextUtils.isEmpty(mSignUrl.get(0))) {
                        DebugUtil.toast("请添加巡检人签名！");
                        return;
                    }
                    // Any second slot counts here, so slot 0 plus slot 2 is enough.
                    if (isAccompany != 1) {
                        if (mSignUrl.size() < 2) {
                            DebugUtil.toast("请添加陪同人签名！");
                            return;
                        }
                    }
                } else {
                    // Outside season mode, forced signing needs at least one slot in mSignUrl.
                    if (LoginUtil.getUserInfo().isInspForceSign == 1 && mSignUrl.size() <= 0) {
                        DebugUtil.toast("请添加巡检人签字！");
                        return;
                    }
                }

                //提交
                check(pics);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Local images are deleted unless the user's isUseCache is "1". The players for both local
        // and remote prompts are released.
        if(!LoginUtil.getUserInfo().isUseCache.equals("1")){
            deleteImg();
        }
        hasPhoto = false;
        EventBus.getDefault().unregister(this);
        PlayerVoiceUtil.releaseLocal();
        PlayerVoiceUtil.release();
    }

    /**
     * 接收单项巡检结果，刷新列表并保存缓存
     *
     * @param risks
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(Risks risks) {
        ArrayList<RiskContentBean> riskList = myAdapter.getList();
        int position = risks.position;
        // With lastPosition -1, an event for 0 moves it to 0. An event for 2 right after that
        // leaves it at 0.
        if (position - 1 == (lastPosition)) {
            lastPosition = position;
        }
        String resultContent = risks.riskContent;
        List<String> resultPhoto = risks.urlPath;
        String resultQk = risks.strQk;
        HiddenDangers dan = risks.dan;

        // 赋值操作
        resultContentList.set(position, resultContent);//风险点内容
        resultPhotoList.set(position, resultPhoto);//风险项截图
        resultQkList.set(position, resultQk);
        dangerList.set(position, dan);

        setInspectSituation();
        //将Item数据添加到巡检用量里
        JSONObject jsonObject=new JSONObject();
        // A non-empty reading becomes an object with the item's content, the value and the item
        // id. An empty one resets the slot to an empty object.
        if(!TextUtils.isEmpty(risks.itemInspectData)){
            try {
                jsonObject.put("item",this.riskList.get(position).riskContent);
                jsonObject.put("value",risks.itemInspectData);
                jsonObject.put("contentId",riskList.get(position).id);
                inspectDataList.put(position,jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                inspectDataList.put(position,jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        RiskContentBean riskContentBean = riskList.get(position);

        // Each event sets pointId again from the item, so saveXjData writes under that item's
        // riskPointId.
        pointId = riskContentBean.riskPointId + "";
        riskContentBean.riskPointName = this.riskList.get(position).riskPointName;
        riskContentBean.resultContent = resultContent;
        riskContentBean.resultPhoto = resultPhoto;
        riskContentBean.resultQk = resultQk;
        riskContentBean.resultLocal = risks.resultLocal;
        riskContentBean.resultNet = risks.resultNet;
        riskContentBean.inspectData=inspectDataList.toString();
        if (dan != null) {
            riskContentBean.rectifyType = dan.rectifyType + "";
        }

        myAdapter.getList();
        myAdapter.notifyDataSetChanged();
        if (hasPhotoUrl(resultPhoto)) {
            hasPhoto = true;
        }

        //顺序检测
        list_view.postDelayed(() -> smoothScrollToNextUnchecked(riskList, position), 300);
        //保存缓存
        saveXjData(riskList);
    }

    /**
     * 存储巡检数据
     * @param riskList
     */
    private void saveXjData(ArrayList<RiskContentBean> riskList){
        StringBuffer sb = new StringBuffer();
        if (mSignUrl.size() <= 0) {
            sb.append("");
        } else {
            for (int i : mSignUrl.keySet()) {
                if (i == mSignUrl.lastKey()) {
                    sb.append(mSignUrl.get(i));
                } else {
                    sb.append(mSignUrl.get(i) + ",");
                }
            }
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        String inspContent = GsonUtil.getGson().toJson(xjContentList);
        String inspRes = GsonUtil.getGson().toJson(resultContentList);
        String inspSituation = GsonUtil.getGson().toJson(resultQkList);
        String inspDesc = et_desc.getText().toString().trim();
        String inspReusltPics = GsonUtil.getGson().toJson(resultPhotoList);
        String localUrl = GsonUtil.getGson().toJson(img_video_bottom.getLocalUploadList());
        SaveXjDataBean saveXjDataBean = new SaveXjDataBean(inspContent, inspRes, localUrl, inspSituation, inspDesc, inspReusltPics,
                pointId, userInfo.userName + "", userInfo.id + "", userInfo.enterpriseId + "", dangerList
                , riskList.get(0).classify, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                , inspectDataList.toString(), riskList.get(0).riskPointName, sb.toString(), xjDataChild
                , inspMethod, riskList, hasNet);
        if (!TextUtils.isEmpty(taskId)) {
            saveXjDataBean.setId(taskId);
        }
        String json = new Gson().toJson(saveXjDataBean);
        DebugUtil.log("data=", json);
        SPUtil.put(pointId, json);
        hasCache = true;
    }

    /**
     * 判断是否有隐患及重大隐患
     */
    private void setInspectSituation() {
        if (resultContentList.contains("一般事故隐患") || resultContentList.contains("疑似重大事故隐患")) {
            et_desc.setText("检查有异常");
            et_desc.setSelection(et_desc.getText().toString().length());
        } else {
            et_desc.setText("检查一切正常");
            et_desc.setSelection(et_desc.getText().toString().length());
        }
    }

    /**
     * 接收巡检项数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXjData(RiskXjChildBean event) {
        for (int i = 0; i < xjDataChild.size(); i++) {
            if (xjDataChild.get(i).getId() == event.getId()) {
                xjDataChild.set(i, event);
            }
        }
    }

    /**
     * 是否有照片
     *
     * @param urlPath
     * @return
     */
    private boolean hasPhotoUrl(List<String> urlPath) {

        return urlPath != null && urlPath.size() == 3 &&
                (!TextUtils.isEmpty(urlPath.get(0))
                        || !TextUtils.isEmpty(urlPath.get(1))
                        || !TextUtils.isEmpty(urlPath.get(2)));
    }

    /**
     * 判断是否都巡检
     *
     * @return
     */
    private boolean hasAllCheck() {
        // An empty string in any slot means that item has not been checked yet.
        for (String res : resultContentList) {
            if (TextUtils.isEmpty(res)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化通用拍照功能
     */
    private void initImgVideo() {
        img_video_bottom.setLocalPick(this, "巡检视图", index -> {
            pickImage(index);
        }, url -> {
            viewGalleryPath(url);
        });
    }

    private void viewGalleryPicture(String url) {
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    private void viewGalleryItem(String url) {
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    /**
     * Sets icPos without touching icPt, so the result goes to the strip picked by the last
     * pickImage. Slot 0 sets the maximum selectable videos to 0.
     */
    private void openCameraForItem(int index) {
        icPos = index;
        if(index == 0){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        }else{
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    /**
     * Sets icPos and not icPosPt, and leaves icPt as it was.
     */
    private void openCameraForPt(int position) {
        icPos = position;
        if(position == 0){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        }else{
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(RiskListActivity.this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    /**
     * 当前可视项及下一项已检查时，向下滚动一项
     *
     * @param riskList
     * @param position
     */
    private void smoothScrollToNextUnchecked(ArrayList riskList, int position) {
        try {
            int firstVisiblePosition = list_view.getFirstVisiblePosition(); //获取当前可视区域的Item位置
            int tmpPosition = firstVisiblePosition + 1;
            boolean checkNext;
            RiskContentBean bean = (RiskContentBean) riskList.get(firstVisiblePosition);
            if (!TextUtils.isEmpty(myAdapter.getUrlFromUrlPath(bean.resultPhoto, bean.hiddenDangerVOList))) {
                //检查方法是拍照
                if (bean.isPhoto == 1) {
                    checkNext = true;
                } else {
                    if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), bean.resultContent)
                        ||  TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent)) {
                        checkNext = true;
                    } else {
                        checkNext = false;
                    }
                }
            } else {
                checkNext = !TextUtils.isEmpty(bean.resultContent);
            }

            if (tmpPosition < this.riskList.size()) {
                RiskContentBean next = (RiskContentBean) riskList.get(tmpPosition);
                if (checkNext) {
                    if (!TextUtils.isEmpty(myAdapter.getUrlFromUrlPath(next.resultPhoto, next.hiddenDangerVOList))) {
                        checkNext = next.isPhoto == 1
                                || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), next.resultContent)
                                || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), next.resultContent);
                    } else {
                        checkNext = !TextUtils.isEmpty(next.resultContent);
                    }
                }
            }

            if (checkNext && tmpPosition < position) {
                View view = list_view.getChildAt(0);
                int height = 0;
                if (view != null) {
                    height = view.getHeight();
                }
                list_view.smoothScrollBy(height, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen with request code 200. It passes the item, its current danger and
     * result, the mode (-1 when offline), and the person in charge. The stored reading is added
     * only for items with isDataRec equal to 1. Any exception while building the intent shows a
     * toast and closes this screen.
     */
    public void toDetail(int position, int size, RiskContentBean bean) {
        try {
            Intent intent = new Intent(this, RiskDetailCheckActivity.class);
            intent.putExtra("model", isOfflineModel() ? -1 : 0);
            intent.putExtra("position", position);
            intent.putExtra("size", size);
            intent.putExtra("bean", bean);
            intent.putExtra("danger", dangerList.get(position));
            intent.putExtra("season", season);
            intent.putExtra("cate", cate);
            intent.putExtra("resultContent", resultContentList.get(position));
            intent.putExtra("inchargeUserId", inchargeUserId);
            intent.putExtra("inchargeUserName", inchargeUserName);
            if (bean.isDataRec == 1) {
                intent.putExtra("inspectData", bean.inspectData);
            }
            startActivityForResult(intent, 200);
        } catch (Exception e) {
            DebugUtil.toast("请重新录入~");
            finish();
        }
    }
}
