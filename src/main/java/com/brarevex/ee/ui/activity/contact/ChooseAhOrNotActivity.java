/*
 * An Android screen that loads a contact list from one of two server calls, chosen by the
 * logged-in user's safetySupervisionDepartment flag, and shows it in a pinned-section list with a
 * letter index bar. setItemList flattens companyList and userList into itemList rows tagged 0
 * (letter header), 1 (person) or 2 (company), and MyAdapter renders each row by that tag. Typing
 * in the search box filters beanTotalList locally into userList and rebuilds the rows. Tapping a
 * person returns it to the caller with a result code picked from the "hcd" extra; tapping a
 * company opens ChoosePeopleNextActivity, and a person picked there is converted and passed back
 * the same way. setItemList calls myAdapter, so the adapter from initView must exist before any
 * data arrives.
 */
package com.brarevex.ee.ui.activity.contact;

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

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：企业通讯录
 */
public class ChooseAhOrNotActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "GetZgUserActivity";


    /**
     * Of these views, only the three marked needClick are the ids that onClick below switches on.
     */
    @ViewInject(
            id = R.id.tv_back_arrow,
            needClick = true
    )
    private TextView tv_back_arrow;
    @ViewInject(
            id = R.id.et_search
    )
    private EditText et_search;
    @ViewInject(
            id = R.id.iv_delete,
            needClick = true
    )
    private ImageView iv_delete;
    @ViewInject(
            id = R.id.tv_right,
            needClick = true
    )
    private TextView tv_right;

    @ViewInject(
            id = R.id.list_view
    )
    private PinnedSectionListView list_view;
    @ViewInject(
            id = R.id.big_tv
    )
    private TextView big_tv;
    @ViewInject(
            id = R.id.index_bar
    )
    private FastIndexBar index_bar;


    private LoadingDialog loadingDialog;
    /**
     * Created on the thread that builds the activity; used only to hide the big letter overlay
     * after a delay.
     */
    private Handler handler = new Handler();

    /**
     * Sub-enterprises passed in by the caller; initCompany removes the user's own enterprise from
     * this same list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Rows currently shown: either the same object as beanTotalList or a new filtered list built
     * by the search watcher.
     */
    private List<GetZgUsersRecord.ObjectBean> userList;
    /**
     * Full list from the server; starts empty so the size checks in the watcher pass safely before
     * loading finishes.
     */
    private List<GetZgUsersRecord.ObjectBean> beanTotalList;
    /**
     * Flat rows backing the adapter, rebuilt in place by setItemList.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;
    /**
     * Read from the "hcd" extra; returnSelectedUser maps it to a result code, and the default 0
     * ends in 101.
     */
    private int mCodeType = 0;

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        loadingDialog = new LoadingDialog(this, -1, null);
        mCodeType = getIntent().getIntExtra("hcd", 0);
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        beanTotalList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Loads the whole list once; later searching filters it locally.
        getData("");
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);
        et_search.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // An empty box restores the full list; since userList then points at
                // beanTotalList, the sort in setItemList reorders the master list too.
                if (TextUtils.isEmpty(s)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    // The search button stays disabled while there is no text.
                    tv_right.setEnabled(false);
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    // A fresh list each time, so filtering never removes entries from
                    // beanTotalList.
                    userList = new ArrayList<>();
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        for (GetZgUsersRecord.ObjectBean bean : beanTotalList) {
                            // Case-sensitive substring match on name or organ name; && binds
                            // tighter than ||, so each side checks its own field for emptiness. A
                            // user whose organName contains the text is kept even if the name does
                            // not.
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1 ||
                                    !TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1) {
                                userList.add(bean);
                            }
                        }
                        // Rows are rebuilt only when something has loaded; before that the list
                        // stays as it is.
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returning true consumes the keyboard's search action; any other action falls back to default
     * handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which restores the full list and hides this
                // icon.
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in openEnterpriseUsers. The picked bean is copied into an
        // ObjectBean with only id and name, returned under code 101, and the original bean is also
        // posted on the event bus; finish only schedules closing, so posting after it still runs.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            GetZgUsersRecord.ObjectBean objectBean = new GetZgUsersRecord.ObjectBean();
            objectBean.setUserId(bean.userId);
            objectBean.setUserName(bean.userName);
            Intent it = new Intent();
            it.putExtra("bean", objectBean);
            setResult(101, it);
            finish();
            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(0, bean));
        }
    }

    /**
     * 描述：企业联系人
     */
    private void getData(String name) {
        loadingDialog.show();
        // Flag 1 loads chooseAllPeople1 and prunes companies; any other value loads
        // chooseDeptPeople, and setItemList then adds no company rows.
        if (LoginUtil.getUserInfo().safetySupervisionDepartment == 1) {
            HttpUtil.getInstance().chooseAllPeople1().compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZgUsersRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }
                @Override
                public void onSuccess(GetZgUsersRecord record) {
                    loadingDialog.dismiss();
                    // Only code 1 counts as success; a null record or any other code shows the
                    // network toast.
                    if (record != null && record.getCode() == 1) {
                        if (record.getObject().size() > 0) {
                            beanTotalList = record.getObject();

                            for(GetZgUsersRecord.ObjectBean bean:beanTotalList){
                                bean.setUserName(bean.getUserName());
                            }
                            userList = beanTotalList;

                            // Prunes the user's own enterprise before the rows are built below.
                            initCompany();
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result leaves the rows unchanged and only toasts.
                            DebugUtil.toast("没有人员~");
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

        } else {
            HttpUtil.getInstance().chooseDeptPeople().compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZgUsersRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }
                @Override
                public void onSuccess(GetZgUsersRecord record) {
                    loadingDialog.dismiss();
                    if (record != null && record.getCode() == 1) {
                        if (record.getObject().size() > 0) {
                            beanTotalList = record.getObject();

                            for(GetZgUsersRecord.ObjectBean bean:beanTotalList){
                                bean.setUserName(bean.getUserName());
                            }
                            userList = beanTotalList;

                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        } else {
                            DebugUtil.toast("没有人员~");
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

    /**
     * Uses the iterator's remove so entries can be dropped mid-loop without a
     * ConcurrentModificationException; it edits the list received from the intent.
     */
    private void initCompany() {
        if (companyList != null && companyList.size() > 0) {
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            while (iterator.hasNext()) {
                SubEnterpriseRecord.ObjectBean next = iterator.next();
                if (next.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    iterator.remove();
                }
            }
            setItemList();
        }
    }

    /**
     * 描述：检索关键字
     */
    private void searchUsers() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            DebugUtil.toast("不能为空~");
            return;
        }
        // When offline, only a toast is shown.
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
        }
    }

    /**
     * Row order: a "#" header, then companies when online and the flag is 1, then users sorted and
     * grouped by firstLetter. For first letters A, A, C this gives "#", companies, "A", user,
     * user, "C", user.
     */
    private void setItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        // Always row 0, which is the row isItemViewTypePinned pins, and it puts '#' at the start
        // of the index letters.
        itemList.add(new AnyItem(0, "#"));
        if (JudgeNetUtil.hasNet(this)) {
            for (int i = 0; i < companyList.size(); i++) {
                if (LoginUtil.getUserInfo().safetySupervisionDepartment == 1) {
                    itemList.add(new AnyItem(2, companyList.get(i)));

                }
            }
        }

        if (userList != null && userList.size() > 0) {
            // Sorts in place with the bean's own natural ordering, so userList (and beanTotalList
            // when they are the same object) is reordered.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                // The first user gets a header only if its letter is A–Z, otherwise it sits under
                // the leading "#". Later users get a header whenever their letter differs from the
                // previous one, with no range check. Letters '#', '#', 'B' give no header for the
                // first two and "B" before the third.
                if (i == 0) {
                    if (userList.get(i).firstLetter >= 'A' && userList.get(i).firstLetter <= 'Z') {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                } else {
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }
        myAdapter.notifyDataSetChanged();

        // Joins the header texts in row order, for example "#AC", so the index bar lists only
        // letters that have a section.
        StringBuilder letters = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                letters.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(letters))
            index_bar.setLettersData(letters.toString());
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity;
    }

    /**
     * Caches the header text view on a recycled section row.
     */
    private static class SectionHolder {

        @ViewInject(
                id = R.id.tv_section
        )
        TextView tv_section;
        SectionHolder(View v) {
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Shared by person and company rows, which both inflate user_item.
     */
    private class UserHolder {

        @ViewInject(
                id = R.id.tv_name
        )
        TextView tv_name;

        UserHolder(View v) {
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getCount() {
            // Zero rows until setItemList first creates the list.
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
            // Must cover every AnyItem type, since getItemViewType returns item.type directly;
            // recycling then hands each type only its own kind of view.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem item = getItem(position);
            return item.type;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            final AnyItem item = getItem(position);
            // convertView is recycled per view type, so its tag is always a holder of the matching
            // kind.
            if (itemViewType == 0) {//section
                if (convertView == null) {
                    // 第一次初始化布局
                    convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                    ChooseAhOrNotActivity.SectionHolder holder = new SectionHolder(convertView);
                    convertView.setTag(holder);
                }
                SectionHolder holder = (SectionHolder) convertView.getTag();
                String section = (String) item.object;
                holder.tv_section.setText(section);
                // An empty listener that consumes taps on header rows.
                holder.tv_section.setOnClickListener(v -> {

                });
            } else if (itemViewType == 1) {//user
                if (convertView == null) {
                    // 第一次初始化布局
                    convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                    ChooseAhOrNotActivity.UserHolder holder = new UserHolder(convertView);
                    convertView.setTag(holder);
                }
                ChooseAhOrNotActivity.UserHolder holder = (ChooseAhOrNotActivity.UserHolder) convertView.getTag();
                final GetZgUsersRecord.ObjectBean user = (GetZgUsersRecord.ObjectBean) item.object;
                // Adding "" turns a null name into the text "null". Spaces are stripped, and a
                // two-character name gets four spaces between its characters, so "李四" shows as "李
                // 四".
                String listTitle = user.userName+"";
                listTitle = listTitle.replace(" ","").trim();
                if(listTitle.length()==2){
                    char xing = listTitle.charAt(0);
                    char ming = listTitle.charAt(1);
                    listTitle = xing+"    "+ming;
                }
                String zhiwei = "";
                if(!TextUtils.isEmpty(user.organName)){
                    // The organ name, when present, follows the name after a row of dots.
                    zhiwei = "·····" + user.organName;
                }
                holder.tv_name.setText(listTitle+zhiwei);
                // Tap returns this person to the caller; long press opens their details instead.
                holder.tv_name.setOnClickListener(v -> returnSelectedUser(user, v));
                holder.tv_name.setOnLongClickListener(v -> onUserLongClick(user, v));
            } else if (itemViewType == 2) {//企业
                if (convertView == null) {
                    // 第一次初始化布局
                    convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                    ChooseAhOrNotActivity.UserHolder holder = new UserHolder(convertView);
                    convertView.setTag(holder);
                }
                ChooseAhOrNotActivity.UserHolder holder = (ChooseAhOrNotActivity.UserHolder) convertView.getTag();
                final SubEnterpriseRecord.ObjectBean company = (SubEnterpriseRecord.ObjectBean) item.object;
                holder.tv_name.setText("" + company.subEnterName);
                holder.tv_name.setOnClickListener(v -> openEnterpriseUsers(company, v));
            }
            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            // Only the first row, which setItemList always makes the "#" header, is pinned.
            return position == 0;//分组标题类型悬浮
        }

        /**
         * Result code by "hcd": 1002→102, 1003→103, 104→104, 1005→105, anything else→101; the
         * person goes back under the "bean" extra.
         */
        private void returnSelectedUser(GetZgUsersRecord.ObjectBean user, View view) {
            Intent it = new Intent();
            it.putExtra("bean", user);
            if (mCodeType == 1002) {
                setResult(102, it);
            } else if (mCodeType == 1003) {
                setResult(103, it);
            } else if (mCodeType == 104) {
                setResult(104, it);
            } else if (mCodeType == 1005) {
                setResult(105, it);
            } else {
                setResult(101, it);
            }
            finish();
        }

        /**
         * Returning true stops the click listener from also firing after a long press.
         */
        private boolean onUserLongClick(GetZgUsersRecord.ObjectBean user, View view) {
            LoginUtil.toUserDetail(ChooseAhOrNotActivity.this, user.getUserId(), user.getUserName());
            return true;
        }

        private void openEnterpriseUsers(SubEnterpriseRecord.ObjectBean company, View view) {
            Intent intent = new Intent(ChooseAhOrNotActivity.this, ChoosePeopleNextActivity.class);
            // The id is sent as a string; the result comes back through onActivityResult under
            // request code 100.
            intent.putExtra("enterpriseId", company.subEnterId + "");
            intent.putExtra("enterpriseName", company.subEnterName);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(ChooseAhOrNotActivity.this);
        }
    }

    /**
     * Shows the picked letter large and restarts the 400 ms hide timer, so quick successive picks
     * keep it visible. It then scrolls over 300 ms to the first header whose text starts with that
     * letter; with no matching header, nothing scrolls.
     */
    @Override
    public void onCharSelected(char letter) {
        big_tv.setText(letter + "");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {
                if (letter == ((String) itemList.get(i).object).charAt(0)) {
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    break;
                }
            }
        }
    }


    /**
     * Hides the letter overlay when the timer set in onCharSelected runs out.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
}
