/*
 * Shows a server-provided list of users for the logged-in user's enterprise, grouped under pinned
 * letter headers, and returns the tapped user to the caller as result 101 with the extra "bean".
 * initData fetches the full list into beanTotalList and removes duplicates by id. searchUsers
 * replaces the shown userList with keyword results, and clearing the search box shows
 * beanTotalList again. setItemList turns userList into itemList, the flat list of header and user
 * rows that MyAdapter draws and onCharSelected scrolls through. initData and searchUsers use
 * loadingDialog and enterpriseId, which init sets, and setItemList uses myAdapter, which initView
 * creates.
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

public class SelectCommandUserActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GetDynamicUpLoadUserActivity";
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    /**
     * onClick switches on the ids of the three fields marked needClick: back arrow, search button
     * and delete icon.
     */
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;// 搜索
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    /**
     * Shows the letter just picked on the index bar until dismissRunnable hides it.
     */
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    private MyAdapter myAdapter;
    /**
     * Rows in display order: type 0 holds a header String, type 1 holds a ListBean; getView and
     * onCharSelected cast object according to that type.
     */
    private List<AnyItem> itemList;


    private LoadingDialog loadingDialog;
    private String enterpriseId;
    /**
     * The list currently shown; it is either beanTotalList itself or the latest search result.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Full list from initData, kept so that emptying the search box can restore it without another
     * request.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    /**
     * Read from the intent extra "type" (default 1); selectUser sets bean.type to 1 when this is 1
     * and to 2 for any other value.
     */
    private int actType;

    // 用于隐藏大文本的handler
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
    /**
     * Returning true consumes only the keyboard's search action, so other editor actions keep
     * their default handling.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Removes duplicates by id; a later item overwrites an earlier one with the same id, so ids 5,
     * 3, 5 leave two beans, with the second 5 kept. The HashMap loses the original order, which is
     * why setItemList sorts afterwards.
     */
    @SuppressLint("UseSparseArrays")
    private List<SearchUserBarbarismRecord.ListBean> filterList(List<SearchUserBarbarismRecord.ListBean> list) {
        Map<Integer,SearchUserBarbarismRecord.ListBean> oriMap = new HashMap<>();
        for (SearchUserBarbarismRecord.ListBean item : list) {
            oriMap.put(item.id, item);
        }
        return new ArrayList<>(oriMap.values());
    }

    /**
     * Same id-based de-duplication as filterList, but applied to beanTotalList in place.
     */
    @SuppressLint("UseSparseArrays")
    private void filterTotalList() {
        Map<Integer,SearchUserBarbarismRecord.ListBean> oriMap = new HashMap<>();
        for (SearchUserBarbarismRecord.ListBean item : beanTotalList) {
            oriMap.put(item.id, item);
        }
        beanTotalList = new ArrayList<>(oriMap.values());
    }

    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows stay pinned at the top while the list scrolls.
            return viewType == 0;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the two type values 0 and 1, so a recycled convertView always carries the
            // holder class that getView casts it to.
            return 2;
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
            View view = convertView;
            AnyItem anyItem = getItem(position);
            switch (type) {
                case 0:
                    SectionHolder sectionHolder;
                    if (convertView == null) {
                        view = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(view);
                        view.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) view.getTag();
                    }
                    String sectionName = (String) anyItem.object;
                    sectionHolder.tv_section.setText(sectionName);
                    // The header gets a click listener that does nothing, so a tap on it takes no
                    // action.
                    sectionHolder.tv_section.setOnClickListener(v -> {});
                    break;
                case 1:
                    UserHolder userHolder;
                    if (convertView == null) {
                        view = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(view);
                        view.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) view.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) anyItem.object;
                    // Spaces are stripped, and a two-character name gets four spaces between its
                    // characters; "AB" becomes "A    B".
                    String userName = "" + bean.userName;
                    userName = userName.replace(" ", "").trim();
                    if (userName.length() == 2) {
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }
                    // With organName "Sales" and appoName "Lead" the row reads "A
                    // B·····Sales(Lead)"; each part is left out when it is empty.
                    String organName = "";
                    if(!TextUtils.isEmpty(bean.organName)){
                        organName = "·····" + bean.organName;
                    }
                    if(! TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        userHolder.tv_name.setText(userName + organName + "(" + StringUtil.empty(bean.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(userName + organName);
                    }
                    userHolder.tv_name.setSelected(true);
                    // Listeners are set again on every bind, so a recycled row acts on the bean it
                    // now shows.
                    userHolder.tv_name.setOnClickListener(v -> selectUser(bean, v));
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(bean, v));
                    break;
            }
            return view;
        }

        /**
         * Changes the bean itself before returning it: userId copies id, status becomes 0 and type
         * comes from actType. The activity then finishes with result code 101.
         */
        private void selectUser(SearchUserBarbarismRecord.ListBean bean, View view) {
            bean.userId = bean.id;
            bean.status = 0;
            if (actType == 1) {
                bean.type = 1;
            } else {
                bean.type = 2;
            }
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(101, intent);
            finish();
        }

        /**
         * Returning true consumes the long press, so the click listener does not also select the
         * user.
         */
        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View view) {
            LoginUtil.toUserDetail(SelectCommandUserActivity.this, bean.id, bean.userName);
            return true;
        }
    }

    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View root) {
            ViewInjectUtil.initNotInActivity(this, root);
        }
    }

    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View root) {
            ViewInjectUtil.initNotInActivity(this, root);
        }
    }

    /**
     * A blank trimmed keyword or no network only shows a toast and returns before the loading
     * dialog opens.
     */
    private void searchUsers() {
        String search = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            DebugUtil.toast("不能为空~");
            return;
        }
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().searchUserJobTicket(enterpriseId,search)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<SearchUserRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(SearchUserRecord bean) {
                    loadingDialog.dismiss();
                    // Only code 1 counts as success; a null body or any other code is shown as a
                    // network error.
                    if (bean == null || bean.code != 1) {
                        DebugUtil.toast("网络异常~");
                        return;
                    }
                    List<SearchUserBarbarismRecord.ListBean> searchList = bean.object;
                    if(searchList == null || searchList.size() <= 0) {
                        DebugUtil.toast("没有数据~");
                        return;
                    }
                    DebugUtil.toast("搜索成功");
                    KeyBoardUtil.dismissSoftKeyboard(SelectCommandUserActivity.this);

                    searchList = bean.object;
                    // Each item goes through setUserName with its own name, as initData does,
                    // before the list is de-duplicated and sorted.
                    for (SearchUserBarbarismRecord.ListBean item : searchList) {
                        item.setUserName(item.userName);
                    }
                    searchList = SelectCommandUserActivity.this.filterList(searchList);
                    // Only userList is replaced; beanTotalList stays untouched for when the search
                    // box is cleared.
                    userList = searchList;
                    setItemList();
                    myAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            });
    }

    /**
     * Sorts userList in place with the beans' own ordering; when userList is beanTotalList, the
     * full list is reordered too. It then inserts a header before each run of equal firstLetter.
     * For first letters A, A, C it builds [A, user, user, C, user].
     */
    private void setItemList() {
        Collections.sort(userList);

        // The same itemList instance is cleared and refilled rather than replaced, so MyAdapter
        // always reads the current rows.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        for (int i = 0; i < userList.size(); i++) {
            if (i == 0) {
                // Only the first header maps a letter outside A–Z to "#"; later headers use
                // firstLetter as it is.
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                    itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
                } else {
                    itemList.add(new AnyItem(0, "#"));
                }
                itemList.add(new AnyItem(1, userList.get(0)));
            } else {
                if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                    itemList.add(new AnyItem(0, "" + userList.get(i).firstLetter));
                }
                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();

        // Concatenates the header texts, e.g. "AC", as the index bar's letters. With no rows the
        // index bar keeps the letters it had before.
        StringBuilder headerLetters = new StringBuilder();
        for (AnyItem anyItem : itemList) {
            if (anyItem.type == 0) {
                headerLetters.append((String) anyItem.object);
            }
        }
        if (!TextUtils.isEmpty(headerLetters)) {
            index_bar.setLettersData(headerLetters.toString());
        }

    }


    @Override
    public void init() {
        TitleBarUtil.setStatusBar(this.getWindow());
        enterpriseId = LoginUtil.getUserInfo().enterpriseId+"";
        loadingDialog = new LoadingDialog(this, -1,null);
        // Default 1 when the caller passed no "type" extra.
        actType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Loads the full list by sending an empty keyword; results are de-duplicated, stored as
        // beanTotalList and shown.
        HttpUtil.getInstance().searchCommandUser(enterpriseId,"").compose(
            RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchUserRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(SearchUserRecord bean) {
                loadingDialog.dismiss();
                if (bean == null || bean.code != 1) {
                    DebugUtil.toast("网络异常~");
                    return;
                }

                // An empty or null result only shows a toast and leaves any rows already shown in
                // place.
                if (bean.object != null && bean.object.size() > 0) {
                    beanTotalList = bean.object;
                    for (SearchUserBarbarismRecord.ListBean item : beanTotalList) {
                        item.setUserName(item.userName);
                    }
                    SelectCommandUserActivity.this.filterTotalList();
                    userList = beanTotalList;
                    setItemList();
                    myAdapter.notifyDataSetChanged();
                } else {
                    DebugUtil.toast("没有下属人员~");
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }

        });
    }

    @Override
    public void initView() {

        String searchHint = "搜索人员或部门";
        et_search.setHint(searchHint);
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);

        et_search.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
        // Clearing the text, by typing or through iv_delete, shows the full list again if one was
        // loaded. The delete icon and search button are enabled only while there is text.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                if (TextUtils.isEmpty(content)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }

                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });

        index_bar.setOnCharSelectedListener(this);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCharSelected(char ch) {
        big_tv.setText("" + ch);
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);

        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && ch == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_right:// 搜索
                searchUsers();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the text watcher, which restores the full list.
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

}
