/*
 * Lets the user fill in a fine ticket and submit it as a new ticket or as an edit of an existing
 * one. initView checks the "id" extra: with none it prepares a blank form, otherwise getData asks
 * ElectronTicketDetailPresenter for the record and onDataSuccess fills the form through showView.
 * Violation rows live in list_add_illegal and are mirrored as inflated rows in ll_add_illegal.
 * getIllegalData copies the rows into the list before each change, and addIllegalView redraws the
 * rows from the list. Picker screens report back through onActivityResult by request code, and
 * commitData validates, confirms and sends the ticket through AddElectronTicketPresenter.
 */
package com.brarevex.ee.ui.activity.electronticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AddElectronTicketView;
import com.brarevex.ee.iview.ElectronTicketDetailView;
import com.brarevex.ee.modle.bean.AddIllegalBean;
import com.brarevex.ee.modle.bean.CommitElectronTicketBean;
import com.brarevex.ee.modle.bean.ElectronTicketDetailBean;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.presenter.AddElectronTicketPresenter;
import com.brarevex.ee.presenter.ElectronTicketDetailPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChooseDepartmentPeopleActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.TimePickerUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子罚款单
 */
public class AddElectronTicketActivity extends BaseActivity implements ElectronTicketDetailView, View.OnClickListener, AddElectronTicketView {

    /**
     * Set to this in init; used as the context for the media picker, the gallery preview and the
     * edit-mode media layout.
     */
    private FragmentActivity mActivity;
    @ViewInject(id = R.id.tv_add_illegal,needClick = true)
    TextView tv_add_illegal;
    @ViewInject(id = R.id.tv_department,needClick = true)
    TextView tv_department;                 //处罚部门
    @ViewInject(id = R.id.tv_be_punished_name,needClick = true)
    TextView tv_be_punished_name;           //被处罚人
    @ViewInject(id = R.id.iv_be_punished_name,needClick = true)
    ImageView iv_be_punished_name;
    @ViewInject(id = R.id.et_punish_amount)
    EditText et_punish_amount;              //罚款金额
    @ViewInject(id = R.id.tv_punish_time,needClick = true)
    TextView tv_punish_time;                //处罚时间
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;           //三种图片类型
    @ViewInject(id = R.id.common_sign_csi,needClick = true)
    CustomShapeImageView common_sign_csi;           //签名
    @ViewInject(id = R.id.common_sign_txt,needClick = true)
    TextView common_sign_txt;           //签名
    @ViewInject(id = R.id.ll_add_illegal)
    LinearLayout ll_add_illegal;        //添加违法行为的地方
    @ViewInject(id = R.id.tv_commit,needClick = true)
    TextView tv_commit;                 //提交

    /**
     * Reports back through onDataSuccess or onDataError, which this activity implements as
     * ElectronTicketDetailView.
     */
    private ElectronTicketDetailPresenter electronTicketDetailPresenter;

    /**
     * Index of the media slot in img_video that the next picked image fills; chooseMedia and
     * openCameraPicker set it, and onActivityResult reads it.
     */
    private int photoIndex = 0;

    private TimePickerUtil timePick;//时间选择器
    private String enterpriseId;
    private String enterpriseName;
    private String departmentName;
    private String punishedName;
    /**
     * Zero means no department chosen. Both commitData and the punished-person click check this
     * before going on.
     */
    private int departmentId = 0;
    /**
     * Reset to 0 when the clear icon is tapped, so the ticket can be submitted without a punished
     * person.
     */
    private int punishedNameId = 0;
    private String punishTime;
    /**
     * One entry per violation row, in the same order as the children of ll_add_illegal, so list
     * index i and child i describe the same row.
     */
    private ArrayList<AddIllegalBean> list_add_illegal;

    private AddElectronTicketPresenter addElectronTicketPresenter;

    /**
     * True when the screen opened without an id; on submit it chooses addTElecTicket over
     * modifyTElecTicket.
     */
    private boolean isAdd;     // 是否是添加的

