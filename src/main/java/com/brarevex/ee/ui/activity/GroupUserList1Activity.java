/*
 * Lets the user pick one or more user groups of the logged-in user's enterprise, then returns
 * every member of the picked groups to the calling screen. init creates the shared state: the
 * selection list, the row list, the adapter, the loading dialog and the user info. initView and
 * initData then use that state. getData fetches the groups, and transformData and transformUser
 * convert each record and its users JSON into the group and People shapes that the rest of the
 * screen uses. Tapping a row toggles it in selectGroup. The confirm button decodes each selected
 * group's users JSON into People, joins them together and finishes with result code 101.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserGroup1Record;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupUserList1Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "GroupUserListActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.btn_sure, needClick = true)
    private Button btn_sure;

    private MyAdapter myAdapter;
    /**
     * Groups the user has ticked. A group counts as selected when its id matches, not when it is
     * the same object, so a group rebuilt by a reload still shows as selected.
     */
    private List<UserGroupRecord.ObjectBean> selectGroup;
    /**
     * Rows the adapter renders: type 0 wraps a UserGroupRecord.ObjectBean, and type 1 is a
     * placeholder row for an empty result.
     */
    private List<AnyItem> list;
    private LoginRecord.object mUserInfo;
    private LoadingDialog loadingDialog;

    /**
     * Shows the loading dialog and dismisses it on both success and error. With code 1 and a
     * non-empty group list, the rows are cleared and rebuilt. With code 1 and no groups, nothing
     * is cleared, and a type 1 placeholder is added only if the list holds no rows yet.
     */
    private void getData(){
        loadingDialog.show();
        // mUserInfo comes from init; the enterprise id is turned into a String by concatenating it
        // with an empty string.
        HttpUtil.getInstance().selectUserGroup1(mUserInfo.enterpriseId+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UserGroup1Record>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull UserGroup1Record userGroup1Record) {
                loadingDialog.dismiss();
                if(userGroup1Record.code == 1){
                    if(CollectionUtil.notEmpty(userGroup1Record.object)){
                        list.clear();
                        // Converts the server's UserGroup1Record shape into
                        // UserGroupRecord.ObjectBean, so rows, selection and the confirm step all
                        // work on one type.
                        List<UserGroupRecord.ObjectBean> data = transformData(userGroup1Record.getObject());
                        if(CollectionUtil.notEmpty(data)){
                            for (UserGroupRecord.ObjectBean object : data) {
                                list.add(new AnyItem(0, object));
                            }
                        }
                    } else {
                        if(list.size() == 0){
                            list.add(new AnyItem(1, new Object()));
                        }
                    }
                    myAdapter.notifyDataSetChanged();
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
     * mContext is cast to Activity, so it must be one. The caller then receives result code 101
     * with a "people" extra in its onActivityResult, under the requestCode it passed.
     */
    public static void startActivityResult(Context mContext, int requestCode){
        Intent intent = new Intent(mContext, GroupUserList1Activity.class);
        ((Activity)mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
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
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 answered with 101. An id other than the -1 default patches the
        // matching row's name and stores the returned people as a JSON users string. A missing id
        // reloads the whole list from the server.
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
                // Gathers the members of all selected groups, in selection order. Members shared
                // by two selected groups are not merged, so they appear once per group.
                ArrayList<SubEnterpriseRecord.People> people = new ArrayList<>();
                if(selectGroup != null && selectGroup.size() > 0){
                    for (UserGroupRecord.ObjectBean objectBean : selectGroup) {
                        // Each group's users string holds a JSON array of People. A null result is
                        // skipped, so a group with no users string adds nothing.
                        ArrayList<SubEnterpriseRecord.People> groupPeople = GsonUtil.getGson().fromJson(objectBean.getUsers(), new TypeToken<ArrayList<SubEnterpriseRecord.People>>(){}.getType());
                        if(groupPeople != null){
                            people.addAll(groupPeople);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("people", people);
                // Result code 101 is the value the onActivityResult handlers in these screens
                // check for.
                setResult(101, intent);
                finish();
                break;
            default:
        }
    }

    /**
     * Copies each non-null server group into a UserGroupRecord.ObjectBean, setting gname as the
     * group name and keeping the id. The users JSON is rewritten by transformUser only when it is
     * non-empty; otherwise users stays unset. For example, three entries with the middle one null
     * give a two-element result.
     */
    private List<UserGroupRecord.ObjectBean> transformData(List<UserGroup1Record.ObjectBean> list){
        List<UserGroupRecord.ObjectBean> ret = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UserGroup1Record.ObjectBean objectBean = list.get(i);
            if(objectBean == null){
                continue;
            }
            UserGroupRecord.ObjectBean group = new UserGroupRecord.ObjectBean();
            group.setGroupName(objectBean.getGname());
            group.setId(objectBean.getId());
            String users = objectBean.getUsers();
            if(!TextUtils.isEmpty(users)){
                group.setUsers(transformUser(users));
            }
            ret.add(group);
        }
        return ret;
    }

    /**
     * Parses users as a JSON array of UserBean and rebuilds each non-null entry as People(id,
     * userName, 0), then serialises the result back to JSON. If parsing throws, the array is
     * empty, or every entry is null, the input string is returned unchanged. For example, an array
     * with two users and one null becomes a JSON array of two People.
     */
    private String transformUser(String users){
        try {
            ArrayList<UserGroup1Record.UserBean> ret = GsonUtil.getGson().fromJson(users, new TypeToken<ArrayList<UserGroup1Record.UserBean>>(){}.getType());
            if(CollectionUtil.notEmpty(ret)){
                ArrayList<SubEnterpriseRecord.People> temp = new ArrayList<>();
                for (int i = 0; i < ret.size(); i++) {
                    UserGroup1Record.UserBean userBean = ret.get(i);
                    if(userBean == null){
                        continue;
                    }
                    temp.add(new SubEnterpriseRecord.People(userBean.getId(), userBean.getUserName(), 0));
                }
                if(CollectionUtil.notEmpty(temp)){
                    users = GsonUtil.getGson().toJson(temp);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return users;
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.group_user_list_activity;
    }

    /**
     * Reads the activity's list and selectGroup directly. It holds no data of its own, so every
     * change must be followed by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The row type is the AnyItem's type field: 0 selects the group layout, and any other
            // value selects the no-data layout.
            return list.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only type 0 gets a group row. Every other type falls through to the placeholder
            // layout.
            switch(viewType){
                case 0:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_user_1_item, null);
                    return new VH1(itemView);

                    default:
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        return new VH2(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            switch(getItemViewType(position)){
                case 0:
                    VH1 vh1 = (VH1) holder;

                    UserGroupRecord.ObjectBean objectBean = (UserGroupRecord.ObjectBean) anyItem.object;
                    vh1.tv_name.setText(objectBean.getGroupName());
                    // The selected flag is worked out from selectGroup on every bind, so a
                    // recycled view never keeps the flag of the group it showed before.
                    vh1.tv_name.setSelected(isSelect(objectBean));
                    vh1.tv_name.setOnClickListener(v->toggleSelect(objectBean, v));
                    break;
                    default:
            }
        }

        /**
         * If a group with the same id is already selected, every entry with that id is removed;
         * otherwise the group is appended. The whole list is then redrawn so each row's selected
         * state is refreshed.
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
         * Linear scan of selectGroup comparing ids; an empty selection returns false.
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
         * Holder for a group row; only its name view is used, for both the text and the
         * tap-to-select action.
         */
        class VH1 extends RecyclerView.ViewHolder{
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            public VH1(View view){
                super(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        /**
         * Holder for the placeholder row; onBindViewHolder binds no data to it.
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
