/*
 * Loads the grid staff of the logged-in user's enterprise, sorts them, and lets the user pick
 * either one person or several, depending on chooseType. In single mode, a row tap posts that user
 * on the default EventBus and finishes. In multi mode, taps toggle membership in chosen, which
 * starts from the people extra and is matched to rows by id text. The title-bar confirm button
 * then posts the whole list and also returns it as the activity result, so a caller can use either
 * the bus or onActivityResult.
 */
package com.brarevex.ee.ui.activity.grid;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks grid staff for hidden-danger dispatch (grid users, unitType 2). chooseType "1" picks one
 * dispatcher and posts MainBus.DiapatchUserLog; chooseType "2" picks several people, starting
 * from the "people" extra, and posts MainBus.DiapatchUserListLog (also returned as "people").
 */
public class DispatchUserChooseActivity extends BaseActivity {
    public static final String TAG = "DispatchUserChooseActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * "1" single dispatcher, "2" several related people.
     */
    private String chooseType;
    private List<DispatchUserRecord.ListBean> users = new ArrayList<>();
    /**
     * The multi-mode selection, held as People rather than user beans; commit posts and returns
     * this list.
     */
    private ArrayList<SubEnterpriseRecord.People> chosen = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.dispatch_user_choose_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        chooseType = intent.getStringExtra("chooseType");
        // People the caller has already chosen; a missing extra leaves the selection empty.
        ArrayList<SubEnterpriseRecord.People> people = intent.getParcelableArrayListExtra("people");
        if (people != null) {
            chosen.addAll(people);
        }
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        if (isMulti()) {
            setTitleStr("选择人员");
            // The confirm button exists only in multi mode, so commit is reachable only there.
            setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("确定"), (i, view) -> commit());
        } else {
            setTitleStr("选择调度人员");
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    private boolean isMulti() {
        return TextUtils.equals("2", chooseType);
    }

    protected void getData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        loadingDialog.show();
        // The int enterprise id is turned into text for the request.
        HttpUtil.getInstance().getDispatchUser("" + userInfo.enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DispatchUserRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DispatchUserRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1) {
                            // Cleared before refilling, so a reload replaces the rows; chosen is
                            // not touched by a reload.
                            users.clear();
                            if (record.object != null) {
                                for (DispatchUserRecord.ListBean bean : record.object) {
                                    // Fills the pinyin sort keys from the shown name.
                                    bean.setUserName(bean.getShowName() == null ? "" : bean.getShowName());
                                    users.add(bean);
                                }
                                // Sorted by the bean's own comparison after every bean has had
                                // setUserName called.
                                Collections.sort(users);
                            }
                            tv_empty.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null record counts as a network error; otherwise the server's
                            // message is shown and the old rows stay.
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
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
     * Linear scan that compares each chosen peopleId, turned into text, with the row's string id;
     * for example, peopleId 42 matches id "42". Returns -1 when the row is not chosen, which the
     * adapter shows as unchecked.
     */
    private int indexOfChosen(DispatchUserRecord.ListBean bean) {
        for (int i = 0; i < chosen.size(); i++) {
            if (TextUtils.equals("" + chosen.get(i).peopleId, bean.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void onUserClick(DispatchUserRecord.ListBean bean) {
        // Single mode ignores chosen entirely.
        if (!isMulti()) {
            EventBus.getDefault().post(new MainBus.DiapatchUserLog(bean));
            finish();
            return;
        }
        int index = indexOfChosen(bean);
        if (index >= 0) {
            // Tapping a chosen person removes them, so a second tap undoes the first.
            chosen.remove(index);
        } else {
            try {
                // A row without an enterprise id takes the logged-in user's. A non-numeric id or
                // enterprise id throws NumberFormatException, which is reported and leaves chosen
                // unchanged.
                int enterpriseId = TextUtils.isEmpty(bean.getEnterpriseId()) ? LoginUtil.getUserInfo().enterpriseId : Integer.parseInt(bean.getEnterpriseId());
                chosen.add(new SubEnterpriseRecord.People(Integer.parseInt(bean.getId()), bean.getShowName(), enterpriseId));
            } catch (NumberFormatException e) {
                DebugUtil.toast("该人员无法选择~");
            }
        }
        // Rebinds every row so each check box matches chosen again; after a failed add, this also
        // unchecks a box that the tap had just checked.
        adapter.notifyDataSetChanged();
    }

    private void commit() {
        // The same chosen list instance goes into the event and into the result intent.
        EventBus.getDefault().post(new MainBus.DiapatchUserListLog(chosen));
        Intent data = new Intent();
        data.putParcelableArrayListExtra("people", chosen);
        // RESULT_OK is set only here; leaving by any other route keeps the default cancelled
        // result.
        setResult(RESULT_OK, data);
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            DispatchUserRecord.ListBean bean = users.get(position);
            holder.tv_name.setText(bean.getShowName());
            holder.tv_sub.setText(TextUtils.isEmpty(bean.getGridName()) ? "" : bean.getGridName());
            // The check box is shown only in multi mode.
            holder.cb_choose.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
            holder.cb_choose.setChecked(indexOfChosen(bean) >= 0);
            holder.itemView.setOnClickListener(v -> onUserClick(bean));
            // Both the row and its check box route to onUserClick, so either one toggles the same
            // selection.
            holder.cb_choose.setOnClickListener(v -> onUserClick(bean));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_sub)
        TextView tv_sub;
        @ViewInject(id = R.id.cb_choose)
        CheckBox cb_choose;

        VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
