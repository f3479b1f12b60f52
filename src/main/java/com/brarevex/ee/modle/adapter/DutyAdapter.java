/*
 * Renders a RecyclerView list of safety-duty signing items and handles the actions on them. Each
 * AnyItem's type picks the row: 0 is the logged-in user's own duty header, 1 a subordinate
 * organisation, 2 an employee of the current department, and any other value an empty placeholder.
 * onBindViewHolder casts the item's object to the bean that matches its type, so every entry's
 * type and object must agree. Signing goes from showSignDialog, through an optional image upload,
 * to commitSign, and reminding goes from showReminderDialog to remindDuty. One LoadingDialog is
 * shown before each network call and dismissed in every callback.
 */
package com.brarevex.ee.modle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ZrDutyRecord;
import com.brarevex.ee.ui.activity.DutyActivity;
import com.brarevex.ee.ui.activity.DutyDetailActivity;
import com.brarevex.ee.ui.activity.DutySignRecordActivity;
import com.brarevex.ee.ui.activity.ZrDutyActivity;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class DutyAdapter extends RecyclerView.Adapter {
    /**
     * Host activity: the context for dialogs and started activities, and checked in commitSign to
     * decide whether to refresh the page.
     */
    private Activity activity;
    /**
     * The caller's list is held directly, not copied, so changes to it show after a notify call; a
     * null list gives zero rows.
     */
    private List<AnyItem> list;
    /**
     * A single loading dialog shared by the upload, sign and reminder requests; each path must
     * dismiss it on both success and failure.
     */
    private LoadingDialog loadingDialog;


    /**
     * The stored type is returned as is; RecyclerView hands it to onCreateViewHolder, where 0, 1
     * and 2 pick VH1, VH2 and VH3 and anything else picks VH4.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    public DutyAdapter(List<AnyItem> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity, -1, null);
    }

    /**
     * Holders are recycled, so each branch sets visibility on every view it touches rather than
     * relying on the inflated defaults.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnyItem anyItem=list.get(position);
        int type=getItemViewType(position);
        switch (type){
            case 0:
                VH1 vh1 = (VH1) holder;
                ZrDutyRecord.ObjectBean.EmpBean empBean=(ZrDutyRecord.ObjectBean.EmpBean) anyItem.object;
                // There are three header states: status 1 means signed and shows the signature
                // image; an unsigned entry with duty text shows the signing card; with no duty
                // text everything below the label is hidden.
                if (empBean.getStatus()==1) {
                    vh1.tv_state.setText("已签字");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                    vh1.tv_zeren.setVisibility(View.VISIBLE);
                    vh1.card_signature.setVisibility(View.GONE);
                    vh1.iv_signature.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(activity, empBean.getSign(),-1,vh1.iv_signature);
                }else if(!TextUtils.isEmpty(empBean.getDuty())){
                    vh1.tv_state.setText("未签字");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_red);
                    vh1.tv_zeren.setVisibility(View.VISIBLE);
                    vh1.card_signature.setVisibility(View.VISIBLE);
                    vh1.iv_signature.setVisibility(View.GONE);
                }else {
                    vh1.tv_state.setText("未设置");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_red);
                    vh1.tv_zeren.setVisibility(View.GONE);
                    vh1.card_signature.setVisibility(View.GONE);
                    vh1.iv_signature.setVisibility(View.GONE);
                }
                // For example, a duty of "A&B" becomes "1、A\n2、B\n", with a trailing newline after
                // the last entry.
                if(!TextUtils.isEmpty(empBean.getDuty())) {
                    // duties are separated by "&", shown as a numbered list
                    StringBuffer p_desc = new StringBuffer();
                    String[] split = empBean.getDuty().split("&");
                    for (int i = 0; i < split.length; i++) {
                        p_desc.append(i + 1);
                        p_desc.append("、");
                        p_desc.append(split[i]);
                        p_desc.append("\n");
                    }
                    vh1.tv_zeren.setText(p_desc.toString());
                }
                // The listener is attached on every bind, even when the card is hidden, so it only
                // fires in the unsigned-with-duty state.
                vh1.card_signature.setOnClickListener(v -> {
                    showSignDialog(empBean,v);
                });

                // The header shows the logged-in user's name rather than a name from empBean,
                // because this row describes the current user's own duty.
                vh1.tv_name.setText(LoginUtil.getUserInfo().userName);
                // Selecting the TextView lets a marquee ellipsize, where the layout sets one,
                // scroll long text.
                vh1.tv_name.setSelected(true);
                vh1.tv_depart.setText(empBean.getOrganName());
                vh1.tv_depart.setSelected(true);
                vh1.tv_job.setText(empBean.getAppoName());
                vh1.tv_job.setSelected(true);
                vh1.tv_sign_record.setOnClickListener(v -> {
                    openSignRecord(v);
                });
                break;
            case 1:
                VH2 vh2 = (VH2) holder;
                ZrDutyRecord.ObjectBean.NextOrgBean nextOrgBean=(ZrDutyRecord.ObjectBean.NextOrgBean) anyItem.object;
                // isFirst marks the first entry of the subordinate group, so the section title
                // appears once above that group.
                if (nextOrgBean.isFirst){
                    vh2.tv_title.setVisibility(View.VISIBLE);
                    vh2.tv_title.setText("下属部门");
                }else {
                    vh2.tv_title.setVisibility(View.GONE);
                }
                vh2.tv_name.setText(nextOrgBean.getOrganName());
                // The content line shows the organisation's employee total and how many have
                // signed, separated by spaces.
                vh2.tv_content.setText("员工总数："+nextOrgBean.getNumEmp()+"人"+"       "+"已签订协议："+nextOrgBean.getSignCount()+"人");
                vh2.tv_state.setVisibility(View.GONE);
                vh2.card.setOnClickListener(v -> openSubOrgDuty(nextOrgBean,v));
                break;
            case 2:
                VH3 vh3 = (VH3) holder;
                ZrDutyRecord.ObjectBean.EmpBean empBean1=(ZrDutyRecord.ObjectBean.EmpBean) anyItem.object;
                // isFirst here marks the first employee of the current department, which carries
                // that section's title.
                if (empBean1.isFirst){
                    vh3.tv_title.setVisibility(View.VISIBLE);
                    vh3.tv_title.setText("本部门");
                }else {
                    vh3.tv_title.setVisibility(View.GONE);
                }
                vh3.tv_name.setText(empBean1.getUserName());
                vh3.tv_content.setText("职位："+empBean1.getAppoName()+"       "+"状态："+(empBean1.getStatus()==1?"已签订协议":"未签订协议"));
                // Signed employees hide the action label, and unsigned ones show it as a reminder
                // button; showReminderDialog checks the status again before doing anything.
                if (empBean1.getStatus()==1){
                    vh3.tv_state.setVisibility(View.GONE);
                    vh3.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                }else {
                    vh3.tv_state.setVisibility(View.VISIBLE);
                    vh3.tv_state.setText("催办");
                    vh3.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange);
                    vh3.tv_state.setOnClickListener(v -> {
                        showReminderDialog(empBean1,v);
                    });
                }
                // Tapping any employee card opens the detail page, or a toast when no duty text is
                // set.
                vh3.card.setOnClickListener(v -> {
                    openDutyDetail(empBean1,v);
                });
                break;
        }



    }



    /**
     * Types 1 and 2 share the duty_item layout but get different holder classes. Every layout is
     * inflated with a null parent, so each holder constructor sets its own layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {

            case 0:
                return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.duty_head_item, null));
            case 1:
                return new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.duty_item, null));
            case 2:
                return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.duty_item, null));
            default:
                return new VH4(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.card)
        private CardView card;
        @ViewInject(id = R.id.tv_depart)
        private TextView tv_depart;
        @ViewInject(id = R.id.tv_name)
        private TextView tv_name;
        @ViewInject(id = R.id.tv_job)
        private TextView tv_job;
        @ViewInject(id = R.id.tv_zeren)
        private TextView tv_zeren;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;
        @ViewInject(id = R.id.tv_sign_record)
        private TextView tv_sign_record;
        @ViewInject(id = R.id.card_signature)
        private CardView card_signature;
        @ViewInject(id = R.id.iv_header)
        private CustomShapeImageView iv_header;
        @ViewInject(id = R.id.iv_signature)
        private CustomShapeImageView iv_signature;
        public VH1(View itemView) {
            super(itemView);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, which a
            // view inflated without a parent would not otherwise get.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
    class VH2 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.card)
        private CardView card;
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;
        @ViewInject(id = R.id.tv_name)
        private TextView tv_name;
        @ViewInject(id = R.id.tv_content)
        private TextView tv_content;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;
        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
    class VH3 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.card)
        private CardView card;
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;
        @ViewInject(id = R.id.tv_name)
        private TextView tv_name;
        @ViewInject(id = R.id.tv_content)
        private TextView tv_content;
        @ViewInject(id = R.id.tv_state)
        private TextView tv_state;

        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * VH4 has no fields; it only displays the no-data layout for unrecognised types.
     */
    class VH4 extends RecyclerView.ViewHolder {
        public VH4(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
    /**
     * Opens the signing dialog, passing it the value stored under "psd". The dialog returns either
     * a signature string or an image file. A non-empty string is committed directly; otherwise the
     * file is uploaded first and the upload key is committed in its place.
     */
    private void showSignDialog(ZrDutyRecord.ObjectBean.EmpBean empBean, View view){

        String psd=SPUtil.getString("psd");
        YsBottomDialogTwo customDialog = new YsBottomDialogTwo(activity, "签名",psd,true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File file,String signStr) {
                // Logs the size of the signature file for debugging.
                DebugUtil.log("file size=",file.length()+"");
                if (!TextUtils.isEmpty(signStr)){
                    commitSign(signStr,empBean.getOrganId(),empBean.getAppoName());
                }else {
                    // upload the signature image first, then commit with its key
                    loadingDialog.show();
                    // Uploads under the "hycg/" prefix. The result counts as success only when the
                    // key is non-empty and info reports OK; anything else shows a network-error
                    // toast.
                    QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (key, info, jsonObject) -> {
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                            loadingDialog.dismiss();
                            commitSign(key,empBean.getOrganId(),empBean.getAppoName());
                        } else {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    }, null);
                }
            }

            // Refusing the dialog takes no action.
            @Override
            public void refuse() {

            }
        });
        customDialog.show();

    }
    /**
     * Starts the sign-record screen without extras, then applies IntentUtil's start animation.
     */
    private void openSignRecord(View view){
        Intent intent=new Intent(activity, DutySignRecordActivity.class);
        activity.startActivity(intent);
        IntentUtil.startAnim(activity);
    }
    /**
     * Drills into a subordinate organisation by reopening DutyActivity with "organCode" and
     * "organId", both passed as strings.
     */
    private void openSubOrgDuty(ZrDutyRecord.ObjectBean.NextOrgBean nextOrgBean, View view){
        String organCode=nextOrgBean.getOrganCode();
        int organId=nextOrgBean.getOrganId();
        IntentUtil.startActivityWithTwoString(activity, DutyActivity.class,"organCode",organCode,"organId",organId+"");
    }

    /**
     * Signed employees are ignored. Otherwise an input dialog opens with a default reminder text,
     * and confirming passes the entered reason to remindDuty.
     */
    private void showReminderDialog(ZrDutyRecord.ObjectBean.EmpBean empBean, View view){
        if (empBean.getStatus()==1){
            return;
        }
        CommonInPutDialog dialog=new CommonInPutDialog(activity, "催办", "请输入催办原因", "确认", "取消", reason -> remindDuty(empBean,reason));
        dialog.setText("请您在安全生产责任中尽快签字确认！");
        dialog.show();
    }
    /**
     * The detail page is opened read-only, with create set to false, and gets the duty, signature
     * and position name as extras. Without duty text it shows a toast instead.
     */
    private void openDutyDetail(ZrDutyRecord.ObjectBean.EmpBean empBean, View view) {
        if(!TextUtils.isEmpty(empBean.getDuty())) {
            Intent intent = new Intent();
            intent.setClass(activity, DutyDetailActivity.class);
            intent.putExtra("create", false);
            intent.putExtra("duty", empBean.getDuty());
            intent.putExtra("sign", empBean.getSign());
            intent.putExtra("appoName", empBean.getAppoName());
            activity.startActivity(intent);
            IntentUtil.startAnim(activity);
        }else {
            DebugUtil.toast("暂无安全责任数据，请在后台设置~");
        }
    }
    /**
     * An empty reason shows a toast and returns before the loading dialog or any request, so
     * nothing needs dismissing on that path.
     */
    private void remindDuty(ZrDutyRecord.ObjectBean.EmpBean empBean, String reason) {

        if(TextUtils.isEmpty(reason)){
            DebugUtil.toast("请输入催办原因");
            return;
        }

        // Every request parameter is sent as a string, so numeric ids are turned into text by
        // concatenation.
        LoginRecord.object loginRecord= LoginUtil.getUserInfo();
        String enterpriseId=loginRecord.enterpriseId+"";
        String userId=loginRecord.id+"";
        String reminderName=loginRecord.userName+"";
        String responsiblePersonId=empBean.getId()+"";
        String responsiblePersonName=empBean.getUserName();
        // The responsible enterprise is the logged-in user's enterprise, the same value as
        // enterpriseId, since reminders stay within one enterprise.
        String responsibleEnterprise=loginRecord.enterpriseId+"";
        loadingDialog.show();
        // RxUtils::toSimpleSingle is applied before subscribing. The Disposable from onSubscribe
        // is not kept, so the request cannot be cancelled from here.
        HttpUtil.getInstance().reminderDuty(enterpriseId,userId,reminderName,responsiblePersonId,responsiblePersonName,responsibleEnterprise,reason)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(CommitsRecord value) {
                        loadingDialog.dismiss();
                        // A response code of 1 means success; any other code shows the server's
                        // message as a toast.
                        if (value != null && value.code == 1) {
                            DebugUtil.toast("催办成功");
                        } else {
                            DebugUtil.toast(value.message);
                        }
                    }
                });
    }
    /**
     * signStr is either the dialog's signature string or the upload key from showSignDialog.
     * organId and appoName identify the duty being signed.
     */
    private void commitSign(String signStr, int organId, String appoName){
        LoginRecord.object loginRecord= LoginUtil.getUserInfo();
        // The user name falls back to an empty string when there is no login record.
        String userName=loginRecord!=null?loginRecord.userName:"";
        loadingDialog.show();
        HttpUtil.getInstance().updateDutySign(loginRecord.id+"",organId+"",appoName,signStr,userName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(CommitsRecord value) {
                        loadingDialog.dismiss();
                        // After a successful sign the header must show the new state, so
                        // ZrDutyActivity is asked to reload via updatePage1. Other hosts get no
                        // refresh.
                        if (value != null && value.code == 1) {
                            if(activity instanceof ZrDutyActivity){
                                ((ZrDutyActivity) activity).updatePage1();
                            }
                        } else {
                            DebugUtil.toast(value.message);
                        }
                    }
                });
    }
}
