/*
 * Creates a user group or edits an existing one, chosen by whether the "id" extra is -1. In edit
 * mode initData loads the group, fills the name, and parses the stored member JSON into
 * mPeopleList. The members field opens PeopleChooseMultiActivity with the company list and the
 * current selection, and its result replaces mPeopleList. save checks the name and members, sends
 * the members as JSON, and on success hands the group back to the caller with result 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserGroupRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a user group, or edits the one whose "id" extra is given: a name and members picked in
 * PeopleChooseMultiActivity from "companyList". On save it returns result 101 with "id" (-1 for a
 * new group), "name" and "people" to GroupUserListActivity.
 */
public class GroupUserAddActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.tv_people, needClick = true)
    private TextView tv_people;
    @ViewInject(id = R.id.btn_sure, needClick = true)
    private Button btn_sure;

    /**
     * -1 means a new group; any other value is the group being edited and selects both the title
     * and whether initData loads anything.
     */
    private int id;
    /**
     * Taken from the intent and only handed on to the chooser.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * Current members; it is replaced as a whole, never appended to, and passed to the chooser as
     * the preselection.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_group_user_add;
    }

    @Override
    public void init() {
        id = getIntent().getIntExtra("id", -1);
        mCompanyList = getIntent().getParcelableArrayListExtra("companyList");
    }

    @Override
    public void initView() {
        setTitleStr(id == -1 ? "新增用户组" : "编辑用户组");
    }

    @Override
    public void initData() {
        // A new group has nothing to load.
        if (id == -1) {
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().selectUserGroupById(id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UserGroupRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserGroupRecord record) {
                loadingDialog.dismiss();
                // An empty object list is treated like any failure and shows the server's message.
                if (record == null || record.getCode() != 1 || record.getObject() == null || record.getObject().isEmpty()) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                    return;
                }
                // Only the first group in the answer is used.
                UserGroupRecord.ObjectBean bean = record.getObject().get(0);
                et_name.setText(bean.getGroupName());
                // users holds the members as a JSON array of People; when it is empty, the member
                // list and tv_people stay as they were.
                if (!TextUtils.isEmpty(bean.getUsers())) {
                    // The TypeToken is needed so Gson builds People objects rather than generic
                    // maps for the list elements.
                    List<SubEnterpriseRecord.People> people = GsonUtil.getGson().fromJson(bean.getUsers(),
                            new TypeToken<ArrayList<SubEnterpriseRecord.People>>() {
                            }.getType());
                    mPeopleList.clear();
                    // fromJson may return null, and the list is then left empty.
                    if (people != null) {
                        mPeopleList.addAll(people);
                    }
                    showPeople();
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
     * Joins member names with a full-width comma, e.g. A, B and C give "A，B，C"; an empty list
     * shows "".
     */
    private void showPeople() {
        StringBuilder sb = new StringBuilder();
        for (SubEnterpriseRecord.People people : mPeopleList) {
            if (sb.length() > 0) {
                sb.append("，");
            }
            sb.append(people.peopleName);
        }
        tv_people.setText(sb.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_people:
                Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                intent.putParcelableArrayListExtra("people", mPeopleList);
                // Request code 110 is the one onActivityResult checks, and the transition
                // animation is started after the launch.
                startActivityForResult(intent, 110);
                IntentUtil.startAnim(this);
                break;
            case R.id.btn_sure:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with data counts; backing out of the chooser keeps the current
        // selection.
        if (requestCode == 110 && resultCode == 101 && data != null) {
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            // The selection is replaced, not merged, so a null list from the chooser leaves no
            // members.
            mPeopleList.clear();
            if (people != null) {
                mPeopleList.addAll(people);
            }
            showPeople();
        }
    }

    private void save() {
        // The name must be non-blank after trimming, and at least one member must be chosen,
        // before anything is sent.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DebugUtil.toast("请输入用户组名称");
            return;
        }
        if (mPeopleList.isEmpty()) {
            DebugUtil.toast("请选择用户");
            return;
        }
        // Written in the same JSON form that initData parses, so a saved group reloads with the
        // same members.
        String users = GsonUtil.getGson().toJson(mPeopleList);
        loadingDialog.show();
        // The endpoint's query keys are groupId, lat, lng, location, note and type: the group id
        // (empty for a new group), no coordinates, the members' JSON, the name and the enterprise.
        HttpUtil.getInstance().insertUserGroupById(id == -1 ? "" : id + "", null, null, users, name,
                LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommitsRecord record) {
                loadingDialog.dismiss();
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                Intent intent = new Intent();
                // Returns the id the screen started with, -1 for a new group, not any id the
                // server may have assigned.
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putParcelableArrayListExtra("people", mPeopleList);
                // Result code 101 tells the caller a group was saved; it finishes only after the
                // server confirms with code 1.
                setResult(101, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