    private int id;     //传过来的id
    /**
     * The loaded ticket, set in onDataSuccess; in edit mode its id is copied onto the submitted
     * bean.
     */
    private ElectronTicketDetailBean.ObjectBean bean;   //具体的数据

    private LoadingDialog loadingDialog; //加载框

    /**
     * Comes from a stored preference in add mode and from the server record in edit mode. After a
     * signature upload it holds the returned key. While it is empty, submitting is refused.
     */
    private String mSignUrl ;//签名图片local

    private int icPos = -1;

    /**
     * Row index whose select button was tapped last; the request-102 result writes the chosen
     * violation into this entry.
     */
    private int listPosition;//记录条目的位置

    @Override
    protected void bindMvp() {
        // Both presenters receive this activity, which implements both of their view interfaces.
        addElectronTicketPresenter = new AddElectronTicketPresenter(this);
        electronTicketDetailPresenter = new ElectronTicketDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme =APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_electron_ticket_add;
    }

    @Override
    public void init() {
        setTitleStr("罚款单");
        mActivity = this;
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra yields 0, which the next lines treat as add mode.
        id = getIntent().getIntExtra("id", 0);
        // Stored as a string for the picker extras; commitData parses it back with
        // Integer.parseInt.
        enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        enterpriseName = LoginUtil.getUserInfo().enterpriseName;
        isAdd = id == 0;
        list_add_illegal = new ArrayList<>();
        //新增
        if(isAdd){
            // A new ticket defaults its punishment time to the current moment.
            punishTime = TimeFormat.getTimeSFM(new Date());
            tv_punish_time.setText(punishTime);
            //违法图片
            img_video.setLocalPick(this, "现场视图",
                    this::chooseMedia,path -> openGallery(path));

            // A signature kept in preferences is reused, so the label shows the edit wording and
            // the image is loaded at once.
            mSignUrl = SPUtil.getString("psd");
            if (!TextUtils.isEmpty(mSignUrl)) {
                common_sign_txt.setText("修改签名");
                GlideUtil.loadPic(this, mSignUrl,-1,common_sign_csi);
            } else {
                common_sign_txt.setText("点击签字");
            }
            // A new form starts with exactly one blank violation row.
            addNewBean();
        }else {
            // In edit mode the fields stay empty until the detail request answers in
            // onDataSuccess.
            getData();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker result is checked first; only the first selected path is used, whatever
        // the request code.
        List<String> selectList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (selectList !=null && selectList.size()>0) {
            String path = selectList.get(0);
            // The image is accepted only when a network is available or img_video is in offline
            // mode. The boolean passed is true for camera results and false for the photo
            // selector.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path,true);
            }else {
                DebugUtil.toast("请检查网络~");
            }
        } else if(requestCode == 0 && resultCode == RESULT_OK && data != null){
            ArrayList<String> results = data.getStringArrayListExtra("result");
            String path = results.get(0);
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path,false);
            }else {
                DebugUtil.toast("请检查网络~");
            }
        }
        // This chain runs apart from the media branch above. Codes 100, 101 and 102 match
        // toOrgList, getOrgPeople and selectIllegal, and each needs result code 101.
        if(requestCode == 100 && resultCode == 101 && data != null){
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            departmentId = bean.id;
            departmentName = bean.organName;
            tv_department.setText(departmentName);
            // Choosing a department also fills in that department's responsible person as the
            // punished person. The clear icon appears only if that name is non-empty.
            punishedNameId = bean.responsiblePerson;
            punishedName = bean.userName;
            tv_be_punished_name.setText(punishedName);
            if(!TextUtils.isEmpty(punishedName)){
                iv_be_punished_name.setVisibility(View.VISIBLE);
            }
        }else if(requestCode == 101 && resultCode == 101 && data != null){
            if(data != null){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                punishedNameId = bean.userId;
                punishedName = bean.userName;
                tv_be_punished_name.setText(punishedName);
                iv_be_punished_name.setVisibility(View.VISIBLE);
            }
        }else if(requestCode == 102 && resultCode == 101 && data != null){
            if(data != null){
                String name = data.getStringExtra("name");
                String item = data.getStringExtra("item");
                String basis = data.getStringExtra("basis");
                // The rows are read first so text typed in other rows survives the redraw. Only
                // name, item and basis are replaced, so the place keeps what was typed. Example:
                // with three rows and row 1 tapped, entry 1 is updated while rows 0 and 2 keep
                // their text.
                getIllegalData();
                list_add_illegal.get(listPosition).setName(name);
                list_add_illegal.get(listPosition).setItem(item);
                list_add_illegal.get(listPosition).setBasis(basis);
                addIllegalView();
            }
        }
    }

    /**
     * 点击图片
     */
    private void chooseMedia(int index) {
        // Stores the slot, then offers camera or photo library. Both camera branches call
        // openCameraPicker with the same index.
        photoIndex = index;
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                if (photoIndex == 0) {
                    openCameraPicker(photoIndex);
                } else {
                    openCameraPicker(photoIndex);
                }
            }

            @Override
            public void photo() {
                // The chosen photo comes back in onActivityResult under request code 0.
                PhotoSelUtil.singlePhoto(AddElectronTicketActivity.this, false);
            }
        });
        dialog.show();
    }

    /**
     * 预览
     * @param path
     */
    private void openGallery(String path) {
        // Used in add mode; viewGalleryImage does the same preview for edit mode with mActivity as
        // context.
        GalleryUtil.toGallery(this, path,img_video);
    }

    /**
     * 选择处罚时间
     * @param timeStr
     */
    private void setPunishTime(String timeStr) {
        // Callback given to TimePickerUtil in onClick; the string is stored as chosen and
        // submitted unchanged.
        punishTime = timeStr;
        tv_punish_time.setText(punishTime);
    }

    /**
     * 打开相机
     * @param index
     */
    private void openCameraPicker(int index) {
        // Slot 0 opens the camera with zero selectable videos; other slots open it without that
        // limit.
        photoIndex = index;
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder aGlobalSet = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            aGlobalSet.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            aGlobalSet.withMaxVideoSelectable(0);
            aGlobalSet.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder aGlobalSet = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            aGlobalSet.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            aGlobalSet.build().show();
        }
    }

    /**
     * 预览图片
     * @param path
     */
    private void viewGalleryImage(String path) {
        GalleryUtil.toGallery(mActivity, path,img_video);
    }

    /**
     * 选择违法行为
     */
    private void selectIllegal() {
        // Request code 102 routes the result to the violation branch of onActivityResult, which
        // fills row listPosition.
        Intent intent = new Intent(AddElectronTicketActivity.this, SelectIllegalActivity.class);
        startActivityForResult(intent,102);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加违法行为
            case R.id.tv_add_illegal:
                //判断之前的内容填写完成没

                getIllegalData();
                String name = list_add_illegal.get(list_add_illegal.size() - 1).getName();
                String item = list_add_illegal.get(list_add_illegal.size() - 1).getItem();
                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(item)){
                    DebugUtil.toast("请先输入完必填项");
                }else {
                    addNewBean();
                }
                break;
            case R.id.tv_department:
                toOrgList();
                break;
            case R.id.tv_be_punished_name:
                // The person chooser is scoped to the department id, so a department must be
                // picked first.
                if(departmentId == 0){
                    DebugUtil.toast("请选择处罚部门");
                }else {
                    getOrgPeople();
                }
                break;
            case R.id.iv_be_punished_name:
                // Clears the punished person back to the unset state of id 0 and a null name, and
                // hides the icon itself.
                iv_be_punished_name.setVisibility(View.GONE);
                punishedNameId = 0;
                punishedName = null;
                tv_be_punished_name.setText("请选择");
                break;
            case R.id.tv_punish_time:
                // A new picker is built on every tap, and its result goes to setPunishTime.
                timePick = new TimePickerUtil(this, this::setPunishTime,true);
                timePick.initTimePicker(true,true,true,true,true,true);
                break;
            case R.id.common_sign_csi:
            case R.id.common_sign_txt:
                sign();
                break;
            case R.id.tv_commit:
                commitData();
                break;
            default:
                break;
        }
    }

    /**
     * 拿到数据
     */
    private void getData(){
        // The loading dialog is dismissed in onDataSuccess or onDataError, whichever answers.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId",LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        electronTicketDetailPresenter.getElecTicketDetail(map);
    }

    /**
     * 填充数据
     */
    private void showView(){

        // Rows are drawn from the server's violation entries. With none, one blank row is added.
        if(CollectionUtil.notEmpty(bean.getIrr())){
            for (int i = 0; i < bean.getIrr().size(); i++) {
                AddIllegalBean addIllegalBean = new AddIllegalBean();
                addIllegalBean.setName(StringUtil.empty(bean.getIrr().get(i).getName()));
                addIllegalBean.setItem(StringUtil.empty(bean.getIrr().get(i).getItem()));
                addIllegalBean.setBasis(StringUtil.empty(bean.getIrr().get(i).getBasis()));
                addIllegalBean.setPlace(StringUtil.empty(bean.getIrr().get(i).getPlace()));
                list_add_illegal.add(addIllegalBean);
            }
            addIllegalView();
        }else {
            addNewBean();
        }

        // The department and person ids are taken as stored, so submitting without changes resends
        // the same ids.
        departmentId = bean.getDeptId();
        departmentName = StringUtil.empty(bean.getDeptName());
        tv_department.setText(departmentName);
        punishedNameId = bean.getUserId();
        punishedName = StringUtil.empty(bean.getUserName());
        tv_be_punished_name.setText(punishedName);
        // The numeric amount becomes the text that commitData later parses back with
        // Integer.parseInt.
        et_punish_amount.setText(""+bean.getAmount());
        punishTime = StringUtil.empty(bean.getCreateTime());
        tv_punish_time.setText(punishTime);
        // In edit mode a slot tap goes straight to openCameraPicker, skipping the camera-or-photo
        // dialog. The stored attachment string is turned into the slot list by getNetImg.
        img_video.setLocalPickWithUrls(mActivity, 200, null, getNetImg(bean.getAttr()), this::openCameraPicker, path -> viewGalleryImage(path));

        mSignUrl = StringUtil.empty(bean.getSign());
        GlideUtil.loadPic(this,mSignUrl,-1,common_sign_csi);
    }

    /**
     * 获取传递过来的三张类型图
     */
    private ArrayList<String> getNetImg(String attrStr) {
        // Returns an empty list for an empty string, for text lacking either bracket, or when Gson
        // fails to parse. Otherwise it reads a JSON string array, for example ["a.jpg","b.jpg"]
        // gives two entries. This is the format commitData writes into attr.
        if (TextUtils.isEmpty(attrStr)) {
            return new ArrayList<>();
        }

        if (attrStr.contains("[")) {
            if (attrStr.contains("]")) {
                try{
                    return GsonUtil.getGson().fromJson(attrStr, new TypeToken<List<String>>(){}.getType());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return new ArrayList<>();
    }

    @Override
    public void onDataError(String error) {
        // The loading dialog is dismissed before the message shows, so the screen stays usable
        // after a failed load.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onDataSuccess(ElectronTicketDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // The bean is stored before showView runs, since showView and the edit-mode submit both
        // read this field.
        this.bean = bean;
        showView();
    }

    /**
     * 去组织机构界面
     */
    private void toOrgList(){
        // Request code 100; the result fills both the department and the punished person.
        Intent intent = new Intent(AddElectronTicketActivity.this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId",enterpriseId);
        intent.putExtra("enterpriseName",enterpriseName);
        startActivityForResult(intent,100);
        IntentUtil.startAnim(this);
    }

    /**
     * 获取内容
     */
    private void getIllegalData(){
        // Replaces list_add_illegal with the current text of every row, in row order. When there
        // are no rows the list is left as it is. The JSON built here is only logged.
        if(ll_add_illegal.getChildCount()>0){
            list_add_illegal.clear();
            for (int i = 0; i < ll_add_illegal.getChildCount(); i++) {
                View view = ll_add_illegal.getChildAt(i);
                EditText et_name = view.findViewById(R.id.et_name);
                EditText et_title = view.findViewById(R.id.et_title);
                EditText et_content = view.findViewById(R.id.et_content);
                EditText et_place = view.findViewById(R.id.et_place);
                String name = et_name.getText().toString();
                String item = et_title.getText().toString();
                String basis = et_content.getText().toString();
                String place = et_place.getText().toString();
                AddIllegalBean bean = new AddIllegalBean(name,item, basis, place);
                list_add_illegal.add(bean);
            }
            Gson gson = new Gson();
            String data = gson.toJson(list_add_illegal);
            DebugUtil.log("data=",data);
        }
    }

    /**
     * 添加新的bean
     */
    private void addNewBean(){
        // Appends an empty entry and redraws every row, so the new blank row appears last.
        AddIllegalBean bean = new AddIllegalBean("", "","","");
        list_add_illegal.add(bean);
        addIllegalView();
    }

    private void addIllegalView() {
        // Every row is rebuilt from the list, so text typed but not yet read by getIllegalData is
        // lost. That is why each caller reads the rows first. Each listener captures its row
        // index, and every rebuild binds the indices afresh.
        ll_add_illegal.removeAllViews();
        for (int i = 0; i < list_add_illegal.size(); i++) {
            View view = View.inflate(this, R.layout.add_illegal_layout, null);
            ImageView iv_delete1 = view.findViewById(R.id.iv_delete1);
            EditText et_name = view.findViewById(R.id.et_name);
            TextView tv_select = view.findViewById(R.id.tv_select);
            EditText et_title = view.findViewById(R.id.et_title);
            EditText et_content = view.findViewById(R.id.et_content);
            EditText et_place = view.findViewById(R.id.et_place);
            et_name.setText(list_add_illegal.get(i).getName());
            et_title.setText(list_add_illegal.get(i).getItem());
            et_content.setText(list_add_illegal.get(i).getBasis());
            et_place.setText(list_add_illegal.get(i).getPlace());
            int finalI = i;
            tv_select.setOnClickListener(v -> onIllegalSelectClick(finalI,v));
            iv_delete1.setOnClickListener(v -> deleteIllegal(finalI,v));
            ll_add_illegal.addView(view);
        }
    }

    /**
     * 删除违法行为
     */
    private void deleteIllegal(int pos,View v){

        // The last remaining row can't be deleted. Otherwise the rows are read, entry pos is
        // removed and all rows are redrawn; deleting row 1 of rows 0, 1 and 2 moves the old row 2
        // to index 1.
        if(ll_add_illegal.getChildCount() >1){
            getIllegalData();
            list_add_illegal.remove(pos);
            addIllegalView();
        }else {
            DebugUtil.toast("最后一个不能都删除");
        }
    }

    private void onIllegalSelectClick(int pos,View v){
        // Remembers which row asked, because the result from SelectIllegalActivity returns without
        // a row index.
        listPosition = pos;
        selectIllegal();
    }

    /**
     * 签字
     */
    private void sign() {
        // When signing finishes, the file is uploaded through QiNiuUploadUtil. An empty key, a
        // null info or a non-OK info ends with a toast and leaves mSignUrl unchanged. On success
        // the returned key becomes mSignUrl and is shown in the image view. Refusing does nothing.
        YsBottomDialog dialog = new YsBottomDialog(this,
                "确认签名", true,
                new YsBottomDialog.SignOrRefuseListener() {
                    @Override
                    public void signOk(File file) {
                        loadingDialog.show();
                        QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/",
                                true, (key, info, res) -> {
                                    if (TextUtils.isEmpty(key) || info == null) {
                                        loadingDialog.dismiss();
                                        DebugUtil.toast("网络异常~");
                                        return;
                                    }
                                    if (!info.isOK()) {
                                        loadingDialog.dismiss();
                                        DebugUtil.toast("网络异常~");
                                        return;
                                    }
                                    loadingDialog.dismiss();
                                    common_sign_txt.setText("修改签名");
                                    mSignUrl = key;
                                    GlideUtil.loadPic(AddElectronTicketActivity.this,key,0,common_sign_csi);
                                }, null);
                    }

                    @Override
                    public void refue() {

                    }
                });
        dialog.show();
    }

    /**
     * 提交数据
     */
    private void commitData(){
        // Checks run in a fixed order and the first failure shows a toast and stops. The last
        // violation row is rejected only when both its name and item are empty. A department, an
        // amount, a time, at least one photo and a signature are also needed.
        getIllegalData();
        String name = list_add_illegal.get(list_add_illegal.size() - 1).getName();
        String item = list_add_illegal.get(list_add_illegal.size() - 1).getItem();
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(item)){
            DebugUtil.toast("请先选择或者输入完违法行为");
            return;
        }
        if(departmentId == 0){
            DebugUtil.toast("请选择被处罚部门");
            return;
        }
        if(TextUtils.isEmpty(et_punish_amount.getText().toString())){
            DebugUtil.toast("请输入罚款金额");
            return;
        }
        if(TextUtils.isEmpty(punishTime)){
            DebugUtil.toast("请选择处罚时间");
            return;
        }
        // The slot list is sent as attr in JSON form, the same format getNetImg reads when the
        // ticket is edited.
        ArrayList<String> imgList = img_video.getLocalUploadList();
        if (!hasPhoto(imgList)) {
            DebugUtil.toast("请上传现场照片！");
            return;
        }
        if(TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请签字");
            return;
        }

        CommitElectronTicketBean bean = new CommitElectronTicketBean();
        // enterpriseId was built from a number in initView, so parsing it restores that number.
        bean.enterId = Integer.parseInt(enterpriseId);
        bean.punisher = LoginUtil.getUserInfo().id;
        bean.deptId = departmentId;
        bean.deptName = departmentName;
        bean.userId = punishedNameId;
        bean.userName = punishedName;
        bean.amount = Integer.parseInt(et_punish_amount.getText().toString());
        bean.createTime = punishTime;
        bean.attr = GsonUtil.getGson().toJson(imgList);
        bean.sign = mSignUrl;
        bean.irr = list_add_illegal;//违法行为
        Gson gson = new Gson();
        // Nothing is sent until the user confirms. Edit mode copies the loaded ticket's id so the
        // server changes that record. The loading dialog closes in onSuccess or onError.
        new CommonDialog(this, "提示", "确认提交？","确认","取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                if(isAdd){
                    String data = gson.toJson(bean);
                    DebugUtil.log("data=",data);
                    addElectronTicketPresenter.addTElecTicket(bean);
                }else {
                    bean.id = AddElectronTicketActivity.this.bean.getId();
                    String data = gson.toJson(bean);
                    DebugUtil.log("data=",data);
                    addElectronTicketPresenter.modifyTElecTicket(bean);
                }
            }
        }).show();
    }

    /**
     * Returns true when any of the first three entries is non-empty and false for null; for
     * example ["", "x.jpg", ""] gives true. It reads indices 0 to 2, so the list must hold at
     * least three entries.
     */
    private boolean hasPhoto(List<String> imgVideoList) {
        if (imgVideoList != null) {
            return !TextUtils.isEmpty(imgVideoList.get(0)) ||
                    !TextUtils.isEmpty(imgVideoList.get(1)) ||
                    !TextUtils.isEmpty(imgVideoList.get(2));
        }
        return false;
    }

    /**
     * 获取部门人
     */
    private void getOrgPeople(){
        // Request code 101; the department id goes as a string so the chooser lists only that
        // department's people.
        Intent intent = new Intent(AddElectronTicketActivity.this,ChooseDepartmentPeopleActivity.class);
        intent.putExtra("enterpriseId",enterpriseId);
        intent.putExtra("departmentId",String.valueOf(departmentId));
        startActivityForResult(intent,101);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onError(String error) {
        // Failures from adding or modifying keep the screen open so the user can retry.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSuccess(String success) {
        // An "addElectronTicket" event goes out on the default EventBus before the screen closes,
        // so subscribers can react to the new or changed ticket.
        EventBus.getDefault().post(new MyEvent("addElectronTicket"));
        loadingDialog.dismiss();
        DebugUtil.toast(success);
        finish();
    }
}
