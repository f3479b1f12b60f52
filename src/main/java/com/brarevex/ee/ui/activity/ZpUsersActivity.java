/*
 * Lists the users returned for the logged-in user's enterprise, grouped under letter headers with
 * a side index, and returns the tapped user to the caller. initView installs the adapter and
 * starts getData. setItemList sorts the result and flattens it into itemList, a mix of header
 * items (type 0, holding a String) and user items (type 1, holding a ListBean) that MyAdapter
 * renders. The header letters feed the FastIndexBar, and onCharSelected scrolls to the matching
 * header. A tap finishes with result code 101; a long press opens the user's detail instead.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZpUsersActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
    public static final String TAG = "GetDynamicUpLoadUserActivity";

    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;


    /**
     * Created together with the activity, so it posts to that thread's looper, where
     * dismissRunnable can safely change big_tv.
     */
    private Handler handler = new Handler();
    /**
     * Hides the large letter overlay; onCharSelected schedules it.
     */
    private Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    private MyAdapter myAdapter;
    /**
     * userList holds the sorted server list, while itemList holds the flattened rows the adapter
     * reads and stays null until the first successful load.
     */
    private List<SearchUserBarbarismRecord.ListBean> userList;
    private List<AnyItem> itemList;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel a request that is still pending when the screen closes.
     */
    private Disposable dataDisposable;

    private void getData() {
        LoginRecord.object user = LoginUtil.getUserInfo();
        if (user == null) {
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.show();
        // Users are requested by the user's enterpriseId and id, both sent as strings.
        HttpUtil.getInstance().getZpUsersTrans(user.enterpriseId + "", user.id + "")
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<GetZpUsersRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                dataDisposable = d;
            }

            @Override
            public void onSuccess(GetZpUsersRecord o) {
                loadingDialog.dismiss();
                if (o == null || o.code != 1) {
                    DebugUtil.toast("网络异常~");
                    return;
                }
                // An empty list only shows a message and leaves any earlier rows in place.
                if (o.object.size() > 0) {
                    userList = o.object;
                    for (SearchUserBarbarismRecord.ListBean item : userList) {
                        // Each name is passed back through setUserName before sorting; setItemList
                        // then groups the users on firstLetter.
                        item.setUserName(item.userName);
                    }
                    setItemList();
                    myAdapter.notifyDataSetChanged();
                } else {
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

    /**
     * Rebuilds itemList from userList after sorting userList in place by the ListBean ordering. A
     * header comes before the first user and again whenever firstLetter differs from the previous
     * user's. Only the first header is replaced by # when its letter is outside A to Z. For first
     * letters A, A, C the rows are A, user, user, C, user, and the index string becomes AC.
     */
    private void setItemList() {

        Collections.sort(userList);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // The existing list object is cleared and reused, so the adapter keeps reading the same
        // instance.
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
        myAdapter.notifyDataSetChanged();

        StringBuilder builder = new StringBuilder();
        for (AnyItem anyItem : itemList) {
            if (anyItem.type == 0) {
                builder.append((String) anyItem.object);
            }
        }
        // The index bar is updated only when at least one header exists; otherwise it keeps its
        // previous letters.
        if (!TextUtils.isEmpty(builder)) {
            index_bar.setLettersData(builder.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (dataDisposable != null) {
            dataDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.zp_activity;
    }

    @Override
    public void init() {
        setTitleStr("人员指派");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);
        getData();
        index_bar.setOnCharSelectedListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCharSelected(char s) {
        // Each selection shows the letter and restarts a 400 ms timer, so the overlay disappears
        // only 400 ms after the last selection.
        big_tv.setText(s + "");
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);
        // Scrolls over 300 ms, with zero top offset, to the first header whose text starts with
        // the selected char. A char with no header, or a list not yet loaded, leaves the position
        // unchanged.
        for (int i = 0; itemList != null && i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && s == ((String) itemList.get(i).object).charAt(0)) {
                list_view.smoothScrollToPositionFromTop(i, 0, 300);
                return;
            }
        }

    }

    /**
     * View type 0 renders section headers and type 1 renders users, matching the view type count
     * of 2, so a recycled view always carries the holder of its own type.
     */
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
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            AnyItem anyItem = getItem(position);
            SectionHolder sectionHolder;
            UserHolder userHolder;
            switch (type) {
                case 0:
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
                        sectionHolder = new SectionHolder(convertView);
                        convertView.setTag(sectionHolder);
                    } else {
                        sectionHolder = (SectionHolder) convertView.getTag();
                    }
                    String section = (String) anyItem.object;
                    sectionHolder.tv_section.setText(section);
                    // The empty listener makes the header consume taps on itself.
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
                    SearchUserBarbarismRecord.ListBean user = (SearchUserBarbarismRecord.ListBean) anyItem.object;
                    // Spaces are removed. A name of exactly two characters gets four spaces
                    // between them, so AB becomes A    B; names of other lengths are shown
                    // unchanged.
                    String userNameBefore = (user.userName + "").replace(" ", "").trim();
                    String userNameBack = "";
                    if (userNameBefore.length() == 2) {
                        userNameBack = userNameBefore.charAt(0) + "    " + userNameBefore.charAt(1);
                    } else {
                        userNameBack = userNameBefore;
                    }
                    // The organisation name is appended after a dotted separator, and appoName in
                    // brackets, each only when non-empty.
                    String organStr = "";
                    if (!TextUtils.isEmpty(user.organName)) {
                        organStr = "·····" + user.organName;
                    }
                    if(!TextUtils.isEmpty(StringUtil.empty(user.appoName))) {
                        userHolder.tv_name.setText(userNameBack + organStr + "(" + StringUtil.empty(user.appoName) + ")");
                    } else {
                        userHolder.tv_name.setText(userNameBack + organStr);
                    }

                    userHolder.tv_name.setSelected(true);
                    userHolder.tv_name.setOnClickListener(v -> selectUser(user, v));
                    // showUserDetail returns true, which consumes the long press so the click that
                    // selects the user does not also fire.
                    userHolder.tv_name.setOnLongClickListener(v -> showUserDetail(user, v));
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Hands the user back in the bean extra with result code 101 and closes the list.
         */
        private void selectUser(SearchUserBarbarismRecord.ListBean user, View v) {
            Intent intent=new Intent();
            intent.putExtra("bean",user);
            setResult(101,intent);
            finish();
        }

        private boolean showUserDetail(SearchUserBarbarismRecord.ListBean user, View v) {
            LoginUtil.toUserDetail(ZpUsersActivity.this, user.id, user.userName);
            return true;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            // Returns true only when the argument is 0.
            return position == 0;
        }
    }

    private static class SectionHolder {
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;

        /**
         * Binds the annotated field from the inflated row view.
         */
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
