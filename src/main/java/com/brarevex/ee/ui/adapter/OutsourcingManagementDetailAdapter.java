/*
 * Binds one outsourced worker record per list row: identity fields, a disabled head-of-team
 * checkbox, grey or blue qualification and insurance labels, an expandable detail section and a
 * nested list of extra material attributes parsed from JSON. Each view reference is looked up
 * again from the holder at the start of convert. Taps on the arrow, the two query labels and the
 * three tv_zy views are registered as child clicks, so whoever listens on this adapter decides
 * what they do. Expansion is read from the bean, so a listener that wants to expand or collapse a
 * row has to change the bean and refresh the row.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.WbJobBean;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OutsourcingManagementDetailAdapter extends BaseQuickAdapter<WbJobBean.WbJobPersonListBean, BaseViewHolder> {


    /**
     * The activity is kept for building the nested list's layout manager and
     * OutPeopleCustomAdapter in convert; data may be null, as the annotation allows.
     */
    public OutsourcingManagementDetailAdapter(@Nullable List<WbJobBean.WbJobPersonListBean> data, Activity activity) {
        super(R.layout.item_outsourcing_management_detail, data);
        this.activity = activity;
    }

    private boolean isExpand = false;
    private boolean isCheckBox = false;
    private TextView mTvRYItemArrow;
    private TextView mTvRYPhoneNum;
    private TextView mTvRYName;
    private LinearLayout mItemLayout;
    private TextView mTvRYIDCard;
    private TextView mTvRYWorkType;
    private TextView mTvRYXKZ;
    private TextView mTvRYQueryZZ;
    private TextView mTvRYQueryBX;
    private TextView mTvRYBZ;
    private TextView tv_zy_submit;
    private TextView tv_zy_y;
    private TextView tv_zy_n;
    private RecyclerView recycler_view;

    private CheckBox mCbRYManager;
    private List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> list = new ArrayList<>();

    private Activity activity;
    private OutPeopleCustomAdapter adapter;

    @Override
    protected void convert(BaseViewHolder viewholder, WbJobBean.WbJobPersonListBean entity) {
        // These fields are reassigned on every bind, so between binds they hold the views of
        // whichever row was bound last, not of any fixed position.
        mTvRYItemArrow = viewholder.getView(R.id.tvRYItemArrow);
        mTvRYPhoneNum = viewholder.getView(R.id.tvRYPhoneNum);
        mTvRYName = viewholder.getView(R.id.tvRYName);
        mItemLayout = viewholder.getView(R.id.llItemLayout);

        mTvRYIDCard = viewholder.getView(R.id.tvRYIDCard);
        mTvRYWorkType = viewholder.getView(R.id.tvRYWorkType);
        mTvRYXKZ = viewholder.getView(R.id.tvRYXKZ);
        mTvRYQueryZZ = viewholder.getView(R.id.tvRYQueryZZ);
        mTvRYQueryBX = viewholder.getView(R.id.tvRYQueryBX);
        mTvRYBZ = viewholder.getView(R.id.tvRYBZ);
        tv_zy_submit = viewholder.getView(R.id.tv_zy_submit);

        tv_zy_y = viewholder.getView(R.id.tv_zy_y);
        tv_zy_n = viewholder.getView(R.id.tv_zy_n);

        mCbRYManager = viewholder.getView(R.id.cbRYManager);
        recycler_view = viewholder.getView(R.id.recycler_view);


        mTvRYPhoneNum.setText(entity.getPhone());
        mTvRYName.setText(entity.getName());
        mTvRYIDCard.setText(entity.getIdCard());
        mTvRYWorkType.setText(entity.getWorkType());
        mTvRYXKZ.setText(entity.getCertNo());
        mTvRYBZ.setText(entity.getRemark());

        // An isHead of 1 checks the box, and any other value clears it, which also resets a
        // checkbox reused from another row.
        if(entity.getIsHead() == 1){
            mCbRYManager.setChecked(true);
        }else{
            mCbRYManager.setChecked(false);
        }

        // Disabled so the checkbox only displays the head flag and the user cannot toggle it.
        mCbRYManager.setEnabled(false);
        // A null or empty string and the literal empty JSON array "[]" both count as not provided
        // and get the grey placeholder; anything else, even a string of spaces, gets the blue
        // details label.
        if(TextUtils.isEmpty(entity.getQualification())){
            mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryZZ.setText("暂未提供");
        }else if("[]".equals(entity.getQualification())){
            mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryZZ.setText("暂未提供");
        }
        else{
            mTvRYQueryZZ.setBackgroundColor(Color.parseColor("#1692DB"));
            mTvRYQueryZZ.setText("查看详情");
        }

        // Same rule as the qualification label, applied to the insurance string.
        if(TextUtils.isEmpty(entity.getInsurance())){
            mTvRYQueryBX.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryBX.setText("暂未提供");
        }else if("[]".equals(entity.getInsurance())){
            mTvRYQueryBX.setBackgroundColor(Color.parseColor("#9a9a9a"));
            mTvRYQueryBX.setText("暂未提供");
        }else{
            mTvRYQueryBX.setBackgroundColor(Color.parseColor("#1692DB"));
            mTvRYQueryBX.setText("查看详情");
        }



        // The expanded flag lives on the bean, so it survives view recycling; the arrow shows
        // ic_close while open and ic_open while collapsed.
        if(entity.isExpand()){
            mItemLayout.setVisibility(View.VISIBLE);
            mTvRYItemArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0);
        }else{
            mItemLayout.setVisibility(View.GONE);
            mTvRYItemArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_open, 0);
        }

        // An isZyPers of 1 highlights tv_zy_y in blue and greys tv_zy_n; every other value swaps
        // the colours, so exactly one of the pair is highlighted.
        if(entity.getIsZyPers()==1){
            BackgroundUtil.setViewBackground(tv_zy_y, R.color.cl_1692DB);
            BackgroundUtil.setViewBackground(tv_zy_n, R.color.cl_9A9A9A);
        }else{
            BackgroundUtil.setViewBackground(tv_zy_y, R.color.cl_9A9A9A);
            BackgroundUtil.setViewBackground(tv_zy_n, R.color.cl_1692DB);
        }

        // attrsDef is parsed with Gson as a JSON array of MaterialObject on every bind, and a new
        // layout manager and OutPeopleCustomAdapter are attached each time; Gson throws if the
        // text is not valid JSON for that type.
        if(StringUtils.isNoneBlank(entity.getAttrsDef())){
            List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> materialObjectList = GsonUtil.getGson().fromJson(entity.getAttrsDef(),
                    new TypeToken<List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject>>(){}.getType());
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            recycler_view.setLayoutManager(manager);
            adapter = new OutPeopleCustomAdapter(this.activity, materialObjectList);
            recycler_view.setAdapter(adapter);
        }else{
            // Clearing the adapter keeps a row reused from another worker from showing that
            // worker's materials.
            recycler_view.setAdapter(null);
        }


        // Registering these ids routes their taps to the adapter's child-click listener along with
        // this row's position.
        viewholder.addOnClickListener(R.id.tvRYItemArrow);
        viewholder.addOnClickListener(R.id.tvRYQueryZZ);
        viewholder.addOnClickListener(R.id.tvRYQueryBX);
        viewholder.addOnClickListener(R.id.tv_zy_y);
        viewholder.addOnClickListener(R.id.tv_zy_n);
        viewholder.addOnClickListener(R.id.tv_zy_submit);

    }
}
