/*
 * Lets the user pick one person from an enterprise's staff, shown as an alphabetically grouped
 * list with pinned letter headers and a side index bar. Staff come from the chooseAllPeople1
 * request when a network is available. Offline, they come from JSON cached under
 * "ENTERPRISE_USER", used only if the enterprise id matches a stored enterprise. The full list is
 * kept in beanTotalList, and typing in the search box narrows it into userList. Every change goes
 * through setItemList, which rebuilds the flat row list itemList and the index bar letters that
 * MyAdapter renders. Tapping a person returns them as the activity result and finishes; a long
 * press opens their detail page instead.
 */
package com.brarevex.ee.ui.activity.contact;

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
import com.brarevex.ee.utils.JudgeNetUtil;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePeopleOnlineActivity1 extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    /**
     * Fields marked with ViewInject are bound from the layout by id; needClick ones also appear to
     * route clicks to onClick.
     */
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    /**
     * Created in initView; setItemList and initData call notifyDataSetChanged on it, so initView
     * must run before either of them.
     */
    private MyAdapter myAdapter;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Flattened rows for the list: type 0 holds a section letter String, type 1 holds a ListBean
     * user.
     */
    private List<AnyItem> itemList;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;

    /**
     * Read from the launching intent and sent back unchanged inside the DispatchDialogEvent when a
     * user is chosen outside page type 1.
     */
    private int hashCode;
    private int mPageType;

    private LoadingDialog loadingDialog;
    /**
     * Kept from onSubscribe so onDestroy can cancel the staff request.
     */
    private Disposable usersDisposable;

    /**
     * Created with the activity on the main thread, so dismissRunnable runs there and may touch
     * big_tv.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    /**
     * userList is the currently displayed, possibly filtered, list; beanTotalList is the complete
     * list that filtering starts from each time.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        Intent intent = getIntent();
        enterpriseId = intent.getStringExtra("enterpriseId");
        enterpriseName = intent.getStringExtra("enterpriseName");
        hashCode = intent.getIntExtra("hashCode", 0);
        // pageType 1 changes the result code and skips the event post in returnSelectedUser; any
        // other value, including the default 0, takes the other branch.
        mPageType = intent.getIntExtra("pageType", 0);
        loadingDialog = new LoadingDialog(ChoosePeopleOnlineActivity1.this, -1, null);
    }

    @Override
    public void initData() {
        // Offline path: the cached staff list is used only if enterpriseId matches a stored
        // sub-enterprise with a non-empty name. Integer.parseInt expects enterpriseId to be a
        // decimal string.
        if (!JudgeNetUtil.hasNet(this)) {
            String enterpriseName = "";
            ArrayList<SubEnterpriseRecord.ObjectBean> beanList = LoginUtil.getEnterprises();
            if (beanList != null && beanList.size() > 0) {
                for (SubEnterpriseRecord.ObjectBean objectBean : beanList) {
                    if (objectBean == null) {
                        continue;
                    }
                    if (objectBean.subEnterId == Integer.parseInt(enterpriseId)) {
                        enterpriseName = objectBean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(enterpriseName)) {
                    String enterpriseUser = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(enterpriseUser)) {
                        TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>> token = new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                        };
                        // Gson needs the TypeToken to keep the generic element type; otherwise
                        // elements would not be ListBean objects.
                        List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(enterpriseUser, token.getType());
                        if (list != null && list.size() > 0) {
                            beanTotalList = list;
                            // userList shares the same list object as beanTotalList, so the
                            // in-place sort in setItemList also orders the full list.
                            userList = beanTotalList;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            loadingDialog.show();
            // The second argument is passed as an empty string. The loading dialog is dismissed on
            // both success and error.
            HttpUtil.getInstance().chooseAllPeople1(enterpriseId, "")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            usersDisposable = d;
                        }

                        @Override
                        public void onSuccess(GetZpUsersRecord record) {
                            loadingDialog.dismiss();
                            // Only code 1 counts as success. A successful but empty result shows a
                            // toast and leaves the list as it was.
                            if (record != null && record.code == 1) {
                                if (record.object.size() > 0) {
                                    beanTotalList = record.object;
                                    for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                                        // Each name is passed back through setUserName before the
                                        // list is sorted and grouped.
                                        bean.setUserName(bean.userName);
                                    }
                                    userList = beanTotalList;
                                    setItemList();
                                    myAdapter.notifyDataSetChanged();
                                } else {
                                    DebugUtil.toast("没有下属人员~");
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
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        // The IME search action is handled in handleEditorAction; other editor actions fall
        // through to default handling.
        et_search.setOnEditorActionListener((v3, actionId, event) -> handleEditorAction(v3, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                // An empty query restores the full list and disables the right-hand button; a
                // non-empty query enables it and shows the delete icon.
                if (TextUtils.isEmpty(text)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        // Matching is case-sensitive substring search on userName, then on
                        // organName. The else-if adds each bean at most once even when both fields
                        // match. For example, "Li" keeps a user named "Lin" or one whose organName
                        // contains "Li".
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(text) != -1) {
                                userList.add(bean);
                            } else if (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(text) != -1) {
                                userList.add(bean);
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
        index_bar.setOnCharSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text triggers afterChange with an empty string, which restores the
                // full list.
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
        }
    }

    /**
     * Shows the chosen letter large and hides it 400 ms after the most recent selection.
     * removeCallbacks makes rapid selections restart the timer instead of stacking hides. The list
     * then scrolls over 300 ms to the first header whose first character equals c; with no such
     * header it does not move.
     */
    @Override
    public void onCharSelected(char c) {
        big_tv.setText(c + "");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            // type 0 is a section header
            if (itemList.get(i).type == 0) {
                String section = (String) itemList.get(i).object;
                if (c == section.charAt(0)) {
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    break;
                }
            }
        }
    }

    /**
     * Serves itemList with two view types and pins type 0 rows, the section headers, at the top
     * while scrolling.
     */
    class MyAdapter extends android.widget.BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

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
            // Must cover every value getItemViewType returns; the rows only use 0 and 1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem item = getItem(position);
            return item.type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (itemViewType) {
                case 0:
                    SectionHolder sH;
                    // Recycled views are reused through their holder tag. convertView is only ever
                    // of the same view type, because view types are declared.
                    if (convertView == null) {
                        convertView = android.view.View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sH = new SectionHolder(convertView);
                        convertView.setTag(sH);
                    } else {
                        sH = (SectionHolder) convertView.getTag();
                    }
                    String section = (String) item.object;
                    sH.tv_section.setText(section);
                    sH.tv_section.setOnClickListener((view -> {

                    }));
                    break;
                case 1:
                    UserHolder uH;
                    if (convertView == null) {
                        convertView = android.view.View.inflate(parent.getContext(), R.layout.user_item, null);
                        uH = new UserHolder(convertView);
                        convertView.setTag(uH);
                    } else {
                        uH = (UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean user1 = (SearchUserBarbarismRecord.ListBean) item.object;

                    String userName = user1.userName;
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing. Spaces are then stripped.
                    userName = userName + "";
                    userName = userName.replace(" ", "");
                    userName = userName.trim();
                    // A two-character name is padded to the width of longer names, e.g. "AB"
                    // becomes "A    B".
                    if (userName.length() == 2) {
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }
                    String organName = "";
                    if (!TextUtils.isEmpty(user1.organName)) {
                        organName = "·····" + user1.organName;
                    }
                    // Row text is name, then a dotted prefix and organName if present, then
                    // appoName in parentheses if StringUtil.empty gives non-empty text.
                    if (!TextUtils.isEmpty(StringUtil.empty(user1.appoName))) {
                        uH.tv_name.setText(userName + organName + "(" + StringUtil.empty(user1.appoName) + ")");
                    } else {
                        uH.tv_name.setText(userName + organName);
                    }
                    uH.tv_name.setSelected(true);
                    // Listeners are reattached on every bind, so a recycled row always acts on the
                    // user currently shown in it.
                    uH.tv_name.setOnClickListener(view -> returnSelectedUser(user1, view));
                    uH.tv_name.setOnLongClickListener(view -> openUserDetail(user1, view));
                    break;
            }
            return convertView;
        }

        private void returnSelectedUser(SearchUserBarbarismRecord.ListBean user,
                                        View view) {
            // The chosen bean travels as an intent extra, so ListBean must be Parcelable or
            // Serializable for that putExtra overload. Page type 1 answers with result code 506.
            // Otherwise it answers 101 and also posts the user on the EventBus with hashCode.
            if (mPageType == 1) {
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(506, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(101, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, user));
            }
        }

        /**
         * Returning true consumes the long press, so the tap handler does not also fire and return
         * the user.
         */
        private boolean openUserDetail(SearchUserBarbarismRecord.ListBean user, View view) {
            LoginUtil.toUserDetail(ChoosePeopleOnlineActivity1.this, user.userId, user.userName);
            return true;
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        // This layout must contain every id bound by ViewInject above, or the injected views stay
        // null.
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pending request from calling onSuccess or onError after the activity
        // is gone.
        if (usersDisposable != null) {
            usersDisposable.dispose();
        }
        super.onDestroy();
    }

    /*区标题*/
    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        /**
         * Binds tv_section from the inflated row rather than from the activity.
         */
        SectionHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /*用户项*/
    private class UserHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        /**
         * Binds tv_name from the inflated row rather than from the activity.
         */
        UserHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Returning true for IME_ACTION_SEARCH consumes the action; false lets the keyboard handle
     * everything else.
     */
    private boolean handleEditorAction(TextView v3, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                searchUsers();
                return true;
            default:
                return false;
        }
    }

    private void searchUsers() {
        // Shows a toast and returns when the trimmed query is empty.
        String key = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            DebugUtil.toast("不能为空~");
            return;
        }
    }


    /**
     * Sorts userList in place using the ListBean natural order. A failing comparison is caught and
     * logged, and grouping then proceeds on whatever order the list is in. itemList is created
     * once and cleared on each rebuild, so the adapter always reads the same list object.
     */
    private void setItemList() {
        try {
            Collections.sort(userList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        // type 0: section header, type 1: user
        for (int i = 0; i < userList.size(); i++) {
            // Only the first header maps a firstLetter outside A–Z to "#". Later headers use the
            // character itself. For firstLetters A, A, B the rows are header "A", user, user,
            // header "B", user.
            if (i == 0) {
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                    AnyItem item = new AnyItem(0, userList.get(0).firstLetter + "");
                    itemList.add(item);
                } else {
                    AnyItem item = new AnyItem(0, "#");
                    itemList.add(item);
                }
                AnyItem item = new AnyItem(1, userList.get(0));
                itemList.add(item);
            } else {
                // A new header starts whenever firstLetter differs from the previous user's, so
                // grouping relies on the sort placing equal letters together.
                if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                    AnyItem item = new AnyItem(0, userList.get(i).firstLetter + "");
                    itemList.add(item);
                }
                AnyItem item = new AnyItem(1, userList.get(i));
                itemList.add(item);
            }
        }
        myAdapter.notifyDataSetChanged();

        // The index bar letters are the header texts joined in order, e.g. "AB" for the example
        // above. An empty list leaves the bar's previous letters in place.
        StringBuilder sb = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                sb.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(sb)) {
            index_bar.setLettersData(sb.toString());
        }
    }
}
