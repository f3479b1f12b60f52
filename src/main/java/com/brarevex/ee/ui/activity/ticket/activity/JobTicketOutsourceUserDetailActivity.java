/*
 * Shows a read-only detail screen for one outsourced worker that is handed over as a parcelable
 * Intent extra. init reads that bean, and initData copies its fields into the views. initData also
 * enables the two "查看详情" buttons only when the worker's qualification or insurance JSON holds
 * entries, and fills the list from the attrsDef JSON. Tapping an enabled button parses that JSON
 * into image URLs in the shared mImageUrl list and opens the gallery on them.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutPeopleCustomAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//外包人员 详情
public class JobTicketOutsourceUserDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * start writes the extra under this key and init reads it back, so both must use the same key.
     */
    private static final String ENTRY_BEAN = "bean";
    @ViewInject(id = R.id.cbRYManager)
    private CheckBox mCbRYManager;
    @ViewInject(id = R.id.tvRYName)
    private TextView mTvRYName;
    @ViewInject(id = R.id.tvRYPhoneNum)
    private TextView mTvRYPhoneNum;
    @ViewInject(id = R.id.tvRYIDCard)
    private TextView mTvRYIDCard;
    @ViewInject(id = R.id.tvRYWorkType)
    private TextView mTvRYWorkType;
    @ViewInject(id = R.id.tvRYXKZ)
    private TextView mTvRYXKZ;
    @ViewInject(id = R.id.tvRYBZ)
    private TextView mTvRYBZ;
    @ViewInject(id = R.id.tvRYQueryZZ)
    private TextView mTvRYQueryZZ;
    @ViewInject(id = R.id.tvRYQueryBX)
    private TextView mTvRYQueryBX;
    @ViewInject(id = R.id.llItemLayout)
    private LinearLayout mItemLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    /**
     * This stays null when the activity is started without the extra, and initData then fills no
     * views.
     */
    private OutsourceResponse.ObjectBean mBean;
    /**
     * Reused on every button tap and cleared before each parse, so one tap's images never mix with
     * the previous tap's.
     */
    private List<String> mImageUrl;

    @Override
    public void init() {
        setTitleStr("外包人员");
        Intent intent = getIntent();
        if (intent != null){
            mBean = intent.getParcelableExtra(ENTRY_BEAN);
        }

        mImageUrl = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Without a bean there is nothing to show, so the layout stays in its inflated defaults.
        if (mBean == null){
            return;
        }
        mTvRYPhoneNum.setText(mBean.getPhone());
        mTvRYName.setText(mBean.getName());
        mTvRYIDCard.setText(mBean.getIdCard());
        mTvRYWorkType.setText(mBean.getWorkType());
        mTvRYXKZ.setText(mBean.getCertNo());
        mTvRYBZ.setText(mBean.getRemark());
        // Only the exact value 1 marks the worker as head; 0, 2 or any other value leaves the box
        // unchecked.
        if(mBean.getIsHead() == 1){
            mCbRYManager.setChecked(true);
        }else {
            mCbRYManager.setChecked(false);
        }
        // The checkbox only displays the flag and cannot be toggled on this screen.
        mCbRYManager.setEnabled(false);

        // Both an empty value and the literal "[]" count as no attachment: the button turns grey
        // and gets no click listener, so a tap does nothing.
        if(TextUtils.isEmpty(mBean.getQualification())){
            mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryZZ.setText("暂未提供");
        }else {
            if("[]".equals(mBean.getQualification())){
                mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
                mTvRYQueryZZ.setText("暂未提供");
            }else {
                // Only here does the button become blue and clickable, which is the sole way
                // onClick reaches the qualification preview.
                mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#1692DB"));
                mTvRYQueryZZ.setText("查看详情");
                mTvRYQueryZZ.setOnClickListener(this);
            }
        }

        if(TextUtils.isEmpty(mBean.getInsurance())){
            mTvRYQueryBX.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryBX.setText("暂未提供");
        }else {
            if("[]".equals(mBean.getInsurance())){
                mTvRYQueryBX.setBackgroundColor(Color.parseColor("#9a9a9a"));
                mTvRYQueryBX.setText("暂未提供");
            }else {
                mTvRYQueryBX.setBackgroundColor(Color.parseColor("#1692DB"));
                mTvRYQueryBX.setText("查看详情");
                mTvRYQueryBX.setOnClickListener(this);
            }
        }

        // isNoneBlank with one argument is true only for a non-null string that is not just
        // whitespace, so a missing attrsDef leaves the list without an adapter.
        if (StringUtils.isNoneBlank(mBean.getAttrsDef())){
            Type type = new TypeToken<List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject>>(){} .getType();
            List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> objectBeans = GsonUtil.getGson().fromJson(mBean.getAttrsDef(), type);
            OutPeopleCustomAdapter outPeopleCustomAdapter = new OutPeopleCustomAdapter(this, objectBeans);
            mRecyclerView.setAdapter(outPeopleCustomAdapter);
        }

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_enterprise_outsource_user_detail;
    }

    /**
     * Static launcher that packs the bean under ENTRY_BEAN for init to read.
     */
    public static void start(Context context, OutsourceResponse.ObjectBean bean) {
        Intent in = new Intent(context, JobTicketOutsourceUserDetailActivity.class);
        in.putExtra(ENTRY_BEAN, bean);
        context.startActivity(in);
    }

    @Override
    public void onClick(View v) {
        // Only the two query buttons register this listener, and only when their data was
        // non-empty and not "[]".
        switch (v.getId()) {
            case R.id.tvRYQueryZZ:
                setGoPicturePreviewPage(mBean.getQualification());
                break;
            case R.id.tvRYQueryBX:
                setGoPicturePreviewPage(mBean.getInsurance());
                break;
            default:
                break;
        }

    }

    private void setGoPicturePreviewPage(String data) {
        // A null value is not caught here, but clicks only arrive for data that passed the checks
        // in initData.
        if ("".equals(data)) {
            DebugUtil.toast("暂无图片");
            return;
        }
        //清除图片集合
        if (CollectionUtil.notEmpty(mImageUrl)) {
            mImageUrl.clear();
        }
        try {

            // The expected shape is an array of objects with a "url" field, for example
            // [{"url":"a.jpg"},{"url":"b.jpg"}], which yields two entries in mImageUrl.
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String url = (String) jsonObject.get("url");
                mImageUrl.add(url);
            }

        } catch (JSONException e) {
            // If parsing fails partway, the URLs already added stay in the list, so the gallery
            // below can still open after this toast.
            DebugUtil.toast("暂无图片");
            e.printStackTrace();
        }
        if (mImageUrl.size() > 0){
            // Opens the gallery on the collected URLs, starting at the first image (index 0).
            GalleryUtil.toManyPic(this, 0, mImageUrl);
        }else {
            DebugUtil.toast("暂无图片");
        }

    }
}
