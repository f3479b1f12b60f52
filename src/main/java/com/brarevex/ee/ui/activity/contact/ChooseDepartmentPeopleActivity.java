/*
 * Loads every person in one department of an enterprise from the server and shows them in a list
 * grouped by first letter, with pinned section headers and a side letter index bar. init reads the
 * caller's extras, and initData fetches the people into beanTotalList and userList. initView
 * creates the adapter and filters the list as the user types. setItemList flattens userList into
 * itemList, a sequence of header rows (type 0) and person rows (type 1) that MyAdapter renders.
 * Picking a person returns the bean through setResult and an EventBus DispatchDialogEvent tagged
 * with the caller's hashCode, then finishes; setItemList and the network callback both use
 * myAdapter, so it must exist before either runs.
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
import com.brarevex.ee.utils.MainBus;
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

public class ChooseDepartmentPeopleActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "ChoosePeopleActivity";
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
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
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    private LoadingDialog loadingDialog;
    private String enterpriseId;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    /**
     * Rows currently shown: either the same object as beanTotalList or a filtered copy of it.
     * setItemList sorts it in place, so sorting it can also reorder beanTotalList.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Full server result, kept so each change to the search text can filter from the complete set
     * rather than from the last filtered list.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    /**
     * Flat row model for the adapter; it stays null until the first setItemList call, and getCount
     * returns 0 until then.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;
    private Handler handler = new Handler();
    /**
     * Echoed back in DispatchDialogEvent so the receiver can match the event to the screen that
     * opened this one; it defaults to 0 when the extra is absent.
     */
    private int hashCode;
    /**
     * Read from the "zau" extra; the value 1004 makes a pick return result code 104 instead of
     * 101.
     */
    private int resultType;
    private String departmentId;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Disposable disposable;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        hashCode = getIntent().getIntExtra("hashCode", 0);
        resultType = getIntent().getIntExtra("zau", 0);
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        departmentId = getIntent().getStringExtra("departmentId");
        beanTotalList = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        //获取内部门全部人员
        loadingDialog.show();
        // The dialog is dismissed on both the success and error paths, so it is closed whatever
        // the outcome.
        HttpUtil.getInstance().chooseDepartmentPeople(enterpriseId, departmentId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

            }

            @Override
            public void onSuccess(GetZpUsersRecord record) {
                loadingDialog.dismiss();
                // Only code 1 counts as success; a null record or any other code shows the same
                // toast as a transport error.
                if (record != null && record.code == 1) {
                    if (record.object.size() > 0) {
                        for (SearchUserBarbarismRecord.ListBean listBean : record.object) {
                            // Each name is passed back through its setter before the list is
                            // stored and sorted.
                            listBean.setUserName(listBean.userName);
                        }
                        // Clearing first keeps a repeated load from adding duplicate people to the
                        // full list.
                        beanTotalList.clear();
                        beanTotalList.addAll(record.object);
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

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });

    }

    @Override
    public void initView() {
        et_search.setHint("请输入");
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);
        // Only the keyboard's search action is consumed; onSearchAction returns false for other
        // actions so they keep their default handling.
        et_search.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                // Clearing the text restores the full list, hides the delete icon and disables the
                // search button.
                if (TextUtils.isEmpty(text)) {
                    // If nothing has loaded yet, the list is left alone but the button states are
                    // still updated.
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    // Matching is a case-sensitive substring test on userName or organName. For
                    // example, "Li" matches the name "Li Wei" or the organ "Dept Li" but not "li".
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean listBean : beanTotalList) {
                            if ((!TextUtils.isEmpty(listBean.userName) && listBean.userName.indexOf(text) != -1)
                                    || (!TextUtils.isEmpty(listBean.organName) && listBean.organName.indexOf(text) != -1)) {
                                userList.add(listBean);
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
    }

    /**
     * Hides the large letter overlay that onCharSelected shows.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of ChoosePeopleNextActivity, started with request code 100. Only
        // result 101 with data forwards the chosen bean as this screen's result and as an event,
        // then closes this screen too.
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
    public void onCharSelected(char c) {
        // Removing the pending callback before reposting restarts the 400 ms timer, so quick
        // letter changes keep the overlay visible until 400 ms after the last one.
        big_tv.setText("" + c);
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Scrolls to the first header whose text starts with c. Choosing '#' goes to position 0,
        // and a letter with no header leaves the list where it is.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && c == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
    protected void onDestroy() {
        if (companyList != null && companyList.size() > 0) {
            companyList.clear();
            myAdapter.notifyDataSetChanged();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Rejects a query that is blank after trimming, and shows a toast when there is no network.
     */
    private void searchUsers() {
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            DebugUtil.toast("不能为空~");
            return;
        }
        if (!JudgeNetUtil.hasNet(this)) {
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
        }
    }

    /**
     * Rebuilds itemList from userList. For sorted first letters A, A, C the rows are "#", "A",
     * person, person, "C", person, and the index bar gets "#AC".
     */
    private void setItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        // The "#" header is added unconditionally, so it is row 0 even when there are no people.
        itemList.add(new AnyItem(0, "#"));
        if (userList != null && userList.size() > 0) {
            // Sorting in place relies on ListBean being Comparable. Headers come only from
            // adjacent changes in firstLetter, so the order must group equal letters together.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                // The first person gets a header only if their letter is A to Z; otherwise they
                // sit under "#". Later people get a header whenever their letter differs from the
                // previous one, whatever that letter is.
                if (i == 0) {
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                        itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, "" + userList.get(i).firstLetter));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }
        myAdapter.notifyDataSetChanged();
        // Collects the header texts in list order for the index bar. This string always contains
        // at least "#", since that header is always added.
        StringBuilder sb = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) sb.append((String) item.object);
        }
        if (!TextUtils.isEmpty(sb)) {
            index_bar.setLettersData(sb.toString());
        }
    }


    /**
     * Adapts itemList for PinnedSectionListView, choosing each row's layout from the AnyItem type.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getViewTypeCount() {
            // The count has to cover every value getItemViewType can return (0 header, 1 person, 2
            // sub-enterprise) so ListView recycles views only between rows of the same type.
            return 3;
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
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Header rows stick to the top while their section scrolls.
            return viewType == 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            AnyItem item = getItem(position);
            SectionHolder sectionHolder;
            UserHolder userHolder;
            switch (viewType) {
                case 0://section
                    // ListView hands back only a view of the same type, so the tag on a reused
                    // view holds the matching holder.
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
                case 1://user
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing. Spaces are then removed.
                    String name = "" + bean.userName;
                    name = name.replace(" ", "").trim();
                    // Two-character names get four spaces between their characters, so "AB"
                    // becomes "A    B".
                    if (name.length() == 2) {
                        name = name.charAt(0) + "    " + name.charAt(1);//调整中英文 文字宽度一致
                    }
                    // Builds the label as name, then "·····" and the organ, then the appointment
                    // in brackets when there is one, for example "A    B·····Sales(Lead)".
                    String organName = "";
                    if (!TextUtils.isEmpty(bean.organName)) {
                        organName = "·····" + bean.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        userHolder.tv_name.setText(name + organName + "(" + StringUtil.empty(bean.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(name + organName);
                    }
                    // The selected state lets a TextView set to marquee ellipsizing scroll long
                    // text.
                    userHolder.tv_name.setSelected(true);
                    // The listeners are rebound on every getView call so a recycled row acts on
                    // the person now shown in it.
                    userHolder.tv_name.setOnClickListener(v -> onUserItemClick(bean, v));
                    userHolder.tv_name.setOnLongClickListener(v -> onUserItemLongClick(bean, v));
                    break;
                case 2://sub enterprise
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) convertView.getTag();
                    }
                    SubEnterpriseRecord.ObjectBean company = (SubEnterpriseRecord.ObjectBean) item.object;
                    userHolder.tv_name.setText("" + company.subEnterName);
                    userHolder.tv_name.setOnClickListener(v -> openSubEnterprise(company, v));
                    break;
            }
            return convertView;
        }


        private void onUserItemClick(SearchUserBarbarismRecord.ListBean bean, View v) {
            // Both branches return the bean, post the same event and finish; only the result code
            // differs (104 for type 1004, otherwise 101).
            if (resultType == 1004) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(104, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, bean));
            } else {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(101, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, bean));
            }
        }

        private boolean onUserItemLongClick(SearchUserBarbarismRecord.ListBean bean, View v) {
            // Returning true consumes the long press, so the normal click, which picks the person,
            // does not also fire.
            LoginUtil.toUserDetail(ChooseDepartmentPeopleActivity.this, bean.userId, bean.userName);
            return true;
        }

        private void openSubEnterprise(SubEnterpriseRecord.ObjectBean company, View v) {
            // Uses request code 100, which onActivityResult checks before passing the pick back to
            // this screen's caller.
            Intent intent = new Intent(ChooseDepartmentPeopleActivity.this, ChoosePeopleNextActivity.class);
            intent.putExtra("enterpriseId", "" + company.subEnterId);
            intent.putExtra("enterpriseName", company.subEnterName);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(ChooseDepartmentPeopleActivity.this);
        }
    }

    /**
     * The holder's annotated fields are filled from the inflated row by ViewInjectUtil, keeping
     * findViewById lookups out of getView.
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

}
