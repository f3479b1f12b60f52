/*
 * Shows an alphabetised, sectioned list of one enterprise's people, lets the user filter it by
 * name or organisation and returns the tapped person to the calling screen. Users come from the
 * chooseAllPeople request or, when offline, from a JSON list kept in SPUtil. beanTotalList holds
 * every loaded user, userList the currently filtered subset, and setItemList flattens userList
 * into header and user rows in itemList for MyAdapter and the letters of the FastIndexBar. Typing
 * in the search box re-filters and rebuilds those rows, picking a letter scrolls to its header, a
 * tap returns the user and a long press opens the user's details.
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

@SuppressWarnings("All")
public class ChoosePeopleNextActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "GetDynamicUpLoadUserActivity";
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    /**
     * Handler and runnable used only to hide the large letter overlay shortly after an index-bar
     * letter is picked.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Flattened rows for the list: type 0 holds a section header String, type 1 holds a user bean;
     * rebuilt wholesale by setItemList.
     */
    private List<AnyItem> itemList;
    /**
     * Every user loaded for this enterprise; filtering always starts from this list, so clearing
     * the search restores it.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    /**
     * Users currently shown; either the same list object as beanTotalList or a new filtered list.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Passed in by the caller and sent back in the EventBus event so the receiver can tell which
     * request this selection answers; 0 when the extra is missing.
     */
    private int hashCode;
    /**
     * 1 makes the selection return with result code 506 only; any other value returns 101 and also
     * posts an EventBus event.
     */
    private int mPageType;
    private Disposable usersDisposable;
    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.NONE_THEME;
        this.activity_layoutId = R.layout.dynamic_upload_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        Intent intent = getIntent();
        // The enterprise id must be a numeric string, because the offline path runs
        // Integer.parseInt on it.
        enterpriseId = intent.getStringExtra("enterpriseId");
        enterpriseName = intent.getStringExtra("enterpriseName");
        hashCode = intent.getIntExtra("hashCode",0);
        mPageType = intent.getIntExtra("pageType",0);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // Offline, the cached users are shown only if the id matches one of the login's cached
        // enterprises.
        if (!JudgeNetUtil.hasNet(this)) {//离线状态 用缓存中存储的用户
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
            if (enterprises != null && enterprises.size() > 0) {
                // Local variable, separate from the enterpriseName field; it only records whether
                // a matching enterprise was found.
                String enterpriseName = "";
                for (SubEnterpriseRecord.ObjectBean bean : enterprises) {
                    if (bean != null && bean.subEnterId == Integer.parseInt(enterpriseId)) {
                        enterpriseName = bean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(enterpriseName)) {
                    // The cached JSON list is used as it is, without filtering by enterprise; an
                    // empty or missing string leaves the list empty.
                    String searchedUserString = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(searchedUserString)) {
                        ArrayList<SearchUserBarbarismRecord.ListBean> listBeans = GsonUtil.getGson().fromJson(searchedUserString, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                        }.getType());
                        if (listBeans != null && listBeans.size() > 0) {
                            beanTotalList = listBeans;
                            userList = listBeans;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // The offline path never falls through to the network request, even when nothing was
            // found in the cache.
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().chooseAllPeople(enterpriseId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetZpUsersRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the request and stop its callbacks from
                        // touching a finished activity.
                        usersDisposable = d;
                    }

                    @Override
                    public void onSuccess(GetZpUsersRecord response) {
                        loadingDialog.dismiss();
                        // A code other than 1 is treated the same as a network failure.
                        if (response == null || response.code != 1) {
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        if (response.object.size() > 0) {
                            beanTotalList = response.object;
                            for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                                // Each name is passed back through setUserName before the list is
                                // sorted and grouped.
                                bean.setUserName(bean.userName);
                            }
                            // userList shares the object with beanTotalList, so sorting one also
                            // reorders the other.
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
    protected void onDestroy() {
        if (usersDisposable != null) {
            usersDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        et_search.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String editable) {
                // An empty box restores the full list, hides the clear icon and disables the
                // right-hand button; any other text does the opposite.
                if (TextUtils.isEmpty(editable)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            // Case-sensitive substring match on either the user name or the
                            // organisation name, for example "Li" matches "Li Wei" but not "li
                            // wei"; a new list is built so beanTotalList stays whole.
                            if ((!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(editable) != -1) || (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(editable) != -1)) {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_delete:
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
        }
    }

    @Override
    public void onCharSelected(char ch) {
        // The picked letter is shown large; removing the pending hide before posting it again
        // keeps the overlay visible while letters are picked in quick succession.
        big_tv.setText("" + ch);
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Jumps to the first header row whose text starts with the picked character; nothing
        // scrolls if no header matches.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && ch == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }

    //输入法点击搜索键
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is consumed; returning false lets other editor actions keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Rejects a blank query, after trimming, with a toast.
     */
    private void searchUsers() {
        String text = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            DebugUtil.toast("不能为空~");
            return;
        }
    }

    /**
     * Sorts userList in place by the bean's own ordering, then inserts a header wherever
     * firstLetter changes, so the rows are correct only when the sort groups equal letters
     * together.
     */
    private void setItemList() {
        // A failing comparison is logged and the list is grouped in whatever order it already has.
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
        for (int i = 0; i < userList.size(); i++) {
            // Only the first header checks for A–Z and falls back to "#"; later headers use
            // firstLetter as it is.
            if (i == 0) {
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                    itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
                } else {
                    itemList.add(new AnyItem(0, "#"));
                }
                itemList.add(new AnyItem(1, userList.get(0)));
            } else {
                // Example: letters A, A, B give rows [A, user, user, B, user].
                if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                    itemList.add(new AnyItem(0, "" + userList.get(i).firstLetter));
                }
                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();
        // The index bar gets the header texts in list order, for example "AB" from the rows above;
        // it is left unchanged when there are no headers.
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

    /**
     * Adapter over itemList whose type 0 header rows are pinned at the top by
     * PinnedSectionListView while their section scrolls.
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
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two row types 0 and 1 so ListView only hands back a recycled view of
            // the same type, keeping the getTag casts below consistent.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows are pinned.
            return viewType == 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            int type = getItemViewType(i);
            AnyItem anyItem = getItem(i);
            switch (type) {
                case 0:
                    SectionHolder sectionHolder;
                    if (view == null) {
                        view = View.inflate(viewGroup.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(view);
                        view.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) view.getTag();
                    }
                    String section = (String) anyItem.object;
                    sectionHolder.tv_section.setText(section);
                    sectionHolder.tv_section.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                case 1:
                    UserHolder userHolder;
                    if (view == null) {
                        view = View.inflate(viewGroup.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(view);
                        view.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) view.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) anyItem.object;
                    String userName = user.userName;
                    // Appending "" turns a null name into the text "null" instead of failing; all
                    // spaces are then removed.
                    userName = (userName + "").replace(" ", "").trim();
                    // Two-character names are spread out to line up with longer ones, for example
                    // "AB" becomes "A    B".
                    if (userName.length() == 2) {
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }
                    String organName = "";
                    if (!TextUtils.isEmpty(user.organName)) {
                        // The organisation is joined to the name with five dots and is left out
                        // when empty.
                        organName = "·····" + user.organName;
                    }
                    // The appointment name, when present, is added in parentheses after the name
                    // and organisation.
                    if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        userHolder.tv_name.setText(userName + organName + "(" + StringUtil.empty(user.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(userName + organName);
                    }
                    // Selected state is set on every bind, which a marquee-style TextView needs in
                    // order to scroll long text.
                    userHolder.tv_name.setSelected(true);
                    // Listeners are reattached on every bind so a recycled view always acts on the
                    // user it currently shows.
                    userHolder.tv_name.setOnClickListener(v -> returnSelectedUser(user, v));
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(user, v));
                    break;
            }
            return view;
        }

        private void returnSelectedUser(SearchUserBarbarismRecord.ListBean bean, View v) {
            // Both branches return the bean in the result intent; only the non-1 page type also
            // broadcasts it with hashCode through EventBus.
            if(mPageType==1){
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(506, intent);
                finish();
            }else{
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(101, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,bean));
            }
        }

        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            // Returning true marks the long press as consumed, so the tap listener does not fire
            // after it.
            LoginUtil.toUserDetail(ChoosePeopleNextActivity.this, bean.userId, bean.userName);
            return true;
        }
    }

    /**
     * View holder for a header row, filled by annotation-based injection on the row view.
     */
    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View itemView) {
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * View holder for a user row; the same injection binds tv_name from the inflated user_item
     * layout.
     */
    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View itemView) {
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
