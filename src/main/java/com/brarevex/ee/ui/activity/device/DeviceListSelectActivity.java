/*
 * Collects device filter criteria from a form and returns them to the calling activity as a
 * DeviceListSelectBean. On start it asks DeviceListSelectPresenter for device tags, use states and
 * the top level of device kinds, and the presenter answers through the IDeviceListSelectView
 * callbacks, which store the lists the picker dialogs read. The kind, classify and breed fields
 * form a three-level cascade: each lower level is fetched with the code chosen one level up, and
 * its wheel dialog opens only after that fetch succeeds. Both reset and confirm finish the
 * activity with RESULT_OK and a bean.
 */
package com.brarevex.ee.ui.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceListSelectView;
import com.brarevex.ee.modle.bean.DeviceListSelectBean;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.presenter.DeviceListSelectPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.DeviceUseDetailDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SelectSingleDeviceTagDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListSelectActivity extends BaseActivity implements View.OnClickListener, IDeviceListSelectView {
    private Context mContext;
    private DeviceListSelectPresenter mPresenter;

    @ViewInject(id = R.id.et_she_bei_ming_cheng)
    private EditText et_she_bei_ming_cheng;
    @ViewInject(id = R.id.et_gui_ge_xing_hao)
    private EditText et_gui_ge_xing_hao;
    @ViewInject(id = R.id.et_she_bei_wei_zhi)
    private EditText et_she_bei_wei_zhi;
    @ViewInject(id = R.id.et_cao_zuo_ren_yuan)
    private EditText et_cao_zuo_ren_yuan;
    @ViewInject(id = R.id.et_shi_yong_zhuang_kuang, needClick = true)
    private EditText et_shi_yong_zhuang_kuang;
    @ViewInject(id = R.id.et_she_bei_biao_ji, needClick = true)
    private EditText et_she_bei_biao_ji;
    @ViewInject(id = R.id.et_kind, needClick = true)
    private EditText et_kind;
    @ViewInject(id = R.id.et_classify, needClick = true)
    private EditText et_classify;
    @ViewInject(id = R.id.et_breed, needClick = true)
    private EditText et_breed;

    @ViewInject(id = R.id.tv_reset, needClick = true)
    private TextView tv_reset;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;


    /**
     * Code of the chosen use state and id of the chosen tag; both stay 0 until something is
     * picked, and reset puts them back to 0, so the returned bean carries 0 for "not chosen".
     */
    private int mDeviceState;
    private int mDeviceTag;
    /**
     * Parent codes for the next cascade level: kindCode is sent when fetching classify entries and
     * classifyCode when fetching breed entries.
     */
    private String classifyCode;
    private String kindCode;

    private List<DeviceUseDetailResponse.ObjectBean> mUseDetailBeans;
    private List<DeviceTagResponse.ObjectBean> mTagObjectBeans;

    private LoadingDialog loadingDialog;

    /**
     * One list per cascade level, filled by onGetTSbKindListSuccess according to the request type
     * 1, 2 or 3.
     */
    private List<DeviceTypeBean.ObjectBean> list_kind;
    private List<DeviceTypeBean.ObjectBean> list_classify;
    private List<DeviceTypeBean.ObjectBean> list_breed;

    /**
     * The context must be an Activity, since it is cast to one to start this screen for a result.
     */
    public static void startActivityResult(Context context, int requestCode) {
        Intent intent = new Intent(context, DeviceListSelectActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void bindMvp() {
        // Created only once; init calls the presenter directly, so this must have run before init.
        if (mPresenter == null) {
            mPresenter = new DeviceListSelectPresenter(this);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_list_select;
    }

    @Override
    public void init() {
        setTitleStr("设备列表");
        mContext = this;

        LoginRecord.object user = LoginUtil.getUserInfo();
        // Must exist before getDeviceKind below, which shows it at once.
        loadingDialog = new LoadingDialog(this,-1,null);

        // Tags are requested only with a logged-in user's enterprise id; otherwise the tag list
        // stays empty and the tag picker only shows a toast.
        if (user != null) {
            mPresenter.getDeviceTag(user.enterpriseId);
        }
        mPresenter.getDeviceUseDetail();
        getDeviceKind(1,"");

        // These empty lists make the use-state and tag choosers show a toast instead of a dialog
        // until a success callback replaces them.
        mUseDetailBeans = new ArrayList<>();
        mTagObjectBeans = new ArrayList<>();
    }

    private void choseShiYongZhuangKuang() {
        if (CollectionUtil.isEmpty(mUseDetailBeans)) {
            DebugUtil.toast("获取使用状况数据异常~");
            return;
        }

        new DeviceUseDetailDialog.Builder(mContext).setDialogData(mUseDetailBeans)
                .setOnDialogClickListener(bean -> {
                    onUseDetailSelected(bean);
                })
                .build().show();
    }

    private void choseSheBeiBiaoJi() {
        if (CollectionUtil.isEmpty(mTagObjectBeans)) {
            DebugUtil.toast("获取设备标记数据异常~");
            return;
        }

        new SelectSingleDeviceTagDialog.Builder(mContext).setDialogData(mTagObjectBeans)
                .setOnDialogClickListener(bean -> {
                    onDeviceTagSelected(bean);
                })
                .build().show();
    }

    private void choseSheBeiKind() {
        if (CollectionUtil.isEmpty(list_kind)) {
            DebugUtil.toast("暂无数据~");
            return;
        }
        // Names are added in list order, so the index the wheel reports maps back to the same
        // element of list_kind in onKindSelected.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < list_kind.size(); i++) {
            list.add(list_kind.get(i).getKname());
        }
        new WheelViewBottomDialog(mContext, list, 0, (index, name) -> {
            onKindSelected(index,name);
        }).show();
    }

    private void choseSheBeiClassify() {
        if (CollectionUtil.isEmpty(list_classify)) {
            DebugUtil.toast("暂无数据~");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < list_classify.size(); i++) {
            list.add(list_classify.get(i).getKname());
        }
        new WheelViewBottomDialog(mContext, list, 0, (index, name) -> {
            onClassifySelected(index,name);
        }).show();
    }

    private void choseSheBeiBreed() {
        if (CollectionUtil.isEmpty(list_breed)) {
            DebugUtil.toast("暂无数据~");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < list_breed.size(); i++) {
            list.add(list_breed.get(i).getKname());
        }
        new WheelViewBottomDialog(mContext, list, 0, (index, name) -> {
            onBreedSelected(index,name);
        }).show();
    }

    /**
     * Choosing a different kind invalidates the lower levels. For example, switching from kind
     * code "A" to "B" nulls classifyCode and clears classify and breed, so tapping breed then asks
     * for a classify first; picking "A" again keeps them.
     */
    private void onKindSelected(int index,String name){
        String code = list_kind.get(index).getCode();
        if (!TextUtils.equals(code, kindCode)) {
            classifyCode = null;
            et_classify.setText("");
            et_breed.setText("");
        }
        kindCode = code;
        et_kind.setText(name);
    }

    private void onClassifySelected(int index,String name){
        String code = list_classify.get(index).getCode();
        // Only the breed text is cleared on a new classify; unlike a kind change, there is no
        // lower code to reset.
        if (!TextUtils.equals(code, classifyCode)) {
            et_breed.setText("");
        }
        classifyCode = code;
        et_classify.setText(name);
    }

    /**
     * Breed is the last level, so no code is kept; only the shown name goes into the result.
     */
    private void onBreedSelected(int index,String name){
        et_breed.setText(name);
    }

    private void onDeviceTagSelected(DeviceTagResponse.ObjectBean bean) {
        et_she_bei_biao_ji.setText(bean.getTag());
        // The tag id, not the shown text, is what goes into the result as tagId.
        mDeviceTag = bean.getId();
    }

    private void onUseDetailSelected(DeviceUseDetailResponse.ObjectBean bean) {
        et_shi_yong_zhuang_kuang.setText(bean.getName());
        // The numeric code, not the shown name, becomes useBehavior in the result.
        mDeviceState = bean.getCode();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Kind opens its wheel straight from the list loaded in init, while classify and breed
        // first fetch their list and open the wheel from onGetTSbKindListSuccess.
        switch (view.getId()) {
            case R.id.tv_reset:
                clickReset();
                break;

            case R.id.tv_confirm:
                clickConfirm();
                break;

            case R.id.et_shi_yong_zhuang_kuang:
                choseShiYongZhuangKuang();
                break;

            case R.id.et_she_bei_biao_ji:
                choseSheBeiBiaoJi();
                break;

            case R.id.et_kind:
                choseSheBeiKind();
                break;
            // Without a kind there is no parent code to filter classify entries, so the request is
            // not sent.
            case R.id.et_classify:
                if (TextUtils.isEmpty(kindCode)){
                    DebugUtil.toast("请先选择种类");
                    return;
                }
                getDeviceKind(2,kindCode);
                break;
            case R.id.et_breed:
                if (TextUtils.isEmpty(classifyCode)){
                    DebugUtil.toast("请先选择类别");
                    return;
                }
                getDeviceKind(3,classifyCode);
                break;
        }
    }

    private void clickReset() {
        et_she_bei_ming_cheng.setText("");
        et_gui_ge_xing_hao.setText("");
        et_she_bei_wei_zhi.setText("");
        et_cao_zuo_ren_yuan.setText("");
        et_shi_yong_zhuang_kuang.setText("");
        et_she_bei_biao_ji.setText("");
        mDeviceState = 0;
        mDeviceTag = 0;
        et_kind.setText("");
        et_classify.setText("");
        et_breed.setText("");

        // Built after the clearing above, so the returned bean holds empty strings and 0 for state
        // and tag, telling the caller to drop all filters.
        DeviceListSelectBean bean = new DeviceListSelectBean();
        bean.setTypeCode(et_she_bei_ming_cheng.getText().toString().trim());
        bean.setSpecifications(et_gui_ge_xing_hao.getText().toString().trim());
        bean.setInstallAddress(et_she_bei_wei_zhi.getText().toString().trim());
        bean.setOperateManName(et_cao_zuo_ren_yuan.getText().toString().trim());
        bean.setUseBehavior(mDeviceState);
        bean.setTagId(mDeviceTag);
        bean.setKind(et_kind.getText().toString().trim());
        bean.setClassify(et_classify.getText().toString().trim());
        bean.setBreed(et_breed.getText().toString().trim());


        Intent intent = new Intent();
        intent.putExtra("name", bean);
        // RESULT_OK, the same code used by confirm.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Kind, classify and breed are sent as their shown names, not as the codes kept in kindCode
     * and classifyCode.
     */
    private void clickConfirm() {
        DeviceListSelectBean bean = new DeviceListSelectBean();
        bean.setTypeCode(et_she_bei_ming_cheng.getText().toString().trim());
        bean.setSpecifications(et_gui_ge_xing_hao.getText().toString().trim());
        bean.setInstallAddress(et_she_bei_wei_zhi.getText().toString().trim());
        bean.setOperateManName(et_cao_zuo_ren_yuan.getText().toString().trim());
        bean.setUseBehavior(mDeviceState);
        bean.setTagId(mDeviceTag);
        bean.setKind(et_kind.getText().toString().trim());
        bean.setClassify(et_classify.getText().toString().trim());
        bean.setBreed(et_breed.getText().toString().trim());

        Intent intent = new Intent();
        intent.putExtra("name", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetDeviceTagError() {

    }

    @Override
    public void onGetDeviceTagSuccess(List<DeviceTagResponse.ObjectBean> beans) {
        this.mTagObjectBeans = beans;
    }

    @Override
    public void onGetDeviceUseDetailError() {

    }

    @Override
    public void onGetDeviceUseDetailSuccess(List<DeviceUseDetailResponse.ObjectBean> beans) {
        this.mUseDetailBeans = beans;
    }

    /**
     * 选择设备类型
     */
    private void getDeviceKind(int type, String code) {
        // Dismissed in both the success and error callbacks, so every request started here closes
        // it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // An empty code leaves out parentCode entirely; init uses this with type 1 to load the top
        // level of kinds.
        if (!TextUtils.isEmpty(code)){
            map.put("parentCode",code);
        }
        // The type is passed through and comes back in onGetTSbKindListSuccess, which uses it to
        // decide which list to fill.
        mPresenter.getTSbKindList(type, map);
    }

    @Override
    public void onGetTSbKindListError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetTSbKindListSuccess(int type,List<DeviceTypeBean.ObjectBean> list) {
        loadingDialog.dismiss();
        // Type 1 only stores kinds for a later tap, while types 2 and 3 come from a user tap and
        // open their wheel right away; any other type is dismissed and ignored.
        if (type == 1) {
            list_kind = list;
        } else if (type == 2) {
            list_classify = list;
            choseSheBeiClassify();
        }else if (type == 3){
            list_breed = list;
            choseSheBeiBreed();
        }
    }
}
