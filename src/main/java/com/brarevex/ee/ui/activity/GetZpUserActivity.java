/*
 * Shows a sectioned, letter-indexed list of users passed in through the "zpUsers" extra, and
 * returns the tapped user with result code 101. The text watcher filters beanTotalList locally by
 * user or organ name into userList. setItemList sorts userList into section and user rows in
 * itemList and gives the section letters to the FastIndexBar. MyAdapter draws those rows with
 * pinned headers, and onCharSelected scrolls to a letter's section. No network request is made;
 * all data comes with the intent.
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

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetZpUserActivity extends  BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GetZpUserActivity";

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
     private TextView tv_back_arrow;
     @ViewInject(id = R.id.list_view)
     private PinnedSectionListView list_view;
     @ViewInject(id = R.id.index_bar)
     private FastIndexBar index_bar;
     @ViewInject(id = R.id.big_tv)
     private TextView big_tv;

     @ViewInject(id = R.id.et_search)
     private EditText et_search;
     @ViewInject(id = R.id.iv_delete, needClick = true)
     private ImageView iv_delete;

     /**
      * Once set from beanTotalList this is the same list object, so the sort in setItemList also
      * reorders the full list.
      */
     private List<SearchUserBarbarismRecord.ListBean> userList;//显示列表，可能被过滤
     /**
      * Created with the field so that onCharSelected can loop over it without a null check, even
      * before any data is set.
      */
     private List<AnyItem> itemList = new ArrayList<>();
     private MyAdapter myAdapter;
     private Handler handler = new Handler();
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;  //  所有数据列表，不会被过滤
    /**
     * Hides the enlarged letter. onCharSelected reposts it, so it runs 400 ms after the last
     * letter is picked.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.dynamic_upload2_activity;
    }


    /**
     * Needs a non-null userList and an existing myAdapter. Sorting keeps users with the same
     * firstLetter together, and a section row goes before each run of them. Example: letters A, B,
     * B give the rows [A, user, B, user, user] and the index letters "AB". Only the first section
     * becomes "#" for a letter outside A to Z. An empty userList leaves the index bar with its
     * previous letters.
     */
    private void setItemList() {
        Collections.sort(userList);
        if(itemList==null){
            itemList = new ArrayList<>();
        }
        if(itemList.size()>0){
            itemList.clear();
        }
        for (int i = 0; i < userList.size(); i++) {
            if(i==0){
                if(userList.get(0).firstLetter>='A' && userList.get(0).firstLetter<='Z'){
                    itemList.add(new AnyItem(0,""+userList.get(0).firstLetter));
                }else{
                    itemList.add(new AnyItem(0,"#"));
                }
                itemList.add(new AnyItem(1,userList.get(0)));
            }else{
                if(userList.get(i).firstLetter != userList.get(i-1).firstLetter){
                    itemList.add(new AnyItem(0,""+userList.get(i).firstLetter));
                }
                itemList.add(new AnyItem(1,userList.get(i)));
            }
        }
        myAdapter.notifyDataSetChanged();

        StringBuilder letters = new StringBuilder();
        for (AnyItem item : itemList) {
            if(item.type == 0){
                letters.append((String) item.object);
            }
        }
        if(!TextUtils.isEmpty(letters)){
            index_bar.setLettersData(letters.toString());
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());

    }

    @Override
    public void initData() {
        // The list comes only from the intent. When the extra is absent or empty, a toast is shown
        // and no rows appear. The rows are built here, so myAdapter must already exist.
        beanTotalList = getIntent().getParcelableArrayListExtra("zpUsers");
        if(beanTotalList!=null&&beanTotalList.size()>0){
            for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                bean.setUserName(bean.userName);
            }
            userList=beanTotalList;
            setItemList();
            myAdapter.notifyDataSetChanged();
        }else{
            DebugUtil.toast("没有人员~");
        }
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);

        et_search.setHint("搜索人员/部门...");

        // Filters on every text change. Empty text restores beanTotalList and hides the delete
        // icon. Other text keeps the users whose userName or organName contains it
        // (case-sensitive). For example, "Sales" keeps a user whose organ name contains it even
        // when the user name does not.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                if(TextUtils.isEmpty(s)){
                    if (beanTotalList != null && beanTotalList.size()>0){
                            if(beanTotalList!=null&&beanTotalList.size()>0){
                                userList=beanTotalList;
                                setItemList();
                                myAdapter.notifyDataSetChanged();
                            }

                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                }else {
                    // A new list is built so the filter never shortens beanTotalList.
                    userList = new ArrayList<>();
                    if(beanTotalList!=null&&beanTotalList.size()>0){
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if ( (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s)!=-1) ||
                                    (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s)!=-1))  {
                                userList.add(bean);
                            }
                        }
                    }

                    setItemList();
                    myAdapter.notifyDataSetChanged();
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        index_bar.setOnCharSelectedListener(this);
    }

    /**
     * Shows the chosen letter enlarged for 400 ms after the last pick, and scrolls the first
     * section row starting with that letter to the top over 300 ms. Nothing scrolls when no
     * section matches.
     */
    @Override
    public void onCharSelected(char c) {
        big_tv.setText(c+"");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable,400);

        for (int i = 0; i < itemList.size(); i++) {
            if(itemList.get(i).type == 0 && c == ((String)itemList.get(i).object).charAt(0)){
                list_view.smoothScrollToPositionFromTop(i,0,300);
                break;
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text runs the watcher's empty branch, which restores the full list
                // and hides this icon.
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over itemList with section rows of type 0, which are pinned, and user rows of type
     * 1. getViewTypeCount must cover both values so that views are recycled per type.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

        @Override
        public int getCount() {
            return itemList !=null?itemList.size():0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override
        public AnyItem getItem(int position) {
            return itemList.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final int type = getItemViewType(position);
            final AnyItem item = getItem(position);
            switch (type){
                case 0:
                    SectionHolder sectionHolder;
                    if(convertView == null){
                        view = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(view);
                        view.setTag(sectionHolder);
                    }else{
                        view = convertView;
                        sectionHolder = (SectionHolder) view.getTag();
                    }
                    final String section = (String) item.object;
                    sectionHolder.tv_section.setText(section);
                    sectionHolder.tv_section.setOnClickListener(v -> {

                    });
                    break;
                case 1:
                    UserHolder userHolder;
                    if(convertView == null){
                        view = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(view);
                        view.setTag(userHolder);
                    }else{
                        view = convertView;
                        userHolder = (UserHolder) view.getTag();
                    }
                    final SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Spaces are stripped, a null name becomes "null" through the concatenation,
                    // and a two-character name "AB" becomes "A    B".
                    String showName = ("" + bean.userName).replace(" ", "").trim();
                    if(showName.length() == 2){
                        showName = showName.charAt(0) +"    "+ showName.charAt(1);
                    }
                    // The organ and level are each appended after "·····" only when they are
                    // non-empty. The appoName part in parentheses is added only when
                    // StringUtil.empty of it is non-empty. Example: name "AB", organ "X", with no
                    // level and no appoName, gives "A    B·····X".
                    String  organName = !TextUtils.isEmpty(bean.organName)?"·····" + bean.organName:"";
                    String  uLevel = !TextUtils.isEmpty(bean.uLevel)?"·····" + bean.uLevel:"";
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        userHolder.tv_name.setText(showName + organName + uLevel + "(" +StringUtil.empty(bean.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(showName + organName + uLevel);
                    }
                    userHolder.tv_name.setSelected(true);
                    userHolder.tv_name.setOnClickListener(v -> selectUser(bean,v));
                    // A tap returns this user. A long press opens the details, and showUserDetail
                    // returns true so the long click counts as consumed.
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(bean,v));
                    break;
                default:
                    view = convertView;
                    break;
            }
            return view;
        }

        /**
         * 选中用户
         */
        private void selectUser(SearchUserBarbarismRecord.ListBean bean, View v){
            // Every selection returns code 101 with the bean, then closes the activity.
            Intent intent = new Intent();
            intent.putExtra("bean",bean);
            setResult(101,intent);
            finish();
        }

        /**
         * 通讯录详情
         */
        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View v){
            LoginUtil.toUserDetail(GetZpUserActivity.this, bean.userId, bean.userName);
            return true;
        }
    }


    /**
     * Stored as the row view's tag so getView reuses the bound TextView whenever that view is
     * recycled.
     */
    private static class SectionHolder{
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        SectionHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private class UserHolder{
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
