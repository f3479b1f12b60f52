/*
 * Shows the people currently picked for a group as an alphabetical list under letter headers, and
 * lets the user toggle, swipe-delete, clear or add people before returning the selection to the
 * caller. peopleList is the single source of truth: init reads it from the launching intent, and
 * setItemList turns it into sorted userList beans and then into the flat itemList that MyAdapter
 * draws. Screens opened with request code 100 send people back with result 101, and
 * onActivityResult merges them by peopleId. The chat button returns peopleList with that same
 * result code. setItemList touches myAdapter and index_bar, so it needs initView to have run
 * before initData calls it.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GroupUserChooseActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GroupUserChooseActivity";
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity; it is
     * used only to delay hiding the big letter overlay.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }

    };

    private MyAdapter myAdapter;
    @ViewInject(id = R.id.btn_add_group, needClick = true)
    private Button btn_add_group;
    @ViewInject(id = R.id.btn_add_people, needClick = true)
    private Button btn_add_people;
    @ViewInject(id = R.id.btn_chat, needClick = true)
    private Button btn_chat;
    /**
     * Company entries received from the caller; they are only passed on to the add-group and
     * add-people screens and decide which of those opens.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    /**
     * Selects which add-group screen btn_add_group opens: 1 or 2. Any other value, including the
     * default 0, opens nothing.
     */
    private int mEntryType;

    /**
     * Derived from peopleList on every setItemList call and sorted there; it is never edited
     * directly.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Flat rows for the adapter: a type 0 item holds a header String and a type 1 item holds a
     * ListBean. Each run of users that share a first letter follows its header.
     */
    private List<AnyItem> itemList;

    // Item types: 0 is a letter section header, 1 is a user row
    class MyAdapter extends BaseSwipeAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * Picks the layout and holder from the row's type, so a recycled view always carries the
         * holder that fillValues casts its tag to.
         */
        @Override
        public View generateView(int position, ViewGroup parent) {
            View view = null;
            int type = getItemViewType(position);
            switch (type) {
                case 1:
                    view = View.inflate(GroupUserChooseActivity.this, R.layout.user_item_user_choose, null);
                    UserHolder holder = new UserHolder(view);
                    view.setTag(holder);
                    break;
                case 0:
                    view = View.inflate(GroupUserChooseActivity.this, R.layout.user_section_choose_item, null);
                    SectionHolder sectionHolder = new SectionHolder(view);
                    view.setTag(sectionHolder);
                    break;
            }
            return view;
        }

        @Override
        public void fillValues(int position, View convertView) {
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type) {
                case 1:
                    UserHolder holder = (UserHolder) convertView.getTag();
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Prefixing "" turns a null name into "null" instead of throwing. Spaces are
                    // stripped, and a two-character name is spread out, e.g. "AB" becomes "A
                    // B".
                    String userName = "" + bean.userName;
                    userName = userName.replace(" ", "");
                    userName = userName.trim();
                    if (userName.length() == 2) {
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }

                    String organName = "";
                    if (!TextUtils.isEmpty(bean.organName)) {
                        // The organisation name is joined to the user name with a run of dots, and
                        // only when it is non-empty.
                        organName = "·····" + bean.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        holder.tv_name.setText(userName + organName + "(" + StringUtil.empty(bean.appoName) + ")");
                    } else {
                        holder.tv_name.setText(userName + organName);
                    }
                    holder.tv_name.setSelected(true);
                    // Tapping toggles the person in peopleList but does not rebuild itemList, so
                    // the row stays and only its selected highlight changes.
                    holder.tv_name.setOnClickListener(v -> {
                        addOrRemovePeople(bean);
                    });
                    holder.tv_name.setOnLongClickListener(v -> {
                        LoginUtil.toUserDetail(GroupUserChooseActivity.this, bean.userId, bean.userName);
                        return true;
                    });
                    // The final selected state reflects whether the id is currently in peopleList.
                    holder.tv_name.setSelected(hasPeople(bean.userId));
                    holder.swipe_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.swipe_layout.addDrag(SwipeLayout.DragEdge.Right, holder.btn_delete);
                    // Rows are recycled, so any swipe left open at a previous position is closed
                    // at once without animation.
                    holder.swipe_layout.close(false);
                    holder.btn_delete.setOnClickListener(v -> {
                        // Removes every entry with this id, then rebuilds the grouped list so the
                        // row and any header left empty disappear.
                        for (Iterator<SubEnterpriseRecord.People> iterator = peopleList.iterator();
                             iterator.hasNext();
                        ) {
                            SubEnterpriseRecord.People people = iterator.next();
                            if (people.peopleId==bean.userId) {
                                iterator.remove();
                            }
                        }
                        setItemList();
                        notifyDataSetChanged();
                    });
                    break;
                case 0:
                    SectionHolder sectionHolder = (SectionHolder) convertView.getTag();
                    String section = (String) item.object;
                    sectionHolder.tv_section.setText(section);
                    sectionHolder.tv_section.setOnClickListener(v -> {
                    });
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Row type comes straight from AnyItem.type, which setItemList sets to 0 or 1,
            // matching the count of 2 below.
            return getItem(position).type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public AnyItem getItem(int position) {
            // Only called for positions below getCount, so itemList is non-null whenever this
            // runs.
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int i) {
            return R.id.swipe_layout;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            // Only the first row is pinned. setItemList always starts a non-empty list with a
            // header, so that row is a letter section.
            return position == 0;
        }
    }

    private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean bean) {
        if (hasPeople(bean.userId)) {
            removePeople(bean.userId);
        }else {
            // Builds a People record from the bean's id, name and enterprise id, the same fields
            // setItemList maps back when rebuilding.
            SubEnterpriseRecord.People people = new SubEnterpriseRecord.People(bean.userId, bean.userName, bean.enterpriseId);
            peopleList.add(people);
        }
        myAdapter.notifyDataSetChanged();
    }

    class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View view) {
            // Binds the annotated field from the inflated row view, not from the activity.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.swipe_layout)
        SwipeLayout swipe_layout;
        @ViewInject(id = R.id.btn_delete)
        Button btn_delete;

        UserHolder(View view) {
            // Full-width, wrap-content list params are set before binding so the inflated row
            // fills the ListView's width.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private void clearPeopleList() {
        // Empties the selection, then rebuilds so all rows and headers go away.
        peopleList.clear();
        setItemList();
        myAdapter.notifyDataSetChanged();
    }
    /**
     * The clear only happens through the dialog's confirm callback; cancelling leaves peopleList
     * as it is.
     */
    private void showClearConfirmDialog(int index, View v) {
        CommonDialog dialog = new CommonDialog(
                this,
                "是否清空？",
                "是否清空",
                "确认",
                "取消",
                () -> clearPeopleList()
        );
        dialog.show();
    }

    /**
     * Linear scan by id that returns false for a null or empty peopleList rather than throwing.
     */
    private boolean hasPeople(int userId) {
        if (peopleList != null && peopleList.size() > 0) {
            for (SubEnterpriseRecord.People people : peopleList) {
                if (people.peopleId == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    private void removePeople(int userId) {
        // Stops at the first match, unlike the swipe delete button, which removes every entry with
        // the id.
        for (int i = 0; i < peopleList.size(); i++) {
            if (peopleList.get(i).peopleId==userId) {
                peopleList.remove(i);
                break;
            }
        }
    }

    private void setItemList() {
        // userList is rebuilt from scratch so it mirrors peopleList exactly, in the same order
        // before sorting.
        userList.clear();
        for (SubEnterpriseRecord.People people : peopleList) {
            SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
            listBean.userId = people.peopleId;
            listBean.enterpriseId = people.enterpriseId;
            listBean.userName = people.peopleName;
            // firstLetter is never assigned in this loop; the grouping below reads it from each
            // bean after setUserName has been called.
            listBean.setUserName(listBean.userName);
            userList.add(listBean);
        }
        // Uses ListBean's natural ordering, so users with the same first letter must end up next
        // to each other for the header logic below to hold.
        Collections.sort(userList);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        for (int i = 0, size = userList.size(); i < size; i++) {
            //把相同首字母的人放在同一组
            if (i == 0) {
                // Only the first header maps a letter outside A–Z to "#". Later headers use the
                // raw firstLetter, e.g. letters 'A','A','B' give [A, user, user, B, user].
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                    itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));//添加首字母
                } else {
                    itemList.add(new AnyItem(0, "#"));//添加首字母
                }

                itemList.add(new AnyItem(1, userList.get(0)));
            } else {
                // A new header is added only when the letter differs from the previous user's,
                // which relies on the sort above.
                if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                    itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));//添加首字母
                }

                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();

        // Joins the header strings for the index bar, e.g. headers A, C and # give "AC#".
        StringBuilder builder = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                builder.append((String)item.object);
            }
        }
        // With no people there are no headers, and the index bar keeps whatever letters it showed
        // before.
        if (!TextUtils.isEmpty(builder)) {
            index_bar.setLettersData(builder.toString());
        }
    }

    /**
     * Casts context to Activity, so it must be called with an Activity. The extra keys match the
     * ones read in init.
     */
    public static void startActivityResult(Context context, int entryType, ArrayList<SubEnterpriseRecord.ObjectBean> companyList, ArrayList<SubEnterpriseRecord.People> people, int requestCode) {
        Intent intent = new Intent(context, GroupUserChooseActivity.class);
        intent.putExtra("entryType", entryType);
        intent.putExtra("companyList", companyList);
        intent.putExtra("people", people);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        setTitleStr("选择人员");
        Intent intent = getIntent();
        if (intent != null) {
            companyList = intent.getParcelableArrayListExtra("companyList");
            // Either extra may be missing. The caller's people list becomes the working list that
            // this screen edits.
            peopleList = intent.getParcelableArrayListExtra("people");
            mEntryType = intent.getIntExtra("entryType", 0);
        }
        if (peopleList == null) {
            peopleList = new ArrayList<>();
        }
        // Created here because setItemList clears it without a null check.
        userList = new ArrayList<>();
    }

    @Override
    public void initData() {
        setItemList();
    }

    @Override
    public void initView() {
        List<Object> stringList = new ArrayList<>();
        stringList.add("清空");
        // The right title button is the clear action, and it always goes through the confirmation
        // dialog.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, stringList, (index, v) -> {
            showClearConfirmDialog(index, v);
        });
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        // This activity receives index bar letters through onCharSelected.
        index_bar.setOnCharSelectedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 covers all three screens launched from onClick, and 101 is the result code
        // these screens return.
        if (requestCode==100 && resultCode==101 && data != null) {
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            if (people != null && people.size() > 0) {
                for (SubEnterpriseRecord.People peo1 : people) {
                    boolean has = false;
                    for (SubEnterpriseRecord.People peo2 : peopleList) {
                        // Skips anyone already chosen by peopleId, so repeated additions never
                        // duplicate a person. Because each newcomer is added to peopleList right
                        // away, duplicates inside the returned list are skipped too.
                        if (peo2.peopleId == peo1.peopleId) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        peopleList.add(peo1);
                    }
                }
            }
            setItemList();
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCharSelected(char ch) {
        big_tv.setText(ch + "");
        big_tv.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first restarts the 400 ms timer, so the letter stays visible
        // while the user keeps dragging along the bar.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {
                // Scrolls to the first header whose first character matches. If no header matches,
                // the list does not move.
                if (ch == ((String) itemList.get(i).object).charAt(0)) {
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    return;
                }
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.group_user_activity;
    }

    @Override
    public void onClick(View v) {
        // btn_chat returns the edited peopleList to the caller under the same "people" key that
        // startActivityResult used to pass it in.
        switch (v.getId()) {
            case R.id.btn_chat:
                Intent intent = new Intent();
                intent.putExtra("people", peopleList);
                setResult(101, intent);
                finish();
                break;
            case R.id.btn_add_group:
                // Entry type 1 opens a list without companies, and entry type 2 passes companyList
                // along.
                if (mEntryType == 1) {
                    GroupUserList1Activity.startActivityResult(this, 100);
                }else if (mEntryType == 2) {
                    GroupUserListActivity.startActivityResult(this, companyList, 100);
                }
                break;
            case R.id.btn_add_people:
                // A null or empty companyList does nothing. A single company skips the company
                // picker and passes its id as a String.
                if (CollectionUtil.notEmpty(companyList)) {
                    if (companyList.size() == 1) {
                        Intent userChooseIntent = new Intent(this, GetDynamicUpLoadUserChooseActivity.class);

                        userChooseIntent.putExtra("enterpriseId", companyList.get(0).subEnterId+"");
                        userChooseIntent.putExtra("enterpriseName", companyList.get(0).subEnterName);
                        userChooseIntent.putExtra("entryType", 1);
                        startActivityForResult(userChooseIntent, 100);
                        IntentUtil.startAnim(this);
                    } else {
                        // With more than one company the user picks one first. Both branches ask
                        // for request code 100, so onActivityResult merges their results.
                        Intent companyListIntent = new Intent(this, CompanyListUserChooseActivity.class);
                        companyListIntent.putParcelableArrayListExtra("companyList", companyList);
                        companyListIntent.putExtra("entryType", 1);
                        startActivityForResult(companyListIntent, 100);
                        IntentUtil.startAnim(this);
                    }
                }

                break;
        }
    }
}
