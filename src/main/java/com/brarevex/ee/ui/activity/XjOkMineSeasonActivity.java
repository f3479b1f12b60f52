/*
 * Loads one finished inspection record by id and shows it read-only. The task items go in a
 * ListView through XjOkMineAdapter. A footer below them shows the inspection text, site photos, a
 * signature image and lists of accompanying and other people. init reads the intent extras, then
 * initView builds the footer and calls getData. On success, getData hands the first returned
 * object to setView, which fills four per-item lists. toDetail reads those lists by position to
 * open a detail screen for flagged items, and onDestroy cancels the pending request through the
 * Disposable kept from getData.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.XjOkMineAdapter;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.ui.activity.xj.adapter.RiskXjRecordAdapter;
import com.brarevex.ee.ui.adapter.CompanyPeopleAdapter2;
import com.brarevex.ee.ui.adapter.OtherPeopleAdapter2;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows a finished inspection record with its items, photos and signatures.
 */
public class XjOkMineSeasonActivity extends BaseActivity {

  public static final String TAG = "XjOkActivity";
  @ViewInject(id = R.id.list_view)
  private ListView list_view;

  /**
   * contentList, resultTitleList, resultContentList and resultPhotoList run in parallel: index i
   * holds task item i's text, hazard label, description and photo URLs. setView appends to all
   * four in one loop, so they keep the same length, and toDetail indexes them by the same
   * position.
   */
  private List<String> contentList = new ArrayList<>();
  private List<String> resultTitleList = new ArrayList<>();
  private List<String> resultContentList = new ArrayList<>();
  private List<List<String>> resultPhotoList = new ArrayList<>();
  private List<String> finalPhotoList = new ArrayList<>();
  List<XjMissionsRecord.XjListBean.InspectData> inspectDataList = new ArrayList<>();
  private String finalContent = "";
  private EditText et_desc;
  private TextView tv_desc;
  View footerView;
  View xjView;
  private ImgVideoLayout img_video_bottom;
  private CustomShapeImageView mCsXjSign;
  private CustomShapeImageView mCsXjSign2;
  private CustomShapeImageView mCsXjSign3;
  private XjOkMineAdapter myAdapter;
  private RecyclerView recyclerView;
  private TextView tip_tv;
  private RiskXjRecordAdapter xjDataAdapter;
  private TreeMap<String, String> xjDataTemp = new TreeMap<>();
  private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
  private List<RiskXjChildBean> xjDataChild = new ArrayList<>();
  private boolean ifFirst = true;

  private String id;
  private boolean season;
  private int isAccompany;

  private TextView tv_sign_pt_label;
  private ImgVideoLayout img_video_bottom_pt;
  private CustomShapeImageView iv_signature_xj;
  private ArrayList<String> hiddenDangerIds;
  private int inspectUserId;

  private LinearLayout ll_pt_sign;
  private CardView cv_sign;
  private LinearLayout ll_bdwpt;
  private RecyclerView rv_bdwpt;
  private LinearLayout ll_other;
  private RecyclerView rv_other;
  private CompanyPeopleAdapter2 companyPeopleAdapter;
  private OtherPeopleAdapter2 otherPeopleAdapter;
  private XjOkDetailBean.ObjectBean beans;
  private List<XjOkDetailBean.ObjectBean.ExtUserInfosListBean> list_other;
  private List<XjOkDetailBean.ObjectBean.EntourageInfoListBean> list_bdw;
  private JSONArray inspectDataArray;
  /**
   * Set in onSubscribe so that onDestroy can dispose the request and keep a late response from
   * touching this activity's views.
   */
  private io.reactivex.disposables.Disposable dataDisposable;


  @Override
  public void init() {
    setTitleStr("巡检记录");
    Intent intent = getIntent();
    if (intent != null) {
      // id must be a decimal integer string, because getData passes it to Integer.parseInt;
      // missing extras default season to false and isAccompany to 0.
      this.id = intent.getStringExtra("id");
      this.season = intent.getBooleanExtra("season", false);
      this.isAccompany = intent.getIntExtra("isAccompany", 0);
    }
  }

  @Override
  public void initView() {
    // The footer is inflated without a parent; the read-only text view replaces the edit box, and
    // both signature cards are hidden.
    footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer_season2, null);
    tv_sign_pt_label = footerView.findViewById(R.id.tv_sign_pt_label);
    img_video_bottom_pt = footerView.findViewById(R.id.img_video_bottom_pt);
    iv_signature_xj = footerView.findViewById(R.id.iv_signature_xj);
    iv_signature_xj.setVisibility(View.VISIBLE);
    ll_pt_sign = footerView.findViewById(R.id.ll_pt_sign);

