/*
 * Runs one inspection round for a single risk point: it lists the round's check items, sends each
 * item to RiskDetailCheckSeasonActivity, and receives the outcome back as a MainBus.Risks2 event
 * on the main thread. Each outcome is written into several lists kept parallel to the item list. A
 * footer below the items collects photos, the inspector signature and signatures from accompanying
 * staff. onClick validates all of it and check builds an UpLoadParamSeasonBean2 for upload. A
 * draft is stored in SPUtil under "zz" + taskId on back navigation, and init restores it when it
 * is still in range. initView reads list_task and seasonBean, which init fills, so init has to run
 * before initView.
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
import com.brarevex.ee.modle.adapter.RiskLisMineAdapter;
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

public class RiskListMineSeasonActivity extends BaseRiskListActivity
    implements View.OnClickListener, RiskListIView {

  /**
   * Set to true in init when any item has isPhoto == 1, and again when a returned result carries a
   * photo in any of its three slots. onDestroy clears it.
   */
  private boolean hasPhoto;
  /**
   * JSON array of per-item inspection data. onEventCheckData writes it at the item's position and
   * addXjData appends to it. Each bean's inspectData receives the whole array as a string, not
   * only its own element.
   */
  private JSONArray inspectDataList;
  @ViewInject(id = R.id.list_view) private ListView list_view;
  private RecyclerView recyclerView;
  private EditText et_desc;
  private ImgVideoLayout img_video_bottom;
  private ImgVideoLayout img_video_bottom_pt;
  private TextView tv_commit;
  private ImageView iv_star;
  /**
   * Items from the "risks" extra. Offline, element 0 supplies the task cycle and template id.
   * onEventCheckData reads the same index as the checked item, so this list must be at least as
   * long as the adapter's list.
   */
  private ArrayList<TasksRecord.RiskContentBean> riskList;
  /**
   * Only element 0 is read. It supplies the task items, the two accompanying-staff lists, the task
   * type and the ids used by the upload and the draft.
   */
  private ArrayList<TasksNewRecord.ObjectBean> seasonBean;
  /**
   * Items shown by myAdapter2. A restored draft replaces it with the cached task list, so the
   * adapter shows earlier results.
   */
  private List<TasksNewRecord.ObjectBean.TaskContentVOBean> list_task;
  private RiskLisMineAdapter myAdapter2;
  private List<String> xjContentList = new ArrayList<>();
  /**
   * resultContentList, resultPhotoList, resultQkList, dangerList and taskContentVO all run
   * parallel to list_task: index i in each describes item i. init sizes them to the item count and
   * onEventCheckData overwrites index i. addXjData appends to all five at once, so they must
   * always grow together.
   */
  private List<String> resultContentList = new ArrayList<>();
  private List<List<String>> resultPhotoList = new ArrayList<>();   // 图片
  private List<String> resultQkList = new ArrayList<>();
  private List<HiddenDangers> dangerList = new ArrayList<>();
  private List<HiddenDangers2> taskContentVO = new ArrayList<>();
  private CustomShapeImageView mCsXjSign,       // 巡检人签名
      mCsXjSign2, mCsXjSign3;
  private TextView  add_sign_tv,     // 添加签字
      xj_sign_tv, card_signature_xj, tip_tv, tv_sign_pt_label;
  private RelativeLayout add_sign_rl;
  private CustomShapeImageView iv_signature_xj;
  /**
   * Signature keys or local paths keyed by slot 0, 1 or 2. Outside season mode, onClick requires
   * at least one entry when isInspForceSign is 1.
   */
  private TreeMap<Integer, String> mSignUrl = new TreeMap<>();

  /**
   * Also forms the draft key "zz" + taskId. If this is empty, init shows the dialog for a patrol
   * outside any task.
   */
  private String taskId = "";   // 任务id
  private String endTime;
  private int type = 0;
  private boolean canChoosePhoto;
  private boolean season;

  /**
   * Read from the intent. A value of 1 removes the drawables from the accompany-signature label.
   */
  private int isAccompany = 0;
  /**
   * Highest position reached by checking items in order from the top. It starts at -1, so a result
   * for item 0 moves it to 0. Results for 0, 1 and 2 leave it at 2, but a result for 3 after 1
   * leaves it at 1. scrollToNextItem only scrolls while the list is before this point.
   */
  private int lastPosition = -1;
  /**
   * Key of the inspector signature. initSign seeds it from the stored "psd" value and
   * showXjSignDialog replaces it with a new upload key. Season uploads are refused while it is
   * empty.
   */
  private String urlXj;
  /**
   * Keys of accompany signatures, one appended per successful signing in showPtSignDialog.
   */
  private List<String> urlPt;
  // 整改负责人id
  private int inchargeUserId = 0;
  // 整改负责人姓名
  private String inchargeUserName = "";

  /**
   * Risk point id from the intent. It is parsed with Integer.parseInt for the rectify-person
   * request, so it must be numeric when the device is online.
   */
  private String pointId;
  private String classify;  // 传给巡检数据接口的分类
  /**
   * Sorted set of group names, kept as a map from each group to itself.
   */
  private TreeMap<String, String> xjDataTemps = new TreeMap<>();
  private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
  private List<RiskXjChildBean> xjDataChild = new ArrayList<>();
  private RiskXjDataAdapter xjDataAdapter;
  private RiskListMineSeasonActivity mActivity;
  private LoginRecord.object mUserInfo;
  /**
   * Patrol title, built in init as the first item's riskPointName plus "巡查". It stays "" when
   * there are no items.
   */
  String name = "";
  int taskTemplateId = 0;
  int totalXjNum = 0;
  boolean offline = false;
  /**
   * Local image paths collected from the bottom photo layout and from detail results. deleteImg
   * removes these files.
   */
  private List<String> localPath = new ArrayList<>();
  private Context mContext;
  private int taskType;
  private List<CompanyPeopleBean> list_people = new ArrayList<>();
  private List<OtherPeopleBean> list_other_people = new ArrayList<>();

  /**
   * icPos and icPosPt are the photo slots a picker was opened for, and icPt chooses the accompany
   * layout over the inspection layout. They are set before a picker opens and read in
   * onActivityResult to place the returned image.
   */
  private int icPos = -1;
  private int icPosPt = -1;
  private boolean icPt = false;

  /**
   * 10000 means that no item's detail photo is mirrored into the first slot of img_video_bottom.
   * Any other value is the position of the mirrored item.
   */
  private int picPosition = 10000;    // 添加图片的行
  /**
   * Network URLs (list_photo) and local paths (list_photo2) of detail-screen photos. Each entry is
   * tagged with the position of the item it came from, so they can be dropped or re-mirrored per
   * item.
   */
  private List<PhotoBean> list_photo = new ArrayList<>();
  private List<PhotoBean2> list_photo2 = new ArrayList<>();
  /**
   * True once a draft has been restored in init or written by saveXjData. onBackPressed then takes
   * the save-and-leave path.
   */
  private boolean hasCache = false;
  private CompanyPeopleAdapter companyPeopleAdapter;
  private List<TasksNewRecord.ObjectBean.EntourageInfoBean> list_bdw;
  private OtherPeopleAdapter otherPeopleAdapter;
  private List<TasksNewRecord.ObjectBean.ExtUserInfosListBean> list_other;
  private LoadingDialog loadingDialog;
  private SaveZzDataBean saveZzDataBean;
  private LinearLayout ll_pt_sign, ll_bdwpt, ll_other;
  private RecyclerView rv_bdwpt, rv_other;
  private CardView cv_sign;
  private CardView card_signature_pt;
  /**
   * Points at the adapter's list after the first result arrives, so a non-empty value means
   * something has been checked. saveXjData stores it as the draft's task list.
   */
  private List<TasksNewRecord.ObjectBean.TaskContentVOBean> list_saveData = new ArrayList<>();

  @Override public void onBackPressed() {
    // With a restored draft or once an item has been checked, the draft is saved before the dialog
    // appears, so leaving by back writes the "zz" + taskId cache first.
    if (hasCache || !CollectionUtil.isEmpty(list_saveData)) {
      saveXjData();
      new CommonDialog(this, "提示", "已巡检的内容已保存，请勿删除应用缓存数据", "确定", "取消",
          () -> finishSelf()).show();
    } else {
      // Leaving through this branch calls discardAndFinish, which deletes the collected local
      // images before finishing.
      new CommonDialog(this, "巡检未完成", "如退出，前面检查数据不能保存", "确定", "取消",
          () -> discardAndFinish()).show();
    }
  }

  /**
   * footerView is inflated in initView and holds every control below the item list. xjView stays
   * null in the code shown here.
   */
  View xjView = null;
  View footerView = null;

  /**
   * 初始化签名
   */
  private void initSign() {
    // Reads a previously stored signature key. Because urlXj takes this value, a stored signature
    // already satisfies the season upload check without a new drawing.
    String url = SPUtil.getString("psd");
    urlXj = url;
    if (TextUtils.isEmpty(url)) {
      card_signature_xj.setText("点击签字");
    } else {
      card_signature_xj.setText("修改签字");
      GlideUtil.loadPic(this, url, -1, iv_signature_xj);
    }
  }

  private void initXjData() {
    // 有网络
    if (JudgeNetUtil.hasNet(this)) {
      HttpUtil.getInstance()
          .getRiskXjData(pointId, classify, 1, mUserInfo.enterpriseId).compose(RxUtils::toSimpleSingle)
          .subscribe(new SingleObserver<RiskXjDataBean>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override public void onSuccess(RiskXjDataBean listBean) {
              if (listBean != null && listBean.code == 1) {
                List<RiskXjDataBean.ObjectBean> list = listBean.object;
                if (list != null && list.size() > 0) {
                  for (RiskXjDataBean.ObjectBean dataBean : listBean.object) {
                    xjDataTemps.put(dataBean.getGroups(), dataBean.getGroups());
                  }

                  for (String groups : xjDataTemps.keySet()) {
                    RiskXjFatherBean fatherBean = new RiskXjFatherBean();
                    List<RiskXjChildBean> childBeans = new ArrayList<>();
                    for (RiskXjDataBean.ObjectBean dataBean : listBean.object) {
                      if (groups.equals(dataBean.getGroups())) {
                        RiskXjChildBean child = new RiskXjChildBean();
                        child.setDataType(dataBean.getDataType());
                        child.setDataVal(dataBean.getDataVal());
                        child.setId(dataBean.getId());
                        child.setSubType(dataBean.getSubType());
                        child.setCate(dataBean.getCate());
                        child.setName(RiskListMineSeasonActivity.this.name);
                        child.setEnterId("" + mUserInfo.enterpriseId);
                        child.setUnit(dataBean.getUnit());
                        child.setIname(dataBean.getIname());
                        child.setWarnId(dataBean.getWarnId());
                        child.setItemId(dataBean.getItemId());
                        childBeans.add(child);
                        xjDataChild.add(child);
                      }
                    }
                    fatherBean.setGroups(groups);
                    fatherBean.setChildBeans(childBeans);
                    xjDataFather.add(fatherBean);
                  }
                  xjDataAdapter.setList(xjDataFather);
                  Log.e("datas", new Gson().toJson(xjDataFather));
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
                DebugUtil.toast(listBean.message);
              }
            }

            @Override public void onError(Throwable e) {
              list_view.addFooterView(footerView);
              DebugUtil.toast("网络异常~");
            }
          });
    }
    // 无网络
    else {
      List<RiskXjDataBean> beans =
          BaseApplication.getInstance().getDaoSession().getRiskXjDataBeanDao().queryBuilder().list();
      if (beans.size() <= 0) {
        list_view.addFooterView(footerView);
        return;
      }
      List<RiskXjDataBean.ObjectBean> list = beans.get(0).object;
      if (list != null && list.size() > 0) {
        // 只保留当前风险点的数据
        Iterator<RiskXjDataBean.ObjectBean> iterator = list.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().getBusiId() != Integer.parseInt(pointId)) {
            iterator.remove();
          }
        }
        for (RiskXjDataBean.ObjectBean dataBean : list) {
          xjDataTemps.put(dataBean.getGroups(), dataBean.getGroups());
        }

        for (String groups : xjDataTemps.keySet()) {
          RiskXjFatherBean fatherBean = new RiskXjFatherBean();
          List<RiskXjChildBean> childBeans = new ArrayList<>();
          for (RiskXjDataBean.ObjectBean dataBean : list) {
            if (groups.equals(dataBean.getGroups())) {
              RiskXjChildBean child = new RiskXjChildBean();
              child.setDataType(dataBean.getDataType());
              child.setDataVal(dataBean.getDataVal());
              child.setId(dataBean.getId());
              child.setSubType(dataBean.getSubType());
              child.setUnit(dataBean.getUnit());
              child.setCate(dataBean.getCate());
              child.setName(name);
              child.setEnterId("" + mUserInfo.enterpriseId);
              child.setIname(dataBean.getIname());
              child.setWarnId(dataBean.getWarnId());
              child.setItemId(dataBean.getItemId());
              childBeans.add(child);
              xjDataChild.add(child);
            }
          }
          fatherBean.setGroups(groups);
          fatherBean.setChildBeans(childBeans);
          xjDataFather.add(fatherBean);
        }
        xjDataAdapter.setList(xjDataFather);
        Log.e("datas", new Gson().toJson(xjDataFather));
        if (xjDataChild.size() > 0) {
          list_view.addFooterView(xjView);
        }
      }
      list_view.addFooterView(footerView);
      Log.e("RiskXjDataBean", new Gson().toJson(beans));
    }
  }

  /**
   * Reads the intent, restores or discards a draft, sizes the parallel result lists and starts the
   * rectify-person request. seasonBean must contain at least one element, because element 0 is
   * read without a check.
   */
  @Override public void init() {
    super.init();
    mContext = this;
    mActivity = this;
    pointId = getIntent().getStringExtra("pointId");
    taskId = getIntent().getStringExtra("taskId");
    endTime = getIntent().getStringExtra("endTime");
    DebugUtil.log("kl=","endTime="+endTime +"taskId="+taskId);
    taskTemplateId = getIntent().getIntExtra("taskTemplateId", 0);
    totalXjNum = getIntent().getIntExtra("totalXjNum", 0);
    offline = getIntent().getBooleanExtra("offline", false);
    type = getIntent().getIntExtra("type", 0);
    riskList = getIntent().getParcelableArrayListExtra("risks");
    seasonBean = getIntent().getParcelableArrayListExtra("seasonBean");
    season = getIntent().getBooleanExtra("season", false);
    DebugUtil.log("riskList=", GsonUtil.getGson().toJson(seasonBean));
    taskType = seasonBean.get(0).getTaskType();
    isAccompany = getIntent().getIntExtra("isAccompany", 0);
    canChoosePhoto = LoginUtil.canChoosePhoto();
    // 巡检无网络且是离线

    if (!JudgeNetUtil.hasNet(this) && offline) {
      // taskCycle is expected to end in "&" followed by a count. For "a&b&3", lastIndexOf gives
      // the position of the final "&", and the substring after it, "3", becomes totalXjNum. A
      // suffix that is not numeric throws NumberFormatException.
      int index = riskList.get(0).taskCycle.lastIndexOf("&");
      totalXjNum = Integer.parseInt(riskList.get(0).taskCycle.substring(index + 1));
      taskTemplateId = riskList.get(0).taskTemplateId;
    }
    mUserInfo = LoginUtil.getUserInfo();
    xjContentList = new ArrayList<>();
    resultContentList = new ArrayList<>();
    resultPhotoList = new ArrayList<>();
    resultQkList = new ArrayList<>();
    dangerList = new ArrayList<>();   // 检查项对应重大隐患
    inspectDataList = new JSONArray();
    list_task = seasonBean.get(0).getTaskContentVO();

    // 巡检缓存
    String data = SPUtil.getString("zz" + taskId);
    // Restoring depends on two TimeUtils tests of the saved inspect date, which saveXjData writes
    // as "yyyy-MM-dd HH:mm:ss": inRange with 8 and compareDate against endTime with 1. Only when
    // both return false is the draft used. Otherwise the key is removed, so the round starts
    // fresh.
    if (!TextUtils.isEmpty(data)) {
      saveZzDataBean = new Gson().fromJson(data, SaveZzDataBean.class);
      boolean isOld = TimeUtils.inRange(saveZzDataBean.getInspectDate(), (int) (8));
      // 满足条件时恢复缓存，否则清除缓存
      if (isOld == false && !TimeUtils.compareDate(saveZzDataBean.getInspectDate(), endTime, 1)) {
        hasCache = true;
        // The cached lists replace the freshly built ones, so the initialisation loops below skip
        // dangerList, taskContentVO and resultContentList when the draft has them.
        list_task = saveZzDataBean.getTaskList();
        dangerList = saveZzDataBean.getDangersList();
        taskContentVO = saveZzDataBean.getTaskContentVO();
        resultContentList = saveZzDataBean.getResultContentList();
      } else {
        SPUtil.remove("zz" + taskId);
      }
    }

    if (list_task != null && list_task.size() > 0) {
      // Only the first item's riskPointName is used for the title. When the item list is null or
      // empty, every parallel list stays empty and no title is built.
      name = list_task.get(0).riskPointName + "巡查";
      // 初始化
      if (CollectionUtil.isEmpty(dangerList)) {
        // One null per item, so dangerList.set(position, ...) in the callbacks always finds the
        // index.
        for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
          dangerList.add(null);
        }
      }
      // 初始化
      if (CollectionUtil.isEmpty(taskContentVO)) {
        // Each item starts as "满足" with a HiddenDangers2 in the same order, three empty photo
        // slots and rectifyType 1. This is the same no-danger state that onNoHiddenDanger restores
        // later.
        for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
          bean.setHiddenDangerStr("满足");
          HiddenDangers2 dan = new HiddenDangers2();
          dan.id = bean.getId();
          dan.recordId = bean.getRecordId();
          dan.enterId = bean.getEnterId();
          dan.taskId = bean.getTaskId();
          dan.taskItem = bean.getTaskItem();
          dan.harmFactor = bean.getHarmFactor();
          dan.aftermath = bean.getAftermath();
          dan.influenceScope = bean.getInfluenceScope();
          dan.potentialConsequences = bean.getInfluenceScope();
          dan.isPhoto = bean.getIsPhoto();
          dan.hiddenDangerStr = bean.getHiddenDangerStr();
          dan.dangerDesc = "";
          dan.photo = "[\"\",\"\",\"\"]";
          dan.rectifyType = 1;
          taskContentVO.add(dan);
        }
      }
      // 初始化
      if (CollectionUtil.isEmpty(resultContentList)) {
        for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
          // 添加检查项结果
          resultContentList.add("满足"); // 直接是满足
        }
      }
      // 初始化
      for (TasksNewRecord.ObjectBean.TaskContentVOBean bean : list_task) {
        // Photo and situation lists are rebuilt on every start and are not taken from the draft.
        resultPhotoList.add(null);
        resultQkList.add("");
        if (bean.isPhoto == 1) {
          hasPhoto = true;
        }
      }
    }

    setTitleStr(name); // 设置巡检标题
    EventBus.getDefault().register(this);
    loadingDialog = new LoadingDialog(this, -1, null);
    urlPt = new ArrayList<String>();

    // The title bar's back arrow goes through onBackPressed, so it gets the same draft-saving
    // dialog as the system back button.
    titleLayout.setBackClickListener(view -> onBackClick(view));

    // 获取整改人
    if (JudgeNetUtil.hasNet(this)) {
      // The rectify-person request is not awaited. Until it succeeds, inchargeUserId stays 0 and
      // inchargeUserName stays "", and detail screens opened in the meantime receive those
      // defaults. A blank name from the server leaves both unchanged.
      HttpUtil.getInstance()
          .getRectifyPerson(Integer.parseInt(pointId))
          .compose(RxUtils::toSimpleSingle)
          .subscribe(new SingleObserver<RectifyPersonRecord>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override public void onSuccess(RectifyPersonRecord rectifyPersonRecord) {
              if (rectifyPersonRecord != null && rectifyPersonRecord.code == 1) {
                if (rectifyPersonRecord.object != null && StringUtils.isNoneBlank(
                    rectifyPersonRecord.object.inchargeUserName)) {
                  inchargeUserId = rectifyPersonRecord.object.inchargeUserId;
                  inchargeUserName = rectifyPersonRecord.object.inchargeUserName;
                }
              } else {
                DebugUtil.toast("网络异常~");
              }
            }

            @Override public void onError(Throwable e) {
              DebugUtil.toast("网络异常~");
            }
          });
    }
    // With no task id, the user is told this is a patrol outside any task. Cancel closes the
    // screen and OK continues.
    if (StringUtils.isEmpty(taskId)) {
      new CommonDialog(this, "提示", "本次为任务外：动态巡检", "确定", "取消", new CommonDialog.OnOKCancelListener() {
        @Override public void ok() {
        }

        @Override public void cancel() {
          finish();
        }
      }).show();
    }
  }

  /**
   * 删除图片
   */
  public void deleteImg() {
    // 删除照片  api >= 24
    localPath.addAll(img_video_bottom.getLocalList());
    // Both the de-duplication and the deletion require API 24, because they use streams. On older
    // devices the paths are collected but no file is removed. Blank paths are skipped, and only
    // regular files are deleted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      localPath = localPath.stream().distinct().collect(Collectors.toList());
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      for (int i = 0; i < localPath.size(); i++) {
        if (StringUtils.isNoneBlank(localPath.get(i))) {
          File file = new File(localPath.get(i));
          if (file.isFile()) file.delete();
        }
      }
    }
  }

  /**
   * Only non-season rounds check the network here. The result may switch the bottom photo layout
   * into offline mode.
   */
  @Override public void initData() {
    if (!season) {
      checkNet();
    }
  }

  @Override public void setThemeAndLayoutId() {
    activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
    activity_layoutId = R.layout.activity_risk_list_season;
  }

  /**
   * onInspect opens the detail screen for a row. onNoHiddenDanger resets that row's entries in
   * dangerList and taskContentVO to the defaults init creates, taking the hidden-danger string
   * from the row bean.
   */
  @Override public void initView() {
    myAdapter2 = new RiskLisMineAdapter(RiskListMineSeasonActivity.this, list_task,
        new RiskLisMineAdapter.onSelectListener() {
          @Override public void onInspect(int position, TasksNewRecord.ObjectBean.TaskContentVOBean bean) {
            toDetail(position, list_task.size(), bean);
          }

          @Override public void onNoHiddenDanger(int position,
              TasksNewRecord.ObjectBean.TaskContentVOBean bean) {
            dangerList.set(position, null);
            taskContentVO.get(position).hiddenDangerStr = bean.getHiddenDangerStr();
            taskContentVO.get(position).hiddenDangers = null;
            taskContentVO.get(position).dangerDesc = "";
            taskContentVO.get(position).photo = "[\"\",\"\",\"\"]";
          }
        });
    list_view.setAdapter(myAdapter2);

    // The footer holds the accompany lists, the photo layouts, the signatures, the description
    // field and the upload button. The fl_all block is hidden.
    footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer_season3, null);
    footerView.findViewById(R.id.fl_all).setVisibility(View.GONE);

    TextView add_xj = footerView.findViewById(R.id.risk_list_season_add_xj);
    add_xj.setOnClickListener(view -> onAddXjClick(view));
    // 本单位陪同人员
    cv_sign = footerView.findViewById(R.id.cv_sign);
    // The signature card is shown if either accompany list has entries. Each list section is shown
    // or hidden on its own.
    ll_bdwpt = footerView.findViewById(R.id.ll_bdwpt);
    rv_bdwpt = footerView.findViewById(R.id.rv_bdwpt);
    list_bdw = seasonBean.get(0).getEntourageInfoList();
    if (list_bdw != null && list_bdw.size() > 0) {
      cv_sign.setVisibility(View.VISIBLE);
      ll_bdwpt.setVisibility(View.VISIBLE);
      rv_bdwpt.setLayoutManager(new LinearLayoutManager(RiskListMineSeasonActivity.this));
      companyPeopleAdapter = new CompanyPeopleAdapter(mActivity);
      companyPeopleAdapter.setNewData(list_bdw);
      rv_bdwpt.setAdapter(companyPeopleAdapter);
      // A signature tap on a row opens the drawing dialog and uploads the image under the "hycg/"
      // prefix. The returned key becomes that row's userSign. If the upload fails, the row stays
      // unsigned and a season upload is refused.
      companyPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          switch (view.getId()) {
            case R.id.card_signature_xj:
              new YsBottomDialog(mContext, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
                @Override public void refue() {
                }

                @Override public void signOk(File path) {
                  loadingDialog.show();
                  QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true,
                      (String key, ResponseInfo info, JSONObject response) -> {
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                          DebugUtil.log("key=", key);
                          list_bdw.get(position).setUserSign(key);
                          companyPeopleAdapter.notifyDataSetChanged();
                        } else {
                          DebugUtil.toast("网络异常~");
                        }
                      }, null);
                }
              }).show();
          }
        }
      });
    } else {
      ll_bdwpt.setVisibility(View.GONE);
    }

    // 外来陪同人员
    ll_other = footerView.findViewById(R.id.ll_other);
    rv_other = footerView.findViewById(R.id.rv_other);
    list_other = seasonBean.get(0).getExtUserInfosList();
    if (list_other != null && list_other.size() > 0) {
      cv_sign.setVisibility(View.VISIBLE);
      ll_other.setVisibility(View.VISIBLE);
      rv_other.setLayoutManager(new LinearLayoutManager(RiskListMineSeasonActivity.this));
      otherPeopleAdapter = new OtherPeopleAdapter(mActivity);
      otherPeopleAdapter.setNewData(list_other);
      rv_other.setAdapter(otherPeopleAdapter);
      // Same flow as the company-staff list, but the uploaded key is written to the external
      // person's row.
      otherPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          switch (view.getId()) {
            case R.id.card_signature_xj:
              new YsBottomDialog(mContext, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
                @Override public void refue() {

                }

                @Override public void signOk(File path) {
                  loadingDialog.show();
                  QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true,
                      (String key, ResponseInfo info, JSONObject response) -> {
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                          DebugUtil.log("key=", key);
                          list_other.get(position).setUserSign(key);
                          otherPeopleAdapter.notifyDataSetChanged();
                        } else {
                          DebugUtil.toast("网络异常~");
                        }
                      }, null);
                }
              }).show();
          }
        }
      });
    } else {
      ll_other.setVisibility(View.GONE);
    }

    tv_sign_pt_label = footerView.findViewById(R.id.tv_sign_pt_label);
    if (isAccompany == 1) {
      tv_sign_pt_label.setCompoundDrawables(null, null, null, null);
    }

    img_video_bottom_pt = footerView.findViewById(R.id.img_video_bottom_pt);
    // Pickers opened from this layout set icPt, so onActivityResult places their image in the
    // accompany layout.
    img_video_bottom_pt.setLocalPick(this, "陪同视图", index -> showPtPhotoPicker(index), url -> openPtGallery(url));

    iv_signature_xj = footerView.findViewById(R.id.iv_signature_xj);
    card_signature_xj = footerView.findViewById(R.id.card_signature_xj);
    ll_pt_sign = footerView.findViewById(R.id.ll_pt_sign);
    card_signature_pt = footerView.findViewById(R.id.card_signature_pt);

    card_signature_xj.setOnClickListener((view -> showXjSignDialog(view)));
    card_signature_pt.setOnClickListener((view -> showPtSignDialog(view)));
    // The footer is attached once here, so everything above must be found before the ListView
    // starts laying it out.
    list_view.addFooterView(footerView);

    initSign();
    et_desc = footerView.findViewById(R.id.et_desc);
    img_video_bottom = footerView.findViewById(R.id.img_video_bottom);
    initImgVideo();


    tv_commit = footerView.findViewById(R.id.tv_commit);
    tv_commit.setOnClickListener(this);
    tv_commit.setText("上传巡检数据");
  }

  /**
   * Checks run in this order, and the first failure shows a toast and stops: every item has a
   * result, inspection data values are present and well formed, a photo exists if the user's
   * isChoosePhoto is 1, then the required signatures. Only then is check called.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.tv_commit) {
      // 检查是否有未检查的项
      if (!hasAllCheck()) {
        DebugUtil.toast("请检查完所有风险项！");return;
      }
      // 是否有未填的巡检数据
      if (xjDataChild.size() > 0) {
        // One blank dataVal among the inspection data children is enough to block the upload.
        for (int i = 0; i < xjDataChild.size(); i++) {
          if (StringUtils.isBlank(xjDataChild.get(i).getDataVal())) {
            DebugUtil.toast("请填入所有巡检数据");
            return;
          }
        }
        for (int i = 0; i < xjDataChild.size(); i++) {
          RiskXjChildBean xjChildBean = xjDataChild.get(i);
          // Only entries whose data type is "数值型" are checked. ".5", "5.", "-.5" and "-" are
          // rejected, while "0.5", "-5" and "5" pass.
          if ((xjChildBean.getDataVal().startsWith(".") || xjChildBean.getDataVal()
              .endsWith(".") || xjChildBean.getDataVal().startsWith("-.") || xjChildBean.getDataVal().equals("-"))
              && xjChildBean.getDataType().equals("数值型")) {
            DebugUtil.toast("请输入正确的" + xjChildBean.getIname() + "数值！");
            return;
          }
        }
      }
      // 巡检视图
      List<String> urlPath = img_video_bottom.getLocalUploadList();
      // The upload list is read as three slots. With all three empty, a photo counts as missing,
      // and the message depends on season mode.
      if (mUserInfo.isChoosePhoto == 1) {
        if (TextUtils.isEmpty(urlPath.get(0)) && TextUtils.isEmpty(urlPath.get(1)) && TextUtils.isEmpty(
            urlPath.get(2))) {
          DebugUtil.toast(season == true ? "请添加巡检视图！" : "请添加现场照片！");
          return;
        }
      }
      if (season) {
        // 巡检人
        if (TextUtils.isEmpty(urlXj)) {
          // urlXj comes either from the stored "psd" value or from showXjSignDialog.
          DebugUtil.toast("请添加巡检人签名！");
          return;
        }
        // 本单位陪同人员
        if (list_bdw != null && list_bdw.size() > 0) {
          boolean iscontinue = true;
          for (int i = 0; i < list_bdw.size(); i++) {
            // One accompanying person whose userSign is "" after StringUtil.empty is enough to
            // stop the whole upload.
            if (StringUtil.empty(list_bdw.get(i).getUserSign()).equals("")) {
              iscontinue = false;
            }
          }
          if (iscontinue == false) {
            DebugUtil.toast("请添加本单位陪同人签名！");
            return;
          }
        }
        // 外来陪同人员
        if (list_other != null && list_other.size() > 0) {
          boolean iscontinue = true;
          for (int i = 0; i < list_other.size(); i++) {
            if (StringUtil.empty(list_other.get(i).getUserSign()).equals("")) {
              iscontinue = false;
            }
          }
          if (iscontinue == false) {
            DebugUtil.toast("请添加外来陪同人签名！");
            return;
          }
        }
      } else {
        // The forced-signature rule applies only outside season mode and only when isInspForceSign
        // is 1.
        if (mUserInfo.isInspForceSign == 1 && mSignUrl.size() <= 0) {
          DebugUtil.toast("请添加巡检人签字！");
          return;
        }
      }
      check(urlPath);
    }
  }

  public boolean isOfflineModel() {
    // Offline mode is held by img_video_bottom. checkNet may have set it.
    return img_video_bottom.isOffLineModel();
  }

  /**
   * 返回
   */
  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * finishSelf
   */
  private void finishSelf() {
    finish();
  }

  /**
   * 添加巡检记录
   */
  private void onAddXjClick(View view) {
    doAddXjClick();
  }

  /**
   * 删除本地图片并退出
   */
  private void discardAndFinish() {
    deleteImg();
    finish();
  }

  /**
   * 下一项
   */
  private void scrollToNextItem(List list, int lastPosition) {
    // The first visible row is taken as the current item. hasLast becomes true when that item has
    // a result, and again for the next item when there is one. Only then, and while the list is
    // before lastPosition, is it scrolled by one row's height. For example, first visible 2,
    // lastPosition 5, and results on items 2 and 3 give a 300 ms scroll. Any exception is caught
    // and printed.
    try {
      // 第一个可见项的位置
      int position = list_view.getFirstVisiblePosition();
      TasksNewRecord.ObjectBean.TaskContentVOBean bean =
          (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(position);
      boolean hasLast = false;
      // When the item has a photo URL, it only counts as done if it requires a photo or its result
      // matches entry 2 or 3 of COMMON_HAS_RISK_LIST_CHECK. Without a URL, any non-empty result
      // counts.
      if (!TextUtils.isEmpty(myAdapter2.getUrlFromUrlPath(bean.resultPhoto, bean.hiddenDangerVOList))) {
        if (bean.isPhoto == 1 || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3),
            bean.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2),
            bean.resultContent)) {
          hasLast = true;
        }
      } else {
        if (!TextUtils.isEmpty(bean.resultContent)) {
          hasLast = true;
        }
      }

      // 如果有下一项
      if (position + 1 < riskList.size()) {
        // The bound uses riskList.size(), so the next item is only examined when riskList also has
        // an entry at position + 1.
        TasksNewRecord.ObjectBean.TaskContentVOBean beanNext =
            (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(position + 1);
        if (hasLast) {
          if (!TextUtils.isEmpty(myAdapter2.getUrlFromUrlPath(beanNext.resultPhoto, beanNext.hiddenDangerVOList))) {
            if (beanNext.isPhoto == 1 || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3),
                beanNext.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2),
                beanNext.resultContent)) {
              hasLast = true;
            } else {
              hasLast = false;
            }
          } else {
            if (!TextUtils.isEmpty(beanNext.resultContent)) {
              hasLast = true;
            } else {
              hasLast = false;
            }
          }
        }
      }

      if (hasLast && position + 1 < lastPosition) {
        View view = list_view.getChildAt(0);
        int h = 0;
        if (view != null) {
          h = view.getHeight();
        }
        list_view.smoothScrollBy(h, 300);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 添加巡检项
   */
  private void addXjData(MainBus.Risks2 event) {
    // Adds a custom item that was created from doAddXjClick and returned with position -1. All
    // five parallel lists and inspectDataList get a new element, so the new item's index matches
    // the new row.
    List<TasksNewRecord.ObjectBean.TaskContentVOBean> list = myAdapter2.getList();

    TasksNewRecord.ObjectBean.TaskContentVOBean bean =
        new TasksNewRecord.ObjectBean.TaskContentVOBean();
    bean.setIsCustom(event.isCustom);

    String resultContent = event.riskContent;
    List<String> resultPhoto = event.urlPath;
    String resultQk = event.strQk;
    HiddenDangers dangers = event.dan;
    HiddenDangers2 dangers2 = event.dan2;

    resultContentList.add(resultContent);
    resultPhotoList.add(resultPhoto);
    resultQkList.add(resultQk);
    dangerList.add(dangers);
    taskContentVO.add(dangers2);
    JSONObject data = new JSONObject();

    if (TextUtils.isEmpty(event.itemInspectData)) {
      // An empty object is still appended, so inspectDataList keeps one element per added item.
      inspectDataList.put(data);
    } else {
      try {
        data.put("item", "");
        data.put("value", event.itemInspectData);
        data.put("contentId", "");
        inspectDataList.put(data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    bean.riskPointName = name;
    bean.resultContent = resultContent;
    bean.resultPhoto = resultPhoto;
    bean.resultQk = resultQk;
    bean.resultLocal = event.resultLocal;
    bean.resultNet = event.resultNet;
    // The bean stores a string snapshot of the whole inspectDataList at this moment, not only its
    // own element.
    bean.inspectData = inspectDataList.toString();
    if (dangers2 != null) {
      bean.rectifyType = dangers2.rectifyType + "";
      bean.setTaskItem(dangers2.taskItem);
    }
    list.add(bean);
    myAdapter2.notifyDataSetChanged();
    // From this point the draft saved on back navigation uses the adapter's list, including the
    // new custom row.
    list_saveData = list;
  }

  /**
   * Rebuilds the upload's people lists from list_bdw and list_other on each call. External people
   * get the id -1. saveXjData stores whatever these lists held after the last call, and they are
   * empty if check has never run.
   */
  private void getSignData() {
    list_people.clear();
    if (list_bdw != null && list_bdw.size() > 0) {
      for (int i = 0; i < list_bdw.size(); i++) {
        CompanyPeopleBean peopleBean = new CompanyPeopleBean(list_bdw.get(i).getUserId(),
            StringUtil.empty(list_bdw.get(i).getUserName()),
            StringUtil.empty(list_bdw.get(i).getUserPhone()),
            StringUtil.empty(list_bdw.get(i).getPhoto()),
            StringUtil.empty(list_bdw.get(i).getUrl()),
            StringUtil.empty(list_bdw.get(i).getUserSign()),
            StringUtil.empty(list_bdw.get(i).getUserType()),
            StringUtil.empty(list_bdw.get(i).getTaskStatus()));
        list_people.add(peopleBean);
      }
    }
    list_other_people.clear();
    if (list_other != null && list_other.size() > 0) {
      for (int i = 0; i < list_other.size(); i++) {
        OtherPeopleBean otherPeopleBean = new OtherPeopleBean(-1,
            StringUtil.empty(list_other.get(i).getUserName()),
            StringUtil.empty(list_other.get(i).getUserPhone()),
            StringUtil.empty(list_other.get(i).getPhoto()),
            StringUtil.empty(list_other.get(i).getUrl()),
            StringUtil.empty(list_other.get(i).getUserSign()),
            StringUtil.empty(list_other.get(i).getUserType()),
            StringUtil.empty(list_other.get(i).getTaskStatus()));
        list_other_people.add(otherPeopleBean);
      }
    }
  }

  /**
   * 判断是否有未检查的项
   */
  private boolean hasAllCheck() {
    // An empty list returns true, so a round with no items passes this check.
    for (String s : resultContentList) {
      if (TextUtils.isEmpty(s)) return false;
    }
    return true;
  }

  /**
   * 是否添加图片
   */
  private boolean hasPhotoUrl(List<String> list) {
    // Only a list with exactly three slots can count. For example, ["", "a", ""] returns true, and
    // a two-element list returns false.
    if (list != null && list.size() == 3) {
      if (!TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(
          list.get(2))) {
        return true;
      }
    }
    return false;
  }

  /**
   * 上传巡检记录
   */
  private void check(List<String> urlPath) {
    // Without user info nothing happens and no message is shown.
    if (mUserInfo == null) {
      return;
    }

    for (String s : resultContentList) {
      if (TextUtils.isEmpty(s)) {
        DebugUtil.toast("还有未检查项！");
        return;
      }
    }

    // The three photo slots are sent as one JSON array string. Accompany signatures go inside the
    // people lists that getSignData has just rebuilt.
    String photoStr = GsonUtil.getGson().toJson(urlPath);
    String inspectionFinalResult = et_desc.getText().toString().trim();
    DebugUtil.log(TAG, "localPhoto=" + photoStr);
    DebugUtil.log(TAG, "inspectionFinalResult=" + inspectionFinalResult);
    getSignData();
    // Task, type, record and enterprise ids come from element 0 of seasonBean. Items are sent as
    // taskContentVO, not as the adapter's beans.
    UpLoadParamSeasonBean2 bean = new UpLoadParamSeasonBean2(seasonBean.get(0).getTaskId(),
        seasonBean.get(0).getTaskType(), seasonBean.get(0).getRecordId(),
        seasonBean.get(0).getEnterId(), inspectionFinalResult, urlXj, photoStr, taskContentVO,
        list_people, list_other_people);

    DebugUtil.log("data=", new Gson().toJson(bean));

    // Nothing is sent until the user confirms in the dialog.
    new CommonDialog(this, "提示", "是否提交数据？", "确定", "取消", () -> submitUpload(bean)).show();
  }

  /**
   * 上传
   */
  private void submitUpload(
      UpLoadParamSeasonBean2 uploadParam) {
    upLoadDataSeason(uploadParam);
  }

  /**
   * 确定转让期限
   */
  private void getRectifyDate(SearchUserBarbarismRecord.ListBean listBean, LoginRecord.object object) {
    // The picker opens on DateUtil.getDelayDayYMD's date, split at "-". DatePicker months start at
    // 0, so month index 2 and day 5 become "03" and "05". The time is fixed to " 23:59:59" before
    // transMission sends it.
    DebugUtil.toast("请选择转让任务期限！");
    String dateStr = DateUtil.getDelayDayYMD();

    showCalendarDialog(dateStr.split("-"), true,
        (DatePicker view, int year1, int monthOfYear, int dayOfMonth) -> {
          String mStr = String.valueOf(monthOfYear + 1);
          if (mStr.length() == 1) mStr = "0" + mStr;
          String dStr = String.valueOf(dayOfMonth);
          if (dStr.length() == 1) dStr = "0" + dStr;
          String time = year1 + "-" + mStr + "-" + dStr + " 23:59:59";
          transMission(listBean, object, time);
        });
  }

  /**
   * WiFi or 4G keeps online mode. Without either, offline mode is switched on only when LoginUtil
   * reports the cache as open.
   */
  private void checkNet() {
    if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
      return;
    }
    // 无网络且离线缓存已打开时切换到离线模式
    if (LoginUtil.isCacheOpen()) {
      img_video_bottom.setOffLineModel();
    }
  }

  /**
   * 添加巡检项
   */
  private void doAddXjClick() {
    // A custom item starts as "疑似重大隐患" so that toDetail2 opens it. Position -1 is later returned
    // in the Risks2 event, which sends the result to addXjData instead of overwriting a row.
    TasksNewRecord.ObjectBean.TaskContentVOBean bean =
        new TasksNewRecord.ObjectBean.TaskContentVOBean();
    bean.setIsCustom(1);
    bean.setIsDataRec(0);
    bean.setRiskPointName(name);
    bean.setHiddenDangerStr("疑似重大隐患");
    toDetail2(-1, 0, bean);
  }

  /**
   * 检查项检查下一项逻辑判断==============================================================
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventCheckData(MainBus.Risks2 event) {
    // Results for position -1 are new custom items. Any other position overwrites that index in
    // all five parallel lists and in inspectDataList.
    int position = event.position;
    if (position == -1) {
      addXjData(event);
      return;
    }

    List list = myAdapter2.getList();

    // 记录连续检查到的位置
    if (position - 1 == lastPosition) {
      // Advances only when this position directly follows the last one reached, so items checked
      // out of order leave lastPosition unchanged.
      lastPosition = position;
    }

    String resultContent = event.riskContent;
    List<String> resultPhoto = event.urlPath;
    String resultQk = event.strQk;
    HiddenDangers dangers = event.dan;
    HiddenDangers2 dangers2 = event.dan2;

    resultContentList.set(position, resultContent);
    resultPhotoList.set(position, resultPhoto);
    resultQkList.set(position, resultQk);
    dangerList.set(position, dangers);
    taskContentVO.set(position, dangers2);

    JSONObject data = new JSONObject();
    if (TextUtils.isEmpty(event.itemInspectData)) {
      try {
        // For a JSONArray, put(index, value) fills any gap with nulls. Writing index 3 into an
        // empty array gives [null, null, null, {}], so the elements stay aligned with item
        // positions.
        inspectDataList.put(position, data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      try {
        // The item text comes from riskList and the content id from the adapter's bean at the same
        // position.
        data.put("item", riskList.get(position).riskContent);
        data.put("value", event.itemInspectData);
        data.put("contentId", ((TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(position)).getId());
        inspectDataList.put(position, data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    TasksNewRecord.ObjectBean.TaskContentVOBean bean =
        (TasksNewRecord.ObjectBean.TaskContentVOBean) list.get(position);
    // The row bean from the adapter gets the event's results and its point name from list_task at
    // the same index.
    bean.riskPointName = list_task.get(position).riskPointName;
    bean.resultContent = resultContent;
    bean.resultPhoto = resultPhoto;
    bean.resultQk = resultQk;
    bean.resultLocal = event.resultLocal;
    bean.resultNet = event.resultNet;
    bean.inspectData = inspectDataList.toString();
    if (dangers2 != null) {
      bean.rectifyType = dangers2.rectifyType + "";
      bean.setTaskItem(dangers2.taskItem);
    }
    // Any result received here marks both the task item and its upload entry as "疑似重大隐患", whatever
    // result the event carried.
    list_task.get(position).setHiddenDangerStr("疑似重大隐患");
    taskContentVO.get(position).hiddenDangerStr = "疑似重大隐患";
    myAdapter2.getList();
    myAdapter2.notifyDataSetChanged();

    if (hasPhotoUrl(resultPhoto)) {
      hasPhoto = true;
    }

    // 下一项逻辑 有结果才跳到下一项
    list_view.postDelayed(() -> scrollToNextItem(list, position), 300);
    // The 300 ms delay gives the ListView time to refresh after notifyDataSetChanged before
    // scrollToNextItem reads its first visible row.
    list_saveData = list;
  }

  /**
   * 跳转详情页面
   */
  public void toDetail(int position, int size,
      TasksNewRecord.ObjectBean.TaskContentVOBean bean) {
    // Request code 200 brings photo results back through onActivityResult, and the item result
    // arrives as a Risks2 event. "danger" is only sent for real positions. inspectData is sent
    // only when isDataRec is 1.
    Intent intent = new Intent(this, RiskDetailCheckSeasonActivity.class);

    intent.putExtra("taskType", 1);
    intent.putExtra("position", position);
    intent.putExtra("size", size);
    intent.putExtra("bean", bean);
    if (position != -1) {
      intent.putExtra("danger", dangerList.get(position));
    }
    intent.putExtra("season", season);
    intent.putExtra("inchargeUserId", inchargeUserId);
    intent.putExtra("inchargeUserName", inchargeUserName);
    if (bean.isDataRec == 1) {
      intent.putExtra("inspectData", bean.inspectData);
    }
    startActivityForResult(intent, 200);
  }

  /**
   * 跳转详情页面
   */
  public void toDetail2(int position, int size,
      TasksNewRecord.ObjectBean.TaskContentVOBean bean) {
    // Same launch as toDetail, but only for beans marked "疑似重大隐患". Any other bean is ignored.
    if (TextUtils.equals("疑似重大隐患", bean.getHiddenDangerStr())) {
      Intent intent = new Intent(this, RiskDetailCheckSeasonActivity.class);

      intent.putExtra("taskType", 1);
      intent.putExtra("position", position);
      intent.putExtra("size", size);
      intent.putExtra("bean", bean);
      if (position != -1) {
        intent.putExtra("danger", dangerList.get(position));
      }
      intent.putExtra("season", season);
      intent.putExtra("inchargeUserId", inchargeUserId);
      intent.putExtra("inchargeUserName", inchargeUserName);
      if (bean.isDataRec == 1) {
        intent.putExtra("inspectData", bean.inspectData);
      }
      startActivityForResult(intent, 200);
    }
  }

  /**
   * A media-picker result is handled first. Otherwise the request code chooses between the album
   * pick (0), a selected person for a transfer (100 with result 101) and the detail screen's
   * photos (200).
   */
  @Override protected void onActivityResult(int requestCode,
      int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    List<String> stringList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
    if (stringList != null && stringList.size() > 0) {
      String path = stringList.get(0);
      Log.d("Samson-ZY", path);
      // Without WiFi or 4G, an accompany photo is always refused. An inspection photo is refused
      // unless the bottom layout is in offline mode. For example, offline mode with icPt false
      // accepts the image into slot icPos.
      if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && (icPt == true || !img_video_bottom.isOffLineModel()))
      {
        DebugUtil.toast("请检查网络~");return;
      } else {
        if (icPt == true) {
          img_video_bottom_pt.setLocalImgByIndex(icPosPt, path, true);
        } else {
          img_video_bottom.setLocalImgByIndex(icPos, path, true);
        }
      }
    } else {
      // The first path in the "result" extra is used.
      if (requestCode == 0 && resultCode == RESULT_OK) {
        if (data != null) {
          List<String> list = data.getStringArrayListExtra("result");
          String path = list.get(0);
          Log.d("Samson-ZYXJ", path);
          // Album results are accepted when the user may choose photos, for seasonal inspections
          // and for accompany pictures. Otherwise the image is rejected with a toast.
          if (canChoosePhoto == true && (season == true || icPt == true)) {
            if (icPt == true) {
              img_video_bottom_pt.setLocalImgByIndex(icPosPt, path, true);
            } else {
              img_video_bottom.setLocalImgByIndex(icPos, path, true);
            }
          } else {
            DebugUtil.toast("巡检暂不支持从相册选择图片~");return;
          }
        }
      } else if (requestCode == 100 && resultCode == 101) {
        // A missing person or missing user info stops the transfer. Otherwise a deadline is picked
        // and then sent.
        if (data != null) {
          SearchUserBarbarismRecord.ListBean listBean =
              data.getParcelableExtra("bean");
          if (listBean == null || mUserInfo == null) {
            DebugUtil.toast("人员数据异常！");return;
          }
          getRectifyDate(listBean, mUserInfo);
        }
      } else if (requestCode == 200 && resultCode == RESULT_OK) {
        // Every non-empty URL and local path from the detail screen is recorded with the item's
        // position, and the local paths are added to localPath for deletion later. A missing
        // "position" extra becomes 1000.
        List<String> urlPath = img_video_bottom.getLocalUploadList();
        ArrayList<String> picPaths = data.getStringArrayListExtra("pics_loc");
        ArrayList<String> urlPaths = data.getStringArrayListExtra("pics_net");
        PhotoBean bean = null;
        PhotoBean2 bean2 = null;
        int position = data.getIntExtra("position", 1000);
        localPath.addAll(picPaths);
        if (urlPaths.size() > 0) {
          for (int i = 0; i < urlPaths.size(); i++) {
            if (!urlPaths.get(i).equals("")) {
              bean = new PhotoBean();
              bean.setPosition(position);
              bean.setUrl(urlPaths.get(i));
              list_photo.add(bean);
            }
          }
        }
        if (picPaths.size() > 0) {
          for (int i = 0; i < picPaths.size(); i++) {
            if (!picPaths.get(i).equals("")) {
              bean2 = new PhotoBean2();
              bean2.setPosition(position);
              bean2.setPicsLoc(picPaths.get(i));
              list_photo2.add(bean2);
            }
          }
        }
        DebugUtil.log("position=", position + "");
        DebugUtil.log("list_photo=", new Gson().toJson(list_photo));
        DebugUtil.log("localUploadList=", new Gson().toJson(urlPath));
        ArrayList<String> LocList = new ArrayList<>();
        ArrayList<String> UrlList = new ArrayList<>();

        // When the first inspection slot is empty and the detail screen returned both a first
        // local path and a first URL, that photo is mirrored into slot 0 and picPosition remembers
        // its item.
        if (urlPath != null && StringUtils.isBlank(urlPath.get(0))) {
          if (StringUtils.isNoneBlank(picPaths.get(0)) && StringUtils.isNoneBlank(
              urlPaths.get(0))) {
            picPosition = position;
            LocList.add(picPaths.get(0));
            LocList.add("");
            LocList.add("");
            UrlList.add(urlPaths.get(0));
            UrlList.add("");
            UrlList.add("");
            img_video_bottom.setLocalPickWithUrls(this, 200, LocList, UrlList, index -> openCameraPickerAt(index),
                url -> openImageGallery(url));
          }
        } else if ((urlPath != null && StringUtils.isNoneBlank(urlPath.get(0))) && StringUtils.isBlank(
            urlPath.get(1)) && position == picPosition) {
          // When slot 0 holds the mirrored photo of this same item and slot 1 is empty, this
          // item's recorded photos are dropped first. The slot is then refilled from another
          // item's remaining photo, or cleared, or set to this item's new first photo.
          ListIterator<PhotoBean> it=list_photo.listIterator();
          while(it.hasNext()) {
            if(position ==it.next().getPosition()) {
              it.remove();//使用迭代器的删除方法删除
            }
          }
          ListIterator<PhotoBean2> it2=list_photo2.listIterator();
          while(it2.hasNext()) {
            if(position ==it2.next().getPosition()) {
              it2.remove();//使用迭代器的删除方法删除
            }
          }
          DebugUtil.log("list_photo2=", new Gson().toJson(list_photo));
          // With no new first URL, slot 0 falls back to the first remaining recorded photo. If
          // list_photo still has entries, its position wins over list_photo2's. If neither list
          // has entries, picPosition returns to 10000.
          if (StringUtils.isBlank(urlPaths.get(0))) {
            if (list_photo2.size() > 0) {
              LocList.add(list_photo2.get(0).getPicsLoc());
              picPosition = list_photo2.get(0).getPosition();
            } else {
              picPosition = 10000;
              LocList.add("");
            }
            LocList.add("");
            LocList.add("");
            if (list_photo.size() > 0) {
              UrlList.add(list_photo.get(0).getUrl());
              picPosition = list_photo.get(0).getPosition();
            } else {
              picPosition = 10000;
              UrlList.add("");
            }
            UrlList.add("");
            UrlList.add("");
          } else {
            // The new photos are recorded a second time here, after the earlier loop has already
            // added them and this item's entries have been removed. Slot 0 then shows the new
            // first photo.
            if (urlPaths.size() > 0) {
              for (int i = 0; i < urlPaths.size(); i++) {
                if (!urlPaths.get(i).equals("")) {
                  bean = new PhotoBean();
                  bean.setPosition(position);
                  bean.setUrl(urlPaths.get(i));
                  list_photo.add(bean);
                }
              }
            }
            if (picPaths.size() > 0) {
              for (int i = 0; i < picPaths.size(); i++) {
                if (!picPaths.get(i).equals("")) {
                  bean2 = new PhotoBean2();
                  bean2.setPosition(position);
                  bean2.setPicsLoc(picPaths.get(i));
                  list_photo2.add(bean2);
                }
              }
            }
            DebugUtil.log("position=", position + "");
            DebugUtil.log("list_photo3=", new Gson().toJson(list_photo));
            picPosition = position;
            LocList.add(picPaths.get(0));
            LocList.add("");
            LocList.add("");
            UrlList.add(urlPaths.get(0));
            UrlList.add("");
            UrlList.add("");
          }
          img_video_bottom.setLocalPickWithUrls(this, 200, LocList, UrlList, index -> openCameraPicker(index),
              url -> openImageGalleryLocal(url));
        }
      }
    }
  }

  /**
   * 打开相机
   */
  private void openCameraPicker(int pos) {
    // icPos is set first so the result lands in this slot. Slot 0 allows no video. Other slots use
    // the picker's default limits.
    icPos = pos;
    if (pos == 0) {
      me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
      builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
      builder.withMaxVideoSelectable(0);
      builder.build().show();
    } else {
      me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
      builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
      builder.build().show();
    }
  }

  /**
   * 打开大图
   */
  private void openImageGallery(String url) {
    // The gallery opens on the given URL, with img_video_bottom passed as the source layout.
    GalleryUtil.toGallery(mActivity, url, img_video_bottom);
  }

  /**
   * 打开本地图片视频大图
   */
  private void openImageGalleryLocal(String path) {
    GalleryUtil.toGallery(mActivity, path, img_video_bottom);
  }

  /**
   * 初始化巡检视图
   */
  private void initImgVideo() {
    // Taps on empty slots open showPhotoPicker. Taps on filled slots open the gallery.
    img_video_bottom.setLocalPick(this, "巡检视图", index -> showPhotoPicker(index), url -> openImageGalleryUrl(url));
  }

  /**
   * 展示图片拍照DIALOG
   */
  private void showPhotoPicker(int position) {
    // Clearing icPt sends the result to the inspection layout. The album option is offered only in
    // season mode when the user may choose photos. Otherwise the camera opens directly, and slot 0
    // allows no video.
    icPt = false;
    icPos = position;
    if (season == true && canChoosePhoto == true) {
      new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
        @Override public void camera() {
          if (icPos == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
          } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
          }
        }

        @Override public void photo() {
          PhotoSelUtil.singlePhoto(mActivity, false);
        }
      }).show();
    } else {
      if (position == 0) {
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
      } else {
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.build().show();
      }
    }
  }

  /**
   * 打开大图
   */
  private void openImageGalleryUrl(String url) {
    GalleryUtil.toGallery(mActivity, url, img_video_bottom);
  }

  /**
   * 展示陪同图片拍照DIALOG
   */
  private void showPtPhotoPicker(int position) {
    // Setting icPt sends the result to the accompany layout. The album is offered whenever the
    // user may choose photos, whether or not this is a season round.
    icPt = true;
    icPosPt = position;
    if (canChoosePhoto == true) {
      new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
        @Override public void camera() {
          if (icPosPt == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
          } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
          }
        }

        @Override public void photo() {
          PhotoSelUtil.singlePhoto(mActivity, false);
        }
      }).show();
    } else {
      if (position == 0) {
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
      } else {
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.build().show();
      }
    }
  }

  /**
   * 打开陪同大图
   */
  private void openPtGallery(String url) {
    GalleryUtil.toGallery(mActivity, url, img_video_bottom_pt);
  }

  /**
   * 添加转让
   */
  private void transMission(SearchUserBarbarismRecord.ListBean user, LoginRecord.object person, String time) {
    // Sends the current user's id, name and enterprise, the receiving user's id and name, the
    // deadline and taskId. On success the task list is told to refresh through FreshMission and
    // the screen closes. On any other response, the server message is shown.
    HttpUtil.getInstance()
        .transNotXj("" + person.id, person.userName, "" + person.enterpriseId, "" + user.id, user.userName,
            time, taskId)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<SetZgUserNewRecord>() {
          @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

          }

          @Override public void onSuccess(SetZgUserNewRecord setZgUserNewRecord) {
            if (setZgUserNewRecord != null && setZgUserNewRecord.code == 1) {
              EventBus.getDefault().post(new MainBus.FreshMission());
              DebugUtil.toast("待接收人确认~");
              finish();
            } else {
              DebugUtil.toast(setZgUserNewRecord.message);
            }
          }

          @Override public void onError(Throwable e) {
            DebugUtil.toast("网络异常~");
          }
        });
  }

  /**
   * 展示签名DIALOG
   */
  private void showXjSignDialog(View v) {
    // A successful upload stores the key in urlXj and shows the signature. The key is not written
    // back to the stored "psd" value here.
    new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
      @Override public void refue() {

      }

      @Override public void signOk(File path) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true,
            (String key, ResponseInfo info, JSONObject response) -> {
              loadingDialog.dismiss();
              if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                card_signature_xj.setText("修改签字");
                iv_signature_xj.setVisibility(View.VISIBLE);
                urlXj = key;
                GlideUtil.loadPic(mActivity, key, -1, iv_signature_xj);
              } else {
                DebugUtil.toast("网络异常~");
              }
            }, null);
      }
    }).show();
  }

  /**
   * 展示签名DIALOG
   */
  private void showPtSignDialog(View v) {
    // Every successful signing adds a new view and a new key to urlPt. Nothing here removes
    // earlier ones, so signing twice leaves two signatures.
    new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
      @Override public void refue() {

      }

      @Override public void signOk(File path) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true,
            (String key, ResponseInfo info, JSONObject response) -> {
              loadingDialog.dismiss();
              if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.sign_layout, null);
                CustomShapeImageView csSign = view.findViewById(R.id.iv_signature_edu);
                GlideUtil.loadPic(mActivity, key, R.drawable.ic_default_image,
                    csSign);
                urlPt.add(key);
                ll_pt_sign.addView(view);
              } else {
                DebugUtil.toast("网络异常~");
              }
            }, null);
      }
    }).show();
  }

  /**
   * 打开相机
   */
  private void openCameraPickerAt(int pos) {
    // Same camera setup as openCameraPicker. It is used for slots opened from the layout rebuilt
    // after the first detail photo.
    icPos = pos;
    if (pos == 0) {
      me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
      builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
      builder.withMaxVideoSelectable(0);
      builder.build().show();
    } else {
      me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
      builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
      builder.build().show();
    }
  }

  /**
   * 保存巡检记录
   */
  private void saveXjData() {
    // If nothing has been checked yet, the adapter's current list is stored. The timestamp uses
    // the same "yyyy-MM-dd HH:mm:ss" text that init later compares as the inspect date, and it is
    // saved as JSON under "zz" + taskId.
    if (CollectionUtil.isEmpty(list_saveData)) {
      list_saveData = myAdapter2.getList();
    }
    List<String> urlPath = img_video_bottom.getLocalUploadList();
    String photoStr = GsonUtil.getGson().toJson(urlPath);
    String inspectionFinalResult = et_desc.getText().toString().trim();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String time = format.format(new Date());
    SaveZzDataBean bean = new SaveZzDataBean(seasonBean.get(0).getTaskId(),
        seasonBean.get(0).getRecordId(), seasonBean.get(0).getEnterId(), inspectionFinalResult, urlXj,
        photoStr, taskContentVO, list_people, list_other_people, time, list_saveData, dangerList,
        resultContentList);
    String data = new Gson().toJson(bean);
    DebugUtil.log("data=", data);

    SPUtil.put("zz" + taskId, data);
    hasCache = true;
  }

  /**
   * 确认签名 BottomDialog
   */
  private void setSignAndUploadQINiuCloud(int type) {

    new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
      @Override public void signOk(File path) {
        if (JudgeNetUtil.hasNet(mContext)) {
          loadingDialog.show();
          QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true,
              (String key, ResponseInfo info, JSONObject response) -> {
                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                  loadingDialog.dismiss();
                  if (type == 0) {
                    mSignUrl.put(0, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign);
                  } else if (type == 1) {
                    mSignUrl.put(1, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign2);
                  } else {
                    mSignUrl.put(2, key);
                    GlideUtil.loadPic(mActivity, key, 0, mCsXjSign3);
                  }
                } else {
                  loadingDialog.dismiss();
                  DebugUtil.toast("网络异常~");
                }
              }, null);
        } else {
          mSignUrl.remove(type);
          Bitmap bitmap = BitmapFactory.decodeFile(path.getPath());
          if (bitmap != null) {
            String url = BitmapSaveUtil.saveBitmap(mContext, 80, bitmap);
            mSignUrl.put(type, url);
            if (type == 0) {
              mCsXjSign.setImageBitmap(bitmap);
            } else if (type == 1) {
              mCsXjSign2.setImageBitmap(bitmap);
            } else {
              mCsXjSign3.setImageBitmap(bitmap);
            }
          } else {
            DebugUtil.toast("获取签名失败~");
          }
        }
      }

      @Override public void refue() {
      }
    }).show();
  }

  /**
   * Deletion reads SPUtil after saveXjData may have written the draft, so a save on back
   * navigation keeps the images.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    // Local images are kept while a draft is stored under "zz" + taskId or when isUseCache is "1",
    // so a cached draft's local paths stay valid. Otherwise they are deleted when the screen closes.
    if (TextUtils.isEmpty(SPUtil.getString("zz" + taskId)) && !mUserInfo.isUseCache.equals("1")) {
      deleteImg();
    }
    hasPhoto = false;
    // Matches the register call in init, so this screen stops receiving Risks2 and RiskXjChildBean
    // events once destroyed.
    EventBus.getDefault().unregister(this);
    PlayerVoiceUtil.releaseLocal();
    PlayerVoiceUtil.release();
  }

  /**
   * Every entry whose id matches the event is replaced by the event object, so onClick's checks
   * see the edited dataVal. An unknown id changes nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventXjData(
      RiskXjChildBean event) {
    for (int i = 0; i < xjDataChild.size(); i++) {
      if (xjDataChild.get(i).getId() == event.getId()) {
        xjDataChild.set(i, event);
      }
    }
  }
}
