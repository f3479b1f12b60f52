/*
 * Lets the user pick one person from an enterprise's staff, shown alphabetically with pinned
 * letter headers and a fast index bar. initData loads the full staff list from the server and
 * caches it as JSON in SPUtil under the enterprise name. When offline, it reads that cache back
 * under the name of the matching sub-enterprise. Typing filters the loaded list locally, while the
 * keyboard search action or the right button asks the server instead. Every load path sets
 * userList and calls setItemList, which rebuilds the flat section/user list that MyAdapter draws.
 * A tap returns the chosen bean through setResult, and a long press opens that user's detail.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 选择人员
public class GetDynamicUpLoadUserActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GetDynamicUpLoadUserActivity";
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;
    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;
    /**
     * Shared by onCharSelected and dismissRunnable: each index selection removes and reposts the
     * hide task, so the big letter overlay disappears 400 ms after the last selection, not after
     * the first.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };
    private MyAdapter myAdapter;
    /**
     * Flat rows for the list: type 0 rows hold a section label String, type 1 rows hold a
     * ListBean. setItemList clears and refills this same instance, and both MyAdapter and
     * onCharSelected read it.
     */
    private List<AnyItem> itemList;//数据源
    private LoadingDialog loadingDialog;
    private Disposable usersDisposable;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Read from the intent with a default of 0 and only passed on inside the DispatchDialogEvent
     * posted when a user is picked.
     */
    private int hashCode;
    private int mPageType;//为 1 时以 506 返回结果，否则以 101 返回并发送事件
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;//某个企业的所有下属人员
    /**
     * When no filter is active this is the same list object as beanTotalList, so the
     * Collections.sort in setItemList reorders the full list in place as well.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;//当前的人员列表
    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.NONE_THEME;
        super.activity_layoutId = R.layout.dynamic_upload_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        Intent intent = getIntent();
        enterpriseId = intent.getStringExtra("enterpriseId");
        enterpriseName = intent.getStringExtra("enterpriseName");
        // A missing pageType also becomes 0, which sends a selection down the
        // result-101-plus-event path.
        hashCode = intent.getIntExtra("hashCode", 0);
        mPageType = intent.getIntExtra("pageType", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // Offline path: nothing is fetched. The list can only come from the JSON cache written by
        // a previous successful online load.
        if (!JudgeNetUtil.hasNet(this)){
            //加载本地数据
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprise = LoginUtil.getEnterprises();
            String name = "";
            if (enterprise==null || enterprise.size() <= 0){
                return;
            }
            for (SubEnterpriseRecord.ObjectBean objectBean : enterprise){
                // Integer.parseInt throws NumberFormatException if enterpriseId is null or not
                // numeric. Only the first enterprise whose subEnterId matches supplies the cache
                // key.
                if(objectBean!=null && objectBean.subEnterId == Integer.parseInt(enterpriseId)){
                    name = objectBean.subEnterName;
                    break;
                }
            }
            // If no sub-enterprise matched, name stays empty and the screen stays blank without
            // any message.
            if (!TextUtils.isEmpty(name)){
                String cacheJson = SPUtil.getString(name);
                if (TextUtils.isEmpty(cacheJson)){
                    return;
                }
                // The TypeToken keeps the generic element type, so Gson builds ListBean objects
                // rather than plain maps.
                ArrayList<SearchUserBarbarismRecord.ListBean> cacheUserList = GsonUtil.getGson().fromJson(cacheJson,
                        new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>(){}.getType());
                if(cacheUserList != null && cacheUserList.size() > 0){
                    beanTotalList = cacheUserList;
                    userList = cacheUserList;
                    setItemList();
                    myAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        loadingDialog.show();
        // The current user's numeric id is sent as a string, together with the enterprise id from
        // the intent.
        HttpUtil.getInstance().getZpUsersTrans(enterpriseId, LoginUtil.getUserInfo().id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetZpUsersRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this request if the screen closes before
                        // the response arrives.
                        usersDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                    }

                    @Override
                    public void onSuccess(GetZpUsersRecord response) {
                        loadingDialog.dismiss();
                        // Only code 1 is treated as success. A null response or any other code
                        // ends in the same toast as a network error.
                        if(response != null && response.code == 1){
                            if (response.object != null && response.object.size() > 0){
                                beanTotalList = response.object;
                                for (SearchUserBarbarismRecord.ListBean bean : beanTotalList){
                                    // Gson fills fields directly without calling setters, so each
                                    // name is pushed through setUserName to run whatever that
                                    // setter does for freshly parsed beans.
                                    bean.setUserName(bean.userName);
                                }
                                // The cache key is enterpriseName from the intent, and the value
                                // is the full list, so a later offline open can rebuild the same
                                // screen.
                                SPUtil.put(enterpriseName,GsonUtil.getGson().toJson(beanTotalList));
                                userList = beanTotalList;
                                setItemList();
                                myAdapter.notifyDataSetChanged();
                            }else {
                                DebugUtil.toast("\u6ca1\u6709\u4e0b\u5c5e\u4eba\u5458~");
                            }
                        }else{
                            DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                        }
                    }
                });
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        // 软键盘搜索事件
        et_search.setOnEditorActionListener((textView, actionId, event) -> {
            return handleEditorAction(textView, actionId, event);
        });
        //搜索查询
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                //搜索字符串为空
                if(TextUtils.isEmpty(s)){
                    if(beanTotalList != null && beanTotalList.size() > 0){
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                }else {
                    if (beanTotalList != null && beanTotalList.size() > 0){
                        // Local filter: a case-sensitive substring match on userName that skips
                        // beans with an empty name. For example, "an" keeps "Jane" but not "ANN".
                        // With no matches, userList is empty and the list shows nothing.
                        userList = new ArrayList<>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            if(TextUtils.isEmpty(bean.userName)){
                                continue;
                            }
                            if(bean.userName.indexOf(s) != -1){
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
        index_bar.setOnCharSelectedListener(this);
    }

//    输入法
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is consumed. Returning false for other actions leaves them to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        } else return false;
    }

    private void searchUsers(){
        // The query is trimmed first, so input made only of spaces is rejected like an empty one.
        String s = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            DebugUtil.toast("\u4e0d\u80fd\u4e3a\u7a7a~");
            return;
        }
        // Server search needs a connection. Offline, only the local filter from typing is
        // available.
        if (!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("\u79bb\u7ebf\u72b6\u6001\u4e0b\u6682\u4e0d\u652f\u6301\u641c\u7d22\u529f\u80fd~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().searchUserByOrgId(enterpriseId, s)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SearchUserBarbarismRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                    }

                    @Override
                    public void onSuccess(SearchUserBarbarismRecord response) {
                        loadingDialog.dismiss();
                        if(response != null && response.code == 1){
                            if(response.object != null && response.object.size() > 0){
                                DebugUtil.toast("\u641c\u7d22\u6210\u529f");
                                KeyBoardUtil.dismissSoftKeyboard(GetDynamicUpLoadUserActivity.this);
                                List<SearchUserBarbarismRecord.ListBean> object = response.object;
                                for (SearchUserBarbarismRecord.ListBean bean : object){
                                    bean.setUserName(bean.userName);
                                }
                                // Server results replace only userList. beanTotalList keeps the
                                // full set, so clearing the search box brings the whole list back.
                                userList = object;
                                setItemList();
                                myAdapter.notifyDataSetChanged();
                            }else{
                                DebugUtil.toast("\u6ca1\u6709\u6570\u636e~");
                            }
                        }else{
                            DebugUtil.toast("\u7f51\u7edc\u5f02\u5e38~");
                        }
                    }
                });
    }

    /**
     * 整理数据
     */
    private void setItemList(){
        // Sorting depends on ListBean being Comparable. If the sort throws, the trace is printed
        // and the rows are built in the current order.
        try {
            Collections.sort(userList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same list instance is reused rather than replaced, so the adapter and onCharSelected
        // keep reading one stable reference.
        if (itemList == null){
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0){
            itemList.clear();
        }
        // Emits a header row whenever firstLetter differs from the previous user. For example,
        // sorted letters A, A, C give [A, user, user, C, user]. Only the first header is mapped to
        // "#" when its letter is outside A–Z. Later non-letter initials get their own character as
        // the label.
        for (int i = 0; i < userList.size(); i++) {//将数据装成排序的list
            if (i == 0) {
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z'){//如果首字母为字母
                    itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                }else{
                    itemList.add(new AnyItem(0, "#"));
                }
                itemList.add(new AnyItem(1, userList.get(0)));
            } else {
                if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
                    itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));
                }
                itemList.add(new AnyItem(1, userList.get(i)));
            }
        }

        myAdapter.notifyDataSetChanged();

        // Concatenates every section label in order, for example "#ACF", as the letters for the
        // index bar. When there are no rows the bar is not updated and keeps its previous letters.
        StringBuilder sb = new StringBuilder();
        for (AnyItem item : itemList) {
            if (item.type == 0) {
                sb.append((String) item.object);
            }
        }
        if (!TextUtils.isEmpty(sb)) {
            index_bar.setLettersData(sb.toString());
        }
    }

    @Override
    public void onCharSelected(char indexKey) {
        big_tv.setText(indexKey + "");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);

        // Finds the first header whose label starts with the selected character and scrolls it to
        // the top over 300 ms. If no header matches, the list does not move.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {
                if (indexKey == ((String) itemList.get(i).object).charAt(0)) {
                    list_view.smoothScrollToPositionFromTop(i, 0, 300);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels only the initial staff load. Without this, its callback could update views of a
        // destroyed activity.
        if (usersDisposable != null) {
            usersDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every case ends in break, so the position of default inside the switch has no effect.
        switch (v.getId()) {
            case R.id.iv_delete:
                et_search.setText("");
                break;
            default: break;
            case R.id.tv_right:
                searchUsers();
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
        }
    }

    /**
     * Fields are filled by ViewInjectUtil from the row view, and the holder is stored in the
     * view's tag for reuse.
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
     * Two row types that match AnyItem.type: 0 is a section header, which PinnedSectionListView
     * keeps pinned at the top, and 1 is a user row.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // ListView requires each type to lie in 0..getViewTypeCount()-1, so AnyItem.type must
            // be 0 or 1 here.
            return getItem(position).type;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (type) {
                case 0:
                    SectionHolder sectionHolder;
                    // ListView only hands back a recycled view of the same type, so the tag read
                    // in the else branch holds the holder that type created.
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(convertView);
                        convertView.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                    }
                    String s = (String) item.object;
                    sectionHolder.tv_section.setText(s);
                    sectionHolder.tv_section.setOnClickListener(v -> {
                    });
                    break;
                case 1:
                    UserHolder userHolder;
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new GetDynamicUpLoadUserActivity.UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (GetDynamicUpLoadUserActivity.UserHolder) convertView.getTag();
                    }
                    SearchUserBarbarismRecord.ListBean listBean = (SearchUserBarbarismRecord.ListBean) item.object;
                    // Concatenating with "" turns a null userName into the text "null". All spaces
                    // are then stripped from the name.
                    String name = "" + listBean.userName;
                    name = name.replace(" ", "").trim();
                    // Two-character names get four spaces between them, for example "AB" becomes
                    // "A    B".
                    if(name.length() == 2){
                        name = name.charAt(0) + "    " + name.charAt(1);
                    }
                    String organName = "";
                    if(!TextUtils.isEmpty(listBean.organName)){
                        // The organisation name follows the user name after a run of five
                        // middle-dot characters. Without an organisation name, nothing is added.
                        organName = "\u00b7\u00b7\u00b7\u00b7\u00b7" + listBean.organName;
                    }
                    // The appointment name, when StringUtil.empty gives a non-empty value, is
                    // appended in parentheses, for example "A    B·····Org(Manager)".
                    if (!TextUtils.isEmpty(StringUtil.empty(listBean.appoName))) {
                        userHolder.tv_name.setText(name + organName + "(" + StringUtil.empty(listBean.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(name + organName);
                    }
                    userHolder.tv_name.setSelected(true);
                    userHolder.tv_name.setOnClickListener(v -> onUserSelected(listBean, v));
                    userHolder.tv_name.setOnLongClickListener(v -> onUserLongClick(listBean, v));
                    break;
                default: break;
            }
            return convertView;
        }

        // 将数据返回给上一个界面
        private void onUserSelected(SearchUserBarbarismRecord.ListBean listBean, View v) {
            // pageType 1 returns the bean with result code 506. Any other value returns it with
            // 101 and also posts a DispatchDialogEvent carrying hashCode and the bean. finish()
            // does not stop the method, so the event is still posted.
            if(mPageType == 1){
                Intent intent = new Intent();
                intent.putExtra("bean", listBean);
                GetDynamicUpLoadUserActivity.this.setResult(506,intent);
                finish();
            }else{
                Intent intent = new Intent();
                intent.putExtra("bean", listBean);
                GetDynamicUpLoadUserActivity.this.setResult(101,intent);
                finish();
                EventBus.getDefault().post(new MainBus.DispatchDialogEvent(hashCode, listBean));
            }
        }

        private boolean onUserLongClick(SearchUserBarbarismRecord.ListBean listBean, View v) {
            // Returning true consumes the long press, so the short-click selection does not also
            // fire for the same gesture.
            LoginUtil.toUserDetail(GetDynamicUpLoadUserActivity.this, listBean.id , listBean.userName);
            return true;
        }
    }
}
