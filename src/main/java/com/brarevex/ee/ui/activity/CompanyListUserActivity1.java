/*
 * Presents a pinned-section, letter-indexed list for picking one person, with optional
 * sub-enterprise rows above it, and hands the chosen person back to its caller. initData loads the
 * people either from the server or, when offline, from a JSON copy cached in SPUtil. setItemList
 * then flattens everything into itemList as typed AnyItem rows, which MyAdapter renders and the
 * FastIndexBar navigates. Typing filters beanTotalList into userList locally, while the search
 * action replaces userList with server results. A pick, made here or relayed back from the
 * sub-enterprise screen, is returned both through setResult and as an EventBus
 * DispatchDialogEvent.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the injected views marked needClick, and as the index bar's
 * letter callback.
 */
public class CompanyListUserActivity1 extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener{
    public static final String TAG = "ChoosePeopleActivity";
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    /**
     * Adapter over itemList; setItemList calls it, so it must be created in initView before any
     * data is loaded.
     */
    private MyAdapter myAdapter;
    /**
     * People currently shown: either all of beanTotalList, a local filter of it, or the last
     * server search result.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Full loaded list, kept so that clearing the search box can restore it after filtering or a
     * server search.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;

    /**
     * Main-thread handler used only to hide the big letter overlay after a short delay.
     */
    private Handler handler = new Handler();

    /**
     * Sub-enterprises passed in by the caller; initData removes the user's own enterprise from it
     * before it is shown.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Flattened rows for the adapter: type 0 is a section header holding a String, type 1 a
     * person, type 2 a sub-enterprise.
     */
    private List<AnyItem> itemList;
    private LoadingDialog loadingDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passed through unchanged into every DispatchDialogEvent, so receivers can match the event to
     * the screen that asked.
     */
    private int hashCode;
    /**
     * Read from the "zau" extra; 1004 switches the result code from 101 to 104 when a person is
     * picked here.
     */
    private int resultType;

