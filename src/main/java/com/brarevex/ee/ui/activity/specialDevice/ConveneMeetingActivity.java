/*
 * Lets the user fill in and submit one monthly meeting record. init registers for EventBus, reads
 * the "id" extra and asks the presenter for the meeting detail. onDetailSuccess keeps the returned
 * bean, pre-fills the recorder and title, and sets isMeetter, which decides whether the picker
 * fields react to clicks. initData loads the enterprise list that the people pickers receive, from
 * the network or from the cached login copy when offline. Host, recorder and attendees come back
 * through onActivityResult or EventBus events, and submit checks the form, writes the fields into
 * the stored bean and sends it.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GetAllEnterpriseView;
import com.brarevex.ee.iview.MonthMeetingDetailView;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.GetAllEnterprisePresenter;
import com.brarevex.ee.presenter.MonthMeetingDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 召开月度会议
 */
public class ConveneMeetingActivity extends BaseActivity implements View.OnClickListener, GetAllEnterpriseView, MonthMeetingDetailView {

    /**
     * Host field; a click opens the single-person picker with request code 100, whose result fills
     * speakerId and speakerName.
     */
    @ViewInject(id = R.id.tv_anchor,needClick = true)
    TextView tv_anchor;

    @ViewInject(id = R.id.et_address)
    EditText et_address;

    /**
     * Recorder field; it is backed by leaderId and leaderName, opens the picker with request code
     * 101, and is pre-filled from the detail's leader name.
     */
    @ViewInject(id = R.id.tv_record_person,needClick = true)
    TextView tv_record_person;

    /**
     * Attendee field; it shows the chosen names joined by a full-width comma, and a click opens
     * the multi picker with request code 110.
     */
    @ViewInject(id = R.id.tv_join_person,needClick = true)
    TextView tv_join_person;

    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;

    private GetAllEnterprisePresenter getAllEnterprisePresenter;

    /**
     * Detail object from onDetailSuccess. submit writes every form value into this same instance
     * and sends it, so it is null until the detail request has succeeded.
     */
    private MonthMeetingDetailBean.ObjectBean bean;
    // 企业/部门列表
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    /**
     * Current attendee selection. Each picker result or list event replaces it completely, and it
     * is passed back to the multi picker as the current selection.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList = new ArrayList<>();

    /**
     * Host id and name are set only by the code-100 picker result or a DiapatchUserLog event,
     * never from the detail, so they stay 0 and null if no host is chosen.
     */
    private int speakerId;
    private String speakerName;
    private int leaderId;
    private String leaderName;

    /**
     * Copied from the detail. While it is 0, including the default before the detail arrives,
     * every picker click returns early and the submit button is hidden.
     */
    private int isMeetter;

    /**
     * Meeting id from the "id" intent extra, 0 when absent; it is sent with the user id in the
     * detail request.
     */
    private int id;

    private LoadingDialog loadingDialog;

    private MonthMeetingDetailPresenter mPresenter;

    /**
     * Size of the detail bean's attendee list before the first submit; -1 until then.
     */
    private int mBasePeopleCount = -1;


    @Override
    protected void bindMvp() {
        getAllEnterprisePresenter = new GetAllEnterprisePresenter(this);
        mPresenter = new MonthMeetingDetailPresenter(this);
    }

    @Override
    public void init() {
        // Matched by the unregister in onDestroy; the two onEventFresh subscribers only receive
        // events between these calls.
        EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id",0);
        loadingDialog = new LoadingDialog(this,-1,null);
        getData();
    }

