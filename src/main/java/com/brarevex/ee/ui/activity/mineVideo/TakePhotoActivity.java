/*
 * A form for reporting a warning from a capture. It takes a location id, a video id and a location
 * name from the launching intent and shows a fixed picture. Warning types are fetched from the
 * server into list_type when the screen opens, while the four warning levels are built locally.
 * The two wheel dialogs store the chosen ids and write the chosen names into their text views.
 * checkInfo validates those text views and the remark, builds the report map and asks for
 * confirmation.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.WarningTypeListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.WarningTypeListBean;
import com.brarevex.ee.presenter.WarningTypeListPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakePhotoActivity extends BaseActivity implements View.OnClickListener, WarningTypeListView {

    @ViewInject(id = R.id.tv_location)
    TextView tv_location;
    @ViewInject(id = R.id.tv_type,needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_level,needClick = true)
    TextView tv_level;
    @ViewInject(id = R.id.et_remark)
    EditText et_remark;
    @ViewInject(id = R.id.iv_picture,needClick = true)
    ImageView iv_picture;
    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;

    /**
     * A relative image path. It is used both for the preview in initView and for the full-screen
     * gallery opened on tap.
     */
    private String pic = "hycg/1718700379364.jpg";
    private WarningTypeListPresenter typeListPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Both values are read from the intent with a default of 0. id is sent as posId and vid as
     * vid.
     */
    private int id,vid;
    private String name;
    /**
     * Filled by onGetTypeSuccess, which only appends, while list_level is filled once by
     * initLevelData.
     */
    private List<BaseWheelViewBean> list_type = new ArrayList<>();
    private List<BaseWheelViewBean> list_level = new ArrayList<>();

    /**
     * The last picked index in each list, 0 at start, passed back to the dialogs so they reopen on
     * the previous choice.
     */
    private int typePos;
    private int levelPos;

    /**
     * The ids of the chosen level and type. Both stay 0 until the user picks something.
     */
    private int warnLevel,warnTypeId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_take_photo;
    }

    @Override
    protected void bindMvp() {
        typeListPresenter = new WarningTypeListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("抓拍");
        id = getIntent().getIntExtra("id",0);
        vid = getIntent().getIntExtra("vid",0);
        name = getIntent().getStringExtra("name");
        loadingDialog = new LoadingDialog(this,-1,null);
        tv_location.setText(name);
        GlideUtil.loadPic(this,pic, R.drawable.ic_default_image,iv_picture);

        initLevelData();

        getTypeData();
    }

    /**
     * The checks run in order: remark, then type, then level. The first empty one shows a toast
     * and stops. Type and level are checked through their text views, which get text only when a
     * choice is made in the dialogs.
     */
    private void checkInfo(){
        String reason = et_remark.getText().toString();
        if(TextUtils.isEmpty(reason)){
            DebugUtil.toast("请输入备注");
            return;
        }
        if(TextUtils.isEmpty(tv_type.getText().toString())){
            DebugUtil.toast("请选择预警类型");
            return;
        }
        if(TextUtils.isEmpty(tv_level.getText().toString())){
            DebugUtil.toast("请选择预警等级");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("reportUser",LoginUtil.getUserInfo().userName);
        map.put("vid",vid);
        map.put("posId",id);
        map.put("picUrl","picUrl");
        map.put("reason",reason);
        map.put("warnTypeId",warnTypeId);
        map.put("warnLevel",warnLevel);
        DebugUtil.gsonString(map);
        new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> {
            showLoading();
        }).show();
    }

    private void showLoading(){
        loadingDialog.show();
    }

    /**
     * Asks for page 1 with a page size of 1000 so that every type arrives in a single response.
     */
    private void getTypeData(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("page",1);
        map.put("pageSize",1000);
        DebugUtil.gsonString(map);
        typeListPresenter.getData(map);
    }

    /**
     * The level ids are 1 to 4, named red, orange, yellow and blue. The chosen id becomes
     * warnLevel.
     */
    private void initLevelData(){
        list_level.add(new BaseWheelViewBean(1,"红色"));
        list_level.add(new BaseWheelViewBean(2,"橙色"));
        list_level.add(new BaseWheelViewBean(3,"黄色"));
        list_level.add(new BaseWheelViewBean(4,"蓝色"));
    }

    private void selectLevel() {
        // The callback saves the position for the next opening, the id as warnLevel and the name
        // into tv_level, which checkInfo then treats as filled.
        BaseWheelViewBottomDialog typeDialog = new BaseWheelViewBottomDialog(this, list_level, levelPos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String name,int id) {
                levelPos = pos;
                warnLevel = id;
                tv_level.setText(name);
            }
        });
        typeDialog.show();
    }

    private void selectType() {
        // Works the same way for types: the picked id becomes warnTypeId and the name fills
        // tv_type.
        BaseWheelViewBottomDialog typeDialog = new BaseWheelViewBottomDialog(this, list_type, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String name,int id) {
                typePos = pos;
                warnTypeId = id;
                tv_type.setText(name);
            }
        });
        typeDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_picture:
                // Opens the gallery on the single capture picture, starting at index 0.
                GalleryActivity.start(this,Config.getUrlBean(pic),0);
                break;
            case R.id.tv_type:
                selectType();
                break;
            case R.id.tv_level:
                selectLevel();
                break;
            case R.id.tv_submit:
                checkInfo();
                break;
        }
    }

    @Override
    public void onGetTypeError(String message) {
        DebugUtil.toast(message);
    }

    /**
     * Copies each record's id and name into a wheel bean. The list is not cleared first;
     * getTypeData is called only from initView. If the response is empty, the type picker has
     * nothing to show.
     */
    @Override
    public void onGetTypeSuccess(List<WarningTypeListBean.ObjectBean.ListBean> records) {
        if(CollectionUtil.notEmpty(records)){
            for(int i = 0;i < records.size();i++){
                BaseWheelViewBean bean = new BaseWheelViewBean();
                bean.id = records.get(i).getId();
                bean.name = records.get(i).getName();
                list_type.add(bean);
            }
        }
    }
}
