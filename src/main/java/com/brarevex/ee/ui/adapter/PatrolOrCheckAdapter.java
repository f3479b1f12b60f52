/*
 * Renders a patrol or inspection checklist, one row per item, with a numbered title, a remark
 * button, an optional photo and an answer area chosen by the item's method code. S and M answers
 * are nested lists built by the single and multi choice adapters. Those lists report taps back
 * through this class to its own listener, together with the outer row position. D and T answers
 * share one EditText: D holds a number checked against a min and max range, and T holds free text.
 * The host must call setAdapterData before the list is shown and set a listener for remark taps,
 * choice taps and typed text; this adapter only forwards events and never changes the beans
 * itself.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolOrCheckAdapter extends RecyclerView.Adapter<PatrolOrCheckAdapter.Holder> implements PatrolOrCheckChoseMultiAdapter.OnAdapterClickListener, PatrolOrCheckChoseSingleAdapter.OnAdapterClickListener {

    /**
     * mActivity is used only for Glide image loading, while mContext supplies colours and opens
     * the gallery.
     */
    private final FragmentActivity mActivity;
    private List<PatrolInfoBean.ItemBean> mItemBeans;
    private final Context mContext;
    private OnAdapterClickListener mOnAdapterClickListener;

    public PatrolOrCheckAdapter(FragmentActivity activity, Context context) {
        this.mActivity = activity;
        this.mContext = context;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        //跳转备注
        @ViewInject(id = R.id.iv_edit)
        ImageView iv_edit;
        @ViewInject(id = R.id.tv_edit)
        TextView tv_edit;
        @ViewInject(id = R.id.ll_edit)
        LinearLayout ll_edit;

        //跳转图片
        @ViewInject(id = R.id.iv_pic)
        ImageView iv_pic;

        //输入内容
        @ViewInject(id = R.id.et_input)
        EditText et_input;

        @ViewInject(id = R.id.recycler_view)
        RecyclerView recycler_view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * The remark is the value captured when the row was bound; with no listener set the tap is
     * ignored, and the view argument is not used.
     */
    private void dispatchRemarkClick(int position, String remark, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onRemarkClick(position,remark);
        }
    }

    /**
     * The gallery opens on a one-element list holding only this item's picture, starting at index
     * 0.
     */
    private void openPicGallery(String pic, View v) {
        ArrayList<UrlBean> picList = getUrlBean(pic);
        GalleryActivity.start(mContext, picList, 0);
    }

    @NonNull
    private ArrayList<UrlBean> getUrlBean(String pic) {
        ArrayList<UrlBean> picList = new ArrayList<>();
        picList.add(new UrlBean(1, pic, ""));
        return picList;
    }

    /**
     * Returns true when the entered whole number lies strictly between min and max: with min "0"
     * and max "10", "5" gives true while "0" and "10" give false. The typed value must parse as an
     * int, so "5.5" or an empty field throws and is treated as in range; a missing or unparsable
     * bound is handled the same way.
     */
    private boolean jumpValueInInterval(String et_value, String minVal, String maxVal) {
        try {
            int currentValue = Integer.parseInt(et_value);
            double minValue = Double.parseDouble(minVal);
            double maxValue = Double.parseDouble(maxVal);
            //已填写量在指定范围内则视为正常
            return currentValue > minValue && currentValue < maxValue;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void setCheckData(boolean canEdit, Holder holder, int position, PatrolInfoBean.ItemBean itemBean) {
        // This runs before any method branch, so S and M rows, and D and T rows that cannot be
        // edited, end up with no watcher left on the hidden or read-only field.
        if (holder.et_input.getTag() instanceof TextWatcher) {
            holder.et_input.removeTextChangedListener((TextWatcher) holder.et_input.getTag());
            holder.et_input.setTag(null);
        }
        String method = itemBean.getMethod();
        if (!TextUtils.isEmpty(method)) {
            if(TextUtils.equals("S", method)){
                holder.recycler_view.setVisibility(View.VISIBLE);
                holder.et_input.setVisibility(View.GONE);
                //选项单选
                holder.recycler_view.setAdapter(null);
                // The old adapter is cleared first, so an item with no options shows an empty list
                // rather than the choices of the row this view last held. The new single-choice
                // adapter is given the row position, so its taps come back here as
                // onItemSingleClick.
                List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                if (CollectionUtil.notEmpty(selectBeans)) {
                    PatrolOrCheckChoseSingleAdapter singleAdapter = new PatrolOrCheckChoseSingleAdapter(canEdit,position);
                    singleAdapter.setAdapterData(selectBeans);
                    singleAdapter.setOnAdapterClickListener(this);
                    holder.recycler_view.setAdapter(singleAdapter);
                }
            }else if(TextUtils.equals("M", method)){
                holder.recycler_view.setVisibility(View.VISIBLE);
                holder.et_input.setVisibility(View.GONE);
                //选项多选
                holder.recycler_view.setAdapter(null);
                List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                if (CollectionUtil.notEmpty(selectBeans)) {
                    // Same as the single-choice case, but taps come back through onItemMultiClick.
                    PatrolOrCheckChoseMultiAdapter multiAdapter = new PatrolOrCheckChoseMultiAdapter(canEdit,position);
                    multiAdapter.setAdapterData(selectBeans);
                    multiAdapter.setOnAdapterClickListener(this);
                    holder.recycler_view.setAdapter(multiAdapter);
                }
            }else if(TextUtils.equals("D", method)) {
                holder.recycler_view.setVisibility(View.GONE);
                holder.et_input.setVisibility(View.VISIBLE);
                //判断value是否异常
                boolean exception = itemBean.isException();
                // The starting colour comes from the bean's exception flag; once the user types,
                // the watcher recolours the text by the range check instead.
                holder.et_input.setTextColor(ContextCompat.getColor(mContext,
                        exception ? R.color.cl_EE3131 : R.color.cl_333C48));
                //值
                if (canEdit) {
                    //可编辑 editText
                    setEdit(holder, itemBean, position, false);
                } else {
                    //不可编辑 textView
                    holder.et_input.setText(itemBean.getVal());
                }
            }else if(TextUtils.equals("T", method)) {
                //输入框
                holder.recycler_view.setVisibility(View.GONE);
                // Free text always starts in the normal colour and is never range-checked.
                holder.et_input.setVisibility(View.VISIBLE);
                holder.et_input.setTextColor(ContextCompat.getColor(mContext, R.color.cl_333C48));
                //值
                if (canEdit) {
                    //可编辑 editText
                    setEdit(holder, itemBean, position, true);
                } else {
                    //不可编辑 value textView
                    holder.et_input.setText(itemBean.getVal());
                }
            }
        }
    }

    /**
     * The previous watcher is kept in the tag, and setCheckData removes it before this runs.
     * Otherwise, refilling a recycled EditText would fire the old watcher and report this row's
     * value under another row's position.
     */
    private void setEdit(Holder holder, PatrolInfoBean.ItemBean itemBean, int position, boolean isText) {
        // The text is set before the new watcher is attached, so filling the field does not itself
        // send a report to the listener.
        holder.et_input.setText(itemBean.getVal());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Reads and trims the field's current text rather than the Editable argument, so
                // the listener gets the value without leading or trailing spaces.
                String et_value = holder.et_input.getText().toString().trim();
                //已填写量在指定范围内则视为正常
                if(!isText){
                    boolean inInterval = jumpValueInInterval(et_value, itemBean.getMinVal(), itemBean.getMaxVal());
                    //红色字体警示
                    holder.et_input.setTextColor(ContextCompat.getColor(mContext,
                            inInterval ? R.color.cl_333C48 : R.color.cl_EE3131));
                }
                if (mOnAdapterClickListener != null) {
                    mOnAdapterClickListener.onInputContent(position,et_value,isText);
                }
            }
        };
        holder.et_input.addTextChangedListener(textWatcher);
        holder.et_input.setTag(textWatcher);
        // D fields get a plain numeric keyboard, which by default takes digits only and matches
        // the int parse in the range check; T fields allow multi-line text.
        if (!isText) {
            holder.et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            holder.et_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    /**
     * Returns the same list the host passed in, not a copy.
     */
    public List<PatrolInfoBean.ItemBean> getAdapterData() {
        return mItemBeans;
    }

    @Override
    public int getItemCount() {
        // Requires setAdapterData to have been called with a non-null list first.
        return mItemBeans.size();
    }

    /**
     * Forwards a tap from a multi-choice nested list, with the outer row position first and the
     * option position second.
     */
    @Override
    public void onItemMultiClick(int fatherPosition, int position) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onItemMultiClick(fatherPosition,position);
        }
    }

    @Override
    public void onItemSingleClick(int fatherPosition, int position) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onItemSingleClick(fatherPosition,position);
        }
    }

    /**
     * Implemented by the host. Positions are adapter positions fixed at bind time; for choice taps
     * the first argument is the checklist row and the second is the option within it.
     */
    public interface OnAdapterClickListener {
        //点击单选
        void onItemSingleClick(int fatherPosition, int position);
        //点击多选
        void onItemMultiClick(int fatherPosition, int position);
        //点击备注
        void onRemarkClick(int position,String remark);
        //input文本内容
        void onInputContent(int position,String et_value,boolean isText);
    }

    /**
     * Stores the list by reference and does not notify, so the host must refresh the adapter
     * itself if it is already attached.
     */
    public void setAdapterData(List<PatrolInfoBean.ItemBean> mItemBeans) {
        this.mItemBeans = mItemBeans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.mOnAdapterClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        //标题
        PatrolInfoBean.ItemBean itemBean = mItemBeans.get(position);
        if (itemBean != null) {
            String intervalValue = itemBean.getIntervalValue();
            // Titles are numbered from 1, so position 0 with name Pressure gives "1、Pressure"; a
            // non-empty interval value is appended in red through HTML font tags.
            String title = (position + 1) + "、" + itemBean.getIname();
            if (TextUtils.isEmpty(intervalValue)) {
                holder.tv_title.setText(title);
            } else {
                String content = "<font color='#323232'>" + title +
                        "</font><font color='#EE3131'>" + intervalValue + "</font>";
                holder.tv_title.setText(Html.fromHtml(content));
            }

            //备注
            String remark = itemBean.getRemark();
            // A read-only item always shows the view label with no edit icon; an editable one
            // shows the icon and the remark label only while its remark is empty.
            boolean canEdit = itemBean.isCanEdit();
            if (!canEdit) {
                holder.iv_edit.setVisibility(View.INVISIBLE);
                holder.tv_edit.setText("查看");
            } else {
                if (TextUtils.isEmpty(remark)) {
                    holder.iv_edit.setVisibility(View.VISIBLE);
                    holder.tv_edit.setText("备注");
                } else {
                    holder.iv_edit.setVisibility(View.INVISIBLE);
                    holder.tv_edit.setText("查看");
                }
            }
            //事件
            holder.ll_edit.setOnClickListener(v -> dispatchRemarkClick(position,remark,v));

            //图片
            String pic = itemBean.getPic();
            // Rows without a picture hide the image; its click listener is still set below but
            // cannot fire while the view is gone.
            if (TextUtils.isEmpty(pic)) {
                holder.iv_pic.setVisibility(View.GONE);
            } else {
                holder.iv_pic.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(mActivity, pic, R.drawable.ic_default_image, holder.iv_pic);
            }
            //图片事件
            holder.iv_pic.setOnClickListener(v -> openPicGallery(pic,v));

            //check框
            setCheckData(canEdit,holder,position,itemBean);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // item views itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_or_check, parent, false));
    }
}