    private void getData() {
        // The dialog shown here is dismissed by onDetailSuccess or onDetailError, whichever the
        // presenter calls.
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("userId",LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        mPresenter.getData(map);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Offline, the cached enterprise list from login is used when it has entries, otherwise
        // mCompanyList stays empty; no network request is made either way.
        if (!JudgeNetUtil.hasNet(this)) {
            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
            if (enterprises != null && enterprises.size() > 0) {
                mCompanyList = enterprises;
                filterCompanyList();
            }
            return;
        }
        // 通讯录选部门
        getAllEnterprisePresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "");

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers return result code 101; the request code tells which field the result
        // belongs to.
        if (requestCode == 100 && resultCode == 101) {
            // 主持人通讯录
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                speakerName = bean.userName;
                speakerId = bean.userId;
                tv_anchor.setText(speakerName);
            }
        } else if (requestCode == 101 && resultCode == 101) {
            // 记录人通讯录
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                leaderName = bean.userName;
                leaderId = bean.userId;
                tv_record_person.setText(leaderName);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            // 参会人通讯录
            if (data == null) {
                return;
            }
            ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
            mPeopleList.clear();
            mPeopleList.addAll(people);
            // Names are joined with a full-width comma and the trailing one is removed, so people
            // A and B give "A，B，" and then "A，B". An empty selection shows the "请选择" prompt
            // instead.
            StringBuilder sb = new StringBuilder();
            for (SubEnterpriseRecord.People people1 : mPeopleList) {
                sb.append(people1.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_join_person.setText(sb.toString());
            } else {
                tv_join_person.setText("请选择");
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_convene_meeting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event-based route for the host choice. The id arrives as a string and goes through
     * Integer.valueOf, which throws NumberFormatException if it is not numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog bean) {
        if (bean != null) {
            speakerName = bean.logBean.getShowName();
            speakerId = Integer.valueOf(bean.logBean.getId());
            tv_anchor.setText(speakerName);
        }
    }

    /**
     * Same handling as the code-110 activity result: replace the selection and rebuild the joined
     * label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog bean) {
        if (bean != null) {
            ArrayList<SubEnterpriseRecord.People> people = bean.list;
            mPeopleList.clear();
            mPeopleList.addAll(people);
            StringBuilder sb = new StringBuilder();
            for (SubEnterpriseRecord.People people1 : mPeopleList) {
                sb.append(people1.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_join_person.setText(sb.toString());
            } else {
                tv_join_person.setText("请选择");
            }
        }
    }

    /**
     * 从通讯录选择人员（主持人/记录人）
     */
    private void getSubCompany(int requestCode) {
        // The request code passed in (100 host, 101 recorder) is the only thing that tells
        // onActivityResult which field to fill.
        Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择参会成员
     */
    private void clickCyUser() {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", mPeopleList);
        startActivityForResult(intent, 110);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onClick(View v) {
        // Every picker case returns when isMeetter is 0. Submit has no such check, but
        // onDetailSuccess hides its button in that case.
        switch (v.getId()) {
            case R.id.tv_join_person:
                if(isMeetter==0){
                    return;
                }
                clickCyUser();
                break;
            case R.id.tv_start_time:
                if(isMeetter==0){
                    return;
                }
                // The picked time string is stored only as the TextView's text; submit reads it
                // back from there.
                new TimePickerSelectUtil(this, 5,new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_start_time.setText(time);
                    }
                });
                break;
            case R.id.tv_end_time:
                if(isMeetter==0){
                    return;
                }
                new TimePickerSelectUtil(this,5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_end_time.setText(time);
                    }
                });
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_anchor:
                if(isMeetter==0){
                    return;
                }
                getSubCompany(100);
                break;
            case R.id.tv_record_person:
                if(isMeetter==0){
                    return;
                }
                getSubCompany(101);
                break;
        }
    }

