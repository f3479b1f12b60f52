/*
 * Shows one finished inspection record and, in the non-seasonal mode, lets the inspector edit its
 * risk data items. init reads the record id and mode flags from the Intent and registers for
 * EventBus events; initView builds a list footer for the mode and starts the matching detail
 * request. A valid detail response is parsed by showData into parallel per-item lists for
 * XjOkAdapter plus footer photos and signatures; in the non-seasonal mode initXjData also loads
 * risk items grouped by name into a RecyclerView inside a second footer. A RiskXjChildBean posted
 * on EventBus opens an edit dialog for the inspector; modify sends the change and calls initXjData
 * again with ifFirst cleared so the footers are not added twice.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.XjOkAdapter;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.XjOkRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.ui.activity.xj.adapter.RiskXjRecordAdapter;
import com.brarevex.ee.ui.dialog.XjRecordModifyDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.widget.DividerGridItemDecoration;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class XjOkActivity extends BaseActivity {
    public static final String TAG = "XjOkActivity";
    @ViewInject(id = R.id.list_view)
    private ListView list_view;
    /**
     * Footer holding the grouped risk data RecyclerView and the inspector tip; it is inflated only
     * when season is false and added to the list only after grouped data arrives.
     */
    View xjView;
    /**
     * Footer with description, scene photos, signatures and the commit button; its layout is
     * chosen by season, and both layouts must provide the ids looked up at the end of initView.
     */
    View footerView;
    private EditText et_desc;
    private ImgVideoLayout img_video_bottom;
    private CustomShapeImageView mCsXjSign;
    private CustomShapeImageView mCsXjSign2;
    private CustomShapeImageView mCsXjSign3;
    private CustomShapeImageView iv_signature_xj;
    private LinearLayout ll_pt_sign;
    private TextView tv_sign_pt_label;
    private ImgVideoLayout img_video_bottom_pt;

    private TextView tip_tv;
    private XjOkAdapter myAdapter;
    private String id;
    /**
     * contentList, resultTitleList, resultContentList and resultPhotoList are parallel lists
     * indexed by list position; showData refuses to display data unless all four have the same
     * size.
     */
    private List<String> contentList = new ArrayList<>();
    private List<String> resultTitleList = new ArrayList<>();
    private List<String> resultContentList = new ArrayList<>();
    private List<List<String>> resultPhotoList = new ArrayList<>();
    private List<String> finalPhotoList = new ArrayList<>();
    List<XjMissionsRecord.XjListBean.InspectData> inspectDataList = new ArrayList<>();
    private ArrayList<String> hiddenDangerIds;
    /**
     * Parsed from the inspectData JSON string; toDetail reads the "value" of the element at the
     * tapped position.
     */
    private JSONArray inspectDataArray;
    private String finalContent = "";
    /**
     * Value 1 switches the title and footer labels to the alternate wording in initView.
     */
    private int type;
    /**
     * Selects the seasonal endpoint, the seasonal footer layout and the escort photo and signature
     * handling in showData.
     */
    private boolean season;
    /**
     * Value 1 removes the compound drawables of the escort signature label.
     */
    private int isAccompany;
    /**
     * Used as a sorted set of group names (key and value are the same), so groups appear in
     * natural String order rather than response order.
     */
    private TreeMap<String, String> xjDataTemp = new TreeMap<>();
    private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
    private List<RiskXjChildBean> xjDataChild = new ArrayList<>();
    private RiskXjRecordAdapter xjDataAdapter;

    private RecyclerView recyclerView;

    /**
     * Set from the detail response in getList; only a logged-in user with this id sees the tip and
     * can open the edit dialog. It stays 0 in seasonal mode, where getList2 never sets it.
     */
    private int inspectUserId;

    /**
     * True until the first successful modify; initXjData adds footers only while it is true, so
     * reloading after an edit reuses the footers already attached.
     */
    private boolean ifFirst = true;
    private void onCommitClicked(View view) {
        finish();
    }

    /**
     * 获取详情
     */
    private void getList() {
        if (LoginUtil.getUserInfo() == null){
            return;
        }
        // Concatenation turns a missing id into the text "null" rather than passing null.
        HttpUtil.getInstance().getXjOkData("" + id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<XjOkRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(XjOkRecord t) {
                        // All three JSON fields must be non-empty; otherwise nothing is shown and
                        // no grouped data is requested.
                        if (t != null && t.code == 1 && t.object != null &&
                            !TextUtils.isEmpty(t.object.inspectContent) &&
                            !TextUtils.isEmpty(t.object.inspectContentResult) &&
                            !TextUtils.isEmpty(t.object.inspectContentPhoto)){
                            inspectUserId = t.object.inspectUserId;
                            // The tip shown here tells the current user that they are the
                            // inspector, matching the check in onEventXjData.
                            if (LoginUtil.getUserInfo().id == inspectUserId){
                                tip_tv.setVisibility(View.VISIBLE);
                            }else {
                                tip_tv.setVisibility(View.GONE);
                            }
                            // The grouped request starts only after a valid detail, so in
                            // non-seasonal mode the footers appear only through initXjData.
                            initXjData();
                            showData(t.object);
                        }else {
                            DebugUtil.toast("暂无数据~");
                        }
                    }
                });
    }

    /**
     * 获取详情
     */
    private void getList2() {
        if (LoginUtil.getUserInfo() == null){
            return;
        }
        HttpUtil.getInstance().getSeasonXjOkData("" + id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<XjOkRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(XjOkRecord t) {
                        if (t != null && t.code == 1 && t.object != null &&
                            !TextUtils.isEmpty(t.object.inspectContent) &&
                            !TextUtils.isEmpty(t.object.inspectContentResult) &&
                            !TextUtils.isEmpty(t.object.inspectContentPhoto)){
                            // Seasonal mode has no tip and no grouped risk data; its footer was
                            // already attached in initView.
                            showData(t.object);
                        }else {
                            // An invalid response gets the same toast as the network error path.
                            DebugUtil.toast("网络异常~");
                        }
                    }
                });
    }

    /**
     * Mutates the bean in place before sending it, so the edited value is what modify submits.
     */
    private void modifyDataVal(RiskXjChildBean bean,String dataVal) {
        bean.setDataVal(dataVal);
        modify(bean);
    }

    /**
     * Rebuilds the grouped risk data from scratch; the three collections are cleared first so a
     * reload after modify does not duplicate groups.
     */
    private void initXjData() {
        xjDataTemp.clear();
        xjDataFather.clear();
        xjDataChild.clear();
        HttpUtil.getInstance().getRiskXjRecord(id, LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskXjDataBean>() {
            @Override
            public void onError(Throwable e) {
                // A failed first load still attaches the main footer so the description and photos
                // stay visible.
                if (ifFirst){
                    list_view.addFooterView(footerView);
                }
                DebugUtil.toast("网络异常~");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RiskXjDataBean t) {
                if (t != null && t.code == 1) {
                    if (t.object != null && t.object.size() > 0) {
                        List<RiskXjDataBean.ObjectBean> object = t.object;
                        // Collects the distinct group names. Example: groups B, A, B give keys A
                        // and B.
                        for (RiskXjDataBean.ObjectBean bean : object) {
                            xjDataTemp.put(bean.getGroups(), bean.getGroups());
                        }
                        // For each sorted group the full list is scanned again, keeping response
                        // order inside the group; with B, A, B this yields A with one child and B
                        // with the first and third items.
                        for (String title : xjDataTemp.keySet()){
                            RiskXjFatherBean fatherBean = new RiskXjFatherBean();
                            List<RiskXjChildBean> childBeanList = new ArrayList<>();
                            for (RiskXjDataBean.ObjectBean bean : object) {
                                if (title.equals(bean.getGroups())){
                                    RiskXjChildBean childBean = new RiskXjChildBean();
                                    childBean.setDataType(bean.getDataType());
                                    childBean.setDataVal(bean.getDataVal());
                                    childBean.setId(bean.getId());
                                    // The enterprise id comes from the logged-in user, not from
                                    // the response, and is carried along when the bean is sent by
                                    // modify.
                                    childBean.setEnterId(LoginUtil.getUserInfo().enterpriseId + "");
                                    childBean.setSubType(bean.getSubType());
                                    childBean.setUnit(bean.getUnit());
                                    childBean.setCate(bean.getCate());
                                    childBean.setName(bean.getName());
                                    childBean.setIname(bean.getIname());
                                    childBean.setWarnId(bean.getWarnId());
                                    childBean.setItemId(bean.getItemId());
                                    childBeanList.add(childBean);
                                    // xjDataChild keeps every child in one flat list alongside the
                                    // grouped form.
                                    xjDataChild.add(childBean);
                                }
                            }
                            fatherBean.setGroups(title);
                            fatherBean.setChildBeans(childBeanList);
                            xjDataFather.add(fatherBean);
                        }
                        xjDataAdapter.setList(xjDataFather);
                        Log.e("datas",new Gson().toJson(xjDataFather));
                        if (ifFirst){
                            // The risk data footer goes above the main footer because footers are
                            // shown in the order they are added.
                            list_view.addFooterView(xjView);
                            list_view.addFooterView(footerView);
                        }
                    }else {
                        // An empty item list attaches only the main footer, leaving the risk data
                        // section out.
                        if (ifFirst){
                            list_view.addFooterView(footerView);
                        }
                    }
                } else {
                    if (ifFirst){
                        list_view.addFooterView(footerView);
                    }
                    // A response with a code other than 1 shows the server message after attaching
                    // the main footer.
                    DebugUtil.toast(t.message);
                }
            }
        });
    }

    /**
     * Opens the detail screen for one item; position must be valid in all the parallel lists that
     * showData checked to be the same size.
     */
    public void toDetail(int position) {
        Intent intent = new Intent(XjOkActivity.this, XjOkDetailActivity.class);
        intent.putExtra("season", season);
        intent.putExtra("total", contentList.size());
        intent.putExtra("position", position);
        intent.putExtra("content", contentList.get(position));
        intent.putExtra("title", resultTitleList.get(position));
        // The item's photo list is passed as a JSON string rather than as a list extra.
        intent.putExtra("url", GsonUtil.getGson().toJson(resultPhotoList.get(position)));
        intent.putExtra("desc", resultContentList.get(position));
        // The inspectData extra is added only when the array was parsed and is non-empty; a
        // missing "value" is logged and the extra left out.
        if (inspectDataArray != null && inspectDataArray.length() > 0){
            try {
                intent.putExtra("inspectData", inspectDataArray.getJSONObject(position).getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        intent.putStringArrayListExtra("hiddenDangerIds",hiddenDangerIds);
        startActivity(intent);
        IntentUtil.startAnim(XjOkActivity.this);
    }

    /**
     * Opens the gallery for a scene photo tapped in the main footer's media view.
     */
    private void openScenePhoto(String item) {
        GalleryUtil.toGallery(XjOkActivity.this, item, img_video_bottom);
    }

    /**
     * Same as openScenePhoto but for the escort media view in the seasonal footer.
     */
    private void openEscortPhoto(String item) {
        GalleryUtil.toGallery(XjOkActivity.this, item, img_video_bottom_pt);
    }

    /**
     * Sends one edited item and reloads the grouped data; the loading dialog is dismissed on both
     * outcomes.
     */
    private void modify(RiskXjChildBean beanToUpdate) {
        loadingDialog.show();
        HttpUtil.getInstance().modifyRiskXjRecord(beanToUpdate)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord baseRecord) {
                loadingDialog.dismiss();
                // The reload below runs whatever code the response carries, showing only the
                // server message.
                DebugUtil.toast(baseRecord.message);
                ifFirst = false;
                initXjData();
            }
        });
    }

    /**
     * Each JSON field is parsed in its own try block, so one bad field leaves that list at its
     * previous value while the others still parse.
     */
    private void showData(XjOkRecord.ObjectBean object) {
        Gson gson = GsonUtil.getGson();
        try {
            contentList = gson.fromJson(object.inspectContent, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        try {
            resultTitleList = gson.fromJson(object.inspectContentResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        try {
            // inspectSituation is not checked for emptiness in the callers; if it is null, Gson
            // returns null and the check below stops the display.
            resultContentList = gson.fromJson(object.inspectSituation, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        try {
            resultPhotoList = gson.fromJson(object.inspectContentPhoto, new TypeToken<List<List<String>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        String ids = object.hiddenDangerIds;
        try {
            hiddenDangerIds = gson.fromJson(ids, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Example: three contents, three titles and two situations fail here, so nothing in the
        // list or footer is filled.
        if (contentList == null || resultTitleList == null || resultTitleList.size() != contentList.size()
            || resultContentList == null || resultContentList.size() != contentList.size()
            || resultPhotoList == null || resultPhotoList.size() != contentList.size()){
            DebugUtil.toast("数据异常~");
            return;
        }

        try {
            finalPhotoList = gson.fromJson(object.inspectResultPhoto, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Concatenation shows a missing result as the text "null" instead of leaving the field
        // empty.
        finalContent = "" + object.inspectResult;
        et_desc.setText(finalContent);
        img_video_bottom.setNetData(XjOkActivity.this,"现场视图", gson.toJson(finalPhotoList), this::openScenePhoto);
        // A comma-separated value fills two or three signature views; a single value fills only
        // the first.
        if (!TextUtils.isEmpty(object.inspectUserPhoto)) {
            if ((object.inspectUserPhoto.contains(","))) {
                String[] arr = object.inspectUserPhoto.split(",");
                // Other part counts load nothing; "a," splits to one part because String.split
                // drops trailing empty strings, and four parts are ignored as well.
                if(arr.length == 2){
                    mCsXjSign2.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, arr[0], -1, mCsXjSign);
                    GlideUtil.loadPic(this, arr[1], -1, mCsXjSign2);
                } else if(arr.length == 3){
                    mCsXjSign2.setVisibility(View.VISIBLE);
                    mCsXjSign3.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, arr[0], -1, mCsXjSign);
                    GlideUtil.loadPic(this, arr[1], -1, mCsXjSign2);
                    GlideUtil.loadPic(this, arr[2], -1, mCsXjSign3);
                }
            } else {
                GlideUtil.loadPic(this, object.inspectUserPhoto, -1, mCsXjSign);
            }
        }
        if(season){
            if(!TextUtils.isEmpty(object.inspectUserSign)){
                GlideUtil.loadPic(this, object.inspectUserSign, -1, iv_signature_xj);
            }
            // The escort view is shown only if the parsed list has at least one non-empty entry,
            // but it receives the raw JSON string.
            boolean flag = false;
            try {
                List<String> escortList = gson.fromJson(object.escortPhoto, new TypeToken<List<String>>() {
                }.getType());
                if(escortList != null && escortList.size() > 0){
                    for(String escortPhoto : escortList){
                        if(!TextUtils.isEmpty(escortPhoto)){
                            flag = true;
                        }
                    }
                }
                if(flag){
                    img_video_bottom_pt.setVisibility(View.VISIBLE);
                    img_video_bottom_pt.setNetData(this,"陪同视图", object.escortPhoto, this::openEscortPhoto);
                }else{
                    img_video_bottom_pt.setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            try {
                // One sign_layout view is inflated and appended per non-empty signature, so the
                // container grows each time this runs.
                List<String> accompanyUserSignList = gson.fromJson(object.accompanyUsersSign, new TypeToken<List<String>>() {
                }.getType());
                if(accompanyUserSignList != null && accompanyUserSignList.size() > 0){
                    for(String sign : accompanyUserSignList){
                        if (!TextUtils.isEmpty(sign)){
                            View mView = LayoutInflater.from(this).inflate(R.layout.sign_layout, null);
                            GlideUtil.loadPic(this,sign,R.drawable.ic_default_image,
                                    (CustomShapeImageView) mView.findViewById(R.id.iv_signature_edu));
                            ll_pt_sign.addView(mView);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // inspectDataArray is replaced only when the field is non-empty and valid JSON; otherwise
        // it keeps its previous value.
        inspectDataList.clear();
        if (!TextUtils.isEmpty(object.inspectData)) {
            try {
                inspectDataArray = new JSONArray(object.inspectData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The adapter is filled last, only after the parallel lists passed the size check.
        myAdapter.setData(contentList, resultContentList, resultPhotoList, resultTitleList);
    }

    @Override
    public void init() {
        // The title may be replaced in initView when type is 1.
        setTitleStr("巡检记录");
        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("id");
            type = intent.getIntExtra("type", 0);
            season = intent.getBooleanExtra("season", false);
            isAccompany = intent.getIntExtra("isAccompany", 0);
        }
        // Paired with the unregister in onDestroy; registration enables onEventXjData.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // The seasonal footer is attached at once and the detail request started; the non-seasonal
        // footer waits for initXjData.
        if(season){
            footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer_season, null);
            tv_sign_pt_label = footerView.findViewById(R.id.tv_sign_pt_label);
            img_video_bottom_pt = footerView.findViewById(R.id.img_video_bottom_pt);
            iv_signature_xj = footerView.findViewById(R.id.iv_signature_xj);
            iv_signature_xj.setVisibility(View.VISIBLE);
            ll_pt_sign = footerView.findViewById(R.id.ll_pt_sign);
            // The two signature cards of the seasonal layout are hidden while iv_signature_xj is
            // shown.
            footerView.findViewById(R.id.card_signature_xj).setVisibility(View.GONE);
            footerView.findViewById(R.id.card_signature_pt).setVisibility(View.GONE);

            if(isAccompany == 1){
                tv_sign_pt_label.setCompoundDrawables(null, null, null, null);
            }
            list_view.addFooterView(footerView);

            getList2();
        }else{
            // type 1 only relabels the footer texts; the requests are the same.
            footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer, null);
            if (type == 1) {
                setTitleStr("排查记录");
                TextView tv_desc_title = footerView.findViewById(R.id.tv_desc_title);
                TextView tv_photo = footerView.findViewById(R.id.tv_photo);
                TextView xj_sign_tv = footerView.findViewById(R.id.xj_sign_tv);
                tv_desc_title.setText("排查情况");
                tv_photo.setText("排查视图");
                xj_sign_tv.setText("排查人签字");
            }

            xjView = LayoutInflater.from(this).inflate(R.layout.risk_xj_footer, null);
            tip_tv = xjView.findViewById(R.id.tip_tv);
            recyclerView = xjView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerGridItemDecoration(recyclerView.getContext()));
            // Starts with no data; initXjData supplies the grouped list later.
            xjDataAdapter = new RiskXjRecordAdapter(this, null);
            recyclerView.setAdapter(xjDataAdapter);

            getList();
        }

        // These lookups apply to whichever footer was inflated above.
        et_desc = footerView.findViewById(R.id.et_desc);
        img_video_bottom = footerView.findViewById(R.id.img_video_bottom);
        mCsXjSign = footerView.findViewById(R.id.csXjQz);
        mCsXjSign2 = footerView.findViewById(R.id.csXjQz2);
        mCsXjSign3 = footerView.findViewById(R.id.csXjQz3);

        TextView tv_commit = footerView.findViewById(R.id.tv_commit);
        // The commit button only closes the screen; it sends nothing.
        tv_commit.setOnClickListener(this::onCommitClicked);

        // The list adapter stays empty until showData passes it the parsed lists.
        myAdapter = new XjOkAdapter(this);
        list_view.setAdapter(myAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows a dialog; the posted bean is edited in place
     * through modifyDataVal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXjData(RiskXjChildBean bean) {
        // Only the record's inspector may edit; in seasonal mode inspectUserId stays 0, so the
        // dialog opens only for a user whose id is 0.
        if (LoginUtil.getUserInfo().id == inspectUserId){
            XjRecordModifyDialog dialog = new XjRecordModifyDialog(XjOkActivity.this, bean.getIname(), bean.getDataType(), dataVal -> modifyDataVal(bean, dataVal));
            dialog.show();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and the layout that holds the list the footers attach to.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.xj_ok_activity;
    }
}
