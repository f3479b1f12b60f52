/*
 * Multi-select people picker. It receives the current selection ("people") and a sub-enterprise
 * list ("companyList") by intent, then loads the current enterprise's users. When online they come
 * from chooseAllPeople; when offline they come from cached JSON. Those users and the
 * sub-enterprises become one flat row list with letter sections, shown by a pinned-section adapter
 * and a side letter index. Tapping a user toggles them in peopleList, and "完成" returns that list
 * with result code 101. Tapping a sub-enterprise opens ChooseMultPeopleNextActivity with request
 * code 100 and forwards its result unchanged. setItemList and addOrRemovePeople call
 * notifyDataSetChanged on myAdapter, so initView must have created it before any data arrives.
 */
package com.brarevex.ee.ui.activity.contact;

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
import com.brarevex.ee.utils.LoginUtil;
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
import java.util.Iterator;
import java.util.List;

public class PeopleChooseMultiActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;

    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;

    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    /**
     * Flat rows shown by MyAdapter, keyed by AnyItem.type: 0 is a section header holding a letter
     * String, 1 is a user ListBean, and 2 is a sub-enterprise ObjectBean. The type is used
     * directly as the view type, so it must stay within 0 to 2.
     */
    private List<AnyItem> itemList;

    /**
     * The users currently listed: either the full set or a filtered subset built by the search
     * watcher. setItemList sorts it in place.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    private Handler handler = new Handler();

    /**
     * Hides the large letter overlay. onCharSelected removes and reposts it each time, so the
     * overlay disappears 400 ms after the last index selection.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    /**
     * Unfiltered users of the enterprise; the search watcher always filters from this list, never
     * from userList.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;

    private LoadingDialog loadingDialog;
    /**
     * Selected people, matched to users by peopleId == userId. It is passed to the next screen and
     * returned as this screen's result.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    private MyAdapter myAdapter;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.org_list_activity;
    }

    /**
     * Toggles membership. The notify makes getView re-bind each user row, whose selected state is
     * recomputed from hasPeople.
     */
    private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean bean) {
        if (hasPeople(bean.userId)) {
            removePeople(bean.userId);
        } else {
            peopleList.add(new SubEnterpriseRecord.People(bean.userId, bean.userName, bean.enterpriseId, bean.phone, bean.certNum));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * position and v are not used; the result uses code 101 and extra "people", the same pair
     * onActivityResult accepts from the next screen.
     */
    private void submitSelection(int position, View v) {
        Intent data = new Intent();
        data.putExtra("people", peopleList);
        setResult(101, data);
        finish();
    }

    /**
     * Removes, in place, null entries and the entry whose userId equals the logged-in user's id,
     * then returns the same list instance.
     */
    private List<SearchUserBarbarismRecord.ListBean> filterMe(List<SearchUserBarbarismRecord.ListBean> list) {
        Iterator<SearchUserBarbarismRecord.ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SearchUserBarbarismRecord.ListBean item = iterator.next();
            if (item != null && item.userId != LoginUtil.getUserInfo().id) {

            } else {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Linear scan by id; returns false when peopleList is null or empty.
     */
    private boolean hasPeople(int id) {
        boolean flag = false;
        if (peopleList != null && peopleList.size() > 0) {
            for (SubEnterpriseRecord.People people : peopleList) {
                if (people.peopleId == id) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    private void removePeople(int id) {
        // Removes only the first matching entry, and the break stops iteration right after
        // remove(i) shifts the later indexes. addOrRemovePeople checks hasPeople before adding, so
        // it never adds a duplicate.
        for (int i = 0; i < peopleList.size(); i++) {
            SubEnterpriseRecord.People people = peopleList.get(i);
            if (people.peopleId == id) {
                peopleList.remove(i);
                break;
            }
        }
    }

    /**
     * Rebuilds all rows from scratch. First comes a "#" header, then every sub-enterprise (only
     * when the network is available), then the sorted users with a header before each change of
     * first letter. For example, users lettered A, A, B give "#", companies…, "A", user, user,
     * "B", user, and the index bar gets "#AB".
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
            // Sorts in place by the beans' own ordering. When userList is the same object as
            // beanTotalList (the online and cleared-search cases), the full list is reordered too.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                if (i == 0) {
                    // 索引
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                        itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                    }
                    // 用户
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    // 索引
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    // 用户
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }
        myAdapter.notifyDataSetChanged();

        // 右侧索引
        StringBuilder letterBuilder = new StringBuilder();
        // Index bar letters are the header strings concatenated in row order, so the bar matches
        // the list's section order.
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                letterBuilder.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(letterBuilder)) {
            index_bar.setLettersData(letterBuilder.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a completed selection from the sub-enterprise screen (request 100, result
        // 101). Its people list replaces this screen's selection and is passed straight back to
        // the caller.
        if (requestCode == 100 && resultCode == 101 && data != null) {

            ArrayList<SubEnterpriseRecord.People> personData = data.getParcelableArrayListExtra("people");

            Intent resultIntent = new Intent();
            resultIntent.putExtra("people", personData);
            setResult(101, resultIntent);
            finish();
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        setTitleStr("选择人员");
        Intent intent = getIntent();
        if (intent != null) {
            // Both lists come from the caller. peopleList falls back to an empty list so the
            // toggle and lookup code can use it; a null companyList is replaced later in
            // setItemList.
            peopleList = intent.getParcelableArrayListExtra("people");
            companyList = intent.getParcelableArrayListExtra("companyList");
        }
        if (peopleList == null) {
            peopleList = new ArrayList<>();
        }
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // Drops the user's own enterprise from the sub-enterprise list. This mutates the intent's
        // list, which openSubEnterprise also forwards.
        if (companyList != null && companyList.size() > 0) {
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            while (iterator.hasNext()) {
                SubEnterpriseRecord.ObjectBean subBean = iterator.next();
                if (subBean.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    iterator.remove();
                }
            }
            setItemList();
        }


        // Offline path: cached users are shown only if the user's enterprise is found in
        // LoginUtil.getEnterprises() and the "ENTERPRISE_USER" JSON is non-empty and parses to a
        // non-empty list.
        if (!JudgeNetUtil.hasNet(this)) {
            // 无网络
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
            if (enterprises != null && enterprises.size() > 0) {
                String enterpriseName = "";
                for (SubEnterpriseRecord.ObjectBean bean : enterprises) {
                    if (bean != null && bean.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                        enterpriseName = bean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(enterpriseName)) {
                    String enterpriseUser = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(enterpriseUser)) {
                        ArrayList<SearchUserBarbarismRecord.ListBean> enterpriseUserList = GsonUtil.getGson().fromJson(enterpriseUser, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                        }.getType());
                        if (enterpriseUserList != null && enterpriseUserList.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean bean : enterpriseUserList) {
                                // Each name is passed back through setUserName before setItemList
                                // sorts and groups the beans by firstLetter.
                                bean.setUserName(bean.userName);
                            }
                            // Here beanTotalList is a copy, so sorting userList does not reorder
                            // it, unlike the online path where both point to record.object.
                            beanTotalList = new ArrayList<>();
                            beanTotalList.addAll(enterpriseUserList);
                            userList = enterpriseUserList;

                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            // 选择公司人员 先展示部门，再展示人员
            loadingDialog.show();
            String enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
            HttpUtil.getInstance().chooseAllPeople(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }

                @Override
                public void onSuccess(GetZpUsersRecord record) {
                    loadingDialog.dismiss();
                    // code 1 marks success. An empty user list only shows a toast and leaves the
                    // previous rows in place; any other response shows the network-error toast.
                    if (record != null && record.code == 1) {
                        if (record.object.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean bean : record.object) {
                                bean.setUserName(bean.userName);
                            }
                            beanTotalList = record.object;
                            userList = record.object;

                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        } else {
                            DebugUtil.toast("没有下属人员~");
                        }

                    } else {
                        DebugUtil.toast("网络异常~");
                    }
                }

            });
        }
    }

    @Override
    public void initView() {
        // Must run before setItemList, which calls notifyDataSetChanged on this adapter.
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);

        // 右侧快速索引
        index_bar.setOnCharSelectedListener(this);

        // The title bar's "完成" button submits the current selection.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("完成"), (position, view) -> submitSelection(position, view));

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String value) {
                // An empty query restores the full list. A non-empty query keeps users whose
                // userName or organName contains the text (case-sensitive indexOf); for example,
                // "张" matches "张三" or any organ name containing "张". Nothing is rebuilt when
                // beanTotalList is null or empty.
                if (TextUtils.isEmpty(value)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        // A fresh list each time, so filtering and the later sort never alter
                        // beanTotalList.
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(value) != -1 || !TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(value) != -1) {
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

    @Override
    public void onCharSelected(char selectChar) {
        // Shows the chosen letter large and restarts the hide timer.
        big_tv.setText(selectChar + "");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // 滚动到相应的item
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {
                if (selectChar == ((String) itemList.get(i).object).charAt(0)) {
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires the watcher's empty branch, which restores the full list
                // and hides this button.
                et_search.setText("");
                break;
            default:
                break;
        }
    }


    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        public TextView tv_section;

        SectionHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        public TextView tv_name;
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;

        UserHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Three row types; only type 0 (section headers) is pinned while scrolling.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getViewTypeCount() {
            // 三种Item：索引、用户、公司
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // 根据当前position返回相应的type
            AnyItem item = getItem(position);
            return item.type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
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

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            int itemType = getItemViewType(position);
            AnyItem item = getItem(position);
            if (itemType == 0) {
                // 索引
                SectionHolder sectionHolder;
                if (contentView == null) {
                    contentView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                    sectionHolder = new SectionHolder(contentView);
                    contentView.setTag(sectionHolder);
                } else {
                    sectionHolder = (SectionHolder) contentView.getTag();
                }
                final String section = (String) item.object;
                sectionHolder.tv_section.setText(section);
                sectionHolder.tv_section.setOnClickListener(v -> {
                });
            } else if (itemType == 1) {
                // 用户
                UserHolder userHolder;
                if (contentView == null) {
                    contentView = View.inflate(parent.getContext(), R.layout.user_item_user_mult, null);
                    userHolder = new UserHolder(contentView);
                    contentView.setTag(userHolder);
                } else {
                    userHolder = (UserHolder) contentView.getTag();
                }

                final SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) item.object;
                // Spaces are stripped, and two-character names get four spaces between the
                // characters, so "李四" becomes "李    四". A null name is concatenated to the text
                // "null".
                String userName = (user.userName + "").replace(" ", "").trim();
                if (userName.length() == 2) {
                    userName = userName.charAt(0) + "    " + userName.charAt(1);
                }
                String organName = "";
                if (!TextUtils.isEmpty(user.organName)) {
                    // The organ name follows five dots, and a non-empty appoName is appended in
                    // parentheses, for example "李    四·····Sales(Manager)".
                    organName = "·····" + (user.organName);
                }
                if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                    userHolder.tv_name.setText(userName + organName + "(" + StringUtil.empty(user.appoName) + ")");
                } else {
                    userHolder.tv_name.setText(userName + organName);
                }
                userHolder.tv_name.setSelected(true);
                // A click toggles the user. A long click opens the user detail screen and returns
                // true, so it consumes the event and no click follows.
                userHolder.tv_name.setOnClickListener(v -> toggleUser(user, v));
                userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(user, v));
                // The selected state shows whether this user is in peopleList. It must be set on
                // every bind because row views are recycled.
                userHolder.tv_name.setSelected(hasPeople(user.userId));
            } else if (itemType == 2) {
                UserHolder userHolder;
                if (contentView == null) {
                    // Sub-enterprise rows reuse UserHolder but inflate the user_item layout.
                    contentView = View.inflate(parent.getContext(), R.layout.user_item, null);
                    userHolder = new UserHolder(contentView);
                    contentView.setTag(userHolder);
                } else {
                    userHolder = (UserHolder) contentView.getTag();
                }

                final SubEnterpriseRecord.ObjectBean bean = (SubEnterpriseRecord.ObjectBean) item.object;

                userHolder.tv_name.setText(bean.subEnterName + "" + "");
                userHolder.tv_name.setOnClickListener(v -> openSubEnterprise(bean, v));
            }
            return contentView;
        }

        private void toggleUser(SearchUserBarbarismRecord.ListBean bean, View v) {
            addOrRemovePeople(bean);
        }

        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            LoginUtil.toUserDetail(PeopleChooseMultiActivity.this, bean.userId, bean.userName);
            return true;
        }

        /**
         * Passes the current selection and company list to the next screen. Request code 100 is
         * the one onActivityResult accepts.
         */
        private void openSubEnterprise(SubEnterpriseRecord.ObjectBean bean, View v) {
            Intent intent = new Intent(PeopleChooseMultiActivity.this, ChooseMultPeopleNextActivity.class);
            intent.putExtra("enterpriseId", bean.subEnterId + "");
            intent.putExtra("enterpriseName", bean.subEnterName);
            intent.putParcelableArrayListExtra("people", peopleList);
            intent.putParcelableArrayListExtra("companyList", companyList);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(PeopleChooseMultiActivity.this);
        }
    }
}
