/*
 * Runs a form for creating or viewing and editing a lock-and-tag record, chosen by the
 * "activityType" intent extra: 1 starts blank, any other value loads the record with the "id"
 * extra through the detail presenter and fills the form in showView. Typed text, the chosen energy
 * types, the other-permit rows, the authorised people and the uploaded signature keys are kept in
 * fields and copied into bean by checkInfo. checkInfo then asks for confirmation and calls add or
 * update on the apply presenter. Presenter callbacks, the picker results in onActivityResult and
 * the signature upload callback all write back into that same field state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.iview.yingDe.LockListApplyView;
import com.brarevex.ee.iview.yingDe.LockListDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.modle.bean.yingDe.LockListSpecZyBean;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.presenter.jobLicense.LockListApplyPresenter;
import com.brarevex.ee.presenter.jobLicense.LockListDetailPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.JobLicenseSelectAdapter;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 锁定挂牌记录单-录入
 */
public class LockListApplyActivity extends BaseActivity implements View.OnClickListener
        , SubEnterprisesAllView, LockListApplyView, LockListDetailView {
    private LockListApplyPresenter presenter;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    @ViewInject(id = R.id.et_num)
    EditText et_num;
    @ViewInject(id = R.id.et_device_name)
    EditText et_device_name;
    @ViewInject(id = R.id.et_device_position)
    EditText et_device_position;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.ll_other_work)
    LinearLayout ll_other_work;
    @ViewInject(id = R.id.rv_type)
    RecyclerView rv_type;
    @ViewInject(id = R.id.tv_people, needClick = true)
    TextView tv_people;
    @ViewInject(id = R.id.ll_affected_sign)
    LinearLayout ll_affected_sign;
    @ViewInject(id = R.id.rb_notice_yes)
    RadioButton rb_notice_yes;
    @ViewInject(id = R.id.rb_notice_no)
    RadioButton rb_notice_no;
    @ViewInject(id = R.id.rg_notice)
    RadioGroup rg_notice;
    @ViewInject(id = R.id.rg_lock_type)
    RadioGroup rg_lock_type;
    @ViewInject(id = R.id.rb_lock_type1)
    RadioButton rb_lock_type1;
    @ViewInject(id = R.id.rb_lock_type2)
    RadioButton rb_lock_type2;
    @ViewInject(id = R.id.tv_add_sign, needClick = true)
    TextView tv_add_sign;
    @ViewInject(id = R.id.tv_other_work_add, needClick = true)
    TextView tv_other_work_add;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;

    /**
     * Insets every energy-type grid cell by 10 pixels on each side, so two neighbouring cells end
     * up 20 pixels apart.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(10, 10, 10, 10);
        }
    }

    /**
     * Entry i always belongs to row i of ll_other_work; getOtherWorkData and deleteOtherWork
     * depend on that pairing.
     */
    private List<LockListSpecZyBean> list_other_work = new ArrayList<>();
    /**
     * Each item carries an isSelect flag (1 means chosen) and an order string that getSelectNumber
     * parses as an int.
     */
    private List<JobLicenseSelectBean> list_type = new ArrayList<>();
    /**
     * Holds the keys returned by the signature upload, or the values parsed from affectedSign when
     * an existing record is loaded; each one is handed to GlideUtil for display.
     */
    private List<String> list_sign = new ArrayList<>();

    /**
     * Set by rg_notice to 0 or 1 and copied into bean.isNotice on submit.
     */
    private int isNotice = 0;   //是否通告   0为否
    /**
     * Decides which people picker tv_people opens and is sent as bean.lockMethod; the rg_lock_type
     * listener and showView change it.
     */
    private String lockMethod = "个人锁定法";
    /**
     * Stays null until a picker returns or clearPeople runs; checkInfo checks only lockUserNames,
     * not these ids.
     */
    private String lockUserIds;  //被授权锁定人ids(多个,隔开)
    private String lockUserNames;  //被授权锁定人名称

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private JobLicenseSelectAdapter typeAdapter;
    private boolean mIsTakePhoto;
    /**
     * Sent to the multi-person picker as the "people" extra and replaced by whatever that picker
     * returns.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    private LoginRecord.object mUserInfo;

    /**
     * Starts empty for a new record; onGetSuccess replaces it with the loaded record, so an update
     * keeps every loaded field that checkInfo does not overwrite.
     */
    private LockListItemBean bean = new LockListItemBean();
    /**
     * Any value other than 1, including the default 0, takes the load-existing-record path.
     */
    private int activityType;  //0 查看 1新建

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_lock_list_apply;
    }

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new LockListApplyPresenter(this);
        detailPresenter = new LockListDetailPresenter(this);
    }

    private LockListDetailPresenter detailPresenter;
    private int id;

    @Override
    public void initView() {
        setTitleStr("锁定挂牌记录单");
        // Must be read before the branch below, because it decides whether the grid gets blank
        // types now or waits for the loaded record.
        activityType = getIntent().getIntExtra("activityType", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        // Loads the company list asynchronously; mCompanyList stays null until
        // onGetSubEnterprisesAllSuccess, and multiPeople sends whatever value it holds at that
        // moment.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        list_type = Config.getEnergyTypeList();
        RecyclerViewHelper.recycleviewAndScrollView(rv_type);
        rv_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_type.addItemDecoration(new MyDecoration());
        typeAdapter = new JobLicenseSelectAdapter();
        rv_type.setAdapter(typeAdapter);
        if(activityType==1){
            typeAdapter.setNewData(list_type);
        }else {
            // In the existing-record path the type grid stays empty until onGetSuccess, and
            // showView fills it.
            id = getIntent().getIntExtra("id",0);
            getData();
        }

        typeAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            toggleTypeSelect(adapter, view, position);
        });
        rg_notice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                if (R.id.rb_notice_no == radioButtonId) {
                    isNotice = 0;
                } else if (R.id.rb_notice_yes == radioButtonId) {
                    isNotice = 1;
                }
            }
        });
        rg_lock_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                // Switching the lock method clears the people already chosen, because the two
                // methods use different pickers and build the ids and names in different ways.
                if (R.id.rb_lock_type1 == radioButtonId) {
                    lockMethod = "个人锁定法";
                    clearPeople();

                } else if (R.id.rb_lock_type2 == radioButtonId) {
                    lockMethod = "锁箱上锁法";
                    clearPeople();
                }
            }
        });
        // The first callback receives the slot index the user tapped and the second receives the
        // URL to preview.
        img_video.setLocalPick(this,"相关附件",(index) -> {
            this.chooseMedia(index);
        },(url) -> {
            this.openGallery(url);
        });
    }

    private void getData() {
        // The loading dialog is dismissed in onGetSuccess or onGetError.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        detailPresenter.getData(map);
    }

    private void clearPeople() {
        // Empty strings rather than null; TextUtils.isEmpty in checkInfo rejects both.
        lockUserIds = "";
        lockUserNames = "";
        tv_people.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_work_add:
                // Copies the typed text into list_other_work first, because addOtherWorkView
                // rebuilds every row from the list and would otherwise lose unsaved edits.
                getOtherWorkData();
                list_other_work.add(new LockListSpecZyBean("", ""));
                addOtherWorkView();
                break;
            case R.id.tv_add_sign:
                new BottomSignDialog.Builder(this)
                        .setConfirmStr("确认签名")
                        .setOnDialogClickListener((File file) -> this.uploadSignImage(file))
                        .build()
                        .show();
                break;
            //选择被授权人
            case R.id.tv_people:
                // The personal method allows several people (request 1003); the other method picks
                // one person (request 1001).
                if(lockMethod.equals("个人锁定法")){
                    multiPeople();
                }else {
                    selectPeople(1001);
                }
                break;
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }

    private void multiPeople() {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        // The result is handled in onActivityResult only when resultCode is 101.
        this.startActivityForResult(intent, 1003);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择人员
     */
    private void selectPeople(int code) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        this.startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * 绘制涉及的其他工作许可证
     */
    private void addOtherWorkView() {
        // Rebuilds every row from the list; each delete icon captures the index its row had at the
        // time it was built.
        ll_other_work.removeAllViews();
        for (int i = 0; i < list_other_work.size(); i++) {
            View childView = LayoutInflater.from(this).inflate(R.layout.layout_lock_list_other_work, null);
            EditText et_name = (EditText) childView.findViewById(R.id.et_name);
            EditText et_number = (EditText) childView.findViewById(R.id.et_number);
            ImageView iv_delete = (ImageView) childView.findViewById(R.id.iv_delete);
            et_name.setText(list_other_work.get(i).name);
            et_number.setText(list_other_work.get(i).no);
            final int index = i;
            iv_delete.setOnClickListener((View view)->{
                this.deleteOtherWork(index,view);
            });
            ll_other_work.addView(childView);
        }
    }

    /**
     * 数据整理
     */
    private void checkInfo() {
        // The checks run in form order and stop at the first failure, showing a toast for it.
        String num = et_num.getText().toString();
        if(TextUtils.isEmpty(num)){
            DebugUtil.toast("请输入控制号");
            return;
        }

        String devName = et_device_name.getText().toString();
        if(TextUtils.isEmpty(devName)){
            DebugUtil.toast("请输入设备名称");
            return;
        }

        String devPosition = et_device_position.getText().toString();
        if(TextUtils.isEmpty(devPosition)){
            DebugUtil.toast("请输入设备位置");
            return;
        }

        String repairDesc = et_content.getText().toString();
        if(TextUtils.isEmpty(repairDesc)){
            DebugUtil.toast("请输入维修保养工作描述");
            return;
        }

        getOtherWorkData();
        // Zero rows passes this check; a row fails if either its name or its number is empty.
        for (int i = 0; i < list_other_work.size(); i++) {
            if (TextUtils.isEmpty(list_other_work.get(i).name) || TextUtils.isEmpty(list_other_work.get(i).no)) {
                DebugUtil.toast("请输入涉及其他工作许可证");
                return;
            }
        }

        if(!isSelect(list_type)){
            DebugUtil.toast("请选择涉及的能量类型");
            return;
        }

        // Only the names are checked; after a single pick or a multi pick the ids were set in the
        // same step as the names.
        if (TextUtils.isEmpty(lockUserNames)) {
            DebugUtil.toast("请选择该设备被授权锁定的人员");
            return;
        }

        if (CollectionUtil.isEmpty(list_sign)) {
            DebugUtil.toast("请添加签字");
            return;
        }

        ArrayList<String> localUrls = img_video.getLocalUploadList();
        bean.enterId = mUserInfo.enterpriseId;
        bean.applyUserId = mUserInfo.id;
        bean.applyUserName = mUserInfo.userName;
        bean.num = num;
        bean.devName = devName;
        bean.devPosition = devPosition;
        bean.repairDesc = repairDesc;
        // The rows are stored as a JSON array inside a string field, and showView parses it back
        // with the same element type.
        bean.otherCert = new Gson().toJson(list_other_work);
        // For example, chosen orders "3" and "1" are stored as "1,3".
        bean.energyType = getSelectNumber(list_type);
        bean.lockUserIds = lockUserIds;
        bean.lockUserNames = lockUserNames;
        bean.affectedSign = new Gson().toJson(list_sign);
        bean.isNotice = isNotice;
        bean.lockMethod = lockMethod;
        bean.photo = GsonUtil.getGson().toJson(localUrls);

        DebugUtil.log(new Gson().toJson(bean));
        // Nothing is sent until the user confirms; activityType then chooses between add and
        // update.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消",
                new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        loadingDialog.show();
                        if(activityType==1){
                            presenter.addYdLock(bean);
                        }else {
                            presenter.updateYdLock(bean);
                        }

                    }
                }).show();
    }

    /**
     * Keeps the items with isSelect 1, parses their order strings, sorts the numbers ascending and
     * joins them with commas, dropping the trailing comma. For example, "3" and "1" give [1,3],
     * then "1,3," and finally "1,3". With no selection the result is "". A single order 5 gives
     * "5,", which has length 2 and is trimmed to "5". A non-numeric order throws
     * NumberFormatException.
     */
    public static String getSelectNumber(List<JobLicenseSelectBean> list) {
        List<JobLicenseSelectBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect == 1) {
                newList.add(list.get(i));
            }
        }
        StringBuffer resultStr = new StringBuffer();
        if (CollectionUtil.notEmpty(newList)) {
            int size = newList.size();
            int[] array = new int[size];
            for (int i = 0; i < newList.size(); i++) {
                array[i] = Integer.parseInt(newList.get(i).order);
            }
            Arrays.sort(array);
            for (int i = 0; i < array.length; i++) {
                resultStr.append(array[i]);
                resultStr.append(",");
            }
        }

        String num = "";
        if (resultStr.toString().length() > 1) {
            num = resultStr.toString().substring(0, resultStr.toString().length() - 1);
        }
        DebugUtil.log(num);
        return num;
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;

    }

    @Override
    public void onGetSuccess(LockListItemBean item) {
        // The bean is replaced before showView runs, because showView reads every value from it.
        bean = item;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * 数据回填
     */
    private void showView() {
        et_num.setText(bean.num);
        et_device_name.setText(bean.devName);
        et_device_position.setText(bean.devPosition);
        et_content.setText(bean.repairDesc);

        // Gson returns null for a null or empty otherCert, so the null checks here and for
        // list_sign fall back to empty lists.
        list_other_work = new Gson().fromJson(bean.otherCert, new TypeToken<List<LockListSpecZyBean>>() {
        }.getType());
        if (list_other_work == null){
            list_other_work = new ArrayList<>();
        }
        addOtherWorkView();

        // Marks the loaded energy types in the full type list, and the grid is reset with that
        // list.
        list_type = Config.getSelectList(StringUtil.empty(bean.energyType), list_type);
        typeAdapter.setNewData(list_type);

        // In an existing record the authorised people, the notice choice and the lock method are
        // read-only; the other-permit rows and the signatures can still be edited.
        tv_people.setEnabled(false);

        list_sign = new Gson().fromJson(bean.affectedSign, new TypeToken<List<String>>() {
        }.getType());
        if (list_sign == null){
            list_sign = new ArrayList<>();
        }
        showSign();
        isNotice = bean.isNotice;
        if(isNotice==0){
            rb_notice_no.setChecked(true);
            rb_notice_yes.setChecked(false);
        }else {
            rb_notice_no.setChecked(false);
            rb_notice_yes.setChecked(true);
        }
        rb_notice_no.setEnabled(false);
        rb_notice_yes.setEnabled(false);
        lockMethod = bean.lockMethod;
        // Any value other than the personal method checks the second radio button.
        if(lockMethod.equals("个人锁定法")){
            rb_lock_type1.setChecked(true);
            rb_lock_type2.setChecked(false);
        }else {
            rb_lock_type1.setChecked(false);
            rb_lock_type2.setChecked(true);
        }
        rb_lock_type1.setEnabled(false);
        rb_lock_type2.setEnabled(false);
        // Restored only after the lock method: checking its radio runs clearPeople.
        lockUserIds = bean.lockUserIds;
        lockUserNames = bean.lockUserNames;
        tv_people.setText(lockUserNames);
        // Shows the record's stored photos; previews go through openPhotoGallery instead of
        // openGallery.
        img_video.setLocalPickWithUrls(this,200,null,WorkUtil.getNetImg(bean.photo),(index) -> {
            this.chooseMedia(index);
        },(url) -> {
            this.openPhotoGallery(url);
        });
    }

    private void openPhotoGallery(String url) {
        GalleryUtil.toGallery(this, url,img_video);
    }

    @Override
    public void onSubmitError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // RESULT_OK tells the caller the record was saved.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 上传签名图片
     */
    private void uploadSignImage(File file) {
        // The loading dialog is dismissed in onUploadSignResult on both success and failure.
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    private void onUploadSignResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A key is kept only when it is non-empty and the response reports success; any other
        // outcome shows a network toast and adds nothing.
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            list_sign.add(key);
            showSign();
            // The 100 ms delay gives the new signature row time to be laid out, so fullScroll
            // reaches the real bottom.
            scroll_view.postDelayed(()->this.scrollToBottom(),100);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void upLoadImg(String path) {
        // Uploads under the "hycg/" prefix and sends the callback result to onUploadSignResult.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onUploadSignResult(key, info, response), null);
    }

    /**
     * 滚动到最底部
     */
    private void scrollToBottom() {
        scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    private void toggleTypeSelect(BaseQuickAdapter adapter, View view, int position) {
        // Flips the flag: 0 becomes 1 and any other value becomes 0. The whole list is then set
        // again so the grid redraws.
        if (list_type.get(position).isSelect == 0) {
            list_type.get(position).isSelect = 1;
        } else {
            list_type.get(position).isSelect = 0;
        }
        typeAdapter.setNewData(list_type);

    }

    /**
     * Returns true if at least one item has isSelect 1, and false for an empty list.
     */
    public static boolean isSelect(List<JobLicenseSelectBean> list) {
        boolean isSelect = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect == 1) {
                isSelect = true;

            }
        }
        return isSelect;
    }

    /**
     * 删除其它工作许可证
     */
    private void deleteOtherWork(int index, View view) {
        // Saves the typed text before removing the row, so the remaining rows keep their edits
        // after the rebuild; the rebuild then gives them new indexes.
        getOtherWorkData();
        list_other_work.remove(index);
        addOtherWorkView();
    }

    /**
     * Copies each row's text into the list entry at the same index. It assumes ll_other_work has
     * no more children than the list has entries. Nothing happens when there are no rows.
     */
    private void getOtherWorkData() {
        if (ll_other_work.getChildCount() > 0) {
            for (int i = 0; i < ll_other_work.getChildCount(); i++) {
                View view = ll_other_work.getChildAt(i);
                EditText et_name = (EditText) view.findViewById(R.id.et_name);
                EditText et_number = (EditText) view.findViewById(R.id.et_number);
                list_other_work.get(i).name = et_name.getText().toString();
                list_other_work.get(i).no = et_number.getText().toString();
            }
            DebugUtil.log("data=", new Gson().toJson(list_other_work));
        }
    }

    private int photoIndex = 0;
    private void chooseMedia(int index) {
        // Remembers which media slot was tapped so onActivityResult can fill that slot.
        photoIndex = index;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void photo() {
                // This flag is passed on to setLocalImgByIndex when the picked image comes back.
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(LockListApplyActivity.this,mIsTakePhoto);
            }

            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder albumBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(LockListApplyActivity.this);
                albumBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                // Allowing zero videos limits the camera to still photos.
                albumBuilder.withMaxVideoSelectable(0);
                albumBuilder.build().show();
            }
        }).show();
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path,img_video);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the media picker, which returns a list only for its own
        // results; people-picker results fall through to the checks below.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if(list!=null&&list.size()>0){
            String path = list.get(0);
            // The picked image is placed only when the device is online or the media layout is in
            // offline mode; only the first path is used.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex,path,mIsTakePhoto,false);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        // 101 is the success code the people pickers return; any other code leaves the chosen
        // people unchanged.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean people = data.getParcelableExtra("bean");
                // The single picker's numeric user id becomes the id string.
                lockUserIds = people.userId + "";
                lockUserNames = people.userName;
                tv_people.setText(lockUserNames);
            } else if (requestCode == 1003) {
                setMultiplePeopleData(data);
            }
        }
    }

    //处理选择的多个人
    private void setMultiplePeopleData(Intent data) {
        // This local list hides the field with the same name; its contents are copied into the
        // field so the next multiPeople call sends them back to the picker.
        ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
        this.peopleList.clear();
        this.peopleList.addAll(peopleList);
        StringBuffer names = new StringBuffer();
        StringBuffer userIds = new StringBuffer();
        for (SubEnterpriseRecord.People people : this.peopleList) {
            names.append(people.peopleName).append(",");
            userIds.append(people.peopleId).append(",");
        }
        // For example, A (id 5) and B (id 9) give the names "A,B" and the ids "5,9"; an empty
        // selection clears both.
        if (names.length() > 0) {
            lockUserNames = names.delete(names.length() - 1, names.length()).toString();
            lockUserIds = userIds.delete(userIds.length() - 1, userIds.length()).toString();
            tv_people.setText(lockUserNames);
        } else {
            lockUserNames = "";
            lockUserIds = "";
            tv_people.setText("");
        }
    }

    private void showSign() {
        // Rebuilds every signature row from list_sign so that each delete icon's captured index
        // matches its entry.
        ll_affected_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View childView = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_sign = childView.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = childView.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_sign.get(i), R.drawable.ic_default_image, iv_sign);
            final int index = i;
            iv_delete.setOnClickListener((View view)->{
                this.removeSign(index,view);
            });
            ll_affected_sign.addView(childView);
        }
    }

    private void removeSign(int index, View view) {
        // Removes the entry and redraws the rows, which gives the remaining rows their new
        // indexes.
        list_sign.remove(index);
        showSign();
    }
}
