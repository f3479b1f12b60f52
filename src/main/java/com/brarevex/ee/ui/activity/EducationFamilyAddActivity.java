/*
 * Edits one family publicity record. initView optionally fills the form and the people list from
 * the passed record. addPerson and the row taps change that list, and showPeople redraws it after
 * every change. commit validates the form, packs the list into an EducationFamily and sends it to
 * familyEducationInsert. The loading dialog spans the request.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.EducationFamily;
import com.brarevex.ee.modle.bean.MissionThemeDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Writes a family publicity record: theme, content and the family members it was given to. Opened
 * empty from EducationFamilyActivity, or with an existing record as "themeRecord" from
 * EducationFamilyListActivity (request 1), in which case the record is shown and saved under its
 * id. A successful save returns RESULT_OK.
 */
public class EducationFamilyAddActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "EducationFamilyAddActivity";

    @ViewInject(id = R.id.et_theme)
    private EditText et_theme;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.ll_people)
    private LinearLayout ll_people;
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.et_phone)
    private EditText et_phone;
    @ViewInject(id = R.id.btn_add_people, needClick = true)
    private Button btn_add_people;
    @ViewInject(id = R.id.btn_commit, needClick = true)
    private Button btn_commit;

    /**
     * Null means a new record; otherwise its id and siteVideo are carried into the save.
     */
    private MissionThemeDetailRecord.ObjectBean themeRecord;
    /**
     * The single in-memory member list: the source for the rows and the very list assigned to
     * familyPersonnels on commit.
     */
    private ArrayList<EducationFamily.FamilyPersonnel> people = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.education_family_add_activity;
    }

    @Override
    public void init() {
        themeRecord = (MissionThemeDetailRecord.ObjectBean) getIntent().getSerializableExtra("themeRecord");
    }

    @Override
    public void initView() {
        setTitleStr(themeRecord == null ? "新增宣教" : "宣教详情");
        et_theme.setHint("宣教主题");
        et_content.setHint("宣教内容");
        et_name.setHint("家属姓名");
        et_phone.setHint("家属电话");
        btn_add_people.setText("添加家属");
        btn_commit.setText("提交");
        if (themeRecord != null) {
            et_theme.setText(themeRecord.getMissionTheme());
            et_content.setText(themeRecord.getMissionContent());
            if (themeRecord.getFamilyPersonnels() != null) {
                // Each saved member is copied with its id and signature, and that id later makes
                // its row non-removable.
                for (MissionThemeDetailRecord.ObjectBean.FamilyPersonnelsBean bean : themeRecord.getFamilyPersonnels()) {
                    EducationFamily.FamilyPersonnel person = new EducationFamily.FamilyPersonnel();
                    person.id = bean.getId();
                    person.userId = bean.getUserId();
                    person.userName = bean.getUserName();
                    person.userPhone = bean.getUserPhone();
                    person.userType = bean.getUserType();
                    person.userSign = bean.getUserSign();
                    people.add(person);
                }
            }
        }
        showPeople();
    }

    private void showPeople() {
        // The rows are rebuilt from scratch each time, so the layout always mirrors people in
        // order.
        ll_people.removeAllViews();
        for (int i = 0; i < people.size(); i++) {
            EducationFamily.FamilyPersonnel person = people.get(i);
            TextView tv = new TextView(this);
            tv.setPadding(20, 12, 20, 12);
            // Example: userName "X", userPhone null and a non-empty userSign give "X    已签字". A
            // null phone adds nothing.
            tv.setText(person.userName + "  " + (person.userPhone == null ? "" : person.userPhone)
                    + (TextUtils.isEmpty(person.userSign) ? "" : "  已签字"));
            // A member not saved yet can be taken off again by tapping it.
            if (person.id == null) {
                tv.setOnClickListener(v -> {
                    people.remove(person);
                    showPeople();
                });
            }
            ll_people.addView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_people:
                addPerson();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void addPerson() {
        // Only the name is required; an empty phone is stored as "".
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DebugUtil.toast("请输入家属姓名~");
            return;
        }
        EducationFamily.FamilyPersonnel person = new EducationFamily.FamilyPersonnel();
        person.userName = name;
        person.userPhone = phone;
        // New members get the enterprise id but no id, which keeps them removable until saved.
        person.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        people.add(person);
        // The inputs are cleared only after a successful add, ready for the next member.
        et_name.setText("");
        et_phone.setText("");
        showPeople();
    }

    private void commit() {
        String theme = et_theme.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        // The checks run in order (theme, content, at least one member), and the first failure
        // toasts and stops before any request.
        if (TextUtils.isEmpty(theme)) {
            DebugUtil.toast("请输入宣教主题~");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入宣教内容~");
            return;
        }
        if (people.size() == 0) {
            DebugUtil.toast("请添加家属~");
            return;
        }
        EducationFamily education = new EducationFamily();
        if (themeRecord != null) {
            // Copying the id and siteVideo ties the save to the existing record; for a new record
            // both stay unset.
            education.id = themeRecord.getId();
            education.siteVideo = themeRecord.getSiteVideo();
        }
        education.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        education.missionTheme = theme;
        education.missionContent = content;
        // The record list (EducationFamilyListActivity) shows the records of state 1.
        education.state = 1;
        education.familyPersonnels = people;
        // The dialog is dismissed in both callbacks, so every request outcome releases it.
        loadingDialog.show();
        HttpUtil.getInstance().familyEducationInsert(education)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. Any other result toasts the server
                        // message, or a network error when the body is null, and leaves the form
                        // open to retry.
                        if (record != null && record.code == 1) {
                            DebugUtil.toast("提交成功~");
                            setResult(RESULT_OK);
                            finish();
                        } else {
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
}
