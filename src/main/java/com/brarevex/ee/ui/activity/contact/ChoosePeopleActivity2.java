/*
 * Lets the user pick one person from the current enterprise's staff, shown as an alphabetised list
 * with letter headers and a side letter bar. The full staff list is loaded once in initData, from
 * the server when online or from cached JSON when offline. It is kept in beanTotalList, while
 * userList holds the subset matching the search text. Each time userList changes, initHHListData
 * rebuilds hhList, which the adapter reads by reference. The pick itself is made by a screen
 * started for request code 100, and its result is passed back both as this activity's result and
 * as an EventBus event.
 */
package com.brarevex.ee.ui.activity.contact;

import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ChoosePeopleBean;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QuickIndexBar;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePeopleActivity2 extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ChoosePeopleActivity";

    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.listview)
    ListView listview;
    @ViewInject(id = R.id.quickindexbar)
    QuickIndexBar quickIndexBar;

    private MainListViewAdapter mainListViewAdapter;

    private Handler handler = new Handler();

    /**
     * Display rows for the list. The adapter keeps this same list object, so it must only be
     * cleared and refilled, never reassigned, or the list view would stop seeing updates.
     */
    private List<ChoosePeopleBean> hhList = new ArrayList<>();

    /**
     * The users currently shown: either the same object as beanTotalList or a new filtered list
     * built by the search watcher.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Every user loaded for the enterprise, kept so that clearing the search can restore the full
     * list without reloading.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;

    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    private LoadingDialog loadingDialog;

    /**
     * Held so that onDestroy can cancel a staff request still in flight.
     */
    private io.reactivex.disposables.Disposable usersDisposable;

    /**
     * Taken from the starting intent (0 if absent) and sent back unchanged in the
     * DispatchDialogEvent, so the receiver can match the event to its request.
     */
    private int hashCode;
    private int resultType;

    /**
     * 显示的汉语
     */
    private void initHHListData() {
        // The rows are rebuilt from scratch, and are left empty when there are no users to show.
        hhList.clear();// 清空继续添加
        // With a null or empty userList the rows stay empty and the adapter is not set again here.
        // Callers that filter also call notifyDataSetChanged, so an empty result still clears the
        // visible list.
        if (CollectionUtil.notEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                ChoosePeopleBean bean = new ChoosePeopleBean(userList.get(i).userName);
                hhList.add(bean);
            }
            // Sorting relies on ChoosePeopleBean's own ordering. The header logic in getView and
            // the letter-bar jump both depend on the resulting order.
            Collections.sort(hhList);
            listview.setAdapter(mainListViewAdapter);
        }
    }

    /**
     * Only the keyboard's search action is consumed (returns true); any other action returns false
     * so the EditText keeps its default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;

    }

    /**
     * 搜索前校验输入内容和网络状态
     */
    private void searchUsers() {
        // The keyword is trimmed, so input made only of spaces counts as empty and is rejected
        // with a toast.
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            DebugUtil.toast("\u4e0d\u80fd\u4e3a\u7a7a~");
            return;
        }
        // Without a network connection it returns early with a toast instead of searching.
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("\u79bb\u7ebf\u72b6\u6001\u4e0b\u6682\u4e0d\u652f\u6301\u641c\u7d22\u529f\u80fd~");
            return;
        }

    }

    /**
     * 设置数据、刷新适配器
     */
    private void setItemList() {
        initHHListData();
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // Companies passed in by the caller; initData removes the current user's own enterprise
        // from this list.
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        hashCode = getIntent().getIntExtra("hashCode", 0);
        resultType = getIntent().getIntExtra("zau", 0);

        // Created here, before initData fills it, so the text watcher's null and size checks never
        // see a missing list.
        beanTotalList = new ArrayList<>();

        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // Removing through the Iterator avoids the ConcurrentModificationException a for-each loop
        // would throw while deleting entries.
        if (companyList != null && companyList.size() > 0) {
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            while (iterator.hasNext()) {
                SubEnterpriseRecord.ObjectBean bean = iterator.next();
                if (bean.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    iterator.remove();
                }
            }
            setItemList();
        }

        // Offline, the cached user list is used only if the cached enterprise list contains the
        // user's own enterprise with a non-empty name; otherwise nothing is loaded.
        if (!JudgeNetUtil.hasNet(this)) {
            ArrayList<SubEnterpriseRecord.ObjectBean> companyList = LoginUtil.getEnterprises();
            if (companyList != null && companyList.size() > 0) {
                String SubEnterName = "";
                for (SubEnterpriseRecord.ObjectBean bean : companyList) {
                    if (bean != null && bean.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                        SubEnterName = bean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(SubEnterName)) {
                    String ENTERPRISE_USER = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(ENTERPRISE_USER)) {
                        // The cached JSON is parsed through a TypeToken, because a plain class
                        // literal would lose the element type of the ArrayList.
                        ArrayList<SearchUserBarbarismRecord.ListBean> users = GsonUtil.getGson().fromJson(ENTERPRISE_USER, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                        }.getType());
                        if (users != null && users.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean bean : users) {
                                bean.setUserName(bean.userName);
                            }
                            // Clearing before addAll keeps a second load from appending duplicates
                            // to the master list.
                            beanTotalList.clear();
                            beanTotalList.addAll(users);
                            userList = users;
                            setItemList();
                        }
                    }
                }
            }

        } else {
            loadingDialog.show();
            // The enterprise id is sent as a string. The dialog shown just above is dismissed in
            // both onSuccess and onError.
            HttpUtil.getInstance().chooseAllPeople(LoginUtil.getUserInfo().enterpriseId + "")
                    .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    usersDisposable = d;
                }

                @Override
                public void onSuccess(GetZpUsersRecord mRecord) {
                    loadingDialog.dismiss();
                    // Only response code 1 counts as success. Any other code, or a null record,
                    // gets the same toast as a transport error.
                    if (mRecord != null && mRecord.code == 1) {
                        if (mRecord.object.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean bean : mRecord.object) {
                                bean.setUserName(bean.userName);
                            }
                            beanTotalList.clear();
                            beanTotalList.addAll(mRecord.object);
                            // userList and beanTotalList start with the same users; the search
                            // watcher later swaps userList for filtered copies.
                            userList = mRecord.object;
                            setItemList();
                        } else {
                            DebugUtil.toast("\u6ca1\u6709\u4e0b\u5c5e\u4eba\u5458~");
                        }
                    } else {
                        DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                }
            });
        }
    }

    @Override
    public void initView() {
        // The adapter gets the activity's hhList object, which initHHListData refills in place.
        mainListViewAdapter = new MainListViewAdapter(this, hhList);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            return handleEditorAction(v, actionId, event);
        });
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Clearing the text restores userList to the master list itself (the same object,
                // not a copy), hides the delete icon and disables the search button.
                if (TextUtils.isEmpty(s)) {
                    if(beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        mainListViewAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if(beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            // The match is a case-sensitive substring test on either userName or
                            // organName. For example, typing "Li" keeps a user named "Li Wei" and
                            // also a user whose organisation name contains "Li".
                            if((!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1) || (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1)) {
                                userList.add(bean);
                            }
                        }
                        setItemList();
                        mainListViewAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });


        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {
            /**
             * 返回当前字母
             * @param word
             */
            @Override
            public void onLetterChange(String word) {
                big_tv.setVisibility(View.VISIBLE);
                big_tv.setText(word);
                // 根据当前字母，获取第一次出现位置
                for (int i = 0; i < hhList.size(); i++) {
                    char c = hhList.get(i).pinyin.charAt(0);
                    if (("" + c).equals(word)) {
                        listview.setSelection(i);
                        break;
                    }
                }
            }

            /**
             * 重置字母
             */
            @Override
            public void onResert() {
                // Called when the touch on the letter bar ends: the large letter overlay is hidden
                // and the bar's background is cleared.
                big_tv.setVisibility(View.GONE);
                quickIndexBar.setBackgroundResource(0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 101 from request 100 with data counts as a pick; cancelling or any
        // other result leaves this screen open.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The chosen user is passed back both ways: as this activity's result with the same
            // code 101, and as an event. finish() does not end the method, so the post below still
            // runs.
            setResult(101, intent);
            finish();
            // 通过 eventbus 将选中的人员传给主页面
            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, bean));
        }

    }

    public class MainListViewAdapter extends BaseAdapter {

        private List<ChoosePeopleBean> hhList;

        private Context context;

        /**
         * Holds the row before the current one during getView. It is used only to decide whether
         * the letter header shows, and is reset to null for position 0.
         */
        private ChoosePeopleBean lasthh;

        public MainListViewAdapter(Context context, List<ChoosePeopleBean> hhList) {
            super();
            this.context = context;
            this.hhList = hhList;
        }

        @Override
        public int getCount() {
            return hhList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_listview, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvPY = (TextView) convertView.findViewById(R.id.tv_py);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ChoosePeopleBean hh = hhList.get(position);
            // Each row's pinyin must be non-empty, since its first character is read here and
            // below. For rows with pinyin "chen", "cui" and "li", the header shows "c" on row 0,
            // is hidden on row 1 and shows "l" on row 2.
            if (position > 0) {
                lasthh = hhList.get(position - 1);
            } else {
                lasthh = null;
            }
            // 与上一项首字母相同时隐藏字母标题
            if (lasthh != null) {
                if (hh.pinyin.charAt(0) == lasthh.pinyin.charAt(0)) {
                    // Visibility is set on every branch because recycled rows keep their previous
                    // state.
                    holder.tvPY.setVisibility(View.GONE);
                } else {
                    holder.tvPY.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvPY.setVisibility(View.VISIBLE);
            }
            holder.tvPY.setText("" + hh.pinyin.charAt(0));
            holder.tvName.setText(hh.name);

            return convertView;
        }

        class ViewHolder {
            TextView tvPY;
            TextView tvName;
        }
    }



    @Override
    protected void onDestroy() {
        // Disposing stops a late response from touching the dialog and the list after the activity
        // is gone.
        if (usersDisposable != null) {
            usersDisposable.dispose();
        }
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        // The base activity reads these two fields to apply the theme and inflate this layout.
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The right-hand button does the same as the keyboard's search action.
            case R.id.tv_right:
                searchUsers();
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text fires the text watcher's empty branch, which restores the
                // full list and hides this icon again.
                et_search.setText("");
                break;
        }
    }
}
