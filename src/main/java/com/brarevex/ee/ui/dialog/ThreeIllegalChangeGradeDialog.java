/*
 * Lets the user pick a grade and a category from wheel selectors, enter a reason, and get back the
 * chosen ids with the reason. setDialogData builds display labels that line up with the config
 * beans by position. Tapping a field opens a WheelViewBottomDialog over those labels, and the
 * chosen index is mapped back to the bean at the same position to read its id. Ids and wheel
 * positions persist, so the wheel reopens at the last choice. setDialogData touches only lists,
 * while views are created in onCreate, so it can be called before show.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalChangeGradeDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_grade, needClick = true)
    TextView tv_grade;
    @ViewInject(id = R.id.tv_category, needClick = true)
    TextView tv_category;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    private OnDialogClickListener mOnDialogClickListener;
    
    /**
     * Source beans for grades. mGrades holds one label per entry at the same index, which
     * applyGrade relies on when it maps a wheel index to a bean.
     */
    private List<ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean> mTvrLevelDataListBeans;
    private List<ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean> mTvrTypeDataListBeans;
    /**
     * Final and refilled in place by setDialogData, so the list object handed to each wheel never
     * changes identity.
     */
    private final List<String> mGrades;
    private final List<String> mTypes;
    /**
     * Stays 0 until a selection is applied, so 0 is what gets reported for a field never chosen.
     */
    private int mGradeId;
    private int mCategoryId;
    /**
     * Last chosen wheel position, passed back as the wheel's initial selection; it starts at 0.
     */
    private int mGradeIndex;
    private int mCategoryIndex;

    public ThreeIllegalChangeGradeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        mTvrLevelDataListBeans = new ArrayList<>();
        mTvrTypeDataListBeans = new ArrayList<>();
        mGrades = new ArrayList<>();
        mTypes = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_change_grade, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this,view);
        initView();
    }


    private void initView() {
        this.setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ok:
                String grade = tv_grade.getText().toString().trim();
                String category = tv_category.getText().toString().trim();
                String reason = et_desc.getText().toString().trim();
                // OK closes silently only when grade, category and reason are all empty. If any
                // one is filled, the listener gets both ids, with an unchosen field reported as 0.
                if(TextUtils.isEmpty(grade)  && TextUtils.isEmpty(category) && TextUtils.isEmpty(reason)){
                    this.dismiss();
                    break;
                }
                if(mOnDialogClickListener !=null){
                    mOnDialogClickListener.onCommitClick(mGradeId,mCategoryId,reason);
                }
                this.dismiss();
                break;
            case R.id.tv_grade:
                // With no labels loaded, the tap is ignored rather than opening an empty wheel.
                if(CollectionUtil.isEmpty(mGrades)){
                    return;
                }
                selectGrade();
                break;
            case R.id.tv_category:
                if(CollectionUtil.isEmpty(mTypes)){
                    return;
                }
                selectCategory();
                break;
            default:
                break;
        }
    }

    /**
     *  选择级别
     */
    private void selectGrade(){
        new WheelViewBottomDialog(mContext, mGrades, mGradeIndex, (index, text) -> applyGrade(index,text)).show();
    }

    private void applyGrade(int index, String text) {
        // An empty label, which setDialogData produces for a null bean, is not applied, so id,
        // index and text keep their previous values.
        if(!TextUtils.isEmpty(text)){
            // The index comes from a wheel over mGrades, which setDialogData builds with one label
            // per bean. For example, index 2 selects the third level bean and takes its id.
            ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean bean = mTvrLevelDataListBeans.get(index);
            if(bean != null){
                mGradeId = bean.getId();
            }
            mGradeIndex = index;
            tv_grade.setText(text);
        }
    }

    /**
     *  选择类别
     */
    private void selectCategory(){
        new WheelViewBottomDialog(mContext, mTypes, mCategoryIndex, (index, text) -> applyCategory(index,text)).show();
    }

    private void applyCategory(int index, String text) {
        if(!TextUtils.isEmpty(text)){
            // Same index mapping as applyGrade, using the category beans and the mTypes labels.
            ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean bean = mTvrTypeDataListBeans.get(index);
            if(bean != null){
                mCategoryId = bean.getId();
            }
            mCategoryIndex = index;
            tv_category.setText(text);
        }
    }

    public void setDialogData(ThreeIllegalConfigResponse.ObjectBean data){
        // The bean list reference is taken as is, while labels are cleared and rebuilt. A second
        // call therefore replaces the earlier labels instead of appending to them.
        mTvrLevelDataListBeans = data.getTvrLevelDataList();
        mGrades.clear();
        if(CollectionUtil.notEmpty(mTvrLevelDataListBeans)){
            for(ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean item:mTvrLevelDataListBeans){
                // A null entry still adds an empty label so positions stay aligned with the beans.
                // A level with name "A" and value "1" is shown as "A 1".
                mGrades.add(item == null ? "" : (item.getDname() + " " + item.getDvalue()));
            }
        }

        mTvrTypeDataListBeans = data.getTvrTypeDataList();
        mTypes.clear();
        if(CollectionUtil.notEmpty(mTvrTypeDataListBeans)){
            for(ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean item:mTvrTypeDataListBeans){
                // Category labels use only the value, not the name.
                mTypes.add(item == null ? "" : item.getDvalue());
            }
        }
    }

    /**
     * 设置提交按钮的点击监听
     */
    public void setOnDialogClickListener(OnDialogClickListener onCommitClickListener){
        mOnDialogClickListener = onCommitClickListener;
    }

    /**
     * 提交按钮的点击监听
     */
    public interface  OnDialogClickListener{
        void onCommitClick(int gradeId,int categoryId, String desc);
    }
}
