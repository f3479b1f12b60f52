/*
 * Shows the users of one enterprise as an alphabetically sectioned, pinned-header list, lets the
 * user tap rows to pick people, and returns the picks to the caller. initData loads users from the
 * network, minus the logged-in user, or when offline from a JSON cache. setItemList then sorts
 * them and flattens them into itemList, which both MyAdapter and the fast index bar read. The
 * selection lives in mPeopleList, seeded from the "people" extra, and is returned under result
 * code 101 by the "完成" button or by select-all. setItemList calls myAdapter, so initView must have
 * created the adapter before any data arrives.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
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

public class GetDynamicUpLoadUserChooseActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "GetDynamicUpLoadUserChooseActivity";
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;

    /**
     * Flattened rows read by the adapter: type 0 items carry a section String and type 1 items
     * carry a ListBean. setItemList clears and refills this same list object.
     */
    private List<AnyItem> itemList;
    /**
     * The users currently shown. This is either beanTotalList itself or a new filtered list, and
     * setItemList sorts whichever list it is in place.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;//遍历数据

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    private MyAdapter myAdapter;

    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    private String enterpriseId;
    /**
     * Full user set that the search box filters from. On the network path it is the same list
     * object returned by filterMe, not a copy.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;

    private Handler handler = new Handler();
    @ViewInject(id = R.id.tv_select_all, needClick = true)
    private TextView tv_select_all;
    /**
     * Current selection, matched by peopleId rather than by object identity. It is sent back under
     * the "people" extra.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;

    private int mEntryType;
    private LoadingDialog loadingDialog;
    /**
     * Hides the large letter overlay. onCharSelected reposts it 400 ms after each index-bar pick.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }




    /**
     * Renders the section headers and user rows of itemList. isItemViewTypePinned makes the
     * headers the rows that stick to the top while scrolling.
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
        public int getViewTypeCount() {
            // AnyItem.type is returned directly as the view type, so it must be 0 or 1 to fit
            // these two recycled-view pools.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            int itemViewType = getItemViewType(position);
            AnyItem item = getItem(position);
            if (itemViewType == 0) {
                SectionHolder holder;
                // A recycled row keeps its holder in the tag, so inflation and view lookup happen
                // only for new rows.
                if (convertView == null) {
                    convertView = View.inflate(viewGroup.getContext(), R.layout.user_section_item, null);
                    holder = new SectionHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (SectionHolder) convertView.getTag();
                }
                String section = (String) item.object;
                holder.tv_section.setText(section);
                holder.tv_section.setOnClickListener(v->{

                });
            } else if (itemViewType == 1) {
                UserHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(viewGroup.getContext(), R.layout.user_item_user_mult, null);
                    holder = new UserHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (UserHolder) convertView.getTag();
                }

                SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) item.object;
                // Prefixing "" turns a null userName into "null". Spaces are then stripped, and a
                // two-character name is padded in the middle, e.g. "AB" becomes "A    B".
                String userName = ("" + user.userName).replace(" ", "").trim();
                if (userName.length() == 2) {
                    userName = userName.charAt(0) + "    " + userName.charAt(1);
                }

                // The organisation is appended after dots and the appointment in parentheses, e.g.
                // "A    B·····Sales(Lead)". With neither present, only the name is shown.
                String orgName = "";
                if (!TextUtils.isEmpty(user.organName)) {
                    orgName += "·····" + user.organName;
                }
                if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                    holder.tv_name.setText(userName + orgName + "(" + StringUtil.empty(user.appoName) + ")");
                } else {
                    holder.tv_name.setText(userName + orgName);
                }
                holder.tv_name.setSelected(true);
                // Tapping adds or removes the user. The long press returns true, which consumes
                // the event so the tap toggle is not also fired.
                holder.tv_name.setOnClickListener(v -> {
                    toggleUserSelection(user, v);
                });

                holder.tv_name.setOnLongClickListener(view-> {
                    return openUserDetail(user, view);
                });

                // Highlighting is recomputed from mPeopleList on every bind, so
                // notifyDataSetChanged is enough to redraw selections after a toggle.
                holder.tv_name.setSelected(hasPeople(user.id));
            }
            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }
        /**
         * 点击添加选人或者移除选人
         */
        private void toggleUserSelection(SearchUserBarbarismRecord.ListBean user, View view) {
            addOrRemovePeople(user);
        }

        /**
         * 长按查看用户详情
         */
        private boolean openUserDetail(SearchUserBarbarismRecord.ListBean user, View view) {

            LoginUtil.toUserDetail(GetDynamicUpLoadUserChooseActivity.this, user.id, user.userName);

            return true;
        }
    }

    /**
     * Toggles by id: a user already selected is removed, otherwise a new People is built from the
     * bean's id, name and enterprise. The adapter is then refreshed so the highlight changes.
     */
    private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean bean) {
        if (hasPeople(bean.id)) {
            removePeople(bean.id);
        } else {
            SubEnterpriseRecord.People p = new SubEnterpriseRecord.People(bean.id, bean.userName, bean.enterpriseId);
            mPeopleList.add(p);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * The index and view arguments only match the right-button callback shape. Only mPeopleList is
     * returned, under code 101.
     */
    private void submitSelectedPeople(int index, View view) {
        Intent intent = new Intent();
        intent.putExtra("people", mPeopleList);
        setResult(101, intent);
        finish();

    }

    /**
     * 去除登录用户自己
     * @param userList 去除登录用户自己
     */
    private List<SearchUserBarbarismRecord.ListBean> filterMe(List<SearchUserBarbarismRecord.ListBean> userList) {
        // Mutates the given list in place and returns the same object. Null entries and the entry
        // whose id equals the logged-in user's id are removed.
        for (Iterator<SearchUserBarbarismRecord.ListBean> iterator = userList.iterator(); iterator.hasNext(); ) {//过滤掉登录用户本身
            SearchUserBarbarismRecord.ListBean item = iterator.next();
            if (item == null || item.id == LoginUtil.getUserInfo().id) {
                iterator.remove();
            }
        }

        return userList;
    }

    /**
     * Linear scan by peopleId. It returns false on an empty selection.
     */
    private boolean hasPeople(int peopleId) {
        if (mPeopleList != null && mPeopleList.size() > 0) {
            for (SubEnterpriseRecord.People people : mPeopleList) {
                if (people.peopleId == peopleId) return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first matching entry. The break also stops the loop before the index shift
     * caused by the removal could matter.
     */
    private void removePeople(int peopleId) {
        for (int i = 0; i < mPeopleList.size(); i++) {
            if (mPeopleList.get(i).peopleId == peopleId) {
                mPeopleList.remove(i);
                break;
            }
        }
    }



    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_get_dynamic_upload_user_choose;
    }

    @Override
    public void init() {

        Intent intent = getIntent();
        // The enterprise id is kept as a String. The offline path parses it with Integer.parseInt,
        // which throws on a null or non-numeric value.
        enterpriseId = intent.getStringExtra("enterpriseId");
        String enterpriseName = intent.getStringExtra("enterpriseName");
        mPeopleList = intent.getParcelableArrayListExtra("people");
        mEntryType = intent.getIntExtra("entryType", 0);
        // Falls back to an empty list so that add, clear and the putExtra calls never meet null.
        if (mPeopleList == null) mPeopleList = new ArrayList<>();
        setTitleStr(enterpriseName);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // With a connection, users are fetched for this enterprise and the current user's id.
        // Without one, they are read from the cache saved in SPUtil.
        if (JudgeNetUtil.hasNet(this)) {
            loadingDialog.show();
            HttpUtil.getInstance().getZpUsersTrans(enterpriseId, "" + LoginUtil.getUserInfo().id)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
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
                            // Only code 1 counts as success. A null record or any other code shows
                            // the same toast as a network error.
                            if (record != null && record.code == 1) {//查询用户成功
                                if (record.object.size() > 0) {

                                    // The logged-in user is dropped here only. The offline path
                                    // below keeps every cached user.
                                    beanTotalList = filterMe(record.object);

                                    for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                                        String headerString = bean.userName;
                                        bean.setUserName(headerString);
                                    }
                                    userList = beanTotalList;
                                    setItemList();

                                } else {
                                    DebugUtil.toast("没有下属人员~");
                                }

                            } else {
                                DebugUtil.toast("网络异常~");
                            }
                        }
                    });

        } else {
            // Maps enterpriseId back to the enterprise name, because the cached JSON is stored
            // under that name as its key.
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
            if (enterprises == null || enterprises.size() <= 0) return;

            String enterpriseName = "";
            for (SubEnterpriseRecord.ObjectBean enterprise : enterprises) {
                if (enterprise != null && enterprise.subEnterId == Integer.parseInt(enterpriseId)) {
                    enterpriseName = enterprise.subEnterName;
                    break;
                }
            }
            // Each return on this path leaves the list empty without any toast.
            if (TextUtils.isEmpty(enterpriseName)) return;

            String json = SPUtil.getString(enterpriseName);
            if (TextUtils.isEmpty(json)) return;

            ArrayList<SearchUserBarbarismRecord.ListBean> users = GsonUtil.getGson().fromJson(
                    json,
                    new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>(){}.getType()
            );

            if (users == null || users.size() <= 0) return;

            // Unlike the network path, beanTotalList is a separate copy here. Sorting userList
            // therefore leaves the order of beanTotalList untouched.
            beanTotalList = new ArrayList<>();
            beanTotalList.addAll(users);

            //初始化整理
            userList = users;
            setItemList();
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {

        // The single right-side "完成" button submits the current selection.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("完成"),this::submitSelectedPeople);
        // The select-all option is offered only when the caller passed entryType 1.
        tv_select_all.setVisibility(mEntryType == 1 ? View.VISIBLE : View.GONE);
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                // An empty query restores the full list. Any other query keeps users whose name
                // contains the text, using case-sensitive indexOf and skipping users with no name.
                if (TextUtils.isEmpty(text)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                }else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean user : beanTotalList) {
                            if (TextUtils.isEmpty(user.userName)) continue;
                            if (user.userName.indexOf(text) != -1) {
                                userList.add(user);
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
     * Section key: an A–Z firstLetter gives that letter, and anything else falls under "#".
     */
    private String sectionOf(SearchUserBarbarismRecord.ListBean user) {
        return user.firstLetter >= 'A' && user.firstLetter <= 'Z' ? "" + user.firstLetter : "#";
    }

    /**
     * 整理item数据
     */
    private void setItemList() {
        // Sorts in place using ListBean's own ordering. The headers below rely on consecutive
        // users sharing a section.
        Collections.sort(userList);//排序
        if (itemList == null)
            itemList = new ArrayList<>();
        if (itemList.size() > 0)
            itemList.clear();
        // A header is inserted whenever a user's section differs from the previous user's. For
        // example, sections A, A, B give [A-header, user, user, B-header, user].
        for (int i = 0; i < userList.size(); i++) {//加入list
            if (i == 0) {//第一次单独操作
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z')
                    itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
                else {
                    itemList.add(new AnyItem(0, "#"));
                }
                itemList.add(new AnyItem(1, userList.get(0)));
            } else {
                if (!sectionOf(userList.get(i)).equals(sectionOf(userList.get(i - 1)))) {//判断当前的首字母是否跟前面的不同
                    itemList.add(new AnyItem(0, sectionOf(userList.get(i))));
                }
                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();
        // The index bar receives the header texts joined in list order, e.g. "AB#". With no users
        // the string is empty and the bar keeps its previous letters.
        StringBuilder lettersString = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                lettersString.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(lettersString))
            index_bar.setLettersData(lettersString.toString());
    }


    @Override
    public void onCharSelected(char selectChar) {
        big_tv.setText("" + selectChar);
        big_tv.setVisibility(View.VISIBLE);

        // Cancelling the pending hide first restarts the 400 ms timer, so rapid picks keep the
        // letter visible.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        //根据选中的字母滚动到对应分组
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            // Scrolls to the first header whose text starts with the picked character. If no
            // header matches, nothing scrolls.
            if (itemList.get(i).type == 0 && selectChar == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                et_search.setText("");
                break;
            // Replaces the selection with every user row currently in itemList, which is only the
            // filtered users while a search is active. It then returns immediately with code 101.
            case R.id.tv_select_all:
                if (CollectionUtil.notEmpty(mPeopleList)) {
                    mPeopleList.clear();
                }
                if (CollectionUtil.notEmpty(itemList)) {
                    for (int i = 0; i < itemList.size(); i++) {
                        AnyItem item = itemList.get(i);
                        if (item != null && item.type == 1) {
                            SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                            SubEnterpriseRecord.People p = new SubEnterpriseRecord.People(bean.id, bean.userName, bean.enterpriseId);
                            mPeopleList.add(p);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("people", mPeopleList);
                setResult(101, intent);
                finish();
                break;
        }
    }
}
