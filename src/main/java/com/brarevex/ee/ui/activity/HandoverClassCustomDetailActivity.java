/*
 * Shows one handover record passed in the intent under "bean" and lets the receiving user accept
 * it. initView fills the summary text views from the record's inspection JSON, lists hazards and
 * job tickets parsed from its JSON strings, and asks the details presenter for the custom item
 * list, which comes back through onSuccess into list_zdy and mAdapter. When the current user is
 * the taker, tapping an item's select icon toggles its isHand flag. Submitting opens a signature
 * dialog, uploads the signature if needed, then goCommit copies the taker fields and list_zdy onto
 * the bean and sends it to the result presenter. Every presenter callback dismisses the shared
 * loading dialog.
 */
package com.brarevex.ee.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.HandoverClassDetailsView;
import com.brarevex.ee.iview.HandoverClassResultView;
import com.brarevex.ee.modle.adapter.HandoverJobTicketAdapter;
import com.brarevex.ee.modle.adapter.HiddenAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.HandoverClassItemBean;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.presenter.HandoverClassDetailsPresenter;
import com.brarevex.ee.presenter.HandoverClassResultPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HandoverClassCustomAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HandoverClassCustomDetailActivity extends BaseActivity implements View.OnClickListener,HandoverClassResultView, HandoverClassDetailsView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Record read from the intent; when it is null, initView skips all loading and display, and id
     * and handType stay 0.
     */
    private HandoverRecord.ObjectBean bean;
    private HandoverClassCustomAdapter mAdapter;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    private HandoverClassResultPresenter presenter;
    private HandoverClassDetailsPresenter detailsPresenter;
    private LoadingDialog loadingDialog;

    /**
     * Copied from bean in initView and sent by getData as recordId and handType.
     */
    private int id;
    private int handType;
    /**
     * Starts as the stored "psd" preference and is handed to the signature dialog; an uploaded
     * signature key replaces it, and goCommit sends it as takeSign.
     */
    private String mSignUrl;

    @ViewInject(id = R.id.tv1)
    TextView tv1;

    @ViewInject(id = R.id.tv2)
    TextView tv2;

    @ViewInject(id = R.id.tv3)
    TextView tv3;

    @ViewInject(id = R.id.tv4)
    TextView tv4;

    @ViewInject(id = R.id.tv_user_name)
    TextView tv_user_name;

    @ViewInject(id = R.id.tv_time)
    TextView tv_time;

    @ViewInject(id = R.id.recyclerview1)
    private RecyclerView recyclerview1;
    @ViewInject(id = R.id.recyclerview2)
    private RecyclerView recyclerview2;
    @ViewInject(id = R.id.card2)
    private LinearLayout card2;
    @ViewInject(id = R.id.card3)
    private LinearLayout card3;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_handover_class_custom_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new HandoverClassResultPresenter(this);
        detailsPresenter = new HandoverClassDetailsPresenter(this);
    }

    @Override
    public void initView() {
        bean = (HandoverRecord.ObjectBean) getIntent().getSerializableExtra("bean");

        // One dialog serves both the details load and the commit; onSuccess, onError,
        // onHandoverError and onHandoverSuccess each dismiss it.
        loadingDialog = new LoadingDialog(this, -1, null);
        mSignUrl = SPUtil.getString("psd");
        mAdapter = new HandoverClassCustomAdapter(this);
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.setAdapter(mAdapter);
        if (bean != null) {
            id = bean.getId();
            handType = bean.getHandType();

            // Status 1 keeps the submit button only when the current user's id equals takeId;
            // status 2 always hides it; any other status keeps the default title and a visible
            // button.
            if (bean.getStatus() == 1) {
                //1待接班、2已交接
                setTitleStr("待接班记录");
                if (bean.getTakeId() != LoginUtil.getUserInfo().id) {
                    tv_submit.setVisibility(View.GONE);
                }
            } else if (bean.getStatus() == 2) {
                setTitleStr("交接班记录");
                tv_submit.setVisibility(View.GONE);
            }
            // The request runs while the rest of the screen is filled here; its items arrive later
            // in onSuccess.
            getData();

            tv1.setSelected(true);
            tv1.setText(LoginUtil.getUserInfo().organName);
            if (!TextUtils.isEmpty(bean.getInspectData())) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getInspectData());
                    // For yingXunJian "12" the text is "共12条", and the span from 1 to length-1
                    // colours just "12"; a missing key gives "" and thus "共条" with an empty span.
                    SpannableString s1 = new SpannableString("共" + jsonObject.optString("yingXunJian") + "条");
                    SpannableString s2 = new SpannableString("共" + jsonObject.optString("yiXunJian") + "条");
                    SpannableString s3 = new SpannableString("共" + jsonObject.optString("weiXunJian") + "条");
                    s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 1, s1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 1, s2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), 1, s3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv2.setText(s1);
                    tv3.setText(s2);
                    tv4.setText(s3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            tv_user_name.setText(StringUtil.empty(bean.getHandName()));
            tv_time.setText(StringUtil.empty(bean.getHandoverTime()));
            //隐患列表
            recyclerview1.setLayoutManager(new LinearLayoutManager(this));
            HiddenAdapter adapter = new HiddenAdapter(this);
            adapter.setEnable(false);
            adapter.setHiddenAdapterType(0);
            adapter.setIsShowMark(1);
            recyclerview1.setAdapter(adapter);
            // A null or empty hazard list hides card2, and so does a list that filterList empties;
            // otherwise each hazard is wrapped as an AnyItem of type 0 for the read-only
            // HiddenAdapter.
            List<NotZgRiskDetailRecord.ObjectBean> list = GsonUtil.getGson().fromJson(bean.getHdData(), new TypeToken<List<NotZgRiskDetailRecord.ObjectBean>>() {
            }.getType());
            if(null == list || list.size()<=0) {
                card2.setVisibility(View.GONE);
            }else {
                list = filterList(list);
                if (list.size() > 0) {
                    List<AnyItem> dataList = new ArrayList<>();
                    for (NotZgRiskDetailRecord.ObjectBean objectBean : list) {
                        dataList.add(new AnyItem(0, objectBean));
                    }
                    adapter.setItemList(dataList);
                } else {
                    card2.setVisibility(View.GONE);
                }
            }
            //作业票
            List<AnyItem> jtDataList = new ArrayList<>();
            recyclerview2.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is given jtDataList before it is filled, so appending to that same list
            // and calling notifyDataSetChanged shows the tickets; a null or empty ticket list
            // hides card3 instead.
            RecyclerView.Adapter JtAdapter = new HandoverJobTicketAdapter(jtDataList);
            recyclerview2.setAdapter(JtAdapter);
            List<TZyApplyPageInfoRecord.ListBean> zyList = GsonUtil.getGson().fromJson(bean.getZyData(), new TypeToken<List<TZyApplyPageInfoRecord.ListBean>>() {
            }.getType());
            if(null == zyList || zyList.size()<=0){
                card3.setVisibility(View.GONE);
            }else {
                for (TZyApplyPageInfoRecord.ListBean objectBean : zyList) {
                    jtDataList.add(new AnyItem(0, objectBean));
                }
                JtAdapter.notifyDataSetChanged();
            }

        }
        // Only the taker can toggle: isHand 0 becomes 1 and any other value becomes 0, and the
        // same change is written to list_zdy because goCommit submits that list, not the adapter's
        // items.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_sel) {
                if (bean.getTakeId() == LoginUtil.getUserInfo().id) {
                    if (mAdapter.getItem(position).getIsHand() == 0) {
                        mAdapter.getItem(position).setIsHand(1);
                        list_zdy.get(position).setIsHand(1);
                    } else {
                        mAdapter.getItem(position).setIsHand(0);
                        list_zdy.get(position).setIsHand(0);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Removes null entries and entries whose rectifyState is 5 in place through the iterator and
     * returns the same list; for [A(state 5), null, B(state 1)] only B remains.
     */
    private List<NotZgRiskDetailRecord.ObjectBean> filterList(List<NotZgRiskDetailRecord.ObjectBean> list) {
        Iterator<NotZgRiskDetailRecord.ObjectBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotZgRiskDetailRecord.ObjectBean bean = iterator.next();
            if (bean==null||bean.rectifyState ==5) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Shows the loading dialog and requests the item list for this record by recordId and
     * handType; the reply comes to onSuccess or onError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", id);
        map.put("handType", handType);
        detailsPresenter.getData(map);
    }

    /**
     * Replaced wholesale by onSuccess, even with an empty or null list, and submitted as the
     * bean's detailList.
     */
    private List<HandoverClassItemBean> list_zdy = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                checkData();
                break;
            default:
                break;
        }
    }


    /**
     * The dialog gets the current mSignUrl; a non-empty url from it commits with mSignUrl
     * unchanged, otherwise the signature file is uploaded under "hycg/" and only a non-empty key
     * with an OK response becomes mSignUrl before committing.
     */
    private void checkData() {
        YsBottomDialogTwo dialogTwo = new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File path, String url) {
                if (!TextUtils.isEmpty(url)) {
                    goCommit();
                } else {
                    QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true, (key, info, res) -> {
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                            mSignUrl = key;
                            goCommit();
                        } else {
                            // Upload failure dismisses the loading dialog and shows a toast, so
                            // the user can sign again.
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    }, null);
                }
            }

            @Override
            public void refuse() {

            }
        });
        dialogTwo.show();
    }

    /**
     * Marks the current user as taker with the signature and dealType 2, attaches list_zdy with
     * its isHand flags, logs the bean as JSON and submits it; the reply comes to onHandoverSuccess
     * or onHandoverError.
     */
    private void goCommit() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        bean.setTakeId(userInfo.id);
        bean.setTakeName(userInfo.userName);
        bean.setTakeSign(mSignUrl);
        bean.setDealType(2);
        bean.setDetailList(list_zdy);
        DebugUtil.log(new Gson().toJson(bean));
        loadingDialog.show();
        presenter.dealHandover(bean);
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onHandoverError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onHandoverSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast("接班成功");
        setResult(101);//提示更新列表
        finish();
    }

    @Override
    public void onSuccess(List<HandoverClassItemBean>  list) {
        loadingDialog.dismiss();
        this.list_zdy = list;
        if (CollectionUtil.notEmpty(list)) {
            mAdapter.setNewData(list_zdy);
        }
    }

}
