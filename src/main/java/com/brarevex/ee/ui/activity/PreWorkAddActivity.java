/*
 * Loads a pre-job training template by the id passed in the launching Intent, shows its title,
 * numbered content items and listed students, and lets the user pick trainees and submit a new
 * training built from that template. init reads the id and creates the loading dialog that
 * initData and commit rely on, so it must run before either. initData fetches the template into
 * bean and renders it through showData and the two adapters. initView loads the sub-company list
 * into companyList, which onClick hands to the people picker. onActivityResult fills peopleList,
 * and commit fills in bean with the logged-in user's details and those people, then posts it.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateDetailRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The two fields marked needClick, tv_people and tv_commit, carry the only ids that onClick
 * handles.
 */
public class PreWorkAddActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "PreWorkAddActivity";

    @ViewInject(id = R.id.tv_people, needClick = true)
    private TextView tv_people;

    @ViewInject(id = R.id.recycler_view1)
    private RecyclerView recycler_view1;

    @ViewInject(id = R.id.recycler_view2)
    private RecyclerView recycler_view2;

    @ViewInject(id = R.id.tv_titles)
    private TextView tv_title;

    @ViewInject(id = R.id.tv_teacher)
    private TextView tv_teacher;

    /**
     * Its text is copied into classNo on commit as it is, even when empty; no check is made on it.
     */
    @ViewInject(id = R.id.et_class_name)
    EditText et_class_name;

    @ViewInject(id = R.id.ll_learn_content)
    private LinearLayout ll_learn_content;

    @ViewInject(id = R.id.ll_learn_users)
    private LinearLayout ll_learn_users;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    /**
     * Created in init and shown before each request; each success and error callback dismisses it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Replaced as a whole by getSubCompany rather than filled in place, then filtered. Until a
     * load succeeds it stays empty and is passed to the picker empty.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    /**
     * The same list object is kept for the whole activity; onActivityResult clears and refills it,
     * and tv_people shows the names it holds.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();

    /**
     * Template id from the "id" Intent extra, sent with the detail request in initData.
     */
    private String id;
    /**
     * Null until the detail request succeeds with a non-null object; commit refuses to run while
     * it is null.
     */
    private FindPreJobTrainTemplateRecord.ListBean bean;

    /**
     * Checks that a template is loaded and people are picked, fills in the template bean, and
     * submits it as the new training.
     */
    private void commit(){
        if(bean==null){
            DebugUtil.toast("请刷新后重试！");
            return;
        }
        String nameStr = tv_people.getText().toString();
        // Both the shown names and the list must be non-empty, so a placeholder text with no
        // picked people still fails.
        if(TextUtils.isEmpty(nameStr) || peopleList.isEmpty()){
            DebugUtil.toast("请选择培训人员！");
            return;
        }

        // Teacher, enterprise and organisation fields are always overwritten with the logged-in
        // user's values, whatever the template held; templId takes the template's own id.
        bean.teacherId = LoginUtil.getUserInfo().id;
        bean.teacherName = LoginUtil.getUserInfo().userName;
        bean.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        bean.classNo = et_class_name.getText().toString();
        bean.orgId = Integer.parseInt(LoginUtil.getUserInfo().organId);
        bean.orgName = LoginUtil.getUserInfo().organName;
        bean.templId = bean.id;

        // By now showData has already removed blank items from this list in place, so only content
        // items that have text are stamped and sent.
        List<FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean> contentList = bean.preJobTrainContentDtoList;
        if(contentList!=null && contentList.size()>0){
            for(FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean con : contentList){
                con.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
            }
        }

        // Builds a new student list that replaces the template's students entirely. For example,
        // two picked people give two DTOs holding their peopleId and peopleName as userId and
        // userName.
        List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> preJobTrainStuDtoList = new ArrayList<>();
        if(peopleList!=null && peopleList.size()>0){
            for(int i=0;i<peopleList.size();i++){
                FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean people = new FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean();
                people.userId = peopleList.get(i).peopleId;
                people.userName = peopleList.get(i).peopleName;
                preJobTrainStuDtoList.add(people);
            }
        }
        DebugUtil.log("peopleList=",new Gson().toJson(preJobTrainStuDtoList));
        bean.preJobTrainStuDtoList = preJobTrainStuDtoList;

        DebugUtil.log("data=",new Gson().toJson(bean));

        loadingDialog.show();
        HttpUtil.getInstance().startPreJobTrain(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. It then posts a SafeTrainEvent with add
                        // set and a "getRed" MyEvent, returns RESULT_OK and closes the screen.
                        if (null != record && record.code == 1) {
                            DebugUtil.toast("创建成功！");
                            MainBus.SafeTrainEvent safeTrainEvent = new MainBus.SafeTrainEvent();
                            safeTrainEvent.add = true;
                            EventBus.getDefault().post(safeTrainEvent);
                            EventBus.getDefault().post(new MyEvent("getRed"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DebugUtil.toast("网络异常！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }
                });
    }

    /**
     * Drops entries that are null, have an empty name or have id 0, using the iterator so removal
     * during the loop does not throw. For example, [{A,5}, {"",7}, {B,0}] becomes [{A,5}].
     */
    private void filterCompanyList(){
        for(Iterator<SubEnterpriseRecord.ObjectBean> it = companyList.iterator(); it.hasNext();) {
            SubEnterpriseRecord.ObjectBean value = it.next();
            if (value == null || TextUtils.isEmpty(value.subEnterName) || value.subEnterId == 0) {
                it.remove();
            }
        }
    }

    /**
     * With no network it falls back to the enterprises stored by LoginUtil. Otherwise it requests
     * all sub-enterprises for the user's enterprise id, passed as a string along with "1".
     */
    private void getSubCompany(){
        if(!JudgeNetUtil.hasNet(this)){
            ArrayList<SubEnterpriseRecord.ObjectBean> list = LoginUtil.getEnterprises();
            // An empty or null cached list leaves companyList as it was.
            if(list!=null && list.size()>0){
                companyList = list;
                filterCompanyList();
            }
            return;
        }
        HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId+"","1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        if (null != record && record.code == 1) {
                            if(record.object!=null && record.object.size()>0){
                                // Turns each id/name item of the response into the ObjectBean
                                // shape that companyList and the picker use.
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                for(SubEnterpriseAllRecord.ObjectBean all : record.object){
                                    SubEnterpriseRecord.ObjectBean object = new SubEnterpriseRecord.ObjectBean();
                                    object.subEnterId = all.id;
                                    object.subEnterName = all.name;
                                    list.add(object);
                                }

                                companyList = list;
                                filterCompanyList();
                            }
                        }
                    }

                    // Failures are ignored without a message; companyList keeps its previous
                    // contents.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Row holder for the student list; it binds tv_name from the inflated train_user_item view.
     */
    static class UserHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public UserHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Row holder for the content list, bound from train_content_new_item.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_content)
        SDAdaptiveTextView tv_content;

        @ViewInject(id = R.id.fl_root)
        View fl_root;

        ContentHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Single view type. It keeps a reference to the list, the same object showData filtered,
     * rather than a copy.
     */
    class UserAdapter extends RecyclerView.Adapter {

        List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> userList;

        UserAdapter(List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> userList) {
            this.userList = userList;
        }

        @Override
        public int getItemCount() {
            return userList != null ? userList.size() : 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof UserHolder) {
                // Rows are numbered from 1: position 0 is shown as "1、" followed by the label and
                // the user name.
                FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean record = userList.get(position);
                ((UserHolder) holder).tv_name.setText((position+1) + "、姓名：" + record.userName);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.train_user_item, parent, false));
        }
    }

    /**
     * Displays the template's content items, numbered in the same way as the student rows.
     */
    class ContentAdapter extends RecyclerView.Adapter {

        List<FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean> contentList;

        ContentAdapter(List<FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean> contentList) {
            this.contentList = contentList;
        }

        @Override
        public int getItemCount() {
            return contentList != null ? contentList.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ContentHolder) {
                FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean record = contentList.get(position);

                // Position 2 with content "X" gives "3、X"; the same string is set now and again
                // after layout.
                String content = (position+1) + "、" + record.content;
                ((ContentHolder) holder).tv_content.setText(content);
                // re-apply once the view has been laid out so the text can adapt to its width
                ((ContentHolder) holder).tv_content.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ContentHolder) holder).tv_content.setAdaptiveText(content);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.train_content_new_item, parent, false));
        }
    }

    /**
     * Renders the template. It removes blank entries from the content and student lists in place,
     * so these changes also reach bean, and it shows each section only when entries remain.
     */
    @SuppressLint("SetTextI18n")
    private void showData(FindPreJobTrainTemplateRecord.ListBean record){
        tv_title.setText(record.title);

        // Teacher label is "userName-organName" of the logged-in user; it is skipped when no user
        // info is available.
        if(LoginUtil.getUserInfo()!=null){
            tv_teacher.setText(LoginUtil.getUserInfo().userName + "-" + LoginUtil.getUserInfo().organName);
        }

        List<FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean> contentList = record.preJobTrainContentDtoList;
        if(contentList!=null && contentList.size()>0){
            for(Iterator<FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean> it = contentList.iterator(); it.hasNext();) {
                FindPreJobTrainTemplateRecord.PreJobTrainContentDtoListBean value = it.next();
                if (value == null || TextUtils.isEmpty(value.content)) {
                    it.remove();
                }
            }

            // If every item was blank, no adapter is set and the section's visibility is left
            // unchanged.
            if(contentList.size()>0){
                ll_learn_content.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recycler_view1.setLayoutManager(linearLayoutManager);
                ContentAdapter mAdapter = new ContentAdapter(contentList);
                recycler_view1.setAdapter(mAdapter);
            }
        }

        List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> userList = record.preJobTrainStuDtoList;
        if(userList!=null && userList.size()>0){
            for(Iterator<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> it = userList.iterator(); it.hasNext();) {
                FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean value = it.next();
                if (value == null || TextUtils.isEmpty(value.userName)) {
                    it.remove();
                }
            }

            if(userList.size()>0){
                ll_learn_users.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recycler_view2.setLayoutManager(linearLayoutManager);
                UserAdapter mAdapter = new UserAdapter(userList);
                recycler_view2.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The screen title is set here as well.
     */
    @Override
    public void init() {
        setTitleStr("创建岗前教育");
        id = getIntent().getStringExtra("id");
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    /**
     * Shows the dialog and fetches the template detail for id; bean is set only on a code-1
     * response whose object is non-null.
     */
    @Override
    public void initData() {
        loadingDialog.show();
        HttpUtil.getInstance().findPreJobTrainTemplateDetail(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindPreJobTrainTemplateDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(FindPreJobTrainTemplateDetailRecord record) {
                        loadingDialog.dismiss();
                        // A code-1 response with a null object falls through to the error toast,
                        // the same as a failed call.
                        if (null != record && record.code == 1) {
                            if(record.object!=null){
                                bean = record.object;
                                showData(record.object);
                                return;
                            }
                        }
                        DebugUtil.toast("网络异常！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }
                });
    }

    /**
     * Starts the sub-company load so that companyList is ready before the picker is opened.
     */
    @Override
    public void initView() {
        getSubCompany();
    }

    /**
     * Handles only results for request code 110, the one onClick uses, with result code 101 and
     * non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // people picked in PeopleChooseMultiActivity
        if(requestCode == 110 && resultCode == 101 && data != null){
            ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
            peopleList.clear();
            peopleList.addAll(list);
            // Joins the names with a full-width comma and then deletes the final one: names A and
            // B build "A，B，" and end up as "A，B". An empty result shows the placeholder text
            // instead.
            StringBuffer sb = new StringBuffer();
            for(SubEnterpriseRecord.People people : peopleList){
                sb.append(people.peopleName);
                sb.append("，");
            }
            if(sb.length()>0){
                sb.delete(sb.length()-1,sb.length());
                tv_people.setText(sb.toString());
            } else {
                tv_people.setText("请选择");
            }
        }
    }

    /**
     * The commit button submits; tv_people opens the multi-select picker for result 110 with a
     * transition animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_people:
                Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
                // Sends the sub-company list and the current selection under "companyList" and
                // "people".
                intent.putParcelableArrayListExtra("companyList", companyList);
                intent.putParcelableArrayListExtra("people", peopleList);
                startActivityForResult(intent, 110);
                IntentUtil.startAnim(this);
                break;
        }
    }

    /**
     * Gives the white theme and the pre_work_add_activity layout, which BaseActivity reads from
     * these fields.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.pre_work_add_activity;
    }
}
