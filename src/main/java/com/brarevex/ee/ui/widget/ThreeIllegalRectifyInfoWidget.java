/*
 * Shows a read-only summary of a rectification record. The widget inflates its own layout and
 * caches its child views once, and setWidgetData copies fields from a ThreeIllegalDetailBean into
 * them. The inner Adapter lists the record's rectify items, each with a labelled name and, when a
 * photo is present, that photo loaded through ImgVideoLayout; tapping the photo opens
 * GalleryUtil's preview. The activity passed to setWidgetData is kept in a field and used later by
 * the adapter, so setWidgetData must run before any rows bind.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;

import java.util.List;

public class ThreeIllegalRectifyInfoWidget extends FrameLayout {


    private TextView mTvTime,mTvContent,mTvRectifyName,mTvCcName,mTvCheckName,mTvSave;
    private RecyclerView mRecyclerView;
    private Activity mActivity;


    public ThreeIllegalRectifyInfoWidget(@NonNull Context context) {
        this(context, null);
    }

    public ThreeIllegalRectifyInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ThreeIllegalRectifyInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this widget as the root attaches the layout's views directly under the
        // FrameLayout, where initView then looks them up.
        LayoutInflater.from(context).inflate(R.layout.widget_three_illegal_rectify_info,this);
        initView();
    }

    private String getCcName(List<ThreeIllegalDetailBean.TvrCopyUserListBean> list) {
        // Joins the names with a full-width comma, so names A, B, C give "A，B，C". An empty list
        // gives an empty string, and null entries are skipped.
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
        mTvContent = findViewById(R.id.tv_content);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvRectifyName = findViewById(R.id.tv_rectify_name);
        mTvCheckName = findViewById(R.id.tv_check_name);
        mTvCcName = findViewById(R.id.tv_cc_name);
        mTvSave = findViewById(R.id.tv_save);
        // Turns off the list's own nested scrolling so that scroll gestures go to an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setWidgetData(Activity activity, ThreeIllegalDetailBean detailBean) {
        this.mActivity = activity;
        mTvTime.setText(detailBean.getRectifyTerm());
        mTvRectifyName.setText(detailBean.getRectifyUserName());
        mTvCcName.setText(getCcName(detailBean.getTvrCopyUserList()));
        mTvContent.setText(detailBean.getRectifySecumeas());
        mTvCheckName.setText(detailBean.getAcceptUserName());

        List<ThreeIllegalDetailBean.TvrRectifyItemListBean> rectifyItemList = detailBean.getTvrRectifyItemList();
        // An adapter is installed only when there are items. With an empty list the RecyclerView
        // keeps whatever adapter it had before.
        if (CollectionUtil.notEmpty(rectifyItemList)) {
            Adapter adapter = new Adapter();
            adapter.setAdapterData(rectifyItemList);
            mRecyclerView.setAdapter(adapter);
        }
    }



    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        public void setAdapterData(List<ThreeIllegalDetailBean.TvrRectifyItemListBean> data) {
            this.itemList = data;
        }

        private List<ThreeIllegalDetailBean.TvrRectifyItemListBean> itemList;

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_illegal_rectify_info, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ThreeIllegalDetailBean.TvrRectifyItemListBean bean = itemList.get(position);
            if (bean != null) {
                // The item layout's tv_company view holds the name, prefixed with a label.
                holder.tvName.setText("项目名称："+bean.getRectifyItemName());
                String file = bean.getRectifyItemPhoto();
                if (!TextUtils.isEmpty(file)) {
                    // The callback receives the path of the tapped media and passes it to
                    // showImagePreview together with this holder, whose layout serves as the
                    // preview's anchor view.
                    holder.ivl.setNetData(mActivity, "视图", file, path -> showImagePreview(holder,path));
                }
            }
        }

        private void showImagePreview(Holder holder, String path) {
            GalleryUtil.toGallery(mActivity,path,holder.ivl);
        }


        @Override
        public int getItemCount() {
            // setAdapterData assigns itemList before the adapter is attached, so the list is
            // non-null when the RecyclerView asks for the count.
            return itemList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImgVideoLayout ivl;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_company);
                ivl = itemView.findViewById(R.id.ivl);
            }
        }
    }





}