    @Override
    public void onDetailSuccess(MonthMeetingDetailBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        bean = objectBean;
        leaderId = bean.getLeaderId();
        leaderName = StringUtil.empty(bean.getLeaderName());

        isMeetter = bean.getIsMeetter();

        tv_record_person.setText(StringUtil.empty(bean.getLeaderName()));
        setTitleStr(StringUtil.empty(bean.getTitle()));

        // Builds a year-month key with the month padded to two digits, so months 3 gives year +
        // "-03" and months 11 gives year + "-11", to compare with the current month.
        int months = bean.getMonths();
        int years = bean.getYears();
        String yearMonthFirst = "";
        if (months < 10) {
            yearMonthFirst = years + "-0" + months;
        } else {
            yearMonthFirst = years + "-" + months;
        }
        if(TimeUtils.isCurrentYearMonth(yearMonthFirst)){
            DebugUtil.log(yearMonthFirst+" 是当前年月");
        }else{
            DebugUtil.log(yearMonthFirst+" 不是当前年月");
        }
        // The submit button stays visible only when the user may edit and the meeting's month is
        // the current one. Otherwise it is set to GONE, and nothing shown here makes it visible
        // again.
        if(isMeetter!=0&&TimeUtils.isCurrentYearMonth(yearMonthFirst)){
            // 显示按钮
        }else{
            tv_submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAllSuccess(List<SubEnterpriseAllRecord.ObjectBean> list) {
        // Converts each full enterprise record into the SubEnterpriseRecord type the pickers take,
        // copying only id and name.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterpriseList = new ArrayList<>();
        for (SubEnterpriseAllRecord.ObjectBean bean : list) {
            SubEnterpriseRecord.ObjectBean beans = new SubEnterpriseRecord.ObjectBean();
            beans.subEnterId = bean.id;
            beans.subEnterName = bean.name;
            enterpriseList.add(beans);
        }
        mCompanyList = enterpriseList;
        filterCompanyList();
    }

    @Override
    public void onGetAllError(String error) {

    }

    /**
     * Removes, in place, entries that are null, have an empty name or have id 0. The iterator's
     * remove avoids the ConcurrentModificationException that removing inside a for-each loop would
     * cause.
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = mCompanyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    private void submit() {
        // The checks run in order (start time, end time, address, attendees), and the first
        // failure shows a toast and stops the submit.
        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        String address = et_address.getText().toString();
        if (TextUtils.isEmpty(address)) {
            DebugUtil.toast("请输入会议地点");
            return;
        }
        if (CollectionUtil.isEmpty(mPeopleList)) {
            DebugUtil.toast("请选择参会人员");
            return;
        }
        bean.setSpeakerId(speakerId);
        bean.setSpeakerName(speakerName);

        bean.setLeaderId(leaderId);
        bean.setLeaderName(leaderName);
        bean.setPlanStartTime(startTime);
        bean.setPlanEndTime(endTime);
        bean.setAddress(address);

        // Sends the same joined name string that the attendee field displays.
        bean.setMeetingPeopleName(tv_join_person.getText().toString());

        // Each selected person is appended to the list the detail bean already carries,
        // after dropping entries appended by an earlier submit.
        List<MonthMeetingDetailBean.ObjectBean.MettingPeopleInfoListBean> infoList = bean.getMettingPeopleInfoList();
        if (mBasePeopleCount < 0) {
            mBasePeopleCount = infoList.size();
        }
        // Worked case: the detail holds 2 entries, so the base becomes 2. Three picks make 5
        // entries. If that submit fails and 4 people are picked, subList(2, 5) is cleared and the
        // result is 6 entries, not 10.
        infoList.subList(mBasePeopleCount, infoList.size()).clear();
        for (int i = 0; i < mPeopleList.size(); i++) {
            MonthMeetingDetailBean.ObjectBean.MettingPeopleInfoListBean mettingPeopleInfoListBean = new MonthMeetingDetailBean.ObjectBean.MettingPeopleInfoListBean();
            mettingPeopleInfoListBean.setPeopleId(mPeopleList.get(i).peopleId);
            mettingPeopleInfoListBean.setPeopleName(mPeopleList.get(i).peopleName);
            bean.getMettingPeopleInfoList().add(mettingPeopleInfoListBean);
        }
        DebugUtil.log("data=", new Gson().toJson(bean));
        loadingDialog.show();
        mPresenter.submitMeetMonth(bean);
    }

    @Override
    public void onSubmitSuccess(String json) {
        // Posts a MyEvent tagged "submitMeeting" to EventBus subscribers, shows the server text,
        // then closes the screen.
        EventBus.getDefault().post(new MyEvent("submitMeeting"));
        loadingDialog.dismiss();
        DebugUtil.toast(json);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        // The screen stays open, so the user can submit again with the same bean and the recorded
        // base count.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
