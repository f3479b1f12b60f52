/*
 * Shows the people of one enterprise as an alphabetical list with pinned letter headers, a live
 * text filter and a letter index bar, and hands the tapped person back to the caller as an
 * activity result. init reads the caller's extras, initView1 wires the adapter and listeners, and
 * initData1 loads the people from the server or, offline, from a locally cached JSON list. Every
 * load or filter change replaces userList and calls setItemList, which sorts it and rebuilds the
 * flat itemList that the adapter, the index bar and onCharSelected all read. initView1 must run
 * before initData1 because the load callbacks call myAdapter.notifyDataSetChanged.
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

/**
 * Listens for its own view clicks and for letters picked on the index bar; the injected fields
 * marked needClick are the ones routed to onClick.
 */
public class ChoosePeopleOnlineActivityTwo extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    public static final String TAG = "GetDynamicUpLoadUserActivity";
    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;//listview

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;// 返回

    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;//搜索内容

    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;//索引

    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;//按字母的时候显示

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;//清除内容

    private LoadingDialog loadingDialog;//正在加载...
    private Disposable peopleDisposable;

    private MyAdapter myAdapter;
    private Handler handler = new Handler();

    /**
     * Flat rows shown by the list: type 0 rows hold a header letter as a String and type 1 rows
     * hold a ListBean. It stays null until the first setItemList call, after which the same
     * instance is cleared and refilled.
     */
    private List<AnyItem> itemList;
    /**
     * The subset currently shown. It is either the same object as beanTotalList or a new filtered
     * list, and setItemList sorts it in place.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;// 员工列表
    /**
     * Full set of loaded people. It stays null until a load succeeds, so the filter does nothing
     * before then.
     */
    private List<SearchUserBarbarismRecord.ListBean> beanTotalList;// 所有员工列表
    /**
     * Copied onto the chosen bean before it is returned when the page type is not 1.
     */
    private int customJobPosition = 0;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Sent back inside the DispatchDialogEvent posted on selection, so receivers can tell which
     * request the choice belongs to.
     */
    private int hashCode;
    /**
     * Page type 1 returns result code 506 only; any other value returns 101 and also posts an
     * EventBus event.
     */
    private int mPageType;
    /**
     * Passed straight to the people request as its second argument.
     */
    private int classify;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

    /**
     * Cached in the section row's view tag so recycled rows skip the view lookup.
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
     * Reads itemList directly and shows two row types, letter headers and people; only headers
     * stay pinned while scrolling.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * 每一项item
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView recycles views per view type, so convertView's tag always holds the holder
            // made for this type.
            int viewType = getItemViewType(position);
            AnyItem anyItem = getItem(position);
            SectionHolder holder;
            switch (viewType) {
                case 0://类别 a b c e f
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        holder = new SectionHolder(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (SectionHolder) convertView.getTag();
                    }
                    String directoryName = (String) anyItem.object;
                    holder.tv_section.setText(directoryName);
                    holder.tv_section.setOnClickListener(v -> {

                    });
                    break;
                case 1://人员
                    UserHolder userHolder;
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
                        userHolder = new UserHolder(convertView);
                        convertView.setTag(userHolder);
                    } else {
                        userHolder = (UserHolder) convertView.getTag();
                    }

                    SearchUserBarbarismRecord.ListBean bean = (SearchUserBarbarismRecord.ListBean) anyItem.object;
                    // Empty-string concatenation keeps a null name from throwing. Spaces are
                    // removed, and a two-character name gets four spaces in the middle, e.g. "李四"
                    // becomes "李    四".
                    String ss = "" + bean.userName;
                    ss = ss.replace(" ", "");
                    ss = ss.trim();
                    if (ss.length() == 2) {
                        ss = ss.charAt(0) + "    " + ss.charAt(1);
                    }
                    // With organ "财务部" and appoName "主管", the row reads "张    三·····财务部(主管)";
                    // without an organ the dots are dropped too.
                    String zhName = !TextUtils.isEmpty(bean.organName) ?("·····" + bean.organName) : "";
                    if (!TextUtils.isEmpty(StringUtil.empty(bean.appoName))) {
                        userHolder.tv_name.setText(ss + zhName+"(" + StringUtil.empty(bean.appoName)+")");
                    } else {
                        userHolder.tv_name.setText(ss + zhName);
                    }
                    userHolder.tv_name.setSelected(true);
                    userHolder.tv_name.setOnClickListener(v -> {
                        selectBean(bean, v);
                    });
                    // Long press opens the user detail page instead of selecting; returning true
                    // consumes the press so the click does not also fire.
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(bean, v));
                    break;
            }
            return convertView;
        }

        /**
         * Both branches put the bean under "bean" and finish; finish does not destroy at once, so
         * the event posted afterwards is still sent from a live activity.
         */
        private void selectBean(SearchUserBarbarismRecord.ListBean bean, View v) {
            if (mPageType == 1) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(506, intent);
                finish();
            } else {
                Intent intent = new Intent();
                // Stamps the caller's position onto the bean so the receiver knows which slot it
                // fills.
                bean.position = customJobPosition;
                intent.putExtra("bean", bean);
                setResult(101, intent);
                finish();
                MainBus.DispatchDialogEvent event = new MainBus.DispatchDialogEvent(hashCode, bean);
                EventBus.getDefault().post(event);
            }
        }

        /**
         * Always returns true so the long press is treated as handled.
         */
        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean bean, View v) {
            LoginUtil.toUserDetail(ChoosePeopleOnlineActivityTwo.this,bean.userId,bean.userName);
            return true;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The row type is stored in each AnyItem when setItemList builds the rows.
            return getItem(position).type;
        }

        @Override
        public int getCount() {
            // Returns 0 before the first load, so getItem is never called while itemList is null.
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
    }


    /**
     * enterpriseId must be a numeric string, because both load paths run Integer.parseInt on it;
     * missing int extras default to 0.
     */
    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        Intent intent = getIntent();
        enterpriseId = intent.getStringExtra("enterpriseId");
        enterpriseName = intent.getStringExtra("enterpriseName");
        hashCode = intent.getIntExtra("hashCode", 0);
        mPageType = intent.getIntExtra("pageType",0);
        customJobPosition = intent.getIntExtra("position", 0);
        classify= intent.getIntExtra("classify", 0);
        loadingDialog = new LoadingDialog(this, -1, null);

        initView1();
        initData1();
    }

    public void initData1() {
        if (JudgeNetUtil.hasNet(this)) {
            loadingDialog.show();
            // The subscription is stored in onSubscribe so onDestroy can cancel it.
            HttpUtil.getInstance().chooseAllPeople2(Integer.parseInt(enterpriseId),classify)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<GetZpUsersRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            peopleDisposable = d;
                        }

                        @Override
                        public void onSuccess(GetZpUsersRecord bean) {
                            loadingDialog.dismiss();
                            // Only code 1 with a non-empty object list fills the screen; an empty
                            // list just shows a toast and leaves the list unchanged.
                            if (bean != null && bean.code == 1) {
                                if (bean.object.size() > 0) {
                                    beanTotalList = bean.object;
                                    for (SearchUserBarbarismRecord.ListBean userBean : beanTotalList) {
                                        // Each name goes back through setUserName rather than the
                                        // field, so the setter's own logic runs for every bean.
                                        userBean.setUserName(userBean.userName);
                                    }
                                    // userList and beanTotalList now point to one list, so the
                                    // sort in setItemList orders the full list as well.
                                    userList = beanTotalList;
                                    setItemList();
                                    myAdapter.notifyDataSetChanged();
                                } else {
                                    DebugUtil.toast("没有下属人员~");
                                }
                            } else {
                                DebugUtil.toast(bean.message);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    });
        } else {
            // 无网络时读取本地缓存的人员
            ArrayList<SubEnterpriseRecord.ObjectBean> enterList = LoginUtil.getEnterprises();
            if (enterList == null || enterList.size() <= 0) {
                return;
            }
            // This local variable hides the field and only checks whether a matching enterprise
            // with a name was found.
            String enterpriseName = "";
            for (SubEnterpriseRecord.ObjectBean bean : enterList) {
                if (bean != null && bean.subEnterId == Integer.parseInt(enterpriseId)) {
                    enterpriseName = bean.subEnterName;
                    break;
                }
            }

            if (TextUtils.isEmpty(enterpriseName)) {
                return;
            }
            String userJson = SPUtil.getString("ENTERPRISE_USER");
            if (TextUtils.isEmpty(userJson)) {
                return;
            }
            // The TypeToken keeps the generic element type so Gson builds ListBean objects rather
            // than maps.
            ArrayList<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(userJson, new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>() {
            }.getType());


            if (list != null && list.size() > 0) {
                beanTotalList = list;
                userList = beanTotalList;
                setItemList();
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化view
     */
    public void initView1() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);//悬停的item头的阴影效果
        list_view.setAdapter(myAdapter);

        // Only the IME search action is handled; other editor actions fall through to the default
        // behaviour.
        et_search.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Clearing the text restores the full list, hides the clear icon and disables
                // tv_right.
                if (TextUtils.isEmpty(s)) {
                    if (beanTotalList != null&&beanTotalList.size() > 0) {
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                } else {
                    if (beanTotalList != null&&beanTotalList.size() > 0) {
                        // A fresh list is built, so filtering never changes beanTotalList and
                        // clearing the text can restore it.
                        userList = new ArrayList<SearchUserBarbarismRecord.ListBean>();
                        for (SearchUserBarbarismRecord.ListBean bean : beanTotalList) {
                            // A bean is kept when the text occurs anywhere in its userName or
                            // organName (exact indexOf match), e.g. "财" keeps anyone whose organ
                            // is "财务部"; null or empty fields never match.
                            if (TextUtils.isEmpty(bean.userName) || bean.userName.indexOf(s) == -1) {
                                if (TextUtils.isEmpty(bean.organName) || bean.organName.indexOf(s) == -1)
                                    continue;
                            }
                            userList.add(bean);
                        }
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }

        });
        index_bar.setOnCharSelectedListener(this);//选择字母后的回调

    }



    /**
     * Returns true only for the search action, so the editor's default handling still runs for
     * other actions.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only warns when the text is blank; nothing else happens here because the list is already
     * filtered as the text changes.
     */
    private void searchUsers() {
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            DebugUtil.toast("不能为空~");
        }
    }

    /**
     * Hides the large letter shown while picking on the index bar.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCharSelected(char c) {
        big_tv.setText("" + c);
        big_tv.setVisibility(View.VISIBLE);
        // Removing the pending hide before reposting restarts the 400 ms timer, so the letter
        // stays visible until 400 ms after the last pick.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        int position = -1;
        // Scans the rows for the first header whose first character equals the picked one; if no
        // header matches, the list does not move.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {

                if (c == ((String) itemList.get(i).object).charAt(0)) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            // Scrolls over 300 ms so the header ends up at the top of the list.
            list_view.smoothScrollToPositionFromTop(position, 0, 300);
        }
    }

    /**
     * Headers are inserted whenever firstLetter differs from the previous person's, so grouping is
     * right only if the sort keeps equal letters together. For sorted letters A, A, B the rows
     * become [A, p1, p2, B, p3]. Only the first person's letter is replaced by "#" when it lies
     * outside A–Z.
     */
    private void setItemList() {
        try {
            // Any exception from the sort is printed and the rows are then built from the list in
            // its current order.
            Collections.sort(userList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (itemList == null) {
            itemList = new ArrayList<AnyItem>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        for (int i = 0; i < userList.size(); i++) {
            if (i == 0) {
                if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
                    itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));
                } else {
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
        // The rows change here, so the adapter is told at once; callers also notify afterwards.
        myAdapter.notifyDataSetChanged();

        // The index bar receives the header letters joined in row order, e.g. "ABD".
        StringBuilder builder = new StringBuilder();

        for (AnyItem item : itemList) {
            if (item.type == 0) {
                builder.append((String) item.object);
            }
        }

        // With no rows, as after a filter that matches nobody, the builder is empty and the bar
        // keeps its previous letters.
        if (!TextUtils.isEmpty(builder)) {
            index_bar.setLettersData(builder.toString());
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling the request stops its callbacks from touching the dialog and views after the
        // activity is gone.
        if (peopleDisposable != null) {
            peopleDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back_arrow://返回
                finish();
                break;
            case R.id.tv_right:
                searchUsers();
                break;
            // Setting empty text triggers the text watcher, which restores the full list and hides
            // this icon.
            case R.id.iv_delete://清除
                et_search.setText("");
                break;
            default:
                break;
        }
    }


}
