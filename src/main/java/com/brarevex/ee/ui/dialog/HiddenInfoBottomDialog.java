/*
 * A bottom-anchored dialog that loads one hazard record by id and shows its details, photos and
 * two history lists, with optional buttons to dispatch it or to intervene on it. The constructor
 * binds the views and starts two independent requests: getData fills the content, and getQuanxian
 * shows the action buttons when the permission check allows them. The rectifyTerm taken from the
 * detail response is handed to DispatchDialog, so it is still null if dispatch opens before that
 * response arrives. While attached to a window, the dialog listens on EventBus and closes itself
 * on a MapDialogDismissEvent, and setPeople forwards a people list to the dispatch dialog once one
 * exists.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindHiddenRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HiddenInfoBottomDialog extends Dialog {

    /**
     * Hazard id; every request converts it to a string by concatenation (hdId+"").
     */
    int hdId;
    private String rectifyState;//当前隐患状态
    /**
     * Passed unchanged as the first argument of the permission check in getQuanxian.
     */
    private String disUserId;//隐患所属的安环部id

    private Activity activity;
    /**
     * Null until the dispatch button is tapped; each tap replaces it with a new DispatchDialog, so
     * setPeople only reaches the most recent one.
     */
    private DispatchDialog mDispatchDialog;

    /**
     * Shown only while an intervention request is in flight.
     */
    LoadingDialog loadingDialog;

    TextView tv_close;
    TextView tv_diaodu;
    TextView tv_ganyu;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    ImgVideoLayout img_video;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll_hd_his;
    LinearLayout ll_dispatch_his;

    /**
     * Copied from the detail response in getData; null until that request succeeds.
     */
    String rectifyTerm;//计划整改时间


    /**
     * The Activity is kept separately from the Context because DispatchDialog is built with both;
     * the Context supplies the bottom-dialog style.
     */
    public HiddenInfoBottomDialog(Activity activity, Context context, int hdId,String rectifyState, String disUserId) {
        super(context, R.style.dialog_bottom);
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(LayoutInflater.from(context).inflate(R.layout.hidden_bottom_info_dialog, null));
        this.hdId = hdId;

        this.activity = activity;
        this.rectifyState = rectifyState;
        this.disUserId = disUserId;

        loadingDialog = new LoadingDialog(context,-1,null);
        tv_close = (TextView)findViewById(R.id.tv_close);
        tv_diaodu = (TextView)findViewById(R.id.tv_diaodu);
        tv_ganyu = (TextView)findViewById(R.id.tv_ganyu);
        tv1 = (TextView)findViewById(R.id.tv1);
        tv2 = (TextView)findViewById(R.id.tv2);
        tv3 = (TextView)findViewById(R.id.tv3);
        tv4 = (TextView)findViewById(R.id.tv4);
        tv5 = (TextView)findViewById(R.id.tv5);
        tv6 = (TextView)findViewById(R.id.tv6);
        tv7 = (TextView)findViewById(R.id.tv7);
        img_video = (ImgVideoLayout)findViewById(R.id.img_video);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        ll_hd_his = (LinearLayout)findViewById(R.id.ll_hd_his);
        ll_dispatch_his = (LinearLayout)findViewById(R.id.ll_dispatch_his);

        tv_close.setOnClickListener(v -> onCloseClicked(v));
        tv_diaodu.setOnClickListener(v -> showDispatchDialog(activity, hdId,v));
        tv_ganyu.setOnClickListener(v -> showMeddleDialog(hdId,v));
        // Both requests run asynchronously and their responses can arrive in either order; each
        // one updates its own views when it lands.
        getData();
        getQuanxian();
        this.setCanceledOnTouchOutside(true);
        // Window settings are applied after the content is set: slide animation, pinned to the
        // bottom, full width and only as tall as its content.
        Window window = this.getWindow();
        if (window != null) {
            //添加动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * A new DispatchDialog is created on every tap, using the hazard id as a string and the latest
     * rectifyTerm; the clicked view is not used.
     */
    private void showDispatchDialog(Activity activity, int hdId,View view) {
        mDispatchDialog = new DispatchDialog(activity,getContext(), hdId+"",rectifyTerm);
        mDispatchDialog.show();
    }

    private void showMeddleDialog(int hdId,View view) {
        // The input dialog passes the typed reason back through the lambda, and submitMeddle
        // validates it.
        CommonInPutDialog inputDialog = new CommonInPutDialog(getContext(),"干预","请输入干预原因","确认","取消",reason -> {
            submitMeddle(hdId,reason);
        });
        // Pre-fills a default reason so the user can confirm without typing.
        inputDialog.setText("请抓紧时间整改");
        inputDialog.show();
    }

    /**
     * An empty or null reason is rejected with a toast before any network call. Otherwise the
     * loading dialog is shown and the enterprise id, hazard id, reason, user id and user name are
     * sent, all as strings, taken from the stored login data.
     */
    private void submitMeddle(int hdId, String reason) {
        if(TextUtils.isEmpty(reason)){
            DebugUtil.toast("请输入干预原因");
            return;
        }
        LoginRecord.object loginData = LoginUtil.getUserInfo();
        loadingDialog.show();
        HttpUtil.getInstance().meddleHidden(loginData.enterpriseId+"",hdId+"",reason,loginData.id+"",loginData.userName+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed on both the error and the success path
                        // so it never stays on screen.
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(CommitsRecord response) {
                        loadingDialog.dismiss();
                        // code == 1 means success; the confirmation dialog's button action is
                        // empty, so confirming only closes it.
                        if(response != null && response.code == 1){
                            new VerifyDialog(getContext(),"干预成功，且已发送短信","确认",()-> {

                            }).show();
                        }else {
                            DebugUtil.toast(response.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Loads the hazard detail and maps it onto the views; on any non-success response it hides
     * both action buttons and both history sections.
     */
    private void getData(){
        HttpUtil.getInstance().findHiddenById(hdId+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindHiddenRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常～");
                    }

                    @Override
                    public void onSuccess(FindHiddenRecord response) {
                        if (response != null && response.code == 1 && response.object != null) {
                            rectifyTerm = response.object.rectifyTerm;
                            tv1.setText(response.object.dangerPosition+"");
                            // Maps the numeric state 1 to 6 onto a label, for example 2 shows the
                            // "rectified, not yet accepted" text; any other value leaves tv2
                            // unchanged.
                            if(response.object.rectifyState == 1){
                                tv2.setText("未整改");
                            }else if(response.object.rectifyState == 2){
                                tv2.setText("已整改未验收");
                            }else if(response.object.rectifyState == 3){
                                tv2.setText("已整改且验收");
                            }else if(response.object.rectifyState == 4){
                                tv2.setText("整改被否定");
                            }else if(response.object.rectifyState == 5){
                                tv2.setText("隐患被取消");
                            }else if(response.object.rectifyState == 6){
                                tv2.setText("超期未整改");
                            }
                            tv3.setText(response.object.discoverTime);
                            tv4.setText(response.object.discoverUserName);
                            tv5.setText(response.object.remark);
                            tv6.setText(response.object.rectifyUserName);
                            tv7.setText(response.object.dangerDesc);

                            // Loads the hazard photos into the media view; tapping an item passes
                            // its path to showGallery.
                            img_video.setNetData(AppUtil.scanForActivity(getContext()),"隐患视图", response.object.dangerPhoto, path -> showGallery(path));

                            List<FindHiddenRecord.ObjectBean.LogBean> list_hd_his = response.object.log;
                            // A non-empty log shows the history section. removeAllViews clears
                            // rows from an earlier load so entries are not duplicated, then one
                            // styled row is added per entry.
                            if(list_hd_his != null && list_hd_his.size() > 0){
                                ll2.setVisibility(View.VISIBLE);
                                ll_hd_his.removeAllViews();
                                for(int i = 0;i<response.object.log.size();i++){
                                    FindHiddenRecord.ObjectBean.LogBean bean = response.object.log.get(i);
                                    // Each row is full width with a 10dp bottom margin, 5dp
                                    // padding on every side and 14sp text.
                                    LinearLayout.LayoutParams llPar=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                    llPar.bottomMargin = UIUtil.dip2px(10);
                                    TextView tv = new TextView(getContext());
                                    tv.setGravity(Gravity.CENTER_VERTICAL);
                                    tv.setLayoutParams(llPar);
                                    tv.setPadding(UIUtil.dip2px(5),UIUtil.dip2px(5),UIUtil.dip2px(5),UIUtil.dip2px(5));
                                    tv.setBackgroundResource(R.drawable.bg_drawable_blue3);
                                    tv.setTextColor(getContext().getResources().getColor(R.color.cl_101010));
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                    // Date and content are joined with no separator.
                                    tv.setText(bean.eventDate+bean.eventContent);

                                    ll_hd_his.addView(tv);
                                }
                            }else {
                                ll2.setVisibility(View.GONE);
                            }

                            List<FindHiddenRecord.ObjectBean.DispatchHisBean> list_dis = response.object.dispatchHis;
                            // Dispatch history follows the same pattern: the section is shown and
                            // rebuilt only when the list is non-empty.
                            if(list_dis != null && list_dis.size() > 0){
                                ll3.setVisibility(View.VISIBLE);
                                ll_dispatch_his.removeAllViews();
                                for(int i = 0;i<response.object.dispatchHis.size();i++){
                                    FindHiddenRecord.ObjectBean.DispatchHisBean bean = response.object.dispatchHis.get(i);
                                    LinearLayout.LayoutParams llPar=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                    llPar.bottomMargin = UIUtil.dip2px(10);
                                    TextView tv = new TextView(getContext());
                                    tv.setGravity(Gravity.CENTER_VERTICAL);
                                    tv.setLayoutParams(llPar);
                                    tv.setPadding(UIUtil.dip2px(5),UIUtil.dip2px(5),UIUtil.dip2px(5),UIUtil.dip2px(5));
                                    tv.setBackgroundResource(R.drawable.bg_drawable_blue3);
                                    tv.setTextColor(getContext().getResources().getColor(R.color.cl_101010));
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                    // Builds one sentence per dispatch: update time, dispatcher
                                    // name in brackets, assignee name in brackets, then the
                                    // planned rectification time.
                                    tv.setText(bean.updateTime+"【"+bean.userName+"】"+"将该隐患调度给【"+bean.rectName+"】，隐患计划整改时间为"+bean.rectTerm);

                                    ll_dispatch_his.addView(tv);
                                }
                            }else {
                                ll3.setVisibility(View.GONE);
                            }
                        } else {
                            // Failure path: shows the server message and hides both action buttons
                            // and both history sections.
                            DebugUtil.toast(response.message);
                            tv_diaodu.setVisibility(View.GONE);
                            tv_ganyu.setVisibility(View.GONE);
                            ll2.setVisibility(View.GONE);
                            ll3.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Asks the server whether the current user may act on this hazard. Errors are ignored, so the
     * buttons keep whatever visibility the layout gives them.
     */
    private void getQuanxian(){
        LoginRecord.object loginData = LoginUtil.getUserInfo();
        HttpUtil.getInstance().checkPermission(disUserId,hdId+"",loginData.id+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckPermissionRecord>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(CheckPermissionRecord checkPermissionRecord) {
                        if (checkPermissionRecord != null && checkPermissionRecord.code == 1) {
                            if(checkPermissionRecord.object != null){
                                // canIntervent is compared as the string "1", while canDispatch
                                // below is compared as the int 1.
                                if("1".equals(checkPermissionRecord.object.canIntervent)){
                                    tv_ganyu.setVisibility(View.VISIBLE);
                                }
                                if(checkPermissionRecord.object.canDispatch == 1){
                                    tv_diaodu.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Opens the gallery at the tapped URL from the hosting Activity, with the media view passed as
     * the gallery's anchor.
     */
    private void showGallery(String url) {
        GalleryUtil.toGallery(AppUtil.scanForActivity(getContext()),url,img_video);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard stops a second attach, for example after the dialog is shown
        // again, from registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding on to, and delivering events to, a
        // dialog that is no longer shown.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where dismiss must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.MapDialogDismissEvent event) {
        dismiss();
    }


    /**
     * Has no effect if the dispatch dialog has never been opened.
     */
    public void setPeople(ArrayList<SubEnterpriseRecord.People> people) {
        if(mDispatchDialog != null){
            mDispatchDialog.setPeople(people);
        }
    }




}
