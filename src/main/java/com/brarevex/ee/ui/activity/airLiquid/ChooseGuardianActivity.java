/*
 * Lets the user pick people from the current enterprise's staff, which is fetched over the
 * network, with sub-enterprises listed above them. setItemList flattens the company list and the
 * sorted, search-filtered user list into itemList. MyAdapter draws that list as section headers,
 * enterprise rows and selectable people rows, and the FastIndexBar takes its letters from it and
 * uses it for jumps. Tapping a person toggles them in peopleList, the shared selection. That
 * selection is returned with result code 101 when 完成 is pressed, and it is passed down when a
 * sub-enterprise is opened. A 101 result from that child screen is forwarded straight back to this
 * screen's caller.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChooseMultPeopleNextActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseGuardianActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener{

    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    /**
     * Created in initView; setItemList calls notifyDataSetChanged on it, so it must exist before
     * any list is built.
     */
    private MyAdapter myAdapter;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    //列表项类型: 0 分组标题, 1 人员, 2 企业
    private List<AnyItem> itemList;
    /**
     * Holds the complete list from the server; every search filters from here, so it is never
     * replaced by a filtered list.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;//全部数据
    /**
     * Is either the same list object as beanTotalList or a new filtered list. setItemList sorts it
     * in place, so while it aliases beanTotalList the full list gets sorted too.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;//搜索过滤的数据
    /**
     * Comes from the launching intent with the user's own enterprise removed in initData, and is
     * handed on unchanged to each sub-enterprise screen.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete,needClick = true)
    private ImageView iv_delete;
    /**
     * The current selection, matched by peopleId. It starts from the intent's "people" extra, and
     * it is the list that is returned to the caller and passed to child screens.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    private LoadingDialog loadingDialog;
    private Disposable guardianDisposable;

    /**
     * Uses loadingDialog from init and, through setItemList, myAdapter from initView, so both must
     * have run before this.
     */
    @Override
    public void initData() {
        //过滤自己所在的企业
        if (companyList != null && companyList.size() > 0) {
            // Removing through the iterator is what lets entries be dropped during the loop
            // without a ConcurrentModificationException.
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            while (iterator.hasNext()) {
                SubEnterpriseRecord.ObjectBean bean = iterator.next();
                if (bean.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    iterator.remove();
                }
            }
            // Builds the list right away so the enterprises show while the staff request is still
            // pending.
            setItemList();
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        loadingDialog.show();
        HttpUtil.getInstance().getApplyOrderGuardianList(paramMap)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<GetZpUsersRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so onDestroy can cancel the request if the screen closes before it
                    // answers.
                    guardianDisposable = d;
                }

                @Override
                public void onSuccess(GetZpUsersRecord getZpUsersRecord) {
                    loadingDialog.dismiss();
                    // Only code 1 counts as success; any other code shows the server's message
                    // instead.
                    if(getZpUsersRecord!=null && getZpUsersRecord.code==1){
                        if(getZpUsersRecord.object.size()>0) {
                            for (SearchUserBarbarismRecord.ListBean bean : getZpUsersRecord.object) {
                                bean.setUserName(bean.userName);
                            }
                            // Both fields point to the same list, so no search filter is active
                            // after a load.
                            beanTotalList = getZpUsersRecord.object;
                            userList = getZpUsersRecord.object;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }else{
                            DebugUtil.toast("没有下属人员~");
                        }
                    }else{
                        DebugUtil.toast(getZpUsersRecord.message);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~"+e.getMessage());
                }
            });

    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(this.getWindow());
        setTitleStr("选择人员");
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be absent. companyList may stay null, which setItemList handles by
            // creating an empty list.
            peopleList = intent.getParcelableArrayListExtra("people");
            companyList = intent.getParcelableArrayListExtra("companyList");
        }
        // Defaulting to an empty list lets hasPeople, addOrRemovePeople and confirmSelection work
        // without null checks.
        if (peopleList == null) {
            peopleList = new ArrayList<>();
        }
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);
        // The 完成 button ignores its position and view and just returns the current selection.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING  , Collections.singletonList("完成"), (position, v) -> {
            confirmSelection(position,v);
        });

        et_search.setHint("请输入");
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                // An empty query restores the full list; if nothing has loaded yet, only the
                // delete icon changes.
                if (TextUtils.isEmpty(content)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            // && binds tighter than ||, so each field is checked for emptiness
                            // before its own indexOf. The match is a plain substring test, so the
                            // query "张" matches a userName "张三" or any organName containing 张.
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(content) != -1 || !TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(content) != -1) {
                                userList.add(bean);
                            }
                        }
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Uses result code 101, the same code onActivityResult accepts from the child screen, so both
     * paths hand back results the same way.
     */
    private void confirmSelection(int position, View v){
        Intent intent = new Intent();
        intent.putExtra("people", peopleList);
        setResult(101, intent);
        finish();
    }

    //过滤掉空数据和自己
    private List<SearchUserBarbarismRecord.ListBean> filterMe(List<SearchUserBarbarismRecord.ListBean> list) {
        Iterator<SearchUserBarbarismRecord.ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SearchUserBarbarismRecord.ListBean bean = iterator.next();
            if (bean == null || bean.userId == LoginUtil.getUserInfo().id) {
                iterator.remove();
            }
        }
        return list;
    }


    /**
     * Rebuilds itemList in this order: a "#" header, then the enterprises (only while the device
     * has a network), then the users grouped under letter headers.
     */
    private void setItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        itemList.add(new AnyItem(0, "#"));
        if (companyList == null) {
            companyList = new ArrayList<>();
        }
        if (JudgeNetUtil.hasNet(this)) {
            for (int i = 0; i < companyList.size(); i++) {
                itemList.add(new AnyItem(2, companyList.get(i)));
            }
        }
        if (userList != null && userList.size() > 0) {
            // The grouping below depends on this sort putting equal firstLetter values next to
            // each other.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                // The first user gets a header only if its letter is in A–Z. Each later user gets
                // a header whenever its letter differs from the previous one. For sorted letters
                // A, A, C this adds A, user, user, C, user.
                if (i == 0) {
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                        itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }

        // The adapter reads itemList directly, so it has to be told after every rebuild.
        myAdapter.notifyDataSetChanged();

        {
            //索引条
            StringBuilder builder = new StringBuilder();
            // Joins every header's text in list order, for example "#AC". Because "#" is always
            // added, the string is never empty.
            for (AnyItem anyItem : itemList) {
                if (anyItem.type == 0) {
                    builder.append((String) anyItem.object);
                }
            }
            if (!TextUtils.isEmpty(builder)) {
                index_bar.setLettersData(builder.toString());
            }
        }
    }


    /**
     * The AnyItem type codes 0, 1 and 2 double as view types. The count of 3 keeps convertView
     * reuse within a single type, which the holder casts in getView depend on.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            //分组标题类型置顶
            return position == 0;

        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public int getCount() {
            // Reports zero until setItemList has created itemList.
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public AnyItem getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemType = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (itemType) {
                //分组标题
                case 0: {
                    SectionHolder holder;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        holder = new SectionHolder(convertView);
                        convertView.setTag(holder);
                    }else {
                        holder = (SectionHolder) convertView.getTag();
                    }
                    String name = (String) item.object;
                    holder.tv_section.setText(name);
                    holder.tv_section.setOnClickListener(view -> {

                    });
                }
                break;
                //企业
                case 2: {
                    UserHolder holder;
                    if(convertView == null){
                        // Enterprise rows use UserHolder too; this only works because their layout
                        // also has tv_name, which is the only view set here.
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        holder = new UserHolder(convertView);
                        convertView.setTag(holder);
                    }else {
                        holder = (UserHolder) convertView.getTag();
                    }
                    SubEnterpriseRecord.ObjectBean company = (SubEnterpriseRecord.ObjectBean) item.object;
                    holder.tv_name.setText(company.subEnterName + "");
                    // The click opens the sub-enterprise screen rather than changing the
                    // selection.
                    holder.tv_name.setOnClickListener(view -> openSubEnterprise(company, view));
                }
                break;
                //人员
                case 1: {
                    UserHolder holder;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_item_user_mult, null);
                        holder = new UserHolder(convertView);
                        convertView.setTag(holder);
                    }else {
                        holder = (UserHolder) convertView.getTag();
                    }

                    SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Removes spaces, then pads two-character names with four spaces between the
                    // characters: "李明" becomes "李    明".
                    String name = (user.userName + "").replace(" ", "").trim();
                    if (name.length() == 2) {
                        name = name.charAt(0) + "    " + name.charAt(1);
                    }
                    String beizhu = "";
                    if (!TextUtils.isEmpty(user.organName)) {
                        // The organisation name follows five middle dots, and the appointment name
                        // is added in parentheses only when it is not empty.
                        beizhu = "\u00b7\u00b7\u00b7\u00b7\u00b7" + user.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        holder.tv_name.setText(name + beizhu + "(" + StringUtil.empty(user.appoName) + ")");
                    } else {
                        holder.tv_name.setText(name + beizhu);
                    }
                    holder.tv_name.setSelected(true);
                    holder.tv_name.setOnClickListener(view -> onUserClick(user, view));
                    holder.tv_name.setOnLongClickListener(view -> onUserLongClick(user, view));
                    boolean selected = hasPeople(user.userId);
                    // The selected state comes from peopleList on every bind, so reused views
                    // never keep an older row's state.
                    holder.tv_name.setSelected(selected);
                }
                break;
            }
            return convertView;
        }

        /**
         * Passes the current selection and the company list down, and uses request code 100, which
         * is the code onActivityResult checks for.
         */
        private void openSubEnterprise(SubEnterpriseRecord.ObjectBean company, View view) {
            Intent intent = new Intent(ChooseGuardianActivity.this, ChooseMultPeopleNextActivity.class);
            intent.putExtra("enterpriseId",company.subEnterId + "");
            intent.putExtra("enterpriseName",company.subEnterName);
            intent.putParcelableArrayListExtra("people", peopleList);
            intent.putParcelableArrayListExtra("companyList", companyList);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(ChooseGuardianActivity.this);
        }

        /**
         * Opens the user's detail screen. Returning true consumes the long press, so it does not
         * also toggle the selection.
         */
        private boolean onUserLongClick(SearchUserBarbarismRecord.ListBean user, View view) {
            LoginUtil.toUserDetail(ChooseGuardianActivity.this,user.userId,user.userName);
            return true;
        }

        private void onUserClick(SearchUserBarbarismRecord.ListBean user, View view) {
            addOrRemovePeople(user);

        }
    }

    private static class SectionHolder {

        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View rootView) {
            ViewInjectUtil.initNotInActivity(this, rootView);
        }
    }

    private class UserHolder {

        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View rootView) {
            ViewInjectUtil.initNotInActivity(this, rootView);
        }
    }

    /**
     * Adds the person if absent and removes them if present. The adapter is refreshed afterwards
     * so the row's selected state follows the change.
     */
    private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean user) {
        boolean hasPeople = hasPeople(user.userId);
        if(hasPeople){
            removePeople(user.userId);
        }else{
            // Copies the fields the caller needs into a People entry, with userId stored as
            // peopleId for later lookups.
            peopleList.add(new SubEnterpriseRecord.People(user.userId, user.userName, user.enterpriseId, user.phone, user.certNum));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan by id; returns false when the selection is empty.
     */
    private boolean hasPeople(int id) {
        boolean has = false;
        if (peopleList != null && peopleList.size() > 0) {
            for (SubEnterpriseRecord.People people : peopleList) {
                if(people.peopleId == id){
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Removes only the first matching entry. The break ends the loop immediately after the
     * removal, so the index shift from remove(i) is never acted on.
     */
    private void removePeople(int id) {
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People people = peopleList.get(i);
            if(people.peopleId == id){
                peopleList.remove(i);
                break;
            }
        }
    }

    /**
     * Created during construction, so the hide task posted below runs on the thread that created
     * the activity.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCharSelected(char character) {
        //在上方显示首字母
        big_tv.setText(character + "");
        big_tv.setVisibility(View.VISIBLE);
        // Cancelling before reposting restarts the 400 ms timer, so quick letter changes keep the
        // letter visible until 400 ms after the last one.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);

        //将列表滑动到首字母所对应的位置
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && character == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed selection in the sub-enterprise screen is passed straight through as this
        // screen's result, closing both screens. Any other result leaves this screen open with its
        // own selection unchanged.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            Intent intent = new Intent();
            intent.putExtra("people", people);
            setResult(101, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a staff request that is still pending, so its callbacks do not touch the dialog
        // or the list after the screen is destroyed.
        if (guardianDisposable != null) {
            guardianDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.org_list_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text makes the search watcher see an empty query, which restores
                // the full list and hides this icon.
                et_search.setText("");
                break;
        }
    }
}
