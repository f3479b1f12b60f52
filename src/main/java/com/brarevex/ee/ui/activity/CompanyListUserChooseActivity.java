/*
 * Lets the user pick people from a pinned-section list: a leading "#" header, optional rows for
 * sub-enterprises, and users grouped under letter headers. Users come from a network request when
 * online, or from JSON cached in SPUtil under the user's own enterprise name when offline.
 * beanTotalList keeps the full set, userList holds the rows currently shown after the search
 * filter, and setItemList rebuilds the flat itemList from both. Tapping a user toggles them in
 * mPeopleList, and tapping a company opens a nested chooser whose result is passed straight back.
 * The right button, select-all and the nested result each finish with result code 101 and the list
 * under "people".
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.utils.CollectionUtil;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CompanyListUserChooseActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "CompanyListUserChooseActivity";

    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel the user request if it is still running.
     */
    private io.reactivex.disposables.Disposable usersDisposable;
    private MyAdapter myAdapter;
    /**
     * Flat rows read directly by MyAdapter: type 0 holds a header String, type 1 a user ListBean,
     * type 2 a company ObjectBean.
     */
    private List<AnyItem> itemList;

    /**
     * Used only to hide big_tv after a delay.
     */
    private Handler handler = new Handler();
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    /**
     * Reposted on every letter pick, so the big letter hides 400 ms after the last pick rather
     * than the first.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Often the very same list object as beanTotalList when no search text is set, so the in-place
     * sort in setItemList reorders both.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_select_all, needClick = true)
    private TextView tv_select_all;

    /**
     * A value of 1 shows the select-all button. Any other value, including the default 0 when the
     * extra is absent, hides it.
     */
    private int mEntryType;
    /**
     * The current selection, seeded from the incoming "people" extra. It is made non-null in init
     * because addOrRemovePeople, removePeople and select-all use it without checks.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_company_list_user_choose;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        setTitleStr("选择人员");
        Intent intent = getIntent();
        if(intent != null){
            mPeopleList = intent.getParcelableArrayListExtra("people");
            mEntryType = intent.getIntExtra("entryType",0);
        }
        if (mEntryType==1){
            tv_select_all.setVisibility(View.VISIBLE);
        }else {
            tv_select_all.setVisibility(View.GONE);
        }
        if (mPeopleList==null)mPeopleList = new ArrayList<>();
        // May be null. setItemList replaces null with an empty list.
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {

        //去掉本企业
        if (companyList != null && companyList.size() > 0) {
            Iterator<SubEnterpriseRecord.ObjectBean> it = companyList.iterator();
            while (it.hasNext()) {
                if (it.next().subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    it.remove();
                }
            }
        }
        // Offline path: no request is made, and users are read from the local cache instead.
        if (!JudgeNetUtil.hasNet(this)) {
            if (companyList != null && companyList.size() > 0) {
                // setItemList adds company rows only when a network is present, so this call
                // produces only the "#" header plus any users already in userList.
                setItemList();
            }

            String enterprisename = "";
            // Finds the own enterprise's name, which serves as the SPUtil cache key for its users.
            // If it is not found, nothing more is loaded.
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprise = LoginUtil.getEnterprises();
            if (enterprise == null || enterprise.size() < 1) {
                return;
            }

            ArrayList<SearchUserBarbarismRecord.ListBean> list = null;
            for (SubEnterpriseRecord.ObjectBean ob : enterprise) {
                if (ob != null && ob.subEnterId == LoginUtil.getUserInfo().enterpriseId) {
                    enterprisename = ob.subEnterName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(enterprisename)) {
                String cachedUsersJson = SPUtil.getString(enterprisename);
                if (!TextUtils.isEmpty(cachedUsersJson)) {
                    // The anonymous TypeToken subclass captures the generic ArrayList element type
                    // so Gson builds ListBean objects rather than maps.
                    list = GsonUtil.getGson().fromJson(cachedUsersJson, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        userList = new ArrayList<>();
                        beanTotalList = new ArrayList<>();

                        // beanTotalList is a separate copy here while userList is the parsed list
                        // itself, so sorting userList leaves beanTotalList's order alone.
                        beanTotalList.addAll(list);
                        userList = list;

                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                }
            } else {
                return;
            }
        }
        else {
            // Online path: the dialog stays up until onSuccess or onError dismisses it.
            loadingDialog.show();

            // Both ids are sent as strings made by concatenating with an empty string.
            HttpUtil.getInstance().getZpUsersTrans(LoginUtil.getUserInfo().enterpriseId + "",
                    LoginUtil.getUserInfo().id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>(){

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    usersDisposable = d;
                }

                @Override
                public void onSuccess(GetZpUsersRecord getZpUsersRecord) {
                    loadingDialog.dismiss();

                    // Only code 1 counts as success. A null record or any other code shows the
                    // same toast as a failed request.
                    if (getZpUsersRecord != null && getZpUsersRecord.code == 1) {

                        if (getZpUsersRecord.object.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean user : getZpUsersRecord.object) {
                                // Each name is passed back through its setter, so whatever the
                                // setter derives is computed from the name just received.
                                user.setUserName(user.userName);
                            }
                            // Both fields share one list until a search assigns userList a
                            // filtered copy.
                            beanTotalList = getZpUsersRecord.object;
                            userList = getZpUsersRecord.object;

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
        list_view.setAdapter(myAdapter);

        index_bar.setOnCharSelectedListener(this);

        // The single right button returns the current selection unchanged.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("完成"), (position, v) -> {
            returnSelectedPeople(position,v);
        });
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Clearing the text restores the full list, but only if users were loaded.
                if (TextUtils.isEmpty(s)) {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        // A new list is built so that filtering never shrinks beanTotalList.
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            // Because && binds tighter than ||, a user matches when a non-empty
                            // userName contains s, or a non-empty organName contains s. For
                            // example, s "Sal" matches organName "Sales" even if the name does not
                            // match.
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1 || (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1)) {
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

    /**
     * Returns mPeopleList with result code 101, the same code the nested chooser's result is
     * checked for.
     */
    private void returnSelectedPeople(int position, View v) {
        Intent intent = new Intent();
        intent.putExtra("people", mPeopleList);

        setResult(101, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from openEnterpriseUsers. The nested screen's list replaces this
        // screen's selection and is forwarded at once. Null data leaves this screen open.
        if(requestCode == 100 && resultCode ==101){
            if(data!=null){
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                Intent intent = new Intent();
                intent.putExtra("people", people);

                setResult(101, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the request so its callbacks don't touch views after the activity is gone.
        if (usersDisposable != null) {
            usersDisposable.dispose();
        }
        // Dismissed so the dialog window is not left attached after the activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private List<SearchUserBarbarismRecord.ListBean> filterMe(List<SearchUserBarbarismRecord.ListBean> list) {
        Iterator<SearchUserBarbarismRecord.ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SearchUserBarbarismRecord.ListBean bean = iterator.next();
            if (bean == null || bean.id == LoginUtil.getUserInfo().id) {
                iterator.remove();
            }
        }
        return list;
    }

    @Override
    public void onCharSelected(char c) {
        big_tv.setText(c + "");
        big_tv.setVisibility(View.VISIBLE);

        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);

        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && c == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }

    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getViewTypeCount() {
            // Three types matching AnyItem types 0–2. ListView needs every getItemViewType result
            // to lie in [0, count).
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem item = getItem(position);
            return item.type;
        }


        @Override
        public boolean isItemViewTypePinned(int position) {
            // Reports only position 0, the "#" header, as the pinned type.
            return position == 0;
        }

        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public AnyItem getItem(int position) {
            // There is no null check here. When itemList is null, getCount returns 0, so ListView
            // does not ask for items.
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type) {
                // ListView passes back only recycled views of the same type, so the tag here is a
                // SectionHolder.
                case 0:
                    SectionHolder sectionHolder;
                    if (view == null) {
                        view = View.inflate(viewGroup.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(view);
                        view.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) view.getTag();
                    }
                    String txt = (String) item.object;
                    sectionHolder.tv_section.setText(txt);
                    sectionHolder.tv_section.setOnClickListener(v -> {
                    });
                    break;
                case 1:
                    UserHolder userHolder;
                    if (view == null) {
                        view = View.inflate(viewGroup.getContext(), R.layout.user_item_user_mult, null);
                        userHolder = new UserHolder(view);
                        view.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) view.getTag();
                    }

                    String users = "";
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Concatenating with "" turns a null name into the text "null". Spaces are
                    // removed, and two-character names get four spaces between the characters,
                    // e.g. "AB" becomes "A    B".
                    String username = ("" + bean.userName).replace(" ", "").trim();
                    if (username.length() == 2) {
                        username = username.charAt(0) + "    " + username.charAt(1);
                    }
                    // Text is name, then dots and the organ name, then the appointment in
                    // parentheses. For example, name "Li", organ "Sales" and appointment "Lead"
                    // give "Li·····Sales(Lead)".
                    if (!TextUtils.isEmpty(bean.organName)) {
                        users = "·····" + bean.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        userHolder.tv_name.setText(username + users + "(" + StringUtil.empty(bean.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(username + users);
                    }
                    userHolder.tv_name.setSelected(true);
                    SearchUserBarbarismRecord.ListBean finalBean3 = bean;
                    // Listeners are set again on every bind because a recycled holder may have
                    // shown a different user.
                    userHolder.tv_name.setOnClickListener(v -> {
                        onUserItemClick(finalBean3, v);
                    });
                    SearchUserBarbarismRecord.ListBean finalBean = bean;
                    // Returning true consumes the long press, so it does not also fire the click
                    // toggle.
                    userHolder.tv_name.setOnLongClickListener(v -> {
                        return openUserDetail(finalBean, v);
                    });
                    // Recomputed on every bind from mPeopleList, since a recycled view may still
                    // carry another user's state.
                    userHolder.tv_name.setSelected(hasPeople(bean.id));
                    break;

                case 2:
                    UserHolder userHolder2;
                    if (view == null) {
                        view = View.inflate(viewGroup.getContext(), R.layout.user_item, null);
                        userHolder2 = new UserHolder(view);
                        view.setTag(userHolder2);
                    } else {
                        userHolder2 = (UserHolder) view.getTag();
                    }
                    SubEnterpriseRecord.ObjectBean company = (SubEnterpriseRecord.ObjectBean) item.object;

                    // A null company name shows as the text "null".
                    userHolder2.tv_name.setText("" + company.subEnterName);

                    userHolder2.tv_name.setOnClickListener(v -> {
                        openEnterpriseUsers(company, v);
                    });
                    break;
            }
            return view;
        }
        private boolean openUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            LoginUtil.toUserDetail(CompanyListUserChooseActivity.this, bean.id, bean.userName);
            return true;
        }

        private void onUserItemClick(SearchUserBarbarismRecord.ListBean bean, View v) {
            addOrRemovePeople(bean);
        }

        private void openEnterpriseUsers(SubEnterpriseRecord.ObjectBean bean, View v) {
            Intent intent = new Intent(CompanyListUserChooseActivity.this, GetDynamicUpLoadUserChooseActivity.class);
            intent.putExtra("enterpriseId", bean.subEnterId + "");
            intent.putExtra("enterpriseName", bean.subEnterName);
            // The company's own peopleList is passed as the nested screen's starting selection.
            intent.putExtra("people", bean.peopleList);
            // The request code 100 is matched in onActivityResult.
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(CompanyListUserChooseActivity.this);
        }
    }

    /**
     * Toggles by id. The list refresh makes the row's selected state flip right away.
     */
    private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean bean){
        if (hasPeople(bean.id)){
            removePeople(bean.id);
        }else {
            mPeopleList.add(new SubEnterpriseRecord.People(bean.id, bean.userName,bean.enterpriseId));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan by peopleId. It returns false for an empty list.
     */
    private boolean hasPeople(int id){
        boolean have = false;
        if (mPeopleList!=null&&mPeopleList.size()>0){
            for (SubEnterpriseRecord.People people : mPeopleList) {
                if (people.peopleId==id){
                    have = true;
                    break;
                }
            }
        }
        return have;
    }

    /**
     * Removes only the first entry with this id. A duplicate id would stay in the list.
     */
    private void removePeople(int id){
        for (int i = 0; i < mPeopleList.size(); i++) {
            if (mPeopleList.get(i).peopleId==id){
                mPeopleList.remove(i);
                break;
            }
        }

    }

    /**
     * Rebuilds every row from companyList and userList, then refreshes the adapter and the index
     * bar.
     */
    private void setItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        // The "#" header is always added first, so itemList is never empty after this call.
        itemList.add(new AnyItem(0, "#"));
        if (companyList == null) {
            companyList = new ArrayList<>();
        }

        // Company rows appear only when online and the user's safetySupervisionDepartment is 1.
        if (JudgeNetUtil.hasNet(this) && LoginUtil.getUserInfo().safetySupervisionDepartment == 1) {
            for (int i = 0; i < companyList.size(); i++) {
                itemList.add(new AnyItem(2, companyList.get(i)));
            }
        }
        if (userList != null && userList.size() > 0) {

            // Sorts in place. The resulting order decides the grouping below, because headers are
            // emitted only where firstLetter changes.
            Collections.sort(userList);

            for (int i = 0; i < userList.size(); i++) {
                if (i == 0) {
                    // The first user gets its own header only if its letter is A–Z; otherwise it
                    // sits under "#". For letters [A, A, B], the rows are "#", "A", u1, u2, "B",
                    // u3.
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                        itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                        itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }

            }
        }
        myAdapter.notifyDataSetChanged();

        // Joins the header texts into the index bar letters, e.g. "#AB". Because "#" is always
        // present, the string is never empty.
        StringBuilder txt = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                txt.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(txt)) {
            index_bar.setLettersData(txt.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                et_search.setText("");
                break;
            case R.id.tv_select_all:
                // Replaces the selection with every user row now in itemList, so only users
                // matching the current search are chosen. It then returns at once.
                if (CollectionUtil.notEmpty(mPeopleList))mPeopleList.clear();
                if (CollectionUtil.notEmpty(itemList)){
                    for (int i = 0; i < itemList.size(); i++) {
                        AnyItem item = itemList.get(i);
                        if (item!=null&&item.type==1) {
                            SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                            mPeopleList.add(new SubEnterpriseRecord.People(bean.id,bean.userName,bean.enterpriseId));
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("people", mPeopleList);

                setResult(101, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are bound by ViewInjectUtil from the row view's ids. It is shared by both user
     * layouts.
     */
    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;

        UserHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private static class SectionHolder {

        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
