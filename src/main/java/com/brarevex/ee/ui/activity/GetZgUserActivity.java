/*
 * Shows a sectioned, letter-indexed list of users loaded through HttpUtil.getRectifyUsers, and
 * returns the user that is tapped to the calling activity. getData fills beanTotalList from the
 * server. The text watcher either restores that full list or copies the matching users into
 * userList. setItemList then sorts userList, turns it into section and user rows in itemList, and
 * passes the section letters to the FastIndexBar. MyAdapter draws itemList with pinned section
 * headers, onCharSelected scrolls to a section, and the keyboard search action or tv_right reloads
 * from the server with the typed text as topOrgId.
 */
package com.brarevex.ee.ui.activity;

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

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录搜索
 */
public class GetZgUserActivity extends BaseActivity implements View.OnClickListener,FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GetZgUserActivity";

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
     private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
     private TextView tv_right;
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
     * After a full load, or once the search box is emptied, this is the same list object as
     * beanTotalList, so the sort in setItemList also reorders the full list.
     */
    private List<GetZgUsersRecord.ObjectBean> userList;//显示列表，可能被过滤
    /**
     * Flat rows for the adapter: a type 0 row holds a section label String and a type 1 row holds
     * an ObjectBean. Only setItemList rebuilds it.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    private Handler handler = new Handler();
    /**
     * Collects the request subscriptions so onDestroy can dispose them and no callback reaches the
     * views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the "hcd" extra in init. selectUser maps it to a result code, and it stays 0 when
     * the extra is absent.
     */
    private int mCodeType = 0;
    private List<GetZgUsersRecord.ObjectBean> beanTotalList;  //  所有数据列表，不会被过滤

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
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

    /**
     * Bound to the search box's editor action. Only IME_ACTION_SEARCH is consumed; other actions
     * return false so their default handling still runs.
     */
    private boolean onSearchKey(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            searchUsers();
            return true;
        }
        return false;
    }
    /**
     * Requests users for the logged-in user's enterprise and organ ids. topOrgId is empty for the
     * first load and holds the trimmed search text afterwards. With code 1 and a non-empty list,
     * the result replaces beanTotalList and userList and the rows are rebuilt. An empty list,
     * another code, a null record or an error only shows a toast, and the previous rows stay on
     * screen. The loading dialog is dismissed on every outcome.
     */
    private  void  getData(String  topOrgId){

        loadingDialog.show();
        String enterpriseId=""+LoginUtil.getUserInfo().enterpriseId;
        String organId=LoginUtil.getUserInfo().organId+"";

        HttpUtil.getInstance().getRectifyUsers(enterpriseId
                ,organId,topOrgId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZgUsersRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onDestroy cancel a request that has not
                // finished.
                disposables.add(d);
            }

            @Override
            public void onSuccess(GetZgUsersRecord record) {
                loadingDialog.dismiss();
                if(record!=null){
                    if(record.getCode()==1){
                        if(record.getObject().size()>0){
                            beanTotalList=record.getObject();
                            for (GetZgUsersRecord.ObjectBean bean : beanTotalList) {
                                bean.setUserName(bean.getUserName());
                            }
                            userList =beanTotalList ;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }else{
                            DebugUtil.toast("没有人员~");
                        }
                    }else{
                        DebugUtil.toast("网络异常~");
                    }

                }else{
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

    /**
     * When offline, the search stops at a toast and the current rows stay. When online, it
     * refetches from the server instead of filtering locally the way the text watcher does.
     */
    private void searchUsers(){
        String topOrgId=et_search.getText().toString().trim();
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
        loadingDialog.show();
        getData(topOrgId);
    }




    /**
     * Needs a non-null userList and an existing myAdapter. After sorting, a section row goes
     * before the first user and before every user whose firstLetter differs from the previous
     * user's. Example: sorted letters A, A, B give the rows [A, user, user, B, user] and the
     * letters string "AB". Only the first section becomes "#" when its letter is outside A to Z;
     * later sections use the letter itself.
     */
    private void setItemList() {
        // The sort puts users with the same firstLetter next to each other, which is what gives
        // each letter a single section row.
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
        // When no users are listed, the letters string is empty and the index bar keeps the
        // letters it had before.
        if(!TextUtils.isEmpty(letters)){
            index_bar.setLettersData(letters.toString());
        }
    }





    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        loadingDialog=new LoadingDialog(this,-1,null);
        mCodeType = getIntent().getIntExtra("hcd", 0);
    }

    @Override
    public void initData() {
        // The first load sends an empty topOrgId.
        getData("");
    }

    @Override
    protected void onDestroy() {
        // Disposing here cuts off pending requests before the activity and its views are torn
        // down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);

        et_search.setHint("搜索人员/部门...");
        tv_right.setEnabled(true);
        et_search.setOnEditorActionListener((view, actionId, event) -> onSearchKey(view,actionId,event));
        // Filters locally on every text change. Empty text restores beanTotalList and hides the
        // delete icon. Any other text keeps the users whose name contains it (case-sensitive) and
        // shows the delete icon.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                if(TextUtils.isEmpty(s)){
                    if (beanTotalList != null && beanTotalList.size()>0){
                            if(beanTotalList!=null&&beanTotalList.size()>0){
                                userList=beanTotalList;
                                setItemList();
                                myAdapter.notifyDataSetChanged();
                            }else {
                                getData("");
                            }

                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                }else {
                    // A new list is built so the filter never shortens beanTotalList itself. With
                    // no data loaded, the result is empty and every row disappears.
                    userList = new ArrayList<>();
                    if(beanTotalList!=null&&beanTotalList.size()>0){
                        for (GetZgUsersRecord.ObjectBean bean : beanTotalList) {
                            if ( (!TextUtils.isEmpty(bean.getUserName()) && bean.getUserName().indexOf(s)!=-1))  {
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
     * Shows the chosen letter enlarged, then scrolls to the first section row whose label starts
     * with that letter. If no section matches, only the letter is shown. Example: with rows [A,
     * user, user, B, user], choosing B brings row 3 to the top over 300 ms.
     */
    @Override
    public void onCharSelected(char c) {
        big_tv.setText(c+"");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable,400);

        for (int i = 0; itemList != null && i < itemList.size(); i++) {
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
                // Clearing the text runs the watcher's empty branch, which restores the full list.
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over itemList with two view types. Type 0 rows are section headers, and
     * PinnedSectionListView keeps them pinned.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

        @Override
        public int getCount() {
            return itemList !=null?itemList.size():0;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover both values that getItemViewType returns, 0 and 1, so that recycled views
            // are handed back per type.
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
            // The list recycles views per type, so a non-null convertView carries the holder that
            // matches this row's type.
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
                    final GetZgUsersRecord.ObjectBean bean = (GetZgUsersRecord.ObjectBean) item.object;
                    // Spaces are stripped, and a null name shows as the text "null" through the
                    // concatenation. A two-character name such as "AB" is shown as "A    B".
                    String showName = ("" + bean.getUserName()).replace(" ", "").trim();
                    if(showName.length() == 2){
                        showName = showName.charAt(0) +"    "+ showName.charAt(1);
                    }
                    userHolder.tv_name.setText(showName);
                    // A tap returns this user to the caller. A long press opens the user's details
                    // and consumes the event.
                    userHolder.tv_name.setOnClickListener(v -> selectUser(bean,v));
                    userHolder.tv_name.setOnLongClickListener(v -> {
                        toUserDetail(bean,v);
                        return true;
                    });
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
        private void selectUser(GetZgUsersRecord.ObjectBean bean, View v){
            // The bean goes into the result. mCodeType 1002 gives code 102, 1003 gives 103, 104
            // gives 104, 1005 gives 105, and any other value gives 101. The activity then closes.
            Intent intent = new Intent();
            intent.putExtra("bean",bean);
            if(mCodeType == 1002){
                setResult(102,intent);
            }else if(mCodeType == 1003){
                setResult(103,intent);
            }else if (mCodeType == 104){
                setResult(104, intent);
            }else if (mCodeType == 1005){
                setResult(105, intent);
            }else {
                setResult(101,intent);
            }
            finish();
        }

        /**
         * 通讯录详情
         */
        private boolean toUserDetail(GetZgUsersRecord.ObjectBean bean, View v){
            // Returning true marks the long click as handled, so no tap follows it.
            LoginUtil.toUserDetail(GetZgUserActivity.this, bean.getUserId(),bean.getUserName() );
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
