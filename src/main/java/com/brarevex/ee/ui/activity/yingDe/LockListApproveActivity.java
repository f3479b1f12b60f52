/*
 * Shows one lock-and-tag record fetched by id and, when opened with activityType 3 in the "待上锁" or
 * "待取锁" state, lets the user complete and submit it. initView reads the intent extras, sets up the
 * lists and calls getData. That request goes through detailPresenter, and onGetSuccess stores the
 * record and calls showView to fill the read-only sections and pick the submittable lockBean.
 * Tapping tv_pass runs checkInfo, which validates the fields for the current state, copies them
 * into lockBean and, once the user confirms, passes it to presenter.dealLock. loadingDialog is
 * shown before each request and dismissed in the matching success or error callback.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.yingDe.LockListApproveView;
import com.brarevex.ee.iview.yingDe.LockListDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.modle.bean.yingDe.LockListSpecZyBean;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;
import com.brarevex.ee.presenter.jobLicense.LockListApprovePresenter;
import com.brarevex.ee.presenter.jobLicense.LockListDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobLicenseSelectAdapter;
import com.brarevex.ee.ui.adapter.LockRecordAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the view to both presenters created in bindMvp, so the fetch and submit results
 * come back through the callback methods below.
 */
public class LockListApproveActivity extends BaseActivity implements View.OnClickListener, LockListDetailView, LockListApproveView {

    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    /**
     * Tracks whether the basic-info container counts as open; each tap on tv_base flips it after
     * updating the view.
     */
    private boolean mBaseIsOpen = true;
    //基本信息
    @ViewInject(id = R.id.tv_num)
    TextView tv_num;
    @ViewInject(id = R.id.tv_device_name)
    TextView tv_device_name;
    @ViewInject(id = R.id.tv_device_position)
    TextView tv_device_position;
    @ViewInject(id = R.id.tv_approve_title)
    TextView tv_approve_title;
    @ViewInject(id = R.id.tv_content)
    TextView tv_content;
    /**
     * Replaced by the list parsed from bean.otherCert in showView, so the empty list here only
     * matters before the first fetch returns.
     */
    private List<LockListSpecZyBean> list_other_work =  new ArrayList<>();
    private List<JobLicenseSelectBean> list_type =  new ArrayList<>();
    @ViewInject(id = R.id.tv_people)
    TextView tv_people;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.ll_affected_sign)
    LinearLayout ll_affected_sign;
    /**
     * Signature image URLs parsed from bean.affectedSign; showView rebuilds the signature row from
     * this list.
     */
    private List<String> list_sign = new ArrayList<>();
    @ViewInject(id = R.id.tv_notice)
    TextView tv_notice;
    @ViewInject(id = R.id.tv_lock_type)
    TextView tv_lock_type;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    //上锁
    @ViewInject(id = R.id.ll_lock)
    LinearLayout ll_lock;
    @ViewInject(id = R.id.et_energy_type)
    EditText et_energy_type;
    @ViewInject(id = R.id.tv_isolation_method, needClick = true)
    TextView tv_isolation_method;
    @ViewInject(id = R.id.et_devTag)
    EditText et_devTag;
    @ViewInject(id = R.id.rg_lock)
    RadioGroup rg_lock;
    @ViewInject(id = R.id.rb_lock_yes)
    RadioButton rb_lock_yes;
    @ViewInject(id = R.id.rb_lock_no)
    RadioButton rb_lock_no;
    @ViewInject(id = R.id.tv_other_method, needClick = true)
    TextView tv_other_method;
    @ViewInject(id = R.id.et_label_number)
    EditText et_label_number;
    @ViewInject(id = R.id.tv_zero_method, needClick = true)
    TextView tv_zero_method;
    @ViewInject(id = R.id.tv_lock_time, needClick = true)
    TextView tv_lock_time;
    @ViewInject(id = R.id.tv_lock_time_title)
    TextView tv_lock_time_title;
    @ViewInject(id = R.id.tv_lock, needClick = true)
    TextView tv_lock;
    /**
     * Starts false to match initView, which hides ll_lock_container; tv_lock taps keep the flag
     * and the visibility in step.
     */
    private boolean mLockIsOpen = false;
    @ViewInject(id = R.id.ll_lock_container)
    LinearLayout ll_lock_container;
    @ViewInject(id = R.id.rv_lock)
    RecyclerView rv_lock;
    private LockRecordAdapter lockAdapter;
    private List<LockUnlockItemBean> list_approve_lock;
    /**
     * The item that checkInfo fills and submits. It is set only in showView, from the first
     * currentItemList entry when activityType is 3. While it is null, checkInfo stops with a
     * toast.
     */
    private LockUnlockItemBean lockBean;
    /**
     * Copied into lockBean.isLock on a lock submit; it stays "否" unless the radio group reports
     * rb_lock_yes.
     */
    private String isLock = "否";
    //解锁
    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    /**
     * Signature URL required by both submit branches of checkInfo; getSign seeds it from saved
     * preferences and replaces it after a successful upload.
     */
    private String mSignUrl;
    @ViewInject(id = R.id.tv_unlock, needClick = true)
    TextView tv_unlock;
    private boolean mUnlockIsOpen = false;
    @ViewInject(id = R.id.ll_unlock_container)
    LinearLayout ll_unlock_container;
    @ViewInject(id = R.id.rv_unlock)
    RecyclerView rv_unlock;
    private LockRecordAdapter unlockAdapter;
    private List<LockUnlockItemBean> list_approve_unlock;

    @ViewInject(id = R.id.rv_type)
    RecyclerView rv_type;
    private JobLicenseSelectAdapter typeAdapter;
    @ViewInject(id = R.id.ll_other_work)
    LinearLayout ll_other_work;
    @ViewInject(id = R.id.ll_lock_unlock)
    LinearLayout ll_lock_unlock;
    @ViewInject(id = R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    @ViewInject(id = R.id.et_isolation_method)
    EditText et_isolation_method;
    @ViewInject(id = R.id.et_other_method)
    EditText et_other_method;
    @ViewInject(id = R.id.et_zero_method)
    EditText et_zero_method;

    /**
     * Read from the intent in initView with a default of 0; only the value 3 enables editing and
     * picks lockBean.
     */
    private int activityType;
    private int id;
    /**
     * Holds the most recent record from onGetSuccess; showView reads only this field.
     */
    private LockListItemBean bean = new LockListItemBean();

    private LoadingDialog loadingDialog;
    private LoginRecord.object mUserInfo;
    private LockListDetailPresenter detailPresenter;
    private LockListApprovePresenter presenter;
    /**
     * Intent extra that decides which inputs initView shows and which fields checkInfo requires.
     */
    private String state;

    /**
     * Clears the container before inflating one name/number row per entry, so calling it again
     * after a new fetch doesn't duplicate rows.
     */
    private void addOtherWorkView(){
        ll_other_work.removeAllViews();
        for (int i=0;i<list_other_work.size();i++){
            View v_item = LayoutInflater.from(this).inflate(R.layout.layout_lock_list_show_other_work,null);
            TextView et_name = v_item.findViewById(R.id.et_name);
            TextView et_number = v_item.findViewById(R.id.et_number);
            et_name.setText(list_other_work.get(i).name);
            et_number.setText(list_other_work.get(i).no);
            ll_other_work.addView(v_item);
        }
    }



    /**
     * Runs when tv_pass is tapped. It checks the inputs, writes them into lockBean and asks for
     * confirmation before sending. Any failed check shows a toast and returns before lockBean or
     * the network is touched.
     */
    private void checkInfo() {
        if (lockBean == null){
            DebugUtil.toast("暂无可提交的记录");
            return;
        }
        // In the lock state every text field plus the signature is required, checked in screen
        // order so the toast names the first empty one. Values are copied into lockBean only after
        // all checks pass, so a failed attempt leaves it unchanged.
        if (state.equals("待上锁")){
            String energyType = et_energy_type.getText().toString();
            if (TextUtils.isEmpty(energyType)){
                DebugUtil.toast("请输入能量类型");
                return;
            }
            String isolationMethod = et_isolation_method.getText().toString();
            if (TextUtils.isEmpty(isolationMethod)){
                DebugUtil.toast("请输入隔离点和方法");
                return;
            }
            String devTag = et_devTag.getText().toString();
            if (TextUtils.isEmpty(devTag)){
                DebugUtil.toast("请输入上锁点的设备位号和锁定工具的编号");
                return;
            }
            String otherMethod = et_other_method.getText().toString();
            if (TextUtils.isEmpty(otherMethod)){
                DebugUtil.toast("请输入若不能挂锁则注明其它相应的挂牌方法");
                return;
            }
            String labelNumber = et_label_number.getText().toString();
            if (TextUtils.isEmpty(labelNumber)){
                DebugUtil.toast("请输入标牌号");
                return;
            }
            String zeroMethod = et_zero_method.getText().toString();
            if (TextUtils.isEmpty(zeroMethod)){
                DebugUtil.toast("请输入零能量确认法");
                return;
            }
            if (TextUtils.isEmpty(mSignUrl)){
                DebugUtil.toast("请签字");
                return;
            }
            lockBean.energyType = energyType;
            lockBean.isolationMethod = isolationMethod;
            lockBean.devTag = devTag;
            lockBean.isLock = isLock;
            lockBean.otherLockMethod = otherMethod;
            lockBean.labelNumber = labelNumber;
            lockBean.zeroMethod = zeroMethod;
            lockBean.lockSign = mSignUrl;
        }else {
            if (TextUtils.isEmpty(mSignUrl)){
                DebugUtil.toast("请签字");
                return;
            }
            lockBean.unlockSign = mSignUrl;

        }
        // Logs the exact payload that will be sent if the user confirms.
        DebugUtil.log(new Gson().toJson(lockBean));
        // Nothing is sent unless the user confirms. The loading dialog opened here is closed by
        // onSubmitSuccess or onSubmitError.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.dealLock(lockBean);
            }
        }).show();
    }

    /**
     * Jumps the scroll view to its end so the input and submit sections come into view.
     */
    private void scrollToBottom(){
        scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    /**
     * Request parameters are the record id from the intent and the logged-in user's id. The reply
     * arrives in onGetSuccess or onGetError, and both dismiss the dialog shown here.
     */
    private void getData(){
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("loginUserId", mUserInfo.id);
        DebugUtil.gsonString(map);
        detailPresenter.getData(map);
    }

    /**
     * Starts from the signature saved under "psd", so a user with a saved signature can submit
     * without signing again. A new signature shows the loading dialog while it uploads. mSignUrl
     * changes only when an upload succeeds, so a submit during the upload uses the old value.
     */
    private void getSign(){
        mSignUrl = SPUtil.getString("psd");
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean unUpLoad, String onLineUrl) {
                if (unUpLoad && !TextUtils.isEmpty(onLineUrl)) {
                    mSignUrl = onLineUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Opens the tapped photo or video URL in the gallery, with img_video passed as the source
     * view.
     */
    private void openGallery(String url){
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * types tells SelectMethodActivity which option list to show. The request code (1001, 1002 or
     * 1003) decides which text field onActivityResult fills with the choice.
     */
    private void selectMethod(int types,int requestCode){
        Intent intent = new Intent(this, SelectMethodActivity.class);
        intent.putExtra("types",types);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Rebuilds the signature row from list_sign with the delete icons hidden, so the signatures
     * are display-only here.
     */
    private void showSign(){
        ll_affected_sign.removeAllViews();
        for (int i=0;i<list_sign.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout,null);
            CustomShapeImageView iv_sign = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this,list_sign.get(i),R.drawable.ic_default_image,iv_sign);
            iv_delete.setVisibility(View.GONE);
            ll_affected_sign.addView(view);
        }
    }

    /**
     * Copies the fetched bean into the views. Each text goes through StringUtil.empty, so null
     * fields don't reach setText as null.
     */
    private void showView(){
        tv_num.setText(StringUtil.empty(bean.num));
        tv_device_name.setText(StringUtil.empty(bean.devName));
        tv_device_position.setText(StringUtil.empty(bean.devPosition));
        tv_content.setText(StringUtil.empty(bean.repairDesc));
        // Replaces the lists with what Gson parses from the record's JSON strings, or with empty
        // lists when there is nothing to parse. The views are rebuilt from the new lists right after.
        list_other_work = new Gson().fromJson(bean.otherCert, new TypeToken<List<LockListSpecZyBean>>() {
        }.getType());
        if (list_other_work == null){
            list_other_work = new ArrayList<>();
        }
        addOtherWorkView();
        // Builds the energy-type list from the record's energyType string and the current list,
        // then hands it to the grid adapter.
        list_type = Config.getSelectList(StringUtil.empty(bean.energyType),list_type);
        typeAdapter.setNewData(list_type);
        tv_people.setText(StringUtil.empty(bean.lockUserNames));
        img_video.setNetData(this, StringUtil.empty(bean.photo), url->openGallery(url));
        list_sign = new Gson().fromJson(bean.affectedSign, new TypeToken<List<String>>() {
        }.getType());
        if (list_sign == null){
            list_sign = new ArrayList<>();
        }
        showSign();
        // An isNotice of 0 shows "否"; any other value, such as 1 or 2, shows "是".
        tv_notice.setText(bean.isNotice == 0 ?"否":"是");
        tv_lock_type.setText(StringUtil.empty(bean.lockMethod));
        tv_time.setText(StringUtil.empty(bean.createTime));
        // Each record card is shown only when its list has entries; a null or empty list hides the
        // card and leaves the adapter's old data untouched.
        list_approve_lock = bean.lockItemList;
        if (CollectionUtil.notEmpty(list_approve_lock)){
            cv_lock_record.setVisibility(View.VISIBLE);
            lockAdapter.setNewData(list_approve_lock);
        }else {
            cv_lock_record.setVisibility(View.GONE);
        }
        list_approve_unlock = bean.unLockItemList;
        if (CollectionUtil.notEmpty(list_approve_unlock)){
            cv_unlock_record.setVisibility(View.VISIBLE);
            unlockAdapter.setNewData(list_approve_unlock);
        }else {
            cv_unlock_record.setVisibility(View.GONE);
        }
        // Only in editable mode does the first current item become the submission target. With no
        // current items lockBean keeps its earlier value, which stays null if none was ever set.
        if (activityType == 3){
            list_approve_current = bean.currentItemList;
            if (CollectionUtil.notEmpty(list_approve_current)){
                lockBean = list_approve_current.get(0);
            }
        }
    }

    /**
     * Cards wrapping the lock and unlock history lists; showView hides each one when its list is
     * empty.
     */
    @ViewInject(id = R.id.cv_lock_record)
    CardView cv_lock_record;//上锁记录
    @ViewInject(id = R.id.cv_unlock_record)
    CardView cv_unlock_record;//解锁记录
    /**
     * Current items from the record; only index 0 is used, as lockBean.
     */
    private List<LockUnlockItemBean> list_approve_current;

    /**
     * The detail presenter serves the initial fetch and the approve presenter serves the submit.
     */
    @Override
    protected void bindMvp() {
        detailPresenter = new LockListDetailPresenter(this);
        presenter = new LockListApprovePresenter(this);
    }

    /**
     * Reads the intent extras first, because getData needs id, and the branch below needs
     * activityType and state.
     */
    @Override
    public void initView() {
        setTitleStr("锁定挂牌记录单");
        activityType = getIntent().getIntExtra("activityType",0);
        id = getIntent().getIntExtra("id",0);
        state = getIntent().getStringExtra("state");
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        list_type = Config.getEnergyTypeList();
        RecyclerViewHelper.recycleviewAndScrollView(rv_type);
        rv_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_type.addItemDecoration(new MyDecoration());
        typeAdapter = new JobLicenseSelectAdapter();
        rv_type.setAdapter(typeAdapter);
        // Starts the fetch before the editable sections and the record adapters below are set up;
        // showView runs later, from onGetSuccess.
        getData();
        // The lock and unlock inputs, signature and submit bar appear only with activityType 3 and
        // one of the two pending states. The lock-specific fields and titles are added only for
        // "待上锁".
        if (activityType == 3){
            if (state.equals("待上锁")||state.equals("待取锁")){
                getSign();
                if (state.equals("待上锁")){
                    tv_approve_title.setText("上锁");
                    ll_lock.setVisibility(View.VISIBLE);
                    tv_lock_time_title.setText("上锁时间");
                    tv_pass.setText("提交上锁");
                }
                ll_lock_unlock.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                // The scroll runs 300 ms later rather than now, so it happens after the sections
                // just made visible have been laid out.
                scroll_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 300);
                // Keeps isLock in step with the checked radio button; an unrelated id leaves it
                // unchanged.
                rg_lock.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (R.id.rb_lock_no == i){
                            //否
                            isLock = "否";
                        }else if (R.id.rb_lock_yes == i){
                            //是
                            isLock = "是";
                        }
                    }
                });
            }
        }
        // Both history sections start collapsed with their header selected; onClick sets selected
        // to true whenever a section collapses.
        tv_lock.setSelected(true);
        ll_lock_container.setVisibility(View.GONE);
        RecyclerViewHelper.recycleviewAndScrollView(rv_lock);
        // The two record adapters differ only in their constructor argument, 1 for lock records
        // and 2 for unlock records.
        lockAdapter = new LockRecordAdapter(1);
        rv_lock.setAdapter(lockAdapter);
        tv_unlock.setSelected(true);
        ll_unlock_container.setVisibility(View.GONE);
        RecyclerViewHelper.recycleviewAndScrollView(rv_unlock);
        unlockAdapter = new LockRecordAdapter(2);
        rv_unlock.setAdapter(unlockAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_isolation_method:
                selectMethod(1,1001);
                break;
            case R.id.tv_other_method:
                selectMethod(2,1002);
                break;
            case R.id.tv_zero_method:
                selectMethod(3,1003);
                break;
            case R.id.tv_lock_time:
                // The chosen time only updates tv_lock_time; checkInfo doesn't copy it into
                // lockBean.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String resultTime) {
                        tv_lock_time.setText(resultTime);
                    }
                });
                break;
            case R.id.tv_return://取消
                finish();
                break;
            case R.id.tv_pass://通过
                checkInfo();
                break;
            // Trace: mBaseIsOpen starts true, so the first tap hides ll_base, selects tv_base and
            // sets the flag false; the next tap reverses each step.
            case R.id.tv_base:
                ll_base.setVisibility(!mBaseIsOpen ? View.VISIBLE : View.GONE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_lock:
                ll_lock_container.setVisibility(!mLockIsOpen ? View.VISIBLE : View.GONE);
                tv_lock.setSelected(mLockIsOpen);
                mLockIsOpen = !mLockIsOpen;
                break;
            case R.id.tv_unlock:
                ll_unlock_container.setVisibility(!mUnlockIsOpen ? View.VISIBLE : View.GONE);
                tv_unlock.setSelected(mUnlockIsOpen);
                mUnlockIsOpen = !mUnlockIsOpen;
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(LockListItemBean bean) {
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 101){
            if (data != null){
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_result = data.getParcelableArrayListExtra("result");
                StringBuffer nameSb = new StringBuffer();
                if (list_result!= null && list_result.size() > 0){
                    for (int i=0;i<list_result.size();i++){
                        if(i!=0){
                            nameSb.append(",");
                        }
                        nameSb.append(list_result.get(i).content);
                    }
                }
                et_isolation_method.setText(nameSb.toString());
            }
        }else if (requestCode == 1002 && resultCode == 101){
            if (data != null){
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_result = data.getParcelableArrayListExtra("result");
                StringBuffer nameSb = new StringBuffer();
                if (list_result!= null && list_result.size() > 0){
                    for (int i=0;i<list_result.size();i++){
                        if(i!=0){
                            nameSb.append(",");
                        }
                        nameSb.append(list_result.get(i).content);
                    }
                }
                et_other_method.setText(nameSb.toString());
            }
        }else if (requestCode == 1003 && resultCode == 101){
            if (data != null){
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_result = data.getParcelableArrayListExtra("result");
                StringBuffer nameSb = new StringBuffer();
                if (list_result!= null && list_result.size() > 0){
                    for (int i=0;i<list_result.size();i++){
                        if(i!=0){
                            nameSb.append(",");
                        }
                        nameSb.append(list_result.get(i).content);
                    }
                }
                et_zero_method.setText(nameSb.toString());
            }
        }
    }

    /**
     * Adds 10 px on every side of each energy-type cell, so neighbouring cells in the 3-column
     * grid end up 20 px apart.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(10, 10, 10, 10);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_lock_list_approve;
    }
}
