/*
 * Lets the user pick a special-operations worker from a lettered list with pinned section headers,
 * and returns the pick to the calling screen. initData requests every record for the logged-in
 * user's enterprise with an empty query and keeps it in beanTotalList. searchUsers repeats the
 * request with the search text and shows only the results. Each time userList changes, setItemList
 * rebuilds itemList as headers (type 0) mixed with person rows (type 1); MyAdapter draws this list
 * and the FastIndexBar jumps through it. Clearing the search box shows beanTotalList again, and
 * tapping a row finishes with result code 102.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onClick handles the back arrow, the clear icon and the search button. onCharSelected receives
 * letters from the index bar, which initView registers.
 */
public class JobTicketSpecialUserActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.tv_right, needClick = true)
    private TextView tv_right;

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.list_view)
    private PinnedSectionListView list_view;

    @ViewInject(id = R.id.index_bar)
    private FastIndexBar index_bar;

    /**
     * Overlay that shows the letter just picked on the index bar; dismissRunnable hides it again.
     */
    @ViewInject(id = R.id.big_tv)
    private TextView big_tv;

    /**
     * A single handler and runnable let onCharSelected cancel a pending hide before it schedules a
     * new one.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            big_tv.setVisibility(View.GONE);
        }
    };

    /**
     * The list now on screen: either beanTotalList or the latest search results. setItemList sorts
     * it in place.
     */
    private List<SpecialOperatingVosRecord.ListBean> userList;
    /**
     * Flattened rows for the adapter, in order: a header, then the people under that letter. It is
     * reused and cleared on each rebuild.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;

    private String enterpriseId;

    /**
     * Full list from initData. It stays null if that request fails or returns nothing, and then
     * clearing the search box restores nothing.
     */
    private List<SpecialOperatingVosRecord.ListBean> beanTotalList;

    private LoadingDialog loadingDialog;

    /**
     * Consumes only the keyboard's search action; other actions return false so the default
     * handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchUsers();
            return true;
        }
        return false;
    }

    /**
     * Keeps only beans whose name, certificate category and serial number are all non-empty, and
     * keeps one per employeeName, the later one winning. The result follows HashMap order, not
     * input order.
     */
    @SuppressLint("UseSparseArrays")
    private List<SpecialOperatingVosRecord.ListBean> filterList(List<SpecialOperatingVosRecord.ListBean> list){
        Map<String, SpecialOperatingVosRecord.ListBean> map = new HashMap<>();
        for (SpecialOperatingVosRecord.ListBean listBean : list) {
            if (!TextUtils.isEmpty(listBean.employeeName) &&
                    !TextUtils.isEmpty(listBean.certificateCategory) &&
                    !TextUtils.isEmpty(listBean.serialNumber)) {
                map.put(listBean.employeeName,listBean);
            }
        }
        // 返回map中的values
        return new ArrayList<>(map.values());
    }

    /**
     * Collapses beanTotalList to one bean per employeeName, the last one seen winning, with no
     * empty checks. beanTotalList must be non-null here.
     */
    @SuppressLint("UseSparseArrays")
    private void filterTotalList(){
        Map<String, SpecialOperatingVosRecord.ListBean> map = new HashMap<>();
        for (SpecialOperatingVosRecord.ListBean listBean : beanTotalList) {
            map.put(listBean.employeeName,listBean);
        }
        beanTotalList = new ArrayList<>(map.values());
    }

    /**
     * Blank text or no network stops with a toast before any request is made, so the loading
     * dialog is never shown in those cases.
     */
    private void searchUsers() {
        String search = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(search)){
            DebugUtil.toast("不能为空~");
            return;
        }
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态下暂不支持搜索功能~");
            return;
        }
        loadingDialog.show();
        // Same endpoint as initData, with the trimmed text as the query instead of an empty
        // string.
        HttpUtil.getInstance().specialOperatingVos(enterpriseId,search).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialOperatingVosRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SpecialOperatingVosRecord bean) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. A non-null reply with any other code gets
                        // the same toast as a failed request.
                        if(bean != null && bean.code == 1){
                            List<SpecialOperatingVosRecord.ListBean> list = bean.object;
                            // An empty result leaves the current list on screen and only shows a
                            // toast.
                            if(list != null && list.size() > 0){
                                DebugUtil.toast("搜索成功");
                                KeyBoardUtil.dismissSoftKeyboard(JobTicketSpecialUserActivity.this);
                                List<SpecialOperatingVosRecord.ListBean> users = bean.object;
                                // Copies employeeName into userName on each result before
                                // setItemList sorts the list.
                                for (SpecialOperatingVosRecord.ListBean userBean : users) {
                                    userBean.setUserName(userBean.employeeName);
                                }
                                // Search results replace userList but not beanTotalList, so the
                                // full list can come back when the box is cleared.
                                userList = users;
                                setItemList();
                                myAdapter.notifyDataSetChanged();
                            }else {
                                DebugUtil.toast("没有数据~");
                            }
                        }else {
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
    public void onClick(View v) {
        switch (v.getId()){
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

    /**
     * Reads the outer itemList directly, so notifyDataSetChanged must be called after every change
     * to it.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getCount() {
            // itemList is null until the first list has loaded.
            return itemList!= null ? itemList.size() : 0;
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
            // Because getViewTypeCount is 2, ListView only hands back a recycled convertView of
            // the same type. This keeps the holder casts below consistent.
            int type = getItemViewType(position);
            final AnyItem item = getItem(position);
            switch (type){
                case 0:
                {
                    SectionHolder holder;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item,null);
                        holder = new SectionHolder(convertView);
                        convertView.setTag(holder);
                    }else {
                        holder = (SectionHolder) convertView.getTag();
                    }
                    // A header's object is the letter as a String, or "#".
                    String section = (String) item.object;
                    holder.tv_section.setText(section);
                    // Setting a listener makes the header clickable, so a tap on it is taken by
                    // the header and goes no further.
                    holder.tv_section.setOnClickListener((v) -> {

                    });
                }
                    break;
                case 1:
                {
                    UserHolder holder;
                    if(convertView == null){
                        convertView = View.inflate(parent.getContext(), R.layout.work_user_item,null);
                        holder = new UserHolder(convertView);
                        convertView.setTag(holder);
                    }else {
                        holder = (UserHolder) convertView.getTag();
                    }
                    final SpecialOperatingVosRecord.ListBean sectionBean = (SpecialOperatingVosRecord.ListBean) item.object;
                    // Concatenating with "" turns a null name into "null". Spaces are removed, and
                    // a two-character name is padded with four spaces, so "AB" becomes "A    B".
                    String name = ("" + sectionBean.employeeName).replace(" ","").trim();
                    if(name.length() == 2){
                        name = name.charAt(0) + "    " + name.charAt(1);
                    }
                    String serialNumber = "";
                    if(!TextUtils.isEmpty(sectionBean.serialNumber)){
                        // The serial follows five dots, so name "AB" with serial "123" shows as "A
                        // B·····123". A missing serial shows the name alone.
                        serialNumber = "·····" + sectionBean.serialNumber;
                    }
                    holder.tv_name.setText( name + serialNumber );
                    holder.tv_work_type.setText(sectionBean.certificateCategory);
                    // 允许作业项目
                    holder.tv_operate_project.setText(StringUtil.empty(sectionBean.allowOperatingItems));
                    // The whole row is the tap target for choosing this person.
                    holder.ll_all.setOnClickListener((v) -> {
                        returnSelectedUser(sectionBean, v);
                    });
                }
                    break;
            }
            return convertView;
        }

        /**
         * Copies employeeName, certificateCategory and serialNumber into name, workKind and
         * certNum. It then returns the bean under the extra "bean" with result code 102 and closes
         * the screen.
         */
        private void returnSelectedUser(SpecialOperatingVosRecord.ListBean sectionBean, View v) {
            sectionBean.name = sectionBean.employeeName;
            sectionBean.workKind = sectionBean.certificateCategory;
            sectionBean.certNum = sectionBean.serialNumber;

            Intent intent = new Intent();
            intent.putExtra("bean",sectionBean);
            setResult(102,intent);
            finish();
        }

        @Override
        public int getViewTypeCount() {
            // Must cover both item types, 0 and 1, which getItemViewType returns straight from
            // AnyItem.type.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            final AnyItem item = getItem(position);
            return item.type;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows stick to the top while scrolling.
            return viewType == 0;
        }
    }

    private static class SectionHolder{
        @ViewInject(id = R.id.tv_section)
        TextView tv_section;
        public SectionHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    private class UserHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;

        @ViewInject(id = R.id.tv_work_type)
        TextView tv_work_type;

        // 允许操作项目
        @ViewInject(id = R.id.tv_operate_project)
        TextView tv_operate_project;

        public UserHolder(View view){
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // The enterprise id is stored as a string because both requests pass it in that form.
        enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        // Created here because initData and searchUsers both show and dismiss this dialog.
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.dynamic_upload_activity;
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // An empty query asks for the enterprise's whole list.
        HttpUtil.getInstance().specialOperatingVos(enterpriseId,"").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialOperatingVosRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SpecialOperatingVosRecord bean) {
                        loadingDialog.dismiss();
                        if(bean != null && bean.code == 1){
                            if(bean.object != null && bean.object.size() > 0){
                                // userList is then the same list object as beanTotalList, so the
                                // sort in setItemList also reorders beanTotalList.
                                beanTotalList = bean.object;
                                for (SpecialOperatingVosRecord.ListBean userBean : beanTotalList) {
                                    userBean.setUserName(userBean.employeeName);
                                }

                                userList = beanTotalList;
                                setItemList();
                                myAdapter.notifyDataSetChanged();

                            }else {
                                // An empty reply leaves beanTotalList null.
                                DebugUtil.toast("没有下属人员~");
                            }
                        }else {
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
     * Sorts userList, then adds a header before the first person and before each person whose
     * firstLetter differs from the previous one. For firstLetters A, A, B the rows are [A, p0, p1,
     * B, p2]. Only the first person is checked against A–Z (anything else gives "#"); later
     * headers use firstLetter as is.
     */
    private void setItemList(){
        Collections.sort(userList);
        // Created lazily on the first rebuild and reused after that, so the adapter keeps the same
        // list object.
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        if(itemList.size() > 0){
            itemList.clear();
        }
        for(int i = 0; i < userList.size(); i++){
            if(i == 0){
                if(userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z')
                    itemList.add(new AnyItem(0,""+userList.get(0).firstLetter));
                else
                    itemList.add(new AnyItem(0,"#"));
                itemList.add(new AnyItem(1,userList.get(0)));
            }else {
                if(userList.get(i).firstLetter != userList.get(i-1).firstLetter){
                    itemList.add(new AnyItem(0,""+userList.get(i).firstLetter));
                }
                itemList.add(new AnyItem(1,userList.get(i)));
            }
        }
        // Refreshes the list here; callers also notify again after calling this.
        myAdapter.notifyDataSetChanged();
        // Joins the header labels into the index bar's letters; the example above gives "AB", and
        // a first header of "#" gives a leading "#".
        StringBuilder sb = new StringBuilder();
        for(AnyItem item : itemList){
            if(item.type == 0){
                sb.append((String)item.object);
            }
        }
        // An empty userList gives no headers, and the index bar keeps its previous letters.
        if(!TextUtils.isEmpty(sb))
            index_bar.setLettersData(sb.toString());
    }

    @Override
    public void initView() {
        et_search.setHint("搜索人员或工种");
        myAdapter = new MyAdapter();
        list_view.setShadowVisible(true);
        list_view.setAdapter(myAdapter);

        // The keyboard's search key runs the same search as the right-hand button.
        et_search.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v,actionId,event));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                // Clearing the box restores the full list, if one has loaded, hides the clear icon
                // and disables the search button. Any text shows the icon and enables the button.
                if(TextUtils.isEmpty(text)){
                    if(beanTotalList != null && beanTotalList.size() > 0){
                        userList = beanTotalList;
                        setItemList();
                        myAdapter.notifyDataSetChanged();
                    }
                    iv_delete.setVisibility(View.INVISIBLE);
                    tv_right.setEnabled(false);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                    tv_right.setEnabled(true);
                }
            }
        });
        index_bar.setOnCharSelectedListener(this);

    }

    /**
     * Shows the letter in big_tv and restarts its 400 ms hide timer. It then scrolls in 300 ms to
     * the first header whose label starts with that letter. If no header matches, the list does
     * not move.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCharSelected(char c) {
        big_tv.setText(""+c);
        big_tv.setVisibility(View.VISIBLE);
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 400);

        for(int i = 0; itemList != null && i < itemList.size(); i++){
            // Only header rows are checked, since only their object is a String.
            if(itemList.get(i).type == 0 && c == ((String)itemList.get(i).object).charAt(0)){
                list_view.smoothScrollToPositionFromTop(i,0,300);
                break;
            }
        }
    }


}
