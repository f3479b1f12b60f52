/*
 * Shows one finished inspection record read-only: `init` reads the record id, task type, season
 * flag and accompany flag from the launching intent, and `initView` builds a list footer and
 * starts the detail request. When the request succeeds, `setView` fills several parallel per-item
 * lists and passes them to the list adapter. It then fills the footer with the summary text,
 * on-site photos, inspector signature and the accompanying and other personnel lists. `toDetail`
 * uses the same list index to open a detail screen for one check item, and the commit button only
 * closes the screen.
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
import com.brarevex.ee.modle.adapter.XjOkAdapter2;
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
import com.brarevex.ee.utils.CollectionUtil;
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

public class XjOkSeasonActivity extends BaseActivity {
    public static final String TAG = "XjOkActivity";

    @ViewInject(id = R.id.list_view)
    private ListView list_view;
    private XjOkAdapter2 myAdapter;
    /**
     * Holds the first record from the last successful response; `toDetail` reads each item's
     * hidden-danger list from it by position, so it must be set before any item is opened.
     */
    private XjOkDetailBean.ObjectBean beans;
    private RecyclerView recyclerView;


    /**
     * These lists stay index-aligned with the record's task items: entry i of each describes the
     * same item, and `toDetail` relies on that shared index.
     */
    private List<String> contentList = new ArrayList<>();
    private List<String> resultTitleList = new ArrayList<>();
    private List<String> resultContentList = new ArrayList<>();
    private List<List<String>> resultPhotoList = new ArrayList<>(); //结果图片列表
    private List<Integer> isPhotoList = new ArrayList<>();
    private List<String> finalPhotoList = new ArrayList<>();
    List<XjMissionsRecord.XjListBean.InspectData> inspectDataList = new ArrayList<>();
    private String finalContent = "";

    /*******************页脚******************/
    View footerView;
    private CardView cv_sign;
    private LinearLayout ll_bdwpt; // 陪同人员
    private RecyclerView rv_bdwpt;
    private LinearLayout ll_other; // 其他巡检人员
    private RecyclerView rv_other;
    private CompanyPeopleAdapter2 companyPeopleAdapter;
    private OtherPeopleAdapter2 otherPeopleAdapter;
    private List<XjOkDetailBean.ObjectBean.EntourageInfoListBean> list_bdw;
    private List<XjOkDetailBean.ObjectBean.ExtUserInfosListBean> list_other;

    private CustomShapeImageView iv_signature_xj;
    private CustomShapeImageView mCsXjSign,mCsXjSign2,mCsXjSign3;
    private EditText et_desc;
    private TextView tv_desc;
    private LinearLayout ll_pt_sign;
    private TextView tv_sign_pt_label;
    private ImgVideoLayout img_video_bottom, img_video_bottom_pt;

    /*******************页头******************/
    private String id;
    private boolean season;
    private int inspectUserId;
    private int taskType;
    private JSONArray inspectDataArray;
    private ArrayList<String> hiddenDangerIds;
    /**
     * Kept from `onSubscribe` so that `onDestroy` can dispose the pending request and stop its
     * callbacks from touching views after the screen is gone.
     */
    private io.reactivex.disposables.Disposable dataDisposable;


    @Override
    public void init() {
        setTitleStr("巡检记录");
        Intent intent = getIntent();
        if (intent != null) {
            this.id = intent.getStringExtra("id");
            this.taskType = intent.getIntExtra("taskType",0);
            this.season = intent.getBooleanExtra("season", false);
            // `isAccompany` defaults to 0 when the extra is absent; only the value 1 changes the
            // footer, by stripping the accompany-signature label's drawables.
            this.isAccompany = intent.getIntExtra("isAccompany", 0);
        }
    }

    @Override
    public void initView() {
        //====================页脚=========================
        footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer_season2, null);
        tv_sign_pt_label = footerView.findViewById(R.id.tv_sign_pt_label);
        img_video_bottom_pt = footerView.findViewById(R.id.img_video_bottom_pt);
        iv_signature_xj = footerView.findViewById(R.id.iv_signature_xj);
        iv_signature_xj.setVisibility(View.VISIBLE);
        ll_pt_sign = footerView.findViewById(R.id.ll_pt_sign);
        et_desc = footerView.findViewById(R.id.et_desc);
        tv_desc = footerView.findViewById(R.id.tv_desc);

        // The summary is shown as plain text rather than an editable field, because this screen
        // only displays an existing record.
        et_desc.setVisibility(View.GONE);
        tv_desc.setVisibility(View.VISIBLE);


        cv_sign = footerView.findViewById(R.id.cv_sign);
        ll_bdwpt = footerView.findViewById(R.id.ll_bdwpt);
        rv_bdwpt = footerView.findViewById(R.id.rv_bdwpt);
        ll_other = footerView.findViewById(R.id.ll_other);
        rv_other = footerView.findViewById(R.id.rv_other);

        // Both signature cards are hidden, so signatures here come only from `iv_signature_xj` and
        // the personnel lists.
        footerView.findViewById(R.id.card_signature_xj).setVisibility(View.GONE);
        footerView.findViewById(R.id.card_signature_pt).setVisibility(View.GONE);

        if(isAccompany == 1){
            tv_sign_pt_label.setCompoundDrawables(null,null,null,null);
        }
        // The footer must be added before `setAdapter` below, because `ListView` only accepts
        // footers that way on older platform versions.
        list_view.addFooterView(footerView);
        getData();

        //====================页脚=========================
        et_desc = footerView.findViewById(R.id.et_desc);
        img_video_bottom = footerView.findViewById(R.id.img_video_bottom);
        mCsXjSign = footerView.findViewById(R.id.csXjQz);
        mCsXjSign2 = footerView.findViewById(R.id.csXjQz2);
        mCsXjSign3 = footerView.findViewById(R.id.csXjQz3);
        TextView tv_commit = footerView.findViewById(R.id.tv_commit);
        // The commit button saves nothing; it only closes the screen through `onCommitClicked`.
        tv_commit.setOnClickListener(view -> onCommitClicked(view));


        // The adapter receives the task type, the same value that `toDetail` checks to decide
        // whether an item can be opened.
        myAdapter = new XjOkAdapter2(this ,taskType);
        list_view.setAdapter(myAdapter);
    }

    private void onCommitClicked(View view) {
        finish();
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
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.xj_ok_activity;
    }

    private void getData() {
        loadingDialog.show();
        // The `id` extra must be a decimal integer string, since `Integer.parseInt` throws on null
        // or non-numeric text before any request is made.
        HttpUtil.getInstance().selectByRiskPointId2(Integer.parseInt(id),
                LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<XjOkDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(XjOkDetailBean bean) {
                        loadingDialog.dismiss();

                        // A response counts as usable only when `code` is 1 and `object` has at
                        // least one entry; only the first entry is shown, and any other outcome
                        // shows the server message as a toast.
                        if(bean!=null && bean.getCode() == 1 && bean.getObject()!=null && bean.getObject().size() > 0) {
                            beans = bean.getObject().get(0);
                            setView(beans);
                        } else {
                            DebugUtil.toast(bean.getMessage());
                        }


                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Saving the `Disposable` here is what lets `onDestroy` cancel the
                        // request.
                        dataDisposable = d;
                    }
                });
    }


    private void openGallery(String url) {
        // `img_video_bottom` is passed along with the clicked URL, which gives the gallery call
        // the on-site photo view this image belongs to.
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

private void setView(XjOkDetailBean.ObjectBean bean) {
    Gson gson = GsonUtil.getGson();
        List<XjOkDetailBean.ObjectBean.TaskContentVOBean> checkBeans = bean.getTaskContentVO();
        if(checkBeans!=null && checkBeans.size()>0) {

            // For each task item, one entry is appended to every parallel list. For example, three
            // items give five lists of size three, and position 1 in each refers to the second
            // item.
            for (int i=0; i<checkBeans.size(); i++) {
                contentList.add(checkBeans.get(i).getTaskItem());

                resultTitleList.add(checkBeans.get(i).getHiddenDangerStr());
                resultContentList.add(checkBeans.get(i).getDangerDesc());

                List<String> uri = new ArrayList<>();
                // If the photo JSON fails to parse, the empty list created above is added instead,
                // so the photo list keeps the same length as the others.
                try {
                    uri = gson.fromJson(checkBeans.get(i).getPhoto(), new TypeToken<List<String>>(){}.getType());
                    DebugUtil.log("uri=", new Gson().toJson(uri));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                resultPhotoList.add(uri); // 显示图片

                // 添加项目是否带有拍照功能标识：是、否
                isPhotoList.add(checkBeans.get(i).getIsPhoto());
            }
            myAdapter.setData(contentList, resultContentList, resultPhotoList, resultTitleList, isPhotoList);
        }

        //页脚
        tv_desc.setText(StringUtil.empty(bean.getInspection()));
        // The escort photos are parsed only when the field is non-empty. On a parse error
        // `finalPhotoList` keeps its prior value, and that value is re-serialized to JSON for
        // `setNetData`.
        if (!TextUtils.isEmpty(StringUtil.empty(bean.getEscortPhoto()))) {
            try {
                finalPhotoList = gson.fromJson(bean.getEscortPhoto(), new TypeToken<List<String>>(){}.getType());
                DebugUtil.log("finalPhotoList=", new Gson().toJson(finalPhotoList));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Tapping a thumbnail passes its URL to `openGallery`.
            img_video_bottom.setNetData(XjOkSeasonActivity.this, "现场视图", gson.toJson(finalPhotoList),s-> openGallery(s));
        }

        // 巡检人员
        if(!TextUtils.isEmpty(bean.getSignature())){
            GlideUtil.loadPic(this, bean.getSignature(), -1, iv_signature_xj);
        }

        // 陪同人员
        list_bdw = bean.getEntourageInfoList();
        // The accompanying-staff block is shown only when `isSyn` is the string "0" and the list
        // has entries. A null `isSyn` becomes "" through `StringUtil.empty` and so hides the
        // block.
        if (StringUtil.empty(bean.getIsSyn()).equals("0") && CollectionUtil.notEmpty(list_bdw)) {
            // Either personnel branch makes the signature card visible, but neither branch hides
            // it again.
            cv_sign.setVisibility(View.VISIBLE);
            ll_bdwpt.setVisibility(View.VISIBLE);
            rv_bdwpt.setLayoutManager(new LinearLayoutManager(this));
            companyPeopleAdapter = new CompanyPeopleAdapter2(this);
            companyPeopleAdapter.setNewData(list_bdw);
            rv_bdwpt.setAdapter(companyPeopleAdapter);
        } else {
            ll_bdwpt.setVisibility(View.GONE);
        }

        // 其他人员
        ll_other = footerView.findViewById(R.id.ll_other);
        rv_other = footerView.findViewById(R.id.rv_other);
        list_other = bean.getExtUserInfosList();
        // Other inspectors are shown whenever the list is non-null and non-empty, with no `isSyn`
        // condition.
        if (list_other != null && list_other.size()>0) {
            cv_sign.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.VISIBLE);
            rv_other.setLayoutManager(new LinearLayoutManager(this));
            otherPeopleAdapter = new OtherPeopleAdapter2(this);
            otherPeopleAdapter.setNewData(list_other);
            rv_other.setAdapter(otherPeopleAdapter);
        } else {
            ll_other.setVisibility(View.GONE);
        }
    }

    private int isAccompany;// 是否是陪同人员填报

    /**
     * `position` is the item's index into `contentList` and its sibling lists, and also into
     * `beans.getTaskContentVO()`. An item opens only when `taskType` is 0 or its result title
     * equals the suspected-major-hazard label; other taps do nothing.
     */
    public void toDetail(int position) {
        List<XjOkDetailBean.ObjectBean.TaskContentVOBean.HiddenDangersBean> hiddenDangersList = beans.getTaskContentVO().get(position).getHiddenDangers();
        String title = resultTitleList.get(position);
        if(taskType == 0 || TextUtils.equals("疑似重大隐患",title)){
            Intent intent = new Intent(this, XjOkSeasonDetailActivity.class);
            intent.putExtra("season", season);
            // `total` and `position` let the detail screen know where this item sits among all the
            // items.
            intent.putExtra("total", contentList.size());
            intent.putExtra("position", position);
            intent.putExtra("content", contentList.get(position));
            intent.putExtra("title", resultTitleList.get(position));
            // The photo list is re-serialized to a JSON string so it can travel as a plain string
            // extra.
            intent.putExtra("url", GsonUtil.getGson().toJson(resultPhotoList.get(position)));
            intent.putExtra("desc", resultContentList.get(position));
            // Inspection data is attached only when the array has entries; the JSON object at the
            // same position supplies its `value` field, and a missing key or index is caught and
            // the extra is skipped.
            if(inspectDataArray!=null && inspectDataArray.length() > 0){
                try {
                    intent.putExtra("inspectData", inspectDataArray.getJSONObject(position).getString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            intent.putStringArrayListExtra("hiddenDangerIds",hiddenDangerIds);
            // The hidden-danger list is cast to `Serializable` because intent extras take only
            // serializable or parcelable values.
            intent.putExtra("hiddenDangersList", (Serializable) hiddenDangersList);
            startActivity(intent);
            IntentUtil.startAnim(this);
        }
    }

    /****************** 巡检记录 *******************/

    private TextView tip_tv;

    /**
     * A `TreeMap`, so its keys are kept and iterated in sorted string order.
     */
    private TreeMap<String, String> xjDataTemp = new TreeMap<>();
    private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
    private List<RiskXjChildBean> xjDataChild = new ArrayList<>();
    private RiskXjRecordAdapter xjDataAdapter;
    private boolean ifFirst = true;
    View xjView;
}
