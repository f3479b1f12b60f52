/*
 * Shows a pinned, letter-indexed list for picking one person. The list holds sub-enterprise rows
 * (online only) followed by users grouped under first-letter headers. Users come from a network
 * request when online, or from a JSON cache in shared preferences when offline; typing in the
 * search box filters them locally. beanTotalList keeps the full user set and userList holds the
 * rows currently shown; setItemList rebuilds the flat row list from both and feeds the side index
 * bar. A pick is returned through setResult and also posted on EventBus with the hashCode taken
 * from the launching intent; a company row opens ChoosePeopleNextActivity and forwards whatever
 * person it returns.
 */
package com.brarevex.ee.ui.activity.contact;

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

public class ChoosePeopleActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "ChoosePeopleActivity";

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;

    /**
     * Flat rows for the adapter; each AnyItem.type selects the view: 0 is a section header holding
     * a String, 1 is a user bean, 2 is a company bean.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Read from the launching intent (default 0) and echoed unchanged in every DispatchDialogEvent
     * this screen posts.
     */
    private int hashCode;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "zau" extra; 1004 makes a direct user pick return result code 104, and any
     * other value returns 101.
     */
    private int resultType;
    /**
     * Users currently shown: either the same list object as beanTotalList or a filtered copy built
     * by the search watcher.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    /**
     * Full user set from the last successful load, kept so the filter can always be applied to
     * everything rather than to the previous filter result.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;

    private boolean onEditorActionSearch(TextView v, int actionId, KeyEvent event){
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Only checks that the key is non-empty and that the device is online, showing a toast in
     * either failing case.
     */
    private void searchUsers(){
        String keyOnce = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyOnce)){
            DebugUtil.toast("不能为空~");
            return;
        }
        if (!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
    }
    
    /**
     * Requires myAdapter to exist, so initView must run before any call. Also needs companyList to
     * be non-null whenever the device is online, because the company loop reads its size without a
     * null check.
     */
    private void setItemList(){
        if (itemList == null){
            itemList = new ArrayList<>();
        }
        // The list is reused and cleared on every rebuild so the adapter keeps pointing at the
        // same object.
        if (itemList.size() > 0){
            itemList.clear();
        }
        // The "#" header is always row 0, which is also the only row the adapter pins.
        itemList.add(new AnyItem(0, "#"));

        // Company rows appear only while online, matching the offline branch of initData, which
        // loads users alone.
        if (JudgeNetUtil.hasNet(this)){
            // 2、单位
            for (int i=0; i<companyList.size(); i++){
                itemList.add(new AnyItem(2, companyList.get(i)));
            }
        }

        if (userList != null && userList.size() > 0){
            // 3、用户
            Collections.sort(userList);
            for (int i=0; i<userList.size(); i++){
                if (i == 0){
                    // The first user gets a header only when its letter is an uppercase A to Z.
                    // Later users get a header whenever their letter differs from the previous
                    // user's, whatever that letter is.
                    if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z'){
                        itemList.add(new AnyItem(0, ""+userList.get(0).firstLetter));
                    }
                    itemList.add(new AnyItem(1, userList.get(0)));
                }else {
                    if (userList.get(i).firstLetter != userList.get(i-1).firstLetter){
                        itemList.add(new AnyItem(0, ""+userList.get(i).firstLetter));
                    }
                    itemList.add(new AnyItem(1, userList.get(i)));
                }
            }
        }

        myAdapter.notifyDataSetChanged();

        // Collects the header titles in row order, e.g. "#", "A", "C" gives "#AC" for the index
        // bar. The bar is left unchanged when the string is empty.
        StringBuilder sb = new StringBuilder();
        for (AnyItem anyItem: itemList) {
            if (anyItem.type == 0){
                String sectionStr = (String)anyItem.object;
                sb.append(sectionStr);
            }
        }
        if (!TextUtils.isEmpty(sb)){
            index_bar.setLettersData(sb.toString());
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.NONE_THEME;
        super.activity_layoutId = R.layout.company_list_user_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // companyList may be null if the extra is absent; initData and onDestroy guard against
        // that.
        companyList = getIntent().getParcelableArrayListExtra("companyList");
        hashCode = getIntent().getIntExtra("hashCode",0);
        resultType = getIntent().getIntExtra("zau",0);
        beanTotalList = new ArrayList<>();
        // A single dialog instance is created here, and every request path in initData dismisses
        // it.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        if (companyList != null && companyList.size() > 0) {
            // Removes the signed-in user's own enterprise by id with the iterator, so the list can
            // shrink during the loop without skipping elements.
            Iterator<SubEnterpriseRecord.ObjectBean> itr = companyList.iterator();
            while(itr.hasNext()){//删除主企业
                if(itr.next().subEnterId == LoginUtil.getUserInfo().enterpriseId){
                    itr.remove();
                }
            }
            setItemList();
        }
        // Offline path: the cache is read only when the current enterprise id matches an entry in
        // the stored enterprises. Any miss leaves the list with just the header and companies.
        if (!JudgeNetUtil.hasNet(this)){
            ArrayList<SubEnterpriseRecord.ObjectBean> list = LoginUtil.getEnterprises();
            if (list != null && list.size() > 0){
                String enterpriseName = "";
                for (SubEnterpriseRecord.ObjectBean bean: list) {
                    // Skips null entries so a sparse stored list cannot stop the name lookup.
                    if (bean == null) continue;
                    if (bean.subEnterId == LoginUtil.getUserInfo().enterpriseId){
                        enterpriseName = bean.subEnterName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(enterpriseName)){
                    String fileJson = SPUtil.getString("ENTERPRISE_USER");
                    if (!TextUtils.isEmpty(fileJson)){
                        // 磁盘读取,有就用缓存
                        ArrayList<SearchUserBarbarismRecord.ListBean> userListFile = GsonUtil.getGson().fromJson(fileJson, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>(){
                        }.getType());
                        if (userListFile != null && userListFile.size() > 0){
                            // Passes each bean's userName back through its setter before the list
                            // is sorted and sectioned, the same step the online path applies.
                            for (SearchUserBarbarismRecord.ListBean bean: userListFile) {
                                bean.setUserName(bean.userName);
                            }
                            beanTotalList.clear();
                            beanTotalList.addAll(userListFile);
                            userList = userListFile;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }else {
            loadingDialog.show();
            // Online path: fetches every person under the signed-in enterprise id, sent as a
            // string. The loading dialog is dismissed on success and on error.
            HttpUtil.getInstance().chooseAllPeople(""+ LoginUtil.getUserInfo().enterpriseId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetZpUsersRecord>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull GetZpUsersRecord result) {
                        loadingDialog.dismiss();
                        // A null result or any code other than 1 counts as failure and leaves the
                        // current rows untouched.
                        if (result == null || result.code != 1) {
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        // An empty result only shows a toast; earlier lists are kept rather than
                        // cleared.
                        if(result.object.size() > 0) {
                            for (SearchUserBarbarismRecord.ListBean bean : result.object) {
                                bean.setUserName(bean.userName);
                            }
                            beanTotalList.clear();
                            beanTotalList.addAll(result.object);
                            userList = result.object;
                            setItemList();
                            myAdapter.notifyDataSetChanged();
                        }else {
                            DebugUtil.toast("没有下属人员~");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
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
        // The keyboard's search action goes to the same handler as the tv_right button.
        et_search.setOnEditorActionListener((v, actionId, event) -> onEditorActionSearch(v,actionId,event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // An empty query restores the full list, hides the clear icon and disables
                // tv_right. Restoring happens only when a full list has been loaded.
                if (TextUtils.isEmpty(s)){
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                }else {
                    // The match is a case-sensitive substring test on userName or organName.
                    // Because && binds tighter than ||, each field is tested only when non-empty;
                    // for example, "Li" matches a user named "Lin" or anyone whose organName
                    // contains "Li".
                    if (beanTotalList != null && beanTotalList.size() > 0) {
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if (!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1 ||
                                    (!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1)) {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the company-row tap. Result 101 carries the person chosen in
        // ChoosePeopleNextActivity, which is forwarded as this screen's own 101 result plus an
        // event. Any other outcome keeps this screen open.
        if (requestCode == 100 && resultCode == 101){
            if (data != null){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(101, intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,bean));
            }
        }
    }

    @Override
    public void onCharSelected(char ch) {
        // Shows the picked letter large and restarts its 400 ms hide timer. Removing the pending
        // callback first keeps fast scrubbing on the bar from hiding it early.
        big_tv.setText(""+ch);
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Scrolls to the first header whose first character equals the letter. Letters with no
        // header cause no scroll.
        for (int i=0; itemList != null && i<itemList.size(); i++){
            if (itemList.get(i).type == 0){
                String char_str = (String)itemList.get(i).object;
                if (ch == char_str.charAt(0)){
                    list_view.smoothScrollToPositionFromTop(i,0,300);
                    break;
                }
            }
        }
    }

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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem anyItem = getItem(position);
            return anyItem.type;
        }

        /**
         * Must equal the three AnyItem.type values so ListView only hands back a convertView built
         * for the same type, which keeps the holder casts valid.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public boolean isItemViewTypePinned(int position){
            return position == 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View view = null;
            AnyItem anyItem = getItem(position);
            // 0: section header, 1: user, 2: company
            switch (type){
                case 0:
                    SectionHolder sectionHolder;
                    if (convertView == null){
                        view = View.inflate(parent.getContext(), R.layout.user_section_item,null);
                        sectionHolder = new SectionHolder(view);
                        view.setTag(sectionHolder);
                    }else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                        view = convertView;
                    }
                    String sectionTitle = (String) anyItem.object;
                    sectionHolder.tv_section.setText(sectionTitle);
                    sectionHolder.tv_section.setOnClickListener(v -> {

                    });
                    break;
                case 1:
                    UserHolder userHolder;
                    if (convertView == null){
                        view = View.inflate(parent.getContext(), R.layout.user_item,null);
                        userHolder = new UserHolder(view);
                        view.setTag(userHolder);
                    }else {
                        userHolder = (UserHolder) convertView.getTag();
                        view = convertView;
                    }
                    SearchUserBarbarismRecord.ListBean listBean = (SearchUserBarbarismRecord.ListBean)anyItem.object;
                    String displayName = "";
                    // Spaces are stripped before measuring. Concatenating with "" turns a null
                    // userName into the text "null" instead of throwing.
                    String UserName = ("" + listBean.userName).replace(" ", "").trim();
                    // Two-character names are padded for display, e.g. "AB" becomes "A    B" with
                    // four spaces between the two characters.
                    if (UserName.length() == 2) {
                        char a = UserName.charAt(0);
                        char b = UserName.charAt(1);
                        displayName = a + "    " + b;
                    } else {
                        displayName = UserName;
                    }
                    String organSuffix = "";
                    if (!TextUtils.isEmpty(listBean.organName)){
                        organSuffix = "·····"+listBean.organName;
                    }
                    // The appointment is appended in parentheses only when StringUtil.empty
                    // returns non-empty text, giving for example "A    B·····Sales(Lead)".
                    if (!TextUtils.isEmpty(StringUtil.empty(listBean.appoName))){
                        userHolder.tv_name.setText(displayName + organSuffix + "(" + StringUtil.empty(listBean.appoName) + ")");
                    }else {
                        userHolder.tv_name.setText(displayName + organSuffix);
                    }
                    // Setting the view selected is what lets a marquee-style TextView scroll long
                    // text.
                    userHolder.tv_name.setSelected(true);
                    // Both branches return the bean and post the same event; they differ only in
                    // result code, 104 for resultType 1004 and 101 otherwise.
                    userHolder.tv_name.setOnClickListener(v -> {
                        if (resultType == 1004){
                            Intent intent = new Intent();
                            intent.putExtra("bean", listBean);
                            setResult(104, intent);
                            finish();
                            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, listBean));
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("bean", listBean);
                            setResult(101, intent);
                            finish();
                            EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode,listBean));
                        }
                    });
                    // A long press opens the user's detail page instead of picking, and returns
                    // true so no click follows.
                    userHolder.tv_name.setOnLongClickListener(v -> {
                        LoginUtil.toUserDetail(ChoosePeopleActivity.this,listBean.userId, listBean.userName);
                        return true;
                    });
                    break;
                case 2:
                    // Company rows reuse the user row layout and holder, showing only
                    // subEnterName.
                    UserHolder companyHolder;
                    if (convertView == null){
                        view = View.inflate(parent.getContext(), R.layout.user_item,null);
                        companyHolder = new UserHolder(view);
                        view.setTag(companyHolder);
                    }else {
                        companyHolder = (UserHolder) convertView.getTag();
                        view = convertView;
                    }
                    SubEnterpriseRecord.ObjectBean object = (SubEnterpriseRecord.ObjectBean)anyItem.object;
                    companyHolder.tv_name.setText(""+object.subEnterName);
                    // Opens the next level for this sub-enterprise with request code 100, whose
                    // reply onActivityResult handles.
                    companyHolder.tv_name.setOnClickListener(v -> {
                        Intent intent = new Intent(ChoosePeopleActivity.this, ChoosePeopleNextActivity.class);
                        intent.putExtra("enterpriseId", ""+object.subEnterId);
                        intent.putExtra("enterpriseName",object.subEnterName);
                        startActivityForResult(intent,100);
                        IntentUtil.startAnim(ChoosePeopleActivity.this);
                    });
                    break;
            }
            return view;
        }
    }

    /**
     * Static because it touches nothing in the activity; fields are bound from the inflated row by
     * annotation.
     */
    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;
        SectionHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        UserHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                et_search.setText("");
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_right:
                searchUsers();
                break;
        }
    }

    /**
     * Created at field initialization on the thread that builds the activity, so dismissRunnable
     * runs on that thread's looper, normally the UI thread.
     */
    private Handler handler = new Handler();

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing and notifying empties the company rows before teardown; users stay in their own
        // lists.
        if (companyList != null && companyList.size() > 0){
            companyList.clear();
            myAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

}
