/*
 * Shows the people of one enterprise in a list split into letter sections with pinned headers, and
 * returns the person the user taps to the caller. init reads the enterprise id, a hash code, a
 * page type and a position from the launching Intent, builds the views, then loads users. It loads
 * them from the network, or with no connection from a JSON list kept in shared preferences.
 * beanTotalList holds the full load and userList the subset on display. setItemList turns userList
 * into itemList, a run of section headers (type 0) and users (type 1) that both the adapter and
 * the fast index bar read. Typing in the search box filters by user name or organization name.
 * Picking a user sets a result and finishes, and for page types other than 1 it also posts a
 * dispatch event tagged with the hash code.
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

public class ChoosePeopleOnlineActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {


    public static final String TAG = "GetDynamicUpLoadUserActivity";

    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    private MyAdapter myAdapter;
    /**
     * Flattened rows for the list, rebuilt by setItemList; it stays null until the first build, so
     * getCount reports 0 before any data arrives.
     */
    private List<AnyItem> itemList;
    /**
     * Users now shown: either the same list object as beanTotalList or a new filtered list built
     * by the text watcher.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Full list from the last load; every filter pass starts again from this list, not from the
     * previous result.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Taken from the "hashCode" extra (default 0) and passed into the DispatchDialogEvent posted
     * when a user is picked.
     */
    private int hashCode;
    /**
     * Created with the activity, so dismissRunnable runs on the thread that built the activity.
     */
    private Handler handler = new Handler();

    private LoadingDialog loadingDialog;

    /**
     * Page type 1 returns result code 506; any other value, including the default 0, returns 101
     * and also posts an event.
     */
    private int mPageType;
    private int customJobPosition = 0;

    /**
     * Caches the name view of a user row; it is stored as the row view's tag so recycled rows skip
     * the lookup.
     */
    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View convertView) {
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View convertView) {
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Row type 0 is a header holding a String and type 1 is a user holding a ListBean; only
     * headers are pinned.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * The type comes straight from AnyItem.type, which must be 0 or 1 because getViewTypeCount
         * reports 2 and ListView requires types below that count.
         */
        @Override public int getItemViewType(int position) {
            AnyItem anyItem = getItem(position);
            return anyItem.type;
        }

        @Override public int getViewTypeCount() {
            return 2;
        }

        @Override public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override public AnyItem getItem(int position) {
            return itemList.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            SectionHolder sectionHolder;
            UserHolder userHolder;
            int type = getItemViewType(position);
            AnyItem anyItem = getItem(position);
            // Reusing convertView by casting its tag is sound because ListView only passes back a
            // recycled view of the same view type.
            switch (type) {
                case 0:
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(convertView);
                        convertView.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                    }
                    String sectionWord = (String) anyItem.object;
                    sectionHolder.tv_section.setText(sectionWord);
                    // The empty listener makes the header clickable, so a tap on it is taken by
                    // the view and does nothing.
                    sectionHolder.tv_section.setOnClickListener(v -> {
                    });
                    break;
                case 1:
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) anyItem.object;
                    String gameUserName = user.userName;
                    // Removes every space, then trims, so "Li Lei" becomes "LiLei".
                    gameUserName = ("" + gameUserName).replace(" ", "").trim();
                    // Names of exactly two characters get four spaces in the middle, so "张三" shows
                    // as "张    三"; other lengths are left as they are.
                    if (gameUserName.length() == 2) {
                        gameUserName = gameUserName.charAt(0) + "    " + gameUserName.charAt(1);
                    }
                    String enterName = "";
                    if (!TextUtils.isEmpty(user.organName)) {
                        // Example: name "张三", organName "Sales" and appoName "Lead" display as "张
                        // 三·····Sales(Lead)".
                        enterName = "·····" + user.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        userHolder.tv_name.setText(gameUserName + enterName + "(" + StringUtil.empty(user.appoName) + ")");
                    }else {
                        userHolder.tv_name.setText(gameUserName + enterName);
                    }
                    userHolder.tv_name.setSelected(true);
                    // Listeners are set again on every bind so that a recycled row always acts on
                    // the user now bound to it.
                    userHolder.tv_name.setOnClickListener(v -> onUserPicked(user, v));
                    userHolder.tv_name.setOnLongClickListener(v -> onUserLongPressed(user, v));
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * 用户长按后
         *
         * @param user 用户
         * @param v    View
         * @return true事件不被分发
         */
        private boolean onUserLongPressed(SearchUserBarbarismRecord.ListBean user, View v) {
            // Returning true consumes the long press, so the click listener does not also fire and
            // pick this user.
            LoginUtil.toUserDetail(ChoosePeopleOnlineActivity.this, user.userId, user.userName);
            return true;
        }

        /**
         * 用户点击一次后
         *
         * @param user 用户
         * @param v    View
         */
        private void onUserPicked(SearchUserBarbarismRecord.ListBean user, View v) {

            if (mPageType == 1){
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(506,intent);
                finish();
            }else {
                Intent intent = new Intent();
                // Writes the position onto the shared bean itself, so the same object inside
                // beanTotalList also carries it.
                user.position = customJobPosition;
                intent.putExtra("bean", user);
                setResult(101,intent);
                finish();

                // finish() only schedules closing and does not return, so this event is still
                // posted after the result is set.
                MainBus.DispatchDialogEvent event = new MainBus.DispatchDialogEvent(hashCode, user);
                EventBus.getDefault().post(event);
            }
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
                // Clearing the text fires the text watcher, which restores the full list, hides
                // this icon and disables tv_right.
                et_search.setText("");
                break;

        }
    }

    private boolean onEditorSearch(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Only warns when the trimmed query is empty; the list itself is filtered by the text watcher
     * on each change.
     */
    private void searchUsers() {
        String txt = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            DebugUtil.toast("不能为空~");
            return;
        }
    }

    @Override
    public void onCharSelected(char c) {
        big_tv.setText("" + c);
        big_tv.setVisibility(View.VISIBLE);
        // Removing the pending hide first means a fast drag across letters keeps the big letter
        // visible until 400 ms after the last one.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Scrolls to the first header whose text starts with c, and "#" matches '#'; if no header
        // matches, the list does not move.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            AnyItem anyItem = itemList.get(i);
            if (anyItem.type == 0 && c == ((String) anyItem.object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }

    private Runnable dismissRunnable = new Runnable() {

        @Override public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    /**
     * Sorts userList in place using ListBean's own ordering. A sort failure is logged and the
     * unsorted list is used. When userList is beanTotalList, the full list is sorted too.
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

        // A header goes in front of the first user and wherever firstLetter differs from the
        // previous user. Example: letters A, A, B give [A header, user1, user2, B header, user3].
        for (int i = 0; i < userList.size(); i++) {
            if (i == 0) {
                // Only this first header turns a letter outside A–Z into "#"; later headers use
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


        // Joins the header texts in list order, such as "ABZ", for the index bar.
        StringBuilder sb = new StringBuilder();

        for (AnyItem item : itemList) {
            if (item.type == 0) {
                sb.append((String) item.object);
            }
        }

        // With no headers, for example when a filter matches nobody, the index bar keeps the
        // letters it showed before.
        if (!TextUtils.isEmpty(sb)) {
            index_bar.setLettersData(sb.toString());
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());

        Intent intent = this.getIntent();
        enterpriseId = intent.getStringExtra("enterpriseId");
        enterpriseName = intent.getStringExtra("enterpriseName");
        // Missing extras default to 0, so a caller that sends no pageType gets the 101 result
        // path.
        hashCode = intent.getIntExtra("hashCode", 0);

        mPageType = intent.getIntExtra("pageType",0);
        customJobPosition = intent.getIntExtra("position",0);

        loadingDialog = new LoadingDialog(this, -1, null);
        // initView1 must run before initData1, because loading calls setItemList, which uses
        // myAdapter, and myAdapter is only created in initView1.
        initView1();
        initData1();
    }

    public void initData1() {
        // Offline path: the cached users are shown only if enterpriseId matches a stored
        // sub-enterprise that has a non-empty name.
        if (!JudgeNetUtil.hasNet(this)) {
            List<SubEnterpriseRecord.ObjectBean> subLists = LoginUtil.getEnterprises();
            if (null != subLists && subLists.size() > 0) {
                String companyName = "";
                //获取企业名
                for (SubEnterpriseRecord.ObjectBean bean :
                        subLists) {
                    // Integer.parseInt throws on a null or non-numeric enterpriseId, so this path
                    // needs a decimal id string.
                    if (null != bean && bean.subEnterId == Integer.parseInt(enterpriseId)) {
                        companyName = bean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(companyName)) {
                    // The cached list is read from the "ENTERPRISE_USER" preference as a JSON
                    // array of ListBean.
                    String userBeanList = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(userBeanList)) {
                        ArrayList<SearchUserBarbarismRecord.ListBean> listBeans = GsonUtil.getGson().fromJson(userBeanList,
                                new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                                }.getType());
                        if (null != listBeans && listBeans.size() > 0) {
                            beanTotalList = listBeans;
                            userList = listBeans;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        } else {
            // Online path: the loading dialog stays up until onSuccess or onError dismisses it.
            ChoosePeopleOnlineActivity.this.loadingDialog.show();
            HttpUtil.getInstance().chooseAllPeople(enterpriseId)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override public void onSuccess(GetZpUsersRecord result) {
                            ChoosePeopleOnlineActivity.this.loadingDialog.dismiss();
                            // Data is shown only when code is 1 and the list is non-empty; an
                            // empty list gets its own message instead of the network error.
                            if (null != result && result.code == 1) {
                                if (result.object.size() > 0) {
                                    beanTotalList = result.object;
                                    for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                                        // Passes each name back through its setter, so whatever
                                        // setUserName does runs for every loaded user before the
                                        // sort.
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

                        // On any failure the dialog is closed and the list keeps whatever it
                        // showed before.
                        @Override public void onError(Throwable e) {
                            ChoosePeopleOnlineActivity.this.loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    });
        }
    }

    public void initView1() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        et_search.setOnEditorActionListener(this::onEditorSearch);

        // Filters on each change of text rather than on submit; when nothing is loaded yet only
        // the icon and button state change.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    if (null != beanTotalList && beanTotalList.size() > 0) {
                        // An empty query points userList back at the full list without copying it.
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if (null != beanTotalList && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean user : beanTotalList) {
                            // Matching is a case-sensitive substring test on userName, then on
                            // organName. A user is added at most once, so "Li" matches both
                            // "LiLei" and organization "Lighting".
                            if (!TextUtils.isEmpty(user.userName)
                                    && user.userName.indexOf(s) != -1) {
                                userList.add(user);
                            } else if (!TextUtils.isEmpty(user.organName)
                                    && user.organName.indexOf(s) != -1) {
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

        index_bar.setOnCharSelectedListener(this);
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        // Uses no theme and the dynamic_upload_activity layout for this screen.
        activity_layoutId = R.layout.dynamic_upload_activity;
    }
}
