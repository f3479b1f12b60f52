/*
 * Lets the current checker pick safety-measure items from a list passed in by the caller, then
 * hands the updated list back. initView reads the checker's name and id plus "list_all" from the
 * Intent. getData wraps each item in a list row and preselects the ones already carrying this
 * checker's id, and MyAdapter draws the rows and sends taps to addOrRemoveVideo. Selection state
 * lives in two places that must stay in step: the check user fields on each item in list_all, and
 * list_select, where items are matched by number. The "完成" button returns the changed list_all
 * together with a number string built from the selection.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectAqcsActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * Adapter rows: one type 0 row per list_all item at the same index, or a single type 1
     * placeholder row when list_all is empty. addOrRemoveVideo relies on this index alignment.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    /**
     * Items this checker has ticked. Entries are the same objects held in list_all, and hasVideo
     * and removeVideo identify them by getNum.
     */
    private ArrayList<SelectAqcsResultBean> list_select = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_all ;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    private String checkUserName;
    /**
     * Defaults to 0 when the extra is missing. 0 is also the id written to an item when it is
     * deselected.
     */
    private int checkUserId;
    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.job_ticket_assessment_activity;
        activity_theme = APP_THEME.WHITE_THEME;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("安全措施");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this, -1, null);
        et_search.setVisibility(View.GONE);

        checkUserName = getIntent().getStringExtra("checkUserName");
        checkUserId = getIntent().getIntExtra("checkUserId",0);

        // Reset here so that getData fills it from list_all alone.
        list_select = new ArrayList<>();
        list_all = getIntent().getParcelableArrayListExtra("list_all");
        // Falls back to an empty list so that later size checks and the result step never receive
        // null.
        if(CollectionUtil.isEmpty(list_all)){
            list_all = new ArrayList<>();
        }
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        getData();

        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), this::finishWithResult);
    }

    /**
     * Rebuilds the rows from list_all. For items with check user ids 5, 0 and 7 and a checkUserId
     * of 5, only the first item goes into list_select, while all three become type 0 rows.
     */
    private void getData() {
        list.clear();
        if(CollectionUtil.notEmpty(list_all)){
            for(int i = 0 ; i < list_all.size() ;i ++){
                if(list_all.get(i).getCheckUserId() == checkUserId){
                    list_select.add(list_all.get(i));
                }
                list.add(new AnyItem(0, list_all.get(i)));
            }
        }else{
            list.add(new AnyItem(1, null));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the selection number string only when something is selected and sends an empty string
     * otherwise. The result, with code 101, is set only when list_all has items; with an empty
     * list the activity just finishes. checkUserId goes back as a String, so the receiver must
     * read it with getStringExtra.
     */
    private void finishWithResult(int resourceId, View view) {
        String aqcsNumber = "";
        if(CollectionUtil.notEmpty(list_select)){
            aqcsNumber = WorkUtil.getAqcsNumber(list_select);
        }

        if(CollectionUtil.notEmpty(list_all)){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list_all", list_all);
            intent.putExtra("aqcsNumber", aqcsNumber);
            intent.putExtra("checkUserName", checkUserName);
            intent.putExtra("checkUserId", String.valueOf(checkUserId));
            setResult(101, intent);
        }
        finish();
    }

    /**
     * Removes the first selected item whose number equals the argument. The argument is an item
     * number, compared with getNum, not an adapter position.
     */
    private void removeVideo(int position) {
        for (int i = 0; i < list_select.size(); i++) {
            if (list_select.get(i).getNum() == position) {
                list_select.remove(i);
                return;
            }
        }
    }

    /**
     * Linear search of list_select by item number. Returns false when the list is null or empty.
     */
    private boolean hasVideo(int position) {
        if (list_select != null && list_select.size() > 0) {
            for (int i = 0; i < list_select.size(); i++) {
                if (list_select.get(i).getNum() == position) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows type 0 rows as selectable items and type 1 as the empty placeholder. getData produces
     * only these two types; any other type gets the footer holder.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
            AnyItem data = list.get(position);
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) holder;
                SelectAqcsResultBean object = (SelectAqcsResultBean) data.object;
                vh.tv_number.setText(""+object.getNum());
                vh.tv_content.setText(object.getOrginContent());
                // A row owned by another checker (a nonzero id that is not ours) is greyed out and
                // shows the blocked icon. Otherwise the tick follows list_select, so both unowned
                // rows and our own rows stay selectable.
                if(object.getCheckUserId() != checkUserId && object.getCheckUserId() != 0 ){
                    vh.iv_unSel.setVisibility(View.VISIBLE);
                    vh.ll_all.setBackgroundResource(R.color.cl_ECECEC);
                }else{
                    vh.iv_sel.setSelected(hasVideo(object.getNum()));
                    vh.iv_unSel.setVisibility(View.GONE);
                    vh.ll_all.setBackgroundResource(R.color.white);
                }
                // The listener is set again on every bind and captures this row's item and adapter
                // position.
                vh.ll_all.setOnClickListener(v -> onItemClick(object, position, v));
            }
        }

        private void onItemClick(SelectAqcsResultBean object, int position, View v) {
            // Uses the same ownership test as binding, so a greyed row only shows the toast when
            // tapped.
            if(object.getCheckUserId() != checkUserId && object.getCheckUserId() != 0){
                DebugUtil.toast("已经被其他人选择了，不能重复");
                return;
            }

            addOrRemoveVideo(object,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_aqjc, null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_all)
            LinearLayout ll_all;
            @ViewInject(id = R.id.tv_content)
            TextView tv_content;
            @ViewInject(id = R.id.tv_number)
            TextView tv_number;
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;
            @ViewInject(id = R.id.iv_unSel)
            ImageView iv_unSel;

            public VH1(View itemView) {
                super(itemView);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. They are set here because the
                // layout is inflated with a null parent and so carries no RecyclerView params.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

    }

    /**
     * Toggles one item. If its number is already selected, this clears the owner name and id on
     * the list_all entry and drops it from list_select; otherwise it writes this checker onto the
     * item and adds it. position indexes list_all directly, which works because each type 0 row
     * sits at the same index as its item. The whole list is redrawn afterwards.
     */
    private void addOrRemoveVideo(SelectAqcsResultBean object, int position) {
        if (this.hasVideo(object.getNum())) { // 取消选择
            list_all.get(position).setCheckUserName("");
            list_all.get(position).setCheckUserId(0);
            this.removeVideo(object.getNum());
        } else {
            list_all.get(position).setCheckUserName(checkUserName);
            list_all.get(position).setCheckUserId(checkUserId);
            list_select.add(list_all.get(position));
        }
        myAdapter.notifyDataSetChanged();
    }

}
