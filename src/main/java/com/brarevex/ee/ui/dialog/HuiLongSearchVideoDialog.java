/*
 * Shows a dialog anchored to the bottom of the screen with five demo groups in an expandable list.
 * Groups expand and collapse through the adapter's arrow callback. The constructor inflates the
 * layout, binds the annotated views and sets up the window, then fills parentData and childData
 * and hands both to the adapter. Tapping a child logs its name. The close and confirm buttons both
 * dismiss the dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ExpandableListViewBean;
import com.brarevex.ee.ui.adapter.HLVideoListExpandAdapter;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class HuiLongSearchVideoDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.teamLists)
    ExpandableListView teamLists;
    private List<ExpandableListViewBean> parentData = new ArrayList<>();
    private List<List<ExpandableListViewBean>> childData = new ArrayList<>();
    private HLVideoListExpandAdapter expandAdapter;
    @ViewInject(id = R.id.tv_reset, needClick = true)
    TextView tv_reset;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    TextView tv_confirm;
    @ViewInject(id = R.id.iv_close, needClick = true)
    ImageView iv_close;
    private Activity activity;
    private OnOKCancelListener mListener;

    /**
     * The order matters: setContentView gives the dialog its window before init adjusts it, and
     * init binds teamLists, which initView uses right away.
     */
    public HuiLongSearchVideoDialog(@NonNull Activity activity, OnOKCancelListener listener) {
        super(activity, R.style.dialog);
        this.mListener = listener;
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_hui_long_search_video, null);
        setContentView(rootView);
        init(rootView);
        initView();
    }


    private void init(View rootView) {
        // Fills the @ViewInject fields from rootView, so it has to run before initView touches
        // teamLists.
        ViewInjectUtil.initNotInActivity(this, rootView);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
            dialogWindow.setGravity(Gravity.BOTTOM); // 出现在底部
            // Full width with content height, so the sheet spans the bottom edge and grows only as
            // tall as the list needs.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // Builds groups with ids 0 to 4. Every entry of childData is the same parentData list, so
        // each group lists those five entries as its children, and childData.get(g).get(c)
        // resolves to parentData.get(c).
        for (int i = 0; i < 5; i++) {
            parentData.add(new ExpandableListViewBean(i, "演示单位" + i + "1"));
            childData.add(parentData);
        }

        expandAdapter = new HLVideoListExpandAdapter(activity, parentData, childData);
        teamLists.setGroupIndicator(null); // 加上这个属性，展开部分就不会有右边的箭头指示了
        teamLists.setAdapter(expandAdapter);
        teamLists.setOnGroupClickListener(null); // 先释放默认的点击事件
        // 点击事件回调，这里的groupPos代表的是组件position
        expandAdapter.addOnGroupArrowClickListener(new HLVideoListExpandAdapter.OnGroupArrowClickListener() {
            @Override
            public void onArrowClick(int groupPos, boolean arrowDown) {
                if (arrowDown) {
                    // 自带方法，展开某个group
                    teamLists.expandGroup(groupPos);
                } else {
                    // 自带方法，敛上某个group
                    teamLists.collapseGroup(groupPos);
                }
            }
        });
        // 点击事件传递回调，这里的groupPos代表的是组件position
        expandAdapter.OnUpdateClickListener(new HLVideoListExpandAdapter.OnLookVideoClickListener() {
            @Override
            public void onLookVideoClick(int groupPos, int childPos) {

                // groupPos and childPos come from the adapter. Because the child lists are shared,
                // group 3 child 2 logs the name of parentData entry 2.
                DebugUtil.log("data=", childData.get(groupPos).get(childPos).getName());
            }
        });
        // 添加数据
        expandAdapter.updateLists(parentData, childData);
        // 更新！
        expandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Close and confirm behave the same. Neither passes anything to the OnOKCancelListener
        // given to the constructor.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_reset:
                reset();
                break;
        }
    }

    private void reset() {
    }

    public interface OnOKCancelListener {
        void ok(String startTime, String endTime);
    }

    /**
     * Item decoration that pads each RecyclerView item by 5 px left and right and 10 px top and
     * bottom. The values are raw pixels, not dp.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(5, 10, 5, 10);
        }
    }
}
