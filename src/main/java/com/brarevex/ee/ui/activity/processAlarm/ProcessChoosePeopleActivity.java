/*
 * Lists people to pick from, grouped under pinned letter headers with a side index bar, and
 * returns the chosen person to the caller. initData downloads the full list once into
 * beanTotalList. The search box filters that copy locally into userList, and setItemList rebuilds
 * the flat list of headers and people that MyAdapter renders. Picking a person, either here or
 * through a sub-enterprise screen, ends this screen with the person in the result and also posts a
 * DispatchDialogEvent tagged with the caller's hashCode. The index bar lookup and the adapter read
 * the same itemList.
 */
package com.brarevex.ee.ui.activity.processAlarm;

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
import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleNextActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProcessChoosePeopleActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    /**
     * Holds the "hashCode" extra from the starting intent (default 0). It is copied into every
     * DispatchDialogEvent posted when a person is selected.
     */
    private int hashCode;
    /**
     * Holds the flat rows for the list. Type 0 holds a section letter string, type 1 a person bean
     * and type 2 a sub-enterprise bean.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;
    /**
     * Holds the people currently shown. This is either beanTotalList itself or a new filtered list
     * built by the search watcher.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    /**
     * Holds the "zau" extra. A value of 1004 makes selectUser answer with result code 104; any
     * other value answers with 101.
     */
    private int resultType;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    /**
     * Keeps the full, unfiltered download, so clearing the search can restore it without another
     * request.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    private Handler handler = new Handler();
    /**
     * Hides the large letter overlay shown by onCharSelected. It is posted with a delay and
     * cancelled on each new selection and in onDestroy.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
    private LoadingDialog loadingDialog;
    /**
     * Holds the handle of the user-list request. It is disposed in onDestroy so the observer no
     * longer receives results after the screen is gone.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * View holder for header rows, cached in the row view's tag.
     */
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
     * Consumes only the keyboard's search action by returning true. Other actions return false, so
     * the editor handles them normally.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rejects empty or whitespace-only input with a toast. A separate toast is shown when there is
     * no connection.
     */
    private void searchUsers() {
        String kw = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(kw)) {
            DebugUtil.toast("不能为空~");
            return;
        }
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
        }
    }

    /**
     * Rebuilds itemList from userList. It sorts userList in place, always starts with a "#"
     * header, then adds a header whenever a person's first letter differs from the previous
     * person's. For letters A, A, C the rows are "#", "A", person, person, "C", person, and the
     * index bar gets "#AC". It depends on myAdapter already existing from initView.
     */
    private void setItemList() {
        if (itemList == null) {
            // Reuses the same list instance, because MyAdapter reads itemList directly.
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        itemList.add(new AnyItem(0, "#"));
        if (userList != null && userList.size() > 0) {
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                if (i == 0) {
                    // The first person gets its own header only when its letter is an uppercase
                    // A–Z (codes 65–90). Otherwise that person stays under the leading "#" header.
                    if (userList.get(0).firstLetter >= 65 && userList.get(0).firstLetter <= 90) {
                        itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    // Each later person is compared with the one before it, so a new header
                    // appears only where the letter changes.
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }
        myAdapter.notifyDataSetChanged();
        // Joins the one-character header strings in row order to form the index bar's letters.
        StringBuilder sb = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                sb.append((String)item.object);
            }
        }
        if(!TextUtils.isEmpty(sb)){
            index_bar.setLettersData(sb.toString());
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        beanTotalList = new ArrayList<>();
        // Both extras default to 0 when absent.
        resultType = getIntent().getIntExtra("zau", 0);
        hashCode = getIntent().getIntExtra("hashCode", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed first in both onSuccess and onError, before the outcome
        // is handled.
        loadingDialog.show();
        HttpUtilGybj.getInstance().getBjUser()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetZpUsersRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(GetZpUsersRecord e) {
                        loadingDialog.dismiss();
                        // A null body or any code other than 1 counts as failure.
                        if(e == null || e.code != 1){
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        if(e.object.size() > 0){
                            for (SearchUserBarbarismRecord.ListBean listBean : e.object) {
                                // Each name is passed back through setUserName before the list is
                                // stored.
                                listBean.setUserName(listBean.userName);
                            }
                            // beanTotalList gets its own copy of the items, while userList keeps
                            // the response list. Later filtering replaces userList and leaves the
                            // full set in beanTotalList.
                            beanTotalList.clear();
                            beanTotalList.addAll(e.object);
                            userList = e.object;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }else{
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
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);

        // Routes the keyboard search action through handleSearchAction to searchUsers.
        et_search.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Clearing the box restores the full list, hides the delete icon and disables the
                // right-hand button.
                if (TextUtils.isEmpty(s)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    //前端搜索
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        //搜索筛选
                        userList = new ArrayList<>();
                        // Filters with a case-sensitive substring match on userName or organName.
                        // Because && binds tighter than ||, each empty check guards only its own
                        // indexOf. Example: typing "Li" keeps a person whose organName contains
                        // "Li" even if the userName does not.
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1
                                    || !TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1) {
                                userList.add(bean);
                            }
                        }
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }


                    // The delete icon and the right-hand button become available as soon as any
                    // text is typed.
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });
    }

    /**
     * Adapter over itemList. Rows of type 0 are the headers that PinnedSectionListView pins while
     * scrolling.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public int getViewTypeCount() {
            // Three view types match the AnyItem type values 0, 1 and 2. getItemViewType returns
            // the item's type unchanged, so that type must stay within 0–2 for ListView view
            // recycling.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem item = getItem(position);
            return item.type;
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
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserHolder userHolder;
            SectionHolder sectionHolder;
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type) {
                case 0:
                    // ListView recycles a view only into a row of the same type, so the stored tag
                    // can be cast to the matching holder.
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(convertView);
                        convertView.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                    }
                    String section = (String) item.object;
                    sectionHolder.tv_section.setText(section);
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
                    final SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) item.object;

                    // Strips spaces and pads a two-character name with four spaces, so "AB" is
                    // shown as "A    B".
                    String userName = "" + user.userName;
                    userName = userName.replace(" ", "").trim();
                    if (userName.length() == 2) {
                        String spacedName = "";
                        spacedName = userName.charAt(0) + "    " + userName.charAt(1);
                        userName = spacedName;
                    }
                    // Appends the organisation after dots only when it is present, and the
                    // appointment name in parentheses only when it is non-empty, giving for
                    // example "A    B·····Dept(Role)".
                    String organSuffix = "";
                    if (!TextUtils.isEmpty(user.organName)) {
                        organSuffix = "·····" + user.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        userHolder.tv_name.setText(userName + organSuffix + "(" + StringUtil.empty(user.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(userName + organSuffix);
                    }
                    userHolder.tv_name.setSelected(true);
                    // A tap selects the person. A long press opens their detail page and consumes
                    // the event by returning true.
                    userHolder.tv_name.setOnClickListener(v -> selectUser(user, v));
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(user, v));
                    break;
                case 2:
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) convertView.getTag();
                    }
                    // Type 2 rows show a sub-enterprise name, and a tap drills into
                    // ChoosePeopleNextActivity.
                    SubEnterpriseRecord.ObjectBean subEnterpriseBean = (SubEnterpriseRecord.ObjectBean) item.object;
                    userHolder.tv_name.setText("" + subEnterpriseBean.subEnterName);
                    userHolder.tv_name.setOnClickListener(v -> openSubEnterprise(subEnterpriseBean, v));
                    break;
            }
            return convertView;
        }

        /**
         * Returns the person in the "bean" extra and finishes. resultType 1004 maps to result code
         * 104; any other value maps to 101. In both cases a DispatchDialogEvent carrying hashCode
         * and the person is posted on the default EventBus after finish.
         */
        private void selectUser(SearchUserBarbarismRecord.ListBean user, View v) {
            if (resultType == 1004) {
                Intent intent = new Intent();
                intent.putExtra("bean", user);
                setResult(104, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, user));
            } else {
                Intent intent = new Intent();
                intent.putExtra("bean",user);
                setResult(101, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, user));
            }
        }

        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean user, View v) {
            LoginUtil.toUserDetail(ProcessChoosePeopleActivity.this, user.userId, user.userName);
            return true;
        }

        /**
         * Opens the sub-enterprise picker with request code 100, passing the sub-enterprise id as
         * a string and its name. A pick made there comes back through onActivityResult.
         */
        private void openSubEnterprise(SubEnterpriseRecord.ObjectBean bean, View v) {
            Intent intent = new Intent(ProcessChoosePeopleActivity.this, ChoosePeopleNextActivity.class);
            intent.putExtra("enterpriseId", "" + bean.subEnterId);
            intent.putExtra("enterpriseName", bean.subEnterName);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(ProcessChoosePeopleActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only a result code 101 with data from request 100. The person is passed up with
        // 101 whatever resultType is, and the same event is posted.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(101, intent);
            finish();
            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, bean));
        }
    }

    @Override
    public void onCharSelected(char currentChar){
        big_tv.setText(currentChar + "");
        big_tv.setVisibility(View.VISIBLE);
        // Removing the pending hide first keeps the overlay visible until 400 ms after the last of
        // several quick selections.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Scrolls to the first header whose first character matches, with 0 offset over 300 ms. A
        // letter with no header leaves the list where it is.
        for (int i = 0, size = itemList == null ? 0 : itemList.size(); i < size; i++) {
            if (itemList.get(i).type == 0) {
                String section = (String) itemList.get(i).object;
                char c = section.charAt(0);
                if (currentChar == c){
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            // Clearing the text fires the watcher, which restores the full list.
            case R.id.iv_delete:
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending request, cancels the delayed hide and dismisses the dialog before
        // the activity is torn down.
        if (disposable != null) {
            disposable.dispose();
        }
        handler.removeCallbacks(dismissRunnable);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