    et_desc = footerView.findViewById(R.id.et_desc);
    tv_desc = footerView.findViewById(R.id.tv_desc);
    et_desc.setVisibility(View.GONE);
    tv_desc.setVisibility(View.VISIBLE);

    cv_sign = footerView.findViewById(R.id.cv_sign);
    ll_bdwpt = footerView.findViewById(R.id.ll_bdwpt);
    rv_bdwpt = footerView.findViewById(R.id.rv_bdwpt);
    ll_other = footerView.findViewById(R.id.ll_other);
    rv_other = footerView.findViewById(R.id.rv_other);

    footerView.findViewById(R.id.card_signature_xj).setVisibility(View.GONE);
    footerView.findViewById(R.id.card_signature_pt).setVisibility(View.GONE);

    // For an accompanied inspection (isAccompany 1) the label is shown without its compound
    // drawables.
    if (isAccompany == 1) {
      tv_sign_pt_label.setCompoundDrawables(null, null, null, null);
    }

    // The footer is added before setAdapter is called, as older ListView versions require.
    list_view.addFooterView(footerView);
    // setView uses myAdapter and img_video_bottom, which are assigned below, so they must be set
    // before the response is delivered.
    getData();

    et_desc = footerView.findViewById(R.id.et_desc);
    img_video_bottom = footerView.findViewById(R.id.img_video_bottom);
    mCsXjSign = footerView.findViewById(R.id.csXjQz);
    mCsXjSign2 = footerView.findViewById(R.id.csXjQz2);
    mCsXjSign3 = footerView.findViewById(R.id.csXjQz3);
    TextView tv_commit = footerView.findViewById(R.id.tv_commit);
    tv_commit.setOnClickListener(this::onCommitClick);
    myAdapter = new XjOkMineAdapter(this);
    list_view.setAdapter(myAdapter);
  }

  @Override
  protected void onDestroy() {
    if (dataDisposable != null) {
      dataDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void setThemeAndLayoutId() {
    super.activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
    super.activity_layoutId = R.layout.xj_ok_activity;
  }

  /**
   * Finishes the screen only, because nothing on it can be edited.
   */
  private void onCommitClick(View v) {
    finish();
  }

  /**
   * Shows the loading dialog and requests the record by the parsed id and the logged-in user's
   * enterprise id; both callbacks dismiss the dialog.
   */
  private void getData() {
    loadingDialog.show();
    HttpUtil.getInstance()
        .selectByRiskPointId2(Integer.parseInt(id), LoginUtil.getUserInfo().enterpriseId)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(
            new SingleObserver<XjOkDetailBean>() {
              @Override
              public void onSubscribe(io.reactivex.disposables.Disposable d) {
                dataDisposable = d;
              }

              @Override
              public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
              }

              @Override
              public void onSuccess(XjOkDetailBean bean) {
                loadingDialog.dismiss();
                // Only code 1 with a non-empty object list counts as success; any other reply
                // shows the server message and leaves the screen empty.
                if (bean == null || bean.getCode() != 1 || bean.getObject() == null
                    || bean.getObject().isEmpty()) {
                  DebugUtil.toast(bean.getMessage());
                  return;
                }
                // Only the first object is used; it is kept in beans because toDetail reads its
                // task list later.
                XjOkMineSeasonActivity.this.beans = bean.getObject().get(0);
                setView(beans);
              }
            });
  }

  /**
   * Opens the gallery on the given URL, anchored to the bottom photo layout.
   */
  private void previewPhoto(String photoUrl) {
    GalleryUtil.toGallery(this, photoUrl, img_video_bottom);
  }

  private void setView(XjOkDetailBean.ObjectBean beans) {
    Gson gson = GsonUtil.getGson();
    List<XjOkDetailBean.ObjectBean.TaskContentVOBean> taskContentVO = beans.getTaskContentVO();
    if (taskContentVO != null && taskContentVO.size() > 0) {
      // Every task item adds one entry to each list, even when its photo JSON fails to parse, so
      // the indexes stay aligned. For example, a photo value of ["a","b"] yields a two-URL list,
      // malformed JSON leaves the empty list, and a null value gives null from Gson.
      for (int i = 0; i < taskContentVO.size(); i++) {
        contentList.add(taskContentVO.get(i).getTaskItem());
        resultTitleList.add(taskContentVO.get(i).getHiddenDangerStr());
        resultContentList.add(taskContentVO.get(i).getDangerDesc());
        List<String> uri = new ArrayList<>();
        try {
          uri = gson.fromJson(taskContentVO.get(i).getPhoto(), new TypeToken<List<String>>() {
          }.getType());
          DebugUtil.log("uri=", new Gson().toJson(uri));
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        }
        resultPhotoList.add(uri);
      }
      // The adapter only gets data when at least one task item exists; otherwise the list shows
      // only the footer.
      myAdapter.setData(contentList, resultContentList, resultPhotoList, resultTitleList);
    }
    tv_desc.setText(StringUtil.empty(beans.getInspection()));

    // If the escort-photo JSON fails to parse, finalPhotoList keeps its earlier value (initially
    // empty), so "[]" is passed to setNetData; tapping a photo opens the gallery through
    // previewPhoto.
    if (!TextUtils.isEmpty(StringUtil.empty(beans.getEscortPhoto()))) {
      try {
        finalPhotoList = gson.fromJson(beans.getEscortPhoto(), new TypeToken<List<String>>() {
        }.getType());
        DebugUtil.log("finalPhotoList=", new Gson().toJson(finalPhotoList));
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      img_video_bottom.setNetData(XjOkMineSeasonActivity.this, "现场视图", gson.toJson(finalPhotoList), url -> {
        previewPhoto(url);
      });
    }

    // The signature image is loaded only when a signature URL is present.
    if (!TextUtils.isEmpty(beans.getSignature())) {
      GlideUtil.loadPic(this, beans.getSignature(), -1, iv_signature_xj);
    }


    // cv_sign is shown when either people list is non-empty and is never hidden here, so otherwise
    // its visibility comes from the layout.
    this.list_bdw = beans.getEntourageInfoList();
    if (list_bdw != null && list_bdw.size() > 0) {
      cv_sign.setVisibility(View.VISIBLE);
      ll_bdwpt.setVisibility(View.VISIBLE);
      LinearLayoutManager manager1 = new LinearLayoutManager(this);
      rv_bdwpt.setLayoutManager(manager1);
      companyPeopleAdapter = new CompanyPeopleAdapter2(this);
      companyPeopleAdapter.setNewData(list_bdw);
      rv_bdwpt.setAdapter(companyPeopleAdapter);
    } else {
      ll_bdwpt.setVisibility(View.GONE);
    }
    ll_other = footerView.findViewById(R.id.ll_other);
    rv_other = footerView.findViewById(R.id.rv_other);
    this.list_other = beans.getExtUserInfosList();
    if (list_other != null && list_other.size() > 0) {
      cv_sign.setVisibility(View.VISIBLE);
      ll_other.setVisibility(View.VISIBLE);
      LinearLayoutManager manager1 = new LinearLayoutManager(this);
      rv_other.setLayoutManager(manager1);
      otherPeopleAdapter = new OtherPeopleAdapter2(this);
      otherPeopleAdapter.setNewData(list_other);
      rv_other.setAdapter(otherPeopleAdapter);
    } else {
      ll_other.setVisibility(View.GONE);
    }
  }

  /**
   * position indexes both beans' task list and the parallel lists, so setView must already have
   * run; beans is null before that.
   */
  public void toDetail(int position) {
    List<XjOkDetailBean.ObjectBean.TaskContentVOBean.HiddenDangersBean> hiddenDangersList =
        beans.getTaskContentVO().get(position).getHiddenDangers();
    // Only items whose hazard label equals the suspected-major-hazard text open the detail screen;
    // all others are ignored.
    if (!TextUtils.equals("疑似重大隐患", resultTitleList.get(position))) {
      return;
    }
    Intent intent = new Intent(this, XjOkSeasonDetailActivity.class);
    intent.putExtra("season", season);
    // The total and position are passed so the detail screen knows where this item sits among all
    // items.
    intent.putExtra("total", contentList.size());
    intent.putExtra("position", position);
    intent.putExtra("content", contentList.get(position));
    intent.putExtra("title", resultTitleList.get(position));
    // The item's photo list is sent as a JSON string, so a null list arrives as "null".
    intent.putExtra("url", GsonUtil.getGson().toJson(resultPhotoList.get(position)));
    intent.putExtra("desc", resultContentList.get(position));
    // inspectData is added only when the array has entries; a missing index or a missing "value"
    // key is logged and the extra is skipped.
    if (inspectDataArray != null && inspectDataArray.length() > 0) {
      try {
        intent.putExtra("inspectData", inspectDataArray.getJSONObject(position).getString("value"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    intent.putStringArrayListExtra("hiddenDangerIds", hiddenDangerIds);
    // The cast requires the returned list object to implement Serializable.
    intent.putExtra("hiddenDangersList", (Serializable) hiddenDangersList);
    startActivity(intent);
    // Applies the transition animation after the detail activity starts.
    IntentUtil.startAnim(this);
  }

}
