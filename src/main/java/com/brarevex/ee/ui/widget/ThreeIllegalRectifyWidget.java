/*
 * Editable form for entering a rectification. The widget inflates its layout, routes clicks
 * through onClick, and setWidgetData pre-fills it from a ThreeIllegalDetailBean. Item rows live in
 * mItemList, which the inner Adapter reads directly and which setWidgetData, setRectifyProjectData
 * and row deletion all modify; getRectifyProjectData returns that same live list. Picking a check
 * person, adding an item and saving are passed to an OnWidgetClickListener. setCheckUser and
 * setRectifyProjectData let the host push a chosen person or a new item back in, and the getters
 * read the form.
 */
package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalRectifyWidget extends FrameLayout implements View.OnClickListener {

    private TextView mTvTime,mTvRectifyName, mTvCheckPeople,mTvCcName,mTvSave, tv_approval;
    private EditText mEtContent;
    private RecyclerView mRecyclerView;
    private OnWidgetClickListener mOnWidgetClickListener;
    private List<ThreeIllegalDetailBean.TvrRectifyItemListBean> mItemList;
    private Adapter mAdapter;
    /**
     * Id of the chosen check person; it becomes 0 after the reset button is tapped, and
     * getCheckUserId then returns 0.
     */
    private int mCheckUerId;
    private String mCheckUserName;
    private Activity mActivity;


    public ThreeIllegalRectifyWidget(@NonNull Context context) {
        this(context, null);
    }

    public ThreeIllegalRectifyWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ThreeIllegalRectifyWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_three_illegal_rectify,this);
        initView();
    }

    private String getCcName(List<ThreeIllegalDetailBean.TvrCopyUserListBean> list) {
        if (CollectionUtil.isEmpty(list)) return "";
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ThreeIllegalDetailBean.TvrCopyUserListBean bean = list.get(i);
            if (bean != null) {
                builder.append(bean.getUserName()).append(i == size - 1 ? "" : "，");
            }
        }
        return builder.toString();
    }



    private void initView() {
        mTvTime = findViewById(R.id.tv_time);
        mEtContent = findViewById(R.id.et_content);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvRectifyName = findViewById(R.id.tv_rectify_name);
        mTvCheckPeople = findViewById(R.id.tv_check_people);
        mTvCcName = findViewById(R.id.tv_cc_name);
        mTvSave = findViewById(R.id.tv_save);
        // iv_add, tv_check_people, iv_check_people and tv_save all route to onClick, which tells
        // them apart by view id.
        findViewById(R.id.iv_add).setOnClickListener(this);
        mTvCheckPeople.setOnClickListener(this);
        findViewById(R.id.iv_check_people).setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Created here so the getters and setRectifyProjectData work even before setWidgetData is
        // called.
        mItemList = new ArrayList<>();
        mRecyclerView.setNestedScrollingEnabled(false);
        tv_approval = findViewById(R.id.tv_approval);
    }

    public String getRectifyContent() {
        // Returns the edited text with surrounding whitespace removed, so input of only spaces
        // comes back empty.
        return mEtContent.getText().toString().trim();
    }

    public int getCheckUserId() {
        return mCheckUerId;
    }

    public List<ThreeIllegalDetailBean.TvrRectifyItemListBean> getRectifyProjectData() {
        return mItemList;
    }

    public String getCheckUserName() {
        return mCheckUserName;
    }

    public void setWidgetData(Activity activity, ThreeIllegalDetailBean detailBean) {
        this.mActivity = activity;
        mTvTime.setText(detailBean.getRectifyTerm());
        mTvRectifyName.setText(detailBean.getRectifyUserName());
        mTvCcName.setText(getCcName(detailBean.getTvrCopyUserList()));
        String content = detailBean.getRectifySecumeas();
        // Content and check person are overwritten only when the record has a value, so empty
        // fields keep what the form already shows.
        if (!TextUtils.isEmpty(content)) mEtContent.setText(content);
        String acceptUserName = detailBean.getAcceptUserName();
        if (!TextUtils.isEmpty(acceptUserName)) {
            mCheckUserName = acceptUserName;
            mCheckUerId = detailBean.getAcceptUserId();
            mTvCheckPeople.setText(mCheckUserName);
        }
        List<ThreeIllegalDetailBean.TvrRectifyItemListBean> rectifyItemList = detailBean.getTvrRectifyItemList();
        if (CollectionUtil.notEmpty(rectifyItemList)) {
            // Items are appended to mItemList rather than replacing it, so rows added earlier stay
            // in front of the record's items. A new Adapter is created on each such call.
            mItemList.addAll(rectifyItemList);
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
        }

        // The approval label shows only when the record carries a nonzero delay-application id.
        tv_approval.setVisibility(detailBean.getDelayApplyId() == 0 ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Each action is ignored when no listener has been set.
                if (mOnWidgetClickListener != null) {
                    mOnWidgetClickListener.onAddRectify();
                }
                break;
            case R.id.iv_check_people:
                // Reset to the default check person
                mTvCheckPeople.setText("");
                mTvCheckPeople.setHint("默认安全管理人员");
                // Clearing both the id and the name means getCheckUserId returns 0 and
                // getCheckUserName returns an empty string until a person is picked again.
                mCheckUerId = 0;
                mCheckUserName = "";
                break;
            case R.id.tv_check_people:
                if (mOnWidgetClickListener != null) {
                    mOnWidgetClickListener.onSelectCheckPeople();
                }
                break;
            case R.id.tv_save:
                if (mOnWidgetClickListener != null) {
                    mOnWidgetClickListener.onClickSave();
                }
                break;
        }
    }

    public void setSaveVisible(boolean isShow) {
        // GONE removes the save button from the layout entirely instead of leaving blank space.
        mTvSave.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRectifyProjectData(ThreeIllegalDetailBean.TvrRectifyItemListBean item) {
        mItemList.add(item);
        // The adapter is created on the first added item if setWidgetData installed none; later
        // additions refresh the whole list.
        if (mAdapter == null) {
            mAdapter = new Adapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the name and id straight from the search result; tapping iv_check_people clears them
     * again.
     */
    public void setCheckUser(SearchUserBarbarismRecord.ListBean user) {
        mCheckUserName = user.userName;
        mTvCheckPeople.setText(mCheckUserName);
        mCheckUerId = user.userId;
    }

    public void setOnWidgetClickListener(OnWidgetClickListener widgetClickListener) {
        this.mOnWidgetClickListener = widgetClickListener;
    }

    public void setDelayTime(String delayTime) {
        // Overwrites the deadline text set by setWidgetData without changing any stored field.
        mTvTime.setText(delayTime);
    }

    public interface OnWidgetClickListener {
        /**
         * Callbacks raised by onClick for the check-person text, the add button and the save
         * button.
         */
        void onSelectCheckPeople();
        void onAddRectify();
        void onClickSave();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rectify_project, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows read mItemList directly, so any change to that list must be followed by a
            // notify call before the next layout.
            ThreeIllegalDetailBean.TvrRectifyItemListBean bean = mItemList.get(position);
            if (bean != null) {
                holder.tvName.setText(bean.getRectifyItemName());
                String file = bean.getRectifyItemPhoto();
                if (!TextUtils.isEmpty(file)) {
                    // Both branches set visibility because holders are recycled. INVISIBLE keeps
                    // the row's space for an item without a photo.
                    holder.ivl.setVisibility(View.VISIBLE);
                    holder.ivl.setNetData(mActivity, "视图", file,path -> showImagePreview(holder,path));
                } else {
                    holder.ivl.setVisibility(View.INVISIBLE);
                }
            }
            // The listener captures the position at bind time. removeItem's notifyDataSetChanged
            // rebinds every row, so each listener then holds its new index.
            holder.ivDelete.setOnClickListener(v -> removeItem(position, v));
        }

        private void showImagePreview(Holder holder, String path) {
            GalleryUtil.toGallery(mActivity, path, holder.ivl);
        }

        private void removeItem(int position, View v) {
            // Removal by index changes the live list that getRectifyProjectData returns.
            mItemList.remove(position);
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return mItemList.size();
        }


        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImgVideoLayout ivl;
            ImageView ivDelete;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                ivl = itemView.findViewById(R.id.ivl);
                ivDelete = itemView.findViewById(R.id.iv_delete);
            }
        }
    }



}
