/*
 * Lets the user pick one person from the current enterprise's users, shown as a list grouped under
 * letter headers with a side letter index. init reads the enterprise id and the "type" extra, and
 * initView wires the adapter and the listeners. initData then loads every user with an empty
 * search key, while searchUsers reloads with the typed key. Both paths drop duplicate ids, put the
 * result in userList and call setItemList, which rebuilds itemList for MyAdapter and
 * onCharSelected. initData uses loadingDialog from init and, in its callback, myAdapter from
 * initView, so both must exist first. A tap returns the chosen bean with result code 101; a long
 * press opens the user's detail page.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SearchUserRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleChoseSingleActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener{
    public static final String TAG = "GetDynamicUpLoadUserActivity";
    /**----------------------------- 对应布局文件id -----------------------------*/
    @ViewInject(id = R.id.iv_delete, needClick = true) private ImageView iv_delete;
    /**
     * These views are dispatched in onClick: the back arrow finishes the activity, tv_right runs
     * searchUsers, and iv_delete clears the search text.
     */
    @ViewInject(id = R.id.tv_back_arrow, needClick = true) private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true) private TextView tv_right;
    /**
     * Large letter overlay that onCharSelected shows and dismissRunnable hides again 400 ms later.
     */
    @ViewInject(id = R.id.big_tv) private TextView big_tv;
    @ViewInject(id = R.id.index_bar) private FastIndexBar index_bar;
    @ViewInject(id = R.id.list_view) private PinnedSectionListView list_view;
    @ViewInject(id = R.id.et_search) private EditText et_search;
    /**----------------------------- 成员变量 -----------------------------*/
    private LoadingDialog loadingDialog;
    /**企业id*/
    private String enterpriseId;
    private MyAdapter myAdapter;
    /**
     * Users currently on screen, either the full list or the latest search result; setItemList
     * sorts it in place.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Flat rows read by MyAdapter: type 0 holds a header letter String and type 1 holds a
     * ListBean.
     */
    private List<AnyItem> itemList;
    /**
     * Full list from initData, with duplicate ids removed; it is put back on screen when the
     * search box is emptied.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    private int actType; // 为 1 时所选人员 type 为 1，否则为 2

    @Override
    public void initData() {
        loadingDialog.show();
        // An empty key asks for all users of the enterprise.
        HttpUtil.getInstance().searchUserJobTicket(enterpriseId,"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchUserRecord>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override public void onSuccess(SearchUserRecord searchUserRecord) {
                loadingDialog.dismiss();
                // Only code 1 counts as success; a null record or any other code shows the network
                // error toast.
                if (searchUserRecord != null && searchUserRecord.code == 1){
                    if (searchUserRecord.object != null && searchUserRecord.object.size() > 0){
                        // userList is set to this same list object, so the sort in setItemList
                        // also reorders beanTotalList.
                        beanTotalList = searchUserRecord.object;
                        for (SearchUserBarbarismRecord.ListBean listBean : beanTotalList) {
                            // Each name goes back through setUserName before the rows are sorted
                            // and grouped by firstLetter.
                            listBean.setUserName(listBean.userName);
                        }
                        // Removes duplicates before the list is shared with userList, so the
                        // restored full list is deduplicated as well.
                        filterTotalList();
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }else {
                        DebugUtil.toast("没有下属人员~");
                    }

                }else{
                    DebugUtil.toast("网络异常~");
                }

            }

            @Override public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
        loadingDialog = new LoadingDialog(this,-1,null);
        // With no "type" extra, actType is 1, and selectUser then marks the picked bean as type 1.
        actType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        et_search.setHint("搜索人员或部门");
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);

        // Only the keyboard's search action starts a request; plain typing never searches.
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            return handleSearchAction(view, actionId, event);
        });

        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                // An empty box restores the full list without a network call, and only if initData
                // has already filled it. It also hides the clear icon and disables tv_right, so an
                // empty key cannot be submitted from that button.
                if (TextUtils.isEmpty(s)){
                    if (beanTotalList != null && beanTotalList.size() > 0){
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });

        index_bar.setOnCharSelectedListener(this); // 设置点击监听
    }

    /**
     * 软键盘的搜索键触发搜索
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true; // 消费事件
        }
        return false; // 不消费事件
    }

    // 按 id 去重
    @SuppressLint("UseSparseArrays")
    private List<SearchUserBarbarismRecord.ListBean> filterList(List<SearchUserBarbarismRecord.ListBean> originalList) {
        // Keyed by id, so a later bean replaces an earlier one with the same id. For example, ids
        // [3, 5, 3] give two beans, and the second id-3 bean is kept. HashMap order is arbitrary,
        // but setItemList sorts the list afterwards.
        Map<Integer, SearchUserBarbarismRecord.ListBean> uniqueMap = new HashMap<>();
        for (SearchUserBarbarismRecord.ListBean bean : originalList) {
            uniqueMap.put(bean.id, bean);
        }

        return new ArrayList<>(uniqueMap.values());
    }

    @SuppressLint("UseSparseArrays")
    private void filterTotalList() {
        // Same id-based dedupe as filterList, but it replaces beanTotalList itself.
        Map<Integer, SearchUserBarbarismRecord.ListBean> uniqueMap = new HashMap<>();
        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
            uniqueMap.put(bean.id, bean);
        }
        beanTotalList = new ArrayList<>(uniqueMap.values());
    }

    private void searchUsers() {
        // The key is trimmed, so input made only of spaces is rejected as empty.
        String searchKey = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)){
            DebugUtil.toast("不能为空~");
            return;
        }

        // The offline check comes before the dialog is shown, so no request starts without a
        // network.
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }

        loadingDialog.show();
        HttpUtil.getInstance().searchUserJobTicket(enterpriseId,searchKey).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchUserRecord>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override public void onSuccess(SearchUserRecord searchUserRecord) {
                loadingDialog.dismiss();
                if (searchUserRecord != null && searchUserRecord.code == 1){
                    if (searchUserRecord.object != null && searchUserRecord.object.size() > 0){
                        DebugUtil.toast("搜索成功");
                        // The keyboard is hidden only when results come back; on an empty result
                        // it stays open.
                        KeyBoardUtil.dismissSoftKeyboard(PeopleChoseSingleActivity.this);
                        List<SearchUserBarbarismRecord.ListBean> list = searchUserRecord.object;
                        for (SearchUserBarbarismRecord.ListBean listBean : list) {
                            listBean.setUserName(listBean.userName);
                        }
                        List<SearchUserBarbarismRecord.ListBean> uniqueList = filterList(list);
                        userList = uniqueList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }else {
                        // When nothing is found, the list keeps showing what it showed before.
                        DebugUtil.toast("没有数据~");
                    }

                }else{
                    DebugUtil.toast("网络异常~");
                }

            }

            @Override public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * 设置SectionItem集合
     */
    private void setItemList(){
        // Sorts with ListBean's own ordering, which the header logic below relies on to keep equal
        // first letters next to each other.
        Collections.sort(userList);
        if (itemList == null)itemList = new ArrayList<>();
        // Clears in place, so the adapter and later callers keep using the same list object.
        if (itemList.size() > 0)itemList.clear();
        for (int i = 0; i < userList.size(); i++) {
            // Only the first row turns a first letter outside A–Z into "#". Later rows start a new
            // header whenever firstLetter differs from the previous row, using the raw letter. For
            // example, first letters A, A, B give [A, u1, u2, B, u3].
            if (i == 0){
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z'){
                    itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                }else {
                    itemList.add(new AnyItem(0, "#"));
                }
                itemList.add(new AnyItem(1, userList.get(0)));
            }else {
                if (userList.get(i).firstLetter != userList.get(i-1).firstLetter){
                    itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                }
                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();

        // 设置右侧 字母 检索
        StringBuilder fl = new StringBuilder();
        // Joins the header letters in row order, so the example above gives "AB" for the index
        // bar.
        for (AnyItem item : itemList) {
            if (item.type == 0){
                fl.append((String)item.object);
            }
        }
        // If no header was built, the index bar keeps its previous letters.
        if (!TextUtils.isEmpty(fl)){
            index_bar.setLettersData(fl.toString());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCharSelected(char targetChar) {
        big_tv.setText(targetChar + "");
        big_tv.setVisibility(View.VISIBLE);

        // Dropping the pending hide before posting a new one keeps the overlay up while the user
        // keeps moving along the bar.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400); // 延迟隐藏弹窗

        // 遍历所有 item
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && targetChar == ((String)itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0,300);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                // Setting the text to empty fires the text watcher, which restores the full list.
                et_search.setText("");
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_right:
                searchUsers();
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

    // 避免在 ListView 或 RecyclerView 中重复写 findViewById，优化列表滚动性能（ViewHolder 模式的核心）；
    private static class SectionHolder{
        @ViewInject(id = R.id.tv_section) private TextView tv_section;

        SectionHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view); // 这里初始化
        }
    }

    private class UserHolder{
        @ViewInject(id = R.id.tv_name) private TextView tv_name;

        UserHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view); // 这里初始化
        }
    }

    /**
     * Created along with the activity on the main thread, so dismissRunnable runs on that thread
     * and may touch big_tv.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = () -> big_tv.setVisibility(View.GONE);

    /**
     * Two view types that mirror AnyItem.type: 0 is a letter header and 1 is a user row.
     * getItemViewType returns that type directly, so it must stay 0 or 1 to fit getViewTypeCount.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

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

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type) {
                case 0:
                    SectionHolder sectionHolder;
                    // ListView hands back only a convertView of the same view type, so the tag
                    // cast matches the holder class.
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(convertView);
                        convertView.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                    }
                    String fl = (String)item.object;
                    sectionHolder.tv_section.setText(fl);
                    sectionHolder.tv_section.setOnClickListener(v -> {
                    });
                    break;
                case 1:
                    UserHolder itemHolder;
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        itemHolder = new UserHolder(convertView);
                        convertView.setTag(itemHolder);
                    } else {
                        itemHolder = (UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    String userName = bean.userName;
                    // All spaces are removed. A two-character name then gets four spaces between
                    // its characters, e.g. "AB" shows as "A    B"; other lengths are shown
                    // unchanged.
                    String nameWithoutSpaces = ("" + userName).replace(" ", "");
                    String fullName = nameWithoutSpaces.trim();//两边去掉空格
                    String showName;
                    if (fullName.length() == 2) {
                        char firstChar = fullName.charAt(0);
                        char secondChar = fullName.charAt(1);
                        showName = firstChar + "    " + secondChar;
                    }else{
                        showName = fullName;
                    }
                    // The department name is added after dots, and a non-empty appoName goes in
                    // parentheses. For example, "A    B·····Dept(Title)".
                    String departName = "";
                    if (!TextUtils.isEmpty(bean.organName)){
                        departName = "·····" + bean.organName;
                    }

                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))){
                        itemHolder.tv_name.setText(showName + departName+"("+StringUtil.empty(bean.appoName)+")");
                    }else {
                        itemHolder.tv_name.setText(showName + departName);
                    }

                    // 假设 TextView 之前已经是选中状态，或者内容变化后，需要重新激活滚动
                    itemHolder.tv_name.setSelected(true);
                    // Listeners are set again on every bind, so a recycled row always acts on the
                    // bean it currently shows.
                    itemHolder.tv_name.setOnClickListener(v -> {
                        selectUser(bean, v);
                    });
                    itemHolder.tv_name.setOnLongClickListener(v -> {
                        return showUserDetail(bean, v);
                    });
                    break;
            }
            return convertView;
        }

        /**
         * Changes the listed bean itself: userId is copied from id, status is set to 0, and type
         * is set from actType. The bean is then returned under the "bean" extra with result code
         * 101, and the screen closes.
         */
        private void selectUser(SearchUserBarbarismRecord.ListBean bean, View v) {
            bean.userId = bean.id;
            bean.status = 0;
            if (actType == 1){
                bean.type = 1;
            }else {
                bean.type = 2;
            }
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(101, intent);
            finish();
        }

        /**
         * Returning true consumes the long press, so the row's click, which selects the user, does
         * not also fire.
         */
        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            LoginUtil.toUserDetail(PeopleChoseSingleActivity.this, bean.id, bean.userName);
            return true;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return position == 0;
        }
    }

}
