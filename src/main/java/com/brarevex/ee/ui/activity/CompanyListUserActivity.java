/*
 * Shows a picker list of the sub-enterprises passed in by the caller and the users of the
 * signed-in user's enterprise, and returns the user that is tapped. init reads the intent extras,
 * initView wires the adapter and the search listeners, and initData trims the enterprise list and
 * then loads users from the server or, when offline, from a JSON cache in SPUtil. Every change of
 * data goes through setItemList, which rebuilds the flat itemList that both MyAdapter and the fast
 * index bar read. A pick ends the activity with setResult and also posts a DispatchDialogEvent
 * carrying hashCode.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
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

import org.greenrobot.eventbus.EventBus;

public class CompanyListUserActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "ChoosePeopleActivity";
    
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    
    /**
     * Full unfiltered user list from the last load. The search-box filter always starts from it,
     * and clearing the box restores it.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
    
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    
    private MyAdapter myAdapter;
    /**
     * Sub-enterprises from the intent extra "companyList". initData removes the user's own
     * enterprise from it, and setItemList lists the rest above the users.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    
    /**
     * Users currently shown. It points at beanTotalList, a filtered copy, or a server search
     * result, so setItemList sorts whichever list this is.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    /**
     * Flat rows for the list. Type 0 is a section title String, type 1 a user bean and type 2 an
     * enterprise bean. MyAdapter and onCharSelected index into it by position.
     */
    private List<AnyItem> itemList;
    
    /**
     * Created with the constructing thread's looper; it runs dismissRunnable to hide the big
     * letter shortly after an index pick.
     */
    private Handler handler = new Handler();
    
    private LoadingDialog loadingDialog;
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
    
    /**
     * Read from the intent extra "hashCode" (default 0) and echoed back unchanged in every
     * DispatchDialogEvent this screen posts.
     */
    private int hashCode;
    
    /**
     * Read from the intent extra "zau" (default 0). The value 1004 makes a pick finish with result
     * code 104; any other value gives 101.
     */
    private int resultType;
    
    /**
     * Consumes only the keyboard's search action, which runs a server search; any other action
     * returns false and keeps its default handling.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            searchUsers();
            return true;
        }
        return false;
    }
    
    /**
     * 按输入的关键字在服务器上搜索本企业人员
     */
    private void searchUsers() {
        String name = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            
            DebugUtil.toast("不能为空~");
            return;
        }
    
        if(!JudgeNetUtil.hasNet(this)){
            
            
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
    
        // The server search runs only for users with safetySupervisionDepartment equal to 1; for
        // anyone else the method ends here with no request and no message.
        if(LoginUtil.getUserInfo().safetySupervisionDepartment == 1){
            // The dialog is dismissed in both onSuccess and onError, so each shown dialog is
            // closed on either outcome.
            loadingDialog.show();
            HttpUtil.getInstance().searchUserByOrgId(""+ LoginUtil.getUserInfo().enterpriseId,name)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchUserBarbarismRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                
                }
                
                @Override
                public void onSuccess(SearchUserBarbarismRecord record) {
                    loadingDialog.dismiss();
                    if(record == null || record.code !=1){
                        
                        DebugUtil.toast("网络异常~");
                        return;
                    }
                    if(record.object!=null && record.object.size()>0){
                        //有数据
                        KeyBoardUtil.dismissSoftKeyboard(CompanyListUserActivity.this);
                        // The result replaces only the displayed list, not beanTotalList, so
                        // clearing the search box later brings back the full loaded list.
                        List<SearchUserBarbarismRecord.ListBean> userList = record.object;
                        // Each userName is passed back through its setter before the list is
                        // sorted and grouped in setItemList.
                        for (SearchUserBarbarismRecord.ListBean bean:userList) {
                            bean.setUserName(bean.userName);
                        }
                        CompanyListUserActivity.this.userList = userList;

                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }else{
                        //无数据
                        
                        DebugUtil.toast("没有数据~");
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
     * 经过数据处理整理过数据之后，调用此方法更新界面
     */
    private void setItemList() {
        
        // Rebuilds itemList from scratch on every call, so the rows always reflect the current
        // companyList and userList. myAdapter must already exist, because it is notified here.
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        if(itemList.size()>0){
            itemList.clear();
        }
    
        // A "#" section always heads the list; onCharSelected maps the index bar's "#" to this
        // first row.
        itemList.add(new AnyItem(0,"#"));
        if(JudgeNetUtil.hasNet(this)){
            // Enterprise rows appear only when online and only for safety-supervision users, so
            // offline the list holds just "#" and the users.
            if(LoginUtil.getUserInfo().safetySupervisionDepartment == 1){
                for (int i = 0; i < companyList.size(); i++) {
                    itemList.add(new AnyItem(2,companyList.get(i)));
                }
            }
        }
    
        if (userList != null && userList.size() > 0) {
            // Sorted in place by the bean's natural order so that equal first letters sit
            // together; the grouping below only compares neighbours.
            Collections.sort(userList);
            for (int i = 0; i < userList.size(); i++) {
                // Example: first letters A, A, B give the rows A, user, user, B, user. If the
                // first user's letter is outside A–Z, no title is added for that user, and the
                // next title appears at the first change of letter.
                if (i == 0) {//第一个条目：首字母在A-Z之间时加上字母分组
                    if(userList.get(0).firstLetter>='A' && userList.get(0).firstLetter<='Z'){
                        itemList.add(new AnyItem(0,userList.get(0).firstLetter+""));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                } else {
                    //首字母与前一个不同时加上新的字母分组
                    if(userList.get(i).firstLetter!=userList.get(i-1).firstLetter){
                        itemList.add(new AnyItem(0,userList.get(i).firstLetter+""));
                    }
                    itemList.add(new AnyItem(1,userList.get(i)));
                }
            }
        }
        

        myAdapter.notifyDataSetChanged();
    
    
        // The index bar letters are every section title joined in row order, for example "#AB" for
        // the case above, so the bar only offers letters that exist in the list.
        StringBuilder builder = new StringBuilder();
        for (AnyItem item:itemList
             ) {
            if(item.type == 0){
                builder.append((String)item.object);
            }
        }
    
        if(!TextUtils.isEmpty(builder)){
            index_bar.setLettersData(builder.toString());
        }
    
    }
    
    private static class SectionHolder{
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;
        
        SectionHolder(View view){
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
    /**
     * Shared by user rows and enterprise rows, since both inflate user_item with a single tv_name
     * field.
     */
    private class UserHolder{
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        UserHolder(View view){
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
    @Override
    public void init() {
        TitleBarUtil.setStatusBar(this.getWindow());
        // companyList is also read by setItemList when online, so it comes from the caller through
        // this extra.
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        hashCode = getIntent().getIntExtra("hashCode",0);
        resultType = getIntent().getIntExtra("zau",0);
        beanTotalList = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, -1,null);
    }
    
    @Override
    public void initData() {
        // Removes the enterprise whose subEnterId equals the signed-in user's enterpriseId. An
        // iterator is used so removal inside the loop does not break the traversal.
        if(companyList!=null && companyList.size()>0){//过滤掉当前用户所在企业
            Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
            while (iterator.hasNext()){
                SubEnterpriseRecord.ObjectBean bean = iterator.next();
                if(bean.subEnterId == LoginUtil.getUserInfo().enterpriseId){
                    iterator.remove();
                }
            }
            setItemList();
        }

        // Offline path: every branch below returns, so no network request is made. The cache key
        // is the subEnterName of the entry in LoginUtil.getEnterprises() whose subEnterId equals
        // the user's enterpriseId; if no such entry has a name, nothing is loaded.
        if(!JudgeNetUtil.hasNet(this)){
            ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans = LoginUtil.getEnterprises();

            if(objectBeans != null && objectBeans.size()>0){
                String showText = "";
                for (SubEnterpriseRecord.ObjectBean bean:objectBeans) {
                    if(bean!=null && bean.subEnterId == LoginUtil.getUserInfo().enterpriseId){
                        showText = bean.subEnterName;
                        break;
                    }
                }
                if(TextUtils.isEmpty(showText)){
                    return;
                }
                String cachedUsersJson = SPUtil.getString(showText);
                if(!TextUtils.isEmpty(cachedUsersJson)){
                    // Parses the same JSON shape that the online path stores with SPUtil.put, a
                    // list of ListBean.
                    ArrayList<SearchUserBarbarismRecord.ListBean> lotsBeans = GsonUtil.getGson().fromJson(cachedUsersJson, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
                    }.getType());
                    if(lotsBeans!=null && lotsBeans.size()>0){
                        beanTotalList.clear();
                        beanTotalList.addAll(lotsBeans);
                        userList = lotsBeans;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }

                }

                return;
            }else{
                return;
            }
        }

        loadingDialog.show();
        HttpUtil.getInstance().getZpUsersTrans(""+LoginUtil.getUserInfo().enterpriseId,""+LoginUtil.getUserInfo().id)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            
            @Override
            public void onSuccess(GetZpUsersRecord getZpUsersRecord) {
                loadingDialog.dismiss();
                if(getZpUsersRecord == null || getZpUsersRecord.code !=1){
                    
                    DebugUtil.toast("网络异常~");
                    return;
                }
                if(getZpUsersRecord.object!=null && getZpUsersRecord.object.size()>0){
                    List<SearchUserBarbarismRecord.ListBean> userList = getZpUsersRecord.object;
                    for (SearchUserBarbarismRecord.ListBean bean:userList) {
                        bean.setUserName(bean.userName);
                    }
                    // Caches the raw user list under the user's enterpriseName so the offline path
                    // above can rebuild the list without the server.
                    SPUtil.put(LoginUtil.getUserInfo().enterpriseName,GsonUtil.getGson().toJson(getZpUsersRecord.object));

                    beanTotalList.clear();
                    beanTotalList.addAll(userList);
                    CompanyListUserActivity.this.userList = userList;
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
                
                //网络异常
            }
        });
    }
    
    //给搜索框内容状态设置监听器
    private void setETWatchListener() {
        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                // An empty box restores the full list, hides the clear icon and disables the
                // search button; typed text shows the icon and enables the button.
                if(TextUtils.isEmpty(s)){
                    if(beanTotalList !=null && beanTotalList.size()>0){
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                }else{
                    if(beanTotalList !=null && beanTotalList.size()>0){
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean: beanTotalList) {
                            // Local filter: plain case-sensitive substring match on userName or
                            // organName. For example "Li" keeps a user named "Li Wei" and also
                            // anyone whose organName contains "Li".
                            if((!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s)!=-1) || (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s)!=-1)){
                                userList.add(bean);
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
    @Override
    public void initView() {
        // The adapter is created here, and setItemList calls notifyDataSetChanged on it, so this
        // has to run before any data is loaded.
        myAdapter = new MyAdapter();
        list_view.setAdapter(myAdapter);
        index_bar.setOnCharSelectedListener(this);
        et_search.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v,actionId,event));

        setETWatchListener();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from openEnterpriseUsers. A user picked in a sub-enterprise is passed
        // up with the same result code as a direct pick: 104 for resultType 1004, else 101.
        if(requestCode == 100 && resultCode == 101 && data !=null){
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            Intent intent = new Intent();
            intent.putExtra("bean",listBean);
            setResult(resultType == 1004 ? 104 : 101,intent);
            finish();
            // The event is posted after finish() with the same hashCode and bean as a direct pick
            // on this screen.
            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,listBean));
        }
        
    }
    
    @Override
    public void onCharSelected(char selectedChar) {
        // Shows the chosen letter large. Removing the pending hide before posting a new one keeps
        // it visible for a full 400 ms after the last pick.
        big_tv.setText(selectedChar+"");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable,400);
        
        // Scrolls to the first section title whose first character equals the letter, so "#" goes
        // to row 0. A letter with no section leaves the list where it is.
        for (int i = 0; itemList != null && i < itemList.size() ; i++) {
            if(itemList.get(i).type == 0){
                if(selectedChar == ((String) itemList.get(i).object).charAt(0)){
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

            case R.id.iv_delete:
                //删除文字框
                et_search.setText("");
                break;
            case R.id.tv_right:
                searchUsers();
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        // The passed-in enterprise list is emptied and the adapter notified before the base class
        // is torn down.
        if(companyList!=null && companyList.size()>0){
            companyList.clear();
            myAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }
    
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
 
        @Override
        public int getItemViewType(int position) {
            AnyItem item =getItem(position);
            return item.type;
        }
        
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only section titles (type 0) stay pinned at the top while scrolling.
            if(viewType == 0){
                return true;
            }
            return false;
        }
        
        @Override
        public int getCount() {
            return itemList!=null?itemList.size():0;
        }
        @Override
        public int getViewTypeCount() {//返回3，因为有三种条目
            return 3;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            final AnyItem item = getItem(position);
            switch (type) {
                case 0:
                    SectionHolder holder = null;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item,null);
                        holder  = new SectionHolder(convertView);
                        convertView.setTag(holder);
                    }else{
                        holder = (SectionHolder) convertView.getTag();
                    }
                    String  sectionName = (String) item.object;
                    holder.tv_section.setText(sectionName);
                    holder.tv_section.setOnClickListener(v -> {
                    
                    });
                    break;
                case 1:
    
                    UserHolder userHolder = null;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_item,null);
                        userHolder  = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    }else{
                        userHolder = (UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Spaces are removed, and a two-character name is padded to match wider names.
                    // Example: name "AB", organName "X", appoName "Y" gives "A    B·····X(Y)";
                    // without appoName the bracket is left off.
                    String userName = ("" + bean.userName).replace(" ","").trim();

                    if(userName.length() == 2){
                        userName = userName.charAt(0) + "    " + userName.charAt(1);
                    }

                    String showText = userName;


                    String users = "";
                    if (!TextUtils.isEmpty(bean.organName)) {
                        users = "·····" + bean.organName;
                    }
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        showText = showText + users+ "(" + StringUtil.empty(bean.appoName) + ")";
                    } else {
                        showText = showText + users;
                    }




                    userHolder.tv_name.setText(showText);
                    // Selecting the TextView lets a long line scroll, if the layout enables
                    // marquee.
                    userHolder.tv_name.setSelected(true);
                    userHolder.tv_name.setOnClickListener(v -> {

                        returnSelectedUser(bean,v);
                    });
                    // Returning true from the long-click handler consumes the press, so a long
                    // press opens the user's detail page and does not also pick the user.
                    userHolder.tv_name.setOnLongClickListener(v -> {
                        return openUserDetail(bean,v);
                    });
                    break;
                case 2:
                
                    UserHolder enterpriseHolder = null;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_item,null);
                        enterpriseHolder  = new UserHolder(convertView);
                        convertView.setTag(enterpriseHolder);
                    }else{
                        enterpriseHolder = (UserHolder) convertView.getTag();
                    }
                    final SubEnterpriseRecord.ObjectBean enterprise = (SubEnterpriseRecord.ObjectBean) item.object;
                    
                    enterpriseHolder.tv_name.setText(""+enterprise.subEnterName);
                    enterpriseHolder.tv_name.setOnClickListener(v -> {
                        openEnterpriseUsers(enterprise,v);
                    });
                    break;
    
            }
            
            return convertView;
        }
        
        /**
         * Both branches set the "bean" extra, finish, and post the event; they differ only in the
         * result code, 104 when resultType is 1004 and 101 otherwise.
         */
        private void returnSelectedUser(SearchUserBarbarismRecord.ListBean bean, View v) {
            if(resultType == 1004){
    
                Intent intent = new Intent();
                intent.putExtra("bean",bean);
                setResult(104,intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,bean));
            }else{
                Intent intent = new Intent();
                intent.putExtra("bean",bean);
                setResult(101,intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,bean));
            }
        }
        
        private boolean openUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            LoginUtil.toUserDetail(CompanyListUserActivity.this, bean.id, bean.userName);
            return true;
        }
        
        /**
         * Opens the user list of one sub-enterprise with request code 100; onActivityResult passes
         * a pick made there up to this screen's caller. The id is sent as a String.
         */
        private void openEnterpriseUsers(SubEnterpriseRecord.ObjectBean enterprise, View v) {
            Intent intent = new Intent(CompanyListUserActivity.this,GetDynamicUpLoadUserActivity.class);
            intent.putExtra("enterpriseId",""+enterprise.subEnterId);
            intent.putExtra("enterpriseName",enterprise.subEnterName);
            startActivityForResult(intent,100);
            IntentUtil.startAnim(CompanyListUserActivity.this);
        }
        
    }
    
    @Override
    public void setThemeAndLayoutId() {
        // The base activity reads these two fields to pick the theme and to inflate
        // company_list_user_activity, which holds the views bound by @ViewInject.
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.company_list_user_activity;
        
    }
}
