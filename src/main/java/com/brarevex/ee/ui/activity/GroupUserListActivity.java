/*
 * Shows the enterprise's user groups as swipeable rows that can be selected, edited, deleted or
 * added, then returns the members of the selected groups to the calling screen. The caller passes
 * a company list, which is forwarded unchanged to GroupUserAddActivity in two cases: from the
 * toolbar add icon, and from a row's detail button, which also passes the group id. Both launches
 * use request code 100. A reply with code 101 either patches the edited row or reloads through
 * getData. A successful delete removes the group from both the rows and the selection. Confirming
 * joins the selected groups' users JSON into one People list, which is returned with code 101.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GroupUserListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "GroupUserListActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.btn_sure, needClick = true)
    private Button btn_sure;

    /**
     * Company list received from the caller; it stays null when the launching intent carries none.
     * It is only passed on to GroupUserAddActivity.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private MyAdapter myAdapter;
    /**
     * Selected groups, matched by id so a reloaded copy still counts as selected.
     */
    private List<UserGroupRecord.ObjectBean> selectGroup;
    /**
     * Rows for the adapter: type 0 holds a group, and type 1 is the empty-list placeholder.
     */
    private List<AnyItem> list;
    private LoginRecord.object mUserInfo;
    private LoadingDialog loadingDialog;

    /**
     * Starts GroupUserAddActivity with request code 100, the code onActivityResult listens for.
     * Unlike openEditActivity, it sends no id extra.
     */
    private void openAddActivity(int position, View view){
        Intent intent = new Intent();
        intent.setClass(this, GroupUserAddActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, 100);
    }

    /**
     * Rebuilds the rows only when the response has code 1 and a non-null object list. If that list
     * is empty, one placeholder row is added. If the object is null, the rows and the view are
     * left as they were.
     */
    private void getData(){
        loadingDialog.show();
        HttpUtil.getInstance().selectUserGroup(mUserInfo.enterpriseId+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UserGroupRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(UserGroupRecord userGroupRecord) {
                loadingDialog.dismiss();
                // A null record or any code other than 1 is shown to the user as a network error
                // toast.
                if(userGroupRecord != null && userGroupRecord.getCode() == 1){
                    if(userGroupRecord.getObject() != null){
                        List<UserGroupRecord.ObjectBean> object = userGroupRecord.getObject();
                        list.clear();
                        if(object != null && object.size() > 0){
                            for (UserGroupRecord.ObjectBean objectBean : object) {
                                list.add(new AnyItem(0, objectBean));
                            }
                        }
                        if(list.size() == 0){
                            list.add(new AnyItem(1, new Object()));
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * mContext is cast to Activity, so it must be one. The company list travels as an extra that
     * init reads back under the same "companyList" key.
     */
    public static void startActivityResult(Context mContext, ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList, int requestCode){
        Intent intent = new Intent(mContext, GroupUserListActivity.class);
        intent.putExtra("companyList",mCompanyList);
        ((Activity)mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        // The company list is read before the rest of the state is built, so openAddActivity and
        // openEditActivity can forward it later.
        Intent intent = getIntent();
        if (intent != null) {
            mCompanyList = intent.getParcelableArrayListExtra("companyList");
        }
        selectGroup = new ArrayList<>();
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        setTitleStr("群组列表");
        // Puts one image button, the add icon, on the right of the title bar. Its click handler
        // receives the button's position and view and opens the add screen.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.rc_ext_tab_add}), (position, view)->openAddActivity(position, view));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles replies from the add and edit screens, both launched with 100. An id other than
        // the -1 default updates that row's name and stores its people as JSON users. A missing
        // id, as after adding a new group, reloads the full list from the server.
        if(requestCode == 100 && resultCode == 101 && data != null){
            int id = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");
            List<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            if(id != -1){
                for (AnyItem anyItem : list) {
                    if(anyItem.object instanceof UserGroupRecord.ObjectBean){
                        if(((UserGroupRecord.ObjectBean) anyItem.object).getId() == id){
                            ((UserGroupRecord.ObjectBean) anyItem.object).setGroupName(name);
                            ((UserGroupRecord.ObjectBean) anyItem.object).setUsers(GsonUtil.getGson().toJson(people));
                        }
                    }
                }
                myAdapter.notifyDataSetChanged();
            } else {
                getData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_sure:
                // Joins the members of every selected group. A person in two selected groups is
                // added twice.
                ArrayList<SubEnterpriseRecord.People> people = new ArrayList<>();
                if(selectGroup != null && selectGroup.size() > 0){
                    for (UserGroupRecord.ObjectBean objectBean : selectGroup) {
                        // Each group's users string is expected to be a JSON array of People. A
                        // null result adds nothing.
                        ArrayList<SubEnterpriseRecord.People> groupPeople = GsonUtil.getGson().fromJson(objectBean.getUsers(), new TypeToken<ArrayList<SubEnterpriseRecord.People>>(){}.getType());
                        if(groupPeople != null){
                            people.addAll(groupPeople);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("people", people);
                // 101 is the result code that the caller's onActivityResult must check.
                setResult(101, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.group_user_list_activity;
    }

    /**
     * Adapter built on the swipe library's RecyclerSwipeAdapter, which needs
     * getSwipeLayoutResourceId to find each row's SwipeLayout. Like the rest of the screen, it
     * works on the activity's list and selectGroup fields.
     */
    class MyAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder>{

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe_layout;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type chooses the holder: 0 gives a group row, and any other value gives
            // the placeholder.
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch(viewType){
                case 0:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_user_item, null);
                    return new VH1(itemView);

                    default:
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        return new VH2(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            switch(getItemViewType(position)){
                case 0:
                    VH1 vh1 = (VH1) holder;

                    UserGroupRecord.ObjectBean objectBean = (UserGroupRecord.ObjectBean) anyItem.object;
                    vh1.tv_name.setText(objectBean.getGroupName());
                    // Selection is recomputed from selectGroup on each bind, so recycled rows show
                    // the state of their current group.
                    vh1.tv_name.setSelected(isSelect(objectBean));
                    vh1.tv_name.setOnClickListener(v->toggleSelect(objectBean, v));

                    vh1.swipe_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    //设置底部view到Surface的模式
                    vh1.swipe_layout.addDrag(SwipeLayout.DragEdge.Right, vh1.ll_opera);

                    // Resets the row to closed without animation, so a recycled view does not
                    // appear swiped open for a different group.
                    vh1.swipe_layout.close(false);

                    //打开详情
                    vh1.btn_detail.setOnClickListener(v->openEditActivity(vh1, objectBean, v));
                    //删除
                    vh1.btn_delete.setOnClickListener(v->deleteGroup(vh1, objectBean, v));
                    break;
                    default:
            }
        }

        /**
         * Deselects by removing every entry whose id matches, or selects by appending the group,
         * then redraws all rows.
         */
        private void toggleSelect(UserGroupRecord.ObjectBean objectBean, View view){
            if(isSelect(objectBean)){
                Iterator<UserGroupRecord.ObjectBean> iterator = selectGroup.iterator();
                while(iterator.hasNext()){
                    UserGroupRecord.ObjectBean item = iterator.next();
                    if (item.getId() == objectBean.getId()) {
                        iterator.remove();
                    }
                }
            } else {
                selectGroup.add(objectBean);
            }
            notifyDataSetChanged();
        }

        /**
         * Closes the swipe panel before leaving, then opens GroupUserAddActivity with the company
         * list and this group's id. When the edit screen replies with 101 and that id,
         * onActivityResult updates this row in place instead of reloading.
         */
        private void openEditActivity(VH1 vh, UserGroupRecord.ObjectBean objectBean, View view){
            vh.swipe_layout.close(false);
            Intent intent = new Intent();
            intent.setClass(GroupUserListActivity.this, GroupUserAddActivity.class);
            intent.putParcelableArrayListExtra("companyList", mCompanyList);
            intent.putExtra("id", objectBean.getId());
            startActivityForResult(intent, 100);
        }

        /**
         * Closes the swipe panel and shows the loading dialog while the server deletes the group
         * by id. Only a reply with code 1 changes local state; a null reply, another code or an
         * error shows a network error toast.
         */
        private void deleteGroup(VH1 vh, UserGroupRecord.ObjectBean objectBean, View view){
            vh.swipe_layout.close(false);
            loadingDialog.show();
            HttpUtil.getInstance().deleteUserGroupById(objectBean.getId()+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(CommitsRecord commitsRecord) {
                    loadingDialog.dismiss();
                    if(commitsRecord != null && commitsRecord.code == 1){
                        // Removes every row holding a group with the deleted id. An iterator is
                        // used because removing from a list while looping over it with for-each
                        // throws ConcurrentModificationException.
                        Iterator<AnyItem> iterator = list.iterator();
                        while(iterator.hasNext()){
                            AnyItem listItem = iterator.next();
                            if(listItem.object instanceof UserGroupRecord.ObjectBean){
                                if(((UserGroupRecord.ObjectBean) listItem.object).getId() == objectBean.getId()){
                                    iterator.remove();
                                }
                            }
                        }
                        // Also drops the group from the selection, so confirming after a delete
                        // cannot return the deleted group's members.
                        Iterator<UserGroupRecord.ObjectBean> selectIterator = selectGroup.iterator();
                        while(selectIterator.hasNext()){
                            if(selectIterator.next().getId() == objectBean.getId()){
                                selectIterator.remove();
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        DebugUtil.toast("网络异常~");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            });
        }

        /**
         * Linear scan of selectGroup by id; an empty selection returns false.
         */
        private boolean isSelect(UserGroupRecord.ObjectBean objectBean){
            boolean select = false;
            for (UserGroupRecord.ObjectBean people : selectGroup) {
                if(people.getId() == objectBean.getId()){
                    select = true;
                    break;
                }
            }
            return select;
        }

        /**
         * Holder for a swipeable group row. tv_name shows the name and toggles selection, and
         * ll_opera holds the detail and delete buttons that a right-edge drag reveals.
         */
        class VH1 extends RecyclerView.ViewHolder{
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            @ViewInject(id = R.id.btn_delete)
            Button btn_delete;
            @ViewInject(id = R.id.btn_detail)
            Button btn_detail;

            @ViewInject(id = R.id.swipe_layout)
            SwipeLayout swipe_layout;
            @ViewInject(id = R.id.ll_opera)
            LinearLayout ll_opera;

            public VH1(View view){
                super(view);
                // The layout params are set here
                // because the row was inflated without a parent.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        /**
         * Holder for the placeholder row; onBindViewHolder binds nothing to it.
         */
        class VH2 extends RecyclerView.ViewHolder{
            public VH2(View view){
                super(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