    /**
     * Fills the base-class theme and layout fields, which have to be set before the layout is
     * inflated.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // May be null when the caller sends no list; every later use checks for that first.
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        hashCode = getIntent().getIntExtra("hashCode",0);
        resultType = getIntent().getIntExtra("zau",0);
        beanTotalList = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // Drops the entry whose subEnterId equals the user's own enterpriseId, so the list offers
        // only the other enterprises.
        if(companyList != null && companyList.size() > 0) {
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            for (; iterator.hasNext() ; ){
                SubEnterpriseRecord.ObjectBean temp = iterator.next();
                // Removal goes through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                if(temp.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    iterator.remove();
                }
            }
        }
        // Offline path: no request is made, and the method returns after trying the cached copy.
        if (!JudgeNetUtil.hasNet(this)){
            if(companyList != null && companyList.size() > 0) {
                // Offline, setItemList skips the company rows, so this call only places the "#"
                // header until cached people are loaded.
                setItemList();
            }
            // Finds the display name of the user's own enterprise; that name is the SPUtil key
            // under which the person list is looked up.
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
            if(enterprises != null && enterprises.size() > 0){
                String name = "";
                for (SubEnterpriseRecord.ObjectBean enterprise: enterprises) {
                    if(enterprise != null) {
                        if (enterprise.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                            name = enterprise.subEnterName;
                            break;
                        }
                    }
                }
                if(!TextUtils.isEmpty(name)){
                    String perLiable = SPUtil.getString(name);
                    if (!TextUtils.isEmpty(perLiable)) {
                        // The TypeToken supplies the full generic type, which Gson cannot see from
                        // ArrayList.class after type erasure.
                        ArrayList<SearchUserBarbarismRecord.ListBean> records =  GsonUtil.getGson().fromJson(perLiable, new TypeToken< ArrayList<SearchUserBarbarismRecord.ListBean> >() {}.getType());
                        if(records != null && records.size() > 0){
                            beanTotalList.clear();
                            beanTotalList.addAll(records);
                            userList = records;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            return;
        }
        // Online path: the dialog is dismissed in both onSuccess and onError of whichever request
        // runs below.
        loadingDialog.show();
        // Users with safetySupervisionDepartment == 1 fetch by their user id; everyone else
        // fetches by enterprise and organ id.
        if(LoginUtil.getUserInfo().safetySupervisionDepartment == 1){
            HttpUtil.getInstance().getZpUsersTrans(""+LoginUtil.getUserInfo().enterpriseId,""+LoginUtil.getUserInfo().id)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Collected so that onDestroy can dispose a request that is still
                            // pending.
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(GetZpUsersRecord response) {
                            loadingDialog.dismiss();
                            if (response != null && response.code == 1){
                                // A success code with an empty list only shows a toast; itemList
                                // is not rebuilt and keeps its earlier rows.
                                if (response.object.size() > 0){
                                    for (SearchUserBarbarismRecord.ListBean liable: response.object) {
                                        liable.setUserName(liable.userName);
                                    }
                                    // Cached under the user's enterpriseName; the offline branch
                                    // reads with the name of the matching getEnterprises() entry,
                                    // so the cache is found only when the two names are equal.
                                    SPUtil.put(LoginUtil.getUserInfo().enterpriseName,GsonUtil.getGson().toJson(response.object));
                                    beanTotalList.clear();
                                    beanTotalList.addAll(response.object);
                                    userList = response.object;
                                    setItemList();
                                    myAdapter.notifyDataSetChanged();
                                } else{
                                    DebugUtil.toast("没有下属人员~");
                                }
                            } else{
                                DebugUtil.toast("网络异常~");
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    });
        } else{
            // Same handling as the branch above; only the request and its arguments differ.
            HttpUtil.getInstance()
                    .getRectifyUsers1(""+LoginUtil.getUserInfo().enterpriseId,""+LoginUtil.getUserInfo().organId,"")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                        @Override
                        public void onSuccess(GetZpUsersRecord response) {
                            loadingDialog.dismiss();
                            if (response != null && response.code == 1){
                                if (response.object.size() > 0){
                                    for (SearchUserBarbarismRecord.ListBean liable: response.object) {
                                        liable.setUserName(liable.userName);
                                    }
                                    SPUtil.put(LoginUtil.getUserInfo().enterpriseName,GsonUtil.getGson().toJson(response.object));
                                    beanTotalList.clear();
                                    beanTotalList.addAll(response.object);
                                    userList = response.object;
                                    setItemList();
                                    myAdapter.notifyDataSetChanged();
                                } else{
                                    DebugUtil.toast("没有下属人员~");
                                }
                            } else{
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
    }

    /**
     * Wires the adapter, the index bar and the search box; typing filters locally, while the
     * keyboard action and tv_right query the server.
     */
    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);
        // The lambda forwards to onEditorSearch, whose return value tells the EditText whether the
        // action was consumed.
        et_search.setOnEditorActionListener((v, actionId, event) -> onEditorSearch(v, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                // An empty box restores the full list, hides the clear icon and disables the
                // search button.
                if (TextUtils.isEmpty(s)) {
                    if(beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if(beanTotalList != null && beanTotalList.size() > 0) {
                        // Filtering builds a new list instead of reusing userList, because
                        // userList may be the same object as beanTotalList.
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean user : beanTotalList) {
                            // Plain substring match on name or organ; "张" matches "张三" and any
                            // organ whose name contains "张".
                            if((!TextUtils.isEmpty(user.userName) && user.userName.indexOf(s) != -1)
                                    || (!TextUtils.isEmpty(user.organName) && user.organName.indexOf(s) != -1)) {
                                userList.add(user);
                            }
                        }
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });
    }

    private boolean onEditorSearch(TextView tv, int actionId, KeyEvent event) {
        // Only action id 3 triggers the server search; returning false for other actions leaves
        // them to the default handling.
        if (actionId == 3) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Server search on the trimmed keyword; an empty keyword or no network only shows a toast.
     */
    private void searchUsers(){
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)){
            DebugUtil.toast("不能为空~");
            return;
        }
        if (!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
        // The remote search exists only for safetySupervisionDepartment == 1; for any other user
        // this method does nothing after the checks.
        if(LoginUtil.getUserInfo().safetySupervisionDepartment == 1){
            loadingDialog.show();
            HttpUtil.getInstance().searchUserByOrgId(""+LoginUtil.getUserInfo().enterpriseId,keyword)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SearchUserBarbarismRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                        @Override
                        public void onSuccess(SearchUserBarbarismRecord response) {
                            loadingDialog.dismiss();
                            if (response != null && response.code == 1){
                                if (response.object!=null && response.object.size() > 0){
                                    KeyBoardUtil.dismissSoftKeyboard(CompanyListUserActivity1.this);
                                    List<SearchUserBarbarismRecord.ListBean> list = response.object;
                                    for (SearchUserBarbarismRecord.ListBean user: list) {
                                        user.setUserName(user.userName);
                                    }
                                    // Results replace userList but not beanTotalList, so clearing
                                    // the box afterwards brings back the full list.
                                    userList = list;
                                    setItemList();
                                    myAdapter.notifyDataSetChanged();
                                } else{
                                    DebugUtil.toast("没有数据~");
                                }
                            } else{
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_right:
                searchUsers();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the text watcher's empty branch, which restores the
                // full list.
                et_search.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks do not touch the dialog or views after the
        // screen is gone.
        disposables.clear();
        if(companyList != null && companyList.size() > 0) {
            companyList.clear();
            myAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds itemList from scratch: a "#" header, then the company rows, then userList sorted
     * and grouped under letter headers; it then refreshes the adapter and the index bar letters.
     */
    private void setItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        // The "#" header always comes first, so every list has at least one header and the index
        // bar always gets a non-empty string.
        itemList.add(new AnyItem(0, "#"));
        // Company rows appear only online and only for safetySupervisionDepartment == 1, and they
        // sit under the "#" header.
        if(JudgeNetUtil.hasNet(this)){
            if(LoginUtil.getUserInfo().safetySupervisionDepartment == 1){
                for (int i = 0; i < companyList.size(); i++) {
                    itemList.add(new AnyItem(2, companyList.get(i)));
                }
            }
        }
        if(userList != null && userList.size() > 0) {
            // Sorts userList in place with ListBean's natural order; the grouping below expects
            // equal firstLetter values to end up next to each other.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                if (i == 0) {
                    // The first person gets a letter header only for A–Z; any other first
                    // character leaves that person under the leading "#".
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z'){
                        itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    // A header is added whenever the letter changes, e.g. letters A, A, C give
                    // rows "#", A, person, person, C, person.
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }
        myAdapter.notifyDataSetChanged();
        // Joins the header texts in row order, "#AC" in that example, so the index bar shows only
        // the letters that exist.
        StringBuilder sb = new StringBuilder();
        for (AnyItem item : itemList) {
            if(item.type == 0){
                sb.append((String)item.object);
            }
        }
        if(!TextUtils.isEmpty(sb)) {
            index_bar.setLettersData(sb.toString());
        }
    }

    /**
     * Hides the big letter overlay; it is posted with a delay from onCharSelected.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCharSelected(char letter) {
        big_tv.setText(letter + "");
        big_tv.setVisibility(View.VISIBLE);
        // Removing the pending hide first means quick letter changes keep the overlay up until 400
        // ms after the last one.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // scroll to the first section header that starts with the selected letter
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if(itemList.get(i).type == 0){
                char mu = ((String)itemList.get(i).object).charAt(0);
                if(letter == mu){
                    list_view.smoothScrollToPositionFromTop(i,0,300);
                    break;
                }
            }
        }
    }

    /**
     * Serves itemList with one view type per AnyItem.type; type 0 headers are the pinned rows of
     * the PinnedSectionListView.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getCount() {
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
        public int getViewTypeCount() {
            // Must cover the types 0, 1 and 2 so that ListView keeps a separate recycle pool for
            // each.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        /**
         * A recycled view always has the same type as the position, so its tag holds the holder
         * that matches that type.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type){
                case 0:{
                    SectionHolder holder;
                    if (view == null){
                        view = View.inflate(parent.getContext(), R.layout.user_section_item,null);
                        holder = new SectionHolder(view);
                        view.setTag(holder);
                    } else{
                        holder = (SectionHolder) view.getTag();
                    }
                    String character = (String) item.object;
                    holder.tv_section.setText(character);
                    holder.tv_section.setOnClickListener(v -> {

                    });
                    break;
                }
                case 1:{
                    UserHolder holder;
                    if (view == null){
                        view = View.inflate(parent.getContext(), R.layout.user_item,null);
                        holder = new UserHolder(view);
                        view.setTag(holder);
                    } else{
                        holder = (UserHolder) view.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing; spaces are then removed.
                    String userName = (""+user.userName).replace(" ","").trim();
                    // Two-character names are padded so they line up with longer ones: "张三"
                    // becomes "张    三".
                    if (userName.length() == 2){
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }
                    String organSuffix;
                    if (TextUtils.isEmpty(user.organName)) {
                        organSuffix = "";
                    } else {
                        // Rows read as name, then "·····" and the organ, then the appointment in
                        // brackets when there is one.
                        organSuffix = "·····" + user.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        holder.tv_name.setText(userName + organSuffix + "(" + StringUtil.empty(user.appoName) + ")");
                    } else {
                        holder.tv_name.setText(userName + organSuffix);
                    }
                    holder.tv_name.setSelected(true);
                    // Listeners are set again on every bind so a recycled row acts on its current
                    // person, not the one it showed before.
                    holder.tv_name.setOnClickListener(v -> {
                        returnSelectedBean(user, v);
                    });
                    // Long press opens the person's details; returning true stops the normal click
                    // from also firing.
                    holder.tv_name.setOnLongClickListener(v -> openUserDetail(user, v));
                    break;
                }
                // Shares the user_item layout and UserHolder with type 1, but is kept as a
                // separate type so the two recycle pools stay apart.
                case 2:{
                    UserHolder holder;
                    if (view == null){
                        view = View.inflate(parent.getContext(), R.layout.user_item,null);
                        holder = new UserHolder(view);
                        view.setTag(holder);
                    } else{
                        holder = (UserHolder) view.getTag();
                    }
                    SubEnterpriseRecord.ObjectBean enterprise = (SubEnterpriseRecord.ObjectBean) item.object;
                    holder.tv_name.setText(enterprise.subEnterName + "");
                    holder.tv_name.setOnClickListener(v -> openSubEnterprise(enterprise, v));
                    break;
                }
            }
            return view;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;   // 0是拼音字母，1是人名，
        }

        /**
         * Returns true so the long press counts as handled.
         */
        private boolean openUserDetail(SearchUserBarbarismRecord.ListBean user, View v) {
            LoginUtil.toUserDetail(CompanyListUserActivity1.this, user.id, user.userName);
            return true;
        }

        /**
         * Returns the person both ways: through setResult for the calling activity and through an
         * EventBus event that carries hashCode.
         */
        private void returnSelectedBean(SearchUserBarbarismRecord.ListBean user, View v) {
            // Both branches do the same things and differ only in the result code, 104 or 101.
            if(resultType == 1004){
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(104, intent);
                finish();
                // Posted after finish(); finish only marks the activity as finishing, so this code
                // still runs.
                MainBus.DispatchDialogEvent event = new MainBus.DispatchDialogEvent(hashCode, user);
                EventBus.getDefault().post(event);
            } else{
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(101, intent);
                finish();
                MainBus.DispatchDialogEvent event = new MainBus.DispatchDialogEvent(hashCode, user);
                EventBus.getDefault().post(event);
            }
        }

        /**
         * Opens the picker for that sub-enterprise; its answer comes back through onActivityResult
         * under request code 100.
         */
        private void openSubEnterprise(SubEnterpriseRecord.ObjectBean enterprise, View v) {
            Intent intent = new Intent(CompanyListUserActivity1.this, GetDynamicUpLoadUserActivity.class);
            intent.putExtra("enterpriseId", "" + enterprise.subEnterId);
            intent.putExtra("enterpriseName", enterprise.subEnterName);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(CompanyListUserActivity1.this);
        }

    }

    /**
     * Non-static inner class; the annotated field is bound from the given row view rather than
     * from the activity.
     */
    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        /**
         * Binds tv_name from the inflated user_item row, so the holder must be built before the
         * row is reused.
         */
        UserHolder(View v) {
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Static because it needs nothing from the activity; it only binds the header's text view.
     */
    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View v) {
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the sub-enterprise picker (request 100) with result code 101 are
        // relayed; anything else is ignored.
        if(requestCode == 100){
            if(resultCode == 101){
                // A missing Intent leaves this screen open and sends no event.
                if(data != null){
                    SearchUserBarbarismRecord.ListBean user = data.getParcelableExtra("bean");
                    Intent intent = new Intent();
                    intent.putExtra("bean", user);
                    // The relay always uses result code 101, whatever resultType is, and posts the
                    // same event with this screen's hashCode.
                    setResult(101, intent);
                    finish();
                    MainBus.DispatchDialogEvent event = new MainBus.DispatchDialogEvent(hashCode, user);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }
}
